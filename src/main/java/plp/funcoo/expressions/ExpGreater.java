/*
 * Tests whether the left operand is greater than the right. Both are evaluated in order, read as
 * IntegerValue and compared, and the result is stored as a BooleanValue. Type checking accepts two
 * ints or two floats, but not a mix.
 */
package plp.funcoo.expressions;

import plp.funcoo.environment.compilation.CompilationEnvironment;
import plp.funcoo.environment.execution.ExecutionContext;
import plp.funcoo.environment.execution.ExecutionEnvironment;
import plp.funcoo.exceptions.ClassNotDeclared;
import plp.funcoo.exceptions.MethodAlreadDeclared;
import plp.funcoo.exceptions.MethodNotDeclared;
import plp.funcoo.exceptions.VarAlreadyDeclared;
import plp.funcoo.exceptions.VarNotDeclared;
import plp.funcoo.value.BooleanValue;
import plp.funcoo.value.IntegerValue;

public class ExpGreater extends TestingExpression {

    /**
     * Lets the caller supply the operator text, which the other constructor fixes as ">".
     */
    public ExpGreater(Expression left, Expression right, String operator) {        
        super(left, right, operator);    
    }
    public ExpGreater(Expression left, Expression right) {        
        super(left, right, ">");    
    }

    @Override
    public ExecutionEnvironment evaluate(ExecutionEnvironment envi) throws VarNotDeclared, MethodNotDeclared,
            VarAlreadyDeclared, MethodAlreadDeclared {
        envi = this.getLeft().evaluate(envi);
        // The left value is read before the right operand replaces the analyzed value.
        IntegerValue l = (IntegerValue) ((ExecutionContext) envi).getValueAnalyzed();
        envi = this.getRight().evaluate(envi);
        IntegerValue r = (IntegerValue) ((ExecutionContext) envi).getValueAnalyzed();
        ((ExecutionContext) envi).setValueAnalyzed(new BooleanValue(l.getValue() > r.getValue()));
        return envi;
    }

    @Override
    protected boolean checkTypeTerminal(CompilationEnvironment envi) throws VarNotDeclared, ClassNotDeclared {
        // For example, INT > INT and FLOAT > FLOAT pass, while INT > FLOAT fails, unlike
        // ExpDivision, which accepts mixed operands.
        if ((getLeft().getType(envi).isInteger() && getRight().getType(envi).isInteger() )||
                (getLeft().getType(envi).isFloat() && getRight().getType(envi).isFloat()))
            return true;
        return false;
    }

    @Override
    public Expression makeCopy() {
        return new ExpGreater(this.getLeft().makeCopy(),this.getRight().makeCopy());
    }

}
