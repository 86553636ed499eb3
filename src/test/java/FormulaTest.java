/*
 * Checks Expression, both through the applet and directly. A formula typed in CSlenTF and posted
 * as Enter sets CSlen to its value, and unreadable text throws while CSlen keeps its previous
 * value. Direct cases cover precedence, parentheses, sign, left-to-right order and rejected text.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import javax.swing.JTextField;
import org.junit.Before;
import org.junit.Test;

public class FormulaTest {
	bikeCAD2003 applet;

	@Before
	public void start() {
		applet = AppletHost.start();
	}

	@Test
	public void formulaTypedInAGeometryFieldReachesItsField() {
		applet.CSlenTF.setText("400+5*2");
		applet.CSlenTF.postActionEvent();
		assertEquals(410, applet.CSlen, 1e-9);

		applet.CSlenTF.setText("415");
		applet.CSlenTF.postActionEvent();
		assertEquals(415, applet.CSlen, 1e-9);

		// No digits follow, so factor parses an empty string and Double.parseDouble throws
		// NumberFormatException.
		applet.CSlenTF.setText("four hundred");
		try {
			applet.CSlenTF.postActionEvent();
			fail("unreadable text must be refused");
		} catch (NumberFormatException expected) {
		}
		assertEquals(415, applet.CSlen, 1e-9);
	}

	@Test
	public void arithmeticFollowsPrecedenceParenthesesAndSign() {
		assertEquals(14, value("2+3*4"), 1e-12);
		assertEquals(20, value("(2+3)*4"), 1e-12);
		assertEquals(-4, value("-(1.5+0.5)*2"), 1e-12);
		assertEquals(2.5, value(" 10 / 4 "), 1e-12);
		// The loops apply operators left to right: (6 − 3) − 2 = 1 and (12 / 2) / 2 = 3.
		assertEquals(1, value("6-3-2"), 1e-12);
		assertEquals(3, value("12/2/2"), 1e-12);
		for (String bad : new String[] {"", "1+", "(1", "1)", "2*/3", "1..5"}) {
			try {
				value(bad);
				fail("accepted " + bad);
			} catch (NumberFormatException expected) {
			}
		}
	}

	private static double value(String text) {
		return new Expression(new JTextField(text)).evaluate();
	}
}
