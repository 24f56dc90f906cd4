/*
 * Checked exception with one fixed Portuguese message saying the constructor does not match the
 * class.
 */
package plp.funcoo.exceptions;

public class ConstructorNotDeclared extends ExceptionDefault {

	private static final long serialVersionUID = 1L;

	public ConstructorNotDeclared(){
		super("Construtor não compatível com a classe");
	}
}
