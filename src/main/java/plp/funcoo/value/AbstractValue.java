package plp.funcoo.value;

import plp.funcoo.expressions.Expression;

/**
 * Base of the values that carry an expression to run, such as FunctionValue.
 */
public abstract class AbstractValue implements plp.funcoo.expressions.AbstractValue {

	private Expression exp;

	public AbstractValue(Expression exp) {
		this.exp = exp;
	}

	public Expression getExp() {
		return exp;
	}
}
