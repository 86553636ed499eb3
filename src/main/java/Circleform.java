/*
 * Builds two clipped regions for a paint style chosen by pstyle: a main shape and, for the circle,
 * rectangle and leaf styles, a slightly larger band around it. Those three style pairs draw a
 * unit-sized outline through one transform centred on the given circle centre. The dot and
 * leaf-symbol styles instead place the supplied SymB shape with a transform sized from the frame's
 * span. The constructor does all the work and leaves its results in the two fields. Both fields
 * are finally intersected with the union of sssidefill, cstaypath and frameArea, so only paint
 * lying on that union remains.
 */
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;

class Circleform {
    // shapes used for the paint box styles
    Area CircleArea;
    /**
     * Stays null for the DOTS and LEAVES styles, which build no band.
     */
    Area CircleAreaband;

    Circleform(Area frameArea, Area cstaypath, GeneralPath sssidefill, Area SymB, double circcenX, double circcenY, double framecircdia, String pstyle,int painttransX, int painttransY, double paintscale, double paintangle, double paintshearX,double rearaxlX,double BBh,double stfY,double htfY,double hbfX ) {
        Ellipse2D.Float framecircle = new Ellipse2D.Float(-1.0f, -1.0f, 2.0f, 2.0f);
        Ellipse2D.Float framecircleband = new Ellipse2D.Float(-1.1f, -1.1f, 2.2f, 2.2f);
        Rectangle2D.Float framerectangle = new Rectangle2D.Float(-1.0f, -1.0f, 2.0f, 2.0f);
        Rectangle2D.Float framerectangleband = new Rectangle2D.Float(-1.1f, -1.1f, 2.2f, 2.2f);
        GeneralPath mapleleaf = new GeneralPath();
        mapleleaf.moveTo(0.051759f, -1.000000f);
        mapleleaf.lineTo(0.051759f, -0.565217f);
        mapleleaf.lineTo(0.488612f, -0.627329f);
        mapleleaf.lineTo(0.455486f, -0.484472f);
        mapleleaf.lineTo(0.973084f, -0.031055f);
        mapleleaf.lineTo(0.848861f, 0.035196f);
        mapleleaf.lineTo(0.910973f, 0.356107f);
        mapleleaf.lineTo(0.641821f, 0.325051f);
        mapleleaf.lineTo(0.548654f, 0.449275f);
        mapleleaf.lineTo(0.296066f, 0.213250f);
        mapleleaf.lineTo(0.376811f, 0.780538f);
        mapleleaf.lineTo(0.209109f, 0.697722f);
        mapleleaf.lineTo(0.000000f, 1.000000f);
        mapleleaf.lineTo(-0.209109f, 0.697722f);
        mapleleaf.lineTo(-0.376811f, 0.780538f);
        mapleleaf.lineTo(-0.296066f, 0.213250f);
        mapleleaf.lineTo(-0.548654f, 0.449275f);
        mapleleaf.lineTo(-0.641821f, 0.325051f);
        mapleleaf.lineTo(-0.910973f, 0.356107f);
        mapleleaf.lineTo(-0.848861f, 0.035196f);
        mapleleaf.lineTo(-0.973084f, -0.031055f);
        mapleleaf.lineTo(-0.455486f, -0.484472f);
        mapleleaf.lineTo(-0.488612f, -0.627329f);
        mapleleaf.lineTo(-0.051759f, -0.565217f);
        mapleleaf.lineTo(-0.051759f, -1.000000f);
        mapleleaf.closePath();
        // Starts as the identity; the symbol styles leave it unused and build their own transform
        // below.
        AffineTransform transformer = AffineTransform.getTranslateInstance(0.0, 0.0);   //form shape circle, rectangle or leaf

        if (pstyle.equals("FADEwDOTS") || (pstyle.equals("DOTS")) || (pstyle.equals("FADEwLEAVES")) || (pstyle.equals("LEAVES"))) {
        } else
        {
            // Transforms concatenate, so points get the last call first: shear, then rotate, then
            // scale, then translate. With framecircdia 50 and paintscale 1, the unit outline of
            // half-width 1 grows to half-width 50 before it is moved to the centre plus the paint
            // offset.
            transformer.translate(circcenX + painttransX, circcenY + painttransY);
            transformer.scale(paintscale * framecircdia, paintscale * framecircdia);
            // The rotation is offset by minus a quarter pi, so a paintangle of zero leaves the
            // shapes turned 45 degrees.
            transformer.rotate(paintangle - Math.PI * 0.25);
            transformer.shear(paintshearX, 0.0);
        }
        if (pstyle.equals("FADEwCIRCLE") || (pstyle.equals("CIRCLE"))) {
            CircleArea = new Area(transformer.createTransformedShape(framecircle));
            // The band outline is 1.1 times the unit shape, so once the inner shape is cut out it
            // is a ring one tenth of the half-width thick.
            CircleAreaband = new Area(transformer.createTransformedShape(framecircleband));
        } else if (pstyle.equals("FADEwRECTANGLE") || (pstyle.equals("RECTANGLE"))) {
            CircleArea = new Area(transformer.createTransformedShape(framerectangle));
            CircleAreaband = new Area(transformer.createTransformedShape(framerectangleband));
        } else if (pstyle.equals("FADEwCANADA") || (pstyle.equals("CANADA"))) {
            CircleArea = new Area(transformer.createTransformedShape(mapleleaf));
            // The leaf keeps a circular band rather than one that follows its outline.
            CircleAreaband = new Area(transformer.createTransformedShape(framecircleband));
        } else if (pstyle.equals("FADEwDOTS") || (pstyle.equals("DOTS")) || (pstyle.equals("FADEwLEAVES")) || (pstyle.equals("LEAVES"))) {   //find transform for symmetry
            AffineTransform transformer2 = AffineTransform.getTranslateInstance(0.0, 0.0);
            double bottomdim = Math.min(rearaxlX,BBh);
            double topdim = Math.max(stfY,htfY);        //seatstay to headtube
            // Example: topdim 600 and bottomdim 250 give a height of 350, while hbfX 1000 and
            // rearaxlX 0 give a length of 1000. So dotscale is 1000, and the symbol keeps its size
            // at paintscale 1.
            double dotscale = Math.max(topdim - bottomdim , hbfX -rearaxlX);        //larger of height or length
            transformer2.translate(rearaxlX + painttransX, bottomdim + painttransY);
            transformer2.scale(((dotscale/1000) * paintscale), ((dotscale/1000) * paintscale)); //scale down from 1000.0 units
            transformer2.rotate(paintangle);
            transformer2.shear(paintshearX, 0.0);
            // Only the main area is set here; the band is skipped.
            CircleArea = new Area((transformer2.createTransformedShape(SymB)));
        }

        Area seatchain = new Area(sssidefill);
        seatchain.add(cstaypath);
        seatchain.add(frameArea);

        // Skipped for the symbol styles because their band field was never assigned.
        if (pstyle.equals("FADEwDOTS") || (pstyle.equals("DOTS")) || (pstyle.equals("FADEwLEAVES")) || (pstyle.equals("LEAVES"))) {
        } else {
            CircleAreaband.subtract(CircleArea);                    //cut inner shape out of the band

            CircleAreaband.intersect(seatchain);                    //keep only the band on the frame
        }
        CircleArea.intersect(seatchain);                            //keep only the shape on the frame
    }
}
