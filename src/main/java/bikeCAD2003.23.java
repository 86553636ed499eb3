/*
 * Builds the plan-view drawing of a frame's chain stays and bottom bracket as two Java2D paths,
 * one of center lines and one of outlines. The outer applet holds the geometry as shared double
 * fields plus a combo box that chooses between curved and straight stays. The inner class reads
 * all of them once, in its constructor, so the paths reflect the values present at the moment it
 * is created and must be rebuilt after any change. Every stay shape is drawn twice, once at
 * negative Y and once at positive Y, giving two stays mirrored about the Y = 0 axis.
 */
import static java.lang.Math.PI;
import static java.lang.Math.cos;
import static java.lang.Math.sin;

import java.awt.event.ActionListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Arc2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import javax.swing.JApplet;
import javax.swing.JComboBox;

public class bikeCAD2003 extends JApplet implements ActionListener, MouseMotionListener {
	
	/**
	 * Index 0 selects curved stays, any other index straight ones; it must be non-null before the
	 * inner class is constructed.
	 */
	JComboBox 
		cbendComboBox;
		
	/**
	 * Angles are in radians except cbendang, which is passed to Arc2D as degrees.
	 */
	double
		axlauxcs, csrearzP,
		chfrontpointZ, 
		dropoutspace, BBd, BBlen, CSlen2, 
	 	chhdia, cradius, chtaper, cbendang, chbackdia, chtaperang, 
	 	BBext, csgap,
	 	cstopshow, 
	 	csupang,csupangcom,
	 	cslowang,
	 	cradcenj, cradcenZ;
	
	// Builds the chain stay center lines and the chain stay / bottom bracket outline paths
	class CSAuxform {
		
		GeneralPath 
			chaincen1=new GeneralPath(),
			chainaux1=new GeneralPath();
		
		double
			csaux4X, csaux5X, csaux6X, csaux7X, csaux4Y, csaux5Y, csaux6Y, csaux7Y;

		CSAuxform() {
			//ChainStay
			chaincen1.moveTo((float)axlauxcs,(float)csrearzP);
			// Vertical line at the rear axle position, from the stay's rear end to the dropout
			// spacing.
			chaincen1.lineTo((float)axlauxcs,(float)dropoutspace);
			//Next add BB extention marks
			chaincen1.moveTo((float)(axlauxcs+CSlen2+BBd/2),(float)(-BBlen/2));
			// This mark sits at the horizontal middle of the bottom bracket rectangle built below,
			// which starts at axlauxcs+CSlen2 and is BBd wide.
			chaincen1.lineTo((float)(axlauxcs+CSlen2+BBd/2),(float)(dropoutspace));
			//Next chain stay at chainstay top
			if ( cbendComboBox.getSelectedIndex() == 0) {	// Curved chainstay center line
				Arc2D.Float
					chaincenarc1 =new Arc2D.Float((float) (cstopshow-cradcenj-cradius), (float) (-cradcenZ-cradius), (float) (2*cradius), (float) (2*cradius), (float) (90.0 - ((csupangcom +csupang)/PI)*180), (float) cbendang, Arc2D.OPEN);
				chaincen1.moveTo((float)cstopshow, (int)(-chfrontpointZ));
				// Appending with connect set to true turns the arc's opening move into a line, so
				// the straight front segment joins the arc without a gap.
				chaincen1.append(chaincenarc1,true);
				chaincen1.lineTo((float)axlauxcs,(float)-csrearzP);
				
				Arc2D.Float
					chaincenarc2 = new Arc2D.Float((float) (cstopshow-cradcenj-cradius), (float) ( cradcenZ-cradius), (float) (2*cradius), (float) (2*cradius), (float) (Math.toDegrees(csupangcom +csupang)-90), (float) -cbendang, Arc2D.OPEN);	
				chaincen1.moveTo((float)cstopshow, (float)chfrontpointZ);
				chaincen1.append(chaincenarc2, true);
				chaincen1.lineTo((float)axlauxcs, (float)csrearzP);

			} else {
				//Straight chain stay lines
				chaincen1.moveTo((float)cstopshow, (float)-chfrontpointZ);
				chaincen1.lineTo((float)axlauxcs,(float)-csrearzP);
				chaincen1.moveTo((float)cstopshow, (float)chfrontpointZ);
				chaincen1.lineTo((float)axlauxcs, (float)csrearzP);

			}
			//Bottom Bracket;
			Rectangle2D.Float
				chBBaux = new Rectangle2D.Float((float) (axlauxcs+CSlen2), (float) (-BBlen/2), (float) BBd, (float) BBlen);
			
			// Connect is false, so the rectangle stays a separate closed subpath.
			chainaux1.append(chBBaux, false);
	
			//Next chain stay aux stop-hoop at chainstay top
			if ( cbendComboBox.getSelectedIndex() == 0) {	// Curved chainstay
				//Find hoop bottom points of attachment
				csaux7X=cstopshow-CSlen2-chbackdia/2*sin(csupangcom-cslowang)+chtaper/cos(chtaperang)*cos(csupangcom-cslowang+chtaperang);
				csaux7Y=csrearzP-chbackdia/2*cos(csupangcom-cslowang)-chtaper/cos(chtaperang)*sin(csupangcom-cslowang+chtaperang);

				csaux6X=cstopshow-CSlen2-chbackdia/2*sin(csupangcom-cslowang);
				csaux6Y=csrearzP-chbackdia/2*cos(csupangcom);

				csaux5X=cstopshow-CSlen2+chbackdia/2*sin(csupangcom-cslowang);
				csaux5Y=csrearzP+chbackdia/2*cos(csupangcom);

				// Dividing chtaper by cos(chtaperang) keeps the point's distance along the stay
				// direction at chtaper while pushing it sideways by chtaper*tan(chtaperang); with
				// chtaperang = 0 the point lies exactly chtaper along the stay.
				csaux4X=cstopshow-CSlen2+chbackdia/2*sin(csupangcom-cslowang)+chtaper/cos(chtaperang)*cos(csupangcom-cslowang-chtaperang);
				csaux4Y=csrearzP+chbackdia/2*cos(csupangcom-cslowang)-chtaper/cos(chtaperang)*sin(csupangcom-cslowang-chtaperang);
				Arc2D.Float 
					chainarc11 =new Arc2D.Float((float)(cstopshow-cradcenj-(cradius-chhdia/2)) , (float)(-(cradcenZ+(cradius-chhdia/2))) , (float) ( 2*cradius-chhdia),  (float) (2*cradius-chhdia), (float) (90.0 - ((csupangcom +csupang)/PI)*180), (float) (  cbendang),  0); 
					// The outer arc starts where the inner arc ends and runs back with a negative
					// extent, so the outline runs out along one edge, crosses the back corners,
					// and returns along the other edge.
					Arc2D.Float
					chainarc12 = new Arc2D.Float((float)(cstopshow - cradcenj-(cradius+chhdia/2)), (float)(-(cradcenZ+(cradius+chhdia/2))),(float)( 2*cradius+chhdia),  (float) (2*cradius+chhdia), (float) (90.0-((csupangcom +csupang)/PI)*180 +cbendang),  (float) -cbendang,  Arc2D.OPEN);
				
				// Lower outline: each corner Y is negated here to land on the negative side.
				chainaux1.moveTo((float)cstopshow,(float)(-csgap/2));
				chainaux1.append(chainarc11,true);
				//Add hoop area taper if any
				if (chtaper!=0 &&chbackdia!=chhdia) {chainaux1.lineTo((float)csaux7X,(float)-csaux7Y);}
				//another corner
				chainaux1.lineTo((float)csaux6X,(float)-csaux6Y);
				//another corner
				chainaux1.lineTo((float)csaux5X,(float)-csaux5Y);
				//Add hoop area taper if any
				if (chtaper!=0 &&chbackdia!=chhdia) {chainaux1.lineTo((float)csaux4X,(float)-csaux4Y);}
				
				chainaux1.append(chainarc12,true);
				// Ends at the bottom bracket end, shortened by BBext.
				chainaux1.lineTo((float)cstopshow, (float)-(BBlen/2-BBext));	
				Arc2D.Float
					chainarc21 = new Arc2D.Float((float)(cstopshow-cradcenj-(cradius-chhdia/2)), (float)(cradcenZ-(cradius-chhdia/2)) , (float) ( 2*cradius-chhdia),  (float) ( 2*cradius-chhdia), (float) (Math.toDegrees(csupangcom +csupang)-90), (float) -cbendang, Arc2D.OPEN);
				Arc2D.Float
					chainarc22 = new Arc2D.Float((float)(cstopshow-cradcenj-(cradius+chhdia/2)), (float)(cradcenZ-(cradius+chhdia/2)) , (float)( 2*cradius+chhdia),  (float) (2*cradius+chhdia), (float) (Math.toDegrees(csupangcom +csupang)-90 - cbendang), (float)  cbendang, Arc2D.OPEN);
				//Extend horizontal and into back of hoop
				chainaux1.moveTo((float)cstopshow,(float)(csgap/2));
				// Upper outline repeats the lower one with positive Y and the mirrored arcs.
				chainaux1.append(chainarc21,true);
				//Add hoop area taper if any
				if (chtaper!=0 &&chbackdia!=chhdia) {chainaux1.lineTo((float)csaux7X,(float)csaux7Y);}
				//another corner
				chainaux1.lineTo((float)csaux6X,(float)csaux6Y);
				//another corner
				chainaux1.lineTo((float)csaux5X,(float)csaux5Y);
				//Add hoop area taper if any
				if (chtaper!=0 &&chbackdia!=chhdia) {chainaux1.lineTo((float)csaux4X,(float)csaux4Y);}
				
				chainaux1.append(chainarc22,true);
				chainaux1.lineTo((float)cstopshow,(float)(BBlen/2-BBext));
			} else {
				//Find hoop bottom points of attachment
				csaux7X=cstopshow-CSlen2-chbackdia/2*sin(csupangcom)+chtaper/cos(chtaperang)*cos(csupangcom+chtaperang);
				// Straight case uses csupangcom alone; with chtaper = 0 point 7 equals point 6, so
				// the skipped taper line would have zero length.
				csaux7Y=csrearzP-chbackdia/2*cos(csupangcom)-chtaper/cos(chtaperang)*sin(csupangcom+chtaperang);
				
				csaux6X=cstopshow-CSlen2-chbackdia/2*sin(csupangcom);
				csaux6Y=csrearzP-chbackdia/2*cos(csupangcom);

				csaux5X=cstopshow-CSlen2+chbackdia/2*sin(csupangcom);
				csaux5Y=csrearzP+chbackdia/2*cos(csupangcom);

				csaux4X=cstopshow-CSlen2+chbackdia/2*sin(csupangcom)+chtaper/cos(chtaperang)*cos(csupangcom-chtaperang);
				csaux4Y=csrearzP+chbackdia/2*cos(csupangcom)-chtaper/cos(chtaperang)*sin(csupangcom-chtaperang);
				// No arcs here: each outline runs straight from the gap edge at cstopshow to the
				// back corners.
				chainaux1.moveTo((float)cstopshow,(float)(-csgap/2));
				//Add hoop area taper if any
				if (chtaper!=0 &&chbackdia!=chhdia) {chainaux1.lineTo((float)csaux7X,(float)-csaux7Y);}
				//another corner
				chainaux1.lineTo((float)csaux6X,(float)-csaux6Y);
				//another corner
				chainaux1.lineTo((float)csaux5X,(float)-csaux5Y);
				//Add hoop area taper if any
				if (chtaper!=0 &&chbackdia!=chhdia) {chainaux1.lineTo((float)csaux4X,(float)-csaux4Y);}
				chainaux1.lineTo((float)cstopshow,(float)-(BBlen/2-BBext));
				//Extend horizontal and into back of hoop
				chainaux1.moveTo((float)cstopshow,(float)(csgap/2));
				//Add hoop area taper if any
				if (chtaper!=0 &&chbackdia!=chhdia) {chainaux1.lineTo((float)csaux7X,(float)csaux7Y);}
				//another corner
				chainaux1.lineTo((float)csaux6X,(float)csaux6Y);
				//another corner
				chainaux1.lineTo((float)csaux5X,(float)csaux5Y);
				//Add hoop area taper if any
				if (chtaper!=0 &&chbackdia!=chhdia) {chainaux1.lineTo((float)csaux4X,(float)csaux4Y);}

				// Closes the upper side at the bottom bracket end, mirroring the lower side's end
				// point.
				chainaux1.lineTo((float)cstopshow,(float)(BBlen/2-BBext));
			}
		}
	}
}
