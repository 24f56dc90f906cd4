package plp.funcoo.value;

import plp.funcoo.environment.compilation.Environment;
import plp.funcoo.exceptions.ClassNotDeclared;
import plp.funcoo.exceptions.VarNotDeclared;
import plp.funcoo.expressions.Expression;
import plp.funcoo.types.PrimitiveType;
import plp.funcoo.util.Type;

/**
 * Wraps a Java int as a language literal whose static type is always the primitive integer type;
 * copying builds a fresh wrapper around the same number.
 */
public class IntegerValue extends ConcretValue<Integer>{
	
	public IntegerValue(int value) {						 
		super(value);
	}

	@Override
	public Type getType(Environment envi) throws VarNotDeclared, ClassNotDeclared {
		return PrimitiveType.Type_INT;
	}
	
	@Override
	public Expression makeCopy() {
		return new IntegerValue(this.getValue());
	}

}
