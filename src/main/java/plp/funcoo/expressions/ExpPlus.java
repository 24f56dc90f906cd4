/*
 * Implements unary plus. Evaluation runs the operand, casts its analysed value to IntegerValue and
 * stores a new IntegerValue holding the same number. typeCheck accepts an int or float operand,
 * and getType always reports int.
 */
package plp.funcoo.expressions;

import plp.funcoo.environment.compilation.CompilationEnvironment;
import plp.funcoo.environment.compilation.Environment;
import plp.funcoo.environment.execution.ExecutionContext;
import plp.funcoo.environment.execution.ExecutionEnvironment;
import plp.funcoo.exceptions.ClassAlreadyDeclared;
import plp.funcoo.exceptions.ClassNotDeclared;
import plp.funcoo.exceptions.MethodAlreadDeclared;
import plp.funcoo.exceptions.MethodNotDeclared;
import plp.funcoo.exceptions.VarAlreadyDeclared;
import plp.funcoo.exceptions.VarNotDeclared;
import plp.funcoo.types.PrimitiveType;
import plp.funcoo.util.Type;
import plp.funcoo.value.IntegerValue;

public class ExpPlus extends UnaryExpression {

	public ExpPlus(Expression exp) {
		super(exp, "+");
	}

	@Override
	public ExecutionEnvironment evaluate(ExecutionEnvironment envi) throws VarNotDeclared,
																		   MethodNotDeclared, VarAlreadyDeclared,
																		   MethodAlreadDeclared {
		envi = this.getExp().evaluate(envi);

		// The cast throws ClassCastException for a value that is not an IntegerValue.
		IntegerValue exp = (IntegerValue) ((ExecutionContext) envi).getValueAnalyzed();

		((ExecutionContext) envi).setValueAnalyzed(new IntegerValue(exp.getValue()));

		return envi;
	}

	@Override
	public boolean typeCheck(CompilationEnvironment envi) throws VarAlreadyDeclared,
																 VarNotDeclared, ClassAlreadyDeclared,
																 ClassNotDeclared {
		// Fails only when the type is neither int nor float; a boolean or string operand returns
		// false, while int or float returns true.
		if(!this.getExp().getType(envi).isInteger() && !this.getExp().getType(envi).isFloat()){
			return false;
		}
		
		return true;
	}

	/**
	 * 	 evaluation type Int
	 */
	@Override
	public Type getType(Environment envi) throws VarNotDeclared, ClassNotDeclared {
		// Fixed int result, independent of the operand's type.
		return PrimitiveType.Type_INT;
	}

	@Override
	public Expression makeCopy() {
		// The operand is copied through its own makeCopy.
		return new ExpPlus(getExp().makeCopy());
	}

}
