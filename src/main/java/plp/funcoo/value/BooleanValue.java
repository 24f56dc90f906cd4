/*
 * Wraps a Java boolean as a language literal whose static type is always the primitive boolean
 * type; copying builds a fresh wrapper around the same boolean.
 */
package plp.funcoo.value;

import plp.funcoo.environment.compilation.Environment;
import plp.funcoo.exceptions.ClassNotDeclared;
import plp.funcoo.exceptions.VarNotDeclared;
import plp.funcoo.expressions.Expression;
import plp.funcoo.types.PrimitiveType;
import plp.funcoo.util.Type;

public class BooleanValue extends ConcretValue<Boolean>{

	public BooleanValue(boolean value) {
		super(value);
	}
	
	@Override
	public Type getType(Environment envi) throws VarNotDeclared, ClassNotDeclared {
		return PrimitiveType.Type_BOOLEAN;
	}
	
	@Override
	public Expression makeCopy() {
		return new BooleanValue(this.getValue());
	}
	
}
