/*
 * Holds the two-dimensional geometry of a bicycle frame and builds shaded and flame-shaped areas
 * over it inside a Swing applet. Frame points are Point2D fields, and tube sizes and angles are
 * double fields. Infernoform reads them and clips each shape it builds to the frame path from
 * mainframeform. The inner ItemListeners keep paired menu items and checkboxes in the same state,
 * show or hide related controls, and then call repaint(). Infernoform reads the shared fields only
 * when it is constructed, so the geometry and dtchooseComboBox must be set before one is built.
 */
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JPanel;

public class bikeCAD2003 extends JApplet
                         implements ActionListener, MouseMotionListener{

    /**
     * Starts true; only AnimListener changes it, setting it false while animation is selected and
     * true again when it is cleared.
     */
    boolean frozen=true;

	/**
	 * One button per colornames entry; outlinegradientListener toggles index 8, so colornames
	 * needs at least nine entries.
	 */
	JButton[] colorbuttons = new JButton[colornames.length];

    JCheckBoxMenuItem animButton,lockscaleButton;
    JCheckBox animButton2,lockscaleButton2,crosshairlockButton;
	/**
	 * Entry 1 is kept in step with the animation buttons by AnimListener.
	 */
	JCheckBox[] showCompsCheck= new JCheckBox[showCompsString.length];
	/**
	 * wbCheck[i] controls wbpanel[i]; the two arrays are matched by index.
	 */
	JCheckBox[] wbCheck= new JCheckBox[3];
	JPanel[] wbpanel = new JPanel[3];

	JComboBox dtchooseComboBox;

    /**
     * Every point starts at the origin and must be given real frame coordinates before an
     * Infernoform is built.
     */
    Point2D dtfP = new Point2D.Double(0.0,0.0);
    Point2D hbfP = new Point2D.Double(0.0,0.0);
    Point2D hbrP = new Point2D.Double(0.0,0.0);
    Point2D htfP = new Point2D.Double(0.0,0.0);
    Point2D htrP = new Point2D.Double(0.0,0.0);
    Point2D ttrP = new Point2D.Double(0.0,0.0);
    Point2D ttfP = new Point2D.Double(0.0,0.0);
    Point2D d_bfP= new Point2D.Double(0.0,0.0);
    Point2D d_tfP= new Point2D.Double(0.0,0.0);
    Point2D d_brP= new Point2D.Double(0.0,0.0);
    Point2D t_tfP= new Point2D.Double(0.0,0.0);
    Point2D t_brP= new Point2D.Double(0.0,0.0);
    Point2D t_bfP= new Point2D.Double(0.0,0.0);
    Point2D s_trPb=new Point2D.Double(0.0,0.0);

    /**
     * CrosslockListener uses these together with height to turn the screen point (orX, orY) into
     * drawing units.
     */
    int transX,transY,orX,orY;
    double scale=1.0,aspctadj;
    float crosshX,crosshY;
    int height;

    double dtlength,ttlengthcc;
    double ttdiameter,ttfdia;
    double dtdiameter,dtfdia,dtaerodiameter;
    double dtm2X,dtm2Y,dbm2X,dbm2Y;
    double sttapertfX,sttapertfY,sttapertrX,sttapertrY;
    double downtrueangle,toptrueangle;

	/**
	 * The button at index 8 is visible only while the outline gradient is selected.
	 */
	class outlinegradientListener implements ItemListener {//for changeable gradient on/off of outline shade
		public void itemStateChanged(ItemEvent e){
			if(e.getStateChange()==ItemEvent.DESELECTED){
				colorbuttons[8].setVisible(false);
			}else{
				colorbuttons[8].setVisible(true);
			}
		repaint();
		}
	}


    /**
     * Selecting or clearing either animation control sets animButton, animButton2 and
     * showCompsCheck[1] to the same state. Setting a Swing button to the state it already holds
     * fires no new item event, so this syncing does not loop.
     */
    class AnimListener implements ItemListener{
        public void itemStateChanged(ItemEvent e){
          if(e.getStateChange()==ItemEvent.DESELECTED){
            frozen=true;
            animButton.setSelected(false);
            animButton2.setSelected(false);
			showCompsCheck[1].setSelected(false);
            stopAnimation();
            repaint();
          }else{
            frozen=false;
            animButton.setSelected(true);
            animButton2.setSelected(true);
			showCompsCheck[1].setSelected(true);
            startAnimation();
            }
        }
    }

		class wbCheckListener implements ItemListener{
        public void itemStateChanged(ItemEvent e){
		// If no wbCheck entry matches the event source, j stays 0 and the first panel is toggled.
		int j =0;

		for(int i =0;i<3;i++){
		 	if (e.getItem().equals(wbCheck[i])){
			j=i;
			}
		}

          if(e.getStateChange()==ItemEvent.DESELECTED){
			wbpanel[j].setVisible(false);
          }else{
			wbpanel[j].setVisible(true);
			}
			repaint();
        }
    }

    /**
     * Shows crosshairlockButton only while the crosshair control that fires this listener is
     * selected.
     */
    class CrossListener implements ItemListener{
        public void itemStateChanged(ItemEvent e){
          if(e.getStateChange()==ItemEvent.DESELECTED){
			crosshairlockButton.setVisible(false);
          }else{
			crosshairlockButton.setVisible(true);
          }
          repaint();
        }
    }
    /**
     * Selecting the lock stores the current screen point as a crosshair position in drawing units.
     * Clearing it keeps the stored values.
     */
    class CrosslockListener implements ItemListener{
        public void itemStateChanged(ItemEvent e){
          if(e.getStateChange()==ItemEvent.SELECTED){
            // Undoes the translation, then the scale and aspect factor. Example: orX=300,
            // transX=100, scale=2, aspctadj=1 gives crosshX=100.
            crosshX=(float)((orX-transX)/scale/aspctadj);
            // height-orY flips the screen y axis, which grows downward, before the same conversion
            // is applied.
            crosshY=(float)((height-orY-transY)/scale/aspctadj);
          }
          repaint();
        }
    }

    /**
     * Keeps the menu item and the checkbox for scale lock in the same state.
     */
    class LockScaleListener implements ItemListener{
        public void itemStateChanged(ItemEvent e){
          if (e.getStateChange()==ItemEvent.DESELECTED){
            lockscaleButton.setSelected(false);
            lockscaleButton2.setSelected(false);
          }else{
            lockscaleButton.setSelected(true);
            lockscaleButton2.setSelected(true);
            }
          repaint();
        }
    }
    
    class Infernoform{//builds the shading and flame-shaped areas of the main frame

    GeneralPath headtubepath;
    Area infernoDTarea;
    Area infernoDTfrontarea;
    Area infernoTTarea;
    Area infernoTTfrontarea;
    GeneralPath stshadeelectrapath;
    GeneralPath dtshadeelectrapath;
    Area ttelectraarea;
    int elldtbotX;
    int elldtbotY;
    int elldttopX;
    int elldttopY;

    /**
     * All shapes are computed once here from the shared fields. Later changes to the geometry need
     * a new instance.
     */
    Infernoform(){

			double dtdia;
			// Index 0 uses the aero diameter for the downtube.
			if (dtchooseComboBox.getSelectedIndex()==0) {
				dtdia = dtaerodiameter;
			}else{
				dtdia = dtdiameter;
			}

	 		// An open four-point path; filling it closes the quadrilateral from hbrP back to htrP.
	 		headtubepath = new GeneralPath();//headtube shading
	        headtubepath.moveTo((float)htrP.getX(),(float)htrP.getY());
	        headtubepath.lineTo((float)htfP.getX(),(float)htfP.getY());
	        headtubepath.lineTo((float)hbfP.getX(),(float)hbfP.getY());
	        headtubepath.lineTo((float)hbrP.getX(),(float)hbrP.getY());

            // Every area built below is intersected with, or subtracted from, this object's
            // mainframepath so it stays inside the frame outline.
            mainframeform mainframeforminfo = new mainframeform();

    //downtube shading >>>

		float elldfX;
		float elldfY;

			// Offsets d_bfP by half a diameter along the normal (-sin, cos) of the downtube
			// direction. Example: angle 0 and diameter 40 move the point by (0, +20). Index 2 uses
			// the front diameter dtfdia instead.
			if (dtchooseComboBox.getSelectedIndex()==2){
			elldfX = (float)(d_bfP.getX() - (double)(dtfdia/2.0)*Math.sin(downtrueangle));
			elldfY = (float)(d_bfP.getY() + (double)(dtfdia/2.0)*Math.cos(downtrueangle));
			}else{
			elldfX = (float)(d_bfP.getX() - (double)(dtdia/2.0)*Math.sin(downtrueangle));
			elldfY = (float)(d_bfP.getY() + (double)(dtdia/2.0)*Math.cos(downtrueangle));
			}


			// Midpoint of dbm2 and dtm2, truncated to int.
			elldtbotX = (int)(0.5*dbm2X + 0.5*dtm2X);
			elldtbotY = (int)(0.5*dbm2Y + 0.5*dtm2Y);

			// Weighted 40/60 toward elldf. Example: bottom (100,0) and elldf (200,50) give
			// (160,30).
			elldttopX = (int)(0.4*elldtbotX + 0.6*elldfX);
			elldttopY = (int)(0.4*elldtbotY + 0.6*elldfY);

			// The path runs along the top tube taper, out to the x=0 and y=0 edges, and back along
			// the downtube curve. Area closes it implicitly.
			GeneralPath ttelectrapath = new GeneralPath();//outline path for downtube shading
	        ttelectrapath.moveTo((float)sttapertfX,(float)sttapertfY);
			ttelectrapath.quadTo((float)ttrP.getX(),(float)ttrP.getY(),(float)sttapertrX,(float)sttapertrY);
			ttelectrapath.lineTo(0,(float)sttapertrY);
			ttelectrapath.lineTo(0,0);
	        ttelectrapath.lineTo((float)dbm2X,0);
	        ttelectrapath.lineTo((float)dbm2X,(float)dbm2Y);

			ttelectrapath.quadTo(elldfX,elldfY,(float)dtm2X,(float)dtm2Y);

			// Keeps the part of the frame that lies outside the region traced above.
			ttelectraarea = new Area(mainframeforminfo.mainframepath);
			ttelectraarea.subtract(new Area(ttelectrapath));

			dtshadeelectrapath = new GeneralPath();//side path for downtube shading
	        dtshadeelectrapath.moveTo((float)dbm2X,(float)dbm2Y);
	        dtshadeelectrapath.lineTo(elldfX,elldfY);
	        dtshadeelectrapath.lineTo((float)dtm2X,(float)dtm2Y);

	        stshadeelectrapath= new GeneralPath();
	        stshadeelectrapath.moveTo((float)sttapertfX,(float)sttapertfY);
	        stshadeelectrapath.lineTo((float)t_brP.getX(),(float)t_brP.getY());
	        stshadeelectrapath.lineTo((float)s_trPb.getX(),(float)s_trPb.getY());
	        stshadeelectrapath.lineTo((float)sttapertrX,(float)sttapertrY);

			//<<<

	    //infernotubes >>>

            GeneralPath dtinfrnopath = new GeneralPath(); //flame outline in unit coordinates, scaled onto the tube below
            dtinfrnopath.moveTo(0.32f, 0);
            dtinfrnopath.quadTo(0.32f, 0.5f, 0.27f, 0.15f);
            dtinfrnopath.quadTo(0.23f, -0.1f, 0.2f, 0.25f);
            dtinfrnopath.quadTo(0.17f, 0.55f, 0.13f, 0.5f);
            dtinfrnopath.quadTo(0.18f, 0.6f, 0.2f, 0.420f);
            dtinfrnopath.quadTo(0.245f, 0.18f, 0.26f, 0.45f);
            dtinfrnopath.quadTo(0.275f, 0.87f, 0.22f, 0.62f);
            dtinfrnopath.quadTo(0.19f, 0.5f, 0.18f, 0.7f);
            dtinfrnopath.quadTo(0.185f, 0.58f, 0.22f, 0.78f);
            dtinfrnopath.quadTo(0.26f, 1.1f, 0.28f, 0.850f);
            dtinfrnopath.quadTo(0.3f, 0.5f, 0.32f, 1.0f);
            dtinfrnopath.lineTo(0.5f, 0.5f);


            // Transforms apply to the path in reverse order: scale first, then the optional
            // offset, rotation, and the move to d_brP. Unit x therefore runs along the tube and
            // unit y across it.
            AffineTransform transformer = AffineTransform.getTranslateInstance(0.0, 0.0);
            transformer.translate(d_brP.getX(),d_brP.getY());
            transformer.rotate(downtrueangle);

            // When the front is wider, the shape is shifted by half the difference so the larger
            // diameter stays centred. Example: 30 and 40 give a shift of -5 with a height of 40.
            if(dtfdia>dtdiameter && dtchooseComboBox.getSelectedIndex()!=0){//adjust for maxdia front center
                transformer.translate(0,(float)(0.5*(dtdiameter-dtfdia)));
            }

	    	if(dtchooseComboBox.getSelectedIndex()==0){
	    	transformer.scale(dtlength,dtdia);
    	    }else{
     	   transformer.scale(dtlength,Math.max(dtdiameter,dtfdia));
     	   }

            // Clipping trims flame parts that fall outside the frame.
            infernoDTarea = new Area(transformer.createTransformedShape(dtinfrnopath));
            infernoDTarea.intersect(mainframeforminfo.mainframepath);


            // Covers the downtube from the flame base at 0.32 of its length up to the front points
            // d_tfP, dtfP and d_bfP.
            GeneralPath dtfinfrnopath = new GeneralPath();
            // When index 2 has a wider front, the start is moved by half the diameter difference
            // and the cross line spans the full dtfdia, matching the shifted flame.
            if(dtchooseComboBox.getSelectedIndex()==2 && dtdiameter<dtfdia){
            dtfinfrnopath.moveTo((float)(d_brP.getX()+Math.cos(downtrueangle)*dtlength*0.32 + Math.sin(downtrueangle)*(dtfdia-dtdiameter)*0.5),(float)(d_brP.getY()+Math.sin(downtrueangle)*dtlength*0.32 - Math.cos(downtrueangle)*(dtfdia-dtdiameter)*0.5));
	    	dtfinfrnopath.lineTo((float)(d_brP.getX()+Math.cos(downtrueangle)*dtlength*0.32 - Math.sin(downtrueangle)*(dtfdia)),(float)(d_brP.getY()+Math.sin(downtrueangle)*dtlength*0.32 + Math.cos(downtrueangle)*(dtfdia)));
            }else{
            dtfinfrnopath.moveTo((float)(d_brP.getX()+Math.cos(downtrueangle)*dtlength*0.32),(float)(d_brP.getY()+Math.sin(downtrueangle)*dtlength*0.32));
	    	dtfinfrnopath.lineTo((float)(d_brP.getX()+Math.cos(downtrueangle)*dtlength*0.32 - Math.sin(downtrueangle)*dtdia),(float)(d_brP.getY()+Math.sin(downtrueangle)*dtlength*0.32 + Math.cos(downtrueangle)*dtdia));
            }

            dtfinfrnopath.lineTo((float)d_tfP.getX(),(float)d_tfP.getY());
            dtfinfrnopath.lineTo((float)dtfP.getX(),(float)dtfP.getY());
            dtfinfrnopath.lineTo((float)d_bfP.getX(),(float)d_bfP.getY());

            infernoDTfrontarea = new Area(dtfinfrnopath);
            infernoDTfrontarea.intersect(mainframeforminfo.mainframepath);

    	    ///toptube infernotubes>>>>

            GeneralPath ttinfrnopath = new GeneralPath();
            // Same flame shape as the downtube's, moved 0.4 along the tube so its base edge is at
            // 0.72.
            ttinfrnopath.moveTo(0.72f, 0);
            ttinfrnopath.quadTo(0.72f, 0.5f, 0.67f, 0.15f);
            ttinfrnopath.quadTo(0.63f, -0.1f, 0.6f, 0.25f);
            ttinfrnopath.quadTo(0.57f, 0.55f, 0.53f, 0.5f);
            ttinfrnopath.quadTo(0.58f, 0.6f, 0.6f, 0.420f);
            ttinfrnopath.quadTo(0.645f, 0.18f, 0.66f, 0.45f);
            ttinfrnopath.quadTo(0.675f, 0.87f, 0.62f, 0.62f);
            ttinfrnopath.quadTo(0.59f, 0.5f, 0.58f, 0.7f);
            ttinfrnopath.quadTo(0.585f, 0.58f, 0.62f, 0.78f);
            ttinfrnopath.quadTo(0.66f, 1.1f, 0.68f, 0.850f);
            ttinfrnopath.quadTo(0.7f, 0.5f, 0.72f, 1.0f);
            ttinfrnopath.lineTo(0.75f, 0.5f);

            // Same transform order as the downtube's, but the diameter offset here does not depend
            // on the combo box selection.
            transformer = AffineTransform.getTranslateInstance(0.0, 0.0);
            transformer.translate(t_brP.getX(),t_brP.getY());
            transformer.rotate(toptrueangle);

	    	if(ttfdia>ttdiameter){
                transformer.translate(0,(float)(0.5*(ttdiameter-ttfdia)));
	    	}
            transformer.scale(ttlengthcc,Math.max(ttdiameter,ttfdia));

            infernoTTarea = new Area(transformer.createTransformedShape(ttinfrnopath));
            infernoTTarea.intersect(mainframeforminfo.mainframepath);

            GeneralPath ttfinfrnopath = new GeneralPath();
            // Math.max makes the sideways offset zero when ttfdia does not exceed ttdiameter, so
            // the start lies on the tube edge.
            ttfinfrnopath.moveTo((float)(t_brP.getX()+Math.cos(toptrueangle)*ttlengthcc*0.72 + Math.sin(toptrueangle)*(Math.max(ttdiameter,ttfdia)-ttdiameter)*0.5),(float)(t_brP.getY()+Math.sin(toptrueangle)*ttlengthcc*0.72 - Math.cos(toptrueangle)*(Math.max(ttdiameter,ttfdia)-ttdiameter)*0.5));
            ttfinfrnopath.lineTo((float)(t_brP.getX()+Math.cos(toptrueangle)*ttlengthcc*0.72 - Math.sin(toptrueangle)*Math.max(ttdiameter,ttfdia)),(float)(t_brP.getY()+Math.sin(toptrueangle)*ttlengthcc*0.72 + Math.cos(toptrueangle)*Math.max(ttdiameter,ttfdia)));
            ttfinfrnopath.lineTo((float)t_tfP.getX(),(float)t_tfP.getY());
            ttfinfrnopath.lineTo((float)ttfP.getX(),(float)ttfP.getY());
            ttfinfrnopath.lineTo((float)t_bfP.getX(),(float)t_bfP.getY());

            // The front top tube area is clipped to the frame just like the other areas.
            infernoTTfrontarea = new Area(ttfinfrnopath);
            infernoTTfrontarea.intersect(mainframeforminfo.mainframepath);

	    }


	}





}
