/*
 * Variable declarations are expressions that can also report the type bound to a given identifier.
 */
package plp.funcoo.dec.var;

import plp.funcoo.exceptions.VarNotDeclared;
import plp.funcoo.expressions.Expression;
import plp.funcoo.expressions.Identifier;
import plp.funcoo.util.Type;

public interface VarDeclaration extends Expression{
	Type getType(Identifier id) throws VarNotDeclared;

}
