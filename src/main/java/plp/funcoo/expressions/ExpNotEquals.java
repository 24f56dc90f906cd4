/*
 * Implements inequality by reusing equality. Evaluation builds an ExpEquals over the same operand
 * objects, lets it run both operands and store its boolean, then replaces that boolean with its
 * inverse. Type checking requires both operand types to be the identical object.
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

public class ExpNotEquals extends TestingExpression {

	public ExpNotEquals(Expression left, Expression right, String operator) {
		super(left, right, operator);
	}

	public ExpNotEquals(Expression left, Expression right) {
		super(left, right, "!=");
	}

	@Override
	public ExecutionEnvironment evaluate(ExecutionEnvironment envi) throws VarNotDeclared,
																		   MethodNotDeclared, VarAlreadyDeclared,
																		   MethodAlreadDeclared {
		// The negation of ExpEquals on the same operands.
		envi = new ExpEquals(getLeft(), getRight()).evaluate(envi);
		// ExpEquals leaves a BooleanValue in the slot; equal operands therefore end as false, and
		// different ones as true.
		BooleanValue equals = (BooleanValue) ((ExecutionContext) envi).getValueAnalyzed();
		((ExecutionContext) envi).setValueAnalyzed(new BooleanValue(!equals.getValue()));
		return envi;
	}

	@Override
	protected boolean checkTypeTerminal(CompilationEnvironment envi) throws VarNotDeclared,
																		 ClassNotDeclared {
		// The types are compared with ==, reference identity, so the check passes only when both
		// getType calls return the same instance, such as the shared PrimitiveType constants.
		if(this.getLeft().getType(envi) == this.getRight().getType(envi)){
			return true;
		}
		
		return false;
	}

	@Override
	public Expression makeCopy() {
		// The two-argument constructor fixes the operator text to "!=" on the copy.
		return new ExpNotEquals(getLeft().makeCopy(), getRight().makeCopy());
	}


}
