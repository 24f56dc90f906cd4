/*
 * Typed list of function declarations built on the shared List cons structure: empty, one element
 * followed by an empty list, or another list's head and tail.
 */
package plp.funcoo.dec.func;

import plp.funcoo.util.List;

public class FuncDeclarationList extends List<FuncDeclaration>{
	
	public FuncDeclarationList(){
		super();
	}
	
	public FuncDeclarationList(FuncDeclaration funcDec) {
		super(funcDec, new FuncDeclarationList());
	}
	
	public FuncDeclarationList(FuncDeclarationList funcDec) {
		super(funcDec.getHead(), funcDec.getTail());
	}
}
