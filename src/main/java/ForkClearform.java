/*
 * Builds a side-view outline of a fork crown region sized from forkA to forkD, then places it at
 * fp and turns it by the head angle to give forkArea. The crown path is never closed explicitly;
 * the Area constructor closes it.
 */
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

class ForkClearform {
    Area forkArea;

    ForkClearform(double forkA, double forkB, double forkC, double forkD, Point2D fp, double headangle) {
        //setup fork shape
        double knobedge = -Math.sqrt(Math.pow(forkA / 2.0, 2.0) + Math.pow(forkB, 2.0)) + forkD / 2.0;
        // Example: forkA 40, forkB 20 and forkD 10 give a hypotenuse of about 28.3 and a doubled
        // angle of 90 degrees. So knobedge is about -23.3 and knobedge2 is -5.
        double knobedge2 = (Math.sqrt(Math.pow(forkA / 2.0, 2.0) + Math.pow(forkB, 2.0)) * Math.cos(2.0 * Math.atan2(forkB, forkA / 2.0)) - forkD / 2.0);

        GeneralPath crown = new GeneralPath(); //define side view of fork
        crown.moveTo(20.0f, 0.0f);
        crown.lineTo(-20.0f, 0.0f);
        crown.quadTo((float) (knobedge * 0.75), (float) (-forkC - 8.0), (float) knobedge, (float) (-forkC - 8.0));
        crown.lineTo((float) knobedge, (float) -forkC);
        crown.lineTo((float) (knobedge - forkD), (float) -forkC);
        crown.lineTo((float) (knobedge - forkD), (float) (-forkC - 8.0));
        crown.lineTo((float) (knobedge - forkD - 5.0), (float) (-forkC - 8.0));
        crown.lineTo((float) (knobedge - forkD - 5.0), (float) (-forkC - 33.0));
        crown.lineTo((float) knobedge, (float) (-forkC - 33.0));
        crown.quadTo((float) (knobedge * 0.50), -25f, 0f, -25f);
        crown.quadTo((float) (knobedge2 * 0.50), -25f, (float) (knobedge2), (float) (-forkC - 33.0));
        crown.lineTo((float) (knobedge2 + forkD + 5.0), (float) (-forkC - 33.0));
        crown.lineTo((float) (knobedge2 + forkD + 5.0), (float) (-forkC - 8.0));
        crown.lineTo((float) (knobedge2 + forkD), (float) (-forkC - 8.0));
        crown.lineTo((float) (knobedge2 + forkD), (float) -forkC);
        // Ends the right side at x = 20 unless knobedge2 lies further out.
        crown.lineTo((float) Math.max(knobedge2, 20.0), (float) -forkC);

        // Only true once knobedge2 reaches about 26.7 (20 divided by 0.75); then a curve rejoins
        // the top edge at (20, 0).
        if (((knobedge2) * 0.75) >= 20.0) { //fill in the bottom connection if needed

            crown.lineTo((float) knobedge2, (float) (-forkC - 8.0));
            crown.quadTo((float) (knobedge2 * 0.75), (float) (-forkC - 8.0), 20.0f, 0.0f);
        }

        //place and rotate the fork shape
        AffineTransform transformer = AffineTransform.getTranslateInstance(0.0, 0.0);
        transformer.translate(fp.getX(), fp.getY());
        // A headangle of 73 degrees gives a 17 degree turn, and a 90 degree head angle leaves the
        // shape unrotated.
        transformer.rotate(Math.toRadians(90.0 - headangle));
        forkArea = new Area(transformer.createTransformedShape(crown));
    }
}
