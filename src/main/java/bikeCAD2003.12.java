/*
 * Builds the outline shapes of a bicycle's two wheels as Java2D areas from geometry values held in
 * the applet's fields. Each wheel is a stack of circles running from the tire's outer edge inward
 * to the hub flange. Each tread, sidewall or rim band is an Area made by subtracting the next
 * inner circle from the one outside it. The front wheel is shifted by the trail projected through
 * the head angle, while the rear wheel is placed from its axle point. All fields must be set
 * before a Wheelsform is built, since its constructor reads them only once.
 */
import java.awt.event.ActionListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;
import javax.swing.JApplet;
import javax.swing.JCheckBox;

public class bikeCAD2003 extends JApplet implements ActionListener, MouseMotionListener {
	
	/**
	 * Both axle points start at the origin and are read by Wheelsform to place the wheels.
	 */
	Point2D frontaxlP = new Point2D.Double(0.0d,0.0d);
	Point2D rearaxlP = new Point2D.Double(0.0d,0.0d); 
    
	/**
	 * Must exist before any Wheelsform is built, because its constructor calls isSelected on it.
	 */
	JCheckBox diskwheelButton;
	
	/**
	 * In degrees; converted with Math.toRadians before the sine and cosine of the front-wheel
	 * offset.
	 */
	double headangle;
	double rearww;
	double frontww;
	double ftrav;
	
	
    double rimdepth;
    double rhubflange;
    double fhubflange;   
    double frontwd;
    double frontrimdia;
    double frontsidewalldia;
    double rearwd;
    double rearrimdia;
    double rearsidewalldia;
    
	
	class Wheelsform {
		Area frontblacktire;
		Area frontsidetire;
		Area frontrimtire;
		Ellipse2D.Float FWheelCircle;
		Ellipse2D.Float F1WheelCircle;
		Ellipse2D.Float F2WheelCircle;
		Ellipse2D.Float F3WheelCircle;
		Ellipse2D.Float F4WheelCircle;
		
		Area rearblacktire;
		Area rearsidetire;
		Area rearrimtire;
		Ellipse2D.Float RWheelCircle;
		Ellipse2D.Float R1WheelCircle;
		Ellipse2D.Float R2WheelCircle;
		Ellipse2D.Float R3WheelCircle;
		Ellipse2D.Float R4WheelCircle;

		
		Wheelsform() {
			
			FWheelCircle = new Ellipse2D.Float(
					(float)((frontaxlP.getX()-frontaxlP.getY()) - (ftrav * Math.cos(Math.toRadians(headangle)))),
					(float)(ftrav * Math.sin(Math.toRadians(headangle))), (float)frontwd,(float)frontwd);
			// The offset (frontwd - frontsidewalldia)/2 centres this circle inside the outer
			// circle's box; for example, 700 and 622 give 39 on each side.
			F1WheelCircle = new Ellipse2D.Float(
					(float)((frontaxlP.getX()-frontsidewalldia/2d) - (ftrav * Math.cos(Math.toRadians(headangle)))),
					(float)((ftrav * Math.sin(Math.toRadians(headangle))) + ((frontwd-frontsidewalldia)/2d)), (float)frontsidewalldia, (float)frontsidewalldia);
			
			// The outer circle minus the sidewall circle leaves a ring, the black tread band.
			frontblacktire = new Area(FWheelCircle);
			frontblacktire.subtract(new Area(F1WheelCircle));
			F2WheelCircle = new Ellipse2D.Float(
					(float)((frontaxlP.getX()-frontrimdia/2d) - (ftrav * Math.cos(Math.toRadians(headangle)))),
					(float)((ftrav * Math.sin(Math.toRadians(headangle))) + ((frontwd-frontrimdia)/2d)), (float)frontrimdia, (float)frontrimdia);
			
			frontsidetire = new Area(F1WheelCircle);
			frontsidetire.subtract(new Area(F2WheelCircle));
			// Shrinking the rim circle by rimdepth on each side gives the inner rim edge, for
			// example 622 - 2*30 = 562 across.
			F3WheelCircle =new Ellipse2D.Float(
					(float)((frontaxlP.getX()-frontrimdia/2d+rimdepth) - (ftrav * Math.cos(Math.toRadians(headangle)))),
					(float)((ftrav * Math.sin(Math.toRadians(headangle))) + frontww+rimdepth),
					(float)(frontrimdia-rimdepth*2), (float)(frontrimdia-rimdepth*2));
			
			frontrimtire = new Area(F2WheelCircle);
			frontrimtire.subtract(new Area(F3WheelCircle));
			// The hub flange circle is kept only as an Ellipse2D; no Area is cut from it.
			F4WheelCircle =new Ellipse2D.Float(
					(float)((frontaxlP.getX()-fhubflange/2d) - (ftrav * Math.cos(Math.toRadians(headangle)))),
					(float)((ftrav * Math.sin(Math.toRadians(headangle))) + ((frontwd-fhubflange)/2d)), (float)fhubflange, (float)fhubflange);
			
			// The top of the rear tire's box is fixed at y 0 rather than taken from the axle
			// point.
			RWheelCircle = new Ellipse2D.Float((float)(rearaxlP.getX()-rearwd/2d), 0f,(float)rearwd,(float)rearwd);
			R1WheelCircle = new Ellipse2D.Float((float)(rearaxlP.getX()-rearsidewalldia/2d), 
					(float)(rearaxlP.getY()-rearsidewalldia/2d), 
					(float)rearsidewalldia,(float)rearsidewalldia);
			
			rearblacktire = new Area(RWheelCircle);
			rearblacktire.subtract(new Area(R1WheelCircle));
			R2WheelCircle = new Ellipse2D.Float((float)(rearaxlP.getX()-rearrimdia/2d), 
					(float)((rearwd-rearrimdia)/2d), 
					(float)rearrimdia,(float)rearrimdia);
			
			rearsidetire = new Area(R1WheelCircle);
			rearsidetire.subtract(new Area(R2WheelCircle));
			R3WheelCircle = new Ellipse2D.Float((float)((rearaxlP.getX()-rearrimdia/2d)+rimdepth), (float)(rearww+rimdepth), 
					(float)(rearrimdia-rimdepth*2), 
					(float)(rearrimdia-rimdepth*2)); // inner rim hole, cut out unless a disk wheel is selected
			
			rearrimtire = new Area(R2WheelCircle);
			// With a disk wheel selected, the rim band stays a solid disc over the whole rim
			// circle.
			if (!diskwheelButton.isSelected()) rearrimtire.subtract(new Area(R3WheelCircle)); 
			R4WheelCircle = new Ellipse2D.Float((float)(rearaxlP.getX()-rhubflange/2d), 
					(float)((rearwd-rhubflange)/2d), 
					(float)rhubflange,(float)rhubflange);
			
		}
	};//end class Wheelsform
	
	/**
	 * Groups three body Area fields, each null until assigned.
	 */
	class BodyShapeform {
		Area bodyforeground;
		Area bodybackground;
		Area upperarmarea;
		
	}; //end class BodyShapeform
	
	
}
