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
 * Strict less-than test; 2 < 2 stores false, 1 < 2 stores true.
 */
public class ExpLess extends TestingExpression {

	/**
	 * Caller supplies the operator text; copies made by makeCopy revert to "<".
	 */
	public ExpLess(Expression left, Expression right, String operator) {
		super(left, right, operator);
	}

	public ExpLess(Expression left, Expression right) {
		super(left, right, "<");
	}

	@Override
	public ExecutionEnvironment evaluate(ExecutionEnvironment envi) throws VarNotDeclared,
																		   MethodNotDeclared, VarAlreadyDeclared,
																		   MethodAlreadDeclared {
		// Left is evaluated before right, so side effects in the left operand happen first.
		envi = this.getLeft().evaluate(envi);
		IntegerValue l = (IntegerValue) ((ExecutionContext) envi).getValueAnalyzed();
		
		envi = this.getRight().evaluate(envi);
		IntegerValue r = (IntegerValue) ((ExecutionContext) envi).getValueAnalyzed();
		
		
		((ExecutionContext) envi).setValueAnalyzed(new BooleanValue(l.getValue() < r.getValue()));
		
		return envi;
	}

	/**
	 * 	The types of the operands must be both int
	 *	or both float.
	 */
	@Override
	protected boolean checkTypeTerminal(CompilationEnvironment envi) throws VarNotDeclared,
																		 ClassNotDeclared {
		// Both int or both float passes; int against float fails the check.
		if((this.getLeft().getType(envi).isInteger() && this.getRight().getType(envi).isInteger()) || 
		   (this.getLeft().getType(envi).isFloat() && this.getRight().getType(envi).isFloat())){
			return true;
		}
		
		return false;
	}

	@Override
	public Expression makeCopy() {
		return new ExpLess(getLeft().makeCopy(), getRight().makeCopy());
	}

}
