/*
 * Builds a chainring outline as one Area. It starts from a disc sized from the tooth count and
 * removes the middle: either a plain inner circle, or five spider cutouts when spider is true. It
 * then removes one roller-and-flank notch per tooth. Each notch shape is made once at angle 0 and
 * stamped around the ring by a rotation that adds up step by step.
 */
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;

class Chainringform {

	Area ChainringArea;
	
	Chainringform(int teeth, boolean spider) {
		//Chainring Calculations
		double ringPCD = 25.4/Math.sin(Math.toRadians(360.0/teeth));
		double toothextra = 2.5;
		Ellipse2D.Float ChainringCircle = 
		new Ellipse2D.Float((float)(-ringPCD/2 - toothextra), (float)(-ringPCD/2 - toothextra), (float)(ringPCD + toothextra*2), (float)(ringPCD + toothextra*2));
		// Roller seat of diameter 8, centred on the pitch circle at angle 0.
		Ellipse2D.Float ChainrollerCircle = new Ellipse2D.Float((float)(ringPCD/2 - 4), -4, 8, 8);
		GeneralPath toothcut = new GeneralPath();
		// Points on the roller circle at ±120°, (-2, ±3.46) from its centre. From there the flanks
		// open outward at 25° to 1 past the disc edge, giving a half-width there of about 3.46 +
		// 5.5·tan25° ≈ 6.03.
		float toothcutX = (float)(4 * Math.cos(Math.toRadians(60)));
		float toothcutY = (float)(4 * Math.sin(Math.toRadians(60)));
		toothcut.moveTo((float)(ringPCD/2 - toothcutX),toothcutY);
		toothcut.lineTo((float)(ringPCD/2 + toothextra + 1),(float)(toothcutY + (toothcutX + toothextra + 1)* Math.tan(Math.toRadians(25))));
		toothcut.lineTo((float)(ringPCD/2 + toothextra + 1),(float)(-toothcutY - (toothcutX + toothextra + 1)* Math.tan(Math.toRadians(25))));
		toothcut.lineTo((float)(ringPCD/2 - toothcutX),-toothcutY);
		Area ChainrollerCut = new Area(ChainrollerCircle);
		ChainrollerCut.add(new Area(toothcut));
		ChainringArea = new Area(ChainringCircle);
		AffineTransform transformer = AffineTransform.getTranslateInstance(0,0);
		if(spider) {
			// One cutout joins an outer arc of ±13° on a circle of 0.81·PCD, two small corner arcs
			// and an inner arc. Appending with connect true links them with straight lines into
			// one outline.
			Arc2D.Float ChainringArc = new Arc2D.Float((float)(-ringPCD/2*0.81), (float)(-ringPCD/2*0.81), (float)(ringPCD*0.81), (float)(ringPCD*0.81), -13, 26, Arc2D.OPEN);
			Arc2D.Float ChainringArc90 = new Arc2D.Float((float)((ringPCD/2*0.81 - ringPCD/2*0.15)*
					Math.cos(Math.toRadians(13)) - ringPCD/2*0.15), (float)(-(ringPCD/2*0.81 - ringPCD/2*0.15)*Math.sin(Math.toRadians(13)) - ringPCD/2*0.15), (float)(ringPCD*0.15), (float)(ringPCD*0.15), 13, 103, Arc2D.OPEN);
			Arc2D.Float ChainringArcm90 = new Arc2D.Float((float)((ringPCD/2*0.81 - ringPCD/2*0.15)*
					Math.cos(Math.toRadians(13)) - ringPCD/2*0.15), (float)((ringPCD/2*0.81 - ringPCD/2*0.15)*Math.sin(Math.toRadians(13)) - ringPCD/2*0.15), (float)(ringPCD*0.15), (float)(ringPCD*0.15), -103, 103, Arc2D.OPEN);
			Arc2D.Float ChainringArcin = new Arc2D.Float((float)(ringPCD/6), (float)(-ringPCD/10), (float)(ringPCD/5), (float)(ringPCD/5), 130, 100, Arc2D.OPEN);
			GeneralPath SpiderCut = new GeneralPath();
			SpiderCut.append(ChainringArc, false);
			SpiderCut.append(ChainringArc90, true);
			SpiderCut.append(ChainringArcin, true);
			SpiderCut.append(ChainringArcm90, true);
			// The transform keeps its earlier rotations, so the i-th cutout sits at (i+1)·72°, and
			// the fifth comes back to 0°.
			for(int i = 0; i<5; i++) {
				transformer.rotate(Math.PI*2/5);
				ChainringArea.subtract(new Area(transformer.createTransformedShape(SpiderCut)));
			}
		} else {
			// Without a spider, an inner circle of diameter 0.83·(PCD - 8) is removed, about 128.1
			// for 40 teeth, which leaves a plain ring.
			Ellipse2D.Float ChainringCut = new Ellipse2D.Float((float)((-ringPCD/2+4)*0.83), (float)((-ringPCD/2+4)*0.83), (float)((ringPCD-8)*0.83), (float)((ringPCD-8)*0.83));
			ChainringArea.subtract(new Area(ChainringCut));
		}
		// This is reset so the tooth spacing does not start from the spider's last rotation.
		transformer = AffineTransform.getTranslateInstance(0,0);
		// Rotations of 2π/teeth added up teeth times make exactly one full turn, so the notches
		// are evenly spaced.
		for(int i = 0; i<teeth; i++) {
			transformer.rotate((Math.PI*2)/teeth);
			ChainringArea.subtract(new Area(transformer.createTransformedShape(ChainrollerCut)));
		}
	}
}
