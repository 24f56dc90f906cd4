/*
 * Joins two strings with the "++" operator. The left operand is evaluated, then the right, and
 * their texts are concatenated into a new StringValue that is left as the analyzed value. Its type
 * is STRING, and type checking requires both operands to be strings.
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
import plp.funcoo.value.StringValue;

public class ExpConcat extends BinaryExpression {

    public ExpConcat(Expression left, Expression right) {
        
        super(left, right, "++");
    }
    
    @Override
    public ExecutionEnvironment evaluate(ExecutionEnvironment envi) throws VarNotDeclared, MethodNotDeclared,
            VarAlreadyDeclared, MethodAlreadDeclared {
        envi = this.getLeft().evaluate(envi);
        // Each value is read right after its operand runs, since the right operand replaces the
        // analyzed value.
        StringValue l = (StringValue) ((ExecutionContext) envi).getValueAnalyzed();
        envi = this.getRight().evaluate(envi);
        // The left text comes first, so "ab" ++ "c" gives "abc".
        StringValue r = (StringValue) ((ExecutionContext) envi).getValueAnalyzed();
        ((ExecutionContext) envi).setValueAnalyzed(new StringValue(l.getValue() + r.getValue()));
        return envi;
    }

    @Override
    public Type getType(Environment envi) throws VarNotDeclared, ClassNotDeclared {
        return PrimitiveType.Type_STRING;
    }
    @Override
    protected boolean checkTypeTerminal(CompilationEnvironment envi) throws VarNotDeclared, ClassNotDeclared {
        // Rejects any non-string operand, such as an INT, rather than converting it to text.
        if ((getLeft().getType(envi)).isString() && (getRight().getType(envi).isString()))
            return true;
        return false;
    }

    @Override
    public Expression makeCopy() {
        return new ExpConcat(this.getLeft().makeCopy(), this.getRight().makeCopy());
    }

}
