/*
 * Copies a saved bicycle design into the applet's state. PropOpen resolves an XML properties file
 * against the applet code base, loads it, and copies its values into fields and Swing controls in
 * groups, each gated by one check box of openwhchCheck. Most reads pass the current field or
 * control value as the default, so a key the file lacks leaves that setting as it was. Numbers are
 * parsed into fields and then written back into their text fields, so the two always show the same
 * value after a load. PhotoShowListener keeps three photo toggles in step, and two static helpers
 * build image icons from the classpath or from the code base.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Point2D;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;
import java.util.ResourceBundle;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * Applet whose fields carry the whole design: plain numbers used for geometry and the Swing
 * controls that display them. Inner classes reach these fields directly, so PropOpen's writes are
 * seen by every other member of the class.
 */
public class bikeCAD2003 extends JApplet
implements ActionListener, MouseMotionListener {
	/**
	 * Used to translate keys stored in the file, such as the paint scheme and brake lever brand,
	 * into the display strings their combo boxes hold, and to title the rear wheel panel.
	 * getString throws MissingResourceException for an unknown key, which PropOpen's IOException
	 * handler does not catch.
	 */
	ResourceBundle res;

	/**
	 * Used as the fallback combo box index when a file has no "Decimal places" entry.
	 */
	int decplace;
	/**
	 * Three bottle positions, filled from keys "Waterbottle location 1" to "3", so array index i
	 * matches key number i+1.
	 */
	double[] wbdist = new double[3];
	/**
	 * Boss spacing and the corner point are loaded as numbers and echoed into wbbossTF, wb_xTF and
	 * wb_yTF.
	 */
	double wbboss;
	double wb_x;
	double wb_y;
	/**
	 * Four values read from "Fork crown interference 0" to "3" and mirrored into forkdTF by the
	 * same index.
	 */
	double[] forkd = new double[4];
	/**
	 * When false, PropOpen leaves the colour buttons' foreground alone and changes only their
	 * background.
	 */
	boolean notmac = true;
	/**
	 * Name of a fork entry that PropOpen appended to forkComboBox because the file named a fork
	 * the list lacked. The empty string means nothing was added. The entry is removed at the start
	 * of the next load so appended names never pile up.
	 */
	String newfork = "";
	/**
	 * Dimensions recorded for the appended fork entry, copied from the fork values loaded just
	 * before it was added.
	 */
	double newforklength = 0.0;
	double newforkoffset = 0.0;
	double newforktravel = 0.0;
	double newforksag = 0.0;
	double newforkwidth = 0.0;
	double newforktip = 0.0;
	/**
	 * Same role as newfork, but for the rear and front wheel combo boxes. Empty means no appended
	 * entry.
	 */
	String newrwheel = "";
	String newfwheel = "";
	/**
	 * Diameter and width captured for an appended wheel entry, taken from the wheel sizes read
	 * just before the entry is added.
	 */
	double newrwheeld = 0.0;
	double newrwheelw = 0.0;
	double newfwheeld = 0.0;
	double newfwheelw = 0.0;
	/**
	 * Both wish and pane get compcolors[9] as their background when the paint group loads.
	 */
	BikePanel wish;
	Container pane;
	/**
	 * Wheel diameters in the units stored in the file. Each is read twice during a load, the
	 * second time after the wheel style is chosen.
	 */
	double frontwd;
	double rearwd;
	double rimdepth;
	double rhubflange;
	double fhubflange;
	/**
	 * Set from BBhdTF only when BBComboBox is at index 0. At any other index the same text instead
	 * becomes the y coordinate of bbP.
	 */
	double BBdrop;
	/**
	 * Saddle length and thickness feed both Seatform constructions after loading, and the angle is
	 * kept alongside them.
	 */
	double saddlelength;
	double saddlethickness;
	double saddleangle;
	/**
	 * Written from fcdTF only in the front-centre measuring mode (index 1 of fcttComboBox).
	 */
	double FCdistint;
	/**
	 * Crank widths at the bottom bracket and at the pedal end, each loaded and echoed into its own
	 * text field.
	 */
	double crankwidth1;
	double crankwidth2;
	/**
	 * Holds the chain stay text only when CSgapComboBox is at index 0. Otherwise the same text
	 * goes to wgap.
	 */
	double CSlen;
	/**
	 * Resource key used as the paint scheme fallback when a file has no "Paint scheme" entry.
	 */
	String pstyle = "CANADA";
	/**
	 * Indexed by the brake lever combo box's current index to supply the fallback key when the
	 * file has no brand.
	 */
	String[] brakeleverChoice;
	/**
	 * Appended to the crank angle when it is shown, so 90 is displayed as 90 followed by this
	 * symbol.
	 */
	String degreesymbol;
	/**
	 * Two separate note areas, loaded from "Notes" and "Notes drawing" respectively.
	 */
	JTextArea notesTA;
	JTextArea notesdTA;
	/**
	 * Arrays created with new hold null in every slot, so each address field must be assigned
	 * before PropOpen runs its setText loop over indices 0 to 3.
	 */
	JTextField [] addressTF = new JTextField[4];
	JTextField saddlengthTF = new JTextField();
	JTextField saddlethickTF = new JTextField();
	JTextField sadangleTF = new JTextField();
	/**
	 * Text fields declared without an initializer start null and must be built elsewhere before a
	 * load, because PropOpen calls setText on them without a check.
	 */
	JTextField seattlenTF;
	JTextField htlengthTF;
	JTextField BBhdTF;
	JTextField fcdTF;
	JTextField handlebarYTF;
	JTextField CSlenTF;
	JTextField ttangleTF;
	JTextField bflogoTF;
	JTextField seattdiaTF;
	JTextField seattbdiaTF;
	JTextField ttdiaTF;
	JTextField ttfdiaTF;
	JTextField pedalwidTF = new JTextField();
	JTextField pedalthiTF = new JTextField();
	JTextField dddiaTF = new JTextField();
	JTextField dtfrontdiaTF = new JTextField();
	JTextField dtreardiaTF = new JTextField();
	JTextField dtaerodiaTF = new JTextField();
	JTextField dtaerooffTF = new JTextField();
	JTextField seatjuncTF;
	JTextField ssmountTF;
	JTextField ssdiaTF = new JTextField();
	JTextField ssbdiaTF = new JTextField();
	JTextField sstdiaTF = new JTextField();
	JTextField wishbonediaTF = new JTextField();
	JTextField ssoffsetTF = new JTextField();
	JTextField backviewdiaTF = new JTextField();
	JTextField ssbendangTF = new JTextField();
	JTextField ssbendradTF = new JTextField();
	JTextField sslenTF = new JTextField();
	JTextField wishvclearTF = new JTextField();
	JTextField wishwidthTF = new JTextField();
	JTextField chainstaperTF = new JTextField();
	JTextField chainsposTF = new JTextField();
	JTextField cebackdiaTF = new JTextField();
	JTextField cefrontvTF = new JTextField();
	JTextField cefronthTF = new JTextField();
	JTextField chainsbendTF = new JTextField();
	JTextField chainsradTF = new JTextField();
	JTextField csfrontlenTF = new JTextField();
	/**
	 * Six dropout joint fields paired index by index with drpout and the keys "Dropout joint 0" to
	 * "5".
	 */
	JTextField[] drpoutTF = new JTextField[6];
	JTextField STexthTF = new JTextField();
	JTextField headupextTF = new JTextField();
	JTextField headlowextTF = new JTextField();
	/**
	 * Rear and front wheel diameter, width and hub flange text fields, each rewritten from its
	 * number field whenever the wheel values load.
	 */
	JTextField rwdTXT = new JTextField();
	JTextField rwwTXT = new JTextField();
	JTextField fwdTXT = new JTextField();
	JTextField fwwTXT = new JTextField();
	JTextField rhfTXT = new JTextField();
	JTextField fhfTXT = new JTextField();
	JTextField dropoutTF;
	JTextField fotravelTF = new JTextField();
	JTextField forakeTF = new JTextField();
	JTextField forlengthTF = new JTextField();
	JTextField fosagTF = new JTextField();
	JTextField forkwidthTF = new JTextField();
	JTextField forktipdiaTF = new JTextField();
	JTextField upstackTF = new JTextField();
	JTextField lowstackTF = new JTextField();
	JTextField headsetspacersTF = new JTextField();
	/**
	 * Slot 0 is filled from "Name", slot 1 from "Email" and slot 2 from "Phone".
	 */
	JTextField[] cstmrTF = new JTextField[3];
	JTextField stemlengthTF = new JTextField();
	JTextField stemangleTF = new JTextField();
	JTextField collarheightTF = new JTextField();
	JTextField collardiaTF = new JTextField();
	JTextField stmboddiaTF = new JTextField();
	JTextField SadHtTF = new JTextField();
	JTextField stpstsbTF = new JTextField();
	JTextField rmdepthTF = new JTextField();
	JTextField htdiaTF = new JTextField();
	JTextField BBdiaTF = new JTextField();
	JTextField BBlenTF = new JTextField();
	JTextField seatpostdiaTF = new JTextField();
	JTextField cranklenTF = new JTextField();
	JTextField crankwidth1TF = new JTextField();
	JTextField crankwidth2TF = new JTextField();
	JTextField crankQTF = new JTextField();
	JTextField crankthickTF = new JTextField();
	/**
	 * Kept in the same selected state as photoButton2 and showCompsCheck[13] by PhotoShowListener.
	 */
	JCheckBoxMenuItem photoButton;
	JCheckBox photoButton2;
	/**
	 * Sized from showCompsString so each name has one check box. The slots start null until they
	 * are filled with boxes.
	 */
	JCheckBox[] showCompsCheck = new JCheckBox[showCompsString.length];
	/**
	 * Loaded from "Cadence" and shown in cadenceTF.
	 */
	int cadence;

	/**
	 * Inner class whose constructor does the whole load, so creating one applies the file at once.
	 * It depends on every listed control already existing, and it reaches the applet methods
	 * getParameter and getCodeBase.
	 */
	public class PropOpen {
		public PropOpen(File actlfile) {
			// Only IOException is caught, so a failed open or a malformed XML file ends the load
			// quietly and leaves any groups already applied. A value that fails to parse as a
			// number throws NumberFormatException out of the constructor instead.
			try {
				Properties proppo = new Properties();
				// The applet parameter named "template" chooses the file. A missing or empty
				// parameter falls back to template.bcad.
				String templatexml = getParameter("template");
				if (templatexml == null || templatexml.equals("")) {templatexml = "template.bcad";}
				// Resolved relative to the code base, so a plain file name is looked up next to
				// the applet. An absolute URL in the parameter replaces the base.
				URL templateurl = new URL(getCodeBase(), templatexml);
				InputStream myStream = templateurl.openStream();
				// loadFromXML expects the Properties XML format, and each entry is then read back
				// with getProperty(key, default).
				proppo.loadFromXML(myStream);
				// The customer group. Every default here is the field's current text, so absent
				// keys keep what the user typed.
				if (openwhchCheck[2].isSelected()) {
					cstmrTF[0].setText(proppo.getProperty("Name", cstmrTF[0].getText()));
					cstmrTF[1].setText(proppo.getProperty("Email", cstmrTF[1].getText()));
					cstmrTF[2].setText(proppo.getProperty("Phone", cstmrTF[2].getText()));
					for (int i=0;i<4;i++) {
						addressTF[i].setText(proppo.getProperty("Address line "+i, addressTF[i].getText()));
					}					
					notesTA.setText(proppo.getProperty("Notes", notesTA.getText()));
					notesdTA.setText(proppo.getProperty("Notes drawing", notesdTA.getText()));
				}
				// The drawing layout group: slider widths, logo, page orientation, title block,
				// margins, visible fields and drawing notes.
				if (openwhchCheck[6].isSelected()) {
					noteslider.setValue(Integer.valueOf(proppo.getProperty("Note width", String.valueOf(noteslider.getValue()))));
					logoslider.setValue(Integer.valueOf(proppo.getProperty("Logo width", String.valueOf(logoslider.getValue()))));
					logoCheckBox.setSelected(Boolean.valueOf(proppo.getProperty("Show Logo", String.valueOf(logoCheckBox.isSelected()))));
					// A "Landscape" value of true selects landscapeButton, and any other value
					// selects portraitButton, so exactly one of the two is set.
					if (Boolean.valueOf(proppo.getProperty("Landscape", String.valueOf(landscapeButton.isSelected())))) {landscapeButton.setSelected(true);} else {portraitButton.setSelected(true);}
					// Unlike its neighbours, this falls back to the fixed index 3 instead of the
					// current selection. The parsed number indexes tbxyButton directly, so a value
					// outside the array throws.
					tbxyButton[Integer.valueOf(proppo.getProperty("Title block position","3"))].setSelected(true);
					tbslider.setValue(Integer.valueOf(proppo.getProperty("Title block text size", String.valueOf(tbslider.getValue()))));
					// The stored value is an index into the aspect ratio list, not its label.
					aRatioCB.setSelectedIndex(Integer.valueOf(proppo.getProperty("Paper aspect ratio", String.valueOf(aRatioCB.getSelectedIndex()))));
					// Keys join "Free space" and mrgnString[i] with no separator. Each parsed
					// margin is echoed into mrgnTF so the text shows the parsed number.
					for (int i=0;i<3;i++) {
						mrgn[i] = Double.valueOf(proppo.getProperty("Free space"+mrgnString[i], String.valueOf(mrgn[i])));
						mrgnTF[i].setText(String.valueOf(mrgn[i]));
					}
					// Customer and builder check boxes are keyed by their label strings, so
					// renaming a label orphans its saved setting.
					for (int i=0;i<drawCheckCStrings.length; i++) {
						drawCheckC[i].setSelected(Boolean.valueOf(proppo.getProperty("Show Customer "+drawCheckCStrings[i], String.valueOf(drawCheckC[i].isSelected()))));
					}
					for (int i=0;i<drawCheckBStrings.length; i++) {
						drawCheckB[i].setSelected(Boolean.valueOf(proppo.getProperty("Show Builder "+drawCheckBStrings[i], String.valueOf(drawCheckB[i].isSelected()))));
					}
					dateCheckBox.setSelected(Boolean.valueOf(proppo.getProperty("Show Date", String.valueOf(dateCheckBox.isSelected()))));
					notesdCheckBox.setSelected(Boolean.valueOf(proppo.getProperty("Show Drawing Notes", String.valueOf(notesdCheckBox.isSelected()))));
					// Ten drawing notes, each made of three text lines, a show flag and three
					// points (arrow, elbow and end). All move buttons are cleared first.
					for (int i=0; i<10; i++) {
						moveButton[i].setSelected(false);
						// notes missing from the template get a marker text and are hidden below
						for (int j=0; j<3; j++) {
							notedrawTF[j][i].setText(proppo.getProperty("Drawing note "+String.valueOf(i)+" line "+String.valueOf(j),"BLANK6968"));
						}
						// The show flag defaults to false rather than to the current state, so a
						// note absent from the file ends up hidden and unchecked.
						notedrawCheck[i].setSelected(Boolean.valueOf(proppo.getProperty("Drawing note "+String.valueOf(i) +" show", "false")));
						// Missing coordinates default to 0, so an absent note's three points all
						// collapse to the origin.
						notestartdim[i] = new Point2D.Double(Double.valueOf(proppo.getProperty("Drawing note "+String.valueOf(i)+" arrowX", "0")), 
								Double.valueOf(proppo.getProperty("Drawing note "+String.valueOf(i)+" arrowY", "0")));
						noteelbowdim[i] = new Point2D.Double(Double.valueOf(proppo.getProperty("Drawing note "+String.valueOf(i)+" elbowX", "0")), 
								Double.valueOf(proppo.getProperty("Drawing note "+String.valueOf(i)+" elbowY", "0")));
						noteenddim[i] = new Point2D.Double(Double.valueOf(proppo.getProperty("Drawing note "+String.valueOf(i)+" X", "0")), 
								Double.valueOf(proppo.getProperty("Drawing note "+String.valueOf(i)+" Y", "0")));
						if (notedrawTF[0][i].getText().equals("BLANK6968")) {
							notedrawTF[0][i].setText("");
							notedrawTF[1][i].setText("");
							notedrawTF[2][i].setText("");
							notedrawPan[i].setVisible(false);
						} else {
							notedrawPan[i].setVisible(true);
						}
					}
				}				
				// The paint group: scheme, decal text and style, component colours, decal tube
				// flags and the paint transform.
				if (openwhchCheck[1].isSelected()) {
					// The file stores a resource key, which res translates into the display string
					// the combo box holds. pstyle supplies the key when the file has none.
					String painttemp = res.getString(proppo.getProperty("Paint scheme", pstyle));
					pstyleComboBox.setSelectedItem(painttemp);
					// The trick runs when the translated name is not in the list, so
					// setSelectedItem left the selection unchanged, or when it resolved to index
					// 0. Adding a temporary item and selecting it, then index 0, gives two real
					// selection changes. The item is removed afterwards so the list is left as it
					// was.
					if (!painttemp.equals(pstyleComboBox.getSelectedItem()) || (pstyleComboBox.getSelectedIndex()==0)) {
						// force a selection change so the first scheme is applied again
						pstyleComboBox.addItem("Temp");
						pstyleComboBox.setSelectedIndex(pstyleComboBox.getItemCount() - 1);
						pstyleComboBox.setSelectedIndex(0);
						pstyleComboBox.removeItem("Temp");
					}	
					// Read before the colours are rebuilt. compcolors[45] and skinbackleg below
					// use the transparency field value as alpha.
					transslider.setValue(Integer.valueOf(proppo.getProperty("Transparency", String.valueOf(transslider.getValue()))));
					// bfstring and bflogoTF are set together, so the decal text and its field
					// agree.
					bfstring = proppo.getProperty("Logo", bflogoTF.getText());
					bflogoTF.setText(bfstring);
					fontCombo.setSelectedItem(proppo.getProperty("Font", String.valueOf(fontCombo.getSelectedItem())));
					fontstyleComboBox.setSelectedItem(proppo.getProperty("Text style", String.valueOf(fontstyleComboBox.getSelectedItem())));
					decalgradientButton.setSelected(Boolean.valueOf(proppo.getProperty("Decal gradient", String.valueOf(decalgradientButton.isSelected()))));
					stretchButton.setSelected(Boolean.valueOf(proppo.getProperty("Decal stretch", String.valueOf(stretchButton.isSelected()))));
					outlineButton.setSelected(Boolean.valueOf(proppo.getProperty("Decal outline", String.valueOf(outlineButton.isSelected()))));
					outlinegradientButton.setSelected(Boolean.valueOf(proppo.getProperty("Decal outline gradient", String.valueOf(outlinegradientButton.isSelected()))));
					// Each colour is rebuilt from three keys formed from its name plus " color
					// RED", " color GREEN" and " color BLUE". A channel outside 0 to 255 makes the
					// Color constructor throw IllegalArgumentException.
					for (int i=0;i<colornames.length;i++) {
						compcolors[i] = new Color(Integer.valueOf(proppo.getProperty(colornames[i]+" color RED", String.valueOf(compcolors[i].getRed())))
								, Integer.valueOf(proppo.getProperty(colornames[i]+" color GREEN", String.valueOf(compcolors[i].getGreen())))
							, Integer.valueOf(proppo.getProperty(colornames[i]+" color BLUE", String.valueOf(compcolors[i].getBlue()))));
						// The button background shows the loaded colour itself.
						colorbuttons[i].setBackground(compcolors[i]);
						// pick a readable foreground for the button colour
						if (notmac) {
							// The channel sum is compared with 382, roughly half of the 765
							// maximum. For example (200, 100, 50) sums to 350 and gets white text,
							// while (200, 200, 100) sums to 500 and gets black.
							if (compcolors[i].getRed()+compcolors[i].getGreen()+compcolors[i].getBlue()<382) {
								colorbuttons[i].setForeground(Color.WHITE);
							} else {
								colorbuttons[i].setForeground(Color.BLACK);
							}
						}
						
					}
					// Colour 9 becomes the background of both the container and the drawing panel.
					pane.setBackground(compcolors[9]);
					wish.setBackground(compcolors[9]);
					// Colour 45 keeps its RGB but takes its alpha from transparency, so the loaded
					// value is replaced rather than used as is.
					compcolors[45] = new Color(compcolors[45].getRed(),compcolors[45].getGreen(),compcolors[45].getBlue(),transparency);
					// Each channel is darkened by 30 and clamped at 0, so (20, 150, 200) becomes
					// (0, 120, 170), with the same alpha as colour 45.
					skinbackleg = new Color(Math.max((compcolors[45].getRed()-30),0),Math.max((compcolors[45].getGreen()-30),0),Math.max((compcolors[45].getBlue()-30),0),transparency);
					// Translucent variants derived from colours 9 and 10, with fixed alphas of 120
					// and 70 whatever the file holds.
					transblue = new Color(compcolors[9].getRed(),compcolors[9].getGreen(),
							compcolors[9].getBlue(),120);
					transblack = new Color(compcolors[10].getRed(),compcolors[10].getGreen(),compcolors[10].getBlue(),70);
					// Decal show flags for three tubes, keyed "Tube 0 decal show" to "Tube 2 decal
					// show".
					for (int i=0;i<3;i++) {
						dectubeCheck[i].setSelected(Boolean.valueOf(proppo.getProperty("Tube "+i+" decal show", String.valueOf(dectubeCheck[i].isSelected()))));
					}
					// Scale, shear and angle are parsed as doubles, while the two translations are
					// parsed as integers, so a stored "12.5" there would throw.
					paintscale = Double.valueOf(proppo.getProperty("Paint scale", String.valueOf(paintscale)));
					paintshearX = Double.valueOf(proppo.getProperty("Paint shearX", String.valueOf(paintshearX)));
					paintangle = Double.valueOf(proppo.getProperty("Paint angle", String.valueOf(paintangle)));
					painttransX = Integer.valueOf(proppo.getProperty("Paint translate X", String.valueOf(painttransX)));
					painttransY = Integer.valueOf(proppo.getProperty("Paint translate Y", String.valueOf(painttransY)));
				}
				// The geometry and components group, by far the largest. Within it, each style
				// combo box is set before its text is parsed, so the branch that follows uses the
				// loaded style.
				if (openwhchCheck[0].isSelected()) {

					// Spinners take an object value, so the parsed numbers are boxed as Double for
					// the head and seat angles.
					headspinner.setValue(new Double(Double.valueOf(proppo.getProperty("Head angle", String.valueOf(headangle)))));
					seatspinner.setValue(new Double(Double.valueOf(proppo.getProperty("Seat angle", String.valueOf(seatangle)))));
					// The measuring style is set first. Index 0 routes the seat tube text to
					// stlengthcc, and any other index routes it to stlengthct.
					stComboBox.setSelectedIndex(Integer.valueOf(proppo.getProperty("ST measure style", String.valueOf(stComboBox.getSelectedIndex()))));
					seattlenTF.setText(proppo.getProperty("Seat tube length", seattlenTF.getText()));
					// The text is evaluated with Expression instead of Double.valueOf, so this
					// field can hold a formula rather than a single number.
					if (stComboBox.getSelectedIndex()==0) {
						stlengthcc = new Expression(seattlenTF).evaluate();
					} else {
						stlengthct = new Expression(seattlenTF).evaluate();
					}
					// The same pattern as the seat tube: index 0 treats the text as a drop into
					// BBdrop, and any other index moves bbP vertically while keeping its x.
					BBComboBox.setSelectedIndex(Integer.valueOf(proppo.getProperty("BB measure style", String.valueOf(BBComboBox.getSelectedIndex()))));
					BBhdTF.setText(proppo.getProperty("BB textfield", BBhdTF.getText()));
					if (BBComboBox.getSelectedIndex() == 0) {
						BBdrop = new Expression(BBhdTF).evaluate();
					} else {
						bbP.setLocation(bbP.getX(), new Expression(BBhdTF).evaluate());
					}
					// Saddle height is parsed and its text field is refreshed from the parsed
					// number.
					saddleheight = Double.valueOf(proppo.getProperty("Saddle height", String.valueOf(saddleheight)));
					SadHtTF.setText(String.valueOf(saddleheight));
					// Index 0 stores the text as a chain stay length in CSlen, and any other index
					// stores it as a gap in wgap. Both are parsed with Double.valueOf, so this
					// field must hold a plain number.
					CSgapComboBox.setSelectedIndex(Integer.valueOf(proppo.getProperty("CS measure style", String.valueOf(CSgapComboBox.getSelectedIndex()))));
					CSlenTF.setText(proppo.getProperty("CS textfield", CSlenTF.getText()));
					if (CSgapComboBox.getSelectedIndex() ==0) {
						CSlen = Double.valueOf(CSlenTF.getText());
					} else {
						wgap = Double.valueOf(CSlenTF.getText());
					}
					// All three related texts are loaded whatever the style, but only the pair
					// belonging to the chosen style is parsed below.
					fcttComboBox.setSelectedIndex(Integer.valueOf(proppo.getProperty("Top tube front center measure style", String.valueOf(fcttComboBox.getSelectedIndex()))));
					ttangleTF.setText(proppo.getProperty("Top tube angle textfield", ttangleTF.getText()));
					htlengthTF.setText(proppo.getProperty("Head tube length textfield", htlengthTF.getText()));
					handlebarYTF.setText(proppo.getProperty("Handlebar Y textfield", handlebarYTF.getText()));
					fcdTF.setText(proppo.getProperty("FCD textfield", fcdTF.getText()));
					// fcdTF is shared by the three modes. Index 0 pairs it with the top tube
					// angle, index 1 with the head tube length, and index 2 with the handlebar Y
					// value, where it gives the handlebar's X distance from the bottom bracket.
					switch (fcttComboBox.getSelectedIndex()) 
					{  		  		
					case 0: ttlengthint = Double.valueOf(fcdTF.getText());
					ttangle2int = Double.valueOf(ttangleTF.getText());
					break;
					case 1: FCdistint  = Double.valueOf(fcdTF.getText());
					htlengthint  = Double.valueOf(htlengthTF.getText());
					break;
					case 2:	bb2handlebarX  = Double.valueOf(fcdTF.getText());
					bb2handlebarY  = Double.valueOf(handlebarYTF.getText());
					break;
					default: break;
					} 
					// Seatpost setback is parsed and its text field is refreshed from the parsed
					// number.
					seatpsetback = Double.valueOf(proppo.getProperty("Seatpost setback", String.valueOf(seatpsetback)));
					stpstsbTF.setText(String.valueOf(seatpsetback));
					// Each component flag is keyed as "Display " followed by its name in
					// showCompsString.
					for (int i=0;i<showCompsString.length;i++) {
						showCompsCheck[i].setSelected(Boolean.valueOf(proppo.getProperty("Display "+String.valueOf(showCompsString[i])	, String.valueOf(showCompsCheck[i].isSelected()))));
					}
					// The disk wheel flag keeps its current state when the key is absent.
					diskwheelButton.setSelected(Boolean.valueOf(proppo.getProperty("Disk wheel", String.valueOf(diskwheelButton.isSelected()))));
					// Unlike the keys around it, this defaults to false rather than to the current
					// state, so a file without it always shows separate front and rear wheels.
					wheelsameButton.setSelected(Boolean.valueOf(proppo.getProperty("SAME_SIZED_FRONT_AND_REAR", "false")));
					// With matched wheels the front panel is hidden and the rear panel's title is
					// blanked, because one panel then stands for both. Otherwise the rear panel is
					// titled from REARWHEEL. The inner EmptyBorder pads left, bottom and right by
					// 6 and the top by 0.
					if (wheelsameButton.isSelected()) {fwheel.setVisible(false); rwheel.setBorder(new CompoundBorder(new TitledBorder(""),new EmptyBorder(0,6,6,6)));} else {fwheel.setVisible(true); 
					rwheel.setBorder(new CompoundBorder(new TitledBorder(res.getString("REARWHEEL")),new EmptyBorder(0,6,6,6)));  }
					rimdepth = Double.valueOf(proppo.getProperty("Rim depth", String.valueOf(rimdepth)));
					rmdepthTF.setText(String.valueOf(rimdepth));
					// Both hub flange diameters fall back to the fixed 46 rather than to the
					// current value, so a file lacking them resets both to 46.
					fhubflange = Double.valueOf(proppo.getProperty("Hub flange dia front", "46"));
					fhfTXT.setText(String.valueOf(fhubflange));
					rhubflange = Double.valueOf(proppo.getProperty("Hub flange dia rear", "46"));
					rhfTXT.setText(String.valueOf(rhubflange));
					// The dropout spacing style index and the spacing value are loaded
					// independently, and the value is echoed into dropoutTF.
					dropoutComboBox.setSelectedIndex(Integer.valueOf(proppo.getProperty("Dropout spacing style", String.valueOf(dropoutComboBox.getSelectedIndex()))));
					dropoutspace = Double.valueOf(proppo.getProperty("Dropout spacing", String.valueOf(dropoutspace)));
					dropoutTF.setText(String.valueOf(dropoutspace));
					// The fallback is the key for the current choice, taken from brakeleverChoice,
					// and either key is translated by res before being matched against the combo
					// box items.
					brakeleverComboBox.setSelectedItem(res.getString(String.valueOf(proppo.getProperty("Brake lever brand", brakeleverChoice[brakeleverComboBox.getSelectedIndex()]))));
					// Widths and diameters are loaded before the wheel choices, so a wheel name
					// the list lacks can record the file's own sizes in newrwheeld and newrwheelw.
					rearww = Double.valueOf(proppo.getProperty("Wheel width rear", String.valueOf(rearww)));
					rwwTXT.setText(String.valueOf(rearww));
					frontww = Double.valueOf(proppo.getProperty("Wheel width front", String.valueOf(frontww)));
					fwwTXT.setText(String.valueOf(frontww));
					rearwd = Double.valueOf(proppo.getProperty("Wheel diameter rear", String.valueOf(rearwd)));
					rwdTXT.setText(String.valueOf(rearwd));
					frontwd = Double.valueOf(proppo.getProperty("Wheel diameter front", String.valueOf(frontwd)));
					fwdTXT.setText(String.valueOf(frontwd));
					// Removes the entry a previous load appended, so loading twice never leaves
					// two custom entries.
					if (!newrwheel.equals("")) {rwheelComboBox.removeItem(newrwheel);}
					// The fallback is the current item, so a file without this key keeps the
					// present wheel.
					String myrwheel = proppo.getProperty("Wheel choice rear", String.valueOf(rwheelComboBox.getSelectedItem()));
					boolean rwheelexists = false;
					// Matching uses equals on the items. The loop runs to the end without
					// breaking, and only a match sets the flag.
					for (int i =0; i<rwheelComboBox.getItemCount();i++) {
						if (rwheelComboBox.getItemAt(i).equals(myrwheel)) {rwheelexists= true;}
					}
					// A listed name is selected and any record of an appended entry is cleared. An
					// unlisted name, for example a custom size, is appended at the end, remembered
					// in newrwheel with the sizes just loaded, and selected.
					if (rwheelexists) {
						rwheelComboBox.setSelectedItem(myrwheel);
						newrwheel ="";
					} else {
						newrwheel = myrwheel; rwheelComboBox.addItem(newrwheel);
						newrwheeld = rearwd; newrwheelw = rearww;
						rwheelComboBox.setSelectedItem(newrwheel);
					}
					// The front wheel follows the same remove, search and append steps as the
					// rear.
					if (!newfwheel.equals("")) {fwheelComboBox.removeItem(newfwheel);}
					String myfwheel = proppo.getProperty("Wheel choice front", String.valueOf(fwheelComboBox.getSelectedItem()));
					boolean fwheelexists = false;
					for (int i =0; i<fwheelComboBox.getItemCount();i++) {
						if (fwheelComboBox.getItemAt(i).equals(myfwheel)) {fwheelexists= true;}
					}
					if (fwheelexists) {
						fwheelComboBox.setSelectedItem(myfwheel);
						newfwheel ="";
					} else {
						newfwheel =	myfwheel; fwheelComboBox.addItem(newfwheel);
						newfwheeld = frontwd; newfwheelw = frontww;
						fwheelComboBox.setSelectedItem(newfwheel);
					}
					// After the wheel style is set, the four wheel sizes are read again. This
					// makes the file's values the last ones written to these fields and text
					// boxes, whatever the style and wheel selections changed in between.
					whlchooseComboBox.setSelectedIndex(Integer.valueOf(proppo.getProperty("Wheel style", String.valueOf(whlchooseComboBox.getSelectedIndex()))));
					rearww = Double.valueOf(proppo.getProperty("Wheel width rear", String.valueOf(rearww)));
					rwwTXT.setText(String.valueOf(rearww));
					frontww = Double.valueOf(proppo.getProperty("Wheel width front", String.valueOf(frontww)));
					fwwTXT.setText(String.valueOf(frontww));
					rearwd = Double.valueOf(proppo.getProperty("Wheel diameter rear", String.valueOf(rearwd)));
					rwdTXT.setText(String.valueOf(rearwd));
					frontwd = Double.valueOf(proppo.getProperty("Wheel diameter front", String.valueOf(frontwd)));
					fwdTXT.setText(String.valueOf(frontwd));
					// Fork values are read before the fork choice so that an unlisted fork can
					// capture them in the newfork fields.
					sbladeButton.setSelected(Boolean.valueOf(String.valueOf(proppo.getProperty("Fork straight blade", String.valueOf(sbladeButton.isSelected())))));
					forklen = Double.valueOf(proppo.getProperty("Fork length", String.valueOf(forklen)));
					forlengthTF.setText(String.valueOf(forklen));
					rakelen = Double.valueOf(proppo.getProperty("Fork offset", String.valueOf(rakelen)));
					forakeTF.setText(String.valueOf(rakelen));
					ftravel = Double.valueOf(proppo.getProperty("Fork travel", String.valueOf(ftravel)));
					fotravelTF.setText(String.valueOf(ftravel));
					sag = Double.valueOf(proppo.getProperty("Fork sag", String.valueOf(sag)));
					fosagTF.setText(String.valueOf(sag));
					forkwidth = Double.valueOf(proppo.getProperty("Fork blade width", String.valueOf(forkwidth)));
					forkwidthTF.setText(String.valueOf(forkwidth));
					forktipdia = Double.valueOf(proppo.getProperty("Fork tip diameter", String.valueOf(forktipdia)));
					forktipdiaTF.setText(String.valueOf(forktipdia));
					// Drops a fork entry appended by an earlier load before the lookup below.
					if (!newfork.equals("")) {forkComboBox.removeItem(newfork);}
					String myfork = proppo.getProperty("Fork choice", String.valueOf(forkComboBox.getSelectedItem()));
					boolean forkexists = false;
					for (int i =0; i<forkComboBox.getItemCount();i++) {
						if (forkComboBox.getItemAt(i).equals(myfork)) {forkexists= true;}
					}
					// A listed fork is selected and the record is cleared. An unknown name is
					// appended and remembered together with its length, offset, travel, sag, blade
					// width and tip diameter.
					if (forkexists) {
						forkComboBox.setSelectedItem(myfork);
						newfork ="";
					} else {
						newfork = myfork;
						forkComboBox.addItem(newfork);
						newforklength = forklen;
						newforkoffset = rakelen;
						newforktravel = ftravel;
						newforksag = sag;
						newforkwidth =  forkwidth;
						newforktip=forktipdia;
						forkComboBox.setSelectedItem(newfork);
					}
					// After the fork style is set, the straight blade flag and all six fork values
					// are read again, so the file's values are the final ones.
					forkchooseComboBox.setSelectedIndex(Integer.valueOf(proppo.getProperty("Fork style", String.valueOf(forkchooseComboBox.getSelectedIndex()))));
					sbladeButton.setSelected(Boolean.valueOf(String.valueOf(proppo.getProperty("Fork straight blade", String.valueOf(sbladeButton.isSelected())))));
					forklen = Double.valueOf(proppo.getProperty("Fork length", String.valueOf(forklen)));
					forlengthTF.setText(String.valueOf(forklen));
					rakelen = Double.valueOf(proppo.getProperty("Fork offset", String.valueOf(rakelen)));
					forakeTF.setText(String.valueOf(rakelen));
					ftravel = Double.valueOf(proppo.getProperty("Fork travel", String.valueOf(ftravel)));
					fotravelTF.setText(String.valueOf(ftravel));
					sag = Double.valueOf(proppo.getProperty("Fork sag", String.valueOf(sag)));
					fosagTF.setText(String.valueOf(sag));
					forkwidth = Double.valueOf(proppo.getProperty("Fork blade width", String.valueOf(forkwidth)));
					forkwidthTF.setText(String.valueOf(forkwidth));
					forktipdia = Double.valueOf(proppo.getProperty("Fork tip diameter", String.valueOf(forktipdia)));
					forktipdiaTF.setText(String.valueOf(forktipdia));
					// Handlebar style and hand position are set before the bar dimensions below.
					hbrchooseComboBox.setSelectedIndex(Integer.valueOf(proppo.getProperty("Handlebar style", String.valueOf(hbrchooseComboBox.getSelectedIndex()))));
					handposComboBox.setSelectedIndex(Integer.valueOf(proppo.getProperty("Hand position", String.valueOf(handposComboBox.getSelectedIndex()))));
					// The spinner fallbacks come from rhbarang, rhbardrop and rhbarreach, while
					// the stored values are parsed as integers.
					roadhandspinner.setValue(Integer.valueOf(proppo.getProperty("Handlebar angle", String.valueOf(rhbarang))));		
					bulldrop = Double.valueOf(proppo.getProperty("Bullhorn drop", String.valueOf(bulldrop)));
					bulldropTF.setText(String.valueOf(bulldrop));
					brakeleverButton.setSelected(Boolean.valueOf(String.valueOf(proppo.getProperty("Display Brake levers",String.valueOf(brakeleverButton.isSelected())))));
					// Bar width is copied as text only, with no number field updated here.
					barwidthTF.setText(proppo.getProperty("Handlebar width", barwidthTF.getText()));					
					barrise = Double.valueOf(proppo.getProperty("Mountain bar rise", String.valueOf(barrise)));
					barriseTF.setText(String.valueOf(barrise));
					barsweep = Double.valueOf(proppo.getProperty("Mountain bar sweep", String.valueOf(barsweep)));
					barsweepTF.setText(String.valueOf(barsweep));
					bullreach = Double.valueOf(proppo.getProperty("Bullhorn reach", String.valueOf(bullreach)));
					bullreachTF.setText(String.valueOf(bullreach));
					bullrise = Double.valueOf(proppo.getProperty("Bullhorn rise", String.valueOf(bullrise)));
					bullriseTF.setText(String.valueOf(bullrise));
					brakeslider.setValue(Integer.valueOf(proppo.getProperty("Brake lever position", String.valueOf(brakeslider.getValue()))));
					roaddropspinner.setValue(Integer.valueOf(proppo.getProperty("Road bar drop", String.valueOf(rhbardrop))));
					roadreachspinner.setValue(Integer.valueOf(proppo.getProperty("Road bar reach", String.valueOf(rhbarreach))));
					AeroTypeComboBox.setSelectedIndex(Integer.valueOf(proppo.getProperty("Aerobar style", String.valueOf(AeroTypeComboBox.getSelectedIndex()))));
					padvert = Double.valueOf(proppo.getProperty("Pad vertical", String.valueOf(padvert)));
					padvertTF.setText(String.valueOf(padvert));
					padhoriz = Double.valueOf(proppo.getProperty("Pad horizontal", String.valueOf(padhoriz)));
					padhorizTF.setText(String.valueOf(padhoriz));
					handvert = Double.valueOf(proppo.getProperty("Hand vertical", String.valueOf(handvert)));
					handvertTF.setText(String.valueOf(handvert));
					handhoriz = Double.valueOf(proppo.getProperty("Hand horizontal", String.valueOf(handhoriz)));
					handhorizTF.setText(String.valueOf(handhoriz));
					sitposX = Double.valueOf(proppo.getProperty("Sitting positionX", String.valueOf(sitposX)));
					sitposXTF.setText(String.valueOf(sitposX));
					sitposY = Double.valueOf(proppo.getProperty("Sitting positionY", String.valueOf(sitposY)));
					sitposYTF.setText(String.valueOf(sitposY));
					stemlength = Double.valueOf(proppo.getProperty("Stem length", String.valueOf(stemlength)));
					stemlengthTF.setText(String.valueOf(stemlength));
					stemang = Double.valueOf(proppo.getProperty("Stem angle", String.valueOf(stemang)));
					stemangleTF.setText(String.valueOf(stemang));
					collarheight = Double.valueOf(proppo.getProperty("Collar height", String.valueOf(collarheight)));
					collarheightTF.setText(String.valueOf(collarheight));
					collardia = Double.valueOf(proppo.getProperty("Collar diameter", String.valueOf(collardia)));
					collardiaTF.setText(String.valueOf(collardia));
					stmboddia = Double.valueOf(proppo.getProperty("Stem body diameter", String.valueOf(stmboddia)));
					stmboddiaTF.setText(String.valueOf(stmboddia));
					// Saddle dimensions must be loaded before the Seatform calls below, which take
					// the new length and thickness.
					saddlelength = Double.valueOf(proppo.getProperty("Saddle length", String.valueOf(saddlelength)));
					saddlengthTF.setText(String.valueOf(saddlelength));
					saddlethickness = Double.valueOf(proppo.getProperty("Saddle thickness", String.valueOf(saddlethickness)));
					saddlethickTF.setText(String.valueOf(saddlethickness));
					saddleangle = Double.valueOf(proppo.getProperty("Saddle angle", String.valueOf(saddleangle)));
					sadangleTF.setText(String.valueOf(saddleangle));
					// Two Seatform objects are built from the same length and thickness: one
					// supplies the rail area and the other the saddle area.
					seat_railArea=new Seatform(saddlelength, saddlethickness).seatrailArea;
					saddle_Area=new Seatform(saddlelength, saddlethickness).saddleArea;
					// The saddle slider position is restored after the saddle shapes are rebuilt.
					seatslider.setValue(Integer.valueOf(proppo.getProperty("Saddle slider", String.valueOf(seatslider.getValue()))));
					// Spacer and stack heights are parsed and echoed into their text fields.
					headsetspacers = Double.valueOf(proppo.getProperty("Headset spacers", String.valueOf(headsetspacers)));				
					headsetspacersTF.setText(String.valueOf(headsetspacers));
					upperstack = Double.valueOf(proppo.getProperty("Upper stack height", String.valueOf(upperstack)));
					upstackTF.setText(String.valueOf(upperstack));
					lowerstack = Double.valueOf(proppo.getProperty("Lower stack height", String.valueOf(lowerstack)));
					lowstackTF.setText(String.valueOf(lowerstack));
					// Crank length, Q factor, thickness and the two widths are each parsed and
					// then echoed into their text fields.
					cranklength = Double.valueOf(proppo.getProperty("Crank length", String.valueOf(cranklength)));
					cranklenTF.setText(String.valueOf(cranklength));
					crankQ = Double.valueOf(proppo.getProperty("Crank Q factor", String.valueOf(crankQ)));
					crankQTF.setText(String.valueOf(crankQ));
					crankthick= Double.valueOf(proppo.getProperty("Crank thickness", String.valueOf(crankthick)));
					crankthickTF.setText(String.valueOf(crankthick));
					crankwidth1 = Double.valueOf(proppo.getProperty("Crank width at BB", String.valueOf(crankwidth1)));
					crankwidth1TF.setText(String.valueOf(crankwidth1));
					crankwidth2 = Double.valueOf(proppo.getProperty("Crank width at pedals", String.valueOf(crankwidth2)));
					crankwidth2TF.setText(String.valueOf(crankwidth2));
					// The angle is stored in degrees and converted for the knob, so 90 becomes
					// about 1.5708 radians. The text shows the degrees with degreesymbol.
					crankangle = Integer.valueOf(proppo.getProperty("Crank angle", String.valueOf(crankangle)));
					crankknob.setAngle(Math.toRadians((double)crankangle));
					crankangTF.setText(String.valueOf(crankangle)+degreesymbol);
					// Seat tube texts are loaded before the type index, because the diameters
					// below are parsed from them.
					seattdiaTF.setText(proppo.getProperty("Seat tube diameter textfield", seattdiaTF.getText()));
					seattbdiaTF.setText(proppo.getProperty("Seat tube bottom diameter textfield", seattbdiaTF.getText()));
					stchordTF.setText(proppo.getProperty("Seat tube chord length textfield", stchordTF.getText()));
					stchordleadTF.setText(proppo.getProperty("Seat tube leading edge textfield", stchordleadTF.getText()));
					// The seat tube type decides which texts feed the diameter fields.
					aeroSTComboBox.setSelectedIndex(Integer.valueOf(proppo.getProperty("Seat tube type", String.valueOf(aeroSTComboBox.getSelectedIndex()))));
					// Type 0 doubles the leading edge value, so 15 gives a diameter of 30. Other
					// types read the diameter field directly.
					if (aeroSTComboBox.getSelectedIndex() ==0) {
						stdiameter = Double.valueOf(stchordleadTF.getText())*2;
					} else {
						stdiameter = Double.valueOf(seattdiaTF.getText());
					}
					// Only type 2 has a separate bottom diameter. Every other type copies
					// stdiameter, so the tube has one size throughout.
					if (aeroSTComboBox.getSelectedIndex() ==2) {
						stbdiameter = Double.valueOf(seattbdiaTF.getText());
					} else {
						stbdiameter = stdiameter;
					}
					// The chord is parsed for every type, so stchordTF must hold a number even
					// when the tube is round.
					stchord = Double.valueOf(stchordTF.getText());
					wheelcut = Double.valueOf(proppo.getProperty("Wheel cut", String.valueOf(wheelcut)));
					wheelcutTF.setText(String.valueOf(wheelcut));
					// Top tube texts are loaded before the type index, because the diameters are
					// parsed from them.
					ttdiaTF.setText(proppo.getProperty("Top tube diameter", ttdiaTF.getText()));
					ttfdiaTF.setText(proppo.getProperty("Top tube front diameter", ttfdiaTF.getText()));
					// Type 0 makes the front diameter equal the main one, and any other type takes
					// its own front value.
					variTTComboBox.setSelectedIndex(Integer.valueOf(proppo.getProperty("Top tube type", String.valueOf(variTTComboBox.getSelectedIndex()))));
					ttdiameter = Double.valueOf(ttdiaTF.getText());
					if (variTTComboBox.getSelectedIndex()==0) {
						ttfdia = ttdiameter;
					} else {
						ttfdia = Double.valueOf(ttfdiaTF.getText());
					}
					htdiameter = Double.valueOf(proppo.getProperty("Head tube diameter", String.valueOf(htdiameter)));
					htdiaTF.setText(String.valueOf(htdiameter));
					BBd = Double.valueOf(proppo.getProperty("BB diameter", String.valueOf(BBd)));
					BBdiaTF.setText(String.valueOf(BBd));
					BBlen = Double.valueOf(proppo.getProperty("BB length", String.valueOf(BBlen)));
					BBlenTF.setText(String.valueOf(BBlen));
					stpstdia = Double.valueOf(proppo.getProperty("Seatpost diameter", String.valueOf(stpstdia)));
					seatpostdiaTF.setText(String.valueOf(stpstdia));
					// All five down tube texts are loaded before the type index, because the
					// diameters are parsed from them by type.
					dtreardiaTF.setText(proppo.getProperty("Down tube rear diameter", dtreardiaTF.getText()));
					dtfrontdiaTF.setText(proppo.getProperty("Down tube front diameter", dtfrontdiaTF.getText()));
					dddiaTF.setText(proppo.getProperty("Down tube diameter", dddiaTF.getText()));
					dtaerodiaTF.setText(proppo.getProperty("Down tube aero diameter", dtaerodiaTF.getText()));
					dtaerooffTF.setText(proppo.getProperty("Down tube leading edge", dtaerooffTF.getText()));
					dtaerooffset = Double.valueOf(dtaerooffTF.getText());
					dtchooseComboBox.setSelectedIndex(Integer.valueOf(proppo.getProperty("Down tube type", String.valueOf(dtchooseComboBox.getSelectedIndex()))));
					dtaerodiameter = Double.valueOf(dtaerodiaTF.getText());
					dtaerooffset = Double.valueOf(dtaerooffTF.getText());
					// Type 2 takes separate rear and front diameters, and type 1 uses one diameter
					// for both ends.
					if (dtchooseComboBox.getSelectedIndex() == 2) {
						dtdiameter = Double.valueOf(dtreardiaTF.getText());
						dtfdia = Double.valueOf(dtfrontdiaTF.getText());
					} else if (dtchooseComboBox.getSelectedIndex() ==1) {
						dtdiameter = Double.valueOf(dddiaTF.getText());
						dtfdia = dtdiameter;
					} else {
						// For the remaining type only the front size is set, to the aero diameter.
						dtfdia = dtaerodiameter;
					}
					// The chain stay taper, diameters, bend angle, radius and front length are
					// each parsed and echoed into their text fields.
					chtaper = Double.valueOf(proppo.getProperty("Chain stay taper", String.valueOf(chtaper)));
					chainstaperTF.setText(String.valueOf(chtaper));
					chbackdia = Double.valueOf(proppo.getProperty("Chain stay back diameter", String.valueOf(chbackdia)));
					cebackdiaTF.setText(String.valueOf(chbackdia));
					cbendang = Double.valueOf(proppo.getProperty("Chain stay bend angle", String.valueOf(cbendang)));
					chainsbendTF.setText(String.valueOf(cbendang));
					chpos = Double.valueOf(proppo.getProperty("Chain stay position on BB", String.valueOf(chpos)));
					chainsposTF.setText(String.valueOf(chpos));
					chvdia = Double.valueOf(proppo.getProperty("Chain stay vertical diameter", String.valueOf(chvdia)));
					cefrontvTF.setText(String.valueOf(chvdia));
					chhdia = Double.valueOf(proppo.getProperty("Chain stay horizontal diameter", String.valueOf(chhdia)));
					cefronthTF.setText(String.valueOf(chhdia));
					cradius = Double.valueOf(proppo.getProperty("Chain stay radius", String.valueOf(cradius)));
					chainsradTF.setText(String.valueOf(cradius));
					csfrontlen = Double.valueOf(proppo.getProperty("Chain stay front length", String.valueOf(csfrontlen)));
					csfrontlenTF.setText(String.valueOf(csfrontlen));
					// The chain stay type is applied after its dimensions are loaded.
					cbendComboBox.setSelectedIndex(Integer.valueOf(proppo.getProperty("Chain stay type", String.valueOf(cbendComboBox.getSelectedIndex()))));
					// The seat stay junction, mount, bend and wishbone values are each parsed and
					// echoed into their text fields.
					staypos = Double.valueOf(proppo.getProperty("Seat stay junction", String.valueOf(staypos)));
					seatjuncTF.setText(String.valueOf(staypos));
					stayang = Double.valueOf(proppo.getProperty("Seat stay mount", String.valueOf(stayang)));
					ssmountTF.setText(String.valueOf(stayang));
					sbendang =  Double.valueOf(proppo.getProperty("Seat stay bend angle", String.valueOf(sbendang)));
					ssbendangTF.setText(String.valueOf(sbendang));
					wishwidth = Double.valueOf(proppo.getProperty("Wishbone width", String.valueOf(wishwidth)));
					wishwidthTF.setText(String.valueOf(wishwidth));
					wishvclear = Double.valueOf(proppo.getProperty("Wishbone vertical clearance", String.valueOf(wishvclear)));
					wishvclearTF.setText(String.valueOf(wishvclear));
					wishbonedia = Double.valueOf(proppo.getProperty("Wishbone diameter", String.valueOf(wishbonedia)));
					wishbonediaTF.setText(String.valueOf(wishbonedia));
					sebackdia =  Double.valueOf(proppo.getProperty("Seat stay main diameter", String.valueOf(sebackdia)));
					ssdiaTF.setText(String.valueOf(sebackdia));
					sebacktdia =  Double.valueOf(proppo.getProperty("Seat stay top diameter", String.valueOf(sebacktdia)));
					sstdiaTF.setText(String.valueOf(sebacktdia));
					sebackbdia =  Double.valueOf(proppo.getProperty("Seat stay bottom diameter", String.valueOf(sebackbdia)));
					ssbdiaTF.setText(String.valueOf(sebackbdia));
					sradius =  Double.valueOf(proppo.getProperty("Seat stay bend radius", String.valueOf(sradius)));
					ssbendradTF.setText(String.valueOf(sradius));
					sstoplen =  Double.valueOf(proppo.getProperty("Seat stay length in front of bend", String.valueOf(sstoplen)));
					sslenTF.setText(String.valueOf(sstoplen));
					backviewdia = Double.valueOf(proppo.getProperty("Wishbone diameter viewed from behind", String.valueOf(backviewdia)));
					backviewdiaTF.setText(String.valueOf(backviewdia));
					ssoffset = Double.valueOf(proppo.getProperty("Seat stay offset", String.valueOf(ssoffset)));
					ssoffsetTF.setText(String.valueOf(ssoffset));
					// The seat stay type and mount location are applied after all the stay
					// dimensions.
					sbendComboBox.setSelectedIndex(Integer.valueOf(proppo.getProperty("Seat stay type", String.valueOf(sbendComboBox.getSelectedIndex()))));
					ssmountComboBox.setSelectedIndex(Integer.valueOf(proppo.getProperty("Seat stay mount location", String.valueOf(ssmountComboBox.getSelectedIndex()))));
					// The bottle size index comes first, followed by the boss spacing and corner
					// point.
					bottlesizeComboBox.setSelectedIndex(Integer.valueOf(proppo.getProperty("Waterbottle size", String.valueOf(bottlesizeComboBox.getSelectedIndex()))));
					wbboss = Double.valueOf(proppo.getProperty("Waterbottle boss spacing", String.valueOf(wbboss)));
					wbbossTF.setText(String.valueOf(wbboss));
					wb_x = Double.valueOf(proppo.getProperty("Waterbottle corner X", String.valueOf(wb_x)));
					wb_xTF.setText(String.valueOf(wb_x));
					wb_y = Double.valueOf(proppo.getProperty("Waterbottle corner Y", String.valueOf(wb_y)));
					wb_yTF.setText(String.valueOf(wb_y));
					// Bottle location, bottle visibility and fender strut keys use i+1, so index 0
					// reads "Waterbottle location 1", "Show waterbottle 1" and "Fender strut 1".
					for (int i=0;i<3;i++) {
						wbdist[i] = Double.valueOf(proppo.getProperty("Waterbottle location "+String.valueOf(i+1), String.valueOf(wbdist[i])));
						wbTF[i].setText(String.valueOf(wbdist[i]));
						wbCheck[i].setSelected(Boolean.valueOf(proppo.getProperty("Show waterbottle "+String.valueOf(i+1), String.valueOf(wbCheck[i].isSelected())))); 
						fenCheck[i].setSelected(Boolean.valueOf(proppo.getProperty("Fender strut "+String.valueOf(i+1), String.valueOf(fenCheck[i].isSelected()))));
					}
					// Rear and front fender angles and eyelet values, followed by the fender
					// clearance and the strut thickness.
					startangrear =  Double.valueOf(proppo.getProperty("Rear fender start angle", String.valueOf(startangrear)));
					startangrearTF.setText(String.valueOf(startangrear));
					endangrear = Double.valueOf(proppo.getProperty("Rear fender end angle", String.valueOf(endangrear)));
					endangrearTF.setText(String.valueOf(endangrear));
					eyeletrearang = Double.valueOf(proppo.getProperty("Rear fender eyelet angle", String.valueOf(eyeletrearang)));
					eyeletrearangTF.setText(String.valueOf(eyeletrearang));
					eyeletrearrad = Double.valueOf(proppo.getProperty("Rear fender eyelet radius", String.valueOf(eyeletrearrad)));
					eyeletrearradTF.setText(String.valueOf(eyeletrearrad));
					startangfront =  Double.valueOf(proppo.getProperty("Front fender start angle", String.valueOf(startangfront)));
					startangfrontTF.setText(String.valueOf(startangfront));
					endangfront = Double.valueOf(proppo.getProperty("Front fender end angle", String.valueOf(endangfront)));
					endangfrontTF.setText(String.valueOf(endangfront));
					eyeletfrontang = Double.valueOf(proppo.getProperty("Front fender eyelet angle", String.valueOf(eyeletfrontang)));
					eyeletfrontangTF.setText(String.valueOf(eyeletfrontang));
					eyeletfrontrad = Double.valueOf(proppo.getProperty("Front fender eyelet radius", String.valueOf(eyeletfrontrad)));
					eyeletfrontradTF.setText(String.valueOf(eyeletfrontrad));
					fendclearance = Double.valueOf(proppo.getProperty("Fender clearance", String.valueOf(fendclearance)));
					fendclearanceTF.setText(String.valueOf(fendclearance));
					sidecoverage = Double.valueOf(proppo.getProperty("Fender side coverage", String.valueOf(sidecoverage)));
					sidecoverageTF.setText(String.valueOf(sidecoverage));
					strutthick = Double.valueOf(proppo.getProperty("Strut thickness", String.valueOf(strutthick)));
					strutthickTF.setText(String.valueOf(strutthick));
					// Rack dimensions, mounts and eyelet values, each parsed and echoed into its
					// text field.
					racklength = Double.valueOf(proppo.getProperty("Rack length", String.valueOf(racklength)));
					racklengthTF.setText(String.valueOf(racklength));
					rackheight = Double.valueOf(proppo.getProperty("Rack height", String.valueOf(rackheight)));
					rackheightTF.setText(String.valueOf(rackheight));
					racksupport = Double.valueOf(proppo.getProperty("Rack support", String.valueOf(racksupport)));
					racksupportTF.setText(String.valueOf(racksupport));
					racktubing = Double.valueOf(proppo.getProperty("Rack tubing", String.valueOf(racktubing)));
					racktubingTF.setText(String.valueOf(racktubing));
					racklip = Double.valueOf(proppo.getProperty("Rack lip", String.valueOf(racklip)));
					racklipTF.setText(String.valueOf(racklip));
					racklipang = Double.valueOf(proppo.getProperty("Rack angle", String.valueOf(racklipang)));
					racklipangTF.setText(String.valueOf(racklipang));
					rackssdist = Double.valueOf(proppo.getProperty("Rack seat stay mount", String.valueOf(rackssdist)));
					rackssdistTF.setText(String.valueOf(rackssdist));
					rackoffset = Double.valueOf(proppo.getProperty("Rack offset from seat stay", String.valueOf(rackoffset)));
					rackoffsetTF.setText(String.valueOf(rackoffset));
					rackeyeang =  Double.valueOf(proppo.getProperty("Rack eyelet angle", String.valueOf(rackeyeang)));
					rackeyeangTF.setText(String.valueOf(rackeyeang));
					rackeyerad =  Double.valueOf(proppo.getProperty("Rack eyelet radius", String.valueOf(rackeyerad)));
					rackeyeradTF.setText(String.valueOf(rackeyerad));
					// Ten cogs are always loaded, whatever the cassette count. Each tooth count is
					// echoed and its shape rebuilt with Chainringform using false.
					for (int i=0;i<10;i++) {
						cogs[i] = Integer.valueOf(proppo.getProperty("Teeth on cog "+i, String.valueOf(cogs[i])));
						cogsTF[i].setText(String.valueOf(cogs[i]));
						cass[i] = new Chainringform(cogs[i],false).ChainringArea;
					}
					// Three chainrings are loaded in the same way, but Chainringform is called
					// with true for these.
					for (int i=0;i<3;i++) {
						teeth[i] = Integer.valueOf(proppo.getProperty("Teeth on chainring "+i, String.valueOf(teeth[i])));
						teethTF[i].setText(String.valueOf(teeth[i]));
						ChainRing[i] = new Chainringform(teeth[i],true).ChainringArea;
					}
					// Counts are set after all tooth numbers exist, so every cog and ring a count
					// can reach already has a shape.
					cassetteComboBox.setSelectedIndex(Integer.valueOf(proppo.getProperty("Number of cogs", String.valueOf(cassetteComboBox.getSelectedIndex()))));
					chainringComboBox.setSelectedIndex(Integer.valueOf(proppo.getProperty("Number of chainrings", String.valueOf(chainringComboBox.getSelectedIndex()))));
					// Pedal style is set before the pedal width and thickness are loaded.
					pedalComboBox.setSelectedIndex(Integer.valueOf(proppo.getProperty("Pedal style", String.valueOf(pedalComboBox.getSelectedIndex()))));
					pedalwid = Double.valueOf(proppo.getProperty("Pedal width", String.valueOf(pedalwid)));
					pedalwidTF.setText(String.valueOf(pedalwid));
					pedalthi = Double.valueOf(proppo.getProperty("Pedal thickness", String.valueOf(pedalthi)));
					pedalthiTF.setText(String.valueOf(pedalthi));
					// Seat tube and head tube extensions are parsed and echoed into their text
					// fields.
					stextension = Double.valueOf(proppo.getProperty("Seat tube extension", String.valueOf(stextension)));
					STexthTF.setText(String.valueOf(stextension));
					htupext = Double.valueOf(proppo.getProperty("Head tube upper extension", String.valueOf(htupext)));
					headupextTF.setText(String.valueOf(htupext));
					htlowext = Double.valueOf(proppo.getProperty("Head tube lower extension", String.valueOf(htlowext)));
					headlowextTF.setText(String.valueOf(htlowext));
					// Six dropout joint values, keyed "Dropout joint 0" to "5".
					for (int i=0;i<6;i++) {
						drpout[i] = Double.valueOf(proppo.getProperty("Dropout joint "+i, String.valueOf(drpout[i])));
						drpoutTF[i].setText(String.valueOf(drpout[i]));
					}
					// Wall thicknesses update fields only, with no text field refreshed in this
					// block.
					ttwallthick = Double.valueOf(proppo.getProperty("Wall thickness Top tube", String.valueOf(ttwallthick)));
					dtwallthick = Double.valueOf(proppo.getProperty("Wall thickness Down tube", String.valueOf(dtwallthick)));
					stwallthick = Double.valueOf(proppo.getProperty("Wall thickness Seat tube", String.valueOf(stwallthick)));
					wishwallthick = Double.valueOf(proppo.getProperty("Wall thickness Wishbone", String.valueOf(wishwallthick)));
					cstaywallthick = Double.valueOf(proppo.getProperty("Wall thickness Chain stay", String.valueOf(cstaywallthick)));
					sstaywallthick = Double.valueOf(proppo.getProperty("Wall thickness Seat stay", String.valueOf(sstaywallthick)));
					// Four fork crown values, echoed into forkdTF.
					for (int i=0;i<4;i++) {
						forkd[i] = Double.valueOf(proppo.getProperty("Fork crown interference "+i, String.valueOf(forkd[i])));
						forkdTF[i].setText(String.valueOf(forkd[i]));
					}
					// Crosshair coordinates are parsed with Float.valueOf, while the toe overlap
					// bar angle is parsed as an integer.
					crosshairlockButton.setSelected(Boolean.valueOf(proppo.getProperty("Crosshair locked", String.valueOf(crosshairlockButton.isSelected()))));
					crosshX = Float.valueOf(proppo.getProperty("Crosshair X", String.valueOf(crosshX)));
					crosshY = Float.valueOf(proppo.getProperty("Crosshair Y", String.valueOf(crosshY)));
					handlebarangle = Integer.valueOf(proppo.getProperty("Toe overlap bar angle", String.valueOf(handlebarangle)));
					// After every display flag has been loaded, entries 13 and 21 are forced off
					// whatever the file says. Entry 13 is also the one PhotoShowListener ties to
					// the photo toggles.
					showCompsCheck[13].setSelected(false);
					showCompsCheck[21].setSelected(false);
					// A flag whose box is disabled is cleared, so a saved true cannot remain on a
					// box the user cannot change.
					if (!showCompsCheck[15].isEnabled()) {showCompsCheck[15].setSelected(false);}
				}
				// The rider and fit group: speed and rollout units, gearing, cadence, knob angles,
				// cleats, anatomy, shoe and the fit dimensions.
				if (openwhchCheck[3].isSelected()) {
					kphComboBox.setSelectedIndex(Integer.valueOf(proppo.getProperty("KPH MPH", String.valueOf(kphComboBox.getSelectedIndex()))));
					inchmeterComboBox.setSelectedIndex(Integer.valueOf(proppo.getProperty("Rollout units", String.valueOf(inchmeterComboBox.getSelectedIndex()))));
					geargraphComboBox.setSelectedIndex(Integer.valueOf(proppo.getProperty("Gearing analysis", String.valueOf(geargraphComboBox.getSelectedIndex()))));
					kphComboBox.setSelectedIndex(Integer.valueOf(proppo.getProperty("KPH MPH", String.valueOf(kphComboBox.getSelectedIndex()))));
					// Cadence is parsed as an integer and shown in cadenceTF.
					cadence = Integer.valueOf(proppo.getProperty("Cadence", String.valueOf(cadence)));
					cadenceTF.setText(String.valueOf(cadence));
					// Each stored angle is in degrees and is converted with Math.toRadians before
					// it reaches its knob.
					crankupangle = Integer.valueOf(proppo.getProperty("Crank up angle", String.valueOf(crankupangle)));
					crankupknob.setAngle(Math.toRadians((double)crankupangle));
					crankdownangle= Integer.valueOf(proppo.getProperty("Crank down angle", String.valueOf(crankdownangle)));
					crankdownknob.setAngle(Math.toRadians((double)crankdownangle));
					shoeupangle = Integer.valueOf(proppo.getProperty("Shoe up angle", String.valueOf(shoeupangle)));
					shoeupknob.setAngle(Math.toRadians((double)shoeupangle));
					shoedownangle= Integer.valueOf(proppo.getProperty("Shoe down angle", String.valueOf(shoedownangle)));
					shoedownknob.setAngle(Math.toRadians((double)shoedownangle));
					// Cleat spinner values are boxed Integers, with cleatX and cleatY as
					// fallbacks.
					cleatXspinner.setValue(new Integer(Integer.valueOf(proppo.getProperty("Cleat X", String.valueOf(cleatX)))));
					cleatYspinner.setValue(new Integer(Integer.valueOf(proppo.getProperty("Cleat Y", String.valueOf(cleatY)))));
					shoesideways = Double.valueOf(proppo.getProperty("Shoe sideways", String.valueOf(shoesideways)));
					shoesidewaysTF.setText(String.valueOf(shoesideways));
					crouchslider.setValue(Integer.valueOf(proppo.getProperty("Crouch", String.valueOf(crouchslider.getValue()))));
					// Fourteen anatomy values, each keyed by its name in rideranatString and
					// echoed into rideranatTF.
					for (int i=0;i<14;i++) {
						rideranat[i]= Double.valueOf(proppo.getProperty(rideranatString[i], String.valueOf(rideranat[i])));
						rideranatTF[i].setText(String.valueOf(rideranat[i]));
					}
					// The shoe size is stored as a combo box index.
					shoeComboBox.setSelectedIndex(Integer.valueOf(proppo.getProperty("Shoe size", String.valueOf(shoeComboBox.getSelectedIndex()))));
					// A "Female" value of true selects femaleButton, and any other value selects
					// maleButton.
					if (Boolean.valueOf(proppo.getProperty("Female", String.valueOf(femaleButton.isSelected())))) {femaleButton.setSelected(true);} else {maleButton.setSelected(true);}
					// The fit scheme is matched by its item text, not by an index.
					fitschemeComboBox.setSelectedItem(proppo.getProperty("Fit scheme", String.valueOf(fitschemeComboBox.getSelectedItem())));
					dimAinchTF.setText(proppo.getProperty("Dim A Inch TextField",dimAinchTF.getText()));
					dimAfootTF.setText(proppo.getProperty("Dim A Foot TextField",dimAfootTF.getText()));
					// Dimensions A to F are keyed with letters[i]. Each has a check box, a unit
					// combo box index and a text.
					for (int i=0;i<6;i++) {
						dimA2FCheck[i].setSelected(Boolean.valueOf(proppo.getProperty("Dim "+letters[i]+" CheckBox",String.valueOf(dimA2FCheck[i].isSelected()))));
						mmA2FInchCB[i].setSelectedIndex(Integer.valueOf(proppo.getProperty("Dim "+letters[i]+" mmInch",String.valueOf(mmA2FInchCB[i].getSelectedIndex()))));
						dimA2FTF[i].setText(proppo.getProperty("Dim "+letters[i]+" TextField",dimA2FTF[i].getText()));
					}
					// Only dimension C (index 2) is converted here. Unit index 0 means inches, so
					// 32 becomes 32 × 25.4 = 812.8, and any other index keeps the number as typed.
					if (mmA2FInchCB[2].getSelectedIndex()==0) {dimA2F[2] = Double.valueOf(dimA2FTF[2].getText())*25.4;} else {dimA2F[2] = Double.valueOf(dimA2FTF[2].getText());}
				}
				// The dimensions group: decimal places, units, text size, ten user dimensions and
				// the show flags and offsets of each dimension family.
				if (openwhchCheck[4].isSelected()) {
					// Falls back to the decplace field as an index rather than to the combo box's
					// own selection.
					decplaceComboBox.setSelectedIndex(Integer.valueOf(proppo.getProperty("Decimal places", String.valueOf(decplace))));
					mmInchdimComboBox.setSelectedIndex(Integer.valueOf(proppo.getProperty("Dimension units", String.valueOf(mmInchdimComboBox.getSelectedIndex()))));
					dimtxtszslider.setValue(Integer.valueOf(proppo.getProperty("Dimension text size", String.valueOf(dimtxtszslider.getValue()))));
					// Ten user dimensions. The show flag defaults to false, so an absent dimension
					// ends up unchecked.
					for (int i=0; i<10;i++) {
						// dimensions missing from the template get a marker text and are hidden below
						userdimTF[i].setText(proppo.getProperty("User dim "+String.valueOf(i)+" text", "BLANK6969"));
						userdimCheck[i].setSelected(Boolean.valueOf(proppo.getProperty("User dim "+String.valueOf(i) +" show", "false")));
						// Three points per dimension, p1 to p3, each defaulting to the origin when
						// its key is missing.
						userstartdim[i] = new Point2D.Double(Double.valueOf(proppo.getProperty("User dim "+String.valueOf(i)+" p1X", "0")), Double.valueOf(proppo.getProperty("User dim "+String.valueOf(i)+" p1Y", "0")));
						userenddim[i] = new Point2D.Double(Double.valueOf(proppo.getProperty("User dim "+String.valueOf(i)+" p2X", "0")), Double.valueOf(proppo.getProperty("User dim "+String.valueOf(i)+" p2Y", "0")));
						userenddim2[i] = new Point2D.Double(Double.valueOf(proppo.getProperty("User dim "+String.valueOf(i)+" p3X", "0")), Double.valueOf(proppo.getProperty("User dim "+String.valueOf(i)+" p3Y", "0")));
						// The slider offset defaults to 0, not to the slider's current value.
						userdimSL[i].setValue(Integer.valueOf(proppo.getProperty("User dim "+String.valueOf(i)+" offset", "0")));
						// A missing dimension hides both of its panels, in userdimPan rows 0 and
						// 1, and clears its text.
						if (userdimTF[i].getText().equals("BLANK6969")) {
							userdimTF[i].setText("");
							userdimPan[0][i].setVisible(false);
							userdimPan[1][i].setVisible(false);
						} else {
							userdimPan[0][i].setVisible(true);
							userdimPan[1][i].setVisible(true);
						}
					}		

					// Only enabled boxes are loaded, so a disabled entry keeps its state and
					// slider even when the file holds values for it.
					for (int i=0;i<cmpString.length;i++) {
						if (cmpCheckBox[i].isEnabled()) {
							cmpCheckBox[i].setSelected(Boolean.valueOf(proppo.getProperty(cmpString[i]+" show", String.valueOf(cmpCheckBox[i].isSelected()))));
							cmpSlider[i].setValue(Integer.valueOf(proppo.getProperty(cmpString[i]+" offset", String.valueOf(cmpSlider[i].getValue()))));
						}
					}							
					// Every fork dimension is loaded. Entries 1, 3 and 4 are then forced off.
					for (int i=0;i<frkString.length;i++) {
						frkCheckBox[i].setSelected(Boolean.valueOf(proppo.getProperty(frkString[i]+" show", String.valueOf(frkCheckBox[i].isSelected()))));
						frkSlider[i].setValue(Integer.valueOf(proppo.getProperty(frkString[i]+" offset", String.valueOf(frkSlider[i].getValue()))));
					}					
					frkCheckBox[1].setSelected(false);frkCheckBox[3].setSelected(false); frkCheckBox[4].setSelected(false);

					// Frame dimensions follow the component rule: a disabled box and its slider
					// are left unchanged.
					for (int i=0;i<frmString.length;i++) {
						if (frmCheckBox[i].isEnabled()) {
							frmCheckBox[i].setSelected(Boolean.valueOf(proppo.getProperty(frmString[i]+" show", String.valueOf(frmCheckBox[i].isSelected()))));
							frmSlider[i].setValue(Integer.valueOf(proppo.getProperty(frmString[i]+" offset", String.valueOf(frmSlider[i].getValue()))));
						}
					}					
					// Only rider dimension 6 is restored in this block.
					ridCheckBox[6].setSelected(Boolean.valueOf(proppo.getProperty(ridString[6]+" show", String.valueOf(ridCheckBox[6].isSelected()))));
					ridSlider[6].setValue(Integer.valueOf(proppo.getProperty(ridString[6]+" offset", String.valueOf(ridSlider[6].getValue()))));

					// All stay dimensions are loaded. Entries 0, 2, 3 and 5 are then forced off
					// whatever the file says.
					for (int i=0;i<styString.length;i++) {
						styCheckBox[i].setSelected(Boolean.valueOf(proppo.getProperty(styString[i]+" show", String.valueOf(styCheckBox[i].isSelected()))));
						stySlider[i].setValue(Integer.valueOf(proppo.getProperty(styString[i]+" offset", String.valueOf(stySlider[i].getValue()))));
					}	
					styCheckBox[0].setSelected(false);styCheckBox[2].setSelected(false); styCheckBox[3].setSelected(false);styCheckBox[5].setSelected(false);
				}
			} catch(IOException exn) {}
		}
	}



	/**
	 * Ties together photoButton, photoButton2 and showCompsCheck[13] when it is registered on any
	 * of them. All three follow the state of the event and the applet repaints.
	 */
	class PhotoShowListener implements ItemListener {
		public void itemStateChanged(ItemEvent e) {
			if (e.getStateChange() == ItemEvent.DESELECTED) {
				// setSelected fires item events only when the state actually changes, so when the
				// listener's own updates fire it again the states already match and the chain
				// stops.
				photoButton.setSelected(false); photoButton2.setSelected(false);showCompsCheck[13].setSelected(false); } else {photoButton.setSelected(true);photoButton2.setSelected(true);showCompsCheck[13].setSelected(true);} repaint(); 
		}
	}

	/**
	 * Looks up an image next to this class and returns null after printing the path when nothing
	 * is found, so callers must handle null.
	 */
	protected static ImageIcon createImageIcon(String path) {
		// getResource resolves a relative path against this class's package, which here is the
		// default package.
		java.net.URL imgURL = bikeCAD2003.class.getResource(path);
		if (imgURL != null){return new ImageIcon(imgURL);} else {
			System.err.println("Couldn't find file: " + path); return null;}
	}

	/**
	 * Builds an icon from a path resolved against the given base URL, as the template loader does
	 * with the code base.
	 */
	protected static ImageIcon createLooseImageIcon(URL CodeBase, String path) {
		try {
			// A relative path is joined to the base, and an absolute URL string replaces it.
			URL imgURL = new URL(CodeBase, path);
			return new ImageIcon(imgURL);
		} catch (Exception e) {
			System.err.println("Couldn't find file: " + path);
			return null;
		}
	}

}
