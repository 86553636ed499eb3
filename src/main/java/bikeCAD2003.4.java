/*
 * Draws a bicycle drawing panel and a gear chart, and drives them from mouse motion, mouse drags
 * and an animation timer. GearPanel reads the chainring and cog arrays and several combo boxes to
 * draw one labelled bar per gear combination. mouseMoved turns screen positions into drawing
 * coordinates to preview dimension and note points in slot 10 of the point arrays. mouseDragged
 * pans the drawing, moves notes, or moves, scales, rotates and shears the photo or frame painting.
 * It then clamps the pan and stores the pointer position for the next event. The timer calls
 * actionPerformed, which steps the crank angle and repaints.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ResourceBundle;
import javax.swing.JApplet;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.Timer;

/**
 * Serves as the timer's ActionListener and the mouse motion listener, so all state below is shared
 * between event handlers and painting.
 */
public class bikeCAD2003 extends JApplet implements ActionListener, MouseMotionListener {

	//global variable declaration 
	
	//language
	ResourceBundle res;
	
	/**
	 * units of measure of the bike
	 */
	String lengthunit;	
	
	/**
	 * degree symbol
	 */
	String degreesymbol;
		
	/**
	 * symbol for inches
	 */
	String inchunit;
		
	/**
	 * determines height of screen area for drawing bike
	 */
	int height;
	
	/**
	 * bike's rear wheel diameter in unit of measure
	 */
	double rearwd;
	
	/**
	 * length of the bike
	 */
	double bikelength;
	
	/**
	 * height of the bike
	 */
	double bikeheight;
	
	/**
	 * aspect ratio adjustment factor
	 */
	double aspctadj;
		
	//global GUI variables

	
	JMenuItem EndDimLinButt;
			
	/**
	 * The visibility of these menu items, not their selection, picks which preview point
	 * mouseMoved updates.
	 */
	JMenuItem PickAngVertButt;
	
	JMenuItem EndDimAngButt;
	
	JMenuItem NoteElbowButt;
	
	JMenuItem PlaceNoteButt;
	
	JCheckBoxMenuItem photoButton;
		
	JCheckBox crosshairlockButton;
		
	JCheckBox moveACB;
	
	JCheckBox moveECB;
	
	JCheckBox moveNCB;
	
	/**
	 * an array of the checkbox components of the menu of components to show
	 */
	JCheckBox[] showCompsCheck = new JCheckBox[showCompsString.length];
	

	
	/**
	 * teeth counts of the chainrings
	 */
	int[] teeth = {52, 39, 24};	
		
	/**
	 * teeth counts of the cassette cogs
	 */	
	int[] cogs = {11, 12, 13, 14, 15, 16, 17, 19, 21, 23};	
				
	/**
	 * pedalling cadence in revolutions per minute
	 */
	int	cadence;
	

	
	/**
	 * The selected index of the chainring and cassette boxes caps how many rings and cogs
	 * GearPanel lists: index k shows the first k+1 entries.
	 */
	JComboBox chainringComboBox;
	
	JComboBox cassetteComboBox;
	
	JComboBox geargraphComboBox;
	
	JComboBox inchmeterComboBox;
	
	JComboBox kphComboBox;
	
	/**
	 * colors of the drawn components
	 */
	Color[] compcolors = new Color[colornames.length];
		
	/**
	 * dialog windows
	 */
	final JDialog[] MyDialog = new JDialog[dialognames.length];   																						
	
	/**
	 * Ten toggles, one per note slot 0 to 9; a selected toggle makes a drag move that note instead
	 * of panning.
	 */
	JToggleButton[] moveButton = new JToggleButton[10];
		
	/**
	 * margins at 4 sides of de facto cad screen 
	 */
	double[] mrgn = new double[4];	
	
	/**
	 * the user set coordinates for the dimension ends
	 */
	Point2D[] userenddim = new Point2D.Double[11];
	
	/**
	 * Like the other point arrays, slot 10 is the live preview point and must hold a point before
	 * mouseMoved calls setLocation on it.
	 */
	Point2D[] userenddim2 = new Point2D.Double[11];
	
	//points for making note lines
	Point2D[] notestartdim = new Point2D.Double[11];
	
	Point2D[] noteelbowdim = new Point2D.Double[11];
	
	Point2D[] noteenddim = new Point2D.Double[11];
	
	/**
	 * x translation variable
	 */
	int transX = 0;

	/**
	 * y translation variable
	 */
	int transY = 0;
	
	/**
	 * last mouse x position
	 */
	int orX;
	
	/**
	 * last mouse y position
	 */
	int orY;
		
	/**
	 * translation variables for photo
	 */
	int phototransX, phototransY;
	
	/**
	 * translation variables for custom frame painting
	 */
	int painttransX = 0, painttransY = 0;
	
	/**
	 * variable for scaling the base on the screen
	 */
	double scale = 1;
	
	/**
	 * variable for scaling the photo
	 */
	double photoscale = 1;
	
	/**
	 * variable for rotating the photo
	 */
	double photoangle = 0;
	
	/**
	 * variable for scaling custom frame painting
	 */
	double paintscale = 1;
	
	/**
	 * variable for shearing custom frame painting
	 */
	double paintshearX = 0;
	
	/**
	 * variable for rotating the custom frame painting
	 */
	double paintangle = 0;
			
	/**
	 * width of the drawing area
	 */
	int width = 792;
	
	/**
	 * GUI crank angle dial
	 */
	JKnob2D crankknob;
	
	/**
	 * crank angle readout
	 */
	JTextField crankangTF;
		
	
	//device graphics variables
		
	/**
	 * crank length
	 */
	double cranklength;

	/**
	 * Crank angle in whole degrees, kept in the range -175 to 180 by actionPerformed.
	 */
	int crankangle;

	//animation timer
	
	Timer timer;
	
	/**
	 * animation frame counter
	 */
	int frameNumber = 0;
	
	/**
	 * height of photo in pixels
	 */
	 int photoheight;
	 
	 /**
	  * While true, timer ticks only repaint and do not advance the crank.
	  */
	 boolean	frozen = true;

	/**
	 * Lists every shown chainring and cog pair with a number chosen by geargraphComboBox and a bar
	 * whose length is proportional to the gear ratio.
	 */
	class GearPanel extends JPanel {
		
		public GearPanel(){}
			
		public void paintComponent(Graphics g){
			double graphfact, ratioij, displaynumber = 0;
			int ytext = 10;
			String unitsym = "";
			
			super.paintComponent(g);
			Graphics2D g2d = (Graphics2D) g;
			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		 setSize(540, 320); //gear panel size	    	    	   	   	

 		 // Scales bars so the largest ratio is 400 pixels: with the default arrays graphfact is
 		 // 400/52*11, about 84.6, so 52x11 gives 400 and 24x23 about 88.3.
 		 graphfact = 400./teeth[0]*cogs[0];

		 for(int j = 0; j < 3; j++){
			for(int i = 0; i < 10; i++){
			    //3 chainrings and 10 cogs given by number of teeth
	        	if(cassetteComboBox.getSelectedIndex() >= i && chainringComboBox.getSelectedIndex() >= j){
	        		g2d.setColor(Color.BLACK);
	        		g2d.drawString(teeth[j] + " " + res.getString("MULTIPLICATION_SYMBOL") + " " + cogs[i], 10, ytext);
	        			        			        		
	        		// Cast before dividing so the ratio is not truncated by integer division.
	        		ratioij = (double)teeth[j]/(double)cogs[i];
	        			        			        			        	
	        		switch(geargraphComboBox.getSelectedIndex()){
	        			case 0: //gain ratio
	        				// Wheel radius over crank length times ratio, a unitless number.
	        				displaynumber = rearwd/2./cranklength*ratioij;
	        				unitsym = "";
	        			break;
	        			case 1: //gear inches
	        				displaynumber = rearwd*ratioij;
	        			break;
	        			case 2: //development
	        				displaynumber = rearwd*Math.PI*ratioij;
	        			break;
	        			case 3: //speed
	        				// Development in millimetres times cadence per minute, times 60 over
	        				// 1e6, gives kilometres per hour; index 1 scales that by .6214.
	        				displaynumber = rearwd*Math.PI*ratioij*cadence/1e5*6;
	        				unitsym = String.valueOf(kphComboBox.getSelectedItem());
	        				if(kphComboBox.getSelectedIndex() == 1)
	        					displaynumber *= .6214;
	        			break;
	        		}
	        		// Only gear inches and development are lengths, and both are computed in
	        		// millimetres, as the 25.4 and 1000 divisors show.
	        		if(geargraphComboBox.getSelectedIndex() == 1 || geargraphComboBox.getSelectedIndex() == 2)
	        			switch(inchmeterComboBox.getSelectedIndex()){
	        				case 0: displaynumber /= 25.4; //inch
	        					unitsym = inchunit;
	        				break;
	        				case 1: unitsym = lengthunit; //base length unit
	        				break;
	        				case 2: displaynumber = displaynumber/25.4/12.; //feet
	        					unitsym = "\u2019";
	        				break;
	        				case 3: displaynumber /= 1000.0; //meter
	        					unitsym = res.getString("METERSYMBOL");
	        				break;
	        			}
	        		// Rounds to one decimal, e.g. 2.3456 becomes 23.456, rounds to 23, then 2.3;
	        		// the label sits 10 pixels past where the bar would end.
	        		g2d.drawString(String.valueOf((double)Math.round(displaynumber*10.0)/10.0) + unitsym, (int)(70.+graphfact*teeth[j]/cogs[i]), ytext);
	        		
	        		g2d.setColor(Color.BLUE);
	        		g2d.fill(new Rectangle2D.Double(60., ytext - 8., graphfact*teeth[j]/cogs[i], 8.0));
	        			        			        	
					// Advances a row only for drawn pairs, so hidden gears leave no gaps.
					ytext += 10;
			    }
			}
		 }
		}
	}
		
	/**
	 * Only sets the background from compcolors[9], so that entry must be filled before
	 * construction.
	 */
	class BikePanel extends JPanel {//start bike drawing

		public BikePanel(){
	       setBackground(compcolors[9]);
		}
	}//end BikePanel

			
	public void mouseMoved(MouseEvent e) {//mouse moved paints cursor verticle line
		orX = e.getX();
		orY = e.getY();
		//crosshair cursor part of painting from mouseMoved instead of mouseDragged
		if(showCompsCheck[4].isSelected() && !crosshairlockButton.isSelected())repaint();
			if(EndDimLinButt.isVisible()||PickAngVertButt.isVisible()){
				// Screen to drawing coordinates: remove the pan, flip y against the panel height,
				// then divide by scale*aspctadj; with height 600, transY 0, scale 1, aspctadj 0.5,
				// a pointer at y=100 maps to 1000.
				userenddim[10].setLocation((e.getX() - transX)/scale/aspctadj, (height - e.getY() - transY)/scale/aspctadj);
				// When that option is on, drawing coordinates are also measured from the left and
				// bottom margins.
				if(showCompsCheck[21].isSelected())userenddim[10].setLocation(userenddim[10].getX() - mrgn[0], userenddim[10].getY() - mrgn[2]);		
				repaint();
			}
			else if(NoteElbowButt.isVisible()){
				noteelbowdim[10].setLocation((e.getX() - transX)/scale/aspctadj, (height - e.getY() - transY)/scale/aspctadj);
				if(showCompsCheck[21].isSelected())noteelbowdim[10].setLocation(noteelbowdim[10].getX() - mrgn[0], noteelbowdim[10].getY() - mrgn[2]);		
				repaint();
			}
			else if(PlaceNoteButt.isVisible()){
				// Keeps the note end at the elbow's height so the final leg is horizontal.
				noteenddim[10].setLocation((e.getX() - transX)/scale/aspctadj, noteelbowdim[10].getY());
				if(showCompsCheck[21].isSelected())noteenddim[10].setLocation(noteenddim[10].getX() - mrgn[0], noteelbowdim[10].getY());		
				repaint();
			}
			else if(EndDimAngButt.isVisible()){
				userenddim2[10].setLocation((e.getX() - transX)/scale/aspctadj, (height - e.getY() - transY)/scale/aspctadj);
				if(showCompsCheck[21].isSelected())userenddim2[10].setLocation(userenddim2[10].getX() - mrgn[0], userenddim2[10].getY() - mrgn[2]);		
				repaint();
			}
		
	}//end mouseMoved variables
	
	/** 
	* allows the base figure to follow mouse drag to pan within the window,
	* or moves the selected notes.
	* dragging with shift repositions the photo or the frame painting
	* dragging up and down with ctrl, or with shift and alt, scales the photo or frame painting
	* dragging up and down with alt rotates the photo or frame painting
	* dragging side to side with ctrl and alt shears the frame painting
	*/
	public void mouseDragged(MouseEvent e) {
		// Modifier checks use exact equality, so an extra held key or button matches no branch and
		// only the clamping and bookkeeping below run.
		if(e.getModifiers() == InputEvent.BUTTON1_MASK){//mouse drag canvas, translates base image
			Boolean notefroze = true;
			for(int i = 0; i < 10; i++)
				if(moveButton[i].isSelected() && MyDialog[7].isVisible()){ //note movement is different
					notefroze = false; 
					// Drag deltas are turned into drawing units; y is reversed because drawing y
					// grows upward while screen y grows downward.
					if(moveACB.isSelected())notestartdim[i].setLocation(notestartdim[i].getX() + (e.getX() - orX)/scale/aspctadj, notestartdim[i].getY() + (orY - e.getY())/scale/aspctadj);
					if(moveECB.isSelected()){noteelbowdim[i].setLocation(noteelbowdim[i].getX() + (e.getX() - orX)/scale/aspctadj, noteelbowdim[i].getY() + (orY - e.getY())/scale/aspctadj);
						// Moving the elbow carries the end point's y along to keep the leg
						// horizontal.
						noteenddim[i].setLocation(noteenddim[i].getX(), noteelbowdim[i].getY());}
					if(moveNCB.isSelected())noteenddim[i].setLocation(noteenddim[i].getX() + (e.getX() - orX)/scale/aspctadj, noteelbowdim[i].getY());					
				}				
			// Pans only when no note moved on this event.
			if(notefroze){transX += e.getX() - orX; transY += -e.getY()+ orY;}
				
		}else if(e.getModifiers() ==InputEvent.SHIFT_MASK + InputEvent.BUTTON1_MASK){ //shift + mouse drag translates photo or painting
			if(photoButton.isSelected()){phototransX += (int)((e.getX() - orX)/scale/aspctadj); phototransY -= (int)((e.getY() - orY)/scale/aspctadj);}
				else{painttransX += (int)((e.getX() - orX)/scale/aspctadj); painttransY -= (int)((e.getY() - orY)/scale/aspctadj);}
			
		}else if(e.getModifiers() ==InputEvent.CTRL_MASK + InputEvent.BUTTON1_MASK || 
				e.getModifiers() ==InputEvent.SHIFT_MASK + InputEvent.ALT_MASK + InputEvent.BUTTON1_MASK){//ctrl or shift + alt + mouse drag scales photo or painting
			// Dividing by the current photoscale makes the change relative: 10 pixels down with
			// scale 1, aspctadj 1, photoheight 500 and photoscale 1 adds 0.02.
			if(photoButton.isSelected()){photoscale += (double)(e.getY()-orY)/(scale*aspctadj*photoheight*photoscale);
				if(photoscale <= .08)photoscale = .08;}//keep painting on pic
				else{paintscale += (double)(e.getY()-orY)/(scale*aspctadj*bikeheight*paintscale);
					if(paintscale <= .02)paintscale = .02;}//keep painting on bike
			
		}else if(e.getModifiers() ==InputEvent.ALT_MASK + InputEvent.BUTTON1_MASK){//alt + mouse drag rotates photo or painting
			// Unlike the painting branch, photo rotation does not divide by scale*aspctadj.
			if(photoButton.isSelected()){photoangle -= (double)(e.getY()-orY)/(double)(photoheight*photoscale);
			}else paintangle -= (double)(e.getY()-orY)/(double)(scale*aspctadj*bikeheight*paintscale);
			
		}else if(e.getModifiers() ==InputEvent.CTRL_MASK + InputEvent.ALT_MASK + InputEvent.BUTTON1_MASK){//ctrl + alt + mouse drag shears paint
				paintshearX += (double)(e.getX()-orX)/(double)(bikeheight*paintscale);
		}
		
		// Clamping runs after every drag branch, keeping transX within -bikelength*scale*aspctadj
		// and width; with bikelength 1000, scale 1 and aspctadj 0.5 the left limit is -500.
		if(transX > width)transX = width; //stops base image translation on right mostly onscreen
		else{
			if(transX < (int)(-bikelength*scale*aspctadj))//stops base image translation on left mostly onscreen
				transX = (int)(-bikelength*scale*aspctadj);
		}

		if(transY > height)transY = height;
		if(transY < (int)(-bikeheight*scale*aspctadj))transY = (int)(-bikeheight*scale*aspctadj);
	
		// Stored so the next drag's delta is from this event; mouseMoved also sets these, so the
		// first drag starts from the last hover point.
		orX = e.getX();
		orY = e.getY();

		repaint();
	}//end mouse drag
	
	/**
	 * starts the animation timer
	 */
	public synchronized void startAnimation(){
		// The running check keeps a second call from restarting the timer.
		if(!timer.isRunning()){timer.start();}
	} 
	/**
	 * stops the animation timer and resets the frame counter
	 */
	public synchronized void stopAnimation(){
	     if (timer.isRunning()) {
	    	 timer.stop();
	     }
	     frameNumber = 0; //reinitializes knob movement
	}
	/**
	 * Each unfrozen tick turns the crank 5 degrees backward; from -175 it reaches -180 and wraps
	 * to 180.
	 */
	public void actionPerformed(ActionEvent evt) {//timer tick: advances the crank animation
		if(!frozen){ 
			frameNumber++;
			crankangle += -5;
			// Counts 1 to 19, then 20 becomes -20, so frameNumber cycles through 40 values.
			if(frameNumber == 20)frameNumber = -20;
			if(crankangle <= -180)crankangle = 180;
			// The knob takes radians, the text field shows degrees.
			crankknob.setAngle(Math.toRadians((double)crankangle));
			crankangTF.setText(String.valueOf(crankangle) + degreesymbol);
		}
			// Repaints on every tick, frozen or not.
			repaint();
	}//end animation knob timer
	

	
} //end bikeCAD2003.java
