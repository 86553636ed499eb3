/*
 * Builds the two outlines for an aero bar setup as java.awt.geom Areas: a forearm pad and the bar
 * itself. The pad is placed by offsetting from the handlebar centre. The bar always starts with a
 * clamp circle at hndlebarcP. aerotype 0 then adds a tilted grip bar joined back to the clamp by a
 * straight extension, and any other aerotype adds a three-segment stepped bar. Callers read the
 * two fields once the constructor has run.
 */
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

class AeroBarform {
	
	/**
	 * Union of the clamp circle and every bar segment, all in the same coordinates as hndlebarcP.
	 */
	Area aerobararea;
	Area aeropadarea;
	
	AeroBarform(Point2D hndlebarcP, double padhoriz, double padvert, int handpos, double handhoriz,double handvert,
			    double lowerarmangle, int aerotype) {
		double aeroextlen;
		double aeroextang;
		double aerogX;
		double aerogY;
		
		// Tilt of the aerotype 0 grip bar; the other aerotype never reads it.
		double aerogripangle = Math.PI/4;

		//Aerobar grips	
		GeneralPath aeropadpath = new GeneralPath();
		// Pad outline 80 wide with a flat edge at y -8 and an edge curved through control point
		// (0,20).
		aeropadpath.moveTo(-40, -8);
		aeropadpath.lineTo(-40, 0);
		aeropadpath.quadTo(0, 20, 40, 0);
		aeropadpath.lineTo(40, -8);
		aeropadpath.closePath();
		AffineTransform transformer = AffineTransform.getTranslateInstance(0,0);
		transformer.translate(hndlebarcP.getX()+padhoriz, hndlebarcP.getY()+padvert);
		// Rotating after the translate turns the pad about its own placed origin, not about the
		// handlebar centre.
		if(handpos == 0) {
		transformer.rotate(lowerarmangle);
		}
		aeropadarea = new Area(transformer.createTransformedShape(aeropadpath));
			
		//Aerobar main	
		Ellipse2D.Float aeroclamp = new Ellipse2D.Float(-12,-12,24,24);
		if(handpos == 0) {
			aerogripangle = (lowerarmangle + Math.PI/4);
		}
		GeneralPath aerobarpath = new GeneralPath();
		transformer = AffineTransform.getTranslateInstance(hndlebarcP.getX(), hndlebarcP.getY());
		aerobararea = new Area(transformer.createTransformedShape(aeroclamp));
		if (aerotype == 0) {
			aerobarpath.moveTo(-70, 12);
			aerobarpath.lineTo(70, 12);
			aerobarpath.lineTo(70, -12);
			aerobarpath.lineTo(-70, -12);
			aerobarpath.closePath();
			// The grip bar is centred on (handhoriz, handvert) from the clamp, and the circle at
			// local x -70 rounds its rear end.
			transformer.translate(handhoriz, handvert);
			transformer.rotate(aerogripangle);
			aerobararea.add(new Area(transformer.createTransformedShape(aerobarpath)));
			aerobararea.add(new Area(transformer.createTransformedShape(new Ellipse2D.Float(-82,-12,24,24))));
			// Rear end of the grip bar, relative to the clamp. For example, handhoriz 200,
			// handvert -100 and angle PI/4 give (150.5, -149.5), so the extension is about 212.1
			// long at about -0.78 rad.
			aerogX = handhoriz - 70 * Math.cos(aerogripangle);
			aerogY = handvert - 70 * Math.sin(aerogripangle);
			aeroextlen = Math.sqrt(Math.pow(aerogX,2) + Math.pow(aerogY,2));
			aeroextang = Math.atan2(aerogY,aerogX);
			GeneralPath aeroextpath = new GeneralPath();
			aeroextpath.moveTo(0, 12);
			aeroextpath.lineTo((float) aeroextlen, 12);
			aeroextpath.lineTo((float) aeroextlen, -12);
			aeroextpath.lineTo(0, -12);
			transformer = AffineTransform.getTranslateInstance(0,0);
			transformer.translate(hndlebarcP.getX(), hndlebarcP.getY());
			transformer.rotate(aeroextang);
			aerobararea.add(new Area(transformer.createTransformedShape(aeroextpath)));
		} else {
		    // Same clamp-centred transform: a horizontal segment from 0 to handhoriz/3, with a
		    // circle rounding its far end.
		    aerobarpath.moveTo(0, 12);
		    aerobarpath.lineTo((float)(handhoriz/3), 12);
		    aerobarpath.lineTo((float)(handhoriz/3), -12);
		    aerobarpath.lineTo(0,-12);
		    aerobarpath.closePath();
		    aerobararea.add(new Area(transformer.createTransformedShape(aerobarpath)));
		    aerobararea.add(new Area(transformer.createTransformedShape(new Ellipse2D.Float((float)(handhoriz/3-12),-12,24,24))));
	        // The diagonal runs from (h/3, 0) to (2h/3, v), so it is centred at (h/2, v/2). With h
	        // 240 and v -60 it goes from (80,0) to (160,-60): 100 long, so middist is 50.
	        double midangle = Math.atan2(handvert, handhoriz/3);
	        double middist = Math.sqrt(Math.pow((handhoriz/3), 2) + Math.pow((handvert), 2))/2;
	        transformer.translate(handhoriz/2,handvert/2);
	        transformer.rotate(midangle);
	        GeneralPath aerobarpath3 = new GeneralPath();
	        aerobarpath3.moveTo((float)(-middist), -12);
		    aerobarpath3.lineTo((float)(middist), -12);
		    aerobarpath3.lineTo((float)(middist), 12);
		    aerobarpath3.lineTo((float)(-middist), 12);
		    aerobarpath3.closePath();
		    aerobararea.add(new Area(transformer.createTransformedShape(aerobarpath3)));
			// The last segment lies at hand height, from 2h/3 to handhoriz+70, with a circle at
			// 2h/3 to fill the joint with the diagonal.
			transformer = AffineTransform.getTranslateInstance(hndlebarcP.getX()+handhoriz, hndlebarcP.getY()+handvert);
			GeneralPath aerobarpath2 = new GeneralPath();
			aerobarpath2.moveTo((float)(-handhoriz/3), 12);
		    aerobarpath2.lineTo(70, 12);
		    aerobarpath2.lineTo(70, -12);
		    aerobarpath2.lineTo((float)(-handhoriz/3),-12);
		    aerobarpath2.closePath();
		    aerobararea.add(new Area(transformer.createTransformedShape(aerobarpath2)));
		    aerobararea.add(new Area(transformer.createTransformedShape(new Ellipse2D.Float((float)(-handhoriz/3 -12),-12,24,24))));
		}
	}
}
