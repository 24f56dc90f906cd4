/*
 * Defines the queries a language type answers: which primitive kind it is, its intersection with
 * another type, its identifier, equality, and whether it is valid in a compilation environment.
 */
package plp.funcoo.util;

import plp.funcoo.environment.compilation.CompilationEnvironment;
import plp.funcoo.exceptions.ClassNotDeclared;
import plp.funcoo.expressions.Identifier;

public interface Type{
	
	public boolean isInteger();
	public boolean isBoolean();
	public boolean isString();
	public boolean isFloat();
	public boolean isChar();
	public boolean isVoid();
	public boolean isFunc();
	public Type intersection(Type type);
	public Identifier getType();
	public boolean equals(Object objectType);
	public boolean isValid(CompilationEnvironment envi) throws ClassNotDeclared;
}
