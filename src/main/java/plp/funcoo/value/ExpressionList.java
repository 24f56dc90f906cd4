/*
 * A list of values that adds write, which appends at the end of the chain instead of at the front
 * as add does.
 */
package plp.funcoo.value;

import plp.funcoo.util.List;

public class ExpressionList extends List<Value>{

    public ExpressionList(){}

    public ExpressionList(Value value) {
        super(value, new ExpressionList());
    }

    public ExpressionList(Value value, ExpressionList valueList) {
        super(value, valueList);
    }

    /**
     * Walks the tails to the first node with a null head, stores the value there, and gives that
     * node a fresh empty tail to end the chain.
     */
    public void write(Value value) {
        if (super.getHead() == null){
            super.head = value;
            super.tail = new ExpressionList();
        } else
            ((ExpressionList) super.getTail()).write(value);
    }
}
