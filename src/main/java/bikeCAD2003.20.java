/*
 * Draws a bicycle frame's carbon seat stay. The applet's fields hold the stay's end points,
 * diameters, offset, angle and precomputed outline points, and constructing a Carbonstayform reads
 * them to build GeneralPath outlines. The constructor finds where the stay meets the rear wheel
 * circle plus a clearance and places the stay edges there. It then fits two arcs that blend those
 * edges into a round tip around ssrearP and chains lines and arcs into barecarbonstay and
 * curvstay. When sbendComboBox index 2 is selected or ssoffset is zero, it also writes ss5x to
 * ss6y back into the applet, so those fields depend on when a Carbonstayform is built.
 */
import java.awt.event.ActionListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Arc2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import javax.swing.JApplet;
import javax.swing.JComboBox;

public class bikeCAD2003 extends JApplet implements ActionListener, MouseMotionListener {
	
	// Declare external variables
	double rearwd;
	/**
	 * Its selected index picks the stay shape: index 3 shifts the stay bottom sideways by
	 * ssoffset, and index 2 draws straight segments through ss1, ss2, ss5 and ss6 instead of the
	 * tip arcs.
	 */
	JComboBox sbendComboBox;
	
	// Declare internal variables
	//=============================
	// Seat stay near ends
	Point2D ssfrontP = new Point2D.Double(0,0);
	Point2D ssrearP = new Point2D.Double(0,0);
	Point2D rearaxlP = new Point2D.Double(0,0);
	double sebackdia;
	double sebackbdia, wishvclear, wishbonedia, ssoffset, SSlen2, wishboneangle;
	/**
	 * Outline points of the seat stay: ss1 to ss4 and the big variants are read by Carbonstayform,
	 * while ss5 and ss6 may be overwritten by it.
	 */
	double ss1x, ss1y, ss2x, ss2y, ss3x, ss3y, ss4x, ss4y,ss5x,ss6x,ss5y,ss6y;
	double ss1xbig, ss1ybig, ss2xbig, ss2ybig; 
	
	// ===============================================================
	// Inner class definitions
	// ===============================================================
	
	// Carbon stay
	class Carbonstayform {

		Point2D staybottom = new Point2D.Double(0,0);
		GeneralPath curvstay, barecarbonstay, clines;
		double wishauxcutdepth;
		double wishcrown, smlstaysweepang, bigstaysweepang;
		double smlstaycentrX, smlstaycentrY, bigstaycentrX, bigstaycentrY, smlstayarcrad, bigstayarcrad;
		double carbblendbX, carbblendbY, carbblendtX, carbblendtY, carbmtX, carbmtY, carbmbX, carbmbY;
		
		/**
		 * Every input comes from the enclosing applet's fields, so they must be set first; a null
		 * sbendComboBox throws a NullPointerException on the first test.
		 */
		Carbonstayform()	{ // Constructor
			
			if (sbendComboBox.getSelectedIndex()==3) {
			  // Offsets the bottom by ssoffset along the normal (sin, -cos) of the stay direction
			  // (cos, sin); for example, angle 0 and offset 5 puts it 5 below ssrearP in y.
			  staybottom.setLocation(ssrearP.getX() + ssoffset * Math.sin(wishboneangle), ssrearP.getY() - ssoffset * Math.cos(wishboneangle));
			} else {
			  staybottom.setLocation(ssrearP.getX(), ssrearP.getY());
			}

			clines = new GeneralPath();
			// Centre lines run from the stay bottom to ssfrontP, then a separate subpath runs from
			// ssrearP along wishboneangle for 30 percent of SSlen2.
			clines.moveTo((float)(staybottom.getX()),(float)(staybottom.getY()));// extra bit of SS	
		    clines.lineTo((float)(ssfrontP.getX()), (float)(ssfrontP.getY()));// Top of SS
		    
		    clines.moveTo((float)(ssrearP.getX()),(float)(ssrearP.getY()));// seatpin
		    clines.lineTo((float)(ssrearP.getX()+SSlen2*0.3*Math.cos(wishboneangle)),
		    		      (float)(ssrearP.getY()+SSlen2*0.3*Math.sin(wishboneangle)));// SS
		     
		    // Law of sines in the triangle formed by the axle, ssfrontP and a point on the circle
		    // of radius rearwd/2 gives the angle of the wheel point reached along wishboneangle;
		    // if the asin argument exceeds 1 the result is NaN.
		    double tempang0 = Math.atan2(ssfrontP.getY()-rearaxlP.getY(), ssfrontP.getX()-rearaxlP.getX());
		    double tempang1 = wishboneangle - tempang0;
		    double tempang2 = tempang0 - (Math.asin((Math.sin(tempang1)/(rearwd/2.0) * rearaxlP.distance(ssfrontP)))
		    		- tempang1);
		    double tempang3 = Math.asin(Math.sin(tempang1)/(rearwd/2.0) * rearaxlP.distance(ssfrontP));
	        double wheeltopX = rearaxlP.getX() + rearwd/2.0*Math.cos(tempang2);
	        double wheeltopY = rearaxlP.getY() + rearwd/2.0*Math.sin(tempang2);
	        // curvtop lies wishvclear further along the stay direction from that wheel point.
	        Point2D.Double curvtop = new Point2D.Double((wheeltopX+wishvclear*Math.cos(wishboneangle)),
	        		    (wheeltopY+wishvclear*Math.sin(wishboneangle)));

	        wishauxcutdepth = staybottom.distance(curvtop);
	        
			// Top and bottom stay edge points, half of sebackdia either side of curvtop along the
			// normal (-sin, cos).
			carbmtX = curvtop.getX() - sebackdia/2.0*Math.sin(wishboneangle);
			carbmtY = curvtop.getY() + sebackdia/2.0*Math.cos(wishboneangle);
			carbmbX = curvtop.getX() + sebackdia/2.0*Math.sin(wishboneangle);
			carbmbY = curvtop.getY() - sebackdia/2.0*Math.cos(wishboneangle);
			
			// The same offset with wishbonedia, used only to place the blend points.
			double carbmvirtX = curvtop.getX() - wishbonedia/2.0*Math.sin(wishboneangle);
			double carbmvirtY = curvtop.getY() + wishbonedia/2.0*Math.cos(wishboneangle);
			double carbmvirbX = curvtop.getX() + wishbonedia/2.0*Math.sin(wishboneangle);
			double carbmvirbY = curvtop.getY() - wishbonedia/2.0*Math.cos(wishboneangle);

			if ((sbendComboBox.getSelectedIndex()==2) || (ssoffset==0.0)) {
			  ss5x = (ss1xbig+carbmtX)/2.0;
			  ss5y = (ss1ybig+carbmtY)/2.0;
			  ss6x = (ss2xbig+carbmbX)/2.0;
			  ss6y = (ss2ybig+carbmbY)/2.0;
			}
		    
			// wishcrown is the smaller of wishbonedia and the distance from the bottom virtual
			// edge point to ss4. The bottom blend point moves that far along the stay, and the top
			// one sits wishbonedia across from it.
			wishcrown = Math.min(Point2D.distance(carbmvirbX,carbmvirbY,ss4x,ss4y),wishbonedia);
			carbblendbX = carbmvirbX + wishcrown*Math.cos(wishboneangle);
			carbblendbY = carbmvirbY + wishcrown*Math.sin(wishboneangle);
	        carbblendtX = carbblendbX - wishbonedia*Math.sin(wishboneangle);
	        carbblendtY = carbblendbY + wishbonedia*Math.cos(wishboneangle);
	        
			// Each angle is measured from the edge normal to the line from the edge point to the
			// tip centre, and each j is that line's length.
			double smlstayarcang = (Math.PI/2.0) - Math.atan2((Math.abs(ssoffset) - sebackdia/2.0), staybottom.distance(curvtop));
			double bigstayarcang = (Math.PI/2.0) - Math.atan2((Math.abs(ssoffset) + sebackdia/2.0), staybottom.distance(curvtop));
			double smlstayj = Math.sqrt(Math.pow(staybottom.distance(curvtop),2.0) + Math.pow((Math.abs(ssoffset) - sebackdia/2.0),2.0));
			double bigstayj = Math.sqrt(Math.pow(staybottom.distance(curvtop),2.0) + Math.pow((Math.abs(ssoffset) + sebackdia/2.0),2.0));
			// These radii make an arc tangent to the edge at the edge point and touching the tip
			// circle of diameter sebackbdia: the small arc externally (centre distance R plus
			// b/2), the big one internally (R minus b/2). For example, d 4, perpendicular 3, b 2
			// gives j 5 and cos 0.6, so the small radius is (25-1)/(2+6)=3 and the big one is
			// (1-25)/(2-6)=6.
			smlstayarcrad = (Math.pow(smlstayj,2.0) - Math.pow(sebackbdia/2.0,2.0))/(sebackbdia + 2.0*smlstayj*Math.cos(smlstayarcang));
			bigstayarcrad = (Math.pow(sebackbdia/2.0,2.0) - Math.pow(bigstayj,2.0))/(sebackbdia - 2.0*bigstayj*Math.cos(bigstayarcang));
			// Sweeps come from the law of sines in the same triangles; an argument above 1 yields
			// NaN.
			smlstaysweepang = Math.asin(Math.sin(smlstayarcang)/(smlstayarcrad+sebackbdia/2.0)*smlstayj);
			bigstaysweepang = Math.asin(Math.sin(bigstayarcang)/(bigstayarcrad-sebackbdia/2.0)*bigstayj);
			
			// Make Bottom arcs
			Arc2D.Float stayarcsml, stayarcbig, staytiparc;
			// For a non-negative offset the small arc starts at the top edge point and the big one
			// at the bottom; a negative offset swaps the edges and mirrors the start angles and
			// sweep signs.
			if (ssoffset>=0.0){
				smlstaycentrX = carbmtX - smlstayarcrad*Math.cos(Math.toRadians(90)-wishboneangle);
				smlstaycentrY = carbmtY + smlstayarcrad*Math.sin(Math.toRadians(90)-wishboneangle);
				bigstaycentrX = carbmbX - bigstayarcrad*Math.cos(Math.toRadians(90)-wishboneangle);
				bigstaycentrY = carbmbY + bigstayarcrad*Math.sin(Math.toRadians(90)-wishboneangle);
			    stayarcsml = new Arc2D.Float((float)(smlstaycentrX-smlstayarcrad),(float)(smlstaycentrY-smlstayarcrad),
			    		(float)(smlstayarcrad*2.0),(float)(smlstayarcrad*2.0),
			    		(float)(90-Math.toDegrees(wishboneangle)),(float)Math.toDegrees(smlstaysweepang),Arc2D.OPEN);
			    stayarcbig = new Arc2D.Float((float)(bigstaycentrX-bigstayarcrad),(float)(bigstaycentrY-bigstayarcrad),
			    		(float)(bigstayarcrad*2.0),(float)(bigstayarcrad*2.0),
			    		(float)(90-Math.toDegrees(wishboneangle-bigstaysweepang)),(float)(-Math.toDegrees(bigstaysweepang)),Arc2D.OPEN);
			    // The tip arc is centred on ssrearP, not on staybottom, and spans between the ends
			    // of the two sweeps.
			    staytiparc = new Arc2D.Float((float)(ssrearP.getX()-sebackbdia/2.0),(float)(ssrearP.getY()-sebackbdia/2.0),
			    		(float)(sebackbdia),(float)(sebackbdia),
			    		(float)((Math.toDegrees(smlstaysweepang-wishboneangle))-90.0),(float)(Math.toDegrees(bigstaysweepang-smlstaysweepang)-180.0),Arc2D.OPEN);
			} else {
				smlstaycentrX = carbmbX + smlstayarcrad*Math.cos(Math.toRadians(90)-wishboneangle);
				smlstaycentrY = carbmbY - smlstayarcrad*Math.sin(Math.toRadians(90)-wishboneangle);
				bigstaycentrX = carbmtX + bigstayarcrad*Math.cos(Math.toRadians(90)-wishboneangle);
				bigstaycentrY = carbmtY - bigstayarcrad*Math.sin(Math.toRadians(90)-wishboneangle);
			    stayarcsml = new Arc2D.Float((float)(smlstaycentrX-smlstayarcrad),(float)(smlstaycentrY-smlstayarcrad),
			    		(float)(smlstayarcrad*2.0),(float)(smlstayarcrad*2.0),
			    		(float)(-90.0-Math.toDegrees(wishboneangle)),(float)(Math.toDegrees(-smlstaysweepang)),Arc2D.OPEN);
			    stayarcbig = new Arc2D.Float((float)(bigstaycentrX-bigstayarcrad),(float)(bigstaycentrY-bigstayarcrad),
			    		(float)(bigstayarcrad*2.0),(float)(bigstayarcrad*2.0),
			    		(float)(-90.0-Math.toDegrees(wishboneangle+bigstaysweepang)),(float)Math.toDegrees(bigstaysweepang),Arc2D.OPEN);
			    staytiparc = new Arc2D.Float((float)(ssrearP.getX()-sebackbdia/2.0),(float)(ssrearP.getY()-sebackbdia/2.0),
			    			(float)(sebackbdia),(float)(sebackbdia),
			    			(float)(Math.toDegrees(-smlstaysweepang-wishboneangle)+90.0),(float)(Math.toDegrees(smlstaysweepang-bigstaysweepang)+180.0),Arc2D.OPEN);
			}
		    
			barecarbonstay = new GeneralPath();
	        curvstay = new GeneralPath();
	        // Index 2 forces this branch even for a negative offset, so that mode always builds
	        // from top to bottom.
	        if (ssoffset>=0.0 || (sbendComboBox.getSelectedIndex()==2)){
	        	barecarbonstay.moveTo((float)carbblendtX, (float)carbblendtY);
	        	// The top edge runs straight when ssoffset is at most (sebackdia-sebackbdia)/2;
	        	// for example, 20 and 12 give a limit of 4.
	        	if ((ssoffset<=(sebackdia-sebackbdia)/2.0) || 
	        		(sbendComboBox.getSelectedIndex()==2)){
		            barecarbonstay.lineTo((float)carbmtX, (float)carbmtY);
	        	} else {
	           	    // Appending with connect true joins each arc to the current point with a line
	           	    // if its start differs.
	           	    barecarbonstay.append(stayarcsml, true);
	        	}
	        	if (sbendComboBox.getSelectedIndex()==2){
				  barecarbonstay.lineTo((float)ss5x, (float)ss5y);// Line to Seat Stay
				  barecarbonstay.lineTo((float)ss1x, (float)ss1y);// Seat Stay to Wrap Reference point
				  barecarbonstay.lineTo((float)ss2x, (float)ss2y);// Wrap Reference point to Seat Stay
				  barecarbonstay.lineTo((float)ss6x, (float)ss6y);// Line to Seat Stay
				  barecarbonstay.lineTo((float)carbmbX, (float)carbmbY);
	        	} else {
	            	barecarbonstay.append(staytiparc, true);
	            	barecarbonstay.append(stayarcbig, true);
	        	}
	            barecarbonstay.lineTo((float)carbblendbX, (float)carbblendbY);
		        
	            // curvstay wraps the bare outline between the stay top ss3 and bottom ss4.
	            curvstay.moveTo((float)ss3x, (float)ss3y);// To stay top
	            curvstay.append(barecarbonstay, true);
	            curvstay.lineTo((float)ss4x, (float)ss4y);// To stay bottom
	        }else{
	        	// This mirrors the branch above: the outline is built from the bottom blend to the
	        	// top, so curvstay starts at ss4 and ends at ss3.
	        	barecarbonstay.moveTo((float)carbblendbX, (float)carbblendbY);
	            // The bottom edge stays straight while ssoffset is no more negative than half of
	            // sebackdia.
	            if(ssoffset>=-sebackdia/2.0){
            	    barecarbonstay.lineTo((float)carbmbX, (float)carbmbY);
	            } else {
	     	        barecarbonstay.append(stayarcsml, true);
	            }
	     	    barecarbonstay.append(staytiparc, true);
	     	    barecarbonstay.append(stayarcbig, true);
	            barecarbonstay.lineTo((float)carbblendtX, (float)carbblendtY);
	            
	            curvstay.moveTo((float)ss4x, (float)ss4y);// To stay bottom
	            curvstay.append(barecarbonstay, true);
	            curvstay.lineTo((float)ss3x, (float)ss3y);// To stay top
	 	    }
       }
	}
	
	/**
	 * Plain holder of two paths and auxiliary view coordinates; it has no constructor logic, so
	 * every field starts at 0.0 or null.
	 */
	class SSAuxform {
		GeneralPath ssauxview1, sscent1;
		double ssaux1X, ssaux1Xbig, ssaux2X, ssaux3X, ssaux4X, ssaux5X, ssaux6X, ssaux6Xbig;
		double ssaux7X, ssaux7Xbig, ssaux8X, ssaux9X, ssaux10X, ssaux11X;
		double ssaux12X, ssaux12Xbig;
		double ssaux1Y, ssaux1Ybig, ssaux2Y, ssaux3Y, ssaux4Y, ssaux5Y, ssaux6Y, ssaux6Ybig;
		double ssaux7Y, ssaux7Ybig, ssaux8Y, ssaux9Y, ssaux10Y, ssaux11Y;
		double ssaux12Y, ssaux12Ybig;
	}
}
