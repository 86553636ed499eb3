import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;

import javax.swing.JComponent;
import javax.swing.JFrame;

// A polar coordinates knob.
class shoeKnob 
 extends JComponent
 implements MouseListener, MouseMotionListener {
	 
  // constants
  private static final int radius = 32;
  private static final int spotRadius = 5;

  // instance data fields
  private double theta;
  private boolean pressedOnSpot;

  // constructor with default state data
  public shoeKnob() {
    this(0.0);
  }

  // constructor with complete state data specification
  public shoeKnob(double initTheta) {
    theta = initTheta;
    pressedOnSpot = false;

    // The knob handles its own mouse input, so no outside listener is needed.
    addMouseListener(this);
    addMouseMotionListener(this);
  }

  // paint the knob
  public void paint(Graphics g) {
    // get access to 2D graphics api
    Graphics2D g2 = (Graphics2D) g;

    // set antialiasing
    g2.setRenderingHint(
      RenderingHints.KEY_ANTIALIASING,
      RenderingHints.VALUE_ANTIALIAS_ON);

    // save current transform
    AffineTransform t = g2.getTransform();

    // update drawing transform so that center
    // of circle is origin of drawing transform
    g2.translate(radius, radius);

    // the icon is rotated by -theta because of the
    // different coordinate system. also, Logo is drawn
    // upside down, so must do a mirror transform about
    // x axis in addition to rotation.
    g2.scale(1.0, -1.0);

	
    // clamp angle, then rotate coordinates
    	
    if (theta >= (Math.PI/2)) {
    	theta = (Math.PI/2);
    }
    
    // Any drag right of centre yields an atan2 result beyond +/-PI/2; it is held at the nearest
    // end here, and only when painting.
    if (theta <= (-Math.PI/2)) {
    	theta = -(Math.PI/2);
    }
    
    // The clamp must come before getSpotCenter below, so the spot is drawn at the limited angle.
    g2.rotate(-theta);

    // start shoe Logo creation
    double iconlen = 48;
    GeneralPath iconpath = new GeneralPath();

    iconpath.moveTo(
    (float) (-0.512244889*iconlen), 
    (float) (-0.176183426*iconlen));
  
    iconpath.quadTo(
    (float)  (-0.271594874*iconlen), 
    (float)  (-0.160933173*iconlen), 
    (float)  (-0.123355396*iconlen), 
    (float)  (-0.191347924*iconlen));
  
    iconpath.quadTo((float) (0.116520462*iconlen),
    (float) (-0.230175401*iconlen),
    (float) (0.294519074*iconlen),
    (float) (-0.150397621*iconlen));
    
    iconpath.quadTo((float) (0.363009047*iconlen),
    (float) (-0.117094115*iconlen),
    (float) (0.365171498*iconlen),
    (float) (-0.086169629*iconlen));
    
    iconpath.quadTo((float) (0.361543697*iconlen),
	(float) (+0.005306264*iconlen),
    (float) (0.225637906*iconlen),
    (float) (-0.017268418*iconlen));
    
    iconpath.quadTo((float) (0.110240074*iconlen),
      (float) (-0.01077423*iconlen),
    (float)  (0.039867586*iconlen),
    (float)  (0.049853770*iconlen));
    
    iconpath.lineTo((float) (0.043815896*iconlen),
	(float) (0.077646051*iconlen));
	
    iconpath.lineTo((float) (-0.05324098*iconlen),
	(float) (0.137562349*iconlen));
	
	iconpath.quadTo((float) (-0.081779608*iconlen),
	(float) (0.116501801*iconlen),
	(float) (-0.086321081*iconlen),
	(float) (0.151904838*iconlen));
	
	iconpath.lineTo((float) (-0.179896969*iconlen),
	(float) (0.218594816*iconlen));

	iconpath.lineTo((float) (-0.192077007*iconlen),
	(float) (0.216439202*iconlen));	
	
	iconpath.quadTo((float) (-0.207731196*iconlen),
	(float) (0.250614431*iconlen),
	(float) (-0.234414209*iconlen),
	(float) (0.227419242*iconlen));
	
	iconpath.quadTo((float) (-0.299151005*iconlen),
	(float) (+0.161775147*iconlen),
	(float) (-0.279318264*iconlen),
	(float) (+0.144349236*iconlen));
	
	iconpath.lineTo((float) (-0.248072806*iconlen),
	(float) (0.118105736*iconlen));
	
	iconpath.lineTo((float) (-0.289935385*iconlen),
	(float) (0.049859678*iconlen));
	
	iconpath.quadTo((float) (-0.46713203*iconlen),
	(float) (0.053228497*iconlen),
	(float) (-0.568800134*iconlen),
	(float) (0.147550268*iconlen));
	
	iconpath.quadTo((float) (-0.580791876*iconlen),
	(float) (0.162422999*iconlen),
	(float) (-0.594527531*iconlen),
	(float) (0.152356629*iconlen));
	
	iconpath.quadTo((float) (-0.594025097*iconlen),
	(float) (0.1021994*iconlen),
	(float) (-0.611430035*iconlen),
	(float) (0.068331006*iconlen));
	
	iconpath.quadTo((float) (-0.654366771*iconlen),
	(float) (-0.043947384*iconlen),
	(float) (-0.592810499*iconlen),
	(float) (-0.138471588*iconlen));
	
	// Ends exactly at the moveTo start point, so the outline is closed before filling.
	iconpath.quadTo((float) (-0.573584592*iconlen),
	(float) (-0.178911229*iconlen), 	
	(float) (-0.512244889*iconlen),
	(float) (-0.176183426*iconlen));
    // end shoe logo creation
    
	g2.setColor(Color.GRAY);
 	g2.fill(iconpath); // draw icon
 		
    // restore original transform
    g2.setTransform(t);

    // draw the spot
    Point pt = getSpotCenter();
    int xc = (int) pt.getX();
    int yc = (int) pt.getY();
    Ellipse2D.Float dotcircle = new Ellipse2D.Float(
      xc - spotRadius + 1,
      yc - spotRadius + 1,
      2 * spotRadius - 1,
      2 * spotRadius - 1);
      
    Ellipse2D.Float dotlight = new Ellipse2D.Float(
      xc - spotRadius,
      yc - spotRadius,
      2 * spotRadius,
      2 * spotRadius);
      
    Ellipse2D.Float dotshade = new Ellipse2D.Float(
      xc - spotRadius,
      yc - spotRadius,
      2 * spotRadius + 0.5f ,
      2 * spotRadius + 0.5f);
    
         
    // draw the bevel dot
    g2.setColor(Color.WHITE);
    // Fill order matters: each ellipse covers most of the previous one, leaving a white sliver on
    // the bottom and right edges and a dark one on the top and left.
    g2.fill(dotshade);
    g2.setColor(Color.DARK_GRAY);
    g2.fill(dotlight);
    g2.setColor(Color.GRAY);
    g2.fill(dotcircle);
   
  } 
  
  // override getPreferredSize method to control initial
  // size of panel when Frame.pack method invoked
  public Dimension getPreferredSize() {
    // Width 50 is enough because the clamped angle keeps the spot centre at x <= 32, so its right
    // edge stays at 37 or less.
    return new Dimension(50, 2 * radius);
  } 

  public Dimension getMinimumSize() {
    return new Dimension(50, 2 * radius);
  } 

  // get the current angle
  public double getAngle() {
    return theta;
  } 

  // set a new value for the angle
  public double setAngle(double initTheta) {
    // The value is stored as given; it is limited to +/-PI/2 only at the next paint.
    theta = initTheta;
    return theta;
  } 

  // get the current center of the spot
  private Point getSpotCenter() {
    // Spot centre sits spotRadius inside the rim: r = 27, so theta 0 gives (5, 32) at the left
    // edge, PI/2 gives (32, 5) at the top and -PI/2 gives (32, 59) at the bottom.
    int r = radius - spotRadius;
    int xcp = (int) (-r * Math.cos(theta));
    int ycp = (int) (r * Math.sin(theta));

    int xc = radius + xcp;
    // Screen y grows downward, so the sine term is subtracted to put positive angles above the
    // centre.
    int yc = radius - ycp;
    return new Point(xc, yc);
  } 

  // decide if mouse coordinates are on the spot
  private boolean isOnSpot(Point pt) {
    // mouse location is on the spot if distance to
    // spot center is less than spot radius
    return (pt.distance(getSpotCenter()) < spotRadius);
  } 

  // mouse events
  public void mouseClicked(MouseEvent e) {} 
  public void mouseEntered(MouseEvent e) {} 
  public void mouseExited(MouseEvent e) {} 

  public void mousePressed(MouseEvent e) {
    // get mouse location
    Point mouseLoc = e.getPoint();

    // determine if inside spot location
    pressedOnSpot = isOnSpot(mouseLoc);
  } 

  public void mouseReleased(MouseEvent e) {
    // Clears the flag so a later drag must start on the spot again.
    pressedOnSpot = false;
  } 

  public void mouseMoved(MouseEvent e) {} 

  /**
   * The angle only follows the mouse when the press began on the spot; a press elsewhere never
   * moves it.
   */
  public void mouseDragged(MouseEvent e) {
    // modify theta if pressed on spot
    if (pressedOnSpot) {
      // get current mouse location
      int mx = e.getX();
      int my = e.getY();

      // translate x and y coordinates to be relative
      // to center of circle
      int mxp = radius - mx;
      // Both offsets are taken from the centre towards the origin, so a point left of centre gives
      // theta near 0 and one above gives a positive theta, matching getSpotCenter.
      int myp = radius - my;

      // calculate angle
      theta = Math.atan2(myp, mxp);
	
      // repaint new spot
      repaint();
    } 
  } 
  
  // test method
  public static void main(String[] args) {
    JFrame myFrame = new JFrame("JKnob Test method");
    Container thePane = myFrame.getContentPane();
    thePane.add(new shoeKnob());
    myFrame.addWindowListener(
    new WindowAdapter() {
	    public void windowClosing(WindowEvent e) {
	      // Closing the window ends the whole program.
	      System.exit(0);
	    }
      }
    ); 
    myFrame.pack(); 
    myFrame.show(); 
  } 

} // end of class
