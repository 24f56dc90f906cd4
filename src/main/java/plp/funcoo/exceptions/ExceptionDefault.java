/*
 * Common checked base for these errors; the no-argument constructor leaves the message null.
 */
package plp.funcoo.exceptions;

public class ExceptionDefault extends Exception {

    private static final long serialVersionUID = 1L;

    public ExceptionDefault(){}

    public ExceptionDefault(String msg)
	{
		super(msg);
	}
}
