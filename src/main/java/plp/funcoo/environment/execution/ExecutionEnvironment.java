/*
 * Runtime environment contract built on Environment<Value>: to scoped variables it adds an object
 * heap keyed by RefValue, a table of class declarations, superclass links, a reference counter,
 * and reading and writing of values. Its stacks are exposed directly, so callers can read and
 * change scopes and objects in place.
 */
package plp.funcoo.environment.execution;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import plp.funcoo.dec.classes.ClassDec;
import plp.funcoo.environment.compilation.Environment;
import plp.funcoo.exceptions.ClassNotDeclared;
import plp.funcoo.exceptions.InvalidInput;
import plp.funcoo.exceptions.ObjectAlreadyDeclared;
import plp.funcoo.exceptions.ObjectNotDeclared;
import plp.funcoo.exceptions.VarNotDeclared;
import plp.funcoo.expressions.Identifier;
import plp.funcoo.util.Type;
import plp.funcoo.value.RefValue;
import plp.funcoo.value.Value;
import plp.funcoo.value.ValueList;

public interface ExecutionEnvironment extends Environment<Value> {

	public Stack<HashMap<Identifier, Value>> getStack();

	public HashMap<Identifier, ClassDec> getMapDefClass();

	public Stack<HashMap<RefValue, ObjectInstance>> getObjectStack();

	public void mapObject(RefValue ref, ObjectInstance obj) throws ObjectAlreadyDeclared;

	public void changeValue(Identifier id, Value value) throws VarNotDeclared;

	public ObjectInstance getObject(RefValue ref) throws ObjectNotDeclared;

	/**
	 * Hands out the current reference and moves the counter on, so each new object gets its own
	 * key.
	 */
	public RefValue getNextRef();

	public RefValue getRef();

	public Value read(Type type) throws InvalidInput;

	public ExecutionEnvironment write(Value value);

	public ValueList getValueInput();

	public ValueList getValueOutput();

	/**
	 * Gives a separate context built from this one's state.
	 */
	public ExecutionContext getValueContext();

	public void mapSuperClass(Identifier classe, Identifier superClasse) throws ClassNotDeclared;

	public Identifier getSuperClass(Identifier classe) throws ClassNotDeclared;
	
	public Map<Identifier, Identifier> getMapSuperClass();
}
