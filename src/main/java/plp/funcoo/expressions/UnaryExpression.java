package plp.funcoo.expressions;

/**
 * Representa uma expressão unária.
 *
 */
public abstract class UnaryExpression implements Expression {

	/**
	 * Representa a expressão operada.
	 */
	private Expression exp;

	/**
	 * Operador da expressão.
	 */
	private String operator;

	/**
	 * construtor.
	 * @param exp Expressão operada.
	 * @param operator Operador.
	 */
	public UnaryExpression(Expression exp, String operator) {
		// Operand and operator are set once; the class offers no setters.
		super();
		this.exp = exp;
		this.operator = operator;
	}

	public Expression getExp() {
		return exp;
	}

	public String getOperator() {
		return operator;
	}
	
}
