/*
 * Empty class with no fields or methods; it holds no state.
 */
package plp.funcoo.expression.command;

public class CommandSuper {

}
