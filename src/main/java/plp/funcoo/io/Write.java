/*
 * An output expression that first evaluates its inner expression and then appends the context's
 * current analyzed value to the output value list. Program.evaluate later turns that list into
 * result text, one value per line. Type checking is delegated to the inner expression, so a value
 * of any type can be written. The write itself has type void.
 */
package plp.funcoo.io;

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
import plp.funcoo.value.ValueList;

public class Write implements Expression {
   private Expression expression;
	public Write(Expression expression) {
		super();
		this.expression = expression;
	}
	@Override
	public ExecutionEnvironment evaluate(ExecutionEnvironment envi)
			throws VarNotDeclared, MethodNotDeclared, VarAlreadyDeclared,
			MethodAlreadDeclared {
		// Evaluation must run first so that getValueAnalyzed returns this expression's value
		// rather than an earlier one.
		envi = expression.evaluate(envi);
		ValueList aux = ((ExecutionContext)envi).getValueOutput();
		aux.add(((ExecutionContext)envi).getValueAnalyzed());
		((ExecutionContext)envi).setValueOutput(aux);
		((ExecutionContext)envi).cleanExpression();
	
		return envi;
	}
	@Override
	public boolean typeCheck(CompilationEnvironment envi)
			throws VarAlreadyDeclared, VarNotDeclared, ClassAlreadyDeclared,
			ClassNotDeclared, MethodAlreadDeclared, MethodNotDeclared,
			ParameterTypeIncorrect, ParameterNumberIncorrect {
		return this.expression.typeCheck(envi);
	}
	@Override
	public Type getType(Environment envi) throws VarNotDeclared,
			ClassNotDeclared {
		return PrimitiveType.Type_VOID;
	}
	@Override
	public Expression makeCopy() {
		// Copies the inner expression as well, so the new Write shares no expression tree with
		// this one.
		return new Write(this.expression.makeCopy());
	}

}
