/*
 * Base for literal values that hold a Java payload. Evaluating a literal does not change the
 * environment: it only records itself as the value being analyzed. Type checking always succeeds,
 * and subclasses supply the type and the copy.
 */
package plp.funcoo.value;

import plp.funcoo.environment.compilation.CompilationEnvironment;
import plp.funcoo.environment.execution.ExecutionContext;
import plp.funcoo.environment.execution.ExecutionEnvironment;
import plp.funcoo.exceptions.ClassNotDeclared;
import plp.funcoo.exceptions.MethodAlreadDeclared;
import plp.funcoo.exceptions.MethodNotDeclared;
import plp.funcoo.exceptions.VarAlreadyDeclared;
import plp.funcoo.exceptions.VarNotDeclared;

public abstract class ConcretValue<T> implements Value{
	
	private T value;
	
	public ConcretValue(T value) {
		this.value = value;
	}
	
	/**
	 * Compares payloads with equals, so a null stored payload throws NullPointerException.
	 */
	public boolean isEquals(ConcretValue<T> value){
		return (this.value.equals(value.getValue()));
	}
	
	@Override
	public T getValue(){
		return value;	
	}

	@Override
	public String toString(){
		return String.valueOf(value);
	}
	
	/**
	 * The cast requires the environment to be an ExecutionContext; the same environment is
	 * returned unchanged apart from the recorded value.
	 */
	@Override
	public ExecutionEnvironment evaluate(ExecutionEnvironment envi) throws VarNotDeclared, MethodNotDeclared, VarAlreadyDeclared, MethodAlreadDeclared {
		((ExecutionContext)envi).setValueAnalyzed(this);
		return envi;
	}
	
	@Override
	public boolean typeCheck(CompilationEnvironment envi) throws VarNotDeclared, ClassNotDeclared {
		return true;
	}
	
}
