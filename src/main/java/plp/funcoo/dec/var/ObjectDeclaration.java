/*
 * Declares a variable of a class type together with the class name and the argument list used to
 * create it. Type checking binds the object identifier to its declared type when that type is
 * valid in the compilation environment. The class name and the arguments are not examined during
 * that check.
 */
package plp.funcoo.dec.var;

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
import plp.funcoo.expressions.ExpressionList;
import plp.funcoo.expressions.Identifier;
import plp.funcoo.util.Type;

public class ObjectDeclaration implements VarDeclaration {
	
	private Type type;
	private Identifier objectId;
	private Identifier className;
	private ExpressionList argsList;
	
	public ObjectDeclaration(Type type, Identifier objectId, Identifier className, ExpressionList argsList) {
		this.type = type;
		this.objectId = objectId;
		this.className = className;
		this.argsList = argsList;
	}

	@Override
	public boolean typeCheck(CompilationEnvironment envi)
			throws VarAlreadyDeclared, VarNotDeclared, ClassAlreadyDeclared, ClassNotDeclared {
		// When the type is invalid, this returns false and adds no binding, so later lookups of
		// the identifier do not find it.
		if(this.type.isValid(envi)) {
			envi.map(this.objectId, this.type); 
			return true;
		} 
		return false;
	}

	@Override
	public ExecutionEnvironment evaluate(ExecutionEnvironment envi)
			throws VarNotDeclared, MethodNotDeclared, VarAlreadyDeclared, MethodAlreadDeclared {
		return null;
	}

	@Override
	public Type getType(Environment envi) throws VarNotDeclared, ClassNotDeclared {
		// Returns the declared type without consulting the environment.
		return this.type;
	}

	@Override
	public Type getType(Identifier id) throws VarNotDeclared {
		return null;
	}

	@Override
	public Expression makeCopy() {
		// The identifiers and the argument list are copied, while the Type instance is shared with
		// the copy.
		return new ObjectDeclaration(this.type, (Identifier) objectId.makeCopy(), (Identifier) this.className.makeCopy(), this.argsList.makeCopy());
	}
	
	

}
