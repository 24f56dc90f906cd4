/*
 * Checked exception for a reference to an undeclared variable; the message embeds the identifier.
 */
package plp.funcoo.exceptions;

import plp.funcoo.expressions.Identifier;

public class VarNotDeclared extends ExceptionDefault{

    private static final long serialVersionUID = 1L;


    public VarNotDeclared(Identifier id){
        super("Variable: "+id + ", not Declared");
    }
}
