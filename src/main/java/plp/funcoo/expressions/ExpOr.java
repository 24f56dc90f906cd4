/*
 * Evaluates and type-checks logical or over two boolean sub-expressions. The left operand is
 * evaluated and its value captured, then the right, and the disjunction replaces the context's
 * analysed value. Both operands are always evaluated, so any effects of the right side happen even
 * when the left is true.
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
import plp.funcoo.value.BooleanValue;

public class ExpOr extends BinaryExpression {

	public ExpOr(Expression left, Expression right) {
		super(left, right, "||");
	}

	@Override
	public ExecutionEnvironment evaluate(ExecutionEnvironment envi) throws VarNotDeclared,
																		   MethodNotDeclared, VarAlreadyDeclared,
																		   MethodAlreadDeclared {
		// Evaluation happens left to right, and the environment each call returns is passed on to
		// the next.
		envi = this.getLeft().evaluate(envi);
		BooleanValue l = (BooleanValue) ((ExecutionContext) envi).getValueAnalyzed();
		
		envi = this.getRight().evaluate(envi);
		// The left value has already been read, so this overwrite of the slot is harmless; false
		// || true stores true.
		BooleanValue r = (BooleanValue) ((ExecutionContext) envi).getValueAnalyzed();
		
		
		((ExecutionContext) envi).setValueAnalyzed(new BooleanValue(l.getValue() || r.getValue()));
		
		return envi;
	}

	@Override
	public Type getType(Environment envi) throws VarNotDeclared, ClassNotDeclared {
		// Fixed boolean result, regardless of operand types.
		return PrimitiveType.Type_BOOLEAN;
	}

	/**
	 * The types of the operands should be boolean
	 */
	@Override
	protected boolean checkTypeTerminal(CompilationEnvironment envi) throws VarNotDeclared,
																		 ClassNotDeclared {
		// Both sides must be boolean; an int or float on either side returns false.
		if(this.getLeft().getType(envi).isBoolean() && this.getRight().getType(envi).isBoolean()){
			return true;
		}
		
		return false;
	}

	@Override
	public Expression makeCopy() {
		// Each operand is copied through its own makeCopy.
		return new ExpOr(getLeft().makeCopy(), getRight().makeCopy());
	}

}
