/*
 * Models a function value whose body is the expression handed to the AbstractValue base, along
 * with a parameter list and a list of argument expressions. Both lists can be read and replaced
 * through getters and setters. The type is always reported as the function primitive type.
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
import plp.funcoo.exceptions.ParameterNumberIncorrect;
import plp.funcoo.exceptions.ParameterTypeIncorrect;
import plp.funcoo.exceptions.VarAlreadyDeclared;
import plp.funcoo.exceptions.VarNotDeclared;
import plp.funcoo.types.PrimitiveType;
import plp.funcoo.util.Type;
import plp.funcoo.value.AbstractValue;

public class FunctionValue extends AbstractValue {
	/**
	 * Package-private, so classes in this package can read and write these lists directly, not
	 * only through the accessors.
	 */
	ParameterList listPar;
	ExpressionList listArg;

	public ParameterList getListPar() {
		return listPar;
	}

	public void setListPar(final ParameterList listPar) {
		this.listPar = listPar;
	}

	public ExpressionList getListArg() {
		return listArg;
	}

	public void setListArg(final ExpressionList listArg) {
		this.listArg = listArg;
	}

	/**
	 * The body expression goes to the superclass constructor before both lists are stored.
	 */
	public FunctionValue(final ParameterList listPar, final ExpressionList listArg, final Expression expExecute) {
		super(expExecute);
		this.listArg = listArg;
		this.listPar = listPar;
	}

	/**
	 * Package-private constructor that leaves both lists null until their setters are called.
	 */
	FunctionValue(final Expression exp) {
		super(exp);
	}

	@Override
	public Type getValue() {
		return null;
	}

	@Override
	public ExecutionEnvironment evaluate(final ExecutionEnvironment envi)
			throws VarNotDeclared, MethodNotDeclared, VarAlreadyDeclared, MethodAlreadDeclared {
		return null;
	}

	@Override
	public boolean typeCheck(final CompilationEnvironment envi)
			throws VarAlreadyDeclared, VarNotDeclared, ClassAlreadyDeclared, ClassNotDeclared, MethodAlreadDeclared,
			MethodNotDeclared, ParameterTypeIncorrect, ParameterNumberIncorrect {
		return false;
	}

	/**
	 * The environment is never consulted, so every call returns the same type.
	 */
	@Override
	public Type getType(final Environment envi) throws VarNotDeclared, ClassNotDeclared {
		return PrimitiveType.Type_FUNC;
	}

	@Override
	public Expression makeCopy() {
		return null;
	}

}
