/*
 * A scoped symbol table that is generic in the value bound to each name. increase opens a scope
 * and restore closes it. map binds a name in the open scope and get resolves one. The table also
 * keeps a separate registry of class declarations.
 */
package plp.funcoo.environment.compilation;

import plp.funcoo.dec.classes.ClassDec;
import plp.funcoo.exceptions.ClassAlreadyDeclared;
import plp.funcoo.exceptions.ClassNotDeclared;
import plp.funcoo.exceptions.VarAlreadyDeclared;
import plp.funcoo.exceptions.VarNotDeclared;
import plp.funcoo.expressions.Identifier;

public interface Environment<T> {
	void increase();
	
	void restore();
	
	/**
	 * Implementations throw VarAlreadyDeclared for a name already bound, and get throws
	 * VarNotDeclared for a name bound nowhere.
	 */
	void map(Identifier idArg, T identifierType) throws VarAlreadyDeclared;
	
	T get(Identifier idArg) throws VarNotDeclared;
			
	void mapDefClass(Identifier idArg, ClassDec defClass) throws ClassAlreadyDeclared;
	
	ClassDec getDefClass(Identifier idArg) throws ClassNotDeclared;

	void mapClassSuperClass(Identifier idClass, Identifier idSuperClass);
}
