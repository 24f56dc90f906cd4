/*
 * Wraps a string as the result of a void expression whose static type is always the primitive void
 * type; copying wraps the same string again.
 */
package plp.funcoo.value;

import plp.funcoo.environment.compilation.Environment;
import plp.funcoo.exceptions.ClassNotDeclared;
import plp.funcoo.exceptions.VarNotDeclared;
import plp.funcoo.expressions.Expression;
import plp.funcoo.types.PrimitiveType;
import plp.funcoo.util.Type;

public class VoidValue extends ConcretValue<String>{

	public VoidValue(String value) {
		super(value);
	}

	@Override
	public Type getType(Environment envi) throws VarNotDeclared, ClassNotDeclared {
		return PrimitiveType.Type_VOID;
	}

	@Override
	public Expression makeCopy() {
		return new VoidValue(this.getValue());
	}
}
