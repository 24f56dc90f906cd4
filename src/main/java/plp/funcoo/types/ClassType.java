package plp.funcoo.types;

import plp.funcoo.environment.compilation.CompilationEnvironment;
import plp.funcoo.exceptions.ClassNotDeclared;
import plp.funcoo.expressions.Identifier;
import plp.funcoo.util.Type;

/**
 * The type of a class, named by its identifier. TIPO_NULL is the type of null.
 */
public class ClassType implements Type {

	public static final Type TIPO_NULL = new ClassType(new Identifier("null"));

	private Identifier className;

	public ClassType(Identifier className) {
		this.className = className;
	}

	@Override
	public boolean isInteger() {
		return false;
	}

	@Override
	public boolean isBoolean() {
		return false;
	}

	@Override
	public boolean isString() {
		return false;
	}

	@Override
	public boolean isFloat() {
		return false;
	}

	@Override
	public boolean isChar() {
		return false;
	}

	@Override
	public boolean isVoid() {
		return false;
	}

	@Override
	public boolean isFunc() {
		return false;
	}

	@Override
	public Type intersection(Type otherType) {
		if (otherType.equals(this)) {
			return this;
		}
		return null;
	}

	@Override
	public Identifier getType() {
		return className;
	}

	@Override
	public boolean equals(Object obj) {
		// Two class types are equal when they name the same class.
		return obj instanceof ClassType && ((ClassType) obj).className.equals(className);
	}

	@Override
	public int hashCode() {
		return className.hashCode();
	}

	/**
	 * getDefClass throws ClassNotDeclared for a class that was not declared.
	 */
	@Override
	public boolean isValid(CompilationEnvironment envi) throws ClassNotDeclared {
		return envi.getDefClass(className) != null;
	}
}
