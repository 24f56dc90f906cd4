/*
 * Divides two numbers. The operands are evaluated left to right, read as IntegerValue, and their
 * quotient is stored as the analyzed value. Type checking accepts int or float on either side, and
 * getType reports FLOAT when either side is float and INT otherwise.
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

public class ExpDivision extends BinaryExpression {

    public ExpDivision(Expression left, Expression right) {
        
        super(left, right, "/");
    }

    @Override
    public ExecutionEnvironment evaluate(ExecutionEnvironment envi) throws VarNotDeclared, MethodNotDeclared,
            VarAlreadyDeclared, MethodAlreadDeclared {
        envi = this.getLeft().evaluate(envi);
        // The left value is read before the right operand runs, because that operand overwrites
        // the analyzed value.
        IntegerValue l = (IntegerValue) ((ExecutionContext) envi).getValueAnalyzed();
        envi = this.getRight().evaluate(envi);
        // With integer values the quotient is truncated, so 7 / 2 stores 3.
        IntegerValue r = (IntegerValue) ((ExecutionContext) envi).getValueAnalyzed();
        ((ExecutionContext) envi).setValueAnalyzed(new IntegerValue(l.getValue() / r.getValue()));
        return envi;
    }     

    @Override
    public Type getType(Environment envi) throws VarNotDeclared, ClassNotDeclared {
        // For example, INT / INT gives INT, while INT / FLOAT or FLOAT / INT gives FLOAT.
        if (getLeft().getType(envi).isFloat() || getRight().getType(envi).isFloat())
            return PrimitiveType.Type_FLOAT;
        else
            return PrimitiveType.Type_INT;
    }
    @Override
    protected boolean checkTypeTerminal(CompilationEnvironment envi) throws VarNotDeclared, ClassNotDeclared {
        // Mixed operands such as INT and FLOAT pass; STRING or BOOLEAN on either side fails.
        if ((getLeft().getType(envi).isInteger() || getLeft().getType(envi).isFloat())
                && (getRight().getType(envi).isInteger() || getRight().getType(envi).isFloat()))
            return true;
        return false;
    }

    @Override
    public Expression makeCopy() {
        return new ExpDivision(this.getLeft().makeCopy(),this.getRight().makeCopy());
    }

}
