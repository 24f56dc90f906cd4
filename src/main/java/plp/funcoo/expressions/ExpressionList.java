/*
 * Specializes the generic list for expressions, so a list can be built from one expression or from
 * another list's head and tail.
 */
package plp.funcoo.expressions;

import plp.funcoo.util.List;

/**
 * Representa uma lista de expressões.
 * 
 */
public class ExpressionList extends List<Expression> {
	
	public ExpressionList() {
		super();
	}
	
	/**
	 * Builds a one-element list: the expression followed by an empty list.
	 */
	public ExpressionList(Expression exp) {
		super(exp, new ExpressionList());
	}
	
	public ExpressionList(ExpressionList expList) {
		super(expList.getHead(), expList.getTail());
	}
	
	public ExpressionList(List<Expression> expList) {
		super(expList.getHead(), expList.getTail());
	}

	@Override
	public ExpressionList makeCopy() {
		return new ExpressionList(super.makeCopy());
	}

}
