/*
 * A whole program: class declarations plus a list of input expressions. typeCheck checks the
 * inputs and then the declarations in a fresh compilation context, and it moves the top of that
 * context's method stack into the execution context. evaluate turns the inputs into a value list,
 * runs the declarations, and joins the output values into newline-separated text. typeCheck must
 * therefore run before evaluate, because evaluate relies on the method stack entry it adds.
 */
package plp.funcoo.program;

import plp.funcoo.environment.compilation.CompilationContext;
import plp.funcoo.environment.execution.ExecutionContext;
import plp.funcoo.exceptions.ClassAlreadyDeclared;
import plp.funcoo.exceptions.ClassNotDeclared;
import plp.funcoo.exceptions.ConstructorNotDeclared;
import plp.funcoo.exceptions.InvalidInput;
import plp.funcoo.exceptions.MethodAlreadDeclared;
import plp.funcoo.exceptions.MethodNotDeclared;
import plp.funcoo.exceptions.ParameterNumberIncorrect;
import plp.funcoo.exceptions.ParameterTypeIncorrect;
import plp.funcoo.exceptions.VarAlreadyDeclared;
import plp.funcoo.exceptions.VarNotDeclared;
import plp.funcoo.expressions.ExpressionList;
import plp.funcoo.value.ValueList;

public class Program {

	private DeclarationList declarationList;
	private ExpressionList input;

	public ExpressionList getInput() {
		return input;
	}

	public void setInput(ExpressionList input) {
		this.input = input;
	}

	/**
	 * This execution context is shared by typeCheck and evaluate and is replaced by the context
	 * that the declarations return.
	 */
	ExecutionContext envi;

	public Program(DeclarationList declarationList) {
		this.declarationList = declarationList;
		this.input = new ExpressionList();
		this.envi = new ExecutionContext();
	}
	
	public Program(DeclarationList declarationList, ExpressionList input) {
		this.declarationList = declarationList;
		this.input = input;
		this.envi = new ExecutionContext();
	}

	public boolean typeCheck() throws VarNotDeclared, VarAlreadyDeclared, MethodNotDeclared, MethodAlreadDeclared, ClassNotDeclared,
			ClassAlreadyDeclared, ConstructorNotDeclared, InvalidInput, ParameterTypeIncorrect, ParameterNumberIncorrect {
		// The compilation context receives a copy of the inputs, so this.input stays intact for
		// evaluate.
		CompilationContext envi = new CompilationContext(this.input.makeCopy());
		envi.increase();
		boolean response = this.input.typeCheck(envi);

		// The && short-circuits, so the declarations are not checked when the inputs fail.
		response = response && this.declarationList.typeCheck(envi);

		this.envi.getMethodStack().add(envi.getMethodStack().peek());
		envi.restore();
		return response;
	}

	public String evaluate() throws VarNotDeclared, MethodNotDeclared, VarAlreadyDeclared, MethodAlreadDeclared {
		// A fresh copy is used so that evaluating the inputs leaves this.input unchanged.
		ExpressionList listInput = this.input.makeCopy();
		this.envi.increase();
		ValueList aux = evaluateList(listInput,this.envi);
		this.envi.setValueInput(aux);
		
		this.envi = (ExecutionContext) this.declarationList.evaluate(this.envi);
	
		aux = this.envi.getValueOutput();
		String result = "";
		// Output values are taken with getLast while the list is nonempty, and each one is
		// followed by a newline.
		while (aux.length() > 0) {
			result += aux.getLast().toString() + "\n";
		}
		this.envi.restore();
		return result;
	}

	private ValueList evaluateList(ExpressionList listInput, ExecutionContext envi) throws VarNotDeclared, MethodNotDeclared, VarAlreadyDeclared, MethodAlreadDeclared {
		ValueList aux = new ValueList();
		while (listInput.length() > 0) {
			listInput.getNext().evaluate(envi);
			// aux is rebound to the context's own input list, so the new ValueList is returned
			// only when there are no inputs.
			aux = envi.getValueInput();
			aux.add(envi.getValueAnalyzed());
		}
		return aux;
	}

}
