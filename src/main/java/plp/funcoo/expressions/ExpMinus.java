/*
 * Implements unary integer negation. Evaluation runs the operand, casts its analysed value to
 * IntegerValue and overwrites the slot with the negated number. typeCheck accepts only an int
 * operand, and getType always reports int.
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

public class ExpMinus extends UnaryExpression {

	public ExpMinus(Expression exp) {
		// The operator text "-" is the same one ExpSub passes for binary subtraction; the class,
		// not the symbol, tells them apart.
		super(exp, "-");

	}

	@Override
	public ExecutionEnvironment evaluate(ExecutionEnvironment envi) throws VarNotDeclared,
																		   MethodNotDeclared, VarAlreadyDeclared,
																		   MethodAlreadDeclared {
		envi = this.getExp().evaluate(envi);

		// The cast throws ClassCastException for a non-integer value; an operand of 7 leaves
		// IntegerValue -7 in the slot.
		IntegerValue exp = (IntegerValue) ((ExecutionContext) envi).getValueAnalyzed();

		((ExecutionContext) envi).setValueAnalyzed(new IntegerValue(-exp.getValue()));

		return envi;
	}

	@Override
	public boolean typeCheck(CompilationEnvironment envi) throws VarAlreadyDeclared,
																 VarNotDeclared, ClassAlreadyDeclared,
																 ClassNotDeclared {
		// A float operand fails this check, even though ExpPlus accepts one.
		return this.getExp().getType(envi).isInteger();
	}

	@Override
	public Type getType(Environment envi) throws VarNotDeclared, ClassNotDeclared {
		// Fixed int result, independent of the operand.
		return PrimitiveType.Type_INT;
	}

	@Override
	public Expression makeCopy() {
		// The operand is copied through its own makeCopy.
		return new ExpMinus(getExp().makeCopy());
	}

}
