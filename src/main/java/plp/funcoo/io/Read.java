/*
 * An input expression that takes the next value from the execution context's input list and
 * assigns it to its identifier. Type checking accepts the read only if the identifier type-checks
 * and its type equals the type of the last expression in the compilation context's input list. The
 * read itself yields no value, so its type is void.
 */
package plp.funcoo.io;

import plp.funcoo.environment.compilation.CompilationContext;
import plp.funcoo.environment.compilation.CompilationEnvironment;
import plp.funcoo.environment.compilation.Environment;
import plp.funcoo.environment.execution.ExecutionContext;
import plp.funcoo.environment.execution.ExecutionEnvironment;
import plp.funcoo.exceptions.ClassAlreadyDeclared;
import plp.funcoo.exceptions.ClassNotDeclared;
import plp.funcoo.exceptions.MethodAlreadDeclared;
import plp.funcoo.exceptions.MethodNotDeclared;
import plp.funcoo.exceptions.VarAlreadyDeclared;
import plp.funcoo.exceptions.VarNotDeclared;
import plp.funcoo.expressions.Expression;
import plp.funcoo.expressions.Identifier;
import plp.funcoo.types.PrimitiveType;
import plp.funcoo.util.Type;
import plp.funcoo.value.Value;

public class Read implements Expression
{
	private Identifier id;
	public Read(Identifier id) {
		super();
		this.id = id;
	}
	@Override
	public ExecutionEnvironment evaluate(ExecutionEnvironment envi)
			throws VarNotDeclared, MethodNotDeclared, VarAlreadyDeclared,
			MethodAlreadDeclared {
		// The casts require envi to be an ExecutionContext here and a CompilationContext in
		// typeCheck; any other environment type throws ClassCastException.
		Value aux = ((ExecutionContext)envi).getValueInput().getNext();
		envi.changeValue(id, aux);
		((ExecutionContext)envi).cleanExpression();
		return envi;
	}
	@Override
	public boolean typeCheck(CompilationEnvironment envi)
			throws VarAlreadyDeclared, VarNotDeclared, ClassAlreadyDeclared,
			ClassNotDeclared {
		if (id.typeCheck(envi)) {
			Expression exp = ((CompilationContext)envi).getInput().getLast();
			// A null result means there is no input expression to match, and this is reported as
			// VarNotDeclared for id.
			if (exp != null)
				return exp.getType(envi).equals(id.getType(envi));
			else
				throw new VarNotDeclared(id);
		}
		else
			return false;
	}
	@Override
	public Type getType(Environment envi) throws VarNotDeclared,
			ClassNotDeclared {
		return PrimitiveType.Type_VOID;
	}
	@Override
	public Expression makeCopy() {
		// Copies the identifier so that the copy does not share it with this Read.
		return new Read((Identifier) id.makeCopy());
	}

}
