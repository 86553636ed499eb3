/*
 * Checks frame geometry that a paint computes after changing inputs through a spinner and a text
 * field. It also checks that unticking a part leaves the background colour at a chosen drawing
 * point, and that the Refit command restores the view transform of the first paint. The frame
 * points are read from the applet after AppletHost.paint, and colours are read through
 * AppletHost.pixel using the transform of that same paint.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import org.junit.Before;
import org.junit.Test;

public class DrawingFrameTest {
	bikeCAD2003 applet;

	@Before
	public void start() {
		applet = AppletHost.start();
	}

	@Test
	public void seatAngleAndTopTubeLengthMoveTheFramePoints() {
		applet.seatspinner.setValue(Double.valueOf(75.0));
		applet.fcdTF.setText("580");
		// Posting the action event fires the field's listeners as Enter would, so 580 is applied
		// before the paint.
		applet.fcdTF.postActionEvent();
		AppletHost.paint(applet);
		double sa = Math.toRadians(75.0);
		// the seat tube runs up from the bottom bracket at the seat angle, seat tube length long
		assertEquals(applet.bbP.getX() - 540 * Math.cos(sa), applet.ttrP.getX(), 1e-6);
		// At 75°, ttrP sits 540·cos 75° ≈ 139.8 behind bbP and 540·sin 75° ≈ 521.6 above it.
		assertEquals(applet.bbP.getY() + 540 * Math.sin(sa), applet.ttrP.getY(), 1e-6);
		// the effective top tube is measured level from the seat tube axis to the top tube's front
		double effective = applet.ttfP.getX() - applet.bbP.getX() + (applet.ttfP.getY() - applet.bbP.getY()) / Math.tan(sa);
		assertEquals(580, effective, 1e-6);
		// the head tube sits on the steering axis, which passes the rake behind the front axle
		double ha = Math.toRadians(73);
		// At axle height the steering axis lies 43 / sin 73° ≈ 45.0 behind the axle, and it moves
		// by dy / tan 73° up to htmidtopP's height.
		double axisX = applet.frontaxlP.getX() - 43 / Math.sin(ha) - (applet.htmidtopP.getY() - applet.frontaxlP.getY()) / Math.tan(ha);
		assertEquals(axisX, applet.htmidtopP.getX(), 1e-6);
	}

	@Test
	public void straightForkBladeMeetsTheTipCircleAlongItsTangent() {
		applet.sbladeButton.setSelected(true);
		AppletHost.paint(applet);
		double bx = applet.frontforkbX - applet.frontaxlP.getX(), by = applet.frontforkbY - applet.frontaxlP.getY();
		assertEquals(applet.forktipdia / 2, Math.hypot(bx, by), 1e-6);
		// The tip point lies on the circle of radius forktipdia / 2, and its radius is
		// perpendicular to the line to fcrownfP, which makes that line a tangent.
		assertEquals(0, bx * (applet.frontforkbX - applet.fcrownfP.getX()) + by * (applet.frontforkbY - applet.fcrownfP.getY()), 1e-6);
	}

	@Test
	public void anUntickedPartLeavesTheBackground() {
		int tyre = applet.compcolors[15].getRGB() & 0xffffff, background = applet.compcolors[9].getRGB() & 0xffffff;
		double x = applet.rearwd / 2, y = 3; // bottom of the rear tyre
		BufferedImage shown = AppletHost.paint(applet);
		// Before anything is unticked, the point shows the colour of compcolors[15].
		assertEquals(tyre, AppletHost.pixel(applet, shown, x, y));
		applet.showCompsCheck[23].setSelected(false);
		BufferedImage hidden = AppletHost.paint(applet);
		assertEquals(background, AppletHost.pixel(applet, hidden, x, y));

		int fork = applet.compcolors[4].getRGB() & 0xffffff;
		// This is the midpoint of fmidfP and fmidrP. It keeps colour 4 while box 23 is off, and
		// shows the background only once box 7 is off too.
		double fx = (applet.fmidfP.getX() + applet.fmidrP.getX()) / 2, fy = (applet.fmidfP.getY() + applet.fmidrP.getY()) / 2;
		assertEquals(fork, AppletHost.pixel(applet, hidden, fx, fy));
		applet.showCompsCheck[7].setSelected(false);
		assertEquals(background, AppletHost.pixel(applet, AppletHost.paint(applet), fx, fy));
	}

	@Test
	public void refitAfterZoomAndPanRestoresTheView() {
		AppletHost.paint(applet);
		// A copy is kept, so the comparison uses the first paint's matrix whatever becomes of
		// applet.t.
		AffineTransform fitted = new AffineTransform(applet.t);
		applet.zoomslider.setValue(200);
		applet.transX += 57;
		applet.transY -= 31;
		AppletHost.paint(applet);
		// This first confirms that zoom and pan changed the view, so the final equality is not
		// trivially true.
		assertNotEquals(fitted, applet.t);
		applet.new ExtraListener().actionPerformed(AppletHost.action(applet, "Refit"));
		AppletHost.paint(applet);
		// AffineTransform.equals compares the matrix entries exactly, so Refit must reproduce the
		// fitted view with no drift.
		assertEquals(fitted, applet.t);
	}
}
