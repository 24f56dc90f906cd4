/*
 * Base for named declarations with parameters and a body expression, such as ConstructorDec.
 * typeCheck validates the parameter list, opens a scope holding each parameter's type and
 * registers the signature under the name. It then checks the body with that name marked as the
 * method under analysis, and finally closes the scope.
 */
package plp.funcoo.dec.classes;

import plp.funcoo.dec.func.FuncDefinition;
import plp.funcoo.dec.parameter.ParameterDeclaration;
import plp.funcoo.dec.parameter.ParameterList;
import plp.funcoo.environment.compilation.CompilationContext;
import plp.funcoo.environment.compilation.CompilationEnvironment;
import plp.funcoo.exceptions.ClassAlreadyDeclared;
import plp.funcoo.exceptions.ClassNotDeclared;
import plp.funcoo.exceptions.MethodAlreadDeclared;
import plp.funcoo.exceptions.MethodNotDeclared;
import plp.funcoo.exceptions.ParameterNumberIncorrect;
import plp.funcoo.exceptions.ParameterTypeIncorrect;
import plp.funcoo.exceptions.VarAlreadyDeclared;
import plp.funcoo.exceptions.VarNotDeclared;
import plp.funcoo.expressions.Expression;
import plp.funcoo.expressions.Identifier;

public abstract class SignatureDec implements Declaration {
    protected Identifier name;
    protected ParameterList parameters;
    protected Expression expression;

    public SignatureDec(Identifier name, ParameterList parameters, Expression expression) {
        this.name = name;
        this.expression = expression;
        this.parameters = parameters;
    }

    public Identifier getName() {
        return name;
    }

    @Override
    public boolean typeCheck(CompilationEnvironment envi) throws VarAlreadyDeclared, VarNotDeclared,
            ClassAlreadyDeclared, ClassNotDeclared, MethodAlreadDeclared, MethodNotDeclared, ParameterTypeIncorrect,
            ParameterNumberIncorrect {
        // The loop below drains this copy with getNext, which leaves the field intact for the
        // signature that is registered afterwards.
        ParameterList parameters = this.parameters.makeCopy();
        if (parameters.typeCheck(envi)) {
            // A scope is opened only after the parameters pass, so a failing list returns false
            // without opening one.
            envi.increase();
            while (parameters.length() > 0) {
                ParameterDeclaration auxPar = parameters.getNext();
                envi.map(auxPar.getId(), auxPar.getType());
            }
            envi.mapParametersMethod(name, new FuncDefinition(this.parameters.makeCopy(), expression.makeCopy()));
            ((CompilationContext) envi).setAnalysingMethod(name);
            // The environment must be a CompilationContext for these casts. The analysed-method
            // marker is cleared and the scope restored even when the body check returns false, but
            // not when it throws.
            boolean aux = expression.typeCheck(envi);
            ((CompilationContext) envi).setAnalysingMethod(null);
            envi.restore();
            return aux;
        }
        return false;
    }
}
