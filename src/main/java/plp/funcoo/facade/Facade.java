package plp.funcoo.facade;

import parser.FuncOOparser;
import parser.ParseException;

import plp.funcoo.exceptions.ClassAlreadyDeclared;
import plp.funcoo.exceptions.ClassNotDeclared;
import plp.funcoo.exceptions.ConstructorNotDeclared;
import plp.funcoo.exceptions.InvalidInput;
import plp.funcoo.exceptions.MethodAlreadDeclared;
import plp.funcoo.exceptions.MethodNotDeclared;
import plp.funcoo.exceptions.ParameterNumberIncorrect;
import plp.funcoo.exceptions.ParameterTypeIncorrect;
import plp.funcoo.exceptions.VarAlreadyDeclared;
import plp.funcoo.exceptions.VarNotDeclared;

/**
 * Ponto de entrada para a execução de programas.
 *
 * Metodo que é usado como facade: execute(String code)
 */
public class Facade {

    /**
     * Singleton instance, created together with the parser on the first gerInstance call.
     */
    private static Facade facade = null;

    /**
     * Shared by all execute calls. Only gerInstance assigns it, so gerInstance must run before
     * execute, even when the facade came from the public constructor.
     */
    private static FuncOOparser parser = null;

    public Facade() {
    }

    /**
     * Get Instance do facade (singleton).
     *
     * @return Facade.
     */
    public static Facade gerInstance() {
        if (facade == null) {
            facade = new Facade();
            // The parser is built on System.in; the code to run is passed to analysis as a string.
            parser = new FuncOOparser(System.in);
        }
        return facade;
    }

    /**
     * Metodo que executa o código informado.
     *
     * @param code : Código passado como String.
     * @return resultado ou erro de execução .
     */
    public String execute(String code) throws VarNotDeclared, VarAlreadyDeclared, MethodNotDeclared, MethodAlreadDeclared, ClassNotDeclared, ClassAlreadyDeclared, 
    	ConstructorNotDeclared, InvalidInput, ParseException, ParameterTypeIncorrect, ParameterNumberIncorrect  {
        return parser.analysis(code);
    }
    
    public String execute(String code, String input) throws VarNotDeclared, VarAlreadyDeclared, MethodNotDeclared, MethodAlreadDeclared, ClassNotDeclared, ClassAlreadyDeclared, 
	ConstructorNotDeclared, InvalidInput, ParseException, ParameterTypeIncorrect, ParameterNumberIncorrect  {
    	// Same as execute(code), but also hands the input text to the parser.
    	return parser.analysis(code, input);
	}

    /**
     * Metodo que realiza o console interativo: lê um programa da entrada padrão, até o fim dela, e
     * o executa como execute(code).
     *
     * @return resultado ou mensagem de erro.
     */
    public String executeConsole() {
        try {
            return execute(new String(System.in.readAllBytes()));
        } catch (Exception e) {
            return e.getMessage();
        }
    }
}
