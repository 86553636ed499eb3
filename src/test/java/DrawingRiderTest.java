/*
 * Checks rider points after painting at two crank angles and at several hand positions. It also
 * checks that unticking box 15 removes every pixel of colour 45. All points are read from the
 * applet after AppletHost.paint.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.geom.Point2D;
import org.junit.Before;
import org.junit.Test;

public class DrawingRiderTest {
	bikeCAD2003 applet;

	@Before
	public void start() {
		applet = AppletHost.start();
	}

	@Test
	public void legsKeepTheirLengthsAndTheFeetStayOnThePedals() {
		// NaN marks the first pass, so the second crank angle is compared against the distance
		// measured at the first.
		double footToAnkle = Double.NaN;
		for (int angle : new int[] {30, -120}) {
			applet.crankangle = angle;
			AppletHost.paint(applet);
			// rideranat[13] fixes hip to knee and rideranat[7] fixes knee to ankle, on both legs,
			// at each angle.
			assertEquals(applet.rideranat[13], applet.kneeP.distance(applet.hipP), 1e-6);
			assertEquals(applet.rideranat[7], applet.kneeP.distance(applet.ankleP), 1e-6);
			assertEquals(applet.rideranat[13], applet.knee2P.distance(applet.hipP), 1e-6);
			assertEquals(applet.rideranat[7], applet.knee2P.distance(applet.ankle2P), 1e-6);
			// the ankle rides with the shoe, a fixed distance from the pedal axle
			double d = applet.ankleP.distance(applet.pedalaxlP);
			if (!Double.isNaN(footToAnkle)) assertEquals(footToAnkle, d, 1e-6);
			footToAnkle = d;
			assertEquals(d, applet.ankle2P.distance(applet.pedalaxl2P), 1e-6);
		}
	}

	@Test
	public void handPositionMovesTheHands() {
		AppletHost.paint(applet);
		// This is a copy of the hand point as painted at the starting position, which equals
		// hndlebarcP.
		Point2D tops = (Point2D) applet.handP.clone();
		assertEquals(applet.hndlebarcP, tops);
		applet.handposComboBox.setSelectedIndex(3);
		AppletHost.paint(applet);
		// Index 3 must put the hand more than 50 below that point while the arm keeps lengths
		// rideranat[12] and rideranat[6].
		assertTrue("drops are below the tops", applet.handP.getY() < tops.getY() - 50);
		assertEquals(applet.rideranat[12], applet.elbowP.distance(applet.shoulderP), 1e-6);
		assertEquals(applet.rideranat[6], applet.elbowP.distance(applet.handP), 1e-6);
		applet.handposComboBox.setSelectedIndex(0);
		AppletHost.paint(applet);
		assertNotEquals(tops, applet.handP);
	}

	@Test
	public void untickedRiderLeavesNoRider() {
		// More than 1000 pixels show colour 45 with the box ticked, and none after unticking it.
		assertTrue(AppletHost.count(applet, AppletHost.paint(applet), 45) > 1000);
		applet.showCompsCheck[15].setSelected(false);
		assertEquals(0, AppletHost.count(applet, AppletHost.paint(applet), 45));
	}
}
