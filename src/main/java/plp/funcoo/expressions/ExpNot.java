/*
 * Implements logical negation, shown with the operator text "~". Evaluation runs the operand,
 * casts its analysed value to BooleanValue and overwrites the slot with the opposite value.
 * typeCheck requires a boolean operand, and getType always reports boolean.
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
import plp.funcoo.value.BooleanValue;

public class ExpNot extends UnaryExpression {

	public ExpNot(Expression exp) {
		super(exp, "~");
	}

	@Override
	public ExecutionEnvironment evaluate(ExecutionEnvironment envi) throws VarNotDeclared,
																		   MethodNotDeclared, VarAlreadyDeclared,
																		   MethodAlreadDeclared {
		// The operand's result is left in the context's analysed-value slot, read next and then
		// replaced.
		envi = this.getExp().evaluate(envi);

		// The cast throws ClassCastException for a non-boolean value; an operand of true leaves
		// false.
		BooleanValue exp = (BooleanValue) ((ExecutionContext) envi).getValueAnalyzed();

		((ExecutionContext) envi).setValueAnalyzed(new BooleanValue(!exp.getValue()));

		return envi;
	}

	@Override
	public boolean typeCheck(CompilationEnvironment envi) throws VarAlreadyDeclared,
																 VarNotDeclared, ClassAlreadyDeclared,
																 ClassNotDeclared {
		// Only a boolean operand type is accepted; int, float and string return false.
		return this.getExp().getType(envi).isBoolean();
	}

	@Override
	public Type getType(Environment envi) throws VarNotDeclared, ClassNotDeclared {
		// Fixed boolean result, independent of the operand.
		return PrimitiveType.Type_BOOLEAN;
	}

	@Override
	public Expression makeCopy() {
		// The operand is copied through its own makeCopy.
		return new ExpNot(getExp().makeCopy());
	}

}
