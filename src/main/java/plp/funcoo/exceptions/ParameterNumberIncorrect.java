/*
 * Checked exception reporting that the parameter count tied to the identifier is wrong; the
 * message embeds that identifier.
 */
package plp.funcoo.exceptions;

import plp.funcoo.expressions.Identifier;

public class ParameterNumberIncorrect extends ExceptionDefault{

	private static final long serialVersionUID = 1L;


	public ParameterNumberIncorrect(Identifier id){
		super("Parameter Number of  "+id + ", is incorrect");
	}
}
