/*
 * Evaluates and type-checks binary subtraction. The left operand is evaluated first and its value
 * captured, then the right; the difference (left minus right) replaces the context's analysed
 * value. Type checking accepts any mix of int and float, and getType reports float when either
 * side is float.
 */
package plp.funcoo.expressions;

import plp.funcoo.environment.compilation.CompilationEnvironment;
import plp.funcoo.environment.compilation.Environment;
import plp.funcoo.environment.execution.ExecutionContext;
import plp.funcoo.environment.execution.ExecutionEnvironment;
import plp.funcoo.exceptions.ClassNotDeclared;
import plp.funcoo.exceptions.MethodAlreadDeclared;
import plp.funcoo.exceptions.MethodNotDeclared;
import plp.funcoo.exceptions.VarAlreadyDeclared;
import plp.funcoo.exceptions.VarNotDeclared;
import plp.funcoo.types.PrimitiveType;
import plp.funcoo.util.Type;
import plp.funcoo.value.IntegerValue;

public class ExpSub extends BinaryExpression {

	public ExpSub(Expression left, Expression right) {
		super(left, right, "-");
	}

	@Override
	public ExecutionEnvironment evaluate(ExecutionEnvironment envi) throws VarNotDeclared,
																		   MethodNotDeclared, VarAlreadyDeclared,
																		   MethodAlreadDeclared {
		// The left value must be captured before the right operand runs, because both write the
		// same analysed-value slot.
		envi = this.getLeft().evaluate(envi);
		IntegerValue l = (IntegerValue) ((ExecutionContext) envi).getValueAnalyzed();
		
		envi = this.getRight().evaluate(envi);
		// Both values are cast to IntegerValue; the order matters for the result, so 10 - 3 stores
		// 7, not -3.
		IntegerValue r = (IntegerValue) ((ExecutionContext) envi).getValueAnalyzed();
		
		
		((ExecutionContext) envi).setValueAnalyzed(new IntegerValue(l.getValue() - r.getValue()));
		
		return envi;
	}

	/**
	 * 	 evaluation type Int if the operands are both of the Int type,
	 *        evaluation type Float if at least one is of the Float type
	 */
	@Override
	public Type getType(Environment envi) throws VarNotDeclared, ClassNotDeclared {
		// With left float and right int, the first test succeeds and FLOAT is returned; two int
		// operands fall through to INT.
		if(this.getLeft().getType(envi).isFloat() || this.getRight().getType(envi).isFloat()){
			return PrimitiveType.Type_FLOAT;
		}else{
			return PrimitiveType.Type_INT;
		}
	}

	/**
	 * The types of the operands should be Int or Float
	 */
	@Override
	protected boolean checkTypeTerminal(CompilationEnvironment envi) throws VarNotDeclared,
																		 ClassNotDeclared {
		// Each side must independently be int or float, so int with float passes; a boolean or
		// string on either side returns false.
		if((this.getLeft().getType(envi).isInteger() || this.getLeft().getType(envi).isFloat()) && 
		   (this.getRight().getType(envi).isInteger() || this.getRight().getType(envi).isFloat())){
			return true;
		}
		
		return false;
	}

	@Override
	public Expression makeCopy() {
		// Rebuilds the node from copies of both operands, keeping left and right in the same
		// positions.
		return new ExpSub(getLeft().makeCopy(), getRight().makeCopy());
	}

}
