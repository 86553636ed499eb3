/*
 * Builds a bar outline as one Area: a 25.4-wide vertical strip from y=0 to barrise, a 25.4-wide
 * horizontal strip from x=0 out to -barsweep, and round caps at the origin, the bend and the far
 * end.
 */
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;

/**
 * Mountain bike handle bar
 */
class MtnBarform 
{
    Area Mtnbararea;
    Arc2D.Float mtngripcurv2;
    
    MtnBarform(double barsweep, double barrise) 
	{
	    // The centre works out to (-barsweep, barrise), because -barsweep-12.65 plus half the 25.3
	    // width is -barsweep.
	    Ellipse2D.Float mtngripcurv = new Ellipse2D.Float((float)(-barsweep-12.65), (float)(barrise-12.7), 25.3f, 25.4f);  
	    Ellipse2D.Float mtngripcurv1 = new Ellipse2D.Float(-12.7f, (float)(barrise-12.7), 25.4f, 25.4f);  
	    // Only the +x half of that end circle, running from -90 through 0 to 90 degrees; it is
	    // kept as a field and is not merged into Mtnbararea.
	    mtngripcurv2 = new Arc2D.Float((float)(-barsweep-12.65), (float)(barrise-12.7), 25.3f, 25.4f, -90.0f, 180.0f, Arc2D.OPEN);  
	    Ellipse2D.Float mtnbarcurv = new Ellipse2D.Float(-12.7f, -12.7f, 25.4f, 25.4f);  

	    GeneralPath mhndlebarpath = new GeneralPath(); 
	    mhndlebarpath.moveTo(12.7f, 0f);
	    mhndlebarpath.lineTo(12.7f, (float)barrise);
	    mhndlebarpath.lineTo(-12.7f, (float)barrise);
	    mhndlebarpath.lineTo(-12.7f, 0f);

	    Mtnbararea = new Area(mhndlebarpath);

		GeneralPath mhndlebar2path = new GeneralPath(); 
	    mhndlebar2path.moveTo(0f, (float)(barrise + 12.7));
	    mhndlebar2path.lineTo((float)-barsweep, (float)(barrise + 12.7));
	    mhndlebar2path.lineTo((float)-barsweep, (float)(barrise - 12.7));
	    mhndlebar2path.lineTo(0f, (float)(barrise - 12.7));

	    Mtnbararea.add(new Area(mhndlebar2path));
	    Mtnbararea.add(new Area(mtngripcurv));
	    Mtnbararea.add(new Area(mtngripcurv1));
	    Mtnbararea.add(new Area(mtnbarcurv));
	}
}
