/*
 * Builds the outline of a bullhorn bar as one Area swept at a constant tape thickness. Circles of
 * radius bartapehalfdia sit at the origin and at 25% and 66% of barreach, dropped by bardrop.
 * These are joined by a horizontal stem and by two rotated rectangles, the last of which rises by
 * barrise to end at barreach.
 */
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

class Bullhornform {

	Area BullhornArea;
	
	Bullhornform(double bardrop, double barreach, double barrise, double bartapehalfdia) {

		//Bullhorn arcs
		BullhornArea = new Area(new Ellipse2D.Float((float)-bartapehalfdia,(float)-bartapehalfdia, (float)(bartapehalfdia*2.0),(float)(bartapehalfdia*2.0)));
		BullhornArea.add(new Area(new Ellipse2D.Float((float)(barreach*0.25-bartapehalfdia),(float)(-bardrop-bartapehalfdia), 
				                                      (float)(bartapehalfdia*2.0),(float)(bartapehalfdia*2.0))));
		BullhornArea.add(new Area(new Ellipse2D.Float((float)(barreach*0.66-bartapehalfdia),(float)(-bardrop-bartapehalfdia), 
                                                      (float)(bartapehalfdia*2.0),(float)(bartapehalfdia*2.0))));
		// Math.min and Math.abs keep the stem between the two joint circles when barreach is
		// negative. 0.41 is 0.66 minus 0.25.
		BullhornArea.add(new Area(new Rectangle2D.Float((float)Math.min(barreach*0.25, barreach*0.66),(float)(-bardrop-bartapehalfdia), 
                                                         (float)(Math.abs(barreach)*0.41),(float)(bartapehalfdia*2.0))));//horiz min stem
		//rotated rectangles to join up
		AffineTransform transformer = AffineTransform.getTranslateInstance(0,0);
		// Length from the origin to the first joint. With reach 100 and drop 60 this is sqrt(25² +
		// 60²) = 65.
		float dist1 = (float) Math.sqrt(Math.pow(barreach*0.25, 2) + Math.pow(bardrop, 2));
        transformer.rotate(Math.atan2(-bardrop, barreach*0.25));
        BullhornArea.add(new Area(transformer.createTransformedShape(new Rectangle2D.Float(0,(float)-bartapehalfdia, dist1, (float)(bartapehalfdia*2.0)))));
        // Starts at the 66% joint. The rectangle rotated to atan2(barrise, 0.34·reach) ends at
        // (barreach, -bardrop+barrise), where no end circle is added.
        transformer = AffineTransform.getTranslateInstance(barreach*0.66, -bardrop);
        float dist2 = (float) Math.sqrt(Math.pow(barreach*0.34, 2) + Math.pow(barrise, 2));
        transformer.rotate(Math.atan2(barrise, barreach*0.34));
        BullhornArea.add(new Area(transformer.createTransformedShape(new Rectangle2D.Float(0,(float)-bartapehalfdia, dist2, (float)(bartapehalfdia*2.0)))));
		
}
}
