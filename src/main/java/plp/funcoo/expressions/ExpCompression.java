/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package plp.funcoo.expressions;

public class ExpCompression {
}
