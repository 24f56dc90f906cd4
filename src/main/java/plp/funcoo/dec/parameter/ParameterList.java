/*
 * List of parameter declarations with constructors for the empty, single and head-plus-tail cases
 * and for wrapping another list, plus a lookup of a parameter's type by its identifier.
 */
package plp.funcoo.dec.parameter;

import plp.funcoo.expressions.Identifier;
import plp.funcoo.util.List;
import plp.funcoo.util.Type;

public class ParameterList extends List<ParameterDeclaration>{
	
	public ParameterList() {
		super();
	}
	
	public ParameterList(ParameterDeclaration parameter) {
		super(parameter, new ParameterList());
	}
	
	public ParameterList(ParameterList parameterList) {
		super(parameterList.getHead(), parameterList.getTail());
	}
	
	public ParameterList(ParameterDeclaration parameter, List<ParameterDeclaration> parameterList) {
		super(parameter, parameterList);
	}
	
	public ParameterList(List<ParameterDeclaration> parList) {
		super(parList.getHead(), parList.getTail());
	}
	
	@Override
	public ParameterList makeCopy() {
		// The base copy is wrapped again so that callers get a ParameterList and can still call
		// searchParameter.
		return new ParameterList(super.makeCopy());
	}
	
	/**
	 * Linear recursive search that returns the type of the first parameter whose identifier
	 * matches. It returns null for an empty list or an absent name. For example, with (x:int,
	 * y:bool), a search for y skips x, rebuilds the tail and matches y, returning bool.
	 */
	public Type searchParameter(Identifier obj) {
		if(this.head == null) {
			return null;
		}else {
			if(this.head.getId().equals(obj)) {
				return this.head.getType();
			} else if(this.tail != null){
				// The tail is typed as a plain List, so it is rebuilt as a ParameterList before
				// the search recurses into it.
				return new ParameterList(this.tail.getHead(), this.tail.getTail()).searchParameter(obj);
			} 
		}
		return null;
	}

}
