/*
 * Marks a parameter as passed by name; it adds no state or behaviour to ParameterDeclaration and
 * differs only in its class.
 */
package plp.funcoo.dec.parameter;

import plp.funcoo.expressions.Identifier;
import plp.funcoo.util.Type;

public class ParameterDeclarationByName extends ParameterDeclaration {
	
	public ParameterDeclarationByName(Identifier id, Type type) {
		super(id, type);
	}

}
