/*
 * Evaluates logical and: both operands are evaluated left to right, their boolean values are
 * combined, and the result is stored as the context's analyzed value. Type checking accepts only
 * two boolean operands.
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
import plp.funcoo.value.BooleanValue;

public class ExpAnd extends BinaryExpression {

    public ExpAnd(Expression left, Expression right) {
        
        super(left, right, "&&");
        
    }

    @Override
    public ExecutionEnvironment evaluate(ExecutionEnvironment envi) throws VarNotDeclared, MethodNotDeclared,
            VarAlreadyDeclared, MethodAlreadDeclared {
        // The right operand runs even when the left is false, so anything it changes in the
        // environment happens either way.
        envi = this.getLeft().evaluate(envi);
        // The cast needs the left value to be a BooleanValue, which checkTypeTerminal requires of
        // the operand types.
        BooleanValue l = (BooleanValue) ((ExecutionContext) envi).getValueAnalyzed();
        envi = this.getRight().evaluate(envi);
        BooleanValue r = (BooleanValue) ((ExecutionContext) envi).getValueAnalyzed();
        ((ExecutionContext) envi).setValueAnalyzed(new BooleanValue(l.getValue() && r.getValue()));
        return envi;
    }

    @Override
    public Type getType(Environment envi) throws VarNotDeclared, ClassNotDeclared {
        // The type is BOOLEAN whatever the operands are; operand types are checked only in
        // checkTypeTerminal.
        return PrimitiveType.Type_BOOLEAN;
    }

    @Override
    protected boolean checkTypeTerminal(CompilationEnvironment envi) throws VarNotDeclared, ClassNotDeclared {
        if ((getLeft().getType(envi)).isBoolean() && (getRight().getType(envi).isBoolean()))
            return true;
        return false;
    }

    @Override
    public Expression makeCopy() {
        return new ExpAnd(this.getLeft().makeCopy(),this.getRight().makeCopy());
    }

}
