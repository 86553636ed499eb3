import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;

class Decalform {
    // lettering shape for a decal
    Area DecalLetters;

    /**
     * bfstring must be non-empty: a zero text width makes the x scale below infinite.
     */
    Decalform(double letterangle, double declength, double decthick, double defthick, float posx, float posy, Graphics2D g2, String fontCombotext, int fontstyle, String bfstring, Boolean notmac) {

        FontRenderContext frc = g2.getFontRenderContext();
        // Size is 95% of the thinner of the two thicknesses, truncated to int. Example: 20 and 24
        // give 19.
        Font fontbold = new Font(fontCombotext, fontstyle, (int) (Math.min(decthick, defthick) * 0.95));
        AttributedString as = new AttributedString(bfstring);
        as.addAttribute(TextAttribute.FONT, fontbold, 0, bfstring.length());
        AttributedCharacterIterator aci = as.getIterator();
        TextLayout tl = new TextLayout(aci, frc);
        float sw = (float) tl.getBounds().getWidth();
        float sh = (float) tl.getBounds().getHeight();
        AffineTransform transformer = AffineTransform.getTranslateInstance(0.0, 0.0);

        // Outline is taken before the transform is built; the transform is applied to it at the
        // end.
        Shape sha = tl.getOutline(transformer);   //outline of the text at the origin
        transformer.translate(posx, posy); //position
        transformer.rotate(letterangle);         //rotate to the decal angle
        if (notmac) {
            // Besides centring, this shifts by the bottom of the text bounds measured from the
            // baseline.
            transformer.translate(0.1 * declength, (decthick - sh) / 2.0 + tl.getBounds().getY() + sh);
        } else {
            transformer.translate(0.1 * declength, (decthick - sh) / 2.0); //Starts with Baseline at 0,0 and scaling from there
        }
        // Text starts 10% in and is stretched to 80% of the length, leaving 10% each side.
        // Example: declength 200 gives 160 wide, 20 to 180. Height is only flipped, not scaled.
        transformer.scale(declength / sw * 0.80, -1.0);  //scale text to 80% of the decal length and flip vertically
        DecalLetters = new Area((transformer.createTransformedShape(sha)));
    }
}
