package plp.funcoo.value;

import plp.funcoo.environment.compilation.Environment;
import plp.funcoo.exceptions.ClassNotDeclared;
import plp.funcoo.exceptions.VarNotDeclared;
import plp.funcoo.expressions.Expression;
import plp.funcoo.types.ClassType;
import plp.funcoo.util.Type;

/**
 * The no-argument form stores the text "null". getType reports ClassType.TIPO_NULL for every
 * instance, which a class-typed variable accepts.
 */
public class NullValue extends ConcretValue<String>{
	
	public NullValue(String value) {						 
		super(value);
	}
	
	public NullValue() {						 
		super("null");
	}

	@Override
	public Type getType(Environment envi) throws VarNotDeclared, ClassNotDeclared {
		return ClassType.TIPO_NULL;
	}

	@Override
	public Expression makeCopy() {
		return new NullValue(this.getValue());
	}

}
