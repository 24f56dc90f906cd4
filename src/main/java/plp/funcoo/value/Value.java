/*
 * An expression that is already a value and exposes its payload through getValue.
 */
package plp.funcoo.value;

import plp.funcoo.expressions.Expression;

public interface Value<T> extends Expression {
    public T getValue();
}
