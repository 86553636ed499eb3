/*
 * Builds a side-view outline of a rider as three non-overlapping java.awt.geom.Area objects, from
 * joint points, segment angles, the rideranat dimensions and the current Swing selections held on
 * the applet. BodyShapeform's constructor reads all of that shared state once, so the points,
 * angles, halfwrist, bar values and widget selections must be set before it is built, and it must
 * be built again to reflect later changes. Each body part is drawn in local coordinates with its
 * joint at the origin and its length along +x. An AffineTransform then rotates it and moves it
 * onto the joint, and it is unioned into the right area.
 */
import java.awt.event.ActionListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import javax.swing.JApplet;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;

public class bikeCAD2003 extends JApplet implements ActionListener, MouseMotionListener
{
	/**
	 * Joint positions shared with BodyShapeform; all start at the origin, so a shape built before
	 * they are set collapses onto (0,0).
	 */
	Point2D pelvisP = new Point2D.Double(0,0);
	Point2D hipP = new Point2D.Double(0,0);
	Point2D ankleP = new Point2D.Double(0,0);
	Point2D ankle2P = new Point2D.Double(0,0);
	Point2D elbowP = new Point2D.Double(0,0);
	Point2D shoulderP = new Point2D.Double(0,0);
	Point2D handP = new Point2D.Double(0,0);
	Point2D jawP = new Point2D.Double(0,0);
	
	// Rider outline: legs, torso, head and arms, split into foreground, background and arm areas
	class BodyShapeform {
		/**
		 * After construction the three areas are disjoint: upperarmarea keeps all its pixels,
		 * bodyforeground loses whatever the arm covers, and bodybackground keeps only what neither
		 * other area covers.
		 */
		Area bodyforeground, bodybackground, upperarmarea;
	
		BodyShapeform() 
		{ 
			// Circle of diameter rideranat[10] centred on pelvisP; rideranat[10] also sets the
			// thigh width at the hip and the torso depth.
			Ellipse2D.Float PelvisCircle = new Ellipse2D.Float( 
			(float)(pelvisP.getX()-rideranat[10]/2), (float)(pelvisP.getY()-rideranat[10]/2), 
			(float)(rideranat[10]), (float)(rideranat[10])); 
	
			// Uses pelvisP's x with hipP's y, so this circle sits directly in line with the pelvis
			// circle at hip height rather than on hipP itself.
			Ellipse2D.Float HipCircle = new Ellipse2D.Float( 
			(float)(pelvisP.getX()-rideranat[10]/2), (float)(hipP.getY()-rideranat[10]/2), 
			(float)(rideranat[10]), (float)(rideranat[10])); 
	
			// With d = pelvisY - hipY, the square has side d*sqrt(2)+rideranat[10], so the circle
			// is centred at (pelvisX + d/2, midway between the two y values) with radius d/sqrt(2)
			// + rideranat[10]/2. Example: d = 100 and rideranat[10] = 0 give radius 70.7, which
			// passes exactly through (pelvisX, pelvisY) and (pelvisX, hipY); the extra
			// half-diameter pushes it out to the edge of the two circles. Angles 135 to 225 keep
			// only the quarter on the -x side.
			Arc2D.Float Bumarc = new Arc2D.Float( 
			(float)(pelvisP.getX()+(pelvisP.getY()-hipP.getY())/2 - (pelvisP.getY()-hipP.getY())/Math.sqrt(2) - rideranat[10]/2), 
			(float)((pelvisP.getY()+hipP.getY())/2 - (pelvisP.getY()-hipP.getY())/Math.sqrt(2) - rideranat[10]/2), 
			(float)((pelvisP.getY()-hipP.getY())*Math.sqrt(2)+rideranat[10]), (float)((pelvisP.getY()-hipP.getY())*Math.sqrt(2)+rideranat[10]), 
			135, 90, Arc2D.OPEN); 
			
			// Line from pelvisP to the arc start (append with connect true), around the arc, then
			// to hipP; Area closes the path implicitly, filling the wedge behind the two circles.
			GeneralPath bumpath = new GeneralPath(); 
			bumpath.moveTo((float)pelvisP.getX(), (float)pelvisP.getY());  
			bumpath.append(Bumarc, true);
			bumpath.lineTo((float)hipP.getX(), (float)hipP.getY());  
			// top of thigh profile 
			GeneralPath legtop = new GeneralPath(); 
			// Thigh outline from hip (origin, width rideranat[10]) out to rideranat[13], where it
			// narrows to rideranat[5] to meet the knee circle.
			legtop.moveTo(0, (float)rideranat[10]/2);	
			legtop.quadTo((float)(rideranat[13]/2), (float)(rideranat[10]/2), (float)rideranat[13], (float)(rideranat[5]/2)); 
			legtop.lineTo((float)rideranat[13], (float)(-rideranat[5]/2)); 
			legtop.quadTo((float)(rideranat[13]/2), (float)(-rideranat[10]/2), 0, (float)(-rideranat[10]/2)); 
			legtop.closePath(); 
	
			// Knee circle of diameter rideranat[5] centred at (rideranat[13], 0), the far end of
			// legtop.
			Ellipse2D.Float Knee22Circle = new Ellipse2D.Float( 
			(float)(rideranat[13]-rideranat[5]/2), (float)(-rideranat[5]/2), (float)(rideranat[5]), (float)(rideranat[5])); 
	
			// Java applies the last call first, so the shape is rotated about its local origin and
			// then moved to hipP. The -90 degrees means femurangle = 90 degrees lays the thigh
			// along +x unrotated.
			AffineTransform transformer = AffineTransform.getTranslateInstance(0,0); 
			transformer.translate(hipP.getX(), hipP.getY()); 
			transformer.rotate(femurangle-Math.toRadians(90)); 
			bodyforeground = new Area(transformer.createTransformedShape(legtop)); 
			bodyforeground.add(new Area(transformer.createTransformedShape(Knee22Circle))); 		
			bodyforeground.add(new Area(PelvisCircle)); 
			bodyforeground.add(new Area(HipCircle)); 
			bodyforeground.add(new Area(bumpath)); 
	
			// The second thigh and knee use femur2angle and go only into the background area; the
			// pelvis, hip and bump pieces appear once, in the foreground.
			transformer = AffineTransform.getTranslateInstance(0,0); 
			transformer.translate(hipP.getX(), hipP.getY()); 
			transformer.rotate(femur2angle-Math.toRadians(90)); 
			bodybackground = new Area(transformer.createTransformedShape(legtop)); 
			bodybackground.add(new Area(transformer.createTransformedShape(Knee22Circle)));  	
	
			// Ankle circle of diameter rideranat[0] centred on the local origin, which becomes
			// ankleP or ankle2P.
			Ellipse2D.Float AnkleCircle = new Ellipse2D.Float( 
			(float)(-rideranat[0]/2), (float)(-rideranat[0]/2), 
			(float)(rideranat[0]), (float)(rideranat[0])); 
	
			// Shin from ankle (width rideranat[0]) to rideranat[7]. The factors 0.35355, 0.25 and
			// 0.433 are cos and sin of 45 and 60 degrees times a half, so those two points lie on
			// a circle of radius rideranat[5]/2 around (rideranat[7], 0), blending the shin end
			// into the knee.
			GeneralPath legbot = new GeneralPath(); 
			legbot.moveTo(0, (float)(rideranat[0]/2)); 
			legbot.quadTo((float)(rideranat[7]/3.2), (float)(rideranat[0]/2.2), (float)(rideranat[7]/2.2), (float)(rideranat[5]/2)); 
			legbot.quadTo((float)(rideranat[7]/1.7), (float)(rideranat[5]/1.2), (float)(rideranat[7]-rideranat[5]*0.35355), (float)(rideranat[5]*0.35355)); 
			legbot.lineTo((float)(rideranat[7]-rideranat[5]*0.25), (float)(-rideranat[5]*0.433)); 
			legbot.quadTo((float)(rideranat[7]/2), (float)(-rideranat[5]/2), 0, (float)(-rideranat[0]/2));
			legbot.closePath(); 
	
			// Rotation is 90 degrees minus tibiaangle, the opposite sign from the thigh's offset;
			// tibiaangle = 90 degrees leaves the shin along +x from ankleP.
			transformer = AffineTransform.getTranslateInstance(0,0); 
			transformer.translate(ankleP.getX(), ankleP.getY()); 
			transformer.rotate(Math.toRadians(90) - tibiaangle); 
			bodyforeground.add(new Area(transformer.createTransformedShape(legbot))); 
			bodyforeground.add(new Area(transformer.createTransformedShape(AnkleCircle))); 

			// The second shin follows the same recipe but from ankle2P and with tibia2angle, and
			// it goes to the background area.
			transformer = AffineTransform.getTranslateInstance(0,0); 
			transformer.translate(ankle2P.getX(), ankle2P.getY()); 
			transformer.rotate(Math.toRadians(90) - tibia2angle); 
			bodybackground.add(new Area(transformer.createTransformedShape(legbot))); 
			bodybackground.add(new Area(transformer.createTransformedShape(AnkleCircle))); 

			// Torso from the pelvis (origin) along +x: rideranat[11] to the front break, and a
			// further rideranat[9] for the upper part; every thickness is a fraction of
			// rideranat[10].
			GeneralPath torsopath = new GeneralPath(); 
			// bottom 
			torsopath.moveTo(0, (float)rideranat[10]/2); 
			// front 
			torsopath.quadTo((float)(rideranat[11]*0.5), (float)(rideranat[10]*0.83), (float)rideranat[11], (float)(rideranat[10]*0.4)); 
			torsopath.quadTo((float)(rideranat[11]+rideranat[9]*0.175), (float)(rideranat[10]*0.34),(float)(rideranat[11]+rideranat[9]*0.35), (float)(rideranat[10]*0.25)); 
			torsopath.quadTo((float)(rideranat[11]+rideranat[9]*0.525), (float)(rideranat[10]*0.15),(float)(rideranat[11]+rideranat[9]*0.7), (float)(rideranat[10]*0.1)); 
			// top 
			torsopath.quadTo((float)(rideranat[11]+rideranat[9]*0.98), 0, (float)(rideranat[11]+rideranat[9]*0.525), (float)(-rideranat[10]*0.18)); 
			// back side 
			torsopath.quadTo((float)(rideranat[11]+rideranat[9]*0.35), (float)(-rideranat[10]*0.3), (float)(rideranat[11]+rideranat[9]*0.59), (float)(-rideranat[10]*0.3)); 
	
			// The button picks the back and lower curves; both branches end on the x = 0 line, so
			// closePath returns straight to the start at (0, rideranat[10]/2).
			if (femaleButton.isSelected()) //if athlete is female
			{
				torsopath.quadTo((float)(rideranat[11]+rideranat[9]*0.7), (float)(-rideranat[10]*0.37),(float)(rideranat[11]), 		(float)(-rideranat[10]*0.4)); 	
				// bottom
				torsopath.quadTo((float)(rideranat[11]*0.92), (float)(-rideranat[10]*0.42),(float)(rideranat[11]*0.86),(float)(-rideranat[10]*0.5)); 
				torsopath.quadTo((float)(rideranat[11]*0.7), 	(float)(-rideranat[10]*0.79),(float)(rideranat[11]*0.6), 	(float)(-rideranat[10]*0.52)); 
				torsopath.quadTo((float)(rideranat[11]*0.45), (float)(-rideranat[10]*0.35),0, (float)(-rideranat[10]*0.45)); 
			} 
			else 
			{
				torsopath.quadTo((float)(rideranat[11]+rideranat[9]*0.84),(float)(-rideranat[10]*0.37), 
													(float)(rideranat[11]+rideranat[9]*0.35),	(float)(-rideranat[10]*0.5)); 	
				// bottom
				torsopath.quadTo((float)(rideranat[11]*0.8), (float)(-rideranat[10]*0.80),(float)(rideranat[11]*0.5), (float)(-rideranat[10]*0.60)); 
				torsopath.quadTo((float)(rideranat[11]*0.3), (float)(-rideranat[10]*0.50),0, (float)(-rideranat[10]*0.50)); 
			}
				torsopath.closePath(); 
	
			// The torso pivots about pelvisP by torsoangle with no offset, so torsoangle = 0
			// points it along +x.
			transformer = AffineTransform.getTranslateInstance(0,0); 
			transformer.translate(pelvisP.getX(), pelvisP.getY()); 
			transformer.rotate(torsoangle); 
			bodyforeground.add(new Area(transformer.createTransformedShape(torsopath)));  
	
			// Every face coordinate is a multiple of rideranat[3], so that one value scales the
			// whole head uniformly; the local origin is placed on jawP.
			GeneralPath facepath = new GeneralPath(); 
			// bottom left 
			facepath.moveTo(
			(float)(-0.25*rideranat[3]), 
			(float)(0.18*rideranat[3])); 
			// bottom
			facepath.quadTo(
			(float)(-0.10*rideranat[3]), 
			(float)(0.13*rideranat[3]),
			0, 
			(float)(-0.11*rideranat[3])); 	
	
			// Only the two chin curves differ between branches; both meet the same point (0.44,
			// -0.53) times rideranat[3], so the lip curves that follow join either one.
			if (femaleButton.isSelected())
			{ // chin
				facepath.quadTo(
					(float)(0.12*rideranat[3]), 
					(float)(-0.44*rideranat[3]), 
					(float)(0.25*rideranat[3]), 
					(float)(-0.52*rideranat[3])); 
				facepath.quadTo(
					(float)(0.38*rideranat[3]), 
					(float)(-0.63*rideranat[3]), 
					(float)(0.44*rideranat[3]), 
					(float)(-0.53*rideranat[3])); 
			}	
			else
			{ // chin
				facepath.quadTo(
					(float)(0.17*rideranat[3]), 
					(float)(-0.59*rideranat[3]), 
					(float)(0.33*rideranat[3]), 
					(float)(-0.62*rideranat[3])); 
				facepath.quadTo(
					(float)(0.41*rideranat[3]), 
					(float)(-0.65*rideranat[3]), 
					(float)(0.44*rideranat[3]), 
					(float)(-0.53*rideranat[3])); 
			}	
			// lower lip
			facepath.quadTo(
					(float)(0.47*rideranat[3]), 
					(float)(-0.49*rideranat[3]), 
					(float)(0.51*rideranat[3]), 
					(float)(-0.49*rideranat[3])); 
			facepath.quadTo(
					(float)(0.55*rideranat[3]), 
					(float)(-0.46*rideranat[3]), 
					(float)(0.49*rideranat[3]), 
					(float)(-0.4*rideranat[3])); 
			facepath.quadTo( // frontin teeth 
					(float)(0.57*rideranat[3]), 
					(float)(-0.40*rideranat[3]), 
					(float)(0.58*rideranat[3]), 
					(float)(-0.36*rideranat[3])); 
			facepath.quadTo(
					(float)(0.57*rideranat[3]), 
					(float)(-0.33*rideranat[3]), 
					(float)(0.60*rideranat[3]), 
					(float)(-0.30*rideranat[3])); 
			// upper lip
			facepath.quadTo(
					(float)(0.72*rideranat[3]), 
					(float)(-0.32*rideranat[3]), 
					(float)(0.72*rideranat[3]), 
					(float)(-0.27*rideranat[3])); 
			facepath.lineTo( // between nostrils
					(float)(0.71*rideranat[3]), 
					(float)(-0.12*rideranat[3]));
			facepath.lineTo( // nose
					(float)(0.77*rideranat[3]), 
					(float)(-0.03*rideranat[3])); 
			facepath.quadTo(
					(float)(0.80*rideranat[3]), 
					(float)(-0.03*rideranat[3]), 
					(float)(0.75*rideranat[3]), 
					(float)(0.02*rideranat[3])); 
			facepath.lineTo(
					(float)(0.78*rideranat[3]), 
					(float)(0.11*rideranat[3])); 
			facepath.quadTo(
					(float)(0.89*rideranat[3]), 
					(float)(0.06*rideranat[3]), 
					(float)(0.91*rideranat[3]), 
					(float)(0.10*rideranat[3])); 
	
			facepath.quadTo(
					(float)(0.95*rideranat[3]), 
					(float)(0.26*rideranat[3]), 
					(float)(0.89*rideranat[3]), 
					(float)(0.48*rideranat[3])); 
	
			facepath.quadTo(
					(float)(0.78*rideranat[3]), 
					(float)(0.93*rideranat[3]), 
					(float)(-0.14*rideranat[3]), 
					(float)(0.98*rideranat[3])); 
	
			facepath.quadTo( // top of the head.
					(float)(-0.02*rideranat[3]), 
					(float)(0.72*rideranat[3]), 
					(float)(-0.20*rideranat[3]), 
					(float)(0.79*rideranat[3])); 
	
			facepath.quadTo( // top of the ear.
					(float)(-0.14*rideranat[3]), 
					(float)(0.65*rideranat[3]), 
					(float)(-0.27*rideranat[3]), 
					(float)(0.60*rideranat[3])); 
	
			facepath.lineTo( // bottom of the ear.
					(float)(-0.20*rideranat[3]), 
					(float)(0.43*rideranat[3])); 
	
			facepath.closePath(); 
	
			// The head tilts only by the amount torsoangle exceeds 50 degrees. For example, 60
			// degrees tilts it 10 degrees, while 40 degrees leaves it unrotated.
			transformer = AffineTransform.getTranslateInstance(0,0); 
			transformer.translate(jawP.getX(), jawP.getY()); 
			if (torsoangle>Math.toRadians(50))
				transformer.rotate(torsoangle-Math.toRadians(50)); 
			bodyforeground.add(new Area(transformer.createTransformedShape(facepath))); 
			
			//UpperArm
			GeneralPath upperarmpath = new GeneralPath();
			// The shoulder diameter is 1.1 or 1.25 times rideranat[2], and the upper arm path
			// starts and ends at that same radius so its outline meets the circle.
			Ellipse2D.Float ShoulderCircle;
			if (femaleButton.isSelected())
			{
				ShoulderCircle = new Ellipse2D.Float( 
					(float)(-rideranat[2]*0.55), (float)(-rideranat[2]*0.55), 
					(float)(rideranat[2]*1.1), (float)(rideranat[2]*1.1));		
				upperarmpath.moveTo(0, (float)(rideranat[2]*0.55));
			}
			else
			{
				ShoulderCircle = new Ellipse2D.Float( 
					(float)(-rideranat[2]*0.625), (float)(-rideranat[2]*0.625), 
					(float)(rideranat[2]*1.25), (float)(rideranat[2]*1.25));		
				upperarmpath.moveTo(0, (float)(rideranat[2]*0.625));
			}
			
			// The upper arm narrows to width rideranat[2] at length rideranat[12], matching the
			// elbow circle's diameter.
			upperarmpath.quadTo((float)(rideranat[12]/3), (float)(rideranat[2]/2.2), (float)(rideranat[12]/2), (float)(rideranat[2]/2)); 
			upperarmpath.quadTo((float)(rideranat[12]/1.3), (float)(rideranat[2]/1.8), (float)(rideranat[12]), (float)(rideranat[2]/2)); 
			upperarmpath.lineTo((float)(rideranat[12]), (float)(-rideranat[2]/2)); 
			upperarmpath.quadTo((float)(rideranat[12]/1.5), (float)(-rideranat[2]/2.2), (float)(rideranat[12]/1.8), (float)(-rideranat[2]/2)); 
			if (femaleButton.isSelected())
				upperarmpath.quadTo((float)(rideranat[12]/3.2), (float)(-rideranat[2]*0.62), 0, (float)(-rideranat[2]*0.55)); 
			else
				upperarmpath.quadTo((float)(rideranat[12]/3.2), (float)(-rideranat[2]/1.5), 0, (float)(-rideranat[2]*0.625)); 
			upperarmpath.closePath(); 
	
			// Unlike the legs, the arm angle is used without any 90 degree offset, pivoting about
			// shoulderP.
			transformer = AffineTransform.getTranslateInstance(0,0); 
			transformer.translate(shoulderP.getX(), shoulderP.getY()); 
			transformer.rotate(upperarmangle); 
			upperarmarea = new Area(transformer.createTransformedShape(upperarmpath)); 
			upperarmarea.add(new Area(transformer.createTransformedShape(ShoulderCircle))); 

			// The elbow circle is centred on the local origin. The hand circle has radius
			// halfwrist and sits at (rideranat[6], 0), the forearm's far end, where the forearm
			// narrows to 2*halfwrist.
			Ellipse2D.Float Elbow2Circle = new Ellipse2D.Float( 
				(float)(-rideranat[2]/2), (float)(-rideranat[2]/2), (float)(rideranat[2]), (float)(rideranat[2]));		

			Ellipse2D.Float HandCircle = new Ellipse2D.Float( 
				(float)(rideranat[6]-halfwrist), (float)(-halfwrist), (float)(2*halfwrist), (float)(2*halfwrist));		
			//LowerArm
			GeneralPath lowerarmpath = new GeneralPath();
			lowerarmpath.moveTo(0,(float)(rideranat[2]/2));
			lowerarmpath.quadTo((float)(rideranat[6]/4), (float)(rideranat[2]*0.60), (float)rideranat[6]/2, (float)(rideranat[2]/2.8)); 
			lowerarmpath.quadTo((float)(rideranat[6]/2), (float)(rideranat[2]/2.9), (float)(rideranat[6]), (float)(halfwrist)); 
			lowerarmpath.lineTo((float)(rideranat[6]), (float)(-halfwrist)); 
			lowerarmpath.quadTo((float)(rideranat[6]/3), (float)(-rideranat[2]/2), 0, (float)(-rideranat[2]/2)); 
			lowerarmpath.closePath(); 
	
			// Forearm, elbow and wrist circles share one transform, so all three pivot together
			// about elbowP by lowerarmangle.
			transformer = AffineTransform.getTranslateInstance(0,0); 
			transformer.translate(elbowP.getX(), elbowP.getY()); 
			transformer.rotate(lowerarmangle); 
			upperarmarea.add(new Area(transformer.createTransformedShape(lowerarmpath))); 
			upperarmarea.add(new Area(transformer.createTransformedShape(Elbow2Circle))); 
			upperarmarea.add(new Area(transformer.createTransformedShape(HandCircle))); 
	
			//Hand
			transformer = AffineTransform.getTranslateInstance(0,0); 
			// The hand outlines use fixed numbers not scaled by rideranat, and handposComboBox
			// picks both the outline and its rotation about handP.
			transformer.translate(handP.getX(), handP.getY()); 
			GeneralPath handpath = new GeneralPath();
			// Index 1 turns the hand 30 degrees (PI/6) past the forearm angle.
			if (handposComboBox.getSelectedIndex()==1)
			{
				transformer.rotate(lowerarmangle+Math.PI/6); 
				handpath.moveTo(50, -17); 
				handpath.quadTo(48,-39, 0,-40); 
				handpath.quadTo(-44,-30, -50, 0); 
				handpath.quadTo(-45,39, -20, 45); 
				handpath.quadTo(48,44, 50,22); 
			}
			else		
			if (handposComboBox.getSelectedIndex()==2 && hbrchooseComboBox.getSelectedIndex()==0)
			{
				// rhbarang and hoodangle are both in degrees here, summed before conversion.
				transformer.rotate(Math.toRadians(rhbarang+hoodangle)); 
				handpath.moveTo(-20, -20); 
				handpath.quadTo(-35,50 , 0, 40); 
				handpath.quadTo(80,5 , 20, -105); 
				handpath.quadTo(3,-125 , -13, -70); 
			}
			else
			if (handposComboBox.getSelectedIndex()==2) 
			{
				// The angle adds rhbarang-50 degrees to the slope of a vector with rise bullrise
				// and run bullreach*0.25. Anything below -90 degrees is turned half a revolution.
				// Example: rhbarang = -60 with bullrise 0 and positive bullreach gives -110
				// degrees, which becomes 70.
				double angtemp = Math.toRadians(rhbarang-50)+Math.atan2(bullrise,bullreach*0.25);
				if (angtemp < -Math.PI/2)
					angtemp += Math.PI;
				transformer.rotate(angtemp); 		 
				handpath.moveTo(85, 5); //fingers
				handpath.quadTo(85,-5, 38,-45); 
				handpath.quadTo(30,-50, 0,(float)(-halfwrist)); 
				handpath.quadTo(-50,40, 0, 50); 
				handpath.quadTo(68,58, 80, 30); 
			}
			else
			if (handposComboBox.getSelectedIndex()==3)
			{
				// Index 3 uses the same outline as the branch above but rotates by rhbarang alone.
				transformer.rotate(Math.toRadians(rhbarang)); 		 
				handpath.moveTo(85, 5); //fingers
				handpath.quadTo(85,-5, 38,-45); 
				handpath.quadTo(30,-50, 0,(float)(-halfwrist)); 
				handpath.quadTo(-50,40, 0, 50); 
				handpath.quadTo(68,58, 80, 30); 
			}
			else
			if (handposComboBox.getSelectedIndex()==0)
			{
				// In index 0 the first two curves are fixed, and the AeroTypeComboBox choice sets
				// both the rotation and the closing curve.
				handpath.moveTo(55, 5); //fingers
				handpath.quadTo(55,-5, 8,-45); 
				handpath.quadTo(0,-50, -30,(float)(-halfwrist)); 
				// AeroTypeComboBox index 0 lines the hand up with the forearm; any other index
				// holds it at a fixed -40 degrees regardless of arm angle.
				if (AeroTypeComboBox.getSelectedIndex()==0)
				{
					transformer.rotate(lowerarmangle); 
					handpath.quadTo(-65,30, -10, 40); 
				}
				else
				{
					transformer.rotate(Math.toRadians(-40)); 		 
					handpath.quadTo(-35,40, 30, 60); 

				}
				handpath.quadTo(38,58, 50, 30); 
			}
				handpath.closePath(); 
			// The hand joins the arm area, so it is removed from both body areas below along with
			// the arm.
			upperarmarea.add(new Area(transformer.createTransformedShape(handpath))); 

			// The two arm subtractions and the foreground subtraction together make the areas
			// disjoint, so filling all three never paints a pixel twice.
			bodybackground.subtract(upperarmarea); 
			bodyforeground.subtract(upperarmarea);
			bodybackground.subtract(bodyforeground);

		}
	}
	/**
	 * Degrees: always passed through Math.toRadians, alone or added to hoodangle or -50.
	 */
	int rhbarang;
	double hoodangle;
	/**
	 * The per-segment sizes. Each is read at a fixed index, for example [10] pelvis/thigh width,
	 * [13] thigh length, [7] shin length, [12] upper arm, [6] forearm, [3] head scale, [2] arm
	 * width.
	 */
	double [] rideranat = new double[14];

	// cosmetic dimensions
	double halfwrist, bullreach, bullrise;
	/**
	 * Radians, passed straight to rotate. The thighs are offset by -90 degrees and the shins use
	 * 90 degrees minus the angle, so the same value orients them differently.
	 */
	double femurangle, upperarmangle, tibiaangle, tibia2angle, 
				torsoangle, lowerarmangle, femur2angle;


	
	/**
	 * Read only while BodyShapeform is constructed, so a changed selection shows only after a new
	 * instance is made.
	 */
	JComboBox hbrchooseComboBox,AeroTypeComboBox,handposComboBox;
	JRadioButton femaleButton;

}
