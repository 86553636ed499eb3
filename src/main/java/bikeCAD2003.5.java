/*
 * Keeps a bicycle frame's geometry in shared fields (axle, bottom bracket and head tube points,
 * head and seat angles, dropout vectors) and mirrors them in text fields and spinners. Two item
 * listeners react to the wheel and fork combo boxes. Each takes the chosen part's specs either
 * from the matching new* fields or from a DOMReader lookup, and stores them. When the lock-frame
 * toggle is on, it also moves the front axle and turns the whole frame about the rear axle by one
 * tilt angle, so the angles, bottom bracket and dropout vectors follow. Both listeners end with a
 * repaint.
 */
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Point2D;
import java.util.HashMap;
import javax.swing.JApplet;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

public class bikeCAD2003 extends JApplet
    implements ActionListener, MouseMotionListener {
    
    
    /**
     * A fork entry whose name equals newfork takes its specs from these fields instead of from the
     * lookup.
     */
    String newfork = "";
    boolean newforkstraight = false;
    double newforklength = 0, newforkoffset = 0, newforktravel = 0, newforksag = 0, newforkwidth = 0, newforktip = 0;
    /**
     * Same rule for wheels: a combo item equal to newrwheel or newfwheel uses the matching
     * diameter and width fields below.
     */
    String newrwheel = "", newfwheel = "";
    double newrwheeld = 0, newrwheelw = 0, newfwheeld = 0, newfwheelw = 0;
    
    GearPanel gearscreen;
    
    double frontwd, rearwd, wheelbase, BBdrop, FCdistint, CSlen;
    JTextField BBhdTF, fcdTF;
    JTextField drpoutTF[] = new JTextField[6];                            
    JTextField rwdTXT = new JTextField();
    JTextField rwwTXT = new JTextField();
    JTextField fwdTXT = new JTextField();
    JTextField fwwTXT = new JTextField();
    
    JTextField fotravelTF = new JTextField();
    JTextField forakeTF = new JTextField();
    JTextField forlengthTF = new JTextField();
    JTextField fosagTF = new JTextField();
    JTextField forkwidthTF = new JTextField();
    JTextField forktipdiaTF = new JTextField();
    
    JSpinner headspinner;
    JSpinner seatspinner; 
    
    /**
     * handler[0] supplies wheel specs and handler[1] supplies fork specs.
     */
    private DOMReader[] handler = new DOMReader[2];
    
    JComboBox forkComboBox;
    JComboBox fwheelComboBox;
    JComboBox rwheelComboBox;
    JComboBox  BBComboBox;
    
    /**
     * The bottom bracket starts at height 267. The other points sit at the origin until they are
     * set.
     */
    Point2D  bbP = new Point2D.Double(0,267);
    Point2D frontaxlP = new Point2D.Double(0,0);
    Point2D htbottomP = new Point2D.Double(0,0);
    Point2D rearaxlP = new Point2D.Double(0,0);
    
    JCheckBox  sbladeButton, wheelsameButton;
    JToggleButton lockframeButton;
    
    /**
     * Indices 0 and 1 hold the chainstay vector and 3 and 4 the seatstay vector. The listeners
     * rotate these four by the frame tilt and leave 2 and 5 alone.
     */
    double[] drpout = new double[6];
    double headangle, seatangle, rearww, frontww, rakelen, forklen, forkwidth, ftravel, sag, lowerstack;
    double forktipdia = 22.0;
    
    /**
     * Applies a wheel choice to the rear or front wheel, depending on which combo fired. With the
     * frame locked, it keeps the axle-to-axle distance fixed and tilts the frame to match the new
     * axle height.
     */
    class WheelListener implements ItemListener { 
        public void itemStateChanged(ItemEvent e) {
            // Changing a selection also fires a DESELECTED event for the old item. Ignoring it
            // means each change is handled once.
            if (e.getStateChange() == ItemEvent.SELECTED) {
                JComboBox cb = (JComboBox)e.getSource();
                
                //maintain wheelbase length, move front axle to keep it
                //adjust headangle by the same tilt
                double wheelbaseangle = Math.atan2(frontaxlP.getY()-rearaxlP.getY(), wheelbase);
                // The axle-to-axle distance and angle are taken before any axle moves, so the
                // locked branch can keep that distance and measure the tilt. Example: wheelbase
                // 1000 and equal axle heights give a beam of 1000 and an angle of 0.
                double wheelbasebeam = Math.sqrt(Math.pow(frontaxlP.getY()-rearaxlP.getY(),2)+Math.pow(wheelbase,2));
                // These defaults go into the lookup map, so the entry keeps them if it has no
                // value of its own.
                double wheeldia = 674;
                double tirewidth = 23;
    
                if (e.getSource().equals(rwheelComboBox) && (rwheelComboBox.getSelectedItem()).equals(newrwheel)) {
                    rearwd = newrwheeld;
                    rearww = newrwheelw;
                }
                else if (e.getSource().equals(fwheelComboBox) && (fwheelComboBox.getSelectedItem()).equals(newfwheel)) {
                    frontwd = newfwheeld;
                    frontww = newfwheelw;
                }
                else {
                    // Values are read back through String.valueOf and Double.valueOf, so both
                    // numeric and text values parse. A non-numeric one throws
                    // NumberFormatException.
                    HashMap WheelSpecs = new HashMap();
                    WheelSpecs.put("NAME",cb.getSelectedItem());
                    WheelSpecs.put("TIREDIAMETER",wheeldia);
                    WheelSpecs.put("TIREWIDTH",tirewidth);
                    WheelSpecs = new HashMap(handler[0].getAtts("wheel", WheelSpecs));
                    if (e.getSource().equals(rwheelComboBox)) {
                        rearwd = Double.valueOf(String.valueOf(WheelSpecs.get("TIREDIAMETER"))).doubleValue();
                        rearww = Double.valueOf(String.valueOf(WheelSpecs.get("TIREWIDTH"))).doubleValue();
                    }
                    else {
                        frontwd = Double.valueOf(String.valueOf(WheelSpecs.get("TIREDIAMETER"))).doubleValue();
                        frontww = Double.valueOf(String.valueOf(WheelSpecs.get("TIREWIDTH"))).doubleValue();
                    }
                }
                // With the frame locked, the axle height becomes the wheel radius, for example 337
                // for a 674 diameter. The rear axle gets that value for x as well.
                if (e.getSource().equals(rwheelComboBox)) {
                    rwdTXT.setText(String.valueOf(rearwd));
                    rwwTXT.setText(String.valueOf(rearww));
                    if (lockframeButton.isSelected()) rearaxlP.setLocation(rearwd/2,rearwd/2);
                }
                else {
                    fwdTXT.setText(String.valueOf(frontwd));
                    fwwTXT.setText(String.valueOf(frontww));
                    if (lockframeButton.isSelected()) frontaxlP.setLocation(frontaxlP.getX(),frontwd/2);
                }
                // setSelectedIndex fires a new SELECTED event when the index changes. The
                // front-wheel pass then runs inside this call, before the locked adjustments
                // below.
                if (wheelsameButton.isSelected()) fwheelComboBox.setSelectedIndex(rwheelComboBox.getSelectedIndex());
                if (lockframeButton.isSelected()) {
                    // Solves for x so the axle distance stays equal to the old beam at the new
                    // height difference. Example: beam 1000 with a height gap of 10 gives dx =
                    // sqrt(1000000 - 100) ≈ 999.95. A gap larger than the beam gives NaN.
                    frontaxlP.setLocation(rearaxlP.getX()+
                        Math.sqrt(Math.pow(wheelbasebeam,2)-Math.pow(frontaxlP.getY()-rearaxlP.getY(),2)),
                            frontaxlP.getY());
                    
                    double newwheelbaseangle = Math.atan2(frontaxlP.getY()-rearaxlP.getY(), frontaxlP.getX()-rearaxlP.getX());
                    // The tilt is the change in wheelbase angle. Continuing the example, atan2(10,
                    // 999.95) ≈ 0.01 rad ≈ 0.57°, which comes off both the head and seat angles.
                    double choppertiltangle = newwheelbaseangle-wheelbaseangle;
                    
                    //the frame tilts by the change of the wheelbase angle
                    headangle -= Math.toDegrees(choppertiltangle);
                    // Only the spinner value is rounded to two decimals. headangle keeps full
                    // precision for later tilts.
                    Object obj = Double.valueOf(Math.round(headangle*100)/100.0);
                    headspinner.setValue(obj);
                    
                    seatangle -= Math.toDegrees(choppertiltangle);
                    obj = Double.valueOf(Math.round(seatangle*100)/100.0);
                    seatspinner.setValue(obj);
                    
                    //rotate the bottom bracket around the rear axle by the same tilt
                    bbP.setLocation(bbP.getX(), 
                            Math.round((rearaxlP.getY() + CSlen*
                                  Math.sin(Math.asin(-BBdrop/CSlen)+
                                        choppertiltangle))*10)/10.0);
                    // The new bottom bracket height comes from turning the chainstay, of length
                    // CSlen, from its angle asin(-BBdrop/CSlen) by the tilt, rounded to 0.1.
                    // BBdrop is then recomputed from that height. |BBdrop| must not exceed CSlen,
                    // or asin gives NaN.
                    BBdrop = Math.round((rearaxlP.getY()-bbP.getY())*10)/10.0;
                    // Index 0 shows the drop below the axle and index 1 the absolute height. Any
                    // other index leaves the field unchanged.
                    switch (BBComboBox.getSelectedIndex()) {
                        case 0: BBhdTF.setText(String.valueOf(BBdrop));
                        break;
                        case 1: BBhdTF.setText(String.valueOf((bbP.getY())));
                        break;
                    }
                    // x is chosen so the chainstay length stays CSlen. This always puts the bottom
                    // bracket ahead of the rear axle.
                    bbP.setLocation(Math.sqrt(Math.pow(CSlen,2)-Math.pow(BBdrop,2))+rearaxlP.getX(),
                            bbP.getY());
                    
                    // Each dropout vector is turned into polar form, rotated by the tilt, and
                    // converted back, so its length stays the same. Example: (100, 0) tilted by
                    // 0.01 rad becomes about (99.995, 1.0).
                    double ssdist = Point2D.distance(0,0,drpout[3],drpout[4]);
                    double csdist = Point2D.distance(0,0,drpout[0],drpout[1]);
                    //case of chainstay vector angle, not line angle!
                    double ssdistangle = Math.atan2(drpout[4],drpout[3])+choppertiltangle;
                    double csdistangle = Math.atan2(drpout[1],drpout[0])+choppertiltangle;
                    // Overwriting drpout[3] before drpout[4] is harmless, because both angle and
                    // length were captured first.
                    drpout[3] = ssdist*Math.cos(ssdistangle);
                    drpoutTF[3].setText(String.valueOf(Math.round(drpout[3]*10)/10.0));
                    drpout[4] = ssdist*Math.sin(ssdistangle);
                    drpoutTF[4].setText(String.valueOf(Math.round(drpout[4]*10)/10.0));
                    drpout[0] = csdist*Math.cos(csdistangle);
                    drpoutTF[0].setText(String.valueOf(Math.round(drpout[0]*10)/10.0));
                    drpout[1] = csdist*Math.sin(csdistangle);
                    drpoutTF[1].setText(String.valueOf(Math.round(drpout[1]*10)/10.0));
                    
                    lockframeButton.setSelected(true);
                }
                // Both the applet and the gear panel repaint, since a wheel change affects both.
                repaint();//to animate the drawing, too
                gearscreen.repaint();
            }
        }
    }
    
    /**
     * Applies a fork choice. With the frame locked, it treats rear axle, head tube bottom and
     * front axle as a triangle with two fixed parts: the rear-to-head-tube side and the angle at
     * the head tube not due to rake. It solves for the new wheelbase and the frame tilt.
     */
    class ForkListener implements ItemListener {
        public void itemStateChanged(ItemEvent e) {
            if (e.getStateChange() == ItemEvent.SELECTED) {
                double forkheadsetangle, choppertiltangle, wheelbasebeam;
                
                // The pivot side, from rear axle to head tube bottom, keeps its length through the
                // change. Only its angle turns by the tilt.
                double pivotbeam = htbottomP.distance(rearaxlP);
                double pivotangle = Math.atan2(htbottomP.getY()-rearaxlP.getY(),htbottomP.getX()-rearaxlP.getX());          
                
                // The x difference is reversed (front minus head tube) so the angle is measured
                // from the forward horizontal.
                forkheadsetangle = Math.atan2(htbottomP.getY()-frontaxlP.getY(),
                        frontaxlP.getX()-htbottomP.getX());
                //angle change caused by rake
                double oldforkrakeangle = Math.atan2 (rakelen,  forklen-sag+lowerstack);
                
                // The fixed part of the head-tube angle. It uses the old fork's rake angle
                // (effective length forklen - sag + lowerstack), so it must be computed before the
                // fork fields are overwritten.
                double constantforkangle = Math.PI-pivotangle-forkheadsetangle-oldforkrakeangle;
                
                if ((forkComboBox.getSelectedItem()).equals(newfork)) {
                    sbladeButton.setSelected(newforkstraight);
                    ftravel = newforktravel;
                    sag = newforksag;
                    forklen = newforklength;
                    rakelen = newforkoffset;
                    forkwidth = newforkwidth;
                    forktipdia = newforktip;
                }
                else {
                    // The current length, offset, width, tip and blade type serve as defaults.
                    // Travel and sag default to 0, not to their current values.
                    HashMap ForkSpecs = new HashMap();
                    ForkSpecs.put("NAME",forkComboBox.getSelectedItem());
                    ForkSpecs.put("LENGTH",forklen);
                    ForkSpecs.put("OFFSET",rakelen);
                    ForkSpecs.put("BLADE_WIDTH",forkwidth);
                    ForkSpecs.put("TIP_DIAMETER", forktipdia);
                    ForkSpecs.put("TRAVEL",0.0);
                    ForkSpecs.put("SAG",0.0);
                    ForkSpecs.put("STRAIGHTBLADE",sbladeButton.isSelected());
                    ForkSpecs = new HashMap(handler[1].getAtts("fork", ForkSpecs));
                    // Boolean.valueOf yields true only for the text "true", ignoring case. Any
                    // other value clears the straight-blade box.
                    sbladeButton.setSelected(Boolean.valueOf(String.valueOf(ForkSpecs.get("STRAIGHTBLADE"))).booleanValue());
                    ftravel = Double.valueOf(String.valueOf(ForkSpecs.get("TRAVEL"))).doubleValue();
                    sag = Double.valueOf(String.valueOf(ForkSpecs.get("SAG"))).doubleValue();
                    forklen = Double.valueOf(String.valueOf(ForkSpecs.get("LENGTH"))).doubleValue();
                    rakelen = Double.valueOf(String.valueOf(ForkSpecs.get("OFFSET"))).doubleValue();
                    forkwidth = Double.valueOf(String.valueOf(ForkSpecs.get("BLADE_WIDTH"))).doubleValue();
                    forktipdia = Double.valueOf(String.valueOf(ForkSpecs.get("TIP_DIAMETER"))).doubleValue();
                }
                forlengthTF.setText(String.valueOf(forklen));
                forakeTF.setText(String.valueOf(rakelen));
                fosagTF.setText(String.valueOf(sag));
                fotravelTF.setText(String.valueOf(ftravel));
                forkwidthTF.setText(String.valueOf(forkwidth));
                forktipdiaTF.setText(String.valueOf(forktipdia));
                
                if (lockframeButton.isSelected()) {
                    // The new fork's axle-to-head-tube distance and rake angle. Example: forklen
                    // 400, sag 0, lowerstack 20 and rake 45 give sqrt(420² + 45²) ≈ 422.4 and
                    // atan2(45, 420) ≈ 0.107 rad.
                    double forkbeam = Math.sqrt(
                        Math.pow( (forklen-sag+lowerstack),2) + Math.pow( rakelen, 2) );
                    double newforkrakeangle = 
                        Math.atan2 (rakelen,  forklen-sag+lowerstack);
                    //law of cosines over rear axle, head tube bottom and front axle
                    wheelbasebeam =
                        Math.sqrt(Math.pow(pivotbeam,2)+Math.pow(forkbeam,2)-2*pivotbeam*forkbeam*Math.cos(constantforkangle+newforkrakeangle));
                    // The front axle keeps its height, and x is set so the axle distance equals
                    // the solved beam.
                    frontaxlP.setLocation( rearaxlP.getX()+
                        Math.sqrt(Math.pow(wheelbasebeam,2)-
                            Math.pow(frontaxlP.getY()-rearaxlP.getY(),2)),frontaxlP.getY());
                    
                    //law of sines gives the new pivot angle
                    double newwheelbaseangle = Math.atan2(frontaxlP.getY()-rearaxlP.getY(), frontaxlP.getX()-rearaxlP.getX());
                    // The law of sines gives the angle at the rear axle, which is added to the new
                    // wheelbase angle. asin returns at most π/2, so that angle is taken as acute.
                    // A ratio above 1 gives NaN.
                    double newpivotangle = Math.asin(
                        Math.sin(constantforkangle+newforkrakeangle)/wheelbasebeam * forkbeam) + newwheelbaseangle;
                    // The tilt is how far the pivot side turned. Head, seat, bottom bracket and
                    // dropouts all rotate by it.
                    choppertiltangle = newpivotangle-pivotangle;
                    
                    headangle -= Math.toDegrees(choppertiltangle);
                    Object obj = Double.valueOf(Math.round(headangle*100)/100.0);
                    headspinner.setValue(obj);
                    
                    seatangle -= Math.toDegrees(choppertiltangle);
                    obj = Double.valueOf(Math.round(seatangle*100)/100.0);
                    seatspinner.setValue(obj);
                    
                    //rotate the bottom bracket around the rear axle by the same tilt
                    bbP.setLocation(bbP.getX(), 
                            Math.round((rearaxlP.getY() + CSlen*
                                  Math.sin(Math.asin(-BBdrop/CSlen)+
                                        choppertiltangle))*10)/10.0);
                    // Same bottom bracket update as in the wheel listener, rounded to 0.1.
                    BBdrop = Math.round((rearaxlP.getY()-bbP.getY())*10)/10.0;
                    switch (BBComboBox.getSelectedIndex()) {
                        case 0: BBhdTF.setText(String.valueOf(BBdrop));
                        break;
                        case 1: BBhdTF.setText(String.valueOf((bbP.getY())));
                        break;
                    }
                    bbP.setLocation(Math.sqrt(Math.pow(CSlen,2)-Math.pow(BBdrop,2))+rearaxlP.getX(),
                            bbP.getY());
                    
                    // The front-center distance is recomputed after both the front axle and the
                    // bottom bracket have moved.
                    FCdistint = Math.sqrt(Math.pow((frontaxlP.getX()-bbP.getX()),2)+Math.pow((frontaxlP.getY()-bbP.getY()),2));
                    fcdTF.setText(String.valueOf(Math.round(FCdistint*10)/10.0));
                    
                    // Dropout vectors are rotated by the tilt with their lengths kept, as in the
                    // wheel listener.
                    double ssdist = Math.sqrt(Math.pow(drpout[3],2)+Math.pow(drpout[4],2));
                    double csdist = Math.sqrt(Math.pow(drpout[0],2)+Math.pow(drpout[1],2));
                    //case of chainstay vector angle, not line angle!
                    double ssdistangle = Math.atan2(drpout[4],drpout[3])+choppertiltangle;
                    double csdistangle = Math.atan2(drpout[1],drpout[0])+choppertiltangle;
                    drpout[3] = ssdist*Math.cos(ssdistangle);
                    drpoutTF[3].setText(String.valueOf(Math.round(drpout[3]*10)/10.0));
                    drpout[4] = ssdist*Math.sin(ssdistangle);
                    drpoutTF[4].setText(String.valueOf(Math.round(drpout[4]*10)/10.0));
                    drpout[0] = csdist*Math.cos(csdistangle);
                    drpoutTF[0].setText(String.valueOf(Math.round(drpout[0]*10)/10.0));
                    drpout[1] = csdist*Math.sin(csdistangle);
                    drpoutTF[1].setText(String.valueOf(Math.round(drpout[1]*10)/10.0));
                    
                    lockframeButton.setSelected(true);
                } 
                // Only the applet repaints here. The gear panel is not redrawn after a fork
                // change.
                repaint();
            }
        }
    }

}
