/*
 * Holds one class's name, superclass name, attribute declarations, constructor and methods, all
 * stored in fields inherited from ClassDec, and exposes them through getters and setters. It also
 * resolves members by name. getVarType walks the attribute list recursively and asks each
 * declaration for the variable's type. getFunc walks the method list and compares names. Both
 * lookups throw once the list runs out without a match.
 */
package plp.funcoo.def.classes;

import plp.funcoo.dec.classes.ClassDec;
import plp.funcoo.dec.classes.ConstructorDec;
import plp.funcoo.dec.func.FuncDeclaration;
import plp.funcoo.dec.func.FuncDeclarationList;
import plp.funcoo.dec.var.VarDeclaration;
import plp.funcoo.dec.var.VarDeclarationList;
import plp.funcoo.exceptions.MethodNotDeclared;
import plp.funcoo.exceptions.VarNotDeclared;
import plp.funcoo.expressions.Identifier;
import plp.funcoo.util.List;
import plp.funcoo.util.Type;

public class ClassDefinition extends ClassDec {

	public ClassDefinition(Identifier idClass, Identifier idSuperClass, VarDeclarationList varDecList,
			ConstructorDec contructorDec, FuncDeclarationList funcDecList) {
		super(idClass, idSuperClass, varDecList, contructorDec, funcDecList);
	}

	public ClassDefinition(ClassDec classDec) {
		super(classDec);
	}

	public VarDeclarationList getAtributes() {
		return this.atributes;
	}

	public void setAtributes(VarDeclarationList varDecList) {
		this.atributes = varDecList;
	}

	public FuncDeclarationList getMethods() {
		return this.methods;
	}

	public void setMethods(FuncDeclarationList funcDecList) {
		this.methods = funcDecList;
	}

	public Identifier getClassName() {
		return this.className;
	}

	public void setClassName(Identifier idClass) {
		this.className = idClass;
	}

	@Override
	public Identifier getSuperClassName() {
		return this.superClassName;
	}

	public void setSuperClassName(Identifier idSuperClass) {
		this.superClassName = idSuperClass;
	}

	public ConstructorDec getContructorDec() {
		return this.constructor;
	}

	public void setContructorDec(ConstructorDec contructorDec) {
		this.constructor = contructorDec;
	} 

	/**
	 * Starts the search at the first attribute declaration, so the earliest declaration that knows
	 * idVar supplies the type.
	 */
	public Type getVarType(Identifier idVar) throws VarNotDeclared{
		return getVarType(idVar, this.atributes);
	}

	/**
	 * An empty list throws VarNotDeclared naming idVar; each other call either answers from the
	 * head declaration, when it declares idVar, or recurses on the tail.
	 */
	private Type getVarType(Identifier idVar, List<VarDeclaration> varDeclarationList) throws VarNotDeclared{
		if (varDeclarationList.length() == 0) {
			throw new VarNotDeclared(idVar);
		} else {
			// A head declaration that lacks idVar signals this by throwing VarNotDeclared, which
			// is caught here and turned into a search of the tail; the exception thrown from the
			// empty-list case inside the catch block propagates out unchanged.
			try {
				return varDeclarationList.getHead().getType(idVar);
			} catch (VarNotDeclared e) {
				return getVarType(idVar, varDeclarationList.getTail());
			}
		}
	}

	public FuncDeclaration getFunc(Identifier idFunc) throws MethodNotDeclared{
		return getFunc(idFunc, this.methods);
	}

	/**
	 * Returns the first method whose name equals idFunc, so a later method with the same name is
	 * never reached; for methods [a, b] and idFunc b, a fails the test, the call recurses on [b],
	 * and b is returned.
	 */
	private FuncDeclaration getFunc(Identifier idFunc, List<FuncDeclaration> funcDeclarationList) throws MethodNotDeclared{
		if (funcDeclarationList.length() == 0) {
			throw new MethodNotDeclared(idFunc);
		} else if (funcDeclarationList.getHead().getName().equals(idFunc)) {
			return funcDeclarationList.getHead();
		} else {
			return getFunc(idFunc, funcDeclarationList.getTail());
		}
	}
}
