/*
 * Declares one typed variable initialised by an expression. Type checking checks the initializer,
 * then binds the name to the declared type, and also records the initializer when its type is the
 * function type. Evaluation computes the initializer and binds the resulting value to the name.
 * getType(Identifier) answers only for this declaration's own name.
 */
package plp.funcoo.dec.var;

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
import plp.funcoo.expressions.Identifier;
import plp.funcoo.types.ClassType;
import plp.funcoo.types.PrimitiveType;
import plp.funcoo.util.Type;

public class VarDeclarationAtomic implements VarDeclaration{

	private Type type;
	private Identifier id;
	private Expression expression;
	
	public VarDeclarationAtomic(Type type, Identifier id, Expression expression) {
		super();
		this.type = type;
		this.id = id;
		this.expression = expression;
	}

	@Override
	public Type getType(Identifier id) throws VarNotDeclared {
		// Any other identifier raises VarNotDeclared, which VarDeclarationMult catches in order to
		// try its second declaration.
		if(this.id.equals(id)) {
			return type;
		}else {
			throw new VarNotDeclared(id);
		}
	}

	@Override
	public boolean typeCheck(CompilationEnvironment envi)
			throws VarAlreadyDeclared, VarNotDeclared, ClassAlreadyDeclared, ClassNotDeclared, MethodAlreadDeclared,
			MethodNotDeclared, ParameterTypeIncorrect, ParameterNumberIncorrect {
		boolean result = false;
		if(this.expression.typeCheck(envi)) {
			// A variable of a class type also accepts an initializer of type ClassType.TIPO_NULL.
			// A primitive type needs an exact type match.
			if(this.type instanceof ClassType) {
				result = this.expression.getType(envi).equals(ClassType.TIPO_NULL) || this.expression.getType(envi).equals(this.type);
			}else {
				result = this.expression.getType(envi).equals(this.type);
			}
		}
		
		// The name is bound only after a successful check, so a failed declaration leaves the
		// compilation environment unchanged.
		if(result) {
			envi.map(this.id, this.type);
			// Initializers of function type are also stored under the name, so that later code can
			// find the function expression itself and not only its type.
			if(this.expression.getType(envi).equals(PrimitiveType.Type_FUNC)) {
				envi.mapFuncType(this.id, this.expression);
			}
		}
		return result;
	}

	@Override
	public ExecutionEnvironment evaluate(ExecutionEnvironment envi)
			throws VarNotDeclared, MethodNotDeclared, VarAlreadyDeclared, MethodAlreadDeclared {
		// The order matters: the initializer runs first and leaves its value in the context, then
		// that value is bound, then it is cleared so a later evaluation does not see a stale
		// value. The casts assume that the environment is an ExecutionContext.
		envi = this.expression.evaluate(envi);
		envi.map(this.id, ((ExecutionContext) envi).getValueAnalyzed());
		((ExecutionContext) envi).cleanExpression();
		return envi;
	}

	@Override
	public Type getType(Environment envi) throws VarNotDeclared, ClassNotDeclared {
		return this.type;
	}

	@Override
	public Expression makeCopy() {
		// The Type instance is shared with the copy, while the identifier and the initializer are
		// copied.
		return new VarDeclarationAtomic(this.type, (Identifier) this.id.makeCopy(), this.expression.makeCopy());
	}

	
}
