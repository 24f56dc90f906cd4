/*
 * Checked exception for a method that is not declared; the message embeds the identifier.
 */
package plp.funcoo.exceptions;

import plp.funcoo.expressions.Identifier;

public class MethodNotDeclared extends ExceptionDefault{

	private static final long serialVersionUID = 1L;

	public MethodNotDeclared(Identifier id){
		super("Method: "+id + ", not Declared");
	}
}
