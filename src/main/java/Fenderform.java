/*
 * Builds a fender side outline around an axle and an Area for its stay. The outline runs along an
 * outer arc between fendang1 and fendang2 (degrees), turns back through a quadratic curve onto an
 * inner arc inset by sidecoverage, and returns through a second curve, which gives rounded ends.
 * The stay is a rounded bar from an eyelet point, set by a distance and angle from the axle. It
 * runs either to the rear tip of the fender or, with staymid, to a point partway round.
 */
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.RoundRectangle2D;

class Fenderform {
    //fender outline and its stay
    GeneralPath FenderPath;
    Area strutArea;

    Fenderform(Point2D axle, double fendradius, double sidecoverage, double fendang1, double fendang2, double eyelet, double eyeleta, double refangle, double thick, Boolean staymid) {

        Arc2D.Float fendertoparc = new Arc2D.Float((float) (axle.getX() - fendradius), (float) (axle.getY() - fendradius), (float) (fendradius * 2.0), (float) (fendradius * 2.0), (float) (-fendang1), (float) (fendang1 - fendang2), Arc2D.OPEN);
        // This is the angle the rounded end takes off each end of the inner arc; fendradius 350
        // and sidecoverage 50 give about 9.5 degrees.
        double subangle = Math.toDegrees(Math.atan2(sidecoverage, (fendradius - sidecoverage)));
        Arc2D.Float fenderbotarc = new Arc2D.Float((float) (axle.getX() - fendradius + sidecoverage), (float) (axle.getY() - fendradius + sidecoverage), (float) ((fendradius - sidecoverage) * 2.0), (float) ((fendradius - sidecoverage) * 2.0), (float) (subangle - fendang2), (float) (fendang2 - fendang1 - 2 * subangle), Arc2D.OPEN);
        //end points of fenders
        Point2D fp = new Point2D.Double((axle.getX() + (fendradius - sidecoverage) * Math.cos(Math.toRadians(fendang1))), (axle.getY() + (fendradius - sidecoverage) * Math.sin(Math.toRadians(fendang1))));
        // Arc2D measures angles with y flipped, so its start angle of -fendang1 lands here at
        // fendang1 on the outer radius. This is the point where the path begins and ends.
        Point2D fpt = new Point2D.Double((axle.getX() + (fendradius) * Math.cos(Math.toRadians(fendang1))), (axle.getY() + (fendradius) * Math.sin(Math.toRadians(fendang1))));
        Point2D rp = new Point2D.Double((axle.getX() + (fendradius - sidecoverage) * Math.cos(Math.toRadians(fendang2))), (axle.getY() + (fendradius - sidecoverage) * Math.sin(Math.toRadians(fendang2))));
        // Start of the inner arc, one subangle back from the fendang2 end.
        Point2D rpt = new Point2D.Double((axle.getX() + (fendradius - sidecoverage) * Math.cos(Math.toRadians(fendang2 - subangle))), (axle.getY() + (fendradius - sidecoverage) * Math.sin(Math.toRadians(fendang2 - subangle))));
        FenderPath = new GeneralPath();
        FenderPath.append(fendertoparc, false);
        FenderPath.quadTo((float) rp.getX(), (float) rp.getY(), (float) rpt.getX(), (float) rpt.getY());
        // Connecting adds a line to the inner arc's start, which is already the current point rpt.
        FenderPath.append(fenderbotarc, true);
        FenderPath.quadTo((float) fp.getX(), (float) fp.getY(), (float) fpt.getX(), (float) fpt.getY());
        FenderPath.closePath();

        // define the eyelet point
        Point2D eye = new Point2D.Double(axle.getX() + eyelet * Math.cos(refangle + Math.toRadians(eyeleta)), (axle.getY() + eyelet * Math.sin(refangle + Math.toRadians(eyeleta))));
        //calc the length distance to the end of the fender tip
        double strutlength = eye.distance(rpt);

        //define the strut shape
        AffineTransform transformer = AffineTransform.getTranslateInstance(0.0, 0.0);
        transformer.translate(eye.getX(), eye.getY());
        if (staymid) {
            // Half the angle of the tip as seen from the axle, raised by pi when it is not
            // positive.
            double endang = Math.atan2(rpt.getY() - axle.getY(), rpt.getX() - axle.getX()) / 2.0;
            if (endang <= 0.0) endang += Math.PI;
            // With refangle 0 and the tip at 120 degrees, endang is 60 degrees, so the stay
            // targets the inner edge at 60 degrees.
            double rotangle = (refangle) / 2.0 + endang;
            rpt = new Point2D.Double((axle.getX() + (fendradius - sidecoverage) * Math.cos(rotangle)), (axle.getY() + (fendradius - sidecoverage) * Math.sin(rotangle)));
//calc the length distance to the end of the fender tip
            strutlength = eye.distance(rpt);
            transformer.rotate(Math.atan2(rpt.getY() - eye.getY(), rpt.getX() - eye.getX())); //set head to end  of the fender.

        } else {
            transformer.rotate(Math.atan2(rpt.getY() - eye.getY(), rpt.getX() - eye.getX())); //set head to end  of the fender.
        }
        // The bar spans from minus half a thickness to strutlength plus half a thickness along its
        // axis, so its rounded ends cover both the eyelet and the target point.
        strutArea = new Area(transformer.createTransformedShape(new RoundRectangle2D.Double(-thick / 2.0, -thick / 2.0, strutlength + thick, thick, thick, thick)));
    }
}
