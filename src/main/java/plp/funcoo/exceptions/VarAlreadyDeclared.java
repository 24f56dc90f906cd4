/*
 * Checked exception for a variable declared more than once; the message embeds the identifier.
 */
package plp.funcoo.exceptions;

import plp.funcoo.expressions.Identifier;

public class VarAlreadyDeclared extends ExceptionDefault{

	private static final long serialVersionUID = 1L;


	public VarAlreadyDeclared(Identifier id){
		super("Variable: "+id + ", already Declared");
	}
}
