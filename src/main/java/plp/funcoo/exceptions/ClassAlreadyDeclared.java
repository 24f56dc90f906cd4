/*
 * Checked exception for a class declared more than once; the message starts with the identifier's
 * string form.
 */
package plp.funcoo.exceptions;

import plp.funcoo.expressions.Identifier;

public class ClassAlreadyDeclared extends ExceptionDefault {

	private static final long serialVersionUID = 1L;

	public ClassAlreadyDeclared(Identifier id){
		super(id+ "already declared!");
	}
}
