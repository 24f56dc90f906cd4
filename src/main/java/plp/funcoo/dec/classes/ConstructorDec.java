/*
 * Declares a class constructor: a SignatureDec with a name, parameters and a body expression, plus
 * the name of the class it belongs to. Type checking is inherited from SignatureDec, and
 * evaluation only evaluates the body.
 */
package plp.funcoo.dec.classes;

import plp.funcoo.dec.parameter.ParameterList;
import plp.funcoo.environment.execution.ExecutionEnvironment;
import plp.funcoo.exceptions.ClassAlreadyDeclared;
import plp.funcoo.exceptions.ClassNotDeclared;
import plp.funcoo.exceptions.MethodAlreadDeclared;
import plp.funcoo.exceptions.MethodNotDeclared;
import plp.funcoo.exceptions.ObjectAlreadyDeclared;
import plp.funcoo.exceptions.ObjectNotDeclared;
import plp.funcoo.exceptions.VarAlreadyDeclared;
import plp.funcoo.exceptions.VarNotDeclared;
import plp.funcoo.expressions.Expression;
import plp.funcoo.expressions.Identifier;

public class ConstructorDec extends SignatureDec {
    /**
     * Name of the owning class, kept apart from the constructor's own name and copied by makeCopy.
     */
    private Identifier className;

    public ConstructorDec(Identifier name, Identifier className, ParameterList parameters, Expression expression) {
        super(name, parameters, expression);
        this.className = className;
    }

    /**
     * Constructor form without parameters, backed by an empty ParameterList.
     */
    public ConstructorDec(Identifier name, Identifier className, Expression expression) {
        super(name, new ParameterList(), expression);
        this.className = className;
    }

    @Override
    public ExecutionEnvironment saveEnvironment(ExecutionEnvironment envi) throws VarAlreadyDeclared, VarNotDeclared,
            ClassAlreadyDeclared, ClassNotDeclared, ObjectAlreadyDeclared, ObjectNotDeclared {
        return null;
    }

    @Override
    public ExecutionEnvironment evaluate(ExecutionEnvironment envi)
            throws VarNotDeclared, MethodNotDeclared, VarAlreadyDeclared, MethodAlreadDeclared {
        // Only the body is evaluated against the given environment, with no parameters bound here,
        // and the environment it yields is returned.
        envi = this.expression.evaluate(envi);
        return envi;
    }

    @Override
    public Declaration makeCopy() {
        // Every part is copied, so className must be non-null when this runs.
        return new ConstructorDec((Identifier) this.name.makeCopy(), (Identifier) this.className.makeCopy(),
                this.parameters.makeCopy(), this.expression.makeCopy());
    }

}
