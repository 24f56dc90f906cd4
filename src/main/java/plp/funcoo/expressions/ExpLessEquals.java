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

/**
 * Less-or-equal test; 2 <= 2 stores true, 3 <= 2 stores false.
 */
public class ExpLessEquals extends TestingExpression {

	/**
	 * Caller supplies the operator text; makeCopy uses the two-argument constructor, so copies
	 * show "<=".
	 */
	public ExpLessEquals(Expression left, Expression right, String operator) {
		super(left, right, operator);
	}

	public ExpLessEquals(Expression left, Expression right) {
		super(left, right, "<=");
	}

	@Override
	public ExecutionEnvironment evaluate(ExecutionEnvironment envi) throws VarNotDeclared,
																		   MethodNotDeclared, VarAlreadyDeclared,
																		   MethodAlreadDeclared {
		// The right operand is evaluated in the environment returned by the left one.
		envi = this.getLeft().evaluate(envi);
		IntegerValue l = (IntegerValue) ((ExecutionContext) envi).getValueAnalyzed();
		
		envi = this.getRight().evaluate(envi);
		IntegerValue r = (IntegerValue) ((ExecutionContext) envi).getValueAnalyzed();
		
		
		((ExecutionContext) envi).setValueAnalyzed(new BooleanValue(l.getValue() <= r.getValue()));
		
		return envi;
	}

	/**
	 * 	The types of the operands must be both int
	 *	or both float.
	 */
	@Override
	protected boolean checkTypeTerminal(CompilationEnvironment envi) throws VarNotDeclared,
																		 ClassNotDeclared {
		// Operands must share a numeric kind: int with int or float with float.
		if((this.getLeft().getType(envi).isInteger() && this.getRight().getType(envi).isInteger()) || 
		   (this.getLeft().getType(envi).isFloat() && this.getRight().getType(envi).isFloat())){
			return true;
		}
		
		return false;
	}

	@Override
	public Expression makeCopy() {
		return new ExpLessEquals(this.getLeft().makeCopy(), this.getRight().makeCopy());
	}

}
