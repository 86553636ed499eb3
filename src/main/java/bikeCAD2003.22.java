/*
 * Builds the drawing geometry for a forked stay seen in an auxiliary view: a path of centre lines
 * and an outline path that is mirrored about the x axis. The applet's fields hold the dimensions
 * and angles, and SSwishAuxform does all its work in its constructor. It reads the crown length
 * and cut-in depth from a new Carbonstayform, derives corner points from the stay angle, and then
 * traces those points into two GeneralPath objects, adding an ellipse for the tube section. The
 * applet fields and sbendComboBox must be set before an instance is built, and the results stay in
 * that instance's fields.
 */
import java.awt.event.ActionListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import javax.swing.JApplet;
import javax.swing.JComboBox;

public class bikeCAD2003 extends JApplet implements ActionListener
, MouseMotionListener
{
/**
 * Diameter of the tube the stay meets; its half is used as a radius and is stretched by
 * 1/sin(ssstangle) where that tube is cut at an angle.
 */
double    ssjointube;
/**
 * Selected index 2 picks the centre-line layout that ignores ssoffset.
 */
JComboBox sbendComboBox;
/**
 * These are read directly by SSwishAuxform. ssstangle goes to Math.sin, so it is in radians, and
 * ssupangcom is overwritten by each construction.
 */
double    axlauxss, sebackbdia
, ssrearzP, dropoutspace
, wishwidth, wishbonedia
, ssoffset
      , ssstangle
      , sstopshow, ssupangcom;

    class SSwishAuxform {

        GeneralPath sscent1, ssauxview1;
        double wishwhlcutinX, wishtoptip, wishelboutX, sswaux1X, sswaux1Xbig, sswaux2X,
                sswaux3X, sswaux4X, sswaux5X, sswaux6X, sswaux6Xbig, sswaux7X, sswaux7Xbig, sswaux8X, sswaux9X,
                sswaux10X, sswaux11X, sswaux12X, sswaux12Xbig, wishelbcentrX;
        double wishelboutY, sswaux1Y, sswaux1Ybig, sswaux2Y, sswaux3Y, sswaux4Y, sswaux5Y, sswaux6Y,
                sswaux6Ybig, sswaux7Y, sswaux7Ybig, sswaux8Y, sswaux9Y, sswaux10Y, sswaux11Y, sswaux12Y,
                sswaux12Ybig, wishelbcentrY;

        /**
         * wishthck is the stay thickness at the axle end and sets the offset of the "big" points.
         */
        SSwishAuxform(double wishthck) {
            // A narrower wishbone meets the round tube short of its widest point, so the tip moves
            // back by the sagitta. With ssjointube 30 and wishbonedia 24: 15 - sqrt(225 - 144) =
            // 6, divided by sin(ssstangle).
            if (wishbonedia >= ssjointube) {
                wishtoptip = sstopshow + ssjointube / 2 / Math.sin(ssstangle);
            } else {
                wishtoptip = sstopshow + (ssjointube / 2 - (Math.sqrt(Math.pow(ssjointube / 2, 2)
                        - Math.pow(wishbonedia / 2, 2)))) / Math.sin(ssstangle);
            }

            Carbonstayform Carbonstayforminfo = new Carbonstayform();
            wishwhlcutinX = Carbonstayforminfo.wishauxcutdepth;
            // This is the angle of the line from (0, ssrearzP) to the cut-in point, minus asin of
            // half the thickness over that line's length, which tilts it so the inner edge passes
            // the point. If wishthck/2 exceeds the distance, asin gives NaN.
            ssupangcom = Math.atan2(ssrearzP - wishwidth / 2, wishwhlcutinX)
                    - Math.asin(wishthck / 2 / Point2D.distance(0, ssrearzP, wishwhlcutinX, wishwidth / 2)); //actual angle between insideofstay&DO angle

            sscent1 = new GeneralPath();

            sscent1.moveTo((float) axlauxss, (float) -ssrearzP);
            if (sbendComboBox.getSelectedIndex() == 2)
            {
                sscent1.lineTo((float) axlauxss, (float) -dropoutspace);
                sscent1.moveTo((float) (sstopshow + ssjointube / 2 / Math.sin(ssstangle)), 0);
                sscent1.lineTo((float) (sstopshow + ssjointube / 2 / Math.sin(ssstangle)), (float) -dropoutspace);
            } else
            {
                // When ssoffset is 5, the lines end at -dropoutspace-5 and -dropoutspace-10. When
                // it is -5, the second line ends at -dropoutspace.
                sscent1.lineTo((float) axlauxss, (float)
                        (-dropoutspace - Math.abs(ssoffset)));
                sscent1.moveTo((float) (sstopshow + ssjointube / 2 / Math.sin(ssstangle)), 0);
                sscent1.lineTo((float) (sstopshow + ssjointube / 2 / Math.sin(ssstangle)), (float) (-dropoutspace -
                        Math.abs(ssoffset) - ssoffset));
            }

            // These are corner pairs on either side of the axle point, perpendicular to the stay:
            // 7/6 sit at half of sebackbdia and the "big" ones at half of wishthck.
            sswaux7X = axlauxss + sebackbdia / 2 * Math.sin(ssupangcom);
            sswaux7Y = ssrearzP + sebackbdia / 2 * Math.cos(ssupangcom);

            sswaux7Xbig = axlauxss + wishthck / 2 * Math.sin(ssupangcom);//big indicats use of wish thickness
            sswaux7Ybig = ssrearzP + wishthck / 2 * Math.cos(ssupangcom);
            sswaux6Xbig = axlauxss - wishthck / 2 * Math.sin(ssupangcom);
            sswaux6Ybig = ssrearzP - wishthck / 2 * Math.cos(ssupangcom);
            sswaux6X = axlauxss - sebackbdia / 2 * Math.sin(ssupangcom);
            sswaux6Y = ssrearzP - sebackbdia / 2 * Math.cos(ssupangcom);

            sswaux2X = wishwhlcutinX + axlauxss;
            sswaux2Y = wishwidth / 2;
            // Point 5 is the midpoint between the inner thick corner and the cut-in point, and
            // point 8 lies one full thickness outward from it.
            sswaux5X = (sswaux6Xbig + wishwhlcutinX + axlauxss) / 2;
            sswaux5Y = (sswaux6Ybig + wishwidth / 2) / 2;
            sswaux8X = sswaux5X + wishthck * Math.sin(ssupangcom);
            sswaux8Y = sswaux5Y + wishthck * Math.cos(ssupangcom);

            wishelbcentrX = wishwhlcutinX + axlauxss + Carbonstayforminfo.wishcrown / 2;
            wishelboutX = wishwhlcutinX + axlauxss + Carbonstayforminfo.wishcrown;
            wishelbcentrY = ssrearzP - (wishwhlcutinX + Carbonstayforminfo.wishcrown / 2) * Math.sin(ssupangcom);
            // The outer elbow lies on the line through 7big at slope tan(ssupangcom).
            wishelboutY = sswaux7Ybig - (wishelboutX - sswaux7Xbig) * Math.tan(ssupangcom);

            sscent1.moveTo((float) sstopshow, 0);
            sscent1.lineTo((float) wishelbcentrX, 0);
            sscent1.moveTo((float) axlauxss, (float) ssrearzP);
            sscent1.lineTo((float) wishelbcentrX,
                    (float) (wishelbcentrY));
            sscent1.lineTo((float) wishelbcentrX, (float) (-wishelbcentrY));
            sscent1.lineTo((float) axlauxss, (float) (-ssrearzP)); //draw center line

            //next wishbone outline
            ssauxview1 = new GeneralPath();

            // The outline runs along the negative-y side to point 2 and then mirrors back up the
            // positive side. It is never closed with closePath.
            ssauxview1.moveTo((float) wishtoptip, (float) (-wishbonedia / 2)); //inside profile pronged end top horiz line
            ssauxview1.lineTo((float) (wishwhlcutinX + axlauxss + Carbonstayforminfo.wishcrown),
                    (float) (-wishbonedia / 2)); //actual fork tube cut length down straight fork side
            ssauxview1.lineTo((float) wishelboutX, (float) -wishelboutY);
            ssauxview1.lineTo((float) sswaux8X, (float) -sswaux8Y);
            ssauxview1.lineTo((float) sswaux7X, (float) -sswaux7Y);
            ssauxview1.lineTo((float) sswaux6X, (float) -sswaux6Y);
            ssauxview1.lineTo((float) sswaux5X, (float) -sswaux5Y);
            ssauxview1.lineTo((float) sswaux2X, (float) -sswaux2Y);
            ssauxview1.lineTo((float) sswaux2X, (float) sswaux2Y);
            ssauxview1.lineTo((float) sswaux5X, (float) sswaux5Y);
            ssauxview1.lineTo((float) sswaux6X, (float) sswaux6Y);
            ssauxview1.lineTo((float) sswaux7X, (float) sswaux7Y);
            ssauxview1.lineTo((float) sswaux8X, (float) sswaux8Y);
            ssauxview1.lineTo((float) wishelboutX, (float) wishelboutY);
            ssauxview1.lineTo((float) (wishwhlcutinX + axlauxss + Carbonstayforminfo.wishcrown),
                    (float) (wishbonedia / 2));
            ssauxview1.lineTo((float) wishtoptip, (float) (wishbonedia / 2));
            Ellipse2D.Float seattubecrosssection = new Ellipse2D.Float((float) sstopshow,
                    (float) (-ssjointube / 2),
                    (float) (ssjointube / Math.sin(ssstangle)),
                                                                    (float) ssjointube);
            // Passing false keeps the ellipse a separate subpath instead of joining it to the
            // outline.
            ssauxview1.append(seattubecrosssection, false); //actual size ellipse
        }
    }
}
