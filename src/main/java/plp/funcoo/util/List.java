/*
 * Implements a singly linked list as a chain of nodes, where each node holds a head value and a
 * tail node, and a null head marks an empty list or the end of the chain. add puts each new value
 * at the front, so toString, typeCheck and evaluate, which visit the tail before the head, handle
 * elements oldest first. typeCheck and evaluate expect every element to be an Expression or a
 * Declaration and pass the compilation or execution environment through them in that order.
 * getNext and getLast consume elements by changing the nodes in place.
 */
package plp.funcoo.util;

import plp.funcoo.dec.classes.Declaration;
import plp.funcoo.environment.compilation.CompilationEnvironment;
import plp.funcoo.environment.execution.ExecutionEnvironment;
import plp.funcoo.exceptions.ClassAlreadyDeclared;
import plp.funcoo.exceptions.ClassNotDeclared;
import plp.funcoo.exceptions.MethodAlreadDeclared;
import plp.funcoo.exceptions.MethodNotDeclared;
import plp.funcoo.exceptions.ParameterNumberIncorrect;
import plp.funcoo.exceptions.ParameterTypeIncorrect;
import plp.funcoo.exceptions.VarAlreadyDeclared;
import plp.funcoo.exceptions.VarNotDeclared;
import plp.funcoo.expressions.Expression;

public class List<T> {

    protected T head;
    protected List<T> tail;

    // constructors
    public List() {
        this.head = null;
        this.tail = null;
    }

    public List(T value, List<T> list) {
        this.head = value;
        this.tail = list;
    }

    /**
     * Inserts at the front by pushing the current head into the tail recursively, so each add
     * walks the whole chain; after add(1) then add(2), head is 2 and the tail's head is 1.
     */
    public void add(T value) {
        if (tail == null) {
            tail = new List<T>();
        }
        if (head != null) {
            tail.add(head);
        }
        head = value;
    }

    /**
     * Counting stops at the first node whose head is null, so the empty tail node that add creates
     * counts as 0: [1] has length 1 + 0 = 1.
     */
    public int length() {
        if (this.head == null) {
            return 0;
        } else if (tail == null) {
            return 1;
        } else {
            return 1 + this.tail.length();
        }
    }

    public T getHead() {
        return head;
    }

    public List<T> getTail() {
        return tail;
    }

    /**
     * Advances by copying the next node's head and tail into this node; when tail is null, the
     * head is returned and the list does not advance.
     */
    public T getNext() {
        T aux = this.head;
        if (tail != null) {
            this.head = tail.getHead();
            this.tail = tail.getTail();
        }
        return aux;
    }

    /**
     * Removes and returns the value in the deepest non-empty node by setting its head to null,
     * which leaves that node empty; on an empty list it returns null.
     */
    public T getLast() {
        if (this.head != null && (tail == null || tail.length() == 0)) {
            T aux = this.head;
            this.head = null;
            return aux;
        }
        if ((this.tail != null && this.tail.length() != 0) || this.head != null) {
            return tail.getLast();
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuffer response = new StringBuffer();
        response = this.getString(response);
        return response.toString();
    }

    /**
     * Appends the tail's text before this head, so add(1) then add(2) gives "1 2 " with a trailing
     * space.
     */
    private StringBuffer getString(StringBuffer response) {
        if (head != null) {
            if (tail != null) {
                response = tail.getString(response);
            }
            response.append(head.toString() + " ");
        }
        return response;
    }

    public boolean typeCheck(CompilationEnvironment envi) throws VarAlreadyDeclared, VarNotDeclared, ClassAlreadyDeclared, ClassNotDeclared, MethodAlreadDeclared, MethodNotDeclared, ParameterTypeIncorrect, ParameterNumberIncorrect {
        boolean result = true;
        if (this.length() >= 1) {					// lista nao vazia			
            if (this.length() > 1) 					// se possui mais de um elemento
                result = result && tail.typeCheck(envi);
            // A head that is not an Expression is cast to Declaration, so any other element type
            // throws ClassCastException here; evaluate behaves the same way.
            if (head instanceof Expression)
                result = result && ((Expression)head).typeCheck(envi);
            else
                result = result && ((Declaration)head).typeCheck(envi);
        }
        return result;
    }

    public ExecutionEnvironment evaluate(ExecutionEnvironment envi) throws VarNotDeclared, MethodNotDeclared, VarAlreadyDeclared, MethodAlreadDeclared  {
        ExecutionEnvironment result = envi;
        if (this.length() >= 1) {					// lista nao vazia
            if (this.length() > 1)					// se possui mais de um elemento
                result = tail.evaluate(result);
            if (head instanceof Expression)
                result = ((Expression)head).evaluate(result);
            else
                result = ((Declaration)head).evaluate(result);
        }
        return result;
    }

    /**
     * Copies each element through its own makeCopy and keeps a null head null, so the copy has the
     * same chain shape.
     */
    public List<T> makeCopy(){
        T aux = null;
        if (this.head != null)
            if (this.head instanceof Expression)
                aux = (T) ((Expression) this.head).makeCopy();
            else
                aux = (T) ((Declaration) this.head).makeCopy();
        if (this.tail != null)
            return new List<T>(aux, this.tail.makeCopy());
        else
            return new List<T>(aux, this.tail);
    }

}
