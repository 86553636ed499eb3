/*
 * Computes the side-view geometry of a bicycle frame: the inner Calcchunk's constructor reads
 * wheel sizes, angles, tube diameters, lengths and six combo-box selections from the applet's
 * fields, then writes the resulting point positions and derived lengths back into those fields.
 * Since the rear axle is placed at (rearwd/2, rearwd/2), x runs forward from the rear tyre and y
 * runs up from the ground. Control goes from bottom bracket height and fore-aft position, to
 * trail, to one of three ways of fixing the front end (top tube length, front-center distance,
 * handlebar position), then to top tube marker points and down tube edges. Several inputs also act
 * as outputs, such as stlengthcc, htlengthint, FCdistint and ttangle2int, which are overwritten
 * when the computed value differs by 0.1 or more.
 */
import java.awt.event.ActionListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Point2D;
import javax.swing.JApplet;
import javax.swing.JComboBox;

/**
 * Fields are the shared state, with inputs and outputs of Calcchunk side by side: lengths share
 * one unit, headangle, seatangle and ttangle2int are in degrees, while toptrueangle, ttstangle,
 * tthtangle, dthtangle and downtrueangle hold radians.
 */
public class bikeCAD2003 extends JApplet implements ActionListener, MouseMotionListener {
	int frameNumber = 0;
	double frontwd, rearwd, frontrimdia, rearrimdia; // wheels
	double frontsidewalldia, rearsidewalldia; // diameter of sidewall curves
	double wheelbase, BBdrop, FCdist, FCdistint; // distances, drops
	double CSlen; // chainstay length
	// Points position
	Point2D bbP = new Point2D.Double(0,267);
	Point2D forkbottomP = new Point2D.Double(0,0);
	Point2D frontaxlP = new Point2D.Double(0,0); // front axle
	Point2D hbfP = new Point2D.Double(0,0);
	Point2D hbrP = new Point2D.Double(0,0);
	Point2D htfP = new Point2D.Double(0,0);
	Point2D htrP = new Point2D.Double(0,0);
	Point2D htmidtopP = new Point2D.Double(0,0);
	Point2D stmidtopP = new Point2D.Double(0,0);
	Point2D ttrP = new Point2D.Double(0,0);
	Point2D ttfP = new Point2D.Double(0,0);
	Point2D d_bfP = new Point2D.Double(0,0);
	Point2D d_tfP = new Point2D.Double(0,0);
	Point2D d_brP = new Point2D.Double(0,0);
	Point2D d_trP = new Point2D.Double(0,0);
	Point2D t_trP = new Point2D.Double(0,0);
	Point2D t_tfP = new Point2D.Double(0,0);
	Point2D t_brP = new Point2D.Double(0,0);
	Point2D t_bfP = new Point2D.Double(0,0);
	Point2D s_tfP = new Point2D.Double(0,0);
	Point2D s_trP = new Point2D.Double(0,0);
	Point2D csrearP = new Point2D.Double(0,0);
	Point2D rearaxlP = new Point2D.Double(0,0); // rear axle
	Point2D hndlebarcP = new Point2D.Double(0,0); // handlebar center
	Point2D stmstrintP = new Point2D.Double(0,0);

	/**
	 * Only indices 0 to 2 are read: the x and y offsets of csrearP from the rear axle, and the
	 * amount added to half of dropoutspace.
	 */
	double[] drpout = new double[6]; // rear dropout offsets
	double csrearzP, dropoutspace;
	double headangle, seatangle;
	double rearww, frontww, BBd, stlength, stlength2, ttlength, ttlengthint, ttlengthcc, stlengthcc, stlengthct;
	double htlength, htlengthint, htlowext, htupext, rakelen, forklen, ftravel, sag, lowerstack, upperstack, headsetspacers;
	double stdiameter, stbdiameter, ttdiameter, ttfdia, dtdiameter, dtfdia, dtaerodiameter, dtaerooffset, htdiameter, dttcut, dtbcut, ttangle2int;
	double ttm1X, ttm1Y, ttm2X, ttm2Y, tbm1X, tbm1Y, tbm2X, tbm2Y, downtrueangle, dtthickness, toptrueangle;
	double dthtangle, tthtangle, ttstangle, stextension, ftrav;
	double trailmm, wgap, stmcolbrX, stmcolbfX, bb2handlebarX, stmcolbrY, stmcolbfY, bb2handlebarY;
	double stchord;
	JComboBox BBComboBox, CSgapComboBox, stComboBox, fcttComboBox, dtchooseComboBox, aeroSTComboBox;
	
	
	///// Calculation function
	class Calcchunk {
		/**
		 * All work runs in this constructor, so each new Calcchunk() recomputes every derived
		 * field once from the current inputs. The six combo boxes must be non-null, and later
		 * blocks read points that earlier blocks have just written, so the steps cannot be freely
		 * reordered.
		 */
		Calcchunk () {
			// Dividing by 20.0 keeps the int frameNumber out of integer division; e.g. frameNumber
			// 5, ftravel 100 and sag 25 give 5/20.0·75 = 18.75, and Math.abs keeps ftrav
			// non-negative.
			ftrav = Math.abs(frameNumber/20.0*(ftravel-sag));

			// Index 0 takes BBdrop as the input and places bbP that far below the axle height
			// rearwd/2; any other index takes bbP's y as the input and derives BBdrop, e.g. rearwd
			// 680 and bbP y 267 give BBdrop 73.
			if (BBComboBox.getSelectedIndex() == 0) {
				bbP.setLocation(bbP.getX(),rearwd/2 - BBdrop);
			} else {
				BBdrop = rearwd/2 - bbP.getY();
			}
			
			// With the axle at (radius, radius), the rear tyre touches x = 0 and y = 0; csrearP
			// and csrearzP are then offset from it by drpout and half of dropoutspace.
			rearaxlP.setLocation(rearwd/2,rearwd/2); // rear axle
			csrearP.setLocation(rearaxlP.getX()+drpout[0],rearaxlP.getY()+drpout[1]);
			csrearzP = dropoutspace/2+drpout[2];
			
			// frontaxle
			frontaxlP.setLocation(frontaxlP.getX(),frontwd/2);

			// rim diameters
			rearrimdia = rearwd - 2*rearww;
			frontrimdia = frontwd - 2*frontww;
			
			// calculate sidewall diameters of tires
			frontsidewalldia = (frontwd+frontrimdia)/2;
			rearsidewalldia = (rearwd+rearrimdia)/2;

			// Index 0 takes CSlen as the input and slides bbP forward until its distance from the
			// rear axle equals CSlen: with CSlen 420 and a height difference of 70, the x offset
			// is sqrt(420² − 70²) ≈ 414.1. A CSlen shorter than that height difference makes the
			// square root NaN.
			if (CSgapComboBox.getSelectedIndex() == 0) {
			//	Chainstay length
				bbP.setLocation(rearaxlP.getX() + Math.sqrt(Math.pow(CSlen,2) - Math.pow (rearaxlP.getY() - bbP.getY() ,2)), bbP.getY());
			} else {
			//	Gap between wheel and seat tube
				if (aeroSTComboBox.getSelectedIndex() == 0) {	// aero ST chord length option
					// The wheel gap is measured square to the seat tube, so dividing by
					// sin(seatangle) turns it into a horizontal run at axle height, and
					// BBdrop/tan(seatangle) carries that run down the tube line to bottom bracket
					// height. The aero branch adds the chord behind the tube centre (stchord −
					// stdiameter/2); the round branch uses the larger of the two seat tube
					// diameters.
					bbP.setLocation(rearaxlP.getX() + (wgap + rearwd/2 + (stchord - stdiameter/2))/Math.sin(Math.toRadians(seatangle)) + (BBdrop)/Math.tan(Math.toRadians(seatangle)), bbP.getY());
				} else {	// round ST option
					bbP.setLocation(rearaxlP.getX() + (wgap + (rearwd+Math.max(stbdiameter,stdiameter))/2)/Math.sin(Math.toRadians(seatangle)) + (BBdrop)/Math.tan(Math.toRadians(seatangle)), bbP.getY());				
				}
			//	Make sure the chainstay is longer than the rear wheel + bb radii + required gap
				CSlen = Math.sqrt( Math.pow (bbP.getX() - rearaxlP.getX() ,2) + Math.pow(BBdrop,2));								
				// The chainstay length is derived back from the placed bbP; if it does not exceed
				// the rear tyre radius plus wgap plus half of BBd, it is raised to exactly that
				// sum (e.g. 340 + 5 + 20 = 365) and bbP is placed again as in the chainstay
				// branch.
				if ( CSlen <= ( rearwd/2 + wgap + BBd/2) ) {
					CSlen = (rearwd+BBd)/2 + wgap;
					bbP.setLocation(rearaxlP.getX() + Math.sqrt(Math.pow(CSlen,2) - Math.pow (rearaxlP.getY() - bbP.getY() ,2)),bbP.getY());
				}
			}
			
			// Trail comes from the front wheel radius, head angle and rake: frontwd 680, headangle
			// 72 and rakelen 45 give (340·cos72° − 45)/sin72° ≈ 60.1/0.951 ≈ 63.2. It is computed
			// before the mode split, so all three modes share it.
			trailmm = ((frontwd/2)*Math.cos(Math.toRadians(headangle))-rakelen)/Math.sin(Math.toRadians(headangle));
								
			// Top tube length mode: the angle ttangle2int is an input, and the seat tube top, the
			// top tube ends, the front axle and the head-line points follow from bbP in that
			// order, each step reading points that the previous step set.
			if (fcttComboBox.getSelectedIndex() == 0) {						// Frame by top tube length
				toptrueangle = Math.toRadians(ttangle2int);
				ttstangle = Math.toRadians(seatangle)+toptrueangle;
				ttlength = ttlengthint;
				// Center to Top: stlengthct fixes stmidtopP along the seat angle, t_trP sits
				// stextension below the tube top, and the resulting centre-to-centre length
				// stlength2 replaces stlengthcc when the two differ by 0.1 or more.
				if (stComboBox.getSelectedIndex() == 1) {		// Seat Tube Length:Center to Top
					stmidtopP.setLocation(bbP.getX() - stlengthct*Math.cos(Math.toRadians(seatangle)), bbP.getY() + stlengthct*Math.sin(Math.toRadians(seatangle)));
					if (aeroSTComboBox.getSelectedIndex() == 0) {
						s_tfP.setLocation(stmidtopP.getX() + stdiameter/2 / Math.sin(Math.toRadians(seatangle)), stmidtopP.getY() );
						s_trP.setLocation(stmidtopP.getX() - (stchord-stdiameter/2) / Math.sin(Math.toRadians(seatangle)), s_tfP.getY());
					} else {
						s_tfP.setLocation(stmidtopP.getX() + stdiameter/2*Math.cos(Math.toRadians(90-seatangle)),stmidtopP.getY()+stdiameter/2*Math.sin(Math.toRadians(90-seatangle)));
						s_trP.setLocation(stmidtopP.getX() - stdiameter/2*Math.cos(Math.toRadians(90-seatangle)),stmidtopP.getY()-stdiameter/2*Math.sin(Math.toRadians(90-seatangle)));
					}
					t_trP.setLocation(s_tfP.getX()+stextension*Math.cos(Math.toRadians(seatangle)),s_tfP.getY()-stextension*Math.sin(Math.toRadians(seatangle)));					
					// Dividing by cos(ttstangle − π/2), which equals sin(ttstangle), stretches
					// each half-diameter to the length it covers where the tubes meet at a slant,
					// so ttrP lands on both centrelines.
					ttrP.setLocation(t_trP.getX()+(ttdiameter/2)/Math.cos(ttstangle-Math.PI/2)*Math.cos(Math.toRadians(seatangle))-(stdiameter/2)/Math.cos(ttstangle-Math.PI/2)*Math.cos(toptrueangle),
									t_trP.getY()-(ttdiameter/2)/Math.cos(ttstangle-Math.PI/2)*Math.sin(Math.toRadians(seatangle))-(stdiameter/2)/Math.cos(ttstangle-Math.PI/2)*Math.sin(toptrueangle));
					stlength2 = bbP.distance(ttrP);
					if (Math.abs(stlengthcc-stlength2) >=.1) {
						stlengthcc = stlength2;
					}
					stlength = stlengthct;
				} else {	// Seat Tube Length:Center to Center
					// Center to Center runs the same chain in reverse: stlengthcc fixes ttrP, from
					// which come the top tube edge, the seat tube top and stmidtopP, and the
					// measured centre-to-top length refreshes stlengthct.
					ttrP.setLocation(bbP.getX() - stlengthcc*Math.cos(Math.toRadians(seatangle)), bbP.getY() + stlengthcc*Math.sin(Math.toRadians(seatangle)));
					t_trP.setLocation(ttrP.getX() + (stdiameter/2)/Math.cos(toptrueangle-Math.toRadians(90-seatangle))*Math.cos(toptrueangle)-(ttdiameter/2)/Math.cos(ttstangle-Math.PI/2)*Math.cos(Math.toRadians(seatangle)),
									ttrP.getY() + (stdiameter/2)/Math.cos(toptrueangle-Math.toRadians(90-seatangle))*Math.sin(toptrueangle)+(ttdiameter/2)/Math.cos(ttstangle-Math.PI/2)*Math.sin(Math.toRadians(seatangle)));
					s_tfP.setLocation(t_trP.getX() - stextension*Math.cos( Math.toRadians(seatangle)), t_trP.getY() + stextension*Math.sin( Math.toRadians(seatangle)));		
					if (aeroSTComboBox.getSelectedIndex() == 0) {	// aero ST selected
						s_trP.setLocation(s_tfP.getX() - stchord/Math.sin( Math.toRadians(seatangle)), s_tfP.getY());
						stmidtopP.setLocation(s_tfP.getX() - stdiameter/2/Math.sin(Math.toRadians(seatangle)), s_tfP.getY());
					} else {
						s_trP.setLocation( s_tfP.getX() - stdiameter*Math.cos( Math.toRadians(90-seatangle)),s_tfP.getY() - stdiameter*Math.sin( Math.toRadians(90-seatangle)));
						stmidtopP.setLocation(s_tfP.getX() - stdiameter/2*Math.cos( Math.toRadians(90-seatangle)),s_tfP.getY() - stdiameter/2*Math.sin( Math.toRadians(90-seatangle)));
					}
					stlength = (bbP.distance(stmidtopP));
					if (Math.abs(stlengthct-stlength) >=.1) {
						stlengthct = stlength;
					}
					stlength2 = stlengthcc;
				}

				t_brP.setLocation(t_trP.getX() + ttdiameter/Math.cos(ttstangle-Math.PI/2)*Math.cos(Math.toRadians(seatangle)), t_trP.getY() - ttdiameter/Math.cos(ttstangle-Math.PI/2)*Math.sin(Math.toRadians(seatangle)));
		
				// Law of sines: because ttstangle − toptrueangle equals the seat angle, this is
				// ttlength·sin(seatangle)/sin(ttstangle). A level top tube (ttangle2int 0) makes
				// ttstangle equal the seat angle, so ttlengthcc equals ttlength.
				ttlengthcc = ttlength*Math.sin(ttstangle-toptrueangle)/Math.sin(Math.PI-ttstangle);
				ttfP.setLocation(ttrP.getX() + ttlengthcc*Math.cos(toptrueangle), ttrP.getY() + ttlengthcc*Math.sin(toptrueangle));
				// Runs from ttfP down the head angle to front axle height, then adds the rake's
				// horizontal share rakelen/sin(headangle); the wheelbase is the resulting x gap to
				// the rear axle.
				frontaxlP.setLocation(ttfP.getX() + (ttfP.getY() - frontaxlP.getY())/Math.tan(Math.toRadians(headangle)) + rakelen/Math.sin(Math.toRadians(headangle)), frontaxlP.getY());
				wheelbase = frontaxlP.getX() -  rearaxlP.getX();
				forkbottomP.setLocation(frontaxlP.getX() + rakelen*Math.cos(Math.toRadians(270-headangle)), frontaxlP.getY() + rakelen*Math.sin(Math.toRadians(270-headangle)));
				// hbfP is a polar offset from forkbottomP: its radius is the hypotenuse of
				// (forklen − sag + lowerstack) and half of htdiameter, turned by headangle plus
				// the atan2 angle of that half-diameter.
				hbfP.setLocation(forkbottomP.getX() - Math.sqrt(Math.pow(forklen-sag+lowerstack,2)+Math.pow(htdiameter/2,2))*Math.cos(Math.toRadians(headangle)+Math.atan2(htdiameter/2,forklen-sag+lowerstack))
						,forkbottomP.getY() + Math.sqrt(Math.pow(forklen-sag+lowerstack,2) + Math.pow(htdiameter/2,2))*Math.sin(Math.toRadians(headangle)+Math.atan2(htdiameter/2,forklen-sag+lowerstack)));
				hbrP.setLocation(hbfP.getX()+htdiameter*Math.cos(Math.toRadians(270-headangle)),hbfP.getY()+htdiameter*Math.sin(Math.toRadians(270-headangle)));
				// tthtangle is the angle between the top tube and the head line; t_tfP, t_bfP,
				// htrP and htfP are laid out from ttfP with the same 1/sin stretching used at the
				// seat end.
				tthtangle = Math.toRadians(180-headangle)-toptrueangle;
				t_tfP.setLocation(ttfP.getX()-(htdiameter/2)/Math.cos(tthtangle-Math.PI/2)*Math.cos(toptrueangle)-(ttfdia/2)/Math.cos(tthtangle-Math.PI/2)*Math.cos(Math.toRadians(headangle)),
								ttfP.getY()-(htdiameter/2)/Math.cos(tthtangle-Math.PI/2)*Math.sin(toptrueangle)+(ttfdia/2)/Math.cos(tthtangle-Math.PI/2)*Math.sin(Math.toRadians(headangle)));
				t_bfP.setLocation(t_tfP.getX()+ttfdia/Math.cos(tthtangle-Math.PI/2)*Math.cos(Math.toRadians(headangle)), t_tfP.getY()-ttfdia/Math.cos(tthtangle-Math.PI/2)*Math.sin(Math.toRadians(headangle)));
				htrP.setLocation(t_tfP.getX() - htupext*Math.cos(Math.toRadians(headangle)),t_tfP.getY() + htupext*Math.sin(Math.toRadians(headangle)));
				htfP.setLocation(htrP.getX() + htdiameter*Math.cos(Math.toRadians(90-headangle)), htrP.getY() + htdiameter*Math.sin(Math.toRadians(90-headangle)));				
		
				hbfP.setLocation(forkbottomP.getX() - Math.sqrt(Math.pow(forklen-sag+lowerstack,2)+Math.pow(htdiameter/2,2))*Math.cos(Math.toRadians(headangle)+Math.atan2(htdiameter/2,forklen-sag+lowerstack))
								,forkbottomP.getY() + Math.sqrt(Math.pow(forklen-sag+lowerstack,2) + Math.pow(htdiameter/2,2))*Math.sin(Math.toRadians(headangle)+Math.atan2(htdiameter/2,forklen-sag+lowerstack)));
				hbrP.setLocation(hbfP.getX()+htdiameter*Math.cos(Math.toRadians(270-headangle)),hbfP.getY()+htdiameter*Math.sin(Math.toRadians(270-headangle)));

				// The measured length from hbfP to htfP replaces htlengthint when the two differ
				// by 0.1 or more; smaller differences leave the stored value unchanged.
				htlength = (hbfP.distance(htfP));
				if (Math.abs(htlength-htlengthint)  >=.1) {
					htlengthint = htlength;
				}
			
				// In this mode the front-center distance is measured rather than set, and it is
				// copied back under the same 0.1 threshold.
				FCdist = (frontaxlP.distance(bbP));
				if ( Math.abs (FCdist - FCdistint) >= .1) {
					FCdistint = FCdist;
				}	
			} else if (fcttComboBox.getSelectedIndex() == 1) {	// Frame by front-center distance
				// Front-center mode: htlength and FCdistint are inputs. The wheelbase is the
				// chainstay's horizontal run plus the front-center's horizontal run, each found by
				// Pythagoras; an FCdistint shorter than the height gap between the front axle and
				// bbP gives NaN.
				htlength = htlengthint;
				FCdist = FCdistint;
				wheelbase = Math.sqrt( Math.pow (CSlen,2) - Math.pow (rearaxlP.getY() - bbP.getY() ,2) )+ Math.sqrt( Math.pow (FCdistint,2) - Math.pow (frontaxlP.getY() - bbP.getY() ,2) );
				frontaxlP.setLocation(rearaxlP.getX() + wheelbase, frontaxlP.getY());
				forkbottomP.setLocation(frontaxlP.getX() + rakelen*Math.cos(Math.toRadians(270-headangle)), frontaxlP.getY() + rakelen*Math.sin(Math.toRadians(270-headangle)));
			} else {	// Frame by handlebar position
				// Handlebar mode: hndlebarcP is placed relative to bbP before StemCalc is
				// constructed, and the lines after it read stmstrintP, so this order must be kept.
				hndlebarcP.setLocation(bb2handlebarX + bbP.getX(), bb2handlebarY + bbP.getY());
				new StemCalc ();
				
				// forkbottomP's height is fixed first, rakelen·cos(headangle) below the axle; its
				// x then comes from running down the head angle from stmstrintP to that height.
				forkbottomP.setLocation(0, frontaxlP.getY()-rakelen*Math.sin(Math.toRadians(90-headangle)));
				// A vertical head angle gets its own branch, so the general branch never divides
				// by tan(90°), which in radians is finite but very large.
				if (headangle == 90) {
					forkbottomP.setLocation(stmstrintP.getX(),forkbottomP.getY());
				} else {
					forkbottomP.setLocation((stmstrintP.getX()+(stmstrintP.getY()-forkbottomP.getY())/Math.tan(Math.toRadians(headangle))), forkbottomP.getY());
				}
				// The front axle sits rakelen·sin(headangle) ahead of forkbottomP; FCdist and
				// FCdistint are both overwritten because they are outputs in this mode.
				frontaxlP.setLocation(forkbottomP.getX()+rakelen*Math.cos(Math.toRadians(90-headangle)),frontaxlP.getY());
				wheelbase = frontaxlP.getX() - rearaxlP.getX();
				FCdist = (frontaxlP.distance(bbP));
				FCdistint = FCdist;
				}
			// Both front-first modes build the head line from forkbottomP upward and then fit the
			// top tube between its now fixed ends, so toptrueangle and ttlength become outputs.
			if (fcttComboBox.getSelectedIndex() > 0) {	// front end placed first, top tube follows from it
				hbfP.setLocation(forkbottomP.getX() - Math.sqrt(Math.pow(forklen-sag+lowerstack,2)+Math.pow(htdiameter/2,2))*Math.cos(Math.toRadians(headangle)+Math.atan2(htdiameter/2,forklen-sag+lowerstack))
						,forkbottomP.getY() + Math.sqrt(Math.pow(forklen-sag+lowerstack,2) + Math.pow(htdiameter/2,2))*Math.sin(Math.toRadians(headangle)+Math.atan2(htdiameter/2,forklen-sag+lowerstack)));
				hbrP.setLocation(hbfP.getX()+htdiameter*Math.cos(Math.toRadians(270-headangle)),hbfP.getY()+htdiameter*Math.sin(Math.toRadians(270-headangle)));
				if (fcttComboBox.getSelectedIndex() == 2) {
					// In handlebar mode the head length is the distance between the midpoint of
					// the stmcolb pair and the midpoint of hbfP and hbrP, minus upperstack and
					// headsetspacers.
					htlength = Math.sqrt(Math.pow((stmcolbfX + stmcolbrX - hbfP.getX() - hbrP.getX())/2,2) + Math.pow((stmcolbfY + stmcolbrY - hbfP.getY() - hbrP.getY())/2,2)) - upperstack - headsetspacers;
					htlengthint = htlength;
				}
				htfP.setLocation(hbfP.getX()-htlength*Math.cos(Math.toRadians(headangle)),hbfP.getY()+htlength*Math.sin(Math.toRadians(headangle)));
				htrP.setLocation(hbrP.getX()-htlength*Math.cos(Math.toRadians(headangle)),hbrP.getY()+htlength*Math.sin(Math.toRadians(headangle)));
				t_tfP.setLocation(htrP.getX() + htupext*Math.cos(Math.toRadians(headangle)),htrP.getY() - htupext*Math.sin(Math.toRadians(headangle)));
				if (stComboBox.getSelectedIndex() == 1) {	// Seat Tube Length:Center to Top
					stmidtopP.setLocation(bbP.getX() - stlengthct*Math.cos(Math.toRadians(seatangle)), bbP.getY() + stlengthct*Math.sin(Math.toRadians(seatangle)));
					if (aeroSTComboBox.getSelectedIndex() == 0) {
						s_tfP.setLocation(stmidtopP.getX() + stdiameter/2 / Math.sin(Math.toRadians(seatangle)), stmidtopP.getY() );
						s_trP.setLocation(s_tfP.getX() - stchord / Math.sin(Math.toRadians(seatangle)), stmidtopP.getY());
					} else {
						s_tfP.setLocation(stmidtopP.getX() + stdiameter/2*Math.cos(Math.toRadians(90-seatangle)),stmidtopP.getY()+stdiameter/2*Math.sin(Math.toRadians(90-seatangle)));
						s_trP.setLocation(stmidtopP.getX() - stdiameter/2*Math.cos(Math.toRadians(90-seatangle)),stmidtopP.getY()-stdiameter/2*Math.sin(Math.toRadians(90-seatangle)));
					}
					t_trP.setLocation(s_tfP.getX()+stextension*Math.cos(Math.toRadians(seatangle)),s_tfP.getY()-stextension*Math.sin(Math.toRadians(seatangle)));
					// With both top tube edge points known, the tube angle is the atan2 between
					// them, after t_tfP is shifted along the head line by half the difference
					// between ttdiameter and ttfdia.
					toptrueangle = Math.atan2(t_tfP.getY()+(ttdiameter-ttfdia)/2*Math.sin(Math.toRadians(headangle))-t_trP.getY(),t_tfP.getX()-(ttdiameter-ttfdia)/2*Math.cos(Math.toRadians(headangle))-t_trP.getX());
					ttstangle = Math.toRadians(seatangle)+toptrueangle;

					ttrP.setLocation(t_trP.getX()+(ttdiameter/2)/Math.cos(ttstangle-Math.PI/2)*Math.cos(Math.toRadians(seatangle))-(stdiameter/2)/Math.cos(ttstangle-Math.PI/2)*Math.cos(toptrueangle),
							t_trP.getY()-(ttdiameter/2)/Math.cos(ttstangle-Math.PI/2)*Math.sin(Math.toRadians(seatangle))-(stdiameter/2)/Math.cos(ttstangle-Math.PI/2)*Math.sin(toptrueangle));
					stlength2 = bbP.distance(ttrP);
					if (Math.abs(stlengthcc-stlength2) >=.1) {
						stlengthcc = stlength2;
					}
					stlength = stlengthct;

				} else {	// Seat Tube Length:Center to Center
					ttrP.setLocation(bbP.getX() - stlengthcc*Math.cos(Math.toRadians(seatangle)), bbP.getY() + stlengthcc*Math.sin(Math.toRadians(seatangle)));
		
					// The atan2 gives the line from ttrP to t_tfP; subtracting asin(ttfdia/2 ÷
					// distance) tilts it onto the line that passes ttfdia/2 from t_tfP. A distance
					// below ttfdia/2 puts asin out of range and gives NaN.
					toptrueangle = Math.atan2(t_tfP.getY()-ttrP.getY(),t_tfP.getX()-ttrP.getX())-Math.asin(ttfdia/2/t_tfP.distance(ttrP));
					ttstangle = Math.toRadians(seatangle)+toptrueangle;

					t_trP.setLocation(ttrP.getX()+(stdiameter/2)/Math.cos(toptrueangle-Math.toRadians(90-seatangle))*Math.cos(toptrueangle)-(ttdiameter/2)/Math.cos(ttstangle-Math.PI/2)*Math.cos(Math.toRadians(seatangle)),
						ttrP.getY()+(stdiameter/2)/Math.cos(toptrueangle-Math.toRadians(90-seatangle))*Math.sin(toptrueangle)+(ttdiameter/2)/Math.cos(ttstangle-Math.PI/2)*Math.sin(Math.toRadians(seatangle)));

					s_tfP.setLocation(t_trP.getX() - stextension*Math.cos( Math.toRadians(seatangle)), t_trP.getY() + stextension*Math.sin( Math.toRadians(seatangle)));
					if (aeroSTComboBox.getSelectedIndex() == 0) {
						s_trP.setLocation(s_tfP.getX() - stchord/Math.sin(Math.toRadians(seatangle)),s_tfP.getY());
						stmidtopP.setLocation(s_tfP.getX() - stdiameter/2/Math.sin(Math.toRadians(seatangle)),s_tfP.getY());
					} else {
						s_trP.setLocation(s_tfP.getX() - stdiameter*Math.cos( Math.toRadians(90-seatangle)),s_tfP.getY() - stdiameter*Math.sin( Math.toRadians(90-seatangle)));
						stmidtopP.setLocation(s_tfP.getX() - stdiameter/2*Math.cos( Math.toRadians(90-seatangle)),s_tfP.getY() - stdiameter/2*Math.sin( Math.toRadians(90-seatangle)));
					}
					stlength = (bbP.distance(stmidtopP));
					if (Math.abs(stlengthct-stlength) >=.1) {
						stlengthct = stlength;
					}
					stlength2 = stlengthcc;
				}
				// ttangle2int is refreshed in degrees when it differs by 0.1 or more, and top tube
				// length mode reads it as its input angle.
				if (Math.abs(ttangle2int-Math.toDegrees(toptrueangle))>=.1) {
					ttangle2int = Math.toDegrees(toptrueangle);
				}
					
				tthtangle = Math.toRadians(180-headangle)-toptrueangle;
				t_bfP.setLocation(t_tfP.getX()+ttfdia/Math.cos(tthtangle-Math.PI/2)*Math.cos(headangle/180*Math.PI), t_tfP.getY()-ttfdia/Math.cos(tthtangle-Math.PI/2)*Math.sin(headangle/180*Math.PI));
				t_brP.setLocation(t_trP.getX()+ttdiameter/Math.cos(ttstangle-Math.PI/2)*Math.cos(seatangle/180*Math.PI), t_trP.getY() - ttdiameter/Math.cos(ttstangle-Math.PI/2)*Math.sin(seatangle/180*Math.PI));
				// ttfP, the top tube centre at the head line, is recovered from the edge point
				// t_tfP; ttlengthcc is then measured between the two centres.
				ttfP.setLocation(t_tfP.getX()+ttfdia/2/Math.cos(tthtangle-Math.PI/2)*Math.cos(headangle/180*Math.PI)+htdiameter/2/Math.cos(tthtangle-Math.PI/2)*Math.cos(toptrueangle),
					t_tfP.getY()-ttfdia/2/Math.cos(tthtangle-Math.PI/2)*Math.sin(headangle/180*Math.PI)+htdiameter/2/Math.cos(tthtangle-Math.PI/2)*Math.sin(toptrueangle));
				ttlengthcc = ttfP.distance(ttrP);
				// ttlength is the horizontal distance from the seat-angle line through bbP to
				// ttfP, since at ttfP's height that line lies dy/tan(seatangle) behind bbP. E.g.
				// seatangle 45° with ttfP 500 ahead of and 300 above bbP gives 500 + 300 = 800.
				ttlength = ttfP.getX() - bbP.getX() + (ttfP.getY() - bbP.getY()) / Math.tan(Math.toRadians(seatangle));
				if (Math.abs(ttlength-ttlengthint)  >=.1) {
					ttlengthint = ttlength;
				}	
			}
			// The marker points sit 10% of ttlength in from each top tube end, and the tbm points
			// sit one diameter away at right angles to the tube; e.g. ttlength 550 puts them 55
			// in.
			ttm1X =t_trP.getX()+ttlength*.1*Math.cos(toptrueangle);
			ttm1Y =t_trP.getY()+ttlength*.1*Math.sin(toptrueangle);
			tbm1X = ttm1X + ttdiameter*Math.sin(toptrueangle);
			tbm1Y = ttm1Y - ttdiameter*Math.cos(toptrueangle);
			ttm2X =t_tfP.getX()-ttlength*.1*Math.cos(toptrueangle);
			ttm2Y =t_tfP.getY()-ttlength*.1*Math.sin(toptrueangle);
			tbm2X = ttm2X + ttfdia*Math.sin(toptrueangle);
			tbm2Y = ttm2Y - ttfdia*Math.cos(toptrueangle);
			htmidtopP.setLocation((htrP.getX()+htfP.getX())/2,(htrP.getY()+htfP.getY())/2);
			
			
			// d_bfP lies htlowext up the head line from hbrP, and every down tube angle below aims
			// from bbP at this point.
			d_bfP.setLocation(hbrP.getX() - htlowext * Math.cos( Math.toRadians(headangle) ) , hbrP.getY() + htlowext * Math.sin( Math.toRadians(headangle) ) );

			// Indexes above 0 mean a round tube: downtrueangle adds asin(dtfdia/2 ÷ distance), so
			// that an edge rather than the centre reaches d_bfP.
			if ( dtchooseComboBox.getSelectedIndex() > 0) {
				dtthickness = Math.max(dtdiameter,dtfdia);
				downtrueangle = Math.atan2((d_bfP.getY()-bbP.getY()), (d_bfP.getX()-bbP.getX()))+Math.asin( (dtfdia/2)/Point2D.distance(d_bfP.getX(),d_bfP.getY(),bbP.getX(),bbP.getY()));
				// A tube wider than BBd has its edges offset square to the tube from bbP;
				// otherwise the edges meet the BBd circle where a chord of width dtdiameter fits,
				// at ±asin(dtdiameter/BBd), e.g. BBd 40 and dtdiameter 20 give ±30°.
				if (dtdiameter > BBd) {
					d_brP.setLocation(bbP.getX() + (dtdiameter/2)*Math.cos(downtrueangle-Math.PI/2), bbP.getY() + (dtdiameter/2)*Math.sin(downtrueangle-Math.PI/2));
					d_trP.setLocation(bbP.getX() + (dtdiameter/2)*Math.cos(downtrueangle+Math.PI/2), bbP.getY() + (dtdiameter/2)*Math.sin(downtrueangle+Math.PI/2));
				} else {
					d_brP.setLocation(bbP.getX() + (BBd/2)*Math.cos(downtrueangle-Math.asin(dtdiameter/BBd)), bbP.getY() + (BBd/2)*Math.sin(downtrueangle-Math.asin(dtdiameter/BBd)));
					d_trP.setLocation(bbP.getX() + (BBd/2)*Math.cos(downtrueangle+Math.asin(dtdiameter/BBd)), bbP.getY() + (BBd/2)*Math.sin(downtrueangle+Math.asin(dtdiameter/BBd)));
				}
			} else {
				// Index 0 is the aero tube, whose two edges sit dtaerooffset and dtaerodiameter −
				// dtaerooffset to either side of the tube line through bbP; each edge is compared
				// with the BBd radius in the same way as in the round case.
				dtthickness = dtaerodiameter;
				downtrueangle = Math.atan2((d_bfP.getY() - bbP.getY()), (d_bfP.getX() - bbP.getX()))+Math.asin(dtaerooffset / Point2D.distance(d_bfP.getX(), d_bfP.getY(), bbP.getX(), bbP.getY()));
				if (dtaerooffset > BBd/2) {
					d_brP.setLocation(bbP.getX() + dtaerooffset*Math.cos(downtrueangle-Math.PI/2), bbP.getY() + dtaerooffset*Math.sin(downtrueangle-Math.PI/2));
				} else {
					d_brP.setLocation(bbP.getX() + (BBd/2)*Math.cos(downtrueangle-Math.asin(dtaerooffset/BBd*2)), bbP.getY() + (BBd/2) * Math.sin(downtrueangle - Math.asin(dtaerooffset/BBd*2)));
				}
				if ((dtaerodiameter-dtaerooffset) > BBd/2) {
					d_trP.setLocation(bbP.getX() + (dtaerodiameter-dtaerooffset)*Math.cos(downtrueangle+Math.PI/2), bbP.getY() + (dtaerodiameter-dtaerooffset)*Math.sin(downtrueangle+Math.PI/2));
				} else {
					d_trP.setLocation(bbP.getX() + (BBd/2) * Math.cos(downtrueangle + Math.asin((dtaerodiameter-dtaerooffset)/BBd*2)),bbP.getY() + (BBd/2) * Math.sin(downtrueangle + Math.asin((dtaerodiameter-dtaerooffset)/BBd*2)));
				}
			}
		
			// dthtangle is the angle between the down tube and the head line; dividing the tube
			// width by cos(dthtangle − π/2) gives the slanted length it covers along the head
			// line, which places d_tfP above d_bfP. Indices 1 and 2 use dtfdia, and every other
			// index uses dtaerodiameter.
			dthtangle = downtrueangle + Math.toRadians(headangle);
			if ( ( dtchooseComboBox.getSelectedIndex() == 1) || ( dtchooseComboBox.getSelectedIndex() == 2) ) {
				d_tfP.setLocation(hbrP.getX() - (htlowext + dtfdia/Math.cos(dthtangle-Math.PI/2)) * Math.cos( Math.toRadians(headangle) ) , hbrP.getY() + (htlowext + dtfdia/Math.cos(dthtangle-Math.PI/2)) * Math.sin( Math.toRadians(headangle) ) );
			} else {
				d_tfP.setLocation(hbrP.getX() - (htlowext + dtaerodiameter/Math.cos(dthtangle-Math.PI/2)) * Math.cos( Math.toRadians(headangle) ) , hbrP.getY() + (htlowext + dtaerodiameter/Math.cos(dthtangle-Math.PI/2)) * Math.sin( Math.toRadians(headangle) ) );
			}
			if ( ( dtchooseComboBox.getSelectedIndex() == 1) || ( dtchooseComboBox.getSelectedIndex() == 2) ) {
				// dttcut and dtbcut are the lengths from bbP along the tube to each end, found by
				// Pythagoras from the straight distance and that edge's sideways offset; an offset
				// larger than the distance gives NaN.
				dttcut = Math.sqrt( Math.pow( bbP.distance(d_tfP) , 2) - Math.pow( dtfdia/2, 2));				
				dtbcut = Math.sqrt( Math.pow( bbP.distance(d_bfP) , 2) - Math.pow( dtfdia/2, 2));
			} else {
				dttcut = Math.sqrt( Math.pow( bbP.distance(d_tfP) , 2) - Math.pow( dtaerodiameter - dtaerooffset, 2));
				dtbcut = Math.sqrt( Math.pow( bbP.distance(d_bfP) , 2) - Math.pow( dtaerooffset, 2));
			}
		}
	}
    
}
