/*
 * Implements addition in the expression tree on top of the shared binary-expression base, with its
 * operator fixed to "+". Evaluation runs the left operand and then the right one through the same
 * execution environment. It reads each result from the context's analyzed value and stores the
 * integer sum back there. Typing treats the sum as float if either side is float, and accepts only
 * integer or float operands.
 */
package plp.funcoo.expressions;

import plp.funcoo.environment.compilation.CompilationEnvironment;
import plp.funcoo.environment.compilation.Environment;
import plp.funcoo.environment.execution.ExecutionContext;
import plp.funcoo.environment.execution.ExecutionEnvironment;
import plp.funcoo.exceptions.ClassNotDeclared;
import plp.funcoo.exceptions.MethodAlreadDeclared;
import plp.funcoo.exceptions.MethodNotDeclared;
import plp.funcoo.exceptions.VarAlreadyDeclared;
import plp.funcoo.exceptions.VarNotDeclared;
import plp.funcoo.types.PrimitiveType;
import plp.funcoo.util.Type;
import plp.funcoo.value.IntegerValue;

/**
 * Representa uma expressão de soma.
 *
 */
public class ExpSum extends BinaryExpression {

	public ExpSum(Expression left, Expression right) {
		super(left, right, "+");
	}

	@Override
	public ExecutionEnvironment evaluate(ExecutionEnvironment envi) throws VarNotDeclared, MethodNotDeclared, VarAlreadyDeclared, MethodAlreadDeclared {
		envi = this.getLeft().evaluate(envi);
		// The left result must be read before the right operand is evaluated, because that
		// evaluation overwrites the analyzed value.
		IntegerValue l = (IntegerValue) ((ExecutionContext) envi).getValueAnalyzed();
		envi = this.getRight().evaluate(envi);
		// Java int addition wraps on overflow, so 2147483647 plus 1 yields -2147483648.
		IntegerValue r = (IntegerValue) ((ExecutionContext) envi).getValueAnalyzed();
		((ExecutionContext) envi).setValueAnalyzed(new IntegerValue(l.getValue().intValue() + r.getValue().intValue()));
		return envi;
	}

	@Override
	public Type getType(Environment envi) throws VarNotDeclared, ClassNotDeclared {
		// For example, int plus float gives FLOAT, and int plus int gives INT.
		if (this.getLeft().getType(envi).isFloat() || this.getRight().getType(envi).isFloat()) {
			return PrimitiveType.Type_FLOAT;
		}
		return PrimitiveType.Type_INT;
	}

	@Override
	protected boolean checkTypeTerminal(CompilationEnvironment envi) throws VarNotDeclared, ClassNotDeclared {
		// Mixed operands pass, so int plus float is accepted, while a boolean on either side makes
		// the check fail.
		if ((this.getLeft().getType(envi).isInteger() || this.getLeft().getType(envi).isFloat()) && (this.getRight().getType(envi).isInteger() || this.getRight().getType(envi).isFloat())) {
			return true;
		}
		return false;
	}

	@Override
	public Expression makeCopy() {
		// Both children are copied recursively, and the constructor supplies "+" again.
		return new ExpSum(this.getLeft().makeCopy(), this.getRight().makeCopy());
	}

}
