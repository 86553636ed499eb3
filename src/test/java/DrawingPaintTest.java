/*
 * Checks paint schemes, down-tube decals, bent stays and locked crosshairs. Setup unticks box 15
 * and paints once, so g2 and the computed points that the forms and helpers read are set before
 * any test runs. Shapes are compared as Area objects, and the area outside the frame is measured
 * by the shoelace helper. Colour checks first give a part a colour of its own and then count its
 * pixels with AppletHost.count.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.geom.Area;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import org.junit.Before;
import org.junit.Test;

public class DrawingPaintTest {
	bikeCAD2003 applet;

	@Before
	public void start() {
		applet = AppletHost.start();
		applet.showCompsCheck[15].setSelected(false);
		AppletHost.paint(applet);
	}

	@Test
	public void schemesLieInsideTheFrameAndDifferFromEachOther() {
		Area frame = new Area(applet.new mainframeform().mainframepath);
		// These are six schemes, the last built by wish.chevron with 0.3.
		Area[] schemes = {applet.new TwoColorform().pelotonarea, applet.new ThreeColorform().teamarea3, applet.new Spearform().halfstripearea,
				applet.new Labelstyleform().PanelMain, applet.new Ovalform().ovalarea3, applet.wish.chevron(applet.new mainframeform(), 0.3)};
		for (int i = 0; i < schemes.length; i++) {
			assertTrue("scheme " + i + " is empty", !schemes[i].isEmpty());
			Area outside = new Area(schemes[i]);
			outside.subtract(frame);
			// Whatever remains after subtracting the frame must be under 1 square unit, which
			// allows only slivers along the edges.
			assertTrue("scheme " + i + " leaves the frame", squareMillimetres(outside) < 1);
			// Area.equals compares geometry, so every pair of schemes must differ in shape.
			for (int j = 0; j < i; j++) assertNotEquals("schemes " + j + " and " + i, schemes[j], schemes[i]);
		}
		applet.compcolors[1] = new Color(7, 5, 3);
		// With the starting paint style, colour 1 does not appear at all. It shows on more than
		// 500 pixels once TWO_COLOR_ANGLED is chosen.
		assertEquals(0, AppletHost.count(applet, AppletHost.paint(applet), 1));
		applet.pstyleComboBox.setSelectedItem(applet.res.getString("TWO_COLOR_ANGLED"));
		assertTrue(AppletHost.count(applet, AppletHost.paint(applet), 1) > 500);
	}

	@Test
	public void decalLettersFollowTheTextOnTheTickedTubes() {
		applet.compcolors[5] = new Color(7, 5, 3);
		applet.outlineButton.setSelected(false);
		int both = AppletHost.count(applet, AppletHost.paint(applet), 5);
		applet.dectubeCheck[2].setSelected(false);
		int downTubeOnly = AppletHost.count(applet, AppletHost.paint(applet), 5);
		// Unticking dectubeCheck[2] must remove some letter pixels while more than 100 remain.
		assertTrue(both > downTubeOnly && downTubeOnly > 100);
		Area acme = decal("ACME"), longer = decal("ACME FRAMEWORKS");
		assertNotEquals(acme, longer);
		// stretched along 80 % of the decal length, starting 10 % in
		assertEquals(0.8 * applet.dtdecallength, length(longer), 1.0);
		// The two texts have different glyphs but end up stretched to the same length.
		assertEquals(length(acme), length(longer), 1.0);
	}

	@Test
	public void bentChainStayJoinsItsStraightsAtTheArc() {
		applet.cbendComboBox.setSelectedIndex(0);
		AppletHost.paint(applet);
		// theta is the stay's front direction, beta the bend in radians, and r the arc radius
		// about (cradcenj, cradcenZ).
		double theta = applet.csupangcom + applet.csupang, beta = Math.toRadians(applet.cbendang), r = applet.cradius;
		Point2D centre = new Point2D.Double(applet.cradcenj, applet.cradcenZ);
		// The bend starts csfrontlen along theta from (0, chpos).
		Point2D bendStart = new Point2D.Double(applet.csfrontlen * Math.cos(theta), applet.chpos + applet.csfrontlen * Math.sin(theta));
		// The bend ends where the radius to the centre is turned by beta, at the direction theta −
		// beta.
		Point2D bendEnd = new Point2D.Double(centre.getX() - r * Math.sin(theta - beta), centre.getY() + r * Math.cos(theta - beta));
		assertEquals(r, centre.distance(bendStart), 1e-6);
		assertEquals(r, centre.distance(bendEnd), 1e-6);
		// the front straight is tangent to the arc, and the rear straight runs from the arc's end to the dropout
		assertEquals(0, (bendStart.getX() - centre.getX()) * Math.cos(theta) + (bendStart.getY() - centre.getY()) * Math.sin(theta), 1e-6);
		double toRearJ = applet.CSlen2 - bendEnd.getX(), toRearZ = applet.csrearzP - bendEnd.getY();
		// A cross product of zero makes the line to (CSlen2, csrearzP) parallel to the direction
		// theta − beta.
		assertEquals(0, toRearJ * Math.sin(theta - beta) - toRearZ * Math.cos(theta - beta), 1e-6);
		assertTrue(applet.csupang > 0 && applet.cslowang > 0);
		// the plan view's back corners lie across the stay's rear straight, a back diameter apart
		bikeCAD2003.CSAuxform view = applet.new CSAuxform();
		assertEquals(applet.chbackdia, Math.hypot(view.csaux5X - view.csaux6X, view.csaux5Y - view.csaux6Y), 1e-6);
		// Besides the distance, the difference between the corners is set against cos and −sin of
		// theta − beta, and that product must be zero.
		assertEquals(0, (view.csaux5X - view.csaux6X) * Math.cos(theta - beta) - (view.csaux5Y - view.csaux6Y) * Math.sin(theta - beta), 1e-6);
	}

	@Test
	public void wishboneElbowLiesOnTheStayCentreLine() {
		applet.sbendComboBox.setSelectedIndex(2);
		AppletHost.paint(applet);
		bikeCAD2003.SSwishAuxform view = applet.new SSwishAuxform(applet.sebackdia);
		double slope = Math.tan(applet.ssupangcom);
		// The elbow lies on the line through (axlauxss, ssrearzP) that falls by tan(ssupangcom)
		// per unit of X.
		assertEquals(applet.ssrearzP - (view.wishelbcentrX - applet.axlauxss) * slope, view.wishelbcentrY, 1e-9);
	}

	@Test
	public void lockedCrosshairsStayWhereTheyWereLocked() {
		applet.compcolors[11] = new Color(7, 5, 3);
		applet.showCompsCheck[4].setSelected(true);
		applet.orX = 300;
		applet.orY = 200;
		// The lock is ticked while orX is 300. The test then expects the line to stay in column
		// 300 after orX moves to 500, and to follow to 500 only once unlocked.
		applet.crosshairlockButton.setSelected(true);
		applet.orX = 500;
		applet.orY = 100;
		BufferedImage image = AppletHost.paint(applet);
		// Column 300 must have more than 400 of the image's 480 rows in colour 11, while column
		// 500 has fewer than 50.
		assertTrue(column(image, 300) > 400);
		assertTrue(column(image, 500) < 50);
		applet.crosshairlockButton.setSelected(false);
		image = AppletHost.paint(applet);
		assertTrue(column(image, 500) > 400);
	}

	private Area decal(String text) {
		// The letters are built with the down tube's angle, decal length, diameter and the
		// applet's other decal fields, in bold SansSerif, using the g2 set by the setup paint.
		return new Decalform(applet.downtrueangle, applet.dtdecallength, applet.dtdiameter, applet.dtdecalth, (float) applet.dtdecalbrX,
				(float) applet.dtdecalbrY, applet.g2, "SansSerif", java.awt.Font.BOLD, text, true).DecalLetters;
	}

	/** The area enclosed by a shape, summed over its outlines. */
	private static double squareMillimetres(Area shape) {
		// Shoelace sum over the outline flattened to lines with 0.01 flatness. For the unit square
		// (0,0) (1,0) (1,1) (0,1), the edges add 0 + 1 + 1 + 0 = 2, and half of that is 1.
		double sum = 0, x0 = 0, y0 = 0, px = 0, py = 0;
		double[] c = new double[6];
		for (java.awt.geom.PathIterator it = shape.getPathIterator(null, 0.01); !it.isDone(); it.next()) {
			int type = it.currentSegment(c);
			if (type == java.awt.geom.PathIterator.SEG_MOVETO) {
				x0 = px = c[0];
				y0 = py = c[1];
			} else {
				// A close segment returns to the outline's first point, so the last edge is
				// counted too.
				double x = type == java.awt.geom.PathIterator.SEG_CLOSE ? x0 : c[0], y = type == java.awt.geom.PathIterator.SEG_CLOSE ? y0 : c[1];
				sum += px * y - x * py;
				px = x;
				py = y;
			}
		}
		return Math.abs(sum) / 2;
	}

	/** The letters' length along the down tube. */
	private double length(Area letters) {
		// Rotating by minus the tube angle lays the tube along X, so the bounding box's width is
		// the length along the tube.
		return java.awt.geom.AffineTransform.getRotateInstance(-applet.downtrueangle).createTransformedShape(letters).getBounds2D().getWidth();
	}

	private int column(BufferedImage image, int x) {
		// Counts the pixels of colour 11 down one column, over all 480 rows.
		int rgb = applet.compcolors[11].getRGB() & 0xffffff, n = 0;
		for (int y = 0; y < image.getHeight(); y++)
			if ((image.getRGB(x, y) & 0xffffff) == rgb) n++;
		return n;
	}
}
