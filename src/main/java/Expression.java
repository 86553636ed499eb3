/*
 * Reads the text of a geometry field as arithmetic, so that a field can hold a formula rather than
 * a single number: decimal numbers, + - * /, parentheses and unary minus, with the usual
 * precedence. Text it cannot read throws NumberFormatException, as Double.valueOf did.
 */
import javax.swing.JTextField;

public class Expression {
	private final String text;
	private int pos;

	public Expression(JTextField field) {
		text = field.getText();
	}

	public double evaluate() {
		pos = 0;
		double value = sum();
		skipSpaces();
		if (pos != text.length())
			throw new NumberFormatException("For input string: \"" + text + "\"");
		return value;
	}

	// sum := product (('+' | '-') product)*
	private double sum() {
		double value = product();
		while (true) {
			if (eat('+')) value += product();
			else if (eat('-')) value -= product();
			else return value;
		}
	}

	// product := factor (('*' | '/') factor)*
	private double product() {
		double value = factor();
		while (true) {
			if (eat('*')) value *= factor();
			else if (eat('/')) value /= factor();
			else return value;
		}
	}

	// factor := ('+' | '-') factor | '(' sum ')' | number
	private double factor() {
		if (eat('-')) return -factor();
		if (eat('+')) return factor();
		if (eat('(')) {
			double value = sum();
			if (!eat(')'))
				throw new NumberFormatException("For input string: \"" + text + "\"");
			return value;
		}
		skipSpaces();
		int start = pos;
		while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.'
				|| Character.toLowerCase(text.charAt(pos)) == 'e' && pos > start))
			pos++;
		return Double.parseDouble(text.substring(start, pos));
	}

	private boolean eat(char c) {
		skipSpaces();
		if (pos < text.length() && text.charAt(pos) == c) {
			pos++;
			return true;
		}
		return false;
	}

	private void skipSpaces() {
		while (pos < text.length() && Character.isWhitespace(text.charAt(pos)))
			pos++;
	}
}
