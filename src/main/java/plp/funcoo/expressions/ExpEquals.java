/*
 * Tests two expressions for equality. Both are evaluated in order, their raw values are compared
 * with Objects.equals, and the boolean result is stored as the analyzed value. Type checking
 * requires equal operand types.
 */
package plp.funcoo.expressions;

import java.util.Objects;

import plp.funcoo.environment.compilation.CompilationEnvironment;
import plp.funcoo.environment.execution.ExecutionContext;
import plp.funcoo.environment.execution.ExecutionEnvironment;
import plp.funcoo.exceptions.ClassNotDeclared;
import plp.funcoo.exceptions.MethodAlreadDeclared;
import plp.funcoo.exceptions.MethodNotDeclared;
import plp.funcoo.exceptions.VarAlreadyDeclared;
import plp.funcoo.exceptions.VarNotDeclared;
import plp.funcoo.value.BooleanValue;
import plp.funcoo.value.Value;

public class ExpEquals extends TestingExpression {

    public ExpEquals(Expression left, Expression right) {
        
        super(left, right, "==");
      
    }

    @Override
    public ExecutionEnvironment evaluate(ExecutionEnvironment envi) throws VarNotDeclared, MethodNotDeclared,
            VarAlreadyDeclared, MethodAlreadDeclared {
        envi = this.getLeft().evaluate(envi);
        Value l = ((ExecutionContext) envi).getValueAnalyzed();
        envi = this.getRight().evaluate(envi);
        // Objects.equals compares with equals and treats two null values as equal, so equal
        // strings held in different objects compare true.
        Value r = ((ExecutionContext) envi).getValueAnalyzed();
        ((ExecutionContext) envi).setValueAnalyzed(new BooleanValue(Objects.equals(l.getValue(), r.getValue())));
        return envi;
    }

    
    @Override
    protected boolean checkTypeTerminal(CompilationEnvironment envi) throws VarNotDeclared, ClassNotDeclared {
        // Any type is allowed as long as both sides match, so INT == INT passes but INT == FLOAT
        // fails.
        return  getLeft().getType(envi).equals(getRight().getType(envi));
    }
    
    @Override
    public Expression makeCopy() {
        return new ExpEquals(this.getLeft().makeCopy(),this.getRight().makeCopy());
    }
    

}
