/*
 * Holds the attributes, methods and possibly null constructor of a class body as one value, which
 * the ClassDec constructors unpack into their own fields. The setters let any part be replaced
 * before that happens; a later change does not reach a ClassDec that was already built, since it
 * keeps the references themselves rather than this holder.
 */
package plp.funcoo.dec.classes;

import plp.funcoo.dec.func.FuncDeclarationList;
import plp.funcoo.dec.var.VarDeclarationList;

public class FieldDeclaration {
    private VarDeclarationList atributes;
    private FuncDeclarationList methods;
    private ConstructorDec constructor;

    public FieldDeclaration(VarDeclarationList atributes, FuncDeclarationList methods, ConstructorDec constructor) {
        this.atributes = atributes;
        this.methods = methods;
        this.constructor = constructor;
    }

    public VarDeclarationList getAtributes() {
        return atributes;
    }

    public void setAtributes(VarDeclarationList atributes) {
        this.atributes = atributes;
    }

    public FuncDeclarationList getMethods() {
        return methods;
    }

    public void setMethods(FuncDeclarationList methods) {
        this.methods = methods;
    }

    public ConstructorDec getConstructor() {
        return constructor;
    }

    public void setConstructor(ConstructorDec constructor) {
        this.constructor = constructor;
    }

}
