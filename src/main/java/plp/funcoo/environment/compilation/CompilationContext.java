/*
 * Type-checking environment that tracks scopes through two parallel stacks, one mapping names to
 * types and one mapping names to expressions, which increase and restore always push and pop
 * together. A third stack holds function definitions and is seeded with one map by each
 * constructor. Class declarations live in a flat map. Every stack lookup pops maps from the top
 * into an auxiliary stack until it finds the name, then pushes them back, so the lookup leaves the
 * original order intact and the innermost binding wins. The input list is consumed one expression
 * at a time by getTypeIn.
 */
package plp.funcoo.environment.compilation;

import java.util.HashMap;
import java.util.Stack;

import plp.funcoo.dec.classes.ClassDec;
import plp.funcoo.dec.func.FuncDefinition;
import plp.funcoo.dec.parameter.ParameterList;
import plp.funcoo.exceptions.ClassAlreadyDeclared;
import plp.funcoo.exceptions.ClassNotDeclared;
import plp.funcoo.exceptions.MethodAlreadDeclared;
import plp.funcoo.exceptions.VarAlreadyDeclared;
import plp.funcoo.exceptions.VarNotDeclared;
import plp.funcoo.expressions.Expression;
import plp.funcoo.expressions.ExpressionList;
import plp.funcoo.expressions.Identifier;
import plp.funcoo.util.Type;

public class CompilationContext implements CompilationEnvironment {

	private Stack<HashMap<Identifier, Type>> stack;
	private Stack<HashMap<Identifier, FuncDefinition>> methodStack;
	private Stack<HashMap<Identifier, Expression>> funcValueStack;
	private HashMap<Identifier, ClassDec> mapDefClass;
	private ExpressionList input;
	/**
	 * When non-null, get falls back to this method's parameter types for names not bound in any
	 * scope.
	 */
	private Identifier analysingMethod;

	public ExpressionList getInput() {
		return this.input;
	}

	public void setInput(ExpressionList input) {
		this.input = input;
	}

	public Stack<HashMap<Identifier, FuncDefinition>> getMethodStack() {
		return this.methodStack;
	}

	public void setMethodStack(Stack<HashMap<Identifier, FuncDefinition>> methodStack) {
		this.methodStack = methodStack;
	}

	public Identifier getAnalysingMethod() {
		return this.analysingMethod;
	}

	public void setAnalysingMethod(Identifier analysingMethod) {
		this.analysingMethod = analysingMethod;
	}

	public CompilationContext(ExpressionList valueList) {
		this.input = valueList;
		this.stack = new Stack<>();
		this.methodStack = new Stack<>();
		this.mapDefClass = new HashMap<>();
		this.analysingMethod = null;
		this.funcValueStack = new Stack<>();
		// The single base map lets mapParametersMethod peek before any increase; increase and
		// restore never touch methodStack, so this map lasts for the whole context.
		methodStack.push(new HashMap<>());
	}

	public CompilationContext() {
		this.input = new ExpressionList();
		this.stack = new Stack<>();
		this.methodStack = new Stack<>();
		this.mapDefClass = new HashMap<>();
		this.analysingMethod = null;
		this.funcValueStack = new Stack<>();
		methodStack.push(new HashMap<>());
	}

	/**
	 * Replaces the value only in the innermost scope that binds idArg, leaving outer bindings of
	 * the same name untouched; a name bound nowhere, or bound only to null, throws VarNotDeclared
	 * after the stack is restored.
	 */
	public void changeValueFunc(Identifier idArg, Expression ValueId) throws VarNotDeclared{
		Expression result = null;
		Stack<HashMap<Identifier, Expression>> auxStack = new Stack<HashMap<Identifier, Expression>>();
		while (result == null && !this.funcValueStack.empty()) {
			HashMap<Identifier, Expression> aux = this.funcValueStack.pop();
			auxStack.push(aux);
			result = aux.get(idArg);
			if (result != null) {
				aux.put(idArg, ValueId);
				break;
			}
		}
		// Pushing back from the auxiliary stack reverses the pops, so the scopes end up in their
		// original order.
		while (!auxStack.empty()) {
			this.funcValueStack.push(auxStack.pop());
		}
		if (result == null) {
			throw new VarNotDeclared(idArg);
		}
	}

	/**
	 * Opens a scope in both the type stack and the expression stack, so each increase must be
	 * matched by exactly one restore.
	 */
	@Override
	public void increase() {
		this.stack.push(new HashMap<Identifier, Type>());
		this.funcValueStack.push(new HashMap<Identifier, Expression>());
	}

	@Override
	public void restore() {
		// Calling this with no open scope makes pop throw EmptyStackException.
		this.stack.pop();
		this.funcValueStack.pop();
	}

	@Override
	public void map(Identifier idArg, Type identifierType) throws VarAlreadyDeclared {
		HashMap<Identifier, Type> aux = this.stack.peek();
		// Only the innermost scope is checked, so shadowing a name from an outer scope is allowed,
		// while a second binding in the same scope throws; put has already stored the new type by
		// the time the exception is raised.
		if (aux.put(idArg, identifierType) != null) {
			throw new VarAlreadyDeclared(idArg);
		}
	}

	@Override
	public void mapFuncType(Identifier idArg, Expression expression) throws VarAlreadyDeclared {
		HashMap<Identifier, Expression> aux = this.funcValueStack.peek();
		if (aux.put(idArg, expression) != null) {
			throw new VarAlreadyDeclared(idArg);
		}
	}

	/**
	 * Searches from the innermost scope outward, so with x bound to int outside and to bool
	 * inside, the result is bool.
	 */
	@Override
	public Type get(Identifier idArg) throws VarNotDeclared {
		Type result = null;
		HashMap<Identifier, Type> aux;
		Stack<HashMap<Identifier, Type>> auxStack = new Stack<HashMap<Identifier, Type>>();
		while (result == null && !this.stack.empty()) {
			aux = this.stack.pop();
			auxStack.push(aux);
			result = aux.get(idArg);
		}
		while (!auxStack.empty()) {
			this.stack.push(auxStack.pop());
		}
		if (result == null && analysingMethod!=null) {
			// Only the top map of methodStack is consulted for the parameter fallback, not the
			// maps below it.
			HashMap<Identifier, FuncDefinition> aux1 = this.methodStack.pop();
			FuncDefinition funcDefinition =  aux1.get(analysingMethod);
			if(funcDefinition!=null) {
				result = funcDefinition.getParameters().searchParameter(idArg);
			}
			this.methodStack.push(aux1);
		}
		if (result == null) {
			throw new VarNotDeclared(idArg);
		} else {
			return result;}
	}

	/**
	 * Returns a new ParameterList built from the innermost matching definition's parameters, or
	 * null rather than an exception when no definition is found.
	 */
	public ParameterList getParameterListFunc(Identifier idFunc) {
		ParameterList result = null;
		Stack<HashMap<Identifier, FuncDefinition>> auxStack = new Stack<HashMap<Identifier, FuncDefinition>>();
		while (result == null && !this.methodStack.empty()) {
			HashMap<Identifier, FuncDefinition> aux = this.methodStack.pop();
			auxStack.push(aux);

			FuncDefinition funcDef = aux.get(idFunc);
			if (funcDef != null) {
				result = new ParameterList(funcDef.getParameters());
			}
		}
		while (!auxStack.empty()) {
			this.methodStack.push(auxStack.pop());
		}
		return result;
	}

	/**
	 * Returns null when no scope binds the name.
	 */
	public Expression getExpressionFuncValue(Identifier idFuncValue) {
		Expression result = null;
		HashMap<Identifier, Expression> aux;
		Stack<HashMap<Identifier, Expression>> auxStack = new Stack<HashMap<Identifier, Expression>>();
		while (result == null && !this.funcValueStack.empty()) {
			aux = this.funcValueStack.pop();
			auxStack.push(aux);
			result = aux.get(idFuncValue);
		}
		while (!auxStack.empty()) {
			this.funcValueStack.push(auxStack.pop());
		}
		return result;
	}

	/**
	 * Gives the body expression of the innermost definition named idFunc, or null when there is
	 * none.
	 */
	public Expression getExpressionfunc(Identifier idFunc) {
		Expression result = null;
		Stack<HashMap<Identifier, FuncDefinition>> auxStack = new Stack<HashMap<Identifier, FuncDefinition>>();
		while (result == null && !this.methodStack.empty()) {
			HashMap<Identifier, FuncDefinition> aux = this.methodStack.pop();
			auxStack.push(aux);
			FuncDefinition funcDef = aux.get(idFunc);
			if (funcDef != null) {
				result = funcDef.getExpression();
			}
		}
		while (!auxStack.empty()) {
			this.methodStack.push(auxStack.pop());
		}
		return result;
	}

	@Override
	public void mapDefClass(Identifier idArg, ClassDec defClass) throws ClassAlreadyDeclared {
		// Class names share one global map with no scoping; a repeated name throws after put has
		// replaced the earlier entry.
		if (this.mapDefClass.put(idArg, defClass) != null) {
			throw new ClassAlreadyDeclared(idArg);
		}
	}

	@Override
	public ClassDec getDefClass(Identifier idArg) throws ClassNotDeclared {
		ClassDec result = this.mapDefClass.get(idArg);
		if(result==null) {throw new ClassNotDeclared(idArg);}
		return result;
	}
	
	/**
	 * Types the current head of input in this context, then advances input to the tail, so each
	 * call consumes exactly one input expression.
	 */
	public Type getTypeIn() throws VarNotDeclared, ClassNotDeclared {
		Type aux = input.getHead().getType(this);
		input = (ExpressionList) input.getTail();
		return aux;
	}

	@Override
	public void mapClassSuperClass(Identifier idClass, Identifier idSuperClass) {
	}

	
	@Override
	public void mapParametersMethod(Identifier idFunc, FuncDefinition parameterListAndExpression)
			throws MethodAlreadDeclared {
		// containsKey is checked before put, so a duplicate name throws while keeping the existing
		// definition.
		HashMap<Identifier, FuncDefinition> aux = this.methodStack.peek();
		if (aux.containsKey(idFunc))
			throw new MethodAlreadDeclared(idFunc);
		aux.put(idFunc, parameterListAndExpression);
		
	}
}
