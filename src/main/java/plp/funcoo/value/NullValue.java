package plp.funcoo.value;

import plp.funcoo.environment.compilation.Environment;
import plp.funcoo.exceptions.ClassNotDeclared;
import plp.funcoo.exceptions.VarNotDeclared;
import plp.funcoo.expressions.Expression;
import plp.funcoo.types.PrimitiveType;
import plp.funcoo.util.Type;

/**
 * The no-argument form stores the text "null". getType reports Type_FUNC for every instance.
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
		return PrimitiveType.Type_FUNC;
	}

	@Override
	public Expression makeCopy() {
		return new NullValue(this.getValue());
	}

}
