/*
 * Builds the headset outline for the frame drawing and for DXF export, and handles popup clicks
 * and three check boxes. A Headsetform reads the shared head tube work points, headangle,
 * upperstack, lowerstack, headsetspacers, htdiameter and collardia when it is constructed, so
 * these must be set first; later changes are not reflected until a new Headsetform is made. It
 * produces four GeneralPaths for drawing and two DXF strings, a block definition and its insert.
 * PopupListener turns a popup click into drawing coordinates in the shared clickpoint. The item
 * listeners change visibility or decal lengths and then repaint.
 */
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Arc2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

/*
	This section holds the headset geometry of the bikeCAD2003 class,
	the popup menu mouse listener and the listeners of several check boxes.
*/
public class bikeCAD2003
	extends JApplet
	implements ActionListener, MouseMotionListener {

	//formatting parameters
	double ttdecalth = 300;			//top tube decal length
	double stdecalth = 300;			//seat tube decal length
	double dtdecalth = 300;			//down tube decal length
	/**
	 * Divisor in the screen-to-drawing conversion in maybeShowPopup, applied together with scale.
	 */
	double aspctadj;				//aspect adjustment for screen to drawing coordinates

	//check boxes
	JCheckBox[] showCompsCheck = new JCheckBox[showCompsString.length];
	JPanel mainoutlinepanel;

	//buttons
	JButton[] colorbuttons = new JButton[colornames.length];	//color buttons
	/**
	 * Only indices 0 and 2 are read here; they are subtracted from the click point when check box
	 * 21 is selected.
	 */
	double[] mrgn = new double[4];	//drawing margins

	//work points
	Point2D hbfP = new Point2D.Double(0, 0);	//head bottom front point
	Point2D hbrP = new Point2D.Double(0, 0);	//head bottom rear point
	Point2D htfP = new Point2D.Double(0, 0);	//head top front point
	Point2D htrP = new Point2D.Double(0, 0);	//head top rear point
	/**
	 * Used as the spacer base centre only when htdiameter is not smaller than collardia.
	 */
	Point2D htmidtopP = new Point2D.Double(0, 0);//head tube midpoint at top

	//general applet components
	JPopupMenu popup;				//popup menu for direct manipulation

	//coordinate system fields
	int transX, transY;				//translation coordinates for coord system
	double scale = 1;				//drawing scale
	/**
	 * Used to flip the screen y axis, which grows downward, into drawing y, which grows upward.
	 */
	int height;						//height of drawing area for popup menu
	/**
	 * Updated in place with setLocation, so any holder of this reference sees each new click.
	 */
	Point2D clickpoint = new Point2D.Double(0, 0);	//drawing coordinates of popup click

	//angles
	double headangle;

	//scalar parameters
	double lowerstack, upperstack;
	double headsetspacers;
	double htdiameter, collardia;
	/**
	 * These defaults are restored when the stretch check box is deselected.
	 */
	double ttdecaldefth;		//top tube decal default length
	double stdecaldefth;		//seat tube decal default length
	double dtdecaldefth;		//down tube decal default length

	class Headsetform {
		GeneralPath headsetpath;
		GeneralPath headsetextrapath;
		GeneralPath hsspacerpath;
		GeneralPath headsetbpath;
		String headsetblockdxf;
		String headsetinsertdxf;
		Headsetform () {
			float hsetfX, hsetfY, hsetrX, hsetrY;
			// The upper cup height is capped at 11 along the head tube axis, which runs toward -x
			// and +y; for example, with headangle 90 and upperstack 20 the top points move
			// straight up by 11.
			if (upperstack > 11) {
				hsetfX = (float) (htfP.getX() - 11 * Math.cos(Math.toRadians(headangle)));
				hsetfY = (float) (htfP.getY() + 11 * Math.sin(Math.toRadians(headangle)));
				hsetrX = (float) (htrP.getX() - 11 * Math.cos(Math.toRadians(headangle)));
				hsetrY = (float) (htrP.getY() + 11 * Math.sin(Math.toRadians(headangle)));
			} else { //upper stack no longer than 11
				hsetfX = (float) (htfP.getX() - upperstack * Math.cos(Math.toRadians(headangle)));
				hsetfY = (float) (htfP.getY() + upperstack * Math.sin(Math.toRadians(headangle)));
				hsetrX = (float) (htrP.getX() - upperstack * Math.cos(Math.toRadians(headangle)));
				hsetrY = (float) (htrP.getY() + upperstack * Math.sin(Math.toRadians(headangle)));
			}
			float hsetspbfX, hsetspbfY, hsetspbrX, hsetspbrY, hsetsptfX,
				hsetsptfY, hsetsptrX, hsetsptrY;
			// With a head tube narrower than the collar, the spacer base sits upperstack above the
			// head tube top corners. Otherwise it is centred on htmidtopP and is collardia wide,
			// offset perpendicular to the axis via 90 - headangle; for example, collardia 30
			// places the corners 15 either side.
			if (htdiameter < collardia) {
				hsetspbfX = (float) (htfP.getX() - upperstack * Math.cos(Math.toRadians(headangle)));
				hsetspbfY = (float) (htfP.getY() + upperstack * Math.sin(Math.toRadians(headangle)));
				hsetspbrX = (float) (htrP.getX() - upperstack * Math.cos(Math.toRadians(headangle)));
				hsetspbrY = (float) (htrP.getY() + upperstack * Math.sin(Math.toRadians(headangle)));
			} else {
				//spacer base points one collar radius either side of the head tube midpoint
				hsetspbfX = (float) (htmidtopP.getX() - upperstack * Math.cos(Math.toRadians(headangle)) + collardia/2 * Math.cos(Math.toRadians(90 - headangle)));
				hsetspbfY = (float) (htmidtopP.getY() + upperstack * Math.sin(Math.toRadians(headangle)) + collardia/2 * Math.sin(Math.toRadians(90 - headangle)));
				hsetspbrX = (float) (hsetspbfX -   collardia    * Math.cos(Math.toRadians(90 - headangle)));
				hsetspbrY = (float) (hsetspbfY -   collardia    * Math.sin(Math.toRadians(90 - headangle)));
			}
			// The spacer top lies headsetspacers further along the axis; with zero spacers the box
			// collapses to a line.
			hsetsptfX = (float) (hsetspbfX -   headsetspacers * Math.cos(Math.toRadians(headangle)));
			hsetsptfY = (float) (hsetspbfY + headsetspacers * Math.sin(Math.toRadians(headangle)));
			hsetsptrX = (float) (hsetspbrX -   headsetspacers * Math.cos(Math.toRadians(headangle)));
			hsetsptrY = (float) (hsetspbrY + headsetspacers * Math.sin(Math.toRadians(headangle)));
			// The bounding square is centred midway between the head tube top point and the cup
			// top point, with diameter min(upperstack, 11), so each arc is a half circle spanning
			// the cup height; for example, upperstack 8 gives diameter 8 and a half-size offset of
			// 4.
			Arc2D.Float hsfrontarc = new Arc2D.Float(
				(float)((htfP.getX() + hsetfX)/2 - Math.min(upperstack/2,5.5)),
				(float)((htfP.getY() + hsetfY)/2 - Math.min(upperstack/2,5.5)),
				(float) Math.min(upperstack, 11), (float) Math.min(upperstack, 11),
				(float) (headangle - 180), (float) 180, Arc2D.OPEN);
			Arc2D.Float hsreararc = new Arc2D.Float(
				(float)((htrP.getX() + hsetrX)/2 - Math.min(upperstack/2,5.5)),
				(float)((htrP.getY() + hsetrY)/2 - Math.min(upperstack/2,5.5)),
				(float) Math.min(upperstack, 11), (float) Math.min(upperstack, 11),
				(float) headangle, (float) 180, Arc2D.OPEN);
			// Arcs are appended with connect true, so straight segments join the start point and
			// the two arcs, and closePath returns to the rear cup corner.
			headsetpath = new GeneralPath();
			headsetpath.moveTo(hsetrX, hsetrY);
			headsetpath.append(hsfrontarc, true);
			headsetpath.append(hsreararc, true);
			headsetpath.closePath();
			// Left open: it only links the cup top corners to the spacer base corners.
			headsetextrapath = new GeneralPath();
			headsetextrapath.moveTo(hsetfX, hsetfY);
			headsetextrapath.lineTo(hsetspbfX, hsetspbfY);
			headsetextrapath.lineTo(hsetspbrX, hsetspbrY);
			headsetextrapath.lineTo(hsetrX, hsetrY);
			hsspacerpath = new GeneralPath();
			hsspacerpath.moveTo(hsetspbfX, hsetspbfY);
			hsspacerpath.lineTo(hsetsptfX, hsetsptfY);
			hsspacerpath.lineTo(hsetsptrX, hsetsptrY);
			hsspacerpath.lineTo(hsetspbrX, hsetspbrY);
			hsspacerpath.closePath();
			//lower headset arc centres below the head tube bottom points
			float hsbtfX = (float) (hbfP.getX() +    Math.min(5.5, lowerstack/2) *
								Math.cos(Math.toRadians(headangle)));
			float hsbtfY = (float) (hbfP.getY() -    Math.min(5.5, lowerstack/2) *
			Math.sin(Math.toRadians(headangle)));
			float hsbtrX = (float) (hbrP.getX() +    Math.min(5.5, lowerstack/2) *
								Math.cos(Math.toRadians(headangle)));
			float hsbtrY = (float) (hbrP.getY() -    Math.min(5.5, lowerstack/2) *
			Math.sin(Math.toRadians(headangle)));
			float hsbbfX = (float) (hbfP.getX() +    (lowerstack - Math.min(5.5, lowerstack/2)) *
								Math.cos(Math.toRadians(headangle)));
			float hsbbfY = (float) (hbfP.getY() -    (lowerstack - Math.min(5.5, lowerstack/2)) *
			Math.sin(Math.toRadians(headangle)));
			float hsbbrX = (float) (hbrP.getX() +    (lowerstack - Math.min(5.5, lowerstack/2)) *
								Math.cos(Math.toRadians(headangle)));
			float hsbbrY = (float) (hbrP.getY() -    (lowerstack - Math.min(5.5, lowerstack/2)) *
			Math.sin(Math.toRadians(headangle)));
			// Four quarter arcs whose start angles step by 90 degrees relative to headangle form
			// the rounded corners of the lower cup.
			Arc2D.Float hsbtfrontarc = new Arc2D.Float(
				(float)(hsbtfX - Math.min(lowerstack/2,5.5)),
				(float)(hsbtfY - Math.min(lowerstack/2,5.5)),
				(float) Math.min(lowerstack, 11), (float) Math.min(lowerstack, 11),
				(float) (headangle - 180), (float) 90, Arc2D.OPEN);
			Arc2D.Float hsbtreararc = new Arc2D.Float(
				(float)(hsbtrX - Math.min(lowerstack/2,5.5)),
				(float)(hsbtrY - Math.min(lowerstack/2,5.5)),
				(float) Math.min(lowerstack, 11), (float) Math.min(lowerstack, 11),
				(float) headangle + 90, (float) 90, Arc2D.OPEN);
			Arc2D.Float hsbbfrontarc = new Arc2D.Float(
				(float)(hsbbfX - Math.min(lowerstack/2,5.5)),
				(float)(hsbbfY - Math.min(lowerstack/2,5.5)),
				(float) Math.min(lowerstack, 11), (float) Math.min(lowerstack, 11),
				(float) (headangle - 90), (float) 90, Arc2D.OPEN);
			Arc2D.Float hsbbreararc = new Arc2D.Float(
				(float)(hsbbrX - Math.min(lowerstack/2,5.5)),
				(float)(hsbbrY - Math.min(lowerstack/2,5.5)),
				(float) Math.min(lowerstack, 11), (float) Math.min(lowerstack, 11),
				(float) headangle, (float) 90, Arc2D.OPEN);
			// Starts at the rear bottom point and is not closed.
			headsetbpath = new GeneralPath();
			headsetbpath.moveTo((float)hbrP.getX(), (float)hbrP.getY());
			headsetbpath.append(hsbtfrontarc, true);
			headsetbpath.append(hsbbfrontarc, true);
			headsetbpath.append(hsbbreararc, true);
			headsetbpath.append(hsbtreararc, true);
			// A DXF block named *D5 on layer HEADSET made of closed polylines. Group codes 10 and
			// 20 carry vertex x and y, and a 42 bulge of 1 makes the segment to the next vertex a
			// half circle, which gives the rounded upper cup ends.
			headsetblockdxf =
				"0\nBLOCK\n8\nHEADSET\n2\n*D5\n70\n1\n10\n0\n20\n0\n0\nPOLYLINE\n" +  //head set block outline
				"8\nHEADSET\n" +
				"66\n1\n10\n0\n20\n0\n70\n1\n" +
				"0\nVERTEX\n8\nHEADSET\n10\n" +  //head tube top front
				htfP.getX() + "\n20\n" + htfP.getY() + "\n42\n1\n" +
				"0\nVERTEX\n8\nHEADSET\n10\n" +
				hsetfX + "\n20\n" + hsetfY + "\n" +
				"0\nVERTEX\n8\nHEADSET\n10\n" +
				hsetrX + "\n20\n" + hsetrY +
				"\n42\n1\n" +
				"0\nVERTEX\n8\nHEADSET\n10\n" +  //head tube top rear
				htrP.getX() + "\n20\n" + htrP.getY() + "\n" +
				"0\nSEQEND\n8\nHEADSET\n" +
				//outline from headset to spacer base
				"0\nPOLYLINE\n8\nHEADSET\n66\n1\n10\n0\n20\n0\n70\n1\n" +
				"0\nVERTEX\n8\nHEADSET\n10\n" +
				hsetfX + "\n20\n" + hsetfY + "\n" +
				"0\nVERTEX\n8\nHEADSET\n10\n" +
				hsetspbfX + "\n20\n" + hsetspbfY +
				"\n" +
				"0\nVERTEX\n8\nHEADSET\n10\n" +
				hsetspbrX + "\n20\n" + hsetspbrY +
				"\n" +
				"0\nVERTEX\n8\nHEADSET\n10\n" +
				hsetrX + "\n20\n" + hsetrY +
				"\n" + "0\nSEQEND\n8\nHEADSET\n" +
				//spacer box
				"0\nPOLYLINE\n8\nHEADSET\n66\n1\n10\n0\n20\n0\n70\n1\n" +
				"0\nVERTEX\n8\nHEADSET\n10\n" +
				hsetspbfX + "\n20\n" + hsetspbfY +
				"\n" +
				"0\nVERTEX\n8\nHEADSET\n10\n" +
				hsetsptfX + "\n20\n" + hsetsptfY +
				"\n" +
				"0\nVERTEX\n8\nHEADSET\n10\n" +
				hsetsptrX + "\n20\n" + hsetsptrY +
				"\n" +
				"0\nVERTEX\n8\nHEADSET\n10\n" +
				hsetspbrX + "\n20\n" + hsetspbrY +
				"\n" + "0\nSEQEND\n8\nHEADSET\n" +
				//lower headset outline
				"0\nPOLYLINE\n8\nHEADSET\n66\n1\n10\n0\n20\n0\n70\n1\n";
			// Lower cups taller than 11 use bulge 0.5, a shallower arc than a half circle, on the
			// end segments; shorter ones use full half circles with bulge 1.
			if (lowerstack > 11) {
				headsetblockdxf += "0\nVERTEX\n8\nHEADSET\n" +
					"10\n" + hbrP.getX() + "\n20\n" + hbrP.getY() +
					"\n42\n0.5\n" + "0\nVERTEX\n8\nHEADSET\n10\n" +
					String.valueOf(hbrP.getX() + lowerstack * Math.cos(Math.toRadians(headangle))) +
					"\n20\n" +
					String.valueOf(hbrP.getY() - lowerstack * Math.sin(Math.toRadians(headangle))) +
					"\n" + "0\nVERTEX\n8\nHEADSET\n10\n" +
					String.valueOf(hbfP.getX() + lowerstack * Math.cos(Math.toRadians(headangle))) +
					"\n20\n" +
					String.valueOf(hbfP.getY() - lowerstack * Math.sin(Math.toRadians(headangle))) +
					"\n42\n0.5\n" + "0\nVERTEX\n8\nHEADSET\n10\n" +
					hbfP.getX() + "\n20\n" + hbfP.getY() +
					"\n";
			} else {
				headsetblockdxf += "0\nVERTEX\n8\nHEADSET\n" +
					"10\n" + hbrP.getX() + "\n20\n" + hbrP.getY() +
					"\n42\n1\n" + "0\nVERTEX\n8\nHEADSET\n10\n" +
					String.valueOf(hbrP.getX() + lowerstack * Math.cos(Math.toRadians(headangle))) +
					"\n20\n" +
					String.valueOf(hbrP.getY() - lowerstack * Math.sin(Math.toRadians(headangle))) +
					"\n" + "0\nVERTEX\n8\nHEADSET\n10\n" +
					String.valueOf(hbfP.getX() + lowerstack * Math.cos(Math.toRadians(headangle))) +
					"\n20\n" +
					String.valueOf(hbfP.getY() - lowerstack * Math.sin(Math.toRadians(headangle))) +
					"\n42\n1\n" + "0\nVERTEX\n8\nHEADSET\n10\n" +
					hbfP.getX() + "\n20\n" + hbfP.getY() +
					"\n";
			}
			// Ends the last polyline and the block. The insert places the block at 0,0 because the
			// vertices are already in drawing coordinates.
			headsetblockdxf += "0\nSEQEND\n8\nHEADSET\n" +
				"0\nENDBLK\n";
			headsetinsertdxf = "0\nINSERT\n8\nHEADSET\n2\n" +
				"*D5\n10\n0\n20\n0\n";
		} //end creating head set DXF
	} //end head set

	/**
	 * Both press and release are checked because isPopupTrigger can be true on either one,
	 * depending on platform.
	 */
	class PopupListener extends MouseAdapter {
		@Override
		public void mousePressed(MouseEvent e) {
			maybeShowPopup(e);
		}

		@Override
		public void mouseReleased(MouseEvent e) {
			maybeShowPopup(e);
		}

		public void maybeShowPopup(MouseEvent e) {
			if (e.isPopupTrigger()) {
				popup.show(e.getComponent(), e.getX(), e.getY());
				//convert screen position to drawing coordinates
				clickpoint.setLocation((e.getX() - transX) / scale / aspctadj,
					(height - e.getY() - transY) / scale / aspctadj);
				// When check box 21 is selected, the drawing is offset by its margins, so left and
				// bottom margins are removed to reach frame coordinates.
				if (showCompsCheck[21].isSelected()) {
					clickpoint.setLocation(clickpoint.getX() - mrgn[0],
						clickpoint.getY() - mrgn[2]);
				}
			}
		}
	}

	/**
	 * Colour button 6 is shown only while the decal gradient check box is selected.
	 */
	class decalgradientListener implements ItemListener {
		public void itemStateChanged(ItemEvent e) {
			if (e.getStateChange() == ItemEvent.DESELECTED) {
				colorbuttons[6].setVisible(false);
			} else {
				colorbuttons[6].setVisible(true);
			}
			repaint();
		}
	}

	/**
	 * Shows or hides the main outline panel to follow its check box.
	 */
	class outlineListener implements ItemListener {
		public void itemStateChanged(ItemEvent e) {
			if (e.getStateChange() == ItemEvent.DESELECTED) {
				mainoutlinepanel.setVisible(false);
			} else {
				mainoutlinepanel.setVisible(true);
			}
			repaint();
		}
	}

	/**
	 * Selected fixes all three decal lengths at 300, which matches the field initial values.
	 * Deselected restores the default lengths.
	 */
	class stretchListener implements ItemListener {
		public void itemStateChanged(ItemEvent e) {
			if (e.getStateChange() == ItemEvent.DESELECTED) {
				ttdecalth = ttdecaldefth;
				stdecalth = stdecaldefth;
				dtdecalth = dtdecaldefth;
			} else {
				ttdecalth = 300;
				stdecalth = 300;
				dtdecalth = 300;
			}
			// Repaints so the decals are redrawn with the new lengths.
			repaint();
		}
	}
} //end bikeCAD2003 class
