/*
 * Combines two variable declarations into one, and the second may be null. Type checking and
 * evaluation handle the first declaration and then the second, passing the same environment along,
 * so the second sees bindings made by the first. A type lookup by identifier tries the first
 * declaration and falls back to the second on VarNotDeclared.
 */
package plp.funcoo.dec.var;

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
import plp.funcoo.expressions.Expression;
import plp.funcoo.expressions.Identifier;
import plp.funcoo.util.Type;

public class VarDeclarationMult implements VarDeclaration {
	
	private VarDeclaration firstDec;
	private VarDeclaration secondDec;


	public VarDeclarationMult(VarDeclaration firstDec, VarDeclaration secondDec) {
		super();
		this.firstDec = firstDec;
		this.secondDec = secondDec;
	}


	@Override
	public boolean typeCheck(CompilationEnvironment envi) throws VarAlreadyDeclared, VarNotDeclared,
			ClassAlreadyDeclared, ClassNotDeclared, MethodAlreadDeclared, MethodNotDeclared,
			ParameterTypeIncorrect, ParameterNumberIncorrect {
		if(this.secondDec != null) {
			// Because && short-circuits, the second declaration is not checked and binds nothing
			// once the first one fails.
			if((firstDec.typeCheck(envi)) && (secondDec.typeCheck(envi))){
				return true;
			}else {
				return false;
			}
		}else {
			return firstDec.typeCheck(envi);
		}
	}


	@Override
	public Type getType(Identifier id) throws VarNotDeclared {
		Type type;
		try {
			// Nested combinations form a search chain. For example, in Mult(a, Mult(b, c)), a
			// search for c fails at a, then at b, and is answered by c.
			type = firstDec.getType(id);
		}catch(VarNotDeclared e) {
			// without a second declaration there is nowhere else to look
			if(this.secondDec == null) {
				throw e;
			}
			type = secondDec.getType(id);
		}
		return type;
	}


	@Override
	public ExecutionEnvironment evaluate(ExecutionEnvironment envi)
			throws VarNotDeclared, MethodNotDeclared, VarAlreadyDeclared, MethodAlreadDeclared {
		envi = firstDec.evaluate(envi);
		if(this.secondDec != null) {
			// The second declaration evaluates in the environment returned by the first.
			envi = secondDec.evaluate(envi);
		}
		return envi;
	}


	@Override
	public Type getType(Environment envi) throws VarNotDeclared, ClassNotDeclared {
		// Reports only the first declaration's type, even when the second declares a different
		// one.
		return firstDec.getType(envi);
	}


	@Override
	public Expression makeCopy() {
		// A missing second declaration stays null in the copy, because calling makeCopy on null
		// would throw.
		if(this.secondDec != null) {
			return new VarDeclarationMult((VarDeclaration)this.firstDec.makeCopy(), (VarDeclaration) this.secondDec.makeCopy());
		}else {
			return new VarDeclarationMult((VarDeclaration)this.firstDec.makeCopy(), null);
		}
	}
}
