/*
 * Represents a named function declaration whose name, parameter list and body expression are held
 * by the SignatureDec base. Evaluating it runs the body expression against the given execution
 * environment and returns the environment that comes back. makeCopy builds a new declaration from
 * the copies of the name, parameters and body.
 */
package plp.funcoo.dec.func;

import plp.funcoo.dec.classes.Declaration;
import plp.funcoo.dec.classes.SignatureDec;
import plp.funcoo.dec.parameter.ParameterList;
import plp.funcoo.environment.execution.ExecutionEnvironment;
import plp.funcoo.exceptions.ClassAlreadyDeclared;
import plp.funcoo.exceptions.ClassNotDeclared;
import plp.funcoo.exceptions.MethodAlreadDeclared;
import plp.funcoo.exceptions.MethodNotDeclared;
import plp.funcoo.exceptions.ObjectAlreadyDeclared;
import plp.funcoo.exceptions.ObjectNotDeclared;
import plp.funcoo.exceptions.VarAlreadyDeclared;
import plp.funcoo.exceptions.VarNotDeclared;
import plp.funcoo.expressions.Expression;
import plp.funcoo.expressions.Identifier;

public class FuncDeclaration extends SignatureDec{
	
	public FuncDeclaration(Identifier name, ParameterList parameters, Expression expression) {
		super(name, parameters, expression);
	}

	@Override
	public ExecutionEnvironment saveEnvironment(ExecutionEnvironment envi)
			throws VarAlreadyDeclared, VarNotDeclared, ClassAlreadyDeclared, ClassNotDeclared, ObjectAlreadyDeclared,
			ObjectNotDeclared {
		return null;
	}

	@Override
	public ExecutionEnvironment evaluate(ExecutionEnvironment envi)
			throws VarNotDeclared, MethodNotDeclared, VarAlreadyDeclared, MethodAlreadDeclared {
		// The environment returned by the body expression becomes the declaration's result, so any
		// bindings it makes reach the caller.
		envi = expression.evaluate(envi);
		return envi;
		}

	@Override
	public Declaration makeCopy() {
		// The cast is needed because the identifier's makeCopy is declared with a wider return
		// type than Identifier.
		return new FuncDeclaration((Identifier) this.name.makeCopy(), this.parameters.makeCopy(), this.expression.makeCopy());
	}

	
}
