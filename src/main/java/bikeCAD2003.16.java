/*
 * Computes the 2D outline points of a bicycle front fork (crown corners, crown leg points, blade
 * midpoints and blade bottoms, as straight edges or circular arcs) from head angle, fork length,
 * sag, width, rake and head tube diameter. The applet's fields hold both the inputs and the
 * results, and the inner Forkform constructor does all the work by reading and overwriting them.
 * The inputs, the two base points and sbladeButton must be set before a Forkform is built. Inside
 * the constructor the order matters: the blade split comes first, then the crown and midpoints,
 * and the blade bottoms last because they are built from fcrownfP, fmidfP and fmidrP.
 */
import java.awt.event.ActionListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Point2D;
import javax.swing.JApplet;
import javax.swing.JCheckBox;

/**
 * Fields are package-visible so the inner Forkform can read the inputs and write every computed
 * coordinate back onto the applet.
 */
public class bikeCAD2003 extends JApplet implements ActionListener, MouseMotionListener {
    //fork constants
    Point2D forkbottomP = new Point2D.Double(0.0,0.0);
    /**
     * frontaxlP is the base for the crown leg points and the centre of the tip circle that the
     * blade bottoms lie on, while forkbottomP is the base for the crown and midpoint positions.
     */
    Point2D frontaxlP = new Point2D.Double(0.0,0.0);
    Point2D fcrownfP = new Point2D.Double(0.0,0.0);
    Point2D fcrownrP = new Point2D.Double(0.0,0.0);
    Point2D fmidfP = new Point2D.Double(0.0,0.0);
    Point2D fmidrP = new Point2D.Double(0.0,0.0);
    /**
     * Its selection state picks straight or curved blades at the time a Forkform is constructed,
     * and is read only then.
     */
    JCheckBox sbladeButton;
    double headangle, rakelen, forklen, forkwidth, forkfront, forkback;
    double ftravel, sag, htdiameter;
    /**
     * forktipdia is a double, so forktipdia/2 is 11.0 by default, not an integer quotient; it is
     * the radius of the circle around the axle where blade bottoms are placed.
     */
    double fcrownbotrX, fcrownbotrY, fcrownlegtfX, fcrownlegtfY,
            fcrownbotfX, fcrownbotfY, fcrownlegbfX, fcrownlegbfY,
            fcrownlegbrX, fcrownlegbrY, frontforkbX, frontforkbY,
            rearforkbX, rearforkbY, fforkcentrX, fforkcentrY,
            fforkarcrad, fforksweepang,
            forktipdia = 22, rforkcentrX, rforkcentrY,
            rforkarcrad, rforksweepang;

//*****************************************************************************
//**** Panel for forkpart *****************************************************
    class Forkform {
        /**
         * Recomputes every fork point in one pass each time a Forkform is created; nothing is
         * cached between instances.
         */
        Forkform(){
            // A rigid fork splits forkwidth so that forkfront + forkback == forkwidth, e.g.
            // forkwidth 40, htdiameter 34 gives forkfront 17 and forkback 23. A suspension fork
            // instead uses half the head tube diameter on both sides, ignoring forkwidth.
            if (ftravel == 0) {
                forkfront = Math.min((forkwidth / 2), (htdiameter / 2));
                forkback = forkwidth - forkfront;
            } else {    //suspension fork
                forkfront = htdiameter / 2;
                forkback = htdiameter / 2;
            }
            //front of fork crown
            fcrownfP.setLocation( forkbottomP.getX() - Math.sqrt(Math.pow((forklen - sag),2)
                    + Math.pow(forkfront,2))* Math.cos(Math.toRadians(headangle)
                    + Math.atan2(forkfront,(forklen - sag))),
                    forkbottomP.getY() + Math.sqrt(Math.pow((forklen - sag),2)
                    + Math.pow(forkfront,2))* Math.sin(Math.toRadians(headangle)
                    + Math.atan2(forkfront,(forklen - sag))));
            // The rear crown corner sits perpendicular to the fork axis from the front corner,
            // spaced by at most the head tube diameter. Each point above uses the same polar form:
            // distance sqrt(L² + o²) at angle headangle ± atan2(o, L) turns an along-axis length L
            // and side offset o into x and y.
            fcrownrP.setLocation(fcrownfP.getX() - Math.min(htdiameter,(forkfront * 2))
                    * Math.sin(Math.toRadians(headangle)),
                    fcrownfP.getY() - Math.min(htdiameter,(forkfront * 2))
                    * Math.cos(Math.toRadians(headangle)));
            //crown bottom rear
            fcrownbotrX = forkbottomP.getX() - Math.sqrt(Math.pow((forklen
                    - sag - 23),2)+ Math.pow(htdiameter/2,2))
                    * Math.cos(Math.toRadians(headangle)
                    - Math.atan2((htdiameter/2),(forklen - sag - 23)));
            // The rear bottom corner is 23 below the crown length and the front one is 15 below.
            // They use opposite signs on atan2, so they land on opposite sides of the axis.
            fcrownbotrY = forkbottomP.getY() + Math.sqrt(Math.pow((forklen
                    - sag - 23),2)+ Math.pow(htdiameter/2,2))
                    * Math.sin(Math.toRadians(headangle)
                    - Math.atan2((htdiameter/2),(forklen - sag - 23)));
            //crown bottom front
            fcrownbotfX = forkbottomP.getX() - Math.sqrt(Math.pow((forklen
                    - sag - 15),2)+ Math.pow(htdiameter/2,2))
                    * Math.cos(Math.toRadians(headangle)
                    + Math.atan2((htdiameter/2),(forklen - sag - 15)));
            fcrownbotfY = forkbottomP.getY() + Math.sqrt(Math.pow((forklen
                    - sag - 15),2)+ Math.pow(htdiameter/2,2))
                    * Math.sin(Math.toRadians(headangle)
                    + Math.atan2((htdiameter/2),(forklen - sag - 15)));
            //crown leg points, measured from the front axle
            fcrownlegbrX = frontaxlP.getX() - Math.sqrt(Math.pow((forklen
                    - sag - 40),2)+ Math.pow(28.3 + forkwidth / 2,2))
                    * Math.cos(Math.toRadians(headangle)
                    - Math.atan2((28.3 + forkwidth / 2),(forklen - sag - 40)));
            // The leg points are measured from the axle rather than forkbottomP. Their side offset
            // is 28.3 plus or minus half the fork width, so the rear pair and front pair differ
            // only in that sign.
            fcrownlegbrY = frontaxlP.getY() + Math.sqrt(Math.pow((forklen
                    - sag - 40),2)+ Math.pow(28.3 + forkwidth / 2,2))
                    * Math.sin(Math.toRadians(headangle)
                    - Math.atan2((28.3 + forkwidth / 2),(forklen - sag - 40)));
            fcrownlegbfX = frontaxlP.getX() - Math.sqrt(Math.pow((forklen
                    - sag - 40),2)+ Math.pow(28.3 - forkwidth / 2,2))
                    * Math.cos(Math.toRadians(headangle)
                    - Math.atan2((28.3 - forkwidth / 2),(forklen - sag - 40)));
            fcrownlegbfY = frontaxlP.getY() + Math.sqrt(Math.pow((forklen
                    - sag - 40),2)+ Math.pow(28.3 - forkwidth / 2,2))
                    * Math.sin(Math.toRadians(headangle)
                    - Math.atan2((28.3 - forkwidth / 2),(forklen - sag - 40)));
            fcrownlegtfX = frontaxlP.getX() - Math.sqrt(Math.pow((forklen
                    - sag - 15),2)+ Math.pow(28.3 - forkwidth / 2,2))
                    * Math.cos(Math.toRadians(headangle)
                    - Math.atan2((28.3 - forkwidth / 2),(forklen - sag - 15)));
            fcrownlegtfY = frontaxlP.getY() + Math.sqrt(Math.pow((forklen
                    - sag - 15),2)+ Math.pow(28.3 - forkwidth / 2,2))
                    * Math.sin(Math.toRadians(headangle)
                    - Math.atan2((28.3 - forkwidth / 2),(forklen - sag - 15)));
            //fork blade midpoints
            fmidfP.setLocation( forkbottomP.getX() - Math.sqrt(Math.pow((forklen
                    * 0.82 - sag),2)+ Math.pow(forkfront,2))
                    * Math.cos(Math.toRadians(headangle)
                    + Math.atan2(forkfront,(forklen * 0.82 - sag))),
                    forkbottomP.getY() + Math.sqrt(Math.pow((forklen
                    * 0.82 - sag),2)+ Math.pow(forkfront,2))
                    * Math.sin(Math.toRadians(headangle)
                    + Math.atan2(forkfront,(forklen * 0.82 - sag))));
            // fmidrP is forkwidth across from fmidfP, in the same perpendicular direction used for
            // fcrownrP.
            fmidrP.setLocation( fmidfP.getX() - forkwidth * Math.sin(Math.toRadians(headangle)),
                    fmidfP.getY() - forkwidth * Math.cos(Math.toRadians(headangle)));
            if (sbladeButton.isSelected()) {
                //straight blades
                //front bottom corner
                double frontforkdist = frontaxlP.distance(fcrownfP);
                // Point2D.distance(d,0,0,r) evaluates to sqrt(d² + r²).
                double frontforkedge = Point2D.distance(frontforkdist,0,0,(forktipdia/2));
                // acos only returns 0..π, so the direction comes from the x difference alone, and
                // asin needs r ≤ frontforkdist.
                double frontforkangle = Math.asin((forktipdia/2)/frontforkdist)
                        - Math.acos((frontaxlP.getX() - fcrownfP.getX())/frontforkdist);
                frontforkbX = fcrownfP.getX() + frontforkedge * Math.cos(frontforkangle);
                frontforkbY = fcrownfP.getY() + frontforkedge * Math.sin(frontforkangle);
                // The result is NaN whenever the bottom point lies more than 11 above or below the
                // axle.
                fforksweepang = Math.asin((frontforkbY - frontaxlP.getY())/(forktipdia/2));
                //rear bottom corner
                double rearforkdist = frontaxlP.distance(fmidrP);
                // This is the tangent length from fmidrP to the tip circle. It is NaN if fmidrP is
                // closer to the axle than the radius.
                double rearforkedge = Math.sqrt(Math.pow(rearforkdist,2)
                        -Math.pow((forktipdia/2),2));
                double rearforkangle = -Math.asin((forktipdia/2)/rearforkdist)
                        - Math.acos((frontaxlP.getX() - fmidrP.getX())/rearforkdist);
                rearforkbX = fmidrP.getX() + rearforkedge * Math.cos(rearforkangle);
                rearforkbY = fmidrP.getY() + rearforkedge * Math.sin(rearforkangle);
                rforksweepang = Math.asin((frontaxlP.getY() - rearforkbY)/(forktipdia/2));
            } else {    // curved blades
                //front fork tip arc radius and sweep
                double fforkarcang = (Math.PI / 2) - Math.atan2((rakelen - forkfront),(forklen * 0.82));
                double fforkj = Math.sqrt(Math.pow((forklen * 0.82),2)
                    +Math.pow((rakelen - forkfront),2));
                // Because fforkj·cos(fforkarcang) equals rakelen − forkfront, the radius is (j² −
                // r²)/(2r + 2(rakelen − forkfront)). Example: forklen 400, rakelen 45, forkfront
                // 17 gives j² = 328² + 28² = 108368 and radius 108247/78 ≈ 1387.8.
                fforkarcrad = (Math.pow(fforkj,2)-Math.pow((forktipdia/2),2))
                    /(2 * (forktipdia/2) + 2 * fforkj * Math.cos(fforkarcang));
                // Since sin(fforkarcang)·fforkj equals 0.82·forklen, the sweep is asin(328/1398.8)
                // ≈ 0.237 rad in the example above. It is NaN if the ratio exceeds 1.
                fforksweepang = Math.asin(Math.sin(fforkarcang)/(fforkarcrad
                        + (forktipdia/2)) * fforkj);
                //front fork tip arc centre
                fforkcentrX = fmidfP.getX() + fforkarcrad
                        * Math.cos(Math.toRadians(90 - headangle));
                fforkcentrY = fmidfP.getY() + fforkarcrad
                        * Math.sin(Math.toRadians(90 - headangle));
                //rear fork tip arc radius, sweep and centre
                double rforkarcang = (Math.PI / 2) - Math.atan2((rakelen + forkback),(forklen * 0.82));
                double rforkj = Math.sqrt(Math.pow((forklen * 0.82),2)
                    +Math.pow((rakelen + forkback),2));
                // The numerator and denominator are negated forms of the front formula with
                // +forkback. Example: rakelen 45, forkback 23 gives (121 − 112208)/(22 − 136) ≈
                // 983.2. The denominator is zero when rakelen + forkback equals 11, and double
                // division then yields an infinite or NaN radius.
                rforkarcrad = (Math.pow((forktipdia/2),2)-Math.pow(rforkj,2))
                    /(2 * (forktipdia/2) - 2 * rforkj * Math.cos(rforkarcang));
                rforksweepang = Math.asin(Math.sin(rforkarcang)/(rforkarcrad
                        - (forktipdia/2)) * rforkj);
                // Both arc centres are offset from their blade midpoint by the radius, at angle 90
                // − headangle degrees.
                rforkcentrX = fmidrP.getX() + rforkarcrad
                        * Math.cos(Math.toRadians(90 - headangle));
                rforkcentrY = fmidrP.getY() + rforkarcrad
                        * Math.sin(Math.toRadians(90 - headangle));
                //front fork bottom on the tip circle around the axle
                frontforkbX = frontaxlP.getX() + (forktipdia/2)
                * Math.cos(Math.toRadians(90 - headangle)
                    + fforksweepang);
                // The front bottom is placed on the tip circle at 90 − headangle degrees plus the
                // sweep, which is already in radians; this branch does not compute the rear bottom
                // corner.
                frontforkbY = frontaxlP.getY() + (forktipdia/2)
                * Math.sin(Math.toRadians(90 - headangle)
                    + fforksweepang);
            }
        }
    }
}
