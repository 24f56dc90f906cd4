/*
 * Represents an access as a pair of expressions, a provider and the accessed one, which the
 * constructor stores and the class keeps for the Expression operations.
 */
package plp.funcoo.expressions;

import plp.funcoo.environment.compilation.CompilationEnvironment;
import plp.funcoo.environment.compilation.Environment;
import plp.funcoo.environment.execution.ExecutionEnvironment;
import plp.funcoo.exceptions.ClassAlreadyDeclared;
import plp.funcoo.exceptions.ClassNotDeclared;
import plp.funcoo.exceptions.MethodAlreadDeclared;
import plp.funcoo.exceptions.MethodNotDeclared;
import plp.funcoo.exceptions.VarAlreadyDeclared;
import plp.funcoo.exceptions.VarNotDeclared;
import plp.funcoo.util.Type;

public class AccessExpression implements Expression{
    private Expression provider;
    private Expression accessed;
    /**
     * Stores both expressions as given, without copying them or checking them for null.
     */
    public AccessExpression(Expression provider, Expression accessed){
        this.provider = provider;
        this.accessed = accessed;
    }
    @Override
    public ExecutionEnvironment evaluate(ExecutionEnvironment envi) throws VarNotDeclared, MethodNotDeclared,
            VarAlreadyDeclared, MethodAlreadDeclared {
        //falta implement
        return null;
    }

    @Override
    public boolean typeCheck(CompilationEnvironment envi)
            throws VarAlreadyDeclared, VarNotDeclared, ClassAlreadyDeclared, ClassNotDeclared {
        //falta implementar
        return false;
    }

    @Override
    public Type getType(Environment envi) throws VarNotDeclared, ClassNotDeclared {
        //falta implementar        
        return null;
    }

    @Override
    public Expression makeCopy() {
        //falta implementar
        return null;
    }
}
