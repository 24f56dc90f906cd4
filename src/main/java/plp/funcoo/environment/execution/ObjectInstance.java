/*
 * Pairs an object's class identifier with the environment holding its state; setEstado replaces
 * that environment, while the class stays fixed once constructed.
 */
package plp.funcoo.environment.execution;

import plp.funcoo.expressions.Identifier;

public class ObjectInstance {
	private Identifier objectClass;
	private ExecutionEnvironment envi;
	
	public ObjectInstance(Identifier objectClass, ExecutionEnvironment envi){
		this.objectClass = objectClass;
		this.envi = envi;
	}
	
	public Identifier getClasse(){
		return this.objectClass;
	}
	
	public ExecutionEnvironment getEstado(){
		return this.envi;
	}
	
	public void setEstado(ExecutionEnvironment novoEstado){
		this.envi = novoEstado;
	}
}
