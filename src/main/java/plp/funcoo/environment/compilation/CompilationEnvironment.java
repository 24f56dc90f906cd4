/*
 * Adds two operations to the Type-valued environment: registering function definitions by name and
 * binding names to expressions, each rejecting a duplicate with an exception.
 */
package plp.funcoo.environment.compilation;

import plp.funcoo.dec.func.FuncDefinition;
import plp.funcoo.exceptions.MethodAlreadDeclared;
import plp.funcoo.exceptions.VarAlreadyDeclared;
import plp.funcoo.expressions.Expression;
import plp.funcoo.expressions.Identifier;
import plp.funcoo.util.Type;

public interface CompilationEnvironment extends Environment<Type> {
	void mapParametersMethod(Identifier idFunc, FuncDefinition parameterListAndExpression) throws MethodAlreadDeclared;
	
	void mapFuncType(Identifier idArg, Expression expression) throws VarAlreadyDeclared;
}
