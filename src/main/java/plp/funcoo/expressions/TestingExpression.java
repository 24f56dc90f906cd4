/*
 * Serves as the base for binary comparison expressions, whose type is boolean whatever the
 * operands are, while subclasses supply the operator and the evaluation.
 */
package plp.funcoo.expressions;

import plp.funcoo.environment.compilation.Environment;
import plp.funcoo.exceptions.ClassNotDeclared;
import plp.funcoo.exceptions.VarNotDeclared;
import plp.funcoo.types.PrimitiveType;
import plp.funcoo.util.Type;

/**
 * Representa uma expressão de teste (menor, menor-igual, ou outro).
 *
 */
public abstract class TestingExpression extends BinaryExpression {

	public TestingExpression(Expression left, Expression right, String operator) {
		super(left, right, operator);
	}
	
	/**
	 * Neither the environment nor the operands are consulted here.
	 */
	@Override
	public Type getType(Environment envi) throws VarNotDeclared, ClassNotDeclared {
		return PrimitiveType.Type_BOOLEAN;
	}

}
