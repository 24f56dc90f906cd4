/*
 * A list of class declarations; the single-argument constructor builds a one-element list that
 * ends with an empty DeclarationList.
 */
package plp.funcoo.program;

import plp.funcoo.dec.classes.ClassDec;
import plp.funcoo.util.List;

public class DeclarationList extends
		List<ClassDec> {

	public DeclarationList() {
	}

	public DeclarationList(ClassDec classDec) {
		super(classDec, new DeclarationList());
	}

}
