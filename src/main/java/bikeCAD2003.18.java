/*
 * Builds filled lug outlines as java.awt.geom Area shapes from the point, angle and dimension
 * fields of the enclosing applet. The inner Lugform constructor reads those fields and both combo
 * boxes once, so they must all be set before it is created, and its three Areas stay fixed until a
 * new Lugform is built. Each outline starts as a GeneralPath wrapped in an Area. Further bands and
 * sockets are joined by union, then wedge-shaped cuts are subtracted to give each socket a curved
 * end. One GeneralPath variable is reused as scratch for every piece.
 */
import java.awt.event.ActionListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import javax.swing.JApplet;
import javax.swing.JComboBox;

/**
 * The fields below are the shared geometry that Lugform reads; nothing in Lugform writes back to
 * them.
 */
public class bikeCAD2003 extends JApplet
	implements ActionListener, MouseMotionListener{

	/**
	 * The selected index of each box is read only in Lugform and picks which cross-section
	 * dimension sizes the down tube and seat tube ends of Lug4Area.
	 */
	JComboBox dtchooseComboBox,aeroSTComboBox;
	
	/**
	 * This is the only point with a nonzero default; the rest sit at the origin until assigned, so
	 * a Lugform built before they are set collapses most corners onto the origin.
	 */
	Point2D bbP=new Point2D.Double(0,267);
	
	Point2D dtfP=new Point2D.Double(0,0);
	Point2D hbfP=new Point2D.Double(0,0);
	Point2D hbrP=new Point2D.Double(0,0);
	Point2D htfP=new Point2D.Double(0,0);
	Point2D htrP=new Point2D.Double(0,0);
	Point2D ttrP=new Point2D.Double(0,0);
	Point2D ttfP=new Point2D.Double(0,0);
	
	//DownTube Points
	Point2D d_bfP=new Point2D.Double(0,0);
	Point2D d_tfP=new Point2D.Double(0,0);
	Point2D d_brP=new Point2D.Double(0,0);
	
	//Top Tube points
	Point2D t_trP=new Point2D.Double(0,0);
	Point2D t_tfP=new Point2D.Double(0,0);
	Point2D t_brP=new Point2D.Double(0,0);
	Point2D t_bfP=new Point2D.Double(0,0);

	//Seat Tube points
	Point2D s_bfP=new Point2D.Double(0,0);
	Point2D s_brP=new Point2D.Double(0,0);
	Point2D s_tfP=new Point2D.Double(0,0);
	Point2D s_trP=new Point2D.Double(0,0);
	Point2D s_trPb=new Point2D.Double(0,0);

	Point2D dtstintP=new Point2D.Double(0,0);
	Point2D rearaxlP=new Point2D.Double(0,0);

	/**
	 * headangle and seatangle are in degrees and always pass through Math.toRadians, while
	 * toptrueangle, downtrueangle and csangle go straight into sin and cos and must already be
	 * radians; mixing the units skews every offset.
	 */
	double headangle,seatangle,BBd,stbdiameter,dtdiameter,dtaerooffset,htdiameter,chvdia,
	       downtrueangle,dtthickness,toptrueangle,csangle,cs3x,cs3y,cs4x,cs4y,dtnotch,lugband,lugpoint,
	       lugcut,lugthick,stchord;

	/**
	 * Non-static inner class, so it needs an enclosing bikeCAD2003 and reads its fields directly.
	 * Lug1Area gathers the head bands and their sockets, Lug3Area the seat pieces, and Lug4Area
	 * the three differential bands plus a circle.
	 */
	class Lugform{
		Area Lug1Area,Lug3Area,Lug4Area;
        
		Lugform(){	
						
			//The big head lug
			
			float lug1tfX=(float)(htfP.getX()+(lugthick*Math.sin(Math.toRadians(headangle))));
			float lug1tfY=(float)(htfP.getY()+(lugthick*Math.cos(Math.toRadians(headangle))));
			// Offsets of lugthick use (sin, cos) of the head angle and run across the head axis,
			// while lugband uses (cos, -sin) and runs along it; for headangle 90 a lugthick offset
			// is (lugthick, 0) and a lugband step is (0, -lugband).
			float lug1bfX=lug1tfX+(float)(lugband*Math.cos(Math.toRadians(headangle)));
			float lug1bfY=lug1tfY-(float)(lugband*Math.sin(Math.toRadians(headangle)));
			// Control point half the head diameter in from the band's front end, so the edge from
			// here to lug1br curves instead of running straight.
			float lug1bmX=lug1bfX-(float)((htdiameter/2)*Math.sin(Math.toRadians(headangle)));    
			float lug1bmY=lug1bfY-(float)((htdiameter/2)*Math.cos(Math.toRadians(headangle)));  
			float lug1brX=(float)(t_bfP.getX()+(lugband*Math.cos(Math.toRadians(headangle))));
			float lug1brY=(float)(t_bfP.getY()-(lugband*Math.sin(Math.toRadians(headangle))));
			float lug1brwX=lug1brX-(float)(lugthick*Math.sin(Math.toRadians(headangle)));
			float lug1brwY=lug1brY-(float)(lugthick*Math.cos(Math.toRadians(headangle)));
			float lug1trX=(float)(htrP.getX()-(lugthick*Math.sin(Math.toRadians(headangle))));
			float lug1trY=(float)(htrP.getY()-(lugthick*Math.cos(Math.toRadians(headangle))));

			//This is the outer shape of the head lug
			GeneralPath lug1 = new GeneralPath();
        		// The path is left open; the Area constructor closes it implicitly from the last
        		// point back to the first.
        		lug1.moveTo(lug1tfX,lug1tfY);
        		lug1.lineTo(lug1bfX,lug1bfY);
        		lug1.quadTo(lug1bmX,lug1bmY,lug1brX,lug1brY);
        		lug1.lineTo(lug1brwX,lug1brwY);
        		lug1.lineTo(lug1trX, lug1trY);
			Lug1Area= new Area(lug1);

			//And this is the socket of the head lug
			//First is the top tube
			float lug1jtfX=(float)(t_tfP.getX()-(lugthick*Math.cos(Math.toRadians(headangle))));
			float lug1jtfY=(float)(t_tfP.getY()+(lugthick*Math.sin(Math.toRadians(headangle))));
			// Socket corners are the tube end points shifted lugthick along the head axis, then
			// run lugpoint back along the tube at toptrueangle, giving a quad that sleeves the
			// tube end.
			float lug1jtrX=lug1jtfX-(float)(lugpoint*Math.cos(toptrueangle));
			float lug1jtrY=lug1jtfY-(float)(lugpoint*Math.sin(toptrueangle));
			float lug1jbfX=(float)(t_bfP.getX()+(lugthick*Math.cos(Math.toRadians(headangle))));
			float lug1jbfY=(float)(t_bfP.getY()-(lugthick*Math.sin(Math.toRadians(headangle))));
			float lug1jbrX=lug1jbfX-(float)(lugpoint*Math.cos(toptrueangle));
			float lug1jbrY=lug1jbfY-(float)(lugpoint*Math.sin(toptrueangle));

				lug1 = new GeneralPath();
        			lug1.moveTo(lug1jtfX,lug1jtfY);
        			lug1.lineTo(lug1jtrX,lug1jtrY);
        			lug1.lineTo(lug1jbrX, lug1jbrY);
        			lug1.lineTo(lug1jbfX,lug1jbfY);
				// This is a union, so the head band added earlier stays in Lug1Area.
				Lug1Area.add(new Area(lug1));

			// The cut corners lie lugthick beyond the socket's rear corners across the tube, so
			// the cut spans the full socket width. The control point sits lugcut along the tube
			// from their midpoint, and a quadratic curve reaches halfway to its control point, so
			// lugcut 10 bows the cut 5 units off the straight chord.
			float lug1cuttX=lug1jtrX+(float)(lugthick*Math.sin(toptrueangle));
			float lug1cuttY=lug1jtrY-(float)(lugthick*Math.cos(toptrueangle));
			float lug1cutbX=lug1jbrX-(float)(lugthick*Math.sin(toptrueangle));
			float lug1cutbY=lug1jbrY+(float)(lugthick*Math.cos(toptrueangle));
			float lug1cutmX=(float)(((lug1cuttX+lug1cutbX)/2)+(lugcut*Math.cos(toptrueangle)));
			float lug1cutmY=(float)(((lug1cuttY+lug1cutbY)/2)+(lugcut*Math.sin(toptrueangle)));

			//The lower band of the head lug
			//Second is the Down tube
			float lug2bfX=(float)(hbfP.getX()+(lugthick*Math.sin(Math.toRadians(headangle))));
			float lug2bfY=(float)(hbfP.getY()+(lugthick*Math.cos(Math.toRadians(headangle))));
			// Mirrors the upper band: lugband is applied in the opposite direction along the axis,
			// so this band extends from hbfP the other way.
			float lug2tfX=lug2bfX-(float)(lugband*Math.cos(Math.toRadians(headangle)));
			float lug2tfY=lug2bfY+(float)(lugband*Math.sin(Math.toRadians(headangle)));
			float lug2tmX=lug2tfX-(float)((htdiameter/2)*Math.sin(Math.toRadians(headangle)));    
			float lug2tmY=lug2tfY-(float)((htdiameter/2)*Math.cos(Math.toRadians(headangle)));  
			float lug2trX=(float)(d_tfP.getX()-(lugband*Math.cos(Math.toRadians(headangle))));
			float lug2trY=(float)(d_tfP.getY()+(lugband*Math.sin(Math.toRadians(headangle))));
			float lug2trwX=lug2trX-(float)(lugthick*Math.sin(Math.toRadians(headangle)));
			float lug2trwY=lug2trY-(float)(lugthick*Math.cos(Math.toRadians(headangle)));
			float lug2brX=(float)(hbrP.getX()-(lugthick*Math.sin(Math.toRadians(headangle))));
			float lug2brY=(float)(hbrP.getY()-(lugthick*Math.cos(Math.toRadians(headangle))));

			lug1 = new GeneralPath();
        		lug1.moveTo(lug2bfX,lug2bfY);
        		lug1.lineTo(lug2tfX,lug2tfY);
        		lug1.quadTo(lug2tmX,lug2tmY,lug2trX,lug2trY);
        		lug1.lineTo(lug2trwX,lug2trwY);
        		lug1.lineTo(lug2brX, lug2brY);
       			Lug1Area.add(new Area(lug1));

			float lug2jtfX=(float)(d_tfP.getX()-(lugthick*Math.cos(Math.toRadians(headangle))));
			float lug2jtfY=(float)(d_tfP.getY()+(lugthick*Math.sin(Math.toRadians(headangle))));
			// Same socket construction as for the top tube, but run back along downtrueangle.
			float lug2jtrX=lug2jtfX-(float)(lugpoint*Math.cos(downtrueangle));
			float lug2jtrY=lug2jtfY-(float)(lugpoint*Math.sin(downtrueangle));
			float lug2jbfX=(float)(d_bfP.getX()+(lugthick*Math.cos(Math.toRadians(headangle))));
			float lug2jbfY=(float)(d_bfP.getY()-(lugthick*Math.sin(Math.toRadians(headangle))));
			float lug2jbrX=lug2jbfX-(float)(lugpoint*Math.cos(downtrueangle));
			float lug2jbrY=lug2jbfY-(float)(lugpoint*Math.sin(downtrueangle));

			float lug2cuttX=lug2jtrX+(float)(lugthick*Math.sin(downtrueangle));
			float lug2cuttY=lug2jtrY-(float)(lugthick*Math.cos(downtrueangle));
			float lug2cutbX=lug2jbrX-(float)(lugthick*Math.sin(downtrueangle));
			float lug2cutbY=lug2jbrY+(float)(lugthick*Math.cos(downtrueangle));
			float lug2cutmX=(float)(((lug2cuttX+lug2cutbX)/2)+(lugcut*Math.cos(downtrueangle)));
			float lug2cutmY=(float)(((lug2cuttY+lug2cutbY)/2)+(lugcut*Math.sin(downtrueangle)));
								
				lug1 = new GeneralPath();
        			lug1.moveTo(lug2jtfX,lug2jtfY);
        			lug1.lineTo(lug2jtrX,lug2jtrY);
        			lug1.lineTo(lug2jbrX, lug2jbrY);
        			lug1.lineTo(lug2jbfX,lug2jbfY);
				Lug1Area.add(new Area(lug1));	

			// Cuts are subtracted only after both sockets are added; subtracting earlier would let
			// a later union restore the removed region. This wedge closes through ttrP, removing
			// the socket between the curve and that point.
			lug1 = new GeneralPath();
        		lug1.moveTo(lug1cuttX,lug1cuttY);
        		lug1.quadTo(lug1cutmX,lug1cutmY,lug1cutbX,lug1cutbY);
        		lug1.lineTo(lug1jbrX,lug1jbrY);
        		lug1.lineTo((float)ttrP.getX(),(float)ttrP.getY());
			lug1.lineTo(lug1jtrX,lug1jtrY);
		Lug1Area.subtract(new Area(lug1));	

			lug1 = new GeneralPath();
        		lug1.moveTo(lug2cuttX,lug2cuttY);
        		lug1.quadTo(lug2cutmX,lug2cutmY,lug2cutbX,lug2cutbY);
        		lug1.lineTo(lug2jbrX,lug2jbrY);
        		// Same wedge for the down tube socket, closed through bbP instead.
        		lug1.lineTo((float)bbP.getX(),(float)bbP.getY());
			lug1.lineTo(lug2jtrX,lug2jtrY);
			Lug1Area.subtract(new Area(lug1));


			//The top tube seat lug
			float lug3trX=(float)(t_trP.getX()-(lugthick*Math.cos(Math.toRadians(seatangle))));
			float lug3trY=(float)(t_trP.getY()+(lugthick*Math.sin(Math.toRadians(seatangle))));
			float lug3brX=(float)(t_brP.getX()+(lugthick*Math.cos(Math.toRadians(seatangle))));
			float lug3brY=(float)(t_brP.getY()-(lugthick*Math.sin(Math.toRadians(seatangle))));
			// Here the front corners run lugpoint forward from the rear corners, and this quad
			// starts Lug3Area as a new Area rather than a union.
			float lug3tfX=lug3trX+(float)(lugpoint*Math.cos(toptrueangle));
			float lug3tfY=lug3trY+(float)(lugpoint*Math.sin(toptrueangle));
			float lug3bfX=lug3brX+(float)(lugpoint*Math.cos(toptrueangle));
			float lug3bfY=lug3brY+(float)(lugpoint*Math.sin(toptrueangle));

			lug1 = new GeneralPath();
        		lug1.moveTo(lug3tfX,lug3tfY);
        		lug1.lineTo(lug3trX,lug3trY);
        		lug1.lineTo(lug3brX, lug3brY);
        		lug1.lineTo(lug3bfX,lug3bfY);
			Lug3Area=new Area(lug1);

			//The seat tube seat lug
			float lug3ttfX=(float)(s_tfP.getX()+(lugthick*Math.sin(Math.toRadians(seatangle))));
			float lug3ttfY=(float)(s_tfP.getY()+(lugthick*Math.cos(Math.toRadians(seatangle))));
			// The band runs lugband along the seat axis from t_brP, and t_brP is also the curve's
			// control point below, so the band edge bends around that corner.
			float lug3bbX=(float)(t_brP.getX()+(lugband*Math.cos(Math.toRadians(seatangle))));
			float lug3bbY=(float)(t_brP.getY()-(lugband*Math.sin(Math.toRadians(seatangle))));
			float lug3bbfX=lug3bbX+(float)(lugthick*Math.sin(Math.toRadians(seatangle)));
			float lug3bbfY=lug3bbY+(float)(lugthick*Math.cos(Math.toRadians(seatangle)));
			float lug3bbrX=(float)(s_trPb.getX()-(lugthick*Math.sin(Math.toRadians(seatangle))));
			float lug3bbrY=(float)(s_trPb.getY()-(lugthick*Math.cos(Math.toRadians(seatangle))));
			float lug3ttrX=(float)(s_trP.getX()-(lugthick*Math.sin(Math.toRadians(seatangle))));
			float lug3ttrY=(float)(s_trP.getY()-(lugthick*Math.cos(Math.toRadians(seatangle))));

			lug1 = new GeneralPath();
        		lug1.moveTo(lug3ttfX,lug3ttfY);
        		lug1.lineTo(lug3bbfX,lug3bbfY);
        		lug1.lineTo(lug3bbX,lug3bbY);
        		lug1.quadTo((float)t_brP.getX(),(float)t_brP.getY(),lug3bbrX,lug3bbrY);
			lug1.lineTo(lug3ttrX,lug3ttrY);
        		Lug3Area.add(new Area(lug1));

			float lug3cuttX=lug3tfX+(float)(lugthick*Math.sin(toptrueangle));
			float lug3cuttY=lug3tfY-(float)(lugthick*Math.cos(toptrueangle));
			float lug3cutbX=lug3bfX-(float)(lugthick*Math.sin(toptrueangle));
			float lug3cutbY=lug3bfY+(float)(lugthick*Math.cos(toptrueangle));
			// The bow has the opposite sign to the head cuts because its sign follows lugpoint's
			// direction, which here is forward along the tube; the wedge then closes through ttfP.
			float lug3cutmX=(float)(((lug3cuttX+lug3cutbX)/2)-(lugcut*Math.cos(toptrueangle)));
			float lug3cutmY=(float)(((lug3cuttY+lug3cutbY)/2)-(lugcut*Math.sin(toptrueangle)));

			lug1 = new GeneralPath();
        		lug1.moveTo(lug3tfX,lug3tfY);
        		lug1.lineTo(lug3cuttX,lug3cuttY);
        		lug1.quadTo(lug3cutmX,lug3cutmY,lug3cutbX,lug3cutbY);
        		lug1.lineTo(lug3bfX,lug3bfY);
			lug1.lineTo((float)ttfP.getX(),(float)ttfP.getY());
		Lug3Area.subtract(new Area(lug1));	

			double enddia,endhalf;

			// Index 0 sizes the down tube end by dtthickness with dtaerooffset on one side of bbP;
			// any other index centres dtdiameter with half on each side. A null combo box throws
			// NullPointerException here.
			if (dtchooseComboBox.getSelectedIndex() == 0) {
				enddia=dtthickness;
				endhalf=dtaerooffset;
			}else{
				enddia=dtdiameter;
				endhalf=dtdiameter/2;
			}

			//The downtube differential lug
			float lug4dctX=(float)(dtstintP.getX()+(lugpoint*Math.cos(downtrueangle)));
			float lug4dctY=(float)(dtstintP.getY()+(lugpoint*Math.sin(downtrueangle)));
			float lug4dcbX=(float)(d_brP.getX()+(lugpoint*Math.cos(downtrueangle)));
			float lug4dcbY=(float)(d_brP.getY()+(lugpoint*Math.sin(downtrueangle)));
			// The control point is pulled lugcut back from the midpoint of the lugpoint-advanced
			// ends, so the curved end dips lugcut/2 toward bbP at its middle.
			float lug4dcmX=(float)(((lug4dctX+lug4dcbX)/2)-(lugcut*Math.cos(downtrueangle)));
			float lug4dcmY=(float)(((lug4dctY+lug4dcbY)/2)-(lugcut*Math.sin(downtrueangle)));
			float lug4dtfX=lug4dctX-(float)(lugthick*Math.sin(downtrueangle));
			float lug4dtfY=lug4dctY+(float)(lugthick*Math.cos(downtrueangle));
			float lug4dbfX=lug4dcbX+(float)(lugthick*Math.sin(downtrueangle));
			float lug4dbfY=lug4dcbY-(float)(lugthick*Math.cos(downtrueangle));
			// The band spans endhalf+lugthick on one side of the line through bbP and
			// enddia-endhalf+lugthick on the other; with dtdiameter 30 and lugthick 2 that is 17
			// on each side, 34 wide in all.
			float lug4dbrX=(float)(bbP.getX()+((endhalf+lugthick)*Math.sin(downtrueangle)));
			float lug4dbrY=(float)(bbP.getY()-((endhalf+lugthick)*Math.cos(downtrueangle)));
			float lug4dtrX=lug4dbrX-(float)((enddia+(lugthick*2))*Math.sin(downtrueangle));
			float lug4dtrY=lug4dbrY+(float)((enddia+(lugthick*2))*Math.cos(downtrueangle));

			lug1 = new GeneralPath();
        		lug1.moveTo(lug4dtfX,lug4dtfY);
        		lug1.lineTo(lug4dbfX,lug4dbfY);
        		lug1.lineTo(lug4dbrX,lug4dbrY);
        		lug1.lineTo(lug4dtrX,lug4dtrY);
			Lug4Area=new Area(lug1);
	
			
			// enddia is reused from here to hold the seat tube size; the down tube corners have
			// already been computed from its earlier value.
			if (aeroSTComboBox.getSelectedIndex() == 0) {
				enddia=stchord;
			}else{
				enddia=stbdiameter;
			}

			double stbflugX,stbflugY;
			// Only when dtnotch is exactly 0 does the front end of the seat cut start at s_bfP;
			// any other value starts it at dtstintP.
			if (dtnotch == 0){
				stbflugX=s_bfP.getX();
				stbflugY=s_bfP.getY();
			} else {
				stbflugX=dtstintP.getX();
				stbflugY=dtstintP.getY();
			}

			//The seat tube differential lug
			float lug4scfX=(float)(stbflugX-(lugpoint*Math.cos(Math.toRadians(seatangle))));
			float lug4scfY=(float)(stbflugY+(lugpoint*Math.sin(Math.toRadians(seatangle))));
			float lug4scrX=(float)(s_brP.getX()-(lugpoint*Math.cos(Math.toRadians(seatangle))));
			float lug4scrY=(float)(s_brP.getY()+(lugpoint*Math.sin(Math.toRadians(seatangle))));
			float lug4scmX=(float)(((lug4scfX+lug4scrX)/2)+(lugcut*Math.cos(Math.toRadians(seatangle))));
			float lug4scmY=(float)(((lug4scfY+lug4scrY)/2)-(lugcut*Math.sin(Math.toRadians(seatangle))));
			float lug4stfX=lug4scfX+(float)(lugthick*Math.sin(Math.toRadians(seatangle)));
			float lug4stfY=lug4scfY+(float)(lugthick*Math.cos(Math.toRadians(seatangle)));
			float lug4strX=lug4scrX-(float)(lugthick*Math.sin(Math.toRadians(seatangle)));
			float lug4strY=lug4scrY-(float)(lugthick*Math.cos(Math.toRadians(seatangle)));
			// Unlike the down tube, this side is always stbdiameter/2+lugthick whatever the box
			// says, so the far side reaches enddia-stbdiameter/2+lugthick.
			float lug4sbfX=(float)(bbP.getX()+((stbdiameter/2)+lugthick)*Math.sin(Math.toRadians(seatangle)));
			float lug4sbfY=(float)(bbP.getY()+((stbdiameter/2)+lugthick)*Math.cos(Math.toRadians(seatangle)));
			float lug4sbrX=lug4sbfX-(float)((enddia+(lugthick*2))*Math.sin(Math.toRadians(seatangle)));
			float lug4sbrY=lug4sbfY-(float)((enddia+(lugthick*2))*Math.cos(Math.toRadians(seatangle)));

			lug1 = new GeneralPath();
        		lug1.moveTo(lug4stfX,lug4stfY);
        		lug1.lineTo(lug4strX,lug4strY);
        		lug1.lineTo(lug4sbrX,lug4sbrY);
        		lug1.lineTo(lug4sbfX,lug4sbfY);
			Lug4Area.add(new Area(lug1));

			//The rear differential lug
			float lug4cctX=(float)(cs3x-(lugpoint*Math.cos(csangle)));
			float lug4cctY=(float)(cs3y+(lugpoint*Math.sin(csangle)));
			float lug4ccbX=(float)(cs4x-(lugpoint*Math.cos(csangle)));
			float lug4ccbY=(float)(cs4y+(lugpoint*Math.sin(csangle)));
			float lug4ccmX=(float)(((lug4cctX+lug4ccbX)/2)+(lugcut*Math.cos(csangle)));
			float lug4ccmY=(float)(((lug4cctY+lug4ccbY)/2)-(lugcut*Math.sin(csangle)));
			float lug4ctrX=lug4cctX+(float)(lugthick*Math.sin(csangle));
			float lug4ctrY=lug4cctY+(float)(lugthick*Math.cos(csangle));
			float lug4cbrX=lug4ccbX-(float)(lugthick*Math.sin(csangle));
			float lug4cbrY=lug4ccbY-(float)(lugthick*Math.cos(csangle));
			// The chainstay band is centred on bbP with chvdia/2+lugthick on each side, and its
			// ends run lugpoint back from cs3 and cs4 along csangle.
			float lug4cbfX=(float)(bbP.getX()-((chvdia/2)+lugthick)*Math.sin(csangle));
			float lug4cbfY=(float)(bbP.getY()-((chvdia/2)+lugthick)*Math.cos(csangle));
			float lug4ctfX=lug4cbfX+(float)((chvdia+(lugthick*2))*Math.sin(csangle));
			float lug4ctfY=lug4cbfY+(float)((chvdia+(lugthick*2))*Math.cos(csangle));

			lug1 = new GeneralPath();
        		lug1.moveTo(lug4ctfX,lug4ctfY);
        		lug1.lineTo(lug4cbfX,lug4cbfY);
        		lug1.lineTo(lug4cbrX,lug4cbrY);
        		lug1.lineTo(lug4ctrX,lug4ctrY);
			Lug4Area.add(new Area(lug1));
	
			//Some cutouts for the differentials

			//Down Tube
			lug1 = new GeneralPath();
        		// Each wedge runs from a band's outer corners to a far point (dtfP, ttrP or
        		// rearaxlP) and back along the curved end, removing the band beyond that curve.
        		lug1.moveTo(lug4dtfX,lug4dtfY);
        		lug1.lineTo((float)dtfP.getX(),(float)dtfP.getY());
        		lug1.lineTo(lug4dbfX,lug4dbfY);
        		lug1.lineTo(lug4dcbX,lug4dcbY);
        		lug1.quadTo(lug4dcmX,lug4dcmY,lug4dctX,lug4dctY);
			Lug4Area.subtract(new Area(lug1));

			//Seat Tube
			lug1 = new GeneralPath();
        		lug1.moveTo(lug4stfX,lug4stfY);
        		lug1.lineTo((float)ttrP.getX(),(float)ttrP.getY());
        		lug1.lineTo(lug4strX,lug4strY);
        		lug1.lineTo(lug4scrX,lug4scrY);
        		lug1.quadTo(lug4scmX,lug4scmY,lug4scfX,lug4scfY);
			Lug4Area.subtract(new Area(lug1));
			//Chainstays
			lug1 = new GeneralPath();
        		lug1.moveTo(lug4ctrX,lug4ctrY);
        		lug1.lineTo((float)rearaxlP.getX(),(float)rearaxlP.getY());
        		lug1.lineTo(lug4cbrX,lug4cbrY);
        		lug1.lineTo(lug4ccbX,lug4ccbY);
        		lug1.quadTo(lug4ccmX,lug4ccmY,lug4cctX,lug4cctY);
			Lug4Area.subtract(new Area(lug1));

			// The circle of diameter BBd centred on bbP is added last, so none of the cuts above
			// trims it; BBd 40 gives a bounding box from 20 below to 20 above bbP on each axis.
			Lug4Area.add(new Area(new Ellipse2D.Float((float)(bbP.getX()-(BBd/2)), (float)(bbP.getY()-(BBd/2)), (float)BBd, (float)BBd)));
		
		}
	}
}
