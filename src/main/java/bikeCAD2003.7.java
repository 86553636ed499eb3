/*
 * Turns a rider's body measurements into recommended bike dimensions and writes a chosen
 * recommendation into the applet's frame settings. A "Recommend" action first reads or estimates
 * six measurements, A to F, and stores them in millimetres in dimA2F. It then works out each fit
 * item as a weighted sum of those measurements, taking the weights from the fitprop properties for
 * the selected fit scheme, and rebuilds the result tabs. An "Apply2BikeCAD" action takes the value
 * on the selected tab and writes it into the matching geometry field and text box. Recommend has
 * to run first, because it fills the tabs and enables the Apply button.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Point2D;
import java.util.Properties;
import java.util.ResourceBundle;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

// This file holds the fit-advisor fields and the listener that recommends rider
// dimensions and applies them to the bike settings.
// Members used here but declared elsewhere in the class:
//   final String[] rideranatString;
//   class GearPanel extends JPanel;
public class bikeCAD2003 extends JApplet
			  implements ActionListener,MouseMotionListener {
	/**
	 * One scroll pane per calcitems entry, at the same index; each is added as a result tab when
	 * its item is enabled for the current scheme.
	 */
	JScrollPane[] recdimPanel;
  JScrollPane recbodydimPanel;
	ResourceBundle res;
  /**
   * Used only when applying a saddle setback: the distance from the saddle point to the clamp
   * position and its angle, passed to cos and sin, so in radians.
   */
  double clamptositspot, clamptositangle;
  GearPanel gearscreen;
	String[] stChoice;
  JTextField seattlenTF;
  JTextField fcdTF,handlebarYTF,stemlengthTF=new JTextField(),SadHtTF=new JTextField(),
			cranklenTF=new JTextField();
  JTextField[] dimA2FTF=new JTextField[6];
  JTextField barwidthTF=new JTextField(),dimAfootTF,dimAinchTF;
	/**
	 * The position of each entry is the index into recdimTF, recdimensionPanel, formulaLabel and
	 * recommendLabel; Apply reads recdimTF[0] as crank length and recdimTF[8] as handlebar width,
	 * so reordering this array breaks Apply. The first six letters name measurements A to F and
	 * match dimA2F indices; the seventh is the constant term of a formula.
	 */
	final String[] calcitems={"CRANKLENGTH","SADDLEHEIGHT","SADDLESETBACK","SEATTUBELENGTH","RIDERCOMPARTMENT",
				"HANDLEBARDROP","TOPTUBELENGTHeffective","STEM","HANDLEBARWIDTH"},
		letters={"A","B","C","D","E","F","Constant"};
  /**
   * The 14 rider-anatomy slots are indexed in step with rideranatString and the rideranat array.
   */
  JTextField[] rideranatTF=new JTextField[14],recrideranatTF=new JTextField[14],
						recdimTF=new JTextField[calcitems.length];
  /**
   * A checked box means the user typed that measurement in; unchecked means Recommend estimates it
   * from A or C.
   */
  JCheckBox[] dimA2FCheck=new JCheckBox[6];
	JSpinner seatspinner;
	JPanel[] recdimensionPanel=new JPanel[calcitems.length];
	JLabel[] formulaLabel=new JLabel[calcitems.length],
					 recommendLabel=new JLabel[calcitems.length];
	private Properties fitprop;
  JComboBox stComboBox;
  JComboBox fcttComboBox,fitschemeComboBox;
	/**
	 * Index 0 means inches (feet plus inches for A), index 1 means millimetres; values are always
	 * converted to millimetres before being stored.
	 */
	JComboBox[] mmA2FInchCB=new JComboBox[6];

  Point2D bbP=new Point2D.Double(0,267);
	Point2D saddleP=new Point2D.Double(0,0),saddletipP=new Point2D.Double(0,0),
    		clampposP=new Point2D.Double(0,0);
	JButton ApplyButton;
	JRadioButton femaleButton;
  JTabbedPane tabbedfitPane;
	double seatangle,ttlengthint,stlengthcc,stlengthct,cranklength,stemlength,bb2handlebarX,
    bb2handlebarY,seatpsetback,saddleheight;
  /**
   * dimA2F holds measurements A to F in millimetres at indices 0 to 5; slot 6 pairs with the
   * "Constant" letter in the formula loop.
   */
  double[] dimA2F=new double[7],rideranat=new double[14];

	class FitButtonListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			double recval=0,recfactor=0;
			String recString="",formulaString="";
			// Both actions share this listener and are told apart by their action command string.
			if(e.getActionCommand()=="Recommend") {
				ApplyButton.setEnabled(true);
        tabbedfitPane.setEnabled(true);
        recdimensionPanel[0].setVisible(true);
				// C is read before A because an unentered A is estimated from C. An inch value is
				// stored in millimetres and the field is rewritten from the stored value.
				if(dimA2FCheck[2].isSelected()) 
					if(mmA2FInchCB[2].getSelectedIndex()==0) {
						dimA2F[2]=new Expression(dimA2FTF[2]).evaluate()*25.4d;
						dimA2FTF[2].setText(String.valueOf(dimA2F[2]/25.4d));
					}
					else {
						dimA2F[2]=new Expression(dimA2FTF[2]).evaluate();
						dimA2FTF[2].setText(String.valueOf(dimA2F[2]));
					}
        if(!dimA2FCheck[0].isSelected()) {
					// A is C divided by the sex-specific AC ratio, rounded to a whole millimetre.
					if(femaleButton.isSelected()) dimA2F[0]=Math.round(dimA2F[2]
							/Double.valueOf(fitprop.getProperty("Approximate AC FEMALE","")).doubleValue());
					else dimA2F[0]=Math.round(dimA2F[2]
						/Double.valueOf(fitprop.getProperty("Approximate AC MALE","")).doubleValue());
					switch(mmA2FInchCB[0].getSelectedIndex()) {
						// Example: A = 1778 mm is 70 inches, so feet = (int)(70/12) = 5 and inches
						// = round((70 - 60) * 10) / 10 = 10.0.
						case 0:dimAfootTF.setText(String.valueOf((int)(dimA2F[0]/25.4/12)));
									 dimAinchTF.setText(String.valueOf(Math.round
										 ((dimA2F[0]/25.4-(int)(dimA2F[0]/25.4/12)*12)*10)/10d));
						break;
						case 1:dimA2FTF[0].setText(String.valueOf((int)dimA2F[0]));
						break;
					}
				}
				else switch(mmA2FInchCB[0].getSelectedIndex()) {
					// Feet and inches are combined into millimetres, so 5 ft 10 in gives 5*12*25.4
					// + 10*25.4 = 1778.
					case 0:dimA2F[0]=new Expression(dimAfootTF).evaluate()*12*25.4
						+new Expression(dimAinchTF).evaluate()*25.4;
					break;
					case 1:dimA2F[0]=new Expression(dimA2FTF[0]).evaluate();
					break;
				}
        // When C was not entered, it is recomputed from A; otherwise it keeps the value read at
        // the top. Inch output is rounded to one decimal and millimetre output is truncated to an
        // integer.
        if(!dimA2FCheck[2].isSelected()) {
					if(femaleButton.isSelected()) dimA2F[2]=Math.round(dimA2F[0]
							*Double.valueOf(fitprop.getProperty("Approximate AC FEMALE","")).doubleValue());
					else dimA2F[2]=Math.round(dimA2F[0]
						*Double.valueOf(fitprop.getProperty("Approximate AC MALE","")).doubleValue());
					if(mmA2FInchCB[2].getSelectedIndex()==0) 
						dimA2FTF[2].setText(String.valueOf(Math.round(dimA2F[2]/25.4*10)/10d));
					else dimA2FTF[2].setText(String.valueOf((int)dimA2F[2]));
        }
        // D is the only measurement scaled from C; B, E and F below are scaled from A.
        if(!dimA2FCheck[3].isSelected()) {
					if(femaleButton.isSelected()) dimA2F[3]=Math.round(dimA2F[2]
							*Double.valueOf(fitprop.getProperty("Approximate CD FEMALE","")).doubleValue());
					else dimA2F[3]=Math.round(dimA2F[2]
						*Double.valueOf(fitprop.getProperty("Approximate CD MALE","")).doubleValue());
					if(mmA2FInchCB[3].getSelectedIndex()==0)
						dimA2FTF[3].setText(String.valueOf(Math.round(dimA2F[3]/25.4*10)/10d));
					else dimA2FTF[3].setText(String.valueOf((int)dimA2F[3]));
        }  
        else if(mmA2FInchCB[3].getSelectedIndex()==0) {
					dimA2F[3]=new Expression(dimA2FTF[3]).evaluate()*25.4d;
					dimA2FTF[3].setText(String.valueOf(dimA2F[3]/25.4d));
				}
				else {
					dimA2F[3]=new Expression(dimA2FTF[3]).evaluate();
					dimA2FTF[3].setText(String.valueOf(dimA2F[3]));
				}
        // The same estimate-or-read pattern as for D, using the AB ratio against A.
        if(!dimA2FCheck[1].isSelected()) {
					if(femaleButton.isSelected()) dimA2F[1]=Math.round(dimA2F[0]
							*Double.valueOf(fitprop.getProperty("Approximate AB FEMALE","")).doubleValue());
					else dimA2F[1]=Math.round(dimA2F[0]
						*Double.valueOf(fitprop.getProperty("Approximate AB MALE","")).doubleValue());
					if(mmA2FInchCB[1].getSelectedIndex()==0)
						dimA2FTF[1].setText(String.valueOf(Math.round(dimA2F[1]/25.4*10)/10d));
					else dimA2FTF[1].setText(String.valueOf((int)dimA2F[1]));
        }  
        else if(mmA2FInchCB[1].getSelectedIndex()==0) {
					dimA2F[1]=new Expression(dimA2FTF[1]).evaluate()*25.4d;
					dimA2FTF[1].setText(String.valueOf(dimA2F[1]/25.4d));
				}
				else {
					dimA2F[1]=new Expression(dimA2FTF[1]).evaluate();
					dimA2FTF[1].setText(String.valueOf(dimA2F[1]));
				}
        if(!dimA2FCheck[4].isSelected()) {
					if(femaleButton.isSelected()) dimA2F[4]=Math.round(dimA2F[0]
							*Double.valueOf(fitprop.getProperty("Approximate AE FEMALE","")).doubleValue());
					else dimA2F[4]=Math.round(dimA2F[0]
						*Double.valueOf(fitprop.getProperty("Approximate AE MALE","")).doubleValue());
					if(mmA2FInchCB[4].getSelectedIndex()==0)
						dimA2FTF[4].setText(String.valueOf(Math.round(dimA2F[4]/25.4*10)/10d));
					else dimA2FTF[4].setText(String.valueOf((int)dimA2F[4]));
        }  
        else if(mmA2FInchCB[4].getSelectedIndex()==0) {
					dimA2F[4]=new Expression(dimA2FTF[4]).evaluate()*25.4d;
					dimA2FTF[4].setText(String.valueOf(dimA2F[4]/25.4d));
				}
				else {
					dimA2F[4]=new Expression(dimA2FTF[4]).evaluate();
					dimA2FTF[4].setText(String.valueOf(dimA2F[4]));
				}
        if(!dimA2FCheck[5].isSelected()) {
					if(femaleButton.isSelected()) dimA2F[5]=Math.round(dimA2F[0]
							*Double.valueOf(fitprop.getProperty("Approximate AF FEMALE","")).doubleValue());
					else dimA2F[5]=Math.round(dimA2F[0]
						*Double.valueOf(fitprop.getProperty("Approximate AF MALE","")).doubleValue());
					if(mmA2FInchCB[5].getSelectedIndex()==0)
						dimA2FTF[5].setText(String.valueOf(Math.round(dimA2F[5]/25.4*10)/10d));
					else dimA2FTF[5].setText(String.valueOf((int)dimA2F[5]));
        }  
        else if(mmA2FInchCB[5].getSelectedIndex()==0) {
					dimA2F[5]=new Expression(dimA2FTF[5]).evaluate()*25.4d;
					dimA2FTF[5].setText(String.valueOf(dimA2F[5]/25.4d));
				}
				else {
					dimA2F[5]=new Expression(dimA2FTF[5]).evaluate();
					dimA2FTF[5].setText(String.valueOf(dimA2F[5]));
				}

        // The tabs are rebuilt on every Recommend, so items disabled for the newly chosen scheme
        // disappear.
        tabbedfitPane.removeAll();
				for(int i=0;i<calcitems.length;i++) {
					for(int j=0;j<7;j++) {
						// The key "<scheme> calc <item>" defaults to true, so an item with no
						// setting is shown.
						if(Boolean.valueOf(fitprop.getProperty(fitschemeComboBox
							.getSelectedItem()+" calc "+calcitems[i],"true")))
							tabbedfitPane.add(recdimPanel[i],res.getString(calcitems[i]));
						// The weight for each letter comes from "<scheme> <item> <letter>". A
						// missing key gives an empty string and that letter is skipped. For
						// example, weights 0.883 for B and -10 for Constant build the text
						// "0.883×B-10.0".
						recString=fitprop.getProperty(fitschemeComboBox.getSelectedItem()
							+" "+calcitems[i]+" "+letters[j],"");
            if(!recString.equals("")) {
							recfactor=Double.valueOf(recString);
							recval+=dimA2F[j]*recfactor;
							if(recfactor<0) formulaString+="-";
							else if(!formulaString.equals("")) formulaString+="+";
							if(j<6) formulaString+=String.valueOf(Math.abs(recfactor))
									+res.getString("MULTIPLICATION_SYMBOL")+letters[j];
							else formulaString+=String.valueOf(Math.abs(recfactor));
            }
					}
					// The result is snapped to the item's increment, which defaults to 1. For
					// example, 759.38 with increment 5 gives round(151.876) = 152, and 152 * 5 =
					// 760.
					double inc=Double.valueOf(fitprop.getProperty(calcitems[i]+" increment","1")); 
					recdimTF[i].setText(String.valueOf(Math.round(recval/inc)*inc));
					formulaLabel[i].setText(formulaString);
					// recval and formulaString are shared across items, so they must be cleared
					// before the next item.
					recval=0;
					formulaString="";
        }

				// The scheme's seat tube style number indexes stChoice, defaulting to entry 0.
				recommendLabel[3].setText(stChoice[Integer.valueOf(fitprop.getProperty
					("Seat tube style "+fitschemeComboBox.getSelectedItem(),"0")).intValue()]);

        for(int i=0;i<14;i++) {
					for(int j=0;j<7;j++) {
						// The default here is "0", so a missing anatomy weight adds nothing
						// instead of being skipped.
						recString=fitprop.getProperty(rideranatString[i]+" "+letters[j],"0");
						if(!recString.equals("")) recval+=dimA2F[j]*Double.valueOf(recString);
					}
					recrideranatTF[i].setText(String.valueOf(Math.round(recval)));
					recval=0;
        }
        // The body-dimension tab is always added last, after the fit items.
        if(Boolean.valueOf(fitprop.getProperty("INCLUDE_TAB_IN_FIT_ADVISOR","true")))
					tabbedfitPane.add(recbodydimPanel,res.getString("RIDERANATOMY"));
			}
			else if(e.getActionCommand()=="Apply2BikeCAD") {
				// The localized title of the selected tab picks the branch, so the titles must
				// match those added by Recommend. A non-numeric field makes Double.valueOf throw
				// NumberFormatException.
				String tabTitle=tabbedfitPane
					.getTitleAt(tabbedfitPane.getSelectedIndex());
				if(tabTitle.equals(res.getString("CRANKLENGTH"))) {
          cranklength=Double.valueOf(recdimTF[0].getText()).doubleValue();
          cranklenTF.setText(recdimTF[0].getText());
          // The gear screen is repainted because it draws with the new crank length.
          gearscreen.repaint();
        }
        else if(tabTitle.equals(res.getString("SADDLEHEIGHT"))) {
          saddleheight=Double.valueOf(recdimTF[1].getText()).doubleValue();
          SadHtTF.setText(recdimTF[1].getText());
        }
        else if(tabTitle.equals(res.getString("SADDLESETBACK"))) {
					// neededshift is how far the saddle must move horizontally so that the saddle
					// tip sits the recommended setback behind the bottom bracket.
					double neededshift=bbP.getX()-saddletipP.getX()
						-Double.valueOf(recdimTF[2].getText()).doubleValue();
					// The saddle stays on a circle of radius saddleheight around bbP. If the
					// shifted horizontal distance is larger than saddleheight, acos returns NaN
					// and that propagates into the seat angle.
					double newseattopangle=Math.acos((saddleP.getX()-bbP.getX()+neededshift)
						/saddleheight);
					saddleP.setLocation(bbP.getX()+saddleheight*Math.cos(newseattopangle)
						,bbP.getY()+saddleheight*Math.sin(newseattopangle));
					// The clamp position is offset back from the new saddle point by
					// clamptositspot along clamptositangle.
					clampposP.setLocation(saddleP.getX()
						-clamptositspot*Math.cos(clamptositangle),
						saddleP.getY()-clamptositspot*Math.sin(clamptositangle));
					// The seat angle is the direction from the bottom bracket to the clamp,
					// corrected by asin(seatpsetback / distance) for the seatpost setback,
					// converted to degrees and measured from 180.
					seatangle=180-Math.toDegrees(Math.atan2(clampposP.getY()-bbP.getY(),
					  clampposP.getX()-bbP.getX())
					  -Math.asin(seatpsetback/bbP.distance(clampposP)));
					seatspinner.setValue(new Double(seatangle));
        }
				else if(tabTitle.equals(res.getString("SEATTUBELENGTH"))) {
					// The seat tube style comes from the scheme, and that style decides which
					// stored length takes the recommended value.
					stComboBox.setSelectedIndex(Integer.valueOf(fitprop
						.getProperty("Seat tube style "+fitschemeComboBox
							.getSelectedItem(),"0")));
					if(stComboBox.getSelectedIndex()==0) {
						stlengthcc=Double.valueOf(recdimTF[3].getText());
						seattlenTF.setText(recdimTF[3].getText());
					}
					else {
						stlengthct=Double.valueOf(recdimTF[3].getText());
						seattlenTF.setText(recdimTF[3].getText());
					}
				}
        else if(tabTitle.equals(res.getString("RIDERCOMPARTMENT"))) {
					// fcttComboBox is switched to index 2, the same index used for handlebar drop.
					// The reach is then measured from the saddle's X position and rounded to one
					// decimal.
					fcttComboBox.setSelectedIndex(2);
          bb2handlebarX=saddleP.getX()+Double.valueOf(recdimTF[4].getText())-bbP.getX();
          fcdTF.setText(String.valueOf(Math.round(bb2handlebarX*10)/10d));
        }
        else if(tabTitle.equals(res.getString("HANDLEBARDROP"))) {
					fcttComboBox.setSelectedIndex(2);
          // The recommended drop is subtracted from the saddle's Y position to give the handlebar
          // height relative to bbP.
          bb2handlebarY=saddleP.getY()-Double.valueOf(recdimTF[5].getText())
						-bbP.getY();
          handlebarYTF.setText(String.valueOf(Math.round(bb2handlebarY*10)/10d));
        }
				else if(tabTitle.equals(res.getString("TOPTUBELENGTHeffective"))) {
					// Top tube length uses fcttComboBox index 0 and writes into the same fcdTF
					// field as rider compartment.
					fcttComboBox.setSelectedIndex(0);
          ttlengthint=Double.valueOf(recdimTF[6].getText()).doubleValue();
          fcdTF.setText(String.valueOf(Math.round(ttlengthint*10)/10d));
        }
        else if(tabTitle.equals(res.getString("STEM"))) {
          stemlength=Double.valueOf(recdimTF[7].getText()).doubleValue();
          stemlengthTF.setText(String.valueOf(Math.round(stemlength*10)/10d));
        }
        else if(tabTitle.equals(res.getString("HANDLEBARWIDTH")))
          barwidthTF.setText(recdimTF[8].getText());
        else {
					// Only the body-dimension tab reaches this branch; all 14 recommended anatomy
					// values are copied into the model and the input fields.
					for(int i=0;i<14;i++) {
						rideranat[i]=Double.valueOf(recrideranatTF[i].getText()).doubleValue();
            rideranatTF[i].setText(recrideranatTF[i].getText());
          }
				}
			}
			// Runs after either action, so the applet redraws with the updated fields.
			repaint();
		}
	}
}
