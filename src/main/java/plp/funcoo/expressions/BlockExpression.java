/*
 * Runs a sequence of expressions in a nested scope and yields the first non-void result.
 * Evaluation and type lookup both walk a copy of the list in order. Each stops at the first
 * expression whose value or type is not VOID. Type checking checks every expression, also inside a
 * nested scope.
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
import plp.funcoo.exceptions.ParameterNumberIncorrect;
import plp.funcoo.exceptions.ParameterTypeIncorrect;
import plp.funcoo.exceptions.VarAlreadyDeclared;
import plp.funcoo.exceptions.VarNotDeclared;
import plp.funcoo.types.PrimitiveType;
import plp.funcoo.util.Type;

public class BlockExpression implements Expression {
    private ExpressionList expressionList;

    public BlockExpression() {
    }

    public BlockExpression(ExpressionList expressionList) {
        this.expressionList = expressionList;
    }

    @Override
    public ExecutionEnvironment evaluate(ExecutionEnvironment envi) throws VarNotDeclared, MethodNotDeclared,
            VarAlreadyDeclared, MethodAlreadDeclared {
        // A tipagem de bloco éo tipo da ultima expressao efetuada
        envi.increase();
        ((ExecutionContext) envi).cleanExpression();
        // Each getLast call shrinks the list, so a copy is walked and the block stays reusable;
        // once one expression leaves a non-void value, the rest are skipped.
        ExpressionList expressionList = this.expressionList.makeCopy();
        while (isVoid((ExecutionContext)envi) && expressionList.length() > 0) {
            envi = expressionList.getLast().evaluate(envi);
        }
      
        // restore closes the scope opened by increase, so declarations made inside the block are
        // not visible after it.
        envi.restore();
        return envi;
    }
    
    /**
     * If the lookup fails, the stack trace is printed and the value counts as void, so the loop
     * moves on to the next expression.
     */
    private boolean isVoid(ExecutionContext envi) {
        boolean result = true;
        try {
            result = envi.getValueAnalyzed().getType(envi).isVoid();
        } catch (VarNotDeclared | ClassNotDeclared e) {
            e.printStackTrace();
        }
        return result;
    }
    

    @Override
    public boolean typeCheck(CompilationEnvironment envi)
            throws VarAlreadyDeclared, VarNotDeclared, ClassAlreadyDeclared, ClassNotDeclared, MethodAlreadDeclared,
            MethodNotDeclared, ParameterTypeIncorrect, ParameterNumberIncorrect {
        envi.increase();
        boolean result = expressionList.typeCheck(envi);
        envi.restore();
        return result;
    }

    @Override
    public Type getType(Environment envi) throws VarNotDeclared, ClassNotDeclared {
        Type type = PrimitiveType.Type_VOID;
        ExpressionList expressionList = this.expressionList.makeCopy();
        // For example, in [x := 1, x + 2] the assignment gives VOID and the sum gives INT, so the
        // block is INT; an empty block stays VOID.
        while (type.isVoid() && expressionList.length() > 0) {
            type = expressionList.getLast().getType(envi);
        }
        return type;
    }

    @Override
    public Expression makeCopy() {
        return new BlockExpression(this.expressionList.makeCopy());
    }
}
