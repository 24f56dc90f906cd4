/*
 * Assigns an expression's value to a variable. Evaluation runs the right side, binds its analyzed
 * value to the identifier and then cleans the context. Type checking requires the variable and the
 * expression to have equal types. It also records a function-typed right side, so later calls
 * through the variable can be checked.
 */
package plp.funcoo.expressions;

import plp.funcoo.environment.compilation.CompilationContext;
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

public class AttributionExpression implements Expression {
    private Identifier var;
    private Expression attribution;

    public AttributionExpression(Identifier var, Expression attribution) {
        this.var = var;
        this.attribution = attribution;
    }

    @Override
    public ExecutionEnvironment evaluate(ExecutionEnvironment envi) throws VarNotDeclared, MethodNotDeclared,
            VarAlreadyDeclared, MethodAlreadDeclared {
        // The right side runs first and leaves its result as the context's analyzed value, which
        // the next line reads; this requires envi to be an ExecutionContext.
        envi = attribution.evaluate(envi);
        envi.changeValue(var,((ExecutionContext)envi).getValueAnalyzed());
        ((ExecutionContext)envi).cleanExpression();
        return envi;
    }

    @Override
    public boolean typeCheck(CompilationEnvironment envi) throws VarAlreadyDeclared, VarNotDeclared,
            ClassAlreadyDeclared, ClassNotDeclared, MethodAlreadDeclared, MethodNotDeclared, ParameterTypeIncorrect, ParameterNumberIncorrect {
        // Both types are read only after attribution.typeCheck succeeds; a mismatch, such as an
        // INT variable given a STRING expression, returns false rather than throwing.
        if (!attribution.typeCheck(envi)
                || !var.getType(envi).equals(attribution.getType(envi)))
            return false;
        // Records the right-side expression under var; CallExpression later looks it up with
        // getExpressionFuncValue when var is called.
        if(attribution.getType(envi).equals(PrimitiveType.Type_FUNC))
            ((CompilationContext)envi).changeValueFunc(var, attribution);
        return true;
    }

    @Override
    public Type getType(Environment envi) throws VarNotDeclared, ClassNotDeclared {
        // An assignment is always VOID, so a BlockExpression skips past it when it searches for
        // its result type.
        return PrimitiveType.Type_VOID;
    }

    @Override
    public Expression makeCopy() {
        return new AttributionExpression((Identifier) var.makeCopy(), attribution.makeCopy());
    }
}
