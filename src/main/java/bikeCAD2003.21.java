/*
 * Builds two Java2D paths for the seat stay auxiliary view from the enclosing applet's seat stay
 * dimensions: one holds the center lines, the other the seat tube cross section and the outlines
 * of both stays. Building an SSAuxform does all the work in one pass. It reads the sbendComboBox
 * selection to choose bent geometry (index 0) or straight geometry, works out up to twelve outline
 * points for the stay on the positive-Y side, then draws that stay and its mirror image by
 * negating every Y. Because the nested class is not static, it reads the outer fields when it is
 * built, so all inputs must be set first and a new instance is needed after any change. The code
 * uses ssupang, ssupangcom and sslowang directly as radians, while stayang and sbendang are
 * degrees.
 */
import java.awt.event.ActionListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import javax.swing.JApplet;
import javax.swing.JComboBox;

/*
 * Seat stay dimension fields and a nested form that builds the seat stay
 * auxiliary and center view outlines, for either bent or straight stays.
 */
public class bikeCAD2003 extends javax.swing.JApplet
implements ActionListener, MouseMotionListener {

    //seat stay input variables
    double ssjointube;
    /**
     * sebackdia sets the width of the bend arcs and every "big" point. sebacktdia is used only at
     * the front points ssaux1 and ssaux12, and sebackbdia only at the rear points ssaux6 and
     * ssaux7. Both vertical center lines run down to -dropoutspace.
     */
    double sebackdia,sebacktdia,sebackbdia,dropoutspace;
    double stayang;
    JComboBox sbendComboBox;
    /**
     * The code converts this with Math.toRadians for point positions but passes it as is for the
     * Arc2D extent, which takes degrees. It is read only when index 0 is selected.
     */
    double sbendang=10; //bend angle of seat stays, in 2D plane
    double sradius=50;  //radius of seat stay bend, in 2D plane

    //seat stay end positions and angles
    double axlauxss,ssfrontzP,ssrearzP,sslowang,ssupang,ssupangcom;
    /**
     * Subtracted from sstopshow to place the rear end of the outline; the stay center lines end at
     * axlauxss instead.
     */
    double SSlen2;
    
    //seat stay bend dims
    double sradcenZ,sradcenj,stayoffset;

    //other seat stay dims
    double sstopshow;

    //seat stay auxiliary and center view shapes
    class SSAuxform{
     GeneralPath sscent1;
     GeneralPath ssauxview1;
     /**
      * Points 1 and 12 lie at the seat tube, 6 and 7 at the rear end, 3 and 4 on the outer bend
      * arc, 10 and 9 on the inner one, and 2, 5, 8 and 11 are blends between neighbours. The "big"
      * variants use sebackdia in place of the end diameter.
      */
     double ssaux1X,ssaux1Xbig,ssaux2X,ssaux3X,ssaux4X,ssaux5X,ssaux6X,ssaux6Xbig,ssaux7X,ssaux7Xbig,ssaux8X,ssaux9X,ssaux10X,ssaux11X,ssaux12X,ssaux12Xbig;
     double ssaux1Y,ssaux1Ybig,ssaux2Y,ssaux3Y,ssaux4Y,ssaux5Y,ssaux6Y,ssaux6Ybig,ssaux7Y,ssaux7Ybig,ssaux8Y,ssaux9Y,ssaux10Y,ssaux11Y,ssaux12Y,ssaux12Ybig;

     /**
      * sbendComboBox must be non-null before construction. In the straight branch, points 3, 4, 9
      * and 10 are never set and keep their default 0, which is harmless because the straight
      * outline does not use them.
      */
     SSAuxform() {
      //Calc coordinates used for auxiliary views and center views
      //index 0: bent seat stays
      if(sbendComboBox.getSelectedIndex()==0) {
       // If a stay edge at lateral offset stayoffset+sebacktdia/2 lies inside the seat tube
       // radius, the point goes on the tube circle, rotated asin(offset/radius) past
       // ssupang+ssupangcom. Otherwise asin would get an argument above 1 and return NaN, so the
       // point is placed at the offset distance, a quarter turn from that angle. Example:
       // ssjointube 28.6 gives a radius of 14.3. With stayoffset 5 and sebacktdia 16, the offset
       // is 13, which takes the asin branch (about 1.14 rad). With sebackdia 19, the offset is
       // 14.5, which takes the else branch.
       if(ssjointube/2>(stayoffset+sebacktdia/2)){
        ssaux1X=sstopshow+ssjointube/2*Math.cos(Math.toRadians(stayang))-ssjointube/2*
         Math.cos(ssupang+ssupangcom+Math.asin((stayoffset+sebacktdia/2)/(ssjointube/2)));
        ssaux1Y=ssjointube/2*Math.sin(ssupang+ssupangcom+Math.asin((stayoffset+sebacktdia/2)/(ssjointube/2)));
       }
       else{
        ssaux1X=sstopshow+ssjointube/2*Math.cos(Math.toRadians(stayang))-(stayoffset+sebacktdia/2)*
         Math.cos(ssupang+ssupangcom+Math.PI/2);
        ssaux1Y=(stayoffset+sebacktdia/2)*Math.sin(ssupang+ssupangcom+Math.PI/2);
       }
       if(ssjointube/2>(stayoffset+sebackdia/2)){
        ssaux1Xbig=sstopshow+ssjointube/2*Math.cos(Math.toRadians(stayang))-ssjointube/2*
        Math.cos(ssupang+ssupangcom+Math.asin((stayoffset+sebackdia/2)/(ssjointube/2)));
        ssaux1Ybig=ssjointube/2*Math.sin(ssupang+ssupangcom+Math.asin((stayoffset+sebackdia/2)/(ssjointube/2)));
       }
       else{
        ssaux1Xbig=sstopshow+ssjointube/2*Math.cos(Math.toRadians(stayang))-(stayoffset+sebackdia/2)*
        Math.cos(ssupang+ssupangcom+Math.PI/2);
        ssaux1Ybig=(stayoffset+sebackdia/2)*Math.sin(ssupang+ssupangcom+Math.PI/2);
       }
       // Same test for the opposite edge, whose offset stayoffset-sebacktdia/2 can be negative;
       // comparing against -radius keeps asin's argument at or above -1.
       if(-ssjointube/2<(stayoffset-sebacktdia/2)){
        ssaux12X=sstopshow+ssjointube/2*Math.cos(Math.toRadians(stayang))-ssjointube/2*
         Math.cos(ssupang+ssupangcom+Math.asin((stayoffset-sebacktdia/2)/(ssjointube/2)));
        ssaux12Y=ssjointube/2*Math.sin(ssupang+ssupangcom+Math.asin((stayoffset-sebacktdia/2)/(ssjointube/2)));
       }
       else{
        ssaux12X=sstopshow+ssjointube/2*Math.cos(Math.toRadians(stayang))-(stayoffset-sebacktdia/2)*
        Math.cos(ssupang+ssupangcom+Math.PI/2);
        ssaux12Y=(stayoffset-sebacktdia/2)*Math.sin(ssupang+ssupangcom+Math.PI/2);
       }
       if(-ssjointube/2<(stayoffset-sebackdia/2)){
        ssaux12Xbig=sstopshow+ssjointube/2*Math.cos(Math.toRadians(stayang))-ssjointube/2*
         Math.cos(ssupang+ssupangcom+Math.asin((stayoffset-sebackdia/2)/(ssjointube/2)));
        ssaux12Ybig=ssjointube/2*Math.sin(ssupang+ssupangcom+Math.asin((stayoffset-sebackdia/2)/(ssjointube/2)));
       }
       else{
        ssaux12Xbig=sstopshow+ssjointube/2*Math.cos(Math.toRadians(stayang))-(stayoffset-sebackdia/2)*
        Math.cos(ssupang+ssupangcom+Math.PI/2);
        ssaux12Ybig=(stayoffset-sebackdia/2)*Math.sin(ssupang+ssupangcom+Math.PI/2);
       }
       // The bend circle is centred at (sstopshow-sradcenj, sradcenZ). Points 3 and 10 sit on its
       // outer and inner radii at the start angle PI/2-ssupangcom-ssupang.
       ssaux3X=sstopshow-sradcenj+(sradius+sebackdia/2)*Math.cos(Math.PI/2-ssupangcom-ssupang);
       ssaux3Y=sradcenZ+(sradius+sebackdia/2)*Math.sin(Math.PI/2-ssupangcom-ssupang);
       ssaux10X=sstopshow-sradcenj+(sradius-sebackdia/2)*Math.cos(Math.PI/2-ssupangcom-ssupang);
       ssaux10Y=sradcenZ+(sradius-sebackdia/2)*Math.sin(Math.PI/2-ssupangcom-ssupang);
       ssaux11X=(ssaux12Xbig+ssaux10X)/2;
       ssaux11Y=(ssaux12Ybig+ssaux10Y)/2;
       // The rear points sit on either side of (sstopshow-SSlen2, ssrearzP), half a diameter away,
       // on a line tilted by ssupangcom-sslowang.
       ssaux7X=sstopshow-SSlen2-sebackbdia/2*Math.sin(ssupangcom-sslowang);
       ssaux7Xbig=sstopshow-SSlen2-sebackdia/2*Math.sin(ssupangcom-sslowang);
       ssaux7Y=ssrearzP-sebackbdia/2*Math.cos(ssupangcom-sslowang);
       ssaux7Ybig=ssrearzP-sebackdia/2*Math.cos(ssupangcom-sslowang);
       // Points 9 and 4 sit sbendang degrees further round the same circle, where the bend ends.
       ssaux9X=sstopshow-sradcenj+(sradius-sebackdia/2)*Math.cos(Math.PI/2+Math.toRadians(sbendang)-ssupangcom-ssupang);
       ssaux9Y=sradcenZ+(sradius-sebackdia/2)*Math.sin(Math.PI/2+Math.toRadians(sbendang)-ssupangcom-ssupang);
       // Weighted two to one toward point 9, so ssaux8 lies a third of the way from 9 to 7big.
       // Example: 9 at X 0 and 7big at X 30 give X 10. ssaux5 below is built the same way from 4
       // and 6big.
       ssaux8X=(ssaux7Xbig+2*ssaux9X)/3;
       ssaux8Y=(ssaux7Ybig+2*ssaux9Y)/3;
       ssaux6X=sstopshow-SSlen2+sebackbdia/2*Math.sin(ssupangcom-sslowang);
       ssaux6Xbig=sstopshow-SSlen2+sebackdia/2*Math.sin(ssupangcom-sslowang);
       ssaux6Y=ssrearzP+sebackbdia/2*Math.cos(ssupangcom-sslowang);
       ssaux6Ybig=ssrearzP+sebackdia/2*Math.cos(ssupangcom-sslowang);
       ssaux4X=sstopshow-sradcenj+(sradius+sebackdia/2)*Math.cos(Math.PI/2+Math.toRadians(sbendang)-ssupangcom-ssupang);
       ssaux4Y=sradcenZ+(sradius+sebackdia/2)*Math.sin(Math.PI/2+Math.toRadians(sbendang)-ssupangcom-ssupang);
       ssaux5X=(ssaux6Xbig+2*ssaux4X)/3;
       ssaux5Y=(ssaux6Ybig+2*ssaux4Y)/3;
       // Midpoint between the front tube point and the start of the outer bend.
       ssaux2X=(ssaux1Xbig+ssaux3X)/2;
       ssaux2Y=(ssaux1Ybig+ssaux3Y)/2;
      }
      else {
       if(-ssjointube/2<(stayoffset-sebacktdia/2)){
        ssaux12X=sstopshow+ssjointube/2*Math.cos(Math.toRadians(stayang))-ssjointube/2*
        Math.cos(ssupangcom+Math.asin((stayoffset-sebacktdia/2)/(ssjointube/2)));
        ssaux12Y=ssjointube/2*Math.sin(ssupangcom+Math.asin((stayoffset-sebacktdia/2)/(ssjointube/2)));
       }
       else{
        ssaux12X=sstopshow+ssjointube/2*Math.cos(Math.toRadians(stayang))-(stayoffset-sebacktdia/2)*
         Math.cos(ssupangcom+Math.PI/2);
        ssaux12Y=(stayoffset-sebacktdia/2)*Math.sin(ssupangcom+Math.PI/2);
       }
       if(-ssjointube/2<(stayoffset-sebackdia/2)){
        ssaux12Xbig=sstopshow+ssjointube/2*Math.cos(Math.toRadians(stayang))-ssjointube/2*
        Math.cos(ssupangcom+Math.asin((stayoffset-sebackdia/2)/(ssjointube/2)));
        ssaux12Ybig=ssjointube/2*Math.sin(ssupangcom+Math.asin((stayoffset-sebackdia/2)/(ssjointube/2)));
       }
       else{
        ssaux12Xbig=sstopshow+ssjointube/2*Math.cos(Math.toRadians(stayang))-(stayoffset-sebackdia/2)*
        Math.cos(ssupangcom+Math.PI/2);
        ssaux12Ybig=(stayoffset-sebackdia/2)*Math.sin(ssupangcom+Math.PI/2);
       }
       if(ssjointube/2>(stayoffset+sebacktdia/2)){
        ssaux1X=sstopshow+ssjointube/2*Math.cos(Math.toRadians(stayang))-ssjointube/2*
         Math.cos(ssupang+ssupangcom+Math.asin((stayoffset+sebacktdia/2)/(ssjointube/2)));
        ssaux1Y=ssjointube/2*Math.sin(ssupang+ssupangcom+Math.asin((stayoffset+sebacktdia/2)/(ssjointube/2)));
       }
       else{
        ssaux1X=sstopshow+ssjointube/2*Math.cos(Math.toRadians(stayang))-(stayoffset+sebacktdia/2)*
        Math.cos(ssupang+ssupangcom+Math.PI/2);
        ssaux1Y=(stayoffset+sebacktdia/2)*Math.sin(ssupang+ssupangcom+Math.PI/2);
       }
       if(ssjointube/2>(stayoffset+sebackdia/2)){
        ssaux1Xbig=sstopshow+ssjointube/2*Math.cos(Math.toRadians(stayang))-ssjointube/2*
        Math.cos(ssupang+ssupangcom+Math.asin((stayoffset+sebackdia/2)/(ssjointube/2)));
        ssaux1Ybig=ssjointube/2*Math.sin(ssupang+ssupangcom+Math.asin((stayoffset+sebackdia/2)/(ssjointube/2)));
       }
       else{
       ssaux1Xbig=sstopshow+ssjointube/2*Math.cos(Math.toRadians(stayang))-(stayoffset+sebackdia/2)*
       Math.cos(ssupang+ssupangcom+Math.PI/2);
       ssaux1Ybig=(stayoffset+sebackdia/2)*Math.sin(ssupang+ssupangcom+Math.PI/2);
       }
       // Without a bend, the rear points are tilted by ssupangcom alone, with no sslowang term.
       ssaux7Xbig=sstopshow-SSlen2-sebackdia/2*Math.sin(ssupangcom);
       ssaux7Ybig=ssrearzP-sebackdia/2*Math.cos(ssupangcom);
       ssaux7X=sstopshow-SSlen2-sebackbdia/2*Math.sin(ssupangcom);
       ssaux7Y=ssrearzP-sebackbdia/2*Math.cos(ssupangcom);
       ssaux6Xbig=sstopshow-SSlen2+sebackdia/2*Math.sin(ssupangcom);
       ssaux6Ybig=ssrearzP+sebackdia/2*Math.cos(ssupangcom);
       ssaux6X=sstopshow-SSlen2+sebackbdia/2*Math.sin(ssupangcom);
       ssaux6Y=ssrearzP+sebackbdia/2*Math.cos(ssupangcom);
       // ssaux2 lies one ninth of the way from 1big toward 6big. Example: 1big at X 0 and 6big at
       // X 90 give X 10. ssaux5 is the plain midpoint, and ssaux11 and ssaux8 repeat this on the
       // other edge.
       ssaux2X=(8*ssaux1Xbig+ssaux6Xbig)/9;
       ssaux2Y=(8*ssaux1Ybig+ssaux6Ybig)/9;
       ssaux5X=(ssaux6Xbig+ssaux1Xbig)/2;
       ssaux5Y=(ssaux6Ybig+ssaux1Ybig)/2;
       ssaux11X=(8*ssaux12Xbig+ssaux7Xbig)/9;
       ssaux11Y=(8*ssaux12Ybig+ssaux7Ybig)/9;
       ssaux8X=(ssaux7Xbig+ssaux12Xbig)/2;
       ssaux8Y=(ssaux7Ybig+ssaux12Ybig)/2;
      }
      //Construct auxiliary views and center views
      sscent1=new GeneralPath();
      //vertical center lines at the rear axle and at the seat tube
      sscent1.moveTo((float)axlauxss,(float)-ssrearzP);
      // Vertical center line at the axle, running from the stay end down to -dropoutspace.
      sscent1.lineTo((float)axlauxss,(float)-dropoutspace);
      // Seat tube center X, the same center used by the cross-section ellipse.
      sscent1.moveTo( (float)(sstopshow + ssjointube/2*Math.cos(Math.toRadians(stayang))),
                      0);
      sscent1.lineTo( (float)(sstopshow  + ssjointube/2*Math.cos(Math.toRadians(stayang))),
                      (float)-dropoutspace );
      ssauxview1=new GeneralPath();
      if(sbendComboBox.getSelectedIndex()==0){
       // Arc2D angles grow toward negative Y. So this arc, centred at -sradcenZ and starting at 90
       // degrees minus the stay angle, traces the bend of the negative-Y stay's centerline.
       Arc2D.Float ssauxarc1 = new Arc2D.Float( (float)(sstopshow-sradcenj -sradius),
       (float)(-sradcenZ-sradius), (float)(sradius*2), (float)(sradius*2),
        (float)(90-Math.toDegrees(ssupangcom+ssupang)), (float)(sbendang), Arc2D.OPEN);
       sscent1.moveTo((float)sstopshow,(float)-ssfrontzP);
       // Appending with connect set to true draws a line from the current point to the arc start,
       // so the centerline runs front point, then arc, then axle, with no gap.
       sscent1.append(ssauxarc1, true);
       sscent1.lineTo((float)axlauxss,(float)-ssrearzP);
       // Mirror of the first arc for the positive-Y stay: the center is at +sradcenZ, and the
       // start angle and extent are negated.
       Arc2D.Float ssauxarc2 = new Arc2D.Float( (float)(sstopshow-sradcenj -sradius),
       (float)(sradcenZ-sradius), (float)(sradius*2), (float)(sradius*2),
        (float)(-90+(Math.toDegrees(ssupangcom+ssupang))), (float)(-sbendang), Arc2D.OPEN);
       sscent1.moveTo((float)sstopshow,(float)ssfrontzP);
       sscent1.append(ssauxarc2, true);
       sscent1.lineTo((float)axlauxss,(float)ssrearzP);
      }
      else {
       sscent1.moveTo((float)sstopshow,(float)-ssfrontzP);
       sscent1.lineTo((float)axlauxss,(float)-ssrearzP);
       sscent1.moveTo((float)sstopshow,(float)ssfrontzP);
       sscent1.lineTo((float)axlauxss,(float)ssrearzP);
      }
      //seat tube cross section
      Ellipse2D.Float seattubecrosssection = new Ellipse2D.Float((float) (sstopshow-ssjointube/2*
      (1-Math.cos(Math.toRadians(stayang)))), (float) (-ssjointube/2), (float)ssjointube, (float)ssjointube);
     // The ellipse is centred on the seat tube center at Y 0 with diameter ssjointube, and is
     // appended unconnected so it stays a separate closed shape.
     ssauxview1.append(seattubecrosssection,false);
     //outlines of both seat stays in the auxiliary view
      if(sbendComboBox.getSelectedIndex()==0){
       // Because of Arc2D's flipped angle sense, start -90 plus the stay angle lands on ssaux3 and
       // extent -sbendang ends at ssaux4. The inner arc starts at ssaux9's angle and runs back to
       // ssaux10. This lets one subpath trace the points in order 1, 2, 3, 4, 5, 6, 7, 8, 9, 10,
       // 11, 12.
       Arc2D.Float ssouterauxarc=new Arc2D.Float((float) (sstopshow-sradcenj-(sradius+sebackdia/2)),
        (float) (sradcenZ-(sradius+sebackdia/2)), (float)(sradius*2+sebackdia), (float)(sradius*2+sebackdia),
         (float) (-90+(Math.toDegrees(ssupangcom+ssupang))), (float)-sbendang, Arc2D.OPEN);
       Arc2D.Float ssinnerauxarc=new Arc2D.Float((float) (sstopshow-sradcenj-(sradius-sebackdia/2)),
        (float) (sradcenZ-(sradius-sebackdia/2)), (float)(sradius*2-sebackdia), (float)(sradius*2-sebackdia),
         (float) (-90+(Math.toDegrees(ssupangcom+ssupang))-sbendang), (float)sbendang, Arc2D.OPEN);
       ssauxview1.moveTo((float)ssaux1X,(float)ssaux1Y);
       ssauxview1.lineTo((float)ssaux2X,(float)ssaux2Y);
       ssauxview1.append(ssouterauxarc,true);
       ssauxview1.lineTo((float)ssaux5X,(float)ssaux5Y);
       ssauxview1.lineTo((float)ssaux6X,(float)ssaux6Y);
       ssauxview1.lineTo((float)ssaux7X,(float)ssaux7Y);
       ssauxview1.lineTo((float)ssaux8X,(float)ssaux8Y);
       ssauxview1.append(ssinnerauxarc,true);
       ssauxview1.lineTo((float)ssaux11X,(float)ssaux11Y);
       ssauxview1.lineTo((float)ssaux12X,(float)ssaux12Y);
       // Same outer and inner arcs for the negative-Y stay, with the center at -sradcenZ and the
       // start angles and extents negated.
       Arc2D.Float ssinnerauxarc2=new Arc2D.Float((float) (sstopshow-sradcenj-(sradius-sebackdia/2)),
        (float) (-sradcenZ-(sradius-sebackdia/2)), (float)(sradius*2-sebackdia), (float)(sradius*2-sebackdia),
         (float) (90-(Math.toDegrees(ssupangcom+ssupang))+sbendang), (float)-sbendang, Arc2D.OPEN);
       Arc2D.Float ssouterauxarc2=new Arc2D.Float((float) (sstopshow-sradcenj-(sradius+sebackdia/2)),
        (float) (-sradcenZ-(sradius+sebackdia/2)), (float)(sradius*2+sebackdia), (float)(sradius*2+sebackdia),
         (float) (90-(Math.toDegrees(ssupangcom+ssupang))), (float)sbendang, Arc2D.OPEN);
       // moveTo starts a new subpath for the mirrored stay. Neither outline is closed from 12 back
       // to 1; the tube ellipse lies across that end.
       ssauxview1.moveTo((float)ssaux1X,(float)-ssaux1Y);
       ssauxview1.lineTo((float)ssaux2X,(float)-ssaux2Y);
       ssauxview1.append(ssouterauxarc2,true);
       ssauxview1.lineTo((float)ssaux5X,(float)-ssaux5Y);
       ssauxview1.lineTo((float)ssaux6X,(float)-ssaux6Y);
       ssauxview1.lineTo((float)ssaux7X,(float)-ssaux7Y);
       ssauxview1.lineTo((float)ssaux8X,(float)-ssaux8Y);
       ssauxview1.append(ssinnerauxarc2,true);
       ssauxview1.lineTo((float)ssaux11X,(float)-ssaux11Y);
       ssauxview1.lineTo((float)ssaux12X,(float)-ssaux12Y);
      }
      else {
       // The straight outline follows the same point order with plain lines in place of arcs,
       // again drawing the mirrored copy with negated Y.
       ssauxview1.moveTo((float)ssaux1X,(float)ssaux1Y);
       ssauxview1.lineTo((float)ssaux2X,(float)ssaux2Y);
       ssauxview1.lineTo((float)ssaux5X,(float)ssaux5Y);
       ssauxview1.lineTo((float)ssaux6X,(float)ssaux6Y);
       ssauxview1.lineTo((float)ssaux7X,(float)ssaux7Y);
       ssauxview1.lineTo((float)ssaux8X,(float)ssaux8Y);
       ssauxview1.lineTo((float)ssaux11X,(float)ssaux11Y);
       ssauxview1.lineTo((float)ssaux12X,(float)ssaux12Y);
       ssauxview1.moveTo((float)ssaux1X,(float)-ssaux1Y);
       ssauxview1.lineTo((float)ssaux2X,(float)-ssaux2Y);
       ssauxview1.lineTo((float)ssaux5X,(float)-ssaux5Y);
       ssauxview1.lineTo((float)ssaux6X,(float)-ssaux6Y);
       ssauxview1.lineTo((float)ssaux7X,(float)-ssaux7Y);
       ssauxview1.lineTo((float)ssaux8X,(float)-ssaux8Y);
       ssauxview1.lineTo((float)ssaux11X,(float)-ssaux11Y);
       ssauxview1.lineTo((float)ssaux12X,(float)-ssaux12Y);
      }
     } //end SSAuxform constructor
    }
}
