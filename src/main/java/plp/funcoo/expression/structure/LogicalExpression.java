package plp.funcoo.expression.structure;

import plp.funcoo.environment.compilation.CompilationEnvironment;
import plp.funcoo.environment.compilation.Environment;
import plp.funcoo.environment.execution.ExecutionEnvironment;
import plp.funcoo.exceptions.ClassAlreadyDeclared;
import plp.funcoo.exceptions.ClassNotDeclared;
import plp.funcoo.exceptions.MethodAlreadDeclared;
import plp.funcoo.exceptions.MethodNotDeclared;
import plp.funcoo.exceptions.VarAlreadyDeclared;
import plp.funcoo.exceptions.VarNotDeclared;
import plp.funcoo.expressions.Expression;
import plp.funcoo.util.Type;

/**
 * Node with the same three parts as the if expression: a condition and two branch expressions,
 * stored as the constructor receives them. No method reads them: evaluate, getType and makeCopy
 * return null, and typeCheck returns false for every environment.
 */
public class LogicalExpression implements Expression {

	private Expression conditionalExpression;
	private Expression expressionIf;
	private Expression expressionElse;
	
	/**
	 * Keeps the three expressions as passed, including any nulls.
	 */
	public LogicalExpression(Expression conditionalExpression, Expression expressionIf,Expression expressionElse ){
		this.conditionalExpression = conditionalExpression;
		this.expressionIf = expressionIf;
		this.expressionElse = expressionElse;
	}
	
	
	@Override
	public ExecutionEnvironment evaluate(ExecutionEnvironment envi)
			throws VarNotDeclared, MethodNotDeclared, VarAlreadyDeclared,
			MethodAlreadDeclared {
		return null;
	}

	@Override
	public boolean typeCheck(CompilationEnvironment envi)
			throws VarAlreadyDeclared, VarNotDeclared, ClassAlreadyDeclared,
			ClassNotDeclared {
		return false;
	}

	@Override
	public Type getType(Environment envi) throws VarNotDeclared,
			ClassNotDeclared {
		return null;
	}

	@Override
	public Expression makeCopy() {
		return null;
	}

}
