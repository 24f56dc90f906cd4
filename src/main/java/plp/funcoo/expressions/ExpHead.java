/*
 * Declares an empty class with no fields or methods.
 */
package plp.funcoo.expressions;

public class ExpHead {

}
