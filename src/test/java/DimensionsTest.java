/*
 * Tests the texts that the drawing's dimensions write. Setup starts the applet through AppletHost,
 * unticks box 15 of showCompsCheck and every dimension box, and picks index 1 of the decimal-place
 * and mm/inch combo boxes, which the expected texts show as one decimal in millimetres. Each test
 * then ticks one box at a time and reads back what a paint writes through AppletHost.texts. The
 * first test records drawString calls directly, and the last starts a second applet from a design
 * that carries two user dimensions.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JCheckBox;
import org.junit.Before;
import org.junit.Test;

public class DimensionsTest {
	bikeCAD2003 applet;

	@Before
	public void start() {
		applet = AppletHost.start();
		hideRiderAndDimensions();
		// Together with index 1 of mmInchdimComboBox this gives texts such as "500.0mm"; mm()
		// below rounds expected values the same way.
		applet.decplaceComboBox.setSelectedIndex(1);
		applet.mmInchdimComboBox.setSelectedIndex(1);
	}

	/** Leaves only the dimensions that a test ticks. */
	private void hideRiderAndDimensions() {
		// Unticking this box is what DrawingRiderTest shows clears every pixel of colour 45, so
		// only dimension texts remain to be read.
		applet.showCompsCheck[15].setSelected(false);
		for (JCheckBox[] family : new JCheckBox[][] {applet.cmpCheckBox, applet.frkCheckBox, applet.frmCheckBox, applet.ridCheckBox})
			for (JCheckBox box : family) box.setSelected(false);
	}

	@Test
	public void valueTextInMillimetresInchesAndDegrees() {
		AppletHost.texts(applet); // sets g2, t and the font metrics as a paint does
		List<String> drawn = new ArrayList<>();
		// Both drawString overloads are overridden, so a text is caught whichever one the
		// dimension code calls; list order is call order.
		applet.g2 = new org.apache.batik.svggen.SVGGraphics2D(AppletHost.svg().getDOMFactory()) {
			public void drawString(String text, float x, float y) {
				drawn.add(text);
			}
			public void drawString(String text, int x, int y) {
				drawn.add(text);
			}
		};
		// t is replaced by the identity after the paint that AppletHost.texts made.
		applet.t = new AffineTransform();
		// The points are 500 apart, since sqrt(300² + 400²) = 500, giving "500.0mm".
		applet.new LinearDim(new Point2D.Double(0, 0), new Point2D.Double(300, 400), 20f, 0f);
		// Index 0 switches to inches: 500 / 25.4 = 19.685, written to one decimal as 19.7".
		applet.mmInchdimComboBox.setSelectedIndex(0);
		applet.new LinearDim(new Point2D.Double(0, 0), new Point2D.Double(300, 400), 20f, 0f);
		// The first ray from the origin points along 0°, and atan2(86.6025, -50) puts the second
		// at 120°, giving "120.0°".
		applet.new AngularDim(new Point2D.Double(100, 0), new Point2D.Double(0, 0), new Point2D.Double(-50, 86.6025), 0, true);
		assertEquals(List.of("500.0mm", "19.7\"", "120.0\u00b0"), drawn);
	}

	@Test
	public void frameDimensionsShowTheirFields() {
		// Each case pairs an index of frmCheckBox with either the expected value or a negative
		// code -k that picks fields[k-1] below.
		Object[][] cases = {{0, applet.BBdrop}, {1, -1.0}, {4, 410.0}, {8, -2.0}, {13, -3.0}, {16, 10.0}, {17, 540.0},
				{18, -4.0}, {23, 560.0}, {25, -5.0}};
		for (Object[] c : cases) {
			JCheckBox box = applet.frmCheckBox[(Integer) c[0]];
			box.setSelected(true);
			List<String> texts = AppletHost.texts(applet);
			double[] fields = {applet.bbP.getY(), applet.FCdist, applet.htlength, applet.stlengthct, applet.trailmm};
			// For {8, -2.0}: -(-2.0) - 1 = 1, so the expected value is fields[1], FCdist.
			double expected = (Double) c[1] < 0 ? fields[(int) -(Double) c[1] - 1] : (Double) c[1];
			// The message is the dimension's own name, and the list must hold exactly one text, so
			// the box draws only its own dimension.
			assertEquals(applet.frmString[(Integer) c[0]], List.of(mm(expected)), texts);
			// Unticked again so the next case is drawn alone.
			box.setSelected(false);
		}
		applet.frmCheckBox[7].setSelected(true);
		// This one box writes two angle texts, in this order.
		assertEquals(List.of("73.5\u00b0", "73.0\u00b0"), AppletHost.texts(applet));
	}

	@Test
	public void componentForkAndRiderDimensionsShowTheirFields() {
		Object[][] cases = {{applet.cmpCheckBox[0], "172.5"}, {applet.cmpCheckBox[11], "740.0"}, {applet.cmpCheckBox[13], "270.0"},
				{applet.cmpCheckBox[16], "143.1"}, {applet.cmpCheckBox[19], "100.0"}, {applet.frkCheckBox[0], "370.0"},
				{applet.frkCheckBox[2], "43.0"}, {applet.ridCheckBox[6], "840.0"}};
		for (Object[] c : cases) {
			((JCheckBox) c[0]).setSelected(true);
			assertEquals(List.of(c[1] + "mm"), AppletHost.texts(applet));
			((JCheckBox) c[0]).setSelected(false);
		}
		// This box writes two texts: the horizontal gap between hndlebarcP and bbP, taken as an
		// absolute value, and the vertical difference, which keeps its sign.
		applet.cmpCheckBox[2].setSelected(true);
		List<String> texts = AppletHost.texts(applet);
		assertEquals(List.of(mm(Math.abs(applet.hndlebarcP.getX() - applet.bbP.getX())), mm(applet.hndlebarcP.getY() - applet.bbP.getY())), texts);
	}

	@Test
	public void userDimensionsOfALoadedDesignAreDrawnAndDeleteCompactsTheRows() throws Exception {
		// The entries take the place of the closing tag of the default design, so they end up
		// inside its properties list, and the string ends by closing that list again.
		String dims = "<entry key=\"User dim 0 text\">span</entry><entry key=\"User dim 0 show\">true</entry>"
				+ "<entry key=\"User dim 0 p1X\">0</entry><entry key=\"User dim 0 p1Y\">0</entry>"
				+ "<entry key=\"User dim 0 p2X\">600</entry><entry key=\"User dim 0 p2Y\">800</entry>"
				+ "<entry key=\"User dim 1 text\">corner</entry><entry key=\"User dim 1 show\">true</entry>"
				+ "<entry key=\"User dim 1 p1X\">100</entry><entry key=\"User dim 1 p1Y\">200</entry>"
				+ "<entry key=\"User dim 1 p2X\">200</entry><entry key=\"User dim 1 p2Y\">200</entry>"
				+ "<entry key=\"User dim 1 p3X\">200</entry><entry key=\"User dim 1 p3Y\">300</entry></properties>";
		// The new applet keeps its default combo-box choices, so the texts below have no decimals.
		applet = AppletHost.startWith(AppletHost.defaultDesign().replace("</properties>", dims));
		hideRiderAndDimensions();
		// Dimension 0 spans (0,0) to (600,800), which is 1000. Dimension 1 runs from p2 (200,200)
		// to p1 as (-100,0) and to p3 as (0,100), which is a right angle.
		assertEquals(List.of("1000mm", "90\u00b0"), AppletHost.texts(applet));

		// Afterwards row 0 holds what was row 1: its text "corner" and its third point (200,300).
		applet.new ExtraListener().actionPerformed(AppletHost.action(applet, "69690"));
		assertEquals("corner", applet.userdimTF[0].getText());
		assertEquals(new Point2D.Double(200, 300), applet.userenddim2[0]);
		assertTrue(applet.userdimPan[1][0].isVisible());
		assertFalse(applet.userdimPan[1][1].isVisible());
		// Only the angle of the former row 1 is still drawn.
		assertEquals(List.of("90\u00b0"), AppletHost.texts(applet));
	}

	private static String mm(double value) {
		// Math.round gives tenths as a long, so 172.54 becomes 1725 and then "172.5mm", and 410
		// becomes "410.0mm".
		return Math.round(value * 10) / 10.0 + "mm";
	}
}
