/*
 * Paints the default design into an 800 x 480 image and checks where parts land and which colours
 * appear. Each test starts with box 15 of showCompsCheck unticked. Positions are read from the
 * applet's points after AppletHost.paint, and a part's presence is measured by counting pixels of
 * its design colour.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.geom.Point2D;
import org.junit.Before;
import org.junit.Test;

public class DrawingComponentsTest {
	bikeCAD2003 applet;

	@Before
	public void start() {
		applet = AppletHost.start();
		applet.showCompsCheck[15].setSelected(false);
	}

	@Test
	public void pedalAxleTurnsAtCrankLengthAboutTheBottomBracket() {
		for (int angle : new int[] {30, -100}) {
			// The crank angle is set before painting, because the points asserted below are read
			// only after a paint.
			applet.crankangle = angle;
			AppletHost.paint(applet);
			Point2D pedal = applet.pedalaxlP, bb = applet.bbP;
			// Both pedal axles are 172.5 from bbP. The first must sit at the set angle, and atan2
			// returns values in (-180°, 180°], so -100 compares directly.
			assertEquals(172.5, pedal.distance(bb), 1e-9);
			assertEquals(angle, Math.toDegrees(Math.atan2(pedal.getY() - bb.getY(), pedal.getX() - bb.getX())), 1e-9);
			assertEquals(172.5, applet.pedalaxl2P.distance(bb), 1e-9);
		}
	}

	@Test
	public void bottleSitsOnItsBossOnTheDownTube() {
		AppletHost.paint(applet);
		// Transforming the origin through bottleBoss(0) gives the boss position in drawing
		// coordinates.
		Point2D boss = applet.wish.bottleBoss(0).transform(new Point2D.Double(0, 0), null);
		double dta = applet.downtrueangle;
		// The boss offset from bbP is projected onto the down-tube direction (cos, sin) and onto
		// its normal (-sin, cos).
		double along = (boss.getX() - applet.bbP.getX()) * Math.cos(dta) + (boss.getY() - applet.bbP.getY()) * Math.sin(dta);
		double across = -(boss.getX() - applet.bbP.getX()) * Math.sin(dta) + (boss.getY() - applet.bbP.getY()) * Math.cos(dta);
		assertEquals(applet.wbdist[0], along, 1e-9);
		assertEquals(applet.dtdiameter / 2, across, 1e-9); // on the top surface of the tube
		Point2D under = applet.wish.bottleBoss(2).transform(new Point2D.Double(0, 0), null);
		// Boss 2 lies on the normal's other side, at minus half the diameter.
		assertEquals(-applet.dtdiameter / 2, -(under.getX() - applet.bbP.getX()) * Math.sin(dta) + (under.getY() - applet.bbP.getY()) * Math.cos(dta), 1e-9);
	}

	@Test
	public void switchingTheBarTypeChangesTheBar() {
		int drop = AppletHost.count(applet, AppletHost.paint(applet), 25);
		applet.hbrchooseComboBox.setSelectedIndex(2);
		int bullhorn = AppletHost.count(applet, AppletHost.paint(applet), 25);
		assertTrue(drop > 0 && bullhorn > 0);
		assertNotEquals(drop, bullhorn);
		applet.hbrchooseComboBox.setSelectedIndex(1);
		// Index 1 draws colour 24 rather than 25.
		assertTrue(AppletHost.count(applet, AppletHost.paint(applet), 24) > 0);
	}

	@Test
	public void untickedComponentsAreAbsent() {
		// Each pair is an index of showCompsCheck and the colour index that part paints in.
		int[][] partAndColour = {{22, 39}, {3, 33}, {14, 41}, {6, 42}, {16, 18}};
		for (int[] pc : partAndColour) {
			applet.compcolors[pc[1]] = new java.awt.Color(7, 5, pc[1]); // a colour no other part has
			int shown = AppletHost.count(applet, AppletHost.paint(applet), pc[1]);
			// More than 100 pixels must show before the part is unticked. The message names the
			// colour, so a failure tells which pair broke.
			assertTrue(colourOf(pc), shown > 100);
			applet.showCompsCheck[pc[0]].setSelected(false);
			// at most a few anti-aliased edge pixels of other parts happen to match the colour
			assertTrue(colourOf(pc), AppletHost.count(applet, AppletHost.paint(applet), pc[1]) < 5);
		}
	}

	private String colourOf(int[] pc) {
		return applet.colornames[pc[1]];
	}
}
