/*
 * Declares an empty class with no members or behaviour.
 */
package plp.funcoo.expressions;

public class ExpTail {

}
