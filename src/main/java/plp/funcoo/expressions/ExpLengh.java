/*
 * Yields a string expression's character count as an integer. Evaluation runs the operand, casts
 * the analysed value to a StringValue and replaces it with an IntegerValue of its length.
 * typeCheck demands a string operand, and getType reports int regardless of the operand.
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
import plp.funcoo.value.StringValue;

public class ExpLengh extends UnaryExpression {

	public ExpLengh(Expression exp) {
		super(exp, "length");
	}

	@Override
	public ExecutionEnvironment evaluate(ExecutionEnvironment envi) throws VarNotDeclared,
																		   MethodNotDeclared, VarAlreadyDeclared,
																		   MethodAlreadDeclared {
		// The operand leaves its result in the context's analysed-value slot, which is read next
		// and then overwritten.
		envi = this.getExp().evaluate(envi);

		// A non-string value here throws ClassCastException; for "hello" the slot ends up holding
		// IntegerValue 5.
		StringValue exp = (StringValue) ((ExecutionContext) envi).getValueAnalyzed();

		((ExecutionContext) envi).setValueAnalyzed(new IntegerValue(exp.getValue().length()));

		return envi;
	}

	@Override
	public boolean typeCheck(CompilationEnvironment envi) throws VarAlreadyDeclared,
																 VarNotDeclared, ClassAlreadyDeclared,
																 ClassNotDeclared {
		// Only the operand's type is inspected; nothing is evaluated during checking.
		return this.getExp().getType(envi).isString();
	}

	@Override
	public Type getType(Environment envi) throws VarNotDeclared, ClassNotDeclared {
		// Always int, whether or not typeCheck passed.
		return PrimitiveType.Type_INT;
	}

	@Override
	public Expression makeCopy() {
		return new ExpLengh(getExp().makeCopy());
	}

}
