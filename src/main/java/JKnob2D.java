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
import java.awt.geom.Ellipse2D;

import javax.swing.JComponent;
import javax.swing.JFrame;

/**
 *  a 2-D analog Knob control component<p>
 *
 *  The Knob here has a range of 360 degrees
 */

class JKnob2D extends JComponent
	implements MouseListener, MouseMotionListener {

	/**
	 * Preferred size 46 = 2*22 + 2, which fits the 46-wide shade ellipse.
	 */
	private static final int radius = 22;
	private static final int spotRadius = 6;

	/**
	 * 0 points right and angles grow counterclockwise on screen. Dragging yields -π to π; setAngle
	 * accepts any value.
	 */
	private double theta; // Angle to Spot, in radians
	private boolean pressedOnSpot;

   /**
    * Constructs a Knob with an initial angle of 0.0
    */
	public JKnob2D() {
		 this (0.0);
		}

	public JKnob2D(double initTheta) {
		theta = initTheta;
		pressedOnSpot = false;
		addMouseListener(this);
		addMouseMotionListener(this);
		}

		/**
		* We override the paint method so we can draw our own user interface
		*/
   @Override
   public void paint(Graphics g) {
		Graphics2D g2 = (Graphics2D)g;
		//antialias the knob shapes
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
								RenderingHints.VALUE_ANTIALIAS_ON);

   		// Filled largest first, so the shade shows at the lower right and the white light at the
   		// upper left around the grey face.
   		Ellipse2D.Float buttoncircle =  new Ellipse2D.Float(1.0f,1.0f, 43.0f,43.0f);
		Ellipse2D.Float buttonlight =  new Ellipse2D.Float(0 ,0 , 44.0f,44.0f);
		Ellipse2D.Float buttonshade =  new Ellipse2D.Float(0.0f, 0.0f, 46.0f,46.0f);
		g2.setColor(Color.DARK_GRAY);
		g2.fill(buttonshade);
		g2.setColor(Color.WHITE);
		g2.fill(buttonlight);
		g2.setColor(Color.LIGHT_GRAY);
		g2.fill(buttoncircle);

		// Draw a "Spot" at the angle
		Point pt = getSpotCenter();
		int xc = (int) pt.getX();
		int yc = (int) pt.getY();
		// Same layering with the colours swapped, so the spot looks recessed.
		Ellipse2D.Float dotcircle =  new Ellipse2D.Float(xc-spotRadius+1,yc-spotRadius+1, 11.0f,11.0f);
		Ellipse2D.Float dotlight =  new Ellipse2D.Float(xc-spotRadius ,yc-spotRadius , 12.0f,12.0f);
		Ellipse2D.Float dotshade =  new Ellipse2D.Float(xc-spotRadius, yc-spotRadius, 12.5f,12.5f);
		g2.setColor(Color.WHITE);
		g2.fill(dotshade);
		g2.setColor(Color.DARK_GRAY);
		g2.fill(dotlight);
		g2.setColor(Color.LIGHT_GRAY);
		g2.fill(dotcircle);
	}  // End public void paint method

   /**
    * Specify preferred size for this component
    * return a Dimension object indicating this component's preferred size
    * @ see javax.swing.JComponent#getPreferredSize()
    */
	 @Override
	 public Dimension getPreferredSize () {
		  return new Dimension(2 * radius + 2, 2 * radius + 2);
		  }

   /**
    * Specify minimum size for this component
    */
	 @Override
	 public Dimension getMinimumSize () {
		  return new Dimension(2 * radius + 2, 2 * radius + 2);
		  }

	  public double getAngle() {
		return theta;
      }

	  /**
	   * Does not call repaint, so the spot moves only on the next paint.
	   */
	  public double setAngle( double initTheta) {
		theta = initTheta;
		return theta;
     }

	/**
	 *  Calculate Spot Center coordinates from angle theta
	 *
	 *@return   The spotCenter Coordinates
	 */
	private Point getSpotCenter() {
		// r = 16 keeps the spot inside the face. Example: theta 0 gives (38, 22), theta π/2 gives
		// (22, 6); offsets truncate toward zero.
		int r = radius - spotRadius;
		int xcp = (int) (r * Math.cos(theta));
		int ycp = (int) (r * Math.sin(theta));
		int xc = radius + xcp;
		int yc = radius - ycp;
		return new Point(xc, yc);
		}


	/**
	 *  Is this point on the Spot?
	 *
	 *@param  pt  Description of Parameter
	 *@return     true if this point is within spotRadius of the Spot center
	 */
	private boolean isOnSpot(Point pt) {
		// A drag turns the knob only if the press lands within 6 px of the spot centre.
		return (pt.distance(getSpotCenter()) < spotRadius);
	}  // End private isOnSpot


   /**
    * We are required to implement the mouseClick() method of MouseListener.
    * With the knob, we choose to ignore this event.
    */
	public void mouseClicked (MouseEvent e) {}


   /**
    * We are required to implement the mouseEntered() method of MouseListener.
    * With the knob, we choose to ignore this event.
    */
	public void mouseEntered (MouseEvent e) {}


   /**
    * We are required to implement the mouseExited() method of MouseListener.
    * With the knob, we choose to ignore this event.
    */
	public void mouseExited (MouseEvent e) {}


	/**
	 * Respond to mouseDown events using the mousePressed() method of MouseListener.
	 * Remember if it was pressed on the knob.
	 */
	public void mousePressed(MouseEvent e) {
		Point mouseLoc = e.getPoint();
		pressedOnSpot = isOnSpot(mouseLoc);
	}


	/**
	 * Respond to mouseUp events using the mouseReleased() method of MouseListener.
	 */
	public void mouseReleased(MouseEvent e) {
		// Cleared so that a later drag needs a new press on the spot.
		pressedOnSpot = false; // No matter what
	}

	/**
	 * Respond to mouseMoved events using the mouseMoved() method of MouseMotionListener.
	 * The Knob doesn't care if the mouse only moves around too.
	 */
	public void mouseMoved(MouseEvent e) {
	}


   /**
    * Respond to mouseDragged events using the mouseDragged() method of MouseMotionListener.
    * If we are dragging inside of the spot, we need to change the theta angle
    * with every little movement.
    */
	public void mouseDragged(MouseEvent e) {
		if (pressedOnSpot) {
			int mx = e.getX();
			int my= e.getY();
			// Pointer relative to the centre (22, 22), with y negated to match getSpotCenter. The
			// angle follows the pointer even outside the component.
			int mxp = mx - radius;
			int myp = radius - my;
			theta =  Math.atan2(myp, mxp);
			repaint();
		}
	}

   /**
    * Create a JKnob, and plug it into the main window
    */
	public static void main(String[] args) {
		JFrame myFrame = new JFrame ("JKnob Test method");
		Container thePane = myFrame.getContentPane();
		thePane.add(new JKnob2D());
		myFrame.addWindowListener(
				new WindowAdapter() {
					@Override
					public void windowClosing(WindowEvent e) {
						System.exit(0);
						}
					}
		);
		myFrame.pack();
		myFrame.show();
		}
}
