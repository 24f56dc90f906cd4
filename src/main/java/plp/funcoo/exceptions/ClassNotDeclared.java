/*
 * Checked exception for a reference to an undeclared class; the message starts with the
 * identifier's string form.
 */
package plp.funcoo.exceptions;

import plp.funcoo.expressions.Identifier;

public class ClassNotDeclared  extends ExceptionDefault{

	private static final long serialVersionUID = 1L;

	public ClassNotDeclared(Identifier id){
		super(id + "not declared!");
	}
}
