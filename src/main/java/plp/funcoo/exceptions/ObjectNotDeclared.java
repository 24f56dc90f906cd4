/*
 * Checked exception for a reference to an undeclared object; the message embeds the identifier.
 */
package plp.funcoo.exceptions;

import plp.funcoo.expressions.Identifier;

public class ObjectNotDeclared extends ExceptionDefault {

    private static final long serialVersionUID = 1L;

    public ObjectNotDeclared(Identifier id){
        super("Object: " + id + ", not declared.");
    }
	
}
