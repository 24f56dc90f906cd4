/*
 * Declares one function parameter as an identifier paired with a Type. Type checking succeeds only
 * when the declared type is valid in the compilation environment. Evaluation returns the execution
 * environment unchanged.
 */
package plp.funcoo.dec.parameter;

import plp.funcoo.dec.classes.Declaration;
import plp.funcoo.environment.compilation.CompilationEnvironment;
import plp.funcoo.environment.execution.ExecutionEnvironment;
import plp.funcoo.exceptions.ClassAlreadyDeclared;
import plp.funcoo.exceptions.ClassNotDeclared;
import plp.funcoo.exceptions.MethodAlreadDeclared;
import plp.funcoo.exceptions.MethodNotDeclared;
import plp.funcoo.exceptions.ObjectAlreadyDeclared;
import plp.funcoo.exceptions.ObjectNotDeclared;
import plp.funcoo.exceptions.VarAlreadyDeclared;
import plp.funcoo.exceptions.VarNotDeclared;
import plp.funcoo.expressions.Identifier;
import plp.funcoo.util.Type;

public class ParameterDeclaration implements Declaration{
	
	private Type type;
	private Identifier id;

	/**
	 * The arguments come in the order id, then type, which is the reverse of the order the fields
	 * are stored.
	 */
	public ParameterDeclaration(Identifier id, Type type) {
		this.type = type;
		this.id = id;
	}

	public Identifier getId() {
		return id;
	}

	public void setId(Identifier id) {
		this.id = id;
	}

	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}

	@Override
	public ExecutionEnvironment saveEnvironment(ExecutionEnvironment envi)
			throws VarAlreadyDeclared, VarNotDeclared, ClassAlreadyDeclared, ClassNotDeclared, ObjectAlreadyDeclared,
			ObjectNotDeclared {
		return null;
	}

	@Override
	public boolean typeCheck(CompilationEnvironment envi)
			throws VarAlreadyDeclared, VarNotDeclared, ClassAlreadyDeclared, ClassNotDeclared {
		// This only checks that the type is valid and does not add the parameter to the
		// compilation environment.
		return this.type.isValid(envi) ;
	}

	@Override
	public ExecutionEnvironment evaluate(ExecutionEnvironment envi)
			throws VarNotDeclared, MethodNotDeclared, VarAlreadyDeclared, MethodAlreadDeclared {
		// Declaring a parameter binds no value, so the same environment object is passed back.
		return envi;
	}

	@Override
	public Declaration makeCopy() {
		// The identifier is copied, but the copy shares this declaration's Type instance.
		return new ParameterDeclaration((Identifier) this.id.makeCopy(), this.type);
	}
	
	

}
