/*
 * Builds a shoe outline and a second oval outline from unit-sized paths. Both are scaled uniformly
 * by shoelen through the same transform and stored as shoeArea and shoetopArea.
 */
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;

class Shoeform
{   
    Area shoeArea,shoetopArea;

    Shoeform(double shoelen )
    {

    GeneralPath shoepath = new GeneralPath();

    // The path ends at its starting point and is never closed explicitly. Area still treats it as
    // a closed region.
    shoepath.moveTo(-0.6152155f,0.023816574f);
    shoepath.quadTo(-0.37339783f,0.03906683f,-0.2244391f,0.008652076f);
    shoepath.quadTo(0.016600618f,-0.0301754f,0.19546287f,0.04960238f);
    shoepath.quadTo(0.26428515f,0.08290589f,0.2664581f,0.11383037f);
    shoepath.quadTo(0.2628127f,0.20530626f,0.1262475f,0.18273158f);
    shoepath.quadTo(0.010289758f,0.18922576f,-0.06042417f,0.24985377f);
    shoepath.lineTo(-0.056456704f,0.27764606f);
    shoepath.lineTo(-0.15398449f, 0.33756235f);
    shoepath.quadTo(-0.1826616f,0.3165018f,-0.1872251f,0.35190484f);
    shoepath.lineTo(-0.281255f,0.4185948f);
    shoepath.lineTo(-0.29349414f,0.4164392f);
    shoepath.quadTo(-0.30922428f,0.45061442f,-0.33603677f,0.42741925f);
    shoepath.quadTo(-0.40108767f,0.36177516f,-0.38115868f,0.34434924f);
    shoepath.lineTo(-0.34976164f,0.31810573f);
    shoepath.lineTo(-0.39182732f,0.24985968f);
    shoepath.quadTo(-0.5698837f,0.2532285f,-0.6720451f,0.34755027f);
    shoepath.quadTo(-0.684095f,0.362423f,-0.6978973f,0.35235664f);
    shoepath.quadTo(-0.69739246f,0.3021994f,-0.71488184f,0.268331f);
    shoepath.quadTo(-0.7580269f,0.15605262f,-0.69617194f,0.06152841f);
    shoepath.quadTo(-0.67685276f,0.021088772f,-0.6152155f,0.023816574f);

    AffineTransform transformer = AffineTransform.getTranslateInstance(0,0);

    transformer.scale(shoelen,shoelen);
    
    shoeArea = new Area(transformer.createTransformedShape(shoepath));	

    GeneralPath shoetoppath = new GeneralPath();

    // The oval spans x from -0.734 to 0.266, exactly 1.0 unit. With shoelen 280 it runs from about
    // -205.5 to 74.5.
    shoetoppath.moveTo(0.266f,0f);

    shoetoppath.quadTo(0.266f,-0.14f,-0.044f,-0.19f);
    shoetoppath.quadTo(-0.734f,-0.15f, -0.734f,0f);
    shoetoppath.quadTo(-0.734f,0.15f,-0.074f ,0.15f);
    shoetoppath.quadTo(0.266f,0.15f,0.266f ,0f);


     
    shoetopArea = new Area(transformer.createTransformedShape(shoetoppath));	
    
    }
}
