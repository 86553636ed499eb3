/*
 * Draws angle dimensions for a bicycle frame drawing and computes where a seat stay meets the
 * frame. Each inner class does all its work in its constructor, so creating an instance draws or
 * computes at once. The dimension classes draw on the shared g2 and end by resetting it to t, so
 * g2, t, dmmetrics, dimfontsize and compcolors must be set first. seatstaytopform reads the tube
 * geometry fields and ssrearP, and writes its results back into the shared ss* fields for later
 * drawing code.
 */
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.event.ActionListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import javax.swing.JApplet;
import javax.swing.JComboBox;

public class bikeCAD2003 extends JApplet implements ActionListener, MouseMotionListener {
	Graphics2D g2;
	/**
	 * Every dimension helper ends with g2.setTransform(t), so t must hold the base drawing
	 * transform.
	 */
	AffineTransform t;
	double dimfontsize;
	FontMetrics dmmetrics;
	/**
	 * Number of decimal places in printed angles; 0 prints whole degrees.
	 */
	int decplace;
	double ssjointube;
	String degreesymbol;
	JComboBox ssmountComboBox;
	JComboBox sbendComboBox;
	JComboBox dtchooseComboBox;
	/**
	 * Sized by colornames; index 12 colours dimension text and index 13 colours angular dimension
	 * lines.
	 */
	Color compcolors[]=new Color[colornames.length];
	Point2D bbP=new Point2D.Double(0,267);
	Point2D htmidtopP=new Point2D.Double(0,0);
	Point2D ttrP=new Point2D.Double(0,0);
	Point2D ttfP=new Point2D.Double(0,0);
	Point2D ssfrontP=new Point2D.Double(0,0);
	Point2D ssrearP=new Point2D.Double(0,0);
	/**
	 * headangle and seatangle hold degrees and are converted before use, while toptrueangle and
	 * downtrueangle are used directly as radians.
	 */
	double scale=1,
		ssfrontzP,
		staypos,
		ssoffset,
		headangle,
		seatangle,
		stlength,
		SSlen2,
		stdiameter,
		ttdiameter,
		ttfdia,
		dtdiameter,
		dtfdia,
		dtaerodiameter,
		dtaerooffset,
		htdiameter,
		ssstangle,
		downtrueangle,
		toptrueangle,
		ssangle,
		carbcurvang ,
		wishboneangle,
		ss3x,
		ss3y,
		ss4x,
		ss4y,
		ssfillx,
		ssfilly;

	/**
	 * Prints the slope of the segment P1 to P2 as a degree label centred on its midpoint, turned
	 * to run along the segment.
	 */
	class SlopeDim {
		SlopeDim(Point2D P1,Point2D P2,double offset) {
			 double dimslope;
			 int txtwidth;
			 String printdim = "";
			 g2.setColor(compcolors[12]);
			 
			 // atan2 gives (-π, π], so a segment from (0,0) to (1,1) prints 45 and reversing it
			 // prints -135.
			 dimslope=Math.atan2(P2.getY()-P1.getY(),P2.getX()-P1.getX());

			 g2.translate((P1.getX()+P2.getX())/2.0 ,(P1.getY()+P2.getY())/2.0 );
			 g2.rotate(dimslope);
			 // The extra 3 keeps the text slightly clear of the line even when offset is 0.
			 g2.translate(0,offset+3);
			 g2.scale(dimfontsize,-dimfontsize);

			 dimslope=Math.toDegrees(dimslope);
			 if (decplace == 0) {
				 printdim=String.valueOf(Math.round(dimslope)) + degreesymbol;
			 } else {
				 // Rounds to decplace digits, e.g. 12.3456 with decplace 2 gives
				 // round(1234.56)=1235, then 12.35.
				 printdim=String.valueOf(Math.round(dimslope*Math.pow(10,decplace))/Math.pow(10,decplace)) + degreesymbol;
			 }
			 txtwidth=dmmetrics.stringWidth(printdim);
			 // Subtracts half the width measured by dmmetrics to centre the text, so dmmetrics
			 // must match the font g2 draws with.
			 g2.drawString(printdim,-(int)(txtwidth/2),(int)(0));
			 // Undoes the translate, rotate and scale so later drawing is not shifted.
			 g2.setTransform(t);
		}
	}
	
	/**
	 * Draws an arc at vertex p2 between the rays towards p1 and p3, plus a label giving the angle.
	 */
	class AngularDim {
		AngularDim(Point2D p1,Point2D p2,Point2D p3,double offset,boolean lines) {
			double arcsize;
			float angle1, anglecalc;
			int arclines=2, txtwidth;
			String printdim="";
			g2.setColor(compcolors[13]);

			// With lines on, both legs are drawn and the arc type becomes Arc2D.OPEN (0) instead
			// of PIE (2).
			if (lines == true) {
				arclines=0;
				g2.draw(new Line2D.Float(p1,p2));
				g2.draw(new Line2D.Float(p2,p3));
			}

			// A quarter of the shorter leg plus the offset size; legs 100 and 60 with offset 5
			// give radius 20.
			arcsize=Math.min(p1.distance(p2),p3.distance(p2))*0.25+Math.abs(offset);
			g2.translate(p2.getX(),p2.getY());
			
			// A negative offset starts from the reversed p1 ray, so the arc spans the
			// supplementary angle on the other side.
			if (offset < 0) {
				angle1=(float)(-Math.toDegrees(Math.atan2(p2.getY()-p1.getY(),p2.getX()-p1.getX())));
			} else {
				angle1=(float)(-Math.toDegrees(Math.atan2(p1.getY()-p2.getY(),p1.getX()-p2.getX())));
			}
			anglecalc=(float)(-angle1-Math.toDegrees(Math.atan2(p3.getY()-p2.getY(),p3.getX()-p2.getX())));
			// Wraps the sweep into [-180, 180] so the arc takes the shorter way round; 270 becomes
			// -90.
			if (anglecalc > 180) {
				anglecalc=anglecalc-360;
			} else if (anglecalc < -180) {
				anglecalc=anglecalc+360;
			}
			g2.draw(new Arc2D.Float((float)(-arcsize),(float)(-arcsize),(float)(arcsize*2),(float)(arcsize*2),angle1,anglecalc,arclines));
			// Moves the label outward along the arc's bisector, about 4.5 font sizes past the arc.
			g2.translate((arcsize+(dimfontsize*4.6))*Math.cos(Math.toRadians(angle1+anglecalc/2)),-(arcsize+(dimfontsize*4.5))*Math.sin(Math.toRadians(angle1+anglecalc/2)));
			g2.setColor(compcolors[12]);
			g2.scale(dimfontsize,-dimfontsize);

			if (decplace == 0) {
				// The absolute value makes the label the same whichever way the arc sweeps.
				printdim=String.valueOf(Math.round(Math.abs(anglecalc))) + degreesymbol;
			} else {
				 printdim=String.valueOf(Math.round(Math.abs(anglecalc)*Math.pow(10,decplace))/Math.pow(10,decplace)) + degreesymbol;
			}

			txtwidth=dmmetrics.stringWidth(printdim);
			g2.drawString(printdim,-(int)(txtwidth/2),(float)(4.5));
			g2.setTransform(t);
		}
	}
	
	/**
	 * Finds the front end of the seat stay on the tube picked in ssmountComboBox (0 seat, 1 head,
	 * 2 top, any other down tube), using sangle in degrees and the stay diameter.
	 */
	class seatstaytopform {
		seatstaytopform(double sangle,double diameter) {
			if (ssmountComboBox.getSelectedIndex() == 0) {
				//SEAT TUBE
				ssjointube=stdiameter;
				// Sideways part of the join tube radius; a 28.6 tube at 30 degrees gives 7.15.
				ssfrontzP=ssjointube/2*Math.sin(Math.toRadians(sangle));
				// Goes stlength-staypos up the seat tube from bbP and stdiameter/2·cos(sangle) off
				// its axis, combined into one distance and angle.
				ssfrontP.setLocation((bbP.getX()-Math.sqrt( Math.pow(stdiameter/2*Math.cos(Math.toRadians(sangle)),2) + Math.pow(stlength-staypos,2)) * Math.cos(seatangle/180*Math.PI-Math.atan2(stdiameter/2*Math.cos(Math.toRadians(sangle)),stlength-staypos))), (bbP.getY()+Math.sqrt( Math.pow(stdiameter/2*Math.cos(Math.toRadians(sangle)),2) + Math.pow(stlength-staypos,2)) * Math.sin(seatangle/180*Math.PI-Math.atan2(stdiameter/2*Math.cos(Math.toRadians(sangle)),stlength-staypos))));
				ssangle=Math.atan2(ssfrontP.getY()-ssrearP.getY(),ssfrontP.getX()-ssrearP.getX());
				SSlen2=ssfrontP.distance(ssrearP);
				// |ssoffset| must not exceed SSlen2, or asin gives NaN.
				carbcurvang=Math.asin(ssoffset/SSlen2);
				// Only bend option 3 tilts the stay by carbcurvang.
				if (sbendComboBox.getSelectedIndex() == 3) {
					wishboneangle=ssangle+carbcurvang;
				} else {
					wishboneangle=ssangle;
				}
				ssstangle=Math.PI-wishboneangle-Math.toRadians(seatangle);
				// ss3 and ss4 lie along the tube on either side of ssfrontP where the stay's edges
				// cross; diameter 16 at a 90-degree ssstangle puts each 8 away, and the distance
				// grows without limit as the stay nears parallel.
				ss3x=ssfrontP.getX()-(diameter/2)/Math.sin(ssstangle)*Math.cos(Math.toRadians(seatangle));
				ss3y=ssfrontP.getY()+(diameter/2)/Math.sin(ssstangle)*Math.sin(Math.toRadians(seatangle));
				ss4x=ssfrontP.getX()+(diameter/2)/Math.sin(ssstangle)*Math.cos(Math.toRadians(seatangle));
				ss4y=ssfrontP.getY()-(diameter/2)/Math.sin(ssstangle)*Math.sin(Math.toRadians(seatangle));
				ssfillx=ttrP.getX();
				ssfilly=ttrP.getY();
			} else if (ssmountComboBox.getSelectedIndex() == 1) {
				//HEAD TUBE
				ssjointube=htdiameter;
				ssfrontzP=ssjointube/2*Math.sin(Math.toRadians(sangle));
				// Measures staypos down the head tube from htmidtopP.
				ssfrontP.setLocation((htmidtopP.getX()+Math.sqrt( Math.pow(htdiameter/2 * Math.cos(Math.toRadians(sangle)),2) + Math.pow(staypos,2)) * Math.cos(Math.toRadians(headangle)+Math.atan2(htdiameter/2*Math.cos(Math.toRadians(sangle)),staypos))), (htmidtopP.getY()-Math.sqrt(Math.pow(htdiameter/2 * Math.cos(Math.toRadians(sangle)),2) + Math.pow(staypos,2)) * Math.sin(Math.toRadians(headangle)+Math.atan2(htdiameter/2*Math.cos(Math.toRadians(sangle)),staypos))));
				ssangle=Math.atan2(ssfrontP.getY()-ssrearP.getY(),ssfrontP.getX()-ssrearP.getX());
				SSlen2=Point2D.distance(ssfrontP.getX(),ssfrontP.getY(),ssrearP.getX(),ssrearP.getY());
				carbcurvang=Math.asin(ssoffset/SSlen2);
				if (sbendComboBox.getSelectedIndex() == 3) {
					wishboneangle=ssangle+carbcurvang;
				} else {
					wishboneangle=ssangle;
				}
				ssstangle=Math.PI-wishboneangle-Math.toRadians(headangle);
				ss3x=ssfrontP.getX()-(diameter/2)/Math.sin(ssstangle)*Math.cos(Math.toRadians(headangle));
				ss3y=ssfrontP.getY()+(diameter/2)/Math.sin(ssstangle)*Math.sin(Math.toRadians(headangle));
				ss4x=ssfrontP.getX()+(diameter/2)/Math.sin(ssstangle)*Math.cos(Math.toRadians(headangle));
				ss4y=ssfrontP.getY()-(diameter/2)/Math.sin(ssstangle)*Math.sin(Math.toRadians(headangle));
				ssfillx=ttfP.getX();
				ssfilly=ttfP.getY();
			} else if (ssmountComboBox.getSelectedIndex() == 2) {
				//TOP TUBE
				ssjointube=Math.min(ttfdia,ttdiameter);
				ssfrontzP=ssjointube/2*Math.sin(Math.toRadians(sangle));
				// Measures staypos along the top tube from ttrP using its true angle.
				ssfrontP.setLocation((ttrP.getX()+Math.sqrt( Math.pow(ssjointube/2*Math.cos(Math.toRadians(sangle)),2) + Math.pow(staypos,2)) * Math.cos(toptrueangle-Math.atan2(ssjointube/2*Math.cos(Math.toRadians(sangle)),staypos))), ttrP.getY()+Math.sqrt( Math.pow(ssjointube/2*Math.cos(Math.toRadians(sangle)),2) + Math.pow(staypos,2)) * Math.sin(toptrueangle-Math.atan2(ssjointube/2*Math.cos(Math.toRadians(sangle)),staypos)));
				ssangle=Math.atan2(ssfrontP.getY()-ssrearP.getY(),ssfrontP.getX()-ssrearP.getX());
				SSlen2=Point2D.distance(ssfrontP.getX(),ssfrontP.getY(),ssrearP.getX(),ssrearP.getY());
				carbcurvang=Math.asin(ssoffset/SSlen2);
				if (sbendComboBox.getSelectedIndex() == 3) {
					wishboneangle=ssangle+carbcurvang;
				} else {
					wishboneangle=ssangle;
				}
				ssstangle=wishboneangle-toptrueangle;
				ss3x=ssfrontP.getX()-(diameter/2)/Math.sin(ssstangle)*Math.cos(toptrueangle);
				ss3y=ssfrontP.getY()-(diameter/2)/Math.sin(ssstangle)*Math.sin(toptrueangle);
				ss4x=ssfrontP.getX()+(diameter/2)/Math.sin(ssstangle)*Math.cos(toptrueangle);
				ss4y=ssfrontP.getY()+(diameter/2)/Math.sin(ssstangle)*Math.sin(toptrueangle);
				ssfillx=(ss3x+ss4x)/2;
				// Fill point sits half a tube above the middle of ss3 and ss4.
				ssfilly=(ss3y+ss4y)/2+ssjointube/2;
			} else {
				//DOWN TUBE
				if (dtchooseComboBox.getSelectedIndex() == 0) {
					// Aero down tube option uses twice (dtaerodiameter - dtaerooffset) as the join
					// width.
					ssjointube=(dtaerodiameter-dtaerooffset)*2;
				} else {
					ssjointube=Math.min(dtdiameter,dtfdia);
				}
				   
				ssfrontzP=ssjointube / 2*Math.sin(Math.toRadians(sangle));
				// Measures staypos from bbP along the down tube.
				ssfrontP.setLocation((bbP.getX()+Math.sqrt( Math.pow(ssjointube/2*Math.cos(Math.toRadians(sangle)),2) + Math.pow(staypos,2)) * Math.cos(downtrueangle+Math.atan2(ssjointube/2*Math.cos(Math.toRadians(sangle)),staypos))), bbP.getY()+Math.sqrt( Math.pow(ssjointube/2*Math.cos(Math.toRadians(sangle)),2) + Math.pow(staypos,2)) * Math.sin(downtrueangle+Math.atan2(ssjointube/2*Math.cos(Math.toRadians(sangle)),staypos)));
				ssangle=Math.atan2(ssfrontP.getY()-ssrearP.getY(),ssfrontP.getX()-ssrearP.getX());
				SSlen2=Point2D.distance(ssfrontP.getX(),ssfrontP.getY(),ssrearP.getX(),ssrearP.getY());
				carbcurvang=Math.asin(ssoffset/SSlen2);
				if (sbendComboBox.getSelectedIndex() == 3) {
					wishboneangle=ssangle+carbcurvang;
				} else {
					wishboneangle=ssangle;
				}
				ssstangle=downtrueangle-wishboneangle;
				ss3x=ssfrontP.getX()+(diameter/2)/Math.sin(ssstangle)*Math.cos(downtrueangle);
				ss3y=ssfrontP.getY()+(diameter/2)/Math.sin(ssstangle)*Math.sin(downtrueangle);
				ss4x=ssfrontP.getX()-(diameter/2)/Math.sin(ssstangle)*Math.cos(downtrueangle);
				ss4y=ssfrontP.getY()-(diameter/2)/Math.sin(ssstangle)*Math.sin(downtrueangle);
				ssfillx=(ss3x+ss4x)/2;
				// Fill point sits half a tube below the middle of ss3 and ss4.
				ssfilly=(ss3y+ss4y)/2-ssjointube/2;
			}
		}
	}
}
