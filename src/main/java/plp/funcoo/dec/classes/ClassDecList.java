/*
 * Linked list of class declarations whose one-element constructor ends in an empty list.
 */
package plp.funcoo.dec.classes;

import plp.funcoo.util.List;

public class ClassDecList extends List<ClassDec> {
    public ClassDecList() {
    }

    public ClassDecList(ClassDec classDec) {
        super(classDec, new ClassDecList());
    }
}
