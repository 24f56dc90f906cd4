/*
 * Represents a class declaration in the interpreted language and drives its phases. typeCheck
 * records the class and its superclass in the compilation environment, then checks the attributes,
 * methods and constructor in that order. evaluate binds the attributes and then runs a method
 * named main if one exists, and makeCopy rebuilds the whole tree from copies of its parts. Every
 * constructor funnels into simpleInitialize, and a FieldDeclaration can supply the attributes,
 * methods and constructor together. superClassName and constructor stay null when absent, and the
 * later phases test for that.
 */
package plp.funcoo.dec.classes;

import plp.funcoo.dec.func.FuncDeclaration;
import plp.funcoo.dec.func.FuncDeclarationList;
import plp.funcoo.dec.var.VarDeclarationList;
import plp.funcoo.def.classes.ClassDefinition;
import plp.funcoo.environment.compilation.CompilationEnvironment;
import plp.funcoo.environment.execution.ExecutionEnvironment;
import plp.funcoo.exceptions.ClassAlreadyDeclared;
import plp.funcoo.exceptions.ClassNotDeclared;
import plp.funcoo.exceptions.MethodAlreadDeclared;
import plp.funcoo.exceptions.MethodNotDeclared;
import plp.funcoo.exceptions.ObjectAlreadyDeclared;
import plp.funcoo.exceptions.ObjectNotDeclared;
import plp.funcoo.exceptions.ParameterNumberIncorrect;
import plp.funcoo.exceptions.ParameterTypeIncorrect;
import plp.funcoo.exceptions.VarAlreadyDeclared;
import plp.funcoo.exceptions.VarNotDeclared;
import plp.funcoo.expressions.Identifier;
import plp.funcoo.types.ClassType;

public class ClassDec implements Declaration {

    protected Identifier className;
    /**
     * Null when the class extends nothing; typeCheck maps the superclass only when this is set.
     */
    protected Identifier superClassName;
    protected VarDeclarationList atributes;
    protected FuncDeclarationList methods;
    /**
     * Null when no constructor was declared, in which case typeCheck skips the constructor check.
     */
    protected ConstructorDec constructor;

    /**
     * Builds a class with no superclass and no constructor.
     */
    public ClassDec(Identifier className, VarDeclarationList atributes, FuncDeclarationList methods) {
        simpleInitialize(className, null, atributes, null, methods);
    }

    public ClassDec(Identifier className, VarDeclarationList atributes, ConstructorDec constructor,
            FuncDeclarationList methods) {
        simpleInitialize(className, null, atributes, constructor, methods);
    }

    /**
     * Takes the members from the FieldDeclaration, so a null constructor in it passes through
     * unchanged.
     */
    public ClassDec(Identifier className, Identifier superClassName, FieldDeclaration fieldDec) {
        simpleInitialize(className, superClassName, fieldDec.getAtributes(), fieldDec.getConstructor(),
                fieldDec.getMethods());
    }

    public ClassDec(Identifier className, FieldDeclaration fieldDec) {
        simpleInitialize(className, null, fieldDec.getAtributes(), fieldDec.getConstructor(), fieldDec.getMethods());
    }

    public ClassDec(Identifier className, Identifier superClassName, VarDeclarationList atributes,
            ConstructorDec constructor, FuncDeclarationList methods) {
        simpleInitialize(className, superClassName, atributes, constructor, methods);

    }

    /**
     * Shares the parts of the given declaration by reference rather than copying them; makeCopy is
     * the form that copies each part.
     */
    public ClassDec(ClassDec classDec) {
        simpleInitialize(classDec.className, classDec.superClassName, classDec.atributes, classDec.constructor,
                classDec.methods);
    }

    /**
     * Each call builds a new ClassDefinition from this declaration.
     */
    public ClassDefinition getDefinition() {
        return new ClassDefinition(this);
    }

    private void simpleInitialize(Identifier nomeClasse, Identifier superClassName, VarDeclarationList varDeclaration,
            ConstructorDec constructor, FuncDeclarationList methods) {
        this.className = nomeClasse;
        this.atributes = varDeclaration;
        this.methods = methods;
        this.superClassName = superClassName;
        this.constructor = constructor;

    }

    public Identifier getSuperClassName() {
        return superClassName;
    }

    @Override
    public boolean typeCheck(CompilationEnvironment envi) throws VarAlreadyDeclared, VarNotDeclared,
            ClassAlreadyDeclared, ClassNotDeclared, MethodAlreadDeclared, MethodNotDeclared, ParameterTypeIncorrect,
            ParameterNumberIncorrect {
        // Both mappings are made before any member is checked, and they remain in the environment
        // even when a later check fails.
        if (superClassName != null) {
            envi.mapClassSuperClass(className, superClassName);
        }
        envi.mapDefClass(className, this);
        envi.increase();

        // The checks short-circuit: methods are checked only if the attributes pass, and the
        // constructor, when the class declares one, only if both do. "this" is bound to the class
        // type only after all three succeed, so it is not mapped while the members are checked.
        if (atributes.typeCheck(envi) && methods.typeCheck(envi)
                && (constructor == null || constructor.typeCheck(envi))) {
            envi.map(new Identifier("this"), new ClassType(className));
            return true;
        }
        return false;
    }

    @Override
    public ExecutionEnvironment saveEnvironment(ExecutionEnvironment envi) throws VarAlreadyDeclared, VarNotDeclared,
            ClassAlreadyDeclared, ClassNotDeclared, ObjectAlreadyDeclared, ObjectNotDeclared {
        return null;
    }

    @Override
    public ExecutionEnvironment evaluate(ExecutionEnvironment envi)
            throws VarNotDeclared, MethodNotDeclared, VarAlreadyDeclared, MethodAlreadDeclared {
        // Attributes are evaluated first, so the environment handed to main already holds them;
        // with no main, that environment is returned as it is.
        envi = atributes.evaluate(envi);
        FuncDeclaration main = searchMain(new FuncDeclarationList(methods));

        if (main != null) {
            return main.evaluate(envi);
        }
        return envi;
    }

    /**
     * Walks the list with getNext until it is empty or an entry named main turns up, returning the
     * first match or null. Entries are matched on the string form of their name, so of two methods
     * named main only the earlier one is found.
     */
    private FuncDeclaration searchMain(
            FuncDeclarationList lista) {
        FuncDeclaration main = null;
        while (lista.length() > 0 && main == null) {
            main = lista.getNext();
            if (!main.name.toString().equals("main")) {
                main = null;
            }
        }
        return main;
    }

    @Override
    public Declaration makeCopy() {
        // The superclass and the constructor may be null and are copied only when present. Every
        // other part is copied unconditionally.
        return new ClassDec((Identifier) this.className.makeCopy(),
                this.superClassName == null ? null : (Identifier) this.superClassName.makeCopy(),
                (VarDeclarationList) atributes.makeCopy(),
                this.constructor == null ? null : (ConstructorDec) this.constructor.makeCopy(),
                (FuncDeclarationList) this.methods.makeCopy());
    }
}
