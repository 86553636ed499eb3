/*
 * Builds a closed outline of a crank seen from above. One end spans the bottom-bracket diameter
 * around x = 0, the arm runs out to negative x past the crank length, and the y offsets come from
 * BBlen, crankQ and crankthick.
 */
import java.awt.geom.GeneralPath;

class Cranktopviewform {
    GeneralPath cranktopPath = new GeneralPath(); //matches cranks side view
    Cranktopviewform(double BBlen, double crankQ, double crankthick, double cranklength, double BBd) {

        cranktopPath.moveTo((float) (BBd * 0.50), (float) (-(BBlen * 9 + crankQ) / 20.0));
        cranktopPath.lineTo((float) (BBd * 0.50), (float) (-(BBlen + crankQ * 3) / (8.0)));
        cranktopPath.lineTo((float) (-cranklength * 0.4), (float) (-crankQ * 0.50));
        cranktopPath.lineTo((float) (-cranklength - 14.3), (float) (-crankQ * 0.50)); //fudge 14.3 to match the sideview crank
        // The arm tip is crankthick wide, measured from half the Q offset.
        cranktopPath.lineTo((float) (-cranklength - 14.3), (float) (crankthick - crankQ * 0.50));
        cranktopPath.lineTo((float) (-cranklength * 0.50), (float) (crankthick - crankQ * 0.50));
        cranktopPath.lineTo((float) (-BBd * 0.50), (float) (-(BBlen * 9 + crankQ) / 20.0));
        cranktopPath.closePath();
    }
}
