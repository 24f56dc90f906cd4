/*
 * Checked exception reporting that a parameter type tied to the identifier is wrong; the message
 * embeds it.
 */
package plp.funcoo.exceptions;

import plp.funcoo.expressions.Identifier;

public class ParameterTypeIncorrect extends ExceptionDefault{

	private static final long serialVersionUID = 1L;

	public ParameterTypeIncorrect(Identifier id){
		super("Parameter Type  of  "+id + ", is incorrect");
	}
}
