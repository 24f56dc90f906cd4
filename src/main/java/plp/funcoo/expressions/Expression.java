package plp.funcoo.expressions;

import plp.funcoo.environment.compilation.CompilationEnvironment;
import plp.funcoo.environment.compilation.Environment;
import plp.funcoo.environment.execution.ExecutionEnvironment;
import plp.funcoo.exceptions.ClassAlreadyDeclared;
import plp.funcoo.exceptions.ClassNotDeclared;
import plp.funcoo.exceptions.MethodAlreadDeclared;
import plp.funcoo.exceptions.MethodNotDeclared;
import plp.funcoo.exceptions.ParameterNumberIncorrect;
import plp.funcoo.exceptions.ParameterTypeIncorrect;
import plp.funcoo.exceptions.VarAlreadyDeclared;
import plp.funcoo.exceptions.VarNotDeclared;
import plp.funcoo.util.Type;

/**
 * Representa uma expressão.
 * 
 */
public interface Expression {

	/**
	 * Utilizado para avaliar uma expressão e atualizar o ambiente e valor
	 * da expressão analisada.
	 * @param envi Ambiente de execução.
	 * @return Ambiente de execução atualizado.
	 */
	public ExecutionEnvironment evaluate(ExecutionEnvironment envi) throws VarNotDeclared, MethodNotDeclared, VarAlreadyDeclared, MethodAlreadDeclared;
	

	/**
	 * Realiza a verificação em tempo de compilação dos tipos da expressão.
	 * @param envi : Ambiente de compilação.
	 * @return Se a expressão está corretamente tipada.
	 * @throws VarAlreadyDeclared Caso a variável já tenha sido declarada.
	 * @throws ClassNotDeclared Caso a classe não tenha sido declarada.
	 * @throws ClassAlreadyDeclared Caso a classe já tenha sido declarada.
	 * @throws VarNotDeclared Caso a variável não tenha sido declarada.
	 */
	public boolean typeCheck(CompilationEnvironment envi) throws VarAlreadyDeclared, VarNotDeclared, ClassAlreadyDeclared, ClassNotDeclared, MethodAlreadDeclared, MethodNotDeclared, ParameterTypeIncorrect, ParameterNumberIncorrect;
		
	/**
	 * Retorna o tipo da expressão.
	 * Este metodo não realiza a verificação de erros.
	 * @param envi Ambiente.
	 * @return Tipo da expressão.
	 */
	public Type getType(Environment envi) throws VarNotDeclared, ClassNotDeclared;
	
	/**
	 * Gera uma cópia "profunda" desta expressão.
	 */
	public Expression makeCopy();
	
}
