/*
 * Contract shared by class, constructor and signature declarations. typeCheck checks a declaration
 * against a CompilationEnvironment, returning false or throwing when it fails. evaluate and
 * saveEnvironment each take an ExecutionEnvironment and return one, and makeCopy rebuilds the
 * declaration, as ClassDec does from copies of its parts.
 */
package plp.funcoo.dec.classes;

import plp.funcoo.environment.compilation.CompilationEnvironment;
import plp.funcoo.environment.execution.ExecutionEnvironment;
import plp.funcoo.exceptions.ClassAlreadyDeclared;
import plp.funcoo.exceptions.ClassNotDeclared;
import plp.funcoo.exceptions.MethodAlreadDeclared;
import plp.funcoo.exceptions.MethodNotDeclared;
import plp.funcoo.exceptions.ObjectAlreadyDeclared;
import plp.funcoo.exceptions.ObjectNotDeclared;
import plp.funcoo.exceptions.ParameterNumberIncorrect;
import plp.funcoo.exceptions.ParameterTypeIncorrect;
import plp.funcoo.exceptions.VarAlreadyDeclared;
import plp.funcoo.exceptions.VarNotDeclared;

public interface Declaration {

	ExecutionEnvironment saveEnvironment(ExecutionEnvironment env) throws VarAlreadyDeclared, VarNotDeclared,
			ClassAlreadyDeclared, ClassNotDeclared, ObjectAlreadyDeclared, ObjectNotDeclared;

	/**
	 * Callers carry on with the returned environment, as ClassDec.evaluate does, rather than with
	 * the one they passed in.
	 */
	ExecutionEnvironment evaluate(ExecutionEnvironment env)
			throws VarNotDeclared, MethodNotDeclared, VarAlreadyDeclared, MethodAlreadDeclared;

	boolean typeCheck(CompilationEnvironment env) throws VarAlreadyDeclared, VarNotDeclared, ClassAlreadyDeclared,
			ClassNotDeclared, MethodAlreadDeclared, MethodNotDeclared, ParameterTypeIncorrect, ParameterNumberIncorrect;

	Declaration makeCopy();
}
