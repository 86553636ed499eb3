import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.util.Locale;
import java.util.ResourceBundle;

import org.apache.batik.svggen.SVGGraphics2D;

/*
  mitre profile for tube mitre profile showing tool orientation
  call with xpx & ypy values
  trueangle - rotation needed so that cutting head (origin) is going to be always up
  diaTool, diaTube - tool and tube diameters
  cuttingangle - angle between tube and cutting head axis
*/

class mitreProfile
{
    /**
     * trueangle and cuttingangle go straight to rotate and Math.cos, so they are radians, while
     * the loop counter is in degrees. direction multiplies only the tool-depth term, which mirrors
     * the cut.
     */
    mitreProfile(float xpx,float ypy,Graphics2D g2,double trueangle,double diaTool,double diaTube,double cuttingangle,int direction)
    {
	AffineTransform transformer = AffineTransform.getTranslateInstance(0,0);

	transformer.translate(xpx,ypy);
	transformer.rotate(trueangle);

	GeneralPath mitrepath = new GeneralPath(); //tube mitre profile showing tool orientation

	mitrepath.moveTo(0,0);		

        // 61 points, from 0 to 180 degrees in steps of 3, cover half the tube circumference.
        for(int ik=0;ik<181;ik=ik+3)
        {
	    // y = r(1-cos), running from 0 to diaTube. x is the tool depth R-sqrt(R²-h²), where h =
	    // r·sin is capped at R by min and max(0,..) keeps the root real; the depth is divided by
	    // cos(cuttingangle), plus y·tan(cuttingangle). For example, with tool 40, tube 30, angle 0
	    // and ik 90: depth 20-13.23=6.77 and y 15.
	    mitrepath.lineTo((float)(direction*(diaTool/2-Math.sqrt(Math.max(0,Math.pow(diaTool/2,2)-Math.pow(Math.min(diaTube/2*Math.sin(Math.toRadians(ik)),diaTool/2),2))))/Math.cos(cuttingangle)+diaTube/2*(1-Math.cos(Math.toRadians(ik)))*Math.tan(cuttingangle)),(float)(diaTube/2*(1-Math.cos(Math.toRadians(ik)))));
        }

	g2.draw(transformer.createTransformedShape(mitrepath));   
    }

/*
  mitre profile for tube mitre profile showing tool and tube
*/

    mitreProfile(String toolstring,String tubestring,float xpx,float ypy,boolean side,SVGGraphics2D svgGenerator,double tubeoffset,double diaTool,double diaTube,double wallthick,double cuttingangle,float PDFwidth,float PDFheight,Locale currentLocale)
    {

	ResourceBundle res = ResourceBundle.getBundle("Language",currentLocale );

	String locationstring="";
	String locationstring2="";

	// A negative cuttingangle is made positive and the labels swapped only when side is false.
	// With side true the sign reaches the profile unchanged.
	if(side)
        {
   	    locationstring=res.getString("LEFT");
	    locationstring2=res.getString("RIGHT");
        }
	else if(cuttingangle<0)
	{
	    locationstring=res.getString("BOTTOM");
	    locationstring2=res.getString("TOP");
	    cuttingangle=Math.abs(cuttingangle);
	}
	else
        {
	locationstring=res.getString("TOP");
	locationstring2=res.getString("BOTTOM");
        }

	svgGenerator.drawString(tubestring+"/",2+xpx,(float)(ypy+(diaTube/25.4)*Math.PI*10));
	svgGenerator.drawString(toolstring,2+xpx,(float)(ypy+(diaTube/25.4)*Math.PI*10+12));
	svgGenerator.drawString(locationstring,2+xpx,(float)(ypy+(diaTube/25.4)*Math.PI*48-2));
	svgGenerator.drawString(locationstring2,2+xpx,(float)((ypy+(diaTube/25.4)*Math.PI*96)-2));

	// diaTube/25.4·π·96 is the tube circumference in 96 dpi pixels, and the factors 24, 48 and 72
	// mark its quarter, half and three-quarter points. For example, diaTube 25.4 gives 301.6 px,
	// with lines at 75.4, 150.8 and 226.2.
	svgGenerator.draw(new Line2D.Float(xpx,(float)(ypy+(diaTube/25.4)*Math.PI*24),(float)(xpx+(PDFwidth/3)/25.4*96),(float)(ypy+(diaTube/25.4)*Math.PI*24)));

	svgGenerator.draw(new Line2D.Float(xpx,(float)(ypy+(diaTube/25.4)*Math.PI*48),(float)(xpx+(PDFwidth/3)/25.4*96),(float)(ypy+(diaTube/25.4)*Math.PI*48)));

	svgGenerator.draw(new Line2D.Float(xpx,(float)(ypy+(diaTube/25.4)*Math.PI*72),(float)(xpx+(PDFwidth/3)/25.4*96),(float)(ypy+(diaTube/25.4)*Math.PI*72)));
	        
	GeneralPath outerprofile = new GeneralPath(); //outer tube mitre profile

	GeneralPath innerprofile = new GeneralPath(); //internal tube mitre profile
    
	outerprofile.moveTo(0,0);		

	innerprofile.moveTo(0,0);		

	// Edge along x=0 for the whole circumference. The loop then runs from y=circumference back to
	// 0, and closePath returns to the origin.
	outerprofile.lineTo(0,(float)(diaTube*Math.PI));   
 
	innerprofile.lineTo(0,(float)(diaTube*Math.PI));   

        for(int ik=-180;ik<181;ik++)
        {
	    // At ik=±180, 1-cos is 2, so diaTube·tan cancels the slope term and x is 25 plus the tool
	    // depth. The inner profile takes the bore's radius, diaTube/2 less the wall. Both
	    // profiles map y on the outer circumference.
	    outerprofile.lineTo((float)(25+diaTube*Math.tan(cuttingangle)+(diaTool/2-Math.sqrt(Math.max(0,Math.pow(diaTool/2,2)-Math.pow(Math.min(diaTube/2*Math.sin(Math.toRadians(ik))+tubeoffset,diaTool/2),2))))/Math.cos(cuttingangle)-diaTube/2*(1-Math.cos(Math.toRadians(ik)))*Math.tan(cuttingangle)),(float)(diaTube*Math.PI/2*((180-ik)/180.0))); //outer profile

	    innerprofile.lineTo((float)(25+diaTube*Math.tan(cuttingangle)+(diaTool/2-Math.sqrt(Math.max(0,Math.pow(diaTool/2,2)-Math.pow(Math.min((diaTube/2-wallthick)*Math.sin(Math.toRadians(ik))+tubeoffset,diaTool/2),2))))/Math.cos(cuttingangle)-(diaTube/2-wallthick)*(1-Math.cos(Math.toRadians(ik)))*Math.tan(cuttingangle)),(float)(diaTube*Math.PI/2*((180-ik)/180.0))); //inner profile

        }

        outerprofile.closePath();
        innerprofile.closePath();

	AffineTransform transformer = AffineTransform.getTranslateInstance(0,0);
    
	transformer.translate(xpx,ypy);
	
	// millimetres to 96 dpi pixels
	transformer.scale(96/25.4,96/25.4);

	Area outerArea= new Area(transformer.createTransformedShape(outerprofile));	

	Area innerArea= new Area(transformer.createTransformedShape(innerprofile));	

	svgGenerator.draw(outerArea);
    
	svgGenerator.draw(innerArea);

    }
}
