/*
 * Builds two Areas from frame reference points. rackArea unions three parts: a rounded strut of
 * width thick running height units along +y from an eyelet point, a top bar made of arcs with an
 * angled lip at one end, and a hooked support from beside the strut to the top bar's other end.
 * racktabArea is a tapered, round-ended tab that starts near the lip end and points at a spot
 * derived from sstop, with rackArea cut out of it. refangle is in radians, while eyeleta and
 * lipang are in degrees.
 */
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.RoundRectangle2D;

/**
 * Rack with support hooks, and a tab reaching toward the seatstay
 */
class Rackform 
{
	Area rackArea;
	Area racktabArea;
    
    Rackform(Point2D axle, Point2D sstop, double length, double height, double strutloc, double eyelet, double eyeleta, double refangle, double offset, double ssloc, double thick, double lip, double lipang) 
	{
	    Arc2D.Float rackreararc;
	    Arc2D.Float rackbendarc1;
	    Arc2D.Float rackbendarc2;
	    Arc2D.Float rackbendarc3;
	    Arc2D.Float hook1;
	    Arc2D.Float hook2;
	    Arc2D.Float hook3;
		Arc2D.Float hook4;
		Arc2D.Float hook5;
		// Eyelet point: eyelet units from axle along refangle plus eyeleta. The strut, top bar,
		// hooks and tab are all placed relative to it.
		Point2D eye = new Point2D.Double(axle.getX() + eyelet * Math.cos(refangle + Math.toRadians(eyeleta)),
		                                 axle.getY() + eyelet * Math.sin(refangle + Math.toRadians(eyeleta)));
	    
	    rackreararc = new Arc2D.Float((float)(eye.getX() - strutloc - thick/2.0), (float)(eye.getY() + height - thick/2.0), (float)thick, (float)thick, -90.0f, -180.0f, Arc2D.OPEN);  
	    rackbendarc1 = new Arc2D.Float((float)(eye.getX() - strutloc + length - 1.5*thick*Math.tan(Math.toRadians(lipang/2.0)) - thick), (float)(eye.getY() + height + thick/2.0), (float)(thick*2.0), (float)(thick*2.0), (float)(90-lipang), (float)(lipang), Arc2D.OPEN);  
	    rackbendarc2 = new Arc2D.Float((float)(eye.getX() - strutloc + length - 1.5*thick*Math.tan(Math.toRadians(lipang/2.0)) - thick*2.0), (float)(eye.getY() + height - thick/2.0), (float)(thick*4.0), (float)(thick*4.0), 90.0f, (float)-lipang, Arc2D.OPEN);
	    rackbendarc3 = new Arc2D.Float((float)(eye.getX() - strutloc + length + lip*Math.cos(Math.toRadians(lipang))  - thick/2.0), (float)(eye.getY() + height + lip*Math.sin(Math.toRadians(lipang)) - thick/2.0), (float)(thick), (float)(thick), (float)(90-lipang), -180.0f, Arc2D.OPEN);  

	    GeneralPath racktop = new GeneralPath();
	    // With connect set to true, append joins each arc's start to the previous end with a
	    // straight segment, so the order of the arcs fixes the outline.
	    racktop.append(rackreararc, true);
	    racktop.append(rackbendarc2, true);
	    racktop.append(rackbendarc3, true);
	    racktop.append(rackbendarc1, true);
	    
	    hook1 = new Arc2D.Float((float)(eye.getX() - thick*4.5), (float)(eye.getY() + height*0.15 - thick*2.0), (float)(thick*4.0), (float)(thick*4.0), 0.0f, 45.0f, Arc2D.OPEN);
	    hook2 = new Arc2D.Float((float)(eye.getX() - thick*3.5), (float)(eye.getY() + height*0.15 - thick), (float)(thick*2.0), (float)(thick*2.0), 45.0f, -45.0f, Arc2D.OPEN);
	    // Angle in degrees shared by hook3, hook4 and hook5. If 1.5*thick exceeds the distance
	    // between the two points, acos returns NaN, and the NaN carries into all three arcs.
	    float ang = (float)(Math.toDegrees(Math.PI - Math.atan2(height*0.8,strutloc - thick*2.5) - Math.acos(1.5*thick/Point2D.distance(-thick*2.5,height*0.2,-strutloc,height))));
	    hook3 = new Arc2D.Float((float)(eye.getX() - thick*3.5), (float)(eye.getY() + height*0.2 - thick), (float)(thick*2.0), (float)(thick*2.0), 0.0f, -ang, Arc2D.OPEN);
	    hook4 = new Arc2D.Float((float)(eye.getX() - thick*4.5), (float)(eye.getY() + height*0.2 - thick*2.0), (float)(thick*4.0), (float)(thick*4.0), -ang, ang, Arc2D.OPEN);
	    hook5 = new Arc2D.Float((float)(eye.getX() - strutloc - thick/2.0), (float)(eye.getY() + height - thick/2.0), (float)thick, (float)thick, -180.0f-ang, 180.0f, Arc2D.OPEN);

	    GeneralPath racksup = new GeneralPath();
	    racksup.append(hook1, true);
	    racksup.lineTo((float)(eye.getX() - thick*0.5 - thick*2.0 + Math.sqrt(2)*thick/2.0), (float)(eye.getY() + height*0.15 - thick*2.0*Math.sqrt(2)/2.0 - thick*Math.sqrt(2)/2.0));
	    racksup.lineTo((float)(eye.getX() - thick*0.5 - thick*2.0), (float)(eye.getY() + height*0.15 - thick*2.0*Math.sqrt(2)/2.0));
	    racksup.append(hook2, true);
	    racksup.lineTo((float)(eye.getX() - thick*1.5), (float)(eye.getY() + height*0.2));
	    racksup.append(hook3, true);
	    racksup.append(hook5, true);
	    racksup.append(hook4, true);
	    
	    // The target is sstop moved back ssloc along refangle and moved offset sideways. tabang
	    // and tablen are the direction and distance from the tab start to that target. With lipang
	    // 0 the tan term is zero, and the start is (eye.x - strutloc + length - 1, eye.y + height
	    // - thick/2 + 1).
	    double tabang = Math.atan2(sstop.getY() - ssloc*Math.sin(refangle) + offset*Math.sin(Math.PI/2.0-refangle) - (eye.getY() + height - thick/2.0 + 1.0), sstop.getX() - ssloc*Math.cos(refangle) - offset*Math.cos(Math.PI/2.0-refangle) - (eye.getX() - strutloc + length - 1.5*thick*Math.tan(Math.toRadians(lipang/2.0)) - 1.0));
	    double tablen = Point2D.distance(eye.getX() - strutloc + length - 1.5*thick*Math.tan(Math.toRadians(lipang/2.0)) - 1.0, eye.getY() + height - thick/2.0 + 1.0, sstop.getX() - ssloc*Math.cos(refangle) - offset*Math.cos(Math.PI/2.0-refangle), sstop.getY() - ssloc*Math.sin(refangle) + offset*Math.sin(Math.PI/2.0-refangle) );
	    
	    // Half circle of radius 7.5 centred at (tablen, 0), running from (tablen, -7.5) round the
	    // far side to (tablen, 7.5).
	    Arc2D.Float tabarc = new Arc2D.Float((float)(tablen - 7.5), -7.5f, 15f, 15f, 90.0f, -180.0f, Arc2D.OPEN);   
	    GeneralPath racktab = new GeneralPath();
	    // The tab is drawn along +x from the origin: 2 wide for its first third, then widening to
	    // 15 by two thirds. The path is left open, and Area closes it.
	    racktab.moveTo(0f,-1f);
	    racktab.lineTo((float)(tablen *0.33),-1f);
	    racktab.lineTo((float)(tablen * 0.66),-7.5f);
	    racktab.append(tabarc, true);
	    racktab.lineTo((float)(tablen * 0.66),7.5f);
	    racktab.lineTo((float)(tablen *0.33),1f);
	    racktab.lineTo(0f,1f);
	        
	    rackArea = new Area(new RoundRectangle2D.Double(eye.getX() - thick/2.0, eye.getY() - thick/2.0, thick, height + thick, thick, thick));
	    rackArea.add(new Area(racktop));
	    rackArea.add(new Area(racksup));

	    AffineTransform transformer = AffineTransform.getTranslateInstance(0.0, 0.0);
	    // Uses the same start point as tabang and tablen. Since translate comes before rotate, the
	    // tab is turned first and then moved, so its +x axis points at the target.
	    transformer.translate(eye.getX() - strutloc + length - 1.5*thick*Math.tan(Math.toRadians(lipang/2.0)) - 1.0, eye.getY() + height - thick/2.0 + 1.0);
	    transformer.rotate(tabang);
	    racktabArea = new Area(transformer.createTransformedShape(racktab));
		// Removes any part of the tab lying inside rackArea, so rackArea must be complete before
		// this step.
		racktabArea.subtract(rackArea);    
	}
}
