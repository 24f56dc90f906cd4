/*
 * Holds a non-negative integer reference as a value expression. Evaluating it records the
 * reference in the execution context, and type checking always succeeds. getType returns null, so
 * this value reports no static type. increase changes the number in place, which every holder of
 * the same object sees.
 */
package plp.funcoo.value;

import plp.funcoo.environment.compilation.CompilationEnvironment;
import plp.funcoo.environment.compilation.Environment;
import plp.funcoo.environment.execution.ExecutionContext;
import plp.funcoo.environment.execution.ExecutionEnvironment;
import plp.funcoo.exceptions.ClassNotDeclared;
import plp.funcoo.exceptions.MethodAlreadDeclared;
import plp.funcoo.exceptions.MethodNotDeclared;
import plp.funcoo.exceptions.VarAlreadyDeclared;
import plp.funcoo.exceptions.VarNotDeclared;
import plp.funcoo.expressions.Expression;
import plp.funcoo.util.Type;

public class RefValue implements Value{

    public static final int INICIAL_VALUE = 0;

    private int value;

    /**
     * Negative input is clamped to INICIAL_VALUE, so new RefValue(-3) holds 0.
     */
    public RefValue(int value){
        if (value >= 0)
            this.value = value;
        else
            this.value = INICIAL_VALUE;
    }

    @Override
    public Integer getValue(){
        return value;
    }

    @Override
    public ExecutionEnvironment evaluate(ExecutionEnvironment envi) throws VarNotDeclared, MethodNotDeclared, VarAlreadyDeclared, MethodAlreadDeclared {
        ((ExecutionContext)envi).setValueAnalyzed(this);
        return envi;
    }

    @Override
    public boolean typeCheck(CompilationEnvironment envi) throws VarNotDeclared, ClassNotDeclared {
        return true;
    }

    @Override
    public Type getType(Environment environment) {
        return null;
    }

    /**
     * The parameter type is Value, so this overloads rather than overrides Object.equals; it is
     * true only for another RefValue holding the same number.
     */
    public boolean equals(Value val){
        if (val instanceof RefValue)
            if (this.value == ((RefValue)val).getValue().intValue())
                return true;
            else
                return false;
        else
            return false;
    }

    /**
     * Increments this object and returns it, so a reference at 4 becomes 5.
     */
    public RefValue increase() {
        this.value ++;
        return this;
    }

    /**
     * Builds a separate object with the same number, so a later increase on one does not change
     * the other.
     */
    @Override
    public Expression makeCopy() {
        return new RefValue(this.getValue());
    }
}
