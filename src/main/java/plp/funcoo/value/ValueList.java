/*
 * A list of values whose write method appends at the end of the chain, unlike add, which inserts
 * at the front.
 */
package plp.funcoo.value;

import plp.funcoo.util.List;

public class ValueList extends List<Value>{

    public ValueList(){}

    public ValueList(Value value) {
        super(value, new ValueList());
    }

    public ValueList(Value value, ValueList valueList) {
        super(value, valueList);
    }

    /**
     * Fills the first node with a null head and gives it a fresh empty ValueList tail.
     */
    public void write(Value value) {
        if (super.getHead() == null){
            super.head = value;
            super.tail = new ValueList();
        } else
            ((ValueList) super.getTail()).write(value);
    }
}
