/*
 * Represents primitive types as integer codes, with shared constant instances and name identifiers
 * for each code. getType and toString map a code to its name, and each is-predicate compares the
 * code. equals compares codes alone, so new PrimitiveType(INT) equals Type_INT. intersection
 * returns this when the two types are equal and null otherwise. Any int is accepted as a code, and
 * isValid separates the seven known codes from the rest.
 */
package plp.funcoo.types;

import plp.funcoo.environment.compilation.CompilationEnvironment;
import plp.funcoo.expressions.Identifier;
import plp.funcoo.util.Type;

/**
 * Codes are 1, 2 and 4 to 8.
 */
public class PrimitiveType implements Type {
	public static final int INT = 1;
	public static final int BOOLEAN = 2;
	public static final int STRING = 4;
	public static final int FLOAT = 5;
	public static final int CHAR = 6;
	public static final int VOID = 7;
	public static final int FUNC = 8;
	
	public static final Type Type_INT = new PrimitiveType(INT);
	public static final Type Type_BOOLEAN = new PrimitiveType(BOOLEAN);
	public static final Type Type_STRING = new PrimitiveType(STRING);
	public static final Type Type_FLOAT = new PrimitiveType(FLOAT);
	public static final Type Type_CHAR = new PrimitiveType(CHAR);
	public static final Type Type_VOID = new PrimitiveType(VOID);
	public static final Type Type_FUNC = new PrimitiveType(FUNC);
	
	/**
	 * getType returns these shared Identifier instances for the known codes instead of creating
	 * new ones.
	 */
	public static final Identifier Type_Identifier_int = new Identifier("int");
	public static final Identifier Type_Identifier_string = new Identifier("string");
	public static final Identifier Type_Identifier_boolean = new Identifier("boolean");
	public static final Identifier Type_Identifier_float = new Identifier("float");
	public static final Identifier Type_Identifier_char = new Identifier("char");
	public static final Identifier Type_Identifier_void = new Identifier("void");
	public static final Identifier Type_Identifier_func = new Identifier("func");
	
	
	/**
	 * Not range-checked; a code such as 3 can be stored and is reported as invalid only through
	 * isValid.
	 */
	private int type;

	public PrimitiveType(int type) {
		this.type = type;
	}
    
	@Override
	public Identifier getType() {
		// Codes outside the switch return a new Identifier "undefined"; for example, new
		// PrimitiveType(3).getType() gives "undefined".
		Identifier resposta = new Identifier("undefined");
		switch (type) {
		case INT: resposta = Type_Identifier_int;
				break;
		case BOOLEAN: resposta = Type_Identifier_boolean;
				break;
		case STRING: resposta = Type_Identifier_string;
				break;
		case FLOAT: resposta = Type_Identifier_float;
				break;
		case CHAR: resposta = Type_Identifier_char;
				break;
		case VOID: resposta = Type_Identifier_void;
				break;
		case FUNC: resposta = Type_Identifier_func;
				break;
		}
		return resposta;
	}
	
	@Override
	public boolean isInteger() {
		if (type == INT) {
			return true;
		} else {
			return false;
		}
	}
	
    @Override
	public boolean isBoolean() {
		if (type == BOOLEAN) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean isString() {
		if (type == STRING) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean isFloat() {
		if (type == FLOAT) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean isChar() {
		if (type == CHAR) {
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	public boolean isVoid() {
		if (type == VOID) {
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	public boolean isFunc() {
		if (type == FUNC) {
			return true;
		} else {
			return false;
		}
	}
	

	private boolean validation() {
		// Only the seven declared codes pass; for example, 0 or 3 yields false.
		if ((type == STRING)||(type == BOOLEAN)||(type == INT)||(type == FLOAT)||(type == CHAR)||(type == VOID)||(type == FUNC)) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean isValid(CompilationEnvironment envi) {

		// The environment is ignored, since validity depends only on the code.
		return this.validation();
	}
	
	public boolean isValid() {

		return this.validation();
	}


	@Override
	public boolean equals(Object obj) {
		// A non-PrimitiveType argument, including null, gives false because instanceof fails.
		if (obj instanceof PrimitiveType) {
			if (((PrimitiveType) obj).type == this.type) {
				return true;
			}
			return false;
		}else {		
			return false;
		}
	}

	@Override
	public Type intersection(Type otherType) {
		// Two equal types intersect to this; for example, int with float gives null.
		if (otherType.equals(this)) {
			return this;
		}
		return null;
	}

	@Override
	public String toString()
	{
		String resposta = "undefined";
		switch (type) {
		case INT: resposta = "int";
				break;
		case BOOLEAN: resposta = "boolean";
				break;
		case STRING: resposta = "string";
				break;
		case FLOAT: resposta = "float";
				break;
		case CHAR: resposta = "char";
				break;
		case VOID: resposta = "void";
				break;
		// FUNC prints as "funcValue", while getType names it "func", so the two methods differ for
		// this code only.
		case FUNC: resposta = "funcValue";
				break;
		}
		return resposta;
	}

	
}
