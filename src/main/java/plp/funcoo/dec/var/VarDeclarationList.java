/*
 * Typed list of variable declarations on the shared List cons structure, with constructors for the
 * empty, single-element and copied-head-and-tail cases.
 */
package plp.funcoo.dec.var;

import plp.funcoo.util.List;

public class VarDeclarationList extends List<VarDeclaration>{
	
	public VarDeclarationList() {
		super();
	}
	
	public VarDeclarationList(VarDeclaration VarDec) {
		super(VarDec, new VarDeclarationList());
	}
	
	public VarDeclarationList(VarDeclarationList varDecList) {
		super(varDecList.getHead(), varDecList.getTail());
	}


}
