/*
 * Lays out a bicycle stem and its headset collar from the head angle, stack, spacers and stem
 * sizes, writing the results into the enclosing applet's shared point and coordinate fields.
 * Creating a StemCalc runs the whole calculation once. The combo box decides the direction: either
 * hndlebarcP is fixed and the collar is worked back from it, or the collar sits on htmidtopP and
 * the handlebar centre is derived.
 */
import java.awt.event.ActionListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Area;
import java.awt.geom.Point2D;
import javax.swing.JApplet;
import javax.swing.JComboBox;

// Fields and the stem calculation, which places the headset collar, stem and handlebar
// points from the head angle and stem dimensions, plus a holder for the lug areas.
public class bikeCAD2003 extends JApplet
	implements ActionListener, MouseMotionListener {

	// Selections	
	JComboBox fcttComboBox;

/* Points etc. */
	Point2D htmidtopP = new Point2D.Double(0, 0);
	/**
	 * Stem body corners: the two collar-side points lie on the collar's handlebar-side face, and
	 * the other two straddle hndlebarcP.
	 */
	Point2D stmbod_brP = new Point2D.Double(0, 0);
	Point2D stmbod_bfP = new Point2D.Double(0, 0);
	Point2D stmbod_trP = new Point2D.Double(0, 0);
	Point2D stmbod_tfP = new Point2D.Double(0, 0);
	Point2D     stmmidtopP = new Point2D.Double(0, 0);
	Point2D hndlebarcP = new Point2D.Double(0, 0);
	Point2D stmstrintP = new Point2D.Double(0, 0);
/* Lug parameters */
	class Lugform {
		Area  		Lug1Area,Lug3Area, Lug4Area;
			}
/* Parameters */
// Stem
	double	headangle, upperstack, headsetspacers, stemlength, stemang, collarheight, collardia, 
			stmcolbrX,stmcolbfX,stmcoltrX,stmcoltfX,
			stmcolbrY,stmcolbfY,stmcoltrY,stmcoltfY,
			stmboddia;

	
	/**
	 * Uses the enclosing instance's fields, so fcttComboBox, the stem sizes and the fixed point
	 * (hndlebarcP or htmidtopP) must be set before construction.
	 */
	class StemCalc {
		StemCalc() {
			
			// The stem runs at 90 - headangle + stemang degrees, so stemang is measured from the
			// perpendicular to the steerer.
			if (fcttComboBox.getSelectedIndex() == 2) {
				stmstrintP.setLocation(
						hndlebarcP.getX() - stemlength * Math.cos(Math.toRadians(90 - headangle + stemang)),
						hndlebarcP.getY() - stemlength * Math.sin(Math.toRadians(90 - headangle	 + stemang)));
				// Steps back from the bar by stemlength less collardia/2/cos(stemang) to the
				// middle of the bar-side face, then drops half collarheight down the axis.
				stmcolbfX = hndlebarcP.getX()
						- (stemlength - collardia / 2 / Math.cos(Math.toRadians(stemang)))
								* Math.cos(Math.toRadians(90 - headangle + stemang))
						+ collarheight / 2 * Math.cos(Math.toRadians(headangle));
				stmcolbfY = hndlebarcP.getY()
						- (stemlength - collardia / 2 / Math.cos(Math.toRadians(stemang)))
								* Math.sin(Math.toRadians(90 - headangle + stemang))
						- collarheight / 2 * Math.sin(Math.toRadians(headangle));
				stmcolbrX = stmcolbfX
						+ collardia * Math.cos(Math.toRadians(270 - headangle));
				stmcolbrY = stmcolbfY
						+ collardia * Math.sin(Math.toRadians(270 - headangle));
				stmcoltfX = stmcolbfX
						- collarheight * Math.cos(Math.toRadians(headangle));
				stmcoltfY = stmcolbfY
						+ collarheight * Math.sin(Math.toRadians(headangle));
						} else {
				// Offsets upperstack + headsetspacers up the axis and collardia/2 sideways, in
				// polar form: for 20 and 31.8 the radius is about 25.55, at about 38.5° off the
				// axis.
				stmcolbfX =
					htmidtopP.getX()
						- Math.sqrt(
							Math.pow(
								(upperstack + headsetspacers),
								2) + Math.pow(collardia / 2, 2))
								* Math.cos(
									Math.toRadians(headangle)
										+ Math.atan2(
											collardia / 2,
											(upperstack + headsetspacers)));
				stmcolbfY =
					htmidtopP.getY()
						+ Math.sqrt(
							Math.pow(
								(upperstack + headsetspacers),
								2) + Math.pow(collardia / 2, 2))
								* Math.sin(
									Math.toRadians(headangle)
										+ Math.atan2(
									collardia / 2,
									(upperstack + headsetspacers)));
				stmcolbrX = stmcolbfX+ collardia * Math.cos(Math.toRadians(270 - headangle));
				stmcolbrY = stmcolbfY+ collardia * Math.sin(Math.toRadians(270 - headangle));
				stmcoltfX = stmcolbfX	- collarheight * Math.cos(Math.toRadians(headangle));
				stmcoltfY = stmcolbfY	+ collarheight * Math.sin(Math.toRadians(headangle));
				// Adds the same shortened length as the other branch, so stemlength always runs
				// from the steerer axis to the bar centre.
				hndlebarcP.setLocation(
					(stmcolbfX+stmcoltfX)/2 +(stemlength - collardia / 2 / Math.cos(Math.toRadians(stemang)))
							* Math.cos(Math.toRadians(90 - headangle + stemang)),
					(stmcolbfY+stmcoltfY)/2 +(stemlength - collardia / 2	/ Math.cos(Math.toRadians(stemang)))
							* Math.sin(Math.toRadians(90 - headangle	+ stemang)));
				// Moving back by collardia/2/cos(stemang) along the stem reaches the point where
				// the stem axis crosses the steerer axis.
				stmstrintP.setLocation(
					(stmcolbfX+stmcoltfX)/2 -collardia / 2 / Math.cos(Math.toRadians(stemang)) 
							* Math.cos(Math.toRadians(90 - headangle + stemang)),
					(stmcolbfY+stmcoltfY)/2 - collardia / 2	/ Math.cos(Math.toRadians(stemang)) 
							* Math.sin(Math.toRadians(90 - headangle	+ stemang)));
		}
			// Both branches must have set the bottom rear and top front corners before this step.
			stmcoltrX = stmcolbrX	- collarheight * Math.cos(Math.toRadians(headangle));
			stmcoltrY = stmcolbrY	+ collarheight * Math.sin(Math.toRadians(headangle));
			stmmidtopP.setLocation((stmcoltfX+stmcoltrX)/2 ,(stmcoltfY+stmcoltrY)/2);
			// Centres a body of height stmboddia/cos(stemang), measured along the axis, on the
			// collar face by trimming half the spare collarheight from each end.
			stmbod_brP.setLocation(
					stmcolbfX	- (collarheight-stmboddia/Math.cos(Math.toRadians(stemang)))/2 * Math.cos(Math.toRadians(headangle)) ,
					stmcolbfY	+ (collarheight-stmboddia/Math.cos(Math.toRadians(stemang)))/2 * Math.sin(Math.toRadians(headangle)));
				stmbod_trP.setLocation(
					stmcoltfX	+ (collarheight-stmboddia/Math.cos(Math.toRadians(stemang)))/2 * Math.cos(Math.toRadians(headangle)) ,
					stmcoltfY	- (collarheight-stmboddia/Math.cos(Math.toRadians(stemang)))/2 * Math.sin(Math.toRadians(headangle)));
			// Places points stmboddia/2 on each side of the bar centre, square to the stem.
			stmbod_tfP.setLocation(
					hndlebarcP.getX() -stmboddia/2 * Math.cos(Math.toRadians(headangle-stemang)),
					hndlebarcP.getY() +stmboddia/2 * Math.sin(Math.toRadians(headangle-stemang)));
			stmbod_bfP.setLocation(
					hndlebarcP.getX() +stmboddia/2 * Math.cos(Math.toRadians(headangle-stemang)),
					hndlebarcP.getY() -stmboddia/2 * Math.sin(Math.toRadians(headangle-stemang)));
		}
		}
	

}
