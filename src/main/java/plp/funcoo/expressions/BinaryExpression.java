/*
 * Concrete binary operators share this base, which holds their two operand expressions and an
 * operator string. typeCheck checks the left operand, then the right, and only then calls the
 * subclass's checkTypeTerminal, which applies the operator's own rule to the operand types.
 */
package plp.funcoo.expressions;

import plp.funcoo.environment.compilation.CompilationEnvironment;
import plp.funcoo.exceptions.ClassAlreadyDeclared;
import plp.funcoo.exceptions.ClassNotDeclared;
import plp.funcoo.exceptions.MethodAlreadDeclared;
import plp.funcoo.exceptions.MethodNotDeclared;
import plp.funcoo.exceptions.ParameterNumberIncorrect;
import plp.funcoo.exceptions.ParameterTypeIncorrect;
import plp.funcoo.exceptions.VarAlreadyDeclared;
import plp.funcoo.exceptions.VarNotDeclared;

/**
 * Representa uma expressão binária.
 *
 */
public abstract class BinaryExpression implements Expression {

	/**
	 * Operando esquerdo.
	 */
	private Expression left;

	/**
	 * Operando direito.
	 */
	private Expression right;

	/**
	 * Operador da expressão.
	 */
	private String operator;

	/**
	 * The operands are stored as given; typeCheck later calls a method on both, so neither may be
	 * null.
	 */
	public BinaryExpression(Expression left, Expression right, String operator) {
		this.left = left;
		this.right = right;
		this.operator = operator;
	}

	public Expression getLeft() {
		return left;
	}

	public Expression getRight() {
		return right;
	}

	/**
	 * Both operands must check before the subclass compares their types.
	 */
	@Override
	public boolean typeCheck(CompilationEnvironment envi) throws VarAlreadyDeclared, VarNotDeclared,
			ClassAlreadyDeclared, ClassNotDeclared, MethodAlreadDeclared, MethodNotDeclared, ParameterTypeIncorrect,
			ParameterNumberIncorrect {
		// The && chain stops at the first false, so checkTypeTerminal only runs once both operands
		// pass and may rely on their types. An exception from the left operand surfaces before the
		// right one is checked.
		return left.typeCheck(envi) && right.typeCheck(envi) && checkTypeTerminal(envi);
	}

	/**
	 * The operator's own rule on the operand types.
	 */
	protected abstract boolean checkTypeTerminal(CompilationEnvironment envi) throws VarNotDeclared, ClassNotDeclared;
}
