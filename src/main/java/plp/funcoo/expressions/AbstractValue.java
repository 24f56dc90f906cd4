/*
 * Declares a Value subtype that adds no members of its own.
 */
package plp.funcoo.expressions;

import plp.funcoo.value.Value;

public interface AbstractValue extends Value {
    
}
