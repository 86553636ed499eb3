/*
 * Builds plan-view outlines of a bottom bracket, crank, shoe, front wheel, optional fender, hub
 * axle and wheel ellipse as java.awt.geom Area objects. The applet's fields hold the dimensions
 * and positions, and Overlapform reads them only while it is being constructed. The shoe outline
 * and all dimensions must therefore be set before an Overlapform is created. The wheel-side shapes
 * share one transform, derived from frame geometry and handlebarangle.
 */
import java.awt.event.ActionListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import javax.swing.JApplet;

public class bikeCAD2003 extends JApplet implements ActionListener, MouseMotionListener {
	double crankQ, BBd, cranklength, BBlen, crankthick, frontwd, frontww, rakelen;
	double shoesideways, fendclearance, headangle, FCdist, sidecoverage;
	double scale = 1.0;
	int cleatX;
	int handlebarangle = 0;
	Point2D bbP = new Point2D.Double(0.0, 267.0);
	Point2D htbottomP = new Point2D.Double(0.0, 0.0);
	Area shoetop_Area;

	class Overlapform {
		Area OverlapArea, OverlapshoeArea, OverlapwheelArea, axletopArea, ellipseTopArea;

		Overlapform (Boolean Fender) {
			GeneralPath BBpath = new GeneralPath ();	//Bottom bracket
			BBpath.moveTo ((float)(-BBlen/2.0), (float)( BBd/2.0));
			BBpath.lineTo ((float)( BBlen/2.0), (float)( BBd/2.0));
			BBpath.lineTo ((float)( BBlen/2.0), (float)(-BBd/2.0));
			BBpath.lineTo ((float)(-BBlen/2.0), (float)(-BBd/2.0));
			BBpath.closePath ();
			OverlapArea = new Area (BBpath);
			AffineTransform transformer = AffineTransform.getTranslateInstance (0.0, 0.0);	//Crank
			// The transforms apply right to left: a quarter turn maps (x,y) to (y,-x), and the
			// mirror then gives (-y,-x).
			transformer.scale (-1,1);
			transformer.rotate (-Math.PI/2);
			OverlapArea.add (new Area (transformer.createTransformedShape (new Cranktopviewform (BBlen,crankQ,crankthick,cranklength,BBd).cranktopPath)));
			transformer = AffineTransform.getTranslateInstance (0.0, 0.0);	//Shoe
			transformer.rotate (Math.PI/2);
			// The translate applies before the rotation, so the shoe is shifted along the crank by
			// cranklength-cleatX and outward by crankQ/2+shoesideways, and then turned.
			transformer.translate (cranklength-cleatX,-(crankQ/2+shoesideways));
			OverlapshoeArea = new Area (transformer.createTransformedShape (shoetop_Area));
			GeneralPath Wheeltoppath = new GeneralPath ();	//Wheel
			Wheeltoppath.moveTo ((float)(-frontww/2.0), (float)( frontwd/2.0));
			Wheeltoppath.lineTo ((float)( frontww/2.0), (float)( frontwd/2.0));
			Wheeltoppath.lineTo ((float)( frontww/2.0), (float)(-frontwd/2.0));
			Wheeltoppath.lineTo ((float)(-frontww/2.0), (float)(-frontwd/2.0));
			Wheeltoppath.closePath ();
			// Outer curve and inner curve form a band 3 units thick around the wheel's leading
			// edge. For example, fendclearance 30 gives side offsets of 20 outside and 17 inside.
			GeneralPath FenderToe = new GeneralPath ();
			FenderToe.moveTo (
				(float)(-frontww/2.0-Math.min(fendclearance, 20)),
				(float)(-frontwd/2.0+sidecoverage));
			FenderToe.quadTo (
				(float)(-frontww/2.0-Math.min(fendclearance, 20)),
				(float)(-frontwd/2.0-fendclearance),
				0, (float)(-frontwd/2.0-fendclearance));
			FenderToe.quadTo (
				(float)( frontww/2.0+Math.min(fendclearance, 20)),
				(float)(-frontwd/2.0-fendclearance),
				(float)( frontww/2.0+Math.min(fendclearance, 20)),
				(float)(-frontwd/2.0+sidecoverage));
			FenderToe.lineTo (
				(float)( frontww/2.0+Math.min(fendclearance-3, 17)),
				(float)(-frontwd/2.0+sidecoverage));
			FenderToe.quadTo (
				(float)( frontww/2.0+Math.min(fendclearance-3, 17)),
				(float)(-frontwd/2.0-fendclearance+3), 0,
				(float)(-frontwd/2.0-fendclearance+3));
			FenderToe.quadTo (
				(float)(-frontww/2.0-Math.min(fendclearance-3, 17)),
				(float)(-frontwd/2.0-fendclearance+3),
				(float)(-frontww/2.0-Math.min(fendclearance-3, 17)),
				(float)(-frontwd/2.0+sidecoverage));
			// Front hub position for the current handlebar angle
			double htdirectdist = ((htbottomP.getX()-bbP.getX()) + (htbottomP.getY()-bbP.getY())/(Math.tan (Math.toRadians(headangle))))*(Math.sin (Math.toRadians(headangle)));
			// Pythagoras with FCdist as the hypotenuse: 600 and 360 give 480. The result is NaN if
			// FCdist is shorter than the axial leg.
			double perpdisttohub = Math.sqrt (Math.pow(FCdist,2)-Math.pow(htdirectdist+rakelen,2));
			// Turning the bars shortens the rake's axial share by cos(angle). At angle 0 this
			// equals FCdist again.
			double htdirectplusperpdist = Math.sqrt (Math.pow(htdirectdist+rakelen*(Math.cos (Math.toRadians(handlebarangle))),2)+Math.pow(perpdisttohub,2));
			double perpdropangle = Math.asin(perpdisttohub/htdirectplusperpdist);
			double hubcentresideways = rakelen*(Math.sin (Math.toRadians(handlebarangle)));
			transformer = AffineTransform.getTranslateInstance (0.0, 0.0);
			// The rotation applies first, so the wheel turns about its own centre and is then
			// placed at the hub.
			transformer.translate (hubcentresideways, htdirectplusperpdist);
			transformer.rotate (Math.toRadians(-handlebarangle));
			OverlapwheelArea = new Area (transformer.createTransformedShape (Wheeltoppath));
			if (Fender)
				OverlapwheelArea.add(new Area(transformer.createTransformedShape(FenderToe)));	//With fender
			// At handlebarangle 0 the factor is 1, so the half-length is the full 60.
			float axlelengthhalf = (float) (60 * (1- Math.abs(Math.sin(perpdropangle)*(Math.sin (Math.toRadians(handlebarangle))))));
			GeneralPath axletoppath = new GeneralPath();	//Hub axle
			axletoppath.moveTo(-axlelengthhalf, +8);
			axletoppath.lineTo(axlelengthhalf, +8);
			axletoppath.lineTo(axlelengthhalf, -8);
			axletoppath.lineTo(-axlelengthhalf, -8);
			axletoppath.closePath();
			axletopArea = new Area (transformer.createTransformedShape (axletoppath));
			// Keeps only the axle ends that stick out past the wheel and fender.
			axletopArea.subtract(OverlapwheelArea);
			// Shares the axle's factor, so the ellipse is 0 wide with straight bars.
			float ellipsenarrow = (float) (frontwd*Math.abs(Math.sin(perpdropangle)*(Math.sin (Math.toRadians(handlebarangle)))));
			Ellipse2D.Float ellipseTop = new Ellipse2D.Float (-ellipsenarrow/2, (float)(-frontwd/2.0), ellipsenarrow, (float)frontwd);	//Wheel seen as an ellipse from above
			ellipseTopArea = new Area ( transformer.createTransformedShape (ellipseTop));
		}
	}
}
