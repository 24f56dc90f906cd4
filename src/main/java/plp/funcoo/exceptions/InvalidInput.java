/*
 * Checked exception whose message is exactly the string passed in.
 */
package plp.funcoo.exceptions;

public class InvalidInput extends ExceptionDefault{

	private static final long serialVersionUID = 1L;
	
	
	public InvalidInput(String exception){
		super(exception);
	}

}
