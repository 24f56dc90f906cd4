/*
 * Calls a declared function or a function value, and supports partial application. When a call
 * gives fewer arguments than there are parameters, evaluation stores the parameters, the
 * unevaluated arguments and the body in a FunctionValue, and getType reports FUNC. A later call
 * through that value appends its own arguments to the stored ones. Type checking and type lookup
 * find such values through the call expression that was recorded for the variable at assignment.
 */
package plp.funcoo.expressions;

import plp.funcoo.dec.func.FuncDefinition;
import plp.funcoo.dec.parameter.ParameterDeclaration;
import plp.funcoo.dec.parameter.ParameterList;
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
import plp.funcoo.value.ValueList;

public class CallExpression implements Expression {
    /**
     * Name of a declared function or of a variable bound to a function value.
     */
    protected Identifier name;
    protected ExpressionList arguments;

    public CallExpression(Identifier name, ExpressionList arguments) {
        this.name = name;
        this.arguments = arguments;
    }

    public CallExpression(ExpressionList arguments) {
        this.name = null;
        this.arguments = arguments;
    }

    @Override
    public ExecutionEnvironment evaluate(ExecutionEnvironment envi) throws VarNotDeclared, MethodNotDeclared,
            VarAlreadyDeclared, MethodAlreadDeclared {
        FuncDefinition funcDefinition = null;
        ParameterList listPar = null;
        ExpressionList listArg = arguments.makeCopy();
        Expression exp = null;

        // A declared function takes precedence over a variable of the same name.
        funcDefinition = ((ExecutionContext) envi).getFuncDefinition(name);

        // Not a declared function: name must be bound to a FunctionValue. The arguments given here
        // follow its stored arguments, on copies, so the value can be called again.
        if (funcDefinition == null) {
            FunctionValue auxFuncValue = (FunctionValue) ((ExecutionContext) envi).get(name);
            listPar=auxFuncValue.getListPar().makeCopy();

            ExpressionList listArgFuncValue = auxFuncValue.getListArg().makeCopy();
            // For example, with f taking (a, b, c) and g := f(1), calling g(2, 3) gives the
            // argument list (1, 2, 3), which matches the three parameters.
            while (listArg.length() > 0)
                listArgFuncValue.add(listArg.getLast());
            listArg = listArgFuncValue;

            exp = auxFuncValue.getExp();
        } else {
            listPar = funcDefinition.getParameters();
            exp = funcDefinition.getExpression();
        }

        // A full call happens when the counts match or the function takes no parameters. Every
        // argument is evaluated in the caller's scope before increase, so no parameter hides a
        // caller's variable. Arguments and parameters are both taken oldest first, in written order.
        if (listPar.length() == 0 || listArg.length() == listPar.length()) {
            // Arguments, including any kept by a function value, are evaluated only here, at a
            // full call; a partial call keeps them as expressions until then.
            ValueList values = new ValueList();
            // Each argument's result is read from the analyzed value right after it runs, before
            // the next argument overwrites it.
            while (listArg.length() > 0) {
                envi = listArg.getLast().evaluate(envi);
                values.add(((ExecutionContext) envi).getValueAnalyzed());
            }
            envi.increase();
            while (values.length() > 0)
                envi.map(listPar.getLast().getId(), values.getLast());

            // The body runs in the new scope, where each parameter name maps to its argument's
            // value.
            envi = exp.evaluate(envi);
            envi.restore();
            return envi;
        }

        // Partial application: keep the arguments given so far in a function value
        ((ExecutionContext) envi).setValueAnalyzed(new FunctionValue(listPar.makeCopy(), listArg,
                exp));
        return envi;
    }

    @Override
    public boolean typeCheck(CompilationEnvironment envi)
            throws VarAlreadyDeclared, VarNotDeclared, ClassAlreadyDeclared, ClassNotDeclared, MethodAlreadDeclared,
            MethodNotDeclared, ParameterNumberIncorrect, ParameterTypeIncorrect {
       
        ParameterList list = null;
        int argsFuncValue = 0;
        // Arguments are type-checked first; if that fails, the count and type checks below are
        // skipped and false is returned.
        boolean result = arguments.typeCheck(envi);
        list = ((CompilationContext) envi).getParameterListFunc(name);
        if (list == null) {
            // The recorded expression is the call that produced the function value, such as f(1)
            // for g := f(1); its name gives the parameters, and its argument count tells how many
            // are already bound.
            CallExpression auxFuncValue = (CallExpression) ((CompilationContext) envi).getExpressionFuncValue(name);
            if (auxFuncValue == null)
                throw new MethodNotDeclared(name);
            list = ((CompilationContext) envi).getParameterListFunc(auxFuncValue.name);

            argsFuncValue = auxFuncValue.arguments.length();
            if (list == null)
                throw new MethodNotDeclared(name);
        }
        list = list.makeCopy();
        
        // For example, with f(int a, int b, int c) and g := f(1), g(2, 3) totals 3 and passes,
        // while g(2, 3, 4) totals 4 and throws.
        if(result && arguments.length() + argsFuncValue > list.length())
            throw new ParameterNumberIncorrect(name);
        else{
        if (result && (arguments.length() + argsFuncValue)!=0 && arguments.length() + argsFuncValue <= list.length()) {
            ExpressionList arguments = this.arguments.makeCopy();
            // The parameters that the function value already binds are skipped.
            for (int i = 0; i < argsFuncValue; i++)
                list.getLast();
            // Each remaining argument is matched to the next parameter in order; any type
            // difference throws ParameterTypeIncorrect rather than returning false.
            while (arguments.length() > 0) {
                Expression aux = arguments.getLast();           
                ParameterDeclaration aux2 = list.getLast();          
                if (!(aux.getType(envi).equals(aux2.getType())))
                    throw new ParameterTypeIncorrect(name);
            }
            result = true;
        }
    }
        return result;
    }

    @Override
    public Type getType(Environment envi) throws VarNotDeclared, ClassNotDeclared {
        Type result = PrimitiveType.Type_VOID;
        ParameterList list = null;
        int argsFuncValue = 0;
        list = ((CompilationContext) envi).getParameterListFunc(name);
        if (list == null) {
            CallExpression auxFuncValue = (CallExpression) ((CompilationContext) envi).getExpressionFuncValue(name);
            if (auxFuncValue == null)
                throw new VarNotDeclared(name);
            list = ((CompilationContext) envi).getParameterListFunc(auxFuncValue.name);
            argsFuncValue = auxFuncValue.arguments.length();
        }

        // Fewer total arguments than parameters makes the call partial, so its type is FUNC; an
        // example is g(2) with one stored argument and three parameters.
        if (this.arguments.length() + argsFuncValue < list.length()) {
            result = PrimitiveType.Type_FUNC;
        } else {
            // A function value's recorded call is tried before the declared function's body.
            Expression exp = ((CompilationContext) envi).getExpressionFuncValue(name);
            if(exp==null)
                exp = ((CompilationContext) envi).getExpressionfunc(name);
            if (exp != null) {
                exp = exp.makeCopy();
                // When the found expression is a call, such as the recorded f(1) of a function
                // value, this call's arguments are appended to its copy, giving f(1, 2, 3) for
                // g(2, 3), so its getType resolves the underlying function with every argument.
                if (exp instanceof CallExpression) {
                    ExpressionList arguments = this.arguments.makeCopy();
                    while (arguments.length() > 0) {
                        ((CallExpression) exp).arguments.add(arguments.getNext());
                    }
                }
                // If no expression is found for name, the result stays VOID. The body is typed as
                // the method under analysis, so its parameters are found.
                Identifier caller = ((CompilationContext) envi).getAnalysingMethod();
                ((CompilationContext) envi).setAnalysingMethod(name);
                // The previous method under analysis is saved above and put back after, so nested
                // calls leave it as they found it.
                result = exp.getType(envi);
                ((CompilationContext) envi).setAnalysingMethod(caller);
            }
        }
        return result;
    }

    @Override
    public Expression makeCopy() {
        // Makes a deep copy, so lists consumed while walking the copy leave this call untouched.
        return new CallExpression((Identifier) this.name.makeCopy(), this.arguments.makeCopy());
    }
}
