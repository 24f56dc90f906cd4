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

/**
 * Loop node: evaluation runs the condition, reads its boolean from the execution context, and
 * keeps running the body and re-running the condition while it stays true. A body result other
 * than the context's void value stops the loop and stays as its value. Type checking needs a
 * boolean primitive condition and a well-typed body; the node's type is the body's.
 */
public class WhileExpression implements Expression {

	private Expression conditionalExpression;
	private Expression executeExpression;
	
	public WhileExpression(Expression conditionalExpression, Expression executeExpression){
		this.conditionalExpression = conditionalExpression;
		this.executeExpression = executeExpression;
	}
	
	
	@Override
	public boolean typeCheck(CompilationEnvironment envi) throws VarAlreadyDeclared, VarNotDeclared,
	ClassAlreadyDeclared, ClassNotDeclared, MethodAlreadDeclared, MethodNotDeclared, ParameterTypeIncorrect,
	ParameterNumberIncorrect {
		// getType runs only after the condition type-checks; a type that is not a PrimitiveType
		// throws ClassCastException.
		if(conditionalExpression.typeCheck(envi) &&
				((PrimitiveType)conditionalExpression.getType(envi)).isBoolean() &&
				executeExpression.typeCheck(envi))
			return true;
		return false;
	}

	@Override
	public Type getType(Environment envi) throws VarNotDeclared,
	ClassNotDeclared {
		return executeExpression.getType(envi);
	}


	@Override
	public ExecutionEnvironment evaluate(ExecutionEnvironment envi)
			throws VarNotDeclared, MethodNotDeclared, VarAlreadyDeclared, MethodAlreadDeclared {

		envi = conditionalExpression.evaluate(envi);
		BooleanValue aux  = (BooleanValue) ((ExecutionContext) envi).getValueAnalyzed();
		boolean returnTrue = false;
		
		// a non-void result of the body ends the loop and is kept as the analyzed value
		while(aux.getValue() && !returnTrue){
			envi = executeExpression.evaluate(envi);
			// Only a void body result re-evaluates the condition; for example, a body yielding
			// void followed by a condition now false leaves aux false and exits.
			if(((ExecutionContext) envi).getValueAnalyzed().equals(((ExecutionContext) envi).getValueVoid())){
				envi = conditionalExpression.evaluate(envi);
				aux = (BooleanValue) ((ExecutionContext) envi).getValueAnalyzed();
			}
			else{
				returnTrue = true;
				// Goes back to the loop test, where !returnTrue is now false, so the loop ends
				// with the body's value still analyzed.
				continue;
			}
		}
		
		// When the loop ended on a false condition, including when the body never ran, this
		// removes that false value so it is not taken as the loop's result.
		if(!returnTrue)
			((ExecutionContext) envi).cleanExpression();
		
		return envi;
		
	}


	@Override
	public Expression makeCopy() {
		return new WhileExpression(conditionalExpression.makeCopy(), executeExpression.makeCopy());
	}
}
