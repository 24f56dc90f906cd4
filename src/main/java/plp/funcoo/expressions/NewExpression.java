/*
 * Represents object creation as an expression node that pairs the identifier of a class with a
 * list of parameters.
 */
package plp.funcoo.expressions;

import plp.funcoo.dec.parameter.ParameterList;
import plp.funcoo.environment.compilation.CompilationEnvironment;
import plp.funcoo.environment.compilation.Environment;
import plp.funcoo.environment.execution.ExecutionEnvironment;
import plp.funcoo.exceptions.ClassAlreadyDeclared;
import plp.funcoo.exceptions.ClassNotDeclared;
import plp.funcoo.exceptions.MethodAlreadDeclared;
import plp.funcoo.exceptions.MethodNotDeclared;
import plp.funcoo.exceptions.VarAlreadyDeclared;
import plp.funcoo.exceptions.VarNotDeclared;
import plp.funcoo.util.Type;

public class NewExpression implements Expression {

	/**
	 * Identifier of the class being instantiated, exactly as passed to the constructor.
	 */
	private Identifier classeName;

	/**
	 * Parameter list given with the creation, held by reference as passed in.
	 */
	private ParameterList parameterList;

	/**
	 * Neither argument is checked, so either field may hold null.
	 */
	public NewExpression(Identifier classeName, ParameterList parameterList) {
		this.classeName = classeName;
		this.parameterList = parameterList;
	}

	@Override
	public ExecutionEnvironment evaluate(ExecutionEnvironment envi)
			throws VarNotDeclared, MethodNotDeclared, VarAlreadyDeclared, MethodAlreadDeclared {
		return null;
	}

	@Override
	public boolean typeCheck(CompilationEnvironment envi)
			throws VarAlreadyDeclared, VarNotDeclared, ClassAlreadyDeclared, ClassNotDeclared {
		return false;
	}

	@Override
	public Type getType(Environment envi) throws VarNotDeclared, ClassNotDeclared {
		return null;
	}

	@Override
	public Expression makeCopy() {
		return null;
	}

}
