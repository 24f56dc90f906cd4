/*
 * Runtime state for an interpreter: variables, objects, class declarations, superclass links,
 * methods and program input and output. Variables live in a stack of scope maps, objects in a
 * stack of maps keyed by RefValue, and methods in a stack of maps keyed by name. Each lookup pops
 * maps onto an auxiliary stack until it finds a match, then pushes them back so the order is as
 * before. Calls to increase and restore must be paired so that scopes nest. A read takes the next
 * item of the input list, or a line of standard input when that list is null.
 */
package plp.funcoo.environment.execution;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import plp.funcoo.dec.classes.ClassDec;
import plp.funcoo.dec.func.FuncDefinition;
import plp.funcoo.dec.parameter.ParameterList;
import plp.funcoo.exceptions.ClassAlreadyDeclared;
import plp.funcoo.exceptions.ClassNotDeclared;
import plp.funcoo.exceptions.InvalidInput;
import plp.funcoo.exceptions.ObjectAlreadyDeclared;
import plp.funcoo.exceptions.ObjectNotDeclared;
import plp.funcoo.exceptions.VarAlreadyDeclared;
import plp.funcoo.exceptions.VarNotDeclared;
import plp.funcoo.expressions.Identifier;
import plp.funcoo.types.PrimitiveType;
import plp.funcoo.util.Type;
import plp.funcoo.value.BooleanValue;
import plp.funcoo.value.IntegerValue;
import plp.funcoo.value.NullValue;
import plp.funcoo.value.RefValue;
import plp.funcoo.value.StringValue;
import plp.funcoo.value.Value;
import plp.funcoo.value.ValueList;
import plp.funcoo.value.VoidValue;

public class ExecutionContext implements ExecutionEnvironment {

	/**
	 * Holds the value last analyzed; cleanExpression resets it to the shared void value.
	 */
	private Value valueAnalyzed;
	private VoidValue valueVoid;
	private Map<Identifier, Identifier> mapSuperClass;
	/**
	 * The top map is the innermost scope: map writes only there, while get and changeValue search
	 * from the top down.
	 */
	private Stack<HashMap<Identifier, Value>> stack;
	private HashMap<Identifier, ClassDec> mapDefClass;
	/**
	 * Two constructors push one empty map here so that mapObject's peek has a target; the copy
	 * constructor shares envi's stack instead.
	 */
	private Stack<HashMap<RefValue, ObjectInstance>> objectStack;
	private Stack<HashMap<Identifier, FuncDefinition>> methodStack;
	private ValueList valueInput, valueOutput;
	/**
	 * The number getNextRef hands out next; it stays null until getRef, setProxRef or the copy
	 * constructor sets it.
	 */
	private RefValue proxRef;
	/**
	 * Static, so every context shares one reader; it is used only while valueInput is null.
	 */
	private static final BufferedReader standardInput = new BufferedReader(new InputStreamReader(System.in));

	public VoidValue getValueVoid() {
		return valueVoid;
	}

	public void setValueVoid(VoidValue valueVoid) {
		this.valueVoid = valueVoid;
	}

	public Value getValueAnalyzed() {
		return valueAnalyzed;
	}

	public void setValueAnalyzed(Value valueAnalyzed) {
		this.valueAnalyzed = valueAnalyzed;
	}

	public RefValue getProxRef() {
		return proxRef;
	}

	public void setStack(Stack<HashMap<Identifier, Value>> stack) {
		this.stack = stack;
	}

	public void setMapDefClass(HashMap<Identifier, ClassDec> mapDefClass) {
		this.mapDefClass = mapDefClass;
	}

	public void setObjectStack(Stack<HashMap<RefValue, ObjectInstance>> objectStack) {
		this.objectStack = objectStack;
	}

	public void setValueInput(ValueList valueInput) {
		this.valueInput = valueInput;
	}

	public void setValueOutput(ValueList valueOutput) {
		this.valueOutput = valueOutput;
	}

	public void setProxRef(RefValue proxRef) {
		this.proxRef = proxRef;
	}

	public Stack<HashMap<Identifier, FuncDefinition>> getMethodStack() {
		return methodStack;
	}

	public void setMethodStack(Stack<HashMap<Identifier, FuncDefinition>> methodStack) {
		this.methodStack = methodStack;
	}

	/**
	 * The variable stack starts empty, so call increase before map, and call getRef or setProxRef
	 * before getNextRef, which reads proxRef directly.
	 */
	public ExecutionContext() {
		stack = new Stack<>();
		objectStack = new Stack<>();
		objectStack.push(new HashMap<>());
		mapDefClass = new HashMap<>();
		valueInput = new ValueList();
		valueOutput = new ValueList();
		mapSuperClass = new HashMap<>();
		valueVoid = new VoidValue("");
		methodStack = new Stack<HashMap<Identifier, FuncDefinition>>();
	}

	/**
	 * Takes the next reference, class map, object heap and input/output lists from envi, and starts
	 * with one scope binding "this" to NullValue.
	 */
	public ExecutionContext(ExecutionEnvironment envi) throws VarAlreadyDeclared {
		// When envi is an ExecutionContext, its getRef gives a counter starting at 0 if none was
		// set, and these getters return its own fields, so objects, classes and the output list
		// are shared with envi.
		this.proxRef = envi.getRef();
		this.objectStack = envi.getObjectStack();
		this.mapDefClass = envi.getMapDefClass();
		valueInput = envi.getValueInput();
		valueOutput = envi.getValueOutput();
		stack = new Stack<>();
		HashMap<Identifier, Value> aux = new HashMap<>();
		// The base scope already binds "this", so a later map of "this" in this same scope throws
		// VarAlreadyDeclared; changeValue or a new scope is needed to rebind it.
		aux.put(new Identifier("this"), new NullValue());
		this.stack.push(aux);
		mapSuperClass = new HashMap<>();
		valueVoid = new VoidValue("");
		methodStack = new Stack<HashMap<Identifier, FuncDefinition>>();
	}

	/**
	 * The given list replaces standard input; passing null makes readInput fall back to standard
	 * input.
	 */
	public ExecutionContext(ValueList input) {
		stack = new Stack<>();
		objectStack = new Stack<>();
		objectStack.push(new HashMap<>());
		mapDefClass = new HashMap<>();
		valueInput = input;
		valueOutput = new ValueList();
		mapSuperClass = new HashMap<>();
		valueVoid = new VoidValue("");
		methodStack = new Stack<HashMap<Identifier, FuncDefinition>>();
	}

	/**
	 * Drops the innermost scope pushed by increase, along with its bindings.
	 */
	public void restore() {
		stack.pop();
	}

	public void mapDefClass(Identifier idArg, ClassDec defClass) throws ClassAlreadyDeclared {
		// HashMap.put returns the previous mapping, so a non-null result means the name already
		// had a class.
		if (mapDefClass.put(idArg, defClass) != null)
			throw new ClassAlreadyDeclared(idArg);
	}

	/**
	 * An unknown id gives null rather than an exception; mapSuperClass depends on that null.
	 */
	public ClassDec getDefClass(Identifier idArg) throws ClassNotDeclared {
		return mapDefClass.get(idArg);
	}

	public Stack<HashMap<Identifier, Value>> getStack() {
		return stack;
	}

	public HashMap<Identifier, ClassDec> getMapDefClass() {
		return mapDefClass;
	}

	public Stack<HashMap<RefValue, ObjectInstance>> getObjectStack() {
		return this.objectStack;
	}

	public void mapObject(RefValue ValueRef, ObjectInstance obj) throws ObjectAlreadyDeclared {
		// Stores only in the top object map, and a ref already present in that map throws with the
		// new object's class.
		HashMap<RefValue, ObjectInstance> aux = objectStack.peek();
		if (aux.put(ValueRef, obj) != null)
			throw new ObjectAlreadyDeclared(obj.getClasse());
	}

	/**
	 * Updates the innermost binding only, so a shadowed outer one is kept: with [x=1] under [x=2],
	 * changeValue(x,5) gives [x=1] under [x=5]. A binding whose value is null counts as absent.
	 */
	public void changeValue(Identifier idArg, Value ValueId) throws VarNotDeclared {
		Value result = null;
		Stack<HashMap<Identifier, Value>> auxStack = new Stack<>();
		while (result == null && !stack.empty()) {
			HashMap<Identifier, Value> aux = stack.pop();
			auxStack.push(aux);
			result = aux.get(idArg);
			if (result != null) {
				aux.put(idArg, ValueId);
				break;
			}
		}
		// Popping auxStack reverses the order twice, which puts the scopes back in their first
		// order.
		while (!auxStack.empty()) {
			this.stack.push(auxStack.pop());
		}
		if (result == null)
			throw new VarNotDeclared(idArg);
	}

	/**
	 * Searches the object maps from the top down in the same way as get, and reports a miss using
	 * the ref's text as the identifier.
	 */
	public ObjectInstance getObject(RefValue ValueRef) throws ObjectNotDeclared {
		ObjectInstance result = null;
		Stack<HashMap<RefValue, ObjectInstance>> auxStack = new Stack<>();
		while (result == null && !objectStack.empty()) {
			HashMap<RefValue, ObjectInstance> aux = objectStack.pop();
			auxStack.push(aux);
			result = aux.get(ValueRef);
		}
		while (!auxStack.empty()) {
			this.objectStack.push(auxStack.pop());
		}
		if (result == null)
			throw new ObjectNotDeclared(new Identifier(ValueRef.toString()));
		return result;
	}

	/**
	 * Returns a fresh RefValue with the current number, then moves proxRef on through increase, so
	 * consecutive calls give distinct numbers.
	 */
	public RefValue getNextRef() {
		RefValue aux = new RefValue(this.proxRef.getValue());
		this.proxRef = this.proxRef.increase();
		return aux;
	}

	public RefValue getRef() {
		// Starts the counter at 0 on first use and returns the counter object itself, not a fresh
		// one.
		if (proxRef == null)
			proxRef = new RefValue(0);
		return proxRef;
	}

	/**
	 * Input is trimmed first, so "  42 " read as an integer gives 42. parseBoolean never fails:
	 * any text other than "true" in any case gives false. A bad integer gives the type-mismatch
	 * error, while a null line or a type that is not primitive falls through to the last throw.
	 */
	public Value read(Type idType) throws InvalidInput {
		String valueReaded = readInput();

		if (valueReaded != null) {

			valueReaded = valueReaded.trim();

			if (idType instanceof PrimitiveType) {
				PrimitiveType type = (PrimitiveType) idType;

				try {
					if (type.isBoolean())
						return new BooleanValue(Boolean.parseBoolean(valueReaded));

					if (type.isInteger())
						return new IntegerValue(Integer.parseInt(valueReaded));

					if (type.isString())
						return new StringValue(valueReaded);
				} catch (NumberFormatException e) {
					throw new InvalidInput("O tipo da entrada e o da vari\u00E1vel a ser lida s\u00E3o diferentes!");
				}
			}
		}
		throw new InvalidInput("O tipo da vari\u00E1vel a ser lida n\u00E3o \u00E9 um tipo Primitivo!");
	}

	private String readInput() throws InvalidInput {
		// A null list means standard input; an empty list means there were more reads than
		// supplied inputs.
		if (valueInput == null)
			return readDefaultInput();
		if (valueInput.length() == 0)
			throw new InvalidInput("N\u00FAmero de argumentos menor do que o n\u00FAmero de reads!");
		return readListValue();
	}

	private String readDefaultInput() {
		try {
			// readLine returns null at the end of the stream, which read then rejects; on an
			// IOException a message is printed and empty text is returned for read to parse.
			return standardInput.readLine();
		} catch (IOException e) {
			System.out.println("Erro no valor lido da entrada padr\u00E3o");
			return "";
		}
	}

	private String readListValue() {
		// Takes the head and replaces valueInput with its tail, so every read takes one item; the
		// cast expects the tail to be a ValueList.
		String result = valueInput.getHead().toString();
		valueInput = (ValueList) valueInput.getTail();
		return result;
	}

	/**
	 * Returns this so that writes can be chained.
	 */
	public ExecutionEnvironment write(Value v) {
		valueOutput.write(v);
		return this;
	}

	public ValueList getValueInput() {
		return valueInput;
	}

	public ValueList getValueOutput() {
		return valueOutput;
	}

	/**
	 * The new context is given this context's output list as its input, then shares the variable
	 * stack and output list, so its input and output are the same list while its object and class
	 * maps are new.
	 */
	public ExecutionContext getValueContext() {
		ExecutionContext envi = new ExecutionContext(getValueOutput());
		envi.setStack(stack);
		envi.setValueOutput(valueOutput);
		return envi;
	}

	public void mapSuperClass(Identifier classe, Identifier superClasse) throws ClassNotDeclared {
		// The link is recorded only when the superclass is declared; otherwise the call does
		// nothing.
		ClassDec defClasse = getDefClass(superClasse);
		if (defClasse != null)
			this.mapSuperClass.put(classe, superClasse);
	}

	/**
	 * A class with no recorded superclass throws ClassNotDeclared even when the class itself is
	 * declared.
	 */
	public Identifier getSuperClass(Identifier classe) throws ClassNotDeclared {
		if (mapSuperClass.containsKey(classe))
			return mapSuperClass.get(classe);
		throw new ClassNotDeclared(classe);
	}

	public Map<Identifier, Identifier> getMapSuperClass() {
		return mapSuperClass;
	}

	/**
	 * Prints one "name value" line per variable from the innermost scope outward, then one "ref
	 * object" line per object from the top map down. It returns null when both stacks hold no
	 * entries, and it restores both stacks afterwards.
	 */
	public String toString() {
		String response = null;
		Value value = null;
		ObjectInstance object = null;
		Stack<HashMap<Identifier, Value>> auxStack = new Stack<>();
		Stack<HashMap<RefValue, ObjectInstance>> auxStackObjeto = new Stack<>();
		while (!stack.empty()) {
			HashMap<Identifier, Value> aux = stack.pop();
			auxStack.push(aux);
			for (Identifier id : aux.keySet()) {
				value = aux.get(id);
				response = (response == null ? "" : response) + id + " " + value + "\n";
			}
		}
		while (!auxStack.empty()) {
			this.stack.push(auxStack.pop());
		}

		while (!objectStack.empty()) {
			HashMap<RefValue, ObjectInstance> aux = objectStack.pop();
			auxStackObjeto.push(aux);
			for (RefValue valorRef : aux.keySet()) {
				object = aux.get(valorRef);
				response = (response == null ? "" : response) + valorRef + " " + object + "\n";
			}
		}
		while (!auxStackObjeto.empty()) {
			this.objectStack.push(auxStackObjeto.pop());
		}

		return response;
	}

	@Override
	public void increase() {
		// Opens a new innermost scope; pair each call with restore.
		stack.push(new HashMap<Identifier, Value>());
	}

	@Override
	public void map(Identifier idArg, Value identifierType) throws VarAlreadyDeclared {
		HashMap<Identifier, Value> aux = stack.peek();
		if (aux.put(idArg, identifierType) != null)
			throw new VarAlreadyDeclared(idArg);
	}

	@Override
	public Value get(Identifier idArg) throws VarNotDeclared {
		Value result = null;
		Stack<HashMap<Identifier, Value>> auxStack = new Stack<>();
		while (result == null && !stack.empty()) {
			HashMap<Identifier, Value> aux = stack.pop();
			auxStack.push(aux);
			result = aux.get(idArg);
		}
		while (!auxStack.empty()) {
			this.stack.push(auxStack.pop());
		}
		if (result == null)
			throw new VarNotDeclared(idArg);
		return result;
	}

	@Override
	public void mapClassSuperClass(Identifier idClass, Identifier idSuperClass) {

	}

	/**
	 * Uses the innermost method map holding idFunc and builds a new ParameterList from that
	 * definition's parameters; it gives null when no map has the name.
	 */
	public ParameterList getParameterListFunc(Identifier idFunc){
		ParameterList result = null;
		Stack<HashMap<Identifier, FuncDefinition>> auxStack = new Stack<>();
		while (result == null && !methodStack.empty()) {
			HashMap<Identifier, FuncDefinition> aux = methodStack.pop();
			auxStack.push(aux);
			FuncDefinition funcDef = aux.get(idFunc);
			if (funcDef != null)
				result = new ParameterList(funcDef.getParameters());
		}
		while (!auxStack.empty()) {
			this.methodStack.push(auxStack.pop());
		}
		return result;
	}
	
	/**
	 * Same search as getParameterListFunc, but returns a new FuncDefinition built from the match,
	 * or null when none is found.
	 */
	public FuncDefinition getFuncDefinition(Identifier idFunc){
		FuncDefinition result = null;
		Stack<HashMap<Identifier, FuncDefinition>> auxStack = new Stack<>();
		while (result == null && !methodStack.empty()) {
			HashMap<Identifier, FuncDefinition> aux = methodStack.pop();
			auxStack.push(aux);
			FuncDefinition funcDef = aux.get(idFunc);
			if (funcDef != null)
				result = new FuncDefinition(funcDef);
		}
		while (!auxStack.empty()) {
			this.methodStack.push(auxStack.pop());
		}
		return result;
	}
	
	public void cleanExpression() {
		// Sets the analyzed value to the shared void instance rather than null.
		valueAnalyzed = valueVoid;
	}

}
