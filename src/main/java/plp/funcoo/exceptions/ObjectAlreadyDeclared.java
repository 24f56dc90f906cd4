/*
 * Checked exception for an object name declared more than once; the message embeds the identifier.
 */
package plp.funcoo.exceptions;

import plp.funcoo.expressions.Identifier;

public class ObjectAlreadyDeclared extends ExceptionDefault{

	private static final long serialVersionUID = 1L;

	public ObjectAlreadyDeclared(Identifier id){
		super("object: "+ id+", already declared");
	}
}
