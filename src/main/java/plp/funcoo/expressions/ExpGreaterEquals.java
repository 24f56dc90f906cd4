/*
 * Evaluates and type-checks a greater-or-equal comparison of two sub-expressions, producing a
 * boolean. The execution environment is threaded through the left operand and then the right one.
 * Each operand's result is read from the context's analysed-value slot, and that slot is finally
 * overwritten with the comparison outcome.
 */
package plp.funcoo.expressions;

import plp.funcoo.environment.compilation.CompilationEnvironment;
import plp.funcoo.environment.execution.ExecutionContext;
import plp.funcoo.environment.execution.ExecutionEnvironment;
import plp.funcoo.exceptions.ClassNotDeclared;
import plp.funcoo.exceptions.MethodAlreadDeclared;
import plp.funcoo.exceptions.MethodNotDeclared;
import plp.funcoo.exceptions.VarAlreadyDeclared;
import plp.funcoo.exceptions.VarNotDeclared;
import plp.funcoo.value.BooleanValue;
import plp.funcoo.value.IntegerValue;

public class ExpGreaterEquals extends TestingExpression {

	/**
	 * Lets a caller supply the operator text; makeCopy uses the two-argument form, so a copy
	 * always carries ">=".
	 */
	public ExpGreaterEquals(Expression left, Expression right, String operator) {
		super(left, right, operator);
	}

	public ExpGreaterEquals(Expression left, Expression right) {
		super(left, right, ">=");
	}

	@Override
	public ExecutionEnvironment evaluate(ExecutionEnvironment envi) throws VarNotDeclared,
																		   MethodNotDeclared, VarAlreadyDeclared,
																		   MethodAlreadDeclared {
		// The left value must be captured before the right operand runs, because the right
		// evaluation overwrites the same analysed-value slot.
		envi = this.getLeft().evaluate(envi);
		IntegerValue l = (IntegerValue) ((ExecutionContext) envi).getValueAnalyzed();
		
		envi = this.getRight().evaluate(envi);
		// Both results are cast to IntegerValue, so 5 >= 5 stores true and 4 >= 5 stores false.
		IntegerValue r = (IntegerValue) ((ExecutionContext) envi).getValueAnalyzed();
		
		
		((ExecutionContext) envi).setValueAnalyzed(new BooleanValue(l.getValue() >= r.getValue()));
		
		return envi;
	}

	/**
	 * 	The types of the operands must be both int
	 *	or both float.
	 */
	@Override
	protected boolean checkTypeTerminal(CompilationEnvironment envi) throws VarNotDeclared,
																		 ClassNotDeclared {
		// Operand types must match: int with int or float with float passes, while int with float,
		// or any non-numeric type, returns false.
		if((this.getLeft().getType(envi).isInteger() && this.getRight().getType(envi).isInteger()) || 
		   (this.getLeft().getType(envi).isFloat() && this.getRight().getType(envi).isFloat())){
			return true;
		}
		
		return false;
	}

	@Override
	public Expression makeCopy() {
		// Each operand is copied through its own makeCopy.
		return new ExpGreaterEquals(getLeft().makeCopy(), getRight().makeCopy());
	}

}
