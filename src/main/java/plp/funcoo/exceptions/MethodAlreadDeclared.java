/*
 * Checked exception for a method declared more than once; the message embeds the identifier.
 */
package plp.funcoo.exceptions;

import plp.funcoo.expressions.Identifier;

public class MethodAlreadDeclared extends ExceptionDefault{

	private static final long serialVersionUID = 1L;

	public MethodAlreadDeclared(Identifier id){
		super("Method: "+id + ", already Declared");
	}
}
