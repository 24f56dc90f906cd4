/*
 * Conditional node: evaluation runs the condition, reads its boolean from the execution context,
 * then evaluates either the then-branch or, if present, the else-branch on the environment the
 * condition returned. Type checking needs the condition to check and to have a boolean primitive
 * type, and each present branch to check; the node's type comes from the then-branch. Copies are
 * deep, rebuilt through each child's own makeCopy.
 */
package plp.funcoo.expression.structure;

import plp.funcoo.environment.compilation.CompilationEnvironment;
import plp.funcoo.environment.compilation.Environment;
import plp.funcoo.environment.execution.ExecutionContext;
import plp.funcoo.environment.execution.ExecutionEnvironment;
import plp.funcoo.exceptions.ClassAlreadyDeclared;
import plp.funcoo.exceptions.ClassNotDeclared;
import plp.funcoo.exceptions.MethodAlreadDeclared;
import plp.funcoo.exceptions.MethodNotDeclared;
import plp.funcoo.exceptions.ParameterNumberIncorrect;
import plp.funcoo.exceptions.ParameterTypeIncorrect;
import plp.funcoo.exceptions.VarAlreadyDeclared;
import plp.funcoo.exceptions.VarNotDeclared;
import plp.funcoo.expressions.Expression;
import plp.funcoo.types.PrimitiveType;
import plp.funcoo.util.Type;
import plp.funcoo.value.BooleanValue;

public class IfExpression implements Expression {

	private Expression conditionalExpression;
	private Expression expressionIf;
	private Expression expressionElse;
	
	public IfExpression(Expression conditionalExpression, Expression expressionIf,Expression expressionElse ) {
		this.conditionalExpression = conditionalExpression;
		this.expressionIf = expressionIf;
		this.expressionElse = expressionElse;
	}
	
	/**
	 * A null else branch makes evaluation leave no value when the condition is false.
	 */
	public IfExpression(Expression conditionalExpression, Expression expressionIf) {
		this.conditionalExpression = conditionalExpression;
		this.expressionIf = expressionIf;
		this.expressionElse = null;
	}
	
	@Override
	public ExecutionEnvironment evaluate(ExecutionEnvironment envi) throws VarNotDeclared, MethodNotDeclared, VarAlreadyDeclared, MethodAlreadDeclared {
		
		// The condition must leave a BooleanValue as the context's analyzed value, and the
		// environment must be an ExecutionContext; otherwise the casts on the next line throw
		// ClassCastException.
		envi = conditionalExpression.evaluate(envi);
		BooleanValue aux  = (BooleanValue) ((ExecutionContext) envi).getValueAnalyzed();

		if(aux.getValue())
			envi = expressionIf.evaluate(envi);
		else
			if(expressionElse!=null)
				envi = expressionElse.evaluate(envi);
			else
				// With a false condition and no else, the condition's boolean is cleared, so a block
				// around this goes on.
				((ExecutionContext) envi).cleanExpression();
		
		return envi;
	}

	@Override
	public boolean typeCheck(CompilationEnvironment envi) throws VarAlreadyDeclared, VarNotDeclared, ClassAlreadyDeclared,
			ClassNotDeclared, MethodAlreadDeclared, MethodNotDeclared, ParameterTypeIncorrect, ParameterNumberIncorrect {
		// With no else branch only the condition and then-branch are checked; with one, && skips
		// the else check as soon as the first part fails.
		if(expressionElse==null)
			return firstValidation(envi);
		if(firstValidation(envi) && expressionElse.typeCheck(envi))
			return true;
		return false;
	}

	private boolean firstValidation(CompilationEnvironment envi) throws VarAlreadyDeclared, VarNotDeclared, ClassAlreadyDeclared,
	ClassNotDeclared, MethodAlreadDeclared, MethodNotDeclared, ParameterTypeIncorrect, ParameterNumberIncorrect {
		// Because of &&, getType runs only after the condition type-checks; a condition type that
		// is not a PrimitiveType throws ClassCastException instead of yielding false.
		if(conditionalExpression.typeCheck(envi) && ((PrimitiveType)conditionalExpression.getType(envi)).isBoolean() && expressionIf.typeCheck(envi))
			return true;
		return false;
	}

	@Override
	public Type getType(Environment envi) throws VarNotDeclared, ClassNotDeclared {
		// Only the then-branch decides the type, even when an else branch exists.
		return expressionIf.getType(envi) ;
	}

	@Override
	public Expression makeCopy() {
		Expression newIf;
		// Using the two-argument constructor when there is no else branch avoids calling makeCopy
		// on null.
		if(expressionElse != null)
			newIf = new IfExpression(conditionalExpression.makeCopy(), expressionIf.makeCopy(), expressionElse.makeCopy());
		else
			newIf = new IfExpression(conditionalExpression.makeCopy(), expressionIf.makeCopy());
			
		return newIf;
	}
}
