/*
 * Wraps a name used to look up variables or methods in the compilation and execution environments.
 * Equality and hashing depend only on the name, so two separate instances with the same text match
 * each other.
 */
package plp.funcoo.expressions;

import plp.funcoo.environment.compilation.CompilationEnvironment;
import plp.funcoo.environment.compilation.Environment;
import plp.funcoo.environment.execution.ExecutionContext;
import plp.funcoo.environment.execution.ExecutionEnvironment;
import plp.funcoo.exceptions.ClassNotDeclared;
import plp.funcoo.exceptions.MethodAlreadDeclared;
import plp.funcoo.exceptions.MethodNotDeclared;
import plp.funcoo.exceptions.VarAlreadyDeclared;
import plp.funcoo.exceptions.VarNotDeclared;
import plp.funcoo.util.Type;

/**
 * Representa um identificador (identificador de variável ou método).
 *
 */

public class Identifier implements Expression{

	/**
	 * Nome do identificador.
	 */
	private String idName;
	
	/**
	 * Construtor.
	 * @param strName Nome do identificador.
	 */
	public Identifier(String strName) {
		this.idName = strName;
	}
	
	@Override
	public boolean equals(Object obj) {
		// A null or non-Identifier argument fails the instanceof test, so the method returns
		// false.
		if (obj instanceof Identifier) {
			return  ((Identifier) obj).idName.equals(idName);
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		return this.idName.hashCode();
	}
	
	@Override
	public String toString() {
		return idName;
	}
	
	/**
	 * Stores the value bound to this name as the context's analyzed value and returns the same
	 * environment, so the environment passed in must be an ExecutionContext.
	 */
	@Override
	public ExecutionEnvironment evaluate(ExecutionEnvironment envi) throws VarNotDeclared, MethodNotDeclared, VarAlreadyDeclared, MethodAlreadDeclared {
		((ExecutionContext)envi).setValueAnalyzed(envi.get(this));
		return envi;
	}
	
	@Override
	public boolean typeCheck(CompilationEnvironment envi) throws VarNotDeclared, ClassNotDeclared {
		// Returns true whenever the lookup below completes.
		//tem que pegar o type que está associado com esse identificador passado
		envi.get(this);
		return true;
		
	}


	@Override
	public Type getType(Environment envi) throws VarNotDeclared, ClassNotDeclared {
		// The entry found for this name is cast to Type, so the environment must bind this name to
		// a Type.
		return (Type)envi.get(this);
	}

	public String getIdName() {
		return idName;
	}

	/**
	 * Renaming changes the hash code, so an instance already stored in a hash-based collection is
	 * no longer found under its new name.
	 */
	public void setIdName(String idName) {
		this.idName = idName;
	}

	@Override
	public Expression makeCopy() {
		return new Identifier(this.idName);
	}
	
}
