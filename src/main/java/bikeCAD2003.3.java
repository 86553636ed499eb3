/*
 * Builds the whole Swing interface of the bicycle drawing applet inside init. It first loads the
 * Language bundle and two XML property sets (start-up options and fit-advisor data) from the
 * applet's code base. It then creates the menus, the drawing popup, fifteen tabbed control panels
 * and four floating dialogs, and finally opens template.xml and builds the shape Areas. Almost
 * every optional control is added only when a "Show … menu/check/tab" property is true, and that
 * property defaults to true, so the same code yields interfaces trimmed to different sizes.
 * Controls write into shared fields such as scale, paperaspect, shoelen, pstyle and the tube
 * diameters, then call repaint; text fields report Enter to shared listener objects. Order
 * matters: res and startprop must be loaded before any control reads them, and the shape Areas are
 * built only after the template is opened.
 */
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.geom.Area;
import java.awt.geom.Point2D;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.ScrollPaneConstants;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * the Applet class
 * @see JApplet
 */

public class bikeCAD2003 extends JApplet implements ActionListener, MouseMotionListener {

	/**
	 * animation timer
	 * @see Timer
	 */
	Timer timer;

	/**
	 * Number of fit schemes, read in init from the fit-advisor property "Number of fit schemes"
	 * with a default of 4. It sets how many entries the fit scheme combo box gets. It also decides
	 * how the first rider image is loaded: through the combo box listener when there are two or
	 * more schemes, or by a direct call otherwise.
	 */
	int numfit;

	/**
	 * One scroll pane per calcitems entry, each added as a tab of tabbedfitPane in calcitems
	 * order. Each holds a read-only recommended value and its formula panel. The array is
	 * allocated in init with exactly calcitems.length slots.
	 */
	JScrollPane[] recdimPanel;
	/**
	 * Scroll pane for the rider anatomy tab of the fit advisor. It is added after all calcitems
	 * tabs, so its tab index equals calcitems.length, and its vertical scroll bar is always shown.
	 */
	JScrollPane recbodydimPanel;
	/**
	 * size of fonts used for displaying dimensions and the title block
	 * @see Font
	 */
	double dimfontsize, tbfontsize;
	/**
	 * ratio of the short to the long side of the paper
	 * =0.7727 for 8.5"x11" configuration,
	 * 0.6470 for (11"x17") configuration,
	 * 0.7071 for (ISO216) configuration
	 */
	double paperaspect = 0.7727272727272727;
	/**
	 * localized strings
	 */
	ResourceBundle res;

	/**
	 * Width of title block notes and scale of the logo
	 */
	float notewidth, logoscale = 1.f;
	/**
	 * Fonts for dimension text and title block text. Only the family name comes from the start-up
	 * properties, with Dialog as the default; the style is always plain and the size always 12
	 * here.
	 */
	Font dmfont, tbfont;
	/**
	 * number of decimal places to display.
	 */
	int decplace;

	/**
	 * Three water bottle distances, one per wbTF field. Java initialises them to 0.0, so each
	 * field first shows the text "0.0" when it is built in the accessories tab.
	 */
	double[] wbdist = new double[3];
	/**
	 * wb_x and wb_y give the bottle bottom position passed to every Bottleform build.
	 * saddlerailpos is the saddle fore/aft fraction set by seatslider as value/100, so slider
	 * positions 0..100 give 0.0..1.0.
	 */
	double wb_x, wb_y, saddlerailpos;
	/**
	 * True while animation is stopped. The first move of the animation speed slider clears it and
	 * ticks every animate control, which starts the animation through their item listeners.
	 */
	boolean frozen = true;
	/**
	 * @see BikePanel
	 */

	BikePanel wish;
	/**
	 * Gear chart panel shown in dialog 3. It is repainted on its own, separately from the applet's
	 * repaint, by the gear display, units, cadence, wheel, cassette and chainring controls.
	 */
	GearPanel gearscreen;
	/**
	 * Content pane of the applet, filled in init with the menu bar to the north, the drawing panel
	 * in the centre and the control tabs to the south.
	 */
	Container pane;

	/**
	 * bikelength and bikeheight, scaled by aspctadj, are used by the zoom slider to shift the view
	 * by half the size change. BBdrop, FCdistint and CSlen are shown in the geometry fields when
	 * their combo boxes pick those measures. The saddle sizes feed Seatform at the end of init.
	 */
	double bikelength, bikeheight, aspctadj, BBdrop, saddlelength, saddlethickness, FCdistint, CSlen;
	/**
	 * Untranslated key of the current paint scheme. The paint combo box compares localized labels
	 * but stores this key. Because the key is kept, a cancelled pattern prompt can reselect the
	 * previous scheme with res.getString(oldstyle).
	 */
	String pstyle = "CANADA";
	/**
	 * Init overwrites this text with the TRANSLATION_CREDIT resource once the geometry tab is
	 * built, so the literal is only in force before that point.
	 */
	String translation_credit = "BikeCAD Pro :: Copyright 1998-2007 Sample Works Ltd.";
	/**
	 * Comma-joined localized labels naming where the seat stays mount. Init sets them at the start
	 * for the seat-tube case, and the seat stay junction combo box rewrites both for each of its
	 * four choices.
	 */
	String ssmountstring, ssjoinstring;
	/**
	 * stChoice holds the two localized seat tube length labels. brakeleverChoice holds the
	 * untranslated keys whose order sets the brake lever combo box index. That index selects the
	 * matching entry of the RoadBrakeform arrays.
	 */
	String[] stChoice, brakeleverChoice;
	/**
	 * Localized unit labels read at the start of init. They are appended after nearly every
	 * numeric field, so they must be set before any panel is built.
	 */
	String lengthunit, degreesymbol, inchunit;
	/**
	 * Free notes text and title block notes text. Both wrap at word boundaries and are laid out
	 * only when their Show properties allow.
	 */
	JTextArea notesTA, notesdTA;
	/**
	 * Four customer address lines, created in the notes tab; each reports Enter to
	 * ButtonRatListener1.
	 */
	JTextField[] addressTF = new JTextField[4];
	/**
	 * Fields created here at declaration are handed straight to AddDimPan in init. The fields left
	 * null here (seattlenTF, htlengthTF, BBhdTF, fcdTF, handlebarYTF, CSlenTF, ttangleTF,
	 * bflogoTF, seattdiaTF, seattbdiaTF, ttdiaTF, ttfdiaTF, seatjuncTF, ssmountTF) are created
	 * inside init next to the combo boxes whose listeners write to them.
	 */
	JTextField saddlengthTF = new JTextField(), saddlethickTF = new JTextField(), sadangleTF = new JTextField(), seattlenTF, htlengthTF, BBhdTF, fcdTF, handlebarYTF, CSlenTF, ttangleTF, bflogoTF, seattdiaTF, seattbdiaTF, ttdiaTF, ttfdiaTF, pedalwidTF = new JTextField(), pedalthiTF = new JTextField(), dddiaTF = new JTextField(), dtfrontdiaTF = new JTextField(), dtreardiaTF = new JTextField(), dtaerodiaTF = new JTextField(), dtaerooffTF = new JTextField(), seatjuncTF, ssmountTF, ssdiaTF = new JTextField(), ssbdiaTF = new JTextField(), sstdiaTF = new JTextField(), wishbonediaTF = new JTextField(), ssoffsetTF = new JTextField(), backviewdiaTF = new JTextField(), ssbendangTF = new JTextField(), ssbendradTF = new JTextField(), sslenTF = new JTextField(), wishvclearTF = new JTextField(), wishwidthTF = new JTextField(), chainstaperTF = new JTextField(), chainsposTF = new JTextField(), cebackdiaTF = new JTextField(), cefrontvTF = new JTextField(), cefronthTF = new JTextField(), chainsbendTF = new JTextField(), chainsradTF = new JTextField(), csfrontlenTF = new JTextField();
	/**
	 * Rear dropout coordinates. Indices 0–2 go to the chain stay column of the minor tab and
	 * indices 3–5 to the seat stay column.
	 */
	JTextField[] drpoutTF = new JTextField[6];
	/**
	 * dropoutTF is created in the wheel tab. It is read-only except when the dropout combo box is
	 * set to its custom entry, index 0.
	 */
	JTextField STexthTF = new JTextField(), headupextTF = new JTextField(), headlowextTF = new JTextField(), rwdTXT = new JTextField(), rwwTXT = new JTextField(), fwdTXT = new JTextField(), fwwTXT = new JTextField(), rhfTXT = new JTextField(), fhfTXT = new JTextField(), dropoutTF, fotravelTF = new JTextField(), forakeTF = new JTextField(), forlengthTF = new JTextField(), fosagTF = new JTextField(), forkwidthTF = new JTextField(), forktipdiaTF = new JTextField(), upstackTF = new JTextField(), lowstackTF = new JTextField(), headsetspacersTF = new JTextField();
	/**
	 * Customer name, e-mail and phone, in that index order, built in the notes tab.
	 */
	JTextField[] cstmrTF = new JTextField[3];
	JTextField stemlengthTF = new JTextField(), stemangleTF = new JTextField(), collarheightTF = new JTextField(), collardiaTF = new JTextField(), stmboddiaTF = new JTextField();
	/**
	 * SadHtTF and stpstsbTF go to the geometry tab, the diameter fields to the frame tab, and the
	 * crank fields to the power train tab.
	 */
	JTextField SadHtTF = new JTextField(), stpstsbTF = new JTextField(), rmdepthTF = new JTextField(), htdiaTF = new JTextField(), BBdiaTF = new JTextField(), BBlenTF = new JTextField(), seatpostdiaTF = new JTextField(), cranklenTF = new JTextField(), crankwidth1TF = new JTextField(), crankwidth2TF = new JTextField(), crankQTF = new JTextField(), crankthickTF = new JTextField();
	/**
	 * Shared drawing geometry. forktipdia starts at 22 and bartapehalfdia at 15. dimA2F holds
	 * seven values: index 6 is fixed at 1 in init, and index 2 is also rewritten by its unit combo
	 * box. The three unstretched decal thickness values come from start-up properties.
	 */
	double dtdecaltr1X, dtdecaltr1Y, dtdecaltf1X, dtdecaltf1Y, dtdecalbr1X, dtdecalbr1Y, dtdecalbf1X, dtdecalbf1Y, frontforkbX, frontforkbY, rearforkbX, rearforkbY, fforkcentrX, fforkcentrY, fforkarcrad, fforksweepang, forktipdia = 22, rforkcentrX, rforkcentrY, rforkarcrad, rforksweepang, dimA2F[] = new double[7], hbarbackX, hbar1Y, hbar2Y, hbarc1X, hbarc1Y, hbarc1rad, hbarc2rad, hbarc2X, hbarc2Y, bartapehalfdia = 15, hbararc2anglelow, hbararc2angleup, hbararc1arc2dist, hbarstemarc2dist, ttdecaldefth, stdecaldefth, dtdecaldefth;
	/**
	 * Read from the property "Always print white BG". Boolean.valueOf yields true only for the
	 * text "true" with case ignored, so any other value gives false.
	 */
	boolean always_print_white_background;

	/**
	 * Fourteen rider anatomy values, one per rideranatTF field and one per recrideranatTF field
	 * built in init.
	 */
	double[] rideranat = new double[14];

	double halfwrist, padvert, padhoriz, handvert, handhoriz, sitposX, sitposY;

	double barrise, barsweep, stchord, wheelcut, bulldrop, bullreach, bullrise;

	double femurangle, upperarmangle, tibiaangle, tibia2angle, torsoangle, lowerarmangle, femur2angle, crouch, pelvisshoulder, pelvishand, pelviselbow, torsomaxang, torsocrouchang;

	/**
	 * Fourteen recent-file slots; every slot starts with the same marker text.
	 */
	String[] RecentFiles = {"EOF99999", "EOF99999", "EOF99999", "EOF99999", "EOF99999", "EOF99999", "EOF99999", "EOF99999", "EOF99999", "EOF99999", "EOF99999", "EOF99999", "EOF99999", "EOF99999"};

	/**
	 *  Initialize the applet and builds the GUI for the window.
	 */

	@Override
	public void init() {
		// Slot 6 of dimA2F lies beyond the six fit inputs 0–5 and is fixed at 1. Slot 10 of each
		// point array below is set to the origin; the ten user dimension rows and ten note rows
		// built later use slots 0–9 only.
		dimA2F[6] = 1;
		userstartdim[10] = new Point2D.Double(0, 0);
		userenddim[10] = new Point2D.Double(0, 0);
		userenddim2[10] = new Point2D.Double(0, 0);
		notestartdim[10] = new Point2D.Double(0, 0);
		noteelbowdim[10] = new Point2D.Double(0, 0);
		noteenddim[10] = new Point2D.Double(0, 0);
		// Every colour slot starts black so that code reading a colour, such as slot 45 for skin,
		// never meets null.
		for (int i = 0; i < colornames.length; i++) {
			compcolors[i] = new Color(0, 0, 0);
		}
		// The bundle named Language supplies every label. A missing key makes getString throw
		// MissingResourceException, and init does not catch it.
		res = ResourceBundle.getBundle("Language");
		// Initial mount strings for the seat-tube junction choice, which is index 0 of the seat
		// stay junction combo box.
		ssmountstring = res.getString("SEATSTAYS") + "," + res.getString("LOCATIONOFSEATSTAYST") + ",";
		ssjoinstring = res.getString("SEATSTAYS") + "," + res.getString("SEATSTAYMOUNTST") + ",";

		lengthunit = res.getString("MM");
		inchunit = res.getString("INCHSYMBOL");
		degreesymbol = res.getString("DEGREESYMBOL");

//read the start-up properties file
		try {
			// startprop is created before the URL is opened, so even if loading fails it is an
			// empty Properties object. In that case every getProperty call below returns its
			// default.
			startprop = new Properties();

			// An applet parameter can name another file. A null or empty value falls back to
			// properties.xml, which is resolved against the code base.
			String propertiesxml = getParameter("properties");
			if(propertiesxml == null || propertiesxml.equals("")){
				propertiesxml ="properties.xml";
			}
			URL propertiesurl = new URL(getCodeBase(), propertiesxml);
			InputStream myStream = propertiesurl.openStream();
			// loadFromXML expects the java.util.Properties XML format. A malformed URL, an
			// unreachable file or bad XML all arrive as IOException subclasses, which are only
			// printed.
			startprop.loadFromXML(myStream);
		} catch (java.io.IOException exn) {
			System.out.println(exn);
		}
		// From here on each key has a default. Double, Float and Integer valueOf throw
		// NumberFormatException on unparsable text, which would abort init at that line.
		always_print_white_background = Boolean.valueOf(startprop.getProperty("Always print white BG", "true"));
		dmfont = new Font(String.valueOf(startprop.getProperty("Dimension font", "Dialog")), Font.PLAIN, 12);
		tbfont = new Font(String.valueOf(startprop.getProperty("Titleblock font", "Dialog")), Font.PLAIN, 12);
		// Unstretched decal thicknesses for the down tube, seat tube and top tube, defaulting to
		// 34.9, 28.6 and 15.5.
		dtdecaldefth = Double.valueOf(startprop.getProperty("Unstretched decal dt", "34.9"));
		stdecaldefth = Double.valueOf(startprop.getProperty("Unstretched decal st", "28.6"));
		ttdecaldefth = Double.valueOf(startprop.getProperty("Unstretched decal tt", "15.5"));
		outlinethick = Float.valueOf(startprop.getProperty("Decal outline thickness", "5"));
		// Dimension drawing style: dot diameter 8, arrow width 8, arrow length 16, arrows flip at
		// 100, extension line dots off and arrow style 0 unless the properties say otherwise.
		dotdia = Integer.valueOf(startprop.getProperty("Dot diameter", "8"));
		arrowwid = Integer.valueOf(startprop.getProperty("Arrow width", "8"));
		arrowlen = Integer.valueOf(startprop.getProperty("Arrow length", "16"));
		flipdist = Integer.valueOf(startprop.getProperty("Flip arrows at", "100"));
		extdots = Boolean.valueOf(startprop.getProperty("Extension line dots", "false"));
		arrowstyle = Integer.valueOf(startprop.getProperty("Dimension arrow style", "0"));
		/**point at end of lug */
		lugpoint = Double.valueOf(startprop.getProperty("Lug point length", "30"));
		/**thickness of lug wall */
		lugthick = Double.valueOf(startprop.getProperty("Lug wall thickness", "2"));
		/**width of lug band */
		lugband = Double.valueOf(startprop.getProperty("Lug band width", "10"));
		/**depth of lug cut */
		lugcut = Double.valueOf(startprop.getProperty("Lug cut depth", "25"));

		// The fit-advisor data loads the same way: the "fitadvisor" parameter or fit_advisor.xml.
		// On failure fitprop stays empty, numfit becomes 4 and the scheme names become empty
		// strings.
		try {
			fitprop = new Properties();

			String fitadvisorxml = getParameter("fitadvisor");
			if(fitadvisorxml == null || fitadvisorxml.equals("")){
				fitadvisorxml ="fit_advisor.xml";
			}
			URL fitadvisorurl = new URL(getCodeBase(), fitadvisorxml);
			InputStream myStream = fitadvisorurl.openStream();
			fitprop.loadFromXML(myStream);
		} catch (java.io.IOException exn) {
			System.out.println(exn);
		}

/*
 *  Menu items are optional depending on the start up properties file
 */
		ExtraListener ExtraListener1 = new ExtraListener();
		// One instance of each listener serves every control of its kind. ExtraListener1 receives
		// all File, Help and popup commands and tells them apart only by the action command
		// string, so a new item must carry a command string it handles.
		OffsetListener OffsetListener1 = new OffsetListener();
		DialogShowListener DialogShowListener1 = new DialogShowListener();
		ButtonRatListener ButtonRatListener1 = new ButtonRatListener();
		// The drawing panel and gear panel are created before any control, because the listeners
		// attached below call their repaint.
		wish = new BikePanel();
		gearscreen = new GearPanel();

		menuBar = new JMenuBar();
/*
 *add File Menu
 */
		filemenu = new JMenu(res.getString("FILE"));
		// The File menu is built in full and only hidden when "Show FILE menu" is false, so its
		// items and their listeners still exist.
		filemenu.setMnemonic(KeyEvent.VK_F);

		filemenu.setVisible(Boolean.valueOf(startprop.getProperty("Show FILE menu", "true")).booleanValue());

		JMenuItem menuItem;

		// Check box list of items to include when opening a file. Every entry starts ticked except
		// entry 5, which is unticked and disabled.
		openitemsPanel = new JPanel();
		openitemsPanel.setLayout(new BoxLayout(openitemsPanel, BoxLayout.Y_AXIS));
		openitemsPanel.setBorder(new TitledBorder(res.getString("INCLUDE")));

		for (int i = 0; i < openwhchStr.length; i++) {
			openwhchCheck[i] = new JCheckBox(res.getString(openwhchStr[i]));
			openwhchCheck[i].setSelected(true);
			openitemsPanel.add(openwhchCheck[i]);
			};
		openwhchCheck[5].setSelected(false);
		openwhchCheck[5].setEnabled(false);

		// Each File item is added only when its Show property is true. The export, import, print
		// and exit items start disabled, and each carries a distinct action command for
		// ExtraListener1.
		if (Boolean.valueOf(startprop.getProperty("Show SAVE menu", "true")).booleanValue()) {
			menuItem = new JMenuItem(res.getString("SAVE"));
			menuItem.addActionListener(ExtraListener1);
			menuItem.setActionCommand("SaveBCAD");
			menuItem.setMnemonic(KeyEvent.VK_B);
			filemenu.add(menuItem);
			filemenu.addSeparator();
		}
		// The e-mail item text comes from the EMAIL_MENU property rather than the bundle, so it is
		// not translated.
		if (Boolean.valueOf(startprop.getProperty("Show email link", "true")).booleanValue()) {
			menuItem = new JMenuItem(startprop.getProperty("EMAIL_MENU", "E-mail your design to Sample Works for quote"));
			menuItem.addActionListener(ExtraListener1);
			menuItem.setActionCommand("SendEmail");
			menuItem.setMnemonic(KeyEvent.VK_E);
			filemenu.add(menuItem);
			filemenu.addSeparator();
		}
		if (Boolean.valueOf(startprop.getProperty("Show EXPORTCSV menu", "true")).booleanValue()) {
			menuItem = new JMenuItem(res.getString("EXPORTCSV"));
			menuItem.addActionListener(ExtraListener1);
			menuItem.setActionCommand("SaveCSV");
			menuItem.setMnemonic(KeyEvent.VK_C);
			menuItem.setEnabled(false);
			filemenu.add(menuItem);
		}
		if (Boolean.valueOf(startprop.getProperty("Show EXPORTPDF menu", "true")).booleanValue()) {
			menuItem = new JMenuItem(res.getString("EXPORTPDF"));
			menuItem.addActionListener(ExtraListener1);
			menuItem.setActionCommand("SavePDF");
			menuItem.setMnemonic(KeyEvent.VK_F);
			menuItem.setEnabled(false);
			filemenu.add(menuItem);
		}
		if (Boolean.valueOf(startprop.getProperty("Show EXPORTBITMAP menu", "true")).booleanValue()) {
			menuItem = new JMenuItem(res.getString("EXPORTBITMAP"));
			menuItem.addActionListener(ExtraListener1);
			menuItem.setActionCommand("SavePNG");
			menuItem.setMnemonic(KeyEvent.VK_B);
			menuItem.setEnabled(false);
			filemenu.add(menuItem);
		}
		if (Boolean.valueOf(startprop.getProperty("Show EXPORTDXF menu", "true")).booleanValue()) {
			menuItem = new JMenuItem(res.getString("EXPORTDXF"));
			menuItem.addActionListener(ExtraListener1);
			menuItem.setActionCommand("SaveDXF");
			menuItem.setMnemonic(KeyEvent.VK_D);
			menuItem.setEnabled(false);
			filemenu.add(menuItem);
		}
		// Four mitre template paper sizes share one submenu, and every item starts disabled. The
		// item labels are built from the multiplication symbol in the bundle.
		if (Boolean.valueOf(startprop.getProperty("Show EXPORT_MITRE_TEMPLATE menu", "true")).booleanValue()) {
			JMenu mitretempmenu = new JMenu(res.getString("EXPORT_MITRE_TEMPLATE"));
			mitretempmenu.setMnemonic(KeyEvent.VK_M);
			filemenu.add(mitretempmenu);

			menuItem = new JMenuItem("8.5\"" + res.getString("MULTIPLICATION_SYMBOL") + "11\"");
			menuItem.addActionListener(ExtraListener1);
			menuItem.setActionCommand("SaveMitreProf8511");
			menuItem.setEnabled(false);
			mitretempmenu.add(menuItem);
			menuItem = new JMenuItem("11\"" + res.getString("MULTIPLICATION_SYMBOL") + "17\"");
			menuItem.addActionListener(ExtraListener1);
			menuItem.setActionCommand("SaveMitreProf1117");
			menuItem.setEnabled(false);
			mitretempmenu.add(menuItem);
			mitretempmenu.addSeparator();
			menuItem = new JMenuItem("A4");
			menuItem.addActionListener(ExtraListener1);
			menuItem.setActionCommand("SaveMitreProfA4");
			menuItem.setEnabled(false);
			mitretempmenu.add(menuItem);
			menuItem = new JMenuItem("A3");
			menuItem.addActionListener(ExtraListener1);
			menuItem.setActionCommand("SaveMitreProfA3");
			menuItem.setEnabled(false);
			mitretempmenu.add(menuItem);
		}
		if (Boolean.valueOf(startprop.getProperty("Show EXPORTSVG menu", "true")).booleanValue()) {
			menuItem = new JMenuItem(res.getString("EXPORTSVG"));
			menuItem.addActionListener(ExtraListener1);
			menuItem.setActionCommand("SaveSVG");
			menuItem.setMnemonic(KeyEvent.VK_S);
			menuItem.setEnabled(false);
			filemenu.add(menuItem);
		}
		// This separator is added unconditionally, so it appears even when all export items above
		// are hidden.
		filemenu.addSeparator();
		if (Boolean.valueOf(startprop.getProperty("Show IMPORTPHOTO menu", "true")).booleanValue()) {
			menuItem = new JMenuItem(res.getString("IMPORTPHOTO"));
			menuItem.addActionListener(ExtraListener1);
			menuItem.setActionCommand("ImportPhoto");
			menuItem.setMnemonic(KeyEvent.VK_I);
			menuItem.setEnabled(false);
			filemenu.add(menuItem);
			filemenu.addSeparator();
		}
		if (Boolean.valueOf(startprop.getProperty("Show PRINT menu", "true")).booleanValue()) {
			menuItem = new JMenuItem(res.getString("PRINT"));
			menuItem.addActionListener(ExtraListener1);
			menuItem.setActionCommand("PrintBike");
			menuItem.setMnemonic(KeyEvent.VK_P);
			menuItem.setEnabled(false);
			filemenu.add(menuItem);
			filemenu.addSeparator();
		}
		if (Boolean.valueOf(startprop.getProperty("Show EXIT menu", "true")).booleanValue()) {
			menuItem = new JMenuItem(res.getString("EXIT"));
			menuItem.addActionListener(ExtraListener1);
			menuItem.setActionCommand("Exit");
			menuItem.setMnemonic(KeyEvent.VK_X);
			menuItem.setEnabled(false);
			filemenu.add(menuItem);
		}
		menuBar.add(filemenu);

		// The listeners for the View menu, shared with the popup menu and the display check boxes
		// built later.
		AnimListener AnimListener1 = new AnimListener();
		wbCheckListener wbCheckListener1 = new wbCheckListener();
		CrossListener CrossListener1 = new CrossListener();
		CrosslockListener CrosslockListener1 = new CrosslockListener();
		LockScaleListener LockScaleListener1 = new LockScaleListener();
		PhotoShowListener PhotoShowListener1 = new PhotoShowListener();
/*
 *Add View menu
 */
		viewmenu = new JMenu(res.getString("VIEW"));
		// As with File, the View menu is always built and only hidden by its property.
		viewmenu.setMnemonic(KeyEvent.VK_V);
		viewmenu.setVisible(Boolean.valueOf(startprop.getProperty("Show VIEW menu", "true")).booleanValue());

		if (Boolean.valueOf(startprop.getProperty("Show REFIT menu", "true")).booleanValue()) {
			menuItem = new JMenuItem(res.getString("REFIT"));
			menuItem.setMnemonic(KeyEvent.VK_R);
			menuItem.setActionCommand("Refit");
			menuItem.addActionListener(ExtraListener1);
			viewmenu.add(menuItem);
			viewmenu.addSeparator();
		}

		// animButton is always created, even when the menu omits it, because the animation speed
		// slider selects it. Adding it to the menu is the only part that depends on the property.
		animButton = new JCheckBoxMenuItem(res.getString("ANIMATE"));
		animButton.addItemListener(AnimListener1);
		if (Boolean.valueOf(startprop.getProperty("Show ANIMATE menu", "true")).booleanValue()) {
			viewmenu.add(animButton);
		}

		// lockscaleButton and the popup's lockscaleButton2 share LockScaleListener1.
		lockscaleButton = new JCheckBoxMenuItem(res.getString("LOCKSCALE"));
		lockscaleButton.setMnemonic(KeyEvent.VK_L);
		lockscaleButton.addItemListener(LockScaleListener1);
		if (Boolean.valueOf(startprop.getProperty("Show LOCKSCALE menu", "true")).booleanValue()) {
			viewmenu.add(lockscaleButton);
		}

		// Photo toggles start hidden in both menus; PhotoShowListener1 serves them and display
		// check box 13.
		photoButton = new JCheckBoxMenuItem(res.getString("PHOTO"));
		photoButton.setVisible(false);
		photoButton.addItemListener(PhotoShowListener1);
		viewmenu.add(photoButton);

		viewmenu.addSeparator();

		// One View entry per dialog name. The action command is the index, which tells
		// DialogShowListener1 which dialog to show, and entries from index 4 on start disabled.
		// diashow[i] records from "Show <name> dialog", default false, whether dialog i opens at
		// start.
		for (int i = 0; i < dialognames.length; i++) {
			if (Boolean.valueOf(startprop.getProperty("Show " + dialognames[i] + " menu", "true")).booleanValue()) {
				menuItem = new JMenuItem(res.getString(dialognames[i]));
				menuItem.addActionListener(DialogShowListener1);
				menuItem.setActionCommand(String.valueOf(i));
				if (i >= 4) {
					menuItem.setEnabled(false);
				}
				viewmenu.add(menuItem);
			}
			diashow[i] = Boolean.valueOf(startprop.getProperty("Show " + dialognames[i] + " dialog", "false")).booleanValue();
		}
		menuBar.add(viewmenu);

		// Top row of the note controls: what a move drags (arrow, elbow, note text), plus an
		// Update button that goes to ButtonRatListener1.
		JPanel notetoprow = new JPanel();
		notetoprow.setLayout(new BoxLayout(notetoprow, BoxLayout.X_AXIS));
		JPanel moveholder = new JPanel();
		JPanel movewhat = new JPanel();
		movewhat.setBorder(new TitledBorder(res.getString("MOVE")));

		moveACB = new JCheckBox(res.getString("ARROW"));
		moveACB.setSelected(true);
		movewhat.add(moveACB);
		moveECB = new JCheckBox(res.getString("ELBOW"));
		moveECB.setSelected(true);
		movewhat.add(moveECB);
		moveNCB = new JCheckBox(res.getString("NOTE"));
		moveNCB.setSelected(true);
		movewhat.add(moveNCB);
		moveholder.add(movewhat);
		notetoprow.add(moveholder);
		moveholder = new JPanel();
		JButton updt = new JButton(res.getString("UPDATE"));
		updt.addActionListener(ButtonRatListener1);
		moveholder.add(updt);
		notetoprow.add(moveholder);
		// Four fork clearance fields labelled letters[0..3], built in a vertical column.
		JPanel forkclearpanel = new JPanel();
		forkclearpanel.setLayout(new BoxLayout(forkclearpanel, BoxLayout.X_AXIS));
		JPanel forkrightpan = new JPanel();
		forkrightpan.setLayout(new BoxLayout(forkrightpan, BoxLayout.Y_AXIS));
		forkclearpanel.add(forkrightpan);
		for (int i = 0; i < 4; i++) {
			forkdTF[i] = new JTextField();
			new AddDimPan(forkrightpan, letters[i], forkdTF[i], true, ButtonRatListener1);
		}
/*
 * title block controls
 */
		JPanel titlePanel, titlePanY, titlePan, titleCol1, titleCol2;
		// The title block controls are built here, but this panel is not placed in any container
		// in init.
		titlePanel = new JPanel();
		titlePanY = new JPanel();
		titlePanY.setLayout(new BoxLayout(titlePanY, BoxLayout.Y_AXIS));
		titlePan = new JPanel();
		titlePan.setLayout(new BoxLayout(titlePan, BoxLayout.X_AXIS));
		titleCol1 = new JPanel();
		titleCol1.setLayout(new BoxLayout(titleCol1, BoxLayout.Y_AXIS));
		titleCol1.setBorder(new TitledBorder(res.getString("FREE_SPACE")));

		// Three margin rows, each a label from mrgnString, a three-column right-aligned field
		// reporting to ButtonRatListener1, and the length unit.
		for (int i = 0; i < 3; i++) {
			JPanel row1 = new JPanel();
			row1.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));
			row1.add(new JLabel(res.getString(mrgnString[i])));
			mrgnTF[i] = new JTextField("", 3);
			mrgnTF[i].setHorizontalAlignment(SwingConstants.RIGHT);
			mrgnTF[i].addActionListener(ButtonRatListener1);
			row1.add(mrgnTF[i]);
			row1.add(new JLabel(lengthunit));
			titleCol1.add(row1);
		}

		titleCol2 = new JPanel();
		titleCol2.setLayout(new BoxLayout(titleCol2, BoxLayout.Y_AXIS));
		JPanel row1 = new JPanel();
		row1.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));
		row1.add(new JLabel(res.getString("ASPECT_RATIO")));
		aRatioCB = new JComboBox<String>();
		aRatioCB.addItem("8.5\"" + res.getString("MULTIPLICATION_SYMBOL") + "11\"");
		aRatioCB.addItem("11\"" + res.getString("MULTIPLICATION_SYMBOL") + "17\"");
		aRatioCB.addItem(res.getString("ISO216"));
		// Only SELECTED events act, so the DESELECTED event for the old choice does nothing. Index
		// 2 computes 1/sqrt(2), about 0.7071, at run time.
		aRatioCB.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (e.getStateChange() == ItemEvent.SELECTED) {
						switch (aRatioCB.getSelectedIndex()) {
							case 0:paperaspect = 0.7727272727272727;
								break;
							case 1:paperaspect = 0.6470588235294118;
								break;
							case 2:paperaspect = 1 / Math.sqrt(2);
								break;
						}
						repaint();
					}
				}
			});
		row1.add(aRatioCB);
		titleCol2.add(row1);
		row1 = new JPanel();
		row1.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));
		// Portrait and landscape form one button group with portrait selected. Both report to the
		// applet's own actionPerformed.
		landscapeButton = new JRadioButton(res.getString("LANDSCAPE"));
		landscapeButton.addActionListener(this);
		portraitButton = new JRadioButton(res.getString("PORTRAIT"));
		portraitButton.setSelected(true);
		portraitButton.addActionListener(this);
		ButtonGroup portraitlandscapegroup = new ButtonGroup();
		portraitlandscapegroup.add(landscapeButton);
		portraitlandscapegroup.add(portraitButton);
		row1.add(landscapeButton);
		row1.add(portraitButton);
		titleCol2.add(row1);

		JPanel tbsliderpanel = new JPanel();
		tbsliderpanel.setBorder(new TitledBorder(res.getString("TEXTSIZE")));
		// Title block text size is the slider value divided by 20, so 0..100 maps to 0..5 and 30
		// to 1.5. The field changes only when the slider moves.
		tbslider = new JSlider(JSlider.HORIZONTAL, 0, 100, 30);
		tbslider.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					tbfontsize = tbslider.getValue() / 20.;
					repaint();
				}
			});
		tbsliderpanel.add(tbslider);
		titleCol2.add(tbsliderpanel);

		titlePan.add(titleCol1);
		titlePan.add(titleCol2);
		titlePanY.add(titlePan);

		JPanel ttlePanHold = new JPanel();
		ttlePanHold.setLayout(new BoxLayout(ttlePanHold, BoxLayout.Y_AXIS));
		ttlePanHold.setBorder(new TitledBorder(res.getString("DISPLAY")));

		JPanel ttlePan = new JPanel();
		ttlePan.setLayout(new BoxLayout(ttlePan, BoxLayout.X_AXIS));
		JPanel ttleCol1 = new JPanel();
		ttleCol1.setLayout(new BoxLayout(ttleCol1, BoxLayout.Y_AXIS));
		JPanel tbxyHoldCustPan = new JPanel();
		tbxyHoldCustPan.setLayout(new BoxLayout(tbxyHoldCustPan, BoxLayout.X_AXIS));
		JPanel tbxyPan = new JPanel();
		// GridLayout(2, 1) holding four buttons gives two rows of two, because a nonzero row count
		// wins and the column count becomes ceil(4/2).
		tbxyPan.setLayout(new GridLayout(2, 1));
		tbxyPan.setBorder(BorderFactory.createLineBorder(Color.black));
		ButtonGroup tbxyGroup = new ButtonGroup();
		// Four image toggles in one ButtonGroup, so at most one is selected at a time. The
		// unselected state shows empty.png and the selected state grid.png, both without a border
		// or fill.
		for (int i = 0; i < 4; i++) {
			tbxyButton[i] = new JToggleButton(createImageIcon("empty.png"));
			tbxyButton[i].setBorder(BorderFactory.createEmptyBorder());
			tbxyButton[i].setContentAreaFilled(false);
// Set the image used when the button itself (toggle button) is selected:
			tbxyButton[i].setSelectedIcon(createImageIcon("grid.png"));
			tbxyButton[i].addActionListener(this);
			tbxyGroup.add(tbxyButton[i]);
			tbxyPan.add(tbxyButton[i]);
		};
		tbxyHoldCustPan.add(tbxyPan);
		JPanel ttleCol2 = new JPanel();
		ttleCol2.setLayout(new BoxLayout(ttleCol2, BoxLayout.Y_AXIS));
		ttleCol2.setBorder(new CompoundBorder(new TitledBorder(res.getString("CUSTOMER_INFO")), new EmptyBorder(0, 12, 0, 12)));
		// Customer fields that may be printed in the title block; each check box reports to the
		// applet.
		for (int i = 0; i < drawCheckCStrings.length; i++) {
			drawCheckC[i] = new JCheckBox(res.getString(drawCheckCStrings[i]));
			drawCheckC[i].addActionListener(this);
			ttleCol2.add(drawCheckC[i]);
		};
		tbxyHoldCustPan.add(ttleCol2);
		ttleCol1.add(tbxyHoldCustPan);

		JPanel datePanel = new JPanel();
		datePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 3));
		dateCheckBox = new JCheckBox();
		dateCheckBox.addActionListener(this);
		datePanel.add(dateCheckBox);
		Date tday = new Date();
		String dateString = "Put date here";
		// The date pattern gives a weekday, month, day and four-digit year. If formatting throws,
		// the field keeps the literal text set above.
		java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat("EEE, MMM d, yyyy");
		try {
			dateString = formatter.format(tday);
		} catch (IllegalArgumentException iae) {
		}
		dateTF = new JTextField(dateString, 10);
		dateTF.addActionListener(this);
		datePanel.add(dateTF);
		ttleCol1.add(datePanel);
		ttlePan.add(ttleCol1);

		JPanel titlCol2 = new JPanel();
		titlCol2.setLayout(new BoxLayout(titlCol2, BoxLayout.Y_AXIS));
		titlCol2.setBorder(new CompoundBorder(new TitledBorder(res.getString("BUILDER_INFO")), new EmptyBorder(0, 12, 0, 12)));
		for (int i = 0; i < drawCheckBStrings.length; i++) {
			drawCheckB[i] = new JCheckBox(res.getString(drawCheckBStrings[i]));
			drawCheckB[i].addActionListener(this);
			titlCol2.add(drawCheckB[i]);
		};
		ttlePan.add(titlCol2);
		ttlePanHold.add(ttlePan);

		datePanel = new JPanel();
		datePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 3));
		notesdCheckBox = new JCheckBox(res.getString("TITLEBLOCK_NOTES"));
		notesdCheckBox.addActionListener(this);
		datePanel.add(notesdCheckBox);
		// Title block notes width comes straight from the slider, 0..800.
		noteslider = new JSlider(JSlider.HORIZONTAL, 0, 800, 30);
		noteslider.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					notewidth = noteslider.getValue();
					repaint();
				}
			});
		datePanel.add(noteslider);
		ttlePanHold.add(datePanel);

		datePanel = new JPanel();
		datePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 3));
		logoCheckBox = new JCheckBox(res.getString("LOGO"));
		logoCheckBox.addActionListener(this);
		datePanel.add(logoCheckBox);
		// Logo scale is the slider value divided by 10, so 0..50 gives 0..5. The default position
		// 10 gives 1.0, which matches the field's start value.
		logoslider = new JSlider(JSlider.HORIZONTAL, 0, 50, 10);
		logoslider.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					logoscale = logoslider.getValue() / 10.f;
					repaint();
				}
			});
		datePanel.add(logoslider);
		ttlePanHold.add(datePanel);

		titlePanY.add(ttlePanHold);
		titlePanel.add(titlePanY);

/*
 * fitmainPanel has Fit Advisor menu
 */

		JPanel fitmainPanel = new JPanel();
		// The fit advisor has three columns: gender, scheme and rider image on the left; shoe
		// size, six body inputs and the Calculate button in the middle; recommendations on the
		// right.
		fitmainPanel.setLayout(new BoxLayout(fitmainPanel, BoxLayout.X_AXIS));
		JPanel fitleftsidepan = new JPanel();
		fitleftsidepan.setLayout(new BoxLayout(fitleftsidepan, BoxLayout.Y_AXIS));
		fitmainPanel.add(fitleftsidepan);
		JPanel midlistriderpanel = new JPanel();
		midlistriderpanel.setLayout(new BoxLayout(midlistriderpanel, BoxLayout.Y_AXIS));
		fitmainPanel.add(midlistriderpanel);

		JPanel fitrightsidepan = new JPanel();
		fitrightsidepan.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		fitrightsidepan.setLayout(new BoxLayout(fitrightsidepan, BoxLayout.Y_AXIS));
		fitmainPanel.add(fitrightsidepan);

		ImageIcon myRIDER = null;
		fitschemelabel = new JLabel(myRIDER);
		JPanel malefemalepanel = new JPanel();
		malefemalepanel.setLayout(new BoxLayout(malefemalepanel, BoxLayout.X_AXIS));
		JPanel fitschemeholder = new JPanel();
		fitschemeholder.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 3));
		fitschemeholder.add(new JLabel(" " + res.getString("FIT_SCHEME")));
		fitschemeComboBox = new JComboBox<String>();
		// One combo entry per "Fit scheme i" property, i from 0 to numfit-1; a missing name
		// becomes an empty entry.
		numfit = Integer.valueOf(fitprop.getProperty("Number of fit schemes", "4")).intValue();
		for (int i = 0; i < numfit; i++) {
			fitschemeComboBox.addItem(fitprop.getProperty("Fit scheme " + String.valueOf(i), ""));
		}
		// On selection the rider image is swapped for the one named "Image file <index>", falling
		// back to ridergraphic.gif when that key is missing.
		fitschemeComboBox.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (e.getStateChange() == ItemEvent.SELECTED) {
						ImageIcon myRIDER = null;
						myRIDER = createLooseImageIcon(getCodeBase(), fitprop.getProperty("Image file " + fitschemeComboBox.getSelectedIndex(), "ridergraphic.gif"));
						fitschemelabel.setIcon(myRIDER);
					}
				}
			});
		// The first addItem already selected index 0, so choosing 1 is a real change and fires the
		// listener that loads the image. With one scheme no change is possible, so the image is
		// loaded directly; with zero schemes the index is -1 and the key "Image file -1" falls
		// back to ridergraphic.gif.
		if (numfit > 1) {
			fitschemeComboBox.setSelectedIndex(1);
		} else {
			ImageIcon myRIDER1 = null;
			myRIDER1 = createLooseImageIcon(getCodeBase(), fitprop.getProperty("Image file " + fitschemeComboBox.getSelectedIndex(), "ridergraphic.gif"));
			fitschemelabel.setIcon(myRIDER1);
		}

		fitschemeholder.add(fitschemeComboBox);

		malefemalepanel.add(fitschemeholder);
		femaleButton = new JRadioButton(res.getString("FEMALE"));
		femaleButton.addActionListener(this);
		maleButton = new JRadioButton(res.getString("MALE"));
		maleButton.setSelected(true);
		maleButton.addActionListener(this);
		ButtonGroup malefemalegroup = new ButtonGroup();
		malefemalegroup.add(femaleButton);
		malefemalegroup.add(maleButton);
		fitschemeholder.add(femaleButton);
		fitschemeholder.add(maleButton);
		fitleftsidepan.add(malefemalepanel);
		JPanel midriderpanel = new JPanel();
		midriderpanel.setLayout(new BoxLayout(midriderpanel, BoxLayout.X_AXIS));
		fitleftsidepan.add(midriderpanel);
		midriderpanel.add(fitschemelabel);
		// Shoe size chooser; its listener turns the chosen size into shoelen and rebuilds the shoe
		// shapes.
		JPanel shoesizepan = new JPanel();
		shoesizepan.setLayout(new BoxLayout(shoesizepan, BoxLayout.Y_AXIS));
		shoesizepan.setBorder(new TitledBorder(res.getString("SHOESIZE")));
		shoeComboBox = new JComboBox<String>();
		shoeComboBox.addItem("US 4.5  Euro 36");
		shoeComboBox.addItem("US 5.5  Euro 37");
		shoeComboBox.addItem("US 6    Euro 38");
		shoeComboBox.addItem("US 7    Euro 39");
		shoeComboBox.addItem("US 7.5  Euro 40");
		shoeComboBox.addItem("US 8    Euro 41");
		shoeComboBox.addItem("US 8.5  Euro 41.5");
		shoeComboBox.addItem("US 9    Euro 42");
		shoeComboBox.addItem("US 9.5  Euro 42.5");
		shoeComboBox.addItem("US 10   Euro 43");
		shoeComboBox.addItem("US 10.5 Euro 43.5");
		shoeComboBox.addItem("US 11   Euro 44");
		shoeComboBox.addItem("US 11.5 Euro 44.5");
		shoeComboBox.addItem("US 12   Euro 45");
		shoeComboBox.addItem("US 12.5 Euro 45.5");
		shoeComboBox.addItem("US 13   Euro 46");
		shoeComboBox.addItem("US 13.5 Euro 47");
		shoeComboBox.addItem("US 14   Euro 48");
		shoeComboBox.setMaximumRowCount(5);
		shoeComboBox.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (e.getStateChange() == ItemEvent.SELECTED) {
						// Each index maps to a fixed shoelen, rising from 245 at index 0 to 310 at
						// index 17. For example, choosing "US 10 Euro 43" at index 9 sets 281.
						switch (shoeComboBox.getSelectedIndex()) {
							case 0:shoelen = 245.;
								break;
							case 1:shoelen = 248.;
								break;
							case 2:shoelen = 255.;
								break;
							case 3:shoelen = 261.;
								break;
							case 4:shoelen = 264.;
								break;
							case 5:shoelen = 267.;
								break;
							case 6:shoelen = 271.;
								break;
							case 7:shoelen = 275.;
								break;
							case 8:shoelen = 278.;
								break;
							case 9:shoelen = 281.;
								break;
							case 10:shoelen = 283.;
								break;
							case 11:shoelen = 286.;
								break;
							case 12:shoelen = 289.;
								break;
							case 13:shoelen = 293.;
								break;
							case 14:shoelen = 296.;
								break;
							case 15:shoelen = 300.;
								break;
							case 16:shoelen = 305.;
								break;
							case 17:shoelen = 310.;
								break;
						}
						// Shoeform is built twice with the same length, once for the side outline
						// and once for the top outline, before the repaint.
						shoe_Area = new Shoeform(shoelen).shoeArea;
						shoetop_Area = new Shoeform(shoelen).shoetopArea;
						repaint();
					}
				}
			});
// initialize data to US size 5.5
		shoeComboBox.setSelectedIndex(1);
		// The combo box starts at index 0, so selecting 1 is a change that fires the listener and
		// builds shoe_Area and shoetop_Area for length 248.
		shoesizepan.add(shoeComboBox);
		midlistriderpanel.add(shoesizepan);

		JPanel dimAfootpanel = new JPanel();
		// Six body measurement rows, each with an include check box, a value field starting at "1"
		// and a unit combo box whose index 0 is inches and index 1 is the length unit.
		for (int i = 0; i < 6; i++) {
			JPanel dimApanel = new JPanel();
			dimApanel.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 3));
			dimA2FCheck[i] = new JCheckBox(letters[i]);
			dimA2FCheck[i].setToolTipText(res.getString("UNCHECK_TO_APPROXIMATE"));
			dimA2FCheck[i].setSelected(true);
			dimApanel.add(dimA2FCheck[i]);
			dimA2FTF[i] = new JTextField("1", 3);
			dimA2FTF[i].setHorizontalAlignment(SwingConstants.RIGHT);
			dimApanel.add(dimA2FTF[i]);
			// Row 0 starts in inches, so its single field is hidden and a feet field plus an
			// inches field are shown instead; the mm field returns when the unit switches to
			// length.
			if (i == 0) {
				dimA2FTF[i].setVisible(false);
				dimAfootpanel.setLayout(new BoxLayout(dimAfootpanel, BoxLayout.X_AXIS));
				dimAfootTF = new JTextField("1", 1);
				dimAfootTF.setHorizontalAlignment(SwingConstants.RIGHT);
				dimAfootpanel.add(dimAfootTF);
				dimAfootpanel.add(new JLabel("\u2019"));
				dimAinchTF = new JTextField("1", 2);
				dimAinchTF.setHorizontalAlignment(SwingConstants.RIGHT);
				dimAfootpanel.add(dimAinchTF);
				dimApanel.add(dimAfootpanel);
			}
			mmA2FInchCB[i] = new JComboBox<String>();
			mmA2FInchCB[i].addItem(inchunit);
			mmA2FInchCB[i].addItem(lengthunit);
			dimApanel.add(mmA2FInchCB[i]);
			midlistriderpanel.add(dimApanel);
		}
		// Unticking row 0 disables its inputs and forces row 2 on, and row 2's listener does the
		// reverse, so at least one of rows 0 and 2 stays ticked.
		dimA2FCheck[0].addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (e.getStateChange() == ItemEvent.DESELECTED) {
						dimAinchTF.setEnabled(false);
						dimAfootTF.setEnabled(false);
						dimA2FTF[0].setEnabled(false);
						mmA2FInchCB[0].setEnabled(false);
						dimA2FCheck[2].setSelected(true);
					} else {
						dimAinchTF.setEnabled(true);
						dimAfootTF.setEnabled(true);
						dimA2FTF[0].setEnabled(true);
						mmA2FInchCB[0].setEnabled(true);
					}
				}
			});
		mmA2FInchCB[0].addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (e.getStateChange() == ItemEvent.SELECTED) {
						switch (mmA2FInchCB[0].getSelectedIndex()) {
							// Converts the hidden mm value into feet and inches. For 1750 mm:
							// 1750/25.4 = 68.898 in, giving feet (int)(68.898/12) = 5 and inches
							// round((68.898 - 60) * 10)/10 = 8.9.
							case 0:dimAfootTF.setText(String.valueOf((int) (new Expression(dimA2FTF[0]).evaluate() / 25.4 / 12)));
								dimAinchTF.setText(String.valueOf(Math.round((new Expression(dimA2FTF[0]).evaluate() / 25.4 - Integer.valueOf(dimAfootTF.getText()).intValue() * 12) * 10.) / 10.));
								dimAfootpanel.setVisible(true);
								dimA2FTF[0].setVisible(false);
								break;
							// Converts back to whole mm. For 5 ft 8.9 in: (5*12 + 8.9) * 25.4 =
							// 1750.06, which rounds to 1750.
							case 1:dimA2FTF[0].setText(String.valueOf(Math.round((new Expression(dimAfootTF).evaluate() * 12 + new Expression(dimAinchTF).evaluate()) * 25.4)));
								dimAfootpanel.setVisible(false);
								dimA2FTF[0].setVisible(true);
								break;
						}
						repaint();
					}
				}
			});
		dimA2FCheck[1].addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (e.getStateChange() == ItemEvent.DESELECTED) {
						dimA2FTF[1].setEnabled(false);
						mmA2FInchCB[1].setEnabled(false);
					} else {
						dimA2FTF[1].setEnabled(true);
						mmA2FInchCB[1].setEnabled(true);
					}
				}
			});
		// Rows 1, 3, 4 and 5 convert their field text in place. Inches keep one decimal and the
		// length unit is rounded to whole units: 34 in becomes 863.6 and shows 864, and 864
		// becomes 34.0 in. These rows do not repaint.
		mmA2FInchCB[1].addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (e.getStateChange() == ItemEvent.SELECTED) {
						switch (mmA2FInchCB[1].getSelectedIndex()) {
							case 0:dimA2FTF[1].setText(String.valueOf(Math.round(new Expression(dimA2FTF[1]).evaluate() / 25.4 * 10.) / 10.));
								break;
							case 1:dimA2FTF[1].setText(String.valueOf(Math.round(new Expression(dimA2FTF[1]).evaluate() * 25.4)));
								break;
						}
					}
				}
			});
		// Mirror of row 0: unticking row 2 disables its inputs and forces row 0 back on.
		dimA2FCheck[2].addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (e.getStateChange() == ItemEvent.DESELECTED) {
						dimA2FTF[2].setEnabled(false);
						mmA2FInchCB[2].setEnabled(false);
						dimA2FCheck[0].setSelected(true);
					} else {
						dimA2FTF[2].setEnabled(true);
						mmA2FInchCB[2].setEnabled(true);
					}
				}
			});
		mmA2FInchCB[2].addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (e.getStateChange() == ItemEvent.SELECTED) {
						switch (mmA2FInchCB[2].getSelectedIndex()) {
							// Row 2 also stores the converted value in dimA2F[2] before showing it
							// rounded, then repaints; for example a field holding 800 stores
							// 31.496... and shows 31.5.
							case 0:dimA2F[2] = new Expression(dimA2FTF[2]).evaluate();
								dimA2FTF[2].setText(String.valueOf(Math.round(dimA2F[2] / 25.4 * 10.) / 10.));
								break;
							case 1:dimA2F[2] = new Expression(dimA2FTF[2]).evaluate() * 25.4;
								dimA2FTF[2].setText(String.valueOf(Math.round(dimA2F[2])));
								break;
						}
						repaint();
					}
				}
			});
		dimA2FCheck[3].addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (e.getStateChange() == ItemEvent.DESELECTED) {
						dimA2FTF[3].setEnabled(false);
						mmA2FInchCB[3].setEnabled(false);
					} else {
						dimA2FTF[3].setEnabled(true);
						mmA2FInchCB[3].setEnabled(true);
					}
				}
			});
		mmA2FInchCB[3].addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (e.getStateChange() == ItemEvent.SELECTED) {
						switch (mmA2FInchCB[3].getSelectedIndex()) {
							case 0:dimA2FTF[3].setText(String.valueOf(Math.round(new Expression(dimA2FTF[3]).evaluate() / 25.4 * 10.) / 10.));
								break;
							case 1:dimA2FTF[3].setText(String.valueOf(Math.round(new Expression(dimA2FTF[3]).evaluate() * 25.4)));
								break;
						}
					}
				}
			});
		dimA2FCheck[4].addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (e.getStateChange() == ItemEvent.DESELECTED) {
						dimA2FTF[4].setEnabled(false);
						mmA2FInchCB[4].setEnabled(false);
					} else {
						dimA2FTF[4].setEnabled(true);
						mmA2FInchCB[4].setEnabled(true);
					}
				}
			});
		mmA2FInchCB[4].addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (e.getStateChange() == ItemEvent.SELECTED) {
						switch (mmA2FInchCB[4].getSelectedIndex()) {
							case 0:dimA2FTF[4].setText(String.valueOf(Math.round(new Expression(dimA2FTF[4]).evaluate() / 25.4 * 10.) / 10.));
								break;
							case 1:dimA2FTF[4].setText(String.valueOf(Math.round(new Expression(dimA2FTF[4]).evaluate() * 25.4)));
								break;
						}
					}
				}
			});
		dimA2FCheck[5].addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (e.getStateChange() == ItemEvent.DESELECTED) {
						dimA2FTF[5].setEnabled(false);
						mmA2FInchCB[5].setEnabled(false);
					} else {
						dimA2FTF[5].setEnabled(true);
						mmA2FInchCB[5].setEnabled(true);
					}
				}
			});
		mmA2FInchCB[5].addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (e.getStateChange() == ItemEvent.SELECTED) {
						switch (mmA2FInchCB[5].getSelectedIndex()) {
							case 0:dimA2FTF[5].setText(String.valueOf(Math.round(new Expression(dimA2FTF[5]).evaluate() / 25.4 * 10.) / 10.));
								break;
							case 1:dimA2FTF[5].setText(String.valueOf(Math.round(new Expression(dimA2FTF[5]).evaluate() * 25.4)));
								break;
						}
					}
				}
			});
		// Calculate sends "Recommend" and Apply sends "Apply2BikeCAD" to the same
		// FitButtonListener1.
		FitButtonListener FitButtonListener1 = new FitButtonListener();
		JPanel calcbuttonholderpan = new JPanel();
		calcbuttonholderpan.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));
		JButton ButtonDef = new JButton(res.getString("CALCULATE") + " >>");
		ButtonDef.addActionListener(FitButtonListener1);
		ButtonDef.setActionCommand("Recommend");
		calcbuttonholderpan.add(ButtonDef);
		midlistriderpanel.add(calcbuttonholderpan);

		JPanel recommendpanel = new JPanel();
		recommendpanel.setLayout(new BoxLayout(recommendpanel, BoxLayout.Y_AXIS));
		recommendpanel.setBorder(new CompoundBorder(new TitledBorder(res.getString("RECOMMENDED_SIZING")), new EmptyBorder(0, 6, 6, 6)));
		// The recommendation tabs and the Apply button start disabled.
		tabbedfitPane = new JTabbedPane(JTabbedPane.TOP);
		tabbedfitPane.setEnabled(false);
		// One tab per calcitems entry, each a read-only result field plus a formula panel. The
		// first entry's panel is created hidden.
		recdimPanel = new JScrollPane[calcitems.length];
		boolean show_fit_formulas = Boolean.valueOf(fitprop.getProperty("Show fit formulas", "true")).booleanValue();
		for (int i = 0; i < calcitems.length; i++) {
			JPanel reccrankholder = new JPanel();
			reccrankholder.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 20));
			recdimensionPanel[i] = new JPanel();
			recdimensionPanel[i].setVisible(i > 0);
			recdimensionPanel[i].setLayout(new BoxLayout(recdimensionPanel[i], BoxLayout.Y_AXIS));
			recdimensionPanel[i].setBorder(new CompoundBorder(BorderFactory.createEtchedBorder(), new EmptyBorder(10, 10, 10, 10)));
			reccrankholder.add(recdimensionPanel[i]);
			recdimPanel[i] = new JScrollPane(reccrankholder);
			tabbedfitPane.add(recdimPanel[i], res.getString(calcitems[i]));
			JPanel recommendLabelPan = new JPanel();
			recommendLabelPan.setLayout(new FlowLayout(FlowLayout.CENTER, 2, 3));
			recommendLabel[i] = new JLabel(res.getString("RECOMMENDED_VALUE"));
			recommendLabelPan.add(recommendLabel[i]);
			recdimTF[i] = new JTextField("", 3);
			recdimTF[i].setHorizontalAlignment(SwingConstants.RIGHT);
			recdimTF[i].setEditable(false);
			recommendLabelPan.add(recdimTF[i]);
			recommendLabelPan.add(new JLabel(lengthunit));
			recdimensionPanel[i].add(recommendLabelPan);

			formulaPanel[i] = new JPanel();
			formulaPanel[i].setLayout(new GridLayout(3, 1));
			// Formula panels show only when "Show fit formulas" is true. The increment line reads
			// "<item> increment" from the fit data, default 1.
			formulaPanel[i].setVisible(show_fit_formulas);
			formulaPanel[i].add(new JLabel(res.getString("IS_BASED_ON_FORMULA") + ":"));
			formulaLabel[i] = new JLabel("");
			formulaLabel[i].setHorizontalAlignment(JLabel.CENTER);
			formulaPanel[i].add(formulaLabel[i]);
			formulaPanel[i].add(new JLabel(res.getString("IN_INCREMENTS_OF") + " " + fitprop.getProperty(calcitems[i] + " increment", "1") + lengthunit));
			recdimensionPanel[i].add(formulaPanel[i]);
		}

		// The rider anatomy results tab follows the calcitems tabs; its fourteen fields are
		// read-only.
		JPanel recbodydimPan = new JPanel();
		recbodydimPan.setLayout(new BoxLayout(recbodydimPan, BoxLayout.Y_AXIS));
		recbodydimPanel = new JScrollPane(recbodydimPan);
		tabbedfitPane.add(recbodydimPanel, res.getString("RIDERANATOMY"));
		recbodydimPanel.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		for (int i = 0; i < 14; i++) {
			recrideranatTF[i] = new JTextField();
			new AddDimPan(recbodydimPan, rideranatString[i], recrideranatTF[i], true, ButtonRatListener1);
			recrideranatTF[i].setEditable(false);
		}

		// Tabs 3, 4 and 6 of the fit pane start disabled, independently of the pane as a whole.
		tabbedfitPane.setEnabledAt(3, false);
		tabbedfitPane.setEnabledAt(4, false);
		tabbedfitPane.setEnabledAt(6, false);
		recommendpanel.add(tabbedfitPane);
		fitrightsidepan.add(recommendpanel);

		JPanel ApplybuttonPanel = new JPanel();
		ApplybuttonPanel.setLayout(new GridLayout(1, 1));
		recommendpanel.add(ApplybuttonPanel);
		ApplyButton = new JButton(res.getString("APPLY_TO_BIKECAD_MODEL"));
		ApplyButton.addActionListener(FitButtonListener1);
		ApplyButton.setActionCommand("Apply2BikeCAD");
		ApplyButton.setEnabled(false);
		ApplybuttonPanel.add(ApplyButton);

		JPanel cadenpanel = new JPanel();
		cadenpanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));
		// Speed unit, kph or mph, for the gear chart; a change repaints only gearscreen.
		kphComboBox = new JComboBox<String>();
		kphComboBox.addItem(res.getString("KPH"));
		kphComboBox.addItem(res.getString("MPH"));
		kphComboBox.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (e.getStateChange() == ItemEvent.SELECTED) {
						gearscreen.repaint();
					}
				}
			});
		cadenpanel.add(kphComboBox);
		cadenpanel.add(new Box.Filler(new Dimension(5, 5), new Dimension(5, 5), new Dimension(Short.MAX_VALUE, 5)));
		cadenpanel.add(new JLabel(res.getString("CADENCE")));
		// Cadence starts from the current cadence field, and its Enter key goes to
		// ButtonRatListener1.
		cadenceTF = new JTextField(String.valueOf(cadence), 3);
		cadenceTF.setHorizontalAlignment(SwingConstants.RIGHT);
		cadenceTF.addActionListener(ButtonRatListener1);
		cadenpanel.add(cadenceTF);
		cadenpanel.add(new JLabel(res.getString("RPM")));

		// Distance unit for the gear chart: inches, millimeters, feet or meters.
		inchmeterComboBox = new JComboBox<String>();
		inchmeterComboBox.addItem(res.getString("INCHES"));
		inchmeterComboBox.addItem(res.getString("MILLIMETERS"));
		inchmeterComboBox.addItem(res.getString("FEET"));
		inchmeterComboBox.addItem(res.getString("METERS"));
		inchmeterComboBox.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (e.getStateChange() == ItemEvent.SELECTED) {
						gearscreen.repaint();
					}
				}
			});

		JPanel gearchoicePanel = new JPanel();
		gearchoicePanel.add(new JLabel(res.getString("DISPLAY")));
		geargraphComboBox = new JComboBox<String>();
		geargraphComboBox.addItem(res.getString("GAIN_RATIO"));
		geargraphComboBox.addItem(res.getString("GEAR_INCHES"));
		geargraphComboBox.addItem(res.getString("ROLLOUT"));
		geargraphComboBox.addItem(res.getString("SPEED_FOR_CADENCE"));
		// Index 1 is selected before the listener is attached, so no event fires. The cadence
		// panel is hidden by hand at the end of this block to match that starting state.
		geargraphComboBox.setSelectedIndex(1);
		geargraphComboBox.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (e.getStateChange() == ItemEvent.SELECTED) {
						// Index 0 shows neither the unit nor the cadence controls, index 3 shows
						// cadence only, and indices 1 and 2 show the distance unit only.
						if (geargraphComboBox.getSelectedIndex() == 0) {
							cadenpanel.setVisible(false);
							inchmeterComboBox.setVisible(false);
						} else if (geargraphComboBox.getSelectedIndex() == 3) {
							cadenpanel.setVisible(true);
							inchmeterComboBox.setVisible(false);
						} else {
							cadenpanel.setVisible(false);
							inchmeterComboBox.setVisible(true);
						}
						gearscreen.repaint();
					}
				}
			});
		gearchoicePanel.add(geargraphComboBox);
		gearchoicePanel.add(inchmeterComboBox);
		gearchoicePanel.add(cadenpanel);
		cadenpanel.setVisible(false);

/*
 * DimPan has Dimension menu
 */
		JPanel dimtopPanel = new JPanel();
		// Dimension dialog header: the unit choice, the decimal places and the dimension text size
		// slider.
		dimtopPanel.setLayout(new BoxLayout(dimtopPanel, BoxLayout.Y_AXIS));

		JPanel unitspanel = new JPanel();
		unitspanel.setLayout(new FlowLayout(FlowLayout.CENTER, 2, 3));
		dimtopPanel.add(unitspanel);

		unitspanel.add(new JLabel(res.getString("UNITS")));
		// Inch or length unit for dimensions; the choice is handled by the applet's
		// actionPerformed.
		mmInchdimComboBox = new JComboBox<String>();
		mmInchdimComboBox.addItem(inchunit);
		mmInchdimComboBox.addItem(lengthunit);
		mmInchdimComboBox.addActionListener(this);
		unitspanel.add(mmInchdimComboBox);

		unitspanel.add(new JLabel("   " + res.getString("DECIMAL_PLACES")));
		decplaceComboBox = new JComboBox<String>(new String[]{"0", "1", "2", "3", "4", "5"});
		decplaceComboBox.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (e.getStateChange() == ItemEvent.SELECTED) {
						// The combo items are "0" to "5" in order, so the selected index equals
						// the number of decimal places.
						decplace = decplaceComboBox.getSelectedIndex();
						repaint();
					}
				}
			});

		unitspanel.add(decplaceComboBox);

		JPanel dimtxtszsliderpanel = new JPanel();
		dimtxtszsliderpanel.add(new JLabel(res.getString("TEXTSIZE")));
		dimtxtszslider = new JSlider(JSlider.HORIZONTAL, 0, 100, 30);
		dimtxtszslider.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					// Dimension text size is the slider value divided by 10, so 0..100 gives
					// 0..10.
					dimfontsize = dimtxtszslider.getValue() / 10.;
					repaint();
				}
			});
		dimtxtszsliderpanel.add(dimtxtszslider);
		dimtopPanel.add(dimtxtszsliderpanel);

		tabbeddimPane = new JTabbedPane(JTabbedPane.TOP);
		// Each call receives one group's names, sliders and check boxes together with
		// OffsetListener1 and the applet. The arrays are indexed right after these calls, so the
		// calls must fill them first.
		new AddDimCheckBoxPan(cmpString, cmpSlider, cmpCheckBox, "COMPONENTS", OffsetListener1, this);
		new AddDimCheckBoxPan(frkString, frkSlider, frkCheckBox, "FORK", OffsetListener1, this);
		new AddDimCheckBoxPan(frmString, frmSlider, frmCheckBox, "FRAME", OffsetListener1, this);
		new AddDimCheckBoxPan(jigString, jigSlider, jigCheckBox, "JIGSETUP", OffsetListener1, this);
		new AddDimCheckBoxPan(m2mString, m2mSlider, m2mCheckBox, "MITRING", OffsetListener1, this);
		new AddDimCheckBoxPan(brzString, brzSlider, brzCheckBox, "BRAZEONS", OffsetListener1, this);
		new AddDimCheckBoxPan(ridString, ridSlider, ridCheckBox, "RIDER", OffsetListener1, this);
		new AddDimCheckBoxPan(styString, stySlider, styCheckBox, "STAYS", OffsetListener1, this);
		// User dimensions are laid out as two ten-row grids side by side in a split pane: offset
		// sliders on the left; check box, label field and Delete on the right. Matching rows keep
		// the same index.
		JPanel userdimPan0 = new JPanel();
		userdimPan0.setLayout(new GridLayout(10, 1, 0, 0));
		JPanel userdimPan1 = new JPanel();
		userdimPan1.setLayout(new GridLayout(10, 1, 0, 0));
		JScrollPane userdimPan1s = new JScrollPane(userdimPan1);
		userdimPan1s.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		userdimPan1s.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
		JSplitPane userPan = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, userdimPan0, userdimPan1s);
		userPan.setDividerSize(5);
		JScrollPane userPanel = new JScrollPane(userPan);
		tabbeddimPane.add(userPanel, res.getString("USER"));

		// Selected entries of each group are disabled one by one. Every mitring entry and every
		// braze-on entry is disabled; of the rider entries only index 6 stays enabled.
		for (int i = 0; i < m2mString.length; i++) {
			m2mCheckBox[i].setEnabled(false);
			m2mSlider[i].setEnabled(false);
		}
		cmpSlider[1].setEnabled(false);
		cmpCheckBox[1].setEnabled(false);
		cmpSlider[3].setEnabled(false);
		cmpCheckBox[3].setEnabled(false);
		cmpSlider[4].setEnabled(false);
		cmpCheckBox[4].setEnabled(false);
		cmpSlider[5].setEnabled(false);
		cmpCheckBox[5].setEnabled(false);
		cmpSlider[6].setEnabled(false);
		cmpCheckBox[6].setEnabled(false);
		cmpSlider[7].setEnabled(false);
		cmpCheckBox[7].setEnabled(false);
		cmpSlider[8].setEnabled(false);
		cmpCheckBox[8].setEnabled(false);
		cmpSlider[9].setEnabled(false);
		cmpCheckBox[9].setEnabled(false);
		cmpSlider[12].setEnabled(false);
		cmpCheckBox[12].setEnabled(false);
		cmpSlider[14].setEnabled(false);
		cmpCheckBox[14].setEnabled(false);
		cmpSlider[15].setEnabled(false);
		cmpCheckBox[15].setEnabled(false);
		cmpSlider[17].setEnabled(false);
		cmpCheckBox[17].setEnabled(false);
		cmpSlider[18].setEnabled(false);
		cmpCheckBox[18].setEnabled(false);
		frkSlider[1].setEnabled(false);
		frkCheckBox[1].setEnabled(false);
		frkSlider[3].setEnabled(false);
		frkCheckBox[3].setEnabled(false);
		frkSlider[4].setEnabled(false);
		frkCheckBox[4].setEnabled(false);
		frmSlider[2].setEnabled(false);
		frmCheckBox[2].setEnabled(false);
		frmSlider[3].setEnabled(false);
		frmCheckBox[3].setEnabled(false);
		frmSlider[5].setEnabled(false);
		frmCheckBox[5].setEnabled(false);
		frmSlider[6].setEnabled(false);
		frmCheckBox[6].setEnabled(false);
		frmSlider[9].setEnabled(false);
		frmCheckBox[9].setEnabled(false);
		frmSlider[10].setEnabled(false);
		frmCheckBox[10].setEnabled(false);
		frmSlider[15].setEnabled(false);
		frmCheckBox[15].setEnabled(false);
		frmSlider[19].setEnabled(false);
		frmCheckBox[19].setEnabled(false);
		frmSlider[20].setEnabled(false);
		frmCheckBox[20].setEnabled(false);
		frmSlider[21].setEnabled(false);
		frmCheckBox[21].setEnabled(false);
		frmSlider[24].setEnabled(false);
		frmCheckBox[24].setEnabled(false);
		frmSlider[26].setEnabled(false);
		frmCheckBox[26].setEnabled(false);
		frmSlider[27].setEnabled(false);
		frmCheckBox[27].setEnabled(false);
		frmSlider[28].setEnabled(false);
		frmCheckBox[28].setEnabled(false);
		frmSlider[29].setEnabled(false);
		frmCheckBox[29].setEnabled(false);
		for (int i = 0; i < jigString.length; i++) {
			jigSlider[i].setEnabled(false);
			jigCheckBox[i].setEnabled(false);
		};

		for (int i = 0; i < ridString.length; i++) {
			ridSlider[i].setEnabled(i == 6);
			ridCheckBox[i].setEnabled(i == 6);
		};
		stySlider[0].setEnabled(false);
		styCheckBox[0].setEnabled(false);
		stySlider[2].setEnabled(false);
		styCheckBox[2].setEnabled(false);
		stySlider[3].setEnabled(false);
		styCheckBox[3].setEnabled(false);
		stySlider[5].setEnabled(false);
		styCheckBox[5].setEnabled(false);
		for (int i = 0; i < brzString.length; i++) {
			brzSlider[i].setEnabled(false);
			brzCheckBox[i].setEnabled(false);
		};

		JPanel noterecord = new JPanel();
		noterecord.setLayout(new BoxLayout(noterecord, BoxLayout.Y_AXIS));
		new JScrollPane(noterecord);
		// Ten note rows, each with a show check box, three text lines notedrawTF[0..2][i], a Move
		// toggle and Delete. The rows start hidden.
		for (int i = 0; i < 10; i++) {
			notedrawPan[i] = new JPanel();
			notedrawPan[i].setBorder(new CompoundBorder(new EmptyBorder(4, 4, 4, 4), new TitledBorder("")));
			notedrawPan[i].setVisible(false);
			notedrawCheck[i] = new JCheckBox();
			notedrawCheck[i].setSelected(true);
			notedrawCheck[i].addActionListener(this);
			notedrawPan[i].add(notedrawCheck[i]);
			JPanel notelines = new JPanel();
			notelines.setLayout(new BoxLayout(notelines, BoxLayout.Y_AXIS));
			for (int j = 0; j < 3; j++) {
				notedrawTF[j][i] = new JTextField("", 10);
				notelines.add(notedrawTF[j][i]);
			}
			notedrawPan[i].add(notelines);
			notelines = new JPanel();
			notelines.setLayout(new GridLayout(2, 1));
			moveButton[i] = new JToggleButton(res.getString("MOVE"));
			notelines.add(moveButton[i]);
			JButton butt = new JButton(res.getString("DELETE"));
			// The Delete command is the prefix "6968" followed by the row digit, so ExtraListener1
			// can tell which note row was deleted; user dimensions use the prefix "6969".
			butt.setActionCommand("6968" + String.valueOf(i));
			butt.addActionListener(ExtraListener1);
			notelines.add(butt);
			notedrawPan[i].add(notelines);
			noterecord.add(notedrawPan[i]);
		};

		JPanel nSelectUnSelectPanel = new JPanel();
		nSelectUnSelectPanel.setLayout(new GridLayout(1, 2));
		ButtonDef = new JButton(res.getString("SELECTALL"));
		ButtonDef.addActionListener(ButtonRatListener1);
		ButtonDef.setActionCommand("nSelectall");
		nSelectUnSelectPanel.add(ButtonDef);
		ButtonDef = new JButton(res.getString("UNSELECT"));
		ButtonDef.addActionListener(ButtonRatListener1);
		ButtonDef.setActionCommand("nUnselectall");
		nSelectUnSelectPanel.add(ButtonDef);

		// Ten user dimension rows. The slider half is visible and the text half hidden, each
		// slider spans -800..800 and reports to OffsetListener1.
		for (int i = 0; i < 10; i++) {
			userdimPan[0][i] = new JPanel();
			userdimPan[1][i] = new JPanel();
			userdimPan[0][i].setVisible(true);
			userdimPan[1][i].setVisible(false);
			userdimCheck[i] = new JCheckBox();
			userdimCheck[i].setSelected(true);
			userdimCheck[i].addActionListener(this);
			userdimPan[1][i].add(userdimCheck[i]);
			userdimTF[i] = new JTextField("", 10);
			userdimPan[1][i].add(userdimTF[i]);
			JButton butt = new JButton(res.getString("DELETE"));
			butt.setActionCommand("6969" + String.valueOf(i));
			butt.addActionListener(ExtraListener1);
			userdimPan[1][i].add(butt);
			userdimSL[i] = new JSlider(JSlider.HORIZONTAL, -800, 800, 0);
			userdimSL[i].addChangeListener(OffsetListener1);
			userdimPan[0][i].add(userdimSL[i]);
			userdimPan[0][i].setPreferredSize(new Dimension(120, 38));
			userdimPan1.add(userdimPan[1][i]);
			userdimPan0.add(userdimPan[0][i]);
		}

		// Select and Unselect for the dimension check boxes, sent as "Selectall" and
		// "Unselectall"; the note rows above have their own "nSelectall" and "nUnselectall".
		JPanel SelectUnSelectPanel = new JPanel();
		SelectUnSelectPanel.setLayout(new GridLayout(1, 2));
		ButtonDef = new JButton(res.getString("SELECTALL"));
		ButtonDef.addActionListener(ButtonRatListener1);
		ButtonDef.setActionCommand("Selectall");
		SelectUnSelectPanel.add(ButtonDef);
		ButtonDef = new JButton(res.getString("UNSELECT"));
		ButtonDef.addActionListener(ButtonRatListener1);
		ButtonDef.setActionCommand("Unselectall");
		SelectUnSelectPanel.add(ButtonDef);

		JPanel DisplayPan = new JPanel();
		DisplayPan.setLayout(new BoxLayout(DisplayPan, BoxLayout.X_AXIS));
		JScrollPane DisplayScrollPan = new JScrollPane(DisplayPan);
// display check boxes laid out in three columns

		JPanel DisplayPanel = new JPanel();
		DisplayPanel.setLayout(new BoxLayout(DisplayPanel, BoxLayout.Y_AXIS));
		DisplayPan.add(DisplayPanel);
		JPanel DisplayPanel2 = new JPanel();
		DisplayPanel2.setLayout(new BoxLayout(DisplayPanel2, BoxLayout.Y_AXIS));
		DisplayPan.add(DisplayPanel2);
		JPanel DisplayPanel3 = new JPanel();
		DisplayPanel3.setLayout(new BoxLayout(DisplayPanel3, BoxLayout.Y_AXIS));
		DisplayPan.add(DisplayPanel3);
		// Display check boxes fill three columns: indices 0–7, 8–15, and 16 onward.
		for (int i = 0; i < showCompsString.length; i++) {
			showCompsCheck[i] = new JCheckBox(res.getString(showCompsString[i]));
			// Box 1 shares AnimListener1 with the animate menu items, box 4 drives the crosshair,
			// box 13 the photo; every other box goes to the applet's actionPerformed.
			switch (i) {
				case 1:
					showCompsCheck[i].addItemListener(AnimListener1);
					break;
				case 4:
					showCompsCheck[i].addItemListener(CrossListener1);
					break;
				case 13:
					showCompsCheck[i].addItemListener(PhotoShowListener1);
					break;
				default:
					showCompsCheck[i].addActionListener(this);
			}
			if (i < 8) {
				DisplayPanel.add(showCompsCheck[i]);
			} else if (i < 16) {
				DisplayPanel2.add(showCompsCheck[i]);
			} else {
				DisplayPanel3.add(showCompsCheck[i]);
			};
		}
		// Boxes 13 and 21 start disabled.
		showCompsCheck[13].setEnabled(false);
		showCompsCheck[21].setEnabled(false);
// disabled unless both the fit advisor tab and the rider anatomy tab are enabled
		if (!Boolean.valueOf(fitprop.getProperty("INCLUDE_TAB_IN_FIT_ADVISOR", "false")).booleanValue() || !Boolean.valueOf(startprop.getProperty("Show RIDERANATOMY tab", "false")).booleanValue()) {
			showCompsCheck[15].setEnabled(false);
		}

/*
 * Add Help menu
 */
		helpmenu = new JMenu(res.getString("HELP"));

		// The Help menu is built either way, but it is only added to the menu bar when the About
		// entry is shown.
		helpmenu.setMnemonic(KeyEvent.VK_H);
		helpmenu.setVisible(Boolean.valueOf(startprop.getProperty("Show HELP menu", "true")).booleanValue());

		if (Boolean.valueOf(startprop.getProperty("Show BIKECADFAQ menu", "true")).booleanValue()) {
			menuItem = new JMenuItem(res.getString("BIKECADFAQ"));
			menuItem.setMnemonic(KeyEvent.VK_B);
			menuItem.setActionCommand("BikeCADFAQ");
			menuItem.addActionListener(ExtraListener1);
			helpmenu.add(menuItem);
		}
		if (Boolean.valueOf(startprop.getProperty("Show SECONDARYFAQ menu", "true")).booleanValue()) {
			menuItem = new JMenuItem(res.getString("SECONDARYFAQ"));
			menuItem.setMnemonic(KeyEvent.VK_F);
			menuItem.setActionCommand("FrameForum");
			menuItem.addActionListener(ExtraListener1);
			helpmenu.add(menuItem);
			viewmenu.addSeparator();
		}
		// The translate entry is always created but added, to the View menu, only when its
		// property allows.
		JMenuItem menuItemTRANSLATE = new JMenuItem(res.getString("TRANSLATE_BikeCAD"));
		menuItemTRANSLATE.setActionCommand("HELP_TRANSLATE");
		menuItemTRANSLATE.addActionListener(ExtraListener1);
		if (Boolean.valueOf(startprop.getProperty("Show TRANSLATE_BikeCAD menu", "true")).booleanValue()) {
			viewmenu.add(menuItemTRANSLATE);
		}

		if (Boolean.valueOf(startprop.getProperty("Show ABOUT menu", "true")).booleanValue()) {
			menuItem = new JMenuItem(res.getString("ABOUT"));
			menuItem.setMnemonic(KeyEvent.VK_A);
			menuItem.setActionCommand("About");
			menuItem.addActionListener(ExtraListener1);
			helpmenu.add(menuItem);
			menuBar.add(helpmenu);
		}

		ChopperListener ChopperListener1 = new ChopperListener();

		// Frame lock toggle showing an unlock or a lock icon; its command "LockFrame" goes to
		// ButtonRatListener1. Several geometry listeners below clear it with setSelected(false),
		// which does not fire an action event.
		lockframeButton = new JToggleButton(createImageIcon("unlock.png"));
		lockframeButton.setBorder(BorderFactory.createCompoundBorder());
		lockframeButton.setToolTipText(res.getString("LOCKFRAME"));
		lockframeButton.setActionCommand("LockFrame");
// Set the image used when the button itself (toggle button) is selected:
		lockframeButton.setSelectedIcon(createImageIcon("lock.png"));
		lockframeButton.addActionListener(ButtonRatListener1);
		menuBar.add(lockframeButton);

		// Toggles the control tabs; this button is hidden when every tab is removed at the end of
		// init.
		controlsButton = new JToggleButton(createImageIcon("controls.png"));
		controlsButton.setBorder(BorderFactory.createCompoundBorder());
		controlsButton.setToolTipText(res.getString("CONTROLS_ON_OFF"));
		controlsButton.setActionCommand("CONTROLS_ON_OFF");
// Set the image used when the button itself (toggle button) is selected:
		controlsButton.setSelectedIcon(createImageIcon("no_controls.png"));
		controlsButton.addActionListener(ButtonRatListener1);
		menuBar.add(controlsButton);

		// A stretchable filler pushes the zoom and speed controls to the right of the menu bar.
		menuBar.add(new Box.Filler(new Dimension(15, 5), new Dimension(15, 5), new Dimension(Short.MAX_VALUE, 5)));
		menuBar.add(new JLabel(res.getString("ZOOM")));
		zoomslider = new JSlider(JSlider.HORIZONTAL, 40, 400, 100);
		zoomslider.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					// zoomrate is the change in scale, and the view shifts by half of that change
					// in drawing size to keep its centre. For example, 100 to 120 gives zoomrate
					// 0.2, so transX drops by aspctadj * bikelength * 0.1.
					zoomrate = zoomslider.getValue() / 100.0 - scale;
					scale = zoomslider.getValue() / 100.0;
					transX = (int) (transX - aspctadj * bikelength * zoomrate * 0.5);
					transY = (int) (transY - aspctadj * bikeheight * zoomrate * 0.5);
					repaint();
				}
			});
		menuBar.add(zoomslider);
		// Delay in ms is 332 - 30 * value, so the range 0..11 maps to 332..2 and the default 5
		// gives 182. The timer is created later in init; this listener only runs on user moves.
		animspeedslider = new JSlider(JSlider.HORIZONTAL, 0, 11, 5);
		animspeedslider.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					// Selecting animButton and animButton2 fires AnimListener1 through item
					// events, so the first speed change also starts the animation.
					if (frozen) {
						frozen = false;
						animButton.setSelected(true);
						animButton2.setSelected(true);
						showCompsCheck[1].setSelected(true);
					}
					animrate = 332 - animspeedslider.getValue() * 30;
					timer.setDelay(animrate);
				}
			});

		if (Boolean.valueOf(startprop.getProperty("Show ANIMATE menu", "true")).booleanValue()) {
			menuBar.add(new JLabel(res.getString("ANIMRATE")));
			menuBar.add(animspeedslider);
		}

		// Control tabs are added in tabnames order, so each tab's index equals its tabnames index
		// until the removal loop at the end.
		tabbedPane = new JTabbedPane(JTabbedPane.TOP);

		pane = getContentPane();
		pane.setBackground(compcolors[9]);
		pane.add(menuBar, BorderLayout.NORTH);
		pane.add(wish, BorderLayout.CENTER);
		pane.add(tabbedPane, BorderLayout.SOUTH);

/*
 *make the drawing's pop up menu
 */
		popup = new JPopupMenu();
		// Drawing popup: Start linear, Start angular and Start note are visible but disabled. The
		// vertex, end, save, clear, elbow and place items start hidden.
		StartDimLinButt = new JMenuItem(res.getString("START_LINEAR_DIMENSION"));
		StartDimLinButt.addActionListener(ExtraListener1);
		StartDimLinButt.setActionCommand("StartLinDim");
		popup.add(StartDimLinButt);

		StartDimAngButt = new JMenuItem(res.getString("START_ANGULAR_DIMENSION"));
		StartDimAngButt.addActionListener(ExtraListener1);
		StartDimAngButt.setActionCommand("StartAngDim");
		popup.add(StartDimAngButt);

		PickAngVertButt = new JMenuItem(res.getString("PICK_VERTEX_FOR_ANGLE"));
		PickAngVertButt.addActionListener(ExtraListener1);
		PickAngVertButt.setActionCommand("PickVertex");
		PickAngVertButt.setVisible(false);
		popup.add(PickAngVertButt);

		EndDimLinButt = new JMenuItem(res.getString("END_LINEAR_DIMENSION"));
		EndDimLinButt.addActionListener(ExtraListener1);
		EndDimLinButt.setActionCommand("EndLinDim");
		EndDimLinButt.setVisible(false);
		popup.add(EndDimLinButt);

		EndDimAngButt = new JMenuItem(res.getString("END_ANGULAR_DIMENSION"));
		EndDimAngButt.addActionListener(ExtraListener1);
		EndDimAngButt.setActionCommand("EndAngDim");
		EndDimAngButt.setVisible(false);
		popup.add(EndDimAngButt);

		SaveDimButt = new JMenuItem(res.getString("SAVE_DIM"));
		SaveDimButt.addActionListener(ExtraListener1);
		SaveDimButt.setActionCommand("SaveDim");
		SaveDimButt.setVisible(false);
		popup.add(SaveDimButt);

		ClearDimButt = new JMenuItem(res.getString("CLEAR_DIM"));
		ClearDimButt.addActionListener(ExtraListener1);
		ClearDimButt.setActionCommand("ClearDim");
		ClearDimButt.setVisible(false);
		popup.add(ClearDimButt);

		StartNoteButt = new JMenuItem(res.getString("START_ARROW_FOR_NOTE"));
		StartNoteButt.addActionListener(ExtraListener1);
		StartNoteButt.setActionCommand("StartNote");
		popup.add(StartNoteButt);
		StartDimLinButt.setEnabled(false);
		StartDimAngButt.setEnabled(false);
		StartNoteButt.setEnabled(false);
		NoteElbowButt = new JMenuItem(res.getString("PICK_ELBOW_FOR_NOTE"));
		NoteElbowButt.addActionListener(ExtraListener1);
		NoteElbowButt.setActionCommand("PickElbow");
		NoteElbowButt.setVisible(false);
		popup.add(NoteElbowButt);

		PlaceNoteButt = new JMenuItem(res.getString("PLACE_NOTE"));
		PlaceNoteButt.addActionListener(ExtraListener1);
		PlaceNoteButt.setActionCommand("PlaceNote");
		PlaceNoteButt.setVisible(false);
		popup.add(PlaceNoteButt);

		ClearNoteButt = new JMenuItem(res.getString("CLEAR_NOTE"));
		ClearNoteButt.addActionListener(ExtraListener1);
		ClearNoteButt.setActionCommand("ClearNote");
		ClearNoteButt.setVisible(false);
		popup.add(ClearNoteButt);

		popup.addSeparator();
		// Popup copies of Refit, Animate, Lock scale and Photo share the View menu listeners, so
		// either copy drives the same state.
		if (Boolean.valueOf(startprop.getProperty("Show REFIT menu", "true")).booleanValue()) {
			menuItem = new JMenuItem(res.getString("REFIT"));
			menuItem.addActionListener(ExtraListener1);
			menuItem.setActionCommand("Refit");
			popup.add(menuItem);
			popup.addSeparator();
		}

		animButton2 = new JCheckBox(res.getString("ANIMATE"));
		animButton2.addItemListener(AnimListener1);
		if (Boolean.valueOf(startprop.getProperty("Show ANIMATE menu", "true")).booleanValue()) {
			popup.add(animButton2);
		}

		// The crosshair lock entry starts hidden.
		crosshairlockButton = new JCheckBox(res.getString("LOCKCROSSHAIRS"));
		crosshairlockButton.addItemListener(CrosslockListener1);
		crosshairlockButton.setVisible(false);
		popup.add(crosshairlockButton);
		lockscaleButton2 = new JCheckBox(res.getString("LOCKSCALE"));
		lockscaleButton2.addItemListener(LockScaleListener1);
		if (Boolean.valueOf(startprop.getProperty("Show LOCKSCALE menu", "true")).booleanValue()) {
			popup.add(lockscaleButton2);
		}

		photoButton2 = new JCheckBox(res.getString("PHOTO"));
		photoButton2.setVisible(false);
		photoButton2.addItemListener(PhotoShowListener1);
		popup.add(photoButton2);
		popup.addSeparator();

		// Same dialog entries as the View menu, again with entries from index 4 on disabled.
		for (int i = 0; i < dialognames.length; i++) {
			if (Boolean.valueOf(startprop.getProperty("Show " + dialognames[i] + " menu", "true")).booleanValue()) {
				menuItem = new JMenuItem(res.getString(dialognames[i]));
				menuItem.addActionListener(DialogShowListener1);
				menuItem.setActionCommand(String.valueOf(i));
				if (i >= 4) {
					menuItem.setEnabled(false);
				}
				popup.add(menuItem);
			}
		}

		// This one mouse listener serves both the tab strip and the drawing panel.
		MouseListener popupListener = new PopupListener();
/*
 *  configure tabbed control panels
 */
		/*
		 * tab0 geometry
		 */
		JPanel primarypan, primcolmn, primrow;
		primarypan = new JPanel();
		primarypan.setLayout(new FlowLayout(FlowLayout.CENTER, 80, 2));
		primcolmn = new JPanel();
		primcolmn.setLayout(new BoxLayout(primcolmn, BoxLayout.Y_AXIS));

		primrow = new JPanel();
		primrow.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));
		primrow.add(new JLabel(res.getString("SEATANGLE")));
		// Seat and head angle spinners run from 5 to 175 in steps of 0.1, starting at 10. Their
		// listeners are on the models, so they also fire on programmatic value changes.
		SpinnerNumberModel seatanglespin = new SpinnerNumberModel(10.00, 5.00, 175.00, 0.1);
		seatspinner = new JSpinner(seatanglespin);
		seatanglespin.addChangeListener(new ChSeatListnr());
		primrow.add(seatspinner);
		primrow.add(new JLabel(degreesymbol + "      "));
		if (Boolean.valueOf(startprop.getProperty("Show SEATANGLE check", "true")).booleanValue()) {
			primcolmn.add(primrow);
		}

		primrow = new JPanel();
		primrow.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));
		// seattlenTF shows either the centre-to-centre or the centre-to-top seat tube length
		// depending on this choice; index 0 reads stlengthcc and index 1 stlengthct.
		stChoice = new String[]{res.getString("SEATTUBE_Center_to_Center"), res.getString("SEATTUBE_Center_to_Top")};
		stComboBox = new JComboBox<String>(stChoice);
		stComboBox.setToolTipText(res.getString("SEATTUBE_TOOLTIP"));
		stComboBox.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (e.getStateChange() == ItemEvent.SELECTED) {
						switch (stComboBox.getSelectedIndex()) {
							// Values show one decimal: round(x*10)/10 turns 541.27 into 541.3.
							case 0:seattlenTF.setText(String.valueOf(Math.round(stlengthcc * 10.) / 10.));
								break;
							case 1:seattlenTF.setText(String.valueOf(Math.round(stlengthct * 10.) / 10.));
								break;
						}
						repaint();
					}
				}
			});
		primrow.add(stComboBox);
		seattlenTF = new JTextField(3);
		seattlenTF.setHorizontalAlignment(SwingConstants.RIGHT);
		seattlenTF.addActionListener(ButtonRatListener1);
		primrow.add(seattlenTF);
		primrow.add(new JLabel(lengthunit));
		if (Boolean.valueOf(startprop.getProperty("Show SEATTUBELENGTH check", "true")).booleanValue()) {
			primcolmn.add(primrow);
		}

		primrow = new JPanel();
		primrow.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));
		BBComboBox = new JComboBox<String>();
		BBComboBox.addItem(res.getString("BBdrop"));
		BBComboBox.addItem(res.getString("BBheight"));
		BBComboBox.setToolTipText(res.getString("BBtooltip"));
		BBComboBox.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (e.getStateChange() == ItemEvent.SELECTED) {
						switch (BBComboBox.getSelectedIndex()) {
							// BBhdTF shows the bottom bracket drop for index 0 or bbP's Y value
							// (the height) for index 1.
							case 0:BBhdTF.setText(String.valueOf(Math.round(BBdrop * 10.) / 10.));
								break;
							case 1:BBhdTF.setText(String.valueOf(Math.round(bbP.getY() * 10.) / 10.));
								break;
						}
						repaint();
					}
				}
			});
		primrow.add(BBComboBox);
		BBhdTF = new JTextField(3);
		BBhdTF.setHorizontalAlignment(SwingConstants.RIGHT);
		BBhdTF.addActionListener(ButtonRatListener1);
		primrow.add(BBhdTF);
		primrow.add(new JLabel(lengthunit));
		if (Boolean.valueOf(startprop.getProperty("Show BBheight check", "true")).booleanValue()) {
			primcolmn.add(primrow);
		}

		// The saddle height row is always added; no Show property is checked.
		new AddDimPan(primcolmn, "SADDLEHEIGHT", SadHtTF, true, ButtonRatListener1);

		primrow = new JPanel();
		primrow.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));
		CSgapComboBox = new JComboBox<String>();
		CSgapComboBox.addItem(res.getString("CHAINSTAYLENGTH"));
		CSgapComboBox.addItem(res.getString("REARWHEELGAP"));
		CSgapComboBox.setToolTipText(res.getString("WheelGaptooltip"));
		CSgapComboBox.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (e.getStateChange() == ItemEvent.SELECTED) {
						switch (CSgapComboBox.getSelectedIndex()) {
							// CSlenTF shows the chain stay length for index 0 or the rear wheel
							// gap wgap for index 1.
							case 0:CSlenTF.setText(String.valueOf(Math.round(CSlen * 10.) / 10.));
								break;
							case 1:CSlenTF.setText(String.valueOf(Math.round(wgap * 10.) / 10.));
								break;
						}
						repaint();
					}
				}
			});
		primrow.add(CSgapComboBox);
		CSlenTF = new JTextField(3);
		CSlenTF.setHorizontalAlignment(SwingConstants.RIGHT);
		CSlenTF.addActionListener(ButtonRatListener1);
		primrow.add(CSlenTF);
		primrow.add(new JLabel(lengthunit));
		if (Boolean.valueOf(startprop.getProperty("Show CHAINSTAYLENGTH check", "true")).booleanValue()) {
			primcolmn.add(primrow);
		}

		primarypan.add(primcolmn);
		primcolmn = new JPanel();
		primcolmn.setLayout(new BoxLayout(primcolmn, BoxLayout.Y_AXIS));
		primrow = new JPanel();
		primrow.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));
		primrow.add(new JLabel(res.getString("HEADANGLE")));
		SpinnerNumberModel headanglespin = new SpinnerNumberModel(10.00, 5.00, 175.00, 0.1);
		headspinner = new JSpinner(headanglespin);
		headanglespin.addChangeListener(new ChHeadListnr());
		primrow.add(headspinner);
		primrow.add(new JLabel(degreesymbol + "      "));
		if (Boolean.valueOf(startprop.getProperty("Show HEADANGLE check", "true")).booleanValue()) {
			primcolmn.add(primrow);
		}

		JPanel specialblock = new JPanel();
		specialblock.setLayout(new BoxLayout(specialblock, BoxLayout.Y_AXIS));
		specialblock.setBorder(BorderFactory.createEtchedBorder());

		JPanel primx2y3 = new JPanel();
		primx2y3.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));
		// Three ways to set the front of the frame. fcdTF holds the first value of each pair, and
		// the card below holds the second: top tube angle, head tube length or handlebar Y.
		fcttComboBox = new JComboBox<String>();
		fcttComboBox.addItem(res.getString("EFFECTIVETOPTUBELENGTH"));
		fcttComboBox.addItem(res.getString("FRONTCENTERdistance"));
		fcttComboBox.addItem(res.getString("HANDLEBARfromBB_X"));

		fcttComboBox.setToolTipText("<html>" + "<BODY bgcolor=dddddd>" +
		"&nbsp;<BR><B>&nbsp;" + res.getString("FRONTCENTER_TOOLTIP") + "&nbsp;</B>" +
		"<BR>" +
		"<CENTER>" +
		"<TABLE>" +
		"<TR><TD bgcolor=ccccff><B>" + res.getString("EFFECTIVETOPTUBELENGTH") + "</B></TD><TD bgcolor=ffff99><B>" + res.getString("FRONTCENTERdistance") + "</B></TD><TD bgcolor=99ff99><B>" + res.getString("HANDLEBARfromBB_X") + "</B></TD></TR>" +
		"<TR><TD bgcolor=ccccff><B>" + res.getString("TOPTUBEANGLE") + "</B></TD><TD bgcolor=ffff99><B>" + res.getString("HEADTUBELENGTH") + "</B></TD><TD bgcolor=99ff99><B>" + res.getString("HANDLEBARfromBB_Y") + "</B></TD></TR>" +
		"</TABLE>" +
		"</CENTER>" +
		"&nbsp;</BODY></html>");

		fcttComboBox.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent evt) {
					if (evt.getStateChange() == ItemEvent.SELECTED) {
						fcttcl = (CardLayout) htlenangcards.getLayout();
						switch (fcttComboBox.getSelectedIndex()) {
							case 0:
								// Effective top tube mode shows ttangle2int and ttlengthint and
								// unlocks the frame.
								ttangleTF.setText(String.valueOf(Math.round(ttangle2int * 10.) / 10.));
								fcdTF.setText(String.valueOf(Math.round(ttlengthint * 10.) / 10.));
								fcttcl.show(htlenangcards, "ETTMETHOD");
								lockframeButton.setSelected(false);
								break;
							case 1:
								// Front centre mode shows htlengthint and FCdistint and leaves the
								// frame lock unchanged.
								htlengthTF.setText(String.valueOf(Math.round(htlengthint * 10.) / 10.));
								fcdTF.setText(String.valueOf(Math.round(FCdistint * 10.) / 10.));
								fcttcl.show(htlenangcards, "FCMETHOD");
								break;
							case 2:
								// Handlebar mode measures from bbP to hndlebarcP. For example, a
								// handlebar at (700, 650) with bbP at (0, -70) shows 700.0 in
								// fcdTF and 720.0 in handlebarYTF.
								bb2handlebarX = hndlebarcP.getX() - bbP.getX();
								bb2handlebarY = hndlebarcP.getY() - bbP.getY();
								handlebarYTF.setText(String.valueOf(Math.round(bb2handlebarY * 10.) / 10.));
								fcdTF.setText(String.valueOf(Math.round(bb2handlebarX * 10.) / 10.));
								fcttcl.show(htlenangcards, "HBMETHOD");
								lockframeButton.setSelected(false);
								break;
						};
						repaint();
					};
				}
			});
		primx2y3.add(fcttComboBox);
		fcdTF = new JTextField(3);
		fcdTF.setHorizontalAlignment(SwingConstants.RIGHT);
		fcdTF.addActionListener(ButtonRatListener1);
		primx2y3.add(fcdTF);
		primx2y3.add(new JLabel(lengthunit));
		htlenangcards = new JPanel();
		htlenangcards.setLayout(new CardLayout());
		JPanel ttanglepanel = new JPanel();
		ttanglepanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));
		ttanglepanel.add(new JLabel(res.getString("TOPTUBEANGLE")));
		ttangleTF = new JTextField(3);
		ttangleTF.setHorizontalAlignment(SwingConstants.RIGHT);
		ttangleTF.addActionListener(ButtonRatListener1);
		ttanglepanel.add(ttangleTF);
		ttanglepanel.add(new JLabel(degreesymbol + "      "));
		JPanel htlenpanel = new JPanel();
		htlenpanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));
		htlenpanel.add(new JLabel(res.getString("HEADTUBELENGTH")));
		htlengthTF = new JTextField(3);
		htlengthTF.setHorizontalAlignment(SwingConstants.RIGHT);
		htlengthTF.addActionListener(ButtonRatListener1);
		htlenpanel.add(htlengthTF);
		htlenpanel.add(new JLabel(lengthunit));
		JPanel hbpospanel = new JPanel();
		hbpospanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));
		hbpospanel.add(new JLabel(res.getString("HANDLEBARfromBB_Y")));
		handlebarYTF = new JTextField(3);
		handlebarYTF.setHorizontalAlignment(SwingConstants.RIGHT);
		handlebarYTF.addActionListener(ButtonRatListener1);
		hbpospanel.add(handlebarYTF);
		hbpospanel.add(new JLabel(lengthunit));
		// The card names are exactly the strings the listener above shows: ETTMETHOD, FCMETHOD and
		// HBMETHOD.
		htlenangcards.add(ttanglepanel, "ETTMETHOD");
		htlenangcards.add(htlenpanel, "FCMETHOD");
		htlenangcards.add(hbpospanel, "HBMETHOD");
		specialblock.add(primx2y3);
		specialblock.add(htlenangcards);
		if (Boolean.valueOf(startprop.getProperty("Show EFFECTIVETOPTUBELENGTH check", "true")).booleanValue()) {
			primcolmn.add(specialblock);
		}

		// The seat post setback row is always added.
		new AddDimPan(primcolmn, "SEATPOSTSETBACK", stpstsbTF, true, ButtonRatListener1);

		primcolmn.add(new Box.Filler(new Dimension(5, 5), new Dimension(5, 20), new Dimension(10, 25)));
		primarypan.add(primcolmn);

		JScrollPane primaryscroll = new JScrollPane(primarypan);
		tabbedPane.add(primaryscroll, res.getString(tabnames[0]));

		// Right-clicks on the tab strip open the same popup as on the drawing.
		tabbedPane.addMouseListener(popupListener);
		translation_credit = res.getString("TRANSLATION_CREDIT");

		// Empty pattern Areas mean "not built yet"; the paint scheme listener checks for emptiness
		// before building them.
		Polkleaves = new Area();
		Polkdots = new Area();
		/*
		 * tab1 has Wheel menus
		 */

		JPanel wheelpanel = new JPanel();
		JPanel wheelcommand = new JPanel();
		wheelcommand.setLayout(new BoxLayout(wheelcommand, BoxLayout.Y_AXIS));
		JPanel Wish_ChoicePAN = new JPanel();
		Wish_ChoicePAN.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));
		// Custom wheels make the size fields editable. Standard wheels lock the fields and show
		// the catalogue combo boxes.
		whlchooseComboBox = new JComboBox<String>();
		whlchooseComboBox.addItem(res.getString("CUSTOMWHEELS"));
		whlchooseComboBox.addItem(res.getString("STANDARDWHEELS"));
		whlchooseComboBox.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent evt) {
					if (evt.getStateChange() == ItemEvent.SELECTED) {
						if (whlchooseComboBox.getSelectedIndex() == 1) {
							rwheelComboBox.setVisible(true);
							fwheelComboBox.setVisible(true);
							fwwTXT.setEditable(false);
							fwdTXT.setEditable(false);
							rwwTXT.setEditable(false);
							rwdTXT.setEditable(false);
							// Setting an index that is already selected fires no item event.
							// Stepping away and back forces WheelListener1 to reload the current
							// wheel's sizes, and each list needs at least two entries for this.
							if (rwheelComboBox.getSelectedIndex() == 0) {
								rwheelComboBox.setSelectedIndex(1);
								rwheelComboBox.setSelectedIndex(0);
							} else {
								int i = rwheelComboBox.getSelectedIndex();
								rwheelComboBox.setSelectedIndex(0);
								rwheelComboBox.setSelectedIndex(i);
							}
							if (fwheelComboBox.getSelectedIndex() == 0) {
								fwheelComboBox.setSelectedIndex(1);
								fwheelComboBox.setSelectedIndex(0);
							} else {
								int i = fwheelComboBox.getSelectedIndex();
								fwheelComboBox.setSelectedIndex(0);
								fwheelComboBox.setSelectedIndex(i);
							}
							// With same-size wheels ticked, the front choice is then forced to the
							// rear index.
							if (wheelsameButton.isSelected()) {
								fwheelComboBox.setSelectedIndex(rwheelComboBox.getSelectedIndex());
							}
						} else {
							rwheelComboBox.setVisible(false);
							fwheelComboBox.setVisible(false);
							fwwTXT.setEditable(true);
							fwdTXT.setEditable(true);
							rwwTXT.setEditable(true);
							rwdTXT.setEditable(true);
						}
						repaint();
						gearscreen.repaint();
					}
				}
			});
		Wish_ChoicePAN.add(whlchooseComboBox);

		if (Boolean.valueOf(startprop.getProperty("Show CUSTOMWHEELS check", "true")).booleanValue()) {
			wheelcommand.add(Wish_ChoicePAN);
		}

		WheelSameListener WheelSameListener1 = new WheelSameListener();
		JPanel rowholder = new JPanel();
		rowholder.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		// This check box uses WheelSameListener1 as an action listener, so it reacts only to
		// clicks.
		wheelsameButton = new JCheckBox(res.getString("SAME_SIZED_FRONT_AND_REAR"));
		wheelsameButton.addActionListener(WheelSameListener1);
		rowholder.add(wheelsameButton);
		if (Boolean.valueOf(startprop.getProperty("Show SAME_SIZED_FRONT_AND_REAR check", "true")).booleanValue()) {
			wheelcommand.add(rowholder);
		}

		rowholder = new JPanel();

		rowholder.setLayout(new BoxLayout(rowholder, BoxLayout.X_AXIS));
		diskwheelButton = new JCheckBox(res.getString("REARDISK"));
		diskwheelButton.addActionListener(this);
		if (Boolean.valueOf(startprop.getProperty("Show REARDISK check", "true")).booleanValue()) {
			rowholder.add(diskwheelButton);
			rowholder.add(new JLabel("   "));
		}
		// The rim depth row is always added, next to the optional disk wheel box.
		new AddDimPan(rowholder, "RIMDEPTH", rmdepthTF, true, ButtonRatListener1);
		wheelcommand.add(rowholder);

		JPanel dropoutpanel = new JPanel();
		dropoutpanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));
		dropoutpanel.add(new JLabel(res.getString("DROPOUTSPACING")));
		// Custom, MTB, road or track spacing. The three presets set dropoutspace to 135, 130 or
		// 120 and lock the field; custom unlocks it.
		dropoutComboBox = new JComboBox<String>();
		dropoutComboBox.addItem(res.getString("CUSTOM"));
		dropoutComboBox.addItem(res.getString("MTB"));
		dropoutComboBox.addItem(res.getString("ROAD"));
		dropoutComboBox.addItem(res.getString("TRACK"));
		// Road is selected before the listener exists, so no event fires here and dropoutspace is
		// not set by this line.
		dropoutComboBox.setSelectedIndex(2);
		dropoutComboBox.setToolTipText(res.getString("DROPOUTtooltip"));
		dropoutComboBox.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (e.getStateChange() == ItemEvent.SELECTED) {
						switch (dropoutComboBox.getSelectedIndex()) {
							case 0:dropoutTF.setEditable(true);
								break;
							case 1:
								dropoutTF.setEditable(false);
								dropoutspace = 135.;
								dropoutTF.setText(String.valueOf(dropoutspace));
								break;
							case 2:
								dropoutTF.setEditable(false);
								dropoutspace = 130.;
								dropoutTF.setText(String.valueOf(dropoutspace));
								break;
							case 3:
								dropoutTF.setEditable(false);
								dropoutspace = 120.;
								dropoutTF.setText(String.valueOf(dropoutspace));
								break;
						}
						repaint();
					}
				}
			});

		dropoutpanel.add(dropoutComboBox);
		dropoutTF = new JTextField(3);
		dropoutTF.setHorizontalAlignment(SwingConstants.RIGHT);
		dropoutTF.setEditable(false);
		dropoutTF.addActionListener(ButtonRatListener1);
		dropoutpanel.add(dropoutTF);
		dropoutpanel.add(new JLabel(lengthunit));
		if (Boolean.valueOf(startprop.getProperty("Show DROPOUTSPACING check", "true")).booleanValue()) {
			wheelcommand.add(dropoutpanel);
		}
		wheelpanel.add(wheelcommand);
		JPanel standardwheelpanel = new JPanel();
		standardwheelpanel.setLayout(new FlowLayout(FlowLayout.CENTER, 3, 3));

		// Wheel and fork catalogues default to wheels.xml and forks.xml unless applet parameters
		// name others.
		String wheelsxml = getParameter("wheels");
		if(wheelsxml == null || wheelsxml.equals("")){
			wheelsxml ="wheels.xml";
		}

		String forksxml = getParameter("forks");
		if(forksxml == null || forksxml.equals("")){
			forksxml ="forks.xml";
		}

		// handler[0] reads wheels and handler[1] reads forks. getComps supplies the NAME of each
		// "wheel" or "fork" entry for the combo lists.
		handler[0] = new DOMReader(getCodeBase(), wheelsxml);
		handler[1] = new DOMReader(getCodeBase(), forksxml);
		rwheel = new JPanel();
		rwheel.setLayout(new BoxLayout(rwheel, BoxLayout.Y_AXIS));
		rwheel.setBorder(new CompoundBorder(new TitledBorder(res.getString("REARWHEEL")), new EmptyBorder(0, 6, 6, 6)));

		rwheelComboBox = new JComboBox<String>(handler[0].getComps("wheel", "NAME"));
		WheelListener WheelListener1 = new WheelListener();
		rwheelComboBox.setMaximumRowCount(5);
		rwheelComboBox.addItemListener(WheelListener1);
		if (Boolean.valueOf(startprop.getProperty("Show STANDARDWHEELS check", "true")).booleanValue()) {
			rwheel.add(rwheelComboBox);
		}
		// Tyre diameter and width report to ChopperListener1, while the hub flange field uses
		// ButtonRatListener1.
		new AddDimPan(rwheel, "TIREDIAMETER", rwdTXT, true, ChopperListener1);
		new AddDimPan(rwheel, "TIREWIDTH", rwwTXT, true, ChopperListener1);
		new AddDimPan(rwheel, "HUB_FLANGE_DIA", rhfTXT, true, ButtonRatListener1);

		standardwheelpanel.add(rwheel);
		fwheel = new JPanel();
		fwheel.setLayout(new BoxLayout(fwheel, BoxLayout.Y_AXIS));
		fwheel.setBorder(new CompoundBorder(new TitledBorder(res.getString("FRONTWHEEL")), new EmptyBorder(0, 6, 6, 6)));
		fwheelComboBox = new JComboBox<String>(handler[0].getComps("wheel", "NAME"));
		fwheelComboBox.setMaximumRowCount(5);
		fwheelComboBox.addItemListener(WheelListener1);
		if (Boolean.valueOf(startprop.getProperty("Show STANDARDWHEELS check", "true")).booleanValue()) {
			fwheel.add(fwheelComboBox);
		}
		new AddDimPan(fwheel, "TIREDIAMETER", fwdTXT, true, ChopperListener1);
		new AddDimPan(fwheel, "TIREWIDTH", fwwTXT, true, ChopperListener1);
		new AddDimPan(fwheel, "HUB_FLANGE_DIA", fhfTXT, true, ButtonRatListener1);
		standardwheelpanel.add(fwheel);
		wheelpanel.add(standardwheelpanel);
		// Both catalogue combo boxes start hidden because custom wheels, index 0, is the default.
		rwheelComboBox.setVisible(false);
		fwheelComboBox.setVisible(false);
		JScrollPane wheelscroll = new JScrollPane(wheelpanel);
		tabbedPane.add(wheelscroll, res.getString(tabnames[1]));
		/*
		 * 2nd Tab has Saddle, Fork command menus
		 */
		JPanel animatpan = new JPanel();
		// The applet itself receives the timer ticks through actionPerformed. Initial delay and
		// period are both animrate, and coalescing merges ticks that queue up while one is still
		// being handled.
		timer = new Timer(animrate, this);
		timer.setInitialDelay(animrate);
		timer.setCoalesce(true);
		JPanel saddlepan = new JPanel();
		saddlepan.setLayout(new BoxLayout(saddlepan, BoxLayout.Y_AXIS));
		saddlepan.setBorder(new TitledBorder(res.getString("SADDLE")));
// a holder panel is only added if at least one of its rows is shown
		boolean showholderpan = false;
		if (Boolean.valueOf(startprop.getProperty("Show SADDLE LENGTH check", "true")).booleanValue()) {
			new AddDimPan(saddlepan, "LENGTH", saddlengthTF, true, ButtonRatListener1);
			showholderpan = true;
		}
		if (Boolean.valueOf(startprop.getProperty("Show SADDLE THICKNESS check", "true")).booleanValue()) {
			new AddDimPan(saddlepan, "THICKNESS", saddlethickTF, true, ButtonRatListener1);
			showholderpan = true;
		}
		if (Boolean.valueOf(startprop.getProperty("Show SADDLE ANGLE check", "true")).booleanValue()) {
			new AddDimPan(saddlepan, "ANGLE", sadangleTF, false, ButtonRatListener1);
			showholderpan = true;
		}
		JPanel saddlerailpanel = new JPanel();
		saddlerailpanel.setBorder(new TitledBorder(res.getString("FOREANDAFT")));
		// Saddle fore/aft slider, 0..100, stored as a 0..1 fraction.
		seatslider = new JSlider(JSlider.HORIZONTAL, 0, 100, 0);
		seatslider.setPreferredSize(new Dimension(120, 25));
		seatslider.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					saddlerailpos = seatslider.getValue() / 100.0;
					repaint();
				}
			});
		saddlerailpanel.add(seatslider);
		if (Boolean.valueOf(startprop.getProperty("Show SADDLE FOREANDAFT check", "true")).booleanValue()) {
			saddlepan.add(saddlerailpanel);
			showholderpan = true;
		}

		if (showholderpan) {
			animatpan.add(saddlepan);
		}

		JPanel forkcommand = new JPanel();
		forkcommand.setLayout(new BoxLayout(forkcommand, BoxLayout.Y_AXIS));
		JPanel focommandspacer = new JPanel();
		focommandspacer.setLayout(new FlowLayout(FlowLayout.RIGHT, 15, 10));

		// Standard fork locks the fork fields and the straight-blade box, shows the catalogue and
		// unlocks the frame. Custom fork reverses all of that.
		forkchooseComboBox = new JComboBox<String>();
		forkchooseComboBox.addItem(res.getString("CUSTOMFORK"));
		forkchooseComboBox.addItem(res.getString("STANDARDFORK"));
		forkchooseComboBox.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent evt) {
					if (evt.getStateChange() == ItemEvent.SELECTED) {
						if (forkchooseComboBox.getSelectedIndex() == 1) {
							lockframeButton.setSelected(false);
							standardforkpanel.setBorder(new TitledBorder(res.getString("STANDARDFORK")));
							forkComboBox.setVisible(true);
							forlengthTF.setEditable(false);
							forkwidthTF.setEditable(false);
							forktipdiaTF.setEditable(false);
							sbladeButton.setEnabled(false);
							fotravelTF.setEditable(false);
							forakeTF.setEditable(false);
							fosagTF.setEditable(false);
							// Same re-selection step as for the wheels, so ForkListener1 reloads
							// the chosen fork even when the index is unchanged.
							if (forkComboBox.getSelectedIndex() == 0) {
								forkComboBox.setSelectedIndex(1);
								forkComboBox.setSelectedIndex(0);
							} else {
								int i = forkComboBox.getSelectedIndex();
								forkComboBox.setSelectedIndex(0);
								forkComboBox.setSelectedIndex(i);
							}
						} else {
							forkComboBox.setVisible(false);
							standardforkpanel.setBorder(new TitledBorder(res.getString("CUSTOMFORK")));
							forlengthTF.setEditable(true);
							forkwidthTF.setEditable(true);
							forktipdiaTF.setEditable(true);
							sbladeButton.setEnabled(true);
							fotravelTF.setEditable(true);
							forakeTF.setEditable(true);
							fosagTF.setEditable(true);
						}
						repaint();
					}
				}
			});
		focommandspacer.add(forkchooseComboBox);
		if (Boolean.valueOf(startprop.getProperty("Show CUSTOMFORK check", "true")).booleanValue()) {
			forkcommand.add(focommandspacer);
		}

		// Headset rows: spacers and upper stack go to ButtonRatListener1, lower stack to
		// ChopperListener1.
		JPanel headsetpan = new JPanel();
		headsetpan.setLayout(new BoxLayout(headsetpan, BoxLayout.Y_AXIS));
		headsetpan.setBorder(new TitledBorder(res.getString("HEADSETandSPACERS")));
		showholderpan = false;
		if (Boolean.valueOf(startprop.getProperty("Show SPACERS check", "true")).booleanValue()) {
			new AddDimPan(headsetpan, "SPACERS", headsetspacersTF, true, ButtonRatListener1);
			showholderpan = true;
		}
		if (Boolean.valueOf(startprop.getProperty("Show UPPERSTACK check", "true")).booleanValue()) {
			new AddDimPan(headsetpan, "UPPERSTACK", upstackTF, true, ButtonRatListener1);
			showholderpan = true;
		}
		if (Boolean.valueOf(startprop.getProperty("Show LOWERSTACK check", "true")).booleanValue()) {
			new AddDimPan(headsetpan, "LOWERSTACK", lowstackTF, true, ChopperListener1);
			showholderpan = true;
		}
		if (showholderpan) {
			forkcommand.add(headsetpan);
		}

		animatpan.add(forkcommand);

/*
 * Fork Command Panels
 */
		standardforkpanel = new JPanel();
		// standardforkpanel is assigned here, after the fork choice listener that retitles it, so
		// that listener must not run before this line.
		standardforkpanel.setBorder(new TitledBorder(res.getString("CUSTOMFORK")));
		JPanel forkselpan = new JPanel();
		forkselpan.setLayout(new BoxLayout(forkselpan, BoxLayout.Y_AXIS));
		JPanel forkspacerpan = new JPanel();
		forkspacerpan.setLayout(new BoxLayout(forkspacerpan, BoxLayout.X_AXIS));
		ForkListener ForkListener1 = new ForkListener();
		// The fork catalogue starts hidden because custom fork is the default.
		forkComboBox = new JComboBox<String>(handler[1].getComps("fork", "NAME"));
		forkComboBox.setMaximumRowCount(5);
		forkComboBox.addItemListener(ForkListener1);
		if (Boolean.valueOf(startprop.getProperty("Show STANDARDFORK check", "true")).booleanValue()) {
			forkspacerpan.add(forkComboBox);
		}
		forkComboBox.setVisible(false);

		sbladeButton = new JCheckBox(res.getString("STRAIGHTBLADE"));
		sbladeButton.addActionListener(this);
		if (Boolean.valueOf(startprop.getProperty("Show STRAIGHTBLADE check", "true")).booleanValue()) {
			forkspacerpan.add(sbladeButton);
		}
		forkselpan.add(forkspacerpan);

		JPanel forktwocolspan = new JPanel();
		forktwocolspan.setLayout(new BoxLayout(forktwocolspan, BoxLayout.X_AXIS));
		forkselpan.add(forktwocolspan);
		JPanel forkcol1pan = new JPanel();
		forkcol1pan.setLayout(new BoxLayout(forkcol1pan, BoxLayout.Y_AXIS));
		// Fork length, offset, travel and sag report to ChopperListener1; blade width and tip
		// diameter go to ButtonRatListener1.
		if (Boolean.valueOf(startprop.getProperty("Show FORK LENGTH check", "true")).booleanValue()) {
			new AddDimPan(forkcol1pan, "LENGTH", forlengthTF, true, ChopperListener1);
		}
		if (Boolean.valueOf(startprop.getProperty("Show FORK BLADE_WIDTH check", "true")).booleanValue()) {
			new AddDimPan(forkcol1pan, "BLADE_WIDTH", forkwidthTF, true, ButtonRatListener1);
		}
		if (Boolean.valueOf(startprop.getProperty("Show FORK TIP_DIAMETER check", "true")).booleanValue()) {
			new AddDimPan(forkcol1pan, "TIP_DIAMETER", forktipdiaTF, true, ButtonRatListener1);
		}
		forktwocolspan.add(forkcol1pan);

		forkcol1pan = new JPanel();
		forkcol1pan.setLayout(new BoxLayout(forkcol1pan, BoxLayout.Y_AXIS));
		if (Boolean.valueOf(startprop.getProperty("Show FORK OFFSET check", "true")).booleanValue()) {
			new AddDimPan(forkcol1pan, "OFFSET", forakeTF, true, ChopperListener1);
		}
		if (Boolean.valueOf(startprop.getProperty("Show FORK TRAVEL check", "true")).booleanValue()) {
			new AddDimPan(forkcol1pan, "TRAVEL", fotravelTF, true, ChopperListener1);
		}
		if (Boolean.valueOf(startprop.getProperty("Show FORK SAG check", "true")).booleanValue()) {
			new AddDimPan(forkcol1pan, "SAG", fosagTF, true, ChopperListener1);
		}
		forktwocolspan.add(forkcol1pan);
		standardforkpanel.add(forkselpan);
		animatpan.add(standardforkpanel);

		JScrollPane forkscroll = new JScrollPane(animatpan);
		tabbedPane.add(forkscroll, res.getString(tabnames[2]));

		/*
		 * this tab has Crank menu
		 */
		JPanel crankpanel = new JPanel();
		crankpanel.setLayout(new FlowLayout(FlowLayout.CENTER, 2, 3));
		JPanel shoepan = new JPanel();
		shoepan.setBorder(new TitledBorder(res.getString("SHOES")));
		shoepan.setLayout(new BoxLayout(shoepan, BoxLayout.Y_AXIS));
		JPanel cleatpan = new JPanel();
		cleatpan.setLayout(new FlowLayout(FlowLayout.LEFT, 72, 0));
		JButton shoesizeButt = new JButton(res.getString("SHOESIZE"));
		shoesizeButt.addActionListener(DialogShowListener1);
		// Command "2" makes DialogShowListener1 open dialog 2, the fit advisor, which contains the
		// shoe size chooser.
		shoesizeButt.setActionCommand("2");
		cleatpan.add(shoesizeButt);
		if (Boolean.valueOf(startprop.getProperty("Show SHOESIZE check", "true")).booleanValue()) {
			shoepan.add(cleatpan);
		}

		cleatpan = new JPanel();
		cleatpan.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));
		cleatpan.add(new JLabel(res.getString("FOREandAFTCLEAT")));
		// Cleat fore/aft spinner from -500 to 500 starting at -400; the sideways offset spinner
		// runs from -100 to 100 starting at -99.
		SpinnerNumberModel cleatposX = new SpinnerNumberModel(-400, -500, 500, 1);
		cleatXspinner = new JSpinner(cleatposX);
		cleatposX.addChangeListener(new ChCleatXListnr());
		cleatpan.add(cleatXspinner);
		cleatpan.add(new JLabel(lengthunit));
		if (Boolean.valueOf(startprop.getProperty("Show FOREandAFTCLEAT check", "true")).booleanValue()) {
			shoepan.add(cleatpan);
		}

		cleatpan = new JPanel();
		cleatpan.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));
		cleatpan.add(new JLabel(res.getString("SHOEOFFSET")));
		SpinnerNumberModel cleatposY = new SpinnerNumberModel(-99, -100, 100, 1);
		cleatYspinner = new JSpinner(cleatposY);
		cleatposY.addChangeListener(new ChCleatYListnr());
		cleatpan.add(cleatYspinner);
		cleatpan.add(new JLabel(lengthunit));
		if (Boolean.valueOf(startprop.getProperty("Show SHOEOFFSET check", "true")).booleanValue()) {
			shoepan.add(cleatpan);
		}

		new AddDimPan(shoepan, "SHOEfromCRANK", shoesidewaysTF, true, ButtonRatListener1);
		crankpanel.add(shoepan);

		JPanel shoepositionpan = new JPanel();
		shoepositionpan.setBorder(new TitledBorder(res.getString("FOOTandCRANKrelative")));
		JPanel shoeupangpanel = new JPanel();
		shoeupangpanel.setBorder(new TitledBorder(res.getString("HEELatHIGHEST")));
		// Two knob pairs set shoe and crank angles with the heel at the highest and at the lowest
		// point; each knob has its own drag listener.
		shoeupknob = new shoeKnob(0.);
		shoeupangpanel.add(shoeupknob);
		MouseMotionListener vsl = new shoeupListener();
		shoeupknob.addMouseMotionListener(vsl);
		crankupknob = new crankknob2D(0.);
		shoeupangpanel.add(crankupknob);
		MouseMotionListener vs2 = new crankupListener();
		crankupknob.addMouseMotionListener(vs2);
		shoepositionpan.add(shoeupangpanel);
		JPanel shoedownangpanel = new JPanel();
		shoedownangpanel.setBorder(new TitledBorder(res.getString("HEELatLOWEST")));
		shoedownknob = new shoeKnob(0.);
		shoedownangpanel.add(shoedownknob);
		MouseMotionListener vs3 = new shoedownListener();
		shoedownknob.addMouseMotionListener(vs3);
		crankdownknob = new crankknob2D(0.);
		shoedownangpanel.add(crankdownknob);
		MouseMotionListener vs4 = new crankdownListener();
		crankdownknob.addMouseMotionListener(vs4);
		shoepositionpan.add(shoedownangpanel);
		if (Boolean.valueOf(startprop.getProperty("Show FOOTandCRANKrelative check", "true")).booleanValue()) {
			crankpanel.add(shoepositionpan);
		}

		JScrollPane shoescroll = new JScrollPane(crankpanel);
		tabbedPane.add(shoescroll, res.getString(tabnames[3]));
		/*
		 * this tab has HandleBar menu
		 */
		JPanel handlebarpanel = new JPanel();
		JPanel stempan = new JPanel();
		showholderpan = false;

		stempan.setLayout(new BoxLayout(stempan, BoxLayout.Y_AXIS));
		stempan.setBorder(new TitledBorder(res.getString("STEM")));
		if (Boolean.valueOf(startprop.getProperty("Show STEM LENGTH check", "true")).booleanValue()) {
			new AddDimPan(stempan, "LENGTH", stemlengthTF, true, ButtonRatListener1);
			showholderpan = true;
		}
		if (Boolean.valueOf(startprop.getProperty("Show STEM ANGLE check", "true")).booleanValue()) {
			new AddDimPan(stempan, "ANGLE", stemangleTF, false, ButtonRatListener1);
			showholderpan = true;
		}
		if (Boolean.valueOf(startprop.getProperty("Show STEM COLLARHEIGHT check", "true")).booleanValue()) {
			new AddDimPan(stempan, "COLLARHEIGHT", collarheightTF, true, ButtonRatListener1);
			showholderpan = true;
		}
		if (Boolean.valueOf(startprop.getProperty("Show STEM COLLARDIAMETER check", "true")).booleanValue()) {
			new AddDimPan(stempan, "COLLARDIAMETER", collardiaTF, true, ButtonRatListener1);
			showholderpan = true;
		}
		if (Boolean.valueOf(startprop.getProperty("Show STEM BODYDIA check", "true")).booleanValue()) {
			new AddDimPan(stempan, "BODYDIA", stmboddiaTF, true, ButtonRatListener1);
			showholderpan = true;
		}
		if (showholderpan) {
			handlebarpanel.add(stempan);
		}

		String[] hbcomboBoxItems = {res.getString("DROP_BAR"), res.getString("MTN_BAR"), res.getString("BULLHORN")};

		JPanel hbcommand = new JPanel();
		showholderpan = false;
		hbcommand.setBorder(new TitledBorder(res.getString("HANDLEBAR")));
		hbcommand.setLayout(new BoxLayout(hbcommand, BoxLayout.Y_AXIS));

		JPanel hbcompanel = new JPanel();
		hbcompanel.setLayout(new BoxLayout(hbcompanel, BoxLayout.X_AXIS));

		JPanel hbarholderpan = new JPanel();
		hbrchooseComboBox = new JComboBox<String>(hbcomboBoxItems);
		hbrchooseComboBox.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent evt) {
					if (evt.getStateChange() == ItemEvent.SELECTED) {
						// The hand position list is rebuilt for each bar type with the old index
						// kept in i. removeAllItems clears the selection, and the first addItem
						// auto-selects AEROBARS, firing its listener, before the saved index is
						// restored.
						int i = handposComboBox.getSelectedIndex();
						handposComboBox.removeAllItems();
						handposComboBox.addItem(res.getString("AEROBARS"));
						handposComboBox.addItem(res.getString("POSITION1"));
						switch (hbrchooseComboBox.getSelectedIndex()) {
							case 0:
								handposComboBox.addItem(res.getString("POSITION2"));
								handposComboBox.addItem(res.getString("POSITION3"));
								// A drop bar offers all four positions, shows the brake option and
								// the drop/reach spinners, and shows the brake panel again only
								// when brakes are ticked.
								handposComboBox.setSelectedIndex(i);
								brakeleverButton.setVisible(true);
								if (brakeleverButton.isSelected()) {
									brakehoodpanel.setVisible(true);
								}
								risesweepPanel.setVisible(false);
								dropreachPanel.setVisible(true);
								reachrisePanel.setVisible(false);
								bulldpTFpanel.setVisible(false);
								break;
							case 1:
								// A mountain bar has only two positions and is forced to position
								// 1. Brakes are hidden and rise/sweep are shown.
								handposComboBox.setSelectedIndex(1);
								brakeleverButton.setVisible(false);
								brakehoodpanel.setVisible(false);
								risesweepPanel.setVisible(true);
								dropreachPanel.setVisible(false);
								reachrisePanel.setVisible(false);
								bulldpTFpanel.setVisible(false);
								break;
							default:
								handposComboBox.addItem(res.getString("POSITION2"));
								// Bullhorn has three positions, so a saved index of 3 is clamped
								// to 2; it shows reach, rise and drop.
								if (i == 3) {
									i = 2;
								}
								handposComboBox.setSelectedIndex(i);
								brakeleverButton.setVisible(false);
								brakehoodpanel.setVisible(false);
								risesweepPanel.setVisible(false);
								dropreachPanel.setVisible(false);
								reachrisePanel.setVisible(true);
								bulldpTFpanel.setVisible(true);
						}
						repaint();
					}
				}
			});
		hbarholderpan.add(hbrchooseComboBox);
		if (Boolean.valueOf(startprop.getProperty("Show HBAR HANDLEBAR check", "true")).booleanValue()) {
			showholderpan = true;
			hbcompanel.add(hbarholderpan);
		}

		JPanel angleholder = new JPanel();
		JPanel roadhandlebarangTXTpanel = new JPanel();
		roadhandlebarangTXTpanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));
		roadhandlebarangTXTpanel.add(new JLabel(res.getString("ANGLE_SYMB")));
		// Bar angle spinner from -180 to 180, starting at 8.
		SpinnerNumberModel roadhandanglespin = new SpinnerNumberModel(8, -180, 180, 1);
		roadhandspinner = new JSpinner(roadhandanglespin);
		roadhandanglespin.addChangeListener(new ChroadhandListnr());

		roadhandlebarangTXTpanel.add(roadhandspinner);
		roadhandlebarangTXTpanel.add(new JLabel(degreesymbol));
		angleholder.add(roadhandlebarangTXTpanel);

		if (Boolean.valueOf(startprop.getProperty("Show HBAR ANGLE_SYMB check", "true")).booleanValue()) {
			showholderpan = true;
			hbcompanel.add(angleholder);
		}
		// The bullhorn drop panel is added to the row either way, but it is filled only when the
		// DROP property allows.
		bulldpTFpanel = new JPanel();
		if (Boolean.valueOf(startprop.getProperty("Show HBAR DROP check", "true")).booleanValue()) {
			showholderpan = true;
			new AddDimPan(bulldpTFpanel, "DROP", bulldropTF, true, ButtonRatListener1);
		}
		hbcompanel.add(bulldpTFpanel);

		brakehoodpanel = new JPanel();
		// Ticking brakes shows the hood panel and unticking hides it; this is an item listener, so
		// setSelected calls trigger it too.
		brakeleverButton = new JCheckBox(res.getString("INCLUDEBRAKES"));
		brakeleverButton.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (e.getStateChange() == ItemEvent.DESELECTED) {
						brakehoodpanel.setVisible(false);
					} else {
						brakehoodpanel.setVisible(true);
					}
					repaint();
				}
			});
		if (Boolean.valueOf(startprop.getProperty("Show HBAR INCLUDEBRAKES check", "true")).booleanValue()) {
			showholderpan = true;
			hbcompanel.add(brakeleverButton);
		}
		hbcommand.add(hbcompanel);

		JPanel hbrow2 = new JPanel();
		hbrow2.setLayout(new BoxLayout(hbrow2, BoxLayout.X_AXIS));
		if (Boolean.valueOf(startprop.getProperty("Show HBAR WIDTH check", "true")).booleanValue()) {
			showholderpan = true;
			new AddDimPan(hbrow2, "WIDTH", barwidthTF, true, ButtonRatListener1);
		}
		risesweepPanel = new JPanel();
		risesweepPanel.setLayout(new BoxLayout(risesweepPanel, BoxLayout.X_AXIS));
		reachrisePanel = new JPanel();
		reachrisePanel.setLayout(new BoxLayout(reachrisePanel, BoxLayout.X_AXIS));
		if (Boolean.valueOf(startprop.getProperty("Show HBAR REACH check", "true")).booleanValue()) {
			showholderpan = true;
			new AddDimPan(reachrisePanel, "REACH", bullreachTF, true, ButtonRatListener1);
		}
		if (Boolean.valueOf(startprop.getProperty("Show HBAR RISE check", "true")).booleanValue()) {
			showholderpan = true;
			new AddDimPan(reachrisePanel, "RISE", bullriseTF, true, ButtonRatListener1);
			// The RISE property adds a rise field to both the bullhorn and the mountain bar
			// panels.
			new AddDimPan(risesweepPanel, "RISE", barriseTF, true, ButtonRatListener1);
		}
		if (Boolean.valueOf(startprop.getProperty("Show HBAR SWEEP check", "true")).booleanValue()) {
			showholderpan = true;
			new AddDimPan(risesweepPanel, "SWEEP", barsweepTF, true, ButtonRatListener1);
		}
		hbrow2.add(risesweepPanel);
		hbrow2.add(reachrisePanel);
		hbcommand.add(hbrow2);

		brakehoodpanel.setLayout(new BoxLayout(brakehoodpanel, BoxLayout.X_AXIS));
		JPanel shimanoholder = new JPanel();
		brakeleverChoice = new String[]{"CAMPAGNOLO", "SHIMANO"};
		brakeleverComboBox = new JComboBox<String>();
		brakeleverComboBox.addItem(res.getString(brakeleverChoice[0]));
		brakeleverComboBox.addItem(res.getString(brakeleverChoice[1]));
		brakeleverComboBox.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (e.getStateChange() == ItemEvent.SELECTED) {
						// The hood, mechanism and lever outlines are copied from the RoadBrakeform
						// arrays at the chosen lever index, 0 or 1.
						brkhoodArea = new Area(new RoadBrakeform().brakehoodArea[brakeleverComboBox.getSelectedIndex()]);
						brkmechArea = new Area(new RoadBrakeform().brakemechArea[brakeleverComboBox.getSelectedIndex()]);
						brkleverArea = new Area(new RoadBrakeform().brakeleverArea[brakeleverComboBox.getSelectedIndex()]);
						repaint();
					}
				}
			});
		shimanoholder.add(brakeleverComboBox);
		if (Boolean.valueOf(startprop.getProperty("Show HBAR CAMPAGNOLO check", "true")).booleanValue()) {
			showholderpan = true;
			brakehoodpanel.add(shimanoholder);
		}
		JPanel hbrow3 = new JPanel();
		hbrow3.setLayout(new BoxLayout(hbrow3, BoxLayout.Y_AXIS));
		hbrow3.setBorder(new TitledBorder(res.getString("BRAKELEVERPOSITION")));

		brakeslider = new JSlider(JSlider.HORIZONTAL, 0, 100, 0);
		brakeslider.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					// Hood position is the slider value divided by 100, so 0..100 maps to
					// 0.0..1.0.
					hoodpos = brakeslider.getValue() / 100.;
					repaint();
				}
			});
		hbrow3.add(brakeslider);
		brakehoodpanel.add(hbrow3);
		if (Boolean.valueOf(startprop.getProperty("Show HBAR BRAKELEVERPOSITION check", "true")).booleanValue()) {
			showholderpan = true;
			hbcommand.add(brakehoodpanel);
		};

		dropreachPanel = new JPanel();
		dropreachPanel.setLayout(new BoxLayout(dropreachPanel, BoxLayout.X_AXIS));
		JPanel roadbardropTXTpanel = new JPanel();
		roadbardropTXTpanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));
		roadbardropTXTpanel.add(new JLabel(res.getString("DROP")));
		// Drop and reach spinners run from 40 to 999 and both start at 83.
		SpinnerNumberModel roaddropspin = new SpinnerNumberModel(83, 40, 999, 1);
		roaddropspinner = new JSpinner(roaddropspin);
		roaddropspin.addChangeListener(new ChroaddropListnr());

		roadbardropTXTpanel.add(roaddropspinner);
		roadbardropTXTpanel.add(new JLabel(lengthunit));
		if (Boolean.valueOf(startprop.getProperty("Show HBAR DROP check", "true")).booleanValue()) {
			showholderpan = true;
			dropreachPanel.add(roadbardropTXTpanel);
		}
		JPanel roadbarreachTXTpanel = new JPanel();
		roadbarreachTXTpanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));
		roadbarreachTXTpanel.add(new JLabel(res.getString("REACH")));
		SpinnerNumberModel roadreachspin = new SpinnerNumberModel(83, 40, 999, 1);
		roadreachspinner = new JSpinner(roadreachspin);
		roadreachspin.addChangeListener(new ChroadreachListnr());

		roadbarreachTXTpanel.add(roadreachspinner);
		roadbarreachTXTpanel.add(new JLabel(lengthunit));
		if (Boolean.valueOf(startprop.getProperty("Show HBAR REACH check", "true")).booleanValue()) {
			showholderpan = true;
			dropreachPanel.add(roadbarreachTXTpanel);
		}

		hbrow2.add(dropreachPanel);

		// Rise/sweep, reach/rise and the bullhorn drop start hidden, matching the drop bar default
		// at index 0.
		risesweepPanel.setVisible(false);
		reachrisePanel.setVisible(false);
		bulldpTFpanel.setVisible(false);

		if (showholderpan) {
			handlebarpanel.add(hbcommand);
		}

		JPanel aerobarpan = new JPanel();
		aerobarpan.setLayout(new BoxLayout(aerobarpan, BoxLayout.Y_AXIS));

		// Two aero bar styles; a change only repaints.
		AeroTypeComboBox = new JComboBox<String>();
		AeroTypeComboBox.addItem(res.getString("AEROBARS") + " (" + res.getString("TRADITIONAL") + ")");
		AeroTypeComboBox.addItem(res.getString("AEROBARS") + " (" + res.getString("SBEND") + ")");
		AeroTypeComboBox.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (e.getStateChange() == ItemEvent.SELECTED) {
						repaint();
					}
				}
			});
		if (Boolean.valueOf(startprop.getProperty("Show HBAR AEROBARS check", "true")).booleanValue()) {
			aerobarpan.add(AeroTypeComboBox);
		}
		JPanel aerobarblock = new JPanel();
		aerobarblock.setLayout(new BoxLayout(aerobarblock, BoxLayout.Y_AXIS));
		aerobarblock.setBorder(new TitledBorder(res.getString("OFFSETSfromHANDLEBAR")));
		// Four aero offset fields: pad and hand, each vertical and horizontal, measured from the
		// handlebar.
		new AddDimPan(aerobarblock, "PADVERT", padvertTF, true, ButtonRatListener1);
		new AddDimPan(aerobarblock, "PADHORZ", padhorizTF, true, ButtonRatListener1);
		new AddDimPan(aerobarblock, "HANDVERT", handvertTF, true, ButtonRatListener1);
		new AddDimPan(aerobarblock, "HANDHORZ", handhorizTF, true, ButtonRatListener1);

		if (Boolean.valueOf(startprop.getProperty("Show HBAR OFFSETSfromHANDLEBAR check", "true")).booleanValue()) {
			aerobarpan.add(aerobarblock);
		}
		handlebarpanel.add(aerobarpan);
		JScrollPane handlebarscroll = new JScrollPane(handlebarpanel);
		tabbedPane.add(handlebarscroll, res.getString(tabnames[4]));
		/*
		 * this tab has Anatomy menu
		 */
		JPanel anatomypan = new JPanel();
		JPanel anatpan0 = new JPanel();
		anatpan0.setLayout(new BoxLayout(anatpan0, BoxLayout.Y_AXIS));
		JPanel anatpan1 = new JPanel();
		anatpan1.setLayout(new BoxLayout(anatpan1, BoxLayout.Y_AXIS));
		JPanel anatpan2 = new JPanel();
		anatpan2.setLayout(new BoxLayout(anatpan2, BoxLayout.Y_AXIS));
		// The anatomy tab is added before it is filled, keeping its index at 5 to match tabnames.
		JScrollPane anatomyscroll = new JScrollPane(anatomypan);
		tabbedPane.add(anatomyscroll, res.getString(tabnames[5]));
		new AddDimPan(anatpan2, "SITTING_POSITION_X", sitposXTF, true, ButtonRatListener1);
		new AddDimPan(anatpan2, "SITTING_POSITION_Y", sitposYTF, true, ButtonRatListener1);
		// Fourteen anatomy fields split into columns: 0–5, 6–10 and 11–13.
		for (int i = 0; i < 14; i++) {
			rideranatTF[i] = new JTextField();
			if (Boolean.valueOf(startprop.getProperty("Show rideranatString[i] check", "true")).booleanValue()) {
				if (i < 6) {
					new AddDimPan(anatpan0, rideranatString[i], rideranatTF[i], true, ButtonRatListener1);
				} else if (i < 11) {
					new AddDimPan(anatpan1, rideranatString[i], rideranatTF[i], true, ButtonRatListener1);;
				} else {
					new AddDimPan(anatpan2, rideranatString[i], rideranatTF[i], true, ButtonRatListener1);
				}
			}
		}
		anatomypan.add(anatpan0);
		anatomypan.add(anatpan1);
		anatomypan.add(anatpan2);

		anatx2y5 = new JPanel();
		anatx2y5.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));
		anatx2y5.add(new JLabel(res.getString("CROUCH")));
		// Crouch takes the raw slider value, 0..100.
		crouchslider = new JSlider(JSlider.HORIZONTAL, 0, 100, 0);
		crouchslider.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					crouch = crouchslider.getValue();
					repaint();
				}
			});
		anatx2y5.add(crouchslider);
		if (Boolean.valueOf(startprop.getProperty("Show CROUCH check", "true")).booleanValue()) {
			anatpan1.add(anatx2y5);
		}

		JPanel anatx2y6 = new JPanel();
		anatx2y6.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));
		anatx2y6.add(new JLabel(res.getString("TRANSPARENCY")));
		transslider = new JSlider(JSlider.HORIZONTAL, 0, 255, 255);
		transslider.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					// The alpha given to the skin colour is 255 minus the slider value. The back
					// leg colour is the skin colour darkened by 30 per channel, floored at 0: skin
					// (200, 150, 20) gives (170, 120, 0).
					transparency = 255 - transslider.getValue();
					skinbackleg = new Color(Math.max(compcolors[45].getRed() - 30, 0), Math.max(compcolors[45].getGreen() - 30, 0), Math.max(compcolors[45].getBlue() - 30, 0), transparency);
					compcolors[45] = new Color(compcolors[45].getRed(), compcolors[45].getGreen(), compcolors[45].getBlue(), transparency);
					repaint();
				}
			});
		anatx2y6.add(transslider);
		if (Boolean.valueOf(startprop.getProperty("Show TRANSPARENCY check", "true")).booleanValue()) {
			anatpan1.add(anatx2y6);
		}

		JPanel anatx3y5 = new JPanel();
		anatx3y5.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));
		anatx3y5.add(new JLabel(res.getString("HANDPOSITION")));

		handposComboBox = new JComboBox<String>();
		handposComboBox.addItem(res.getString("AEROBARS"));
		handposComboBox.addItem(res.getString("POSITION1"));
		handposComboBox.addItem(res.getString("POSITION2"));
		handposComboBox.addItem(res.getString("POSITION3"));
		handposComboBox.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (e.getStateChange() == ItemEvent.SELECTED) {
						// Hand position 0, aero bars, hides the crouch row; every other position
						// shows it.
						if (handposComboBox.getSelectedIndex() == 0) {
							anatx2y5.setVisible(false);
						} else {
							anatx2y5.setVisible(true);
						}
						repaint();
					}
				}
			});

		anatx3y5.add(handposComboBox);
		if (Boolean.valueOf(startprop.getProperty("Show HANDPOSITION check", "true")).booleanValue()) {
			anatpan2.add(anatx3y5);
		}
		/*
		 * this tab has Frame menu
		 */
		JPanel tubepan = new JPanel();
		JPanel tubepan01 = new JPanel();
		tubepan01.setLayout(new BoxLayout(tubepan01, BoxLayout.Y_AXIS));
		JPanel tubepan02 = new JPanel();
		tubepan02.setLayout(new BoxLayout(tubepan02, BoxLayout.Y_AXIS));
		JPanel tubepan1 = new JPanel();
		tubepan1.setLayout(new BoxLayout(tubepan1, BoxLayout.Y_AXIS));
		JPanel tubepan2 = new JPanel();
		tubepan2.setLayout(new BoxLayout(tubepan2, BoxLayout.Y_AXIS));

		JPanel seattubepan = new JPanel();
		seattubepan.setLayout(new BoxLayout(seattubepan, BoxLayout.Y_AXIS));
		seattubepan.setBorder(new TitledBorder(res.getString("SEATTUBE")));
		JPanel aeroSTspacer = new JPanel();
		// Aero, constant or variable seat tube. Each choice shows its own inputs, sets stdiameter
		// and stbdiameter, and unlocks the frame.
		aeroSTComboBox = new JComboBox<String>();
		aeroSTComboBox.addItem(res.getString("AERO"));
		aeroSTComboBox.addItem(res.getString("CONSTANTDIAMETER"));
		aeroSTComboBox.addItem(res.getString("VARIABLEDIAMETER"));
		aeroSTComboBox.setToolTipText(res.getString("SEATTUBESTYLETIP"));
		aeroSTComboBox.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (e.getStateChange() == ItemEvent.SELECTED) {
						switch (aeroSTComboBox.getSelectedIndex()) {
							case 0://aero
								tubex1y2.setVisible(false);
								tubex1y25.setVisible(false);
								aerocolumn.setVisible(true);
								// An aero tube takes twice the leading edge offset as both
								// diameters: an offset of 20 gives 40.
								stdiameter = new Expression(stchordleadTF).evaluate() * 2.;
								stbdiameter = stdiameter;
								break;
							case 1://Constant dia
								aerocolumn.setVisible(false);
								sttoplabel.setVisible(false);
								stconlabel.setVisible(true);
								tubex1y2.setVisible(true);
								tubex1y25.setVisible(false);
								stdiameter = new Expression(seattdiaTF).evaluate();
								stbdiameter = stdiameter;
								break;
							case 2://Var dia
								aerocolumn.setVisible(false);
								stconlabel.setVisible(false);
								sttoplabel.setVisible(true);
								tubex1y2.setVisible(true);
								tubex1y25.setVisible(true);
								// A variable tube reads the top diameter from seattdiaTF and the
								// bottom diameter from seattbdiaTF.
								stdiameter = new Expression(seattdiaTF).evaluate();
								stbdiameter = new Expression(seattbdiaTF).evaluate();
								break;
						}
						lockframeButton.setSelected(false);
						repaint();
					}
				}
			});

		aeroSTspacer.add(aeroSTComboBox);
		seattubepan.add(aeroSTspacer);
		// Both diameter rows start hidden; only the combo box listener reveals them.
		tubex1y2 = new JPanel();
		tubex1y2.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));
		sttoplabel = new JLabel(res.getString("DIAMETERatTOP"));
		stconlabel = new JLabel(res.getString("DIAMETER"));
		tubex1y2.add(sttoplabel);
		tubex1y2.add(stconlabel);
		seattdiaTF = new JTextField(3);
		seattdiaTF.setHorizontalAlignment(SwingConstants.RIGHT);
		seattdiaTF.addActionListener(ButtonRatListener1);
		tubex1y2.add(seattdiaTF);
		tubex1y2.add(new JLabel(lengthunit));
		tubex1y2.setVisible(false);
		tubex1y25 = new JPanel();
		tubex1y25.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));
		tubex1y25.setVisible(false);
		tubex1y25.add(new JLabel(res.getString("DIAMETERatBOTTOM")));
		seattbdiaTF = new JTextField(3);
		seattbdiaTF.setHorizontalAlignment(SwingConstants.RIGHT);
		seattbdiaTF.addActionListener(ButtonRatListener1);
		tubex1y25.add(seattbdiaTF);
		tubex1y25.add(new JLabel(lengthunit));

		seattubepan.add(tubex1y2);
		seattubepan.add(tubex1y25);
		aerocolumn = new JPanel();
		aerocolumn.setLayout(new BoxLayout(aerocolumn, BoxLayout.Y_AXIS));
		new AddDimPan(aerocolumn, "CHORDLENGTH", stchordTF, true, ButtonRatListener1);
		new AddDimPan(aerocolumn, "LEADINGEDGEOFFSET", stchordleadTF, true, ButtonRatListener1);
		new AddDimPan(aerocolumn, "WHEELCUTDIAMETER", wheelcutTF, true, ButtonRatListener1);
		seattubepan.add(aerocolumn);
		if (Boolean.valueOf(startprop.getProperty("Show SEATTUBE check", "true")).booleanValue()) {
			tubepan01.add(seattubepan);
		}

		JPanel toptubepan = new JPanel();
		toptubepan.setLayout(new BoxLayout(toptubepan, BoxLayout.Y_AXIS));
		toptubepan.setBorder(new TitledBorder(res.getString("TOPTUBE")));

		JPanel variTTspacer = new JPanel();
		variTTComboBox = new JComboBox<String>();
		variTTComboBox.addItem(res.getString("CONSTANTDIAMETER"));
		variTTComboBox.addItem(res.getString("VARIABLEDIAMETER"));
		variTTComboBox.setToolTipText(res.getString("TOPTUBESTYLETIP"));
		variTTComboBox.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (e.getStateChange() == ItemEvent.SELECTED) {
						switch (variTTComboBox.getSelectedIndex()) {
							case 0:
								ttconlabel.setVisible(true);
								ttbacklabel.setVisible(false);
								ttfrontpan.setVisible(false);
								// A constant top tube copies ttdiameter to the front diameter; a
								// variable one reads ttfdiaTF.
								ttfdia = ttdiameter;
								break;
							case 1:
								ttconlabel.setVisible(false);
								ttbacklabel.setVisible(true);
								ttfrontpan.setVisible(true);
								ttfdia = new Expression(ttfdiaTF).evaluate();
								break;
						}
						lockframeButton.setSelected(false);
						repaint();
					}
				}
			});

		variTTspacer.add(variTTComboBox);
		toptubepan.add(variTTspacer);
		JPanel tubex2y3 = new JPanel();
		tubex2y3.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));
		ttbacklabel = new JLabel(res.getString("DIAMETERatREAR"));
		ttbacklabel.setVisible(false);
		ttconlabel = new JLabel(res.getString("DIAMETER"));
		tubex2y3.add(ttbacklabel);
		tubex2y3.add(ttconlabel);
		ttdiaTF = new JTextField(3);
		ttdiaTF.setHorizontalAlignment(SwingConstants.RIGHT);
		ttdiaTF.addActionListener(ButtonRatListener1);
		tubex2y3.add(ttdiaTF);
		tubex2y3.add(new JLabel(lengthunit));

		toptubepan.add(tubex2y3);
		ttfrontpan = new JPanel();
		ttfrontpan.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));
		ttfrontpan.setVisible(false);
		ttfrontpan.add(new JLabel(res.getString("DIAMETERatFRONT")));
		ttfdiaTF = new JTextField(3);
		ttfdiaTF.setHorizontalAlignment(SwingConstants.RIGHT);
		ttfdiaTF.addActionListener(ButtonRatListener1);
		ttfrontpan.add(ttfdiaTF);
		ttfrontpan.add(new JLabel(lengthunit));

		toptubepan.add(ttfrontpan);

		if (Boolean.valueOf(startprop.getProperty("Show TOPTUBE check", "true")).booleanValue()) {
			tubepan02.add(toptubepan);
		};
		new AddDimPan(tubepan1, "HEADTUBEDIAMETER", htdiaTF, true, ButtonRatListener1);
		new AddDimPan(tubepan1, "BBshellDIAMETER", BBdiaTF, true, ButtonRatListener1);
		new AddDimPan(tubepan1, "BBshellLENGTH", BBlenTF, true, ButtonRatListener1);
		new AddDimPan(tubepan1, "SEATPOSTDIAMETER", seatpostdiaTF, true, ButtonRatListener1);

		JPanel tubex1y4 = new JPanel();
		tubex1y4.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));
		tubex1y4.setBorder(new TitledBorder(res.getString("DOWNTUBE")));
		JPanel dtcommand = new JPanel();
		dtcommand.setLayout(new BoxLayout(dtcommand, BoxLayout.Y_AXIS));
		// Down tube style flips the card panel. Variable reads the rear and front diameters,
		// constant copies one diameter to both, and aero sets only the front value.
		dtchooseComboBox = new JComboBox<String>();
		dtchooseComboBox.addItem(res.getString("AEROorOFFSET"));
		dtchooseComboBox.addItem(res.getString("CONSTANTDIAMETER"));
		dtchooseComboBox.addItem(res.getString("VARIABLEDIAMETER"));
		dtchooseComboBox.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent evt) {
					if (evt.getStateChange() == ItemEvent.SELECTED) {
						dtcl = (CardLayout) dtcards.getLayout();
						if (dtchooseComboBox.getSelectedIndex() == 2) {
							dtdiameter = new Expression(dtreardiaTF).evaluate();
							dtfdia = new Expression(dtfrontdiaTF).evaluate();
							dtcl.show(dtcards, "VARDT");
						} else if (dtchooseComboBox.getSelectedIndex() == 1) {
							dtdiameter = new Expression(dddiaTF).evaluate();
							dtfdia = dtdiameter;
							dtcl.show(dtcards, "STDDT");
						} else {
							dtfdia = new Expression(dtaerodiaTF).evaluate();
							dtcl.show(dtcards, "AERODT");
						}
						lockframeButton.setSelected(false);
						repaint();
					}
				}
			});
		dtcommand.add(dtchooseComboBox);
		// Two blank HTML labels pad the combo column.
		dtcommand.add(new JLabel("<html>&nbsp;</html>"));
		dtcommand.add(new JLabel("<html>&nbsp;</html>"));
		tubex1y4.add(dtcommand);
		dtcards = new JPanel();
		dtcards.setLayout(new CardLayout());
		JPanel aerodtpanel = new JPanel();
		aerodtpanel.setLayout(new BoxLayout(aerodtpanel, BoxLayout.Y_AXIS));
		new AddDimPan(aerodtpanel, "CHORDLENGTHorDIAMETER", dtaerodiaTF, true, ButtonRatListener1);
		new AddDimPan(aerodtpanel, "LEADINGEDGEOFFSET", dtaerooffTF, true, ButtonRatListener1);
		JPanel stddtpanel = new JPanel();
		new AddDimPan(stddtpanel, "DIAMETER", dddiaTF, true, ButtonRatListener1);
		JPanel varDTpanel = new JPanel();
		varDTpanel.setLayout(new BoxLayout(varDTpanel, BoxLayout.Y_AXIS));
		new AddDimPan(varDTpanel, "DIAMETERatREAR", dtreardiaTF, true, ButtonRatListener1);
		new AddDimPan(varDTpanel, "DIAMETERatFRONT", dtfrontdiaTF, true, ButtonRatListener1);
		dtcards.add(aerodtpanel, "AERODT");
		dtcards.add(stddtpanel, "STDDT");
		dtcards.add(varDTpanel, "VARDT");
		tubex1y4.add(dtcards);

		if (Boolean.valueOf(startprop.getProperty("Show DOWNTUBE check", "true")).booleanValue()) {
			tubepan2.add(tubex1y4);
		}
		tubepan.add(tubepan01);
		tubepan.add(tubepan02);
		tubepan.add(tubepan1);
		tubepan.add(tubepan2);

		JScrollPane tubescroll = new JScrollPane(tubepan);
		tabbedPane.add(tubescroll, res.getString(tabnames[6]));
		/*
		 * this tab is for chain stays
		 */
		JPanel chainpan = new JPanel();
		JPanel chainstaycol1 = new JPanel();
		chainstaycol1.setLayout(new BoxLayout(chainstaycol1, BoxLayout.Y_AXIS));
		JPanel chainx2y3 = new JPanel();

		cbendComboBox = new JComboBox<String>();
		cbendComboBox.addItem(res.getString("BENTCHAINSTAYS"));
		cbendComboBox.addItem(res.getString("STRAIGHTCHAINSTAYS"));
		cbendComboBox.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent evt) {
					if (evt.getStateChange() == ItemEvent.SELECTED) {
						// Only bent chain stays enable stays check box 1 and show the bend angle,
						// radius and front length.
						if (cbendComboBox.getSelectedIndex() == 0) {
							styCheckBox[1].setEnabled(true);
							cstaybendangpan.setVisible(true);
							cbentcol1.setVisible(true);
						} else {
							styCheckBox[1].setEnabled(false);
							cstaybendangpan.setVisible(false);
							cbentcol1.setVisible(false);
						}
						repaint();
					}
				}
			});

		chainx2y3.add(cbendComboBox);
		if (Boolean.valueOf(startprop.getProperty("Show BENTCHAINSTAYS check", "true")).booleanValue()) {
			chainstaycol1.add(chainx2y3);
		}
		new AddDimPan(chainstaycol1, "CHAINSTAYTAPERLENGTH", chainstaperTF, true, ButtonRatListener1);
		new AddDimPan(chainstaycol1, "CHAINSTAYDIAMETERATNARROWEND", cebackdiaTF, true, ButtonRatListener1);
		// The bend angle field is added to this panel with false where the other fields pass true.
		cstaybendangpan = new JPanel();
		cstaybendangpan.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		new AddDimPan(cstaybendangpan, "CHAINSTAYBENDANGLE", chainsbendTF, false, ButtonRatListener1);
		chainstaycol1.add(cstaybendangpan);

		chainpan.add(chainstaycol1);
		chainstaycol1 = new JPanel();
		chainstaycol1.setLayout(new BoxLayout(chainstaycol1, BoxLayout.Y_AXIS));
		new AddDimPan(chainstaycol1, "CENTERofCHAINSTAYfromBB", chainsposTF, true, ButtonRatListener1);
		new AddDimPan(chainstaycol1, "CHAINSTAYVERTDIAMETER", cefrontvTF, true, ButtonRatListener1);
		new AddDimPan(chainstaycol1, "CHAINSTAYHORZDIAMETER", cefronthTF, true, ButtonRatListener1);
		cbentcol1 = new JPanel();
		cbentcol1.setLayout(new BoxLayout(cbentcol1, BoxLayout.Y_AXIS));
		new AddDimPan(cbentcol1, "CHAINSTAYBENDRADIUS", chainsradTF, true, ButtonRatListener1);
		new AddDimPan(cbentcol1, "CHAINSTAYLENGTHFRONT", csfrontlenTF, true, ButtonRatListener1);
		chainstaycol1.add(cbentcol1);
		chainpan.add(chainstaycol1);

		JScrollPane csscroll = new JScrollPane(chainpan);
		tabbedPane.add(csscroll, res.getString(tabnames[7]));
		/*
		 * this tab is for seat stays
		 */
		JPanel seatstaypan = new JPanel();
		seatstaypan.setLayout(new BoxLayout(seatstaypan, BoxLayout.Y_AXIS));
		JPanel seatpan = new JPanel();
		JPanel seat1pan = new JPanel();
		seat1pan.setLayout(new BoxLayout(seat1pan, BoxLayout.Y_AXIS));
		JPanel seatstaycombopan = new JPanel();

		sbendComboBox = new JComboBox<String>();
		sbendComboBox.addItem(res.getString("BENTSEATSTAYS"));
		sbendComboBox.addItem(res.getString("STRAIGHTSEATSTAYS"));
		sbendComboBox.addItem(res.getString("WISHBONE_SEATSTAYS"));
		sbendComboBox.addItem(res.getString("WISHBONE_WITH_CURVE"));
		sbendComboBox.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent evt) {
					if (evt.getStateChange() == ItemEvent.SELECTED) {
						// Index 0 is bent stays, 1 straight, 2 wishbone, 3 wishbone with curve.
						// Each shows its own set of panels, and only bent stays enable stays check
						// box 4.
						if (sbendComboBox.getSelectedIndex() == 0) {
							styCheckBox[4].setEnabled(true);
							seatstaymountangpan.setVisible(true);
							bentstay1pan.setVisible(true);
							seatstaybendangpan.setVisible(true);
							seatstaytopdiapan.setVisible(true);
							diabackviewpanel.setVisible(false);
							wishbonediapan.setVisible(false);
							wishboneclearpan.setVisible(false);
						}
						else if (sbendComboBox.getSelectedIndex() == 1) {
							styCheckBox[4].setEnabled(false);
							seatstaymountangpan.setVisible(true);
							bentstay1pan.setVisible(false);
							seatstaybendangpan.setVisible(false);
							seatstaytopdiapan.setVisible(true);
							diabackviewpanel.setVisible(false);
							wishbonediapan.setVisible(false);
							wishboneclearpan.setVisible(false);
						} else if (sbendComboBox.getSelectedIndex() == 2) {
							styCheckBox[4].setEnabled(false);
							seatstaymountangpan.setVisible(false);
							bentstay1pan.setVisible(false);
							seatstaybendangpan.setVisible(false);
							seatstaytopdiapan.setVisible(false);
							diabackviewpanel.setVisible(false);
							wishbonediapan.setVisible(true);
							wishboneclearpan.setVisible(true);
						} else {
							styCheckBox[4].setEnabled(false);
							seatstaymountangpan.setVisible(false);
							bentstay1pan.setVisible(false);
							seatstaybendangpan.setVisible(false);
							seatstaytopdiapan.setVisible(false);
							diabackviewpanel.setVisible(true);
							wishbonediapan.setVisible(true);
							wishboneclearpan.setVisible(true);
						}
						repaint();
					}
				}
			});
		seatstaycombopan.add(sbendComboBox);
		if (Boolean.valueOf(startprop.getProperty("Show BENTSEATSTAYS check", "true")).booleanValue()) {
			seat1pan.add(seatstaycombopan);
		}

		JPanel seatx1y2 = new JPanel();
		seatx1y2.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));
		seatx1y2.add(new JLabel(res.getString("SEATSTAYJUNCTION")));
		ssmountComboBox = new JComboBox<String>();
		ssmountComboBox.addItem(res.getString("FROMTOPOFSEATTUBE"));
		ssmountComboBox.addItem(res.getString("FROMTOPOFHEADTUBE"));
		ssmountComboBox.addItem(res.getString("ALONGTOPTUBE"));
		ssmountComboBox.addItem(res.getString("ALONGDOWNTUBE"));
		ssmountComboBox.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (e.getStateChange() == ItemEvent.SELECTED) {
						// One hint label per junction reference is visible at a time, and both
						// seat stay strings are rebuilt to name the same reference.
						switch (ssmountComboBox.getSelectedIndex()) {
							case 0:
								ssanglab1.setVisible(true);
								ssanglab1ht.setVisible(false);
								ssanglab1tt.setVisible(false);
								ssanglab1dt.setVisible(false);
								ssjoinstring = res.getString("SEATSTAYS") + "," + res.getString("SEATSTAYMOUNTST") + ",";
								ssmountstring = res.getString("SEATSTAYS") + "," + res.getString("LOCATIONOFSEATSTAYST") + ",";
								break;
							case 1:
								ssanglab1.setVisible(false);
								ssanglab1ht.setVisible(true);
								ssanglab1tt.setVisible(false);
								ssanglab1dt.setVisible(false);
								ssjoinstring = res.getString("SEATSTAYS") + "," + res.getString("SEATSTAYMOUNTHT") + ",";
								ssmountstring = res.getString("SEATSTAYS") + "," + res.getString("LOCATIONOFSEATSTAYHT") + ",";
								break;
							case 2:
								ssanglab1.setVisible(false);
								ssanglab1ht.setVisible(false);
								ssanglab1tt.setVisible(true);
								ssanglab1dt.setVisible(false);
								ssjoinstring = res.getString("SEATSTAYS") + "," + res.getString("SEATSTAYMOUNTTT") + ",";
								ssmountstring = res.getString("SEATSTAYS") + "," + res.getString("LOCATIONOFSEATSTAYTT") + ",";
								break;
							case 3:
								ssanglab1.setVisible(false);
								ssanglab1ht.setVisible(false);
								ssanglab1tt.setVisible(false);
								ssanglab1dt.setVisible(true);
								ssjoinstring = res.getString("SEATSTAYS") + "," + res.getString("SEATSTAYMOUNTDT") + ",";
								ssmountstring = res.getString("SEATSTAYS") + "," + res.getString("LOCATIONOFSEATSTAYDT") + ",";
								break;
						}
						repaint();
					}
				}
			});
		seatx1y2.add(ssmountComboBox);
		seatjuncTF = new JTextField(3);
		seatjuncTF.setHorizontalAlignment(SwingConstants.RIGHT);
		seatjuncTF.addActionListener(ButtonRatListener1);
		seatx1y2.add(seatjuncTF);
		seatx1y2.add(new JLabel(lengthunit));
		if (Boolean.valueOf(startprop.getProperty("Show SEATSTAYJUNCTION check", "true")).booleanValue()) {
			seat1pan.add(seatx1y2);
		}

		seatstaymountangpan = new JPanel();
		seatstaymountangpan.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));
		// The four hint labels share one row; only the seat tube hint starts visible.
		ssanglab1 = new JPanel();
		ssanglab1.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		ssanglab1.add(new JLabel(res.getString("SEATSTAYSTMOUNTINGHINTS")));
		seatstaymountangpan.add(ssanglab1);
		ssanglab1ht = new JPanel();
		ssanglab1ht.setVisible(false);
		ssanglab1ht.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		ssanglab1ht.add(new JLabel(res.getString("SEATSTAYHTMOUNTINGHINTS")));
		seatstaymountangpan.add(ssanglab1ht);
		ssanglab1tt = new JPanel();
		ssanglab1tt.setVisible(false);
		ssanglab1tt.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		ssanglab1tt.add(new JLabel(res.getString("SEATSTAYTTMOUNTINGHINTS")));
		seatstaymountangpan.add(ssanglab1tt);
		ssanglab1dt = new JPanel();
		ssanglab1dt.setVisible(false);
		ssanglab1dt.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		ssanglab1dt.add(new JLabel(res.getString("SEATSTAYDTMOUNTINGHINTS")));
		seatstaymountangpan.add(ssanglab1dt);

		ssmountTF = new JTextField(3);
		ssmountTF.setHorizontalAlignment(SwingConstants.RIGHT);
		ssmountTF.addActionListener(ButtonRatListener1);
		seatstaymountangpan.add(ssmountTF);
		seatstaymountangpan.add(new JLabel(degreesymbol + "      "));

		if (Boolean.valueOf(startprop.getProperty("Show SEATSTAYSTMOUNTINGHINTS check", "true")).booleanValue()) {
			seat1pan.add(seatstaymountangpan);
		}
		seatstaybendangpan = new JPanel();
		seatstaybendangpan.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		new AddDimPan(seatstaybendangpan, "SEATSTAYBENDANGLE", ssbendangTF, false, ButtonRatListener1);

		seat1pan.add(seatstaybendangpan);

		wishboneclearpan = new JPanel();
		wishboneclearpan.setLayout(new BoxLayout(wishboneclearpan, BoxLayout.Y_AXIS));
		new AddDimPan(wishboneclearpan, "WISHBONE_WIDTH", wishwidthTF, true, ButtonRatListener1);
		new AddDimPan(wishboneclearpan, "CLEARANCE_ABOVE_TIRE", wishvclearTF, true, ButtonRatListener1);
		seat1pan.add(wishboneclearpan);
		wishboneclearpan.setVisible(false);
		seatpan.add(seat1pan);
		JPanel seat2pan = new JPanel();
		seat2pan.setLayout(new BoxLayout(seat2pan, BoxLayout.Y_AXIS));
		wishbonediapan = new JPanel();
		wishbonediapan.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		new AddDimPan(wishbonediapan, "WISHBONE_DIAMETER", wishbonediaTF, true, ButtonRatListener1);

		seat2pan.add(wishbonediapan);
		wishbonediapan.setVisible(false);
		new AddDimPan(seat2pan, "SEATSTAYMAINDIAMETER", ssdiaTF, true, ButtonRatListener1);
		seatstaytopdiapan = new JPanel();
		seatstaytopdiapan.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		new AddDimPan(seatstaytopdiapan, "SEATSTAYTOPDIAMETER", sstdiaTF, true, ButtonRatListener1);
		seat2pan.add(seatstaytopdiapan);
		new AddDimPan(seat2pan, "SEATSTAYBOTTOMDIAMETER", ssbdiaTF, true, ButtonRatListener1);
		bentstay1pan = new JPanel();
		bentstay1pan.setLayout(new BoxLayout(bentstay1pan, BoxLayout.Y_AXIS));
		new AddDimPan(bentstay1pan, "SEATSTAYBENDRADIUS", ssbendradTF, true, ButtonRatListener1);
		new AddDimPan(bentstay1pan, "SEATSTAYLENGTHABOVEBEND", sslenTF, true, ButtonRatListener1);
		diabackviewpanel = new JPanel();
		diabackviewpanel.setLayout(new BoxLayout(diabackviewpanel, BoxLayout.Y_AXIS));
		diabackviewpanel.setVisible(false);
		new AddDimPan(diabackviewpanel, "DIAMETER_VIEWED_FROM_BEHIND", backviewdiaTF, true, ButtonRatListener1);
		new AddDimPan(diabackviewpanel, "SEATSTAY_OFFSET", ssoffsetTF, true, ButtonRatListener1);

		seat2pan.add(diabackviewpanel);
		seat2pan.add(bentstay1pan);
		seatpan.add(seat2pan);

		seatstaypan.add(seatpan);
		JScrollPane ssscroll = new JScrollPane(seatstaypan);
		tabbedPane.add(ssscroll, res.getString(tabnames[8]));
		/*
		 * paint / color tab
		 */
		JPanel paintpan = new JPanel();
		JPanel paintcol1 = new JPanel();
		paintcol1.setLayout(new BoxLayout(paintcol1, BoxLayout.Y_AXIS));
		JPanel paintrow1 = new JPanel();
		paintrow1.setLayout(new BoxLayout(paintrow1, BoxLayout.X_AXIS));
		JPanel pstyleholder = new JPanel();
		JPanel pstylepan = new JPanel();
		pstylepan.setBorder(new TitledBorder(res.getString("PAINTSCHEME")));
		// Only schemes whose "Paint scheme <key>" property is true are listed, so indices vary
		// with the properties. The listener therefore matches labels, not indices.
		pstyleComboBox = new JComboBox<String>();
		for (int i = 0; i < pschemeStr.length; i++) {
			if (Boolean.valueOf(startprop.getProperty("Paint scheme " + pschemeStr[i], "true")).booleanValue()) {
				pstyleComboBox.addItem(res.getString(pschemeStr[i]));
			}
		}
		pstyleComboBox.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (e.getStateChange() == ItemEvent.SELECTED) {
						String oldstyle = pstyle;
						// colorbuttons 1–3 hold the second to fourth scheme colours, and each
						// scheme shows only as many of them as it uses.
						if (pstyleComboBox.getSelectedItem().equals(res.getString("CANADA"))) {
							colorbuttons[1].setVisible(true);
							colorbuttons[2].setVisible(true);
							colorbuttons[3].setVisible(false);
							pstyle = "CANADA";
						} else if (pstyleComboBox.getSelectedItem().equals(res.getString("CHEVRON"))) {
							colorbuttons[1].setVisible(true);
							colorbuttons[2].setVisible(true);
							colorbuttons[3].setVisible(false);
							pstyle = "CHEVRON";
						} else if (pstyleComboBox.getSelectedItem().equals(res.getString("CIRCLE"))) {
							colorbuttons[1].setVisible(true);
							colorbuttons[2].setVisible(true);
							colorbuttons[3].setVisible(false);
							pstyle = "CIRCLE";
						} else if (pstyleComboBox.getSelectedItem().equals(res.getString("DOTS"))) {
							colorbuttons[1].setVisible(true);
							colorbuttons[2].setVisible(false);
							colorbuttons[3].setVisible(false);
							pstyle = "DOTS";
						} else if (pstyleComboBox.getSelectedItem().equals(res.getString("FADE"))) {
							colorbuttons[1].setVisible(true);
							colorbuttons[2].setVisible(false);
							colorbuttons[3].setVisible(false);
							pstyle = "FADE";
						} else if (pstyleComboBox.getSelectedItem().equals(res.getString("FADEwCANADA"))) {
							colorbuttons[1].setVisible(true);
							colorbuttons[2].setVisible(true);
							colorbuttons[3].setVisible(true);
							pstyle = "FADEwCANADA";
						} else if (pstyleComboBox.getSelectedItem().equals(res.getString("FADEwCIRCLE"))) {
							colorbuttons[1].setVisible(true);
							colorbuttons[2].setVisible(true);
							colorbuttons[3].setVisible(true);
							pstyle = "FADEwCIRCLE";
						} else if (pstyleComboBox.getSelectedItem().equals(res.getString("FADEwDOTS"))) {
							colorbuttons[1].setVisible(true);
							colorbuttons[2].setVisible(true);
							colorbuttons[3].setVisible(false);
							pstyle = "FADEwDOTS";
						} else if (pstyleComboBox.getSelectedItem().equals(res.getString("FADEwPANEL"))) {
							colorbuttons[1].setVisible(true);
							colorbuttons[2].setVisible(true);
							colorbuttons[3].setVisible(true);
							pstyle = "FADEwPANEL";
						} else if (pstyleComboBox.getSelectedItem().equals(res.getString("FADEwLEAVES"))) {
							colorbuttons[1].setVisible(true);
							colorbuttons[2].setVisible(true);
							colorbuttons[3].setVisible(false);
							pstyle = "FADEwLEAVES";
						} else if (pstyleComboBox.getSelectedItem().equals(res.getString("FADEwRECTANGLE"))) {
							colorbuttons[1].setVisible(true);
							colorbuttons[2].setVisible(true);
							colorbuttons[3].setVisible(true);
							pstyle = "FADEwRECTANGLE";
						} else if (pstyleComboBox.getSelectedItem().equals(res.getString("FLAMES"))) {
							colorbuttons[1].setVisible(true);
							colorbuttons[2].setVisible(true);
							colorbuttons[3].setVisible(true);
							pstyle = "FLAMES";
						} else if (pstyleComboBox.getSelectedItem().equals(res.getString("PANEL"))) {
							colorbuttons[1].setVisible(true);
							colorbuttons[2].setVisible(true);
							colorbuttons[3].setVisible(false);
							pstyle = "PANEL";
						} else if (pstyleComboBox.getSelectedItem().equals(res.getString("PANELandSTAYS"))) {
							colorbuttons[1].setVisible(true);
							colorbuttons[2].setVisible(true);
							colorbuttons[3].setVisible(true);
							pstyle = "PANELandSTAYS";
						} else if (pstyleComboBox.getSelectedItem().equals(res.getString("LEAVES"))) {
							colorbuttons[1].setVisible(true);
							colorbuttons[2].setVisible(false);
							colorbuttons[3].setVisible(false);
							pstyle = "LEAVES";
						} else if (pstyleComboBox.getSelectedItem().equals(res.getString("LUGS"))) {
							colorbuttons[1].setVisible(true);
							colorbuttons[2].setVisible(true);
							colorbuttons[3].setVisible(true);
							pstyle = "LUGS";
						} else if (pstyleComboBox.getSelectedItem().equals(res.getString("LUGSwPANEL"))) {
							colorbuttons[1].setVisible(true);
							colorbuttons[2].setVisible(true);
							colorbuttons[3].setVisible(true);
							pstyle = "LUGSwPANEL";
						} else if (pstyleComboBox.getSelectedItem().equals(res.getString("OVAL"))) {
							colorbuttons[1].setVisible(true);
							colorbuttons[2].setVisible(true);
							colorbuttons[3].setVisible(true);
							pstyle = "OVAL";
						} else if (pstyleComboBox.getSelectedItem().equals(res.getString("RECTANGLE"))) {
							colorbuttons[1].setVisible(true);
							colorbuttons[2].setVisible(true);
							colorbuttons[3].setVisible(false);
							pstyle = "RECTANGLE";
						} else if (pstyleComboBox.getSelectedItem().equals(res.getString("SOLID"))) {
							colorbuttons[1].setVisible(false);
							colorbuttons[2].setVisible(false);
							colorbuttons[3].setVisible(false);
							pstyle = "SOLID";
						} else if (pstyleComboBox.getSelectedItem().equals(res.getString("SPEAR"))) {
							colorbuttons[1].setVisible(true);
							colorbuttons[2].setVisible(true);
							colorbuttons[3].setVisible(false);
							pstyle = "SPEAR";
						} else if (pstyleComboBox.getSelectedItem().equals(res.getString("STAYS"))) {
							colorbuttons[1].setVisible(true);
							colorbuttons[2].setVisible(false);
							colorbuttons[3].setVisible(false);
							pstyle = "STAYS";
						} else if (pstyleComboBox.getSelectedItem().equals(res.getString("THREE_COLOR_ANGLED"))) {
							colorbuttons[1].setVisible(true);
							colorbuttons[2].setVisible(true);
							colorbuttons[3].setVisible(false);
							pstyle = "THREE_COLOR_ANGLED";
						} else if (pstyleComboBox.getSelectedItem().equals(res.getString("TWO_COLOR_ANGLED"))) {
							colorbuttons[1].setVisible(true);
							colorbuttons[2].setVisible(false);
							colorbuttons[3].setVisible(false);
							pstyle = "TWO_COLOR_ANGLED";
						}
// reset the pattern transform for the new scheme
						paintshearX = 0.;
						paintscale = 1.;
						painttransX = 0;
						painttransY = 0;
						paintangle = 0.;
// dot and leaf patterns are only built the first time they are needed
						if (Polkleaves.equals(new Area()) && (pstyle.equals("DOTS") || pstyle.equals("FADEwDOTS") || pstyle.equals("LEAVES") || pstyle.equals("FADEwLEAVES"))) {
							Object[] options = {res.getString("OK"), res.getString("CANCEL")};
							// Closing the dialog returns -1, so both Cancel and close take the
							// revert branch. Only OK builds the patterns, once, and keeps them for
							// later schemes.
							int n = JOptionPane.showOptionDialog(null, res.getString("PATTERN_WILL_TAKE_TIME"), res.getString("WARNING"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
							if (n == 0) {
								Polkadots PolkArea = new Polkadots();
								Area[] Polkleaf = new Area[2];
								Polkleaf = PolkArea.Polkadots();
								Polkleaves = new Area(Polkleaf[0]);
								Polkdots = new Area(Polkleaf[1]);
							} else {
								// Reselecting the old label fires this listener again, which
								// restores pstyle and resets the transform.
								pstyleComboBox.setSelectedItem(res.getString(oldstyle));
							}
						};
						repaint();
					}
				}
			});
		pstylepan.add(pstyleComboBox);
		pstyleholder.add(pstylepan);
		if (Boolean.valueOf(startprop.getProperty("Show PAINTSCHEME check", "true")).booleanValue()) {
			paintrow1.add(pstyleholder);
		}

		ColorButtListener ColorButtListener1 = new ColorButtListener();
		JPanel bgcolorbuttonpanel = new JPanel();
		// The background colour list is a 39-row grid in a fixed 180 by 80 scroll pane.
		bgcolorbuttonpanel.setLayout(new GridLayout(39, 1, 0, 0));
		JScrollPane cscroll = new JScrollPane(bgcolorbuttonpanel, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		cscroll.setPreferredSize(new Dimension(180, 80));
		if (Boolean.valueOf(startprop.getProperty("Show CHOOSECOLOR check", "true")).booleanValue()) {
			paintrow1.add(cscroll);
		}

		paintcol1.add(paintrow1);

		JPanel mainpaintpanel = new JPanel();
		mainpaintpanel.setLayout(new BoxLayout(mainpaintpanel, BoxLayout.X_AXIS));
		mainpaintpanel.setBorder(new TitledBorder(res.getString("FRAMEandFORKcolors")));

		JPanel mainpaintpan = new JPanel();
		mainpaintpan.setLayout(new FlowLayout(FlowLayout.CENTER, 2, 3));
		mainpaintpanel.add(mainpaintpan);

		if (Boolean.valueOf(startprop.getProperty("Show FRAMEandFORKcolors check", "true")).booleanValue()) {
			paintcol1.add(mainpaintpanel);
		}
		paintpan.add(paintcol1);

		showholderpan = false;

		JPanel paintcol2 = new JPanel();
		paintcol2.setLayout(new BoxLayout(paintcol2, BoxLayout.Y_AXIS));
		paintcol2.setBorder(new TitledBorder(res.getString("DECALTEXTandCOLORS")));

		JPanel logohold = new JPanel();
		logohold.setLayout(new BoxLayout(logohold, BoxLayout.X_AXIS));
		// Decal text starts from bfstring; the three check boxes after it pick tubes and report to
		// the applet.
		bflogoTF = new JTextField(bfstring, 12);
		bflogoTF.setHorizontalAlignment(SwingConstants.CENTER);
		bflogoTF.addActionListener(ButtonRatListener1);
		logohold.add(bflogoTF);
		for (int i = 0; i < 3; i++) {
			dectubeCheck[i] = new JCheckBox();
			dectubeCheck[i].addActionListener(this);
			logohold.add(dectubeCheck[i]);
		}
		if (Boolean.valueOf(startprop.getProperty("Show LOGO check", "true")).booleanValue()) {
			showholderpan = true;
			paintcol2.add(logohold);
		}

		// Only font families whose plain 12-point face can display 'a' are offered.
		String[] fontNames = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
		Vector visFonts = new Vector(fontNames.length);
		for (int i = 0; i < fontNames.length; i++) {
			Font f = new Font(fontNames[i], Font.PLAIN, 12);
			if (f.canDisplay('a')) {
				visFonts.add(fontNames[i]);
			}
		}

		JPanel fontpanel = new JPanel();
		fontpanel.setLayout(new BoxLayout(fontpanel, BoxLayout.X_AXIS));
		fontCombo = new JComboBox(visFonts);
		// If SansSerif is not in the list, a non-editable combo box ignores this call and keeps
		// the first font.
		fontCombo.setSelectedItem("SansSerif");
		fontCombo.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (e.getStateChange() == ItemEvent.SELECTED) {
						repaint();
					}
				}
			});
		fontpanel.add(fontCombo);

		fontstyleComboBox = new JComboBox<String>();
		fontstyleComboBox.addItem(res.getString("PLAIN"));
		fontstyleComboBox.addItem(res.getString("ITALIC"));
		fontstyleComboBox.addItem(res.getString("BOLD"));
		fontstyleComboBox.addItem(res.getString("BOLDandITALIC"));
		fontstyleComboBox.setSelectedIndex(fonttype);
		fontstyleComboBox.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (e.getStateChange() == ItemEvent.SELECTED) {
						repaint();
					}
				}
			});
		fontpanel.add(fontstyleComboBox);
		if (Boolean.valueOf(startprop.getProperty("Show FONT check", "true")).booleanValue()) {
			showholderpan = true;
			paintcol2.add(fontpanel);
		}

		JPanel maindecalpanel = new JPanel();
		maindecalpanel.setLayout(new BoxLayout(maindecalpanel, BoxLayout.X_AXIS));
		JPanel maindecalpan = new JPanel();
		maindecalpan.setLayout(new FlowLayout(FlowLayout.CENTER, 2, 3));
		decalgradientListener decalgradientListener1 = new decalgradientListener();
		decalgradientButton = new JCheckBox(res.getString("GRADIENTTEXT"));
		decalgradientButton.addItemListener(decalgradientListener1);
		if (Boolean.valueOf(startprop.getProperty("Show GRADIENTTEXT check", "true")).booleanValue()) {
			showholderpan = true;
			maindecalpan.add(decalgradientButton);
		}

		maindecalpanel.add(maindecalpan);
		paintcol2.add(maindecalpanel);

		JPanel decalstretchpan = new JPanel();
		decalstretchpan.setLayout(new BoxLayout(decalstretchpan, BoxLayout.X_AXIS));

		stretchListener stretchListener1 = new stretchListener();
		// Stretch and outline are ticked before their listeners are added, so they fire no event
		// here.
		stretchButton = new JCheckBox(res.getString("STRETCHDECALS"));
		stretchButton.setSelected(true);
		stretchButton.addItemListener(stretchListener1);
		if (Boolean.valueOf(startprop.getProperty("Show STRETCHDECALS check", "true")).booleanValue()) {
			showholderpan = true;
			decalstretchpan.add(stretchButton);
		}

		outlineListener outlineListener1 = new outlineListener();
		outlineButton = new JCheckBox(res.getString("DECALOUTLINE"));
		outlineButton.setSelected(true);
		outlineButton.addItemListener(outlineListener1);
		if (Boolean.valueOf(startprop.getProperty("Show DECALOUTLINE check", "true")).booleanValue()) {
			showholderpan = true;
			decalstretchpan.add(outlineButton);
		}
		paintcol2.add(decalstretchpan);

		mainoutlinepanel = new JPanel();
		mainoutlinepanel.setLayout(new BoxLayout(mainoutlinepanel, BoxLayout.X_AXIS));

		JPanel mainoutlinepan = new JPanel();
		mainoutlinepan.setLayout(new FlowLayout(FlowLayout.CENTER, 2, 3));
		outlinegradientListener outlinegradientListener1 = new outlinegradientListener();
		outlinegradientButton = new JCheckBox(res.getString("GRADIENTOUTLINE"));
		outlinegradientButton.addItemListener(outlinegradientListener1);
		if (Boolean.valueOf(startprop.getProperty("Show GRADIENTOUTLINE check", "true")).booleanValue()) {
			showholderpan = true;
			mainoutlinepan.add(outlinegradientButton);
		}

		Dimension buttsize = new Dimension(168, 20);
		// Buttons 0–4 go to frame colours, 5–6 to decal text (if the TEXT property allows), 7–8 to
		// the outline, and 9 onward to the background list at a fixed 168 by 20.
		for (int i = 0; i < colornames.length; i++) {
			colorbuttons[i] = new JButton(res.getString(colornames[i]));
			colorbuttons[i].addActionListener(ColorButtListener1);
			colorbuttons[i].setActionCommand(String.valueOf(i));
			if (i <= 4) {
				mainpaintpan.add(colorbuttons[i]);
			} else if (i <= 6) {
				if (Boolean.valueOf(startprop.getProperty("Show TEXT check", "true")).booleanValue()) {
					showholderpan = true;
					maindecalpan.add(colorbuttons[i]);
				}
			} else if (i <= 8) {
				mainoutlinepan.add(colorbuttons[i]);
			} else {
				colorbuttons[i].setPreferredSize(buttsize);
				bgcolorbuttonpanel.add(colorbuttons[i]);
			}
// apply the rider transparency to the skin colour
			if (i == 45) {
				compcolors[45] = new Color(compcolors[45].getRed(), compcolors[45].getGreen(), compcolors[45].getBlue(), transparency);
				// The back leg colour is derived from the skin colour with the same darkening as
				// the transparency slider uses.
				skinbackleg = new Color(Math.max(compcolors[45].getRed() - 30, 0), Math.max(compcolors[45].getGreen() - 30, 0), Math.max(compcolors[45].getBlue() - 30, 0), transparency);
			}
		}
		// Buttons 3, 6 and 8 start hidden; the scheme and gradient choices reveal them.
		colorbuttons[6].setVisible(false);
		colorbuttons[8].setVisible(false);
		colorbuttons[3].setVisible(false);
		mainoutlinepanel.add(mainoutlinepan);
		paintcol2.add(mainoutlinepanel);

		if (showholderpan) {
			paintpan.add(paintcol2);
		}

		JScrollPane paintscroll = new JScrollPane(paintpan);
		tabbedPane.add(paintscroll, res.getString(tabnames[9]));
		/*
		 * this tab is for accessories
		 */
		JPanel accessorypan = new JPanel();
		JPanel accesspan0 = new JPanel();
		accesspan0.setLayout(new BoxLayout(accesspan0, BoxLayout.X_AXIS));
		JPanel accesspan1 = new JPanel();
		accesspan1.setLayout(new BoxLayout(accesspan1, BoxLayout.Y_AXIS));
		// The accessories tab is added before it is filled, holding index 10.
		JScrollPane accessscroll = new JScrollPane(accessorypan);
		tabbedPane.add(accessscroll, res.getString(tabnames[10]));
		/*
		 * first column for water bottles
		 */
		accesspan0.setBorder(new TitledBorder(res.getString("WATERBOTTLES")));
		showholderpan = false;
		JPanel accesspan01 = new JPanel();
		accesspan01.setLayout(new BoxLayout(accesspan01, BoxLayout.Y_AXIS));
		accesspan0.add(accesspan01);

		JPanel botholder = new JPanel();
		bottlesizeComboBox = new JComboBox<String>();
		bottlesizeComboBox.addItem(res.getString("SMALL"));
		bottlesizeComboBox.addItem(res.getString("MEDIUM"));
		bottlesizeComboBox.addItem(res.getString("LARGE"));
		bottlesizeComboBox.addItem(res.getString("XLARGE"));

		bottlesizeComboBox.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (e.getStateChange() == ItemEvent.SELECTED) {
						// Bottleform is built three times with the new size and the current wb_x
						// and wb_y, giving the bottle, its top and the cage.
						bottleArea = new Bottleform(bottlesizeComboBox.getSelectedIndex(), wb_x, wb_y).bottleArea;
						bottletopArea = new Bottleform(bottlesizeComboBox.getSelectedIndex(), wb_x, wb_y).bottletopArea;
						cageArea = new Bottleform(bottlesizeComboBox.getSelectedIndex(), wb_x, wb_y).cageArea;
						repaint();
					}
				}
			});
		botholder.add(bottlesizeComboBox);
		if (Boolean.valueOf(startprop.getProperty("Show WATERBOTTLES check", "true")).booleanValue()) {
			showholderpan = true;
			accesspan01.add(botholder);
		}

		if (Boolean.valueOf(startprop.getProperty("Show BOSS_SPACING check", "true")).booleanValue()) {
			showholderpan = true;
			new AddDimPan(accesspan01, "BOSS_SPACING", wbbossTF, true, ButtonRatListener1);
		}

		JPanel wbbotpanel = new JPanel();
		wbbotpanel.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 0));
		wbbotpanel.setBorder(new TitledBorder(res.getString("BOTTLE_BOTTOM")));
		new AddDimPan(wbbotpanel, "RIGHT_LEFT_ARROW", wb_xTF, true, ButtonRatListener1);
		wb_xTF.setToolTipText(res.getString("LOCATE_BOTTLE"));
		new AddDimPan(wbbotpanel, "UP_DOWN_ARROW", wb_yTF, true, ButtonRatListener1);
		wb_yTF.setToolTipText(res.getString("LOCATE_BOTTLE"));

		if (Boolean.valueOf(startprop.getProperty("Show BOTTLE_BOTTOM check", "true")).booleanValue()) {
			showholderpan = true;
			accesspan01.add(wbbotpanel);
		}
		JPanel accesspan02 = new JPanel();
		accesspan02.setLayout(new BoxLayout(accesspan02, BoxLayout.Y_AXIS));
		boolean showholderpan2 = false;
		JPanel wbdpanel = new JPanel();
		wbdpanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));
		wbdpanel.add(new JLabel(res.getString("DISTANCE_FROM_BB")));
		accesspan02.add(wbdpanel);
		// Three bottle mounts labelled 1–3. Each field starts from wbdist[i], and each row is
		// shown only when "Show DISTANCE_FROM_BB<n> check" allows.
		for (int i = 0; i < 3; i++) {
			wbpanel[i] = new JPanel();
			JPanel wb1panel = new JPanel();
			wb1panel.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 3));
			wbCheck[i] = new JCheckBox(String.valueOf(i + 1));
			wbCheck[i].setSelected(true);
			wbCheck[i].addItemListener(wbCheckListener1);
			wb1panel.add(wbCheck[i]);
			wbpanel[i].setLayout(new FlowLayout(FlowLayout.LEFT, 2, 0));
			wbTF[i] = new JTextField(String.valueOf(wbdist[i]), 3);
			wbTF[i].setHorizontalAlignment(SwingConstants.RIGHT);
			wbTF[i].addActionListener(ButtonRatListener1);
			wbpanel[i].add(wbTF[i]);
			wbpanel[i].add(new JLabel(lengthunit));
			wb1panel.add(wbpanel[i]);

			if (Boolean.valueOf(startprop.getProperty("Show DISTANCE_FROM_BB" + String.valueOf(i + 1) + " check", "true")).booleanValue()) {
				showholderpan = true;
				showholderpan2 = true;
				accesspan02.add(wb1panel);
			}
		};
		if (showholderpan2) {
			accesspan0.add(accesspan02);
		};
		if (showholderpan) {
			accessorypan.add(accesspan0);
		};
		/*
		 * middle column for fenders
		 */
		showholderpan = false;
		showholderpan2 = false;
		accesspan1.setBorder(new TitledBorder(res.getString("FENDERS")));
		JPanel fendtoppan = new JPanel();
		fendtoppan.setLayout(new BoxLayout(fendtoppan, BoxLayout.X_AXIS));

		JPanel fendrearpan = new JPanel();
		fendrearpan.setLayout(new BoxLayout(fendrearpan, BoxLayout.Y_AXIS));
		fendrearpan.setBorder(new TitledBorder(res.getString("REAR")));

		JPanel fendfrontpan = new JPanel();
		fendfrontpan.setLayout(new BoxLayout(fendfrontpan, BoxLayout.Y_AXIS));
		fendfrontpan.setBorder(new TitledBorder(res.getString("FRONT")));
		// Each fender property adds the same field to both the rear and front panels.
		if (Boolean.valueOf(startprop.getProperty("Show FENDER START_ANGLE check", "true")).booleanValue()) {
			showholderpan = true;
			showholderpan2 = true;
			new AddDimPan(fendrearpan, "START_ANGLE", startangrearTF, false, ButtonRatListener1);
			new AddDimPan(fendfrontpan, "START_ANGLE", startangfrontTF, false, ButtonRatListener1);
		}
		if (Boolean.valueOf(startprop.getProperty("Show FENDER END_ANGLE check", "true")).booleanValue()) {
			showholderpan = true;
			showholderpan2 = true;
			new AddDimPan(fendrearpan, "END_ANGLE", endangrearTF, false, ButtonRatListener1);
			new AddDimPan(fendfrontpan, "END_ANGLE", endangfrontTF, false, ButtonRatListener1);
		}
		JPanel reyeleta = new JPanel();
		reyeleta.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		new AddDimPan(reyeleta, "EYELET_A", eyeletrearangTF, false, ButtonRatListener1);
		eyeletrearangTF.setToolTipText(res.getString("EYELET_ANGLE_TOOLTIP"));

		JPanel feyeleta = new JPanel();
		feyeleta.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		new AddDimPan(feyeleta, "EYELET_A", eyeletfrontangTF, false, ButtonRatListener1);
		eyeletfrontangTF.setToolTipText(res.getString("EYELET_ANGLE_FORK_TOOLTIP"));
		if (Boolean.valueOf(startprop.getProperty("Show FENDER EYELET_A check", "true")).booleanValue()) {
			showholderpan = true;
			showholderpan2 = true;
			fendrearpan.add(reyeleta);
			fendfrontpan.add(feyeleta);
		}

		JPanel reyelet = new JPanel();
		reyelet.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		new AddDimPan(reyelet, "EYELET_R", eyeletrearradTF, true, ButtonRatListener1);
		eyeletrearradTF.setToolTipText(res.getString("EYELET_RADIUS_TOOLTIP"));

		JPanel feyelet = new JPanel();
		feyelet.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		new AddDimPan(feyelet, "EYELET_R", eyeletfrontradTF, true, ButtonRatListener1);
		eyeletfrontradTF.setToolTipText(res.getString("EYELET_RADIUS_TOOLTIP"));

		if (Boolean.valueOf(startprop.getProperty("Show FENDER EYELET_R check", "true")).booleanValue()) {
			showholderpan = true;
			showholderpan2 = true;
			fendrearpan.add(reyelet);
			fendfrontpan.add(feyelet);
		}
		if (showholderpan2) {
			fendtoppan.add(fendrearpan);
			fendtoppan.add(fendfrontpan);
		};
		JPanel fendrow2 = new JPanel();
		fendrow2.setLayout(new BoxLayout(fendrow2, BoxLayout.Y_AXIS));
		if (Boolean.valueOf(startprop.getProperty("Show FENDER CLEARANCE_ABOVE_TIRE check", "true")).booleanValue()) {
			showholderpan = true;
			new AddDimPan(fendrow2, "CLEARANCE_ABOVE_TIRE", fendclearanceTF, true, ButtonRatListener1);
		};
		if (Boolean.valueOf(startprop.getProperty("Show FENDER SIDE_COVERAGE check", "true")).booleanValue()) {
			showholderpan = true;
			new AddDimPan(fendrow2, "SIDE_COVERAGE", sidecoverageTF, true, ButtonRatListener1);
		};
		JPanel strutholdpan = new JPanel();
		strutholdpan.setLayout(new BoxLayout(strutholdpan, BoxLayout.Y_AXIS));
		strutholdpan.setBorder(new TitledBorder(res.getString("STRUTS")));
		new AddDimPan(strutholdpan, "THICKNESS", strutthickTF, true, ButtonRatListener1);
		JPanel fen1panel = new JPanel();
		fen1panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));
		fenCheck[0] = new JCheckBox("1");
		fenCheck[0].setSelected(true);
		fenCheck[0].addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					// Struts 1 and 2 are rear: the rear eyelet rows hide only when both are
					// unticked. Any other event, including ticking either one, shows them.
					if (e.getStateChange() == ItemEvent.DESELECTED && !fenCheck[1].isSelected()) {
						reyeleta.setVisible(false);
						reyelet.setVisible(false);
					} else {
						reyeleta.setVisible(true);
						reyelet.setVisible(true);
					}
					repaint();
				}
			});
		fen1panel.add(fenCheck[0]);
		fenCheck[1] = new JCheckBox("2");
		fenCheck[1].setSelected(true);
		fenCheck[1].addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (e.getStateChange() == ItemEvent.DESELECTED && !fenCheck[0].isSelected()) {
						reyeleta.setVisible(false);
						reyelet.setVisible(false);
					} else {
						reyeleta.setVisible(true);
						reyelet.setVisible(true);
					}
					repaint();
				}
			});
		fen1panel.add(fenCheck[1]);
		fenCheck[2] = new JCheckBox("3");
		fenCheck[2].setSelected(true);
		fenCheck[2].addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					// Strut 3 alone governs the front eyelet rows.
					if (e.getStateChange() == ItemEvent.DESELECTED) {
						feyeleta.setVisible(false);
						feyelet.setVisible(false);
					} else {
						feyeleta.setVisible(true);
						feyelet.setVisible(true);
					}
					repaint();
				}
			});
		fen1panel.add(fenCheck[2]);

		strutholdpan.add(fen1panel);
		if (Boolean.valueOf(startprop.getProperty("Show FENDER STRUTS check", "true")).booleanValue()) {
			showholderpan = true;
			fendrow2.add(strutholdpan);
		};

		fendtoppan.add(fendrow2);
		if (showholderpan) {
			accesspan1.add(fendtoppan);
			accessorypan.add(accesspan1);
		};
		/*
		 * Rack
		 */
		JPanel rackspan = new JPanel();
		JPanel rackpan0 = new JPanel();
		rackpan0.setLayout(new BoxLayout(rackpan0, BoxLayout.Y_AXIS));
		JPanel rackpan1 = new JPanel();
		rackpan1.setLayout(new BoxLayout(rackpan1, BoxLayout.Y_AXIS));
		JPanel rackpan2 = new JPanel();
		rackpan2.setLayout(new BoxLayout(rackpan2, BoxLayout.Y_AXIS));
		rackspan.add(rackpan0);
		rackspan.add(rackpan1);
		rackspan.add(rackpan2);
		JScrollPane rackscroll = new JScrollPane(rackspan);
		tabbedPane.add(rackscroll, res.getString(tabnames[11]));
		JPanel rackpan0h = new JPanel();
		rackpan0h.setLayout(new BoxLayout(rackpan0h, BoxLayout.X_AXIS));
		rackpan0.add(rackpan0h);
		JPanel rackpan00 = new JPanel();
		rackpan00.setLayout(new BoxLayout(rackpan00, BoxLayout.Y_AXIS));
		rackpan0h.add(rackpan00);
		JPanel rackpan01 = new JPanel();
		rackpan01.setLayout(new BoxLayout(rackpan01, BoxLayout.Y_AXIS));
		rackpan0h.add(rackpan01);
		// Rack fields go in the first column; the braze-on panel and eyelets in the second.
		if (Boolean.valueOf(startprop.getProperty("Show RACK LENGTH check", "true")).booleanValue()) {
			new AddDimPan(rackpan00, "LENGTH", racklengthTF, true, ButtonRatListener1);
		};
		if (Boolean.valueOf(startprop.getProperty("Show RACK HEIGHT check", "true")).booleanValue()) {
			new AddDimPan(rackpan00, "HEIGHT", rackheightTF, true, ButtonRatListener1);
		};
		if (Boolean.valueOf(startprop.getProperty("Show RACK SUPPORT_FROM_BACK_OF_RACK check", "true")).booleanValue()) {
			new AddDimPan(rackpan00, "SUPPORT_FROM_BACK_OF_RACK", racksupportTF, true, ButtonRatListener1);
		};
		if (Boolean.valueOf(startprop.getProperty("Show RACK TUBINGDIAMETER check", "true")).booleanValue()) {
			new AddDimPan(rackpan00, "TUBINGDIAMETER", racktubingTF, true, ButtonRatListener1);
		};
		JPanel racklippan = new JPanel();
		racklippan.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		new AddDimPan(racklippan, "LIP", racklipTF, true, ButtonRatListener1);
		new AddDimPan(racklippan, "ANGLE_SYMB", racklipangTF, false, ButtonRatListener1);

		if (Boolean.valueOf(startprop.getProperty("Show RACK LIP check", "true")).booleanValue()) {
			rackpan00.add(racklippan);
		};
		/*
		 * rack mounting braze-ons
		 */
		JPanel mountpan = new JPanel();
		mountpan.setLayout(new BoxLayout(mountpan, BoxLayout.Y_AXIS));
		mountpan.setBorder(new TitledBorder(res.getString("BRAZEONS")));
		showholderpan = false;
		if (Boolean.valueOf(startprop.getProperty("Show RACK FROM_TOP_OF_SEATSTAY check", "true")).booleanValue()) {
			showholderpan = true;
			new AddDimPan(mountpan, "FROM_TOP_OF_SEATSTAY", rackssdistTF, true, ButtonRatListener1);
		};
		if (Boolean.valueOf(startprop.getProperty("Show RACK OFFSET_FROM_SEATSTAY check", "true")).booleanValue()) {
			showholderpan = true;
			new AddDimPan(mountpan, "OFFSET_FROM_SEATSTAY", rackoffsetTF, true, ButtonRatListener1);
		};
		if (showholderpan) {
			rackpan01.add(mountpan);
		};
		if (Boolean.valueOf(startprop.getProperty("Show RACK EYELET_A check", "true")).booleanValue()) {
			new AddDimPan(rackpan01, "EYELET_A", rackeyeangTF, false, ButtonRatListener1);
			rackeyeangTF.setToolTipText(res.getString("EYELET_ANGLE_TOOLTIP"));
		};
		if (Boolean.valueOf(startprop.getProperty("Show RACK EYELET_R check", "true")).booleanValue()) {
			new AddDimPan(rackpan01, "EYELET_R", rackeyeradTF, true, ButtonRatListener1);
			rackeyeradTF.setToolTipText(res.getString("EYELET_RADIUS_TOOLTIP"));
		};
		/*
		 * this tab is for power train
		 */
		JPanel chainringpan = new JPanel();
		JPanel pedchainPan = new JPanel();
		pedchainPan.setLayout(new BoxLayout(pedchainPan, BoxLayout.Y_AXIS));
		JPanel chaincogholder = new JPanel();
		JPanel chnrngpan0 = new JPanel();
		chnrngpan0.setLayout(new BoxLayout(chnrngpan0, BoxLayout.Y_AXIS));
		JPanel chnrngpan1 = new JPanel();
		chnrngpan1.setLayout(new BoxLayout(chnrngpan1, BoxLayout.Y_AXIS));
		// Sprocket and chainring columns are each added only when their DT property allows.
		if (Boolean.valueOf(startprop.getProperty("Show DT SPROCKETS check", "true")).booleanValue()) {
			chaincogholder.add(chnrngpan0);
		};
		if (Boolean.valueOf(startprop.getProperty("Show DT CHAINRINGS check", "true")).booleanValue()) {
			chaincogholder.add(chnrngpan1);
		};

		pedchainPan.add(chaincogholder);
		chainringpan.add(pedchainPan);
		/*
		 *
		 * column0 rows0-2 for cassette
		 */
		JScrollPane drivescroll = new JScrollPane(chainringpan);
		tabbedPane.add(drivescroll, res.getString(tabnames[12]));
		JPanel cogx1pan = new JPanel();
		cogx1pan.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 3));
		cogx1pan.add(new JLabel(res.getString("SPROCKETS")));
		JPanel cogx2pan = new JPanel();
		cogx2pan.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 3));
		JPanel cogx3pan = new JPanel();
		cogx3pan.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 3));
		// Ten sprocket fields, five per row; only the first starts visible.
		for (int i = 0; i < 10; i++) {
			cogsTF[i] = new JTextField(2);
			cogsTF[i].setHorizontalAlignment(SwingConstants.RIGHT);
			cogsTF[i].addActionListener(ButtonRatListener1);
			if (i <= 4) {
				cogx2pan.add(cogsTF[i]);
			} else {
				cogx3pan.add(cogsTF[i]);
			};
			if (i > 0) {
				cogsTF[i].setVisible(false);
			};
		};
		cassetteComboBox = new JComboBox<String>(new String[]{" 1", " 2", " 3", " 4", " 5", " 6", " 7", " 8", " 9", "10"});
		cassetteComboBox.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (e.getStateChange() == ItemEvent.SELECTED) {
						// Combo index n shows cogs 0..n: " 7" is index 6, which shows cogsTF[0] to
						// cogsTF[6].
						for (int i = 1; i < 10; i++) {
							cogsTF[i].setVisible(i <= cassetteComboBox.getSelectedIndex());
						};
						repaint();
						gearscreen.repaint();
					}
				}
			});

		cogx1pan.add(cassetteComboBox);
		chnrngpan0.add(cogx1pan);
		chnrngpan0.add(cogx2pan);
		chnrngpan0.add(cogx3pan);
		/*
		 * column1 for chainrings
		 */
		JPanel chnx1pan = new JPanel();
		chnx1pan.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));
		chnx1pan.add(new JLabel(res.getString("CHAINRINGS")));
		JPanel chnx2pan = new JPanel();
		chnx2pan.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));
		chnx2pan.add(new JLabel(res.getString("BIG_RING")));

		teethTF[0] = new JTextField(2);
		teethTF[0].setHorizontalAlignment(SwingConstants.RIGHT);
		teethTF[0].addActionListener(ButtonRatListener1);
		chnx2pan.add(teethTF[0]);

		JPanel chnx3pan = new JPanel();
		chnx3pan.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));
		chnx3pan.add(new JLabel(res.getString("MIDDLE_RING")));
		// The middle and small ring rows start hidden. Combo index 0 shows one ring, 1 two and 2
		// all three.
		chnx3pan.setVisible(false);
		teethTF[1] = new JTextField(2);
		teethTF[1].setHorizontalAlignment(SwingConstants.RIGHT);
		teethTF[1].addActionListener(ButtonRatListener1);
		chnx3pan.add(teethTF[1]);

		JPanel chnx4pan = new JPanel();
		chnx4pan.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));
		chnx4pan.add(new JLabel(res.getString("SMALL_RING")));
		chnx4pan.setVisible(false);
		teethTF[2] = new JTextField(2);
		teethTF[2].setHorizontalAlignment(SwingConstants.RIGHT);
		teethTF[2].addActionListener(ButtonRatListener1);
		chnx4pan.add(teethTF[2]);

		chainringComboBox = new JComboBox<String>(new String[]{"1", "2", "3"});
		chainringComboBox.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (e.getStateChange() == ItemEvent.SELECTED) {
						switch (chainringComboBox.getSelectedIndex()) {
							case 0:
								chnx3pan.setVisible(false);
								chnx4pan.setVisible(false);
								break;
							case 1:
								chnx3pan.setVisible(true);
								chnx4pan.setVisible(false);
								break;
							case 2:
								chnx3pan.setVisible(true);
								chnx4pan.setVisible(true);
								break;
						}
						repaint();
						gearscreen.repaint();
					}
				}
			});
		chnx1pan.add(chainringComboBox);

		chnrngpan1.add(chnx1pan);
		chnrngpan1.add(chnx2pan);
		chnrngpan1.add(chnx3pan);
		chnrngpan1.add(chnx4pan);

		JPanel pedalPan = new JPanel();
		pedalPan.setBorder(new TitledBorder(res.getString("PEDALS")));
		showholderpan = false;

		JPanel pedcol1 = new JPanel();
		pedcol1.setLayout(new BoxLayout(pedcol1, BoxLayout.Y_AXIS));
		if (Boolean.valueOf(startprop.getProperty("Show DT WIDTH check", "true")).booleanValue()) {
			showholderpan = true;
			new AddDimPan(pedcol1, "WIDTH", pedalwidTF, true, ButtonRatListener1);
		};
		if (Boolean.valueOf(startprop.getProperty("Show DT THICKNESS check", "true")).booleanValue()) {
			showholderpan = true;
			new AddDimPan(pedcol1, "THICKNESS", pedalthiTF, true, ButtonRatListener1);
		};
		pedalPan.add(pedcol1);
		pedalComboBox = new JComboBox<String>();
		pedalComboBox.addItem(res.getString("ROUNDED"));
		pedalComboBox.addItem(res.getString("SQUARE"));
		pedalComboBox.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (e.getStateChange() == ItemEvent.SELECTED) {
						repaint();
					}
				}
			});
		if (Boolean.valueOf(startprop.getProperty("Show DT ROUNDED check", "true")).booleanValue()) {
			showholderpan = true;
			pedalPan.add(pedalComboBox);
		};
		if (showholderpan) {
			pedchainPan.add(pedalPan);
		};
		JPanel crankcommand = new JPanel();
		crankcommand.setBorder(new TitledBorder(res.getString("CRANKS")));
		showholderpan = false;
		crankcommand.setLayout(new BoxLayout(crankcommand, BoxLayout.X_AXIS));
		chnrngpan0 = new JPanel();
		chnrngpan0.setLayout(new BoxLayout(chnrngpan0, BoxLayout.Y_AXIS));
		if (Boolean.valueOf(startprop.getProperty("Show DT LENGTH check", "true")).booleanValue()) {
			showholderpan = true;
			new AddDimPan(chnrngpan0, "LENGTH", cranklenTF, true, ButtonRatListener1);
		};
		if (Boolean.valueOf(startprop.getProperty("Show DT WIDTH_AT_BB check", "true")).booleanValue()) {
			showholderpan = true;
			new AddDimPan(chnrngpan0, "WIDTH_AT_BB", crankwidth1TF, true, ButtonRatListener1);
		}
		if (Boolean.valueOf(startprop.getProperty("Show DT WIDTH_AT_PEDAL check", "true")).booleanValue()) {
			showholderpan = true;
			new AddDimPan(chnrngpan0, "WIDTH_AT_PEDAL", crankwidth2TF, true, ButtonRatListener1);
		}
		crankcommand.add(chnrngpan0);
		chnrngpan0 = new JPanel();
		chnrngpan0.setLayout(new BoxLayout(chnrngpan0, BoxLayout.Y_AXIS));
		if (Boolean.valueOf(startprop.getProperty("Show DT QFACTOR check", "true")).booleanValue()) {
			showholderpan = true;
			new AddDimPan(chnrngpan0, "QFACTOR", crankQTF, true, ButtonRatListener1);
		}
		if (Boolean.valueOf(startprop.getProperty("Show DT ARMTHICKNESS check", "true")).booleanValue()) {
			showholderpan = true;
			new AddDimPan(chnrngpan0, "ARMTHICKNESS", crankthickTF, true, ButtonRatListener1);
		}
		JPanel crankangpanel = new JPanel();
		// The crank angle knob reports drags to CrankListener; the angle field beside it is
		// read-only for the user.
		crankknob = new JKnob2D(0.);
		crankangpanel.add(crankknob);
		MouseMotionListener vl = new CrankListener();
		crankknob.addMouseMotionListener(vl);
		crankangpanel.add(new JLabel(res.getString("ANGLE")));
		crankangTF = new JTextField(3);
		crankangTF.setHorizontalAlignment(SwingConstants.RIGHT);
		crankangTF.setEditable(false);
		crankangpanel.add(crankangTF);
		if (Boolean.valueOf(startprop.getProperty("Show DT ANGLE check", "true")).booleanValue()) {
			showholderpan = true;
			chnrngpan0.add(crankangpanel);
		}
		crankcommand.add(chnrngpan0);
		if (showholderpan) {
			chainringpan.add(crankcommand);
		}

		JPanel minorpan = new JPanel();
		minorpan.setLayout(new BoxLayout(minorpan, BoxLayout.Y_AXIS));
		JPanel minortopspace = new JPanel();

		JPanel minorpantop = new JPanel();
		minorpantop.setLayout(new BoxLayout(minorpantop, BoxLayout.X_AXIS));

		JPanel minorpan1 = new JPanel();
		minorpan1.setLayout(new BoxLayout(minorpan1, BoxLayout.Y_AXIS));
		// Minor tab: seat tube extension, head tube extensions up and down, and rear dropout
		// coordinates.
		new AddDimPan(minorpan1, "SEATTUBEEXTENSION", STexthTF, true, ButtonRatListener1);
		minorpan1.add(new Box.Filler(new Dimension(5, 5), new Dimension(5, 20), new Dimension(10, 25)));
		minorpantop.add(minorpan1);

		JPanel minorpan2 = new JPanel();
		minorpan2.setLayout(new BoxLayout(minorpan2, BoxLayout.Y_AXIS));
		new AddDimPan(minorpan2, "HEADTUBEUPEXTENSION", headupextTF, true, ButtonRatListener1);
		new AddDimPan(minorpan2, "HEADTUBEDOWNEXTENSION", headlowextTF, true, ButtonRatListener1);
		minorpantop.add(minorpan2);
		minortopspace.add(minorpantop);
		minorpan.add(minortopspace);
		JPanel minorbottomspace = new JPanel();
		JPanel minorpanbottom = new JPanel();
		minorpanbottom.setLayout(new BoxLayout(minorpanbottom, BoxLayout.X_AXIS));
		minorpanbottom.setBorder(new TitledBorder(res.getString("REARDROPOUTS")));

		JPanel minorpanchain = new JPanel();
		minorpanchain.setLayout(new BoxLayout(minorpanchain, BoxLayout.Y_AXIS));
		minorpanbottom.add(minorpanchain);
		JPanel minorpanseat = new JPanel();
		minorpanseat.setLayout(new BoxLayout(minorpanseat, BoxLayout.Y_AXIS));
		minorpanbottom.add(minorpanseat);
		// Keys for the six dropout rows: X, Y and Z for the chain stay end, then for the seat stay
		// end.
		String[] drpoutString = {"CHAINSTAYENDX", "CHAINSTAYENDY", "CHAINSTAYENDZ", "SEATSTAYENDX", "SEATSTAYENDY", "SEATSTAYENDZ"};
		for (int i = 0; i < 6; i++) {
			drpoutTF[i] = new JTextField();
			if (i < 3) {
				new AddDimPan(minorpanchain, drpoutString[i], drpoutTF[i], true, ButtonRatListener1);
			} else {
				new AddDimPan(minorpanseat, drpoutString[i], drpoutTF[i], true, ButtonRatListener1);
			}
		};
		minorbottomspace.add(minorpanbottom);
		if (Boolean.valueOf(startprop.getProperty("Show REARDROPOUTS check", "true")).booleanValue()) {
			minorpan.add(minorbottomspace);
		};
		JScrollPane minorscroll = new JScrollPane(minorpan);
		tabbedPane.add(minorscroll, res.getString(tabnames[13]));
		/*
		 * this tab has Notes and contact info
		 */
		JPanel notespan = new JPanel();
		notespan.setLayout(new FlowLayout(FlowLayout.CENTER, 80, 2));
		JPanel noterow1 = new JPanel();
		noterow1.setLayout(new BoxLayout(noterow1, BoxLayout.X_AXIS));
		noterow1.setBorder(new TitledBorder(res.getString("CUSTOMER_INFO")));

		JPanel notehold = new JPanel();
		JPanel notecolumn1 = new JPanel();
		notecolumn1.setLayout(new BoxLayout(notecolumn1, BoxLayout.Y_AXIS));
		JPanel notecolumn2 = new JPanel();
		notecolumn2.setLayout(new BoxLayout(notecolumn2, BoxLayout.Y_AXIS));

		JPanel notex1y1 = new JPanel();
		notex1y1.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));
		notex1y1.add(new JLabel(res.getString("NAME")));
		// Customer name, e-mail and phone fields, then four address lines, all reporting to
		// ButtonRatListener1.
		cstmrTF[0] = new JTextField("", 10);
		cstmrTF[0].addActionListener(ButtonRatListener1);
		notex1y1.add(cstmrTF[0]);
		notecolumn1.add(notex1y1);
		JPanel notex1y2 = new JPanel();
		notex1y2.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));
		notex1y2.add(new JLabel(res.getString("EMAIL")));
		cstmrTF[1] = new JTextField("", 10);
		cstmrTF[1].addActionListener(ButtonRatListener1);
		notex1y2.add(cstmrTF[1]);
		notecolumn1.add(notex1y2);
		JPanel notex1y3 = new JPanel();
		notex1y3.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));
		notex1y3.add(new JLabel(res.getString("PHONE")));
		cstmrTF[2] = new JTextField("", 10);
		cstmrTF[2].addActionListener(ButtonRatListener1);
		notex1y3.add(cstmrTF[2]);
		notecolumn1.add(notex1y3);
		notehold.add(notecolumn1);
		noterow1.add(notehold);
		notehold = new JPanel();
		notecolumn1 = new JPanel();
		notecolumn1.setLayout(new BoxLayout(notecolumn1, BoxLayout.Y_AXIS));
		notecolumn1.setBorder(new TitledBorder(res.getString("ADDRESS")));
		for (int i = 0; i < 4; i++) {
			addressTF[i] = new JTextField("", 11);
			addressTF[i].addActionListener(ButtonRatListener1);
			notecolumn1.add(addressTF[i]);
		};
		notehold.add(notecolumn1);
		noterow1.add(notehold);
		if (Boolean.valueOf(startprop.getProperty("Show CUSTOMER_INFO check", "true")).booleanValue()) {
			notespan.add(noterow1);
		}
		notesTA = new JTextArea(3, 25);
		notesTA.setLineWrap(true);
		notesTA.setWrapStyleWord(true);
		JScrollPane noteholder = new JScrollPane(notesTA);
		JPanel notex2y1 = new JPanel();
		notex2y1.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 3));
		notex2y1.add(new JLabel(res.getString("NOTES")));
		if (Boolean.valueOf(startprop.getProperty("Show NOTES check", "true")).booleanValue()) {
			notecolumn2.add(notex2y1);
			notecolumn2.add(noteholder);
		}
		JPanel notedx2y1 = new JPanel();
		notedx2y1.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 3));
		notedx2y1.add(new JLabel(res.getString("TITLEBLOCK_NOTES")));
		// The title block notes Update button sends its label as the action command to
		// ButtonRatListener1.
		JButton updb = new JButton(res.getString("UPDATE"));
		notedx2y1.add(updb);
		updb.addActionListener(ButtonRatListener1);
		notesdTA = new JTextArea(3, 25);
		notesdTA.setLineWrap(true);
		notesdTA.setWrapStyleWord(true);
		JScrollPane notedholder = new JScrollPane(notesdTA);
		if (Boolean.valueOf(startprop.getProperty("Show TITLEBLOCK_NOTES check", "true")).booleanValue()) {
			notecolumn2.add(notedx2y1);
			notecolumn2.add(notedholder);
		}
		notespan.add(notecolumn2);

		JScrollPane notescroll = new JScrollPane(notespan);
		tabbedPane.add(notescroll, res.getString(tabnames[14]));

		// Tabs are removed from the last index down, because removing a lower index first would
		// shift the tabs above it and break the tabnames index match.
		for (int i = tabnames.length - 1; i > -1; i--) {
			if (!Boolean.valueOf(startprop.getProperty("Show " + tabnames[i] + " tab", "true")).booleanValue()) {
				tabbedPane.removeTabAt(i);
			}
		} if (tabbedPane.getTabCount() == 0) {
			// With no tabs left, the tab strip and its on/off button are both hidden.
			tabbedPane.setVisible(false);
			controlsButton.setVisible(false);
		}

		// The applet handles mouse motion over the drawing, and the popup listener handles clicks.
		wish.addMouseMotionListener(this);
		wish.addMouseListener(popupListener);
/*** load the default template ***/
		new PropOpen(new File("template.xml"));
		// These shapes are built only after the template is opened, so they use whatever tooth
		// counts, bottle size, lever index, saddle size and shoelen are current at that point.
		// There are three chainrings and ten sprockets.
		for (int i = 0; i < 3; i++) {
			ChainRing[i] = new Area(new Chainringform(teeth[i], true).ChainringArea);
			};
		for (int i = 0; i <= 9; i++) {
			cass[i] = new Area(new Chainringform(cogs[i], false).ChainringArea);
			};
		bottleArea = new Bottleform(bottlesizeComboBox.getSelectedIndex(), wb_x, wb_y).bottleArea;
		bottletopArea = new Bottleform(bottlesizeComboBox.getSelectedIndex(), wb_x, wb_y).bottletopArea;
		cageArea = new Bottleform(bottlesizeComboBox.getSelectedIndex(), wb_x, wb_y).cageArea;

		brkhoodArea = new Area(new RoadBrakeform().brakehoodArea[brakeleverComboBox.getSelectedIndex()]);
		brkmechArea = new Area(new RoadBrakeform().brakemechArea[brakeleverComboBox.getSelectedIndex()]);
		brkleverArea = new Area(new RoadBrakeform().brakeleverArea[brakeleverComboBox.getSelectedIndex()]);
		seat_railArea = new Area(new Seatform(saddlelength, saddlethickness).seatrailArea);
		saddle_Area = new Area(new Seatform(saddlelength, saddlethickness).saddleArea);
		shoe_Area = new Area(new Shoeform(shoelen).shoeArea);
		shoetop_Area = new Area(new Shoeform(shoelen).shoetopArea);

		// Four modeless dialogs with no owner frame: 0 dimensions, 1 display options, 2 fit
		// advisor, 3 gear chart.
		Container[] containerPane = new Container[6];
		for (int i = 0; i < 4; i++) {
			MyDialog[i] = new JDialog((JFrame) null, res.getString(dialognames[i]), false);
			containerPane[i] = MyDialog[i].getContentPane();
		}
		containerPane[0].add(dimtopPanel, BorderLayout.NORTH);
		containerPane[0].add(tabbeddimPane, BorderLayout.CENTER);
		containerPane[0].add(SelectUnSelectPanel, BorderLayout.SOUTH);

		containerPane[1].add(DisplayScrollPan);

		containerPane[2].add(fitmainPanel);

		containerPane[3].add(gearchoicePanel, BorderLayout.NORTH);
		containerPane[3].add(gearscreen, BorderLayout.CENTER);

		tabbedPane.getSize();
		menuBar.getSize();
		WindowListener dialoglistener = new WindowAdapter() {
			/**clears the dialog's show flag when the user closes it
			 *
			 * @param w the closing event
			 */
			@Override
			public void windowClosing(WindowEvent w) {
				// Only the dialog that closed gets its diashow flag cleared.
				for (int i = 0; i < dialognames.length; i++) {
					if (w.getWindow().equals(MyDialog[i])) {
						diashow[i] = false;
					}
				}
				repaint();
			}
		};
		// Each dialog is packed before its size is read, so dimsz holds its natural size.
		Dimension[] dimsz = new Dimension[dialognames.length];
		for (int i = 0; i < 4; i++) {
			MyDialog[i].pack();
			if (i == 4) MyDialog[i].setResizable(false);
			MyDialog[i].addWindowListener(dialoglistener);
			dimsz[i] = MyDialog[i].getSize();
		}
		// Dialogs open at start only when their "Show <name> dialog" property was true.
		for (int i = 0; i < 4; i++) {
			MyDialog[i].setVisible(diashow[i]);
		}
		// Fixed screen placement. The fit advisor keeps its packed width plus 30 with a height of
		// 320, and the gear chart gets 548 by 390.
		MyDialog[0].setBounds(540, 150, 280, 300);
		MyDialog[2].setBounds(0, 100, dimsz[2].width + 30, 320);
		MyDialog[3].setBounds(0, 100, 548, 390);
	}
}
