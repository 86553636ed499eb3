/*
 * Frame geometry lives in shared applet fields: coordinates, angles, tube diameters and Point2D
 * corners, filled in by other code. The inner classes read those fields and the combo box
 * selections when they are constructed, and turn them into Java2D shapes. mainframeform builds the
 * seatstay outline and its fill, the chainstay area and the main frame area. Seatpostform builds
 * the seatpost clamp outline. Because each shape is a snapshot taken at construction, set the
 * fields and selections first, and build a new instance after any change.
 */
import java.awt.event.ActionListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import javax.swing.JApplet;
import javax.swing.JComboBox;

public class bikeCAD2003 extends JApplet implements ActionListener, MouseMotionListener {

  double rearwd;
  double sebacktdia,headangle,seatangle;
  double BBd;
  double dtm1X,dtm1Y,dtm2X,dtm2Y,dbm1X,dbm1Y,dbm2X,dbm2Y;
  double sttapertfX,sttapertfY,sttaperbfX,sttaperbfY,sttapertrX,sttapertrY,sttaperbrX,sttaperbrY;
  double ttm1X,ttm1Y,ttm2X,ttm2Y,tbm1X,tbm1Y,tbm2X,tbm2Y;
  double downtrueangle,toptrueangle,ssangle;
  double ss1x,ss1y,ss2x,ss2y,ss3x,ss3y,ss4x,ss4y;
  double cs1x,cs1y,cs2x,cs2y,cs3x,cs3y,cs4x,cs4y,cs5x,cs5y,cs6x,cs6y;
  double wheelcut;

  /**
   * Only the prefix "LUGS" is tested, in mainframeform; any other value cuts the chainstay with
   * the bottom bracket circle instead of a lug area.
   */
  String pstyle = "CANADA";

  JComboBox dtchooseComboBox,sbendComboBox,ssmountComboBox;
  JComboBox aeroSTComboBox,variTTComboBox;

  /**
   * This is the only point that does not start at the origin; it is the centre of BBCircle and the
   * last vertex of the main frame outline.
   */
  Point2D bbP = new Point2D.Double(0.0,267.0);
  Point2D hbfP = new Point2D.Double(0,0);
  Point2D hbrP = new Point2D.Double(0,0);
  Point2D htfP = new Point2D.Double(0,0);
  Point2D htrP = new Point2D.Double(0,0);
  Point2D d_bfP = new Point2D.Double(0,0);
  Point2D d_tfP = new Point2D.Double(0,0);
  Point2D d_brP = new Point2D.Double(0,0);
  Point2D t_trP = new Point2D.Double(0,0);
  Point2D t_tfP = new Point2D.Double(0,0);
  Point2D t_brP = new Point2D.Double(0,0);
  Point2D t_bfP = new Point2D.Double(0,0);
  Point2D s_bfP = new Point2D.Double(0,0);
  Point2D s_brP = new Point2D.Double(0,0);
  Point2D s_tfP = new Point2D.Double(0,0);
  Point2D s_trP = new Point2D.Double(0,0);
  Point2D dtstintP = new Point2D.Double(0,0);
  Point2D rearaxlP = new Point2D.Double(0,0);

  class mainframeform {

	Area mainframepath,cstaypath;
	Ellipse2D.Float BBCircle;
	GeneralPath ssside,sssidefill,sshotrod;
	GeneralPath cssizzpath;

	/**
	 * Every shape is computed once here from the current outer fields, so the instance goes stale
	 * when any geometry field or combo box changes.
	 */
	mainframeform() {
	  BBCircle = new Ellipse2D.Float((float)(bbP.getX()-BBd/2), (float)(bbP.getY()-BBd/2),
		(float)BBd, (float)BBd);
	  ssside = new GeneralPath();
	  sssidefill = new GeneralPath();
	  // Indices 0 and 1 draw a straight stay from the eight ss points; the same split is tested
	  // again as <= 1 for sshotrod.
	  if (sbendComboBox.getSelectedIndex() < 2) {
		ssside.moveTo((float)ss3x,(float)ss3y);
		ssside.lineTo((float)ss7x,(float)ss7y);
		ssside.lineTo((float)ss5x,(float)ss5y);
		ssside.lineTo((float)ss1x,(float)ss1y);
		ssside.lineTo((float)ss2x,(float)ss2y);
		ssside.lineTo((float)ss6x,(float)ss6y);
		ssside.lineTo((float)ss8x,(float)ss8y);
		ssside.lineTo((float)ss4x,(float)ss4y);
		double botarc;
		// botarc is the tube diameter times the cotangent of the angle between the stay and the
		// tube it meets, plus the radius. For example, sebacktdia 16 at a right angle gives a
		// cotangent near 0 and botarc 8, a circular end; shallower angles stretch the arc, and it
		// grows without bound as the angle nears zero.
		switch(ssmountComboBox.getSelectedIndex()) {
		  case 0 : botarc = sebacktdia/Math.tan(Math.PI-ssangle-Math.toRadians(seatangle))+sebacktdia/2; break;
		  case 1 : botarc = sebacktdia/Math.tan(Math.PI-ssangle-Math.toRadians(headangle))+sebacktdia/2; break;
		  case 2 : botarc = sebacktdia/Math.tan(ssangle-toptrueangle)+sebacktdia/2; break;
		  default: botarc = sebacktdia/Math.tan(downtrueangle-ssangle)+sebacktdia/2;
		}
		// The arcs are laid out in a local frame with the stay along +x at the origin, and then
		// placed by the transforms below.
		Arc2D.Float stayarcbot,stayarctop;
		switch(ssmountComboBox.getSelectedIndex()) {
		  case 2: stayarcbot = new Arc2D.Float((float)(-sebacktdia/2),0,
			(float)sebacktdia,(float)sebacktdia,90,-90,Arc2D.OPEN);
			stayarctop = new Arc2D.Float((float)-botarc,(float)-sebacktdia,
			  (float)(botarc*2),(float)sebacktdia,0,-90,Arc2D.OPEN);
			break;
		  default: stayarcbot = new Arc2D.Float((float)-botarc,0,
			(float)(botarc*2),(float)sebacktdia,90,-90,Arc2D.OPEN);
			stayarctop = new Arc2D.Float((float)(-sebacktdia/2),(float)(-sebacktdia),
			  (float)sebacktdia,(float)sebacktdia,0,-90,Arc2D.OPEN);
		}
		// translate then rotate means each arc is first rotated by ssangle about the origin and
		// then moved to ss4 (or ss3), so it lines up with the stay end.
		AffineTransform transformer = AffineTransform.getTranslateInstance(0,0);
		transformer.translate(ss4x,ss4y);
		transformer.rotate(ssangle);
		// Appending with connect set to true joins the arc's start to the polygon's last point
		// with a line, so the outline stays one continuous path.
		ssside.append(new GeneralPath(transformer.createTransformedShape
			(stayarcbot)),true);
		transformer = AffineTransform.getTranslateInstance(0,0);
		transformer.translate(ss3x,ss3y);
		transformer.rotate(ssangle);
		ssside.append(new GeneralPath(transformer.createTransformedShape
			(stayarctop)),true);
		sssidefill.append(ssside,true);
	  } else {
		// A fresh Carbonstayform is built from the same outer fields; the fill path adds the
		// ssfill point after the outline so it can close a larger region.
		Carbonstayform Carbonstayforminfo = new Carbonstayform();
		ssside.append(Carbonstayforminfo.curvstay,true);
		sssidefill.append(ssside,true);
		sssidefill.lineTo((float)ssfillx,(float)ssfilly);
	  }
	  // Unlike ssside, this is an open polyline of the six middle points, with no end arcs.
	  sshotrod = new GeneralPath();
	  if (sbendComboBox.getSelectedIndex() <= 1) {
		sshotrod.moveTo((float)ss7x,(float)ss7y);
		sshotrod.lineTo((float)ss5x,(float)ss5y);
		sshotrod.lineTo((float)ss1x,(float)ss1y);
		sshotrod.lineTo((float)ss2x,(float)ss2y);
		sshotrod.lineTo((float)ss6x,(float)ss6y);
		sshotrod.lineTo((float)ss8x,(float)ss8y);
	  } else {
		Carbonstayform Carbonstayforminfo = new Carbonstayform();
		sshotrod.append(Carbonstayforminfo.barecarbonstay,true);
	  }
	  // The chainstay outline is not closed explicitly; the Area constructor closes it implicitly.
	  GeneralPath cstaygpath = new GeneralPath();
	  cstaygpath.moveTo((float)cs4x,(float)cs4y);
	  cstaygpath.lineTo((float)cs2x,(float)cs2y);
	  cstaygpath.lineTo((float)cs6x,(float)cs6y);
	  cstaygpath.lineTo((float)cs5x,(float)cs5y);
	  cstaygpath.lineTo((float)cs1x,(float)cs1y);
	  cstaygpath.lineTo((float)cs3x,(float)cs3y);
	  cstaypath = new Area(cstaygpath);
	  if (pstyle.startsWith("LUGS")) {
		Lugform Lugforminfo = new Lugform();
		cstaypath.subtract(Lugforminfo.Lug4Area);
	  } else {
		cstaypath.subtract(new Area(BBCircle));
	  }
	  // The outline runs up the down tube's lower edge, around the head tube and top tube, and
	  // back down to bbP. Optional mid points keep this traversal order on each edge, so the
	  // polygon does not cross itself.
	  GeneralPath mainframepath1 = new GeneralPath();
	  mainframepath1.moveTo((float)d_brP.getX(),(float)d_brP.getY());
	  if (dtchooseComboBox.getSelectedIndex() == 2) {
		mainframepath1.lineTo((float)dbm1X,(float)dbm1Y);
		mainframepath1.lineTo((float)dbm2X,(float)dbm2Y);
	  }
	  mainframepath1.lineTo((float)d_bfP.getX(),(float)d_bfP.getY());
	  mainframepath1.lineTo((float)hbrP.getX(),(float)hbrP.getY());
	  mainframepath1.lineTo((float)hbfP.getX(),(float)hbfP.getY());
	  mainframepath1.lineTo((float)htfP.getX(),(float)htfP.getY());
	  mainframepath1.lineTo((float)htrP.getX(),(float)htrP.getY());
	  mainframepath1.lineTo((float)t_tfP.getX(),(float)t_tfP.getY());
	  if (variTTComboBox.getSelectedIndex() == 1) {
		mainframepath1.lineTo((float)ttm2X,(float)ttm2Y);
		mainframepath1.lineTo((float)ttm1X,(float)ttm1Y);
	  }
	  mainframepath1.lineTo((float)t_trP.getX(),(float)t_trP.getY());
	  mainframepath1.lineTo((float)s_tfP.getX(),(float)s_tfP.getY());
	  mainframepath1.lineTo((float)s_trP.getX(),(float)s_trP.getY());
	  mainframepath1.lineTo((float)t_brP.getX(),(float)t_brP.getY());
	  if (variTTComboBox.getSelectedIndex() == 1) {
		mainframepath1.lineTo((float)tbm1X,(float)tbm1Y);
		mainframepath1.lineTo((float)tbm2X,(float)tbm2Y);
	  }
	  mainframepath1.lineTo((float)t_bfP.getX(),(float)t_bfP.getY());
	  mainframepath1.lineTo((float)d_tfP.getX(),(float)d_tfP.getY());
	  if (dtchooseComboBox.getSelectedIndex() == 2) {
		mainframepath1.lineTo((float)dtm2X,(float)dtm2Y);
		mainframepath1.lineTo((float)dtm1X,(float)dtm1Y);
	  }
	  mainframepath1.lineTo((float)dtstintP.getX(),(float)dtstintP.getY());
	  mainframepath1.lineTo((float)bbP.getX(),(float)bbP.getY());

	  // This is the tapered seat tube outline, kept separate from the rest so that the wheel cut
	  // below applies to it alone.
	  GeneralPath mainframepath2 = new GeneralPath();
	  mainframepath2.moveTo((float)sttapertrX,(float)sttapertrY);
	  mainframepath2.lineTo((float)sttaperbrX,(float)sttaperbrY);
	  mainframepath2.lineTo((float)s_brP.getX(),(float)s_brP.getY());
	  mainframepath2.lineTo((float)s_bfP.getX(),(float)s_bfP.getY());
	  mainframepath2.lineTo((float)sttaperbfX,(float)sttaperbfY);
	  mainframepath2.lineTo((float)sttapertfX,(float)sttapertfY);
	  mainframepath2.lineTo((float)s_tfP.getX(),(float)s_tfP.getY());
	  mainframepath2.lineTo((float)s_trP.getX(),(float)s_trP.getY());

	  // The circle's centre y is rearwd/2. For example, rearwd 660 and wheelcut 680 give a top of
	  // -10 and a centre of 330, level with rearaxlP's x.
	  Ellipse2D.Float WheelCutCircle = new Ellipse2D.Float(
		(float)(rearaxlP.getX()-wheelcut/2),(float)((rearwd-wheelcut)/2),
		(float)wheelcut,(float)(wheelcut));

	  // The cut is subtracted before the other areas are added, so only the seat tube is notched
	  // and the down tube and BB stay whole.
	  mainframepath = new Area(mainframepath2);
	  if (aeroSTComboBox.getSelectedIndex()==0) {
		mainframepath.subtract(new Area(WheelCutCircle));
	  }
	  mainframepath.add(new Area(mainframepath1));
	  mainframepath.add(new Area(BBCircle));
	  // cs7 and cs8 are the midpoints of edges cs4-cs2 and cs3-cs1. For example, cs4 (0,10) and
	  // cs2 (4,2) give cs7 (2,6).
	  float cs7x = (float)((cs4x+cs2x)/2);
	  float cs7y = (float)((cs4y+cs2y)/2);
	  float cs8x = (float)((cs3x+cs1x)/2);
	  float cs8y = (float)((cs3y+cs1y)/2);

	  // This is an open path that starts and ends at those midpoints and runs through cs2, cs6,
	  // cs5 and cs1, tracing the far half of the chainstay outline.
	  cssizzpath = new GeneralPath();
	  cssizzpath.moveTo(cs7x,cs7y);
	  cssizzpath.lineTo((float)cs2x,(float)cs2y);
	  cssizzpath.lineTo((float)cs6x,(float)cs6y);
	  cssizzpath.lineTo((float)cs5x,(float)cs5y);
	  cssizzpath.lineTo((float)cs1x,(float)cs1y);
	  cssizzpath.lineTo(cs8x,cs8y);
	}
  }

  /**
   * These are outer instance fields even though they are declared after the inner class, so
   * mainframeform reads their values at construction time.
   */
  double ss5x, ss6x, ss7x, ss8x, ss5y, ss6y, ss7y, ss8y;
  double ssfillx,ssfilly;
  double stpclmptfX,stpclmptrX,stpclmpbfX,stpclmpbrX,stpclmptfY,stpclmptrY,stpclmpbfY,stpclmpbrY;

  /**
   * This builds the clamp as one closed quadrilateral in the order top front, top rear, bottom
   * rear, bottom front.
   */
  class Seatpostform {
	GeneralPath stpclmp;
	Seatpostform() {
	  stpclmp = new GeneralPath();
	  stpclmp.moveTo((float)stpclmptfX,(float)stpclmptfY);
	  stpclmp.lineTo((float)stpclmptrX,(float)stpclmptrY);
	  stpclmp.lineTo((float)stpclmpbrX,(float)stpclmpbrY);
	  stpclmp.lineTo((float)stpclmpbfX,(float)stpclmpbfY);
	  stpclmp.closePath();
	}
  }

}
