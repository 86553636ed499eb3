/*
 * Declares the central Swing applet class of a program that models and draws bicycles, plus a main
 * method that runs the same applet inside a desktop window. The class is its own ActionListener
 * and MouseMotionListener, so any widget given this object as listener reports here, and every
 * handler reads and writes the same instance fields. Those fields hold measurements as doubles,
 * the Swing controls that edit them, and tables of string keys. Many control arrays take their
 * size from one of these key tables, so a key and its controls can share an index.
 */
import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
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
import javax.swing.JColorChooser;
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
import static java.lang.Math.PI;
import static java.lang.Math.cos;
import static java.lang.Math.sin;

/**
 * Being a JApplet, this class gets init called by an applet host; main below plays that host's
 * part itself when the program is started from the command line.
 */
public class bikeCAD2003 extends JApplet implements ActionListener,
		MouseMotionListener {

	/**
	 * Builds the applet, gives it the host stub, calls init on it, then wraps it in a titled frame
	 * whose icon and close action are set here, shows it and starts the applet; args is never read.
	 */
	public static void main(final String args[]) {
		bikeCAD2003 applet = new bikeCAD2003();
		applet.setStub(new HostStub());
		// init runs before the applet is placed in the frame, so nothing init does can rely on the
		// applet already having a parent window.
		applet.init();
		// getResource resolves the name relative to this class's package, so the gif must sit
		// beside the compiled class or in the same folder of the jar.
		URL urlicon = bikeCAD2003.class.getResource("uciicon.gif");
		// Toolkit.getImage returns at once and loads the pixels lazily, so a broken image only
		// shows when it is first drawn.
		Image iconimage = Toolkit.getDefaultToolkit().getImage(urlicon);
		final JFrame appletFrame = new JFrame("BikeCAD");
		appletFrame.setIconImage(iconimage);
		// Closing the window stops the whole JVM with status 0, so no other cleanup runs after it.
		appletFrame.addWindowListener((new WindowAdapter() {
			public void windowClosing(final WindowEvent e) {
				System.exit(0);
			}
		}));
		// The two-argument add with the key "Center" places the applet in the center region of the
		// content pane's BorderLayout, where it takes all the space no other region uses.
		appletFrame.getContentPane().add("Center", applet);
		appletFrame.setSize(1200, 860);
		appletFrame.setVisible(true);
		applet.start();
	}

	/**
	 * The host's side of the applet: the code base is the folder that holds the applet's files (the
	 * class-path folder of the resources, or the URL that the system property codebase names), the
	 * parameters are system properties (-Dtemplate=..., -Dproperties=..., -Dfitadvisor=...,
	 * -Dwheels=..., -Dforks=...), and a page the applet asks for opens in the desktop's browser, or
	 * is printed where there is none.
	 */
	static class HostStub implements java.applet.AppletStub, java.applet.AppletContext {
		public boolean isActive() { return true; }
		public URL getDocumentBase() { return getCodeBase(); }
		public URL getCodeBase() {
			try {
				String codebase = System.getProperty("codebase");
				return codebase != null ? new URL(codebase.endsWith("/") ? codebase : codebase + "/")
						: bikeCAD2003.class.getResource("/Language.properties").toURI().resolve(".").toURL();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
		public String getParameter(String name) { return System.getProperty(name); }
		public java.applet.AppletContext getAppletContext() { return this; }
		public void appletResize(int width, int height) {}
		public void showDocument(URL url) { showDocument(url, "_self"); }
		public void showDocument(URL url, String target) {
			System.out.println("showDocument " + url + " " + target);
			try {
				if (java.awt.Desktop.isDesktopSupported() && java.awt.Desktop.getDesktop().isSupported(java.awt.Desktop.Action.BROWSE))
					java.awt.Desktop.getDesktop().browse(url.toURI());
			} catch (Exception e) {
				System.out.println(e);
			}
		}
		public java.applet.AudioClip getAudioClip(URL url) { return null; }
		public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
		public java.applet.Applet getApplet(String name) { return null; }
		public java.util.Enumeration<java.applet.Applet> getApplets() { return java.util.Collections.emptyEnumeration(); }
		public void showStatus(String status) {}
		public void setStream(String key, java.io.InputStream stream) {}
		public java.io.InputStream getStream(String key) { return null; }
		public java.util.Iterator<String> getStreamKeys() { return java.util.Collections.emptyIterator(); }
	}

	/**
	 * One scroll pane per calcitems entry, each added as a tab of tabbedfitPane in calcitems
	 * order. Each holds a read-only recommended value and its formula panel. The array is
	 * allocated in init with exactly calcitems.length slots.
	 *
	 * One scroll pane per calcitems entry, at the same index; each is added as a result tab when
	 * its item is enabled for the current scheme.
	 */
	JScrollPane[] recdimPanel;
	/**
	 * Scroll pane for the rider anatomy tab of the fit advisor. It is added after all calcitems
	 * tabs, so its tab index equals calcitems.length, and its vertical scroll bar is always shown.
	 */
	JScrollPane recbodydimPanel;
	Graphics2D g2;
	/**
	 * Every dimension helper ends with g2.setTransform(t), so t must hold the base drawing
	 * transform.
	 */
	AffineTransform t;


	boolean scaleprinting;

	/**
	 * Ends in the platform separator, for example "configuration/" on Unix and "configuration\" on
	 * Windows, so a file name can be appended straight to it.
	 */
	final String configdir = "configuration" + File.separatorChar;
	/**
	 * animation timer
	 * @see Timer
	 */
	//animation timer
	Timer timer;

	/**
	 * animation frame counter
	 */
	int frameNumber = 0;

	/**
	 * Number of fit schemes, read in init from the fit-advisor property "Number of fit schemes"
	 * with a default of 4. It sets how many entries the fit scheme combo box gets. It also decides
	 * how the first rider image is loaded: through the combo box listener when there are two or
	 * more schemes, or by a direct call otherwise.
	 */
	int numfit;

	/**
	 * size of fonts used for displaying dimensions and the title block
	 * @see Font
	 */
	double dimfontsize, tbfontsize;

	// letter paper, 8.5 / 11
	/**
	 * ratio of the short to the long side of the paper
	 * =0.7727 for 8.5"x11" configuration,
	 * 0.6470 for (11"x17") configuration,
	 * 0.7071 for (ISO216) configuration
	 */
	double paperaspect = 0.7727272727272727;

	/**
	 * localized strings
	 *
	 * Localized strings; the Selectall branch matches tab titles against its entries, so a title
	 * must equal its resource string exactly to reach its check-box group.
	 *
	 * Used to translate keys stored in the file, such as the paint scheme and brake lever brand,
	 * into the display strings their combo boxes hold, and to title the rear wheel panel.
	 * getString throws MissingResourceException for an unknown key, which PropOpen's IOException
	 * handler does not catch.
	 */
	//global variable declaration 
	//language
	// internationalization resources
	// The resource bundle that holds all the localizable
	ResourceBundle res;

	/**
	 * Width of title block notes and scale of the logo
	 */
	float notewidth;

	float logoscale = 1.0f;

	/**
	 * Fonts for dimension text and title block text. Only the family name comes from the start-up
	 * properties, with Dialog as the default; the style is always plain and the size always 12
	 * here.
	 */
	Font dmfont, tbfont;

	FontMetrics dmmetrics, tbmetrics;

	/**
	 * number of decimal places to display.
	 *
	 * Number of decimal places in printed angles; 0 prints whole degrees.
	 *
	 * Number of decimal places, saved under Decimal places.
	 *
	 * Used as the fallback combo box index when a file has no "Decimal places" entry.
	 */
	int decplace;

	//formatting parameters
	//top tube decal length
	//seat tube decal length
	//down tube decal length
	double ttdecalth = 300.0, stdecalth = 300.0, dtdecalth = 300.0;

	/**
	 * Three water bottle distances, one per wbTF field. Java initialises them to 0.0, so each
	 * field first shows the text "0.0" when it is built in the accessories tab.
	 *
	 * Three values filled from wbTF by index during a recompute.
	 *
	 * Three bottle positions, filled from keys "Waterbottle location 1" to "3", so array index i
	 * matches key number i+1.
	 */
	double wbdist[] = new double[3];

	/**
	 * wb_x and wb_y give the bottle bottom position passed to every Bottleform build.
	 * saddlerailpos is the saddle fore/aft fraction set by seatslider as value/100, so slider
	 * positions 0..100 give 0.0..1.0.
	 *
	 * The last applied values, compared with the fields to decide whether to rebuild the bottle
	 * shapes. Both start at 0.0, so the first nonzero entry triggers a rebuild.
	 *
	 * Boss spacing and the corner point are loaded as numbers and echoed into wbbossTF, wb_xTF and
	 * wb_yTF.
	 */
	double wbboss, wb_x, wb_y;

	/**
	 * Four values read from "Fork crown interference 0" to "3" and mirrored into forkdTF by the
	 * same index.
	 */
	double forkd[] = new double[4];

	/**
	 * height of photo in pixels
	 *
	 * Photo height and width are ints saved with the photo transform.
	 */
	int photoheight, photowidth, logoheight, logowidth;

	/**
   * Used only when applying a saddle setback: the distance from the saddle point to the clamp
   * position and its angle, passed to cos and sin, so in radians.
   */
	double saddlerailpos, clamptositspot, clamptositangle, clamprelativeX,
			clamprelativeY;

	/**
	 * When false, PropOpen leaves the colour buttons' foreground alone and changes only their
	 * background.
	 */
	boolean notmac = true;

	/**
     * A fork entry whose name equals newfork takes its specs from these fields instead of from the
     * lookup.
     *
     * Name of a fork entry that PropOpen appended to forkComboBox because the file named a fork
     * the list lacked. The empty string means nothing was added. The entry is removed at the start
     * of the next load so appended names never pile up.
     */
	String newfork = "";

	boolean newforkstraight = false;

	/**
	 * Dimensions recorded for the appended fork entry, copied from the fork values loaded just
	 * before it was added.
	 */
	double newforklength = 0.0, newforkoffset = 0.0, newforktravel = 0.0,
			newforksag = 0.0, newforkwidth = 0.0, newforktip = 0.0;

	/**
     * Same rule for wheels: a combo item equal to newrwheel or newfwheel uses the matching
     * diameter and width fields below.
     *
     * Same role as newfork, but for the rear and front wheel combo boxes. Empty means no appended
     * entry.
     */
	String newrwheel = "", newfwheel = "";

	/**
	 * Diameter and width captured for an appended wheel entry, taken from the wheel sizes read
	 * just before the entry is added.
	 */
	double newrwheeld = 0.0, newrwheelw = 0.0, newfwheeld = 0.0,
			newfwheelw = 0.0;

	/**
	 * True while animation is stopped. The first move of the animation speed slider clears it and
	 * ticks every animate control, which starts the animation through their item listeners.
	 *
	 * While true, timer ticks only repaint and do not advance the crank.
	 *
	 * Starts true; only AnimListener changes it, setting it false while animation is selected and
	 * true again when it is cleared.
	 */
	boolean frozen = true;

	boolean bikeaspect = false;

	/**
	 * @see BikePanel
	 *
	 * Used as the parent component of every message dialog shown from ExtraListener.
	 *
	 * Both wish and pane get compcolors[9] as their background when the paint group loads.
	 */
	BikePanel wish;

	/**
	 * Gear chart panel shown in dialog 3. It is repainted on its own, separately from the applet's
	 * repaint, by the gear display, units, cadence, wheel, cassette and chainring controls.
	 *
	 * Repainted only when the rear wheel, crank length, teeth, cogs or cadence change.
	 */
	GearPanel gearscreen;

	/**
	 * Content pane of the applet, filled in init with the menu bar to the north, the drawing panel
	 * in the centre and the control tabs to the south.
	 */
	//GRAPHICS SECTION
	Container pane;

	/**
   * A checked box means the user typed that measurement in; unchecked means Recommend estimates it
   * from A or C.
   */
	JCheckBox[] dimA2FCheck = new JCheckBox[6];
	/**
	 * Field initializers run top to bottom, so each string table must stay above the array sized
	 * from its length; moving drawCheckB above drawCheckBStrings would throw a
	 * NullPointerException while the applet is being constructed.
	 */
	String[] drawCheckBStrings = {"NAME","WEBSITE","EMAIL", "PHONE" , "ADDRESS"};
	String[] drawCheckCStrings = { "NAME", "EMAIL" ,"PHONE" , "ADDRESS"};
	/**
	 * new JCheckBox[n] gives n null slots, here 5 and 4, one per entry of the matching table; each
	 * box must be created before any method is called on it.
	 */
	JCheckBox[] drawCheckB = new JCheckBox[drawCheckBStrings.length];
	JCheckBox[] drawCheckC = new JCheckBox[drawCheckCStrings.length];

	JTextField dateTF;
	JCheckBox brakeleverButton;

	/**
	 * wbCheck[i] controls wbpanel[i]; the two arrays are matched by index.
	 */
	JCheckBox[] wbCheck = new JCheckBox[3];

	JCheckBox dateCheckBox;

	JCheckBox notesdCheckBox;

	JCheckBox logoCheckBox;


	JCheckBox[] fenCheck = new JCheckBox[3];

	JSlider brakeslider;

	/**
     * Set back to 100 by Refit, together with scale returning to 1.0.
     */
	JSlider zoomslider;

	JSlider animspeedslider;

	JSlider crouchslider;

	JSlider transslider;

	JSlider seatslider;

	JSlider dimtxtszslider;

	JSlider tbslider;

	JSlider noteslider;

	JSlider logoslider;

	/**
     * Written back by ChHeadListnr when a single arrow step is widened to half a degree, which
     * fires that listener a second time.
     */
	JSpinner headspinner;

	JSpinner seatspinner;

	JSpinner cleatXspinner;

	JSpinner cleatYspinner;

	JSpinner roadhandspinner;

	JSpinner roaddropspinner;

	JSpinner roadreachspinner;

	JPanel dtcards, htlenangcards, standardforkpanel, risesweepPanel,
			dropreachPanel, reachrisePanel, bulldpTFpanel, openitemsPanel,
			thicknesspan, rwheel, fwheel, mainoutlinepanel;

	/**
	 * bikelength and bikeheight, scaled by aspctadj, are used by the zoom slider to shift the view
	 * by half the size change. BBdrop, FCdistint and CSlen are shown in the geometry fields when
	 * their combo boxes pick those measures. The saddle sizes feed Seatform at the end of init.
	 *
	 * bike's rear wheel diameter in unit of measure
	 *
	 * length of the bike
	 *
	 * height of the bike
	 *
	 * aspect ratio adjustment factor
	 *
	 * Compared with the field on each recompute; only in wheel mode 0 can it change.
	 *
	 * Set only when BBComboBox is at index 0; the other mode moves bbP instead.
	 *
	 * With saddlethickness, the last values the saddle shapes were built from; their starting 0.0
	 * means the first nonzero entry rebuilds them.
	 *
	 * Read from fcdTF only when fcttComboBox is at index 1.
	 *
	 * Set only when CSgapComboBox is at index 0; otherwise the same field feeds wgap.
	 *
	 * Rear width; Spearform places the stripe apex at (rearwd/2, rearwd*0.75), so 200 gives (100,
	 * 150).
	 *
	 * Y used as the far horizontal edge of the two-colour and three-colour cut regions, so they
	 * reach past the whole frame.
	 *
	 * Diameter of the tube the stay meets; its half is used as a radius and is stretched by
	 * 1/sin(ssstangle) where that tube is cut at an angle.
	 *
	 * Divisor in the screen-to-drawing conversion in maybeShowPopup, applied together with scale.
	 *
	 * Wheel diameters in the units stored in the file. Each is read twice during a load, the
	 * second time after the wheel style is chosen.
	 *
	 * Set from BBhdTF only when BBComboBox is at index 0. At any other index the same text instead
	 * becomes the y coordinate of bbP.
	 *
	 * Saddle length and thickness feed both Seatform constructions after loading, and the angle is
	 * kept alongside them.
	 *
	 * Written from fcdTF only in the front-centre measuring mode (index 1 of fcttComboBox).
	 *
	 * Crank widths at the bottom bracket and at the pedal end, each loaded and echoed into its own
	 * text field.
	 *
	 * Holds the chain stay text only when CSgapComboBox is at index 0. Otherwise the same text
	 * goes to wgap.
	 */
	// wheels
	// diameter of sidewall curves
	// distances, drops
	// chainstay length
	// Declare external variables
	//seat stay input variables
	//aspect adjustment for screen to drawing coordinates
	double frontwd, rearwd, rimdepth, rhubflange, fhubflange,
			frontrimdia, rearrimdia, frontsidewalldia, rearsidewalldia,
			wheelbase, bikelength, bikeheight, aspctadj, BBdrop,
			FCdist, FCdistint, saddlelength, saddlethickness,
			saddleangle, crankwidth1, crankwidth2, CSlen, ssjointube;

	/**
	 * The default paint style "CANADA" is also the first entry of pschemeStr, so the starting
	 * value is one of the listed scheme keys.
	 * Untranslated key of the current paint scheme. The paint combo box compares localized labels
	 * but stores this key. Because the key is kept, a cancelled pattern prompt can reselect the
	 * previous scheme with res.getString(oldstyle).
	 * Only the prefix "LUGS" is tested, in mainframeform; any other value cuts the chainstay with
	 * the bottom bracket circle instead of a lug area.
	 * Paint scheme name, saved as is; it starts as CANADA and must never be null at save time,
	 * because setProperty rejects null values.
	 * Resource key used as the paint scheme fallback when a file has no "Paint scheme" entry.
	 */
	String barchoiceaero, pstyle = "CANADA";

	String imgtype = "png";


	/**
	 * Init overwrites this text with the TRANSLATION_CREDIT resource once the geometry tab is
	 * built, so the literal is only in force before that point.
	 */
	// strings
	String translation_credit = "BikeCAD Pro :: Copyright 1998-2007 Sample Frameworks Co.";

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
	String stChoice[];

	/**
     * Brake lever names, looked up by the brake lever box's selected index when saving.
     *
     * Indexed by the brake lever combo box's current index to supply the fallback key when the
     * file has no brand.
     */
	String brakeleverChoice[];

	/**
	 * Font style constants are bit flags, PLAIN 0, BOLD 1, ITALIC 2, so BOLD + ITALIC equals BOLD
	 * | ITALIC, which is 3; an index 0 to 3 into this array picks plain, italic, bold or bold
	 * italic.
	 */
	int fontstyle[] = { Font.PLAIN, Font.ITALIC, Font.BOLD,
			Font.BOLD + Font.ITALIC };

	/**
	 * Localized unit labels read at the start of init. They are appended after nearly every
	 * numeric field, so they must be set before any panel is built.
	 *
	 * units of measure of the bike
	 *
	 * degree symbol
	 *
	 * symbol for inches
	 *
	 * Unit label shown after angle fields in AddDimPan, where length fields show lengthunit
	 * instead.
	 *
	 * Appended to the crank angle when it is shown, so 90 is displayed as 90 followed by this
	 * symbol.
	 */
	// The degree symbol appended to angle text
	String lengthunit, degreesymbol,inchunit;

	/**
	 * Free notes text and title block notes text. Both wrap at word boundaries and are laid out
	 * only when their Show properties allow.
	 *
	 * The drawing notes area, saved under Notes drawing; like notesTA, it has no initializer.
	 *
	 * Two separate note areas, loaded from "Notes" and "Notes drawing" respectively.
	 */
	//notes text areas
	JTextArea notesTA,notesdTA;

	/**
	 * Four customer address lines, created in the notes tab; each reports Enter to
	 * ButtonRatListener1.
	 *
	 * Arrays created with new hold null in every slot, so each address field must be assigned
	 * before PropOpen runs its setText loop over indices 0 to 3.
	 */
	//personal info
	JTextField addressTF[] = new JTextField[4];

	/**
	 * These fields get a fresh empty JTextField at construction, so they can be read or configured
	 * before any layout code runs.
	 * Fields created here at declaration are handed straight to AddDimPan in init. The fields left
	 * null here (seattlenTF, htlengthTF, BBhdTF, fcdTF, handlebarYTF, CSlenTF, ttangleTF,
	 * bflogoTF, seattdiaTF, seattbdiaTF, ttdiaTF, ttfdiaTF, seatjuncTF, ssmountTF) are created
	 * inside init next to the combo boxes whose listeners write to them.
	 * Saddle fields created with the applet, so the recompute can read them without further setup.
	 * Saddle fields are created when the applet is built, so they are never null when read.
	 */
	//saddle and basic geometry vars
	JTextField saddlengthTF = new JTextField(), saddlethickTF = new JTextField(),
			sadangleTF = new JTextField();

	/**
	 * Unlike the fields around them, these are left null here; each must be assigned before use or
	 * the first call on it throws a NullPointerException.
	 * Declared without a value, so these stay null until assigned; the recompute dereferences them
	 * and needs them in place before it first runs.
	 * Fields in this group have no initializer, so each is null until assigned, and a save before
	 * that throws NullPointerException at getText.
	 * Its text is saved under the key Logo.
	 * Text fields declared without an initializer start null and must be built elsewhere before a
	 * load, because PropOpen calls setText on them without a check.
	 */
	//top tube vars
	JTextField wishwthickTF, ttwthickTF,
			dtwthickTF, stwthickTF, sstaywallthickTF, cstaywallthickTF,
			wishtext, seattlenTF, htlengthTF, BBhdTF, fcdTF, handlebarYTF,
			CSlenTF, ttangleTF, bflogoTF, seattdiaTF, seattbdiaTF, ttdiaTF,
			ttfdiaTF;

	/**
     * Pedal width and thickness fields, created when the applet is built.
     *
     * Down tube fields, all created when the applet is built and saved as raw text.
     */
	//pedal and crank vars
	//down tube vars
	JTextField pedalwidTF = new JTextField(), pedalthiTF = new JTextField(),
			dddiaTF = new JTextField(), dtfrontdiaTF = new JTextField(),
			dtreardiaTF = new JTextField(), dtaerodiaTF = new JTextField(),
			dtaerooffTF = new JTextField();

	//seat tube vars
	//seatstay vars
	JTextField seatjuncTF, ssmountTF;

	/**
     * Seat stay and wishbone fields, created when the applet is built.
     */
	JTextField ssdiaTF = new JTextField(), ssbdiaTF = new JTextField(),
			sstdiaTF = new JTextField(), wishbonediaTF = new JTextField(),
			ssoffsetTF = new JTextField(), backviewdiaTF = new JTextField(),
			ssbendangTF = new JTextField(), ssbendradTF = new JTextField(),
			sslenTF = new JTextField();

	/**
     * Chain stay fields, created when the applet is built.
     */
	//chainstay vars
	JTextField wishvclearTF = new JTextField(), wishwidthTF = new JTextField(),
			chainstaperTF = new JTextField(), chainsposTF = new JTextField(),
			cebackdiaTF = new JTextField(), cefrontvTF = new JTextField(),
			cefronthTF = new JTextField(), chainsbendTF = new JTextField(),
			chainsradTF = new JTextField(), csfrontlenTF = new JTextField();

	/**
	 * Six null slots; the same rule holds for every JTextField array below created with new
	 * JTextField[n].
	 * Rear dropout coordinates. Indices 0–2 go to the chain stay column of the minor tab and
	 * indices 3–5 to the seat stay column.
	 * Entries pair with drpout by index; only indices 0, 1, 3 and 4 are rewritten below.
	 * The array is created with six null slots, and each slot must hold a field before the
	 * dropout loop reads it.
	 * Six dropout joint fields paired index by index with drpout and the keys "Dropout joint 0" to
	 * "5".
	 */
	//dropout vars
	JTextField drpoutTF[] = new JTextField[6];

	/**
	 * dropoutTF is created in the wheel tab. It is read-only except when the dropout combo box is
	 * set to its custom entry, index 0.
	 *
	 * Head tube extension fields, saved under the upper and lower extension keys.
	 */
	//standover vars
	//head tube vars
	JTextField STexthTF = new JTextField(), headupextTF = new JTextField(),
			headlowextTF = new JTextField();

	/**
	 * Wheel dimension fields, read only in wheel mode 0; rhfTXT also feeds fhfTXT when the wheels
	 * are set to match.
	 *
	 * Wheel diameter, width and hub flange fields for rear and front.
	 *
	 * Rear and front wheel diameter, width and hub flange text fields, each rewritten from its
	 * number field whenever the wheel values load.
	 */
	//wheels vars
	JTextField rwdTXT = new JTextField(), rwwTXT = new JTextField(),
			fwdTXT = new JTextField(), fwwTXT = new JTextField(),
			rhfTXT = new JTextField(), fhfTXT = new JTextField();

	/**
	 * Like seatjuncTF and ssmountTF, left null until assigned.
	 */
	//fork vars
	JTextField dropoutTF;

	/**
     * dropoutTF has no initializer, unlike the other fork fields in this group.
     */
	JTextField fotravelTF = new JTextField(), forakeTF = new JTextField(),
			forlengthTF = new JTextField(), fosagTF = new JTextField(),
			forkwidthTF = new JTextField(), forktipdiaTF = new JTextField();

	/**
     * Headset stack and spacer fields.
     */
	//headset vars
	JTextField upstackTF = new JTextField(), lowstackTF = new JTextField(),
			headsetspacersTF = new JTextField();

	/**
	 * Customer name, e-mail and phone, in that index order, built in the notes tab.
	 *
	 * Customer fields as read by SendEmail: index 0 is the name, 1 the e-mail address and 2 the
	 * phone number.
	 *
	 * Slot 0 is filled from "Name", slot 1 from "Email" and slot 2 from "Phone".
	 */
	//customer info
	JTextField cstmrTF[] = new JTextField[3];

	/**
	 * SadHtTF and stpstsbTF go to the geometry tab, the diameter fields to the frame tab, and the
	 * crank fields to the power train tab.
	 *
	 * Stem fields, created when the applet is built.
	 */
	//stem vars
	//seat tube vars
	JTextField stemlengthTF = new JTextField(), stemangleTF = new JTextField(),
			collarheightTF = new JTextField(), collardiaTF = new JTextField(),
			stmboddiaTF = new JTextField(), SadHtTF = new JTextField(),
			stpstsbTF = new JTextField();

	/**
     * Several fields are declared on one line; each gets its own JTextField.
     */
	//BB vars
	JTextField rmdepthTF = new JTextField(), htdiaTF = new JTextField(),
			BBdiaTF = new JTextField(), BBlenTF = new JTextField(),
			seatpostdiaTF = new JTextField(), cranklenTF = new JTextField(),
			crankwidth1TF = new JTextField(), crankwidth2TF = new JTextField(),
			crankQTF = new JTextField(), crankthickTF = new JTextField();

	/**
	 * crank angle readout
	 *
	 * Shows the crank knob angle in whole degrees followed by degreesymbol; CrankListener rewrites
	 * it on every drag.
	 *
	 * Fender angle fields for rear and front.
	 */
	JTextField shoesidewaysTF = new JTextField(), crankangTF,
			handlebarangTF, startangrearTF = new JTextField(),
			endangrearTF = new JTextField(),
			startangfrontTF = new JTextField(),
			endangfrontTF = new JTextField(), fendclearanceTF = new JTextField(),
			sidecoverageTF = new JTextField(), strutthickTF = new JTextField();

	/**
   * Rack fields, all created when the applet is built and saved as raw text.
   *
   * Rear fender eyelet angle field, saved under Rear fender eyelet angle.
   */
	//rack vars
	JTextField racklengthTF = new JTextField(), rackheightTF = new JTextField(),
			racksupportTF = new JTextField(), rackeyeradTF = new JTextField(),
			rackeyeangTF = new JTextField(), racktubingTF = new JTextField(),
			rackssdistTF = new JTextField(), rackoffsetTF = new JTextField(),
			racklipTF = new JTextField(), racklipangTF = new JTextField(),
			eyeletrearangTF = new JTextField(),
			eyeletrearradTF = new JTextField(),
			eyeletfrontangTF = new JTextField(),
			eyeletfrontradTF = new JTextField();

	JTextField dimA2FTF[] = new JTextField[6];

	JTextField barwidthTF = new JTextField(), padvertTF = new JTextField(),
			padhorizTF = new JTextField(), handvertTF = new JTextField(),
			handhorizTF = new JTextField(), sitposXTF = new JTextField(),
			sitposYTF = new JTextField(), barriseTF = new JTextField(),
			barsweepTF = new JTextField(), bulldropTF = new JTextField(),
			bullreachTF = new JTextField(), bullriseTF = new JTextField(),
			stchordTF = new JTextField(), stchordleadTF = new JTextField(),
			wheelcutTF = new JTextField();

	/**
	 * Both rider arrays have 14 slots, one per entry of rideranatString; ridString has 16 because
	 * it also lists BODYANGLES and INSEAM.
	 * The 14 rider-anatomy slots are indexed in step with rideranatString and the rideranat array.
	 */
	JTextField rideranatTF[] = new JTextField[14];

	JTextField recrideranatTF[] = new JTextField[14];

	JTextField dimAfootTF, dimAinchTF;

	JTextField teethTF[] = new JTextField[3];

	JTextField cogsTF[] = new JTextField[10];

	JTextField cadenceTF;

	/**
	 * wbTF has three null slots, the same count as wbdist and wbCheck, while the three single
	 * fields next to it are created in place.
	 */
	JTextField wbTF[] = new JTextField[3], wbbossTF = new JTextField(),
			wb_xTF = new JTextField(), wb_yTF = new JTextField();

	/**
	 * Four slots, matching the four entries of forkd.
	 */
	JTextField forkdTF[] = new JTextField[4];

	JTabbedPane tabbedPane;

	/**
	 * The visibility of these menu items, not their selection, picks which preview point
	 * mouseMoved updates.
	 */
	//global GUI variables
	JMenuItem StartDimLinButt, EndDimLinButt, StartDimAngButt, PickAngVertButt,
			EndDimAngButt, SaveDimButt, ClearDimButt, StartNoteButt,
			NoteElbowButt, PlaceNoteButt, ClearNoteButt;

	/**
	 * Kept in the same selected state as photoButton2 and showCompsCheck[13] by PhotoShowListener.
	 */
	JCheckBoxMenuItem animButton, lockscaleButton, photoButton;

	/**
	 * 24 scheme keys; pstyle is expected to hold one of them.
	 */
	String pschemeStr[] = { "CANADA", "CHEVRON", "CIRCLE", "DOTS",
			"FADE", "FADEwCANADA", "FADEwCIRCLE", "FADEwDOTS", "FADEwPANEL",
			"FADEwLEAVES", "FADEwRECTANGLE", "FLAMES", "PANEL",
			"PANELandSTAYS", "LEAVES", "LUGS", "LUGSwPANEL",
			"OVAL", "RECTANGLE", "SOLID",
			"SPEAR", "STAYS", "THREE_COLOR_ANGLED", "TWO_COLOR_ANGLED" };

	String openwhchStr[] = { "BIKE", "PAINT", "NOTES", "RIDER", "DIMS",
			"PHOTO", "TITLEBLOCK" };

	/**
	 * Sized from openwhchStr, so one box can exist for each of its 7 keys.
	 */
	JCheckBox openwhchCheck[] = new JCheckBox[openwhchStr.length];

	JCheckBox dectubeCheck[] = new JCheckBox[3];

	JCheckBox animButton2, lockscaleButton2, crosshairlockButton, photoButton2;

	JCheckBox moveACB, moveECB, moveNCB;

	/**
	 * final fixes only the array reference; its elements could still be replaced, so code relying
	 * on these 9 keys must not write into it.
	 * Its length (nine) sizes recdimensionPanel, formulaPanel, formulaLabel and recommendLabel, so
	 * adding an entry grows all four together. It must stay declared above them, because a field
	 * initializer may not read a field by simple name before that field's declaration.
	 * The position of each entry is the index into recdimTF, recdimensionPanel, formulaLabel and
	 * recommendLabel; Apply reads recdimTF[0] as crank length and recdimTF[8] as handlebar width,
	 * so reordering this array breaks Apply. The first six letters name measurements A to F and
	 * match dimA2F indices; the seventh is the constant term of a formula.
	 */
	final String calcitems[] = { "CRANKLENGTH", "SADDLEHEIGHT", "SADDLESETBACK",
			"SEATTUBELENGTH", "RIDERCOMPARTMENT", "HANDLEBARDROP",
			"TOPTUBELENGTHeffective", "STEM", "HANDLEBARWIDTH" };

	String showCompsString[] = { "AEROBARS", "ANIMATE", "CENTERLINES",
			"CRANKS", "CROSSHAIRS", "DECALS", "FENDERS", "FORK", "HANDLEBAR", "HEADSET",
			"MITERS", "PAINT", "PEDALS", "PHOTO", "RACK", "RIDER", "SADDLE", "SPACERS",
			"SPROCKETS", "STAYS_AUXILIARY_VIEW", "STEM", "TITLEBLOCK", "WATERBOTTLES", "WHEELS" };

	String m2mString[] = { "DOWNTUBE_BOTTOM_EDGE",
			"DOWNTUBEFRONTMITER", "DOWNTUBEHEADTUBEANGLE",
			"DOWNTUBEREARMITER", "DOWNTUBESEATTUBEANGLE",
			"M2MTOPTOPTUBE", "M2MBOTTOMTOPTUBE",
			"M2MTOPDOWNTUBEnotch", "M2MTOPDOWNTUBE",
			"M2MBOTTOMDOWNTUBE", "SEATSTAY_MITER_ANGLE",
			"SEATSTAY_TOPJOINT_ANGLE", "M2MTOPofSEATTUBEtoBB",
			"M2MTOPofSEATtoDOWNTUBEintersection",
			"M2MTOPofSEATtoTIPofMITER", "TOPTUBEFRONTMITER",
			"TOPTUBEHEADTUBEANGLE", "TOPTUBEREARMITER",
			"TOPTUBESEATTUBEANGLE" };

	String cmpString[] = { "CRANKLENGTH", "HANDLEBARDROP",
			"HANDLEBARfromBB_XY", "HANDLEBARfromBB_Direct",
			"HANDLEBAR_HEIGHT_OFF_GROUND", "HANDLEBAR_TO_FRONT_AXLE",
			"HANDLEBAR_TO_SEATTUBE_AXIS", "LENGTHofSEATPOSTexposed",
			"RIDERCOMPARTMENT", "SADDLE_CLAMP_TO_HANDLEBAR", "SADDLE_FROM_BB_XY",
			"SADDLEHEIGHT", "SADDLE_HEIGHT_OFF_GROUND", "SADDLELENGTH",
			"SADDLESETBACK", "SADDLETIPtoCLAMP", "SADDLETIPtoMIDDLE",
			"SADDLETOHANDLEBARREACH", "SADDLETOHANDLEBARREACH_H", "STEMLENGTH" };

	String frmString[] = { "BBdrop", "BBheight", "CHAINSTAYANGLE",
			"CHAINSTAYANGLE_REARAXLE_TO_BB", "CHAINSTAYLENGTH",
			"DOWNTUBEANGLE", "DOWNTUBELENGTHcc", "FRAMEANGLES",
			"FRONTCENTER", "HEADTUBE_DOWNTUBE_JUNCTION_TO_BOTTOM_OF_HEADTUBE",
			"HEADTUBE_TOPTUBE_JUNCTION_TO_TOP_OF_HEADTUBE", "HEADTUBEUPEXTENSION",
			"HEADTUBEDOWNEXTENSION", "HEADTUBELENGTH", "REARWHEELGAP",
			"SEATSTAYLENGTH2", "SEATTUBEEXTENSION", "SEATTUBE_Center_to_Center",
			"SEATTUBE_Center_to_Top", "SEATTUBELENGTH_EFFECTIVE", "SETBACK",
			"STANDOVERHEIGHT", "TOPTUBEANGLE", "TOPTUBELENGTHeffective",
			"TOPTUBE_Center_to_Center", "TRAIL",
			"FRONT_NORMAL_TRAIL", "REAR_NORMAL_TRAIL",
			"ARCTAN_OF_TRAIL_RADIUS", "WHEELBASE" };

	String frkString[] = { "FORKLENGTHminusSAG",
			"FORKLENGTH_AXLE_TO_CROWN_minus_SAG", "FORKOFFSETrake",
			"STEERER_TUBE_LENGTH_THREADLESS", "STEERER_TUBE_LENGTH_THREADED" };

	String jigString[] = { "ALTERNATIVE_TOP_TUBE",
			"BB_TO_LOWER_EDGE_OF_TOPTUBE_AT_HEADTUBE", "BB_TO_TOPTUBE_HEADTUBE_JUNCTION",
			"BB_TO_TOPTUBE_HEADTUBE_JUNCTION_HORIZONTAL", "BB_TO_TOPTUBE_HEADTUBE_JUNCTION_VERTICAL",
			"CHAINSTAYLENGTH_HORIZONTAL", "CHAINSTAYSEATSTAYANGLE", "HEADTUBEBOTTOM_XY",
			"HEADTUBEBOTTOM_HJ", "HEADTUBEBOTTOM_HJ2", "SEATTUBECHAINSTAYANGLE",
			"SEATTUBEMITER_TO_BOTTOM_EDGE_OF_TOPTUBE", "SEATTUBE_TOPTUBE_JUNCTION_TO_DOWNTUBE_HEADTUBE_JUNCTION" };

	String ridString[] = 	{"ANKLETHICKNESS", "ANKLEtoHEEL", "BODYANGLES", "ELBOWTHICKNESS",
		"FOREHEADtoBACKofHEAD", "HIPJOINTOFFSET", "INSEAM", "KNEETHICKNESS", "LOWERARMLENGTH",
		"LOWERLEGLENGTH", "SHOULDERroll", "SHOULDERtoJAW", "THICKNESSofPELVIS", "TORSOLENGTH",
		"UPPERARMLENGTH", "UPPERLEGLENGTH" };

	String styString[] = { "BBEXTENSIONfromCHAINSTAY", "CHAINSTAYBENDANGLE",
			"CHAINSTAYLENGTH2", "CHAINSTAY_MITER_ANGLE",
			"SEATSTAYBENDANGLE", "SEATSTAYLENGTH" };

	String brzString[] = { "BOTTLE_BOSS1A", "BOTTLE_BOSS1B", "BOTTLE_BOSS2A",
			"BOTTLE_BOSS2B", "BOTTLE_BOSS3A", "BOTTLE_BOSS3B" };

	/**
	 * Seven entries, the last being "Constant"; dimA2FCheck and dimA2FTF each have six slots, the
	 * same count as the single letters A to F.
	 */
	final String letters[] = { "A", "B", "C", "D", "E", "F", "Constant" };

	final String rideranatString[] = { "ANKLETHICKNESS", "ANKLEtoHEEL",
			"ELBOWTHICKNESS", "FOREHEADtoBACKofHEAD", "HIPJOINTOFFSET",
			"KNEETHICKNESS", "LOWERARMLENGTH", "LOWERLEGLENGTH",
			"SHOULDERroll", "SHOULDERtoJAW", "THICKNESSofPELVIS",
			"TORSOLENGTH", "UPPERARMLENGTH", "UPPERLEGLENGTH" };

	/**
	 * Sized from calcitems, giving 9 slots, one for each calculation key.
	 */
	JTextField recdimTF[] = new JTextField[calcitems.length];

	/**
	 * Each key table below gets a check box array and a slider array of the same length, so
	 * m2mString's 19 keys give 19 boxes and 19 sliders, one of each per index.
	 */
	JCheckBox m2mCheckBox[] = new JCheckBox[m2mString.length];

	JSlider m2mSlider[] = new JSlider[m2mString.length];

	/**
	 * cmpString has 20 keys, so both arrays have 20 slots.
	 */
	JCheckBox cmpCheckBox[] = new JCheckBox[cmpString.length];

	JSlider cmpSlider[] = new JSlider[cmpString.length];

	/**
	 * Sized from frmString, with one box and one slider per frame measurement key.
	 */
	JCheckBox frmCheckBox[] = new JCheckBox[frmString.length];

	JSlider frmSlider[] = new JSlider[frmString.length];

	JCheckBox frkCheckBox[] = new JCheckBox[frkString.length];

	JSlider frkSlider[] = new JSlider[frkString.length];

	JCheckBox jigCheckBox[] = new JCheckBox[jigString.length];

	JSlider jigSlider[] = new JSlider[jigString.length];

	/**
	 * ridString has 16 keys, two more than the rider text field arrays.
	 */
	JCheckBox ridCheckBox[] = new JCheckBox[ridString.length];

	JSlider ridSlider[] = new JSlider[ridString.length];

	JCheckBox styCheckBox[] = new JCheckBox[styString.length];

	JSlider stySlider[] = new JSlider[styString.length];

	/**
	 * Six slots each, one per entry of brzString.
	 */
	JCheckBox brzCheckBox[] = new JCheckBox[brzString.length];

	JSlider brzSlider[] = new JSlider[brzString.length];

	/**
	 * 24 slots for the 24 entries of showCompsString; the keys are in alphabetical order, so a new
	 * key added in order shifts the index of every entry after it.
	 * an array of the checkbox components of the menu of components to show
	 * Entry 1 is kept in step with the animation buttons by AnimListener.
	 * Sized from showCompsString so each name has one check box. The slots start null until they
	 * are filled with boxes.
	 */
	//check boxes
	JCheckBox showCompsCheck[] = new JCheckBox[showCompsString.length];



	/*
	 * Holds the state of a Swing applet: widgets, geometry points, colours, shapes and dozens of
	 * numeric dimensions, all as fields with no methods among them. Several string arrays of names set
	 * the sizes of parallel widget arrays, so slot i of a component array belongs to entry i of its
	 * name array. Point fields start as separate objects at the origin. Numeric fields start at Java's
	 * zero defaults unless given a starting value, so any code that reads them before assigning them
	 * sees 0, 0.0, false or null.
	 *
	 * Because the class implements both ActionListener and MouseMotionListener, one instance can be
	 * registered as the listener for its own controls and canvas while also holding all the state
	 * below.
	 */



  JPanel seatstaymountangpan;
  JPanel wishbonediapan, seatstaytopdiapan, wishboneclearpan, cstaybendangpan,
  cbentcol1, anatx2y5, tubex1y2, tubex1y25, aerocolumn, ttfrontpan,
  handlebarangpanel, ssanglab1, ssanglab1ht, ssanglab1tt, ssanglab1dt,
  bentstay1pan, seatstaybendangpan, diabackviewpanel;

  /**
   * Three slots, each null until assigned.
   */
  JPanel[] wbpanel =  new JPanel[3];
  /**
   * Entry i pairs with calcitems[i]: for example, index 1 of recdimensionPanel and formulaPanel
   * goes with "SADDLEHEIGHT".
   */
  JPanel[] recdimensionPanel =  new JPanel[calcitems.length];
  JPanel[] formulaPanel =  new JPanel[calcitems.length];

  /**
   * A CardLayout shows only one of its container's child components at a time, so each of these
   * switches between alternative panels rather than stacking them.
   */
  CardLayout fcttcl, dtcl;

  JLabel [] formulaLabel =  new JLabel[calcitems.length];
  JLabel [] recommendLabel =  new JLabel[calcitems.length];
  JLabel sttoplabel,  stconlabel, ttbacklabel, ttconlabel, fitschemelabel;

  String fstats;
  String forkname;
  int forktemp;
  String rwheelname, fwheelname;
  int rwheeltemp, fwheeltemp;


  String bfstring = "BICYCLE FOREST";
  int  fonttype = 3;

//  decal vectors
  Area Polkleaves, Polkdots;


  /**
   * teeth has three values to match the three ChainRing areas, and cogs has ten to match the ten
   * cass areas, so index i of each list lines up with the shape at the same index.
   * teeth counts of the chainrings
   */
  int[] teeth = { 52, 39, 24};
  /**
	 * teeth counts of the cassette cogs
	 */
  int[] cogs  = {11, 12, 13, 14, 15, 16, 17, 19, 21, 23};

//  variable cadence
  /**
	 * pedalling cadence in revolutions per minute
	 *
	 * Loaded from "Cadence" and shown in cadenceTF.
	 */
  int cadence;

//  bottle cage & pump
  Area bottleArea,bottletopArea, cageArea, ChainRing[] = new Area[3], cass[] = new Area[10], brkhoodArea,
       brkmechArea, brkleverArea, seat_railArea, saddle_Area,
       shoe_Area, shoetop_Area;

  /**
   * Two reader slots plus two Properties objects, all null until assigned elsewhere.
   * handler[0] supplies wheel specs and handler[1] supplies fork specs.
   */
  private DOMReader[] handler = new DOMReader[2];
  /**
     * Supplies EMAIL_MENU_ADDRESS for SendEmail; getProperty returns the built-in default address
     * when that key is absent.
     */
  // startup properties
  private java.util.Properties startprop;
  private java.util.Properties fitprop;


//  adjustable bike menu panels
  JPanel brakehoodpanel;
  JPanel custfsagpanel;

//  Choices etc.
  /**
	 * The selected index of the chainring and cassette boxes caps how many rings and cogs
	 * GearPanel lists: index k shows the first k+1 entries.
	 *
	 * Index 0 means inches (feet plus inches for A), index 1 means millimetres; values are always
	 * converted to millimetres before being stored.
	 *
	 * Read only while BodyShapeform is constructed, so a changed selection shows only after a new
	 * instance is made.
	 *
	 * The selected index of each box is read only in Lugform and picks which cross-section
	 * dimension sizes the down tube and seat tube ends of Lug4Area.
	 *
	 * Its selected index picks the stay shape: index 3 shifts the stay bottom sideways by
	 * ssoffset, and index 2 draws straight segments through ss1, ss2, ss5 and ss6 instead of the
	 * tip arcs.
	 *
	 * Selected index 2 picks the centre-line layout that ignores ssoffset.
	 *
	 * Index 0 selects curved stays, any other index straight ones; it must be non-null before the
	 * inner class is constructed.
	 */
  // Selections	
  JComboBox AeroTypeComboBox, forkComboBox,
    forkchooseComboBox, whlchooseComboBox, fwheelComboBox, rwheelComboBox,
    chainringComboBox, cassetteComboBox, geargraphComboBox, inchmeterComboBox,
    pedalComboBox, brakeleverComboBox, pstyleComboBox, BBComboBox,
    CSgapComboBox, stComboBox, fcttComboBox, shoeComboBox, hbrchooseComboBox,
    dtchooseComboBox, cbendComboBox, sbendComboBox, dropoutComboBox,
    fontCombo, fontstyleComboBox, handposComboBox, fitschemeComboBox,
    mmInchdimComboBox, mmA2FInchCB[] = new JComboBox[6], ssmountComboBox,
    aeroSTComboBox, variTTComboBox, decplaceComboBox, kphComboBox, bottlesizeComboBox;

  /**
   * Its 48 entries size compcolors and colorbuttons, so colour i and button i both belong to
   * colornames[i]. The sizes are fixed when the object is built, so assigning a different array
   * here later would not resize them.
   */
  String[] colornames = {"FIRST", "SECOND", "THIRD", "FOURTH", "FORK", "TEXT",
                         "LOWERTEXT", "DECALOUTLINE", "LOWEROUTLINE", "BACKGROUND",
                         "OUTLINE", "CENTERLINES", "DIMS", "EXTLINES", "RIMS",
                         "TIRES", "SIDEWALLS", "HUBS", "SADDLE", "SADDLERAILS",
                         "SEATPOST", "STEM", "HEADSET", "SPACERS", "HANDLEBAR",
                         "HANDLEBAR_TAPE", "BRAKE_HOODS", "BRAKE_TRIM",
                         "BRAKE_LEVERS", "AEROBARS", "AEROBAR_PADS", "PEDALS",
                         "CRANKS", "CHAINRINGS", "SPROCKETS", "FORK_CROWN",
                         "STANTIONS", "REARDISK", "BOTTLE_CAGE", "WATERBOTTLES",
                         "BOTTLE_TOPS", "RACK", "FENDERS", "STRUTS", "SHOES",
                         "RIDER", "TITLEBLOCK", "NOTES"};

  /**
   * Every element is null until a Color is stored, so any code that draws with one must run after
   * the array is filled.
   * colors of the drawn components
   * Sized to match colornames, so any button index is in range here too.
   * Indexed by the same position as colorbuttons. The drawing code reads fixed slots: 12 for
   * dimension lines, 13 for extension lines, 47 for note leaders and 9 for the colour
   * ColorContrast compares against.
   * Sized by colornames; index 12 colours dimension text and index 13 colours angular dimension
   * lines.
   */
  Color[] compcolors = new Color[colornames.length];
  /**
   * Parallel to compcolors: button i edits the colour at the same index.
   * One button per colornames entry; outlinegradientListener toggles index 8, so colornames
   * needs at least nine entries.
   */
  //buttons
  //color buttons
  JButton [] colorbuttons = new JButton[colornames.length];

  /**
   * Eight names set the length of MyDialog and diashow, so dialog i and its flag both refer to
   * dialognames[i].
   */
  String[] dialognames =  {"DIMS",  "DISPLAY", "FIT_ADVISOR", "GEARING_GRAPH",
                           "TOE_OVERLAP", "FORK_CROWN_CLEARANCE", "SETUP_TITLEBLOCK",
                           "DRAWING_NOTES"};

  /**
   * No array in this class is sized from these fifteen names.
   */
  String[] tabnames =  {"PRIMARYDIMS",  "WHEELS", "FORKHEADSETSADDLE", "SHOES",
                        "HANDLEBARandSTEM", "RIDERANATOMY", "TUBING", "CHAINSTAYS",
                        "SEATSTAYS", "PAINT", "ACCESSORIES", "RACK", "DRIVETRAIN",
                        "MINORDIMS", "NOTES"};

  /**
   * final fixes only the array reference: the eight dialog elements start null and can still be
   * assigned.
   * dialog windows
   * One dialog per entry of dialognames; DialogShowListener picks one by the index carried in
   * its action command.
   */
  final JDialog[] MyDialog = new JDialog[dialognames.length];
  /**
   * Every flag starts false, the default for a boolean array.
   * Parallel to MyDialog: entry i is set to true once dialog i has been shown.
   */
  boolean[] diashow = new boolean[dialognames.length];

  /**
   * The second index runs 0 to 9, matching the ten checkboxes, sliders and text fields below, so
   * the same index picks out one row of controls.
   */
  JPanel[][] userdimPan =  new JPanel[2][10];
  JPanel[] notedrawPan =  new JPanel[10];
  JCheckBox[] notedrawCheck = new JCheckBox[10];
  /**
   * Three text fields for each of the ten note rows, addressed as [field][row].
   */
  JTextField[][] notedrawTF =  new JTextField[3][10];

  /**
	 * Ten toggles, one per note slot 0 to 9; a selected toggle makes a drag move that note instead
	 * of panning.
	 */
  JToggleButton[] moveButton =  new JToggleButton[10];
  JToggleButton[] tbxyButton =  new JToggleButton[4];

  JCheckBox[] userdimCheck = new JCheckBox[10];
  JTextField[] userdimTF = new JTextField[10];
  JSlider[] userdimSL = new JSlider[10];

  /**
   * Three fields line up with the three labels in mrgnString. mrgn holds four values, so its index
   * 3 has no matching field or label.
   */
  JTextField[] mrgnTF = new JTextField[3];
  /**
	 * margins at 4 sides of de facto cad screen 
	 *
	 * Only indices 0 and 2 are read here; they are subtracted from the click point when check box
	 * 21 is selected.
	 */
  //drawing margins
  double[] mrgn = new double[4];
  String[] mrgnString = {"LEFT","RIGHT", "BOTTOM"};
  /**
   * Created empty while the object is built; its items must be added before a selection means
   * anything.
   */
  JComboBox aRatioCB = new JComboBox();

  /**
   * Each array has eleven slots, all null until a Point2D.Double is stored, so code must create a
   * point before calling setLocation on it.
   */
  Point2D[] userstartdim = new Point2D.Double[11];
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


// Points and measures

  /**
     * The bottom bracket starts at height 267. The other points sit at the origin until they are
     * set.
     *
     * This is the only point that does not start at the origin; it is the centre of BBCircle and the
     * last vertex of the main frame outline.
     *
     * This is the only point with a nonzero default; the rest sit at the origin until assigned, so
     * a Lugform built before they are set collapses most corners onto the origin.
     *
     * Joint points in drawing space. Ovalform reads them to place the down tube and top tube
     * shapes, and the seat tube ribbon is anchored at bbP.
     */
  // Points position
  Point2D bbP = new Point2D.Double(0, 267);

  /**
   * Unlike bbP above, which starts at (0, 267), these all start at the origin. Each is its own
   * object, so moving one with setLocation leaves the others unchanged.
   * Every point starts at the origin and must be given real frame coordinates before an
   * Infernoform is built.
   */
  Point2D dtfP  = new Point2D.Double(0, 0);
  //fork constants
  Point2D forkbottomP  = new Point2D.Double(0, 0);
  /**
	 * Both axle points start at the origin and are read by Wheelsform to place the wheels.
	 *
	 * frontaxlP is the base for the crown leg points and the centre of the tip circle that the
	 * blade bottoms lie on, while forkbottomP is the base for the crown and midpoint positions.
	 */
  // front axle
  Point2D frontaxlP  = new Point2D.Double(0, 0);
  //work points
  //head bottom front point
  Point2D hbfP  = new Point2D.Double(0, 0);
  //head bottom rear point
  Point2D hbrP  = new Point2D.Double(0, 0);
  //head top front point
  Point2D htfP  = new Point2D.Double(0, 0);
  //head top rear point
  Point2D htrP  = new Point2D.Double(0, 0);
  /* Points etc. */
  /**
	 * Used as the spacer base centre only when htdiameter is not smaller than collardia.
	 */
  //head tube midpoint at top
  Point2D htmidtopP  = new Point2D.Double(0, 0);
  Point2D htbottomP  = new Point2D.Double(0, 0);
  Point2D stmidtopP  = new Point2D.Double(0, 0);
  Point2D fcrownfP = new Point2D.Double(0, 0);
  Point2D fcrownrP = new Point2D.Double(0, 0);
  Point2D fmidfP = new Point2D.Double(0, 0);
  Point2D fmidrP = new Point2D.Double(0, 0);
  Point2D ttrP  = new Point2D.Double(0, 0);
  Point2D ttfP  = new Point2D.Double(0, 0);
  //DownTube Points
  Point2D d_bfP  = new Point2D.Double(0, 0);
  Point2D d_tfP  = new Point2D.Double(0, 0);
  Point2D d_brP  = new Point2D.Double(0, 0);
  Point2D d_trP  = new Point2D.Double(0, 0);
  //Top Tube points
  Point2D t_trP  = new Point2D.Double(0, 0);
  Point2D t_tfP  = new Point2D.Double(0, 0);
  Point2D t_brP  = new Point2D.Double(0, 0);
  Point2D t_bfP  = new Point2D.Double(0, 0);
  //Seat Tube points
  Point2D s_bfP  = new Point2D.Double(0, 0);
  Point2D s_brP  = new Point2D.Double(0, 0);
  Point2D s_tfP  = new Point2D.Double(0, 0);
  Point2D s_trP  = new Point2D.Double(0, 0);
  Point2D s_bfPb  = new Point2D.Double(0, 0);
  Point2D s_brPb  = new Point2D.Double(0, 0);
  Point2D s_trPb  = new Point2D.Double(0, 0);
  Point2D s_tfPs  = new Point2D.Double(0, 0);
  Point2D s_trPs  = new Point2D.Double(0, 0);
  Point2D dtstintP  = new Point2D.Double(0, 0);
  /**
	 * Stem body corners: the two collar-side points lie on the collar's handlebar-side face, and
	 * the other two straddle hndlebarcP.
	 */
  Point2D stmbod_brP  = new Point2D.Double(0, 0);
  Point2D stmbod_bfP  = new Point2D.Double(0, 0);
  Point2D stmbod_trP  = new Point2D.Double(0, 0);
  Point2D stmbod_tfP  = new Point2D.Double(0, 0);
  Point2D stpst_bfP  = new Point2D.Double(0, 0);
  Point2D stpst_brP  = new Point2D.Double(0, 0);
  Point2D stpst_tfP  = new Point2D.Double(0, 0);
  Point2D stpst_trP  = new Point2D.Double(0, 0);
  Point2D stmmidtopP  = new Point2D.Double(0, 0);
  Point2D chfrontpointP = new Point2D.Double(0,0);
  Point2D csrearP = new Point2D.Double(0,0);
  // Declare internal variables
  //=============================
  // Seat stay near ends
  Point2D ssfrontP = new Point2D.Double(0,0);
  Point2D ssrearP = new Point2D.Double(0,0);
  Point2D torsoP = new Point2D.Double(0,0);
  /**
	 * Joint positions shared with BodyShapeform; all start at the origin, so a shape built before
	 * they are set collapses onto (0,0).
	 */
  Point2D pelvisP = new Point2D.Double(0,0);
  Point2D hipP = new Point2D.Double(0,0);
  Point2D kneeP = new Point2D.Double(0,0);
  Point2D knee2P = new Point2D.Double(0,0);
  Point2D ankleP = new Point2D.Double(0,0);
  Point2D ankle2P = new Point2D.Double(0,0);
  Point2D elbowP = new Point2D.Double(0,0);
  Point2D shoulderP = new Point2D.Double(0,0);
  Point2D handP = new Point2D.Double(0,0);
  Point2D jawP = new Point2D.Double(0,0);
  Point2D saddleP = new Point2D.Double(0,0);
  Point2D saddletipP = new Point2D.Double(0,0);
  Point2D seatposttopP = new Point2D.Double(0,0);
  Point2D clampposP = new Point2D.Double(0,0);
  // rear axle
  Point2D rearaxlP = new Point2D.Double(0,0);
  // handlebar center
  Point2D hndlebarcP = new Point2D.Double(0,0);
  Point2D stmstrintP = new Point2D.Double(0,0);
  Point2D pedalaxlP = new Point2D.Double(0,0);
  Point2D pedalaxl2P = new Point2D.Double(0,0);
  JButton ApplyButton;
  /**
	 * Must exist before any Wheelsform is built, because its constructor calls isSelected on it.
	 *
	 * Its selection state picks straight or curved blades at the time a Forkform is constructed,
	 * and is read only then.
	 */
  JCheckBox decalgradientButton, outlinegradientButton, outlineButton,
            stretchButton, sbladeButton, diskwheelButton, wheelsameButton;
  JMenuBar menuBar;
  JMenu filemenu, helpmenu, viewmenu;
  JMenuItem[] menuItemRec =  new JMenuItem[6];
  JRadioButton  femaleButton, maleButton, landscapeButton, portraitButton;
  // dimensions
  JTabbedPane tabbeddimPane, tabbedfitPane;
  /**
     * Cleared whenever the head or seat angle is changed by its spinner.
     */
  JToggleButton lockframeButton, controlsButton;
  //general applet components
  //popup menu for direct manipulation
  JPopupMenu popup;
  /**
   * The int fields would start at zero anyway; setting painttransX and painttransY to 0 only makes
   * it explicit.
   * x translation variable
   * y translation variable
   * last mouse x position
   * last mouse y position
   * translation variables for photo
   * translation variables for custom frame painting
   * Pan offsets of the drawing; Refit sets both to zero.
   * CrosslockListener uses these together with height to turn the screen point (orX, orY) into
   * drawing units.
   */
  //coordinate system fields
  //translation coordinates for coord system
  int transX, transY, orX, orY, phototransX, phototransY, transXold, transYold,
      painttransX=0, painttransY=0;
  /**
   * scale, photoscale and paintscale start at 1.0, the value that leaves a size unchanged when
   * multiplied, while zoomrate and the angles and shear start at zero.
   * variable for scaling the base on the screen
   * variable for scaling the photo
   * variable for rotating the photo
   * variable for scaling custom frame painting
   * variable for shearing custom frame painting
   * variable for rotating the custom frame painting
   * Zoom factor of the drawing; 1.0 is the refitted view.
   * headangle and seatangle hold degrees and are converted before use, while toptrueangle and
   * downtrueangle are used directly as radians.
   */
  //drawing scale
  // bike dimensions
  double scale = 1.00, zoomrate = 0, shoelen, photoscale = 1.0, scaleold,
         photoangle = 0.0, paintscale = 1.0, paintshearX = 0.0, paintangle = 0.0,
         pedalwid, pedalthi;
  float  crosshX, crosshY;

  /**
     * Cleat offsets, copied as integers from their spinners.
     */
  int animrate = 160, cleatX, cleatY;
  double handbuffer = 0.0;

  /**
   * height has no starting value, so it reads 0 until assigned.
   * determines height of screen area for drawing bike
   * width of the drawing area
   * Used to flip the screen y axis, which grows downward, into drawing y, which grows upward.
   */
  //height of drawing area for popup menu
  int width = 792, height;
  /**
   * Both start as non-null File objects for a one-space path, so calls made on them before a real
   * file is chosen do not hit null.
   */
  File actualfile = new File(" "), photofile = new File(" ");
  /**
     * The save and e-mail actions declare a local url of their own, so they leave this field
     * untouched.
     *
     * Reused by each help-page command for the page it opens in a new window.
     */
  URL url, urlfaq;
  java.awt.Image logoimage, bikeimage;

  /**
   * Runs as a field initializer while the applet object is constructed, before any applet
   * lifecycle method is called.
   */
  ImageIcon iconbikecad = createImageIcon("uciicon.gif");

  GeneralPath hndlebarpath;
  Color tempcolor, skinbackleg;

  /**
   * Alpha 70 out of 255 makes this black about 27% opaque. The second colour is a mid grey with
   * alpha 120, about 47% opaque.
   */
  Color transblack = new Color (0, 0, 0, 70);
  Color transblue = new Color (153, 153, 153, 120);

  /**
   * These four controls are null until assigned, so any code that uses them must run after they
   * are created.
   * GUI crank angle dial
   */
  JKnob2D crankknob;
  JKnob2D handlebarknob;
  /**
     * Kept so that dragging one shoe knob can turn the other and keep the up angle at or above the
     * down angle.
     */
  shoeKnob shoeupknob;
  shoeKnob shoedownknob;
  JKnob2D crankupknob;
  JKnob2D crankdownknob;

  /**
   * Starts at the origin as its own object, like the points above.
   * Updated in place with setLocation, so any holder of this reference sees each new click.
   */
  //drawing coordinates of popup click
  Point2D clickpoint = new Point2D.Double(0,0);

// Variables
  /**
     * Indices 0 and 1 hold the chainstay vector and 3 and 4 the seatstay vector. The listeners
     * rotate these four by the frame tilt and leave 2 and 5 alone.
     *
     * Only indices 0 to 2 are read: the x and y offsets of csrearP from the rear axle, and the
     * amount added to half of dropoutspace.
     */
  // rear dropout offsets
  double[] drpout = new double[6];
  /**
   * Every value here starts at 0.0 except sbendang, whose int literal 10 widens to 10.0, and
   * backviewdia (18.0) and sstoplen (135.0). wcutdepth is set to 0.0 explicitly, which matches the
   * default.
   * crank length
   * Set from fosagTF only in fork mode 0.
   * Head angle in degrees, kept in step with headspinner by ChHeadListnr.
   * Seat angle in degrees, kept in step with seatspinner by ChSeatListnr.
   * In degrees; converted with Math.toRadians before the sine and cosine of the front-wheel
   * offset.
   * forktipdia is a double, so forktipdia/2 is 11.0 by default, not an integer quotient; it is
   * the radius of the circle around the axle where blade bottoms are placed.
   * Parameters
   * headangle and seatangle are in degrees and always pass through Math.toRadians, while
   * toptrueangle, downtrueangle and csangle go straight into sin and cos and must already be
   * radians; mixing the units skews every offset.
   * sebackdia sets the width of the bend arcs and every "big" point. sebacktdia is used only at
   * the front points ssaux1 and ssaux12, and sebackbdia only at the rear points ssaux6 and
   * ssaux7. Both vertical center lines run down to -dropoutspace.
   * The code converts this with Math.toRadians for point positions but passes it as is for the
   * Arc2D extent, which takes degrees. It is read only when index 0 is selected.
   * Subtracted from sstopshow to place the rear end of the outline; the stay center lines end at
   * axlauxss instead.
   * These are read directly by SSwishAuxform. ssstangle goes to Math.sin, so it is in radians, and
   * ssupangcom is overwritten by each construction.
   * Angles are in radians except cbendang, which is passed to Arc2D as degrees.
   * Corner coordinates are kept as doubles but cast to float when added to each path, so the shapes
   * carry float precision only.
   */
  //device graphics variables
  // Stem
  //bend angle of seat stays, in 2D plane
  //seat stay end positions and angles
  //other seat stay dims
  //angles
  //scalar parameters
  //head angle
  double
    sdropoutd, sdropouta, cdropoutd, cdropouta, axlauxss, axlauxcs, sebackdia,
    sebacktdia, sebackbdia, ssrearzP, csrearzP, chfrontpointZ, ssfrontzP,
    dropoutspace, stayang, staypos, wishvclear, wishwidth, wishbonedia, ssoffset,
    headangle, seatangle, rearww, frontww, BBd, BBlen,
    stlength, dtwallthick, ttwallthick, wishwallthick, stwallthick,
    sstaywallthick, cstaywallthick, stlength2, dtlength, ttlength, ttlengthint,
    ttlengthcc, stlengthcc, stlengthct, htlength, htlengthint, htlowext,
    htupext, CSlen2, CSlen3, SSlen2, rakelen, forklen,
    forkslidelen, forkwidth, forkfront, forkback, ftravel, sag,
    lowerstack, upperstack, headsetspacers, stdiameter, stbdiameter,
    ttdiameter, ttfdia, dtdiameter, dtfdia, dtaerodiameter, dtaerooffset,
    htdiameter, chhdia, chvdia, cradius, chtaper, chpos, cbendang, csfrontlen,
    chbackdia, cranklength, crankQ, crankthick,  shoesideways, dttcut, dtbcut,
    ttangle2, ttangle2int, ssstangle, fcrownbotrX, fcrownbotrY, fcrownlegtfX,
    fcrownlegtfY, fcrownbotfX, fcrownbotfY, fcrownlegbfX, fcrownlegbfY,
    fcrownlegbrX, fcrownlegbrY, dtm1X, dtm1Y, dtm2X, dtm2Y, dbm1X, dbm1Y,
    dbm2X, dbm2Y, sttapertfX, sttapertfY, sttaperbfX, sttaperbfY, sttapertrX,
    sttapertrY, sttaperbrX, sttaperbrY, sttapertf1X, sttapertf1Y, sttaperbf1X,
    sttaperbf1Y, sttapertr1X, sttapertr1Y, sttaperbr1X, sttaperbr1Y, ttm1X,
    ttm1Y, ttm2X, ttm2Y, tbm1X, tbm1Y, tbm2X, tbm2Y, downtrueangle,
    dtthickness, toptrueangle, dthtangle, tthtangle, ttstangle,
    stextension, chtaperang, tapercomp, BBext, ftrav, ttdtgap, csgap,
    sslowlen, cslowlen, ftx, fty, trailmm, csangle, ssangle, wgap, wcutdepth = 0.0,
    wcutangle, wcuttopX, wcuttopY, wcutbotX, wcutbotY, stcsangvirtual,
    sstopshow, cstopshow, carbcurvang, wishboneangle,
    spointZ, sstoplenj, cpointZ, cpointj, sbendang = 10, backviewdia = 18.0,
    sstoplen = 135.0, SSlen3, sslowang, ssupang, ssupangcom;

  /**
   * Paired x and y values for two families of outline points, all 0.0 until computed.
   * These are outer instance fields even though they are declared after the inner class, so
   * mainframeform reads their values at construction time.
   * Outline points of the seat stay: ss1 to ss4 and the big variants are read by Carbonstayform,
   * while ss5 and ss6 may be overwritten by it.
   */
  double ss1x, ss1y, ss2x, ss2y, ss3x, ss3y, ss4x, ss4y, cs1x, cs1y, cs2x,
         cs2y , cs3x ,cs3y ,cs4x ,cs4y, cs5x ,cs5y, cs6x ,cs6y, ss5x, ss6x, ss7x;
  double ss8x, ss5y, ss6y, ss7y, ss8y, ss9x, ss10x, ss9y, ss10y, ss1xbig, ss1ybig, ss2xbig;
  double ss2ybig, ss3xbig, ss3ybig, ss4xbig, ss4ybig, ssfillx, ssfilly, sbendext;

  /**
   * The only field in this group given a starting value; sradcenZ, sradcenj and stayoffset start
   * at 0.0.
   */
  //radius of seat stay bend, in 2D plane
  double sradius = 50.0;
  //seat stay bend dims
  double sradcenZ, sradcenj, stayoffset;

  // chainstay variables

  double csupang, csupangcom, cslowang, cradcenj, cradcenZ, csfrontlenj, cbendext;
  double dtdecallength, stdecallength;

  /**
   * A float, unlike the double dimensions around it, so a double value must be cast before it is
   * stored here.
   */
  float outlinethick;

  double dtnotch, stemlength, stemang, collarheight, collardia, stmcolbrX, stmcolbfX, stmcoltrX, stmcoltfX, bb2handlebarX;
  double stmcolbrY, stmcolbfY, stmcoltrY, stmcoltfY, bb2handlebarY;

  /**
   * hndlebardia starts at 25.4; the other four in this group start at 0.0.
   * Diameter of the circular hole that Stemform subtracts at hndlebarcP.
   */
  double stmboddia, hndlebardia = 25.4, seatpsetback, saddleheight, setbackang;
  double stpclmptfX, stpclmptrX, stpclmpbfX, stpclmpbrX, stpclmptfY, stpclmptrY;
  double  stpclmpbfY, stpclmpbrY, stpstdia, seattoptoposttop, seatpostlength, setbacktopang,
        posttoseattopang;
  /**
   * Declared as int, so any fractional value must be cast or rounded before it is stored.
   * Crank angle in whole degrees, kept in the range -175 to 180 by actionPerformed.
   * Crank angle in whole degrees; the cast toward zero drops the fraction of the knob's angle.
   * Degrees: always passed through Math.toRadians, alone or added to hoodangle or -50.
   */
  int rhbarang, rhbardrop, rhbarreach, crankangle;
  double startangrear, endangrear, startangfront, endangfront, fendclearance, sidecoverage, strutthick,
         eyeletrearang, eyeletrearrad, eyeletfrontang, eyeletfrontrad;
  /**
   * Starts at 0, like the other int fields, but set here explicitly.
   * Handlebar angle in degrees, folded by HandlebarListener so that it does not exceed 180.
   */
  int handlebarangle = 0;
  double racklength, rackheight, racksupport, rackeyerad, rackeyeang, racktubing, rackssdist;

  double rackoffset, racklip, racklipang;
  /**
   * All nine ints start at 0.
   * The shoe listeners clamp this angle to at most 90 degrees and push shoedownangle down to it
   * if it falls to or below that angle.
   * Clamped to the range -90 to 90 degrees; raising it to or past shoeupangle lifts the up angle
   * to the same value.
   * Crank knob angle in whole degrees, stored without clamping.
   */
  // dimension defaults
  int shoeupangle, shoedownangle, crankupangle, crankdownangle, dotdia, arrowlen,
      arrowwid, arrowstyle, flipdist;
  double lugband, lugpoint, lugcut, lugthick;
  /**
   * Starts false.
   */
  boolean extdots;
  int transparency;
  /**
   * Starts at 0.0 like the rest of these doubles.
   */
  double shoeangle, shoeangle2, hoodangle, hoodpos, dtdecaltrX, dtdecaltrY, dtdecalbrX, dtdecalbrY,
        dtdecalbfX, dtdecalbfY;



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
	 *
	 * the Applet class
	 * @see JApplet
	 *
	 * Shared drawing geometry. forktipdia starts at 22 and bartapehalfdia at 15. dimA2F holds
	 * seven values: index 6 is fixed at 1 in init, and index 2 is also rewritten by its unit combo
	 * box. The three unstretched decal thickness values come from start-up properties.
	 * dimA2F holds measurements A to F in millimetres at indices 0 to 5; slot 6 pairs with the
	 * "Constant" letter in the formula loop.
	 * These defaults are restored when the stretch check box is deselected.
	 */
	//top tube decal default length
	//seat tube decal default length
	//down tube decal default length
	double dtdecaltr1X, dtdecaltr1Y, dtdecaltf1X, dtdecaltf1Y, dtdecalbr1X, dtdecalbr1Y, dtdecalbf1X, dtdecalbf1Y, frontforkbX, frontforkbY, rearforkbX, rearforkbY, fforkcentrX, fforkcentrY, fforkarcrad, fforksweepang, forktipdia = 22, rforkcentrX, rforkcentrY, rforkarcrad, rforksweepang, dimA2F[] = new double[7], hbarbackX, hbar1Y, hbar2Y, hbarc1X, hbarc1Y, hbarc1rad, hbarc2rad, hbarc2X, hbarc2Y, bartapehalfdia = 15, hbararc2anglelow, hbararc2angleup, hbararc1arc2dist, hbarstemarc2dist, ttdecaldefth, stdecaldefth, dtdecaldefth;
	/**
	 * Read from the property "Always print white BG". Boolean.valueOf yields true only for the
	 * text "true" with case ignored, so any other value gives false.
	 */
	boolean always_print_white_background;

	/**
	 * Fourteen rider anatomy values, one per rideranatTF field and one per recrideranatTF field
	 * built in init.
	 * The per-segment sizes. Each is read at a fixed index, for example [10] pelvis/thigh width,
	 * [13] thigh length, [7] shin length, [12] upper arm, [6] forearm, [3] head scale, [2] arm
	 * width.
	 */
	double[] rideranat = new double[14];

	// cosmetic dimensions
	double halfwrist, padvert, padhoriz, handvert, handhoriz, sitposX, sitposY;

	double barrise, barsweep, stchord, wheelcut, bulldrop, bullreach, bullrise;

	/**
	 * Radians, passed straight to rotate. The thighs are offset by -90 degrees and the shins use
	 * 90 degrees minus the angle, so the same value orients them differently.
	 */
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
			// loadFromXML expects the java.util.Properties XML format. A malformed URL, an
			// unreachable file or bad XML all arrive as IOException subclasses, which are only
			// printed.
			try (InputStream myStream = propertiesurl.openStream()) {
				startprop.loadFromXML(myStream);
			}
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
			try (InputStream myStream = fitadvisorurl.openStream()) {
				fitprop.loadFromXML(myStream);
			}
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
						fitschemelabel.setIcon(createLooseImageIcon(getCodeBase(), fitprop.getProperty("Image file " + fitschemeComboBox.getSelectedIndex(), "ridergraphic.gif")));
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
			fitschemelabel.setIcon(createLooseImageIcon(getCodeBase(), fitprop.getProperty("Image file " + fitschemeComboBox.getSelectedIndex(), "ridergraphic.gif")));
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
		shoeupknob.addMouseMotionListener(new shoeupListener());
		crankupknob = new JKnob2D(0.);
		shoeupangpanel.add(crankupknob);
		crankupknob.addMouseMotionListener(new crankupListener());
		shoepositionpan.add(shoeupangpanel);
		JPanel shoedownangpanel = new JPanel();
		shoedownangpanel.setBorder(new TitledBorder(res.getString("HEELatLOWEST")));
		shoedownknob = new shoeKnob(0.);
		shoedownangpanel.add(shoedownknob);
		shoedownknob.addMouseMotionListener(new shoedownListener());
		crankdownknob = new JKnob2D(0.);
		shoedownangpanel.add(crankdownknob);
		crankdownknob.addMouseMotionListener(new crankdownListener());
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
			if (Boolean.valueOf(startprop.getProperty("Show " + rideranatString[i] + " check", "true")).booleanValue()) {
				if (i < 6) {
					new AddDimPan(anatpan0, rideranatString[i], rideranatTF[i], true, ButtonRatListener1);
				} else if (i < 11) {
					new AddDimPan(anatpan1, rideranatString[i], rideranatTF[i], true, ButtonRatListener1);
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
								Area[] Polkleaf = new Polkadots().leavesAndDots();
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
		crankknob.addMouseMotionListener(new CrankListener());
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


	/*
	 * Draws a bicycle drawing panel and a gear chart, and drives them from mouse motion, mouse drags
	 * and an animation timer. GearPanel reads the chainring and cog arrays and several combo boxes to
	 * draw one labelled bar per gear combination. mouseMoved turns screen positions into drawing
	 * coordinates to preview dimension and note points in slot 10 of the point arrays. mouseDragged
	 * pans the drawing, moves notes, or moves, scales, rotates and shears the photo or frame painting.
	 * It then clamps the pan and stores the pointer position for the next event. The timer calls
	 * actionPerformed, which steps the crank angle and repaints.
	 *
	 * Serves as the timer's ActionListener and the mouse motion listener, so all state below is shared
	 * between event handlers and painting.
	 *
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
	        		ratioij = (double)teeth[j]/cogs[i];
	        			        			        			        	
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
	        		g2d.drawString(String.valueOf(Math.round(displaynumber*10.0)/10.0) + unitsym, (int)(70.+graphfact*teeth[j]/cogs[i]), ytext);
	        		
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
	 * The drawing area. Its constructor sets the background from compcolors[9], so that entry must
	 * be filled before construction; every repaint computes the geometry and draws the design.
	 */
	class BikePanel extends JPanel {//start bike drawing

		public BikePanel(){
	       setBackground(compcolors[9]);
		}

		/**
		 * Recomputes the geometry from the applet's fields, sets the view transform t (drawing mm,
		 * y up, rear tyre at x=0 on the ground y=0) and draws the design back to front, each part in
		 * its colour and only while its Display check box is ticked.
		 */
		public void paintComponent(Graphics g) {
			super.paintComponent(g);
			g2 = (Graphics2D) g;
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			AffineTransform screen = g2.getTransform();
			width = getWidth();
			height = getHeight();

			// geometry: the order matters, each step reads what the one before it wrote
			new Calcchunk();
			new StemCalc();
			new Forkform();
			new FrameDetailCalc();
			if (sbendComboBox.getSelectedIndex() < 2) new seatstaytopform(stayang, sebacktdia);
			else new seatstaytopform(0, wishbonedia);
			new StayDetailCalc();
			new SaddleCalc();
			ComponentCalc parts = new ComponentCalc();
			RiderCalc rider = new RiderCalc();
			boolean showrider = showCompsCheck[15].isSelected() && showCompsCheck[15].isEnabled() && rider.placed;
			BodyShapeform body = showrider ? new BodyShapeform() : null;

			// view
			bikelength = frontaxlP.getX() + frontwd / 2;
			bikeheight = Math.max(Math.max(frontwd, rearwd), Math.max(stmmidtopP.getY(), hndlebarcP.getY() + hndlebardia));
			bikeheight = Math.max(bikeheight, saddleP.getY() + saddlethickness);
			if (showrider) bikeheight = Math.max(bikeheight, jawP.getY() + rideranat[3]);
			if (!lockscaleButton.isSelected() || aspctadj <= 0)
				aspctadj = Math.min(width / bikelength, height / bikeheight);
			t = new AffineTransform(screen);
			t.translate(transX, height - transY);
			t.scale(scale * aspctadj, -scale * aspctadj);
			if (showCompsCheck[21].isSelected()) t.translate(mrgn[0], mrgn[2]);
			g2.setTransform(t);
			g2.setStroke(new BasicStroke(1f));
			g2.setFont(dmfont);
			dmmetrics = g2.getFontMetrics(dmfont);
			// lines and text in the background colour would not show
			for (int i = 10; i <= 13; i++) new ColorContrast(i);

			// the far side, behind the wheel plane
			if (showrider) {
				g2.setColor(skinbackleg);
				g2.fill(body.bodybackground);
				fillPart(parts.shoe2.createTransformedShape(shoe_Area), 44);
			}
			if (showCompsCheck[12].isSelected()) fillPart(pedal(pedalaxl2P, shoeangle2), 31);
			if (showCompsCheck[3].isSelected()) fillPart(crankArm(pedalaxl2P), 32);

			if (showCompsCheck[23].isSelected()) {
				Wheelsform wheels = new Wheelsform();
				fillPart(wheels.rearblacktire, 15);
				fillPart(wheels.frontblacktire, 15);
				fillPart(wheels.rearsidetire, 16);
				fillPart(wheels.frontsidetire, 16);
				fillPart(wheels.rearrimtire, 14);
				fillPart(wheels.frontrimtire, 14);
				fillPart(wheels.R4WheelCircle, 17);
				fillPart(wheels.F4WheelCircle, 17);
				if (diskwheelButton.isSelected()) fillPart(wheels.R3WheelCircle, 37);
			}
			if (showCompsCheck[18].isSelected()) {
				AffineTransform hub = AffineTransform.getTranslateInstance(rearaxlP.getX(), rearaxlP.getY());
				for (int i = cassetteComboBox.getSelectedIndex(); i >= 0; i--) fillPart(hub.createTransformedShape(cass[i]), 34);
			}
			Fenderform rearfender = null, midfender = null, frontfender = null;
			if (showCompsCheck[6].isSelected()) {
				double ha = Math.toRadians(headangle);
				Point2D frontwheel = new Point2D.Double(frontaxlP.getX() - ftrav * Math.cos(ha), frontaxlP.getY() + ftrav * Math.sin(ha));
				rearfender = new Fenderform(rearaxlP, rearwd / 2 + fendclearance, sidecoverage + fendclearance,
						startangrear, endangrear, eyeletrearrad, eyeletrearang, ssangle, strutthick, false);
				midfender = new Fenderform(rearaxlP, rearwd / 2 + fendclearance, sidecoverage + fendclearance,
						startangrear, endangrear, eyeletrearrad, eyeletrearang, ssangle, strutthick, true);
				frontfender = new Fenderform(frontwheel, frontwd / 2 + fendclearance, sidecoverage + fendclearance,
						startangfront, endangfront, eyeletfrontrad, eyeletfrontang, Math.PI - ha, strutthick, false);
				fillPart(rearfender.FenderPath, 42);
				fillPart(frontfender.FenderPath, 42);
			}

			// frame: stays first, so that the main triangle covers the ends of the seat stays
			mainframeform frame = new mainframeform();
			if (showCompsCheck[11].isSelected()) {
				fillPart(frame.sssidefill, 0);
				fillPart(frame.cstaypath, 0);
				fillPart(frame.mainframepath, 0);
				paintScheme(frame);
			}
			outlinePart(frame.ssside);
			outlinePart(frame.cstaypath);
			outlinePart(frame.mainframepath);
			if (showCompsCheck[5].isSelected()) decals();

			if (showCompsCheck[7].isSelected()) {
				fillPart(forkBlades(), 4);
				fillPart(polygon(fcrownfP.getX(), fcrownfP.getY(), fcrownbotfX, fcrownbotfY, fcrownbotrX, fcrownbotrY, fcrownrP.getX(), fcrownrP.getY()), 35);
				if (ftravel != 0)
					fillPart(polygon(fcrownlegtfX, fcrownlegtfY, fcrownlegbfX, fcrownlegbfY, fcrownlegbrX, fcrownlegbrY,
							fcrownbotrX, fcrownbotrY, fcrownbotfX, fcrownbotfY), 36);
			}
			Headsetform headset = new Headsetform();
			if (showCompsCheck[9].isSelected()) {
				fillPart(headset.headsetpath, 22);
				fillPart(headset.headsetextrapath, 22);
				fillPart(headset.headsetbpath, 22);
			}
			if (showCompsCheck[6].isSelected()) {
				if (fenCheck[0].isSelected()) fillPart(rearfender.strutArea, 43);
				if (fenCheck[1].isSelected()) fillPart(midfender.strutArea, 43);
				if (fenCheck[2].isSelected()) fillPart(frontfender.strutArea, 43);
			}
			if (showCompsCheck[14].isSelected()) {
				Rackform rack = new Rackform(rearaxlP, ssfrontP, racklength, rackheight, racksupport, rackeyerad, rackeyeang,
						ssangle, rackoffset, rackssdist, racktubing, racklip, racklipang);
				fillPart(rack.rackArea, 41);
				fillPart(rack.racktabArea, 41);
			}
			if (showCompsCheck[22].isSelected()) {
				for (int i = 0; i < 3; i++) {
					if (!wbCheck[i].isSelected()) continue;
					AffineTransform boss = bottleBoss(i);
					fillPart(boss.createTransformedShape(cageArea), 38);
					fillPart(boss.createTransformedShape(bottleArea), 39);
					fillPart(boss.createTransformedShape(bottletopArea), 40);
				}
			}
			if (showCompsCheck[16].isSelected()) {
				fillPart(polygon(stpst_bfP.getX(), stpst_bfP.getY(), stpst_tfP.getX(), stpst_tfP.getY(),
						stpst_trP.getX(), stpst_trP.getY(), stpst_brP.getX(), stpst_brP.getY()), 20);
				fillPart(new Seatpostform().stpclmp, 20);
				AffineTransform seat = AffineTransform.getTranslateInstance(saddleP.getX(), saddleP.getY());
				seat.rotate(Math.toRadians(saddleangle));
				fillPart(seat.createTransformedShape(seat_railArea), 19);
				fillPart(seat.createTransformedShape(saddle_Area), 18);
			}
			if (showCompsCheck[17].isSelected()) fillPart(headset.hsspacerpath, 23);
			if (showCompsCheck[8].isSelected()) {
				Ellipse2D.Double clamp = new Ellipse2D.Double(hndlebarcP.getX() - hndlebardia / 2, hndlebarcP.getY() - hndlebardia / 2, hndlebardia, hndlebardia);
				switch (hbrchooseComboBox.getSelectedIndex()) {
				case 0:
					fillPart(parts.bar.createTransformedShape(new BasicStroke((float) (2 * bartapehalfdia), BasicStroke.CAP_ROUND,
							BasicStroke.JOIN_ROUND).createStrokedShape(hndlebarpath)), 25);
					fillPart(clamp, 24);
					if (brakeleverButton.isSelected()) {
						fillPart(parts.hood.createTransformedShape(brkhoodArea), 26);
						fillPart(parts.hood.createTransformedShape(brkmechArea), 27);
						fillPart(parts.hood.createTransformedShape(brkleverArea), 28);
					}
					break;
				case 1:
					MtnBarform mtnbar = new MtnBarform(barsweep, barrise);
					AffineTransform at = AffineTransform.getTranslateInstance(hndlebarcP.getX(), hndlebarcP.getY());
					fillPart(at.createTransformedShape(mtnbar.Mtnbararea), 24);
					fillPart(at.createTransformedShape(mtnbar.mtngripcurv2), 25);
					break;
				default:
					fillPart(parts.bar.createTransformedShape(new Bullhornform(bulldrop, bullreach, bullrise, bartapehalfdia).BullhornArea), 25);
					fillPart(clamp, 24);
				}
			}
			if (showCompsCheck[20].isSelected()) fillPart(new Stemform().StemArea, 21);
			if (showCompsCheck[0].isSelected()) {
				AeroBarform aerobar = new AeroBarform(hndlebarcP, padhoriz, padvert, handposComboBox.getSelectedIndex(),
						handhoriz, handvert, lowerarmangle, AeroTypeComboBox.getSelectedIndex());
				fillPart(aerobar.aerobararea, 29);
				fillPart(aerobar.aeropadarea, 30);
			}
			if (showCompsCheck[3].isSelected()) {
				AffineTransform spider = AffineTransform.getTranslateInstance(bbP.getX(), bbP.getY());
				spider.rotate(Math.toRadians(crankangle) - Math.PI / 5);
				for (int j = chainringComboBox.getSelectedIndex(); j >= 0; j--) fillPart(spider.createTransformedShape(ChainRing[j]), 33);
				fillPart(crankArm(pedalaxlP), 32);
			}
			if (showCompsCheck[12].isSelected()) fillPart(pedal(pedalaxlP, shoeangle), 31);
			if (showrider) {
				g2.setColor(compcolors[45]);
				g2.fill(body.bodyforeground);
				fillPart(parts.shoe.createTransformedShape(shoe_Area), 44);
				g2.setColor(compcolors[45]);
				g2.fill(body.upperarmarea);
			}
			if (showCompsCheck[10].isSelected()) mitres();
			if (showCompsCheck[19].isSelected()) auxiliaryViews();
			if (showCompsCheck[2].isSelected()) centreLines();
			drawDimensions();
			if (showCompsCheck[4].isSelected()) {
				// crosshairs through the mouse, or through the locked drawing point
				g2.setTransform(screen);
				g2.setColor(compcolors[11]);
				boolean locked = crosshairlockButton.isSelected();
				double x = locked ? transX + crosshX * scale * aspctadj : orX, y = locked ? height - transY - crosshY * scale * aspctadj : orY;
				g2.draw(new Line2D.Double(x, 0, x, height));
				g2.draw(new Line2D.Double(0, y, width, y));
			}
			g2.setTransform(t);
		}

		/**
		 * The mitre profiles of the top tube at the head tube and at the seat tube, and of the down
		 * tube at the head tube, each drawn across its tube's end from the joint's angle.
		 */
		void mitres() {
			g2.setColor(compcolors[12]);
			double dtfront = dtchooseComboBox.getSelectedIndex() == 0 ? dtaerodiameter : dtfdia;
			new mitreProfile((float) t_tfP.getX(), (float) t_tfP.getY(), g2, toptrueangle + Math.PI, htdiameter, ttfdia, tthtangle - Math.PI / 2, 1);
			new mitreProfile((float) t_brP.getX(), (float) t_brP.getY(), g2, toptrueangle, stdiameter, ttdiameter, ttstangle - Math.PI / 2, 1);
			new mitreProfile((float) d_tfP.getX(), (float) d_tfP.getY(), g2, downtrueangle + Math.PI, htdiameter, dtfront, dthtangle - Math.PI / 2, 1);
		}

		/**
		 * The plan views of the chain stays, below them, and of the seat stays, above them, with the
		 * bend angles of bent stays when their dimension boxes are ticked.
		 */
		void auxiliaryViews() {
			AffineTransform base = t;
			t = new AffineTransform(base);
			t.translate(csrearP.getX(), csrearP.getY());
			t.rotate(Math.atan2(bbP.getY() - csrearP.getY(), bbP.getX() - csrearP.getX()));
			t.translate(0, -dropoutspace);
			g2.setTransform(t);
			CSAuxform chainstays = new CSAuxform();
			g2.setColor(compcolors[10]);
			g2.draw(chainstays.chainaux1);
			g2.setColor(compcolors[11]);
			g2.draw(chainstays.chaincen1);
			if (shown(styCheckBox, 1)) bendAngleDim(cstopshow, chpos, csfrontlen, cradius, cbendang, csupangcom + csupang, cradcenj, cradcenZ, stySlider[1]);
			t = new AffineTransform(base);
			t.translate(ssrearP.getX(), ssrearP.getY());
			t.rotate(ssangle);
			t.translate(0, dropoutspace);
			g2.setTransform(t);
			GeneralPath view, centres;
			if (sbendComboBox.getSelectedIndex() < 2) {
				SSAuxform seatstays = new SSAuxform();
				view = seatstays.ssauxview1;
				centres = seatstays.sscent1;
			} else {
				SSwishAuxform seatstays = new SSwishAuxform(sbendComboBox.getSelectedIndex() == 3 ? backviewdia : sebackdia);
				view = seatstays.ssauxview1;
				centres = seatstays.sscent1;
			}
			g2.setColor(compcolors[10]);
			g2.draw(view);
			g2.setColor(compcolors[11]);
			g2.draw(centres);
			if (shown(styCheckBox, 4)) bendAngleDim(sstopshow, ssfrontzP, sstoplen, sradius, sbendang, ssupangcom + ssupang, sradcenj, sradcenZ, stySlider[4]);
			t = base;
			g2.setTransform(t);
		}

		/** The angle of a bent stay in its plan view: from the end of its front straight round the bend's centre to the end of the bend. */
		void bendAngleDim(double front, double frontZ, double straight, double radius, double bend, double theta, double centreJ, double centreZ, JSlider offset) {
			double beta = Math.toRadians(bend);
			Point2D start = new Point2D.Double(front - straight * Math.cos(theta), frontZ + straight * Math.sin(theta));
			Point2D centre = new Point2D.Double(front - centreJ, centreZ);
			Point2D end = new Point2D.Double(front - (centreJ - radius * Math.sin(theta - beta)), centreZ + radius * Math.cos(theta - beta));
			new AngularDim(start, centre, end, offset.getValue(), true);
		}

		/** Where the steering axis meets the ground. */
		Point2D steeringGround() {
			return new Point2D.Double(forkbottomP.getX() + forkbottomP.getY() / Math.tan(Math.toRadians(headangle)), 0);
		}

		/** Dashed centre lines of the tubes, the steering axis, the stays and the ground. */
		void centreLines() {
			g2.setColor(compcolors[11]);
			g2.setStroke(new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, new float[] {20f, 6f, 4f, 6f}, 0f));
			Point2D[][] lines = {{bbP, stmidtopP}, {ttrP, ttfP}, {bbP, dtfP}, {steeringGround(), stmstrintP}, {rearaxlP, bbP}, {ssrearP, ssfrontP},
					{new Point2D.Double(0, 0), new Point2D.Double(bikelength, 0)}};
			for (Point2D[] line : lines) g2.draw(new Line2D.Double(line[0], line[1]));
			g2.setStroke(new BasicStroke(1f));
		}

		/**
		 * Draws each ticked and enabled dimension on the points that measure it, its slider as the
		 * offset, then the shown user dimensions of a loaded design.
		 */
		void drawDimensions() {
			dimfontsize = dimtxtszslider.getValue() / 10.0;
			decplace = decplaceComboBox.getSelectedIndex();
			double sa = Math.toRadians(seatangle), ha = Math.toRadians(headangle), sad = Math.toRadians(saddleangle);
			if (shown(cmpCheckBox, 0)) linear(bbP, pedalaxlP, cmpSlider[0]);
			if (shown(cmpCheckBox, 2)) horizontalVertical(bbP, hndlebarcP, cmpSlider[2]);
			if (shown(cmpCheckBox, 10)) horizontalVertical(bbP, saddleP, cmpSlider[10]);
			if (shown(cmpCheckBox, 11)) linear(bbP, saddleP, cmpSlider[11]);
			if (shown(cmpCheckBox, 13)) linear(new Point2D.Double(saddleP.getX() - 0.47 * saddlelength * Math.cos(sad),
					saddleP.getY() - 0.47 * saddlelength * Math.sin(sad)), saddletipP, cmpSlider[13]);
			if (shown(cmpCheckBox, 16)) linear(saddletipP, saddleP, cmpSlider[16]);
			if (shown(cmpCheckBox, 19)) linear(stmstrintP, hndlebarcP, cmpSlider[19]);
			if (shown(frkCheckBox, 0)) linear(forkbottomP, new Point2D.Double(forkbottomP.getX() - (forklen - sag) * Math.cos(ha),
					forkbottomP.getY() + (forklen - sag) * Math.sin(ha)), frkSlider[0]);
			if (shown(frkCheckBox, 2)) linear(forkbottomP, frontaxlP, frkSlider[2]);
			if (shown(frmCheckBox, 0)) new LinearDim(bbP, new Point2D.Double(bbP.getX(), rearaxlP.getY()), frmSlider[0].getValue(),
					(float) (bbP.getX() - rearaxlP.getX()));
			if (shown(frmCheckBox, 1)) linear(new Point2D.Double(bbP.getX(), 0), bbP, frmSlider[1]);
			if (shown(frmCheckBox, 4)) linear(rearaxlP, bbP, frmSlider[4]);
			if (shown(frmCheckBox, 7)) {
				new AngularDim(new Point2D.Double(bbP.getX() - 100, bbP.getY()), bbP, stmidtopP, frmSlider[7].getValue(), true);
				new AngularDim(new Point2D.Double(htbottomP.getX() - 100, htbottomP.getY()), htbottomP, htmidtopP, frmSlider[7].getValue(), true);
			}
			if (shown(frmCheckBox, 8)) linear(bbP, frontaxlP, frmSlider[8]);
			if (shown(frmCheckBox, 11)) linear(t_tfP, htrP, frmSlider[11]);
			if (shown(frmCheckBox, 12)) linear(hbrP, d_bfP, frmSlider[12]);
			if (shown(frmCheckBox, 13)) linear(hbfP, htfP, frmSlider[13]);
			if (shown(frmCheckBox, 14)) {
				// the gap between the rear tyre and the seat tube, square to the seat tube
				double nx = Math.sin(sa), ny = Math.cos(sa), r = rearwd / 2;
				double axis = (bbP.getX() - rearaxlP.getX()) * nx + (bbP.getY() - rearaxlP.getY()) * ny;
				double half = aeroSTComboBox.getSelectedIndex() == 0 ? stchord - stdiameter / 2 : Math.max(stdiameter, stbdiameter) / 2;
				linear(new Point2D.Double(rearaxlP.getX() + r * nx, rearaxlP.getY() + r * ny),
						new Point2D.Double(rearaxlP.getX() + (axis - half) * nx, rearaxlP.getY() + (axis - half) * ny), frmSlider[14]);
			}
			if (shown(frmCheckBox, 16)) linear(t_trP, s_tfP, frmSlider[16]);
			if (shown(frmCheckBox, 17)) linear(bbP, ttrP, frmSlider[17]);
			if (shown(frmCheckBox, 18)) linear(bbP, stmidtopP, frmSlider[18]);
			if (shown(frmCheckBox, 22)) new SlopeDim(ttrP, ttfP, frmSlider[22].getValue());
			if (shown(frmCheckBox, 23)) linear(new Point2D.Double(bbP.getX() - (ttfP.getY() - bbP.getY()) / Math.tan(sa), ttfP.getY()), ttfP, frmSlider[23]);
			if (shown(frmCheckBox, 25)) linear(new Point2D.Double(frontaxlP.getX(), 0), steeringGround(), frmSlider[25]);
			if (shown(ridCheckBox, 6)) linear(new Point2D.Double(bbP.getX(), 0), new Point2D.Double(bbP.getX(), dimA2F[2]), ridSlider[6]);
			for (int i = 0; i < 10; i++) {
				if (!userdimPan[1][i].isVisible() || !userdimCheck[i].isSelected()) continue;
				if (userenddim2[i].getX() != 0 || userenddim2[i].getY() != 0)
					new AngularDim(userstartdim[i], userenddim[i], userenddim2[i], userdimSL[i].getValue(), true);
				else
					new LinearDim(userstartdim[i], userenddim[i], userdimSL[i].getValue(), 0f);
			}
		}

		boolean shown(JCheckBox[] family, int i) {
			return family[i].isSelected() && family[i].isEnabled();
		}

		void linear(Point2D p1, Point2D p2, JSlider offset) {
			new LinearDim(p1, p2, offset.getValue(), 0f);
		}

		/** The horizontal and the vertical distance from p1 to p2, the first with an extension line to p2. */
		void horizontalVertical(Point2D p1, Point2D p2, JSlider offset) {
			Point2D corner = new Point2D.Double(p2.getX(), p1.getY());
			new LinearDim(p1, corner, offset.getValue(), (float) (Math.signum(corner.getX() - p1.getX()) * (p2.getY() - corner.getY())));
			new LinearDim(corner, p2, offset.getValue(), 0f);
		}

		/**
		 * Paints the chosen scheme over the frame, in the colours whose buttons the scheme shows:
		 * SECOND, THIRD and FOURTH (colornames 1 to 3).
		 */
		void paintScheme(mainframeform frame) {
			String style = pstyle.trim();
			if (style.startsWith("FADE")) {
				Infernoform fade = new Infernoform();
				g2.setPaint(new GradientPaint(fade.elldtbotX, fade.elldtbotY, compcolors[0], fade.elldttopX, fade.elldttopY, compcolors[1]));
				g2.fill(fade.ttelectraarea);
				g2.setPaint(new GradientPaint((float) (sttapertfX + sttapertrX) / 2, (float) (sttapertfY + sttapertrY) / 2, compcolors[0],
						(float) (t_brP.getX() + s_trPb.getX()) / 2, (float) (t_brP.getY() + s_trPb.getY()) / 2, compcolors[1]));
				g2.fill(fade.stshadeelectrapath);
				style = style.startsWith("FADEw") ? style.substring(5) : "";
			}
			boolean overfade = pstyle.trim().startsWith("FADEw");
			Labelstyleform panel;
			switch (style) {
			case "TWO_COLOR_ANGLED":
				TwoColorform two = new TwoColorform();
				fillPart(two.pelotonarea, 1);
				fillPart(two.pelotonarea2, 1);
				break;
			case "THREE_COLOR_ANGLED":
				ThreeColorform three = new ThreeColorform();
				fillPart(three.teamarea, 1);
				fillPart(three.teamarea2, 1);
				fillPart(three.teamarea3, 2);
				fillPart(three.teamarea4, 2);
				break;
			case "SPEAR":
				Spearform spear = new Spearform();
				fillPart(spear.halfstripearea, 1);
				fillPart(spear.halfstripearea2, 1);
				fillPart(spear.polisharea, 2);
				fillPart(spear.polisharea2, 2);
				break;
			case "STAYS":
				fillPart(frame.sssidefill, 1);
				fillPart(frame.cstaypath, 1);
				break;
			case "PANELandSTAYS":
				fillPart(frame.sssidefill, 3);
				fillPart(frame.cstaypath, 3);
			case "PANEL":
				panel = new Labelstyleform();
				fillPart(panel.PanelMain, overfade ? 2 : 1);
				fillPart(panel.PanelBands, overfade ? 3 : 2);
				break;
			case "LUGSwPANEL":
				panel = new Labelstyleform();
				fillPart(panel.PanelMain, 2);
				fillPart(panel.PanelBands, 3);
			case "LUGS":
				Lugform lugs = new Lugform();
				fillPart(lugs.Lug1Area, 1);
				fillPart(lugs.Lug3Area, style.equals("LUGS") ? 2 : 1);
				fillPart(lugs.Lug4Area, style.equals("LUGS") ? 3 : 1);
				break;
			case "FLAMES":
				Infernoform flames = new Infernoform();
				fillPart(frame.sshotrod, 3);
				fillPart(frame.cssizzpath, 3);
				for (Shape flame : new Shape[] {flames.headtubepath, flames.infernoDTfrontarea, flames.infernoTTfrontarea, flames.infernoDTarea, flames.infernoTTarea}) {
					g2.setColor(compcolors[1]);
					g2.fill(flame);
					g2.setColor(compcolors[2]);
					g2.draw(flame);
				}
				break;
			case "OVAL":
				Ovalform oval = new Ovalform();
				fillPart(oval.ovalarea3, 1);
				fillPart(oval.ovalarea2, 2);
				fillPart(oval.ovalarea1, 3);
				break;
			case "CHEVRON":
				fillPart(chevron(frame, 0.30), 1);
				fillPart(chevron(frame, 0.18), 2);
				break;
			case "CIRCLE":
			case "RECTANGLE":
			case "CANADA":
			case "DOTS":
			case "LEAVES":
				// centred on the incentre of the main triangle, 1.5 times its inradius
				double a = ttrP.distance(ttfP), b = bbP.distance(ttfP), c = bbP.distance(ttrP), sum = a + b + c;
				double cx = (a * bbP.getX() + b * ttrP.getX() + c * ttfP.getX()) / sum, cy = (a * bbP.getY() + b * ttrP.getY() + c * ttfP.getY()) / sum;
				double area = Math.abs((ttrP.getX() - bbP.getX()) * (ttfP.getY() - bbP.getY()) - (ttfP.getX() - bbP.getX()) * (ttrP.getY() - bbP.getY())) / 2;
				Circleform circle = new Circleform(frame.mainframepath, frame.cstaypath, frame.sssidefill, style.equals("DOTS") ? Polkdots : Polkleaves,
						cx, cy, 1.5 * 2 * area / sum, style, painttransX, painttransY, paintscale, paintangle, paintshearX,
						rearaxlP.getX(), bbP.getY(), s_tfP.getY(), htfP.getY(), hbfP.getX());
				fillPart(circle.CircleArea, overfade ? 2 : 1);
				if (circle.CircleAreaband != null) fillPart(circle.CircleAreaband, overfade ? 3 : 2);
				break;
			default:
			}
		}

		/**
		 * A chevron pointing forward from the head tube over the top and down tubes: a band of the
		 * given depth (as a fraction of the top tube length) clipped to the main frame.
		 */
		Area chevron(mainframeform frame, double depth) {
			double w = 0.12 * ttlengthcc, d = depth * ttlengthcc;
			double ux = Math.cos(toptrueangle), uy = Math.sin(toptrueangle), vx = Math.cos(downtrueangle), vy = Math.sin(downtrueangle);
			Point2D apex = htbottomP;
			Area band = new Area(polygon(ttfP.getX() - d * ux, ttfP.getY() - d * uy + 100, apex.getX() - d, apex.getY(),
					dtfP.getX() - d * vx, dtfP.getY() - d * vy - 100, dtfP.getX() - (d + w) * vx, dtfP.getY() - (d + w) * vy - 100,
					apex.getX() - d - w, apex.getY(), ttfP.getX() - (d + w) * ux, ttfP.getY() - (d + w) * uy + 100));
			band.intersect(frame.mainframepath);
			return band;
		}

		/**
		 * The decal text on each ticked tube (0 down tube, 1 seat tube, 2 top tube), filled with
		 * TEXT or a gradient to LOWERTEXT, outlined with DECALOUTLINE or a gradient to LOWEROUTLINE.
		 */
		void decals() {
			int[] styles = {Font.PLAIN, Font.ITALIC, Font.BOLD, Font.BOLD | Font.ITALIC};
			int style = styles[Math.max(0, fontstyleComboBox.getSelectedIndex())];
			String font = String.valueOf(fontCombo.getSelectedItem());
			boolean aero = dtchooseComboBox.getSelectedIndex() == 0;
			double sa = Math.toRadians(seatangle);
			double[][] tubes = {
					{downtrueangle, dtdecallength, aero ? dtaerodiameter : Math.min(dtdiameter, dtfdia), dtdecalth, dtdecalbrX, dtdecalbrY},
					{Math.PI - sa, stdecallength, Math.min(stdiameter, stbdiameter), stdecalth, sttaperbfX, sttaperbfY},
					{toptrueangle, Point2D.distance(tbm1X, tbm1Y, tbm2X, tbm2Y), Math.min(ttdiameter, ttfdia), ttdecalth, tbm1X, tbm1Y}};
			for (int i = 0; i < 3; i++) {
				if (!dectubeCheck[i].isSelected()) continue;
				double[] tube = tubes[i];
				Area letters = new Decalform(tube[0], tube[1], tube[2], tube[3], (float) tube[4], (float) tube[5], g2, font, style, bfstring, notmac).DecalLetters;
				// from the decal's one edge across to the other, for the gradients
				float x0 = (float) tube[4], y0 = (float) tube[5];
				float x1 = (float) (tube[4] - tube[2] * Math.sin(tube[0])), y1 = (float) (tube[5] + tube[2] * Math.cos(tube[0]));
				if (outlineButton.isSelected()) {
					// the outline goes under the letters, so half its width shows round them
					g2.setPaint(outlinegradientButton.isSelected() ? new GradientPaint(x1, y1, compcolors[7], x0, y0, compcolors[8]) : compcolors[7]);
					g2.setStroke(new BasicStroke(outlinethick, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
					g2.draw(letters);
					g2.setStroke(new BasicStroke(1f));
				}
				g2.setPaint(decalgradientButton.isSelected() ? new GradientPaint(x1, y1, compcolors[5], x0, y0, compcolors[6]) : compcolors[5]);
				g2.fill(letters);
			}
		}

		/** A crank arm from the bottom bracket to a pedal axle, as wide as the crank widths at each end. */
		Area crankArm(Point2D pedal) {
			double ca = Math.atan2(pedal.getY() - bbP.getY(), pedal.getX() - bbP.getX());
			double nx = -Math.sin(ca), ny = Math.cos(ca), w1 = crankwidth1 / 2, w2 = crankwidth2 / 2;
			Area crank = new Area(polygon(bbP.getX() + w1 * nx, bbP.getY() + w1 * ny, pedal.getX() + w2 * nx, pedal.getY() + w2 * ny,
					pedal.getX() - w2 * nx, pedal.getY() - w2 * ny, bbP.getX() - w1 * nx, bbP.getY() - w1 * ny));
			crank.add(new Area(new Ellipse2D.Double(bbP.getX() - w1, bbP.getY() - w1, 2 * w1, 2 * w1)));
			crank.add(new Area(new Ellipse2D.Double(pedal.getX() - w2, pedal.getY() - w2, 2 * w2, 2 * w2)));
			return crank;
		}

		/** A pedal seen from the side, turned with the shoe clipped to it; ROUNDED or SQUARE. */
		Shape pedal(Point2D axle, double angle) {
			double round = pedalComboBox.getSelectedIndex() == 0 ? pedalthi : 0;
			AffineTransform at = AffineTransform.getTranslateInstance(axle.getX(), axle.getY());
			at.rotate(-Math.toRadians(angle));
			return at.createTransformedShape(new RoundRectangle2D.Double(-pedalwid / 2, -pedalthi / 2, pedalwid, pedalthi, round, round));
		}

		/**
		 * Bottle i on its bosses: 0 on top of the down tube, 1 in front of the seat tube, 2 under the
		 * down tube, wbdist[i] from the bottom bracket; local x runs along the tube, +y away from it.
		 */
		AffineTransform bottleBoss(int i) {
			double dta = downtrueangle, sa = Math.toRadians(seatangle);
			boolean aero = dtchooseComboBox.getSelectedIndex() == 0;
			AffineTransform at;
			if (i == 1) {
				double r = Math.max(stdiameter, stbdiameter) / 2;
				at = AffineTransform.getTranslateInstance(bbP.getX() - wbdist[1] * Math.cos(sa) + r * Math.sin(sa),
						bbP.getY() + wbdist[1] * Math.sin(sa) + r * Math.cos(sa));
				at.rotate(Math.PI - sa);
				at.scale(1, -1);
			} else {
				double r = i == 0 ? (aero ? dtaerodiameter - dtaerooffset : dtthickness / 2) : -(aero ? dtaerooffset : dtthickness / 2);
				at = AffineTransform.getTranslateInstance(bbP.getX() + wbdist[i] * Math.cos(dta) - r * Math.sin(dta),
						bbP.getY() + wbdist[i] * Math.sin(dta) + r * Math.cos(dta));
				at.rotate(dta);
				if (i == 2) at.scale(1, -1);
			}
			return at;
		}

		/** Fills a part in colour i of compcolors and strokes it with the OUTLINE colour. */
		void fillPart(Shape part, int i) {
			g2.setColor(compcolors[i]);
			g2.fill(part);
			outlinePart(part);
		}

		void outlinePart(Shape part) {
			g2.setColor(compcolors[10]);
			g2.draw(part);
		}

		/**
		 * The two fork blades from the points Forkform leaves: front edge from the crown down to
		 * the tip, round the tip circle about the axle, and the rear edge back up to the crown.
		 */
		GeneralPath forkBlades() {
			GeneralPath blades = new GeneralPath();
			boolean straight = sbladeButton.isSelected();
			// curved blades: the rear edge's arc runs from fmidrP round its centre by rforksweepang
			double rear0 = Math.atan2(fmidrP.getY() - rforkcentrY, fmidrP.getX() - rforkcentrX);
			double rearbX = straight ? rearforkbX : rforkcentrX + rforkarcrad * Math.cos(rear0 + rforksweepang);
			double rearbY = straight ? rearforkbY : rforkcentrY + rforkarcrad * Math.sin(rear0 + rforksweepang);
			blades.moveTo((float) fcrownfP.getX(), (float) fcrownfP.getY());
			if (!straight) {
				blades.lineTo((float) fmidfP.getX(), (float) fmidfP.getY());
				arcTo(blades, fforkcentrX, fforkcentrY, fforkarcrad,
						Math.atan2(fmidfP.getY() - fforkcentrY, fmidfP.getX() - fforkcentrX), fforksweepang);
			}
			blades.lineTo((float) frontforkbX, (float) frontforkbY);
			double a1 = Math.atan2(frontforkbY - frontaxlP.getY(), frontforkbX - frontaxlP.getX());
			double a2 = Math.atan2(rearbY - frontaxlP.getY(), rearbX - frontaxlP.getX());
			// round the bottom of the tip, the long way from the front edge to the rear edge
			double sweep = a2 - a1;
			while (sweep > 0) sweep -= 2 * Math.PI;
			arcTo(blades, frontaxlP.getX(), frontaxlP.getY(), forktipdia / 2, a1, sweep);
			if (straight) blades.lineTo((float) fmidrP.getX(), (float) fmidrP.getY());
			else arcTo(blades, rforkcentrX, rforkcentrY, rforkarcrad, rear0 + rforksweepang, -rforksweepang);
			blades.lineTo((float) fcrownrP.getX(), (float) fcrownrP.getY());
			blades.closePath();
			return blades;
		}

	}//end BikePanel

	/** Continues a path along a circular arc, in drawing coordinates (y up, angles counter-clockwise). */
	static void arcTo(GeneralPath path, double cx, double cy, double r, double start, double sweep) {
		for (int k = 0; k <= 24; k++) {
			double a = start + sweep * k / 24;
			path.lineTo((float) (cx + r * Math.cos(a)), (float) (cy + r * Math.sin(a)));
		}
	}

	/** A closed polygon through the points given as x, y pairs. */
	static GeneralPath polygon(double... xy) {
		GeneralPath path = new GeneralPath();
		path.moveTo((float) xy[0], (float) xy[1]);
		for (int i = 2; i < xy.length; i += 2) path.lineTo((float) xy[i], (float) xy[i + 1]);
		path.closePath();
		return path;
	}

	/** Where the line p + s·u meets the line q + t·v. */
	static Point2D intersect(Point2D p, double ux, double uy, Point2D q, double vx, double vy) {
		double s = ((q.getX() - p.getX()) * vy - (q.getY() - p.getY()) * vx) / (ux * vy - uy * vx);
		return new Point2D.Double(p.getX() + s * ux, p.getY() + s * uy);
	}

	/**
	 * A point on the bottom bracket shell where a tube edge h off the tube's axis (at angle axisAng
	 * from the centre c) meets it; side -1 is clockwise of the axis. An edge wider than the shell
	 * stands off the centre instead.
	 */
	Point2D onBB(Point2D c, double axisAng, int side, double h) {
		double a = 2 * h <= BBd ? axisAng + side * Math.asin(2 * h / BBd) : axisAng + side * Math.PI / 2;
		double r = 2 * h <= BBd ? BBd / 2 : h;
		return new Point2D.Double(c.getX() + r * Math.cos(a), c.getY() + r * Math.sin(a));
	}

	/**
	 * The frame points that Calcchunk leaves to the drawing: the bottom of the head tube, the down
	 * tube's front centre and its edge markers, the seat tube's corners at the bottom bracket and
	 * its taper, the chain stay outline and the plan view of the chain stays, and the rear ends of
	 * the seat stays.
	 */
	class FrameDetailCalc {
		FrameDetailCalc() {
			double sa = Math.toRadians(seatangle), ha = Math.toRadians(headangle), dta = downtrueangle;
			double ux = Math.cos(dta), uy = Math.sin(dta), nx = -uy, ny = ux;	// down tube axis and its top normal
			double ax = -Math.cos(sa), ay = Math.sin(sa), nfx = Math.sin(sa), nfy = Math.cos(sa);	// seat tube up, its front normal
			boolean aeroST = aeroSTComboBox.getSelectedIndex() == 0, aeroDT = dtchooseComboBox.getSelectedIndex() == 0;
			htbottomP.setLocation((hbfP.getX() + hbrP.getX()) / 2, (hbfP.getY() + hbrP.getY()) / 2);
			dtfP.setLocation(intersect(bbP, ux, uy, htbottomP, -Math.cos(ha), Math.sin(ha)));
			dtlength = bbP.distance(dtfP);
			double hFb = stbdiameter / 2, hRb = aeroST ? stchord - stdiameter / 2 : stbdiameter / 2;
			double hFt = stdiameter / 2, hRt = aeroST ? stchord - stdiameter / 2 : stdiameter / 2;
			s_bfP.setLocation(onBB(bbP, Math.PI - sa, -1, hFb));
			s_brP.setLocation(onBB(bbP, Math.PI - sa, 1, hRb));
			double hT = aeroDT ? dtaerodiameter - dtaerooffset : dtdiameter / 2;
			dtstintP.setLocation(intersect(new Point2D.Double(bbP.getX() + hT * nx, bbP.getY() + hT * ny), ux, uy,
					new Point2D.Double(bbP.getX() + hFb * nfx, bbP.getY() + hFb * nfy), ax, ay));
			dtnotch = Math.max(0, (dtstintP.getX() - d_trP.getX()) * ux + (dtstintP.getY() - d_trP.getY()) * uy);
			s_trPb.setLocation(t_brP.getX() - (hFt + hRt) * nfx, t_brP.getY() - (hFt + hRt) * nfy);

			// down tube markers, panel and decal corners
			double L = dtlength, tR = aeroDT ? dtaerodiameter : dtdiameter, tF = aeroDT ? dtaerodiameter : dtfdia;
			double w = lugband > 0 ? lugband : 0.05 * L;
			dtm1X = dtstintP.getX() + 0.1 * L * ux;
			dtm1Y = dtstintP.getY() + 0.1 * L * uy;
			dbm1X = dtm1X - tR * nx;
			dbm1Y = dtm1Y - tR * ny;
			dtm2X = d_tfP.getX() - 0.1 * L * ux;
			dtm2Y = d_tfP.getY() - 0.1 * L * uy;
			dbm2X = dtm2X - tF * nx;
			dbm2Y = dtm2Y - tF * ny;
			dtdecaltrX = dtm1X;
			dtdecaltrY = dtm1Y;
			dtdecalbrX = dbm1X;
			dtdecalbrY = dbm1Y;
			dtdecalbfX = dbm2X;
			dtdecalbfY = dbm2Y;
			dtdecaltr1X = dtdecaltrX - w * ux;
			dtdecaltr1Y = dtdecaltrY - w * uy;
			dtdecalbr1X = dtdecalbrX - w * ux;
			dtdecalbr1Y = dtdecalbrY - w * uy;
			dtdecaltf1X = dtm2X + w * ux;
			dtdecaltf1Y = dtm2Y + w * uy;
			dtdecalbf1X = dtdecalbfX + w * ux;
			dtdecalbf1Y = dtdecalbfY + w * uy;
			dtdecallength = Point2D.distance(dtdecalbfX, dtdecalbfY, dtdecalbrX, dtdecalbrY);

			// seat tube taper: 10 % of the seat tube in from the joints at each end
			double sB = Math.max(along(s_bfP, ax, ay), along(dtstintP, ax, ay)), sT = along(t_brP, ax, ay);
			double sb = sB + 0.1 * stlength, st = sT - 0.1 * stlength, ws = lugband > 0 ? lugband : 0.05 * stlength;
			sttaperbfX = bbP.getX() + sb * ax + hFb * nfx;
			sttaperbfY = bbP.getY() + sb * ay + hFb * nfy;
			sttaperbrX = bbP.getX() + sb * ax - hRb * nfx;
			sttaperbrY = bbP.getY() + sb * ay - hRb * nfy;
			sttapertfX = bbP.getX() + st * ax + hFt * nfx;
			sttapertfY = bbP.getY() + st * ay + hFt * nfy;
			sttapertrX = bbP.getX() + st * ax - hRt * nfx;
			sttapertrY = bbP.getY() + st * ay - hRt * nfy;
			sttapertf1X = sttapertfX + ws * ax;
			sttapertf1Y = sttapertfY + ws * ay;
			sttapertr1X = sttapertrX + ws * ax;
			sttapertr1Y = sttapertrY + ws * ay;
			sttaperbf1X = sttaperbfX - ws * ax;
			sttaperbf1Y = sttaperbfY - ws * ay;
			sttaperbr1X = sttaperbrX - ws * ax;
			sttaperbr1Y = sttaperbrY - ws * ay;
			stdecallength = st - sb;

			// chain stay, side view: cu runs from the bottom bracket to the rear, cn to the top edge
			csangle = Math.atan2(csrearP.getY() - bbP.getY(), bbP.getX() - csrearP.getX());
			double cux = -Math.cos(csangle), cuy = Math.sin(csangle), cnx = Math.sin(csangle), cny = Math.cos(csangle);
			Point2D cs3 = onBB(bbP, Math.PI - csangle, -1, chvdia / 2), cs4 = onBB(bbP, Math.PI - csangle, 1, chvdia / 2);
			cs3x = cs3.getX();
			cs3y = cs3.getY();
			cs4x = cs4.getX();
			cs4y = cs4.getY();
			cs5x = csrearP.getX() + chbackdia / 2 * cnx;
			cs5y = csrearP.getY() + chbackdia / 2 * cny;
			cs6x = csrearP.getX() - chbackdia / 2 * cnx;
			cs6y = csrearP.getY() - chbackdia / 2 * cny;
			cs1x = csrearP.getX() - chtaper * cux + chvdia / 2 * cnx;
			cs1y = csrearP.getY() - chtaper * cuy + chvdia / 2 * cny;
			cs2x = csrearP.getX() - chtaper * cux - chvdia / 2 * cnx;
			cs2y = csrearP.getY() - chtaper * cuy - chvdia / 2 * cny;

			// chain stay plan view: x from the rear tip (axlauxcs) to the bottom bracket shell (cstopshow)
			axlauxcs = 0;
			CSlen2 = csrearP.distance(bbP) - BBd / 2;
			cstopshow = axlauxcs + CSlen2;
			chfrontpointZ = chpos;
			csgap = 2 * chpos - chhdia;
			BBext = BBlen / 2 - chpos - chhdia / 2;
			chtaperang = chtaper > 0 ? Math.atan((chhdia - chbackdia) / (2 * chtaper)) : 0;
			csupangcom = Math.atan2(csrearzP - chpos, CSlen2);
			csupang = cslowang = cradcenj = cradcenZ = 0;
			if (cbendComboBox.getSelectedIndex() == 0) {
				double beta = Math.toRadians(cbendang);
				double theta = bendAngle(chpos, CSlen2, csrearzP, csfrontlen, cradius, beta, csupangcom);
				csupang = theta - csupangcom;
				cslowang = beta - csupang;
				cradcenj = csfrontlen * Math.cos(theta) + cradius * Math.sin(theta);
				cradcenZ = chpos + csfrontlen * Math.sin(theta) - cradius * Math.cos(theta);
			}

			ssrearP.setLocation(rearaxlP.getX() + drpout[3], rearaxlP.getY() + drpout[4]);
			ssrearzP = dropoutspace / 2 + drpout[5];
		}

		/** Distance of p from the bottom bracket along the unit direction (ax, ay). */
		double along(Point2D p, double ax, double ay) {
			return (p.getX() - bbP.getX()) * ax + (p.getY() - bbP.getY()) * ay;
		}
	}

	/**
	 * Solves a stay bent once, in plan view: from the front end (j=0, z=zF) a straight of length a
	 * at angle theta (from the stay's length toward +z), an arc of radius r turning by beta, then a
	 * straight that must reach the rear end (j=jR, z=zR). Returns theta, or the chord plus half the
	 * bend where no solution is found.
	 */
	static double bendAngle(double zF, double jR, double zR, double a, double r, double beta, double chord) {
		double lo = chord - beta - 0.5, hi = chord + 2 * beta + 0.5;
		double flo = bendMiss(lo, zF, jR, zR, a, r, beta);
		for (int k = 1; k <= 200; k++) {
			double th = lo + (hi - lo) * k / 200, f = bendMiss(th, zF, jR, zR, a, r, beta);
			if (Math.signum(f) != Math.signum(flo)) {
				double x0 = th - (hi - lo) / 200, x1 = th;
				for (int n = 0; n < 60; n++) {
					double m = (x0 + x1) / 2;
					if (Math.signum(bendMiss(m, zF, jR, zR, a, r, beta)) == Math.signum(flo)) x0 = m;
					else x1 = m;
				}
				return (x0 + x1) / 2;
			}
			flo = f;
		}
		return chord + beta / 2;
	}

	/** How far the rear straight of a bent stay passes beside its rear end (signed). */
	static double bendMiss(double theta, double zF, double jR, double zR, double a, double r, double beta) {
		double cj = a * Math.cos(theta) + r * Math.sin(theta), cz = zF + a * Math.sin(theta) - r * Math.cos(theta);
		double ej = cj - r * Math.sin(theta - beta), ez = cz + r * Math.cos(theta - beta);
		return (jR - ej) * Math.sin(theta - beta) - (zR - ez) * Math.cos(theta - beta);
	}

	/**
	 * The seat stay points that follow seatstaytopform: the rear tip, the taper stations along the
	 * stay and the plan view of the stays.
	 */
	class StayDetailCalc {
		StayDetailCalc() {
			double usx = Math.cos(ssangle), usy = Math.sin(ssangle), nsx = -usy, nsy = usx;
			ss1x = ssrearP.getX() + sebackbdia / 2 * nsx;
			ss1y = ssrearP.getY() + sebackbdia / 2 * nsy;
			ss2x = ssrearP.getX() - sebackbdia / 2 * nsx;
			ss2y = ssrearP.getY() - sebackbdia / 2 * nsy;
			ss1xbig = ssrearP.getX() + sebackdia / 2 * nsx;
			ss1ybig = ssrearP.getY() + sebackdia / 2 * nsy;
			ss2xbig = ssrearP.getX() - sebackdia / 2 * nsx;
			ss2ybig = ssrearP.getY() - sebackdia / 2 * nsy;

			axlauxss = 0;
			sstopshow = axlauxss + SSlen2;
			ssupangcom = Math.atan2(ssrearzP - ssfrontzP, SSlen2);
			ssupang = sslowang = sradcenj = sradcenZ = 0;
			double t7 = SSlen2 / 9, t5 = SSlen2 / 2;
			if (sbendComboBox.getSelectedIndex() == 0) {
				double beta = Math.toRadians(sbendang);
				double theta = bendAngle(ssfrontzP, SSlen2, ssrearzP, sstoplen, sradius, beta, ssupangcom);
				ssupang = theta - ssupangcom;
				sslowang = beta - ssupang;
				sradcenj = sstoplen * Math.cos(theta) + sradius * Math.sin(theta);
				sradcenZ = ssfrontzP + sstoplen * Math.sin(theta) - sradius * Math.cos(theta);
				double tE = sradcenj - sradius * Math.sin(theta - beta);
				t7 = sstoplen * Math.cos(theta) / 2;
				t5 = tE + (SSlen2 - tE) / 3;
			}
			stayoffset = ssjointube / 2 * Math.sin(Math.toRadians(stayang) - (ssupangcom + ssupang));
			if (sbendComboBox.getSelectedIndex() < 2) {
				ss7x = ssfrontP.getX() - t7 * usx + sebackdia / 2 * nsx;
				ss7y = ssfrontP.getY() - t7 * usy + sebackdia / 2 * nsy;
				ss8x = ssfrontP.getX() - t7 * usx - sebackdia / 2 * nsx;
				ss8y = ssfrontP.getY() - t7 * usy - sebackdia / 2 * nsy;
				ss5x = ssfrontP.getX() - t5 * usx + sebackdia / 2 * nsx;
				ss5y = ssfrontP.getY() - t5 * usy + sebackdia / 2 * nsy;
				ss6x = ssfrontP.getX() - t5 * usx - sebackdia / 2 * nsx;
				ss6y = ssfrontP.getY() - t5 * usy - sebackdia / 2 * nsy;
			}
		}
	}

	/**
	 * The components' geometry: crank arms and pedals at crankangle, the shoes at the angles the
	 * shoe knobs set (blended between heel at highest and heel at lowest), the ankles, the drop bar
	 * and the hood on it, and the grip point of the chosen hand position.
	 */
	class ComponentCalc {
		AffineTransform bar, hood, shoe, shoe2;

		ComponentCalc() {
			double ca = Math.toRadians(crankangle);
			pedalaxlP.setLocation(bbP.getX() + cranklength * Math.cos(ca), bbP.getY() + cranklength * Math.sin(ca));
			pedalaxl2P.setLocation(bbP.getX() - cranklength * Math.cos(ca), bbP.getY() - cranklength * Math.sin(ca));
			shoeangle = shoeAngleAt(crankangle);
			shoeangle2 = shoeAngleAt(crankangle + 180);
			shoe = shoeTransform(pedalaxlP, shoeangle);
			shoe2 = shoeTransform(pedalaxl2P, shoeangle2);
			Point2D ankle = new Point2D.Double(-0.734 * shoelen + rideranat[0] / 2, rideranat[1]);
			shoe.transform(ankle, ankleP);
			shoe2.transform(ankle, ankle2P);

			// drop bar, in bar coordinates: tops along y=0 from the clamp, the hook down to the drops at y=-D
			double D = rhbardrop, R = rhbarreach;
			hbar1Y = 0;
			hbar2Y = -D;
			hbarc1rad = 0.6 * D;
			hbarc2rad = 0.3 * D;
			hbarc1X = R - hbarc1rad;
			hbarc1Y = -hbarc1rad;
			hbarc2Y = -D + hbarc2rad;
			hbararc1arc2dist = hbarc1rad - hbarc2rad;
			hbarc2X = hbarc1X + Math.sqrt(Math.pow(hbararc1arc2dist, 2) - Math.pow(D - hbarc1rad - hbarc2rad, 2));
			hbararc2angleup = Math.toDegrees(Math.atan2(hbarc2Y - hbarc1Y, hbarc2X - hbarc1X));
			hbararc2anglelow = -90;
			hbarstemarc2dist = Math.hypot(hbarc2X, hbarc2Y);
			hbarbackX = -0.5 * D;
			hndlebarpath = new GeneralPath();
			hndlebarpath.moveTo(0f, 0f);
			hndlebarpath.lineTo((float) hbarc1X, 0f);
			arcTo(hndlebarpath, hbarc1X, hbarc1Y, hbarc1rad, Math.PI / 2, Math.toRadians(hbararc2angleup) - Math.PI / 2);
			arcTo(hndlebarpath, hbarc2X, hbarc2Y, hbarc2rad, Math.toRadians(hbararc2angleup), Math.toRadians(hbararc2anglelow - hbararc2angleup));
			hndlebarpath.lineTo((float) hbarbackX, (float) -D);
			bar = AffineTransform.getTranslateInstance(hndlebarcP.getX(), hndlebarcP.getY());
			bar.rotate(Math.toRadians(rhbarang));
			double psi = Math.PI / 2 - hoodpos * Math.PI / 2;
			hoodangle = Math.toDegrees(psi) - 90;
			hood = new AffineTransform(bar);
			hood.translate(hbarc1X + (hbarc1rad + bartapehalfdia + 20) * Math.cos(psi), hbarc1Y + (hbarc1rad + bartapehalfdia + 20) * Math.sin(psi));
			hood.rotate(Math.toRadians(hoodangle));

			int handpos = Math.max(1, handposComboBox.getSelectedIndex());
			if (handposComboBox.getSelectedIndex() == 0) {
				handP.setLocation(hndlebarcP.getX() + handhoriz, hndlebarcP.getY() + handvert);
			} else if (hbrchooseComboBox.getSelectedIndex() == 1) {
				handP.setLocation(hndlebarcP.getX() - barsweep, hndlebarcP.getY() + barrise);
			} else if (handpos == 1) {
				handP.setLocation(hndlebarcP);
			} else if (hbrchooseComboBox.getSelectedIndex() == 2) {
				bar.transform(new Point2D.Double(bullreach, -bulldrop + bullrise), handP);
			} else if (handpos == 2) {
				hood.transform(new Point2D.Double(35, 30), handP);
			} else {
				bar.transform(new Point2D.Double((hbarc2X + hbarbackX) / 2, -D), handP);
			}
		}

		/** The shoe angle (degrees, + heel up) at a crank angle, blended between the two knob keys. */
		double shoeAngleAt(double phi) {
			double span = mod360(crankupangle - crankdownangle);
			if (span == 0) return shoedownangle;
			double s = mod360(crankupangle - phi), t, a0, a1;
			if (s <= span) {
				t = s / span;
				a0 = shoeupangle;
				a1 = shoedownangle;
			} else {
				t = (s - span) / (360 - span);
				a0 = shoedownangle;
				a1 = shoeupangle;
			}
			return a0 + (a1 - a0) * (1 - Math.cos(Math.PI * t)) / 2;
		}

		double mod360(double a) {
			return ((a % 360) + 360) % 360;
		}

		/** Shoe coordinates (cleat at the origin, toe to +x) at a pedal turned by the shoe angle. */
		AffineTransform shoeTransform(Point2D pedal, double angle) {
			AffineTransform s = AffineTransform.getTranslateInstance(pedal.getX(), pedal.getY());
			s.rotate(-Math.toRadians(angle));
			s.translate(-cleatX, cleatY);
			return s;
		}
	}

	/**
	 * The rider's joints: the pelvis on the saddle, the torso leaning so that the arms reach the
	 * grip, knees and elbows solved as two-link chains with the anatomy lengths.
	 */
	class RiderCalc {
		boolean placed;

		RiderCalc() {
			double UA = rideranat[12], FA = rideranat[6], TL = rideranat[11], SR = rideranat[8], SJ = rideranat[9], HO = rideranat[4];
			halfwrist = 0.3 * rideranat[2];
			pelvisP.setLocation(saddleP.getX() + sitposX, saddleP.getY() + sitposY);
			pelvisshoulder = Math.hypot(TL, SR);
			Point2D target;
			double reach;
			if (handposComboBox.getSelectedIndex() == 0) {
				// the forearm rests on the pad: it runs back from the hand, tangent to the top of the pad
				Point2D pad = new Point2D.Double(hndlebarcP.getX() + padhoriz, hndlebarcP.getY() + padvert);
				double d = pad.distance(handP);
				double back = Math.atan2(pad.getY() - handP.getY(), pad.getX() - handP.getX()) - Math.asin(Math.min(1, rideranat[2] / 2 / d));
				elbowP.setLocation(handP.getX() + FA * Math.cos(back), handP.getY() + FA * Math.sin(back));
				pelviselbow = pelvisP.distance(elbowP);
				target = elbowP;
				reach = UA;
			} else {
				pelvishand = pelvisP.distance(handP);
				target = handP;
				reach = Math.sqrt(UA * UA + FA * FA + 2 * UA * FA * Math.cos(Math.toRadians(crouch)));
			}
			double pt = pelvisP.distance(target);
			placed = TL > 0 && pt > 0;
			if (!placed) return;
			double base = Math.atan2(target.getY() - pelvisP.getY(), target.getX() - pelvisP.getX());
			double k = Math.atan2(SR, TL), ps = pelvisshoulder;
			torsomaxang = base + Math.acos(clamp((ps * ps + pt * pt - Math.pow(UA + FA, 2)) / (2 * ps * pt))) + k;
			torsocrouchang = base + Math.acos(clamp((ps * ps + pt * pt - reach * reach) / (2 * ps * pt))) + k;
			torsoangle = torsocrouchang;
			double tux = Math.cos(torsoangle), tuy = Math.sin(torsoangle), nfx = Math.sin(torsoangle), nfy = -Math.cos(torsoangle);
			torsoP.setLocation(pelvisP.getX() + TL * tux, pelvisP.getY() + TL * tuy);
			shoulderP.setLocation(torsoP.getX() + SR * nfx, torsoP.getY() + SR * nfy);
			jawP.setLocation(pelvisP.getX() + (TL + SJ) * tux, pelvisP.getY() + (TL + SJ) * tuy);
			hipP.setLocation(pelvisP.getX() + HO * nfx, pelvisP.getY() + HO * nfy);
			if (handposComboBox.getSelectedIndex() != 0) elbowP.setLocation(twoLink(shoulderP, handP, UA, FA, false));
			upperarmangle = Math.atan2(elbowP.getY() - shoulderP.getY(), elbowP.getX() - shoulderP.getX());
			lowerarmangle = Math.atan2(handP.getY() - elbowP.getY(), handP.getX() - elbowP.getX());
			kneeP.setLocation(twoLink(hipP, ankleP, rideranat[13], rideranat[7], true));
			knee2P.setLocation(twoLink(hipP, ankle2P, rideranat[13], rideranat[7], true));
			femurangle = Math.atan2(kneeP.getY() - hipP.getY(), kneeP.getX() - hipP.getX()) + Math.PI / 2;
			tibiaangle = Math.PI / 2 - Math.atan2(kneeP.getY() - ankleP.getY(), kneeP.getX() - ankleP.getX());
			femur2angle = Math.atan2(knee2P.getY() - hipP.getY(), knee2P.getX() - hipP.getX()) + Math.PI / 2;
			tibia2angle = Math.PI / 2 - Math.atan2(knee2P.getY() - ankle2P.getY(), knee2P.getX() - ankle2P.getX());
		}
	}

	static double clamp(double v) {
		return Math.max(-1, Math.min(1, v));
	}

	/**
	 * The middle joint of a two-link chain from a to b with links l1 and l2: on the left of a→b
	 * (forward, for a knee) or on its right (below, for an elbow). Out of reach, the chain
	 * straightens toward b.
	 */
	static Point2D twoLink(Point2D a, Point2D b, double l1, double l2, boolean left) {
		double ab = a.distance(b), d = Math.max(Math.abs(l1 - l2) + 1e-6, Math.min(ab, l1 + l2));
		double ex = (b.getX() - a.getX()) / ab, ey = (b.getY() - a.getY()) / ab;
		double along = (l1 * l1 - l2 * l2 + d * d) / (2 * d), h = Math.sqrt(Math.max(0, l1 * l1 - along * along));
		double nx = left ? -ey : ey, ny = left ? ex : -ex;
		return new Point2D.Double(a.getX() + along * ex + h * nx, a.getY() + along * ey + h * ny);
	}

	/**
	 * Places the seatpost and saddle: the saddle's sit spot saddleP lies saddleheight from the
	 * bottom bracket, the rail clamp seatpsetback behind the seat tube axis, at the rail position
	 * of the seat slider and the saddle angle.
	 */
	class SaddleCalc {
		SaddleCalc() {
			double sa = Math.toRadians(seatangle), sad = Math.toRadians(saddleangle);
			double ux = -Math.cos(sa), uy = Math.sin(sa), nbx = -Math.sin(sa), nby = -Math.cos(sa);
			double L = saddlelength, T = saddlethickness;
			clamprelativeX = 0.072 * L + saddlerailpos * (-0.135 * L - 0.072 * L);
			clamprelativeY = -0.903 * T + saddlerailpos * (-1.087 * T + 0.903 * T);
			double vx = -clamprelativeX * Math.cos(sad) + clamprelativeY * Math.sin(sad);
			double vy = -clamprelativeX * Math.sin(sad) - clamprelativeY * Math.cos(sad);
			clamptositspot = Math.hypot(vx, vy);
			clamptositangle = Math.atan2(vy, vx);
			double wx = seatpsetback * nbx + vx, wy = seatpsetback * nby + vy, b = ux * wx + uy * wy;
			double lax = -b + Math.sqrt(b * b - (wx * wx + wy * wy) + saddleheight * saddleheight);
			seatposttopP.setLocation(bbP.getX() + lax * ux, bbP.getY() + lax * uy);
			clampposP.setLocation(seatposttopP.getX() + seatpsetback * nbx, seatposttopP.getY() + seatpsetback * nby);
			saddleP.setLocation(clampposP.getX() + vx, clampposP.getY() + vy);
			saddletipP.setLocation(saddleP.getX() + 0.53 * L * Math.cos(sad), saddleP.getY() + 0.53 * L * Math.sin(sad));
			seatpostlength = stmidtopP.distance(seatposttopP);
			double nfx = -nbx, nfy = -nby, h = stpstdia / 2;
			stpst_bfP.setLocation(stmidtopP.getX() + h * nfx, stmidtopP.getY() + h * nfy);
			stpst_brP.setLocation(stmidtopP.getX() - h * nfx, stmidtopP.getY() - h * nfy);
			stpst_tfP.setLocation(seatposttopP.getX() + h * nfx, seatposttopP.getY() + h * nfy);
			stpst_trP.setLocation(seatposttopP.getX() - h * nfx, seatposttopP.getY() - h * nfy);
			stpclmpbfX = stpst_tfP.getX();
			stpclmpbfY = stpst_tfP.getY();
			stpclmpbrX = stpst_trP.getX();
			stpclmpbrY = stpst_trP.getY();
			stpclmptfX = clampposP.getX() + 0.75 * stpstdia * Math.cos(sad);
			stpclmptfY = clampposP.getY() + 0.75 * stpstdia * Math.sin(sad);
			stpclmptrX = clampposP.getX() - 0.75 * stpstdia * Math.cos(sad);
			stpclmptrY = clampposP.getY() - 0.75 * stpstdia * Math.sin(sad);
		}
	}

			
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
			if(photoButton.isSelected()){photoscale += (e.getY()-orY)/(scale*aspctadj*photoheight*photoscale);
				if(photoscale <= .08)photoscale = .08;}//keep painting on pic
				else{paintscale += (e.getY()-orY)/(scale*aspctadj*bikeheight*paintscale);
					if(paintscale <= .02)paintscale = .02;}//keep painting on bike
			
		}else if(e.getModifiers() ==InputEvent.ALT_MASK + InputEvent.BUTTON1_MASK){//alt + mouse drag rotates photo or painting
			// Unlike the painting branch, photo rotation does not divide by scale*aspctadj.
			if(photoButton.isSelected()){photoangle -= (e.getY()-orY)/(photoheight*photoscale);
			}else paintangle -= (e.getY()-orY)/(scale*aspctadj*bikeheight*paintscale);
			
		}else if(e.getModifiers() ==InputEvent.CTRL_MASK + InputEvent.ALT_MASK + InputEvent.BUTTON1_MASK){//ctrl + alt + mouse drag shears paint
				paintshearX += (e.getX()-orX)/(bikeheight*paintscale);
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
			crankknob.setAngle(Math.toRadians(crankangle));
			crankangTF.setText(String.valueOf(crankangle) + degreesymbol);
		}
			// Repaints on every tick, frozen or not.
			repaint();
	}//end animation knob timer
	

	


	/*
	 * Keeps a bicycle frame's geometry in shared fields (axle, bottom bracket and head tube points,
	 * head and seat angles, dropout vectors) and mirrors them in text fields and spinners. Two item
	 * listeners react to the wheel and fork combo boxes. Each takes the chosen part's specs either
	 * from the matching new* fields or from a DOMReader lookup, and stores them. When the lock-frame
	 * toggle is on, it also moves the front axle and turns the whole frame about the rear axle by one
	 * tilt angle, so the angles, bottom bracket and dropout vectors follow. Both listeners end with a
	 * repaint.
	 *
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
                // below, and leaves the tilt to them: they measure it from the frame as it was
                // before either wheel changed.
                if (wheelsameButton.isSelected()) fwheelComboBox.setSelectedIndex(rwheelComboBox.getSelectedIndex());
                if (lockframeButton.isSelected() && !(wheelsameButton.isSelected() && cb == fwheelComboBox)) {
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
                    headspinner.setValue(Math.round(headangle*100)/100.0);
                    
                    seatangle -= Math.toDegrees(choppertiltangle);
                    seatspinner.setValue(Math.round(seatangle*100)/100.0);
                    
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
                    headspinner.setValue(Math.round(headangle*100)/100.0);
                    
                    seatangle -= Math.toDegrees(choppertiltangle);
                    seatspinner.setValue(Math.round(seatangle*100)/100.0);
                    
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



	/*
	 * Swing applet handlers that recompute bicycle frame geometry from text fields, spinners and combo
	 * boxes that share the applet's fields. ChopperListener evaluates fork and wheel inputs through
	 * Expression and writes the results back to their fields. When the frame lock is on, it moves both
	 * axles so the head tube bottom keeps its distance from the rear axle. It then tilts the head
	 * angle, seat angle, bottom bracket, front-centre and dropout offsets by the same angle.
	 * WheelSameListener copies rear wheel inputs to the front and hides the front wheel panel. Both
	 * handlers end with repaint.
	 */


	/* re-reads fork and wheel sizes; with the frame locked, tilts the frame to fit them */
	class ChopperListener implements ActionListener {

		public void actionPerformed(ActionEvent e) {

			// These use the old axle, head tube and fork values, so they must be computed before
			// the fields are re-read below.
			double pivotbeam = Math.sqrt(Math
					.pow(htbottomP.getX() - rearaxlP.getX(), 2)
					+ Math.pow(htbottomP.getY() - rearaxlP.getY(), 2));
			double pivotangle = Math.atan2(htbottomP.getY() - rearaxlP.getY(),
					htbottomP.getX() - rearaxlP.getX());
			double forkheadsetangle = Math.atan2(htbottomP.getY()
					- frontaxlP.getY(), frontaxlP.getX() - htbottomP.getX());
			double oldforkrakeangle = Math.atan2(rakelen, forklen - sag
					+ lowerstack);
			// This angle is held fixed across the change, so the new fork rake angle is added to
			// it to find the fork's new angle at the head tube.
			double constantforkangle = Math.PI - pivotangle - forkheadsetangle
					- oldforkrakeangle;

			// Index 0 means typed fork values; any other index keeps the current forklen, rakelen,
			// ftravel and sag.
			if (forkchooseComboBox.getSelectedIndex() == 0) {

				forklen = new Expression(forlengthTF).evaluate();
				forlengthTF.setText(String.valueOf(forklen));
				rakelen = new Expression(forakeTF).evaluate();
				forakeTF.setText(String.valueOf(rakelen));
				ftravel = new Expression(fotravelTF).evaluate();
				fotravelTF.setText(String.valueOf(ftravel));
				sag = new Expression(fosagTF).evaluate();
				fosagTF.setText(String.valueOf(sag));
			}

			lowerstack = new Expression(lowstackTF).evaluate();
			lowstackTF.setText(String.valueOf(lowerstack));

			if (whlchooseComboBox.getSelectedIndex() == 0) {

				// The gear panel is repainted only when the rear diameter actually changes.
				if (rearwd != new Expression(rwdTXT).evaluate()) {

					rearwd = new Expression(rwdTXT).evaluate();
					rwdTXT.setText(String.valueOf(rearwd));
					gearscreen.repaint();
				}

				rearww = new Expression(rwwTXT).evaluate();
				rwwTXT.setText(String.valueOf(rearww));

				// Rear text is copied before the front fields are evaluated, so the front values
				// always follow the rear ones.
				if (wheelsameButton.isSelected()) {

					fwdTXT.setText(rwdTXT.getText());
					fwwTXT.setText(rwwTXT.getText());
					} 
				frontwd = new Expression(fwdTXT).evaluate();
				fwdTXT.setText(String.valueOf(frontwd));
				frontww = new Expression(fwwTXT).evaluate();
				fwwTXT.setText(String.valueOf(frontww));
				} 

			if (lockframeButton.isSelected()) {

				// find where the rear axle ends up in Y if chopped
				rearaxlP.setLocation(rearwd / 2, rearwd / 2);

				double forkbeam = Math.sqrt(Math.pow(forklen - sag + lowerstack,
						2) + Math.pow(rakelen, 2));
				double newforkrakeangle = Math.atan2(rakelen, forklen - sag
						+ lowerstack);
				// Law of cosines, for example pivotbeam 600 and forkbeam 500 at 90 degrees give
				// sqrt(360000+250000) ≈ 781.0.
				double wheelbasebeam = Math.sqrt(Math.pow(pivotbeam, 2)
						+ Math.pow(forkbeam, 2) - 2 * pivotbeam * forkbeam
						* Math.cos(constantforkangle + newforkrakeangle));

				// find where the front axle ends up in Y if chopped		
				frontaxlP.setLocation(rearaxlP.getX()
						+ Math.sqrt(Math.pow(wheelbasebeam, 2)
								- Math.pow(frontwd / 2 - rearaxlP.getY(), 2)),
						frontwd / 2);

				double newwheelbaseangle = Math.atan2(frontaxlP.getY()
						- rearaxlP.getY(), frontaxlP.getX() - rearaxlP.getX());
				// Law of sines gives the angle at the rear axle between the wheelbase and the
				// pivot line; adding the wheelbase's own slope gives the new pivot angle.
				double newpivotangle = Math.asin(Math.sin(constantforkangle
						+ newforkrakeangle)
						/ wheelbasebeam * forkbeam)
						+ newwheelbaseangle;

				// The frame tilt is how far the rear-axle-to-head-tube line turned.
				double choppertiltangle = newpivotangle - pivotangle;

				// adjust spinners
				headangle = headangle - Math.toDegrees(choppertiltangle);
				// Rounds to two decimals, e.g. 72.3456 becomes 7235/100 = 72.35.
				headspinner.setValue(Math.round(headangle * 100) / 100.);

				seatangle = seatangle - Math.toDegrees(choppertiltangle);
				seatspinner.setValue(Math.round(seatangle * 100) / 100.);

				// rotate the bb about the rear axle by the tilt angle
				bbP.setLocation(bbP.getX(), 
								Math.round((rearaxlP.getY() + CSlen
								*(Math.sin((Math.asin(-BBdrop/CSlen)+choppertiltangle))))*10)/10.);
				BBdrop = Math.round((rearaxlP.getY() - bbP.getY())*10)/10.;

				// The combo chooses whether the field shows drop below the axle or bottom bracket
				// height; other indices leave it unchanged.
				switch (BBComboBox.getSelectedIndex()) {

				case 0:
					BBhdTF.setText(String.valueOf(BBdrop));
					break;
				case 1:
					BBhdTF.setText(String.valueOf(bbP.getY()));
					break;
				}

				// X is recomputed from the chainstay length and the new drop, so the chainstay
				// length stays fixed.
				bbP.setLocation(Math.sqrt(Math.pow(CSlen, 2)
						- Math.pow(BBdrop, 2))
						+ rearaxlP.getX(), bbP.getY());

				FCdistint = Math.sqrt(Math.pow(frontaxlP.getX()
						- bbP.getX(), 2)
						+ Math.pow(frontaxlP.getY() - bbP.getY(), 2));
				fcdTF.setText(String.valueOf(Math.round(FCdistint * 10)
						/ 10.));

				// rotate the dropout offsets by the tilt angle
				double ssdist = Math.sqrt(Math.pow(drpout[3], 2)
						+ Math.pow(drpout[4], 2));
				double csdist = Math.sqrt(Math.pow(drpout[0], 2)
						+ Math.pow(drpout[1], 2));
				double ssdistangle = Math.atan2(drpout[4], drpout[3])
						+ choppertiltangle;
				double csdistangle = Math.atan2(drpout[1], drpout[0])
						+ choppertiltangle;

				drpout[3] = ssdist * Math.cos(ssdistangle);
				drpoutTF[3].setText(String.valueOf(Math.round(drpout[3] * 10)
						/ 10.));

				drpout[4] = ssdist * Math.sin(ssdistangle);
				drpoutTF[4].setText(String.valueOf(Math.round(drpout[4] * 10)
						/ 10.));

				drpout[0] = csdist * Math.cos(csdistangle);
				drpoutTF[0].setText(String.valueOf(Math.round(drpout[0] * 10)
						/ 10.));

				drpout[1] = csdist * Math.sin(csdistangle);
				drpoutTF[1].setText(String.valueOf(Math.round(drpout[1] * 10)
						/ 10.));

				lockframeButton.setSelected(true);

			}

			repaint();
		}
	}

	class WheelSameListener implements ActionListener {

		public void actionPerformed(ActionEvent e) {

			// Turning on matching wheels turns the frame lock off and hides the front panel, since
			// the rear panel then stands for both wheels.
			if (wheelsameButton.isSelected()) {

				lockframeButton.setSelected(false);
				fwheel.setVisible(false);
				// With typed sizes, rear diameter, width and hub flange are copied to the front;
				// otherwise the front combo takes the rear combo's index.
				if (whlchooseComboBox.getSelectedIndex() == 0) {

					fwdTXT.setText(rwdTXT.getText());
					frontwd = new Expression(fwdTXT).evaluate();
					fwwTXT.setText(rwwTXT.getText());
					frontww = new Expression(fwwTXT).evaluate();
					fhfTXT.setText(rhfTXT.getText());
					fhubflange = new Expression(fhfTXT).evaluate();
				} else {

					fwheelComboBox.setSelectedIndex(rwheelComboBox
							.getSelectedIndex());
				}
				rwheel.setBorder(new CompoundBorder(new TitledBorder(""),
						new EmptyBorder(0, 6, 6, 6)));
			} else {

				fwheel.setVisible(true);
				// Unmatched wheels restore the localized rear wheel title taken from the
				// ResourceBundle.
				rwheel.setBorder(new CompoundBorder(new TitledBorder(res.getString("REARWHEEL")),
						new EmptyBorder(0, 6, 6, 6)));
			}

			repaint();
		}
	}



	/*
	 * Turns a rider's body measurements into recommended bike dimensions and writes a chosen
	 * recommendation into the applet's frame settings. A "Recommend" action first reads or estimates
	 * six measurements, A to F, and stores them in millimetres in dimA2F. It then works out each fit
	 * item as a weighted sum of those measurements, taking the weights from the fitprop properties for
	 * the selected fit scheme, and rebuilds the result tabs. An "Apply2BikeCAD" action takes the value
	 * on the selected tab and writes it into the matching geometry field and text box. Recommend has
	 * to run first, because it fills the tabs and enables the Apply button.
	 */

	// This file holds the fit-advisor fields and the listener that recommends rider
	// dimensions and applies them to the bike settings.
	// Members used here but declared elsewhere in the class:
	//   final String[] rideranatString;
	//   class GearPanel extends JPanel;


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


	/*
	 * Lets the user recolour drawing parts. Each colour button's action command holds an index into
	 * colornames; the chooser's result goes to that button and to compcolors. Indices 9, 10 and 45
	 * also update derived translucent colours or backgrounds, then the applet repaints.
	 */


    class ColorButtListener implements ActionListener
    {
      public void actionPerformed(ActionEvent e)
      {

        // The command must be a decimal index; otherwise Integer.valueOf throws
        // NumberFormatException.
        int i = Integer.valueOf(e.getActionCommand()).intValue();
        JButton jb = (JButton) e.getSource();
        tempcolor = JColorChooser.showDialog(bikeCAD2003.this,
	    res.getString("CHOOSECOLOR")+" ("+res.getString(colornames[i])+")",
	    jb.getBackground());

        // Null means the dialog was cancelled, so only the repaint happens.
        if (tempcolor != null)
        {
          jb.setBackground(tempcolor);
          if (notmac)
          {
            // white text on dark colours, black on light ones
            jb.setForeground(Color.BLACK);
            // 382 is about half of 765, the maximum sum; for example, (100,100,100) sums to 300
            // and gets white text.
            if (tempcolor.getRed() + tempcolor.getGreen() +
                tempcolor.getBlue() < 382)
              jb.setForeground(Color.WHITE);
          }
          compcolors[i] = tempcolor;
          if (i == 9)
          {
            transblue = new Color(tempcolor.getRed(), tempcolor.getGreen(),
                                  tempcolor.getBlue(), 120);
            wish.setBackground(tempcolor);
            pane.setBackground(tempcolor);
          }
          if (i == 10)
            transblack = new Color(tempcolor.getRed(), tempcolor.getGreen(),
                                   tempcolor.getBlue(), 70);
          if (i == 45) //skin
          {
            // Replaces the entry stored above so that transparency becomes its alpha; the back leg
            // is 30 darker per channel, floored at 0.
            compcolors[45] = new Color(tempcolor.getRed(),tempcolor.getGreen(),
                                       tempcolor.getBlue(),transparency);
            skinbackleg = new Color(Math.max(tempcolor.getRed() - 30, 0),
                Math.max(tempcolor.getGreen() - 30, 0),
                Math.max(tempcolor.getBlue() - 30, 0), transparency);
          }
        }
        repaint();
      }
    }


	/*
	 * Swing applet listener that turns button and field actions into updates of the applet's design
	 * values. The inner listener branches on the action command. It can lock the frame mode, show or
	 * hide the control tabs, or tick or clear groups of check boxes for the open dimension tab. Any
	 * other command re-reads every numeric text field into the matching field below and writes the
	 * parsed number back. Cached shapes (saddle, bottle, chainrings, cogs) are rebuilt only when their
	 * inputs change. It ends by repainting the gear panel and the applet, so all of its state lives in
	 * fields shared with the applet.
	 *
	 * Holds both the input widgets and the numbers parsed from them; the inner listener is the path by
	 * which text typed into the widgets reaches these numeric fields.
	 *
	 * One listener serves several buttons and fields, choosing its work from the action command; the
	 * order of the if-chains below matters because the LockFrame test runs separately from the later
	 * branches.
	 */
class ButtonRatListener implements ActionListener {
            public void actionPerformed(ActionEvent e) {
            	
            	// Selecting index 1 makes the recompute switch read fcdTF as FCdistint and
            	// htlengthTF as htlengthint. Every other command clears lockframeButton, so the
            	// lock lasts only until the next action through this listener. LockFrame itself
            	// matches none of the later tests, so it also runs the full recompute.
            	if (e.getActionCommand().equals("LockFrame")){
            			fcttComboBox.setSelectedIndex(1);
            	}else{
            		lockframeButton.setSelected(false);
            	}
            	
            	// The button's selected state is the inverse of the tab pane's visibility:
            	// selected hides the controls, deselected shows them again.
            	if (e.getActionCommand().equals("CONTROLS_ON_OFF")){
            		if (controlsButton.isSelected()){
            			tabbedPane.setVisible(false);
            		}else{
            			tabbedPane.setVisible(true);
            		}
            		
            	}
            	
            	else if (e.getActionCommand()=="nSelectall" || e.getActionCommand()=="nUnselectall"){
            		// The select and unselect commands share one loop, with onoff choosing the
            		// state. All ten note check boxes are set whether enabled or not, so
            		// notedrawCheck must hold at least ten entries.
            		Boolean onoff = false;
            		if (e.getActionCommand()=="nSelectall"){ onoff = true; }
                	for (int i=0; i < 10; i++){
                			notedrawCheck[i].setSelected(onoff);
                	}

                	
                	
            	}
            	
            	else if (e.getActionCommand()=="Selectall" || e.getActionCommand()=="Unselectall"){
            		Boolean onoff = false;
            		if (e.getActionCommand()=="Selectall"){ onoff = true; }
                	
            		// The group to change is chosen by the title of the open dimension tab. In
            		// each group only enabled boxes change, so disabled ones keep their state.
            		// Each loop runs to the length of the label array, so every check-box array
            		// must be at least that long.
            		if (tabbeddimPane.getTitleAt(tabbeddimPane.getSelectedIndex()).equals(res.getString("COMPONENTS"))) {

                		for (int i=0; i < cmpString.length; i++){
                			if (cmpCheckBox[i].isEnabled()){
                				cmpCheckBox[i].setSelected(onoff);
                			}
                		}

                	}else if (tabbeddimPane.getTitleAt(tabbeddimPane.getSelectedIndex()).equals(res.getString("FORK"))) {
                		for (int i=0; i < frkString.length; i++){
                			if (frkCheckBox[i].isEnabled()){
                				frkCheckBox[i].setSelected(onoff);
                			}
                		}
                	}else if (tabbeddimPane.getTitleAt(tabbeddimPane.getSelectedIndex()).equals(res.getString("FRAME"))) {
                		for (int i=0; i < frmString.length; i++){
                			if (frmCheckBox[i].isEnabled()){
                				frmCheckBox[i].setSelected(onoff);
                			}
                		}
                	}else if (tabbeddimPane.getTitleAt(tabbeddimPane.getSelectedIndex()).equals(res.getString("JIGSETUP"))) {
                		for (int i=0; i < jigString.length; i++){
                			if (jigCheckBox[i].isEnabled()){
                				jigCheckBox[i].setSelected(onoff);
                			}
                		}
                	}else if (tabbeddimPane.getTitleAt(tabbeddimPane.getSelectedIndex()).equals(res.getString("MITRING"))) {
                		for (int i=0; i < m2mString.length; i++){
                			if (m2mCheckBox[i].isEnabled()){
                				m2mCheckBox[i].setSelected(onoff);
                			}
                		}
                	}else if (tabbeddimPane.getTitleAt(tabbeddimPane.getSelectedIndex()).equals(res.getString("BRAZEONS"))) {
                		for (int i=0; i < brzString.length; i++){
                			if (brzCheckBox[i].isEnabled()){
                				brzCheckBox[i].setSelected(onoff);
                			}
                		}
                	}else if (tabbeddimPane.getTitleAt(tabbeddimPane.getSelectedIndex()).equals(res.getString("RIDER"))) {
                		for (int i=0; i < ridString.length; i++){
                			if (ridCheckBox[i].isEnabled()){
                				ridCheckBox[i].setSelected(onoff);
                			}
                		}
                	}else if (tabbeddimPane.getTitleAt(tabbeddimPane.getSelectedIndex()).equals(res.getString("STAYS"))) {
                		for (int i=0; i < styString.length; i++){
                			if (styCheckBox[i].isEnabled()){
                				styCheckBox[i].setSelected(onoff);
                			}
                		}
                	}else{
                		// Any tab whose title matches none of the names above falls here and sets
                		// the first ten userdimCheck boxes, ignoring their enabled state.
                		for (int i=0; i < 10; i++){
                			userdimCheck[i].setSelected(onoff);
                		}
                	}
                	
            		
            	}
            	
            	else {
	            	// Each field is evaluated through Expression, stored, then overwritten with
	            	// String.valueOf of the stored number, so the field always shows the value
	            	// actually used; for example, typing 2 leaves "2.0" in the field.
	            	pedalwid         = new Expression(pedalwidTF).evaluate();
	            	pedalwidTF.setText(String.valueOf(pedalwid));
	
	            	pedalthi         = new Expression(pedalthiTF).evaluate();
	            	pedalthiTF.setText(String.valueOf(pedalthi));

	            	crankwidth1      = new Expression(crankwidth1TF).evaluate();
	            	crankwidth1TF.setText(String.valueOf(crankwidth1));

	            	crankwidth2      = new Expression(crankwidth2TF).evaluate();
	            	crankwidth2TF.setText(String.valueOf(crankwidth2));

	            	// Three margin values, one per mrgnTF entry.
	            	for (int i=0; i < 3; i++){
	            		mrgn[i]             = new Expression(mrgnTF[i]).evaluate();
		            	mrgnTF[i].setText(String.valueOf(mrgn[i]));
	            	}
	
	            	// CSlenTF serves two quantities: index 0 stores the chainstay length, any
	            	// other index stores wgap. The quantity not chosen keeps its previous value.
	            	if (CSgapComboBox.getSelectedIndex()==0){
	            		CSlen         = new Expression(CSlenTF).evaluate();
		            	CSlenTF.setText(String.valueOf(CSlen));
	            	}else{
	            		wgap         = new Expression(CSlenTF).evaluate();
		            	CSlenTF.setText(String.valueOf(wgap));
	            	}
	
	            	// Index 0 reads a drop value; otherwise the entry becomes bbP's y coordinate
	            	// with its x unchanged, and the field is refilled from bbP.getY().
	            	if (BBComboBox.getSelectedIndex()==0){
	            		BBdrop         = new Expression(BBhdTF).evaluate();
		            	BBhdTF.setText(String.valueOf(BBdrop));
	            	}else{
	            		bbP.setLocation(bbP.getX(),new Expression(BBhdTF).evaluate());
		            	BBhdTF.setText(String.valueOf(bbP.getY()));
	            	}
	
	            	// Here index 1, not 0, selects the ct length; every other index stores
	            	// stlengthcc.
	            	if (stComboBox.getSelectedIndex()==1){
	            		stlengthct       = new Expression(seattlenTF).evaluate();
		            	seattlenTF.setText(String.valueOf(stlengthct));
	            	}else{
	            		stlengthcc       = new Expression(seattlenTF).evaluate();
		            	seattlenTF.setText(String.valueOf(stlengthcc));
	            	}
	
	            	// fcdTF is shared by three quantities, with the combo box choosing both its
	            	// meaning and the second field read with it. 0 gives top-tube length with
	            	// ttangleTF, 1 gives FCdistint with htlengthTF, and 2 gives the handlebar X
	            	// with handlebarYTF. Any other index reads neither field.
	            	switch(fcttComboBox.getSelectedIndex()){
	                	case 0:
	                		ttlengthint       = new Expression(fcdTF).evaluate();
			            	fcdTF.setText(String.valueOf(ttlengthint));

			            	ttangle2int       = new Expression(ttangleTF).evaluate();
			            	ttangleTF.setText(String.valueOf(ttangle2int));
			                break;
	                  	case 1:
			            	FCdistint         = new Expression(fcdTF).evaluate();
			            	fcdTF.setText(String.valueOf(FCdistint));

			            	htlengthint       = new Expression(htlengthTF).evaluate();
			            	htlengthTF.setText(String.valueOf(htlengthint));
			            	
	                  		break;
	                  	case 2:
			            	bb2handlebarX         = new Expression(fcdTF).evaluate();
			            	fcdTF.setText(String.valueOf(bb2handlebarX));

			            	bb2handlebarY         = new Expression(handlebarYTF).evaluate();
			            	handlebarYTF.setText(String.valueOf(bb2handlebarY));
	                  		break;
	            	}
	            	
	            	
	            	// In mode 0 the field holds half the diameter, so the value is doubled on the
	            	// way in and halved on the way out. For example, entering 15 stores 30 and the
	            	// field shows 15.0.
	            	if ( aeroSTComboBox.getSelectedIndex()==0){
	            		stdiameter        = new Expression(stchordleadTF).evaluate()*2;
		            	stchordleadTF.setText(String.valueOf(stdiameter/2));
		            	stbdiameter = stdiameter;
	            	}else{
	            		stdiameter       = new Expression(seattdiaTF).evaluate();
		            	seattdiaTF.setText(String.valueOf(stdiameter));
	            	}

	            	// Only mode 2 takes a separate bottom diameter; in modes 0 and 1 the bottom
	            	// diameter is made equal to stdiameter.
	            	if ( aeroSTComboBox.getSelectedIndex()==2 ){
	            		stbdiameter       = new Expression(seattbdiaTF).evaluate();
		            	seattbdiaTF.setText(String.valueOf(stbdiameter));
	            	}else{
	            		stbdiameter       = stdiameter ;
	            	}
	            	
	            	stchord           = new Expression(stchordTF).evaluate();
	            	stchordTF.setText(String.valueOf(stchord));

	            	ttdiameter       = new Expression(ttdiaTF).evaluate();
	            	ttdiaTF.setText(String.valueOf(ttdiameter));

	            	// Index 1 allows a separate front top-tube diameter; otherwise the front
	            	// equals ttdiameter.
	            	if ( variTTComboBox.getSelectedIndex()==1){
	            		ttfdia       = new Expression(ttfdiaTF).evaluate();
		            	ttfdiaTF.setText(String.valueOf(ttfdia));
	            	}else{
	            		ttfdia       = ttdiameter ;
	            	}

	            	wheelcut       = new Expression(wheelcutTF).evaluate();
	            	wheelcutTF.setText(String.valueOf(wheelcut));

	            	htdiameter       = new Expression(htdiaTF).evaluate();
	            	htdiaTF.setText(String.valueOf(htdiameter));

	            	// Three down-tube modes. Mode 2 reads separate rear and front diameters. Mode
	            	// 1 reads one diameter and copies it to the front. Any other index reads the
	            	// aero diameter and offset and uses the aero diameter as the front, leaving
	            	// dtdiameter at its previous value.
	            	if (dtchooseComboBox.getSelectedIndex()==2){
		            	dtdiameter       = new Expression(dtreardiaTF).evaluate();
		            	dtreardiaTF.setText(String.valueOf(dtdiameter));
		            	dtfdia       = new Expression(dtfrontdiaTF).evaluate();
		            	dtfrontdiaTF.setText(String.valueOf(dtfdia));
	            	}else if (dtchooseComboBox.getSelectedIndex()==1){
	            		dtdiameter       = new Expression(dddiaTF).evaluate();
		            	dddiaTF.setText(String.valueOf(dtdiameter));
	            		dtfdia=dtdiameter;
	            	}else{
	            		dtaerodiameter       = new Expression(dtaerodiaTF).evaluate();
		            	dtaerodiaTF.setText(String.valueOf(dtaerodiameter));
	            		dtaerooffset       = new Expression(dtaerooffTF).evaluate();
		            	dtaerooffTF.setText(String.valueOf(dtaerooffset));
	            		dtfdia=dtaerodiameter;
	            	}

	            	BBd      = new Expression(BBdiaTF).evaluate();
	            	BBdiaTF.setText(String.valueOf(BBd));

	            	BBlen       = new Expression(BBlenTF).evaluate();
	            	BBlenTF.setText(String.valueOf(BBlen));

	            	sebackdia       = new Expression(ssdiaTF).evaluate();
	            	ssdiaTF.setText(String.valueOf(sebackdia));

	            	sebacktdia       = new Expression(sstdiaTF).evaluate();
	            	sstdiaTF.setText(String.valueOf(sebacktdia));

	            	sebackbdia       = new Expression(ssbdiaTF).evaluate();
	            	ssbdiaTF.setText(String.valueOf(sebackbdia));

	            	staypos       = new Expression(seatjuncTF).evaluate();
	            	seatjuncTF.setText(String.valueOf(staypos));

	            	stayang       = new Expression(ssmountTF).evaluate();
	            	ssmountTF.setText(String.valueOf(stayang));

	            	sradius       = new Expression(ssbendradTF).evaluate();
	            	ssbendradTF.setText(String.valueOf(sradius));

	            	sbendang       = new Expression(ssbendangTF).evaluate();
	            	ssbendangTF.setText(String.valueOf(sbendang));

	            	sstoplen       = new Expression(sslenTF).evaluate();
	            	sslenTF.setText(String.valueOf(sstoplen));

	            	csfrontlen       = new Expression(csfrontlenTF).evaluate();
	            	csfrontlenTF.setText(String.valueOf(csfrontlen));

	            	chtaper       = new Expression(chainstaperTF).evaluate();
	            	chainstaperTF.setText(String.valueOf(chtaper));

	            	cbendang       = new Expression(chainsbendTF).evaluate();
	            	chainsbendTF.setText(String.valueOf(cbendang));

	            	cradius       = new Expression(chainsradTF).evaluate();
	            	chainsradTF.setText(String.valueOf(cradius));

	            	chbackdia       = new Expression(cebackdiaTF).evaluate();
	            	cebackdiaTF.setText(String.valueOf(chbackdia));

	            	chvdia       = new Expression(cefrontvTF).evaluate();
	            	cefrontvTF.setText(String.valueOf(chvdia));

	            	chhdia       = new Expression(cefronthTF).evaluate();
	            	cefronthTF.setText(String.valueOf(chhdia));

	            	chpos       = new Expression(chainsposTF).evaluate();
	            	chainsposTF.setText(String.valueOf(chpos));
	            	
	            	
	            	// Six dropout values, read pairwise from drpoutTF into drpout by index.
	            	for (int i=0; i < 6; i++){
		            	drpout[i]       = new Expression(drpoutTF[i]).evaluate();
		            	drpoutTF[i].setText(String.valueOf(drpout[i]));
	            	}

	            	htupext       = new Expression(headupextTF).evaluate();
	            	headupextTF.setText(String.valueOf(htupext));

	            	htlowext       = new Expression(headlowextTF).evaluate();
	            	headlowextTF.setText(String.valueOf(htlowext));

	            	stextension       = new Expression(STexthTF).evaluate();
	            	STexthTF.setText(String.valueOf(stextension));

	            	dropoutspace       = new Expression(dropoutTF).evaluate();
	            	dropoutTF.setText(String.valueOf(dropoutspace));

	            	rhubflange       = new Expression(rhfTXT).evaluate();
	            	rhfTXT.setText(String.valueOf(rhubflange));

	            	// When both wheels are meant to match, the rear flange text is copied into the
	            	// front field before it is parsed, so both end up with the same number.
	            	if (wheelsameButton.isSelected()){
	            		fhfTXT.setText(rhfTXT.getText());
	            	}
	            	fhubflange       = new Expression(fhfTXT).evaluate();
	            	fhfTXT.setText(String.valueOf(fhubflange));
	            	
	            	// Wheel sizes are read only in mode 0; other modes leave all four values
	            	// untouched. The rear diameter is compared with a fresh evaluation so that the
	            	// gear panel repaints only when it really changes.
	            	if (whlchooseComboBox.getSelectedIndex()==0){
	            		if (rearwd != new Expression(rwdTXT).evaluate()){
			            	rearwd       = new Expression(rwdTXT).evaluate();
			            	rwdTXT.setText(String.valueOf(rearwd));
							gearscreen.repaint();
	            		}
		            	
		            	rearww       = new Expression(rwwTXT).evaluate();
		            	rwwTXT.setText(String.valueOf(rearww));
		            	
		            	frontwd       = new Expression(fwdTXT).evaluate();
		            	fwdTXT.setText(String.valueOf(frontwd));
		            	
		            	frontww       = new Expression(fwwTXT).evaluate();
		            	fwwTXT.setText(String.valueOf(frontww));
	            	}
	            	
	            	
	            	
	            	// Fork dimensions are taken from the fields only in mode 0; other modes keep
	            	// their stored values.
	            	if (forkchooseComboBox.getSelectedIndex()==0){
		            	forklen       = new Expression(forlengthTF).evaluate();
		            	forlengthTF.setText(String.valueOf(forklen));
	
		            	rakelen       = new Expression(forakeTF).evaluate();
		            	forakeTF.setText(String.valueOf(rakelen));
	
		            	ftravel       = new Expression(fotravelTF).evaluate();
		            	fotravelTF.setText(String.valueOf(ftravel));
	
		            	forkwidth       = new Expression(forkwidthTF).evaluate();
		            	forkwidthTF.setText(String.valueOf(forkwidth));
	
		            	forktipdia       = new Expression(forktipdiaTF).evaluate();
		            	forktipdiaTF.setText(String.valueOf(forktipdia));
	
		            	sag       = new Expression(fosagTF).evaluate();
		            	fosagTF.setText(String.valueOf(sag));
	            	}
	            	
	            	
	            	lowerstack       = new Expression(lowstackTF).evaluate();
	            	lowstackTF.setText(String.valueOf(lowerstack));

	            	upperstack       = new Expression(upstackTF).evaluate();
	            	upstackTF.setText(String.valueOf(upperstack));

	            	headsetspacers       = new Expression(headsetspacersTF).evaluate();
	            	headsetspacersTF.setText(String.valueOf(headsetspacers));

	            	stemlength       = new Expression(stemlengthTF).evaluate();
	            	stemlengthTF.setText(String.valueOf(stemlength));

	            	stemang       = new Expression(stemangleTF).evaluate();
	            	stemangleTF.setText(String.valueOf(stemang));

	            	collarheight       = new Expression(collarheightTF).evaluate();
	            	collarheightTF.setText(String.valueOf(collarheight));

	            	collardia       = new Expression(collardiaTF).evaluate();
	            	collardiaTF.setText(String.valueOf(collardia));

	            	stmboddia       = new Expression(stmboddiaTF).evaluate();
	            	stmboddiaTF.setText(String.valueOf(stmboddia));

	            	saddleheight       = new Expression(SadHtTF).evaluate();
	            	SadHtTF.setText(String.valueOf(saddleheight));

	            	seatpsetback       = new Expression(stpstsbTF).evaluate();
	            	stpstsbTF.setText(String.valueOf(seatpsetback));
	            	
	            	stpstdia     = new Expression(seatpostdiaTF).evaluate();
	            	seatpostdiaTF.setText(String.valueOf(stpstdia));
	            
	            	// A changed crank length also repaints the gear panel; an unchanged one skips
	            	// the store and the refresh.
	            	if (cranklength != new Expression(cranklenTF).evaluate()){
		            	cranklength      = new Expression(cranklenTF).evaluate();
		            	cranklenTF.setText(String.valueOf(cranklength));
		            	gearscreen.repaint();
	            	}
	            	

	            	// Blank logo text is replaced by a default label, so bfstring is never empty
	            	// after this step.
	            	bfstring= bflogoTF.getText();
	            	if ( bfstring.equals("")){ bfstring="ACME FRAMEWORKS"; };
	            	
	            	// value is entered in inches and stored in millimetres
	            	if ( mmA2FInchCB[2].getSelectedIndex() == 0){
	            		// In unit mode 0 the entry is scaled by 25.4 and the field shows it
	            		// divided back. For example, 1 is stored as 25.4 and shows 1.0; in other
	            		// modes the number is stored as typed.
	            		dimA2F[2] = new Expression(dimA2FTF[2]).evaluate() * 25.4;
	            		dimA2FTF[2].setText(String.valueOf(dimA2F[2]/25.4));
	            	}else{
	            		dimA2F[2] = new Expression(dimA2FTF[2]).evaluate();
	            		dimA2FTF[2].setText(String.valueOf(dimA2F[2]));
	            	}
	            	
	            	


			    	// Fourteen rider anatomy values, read by index from rideranatTF.
			    	for (int i=0; i < 14; i++){
			    		rideranat[i] = new Expression(rideranatTF[i]).evaluate();
			    		rideranatTF[i].setText(String.valueOf(rideranat[i]));
			    	}
	            	        	
			    	
			    	
		            padvert = new Expression(padvertTF).evaluate();
		            padvertTF.setText(String.valueOf(padvert));
		            
		            padhoriz = new Expression(padhorizTF).evaluate();
		            padhorizTF.setText(String.valueOf(padhoriz));
		            
		            handvert = new Expression(handvertTF).evaluate();
		            handvertTF.setText(String.valueOf(handvert));
		            
		            handhoriz = new Expression(handhorizTF).evaluate();
		            handhorizTF.setText(String.valueOf(handhoriz));
		            
		            sitposX = new Expression(sitposXTF).evaluate();
		            sitposXTF.setText(String.valueOf(sitposX));
		            
		            sitposY = new Expression(sitposYTF).evaluate();
		            sitposYTF.setText(String.valueOf(sitposY));
		            
		            barrise = new Expression(barriseTF).evaluate();
		            barriseTF.setText(String.valueOf(barrise));
		            
		            barsweep = new Expression(barsweepTF).evaluate();
		            barsweepTF.setText(String.valueOf(barsweep));
		            
		            bulldrop = new Expression(bulldropTF).evaluate();
		            bulldropTF.setText(String.valueOf(bulldrop));
		                    	
		        	bullreach = new Expression(bullreachTF).evaluate();
		        	bullreachTF.setText(String.valueOf(bullreach));
		        	
		            bullrise = new Expression(bullriseTF).evaluate();
		            bullriseTF.setText(String.valueOf(bullrise));
		        	
		        	shoesideways = new Expression(shoesidewaysTF).evaluate();
		        	shoesidewaysTF.setText(String.valueOf(shoesideways));
		        	
		        	crankthick = new Expression(crankthickTF).evaluate();
		        	crankthickTF.setText(String.valueOf(crankthick));
		        	
		        	crankQ = new Expression(crankQTF).evaluate();
		        	crankQTF.setText(String.valueOf(crankQ));
		        	
		        	// The saddle outline is rebuilt only when length or thickness differs from the
		        	// stored value. Two Seatform objects are built from the same arguments, one
		        	// for each area. The saddle angle below is read every time, because it is
		        	// outside this test.
		        	if (saddlelength != new Expression(saddlengthTF).evaluate() || saddlethickness != new Expression(saddlethickTF).evaluate() ){
		        		saddlelength      = new Expression(saddlengthTF).evaluate();
		        		saddlengthTF.setText(String.valueOf(saddlelength));
		            	
		        		saddlethickness      = new Expression(saddlethickTF).evaluate();
		        		saddlethickTF.setText(String.valueOf(saddlethickness));
		            	
		        		seat_railArea = new Seatform(saddlelength,saddlethickness).seatrailArea;
		            	saddle_Area = new Seatform(saddlelength,saddlethickness).saddleArea;
		        	}
		        	
		        	saddleangle      = new Expression(sadangleTF).evaluate();
		        	sadangleTF.setText(String.valueOf(saddleangle));
		        	
		        	rimdepth       = new Expression(rmdepthTF).evaluate();
	            	rmdepthTF.setText(String.valueOf(rimdepth));
	            	
	            
	            	wishwidth = new Expression(wishwidthTF).evaluate();
		        	wishwidthTF.setText(String.valueOf(wishwidth));
		        	
		        	wishvclear = new Expression(wishvclearTF).evaluate();
		        	wishvclearTF.setText(String.valueOf(wishvclear));

		            wishbonedia = new Expression(wishbonediaTF).evaluate();
		            wishbonediaTF.setText(String.valueOf(wishbonedia));
		            
		        	backviewdia = new Expression(backviewdiaTF).evaluate();
		        	backviewdiaTF.setText(String.valueOf(backviewdia));
		        	
		        	ssoffset = new Expression(ssoffsetTF).evaluate();
		            ssoffsetTF.setText(String.valueOf(ssoffset));
		        	
		        	
		            // Three wbdist values from the three wbTF fields, followed by the single
		            // wbboss value.
		            for (int i=0; i < 3; i++){
		            	wbdist[i] = new Expression(wbTF[i]).evaluate();
		            	wbTF[i].setText(String.valueOf(wbdist[i]));
		            }
		            wbboss = new Expression(wbbossTF).evaluate();
		            wbbossTF.setText(String.valueOf(wbboss));
	        	
		            // The bottle and cage outlines are rebuilt only when wb_x or wb_y changes; a
		            // change in bottlesizeComboBox alone does not trigger the rebuild. All three
		            // areas come from separate Bottleform objects built with the same arguments.
		            if (wb_x != new Expression(wb_xTF).evaluate() || wb_y != new Expression(wb_yTF).evaluate() ){
		            	wb_x = new Expression(wb_xTF).evaluate();
		            	wb_xTF.setText(String.valueOf(wb_x));
		            	
		            	wb_y = new Expression(wb_yTF).evaluate();
		            	wb_yTF.setText(String.valueOf(wb_y));
		            	
		            	bottleArea = new Bottleform(bottlesizeComboBox.getSelectedIndex(),wb_x,wb_y).bottleArea;
		            	bottletopArea = new Bottleform(bottlesizeComboBox.getSelectedIndex(),wb_x,wb_y).bottletopArea;
		            	cageArea = new Bottleform(bottlesizeComboBox.getSelectedIndex(),wb_x,wb_y).cageArea;
		            }

		            
    		        // The fender and rack values below are read on every recompute, with no mode
    		        // check.
    		        fendclearance = new Expression(fendclearanceTF).evaluate();
    		        fendclearanceTF.setText(String.valueOf(fendclearance));
    		        
    		        sidecoverage = new Expression(sidecoverageTF).evaluate();
    		        sidecoverageTF.setText(String.valueOf(sidecoverage));

    		        strutthick = new Expression(strutthickTF).evaluate();
    		        strutthickTF.setText(String.valueOf(strutthick));
		        	
    		        endangrear = new Expression(endangrearTF).evaluate();
    		        endangrearTF.setText(String.valueOf(endangrear));

    		        startangrear = new Expression(startangrearTF).evaluate();
    		        startangrearTF.setText(String.valueOf(startangrear));

    		        endangfront = new Expression(endangfrontTF).evaluate();
    		        endangfrontTF.setText(String.valueOf(endangfront));

    		        startangfront = new Expression(startangfrontTF).evaluate();
    		        startangfrontTF.setText(String.valueOf(startangfront));
    		        
    		        eyeletrearang = new Expression(eyeletrearangTF).evaluate();
    		        eyeletrearangTF.setText(String.valueOf(eyeletrearang));

    		        eyeletrearrad = new Expression(eyeletrearradTF).evaluate();
    		        eyeletrearradTF.setText(String.valueOf(eyeletrearrad));

    		        eyeletfrontang = new Expression(eyeletfrontangTF).evaluate();
    		        eyeletfrontangTF.setText(String.valueOf(eyeletfrontang));

    		        eyeletfrontrad = new Expression(eyeletfrontradTF).evaluate();
    		        eyeletfrontradTF.setText(String.valueOf(eyeletfrontrad));
	
    		        racklength = new Expression(racklengthTF).evaluate();
    		        racklengthTF.setText(String.valueOf(racklength));
	
    		        rackheight = new Expression(rackheightTF).evaluate();
    		        rackheightTF.setText(String.valueOf(rackheight));
	
    		        racksupport = new Expression(racksupportTF).evaluate();
    		        racksupportTF.setText(String.valueOf(racksupport));
    		        
    		        rackeyerad = new Expression(rackeyeradTF).evaluate();
    		        rackeyeradTF.setText(String.valueOf(rackeyerad));

    		        rackeyeang = new Expression(rackeyeangTF).evaluate();
    		        rackeyeangTF.setText(String.valueOf(rackeyeang));

    		        racktubing = new Expression(racktubingTF).evaluate();
    		        racktubingTF.setText(String.valueOf(racktubing));

    		        rackssdist = new Expression(rackssdistTF).evaluate();
    		        rackssdistTF.setText(String.valueOf(rackssdist));
    		        
    		        rackoffset = new Expression(rackoffsetTF).evaluate();
    		        rackoffsetTF.setText(String.valueOf(rackoffset));

    		        racklip = new Expression(racklipTF).evaluate();
    		        racklipTF.setText(String.valueOf(racklip));

    		        racklipang = new Expression(racklipangTF).evaluate();
    		        racklipangTF.setText(String.valueOf(racklipang));
        		        
    		        // Teeth counts are parsed as integers, not through Expression, so non-integer
    		        // text throws NumberFormatException. That exception leaves actionPerformed and
    		        // skips every later step, including the final repaint. A changed count
    		        // rebuilds that chainring shape with the flag true.
    		        for (int i=0; i < 3; i++){
		            	if (teeth[i] != Integer.valueOf(teethTF[i].getText()).intValue()){
		    				teeth[i] = Integer.valueOf(teethTF[i].getText());
		    				ChainRing[i] = new Chainringform(teeth[i], true).ChainringArea;
			            	gearscreen.repaint();
		    			}
		            }
		            
				    // Ten cogs, handled like the chainrings but built with the flag false; each
				    // change repaints the gear panel.
				    for (int i=0; i < 10; i++){
				    	if (cogs[i] != Integer.valueOf(cogsTF[i].getText()).intValue()){
				    		cogs[i] = Integer.valueOf(cogsTF[i].getText());
		    				cass[i] = new Chainringform(cogs[i], false).ChainringArea;
			            	gearscreen.repaint();
		    			}
				    }

				    // A changed cadence only triggers a gear-panel repaint; no shape depends on it
				    // here.
				    if (cadence != Integer.valueOf(cadenceTF.getText()).intValue()){
			    		cadence = Integer.valueOf(cadenceTF.getText());
		            	gearscreen.repaint();
	    			}
			
            	}

            	// Runs for every command, so the applet redraws after a lock, toggle, selection or
            	// recompute.
            	repaint();
            }
            
        }

	

	


	/*
	 * Keeps the state of an interactive bicycle-fit drawing as plain fields: frame angles, handlebar
	 * and cleat offsets, crank, shoe and handlebar knob angles, and the zoom and pan. Its inner
	 * listener classes write those fields from spinners, rotary knobs and buttons, and then call
	 * repaint so the drawing is redrawn with the new values. ExtraListener handles the menu commands:
	 * it resets the view, shows an about box, opens help pages in a new browser window, or serializes
	 * the design as XML properties and posts it to server scripts found relative to the applet's code
	 * base. All listeners run on the Swing event thread, so each field update and its repaint happen
	 * in order without locking.
	 *
	 * The action command must be the decimal index of a dialog in MyDialog; non-numeric text makes
	 * Integer.valueOf throw NumberFormatException, and an index outside the array throws
	 * ArrayIndexOutOfBoundsException.
	 */
    class DialogShowListener implements ActionListener {
        public void actionPerformed(ActionEvent evt) {
            // the action command holds the index of the dialog to show
            int i = Integer.valueOf(evt.getActionCommand()).intValue();
            MyDialog[i].setVisible(true);
            // Records that the dialog has been shown, then repaints so the drawing can react to
            // the flag.
            diashow[i] = true;
            repaint();
        }
    }

    /**
     * Runs a different command for each action-command string: view reset, about box, help pages,
     * server save and e-mail.
     */
    class ExtraListener implements ActionListener {
        public void actionPerformed(ActionEvent evt) {
            if (evt.getActionCommand() == "Refit") {
                // Refit restores the unzoomed, unpanned view and moves the slider to 100 so that
                // its position matches scale 1.0.
                scale = 1.0;
                transX = 0;
                transY = 0;
                zoomslider.setValue(100);
                repaint();
            }

            else if (evt.getActionCommand() == "About") {
                new JOptionPane();

                // The about image is loaded from the applet's own class resources and placed in an
                // img tag, so the dialog text renders the picture.
                URL urlicon2 = bikeCAD2003.class.getResource("about.gif");
                String imagesrc = "<IMG SRC=\"" + urlicon2
                        + "\" width=\"293\" height=\"80\">";

                // JOptionPane renders message text that starts with html as HTML, so the tags lay
                // out the image and the centered lines.
                JOptionPane.showMessageDialog(wish, "<html>" + imagesrc
                        + "<CENTER>"

                        + "written by Alex Sample" + "<BR>"
                        + "www.frameworks.example" + "<BR>"
                        + res.getString("Version")
                        + ": 5.31"
                        + "<BR>"
                        + "<B>&copy</B>"
                        + "1998-2007<BR>BikeCAD Pro includes software developed by the<BR>Apache Software Foundation<BR>(http://www.apache.org/)"
                        + "<BR>" + translation_credit + "</CENTER></html>",
                        res.getString("ABOUT") + " BikeCAD",
                        JOptionPane.PLAIN_MESSAGE);

            } else if (evt.getActionCommand().equals("FrameForum")) {
                try {
                    // The forum address comes from the resource bundle, so each locale can point
                    // to its own page.
                    urlfaq = new URL(res.getString("SECONDARYURL"));
                } catch (Exception exc) {
                    exc.printStackTrace();
                }

                // The target _blank asks the browser to open the page in a new window instead of
                // replacing the applet's page.
                getAppletContext().showDocument(urlfaq, "_blank");
            } else if (evt.getActionCommand().equals("BikeCADFAQ")) {
                try {
                    urlfaq = new URL("http://www.frameworks.example/CAD/faq");
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
                getAppletContext().showDocument(urlfaq, "_blank");
            }

            else if (evt.getActionCommand().equals("HELP_TRANSLATE")) {
                try {
                    urlfaq = new URL(
                            "http://www.frameworks.example/CAD/translation.php");
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
                getAppletContext().showDocument(urlfaq, "_blank");
            }

            else if (evt.getActionCommand().equals("SaveBCAD")) {

                // Write XML to Server using POST and PHP

                Properties propbcad = new PropSave().PropSave();

                // Saving takes two steps: the design is posted as a single UTF-8 form field named
                // xmldump, then saveBCAD2.php is opened in a new window. If the post throws, the
                // user is told and the second step is skipped.
                try {
                    ByteArrayOutputStream sos = new ByteArrayOutputStream();
                    Date now = new Date();
                    // The stored XML carries a comment with the current time; the whole document
                    // stays in memory until it is form-encoded.
                    propbcad.storeToXML(sos, "Created on " + now);

                    // Make a connection
                    URL url = new URL(getCodeBase(), "saveBCAD.php");
                    // setDoOutput(true) must be called before getOutputStream, or the connection
                    // refuses to send a request body; over HTTP this turns the request into a
                    // POST.
                    URLConnection conn = url.openConnection();
                    conn.setDoOutput(true);
                    OutputStreamWriter wr = new OutputStreamWriter(conn
                            .getOutputStream());

                    // Write data

                    String data = URLEncoder.encode("xmldump", "UTF-8") + "="
                            + URLEncoder.encode(sos.toString("UTF-8"), "UTF-8");
                    wr.write(data);

                    // Flushing pushes the buffered form data onto the connection before the
                    // response is read.
                    wr.flush();

                    // Get the response
                    BufferedReader rd = new BufferedReader(
                            new InputStreamReader(conn.getInputStream()));

                    String line;
                    // Reading the response completes the request; each line the server returns is
                    // only printed to the console.
                    while ((line = rd.readLine()) != null) {
                        System.out.println(line);
                    }

                    wr.close();
                    rd.close();

                } catch (Exception e) {
                    JOptionPane.showMessageDialog(wish, res.getString("DESIGN_WAS_NOT_SENT"), "",
                            JOptionPane.PLAIN_MESSAGE);
                    return;
                }

                // Opens the follow-up page next to the applet's code base once the post has
                // gone through.
                try {
                    URL urlsave = new URL(getCodeBase(), "saveBCAD2.php");
                    getAppletContext().showDocument(urlsave, "_blank");
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
            }

            else if (evt.getActionCommand().startsWith("6969")) {
                // Deletes user dimension i: the rows after it move up one, so the rows in use stay
                // together (PropSave saves the leading rows that are shown).
                int i = Integer.parseInt(evt.getActionCommand().substring(4));
                for (int j = i; j < 9; j++) {
                    userstartdim[j] = userstartdim[j + 1];
                    userenddim[j] = userenddim[j + 1];
                    userenddim2[j] = userenddim2[j + 1];
                    userdimTF[j].setText(userdimTF[j + 1].getText());
                    userdimCheck[j].setSelected(userdimCheck[j + 1].isSelected());
                    userdimSL[j].setValue(userdimSL[j + 1].getValue());
                    userdimPan[0][j].setVisible(userdimPan[0][j + 1].isVisible());
                    userdimPan[1][j].setVisible(userdimPan[1][j + 1].isVisible());
                }
                userstartdim[9] = new Point2D.Double(0, 0);
                userenddim[9] = new Point2D.Double(0, 0);
                userenddim2[9] = new Point2D.Double(0, 0);
                userdimTF[9].setText("");
                userdimPan[0][9].setVisible(false);
                userdimPan[1][9].setVisible(false);
                repaint();
            }
            else if (evt.getActionCommand().equals("SendEmail")) {

                // Write XML to Server using POST and PHP

                Properties propbcad = new PropSave().PropSave();

                // simple check that the e-mail field looks like an address
                if (cstmrTF[1].getText().contains("@")
                        && cstmrTF[1].getText().contains(".")) {

                    // Every customer value is sent next to its translated label (transname,
                    // transemail and so on), so the receiving script can label each field in the
                    // user's language.
                    try {

                        ByteArrayOutputStream sos = new ByteArrayOutputStream();
                        Date now = new Date();
                        propbcad.storeToXML(sos, "Created on " + now);

                        // Each name and value is URL-encoded as UTF-8 and the pairs are joined
                        // with ampersands, giving one form body such as name=A+B&transname=... .
                        String data = URLEncoder.encode("name", "UTF-8")
                                + "="
                                + URLEncoder.encode(cstmrTF[0].getText(),
                                        "UTF-8");
                        data += "&"
                                + URLEncoder.encode("transname", "UTF-8")
                                + "="
                                + URLEncoder.encode(res.getString("NAME"),
                                        "UTF-8");
                        data += "&"
                                + URLEncoder.encode("email", "UTF-8")
                                + "="
                                + URLEncoder.encode(cstmrTF[1].getText(),
                                        "UTF-8");
                        data += "&"
                                + URLEncoder.encode("transemail", "UTF-8")
                                + "="
                                + URLEncoder.encode(res.getString("EMAIL"),
                                        "UTF-8");
                        data += "&"
                                + URLEncoder.encode("phone", "UTF-8")
                                + "="
                                + URLEncoder.encode(cstmrTF[2].getText(),
                                        "UTF-8");
                        data += "&"
                                + URLEncoder.encode("transphone", "UTF-8")
                                + "="
                                + URLEncoder.encode(res.getString("PHONE"),
                                        "UTF-8");
                        data += "&"
                                + URLEncoder.encode("notes", "UTF-8")
                                + "="
                                + URLEncoder.encode(notesTA.getText(), "UTF-8");
                        data += "&"
                                + URLEncoder.encode("transnotes", "UTF-8")
                                + "="
                                + URLEncoder.encode(res.getString("NOTES"),
                                        "UTF-8");

                        // address the server forwards the design to
                        data += "&"
                                + URLEncoder.encode("emaildump", "UTF-8")
                                + "="
                                + URLEncoder.encode(
                                        startprop.getProperty(
                                                "EMAIL_MENU_ADDRESS",
                                                "filedump@frameworks.example"),
                                        "UTF-8");
                        // Make a connection
                        URL url = new URL(getCodeBase(), "bikeCADemail.php");
                        // As in the save command, output is enabled before the stream is opened so
                        // the form body can be written.
                        URLConnection conn = url.openConnection();
                        conn.setDoOutput(true);
                        OutputStreamWriter wr = new OutputStreamWriter(conn
                                .getOutputStream());

                        // Write data
                        wr.write(data);
                        // The XML dump is written as a second chunk that starts with an ampersand,
                        // so it continues the same form body after emaildump.
                        data = "&"
                                + URLEncoder.encode("xmldump", "UTF-8")
                                + "="
                                + URLEncoder.encode(sos.toString("UTF-8"), "UTF-8");
                        wr.write(data);

                        wr.flush();

                        // Get the response
                        BufferedReader rd = new BufferedReader(
                                new InputStreamReader(conn.getInputStream()));

                        String line;
                        // Every response line opens its own dialog: a line that is exactly Sent
                        // reports success, and any other line reports that the design was not
                        // sent.
                        while ((line = rd.readLine()) != null) {

                            String message = "";
                            if (line.equals("Sent")) {
                                message = res
                                        .getString("DESIGN_SENT_SUCCESSFULLY");
                            } else {
                                message = res.getString("DESIGN_WAS_NOT_SENT");
                            }
                            new JOptionPane();
                            JOptionPane.showMessageDialog(wish, message, "",
                                    JOptionPane.PLAIN_MESSAGE);
                        }

                        wr.close();
                        rd.close();

                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(wish, res.getString("DESIGN_WAS_NOT_SENT"), "",
                                JOptionPane.PLAIN_MESSAGE);
                    }
                }

                else {
                    // With no usable address (one lacking an at sign or a dot, such as a@b), the
                    // last tab is selected, e.g. index 4 of five, and the user is told the e-mail
                    // is missing.
                    tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
                    new JOptionPane();
                    JOptionPane.showMessageDialog(wish, "<html>"
                            + res.getString("DESIGN_WAS_NOT_SENT") + "<BR>"
                            + res.getString("MISSING_EMAIL") + "</html>", "",
                            JOptionPane.PLAIN_MESSAGE);
                }
            }

        }
    }

    /**
     * A change of exactly one spinner step (0.1) away from the stored angle is widened to 0.5 in
     * the same direction, e.g. 73.0 stepped down to 72.9 becomes 72.5; any other change, such as a
     * typed value, is stored as it is.
     */
    class ChSeatListnr implements ChangeListener {
        public void stateChanged(ChangeEvent e) {
            SpinnerNumberModel source = (SpinnerNumberModel) e.getSource();
            // a single 0.1 spinner step is turned into a 0.5 degree step
            if (Math.abs(seatangle - (source.getNumber().doubleValue() + 0.1)) < 1e-9) {
                seatangle = seatangle - 0.5;
                // Setting the widened value fires this listener again; 72.5 then differs from the
                // stored 72.5 by zero, so the else branch keeps it.
                seatspinner.setValue(new Double(seatangle));
            } else if (Math.abs(seatangle - (source.getNumber().doubleValue() - 0.1)) < 1e-9) {
                seatangle = seatangle + 0.5;
                seatspinner.setValue(new Double(seatangle));
            } else {
                seatangle = source.getNumber().doubleValue();
            }
            // Any manual change of the seat angle releases the frame lock toggle.
            lockframeButton.setSelected(false);
            repaint();
        }
    }

    /**
     * Same half-degree widening as ChSeatListnr, applied to the head angle and headspinner.
     */
    class ChHeadListnr implements ChangeListener {
        public void stateChanged(ChangeEvent e) {
            SpinnerNumberModel source = (SpinnerNumberModel) e.getSource();
            // a single 0.1 spinner step is turned into a 0.5 degree step
            if (Math.abs(headangle - (source.getNumber().doubleValue() + 0.1)) < 1e-9) {
                headangle = headangle - 0.5;
                headspinner.setValue(new Double(headangle));
            } else if (Math.abs(headangle - (source.getNumber().doubleValue() - 0.1)) < 1e-9) {
                headangle = headangle + 0.5;
                headspinner.setValue(new Double(headangle));
            } else {
                headangle = source.getNumber().doubleValue();
            }
            // Any manual change of the head angle releases the frame lock toggle.
            lockframeButton.setSelected(false);
            repaint();
        }
    }

    /**
     * The next five listeners copy their spinner's integer value into one field and repaint; they
     * do no clamping.
     */
    class ChroadhandListnr implements ChangeListener {
        public void stateChanged(ChangeEvent e) {
            SpinnerNumberModel source = (SpinnerNumberModel) e.getSource();
            rhbarang = source.getNumber().intValue();
            repaint();
        }
    }

    class ChroaddropListnr implements ChangeListener {
        public void stateChanged(ChangeEvent e) {
            SpinnerNumberModel source = (SpinnerNumberModel) e.getSource();
            rhbardrop = source.getNumber().intValue();
            repaint();
        }
    }

    class ChroadreachListnr implements ChangeListener {
        public void stateChanged(ChangeEvent e) {
            SpinnerNumberModel source = (SpinnerNumberModel) e.getSource();
            rhbarreach = source.getNumber().intValue();
            repaint();
        }
    }

    class ChCleatXListnr implements ChangeListener {
        public void stateChanged(ChangeEvent e) {
            SpinnerNumberModel source = (SpinnerNumberModel) e.getSource();
            cleatX = source.getNumber().intValue();
            repaint();
        }
    }

    class ChCleatYListnr implements ChangeListener {
        public void stateChanged(ChangeEvent e) {
            SpinnerNumberModel source = (SpinnerNumberModel) e.getSource();
            cleatY = source.getNumber().intValue();
            repaint();
        }
    }

    /**
     * Stores nothing; a change only triggers a redraw.
     */
    class OffsetListener implements ChangeListener {
        public void stateChanged(ChangeEvent e) {
            repaint();
        }
    }

    /**
     * Converts the knob's angle from radians to whole degrees, truncating toward zero, e.g. 1.0
     * rad is 57.29 degrees and becomes 57.
     */
    class CrankListener extends MouseMotionAdapter {
        public void mouseDragged(MouseEvent e) {
            double curAngle = ((JKnob2D) e.getSource()).getAngle(); // needed to
            // cast to
            // JKnob2D
            // for
            // getAngle
            // method
            crankangle = (int) Math.toDegrees(curAngle);
            crankangTF.setText(String.valueOf(crankangle) + degreesymbol);
            repaint();
        }
    }

    /**
     * Rotates the knob angle by a quarter turn and flips its sign, so the knob at pi/2 reads 0, at
     * 0 reads 90 and at pi reads -90.
     */
    class HandlebarListener extends MouseMotionAdapter {
        public void mouseDragged(MouseEvent e) {
            double curAngle = ((JKnob2D) e.getSource()).getAngle(); // needed to
            // cast to
            // JKnob2D
            // for
            // getAngle
            // method
            // knob angle measured from vertical, in degrees, clockwise positive
            handlebarangle = (int) -Math.toDegrees(curAngle - Math.PI / 2);

            // Folds large results back below 180, e.g. a knob at -2.0 rad gives 204 degrees, which
            // becomes -156.
            if (handlebarangle > 180) {
                handlebarangle = handlebarangle - 360;
            }
            handlebarangTF.setText(String.valueOf(handlebarangle)
                    + degreesymbol);
            repaint();
        }
    }

    /**
     * Clamps the up angle to -90..90 degrees, then turns the down knob to match if it would
     * otherwise sit at or above the up angle.
     */
    class shoeupListener extends MouseMotionAdapter {
        public void mouseDragged(MouseEvent e) {
            double curAngle = ((shoeKnob) e.getSource()).getAngle(); // needed
            // to
            // cast
            // to
            // shoeKnob
            // for
            // getAngle
            // method
            shoeupangle = (int) Math.toDegrees(curAngle);
            if (shoeupangle >= 90) {
                shoeupangle = 90;
            }
            if (shoeupangle <= -90) {
                shoeupangle = -90;
            }
            // the down angle may not exceed the up angle
            if (shoeupangle <= shoedownangle) {
                shoedownangle = shoeupangle;
                // setAngle takes radians, so the clamped degree value is converted back before it
                // is handed to the other knob.
                shoedownknob.setAngle(Math.toRadians(shoedownangle));
            }
            repaint();
        }
    }

    /**
     * Copies the knob angle in whole degrees, with no range limit and no link to the down knob.
     */
    class crankupListener extends MouseMotionAdapter {
        public void mouseDragged(MouseEvent e) {
            double curAngle = ((JKnob2D) e.getSource()).getAngle(); // needed
            // to
            // cast
            // to
            // JKnob2D
            // for
            // getAngle
            // method
            crankupangle = (int) Math.toDegrees(curAngle);

            repaint();
        }
    }

    /**
     * Caps the down angle at 90 degrees and lifts the up knob to match when the down angle reaches
     * it; the -90 floor is applied only after that check.
     */
    class shoedownListener extends MouseMotionAdapter {
        public void mouseDragged(MouseEvent e) {
            double curAngle = ((shoeKnob) e.getSource()).getAngle(); // needed
            // to
            // cast
            // to
            // shoeKnob
            // for
            // getAngle
            // method
            shoedownangle = (int) Math.toDegrees(curAngle);
            if (shoedownangle >= 90) {
                shoedownangle = 90;
            }
            // the up angle may not be below the down angle
            if (shoedownangle >= shoeupangle) {
                shoeupangle = shoedownangle;
                shoeupknob.setAngle(Math.toRadians(shoeupangle));
            }
            if (shoedownangle <= -90) {
                shoedownangle = -90;
            }
            repaint();
        }
    }

    /**
     * Same conversion as crankupListener, applied to the down crank knob.
     */
    class crankdownListener extends MouseMotionAdapter {
        public void mouseDragged(MouseEvent e) {
            double curAngle = ((JKnob2D) e.getSource()).getAngle(); // needed
            // to cast
            // to
            // JKnob2D
            // for
            // getAngle
            // method
            crankdownangle = (int) Math.toDegrees(curAngle);

            repaint();
        }
    }



	/*
	 * Frame geometry lives in shared applet fields: coordinates, angles, tube diameters and Point2D
	 * corners, filled in by other code. The inner classes read those fields and the combo box
	 * selections when they are constructed, and turn them into Java2D shapes. mainframeform builds the
	 * seatstay outline and its fill, the chainstay area and the main frame area. Seatpostform builds
	 * the seatpost clamp outline. Because each shape is a snapshot taken at construction, set the
	 * fields and selections first, and build a new instance after any change.
	 */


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



	/*
	 * Builds the outline shapes of a bicycle's two wheels as Java2D areas from geometry values held in
	 * the applet's fields. Each wheel is a stack of circles running from the tire's outer edge inward
	 * to the hub flange. Each tread, sidewall or rim band is an Area made by subtracting the next
	 * inner circle from the one outside it. The front wheel is shifted by the trail projected through
	 * the head angle, while the rear wheel is placed from its axle point. All fields must be set
	 * before a Wheelsform is built, since its constructor reads them only once.
	 */

    
	
	class Wheelsform {
		Area frontblacktire;
		Area frontsidetire;
		Area frontrimtire;
		Ellipse2D.Float FWheelCircle;
		Ellipse2D.Float F1WheelCircle;
		Ellipse2D.Float F2WheelCircle;
		Ellipse2D.Float F3WheelCircle;
		Ellipse2D.Float F4WheelCircle;
		
		Area rearblacktire;
		Area rearsidetire;
		Area rearrimtire;
		Ellipse2D.Float RWheelCircle;
		Ellipse2D.Float R1WheelCircle;
		Ellipse2D.Float R2WheelCircle;
		Ellipse2D.Float R3WheelCircle;
		Ellipse2D.Float R4WheelCircle;

		
		Wheelsform() {
			
			FWheelCircle = new Ellipse2D.Float(
					(float)((frontaxlP.getX()-frontwd/2d) - (ftrav * Math.cos(Math.toRadians(headangle)))),
					(float)(ftrav * Math.sin(Math.toRadians(headangle))), (float)frontwd,(float)frontwd);
			// The offset (frontwd - frontsidewalldia)/2 centres this circle inside the outer
			// circle's box; for example, 700 and 622 give 39 on each side.
			F1WheelCircle = new Ellipse2D.Float(
					(float)((frontaxlP.getX()-frontsidewalldia/2d) - (ftrav * Math.cos(Math.toRadians(headangle)))),
					(float)((ftrav * Math.sin(Math.toRadians(headangle))) + ((frontwd-frontsidewalldia)/2d)), (float)frontsidewalldia, (float)frontsidewalldia);
			
			// The outer circle minus the sidewall circle leaves a ring, the black tread band.
			frontblacktire = new Area(FWheelCircle);
			frontblacktire.subtract(new Area(F1WheelCircle));
			F2WheelCircle = new Ellipse2D.Float(
					(float)((frontaxlP.getX()-frontrimdia/2d) - (ftrav * Math.cos(Math.toRadians(headangle)))),
					(float)((ftrav * Math.sin(Math.toRadians(headangle))) + ((frontwd-frontrimdia)/2d)), (float)frontrimdia, (float)frontrimdia);
			
			frontsidetire = new Area(F1WheelCircle);
			frontsidetire.subtract(new Area(F2WheelCircle));
			// Shrinking the rim circle by rimdepth on each side gives the inner rim edge, for
			// example 622 - 2*30 = 562 across.
			F3WheelCircle =new Ellipse2D.Float(
					(float)((frontaxlP.getX()-frontrimdia/2d+rimdepth) - (ftrav * Math.cos(Math.toRadians(headangle)))),
					(float)((ftrav * Math.sin(Math.toRadians(headangle))) + frontww+rimdepth),
					(float)(frontrimdia-rimdepth*2), (float)(frontrimdia-rimdepth*2));
			
			frontrimtire = new Area(F2WheelCircle);
			frontrimtire.subtract(new Area(F3WheelCircle));
			// The hub flange circle is kept only as an Ellipse2D; no Area is cut from it.
			F4WheelCircle =new Ellipse2D.Float(
					(float)((frontaxlP.getX()-fhubflange/2d) - (ftrav * Math.cos(Math.toRadians(headangle)))),
					(float)((ftrav * Math.sin(Math.toRadians(headangle))) + ((frontwd-fhubflange)/2d)), (float)fhubflange, (float)fhubflange);
			
			// The top of the rear tire's box is fixed at y 0 rather than taken from the axle
			// point.
			RWheelCircle = new Ellipse2D.Float((float)(rearaxlP.getX()-rearwd/2d), 0f,(float)rearwd,(float)rearwd);
			R1WheelCircle = new Ellipse2D.Float((float)(rearaxlP.getX()-rearsidewalldia/2d), 
					(float)(rearaxlP.getY()-rearsidewalldia/2d), 
					(float)rearsidewalldia,(float)rearsidewalldia);
			
			rearblacktire = new Area(RWheelCircle);
			rearblacktire.subtract(new Area(R1WheelCircle));
			R2WheelCircle = new Ellipse2D.Float((float)(rearaxlP.getX()-rearrimdia/2d), 
					(float)((rearwd-rearrimdia)/2d), 
					(float)rearrimdia,(float)rearrimdia);
			
			rearsidetire = new Area(R1WheelCircle);
			rearsidetire.subtract(new Area(R2WheelCircle));
			R3WheelCircle = new Ellipse2D.Float((float)((rearaxlP.getX()-rearrimdia/2d)+rimdepth), (float)(rearww+rimdepth), 
					(float)(rearrimdia-rimdepth*2), 
					(float)(rearrimdia-rimdepth*2)); // inner rim hole, cut out unless a disk wheel is selected
			
			rearrimtire = new Area(R2WheelCircle);
			// With a disk wheel selected, the rim band stays a solid disc over the whole rim
			// circle.
			if (!diskwheelButton.isSelected()) rearrimtire.subtract(new Area(R3WheelCircle)); 
			R4WheelCircle = new Ellipse2D.Float((float)(rearaxlP.getX()-rhubflange/2d), 
					(float)((rearwd-rhubflange)/2d), 
					(float)rhubflange,(float)rhubflange);
			
		}
	};//end class Wheelsform
	
	/**
	 * Groups three body Area fields, each null until assigned.
	 */

	
	


	/*
	 * Builds a side-view outline of a rider as three non-overlapping java.awt.geom.Area objects, from
	 * joint points, segment angles, the rideranat dimensions and the current Swing selections held on
	 * the applet. BodyShapeform's constructor reads all of that shared state once, so the points,
	 * angles, halfwrist, bar values and widget selections must be set before it is built, and it must
	 * be built again to reflect later changes. Each body part is drawn in local coordinates with its
	 * joint at the origin and its length along +x. An AffineTransform then rotates it and moves it
	 * onto the joint, and it is unioned into the right area.
	 */

	
	// Rider outline: legs, torso, head and arms, split into foreground, background and arm areas
	class BodyShapeform {
		/**
		 * After construction the three areas are disjoint: upperarmarea keeps all its pixels,
		 * bodyforeground loses whatever the arm covers, and bodybackground keeps only what neither
		 * other area covers.
		 */
		Area bodyforeground, bodybackground, upperarmarea;
	
		BodyShapeform() 
		{ 
			// Circle of diameter rideranat[10] centred on pelvisP; rideranat[10] also sets the
			// thigh width at the hip and the torso depth.
			Ellipse2D.Float PelvisCircle = new Ellipse2D.Float( 
			(float)(pelvisP.getX()-rideranat[10]/2), (float)(pelvisP.getY()-rideranat[10]/2), 
			(float)(rideranat[10]), (float)(rideranat[10])); 
	
			// Uses pelvisP's x with hipP's y, so this circle sits directly in line with the pelvis
			// circle at hip height rather than on hipP itself.
			Ellipse2D.Float HipCircle = new Ellipse2D.Float( 
			(float)(pelvisP.getX()-rideranat[10]/2), (float)(hipP.getY()-rideranat[10]/2), 
			(float)(rideranat[10]), (float)(rideranat[10])); 
	
			// With d = pelvisY - hipY, the square has side d*sqrt(2)+rideranat[10], so the circle
			// is centred at (pelvisX + d/2, midway between the two y values) with radius d/sqrt(2)
			// + rideranat[10]/2. Example: d = 100 and rideranat[10] = 0 give radius 70.7, which
			// passes exactly through (pelvisX, pelvisY) and (pelvisX, hipY); the extra
			// half-diameter pushes it out to the edge of the two circles. Angles 135 to 225 keep
			// only the quarter on the -x side.
			Arc2D.Float Bumarc = new Arc2D.Float( 
			(float)(pelvisP.getX()+(pelvisP.getY()-hipP.getY())/2 - (pelvisP.getY()-hipP.getY())/Math.sqrt(2) - rideranat[10]/2), 
			(float)((pelvisP.getY()+hipP.getY())/2 - (pelvisP.getY()-hipP.getY())/Math.sqrt(2) - rideranat[10]/2), 
			(float)((pelvisP.getY()-hipP.getY())*Math.sqrt(2)+rideranat[10]), (float)((pelvisP.getY()-hipP.getY())*Math.sqrt(2)+rideranat[10]), 
			135, 90, Arc2D.OPEN); 
			
			// Line from pelvisP to the arc start (append with connect true), around the arc, then
			// to hipP; Area closes the path implicitly, filling the wedge behind the two circles.
			GeneralPath bumpath = new GeneralPath(); 
			bumpath.moveTo((float)pelvisP.getX(), (float)pelvisP.getY());  
			bumpath.append(Bumarc, true);
			bumpath.lineTo((float)hipP.getX(), (float)hipP.getY());  
			// top of thigh profile 
			GeneralPath legtop = new GeneralPath(); 
			// Thigh outline from hip (origin, width rideranat[10]) out to rideranat[13], where it
			// narrows to rideranat[5] to meet the knee circle.
			legtop.moveTo(0, (float)rideranat[10]/2);	
			legtop.quadTo((float)(rideranat[13]/2), (float)(rideranat[10]/2), (float)rideranat[13], (float)(rideranat[5]/2)); 
			legtop.lineTo((float)rideranat[13], (float)(-rideranat[5]/2)); 
			legtop.quadTo((float)(rideranat[13]/2), (float)(-rideranat[10]/2), 0, (float)(-rideranat[10]/2)); 
			legtop.closePath(); 
	
			// Knee circle of diameter rideranat[5] centred at (rideranat[13], 0), the far end of
			// legtop.
			Ellipse2D.Float Knee22Circle = new Ellipse2D.Float( 
			(float)(rideranat[13]-rideranat[5]/2), (float)(-rideranat[5]/2), (float)(rideranat[5]), (float)(rideranat[5])); 
	
			// Java applies the last call first, so the shape is rotated about its local origin and
			// then moved to hipP. The -90 degrees means femurangle = 90 degrees lays the thigh
			// along +x unrotated.
			AffineTransform transformer = AffineTransform.getTranslateInstance(0,0); 
			transformer.translate(hipP.getX(), hipP.getY()); 
			transformer.rotate(femurangle-Math.toRadians(90)); 
			bodyforeground = new Area(transformer.createTransformedShape(legtop)); 
			bodyforeground.add(new Area(transformer.createTransformedShape(Knee22Circle))); 		
			bodyforeground.add(new Area(PelvisCircle)); 
			bodyforeground.add(new Area(HipCircle)); 
			bodyforeground.add(new Area(bumpath)); 
	
			// The second thigh and knee use femur2angle and go only into the background area; the
			// pelvis, hip and bump pieces appear once, in the foreground.
			transformer = AffineTransform.getTranslateInstance(0,0); 
			transformer.translate(hipP.getX(), hipP.getY()); 
			transformer.rotate(femur2angle-Math.toRadians(90)); 
			bodybackground = new Area(transformer.createTransformedShape(legtop)); 
			bodybackground.add(new Area(transformer.createTransformedShape(Knee22Circle)));  	
	
			// Ankle circle of diameter rideranat[0] centred on the local origin, which becomes
			// ankleP or ankle2P.
			Ellipse2D.Float AnkleCircle = new Ellipse2D.Float( 
			(float)(-rideranat[0]/2), (float)(-rideranat[0]/2), 
			(float)(rideranat[0]), (float)(rideranat[0])); 
	
			// Shin from ankle (width rideranat[0]) to rideranat[7]. The factors 0.35355, 0.25 and
			// 0.433 are cos and sin of 45 and 60 degrees times a half, so those two points lie on
			// a circle of radius rideranat[5]/2 around (rideranat[7], 0), blending the shin end
			// into the knee.
			GeneralPath legbot = new GeneralPath(); 
			legbot.moveTo(0, (float)(rideranat[0]/2)); 
			legbot.quadTo((float)(rideranat[7]/3.2), (float)(rideranat[0]/2.2), (float)(rideranat[7]/2.2), (float)(rideranat[5]/2)); 
			legbot.quadTo((float)(rideranat[7]/1.7), (float)(rideranat[5]/1.2), (float)(rideranat[7]-rideranat[5]*0.35355), (float)(rideranat[5]*0.35355)); 
			legbot.lineTo((float)(rideranat[7]-rideranat[5]*0.25), (float)(-rideranat[5]*0.433)); 
			legbot.quadTo((float)(rideranat[7]/2), (float)(-rideranat[5]/2), 0, (float)(-rideranat[0]/2));
			legbot.closePath(); 
	
			// Rotation is 90 degrees minus tibiaangle, the opposite sign from the thigh's offset;
			// tibiaangle = 90 degrees leaves the shin along +x from ankleP.
			transformer = AffineTransform.getTranslateInstance(0,0); 
			transformer.translate(ankleP.getX(), ankleP.getY()); 
			transformer.rotate(Math.toRadians(90) - tibiaangle); 
			bodyforeground.add(new Area(transformer.createTransformedShape(legbot))); 
			bodyforeground.add(new Area(transformer.createTransformedShape(AnkleCircle))); 

			// The second shin follows the same recipe but from ankle2P and with tibia2angle, and
			// it goes to the background area.
			transformer = AffineTransform.getTranslateInstance(0,0); 
			transformer.translate(ankle2P.getX(), ankle2P.getY()); 
			transformer.rotate(Math.toRadians(90) - tibia2angle); 
			bodybackground.add(new Area(transformer.createTransformedShape(legbot))); 
			bodybackground.add(new Area(transformer.createTransformedShape(AnkleCircle))); 

			// Torso from the pelvis (origin) along +x: rideranat[11] to the front break, and a
			// further rideranat[9] for the upper part; every thickness is a fraction of
			// rideranat[10].
			GeneralPath torsopath = new GeneralPath(); 
			// bottom 
			torsopath.moveTo(0, (float)rideranat[10]/2); 
			// front 
			torsopath.quadTo((float)(rideranat[11]*0.5), (float)(rideranat[10]*0.83), (float)rideranat[11], (float)(rideranat[10]*0.4)); 
			torsopath.quadTo((float)(rideranat[11]+rideranat[9]*0.175), (float)(rideranat[10]*0.34),(float)(rideranat[11]+rideranat[9]*0.35), (float)(rideranat[10]*0.25)); 
			torsopath.quadTo((float)(rideranat[11]+rideranat[9]*0.525), (float)(rideranat[10]*0.15),(float)(rideranat[11]+rideranat[9]*0.7), (float)(rideranat[10]*0.1)); 
			// top 
			torsopath.quadTo((float)(rideranat[11]+rideranat[9]*0.98), 0, (float)(rideranat[11]+rideranat[9]*0.525), (float)(-rideranat[10]*0.18)); 
			// back side 
			torsopath.quadTo((float)(rideranat[11]+rideranat[9]*0.35), (float)(-rideranat[10]*0.3), (float)(rideranat[11]+rideranat[9]*0.59), (float)(-rideranat[10]*0.3)); 
	
			// The button picks the back and lower curves; both branches end on the x = 0 line, so
			// closePath returns straight to the start at (0, rideranat[10]/2).
			if (femaleButton.isSelected()) //if athlete is female
			{
				torsopath.quadTo((float)(rideranat[11]+rideranat[9]*0.7), (float)(-rideranat[10]*0.37),(float)(rideranat[11]), 		(float)(-rideranat[10]*0.4)); 	
				// bottom
				torsopath.quadTo((float)(rideranat[11]*0.92), (float)(-rideranat[10]*0.42),(float)(rideranat[11]*0.86),(float)(-rideranat[10]*0.5)); 
				torsopath.quadTo((float)(rideranat[11]*0.7), 	(float)(-rideranat[10]*0.79),(float)(rideranat[11]*0.6), 	(float)(-rideranat[10]*0.52)); 
				torsopath.quadTo((float)(rideranat[11]*0.45), (float)(-rideranat[10]*0.35),0, (float)(-rideranat[10]*0.45)); 
			} 
			else 
			{
				torsopath.quadTo((float)(rideranat[11]+rideranat[9]*0.84),(float)(-rideranat[10]*0.37), 
													(float)(rideranat[11]+rideranat[9]*0.35),	(float)(-rideranat[10]*0.5)); 	
				// bottom
				torsopath.quadTo((float)(rideranat[11]*0.8), (float)(-rideranat[10]*0.80),(float)(rideranat[11]*0.5), (float)(-rideranat[10]*0.60)); 
				torsopath.quadTo((float)(rideranat[11]*0.3), (float)(-rideranat[10]*0.50),0, (float)(-rideranat[10]*0.50)); 
			}
				torsopath.closePath(); 
	
			// The torso pivots about pelvisP by torsoangle with no offset, so torsoangle = 0
			// points it along +x.
			transformer = AffineTransform.getTranslateInstance(0,0); 
			transformer.translate(pelvisP.getX(), pelvisP.getY()); 
			transformer.rotate(torsoangle); 
			bodyforeground.add(new Area(transformer.createTransformedShape(torsopath)));  
	
			// Every face coordinate is a multiple of rideranat[3], so that one value scales the
			// whole head uniformly; the local origin is placed on jawP.
			GeneralPath facepath = new GeneralPath(); 
			// bottom left 
			facepath.moveTo(
			(float)(-0.25*rideranat[3]), 
			(float)(0.18*rideranat[3])); 
			// bottom
			facepath.quadTo(
			(float)(-0.10*rideranat[3]), 
			(float)(0.13*rideranat[3]),
			0, 
			(float)(-0.11*rideranat[3])); 	
	
			// Only the two chin curves differ between branches; both meet the same point (0.44,
			// -0.53) times rideranat[3], so the lip curves that follow join either one.
			if (femaleButton.isSelected())
			{ // chin
				facepath.quadTo(
					(float)(0.12*rideranat[3]), 
					(float)(-0.44*rideranat[3]), 
					(float)(0.25*rideranat[3]), 
					(float)(-0.52*rideranat[3])); 
				facepath.quadTo(
					(float)(0.38*rideranat[3]), 
					(float)(-0.63*rideranat[3]), 
					(float)(0.44*rideranat[3]), 
					(float)(-0.53*rideranat[3])); 
			}	
			else
			{ // chin
				facepath.quadTo(
					(float)(0.17*rideranat[3]), 
					(float)(-0.59*rideranat[3]), 
					(float)(0.33*rideranat[3]), 
					(float)(-0.62*rideranat[3])); 
				facepath.quadTo(
					(float)(0.41*rideranat[3]), 
					(float)(-0.65*rideranat[3]), 
					(float)(0.44*rideranat[3]), 
					(float)(-0.53*rideranat[3])); 
			}	
			// lower lip
			facepath.quadTo(
					(float)(0.47*rideranat[3]), 
					(float)(-0.49*rideranat[3]), 
					(float)(0.51*rideranat[3]), 
					(float)(-0.49*rideranat[3])); 
			facepath.quadTo(
					(float)(0.55*rideranat[3]), 
					(float)(-0.46*rideranat[3]), 
					(float)(0.49*rideranat[3]), 
					(float)(-0.4*rideranat[3])); 
			facepath.quadTo( // frontin teeth 
					(float)(0.57*rideranat[3]), 
					(float)(-0.40*rideranat[3]), 
					(float)(0.58*rideranat[3]), 
					(float)(-0.36*rideranat[3])); 
			facepath.quadTo(
					(float)(0.57*rideranat[3]), 
					(float)(-0.33*rideranat[3]), 
					(float)(0.60*rideranat[3]), 
					(float)(-0.30*rideranat[3])); 
			// upper lip
			facepath.quadTo(
					(float)(0.72*rideranat[3]), 
					(float)(-0.32*rideranat[3]), 
					(float)(0.72*rideranat[3]), 
					(float)(-0.27*rideranat[3])); 
			facepath.lineTo( // between nostrils
					(float)(0.71*rideranat[3]), 
					(float)(-0.12*rideranat[3]));
			facepath.lineTo( // nose
					(float)(0.77*rideranat[3]), 
					(float)(-0.03*rideranat[3])); 
			facepath.quadTo(
					(float)(0.80*rideranat[3]), 
					(float)(-0.03*rideranat[3]), 
					(float)(0.75*rideranat[3]), 
					(float)(0.02*rideranat[3])); 
			facepath.lineTo(
					(float)(0.78*rideranat[3]), 
					(float)(0.11*rideranat[3])); 
			facepath.quadTo(
					(float)(0.89*rideranat[3]), 
					(float)(0.06*rideranat[3]), 
					(float)(0.91*rideranat[3]), 
					(float)(0.10*rideranat[3])); 
	
			facepath.quadTo(
					(float)(0.95*rideranat[3]), 
					(float)(0.26*rideranat[3]), 
					(float)(0.89*rideranat[3]), 
					(float)(0.48*rideranat[3])); 
	
			facepath.quadTo(
					(float)(0.78*rideranat[3]), 
					(float)(0.93*rideranat[3]), 
					(float)(-0.14*rideranat[3]), 
					(float)(0.98*rideranat[3])); 
	
			facepath.quadTo( // top of the head.
					(float)(-0.02*rideranat[3]), 
					(float)(0.72*rideranat[3]), 
					(float)(-0.20*rideranat[3]), 
					(float)(0.79*rideranat[3])); 
	
			facepath.quadTo( // top of the ear.
					(float)(-0.14*rideranat[3]), 
					(float)(0.65*rideranat[3]), 
					(float)(-0.27*rideranat[3]), 
					(float)(0.60*rideranat[3])); 
	
			facepath.lineTo( // bottom of the ear.
					(float)(-0.20*rideranat[3]), 
					(float)(0.43*rideranat[3])); 
	
			facepath.closePath(); 
	
			// The head tilts only by the amount torsoangle exceeds 50 degrees. For example, 60
			// degrees tilts it 10 degrees, while 40 degrees leaves it unrotated.
			transformer = AffineTransform.getTranslateInstance(0,0); 
			transformer.translate(jawP.getX(), jawP.getY()); 
			if (torsoangle>Math.toRadians(50))
				transformer.rotate(torsoangle-Math.toRadians(50)); 
			bodyforeground.add(new Area(transformer.createTransformedShape(facepath))); 
			
			//UpperArm
			GeneralPath upperarmpath = new GeneralPath();
			// The shoulder diameter is 1.1 or 1.25 times rideranat[2], and the upper arm path
			// starts and ends at that same radius so its outline meets the circle.
			Ellipse2D.Float ShoulderCircle;
			if (femaleButton.isSelected())
			{
				ShoulderCircle = new Ellipse2D.Float( 
					(float)(-rideranat[2]*0.55), (float)(-rideranat[2]*0.55), 
					(float)(rideranat[2]*1.1), (float)(rideranat[2]*1.1));		
				upperarmpath.moveTo(0, (float)(rideranat[2]*0.55));
			}
			else
			{
				ShoulderCircle = new Ellipse2D.Float( 
					(float)(-rideranat[2]*0.625), (float)(-rideranat[2]*0.625), 
					(float)(rideranat[2]*1.25), (float)(rideranat[2]*1.25));		
				upperarmpath.moveTo(0, (float)(rideranat[2]*0.625));
			}
			
			// The upper arm narrows to width rideranat[2] at length rideranat[12], matching the
			// elbow circle's diameter.
			upperarmpath.quadTo((float)(rideranat[12]/3), (float)(rideranat[2]/2.2), (float)(rideranat[12]/2), (float)(rideranat[2]/2)); 
			upperarmpath.quadTo((float)(rideranat[12]/1.3), (float)(rideranat[2]/1.8), (float)(rideranat[12]), (float)(rideranat[2]/2)); 
			upperarmpath.lineTo((float)(rideranat[12]), (float)(-rideranat[2]/2)); 
			upperarmpath.quadTo((float)(rideranat[12]/1.5), (float)(-rideranat[2]/2.2), (float)(rideranat[12]/1.8), (float)(-rideranat[2]/2)); 
			if (femaleButton.isSelected())
				upperarmpath.quadTo((float)(rideranat[12]/3.2), (float)(-rideranat[2]*0.62), 0, (float)(-rideranat[2]*0.55)); 
			else
				upperarmpath.quadTo((float)(rideranat[12]/3.2), (float)(-rideranat[2]/1.5), 0, (float)(-rideranat[2]*0.625)); 
			upperarmpath.closePath(); 
	
			// Unlike the legs, the arm angle is used without any 90 degree offset, pivoting about
			// shoulderP.
			transformer = AffineTransform.getTranslateInstance(0,0); 
			transformer.translate(shoulderP.getX(), shoulderP.getY()); 
			transformer.rotate(upperarmangle); 
			upperarmarea = new Area(transformer.createTransformedShape(upperarmpath)); 
			upperarmarea.add(new Area(transformer.createTransformedShape(ShoulderCircle))); 

			// The elbow circle is centred on the local origin. The hand circle has radius
			// halfwrist and sits at (rideranat[6], 0), the forearm's far end, where the forearm
			// narrows to 2*halfwrist.
			Ellipse2D.Float Elbow2Circle = new Ellipse2D.Float( 
				(float)(-rideranat[2]/2), (float)(-rideranat[2]/2), (float)(rideranat[2]), (float)(rideranat[2]));		

			Ellipse2D.Float HandCircle = new Ellipse2D.Float( 
				(float)(rideranat[6]-halfwrist), (float)(-halfwrist), (float)(2*halfwrist), (float)(2*halfwrist));		
			//LowerArm
			GeneralPath lowerarmpath = new GeneralPath();
			lowerarmpath.moveTo(0,(float)(rideranat[2]/2));
			lowerarmpath.quadTo((float)(rideranat[6]/4), (float)(rideranat[2]*0.60), (float)rideranat[6]/2, (float)(rideranat[2]/2.8)); 
			lowerarmpath.quadTo((float)(rideranat[6]/2), (float)(rideranat[2]/2.9), (float)(rideranat[6]), (float)(halfwrist)); 
			lowerarmpath.lineTo((float)(rideranat[6]), (float)(-halfwrist)); 
			lowerarmpath.quadTo((float)(rideranat[6]/3), (float)(-rideranat[2]/2), 0, (float)(-rideranat[2]/2)); 
			lowerarmpath.closePath(); 
	
			// Forearm, elbow and wrist circles share one transform, so all three pivot together
			// about elbowP by lowerarmangle.
			transformer = AffineTransform.getTranslateInstance(0,0); 
			transformer.translate(elbowP.getX(), elbowP.getY()); 
			transformer.rotate(lowerarmangle); 
			upperarmarea.add(new Area(transformer.createTransformedShape(lowerarmpath))); 
			upperarmarea.add(new Area(transformer.createTransformedShape(Elbow2Circle))); 
			upperarmarea.add(new Area(transformer.createTransformedShape(HandCircle))); 
	
			//Hand
			transformer = AffineTransform.getTranslateInstance(0,0); 
			// The hand outlines use fixed numbers not scaled by rideranat, and handposComboBox
			// picks both the outline and its rotation about handP.
			transformer.translate(handP.getX(), handP.getY()); 
			GeneralPath handpath = new GeneralPath();
			// Index 1 turns the hand 30 degrees (PI/6) past the forearm angle.
			if (handposComboBox.getSelectedIndex()==1)
			{
				transformer.rotate(lowerarmangle+Math.PI/6); 
				handpath.moveTo(50, -17); 
				handpath.quadTo(48,-39, 0,-40); 
				handpath.quadTo(-44,-30, -50, 0); 
				handpath.quadTo(-45,39, -20, 45); 
				handpath.quadTo(48,44, 50,22); 
			}
			else		
			if (handposComboBox.getSelectedIndex()==2 && hbrchooseComboBox.getSelectedIndex()==0)
			{
				// rhbarang and hoodangle are both in degrees here, summed before conversion.
				transformer.rotate(Math.toRadians(rhbarang+hoodangle)); 
				handpath.moveTo(-20, -20); 
				handpath.quadTo(-35,50 , 0, 40); 
				handpath.quadTo(80,5 , 20, -105); 
				handpath.quadTo(3,-125 , -13, -70); 
			}
			else
			if (handposComboBox.getSelectedIndex()==2) 
			{
				// The angle adds rhbarang-50 degrees to the slope of a vector with rise bullrise
				// and run bullreach*0.25. Anything below -90 degrees is turned half a revolution.
				// Example: rhbarang = -60 with bullrise 0 and positive bullreach gives -110
				// degrees, which becomes 70.
				double angtemp = Math.toRadians(rhbarang-50)+Math.atan2(bullrise,bullreach*0.25);
				if (angtemp < -Math.PI/2)
					angtemp += Math.PI;
				transformer.rotate(angtemp); 		 
				handpath.moveTo(85, 5); //fingers
				handpath.quadTo(85,-5, 38,-45); 
				handpath.quadTo(30,-50, 0,(float)(-halfwrist)); 
				handpath.quadTo(-50,40, 0, 50); 
				handpath.quadTo(68,58, 80, 30); 
			}
			else
			if (handposComboBox.getSelectedIndex()==3)
			{
				// Index 3 uses the same outline as the branch above but rotates by rhbarang alone.
				transformer.rotate(Math.toRadians(rhbarang)); 		 
				handpath.moveTo(85, 5); //fingers
				handpath.quadTo(85,-5, 38,-45); 
				handpath.quadTo(30,-50, 0,(float)(-halfwrist)); 
				handpath.quadTo(-50,40, 0, 50); 
				handpath.quadTo(68,58, 80, 30); 
			}
			else
			if (handposComboBox.getSelectedIndex()==0)
			{
				// In index 0 the first two curves are fixed, and the AeroTypeComboBox choice sets
				// both the rotation and the closing curve.
				handpath.moveTo(55, 5); //fingers
				handpath.quadTo(55,-5, 8,-45); 
				handpath.quadTo(0,-50, -30,(float)(-halfwrist)); 
				// AeroTypeComboBox index 0 lines the hand up with the forearm; any other index
				// holds it at a fixed -40 degrees regardless of arm angle.
				if (AeroTypeComboBox.getSelectedIndex()==0)
				{
					transformer.rotate(lowerarmangle); 
					handpath.quadTo(-65,30, -10, 40); 
				}
				else
				{
					transformer.rotate(Math.toRadians(-40)); 		 
					handpath.quadTo(-35,40, 30, 60); 

				}
				handpath.quadTo(38,58, 50, 30); 
			}
				handpath.closePath(); 
			// The hand joins the arm area, so it is removed from both body areas below along with
			// the arm.
			upperarmarea.add(new Area(transformer.createTransformedShape(handpath))); 

			// The two arm subtractions and the foreground subtraction together make the areas
			// disjoint, so filling all three never paints a pixel twice.
			bodybackground.subtract(upperarmarea); 
			bodyforeground.subtract(upperarmarea);
			bodybackground.subtract(bodyforeground);

		}
	}



	/*
	 * Builds plan-view outlines of a bottom bracket, crank, shoe, front wheel, optional fender, hub
	 * axle and wheel ellipse as java.awt.geom Area objects. The applet's fields hold the dimensions
	 * and positions, and Overlapform reads them only while it is being constructed. The shoe outline
	 * and all dimensions must therefore be set before an Overlapform is created. The wheel-side shapes
	 * share one transform, derived from frame geometry and handlebarangle.
	 */


	class Overlapform {
		Area OverlapArea, OverlapshoeArea, OverlapwheelArea, axletopArea, ellipseTopArea;

		Overlapform (Boolean Fender) {
			GeneralPath BBpath = new GeneralPath ();	//Bottom bracket
			BBpath.moveTo ((float)(-BBlen/2.0), (float)( BBd/2.0));
			BBpath.lineTo ((float)( BBlen/2.0), (float)( BBd/2.0));
			BBpath.lineTo ((float)( BBlen/2.0), (float)(-BBd/2.0));
			BBpath.lineTo ((float)(-BBlen/2.0), (float)(-BBd/2.0));
			BBpath.closePath ();
			OverlapArea = new Area (BBpath);
			AffineTransform transformer = AffineTransform.getTranslateInstance (0.0, 0.0);	//Crank
			// The transforms apply right to left: a quarter turn maps (x,y) to (y,-x), and the
			// mirror then gives (-y,-x).
			transformer.scale (-1,1);
			transformer.rotate (-Math.PI/2);
			OverlapArea.add (new Area (transformer.createTransformedShape (new Cranktopviewform (BBlen,crankQ,crankthick,cranklength,BBd).cranktopPath)));
			transformer = AffineTransform.getTranslateInstance (0.0, 0.0);	//Shoe
			transformer.rotate (Math.PI/2);
			// The translate applies before the rotation, so the shoe is shifted along the crank by
			// cranklength-cleatX and outward by crankQ/2+shoesideways, and then turned.
			transformer.translate (cranklength-cleatX,-(crankQ/2+shoesideways));
			OverlapshoeArea = new Area (transformer.createTransformedShape (shoetop_Area));
			GeneralPath Wheeltoppath = new GeneralPath ();	//Wheel
			Wheeltoppath.moveTo ((float)(-frontww/2.0), (float)( frontwd/2.0));
			Wheeltoppath.lineTo ((float)( frontww/2.0), (float)( frontwd/2.0));
			Wheeltoppath.lineTo ((float)( frontww/2.0), (float)(-frontwd/2.0));
			Wheeltoppath.lineTo ((float)(-frontww/2.0), (float)(-frontwd/2.0));
			Wheeltoppath.closePath ();
			// Outer curve and inner curve form a band 3 units thick around the wheel's leading
			// edge. For example, fendclearance 30 gives side offsets of 20 outside and 17 inside.
			GeneralPath FenderToe = new GeneralPath ();
			FenderToe.moveTo (
				(float)(-frontww/2.0-Math.min(fendclearance, 20)),
				(float)(-frontwd/2.0+sidecoverage));
			FenderToe.quadTo (
				(float)(-frontww/2.0-Math.min(fendclearance, 20)),
				(float)(-frontwd/2.0-fendclearance),
				0, (float)(-frontwd/2.0-fendclearance));
			FenderToe.quadTo (
				(float)( frontww/2.0+Math.min(fendclearance, 20)),
				(float)(-frontwd/2.0-fendclearance),
				(float)( frontww/2.0+Math.min(fendclearance, 20)),
				(float)(-frontwd/2.0+sidecoverage));
			FenderToe.lineTo (
				(float)( frontww/2.0+Math.min(fendclearance-3, 17)),
				(float)(-frontwd/2.0+sidecoverage));
			FenderToe.quadTo (
				(float)( frontww/2.0+Math.min(fendclearance-3, 17)),
				(float)(-frontwd/2.0-fendclearance+3), 0,
				(float)(-frontwd/2.0-fendclearance+3));
			FenderToe.quadTo (
				(float)(-frontww/2.0-Math.min(fendclearance-3, 17)),
				(float)(-frontwd/2.0-fendclearance+3),
				(float)(-frontww/2.0-Math.min(fendclearance-3, 17)),
				(float)(-frontwd/2.0+sidecoverage));
			// Front hub position for the current handlebar angle
			double htdirectdist = ((htbottomP.getX()-bbP.getX()) + (htbottomP.getY()-bbP.getY())/(Math.tan (Math.toRadians(headangle))))*(Math.sin (Math.toRadians(headangle)));
			// Pythagoras with FCdist as the hypotenuse: 600 and 360 give 480. The result is NaN if
			// FCdist is shorter than the axial leg.
			double perpdisttohub = Math.sqrt (Math.pow(FCdist,2)-Math.pow(htdirectdist+rakelen,2));
			// Turning the bars shortens the rake's axial share by cos(angle). At angle 0 this
			// equals FCdist again.
			double htdirectplusperpdist = Math.sqrt (Math.pow(htdirectdist+rakelen*(Math.cos (Math.toRadians(handlebarangle))),2)+Math.pow(perpdisttohub,2));
			double perpdropangle = Math.asin(perpdisttohub/htdirectplusperpdist);
			double hubcentresideways = rakelen*(Math.sin (Math.toRadians(handlebarangle)));
			transformer = AffineTransform.getTranslateInstance (0.0, 0.0);
			// The rotation applies first, so the wheel turns about its own centre and is then
			// placed at the hub.
			transformer.translate (hubcentresideways, htdirectplusperpdist);
			transformer.rotate (Math.toRadians(-handlebarangle));
			OverlapwheelArea = new Area (transformer.createTransformedShape (Wheeltoppath));
			if (Fender)
				OverlapwheelArea.add(new Area(transformer.createTransformedShape(FenderToe)));	//With fender
			// At handlebarangle 0 the factor is 1, so the half-length is the full 60.
			float axlelengthhalf = (float) (60 * (1- Math.abs(Math.sin(perpdropangle)*(Math.sin (Math.toRadians(handlebarangle))))));
			GeneralPath axletoppath = new GeneralPath();	//Hub axle
			axletoppath.moveTo(-axlelengthhalf, +8);
			axletoppath.lineTo(axlelengthhalf, +8);
			axletoppath.lineTo(axlelengthhalf, -8);
			axletoppath.lineTo(-axlelengthhalf, -8);
			axletoppath.closePath();
			axletopArea = new Area (transformer.createTransformedShape (axletoppath));
			// Keeps only the axle ends that stick out past the wheel and fender.
			axletopArea.subtract(OverlapwheelArea);
			// Shares the axle's factor, so the ellipse is 0 wide with straight bars.
			float ellipsenarrow = (float) (frontwd*Math.abs(Math.sin(perpdropangle)*(Math.sin (Math.toRadians(handlebarangle)))));
			Ellipse2D.Float ellipseTop = new Ellipse2D.Float (-ellipsenarrow/2, (float)(-frontwd/2.0), ellipsenarrow, (float)frontwd);	//Wheel seen as an ellipse from above
			ellipseTopArea = new Area ( transformer.createTransformedShape (ellipseTop));
		}
	}


	/*
	 * Computes the side-view geometry of a bicycle frame: the inner Calcchunk's constructor reads
	 * wheel sizes, angles, tube diameters, lengths and six combo-box selections from the applet's
	 * fields, then writes the resulting point positions and derived lengths back into those fields.
	 * Since the rear axle is placed at (rearwd/2, rearwd/2), x runs forward from the rear tyre and y
	 * runs up from the ground. Control goes from bottom bracket height and fore-aft position, to
	 * trail, to one of three ways of fixing the front end (top tube length, front-center distance,
	 * handlebar position), then to top tube marker points and down tube edges. Several inputs also act
	 * as outputs, such as stlengthcc, htlengthint, FCdistint and ttangle2int, which are overwritten
	 * when the computed value differs by 0.1 or more.
	 *
	 * Fields are the shared state, with inputs and outputs of Calcchunk side by side: lengths share
	 * one unit, headangle, seatangle and ttangle2int are in degrees, while toptrueangle, ttstangle,
	 * tthtangle, dthtangle and downtrueangle hold radians.
	 */

	
	
	///// Calculation function
	class Calcchunk {
		/**
		 * All work runs in this constructor, so each new Calcchunk() recomputes every derived
		 * field once from the current inputs. The six combo boxes must be non-null, and later
		 * blocks read points that earlier blocks have just written, so the steps cannot be freely
		 * reordered.
		 */
		Calcchunk () {
			// Dividing by 20.0 keeps the int frameNumber out of integer division; e.g. frameNumber
			// 5, ftravel 100 and sag 25 give 5/20.0·75 = 18.75, and Math.abs keeps ftrav
			// non-negative.
			ftrav = Math.abs(frameNumber/20.0*(ftravel-sag));

			// Index 0 takes BBdrop as the input and places bbP that far below the axle height
			// rearwd/2; any other index takes bbP's y as the input and derives BBdrop, e.g. rearwd
			// 680 and bbP y 267 give BBdrop 73.
			if (BBComboBox.getSelectedIndex() == 0) {
				bbP.setLocation(bbP.getX(),rearwd/2 - BBdrop);
			} else {
				BBdrop = rearwd/2 - bbP.getY();
			}
			
			// With the axle at (radius, radius), the rear tyre touches x = 0 and y = 0; csrearP
			// and csrearzP are then offset from it by drpout and half of dropoutspace.
			rearaxlP.setLocation(rearwd/2,rearwd/2); // rear axle
			csrearP.setLocation(rearaxlP.getX()+drpout[0],rearaxlP.getY()+drpout[1]);
			csrearzP = dropoutspace/2+drpout[2];
			
			// frontaxle
			frontaxlP.setLocation(frontaxlP.getX(),frontwd/2);

			// rim diameters
			rearrimdia = rearwd - 2*rearww;
			frontrimdia = frontwd - 2*frontww;
			
			// calculate sidewall diameters of tires
			frontsidewalldia = (frontwd+frontrimdia)/2;
			rearsidewalldia = (rearwd+rearrimdia)/2;

			// Index 0 takes CSlen as the input and slides bbP forward until its distance from the
			// rear axle equals CSlen: with CSlen 420 and a height difference of 70, the x offset
			// is sqrt(420² − 70²) ≈ 414.1. A CSlen shorter than that height difference makes the
			// square root NaN.
			if (CSgapComboBox.getSelectedIndex() == 0) {
			//	Chainstay length
				bbP.setLocation(rearaxlP.getX() + Math.sqrt(Math.pow(CSlen,2) - Math.pow (rearaxlP.getY() - bbP.getY() ,2)), bbP.getY());
			} else {
			//	Gap between wheel and seat tube
				if (aeroSTComboBox.getSelectedIndex() == 0) {	// aero ST chord length option
					// The wheel gap is measured square to the seat tube, so dividing by
					// sin(seatangle) turns it into a horizontal run at axle height, and
					// BBdrop/tan(seatangle) carries that run down the tube line to bottom bracket
					// height. The aero branch adds the chord behind the tube centre (stchord −
					// stdiameter/2); the round branch uses the larger of the two seat tube
					// diameters.
					bbP.setLocation(rearaxlP.getX() + (wgap + rearwd/2 + (stchord - stdiameter/2))/Math.sin(Math.toRadians(seatangle)) + (BBdrop)/Math.tan(Math.toRadians(seatangle)), bbP.getY());
				} else {	// round ST option
					bbP.setLocation(rearaxlP.getX() + (wgap + (rearwd+Math.max(stbdiameter,stdiameter))/2)/Math.sin(Math.toRadians(seatangle)) + (BBdrop)/Math.tan(Math.toRadians(seatangle)), bbP.getY());				
				}
			//	Make sure the chainstay is longer than the rear wheel + bb radii + required gap
				CSlen = Math.sqrt( Math.pow (bbP.getX() - rearaxlP.getX() ,2) + Math.pow(BBdrop,2));								
				// The chainstay length is derived back from the placed bbP; if it does not exceed
				// the rear tyre radius plus wgap plus half of BBd, it is raised to exactly that
				// sum (e.g. 340 + 5 + 20 = 365) and bbP is placed again as in the chainstay
				// branch.
				if ( CSlen <= ( rearwd/2 + wgap + BBd/2) ) {
					CSlen = (rearwd+BBd)/2 + wgap;
					bbP.setLocation(rearaxlP.getX() + Math.sqrt(Math.pow(CSlen,2) - Math.pow (rearaxlP.getY() - bbP.getY() ,2)),bbP.getY());
				}
			}
			
			// Trail comes from the front wheel radius, head angle and rake: frontwd 680, headangle
			// 72 and rakelen 45 give (340·cos72° − 45)/sin72° ≈ 60.1/0.951 ≈ 63.2. It is computed
			// before the mode split, so all three modes share it.
			trailmm = ((frontwd/2)*Math.cos(Math.toRadians(headangle))-rakelen)/Math.sin(Math.toRadians(headangle));
								
			// Top tube length mode: the angle ttangle2int is an input, and the seat tube top, the
			// top tube ends, the front axle and the head-line points follow from bbP in that
			// order, each step reading points that the previous step set.
			if (fcttComboBox.getSelectedIndex() == 0) {						// Frame by top tube length
				toptrueangle = Math.toRadians(ttangle2int);
				ttstangle = Math.toRadians(seatangle)+toptrueangle;
				ttlength = ttlengthint;
				// Center to Top: stlengthct fixes stmidtopP along the seat angle, t_trP sits
				// stextension below the tube top, and the resulting centre-to-centre length
				// stlength2 replaces stlengthcc when the two differ by 0.1 or more.
				if (stComboBox.getSelectedIndex() == 1) {		// Seat Tube Length:Center to Top
					stmidtopP.setLocation(bbP.getX() - stlengthct*Math.cos(Math.toRadians(seatangle)), bbP.getY() + stlengthct*Math.sin(Math.toRadians(seatangle)));
					if (aeroSTComboBox.getSelectedIndex() == 0) {
						s_tfP.setLocation(stmidtopP.getX() + stdiameter/2 / Math.sin(Math.toRadians(seatangle)), stmidtopP.getY() );
						s_trP.setLocation(stmidtopP.getX() - (stchord-stdiameter/2) / Math.sin(Math.toRadians(seatangle)), s_tfP.getY());
					} else {
						s_tfP.setLocation(stmidtopP.getX() + stdiameter/2*Math.cos(Math.toRadians(90-seatangle)),stmidtopP.getY()+stdiameter/2*Math.sin(Math.toRadians(90-seatangle)));
						s_trP.setLocation(stmidtopP.getX() - stdiameter/2*Math.cos(Math.toRadians(90-seatangle)),stmidtopP.getY()-stdiameter/2*Math.sin(Math.toRadians(90-seatangle)));
					}
					t_trP.setLocation(s_tfP.getX()+stextension*Math.cos(Math.toRadians(seatangle)),s_tfP.getY()-stextension*Math.sin(Math.toRadians(seatangle)));					
					// Dividing by cos(ttstangle − π/2), which equals sin(ttstangle), stretches
					// each half-diameter to the length it covers where the tubes meet at a slant,
					// so ttrP lands on both centrelines.
					ttrP.setLocation(t_trP.getX()+(ttdiameter/2)/Math.cos(ttstangle-Math.PI/2)*Math.cos(Math.toRadians(seatangle))-(stdiameter/2)/Math.cos(ttstangle-Math.PI/2)*Math.cos(toptrueangle),
									t_trP.getY()-(ttdiameter/2)/Math.cos(ttstangle-Math.PI/2)*Math.sin(Math.toRadians(seatangle))-(stdiameter/2)/Math.cos(ttstangle-Math.PI/2)*Math.sin(toptrueangle));
					stlength2 = bbP.distance(ttrP);
					if (Math.abs(stlengthcc-stlength2) >=.1) {
						stlengthcc = stlength2;
					}
					stlength = stlengthct;
				} else {	// Seat Tube Length:Center to Center
					// Center to Center runs the same chain in reverse: stlengthcc fixes ttrP, from
					// which come the top tube edge, the seat tube top and stmidtopP, and the
					// measured centre-to-top length refreshes stlengthct.
					ttrP.setLocation(bbP.getX() - stlengthcc*Math.cos(Math.toRadians(seatangle)), bbP.getY() + stlengthcc*Math.sin(Math.toRadians(seatangle)));
					t_trP.setLocation(ttrP.getX() + (stdiameter/2)/Math.cos(toptrueangle-Math.toRadians(90-seatangle))*Math.cos(toptrueangle)-(ttdiameter/2)/Math.cos(ttstangle-Math.PI/2)*Math.cos(Math.toRadians(seatangle)),
									ttrP.getY() + (stdiameter/2)/Math.cos(toptrueangle-Math.toRadians(90-seatangle))*Math.sin(toptrueangle)+(ttdiameter/2)/Math.cos(ttstangle-Math.PI/2)*Math.sin(Math.toRadians(seatangle)));
					s_tfP.setLocation(t_trP.getX() - stextension*Math.cos( Math.toRadians(seatangle)), t_trP.getY() + stextension*Math.sin( Math.toRadians(seatangle)));		
					if (aeroSTComboBox.getSelectedIndex() == 0) {	// aero ST selected
						s_trP.setLocation(s_tfP.getX() - stchord/Math.sin( Math.toRadians(seatangle)), s_tfP.getY());
						stmidtopP.setLocation(s_tfP.getX() - stdiameter/2/Math.sin(Math.toRadians(seatangle)), s_tfP.getY());
					} else {
						s_trP.setLocation( s_tfP.getX() - stdiameter*Math.cos( Math.toRadians(90-seatangle)),s_tfP.getY() - stdiameter*Math.sin( Math.toRadians(90-seatangle)));
						stmidtopP.setLocation(s_tfP.getX() - stdiameter/2*Math.cos( Math.toRadians(90-seatangle)),s_tfP.getY() - stdiameter/2*Math.sin( Math.toRadians(90-seatangle)));
					}
					stlength = (bbP.distance(stmidtopP));
					if (Math.abs(stlengthct-stlength) >=.1) {
						stlengthct = stlength;
					}
					stlength2 = stlengthcc;
				}

				t_brP.setLocation(t_trP.getX() + ttdiameter/Math.cos(ttstangle-Math.PI/2)*Math.cos(Math.toRadians(seatangle)), t_trP.getY() - ttdiameter/Math.cos(ttstangle-Math.PI/2)*Math.sin(Math.toRadians(seatangle)));
		
				// Law of sines: because ttstangle − toptrueangle equals the seat angle, this is
				// ttlength·sin(seatangle)/sin(ttstangle). A level top tube (ttangle2int 0) makes
				// ttstangle equal the seat angle, so ttlengthcc equals ttlength.
				ttlengthcc = ttlength*Math.sin(ttstangle-toptrueangle)/Math.sin(Math.PI-ttstangle);
				ttfP.setLocation(ttrP.getX() + ttlengthcc*Math.cos(toptrueangle), ttrP.getY() + ttlengthcc*Math.sin(toptrueangle));
				// Runs from ttfP down the head angle to front axle height, then adds the rake's
				// horizontal share rakelen/sin(headangle); the wheelbase is the resulting x gap to
				// the rear axle.
				frontaxlP.setLocation(ttfP.getX() + (ttfP.getY() - frontaxlP.getY())/Math.tan(Math.toRadians(headangle)) + rakelen/Math.sin(Math.toRadians(headangle)), frontaxlP.getY());
				wheelbase = frontaxlP.getX() -  rearaxlP.getX();
				forkbottomP.setLocation(frontaxlP.getX() + rakelen*Math.cos(Math.toRadians(270-headangle)), frontaxlP.getY() + rakelen*Math.sin(Math.toRadians(270-headangle)));
				// hbfP is a polar offset from forkbottomP: its radius is the hypotenuse of
				// (forklen − sag + lowerstack) and half of htdiameter, turned by headangle plus
				// the atan2 angle of that half-diameter.
				hbfP.setLocation(forkbottomP.getX() - Math.sqrt(Math.pow(forklen-sag+lowerstack,2)+Math.pow(htdiameter/2,2))*Math.cos(Math.toRadians(headangle)+Math.atan2(htdiameter/2,forklen-sag+lowerstack))
						,forkbottomP.getY() + Math.sqrt(Math.pow(forklen-sag+lowerstack,2) + Math.pow(htdiameter/2,2))*Math.sin(Math.toRadians(headangle)+Math.atan2(htdiameter/2,forklen-sag+lowerstack)));
				hbrP.setLocation(hbfP.getX()+htdiameter*Math.cos(Math.toRadians(270-headangle)),hbfP.getY()+htdiameter*Math.sin(Math.toRadians(270-headangle)));
				// tthtangle is the angle between the top tube and the head line; t_tfP, t_bfP,
				// htrP and htfP are laid out from ttfP with the same 1/sin stretching used at the
				// seat end.
				tthtangle = Math.toRadians(180-headangle)-toptrueangle;
				t_tfP.setLocation(ttfP.getX()-(htdiameter/2)/Math.cos(tthtangle-Math.PI/2)*Math.cos(toptrueangle)-(ttfdia/2)/Math.cos(tthtangle-Math.PI/2)*Math.cos(Math.toRadians(headangle)),
								ttfP.getY()-(htdiameter/2)/Math.cos(tthtangle-Math.PI/2)*Math.sin(toptrueangle)+(ttfdia/2)/Math.cos(tthtangle-Math.PI/2)*Math.sin(Math.toRadians(headangle)));
				t_bfP.setLocation(t_tfP.getX()+ttfdia/Math.cos(tthtangle-Math.PI/2)*Math.cos(Math.toRadians(headangle)), t_tfP.getY()-ttfdia/Math.cos(tthtangle-Math.PI/2)*Math.sin(Math.toRadians(headangle)));
				htrP.setLocation(t_tfP.getX() - htupext*Math.cos(Math.toRadians(headangle)),t_tfP.getY() + htupext*Math.sin(Math.toRadians(headangle)));
				htfP.setLocation(htrP.getX() + htdiameter*Math.cos(Math.toRadians(90-headangle)), htrP.getY() + htdiameter*Math.sin(Math.toRadians(90-headangle)));				
		
				hbfP.setLocation(forkbottomP.getX() - Math.sqrt(Math.pow(forklen-sag+lowerstack,2)+Math.pow(htdiameter/2,2))*Math.cos(Math.toRadians(headangle)+Math.atan2(htdiameter/2,forklen-sag+lowerstack))
								,forkbottomP.getY() + Math.sqrt(Math.pow(forklen-sag+lowerstack,2) + Math.pow(htdiameter/2,2))*Math.sin(Math.toRadians(headangle)+Math.atan2(htdiameter/2,forklen-sag+lowerstack)));
				hbrP.setLocation(hbfP.getX()+htdiameter*Math.cos(Math.toRadians(270-headangle)),hbfP.getY()+htdiameter*Math.sin(Math.toRadians(270-headangle)));

				// The measured length from hbfP to htfP replaces htlengthint when the two differ
				// by 0.1 or more; smaller differences leave the stored value unchanged.
				htlength = (hbfP.distance(htfP));
				if (Math.abs(htlength-htlengthint)  >=.1) {
					htlengthint = htlength;
				}
			
				// In this mode the front-center distance is measured rather than set, and it is
				// copied back under the same 0.1 threshold.
				FCdist = (frontaxlP.distance(bbP));
				if ( Math.abs (FCdist - FCdistint) >= .1) {
					FCdistint = FCdist;
				}	
			} else if (fcttComboBox.getSelectedIndex() == 1) {	// Frame by front-center distance
				// Front-center mode: htlength and FCdistint are inputs. The wheelbase is the
				// chainstay's horizontal run plus the front-center's horizontal run, each found by
				// Pythagoras; an FCdistint shorter than the height gap between the front axle and
				// bbP gives NaN.
				htlength = htlengthint;
				FCdist = FCdistint;
				wheelbase = Math.sqrt( Math.pow (CSlen,2) - Math.pow (rearaxlP.getY() - bbP.getY() ,2) )+ Math.sqrt( Math.pow (FCdistint,2) - Math.pow (frontaxlP.getY() - bbP.getY() ,2) );
				frontaxlP.setLocation(rearaxlP.getX() + wheelbase, frontaxlP.getY());
				forkbottomP.setLocation(frontaxlP.getX() + rakelen*Math.cos(Math.toRadians(270-headangle)), frontaxlP.getY() + rakelen*Math.sin(Math.toRadians(270-headangle)));
			} else {	// Frame by handlebar position
				// Handlebar mode: hndlebarcP is placed relative to bbP before StemCalc is
				// constructed, and the lines after it read stmstrintP, so this order must be kept.
				hndlebarcP.setLocation(bb2handlebarX + bbP.getX(), bb2handlebarY + bbP.getY());
				new StemCalc ();
				
				// forkbottomP's height is fixed first, rakelen·cos(headangle) below the axle; its
				// x then comes from running down the head angle from stmstrintP to that height.
				forkbottomP.setLocation(0, frontaxlP.getY()-rakelen*Math.sin(Math.toRadians(90-headangle)));
				// A vertical head angle gets its own branch, so the general branch never divides
				// by tan(90°), which in radians is finite but very large.
				if (headangle == 90) {
					forkbottomP.setLocation(stmstrintP.getX(),forkbottomP.getY());
				} else {
					forkbottomP.setLocation((stmstrintP.getX()+(stmstrintP.getY()-forkbottomP.getY())/Math.tan(Math.toRadians(headangle))), forkbottomP.getY());
				}
				// The front axle sits rakelen·sin(headangle) ahead of forkbottomP; FCdist and
				// FCdistint are both overwritten because they are outputs in this mode.
				frontaxlP.setLocation(forkbottomP.getX()+rakelen*Math.cos(Math.toRadians(90-headangle)),frontaxlP.getY());
				wheelbase = frontaxlP.getX() - rearaxlP.getX();
				FCdist = (frontaxlP.distance(bbP));
				FCdistint = FCdist;
				}
			// Both front-first modes build the head line from forkbottomP upward and then fit the
			// top tube between its now fixed ends, so toptrueangle and ttlength become outputs.
			if (fcttComboBox.getSelectedIndex() > 0) {	// front end placed first, top tube follows from it
				hbfP.setLocation(forkbottomP.getX() - Math.sqrt(Math.pow(forklen-sag+lowerstack,2)+Math.pow(htdiameter/2,2))*Math.cos(Math.toRadians(headangle)+Math.atan2(htdiameter/2,forklen-sag+lowerstack))
						,forkbottomP.getY() + Math.sqrt(Math.pow(forklen-sag+lowerstack,2) + Math.pow(htdiameter/2,2))*Math.sin(Math.toRadians(headangle)+Math.atan2(htdiameter/2,forklen-sag+lowerstack)));
				hbrP.setLocation(hbfP.getX()+htdiameter*Math.cos(Math.toRadians(270-headangle)),hbfP.getY()+htdiameter*Math.sin(Math.toRadians(270-headangle)));
				if (fcttComboBox.getSelectedIndex() == 2) {
					// In handlebar mode the head length is the distance between the midpoint of
					// the stmcolb pair and the midpoint of hbfP and hbrP, minus upperstack and
					// headsetspacers.
					htlength = Math.sqrt(Math.pow((stmcolbfX + stmcolbrX - hbfP.getX() - hbrP.getX())/2,2) + Math.pow((stmcolbfY + stmcolbrY - hbfP.getY() - hbrP.getY())/2,2)) - upperstack - headsetspacers;
					htlengthint = htlength;
				}
				htfP.setLocation(hbfP.getX()-htlength*Math.cos(Math.toRadians(headangle)),hbfP.getY()+htlength*Math.sin(Math.toRadians(headangle)));
				htrP.setLocation(hbrP.getX()-htlength*Math.cos(Math.toRadians(headangle)),hbrP.getY()+htlength*Math.sin(Math.toRadians(headangle)));
				t_tfP.setLocation(htrP.getX() + htupext*Math.cos(Math.toRadians(headangle)),htrP.getY() - htupext*Math.sin(Math.toRadians(headangle)));
				if (stComboBox.getSelectedIndex() == 1) {	// Seat Tube Length:Center to Top
					stmidtopP.setLocation(bbP.getX() - stlengthct*Math.cos(Math.toRadians(seatangle)), bbP.getY() + stlengthct*Math.sin(Math.toRadians(seatangle)));
					if (aeroSTComboBox.getSelectedIndex() == 0) {
						s_tfP.setLocation(stmidtopP.getX() + stdiameter/2 / Math.sin(Math.toRadians(seatangle)), stmidtopP.getY() );
						s_trP.setLocation(s_tfP.getX() - stchord / Math.sin(Math.toRadians(seatangle)), stmidtopP.getY());
					} else {
						s_tfP.setLocation(stmidtopP.getX() + stdiameter/2*Math.cos(Math.toRadians(90-seatangle)),stmidtopP.getY()+stdiameter/2*Math.sin(Math.toRadians(90-seatangle)));
						s_trP.setLocation(stmidtopP.getX() - stdiameter/2*Math.cos(Math.toRadians(90-seatangle)),stmidtopP.getY()-stdiameter/2*Math.sin(Math.toRadians(90-seatangle)));
					}
					t_trP.setLocation(s_tfP.getX()+stextension*Math.cos(Math.toRadians(seatangle)),s_tfP.getY()-stextension*Math.sin(Math.toRadians(seatangle)));
					// With both top tube edge points known, the tube angle is the atan2 between
					// them, after t_tfP is shifted along the head line by half the difference
					// between ttdiameter and ttfdia.
					toptrueangle = Math.atan2(t_tfP.getY()+(ttdiameter-ttfdia)/2*Math.sin(Math.toRadians(headangle))-t_trP.getY(),t_tfP.getX()-(ttdiameter-ttfdia)/2*Math.cos(Math.toRadians(headangle))-t_trP.getX());
					ttstangle = Math.toRadians(seatangle)+toptrueangle;

					ttrP.setLocation(t_trP.getX()+(ttdiameter/2)/Math.cos(ttstangle-Math.PI/2)*Math.cos(Math.toRadians(seatangle))-(stdiameter/2)/Math.cos(ttstangle-Math.PI/2)*Math.cos(toptrueangle),
							t_trP.getY()-(ttdiameter/2)/Math.cos(ttstangle-Math.PI/2)*Math.sin(Math.toRadians(seatangle))-(stdiameter/2)/Math.cos(ttstangle-Math.PI/2)*Math.sin(toptrueangle));
					stlength2 = bbP.distance(ttrP);
					if (Math.abs(stlengthcc-stlength2) >=.1) {
						stlengthcc = stlength2;
					}
					stlength = stlengthct;

				} else {	// Seat Tube Length:Center to Center
					ttrP.setLocation(bbP.getX() - stlengthcc*Math.cos(Math.toRadians(seatangle)), bbP.getY() + stlengthcc*Math.sin(Math.toRadians(seatangle)));
		
					// The atan2 gives the line from ttrP to t_tfP; subtracting asin(ttfdia/2 ÷
					// distance) tilts it onto the line that passes ttfdia/2 from t_tfP. A distance
					// below ttfdia/2 puts asin out of range and gives NaN.
					toptrueangle = Math.atan2(t_tfP.getY()-ttrP.getY(),t_tfP.getX()-ttrP.getX())-Math.asin(ttfdia/2/t_tfP.distance(ttrP));
					ttstangle = Math.toRadians(seatangle)+toptrueangle;

					t_trP.setLocation(ttrP.getX()+(stdiameter/2)/Math.cos(toptrueangle-Math.toRadians(90-seatangle))*Math.cos(toptrueangle)-(ttdiameter/2)/Math.cos(ttstangle-Math.PI/2)*Math.cos(Math.toRadians(seatangle)),
						ttrP.getY()+(stdiameter/2)/Math.cos(toptrueangle-Math.toRadians(90-seatangle))*Math.sin(toptrueangle)+(ttdiameter/2)/Math.cos(ttstangle-Math.PI/2)*Math.sin(Math.toRadians(seatangle)));

					s_tfP.setLocation(t_trP.getX() - stextension*Math.cos( Math.toRadians(seatangle)), t_trP.getY() + stextension*Math.sin( Math.toRadians(seatangle)));
					if (aeroSTComboBox.getSelectedIndex() == 0) {
						s_trP.setLocation(s_tfP.getX() - stchord/Math.sin(Math.toRadians(seatangle)),s_tfP.getY());
						stmidtopP.setLocation(s_tfP.getX() - stdiameter/2/Math.sin(Math.toRadians(seatangle)),s_tfP.getY());
					} else {
						s_trP.setLocation(s_tfP.getX() - stdiameter*Math.cos( Math.toRadians(90-seatangle)),s_tfP.getY() - stdiameter*Math.sin( Math.toRadians(90-seatangle)));
						stmidtopP.setLocation(s_tfP.getX() - stdiameter/2*Math.cos( Math.toRadians(90-seatangle)),s_tfP.getY() - stdiameter/2*Math.sin( Math.toRadians(90-seatangle)));
					}
					stlength = (bbP.distance(stmidtopP));
					if (Math.abs(stlengthct-stlength) >=.1) {
						stlengthct = stlength;
					}
					stlength2 = stlengthcc;
				}
				// ttangle2int is refreshed in degrees when it differs by 0.1 or more, and top tube
				// length mode reads it as its input angle.
				if (Math.abs(ttangle2int-Math.toDegrees(toptrueangle))>=.1) {
					ttangle2int = Math.toDegrees(toptrueangle);
				}
					
				tthtangle = Math.toRadians(180-headangle)-toptrueangle;
				t_bfP.setLocation(t_tfP.getX()+ttfdia/Math.cos(tthtangle-Math.PI/2)*Math.cos(headangle/180*Math.PI), t_tfP.getY()-ttfdia/Math.cos(tthtangle-Math.PI/2)*Math.sin(headangle/180*Math.PI));
				t_brP.setLocation(t_trP.getX()+ttdiameter/Math.cos(ttstangle-Math.PI/2)*Math.cos(seatangle/180*Math.PI), t_trP.getY() - ttdiameter/Math.cos(ttstangle-Math.PI/2)*Math.sin(seatangle/180*Math.PI));
				// ttfP, the top tube centre at the head line, is recovered from the edge point
				// t_tfP; ttlengthcc is then measured between the two centres.
				ttfP.setLocation(t_tfP.getX()+ttfdia/2/Math.cos(tthtangle-Math.PI/2)*Math.cos(headangle/180*Math.PI)+htdiameter/2/Math.cos(tthtangle-Math.PI/2)*Math.cos(toptrueangle),
					t_tfP.getY()-ttfdia/2/Math.cos(tthtangle-Math.PI/2)*Math.sin(headangle/180*Math.PI)+htdiameter/2/Math.cos(tthtangle-Math.PI/2)*Math.sin(toptrueangle));
				ttlengthcc = ttfP.distance(ttrP);
				// ttlength is the horizontal distance from the seat-angle line through bbP to
				// ttfP, since at ttfP's height that line lies dy/tan(seatangle) behind bbP. E.g.
				// seatangle 45° with ttfP 500 ahead of and 300 above bbP gives 500 + 300 = 800.
				ttlength = ttfP.getX() - bbP.getX() + (ttfP.getY() - bbP.getY()) / Math.tan(Math.toRadians(seatangle));
				if (Math.abs(ttlength-ttlengthint)  >=.1) {
					ttlengthint = ttlength;
				}	
			}
			// The marker points sit 10% of ttlength in from each top tube end, and the tbm points
			// sit one diameter away at right angles to the tube; e.g. ttlength 550 puts them 55
			// in.
			ttm1X =t_trP.getX()+ttlength*.1*Math.cos(toptrueangle);
			ttm1Y =t_trP.getY()+ttlength*.1*Math.sin(toptrueangle);
			tbm1X = ttm1X + ttdiameter*Math.sin(toptrueangle);
			tbm1Y = ttm1Y - ttdiameter*Math.cos(toptrueangle);
			ttm2X =t_tfP.getX()-ttlength*.1*Math.cos(toptrueangle);
			ttm2Y =t_tfP.getY()-ttlength*.1*Math.sin(toptrueangle);
			tbm2X = ttm2X + ttfdia*Math.sin(toptrueangle);
			tbm2Y = ttm2Y - ttfdia*Math.cos(toptrueangle);
			htmidtopP.setLocation((htrP.getX()+htfP.getX())/2,(htrP.getY()+htfP.getY())/2);
			
			
			// d_bfP lies htlowext up the head line from hbrP, and every down tube angle below aims
			// from bbP at this point.
			d_bfP.setLocation(hbrP.getX() - htlowext * Math.cos( Math.toRadians(headangle) ) , hbrP.getY() + htlowext * Math.sin( Math.toRadians(headangle) ) );

			// Indexes above 0 mean a round tube: downtrueangle adds asin(dtfdia/2 ÷ distance), so
			// that an edge rather than the centre reaches d_bfP.
			if ( dtchooseComboBox.getSelectedIndex() > 0) {
				dtthickness = Math.max(dtdiameter,dtfdia);
				downtrueangle = Math.atan2((d_bfP.getY()-bbP.getY()), (d_bfP.getX()-bbP.getX()))+Math.asin( (dtfdia/2)/Point2D.distance(d_bfP.getX(),d_bfP.getY(),bbP.getX(),bbP.getY()));
				// A tube wider than BBd has its edges offset square to the tube from bbP;
				// otherwise the edges meet the BBd circle where a chord of width dtdiameter fits,
				// at ±asin(dtdiameter/BBd), e.g. BBd 40 and dtdiameter 20 give ±30°.
				if (dtdiameter > BBd) {
					d_brP.setLocation(bbP.getX() + (dtdiameter/2)*Math.cos(downtrueangle-Math.PI/2), bbP.getY() + (dtdiameter/2)*Math.sin(downtrueangle-Math.PI/2));
					d_trP.setLocation(bbP.getX() + (dtdiameter/2)*Math.cos(downtrueangle+Math.PI/2), bbP.getY() + (dtdiameter/2)*Math.sin(downtrueangle+Math.PI/2));
				} else {
					d_brP.setLocation(bbP.getX() + (BBd/2)*Math.cos(downtrueangle-Math.asin(dtdiameter/BBd)), bbP.getY() + (BBd/2)*Math.sin(downtrueangle-Math.asin(dtdiameter/BBd)));
					d_trP.setLocation(bbP.getX() + (BBd/2)*Math.cos(downtrueangle+Math.asin(dtdiameter/BBd)), bbP.getY() + (BBd/2)*Math.sin(downtrueangle+Math.asin(dtdiameter/BBd)));
				}
			} else {
				// Index 0 is the aero tube, whose two edges sit dtaerooffset and dtaerodiameter −
				// dtaerooffset to either side of the tube line through bbP; each edge is compared
				// with the BBd radius in the same way as in the round case.
				dtthickness = dtaerodiameter;
				downtrueangle = Math.atan2((d_bfP.getY() - bbP.getY()), (d_bfP.getX() - bbP.getX()))+Math.asin(dtaerooffset / Point2D.distance(d_bfP.getX(), d_bfP.getY(), bbP.getX(), bbP.getY()));
				if (dtaerooffset > BBd/2) {
					d_brP.setLocation(bbP.getX() + dtaerooffset*Math.cos(downtrueangle-Math.PI/2), bbP.getY() + dtaerooffset*Math.sin(downtrueangle-Math.PI/2));
				} else {
					d_brP.setLocation(bbP.getX() + (BBd/2)*Math.cos(downtrueangle-Math.asin(dtaerooffset/BBd*2)), bbP.getY() + (BBd/2) * Math.sin(downtrueangle - Math.asin(dtaerooffset/BBd*2)));
				}
				if ((dtaerodiameter-dtaerooffset) > BBd/2) {
					d_trP.setLocation(bbP.getX() + (dtaerodiameter-dtaerooffset)*Math.cos(downtrueangle+Math.PI/2), bbP.getY() + (dtaerodiameter-dtaerooffset)*Math.sin(downtrueangle+Math.PI/2));
				} else {
					d_trP.setLocation(bbP.getX() + (BBd/2) * Math.cos(downtrueangle + Math.asin((dtaerodiameter-dtaerooffset)/BBd*2)),bbP.getY() + (BBd/2) * Math.sin(downtrueangle + Math.asin((dtaerodiameter-dtaerooffset)/BBd*2)));
				}
			}
		
			// dthtangle is the angle between the down tube and the head line; dividing the tube
			// width by cos(dthtangle − π/2) gives the slanted length it covers along the head
			// line, which places d_tfP above d_bfP. Indices 1 and 2 use dtfdia, and every other
			// index uses dtaerodiameter.
			dthtangle = downtrueangle + Math.toRadians(headangle);
			if ( ( dtchooseComboBox.getSelectedIndex() == 1) || ( dtchooseComboBox.getSelectedIndex() == 2) ) {
				d_tfP.setLocation(hbrP.getX() - (htlowext + dtfdia/Math.cos(dthtangle-Math.PI/2)) * Math.cos( Math.toRadians(headangle) ) , hbrP.getY() + (htlowext + dtfdia/Math.cos(dthtangle-Math.PI/2)) * Math.sin( Math.toRadians(headangle) ) );
			} else {
				d_tfP.setLocation(hbrP.getX() - (htlowext + dtaerodiameter/Math.cos(dthtangle-Math.PI/2)) * Math.cos( Math.toRadians(headangle) ) , hbrP.getY() + (htlowext + dtaerodiameter/Math.cos(dthtangle-Math.PI/2)) * Math.sin( Math.toRadians(headangle) ) );
			}
			if ( ( dtchooseComboBox.getSelectedIndex() == 1) || ( dtchooseComboBox.getSelectedIndex() == 2) ) {
				// dttcut and dtbcut are the lengths from bbP along the tube to each end, found by
				// Pythagoras from the straight distance and that edge's sideways offset; an offset
				// larger than the distance gives NaN.
				dttcut = Math.sqrt( Math.pow( bbP.distance(d_tfP) , 2) - Math.pow( dtfdia/2, 2));				
				dtbcut = Math.sqrt( Math.pow( bbP.distance(d_bfP) , 2) - Math.pow( dtfdia/2, 2));
			} else {
				dttcut = Math.sqrt( Math.pow( bbP.distance(d_tfP) , 2) - Math.pow( dtaerodiameter - dtaerooffset, 2));
				dtbcut = Math.sqrt( Math.pow( bbP.distance(d_bfP) , 2) - Math.pow( dtaerooffset, 2));
			}
		}
	}
    


	/*
	 * Computes the 2D outline points of a bicycle front fork (crown corners, crown leg points, blade
	 * midpoints and blade bottoms, as straight edges or circular arcs) from head angle, fork length,
	 * sag, width, rake and head tube diameter. The applet's fields hold both the inputs and the
	 * results, and the inner Forkform constructor does all the work by reading and overwriting them.
	 * The inputs, the two base points and sbladeButton must be set before a Forkform is built. Inside
	 * the constructor the order matters: the blade split comes first, then the crown and midpoints,
	 * and the blade bottoms last because they are built from fcrownfP, fmidfP and fmidrP.
	 *
	 * Fields are package-visible so the inner Forkform can read the inputs and write every computed
	 * coordinate back onto the applet.
	 */


//*****************************************************************************
//**** Panel for forkpart *****************************************************
    class Forkform {
        /**
         * Recomputes every fork point in one pass each time a Forkform is created; nothing is
         * cached between instances.
         */
        Forkform(){
            // A rigid fork splits forkwidth so that forkfront + forkback == forkwidth, e.g.
            // forkwidth 40, htdiameter 34 gives forkfront 17 and forkback 23. A suspension fork
            // instead uses half the head tube diameter on both sides, ignoring forkwidth.
            if (ftravel == 0) {
                forkfront = Math.min((forkwidth / 2), (htdiameter / 2));
                forkback = forkwidth - forkfront;
            } else {    //suspension fork
                forkfront = htdiameter / 2;
                forkback = htdiameter / 2;
            }
            //front of fork crown
            fcrownfP.setLocation( forkbottomP.getX() - Math.sqrt(Math.pow((forklen - sag),2)
                    + Math.pow(forkfront,2))* Math.cos(Math.toRadians(headangle)
                    + Math.atan2(forkfront,(forklen - sag))),
                    forkbottomP.getY() + Math.sqrt(Math.pow((forklen - sag),2)
                    + Math.pow(forkfront,2))* Math.sin(Math.toRadians(headangle)
                    + Math.atan2(forkfront,(forklen - sag))));
            // The rear crown corner sits perpendicular to the fork axis from the front corner,
            // spaced by at most the head tube diameter. Each point above uses the same polar form:
            // distance sqrt(L² + o²) at angle headangle ± atan2(o, L) turns an along-axis length L
            // and side offset o into x and y.
            fcrownrP.setLocation(fcrownfP.getX() - Math.min(htdiameter,(forkfront * 2))
                    * Math.sin(Math.toRadians(headangle)),
                    fcrownfP.getY() - Math.min(htdiameter,(forkfront * 2))
                    * Math.cos(Math.toRadians(headangle)));
            //crown bottom rear
            fcrownbotrX = forkbottomP.getX() - Math.sqrt(Math.pow((forklen
                    - sag - 23),2)+ Math.pow(htdiameter/2,2))
                    * Math.cos(Math.toRadians(headangle)
                    - Math.atan2((htdiameter/2),(forklen - sag - 23)));
            // The rear bottom corner is 23 below the crown length and the front one is 15 below.
            // They use opposite signs on atan2, so they land on opposite sides of the axis.
            fcrownbotrY = forkbottomP.getY() + Math.sqrt(Math.pow((forklen
                    - sag - 23),2)+ Math.pow(htdiameter/2,2))
                    * Math.sin(Math.toRadians(headangle)
                    - Math.atan2((htdiameter/2),(forklen - sag - 23)));
            //crown bottom front
            fcrownbotfX = forkbottomP.getX() - Math.sqrt(Math.pow((forklen
                    - sag - 15),2)+ Math.pow(htdiameter/2,2))
                    * Math.cos(Math.toRadians(headangle)
                    + Math.atan2((htdiameter/2),(forklen - sag - 15)));
            fcrownbotfY = forkbottomP.getY() + Math.sqrt(Math.pow((forklen
                    - sag - 15),2)+ Math.pow(htdiameter/2,2))
                    * Math.sin(Math.toRadians(headangle)
                    + Math.atan2((htdiameter/2),(forklen - sag - 15)));
            //crown leg points, measured from the front axle
            fcrownlegbrX = frontaxlP.getX() - Math.sqrt(Math.pow((forklen
                    - sag - 40),2)+ Math.pow(28.3 + forkwidth / 2,2))
                    * Math.cos(Math.toRadians(headangle)
                    - Math.atan2((28.3 + forkwidth / 2),(forklen - sag - 40)));
            // The leg points are measured from the axle rather than forkbottomP. Their side offset
            // is 28.3 plus or minus half the fork width, so the rear pair and front pair differ
            // only in that sign.
            fcrownlegbrY = frontaxlP.getY() + Math.sqrt(Math.pow((forklen
                    - sag - 40),2)+ Math.pow(28.3 + forkwidth / 2,2))
                    * Math.sin(Math.toRadians(headangle)
                    - Math.atan2((28.3 + forkwidth / 2),(forklen - sag - 40)));
            fcrownlegbfX = frontaxlP.getX() - Math.sqrt(Math.pow((forklen
                    - sag - 40),2)+ Math.pow(28.3 - forkwidth / 2,2))
                    * Math.cos(Math.toRadians(headangle)
                    - Math.atan2((28.3 - forkwidth / 2),(forklen - sag - 40)));
            fcrownlegbfY = frontaxlP.getY() + Math.sqrt(Math.pow((forklen
                    - sag - 40),2)+ Math.pow(28.3 - forkwidth / 2,2))
                    * Math.sin(Math.toRadians(headangle)
                    - Math.atan2((28.3 - forkwidth / 2),(forklen - sag - 40)));
            fcrownlegtfX = frontaxlP.getX() - Math.sqrt(Math.pow((forklen
                    - sag - 15),2)+ Math.pow(28.3 - forkwidth / 2,2))
                    * Math.cos(Math.toRadians(headangle)
                    - Math.atan2((28.3 - forkwidth / 2),(forklen - sag - 15)));
            fcrownlegtfY = frontaxlP.getY() + Math.sqrt(Math.pow((forklen
                    - sag - 15),2)+ Math.pow(28.3 - forkwidth / 2,2))
                    * Math.sin(Math.toRadians(headangle)
                    - Math.atan2((28.3 - forkwidth / 2),(forklen - sag - 15)));
            //fork blade midpoints
            fmidfP.setLocation( forkbottomP.getX() - Math.sqrt(Math.pow((forklen
                    * 0.82 - sag),2)+ Math.pow(forkfront,2))
                    * Math.cos(Math.toRadians(headangle)
                    + Math.atan2(forkfront,(forklen * 0.82 - sag))),
                    forkbottomP.getY() + Math.sqrt(Math.pow((forklen
                    * 0.82 - sag),2)+ Math.pow(forkfront,2))
                    * Math.sin(Math.toRadians(headangle)
                    + Math.atan2(forkfront,(forklen * 0.82 - sag))));
            // fmidrP is forkwidth across from fmidfP, in the same perpendicular direction used for
            // fcrownrP.
            fmidrP.setLocation( fmidfP.getX() - forkwidth * Math.sin(Math.toRadians(headangle)),
                    fmidfP.getY() - forkwidth * Math.cos(Math.toRadians(headangle)));
            if (sbladeButton.isSelected()) {
                //straight blades
                //front bottom corner
                double frontforkdist = frontaxlP.distance(fcrownfP);
                // This is the tangent length from fcrownfP to the tip circle, as for the rear
                // corner below.
                double frontforkedge = Math.sqrt(Math.pow(frontforkdist,2)
                        -Math.pow((forktipdia/2),2));
                // acos only returns 0..π, so the direction comes from the x difference alone, and
                // asin needs r ≤ frontforkdist.
                double frontforkangle = Math.asin((forktipdia/2)/frontforkdist)
                        - Math.acos((frontaxlP.getX() - fcrownfP.getX())/frontforkdist);
                frontforkbX = fcrownfP.getX() + frontforkedge * Math.cos(frontforkangle);
                frontforkbY = fcrownfP.getY() + frontforkedge * Math.sin(frontforkangle);
                // The result is NaN whenever the bottom point lies more than 11 above or below the
                // axle.
                fforksweepang = Math.asin((frontforkbY - frontaxlP.getY())/(forktipdia/2));
                //rear bottom corner
                double rearforkdist = frontaxlP.distance(fmidrP);
                // This is the tangent length from fmidrP to the tip circle. It is NaN if fmidrP is
                // closer to the axle than the radius.
                double rearforkedge = Math.sqrt(Math.pow(rearforkdist,2)
                        -Math.pow((forktipdia/2),2));
                double rearforkangle = -Math.asin((forktipdia/2)/rearforkdist)
                        - Math.acos((frontaxlP.getX() - fmidrP.getX())/rearforkdist);
                rearforkbX = fmidrP.getX() + rearforkedge * Math.cos(rearforkangle);
                rearforkbY = fmidrP.getY() + rearforkedge * Math.sin(rearforkangle);
                rforksweepang = Math.asin((frontaxlP.getY() - rearforkbY)/(forktipdia/2));
            } else {    // curved blades
                //front fork tip arc radius and sweep
                double fforkarcang = (Math.PI / 2) - Math.atan2((rakelen - forkfront),(forklen * 0.82));
                double fforkj = Math.sqrt(Math.pow((forklen * 0.82),2)
                    +Math.pow((rakelen - forkfront),2));
                // Because fforkj·cos(fforkarcang) equals rakelen − forkfront, the radius is (j² −
                // r²)/(2r + 2(rakelen − forkfront)). Example: forklen 400, rakelen 45, forkfront
                // 17 gives j² = 328² + 28² = 108368 and radius 108247/78 ≈ 1387.8.
                fforkarcrad = (Math.pow(fforkj,2)-Math.pow((forktipdia/2),2))
                    /(2 * (forktipdia/2) + 2 * fforkj * Math.cos(fforkarcang));
                // Since sin(fforkarcang)·fforkj equals 0.82·forklen, the sweep is asin(328/1398.8)
                // ≈ 0.237 rad in the example above. It is NaN if the ratio exceeds 1.
                fforksweepang = Math.asin(Math.sin(fforkarcang)/(fforkarcrad
                        + (forktipdia/2)) * fforkj);
                //front fork tip arc centre
                fforkcentrX = fmidfP.getX() + fforkarcrad
                        * Math.cos(Math.toRadians(90 - headangle));
                fforkcentrY = fmidfP.getY() + fforkarcrad
                        * Math.sin(Math.toRadians(90 - headangle));
                //rear fork tip arc radius, sweep and centre
                double rforkarcang = (Math.PI / 2) - Math.atan2((rakelen + forkback),(forklen * 0.82));
                double rforkj = Math.sqrt(Math.pow((forklen * 0.82),2)
                    +Math.pow((rakelen + forkback),2));
                // The numerator and denominator are negated forms of the front formula with
                // +forkback. Example: rakelen 45, forkback 23 gives (121 − 112208)/(22 − 136) ≈
                // 983.2. The denominator is zero when rakelen + forkback equals 11, and double
                // division then yields an infinite or NaN radius.
                rforkarcrad = (Math.pow((forktipdia/2),2)-Math.pow(rforkj,2))
                    /(2 * (forktipdia/2) - 2 * rforkj * Math.cos(rforkarcang));
                rforksweepang = Math.asin(Math.sin(rforkarcang)/(rforkarcrad
                        - (forktipdia/2)) * rforkj);
                // Both arc centres are offset from their blade midpoint by the radius, at angle 90
                // − headangle degrees.
                rforkcentrX = fmidrP.getX() + rforkarcrad
                        * Math.cos(Math.toRadians(90 - headangle));
                rforkcentrY = fmidrP.getY() + rforkarcrad
                        * Math.sin(Math.toRadians(90 - headangle));
                //front fork bottom on the tip circle around the axle
                frontforkbX = frontaxlP.getX() + (forktipdia/2)
                * Math.cos(Math.toRadians(90 - headangle)
                    + fforksweepang);
                // The front bottom is placed on the tip circle at 90 − headangle degrees plus the
                // sweep, which is already in radians; this branch does not compute the rear bottom
                // corner.
                frontforkbY = frontaxlP.getY() + (forktipdia/2)
                * Math.sin(Math.toRadians(90 - headangle)
                    + fforksweepang);
            }
        }
    }


	/*
	 * Lays out a bicycle stem and its headset collar from the head angle, stack, spacers and stem
	 * sizes, writing the results into the enclosing applet's shared point and coordinate fields.
	 * Creating a StemCalc runs the whole calculation once. The combo box decides the direction: either
	 * hndlebarcP is fixed and the collar is worked back from it, or the collar sits on htmidtopP and
	 * the handlebar centre is derived.
	 */

	// Fields and the stem calculation, which places the headset collar, stem and handlebar
	// points from the head angle and stem dimensions, plus a holder for the lug areas.

/* Lug parameters */


	
	/**
	 * Uses the enclosing instance's fields, so fcttComboBox, the stem sizes and the fixed point
	 * (hndlebarcP or htmidtopP) must be set before construction.
	 */
	class StemCalc {
		StemCalc() {
			
			// The stem runs at 90 - headangle + stemang degrees, so stemang is measured from the
			// perpendicular to the steerer.
			if (fcttComboBox.getSelectedIndex() == 2) {
				stmstrintP.setLocation(
						hndlebarcP.getX() - stemlength * Math.cos(Math.toRadians(90 - headangle + stemang)),
						hndlebarcP.getY() - stemlength * Math.sin(Math.toRadians(90 - headangle	 + stemang)));
				// Steps back from the bar by stemlength less collardia/2/cos(stemang) to the
				// middle of the bar-side face, then drops half collarheight down the axis.
				stmcolbfX = hndlebarcP.getX()
						- (stemlength - collardia / 2 / Math.cos(Math.toRadians(stemang)))
								* Math.cos(Math.toRadians(90 - headangle + stemang))
						+ collarheight / 2 * Math.cos(Math.toRadians(headangle));
				stmcolbfY = hndlebarcP.getY()
						- (stemlength - collardia / 2 / Math.cos(Math.toRadians(stemang)))
								* Math.sin(Math.toRadians(90 - headangle + stemang))
						- collarheight / 2 * Math.sin(Math.toRadians(headangle));
				stmcolbrX = stmcolbfX
						+ collardia * Math.cos(Math.toRadians(270 - headangle));
				stmcolbrY = stmcolbfY
						+ collardia * Math.sin(Math.toRadians(270 - headangle));
				stmcoltfX = stmcolbfX
						- collarheight * Math.cos(Math.toRadians(headangle));
				stmcoltfY = stmcolbfY
						+ collarheight * Math.sin(Math.toRadians(headangle));
						} else {
				// Offsets upperstack + headsetspacers up the axis and collardia/2 sideways, in
				// polar form: for 20 and 31.8 the radius is about 25.55, at about 38.5° off the
				// axis.
				stmcolbfX =
					htmidtopP.getX()
						- Math.sqrt(
							Math.pow(
								(upperstack + headsetspacers),
								2) + Math.pow(collardia / 2, 2))
								* Math.cos(
									Math.toRadians(headangle)
										+ Math.atan2(
											collardia / 2,
											(upperstack + headsetspacers)));
				stmcolbfY =
					htmidtopP.getY()
						+ Math.sqrt(
							Math.pow(
								(upperstack + headsetspacers),
								2) + Math.pow(collardia / 2, 2))
								* Math.sin(
									Math.toRadians(headangle)
										+ Math.atan2(
									collardia / 2,
									(upperstack + headsetspacers)));
				stmcolbrX = stmcolbfX+ collardia * Math.cos(Math.toRadians(270 - headangle));
				stmcolbrY = stmcolbfY+ collardia * Math.sin(Math.toRadians(270 - headangle));
				stmcoltfX = stmcolbfX	- collarheight * Math.cos(Math.toRadians(headangle));
				stmcoltfY = stmcolbfY	+ collarheight * Math.sin(Math.toRadians(headangle));
				// Adds the same shortened length as the other branch, so stemlength always runs
				// from the steerer axis to the bar centre.
				hndlebarcP.setLocation(
					(stmcolbfX+stmcoltfX)/2 +(stemlength - collardia / 2 / Math.cos(Math.toRadians(stemang)))
							* Math.cos(Math.toRadians(90 - headangle + stemang)),
					(stmcolbfY+stmcoltfY)/2 +(stemlength - collardia / 2	/ Math.cos(Math.toRadians(stemang)))
							* Math.sin(Math.toRadians(90 - headangle	+ stemang)));
				// Moving back by collardia/2/cos(stemang) along the stem reaches the point where
				// the stem axis crosses the steerer axis.
				stmstrintP.setLocation(
					(stmcolbfX+stmcoltfX)/2 -collardia / 2 / Math.cos(Math.toRadians(stemang)) 
							* Math.cos(Math.toRadians(90 - headangle + stemang)),
					(stmcolbfY+stmcoltfY)/2 - collardia / 2	/ Math.cos(Math.toRadians(stemang)) 
							* Math.sin(Math.toRadians(90 - headangle	+ stemang)));
		}
			// Both branches must have set the bottom rear and top front corners before this step.
			stmcoltrX = stmcolbrX	- collarheight * Math.cos(Math.toRadians(headangle));
			stmcoltrY = stmcolbrY	+ collarheight * Math.sin(Math.toRadians(headangle));
			stmmidtopP.setLocation((stmcoltfX+stmcoltrX)/2 ,(stmcoltfY+stmcoltrY)/2);
			// Centres a body of height stmboddia/cos(stemang), measured along the axis, on the
			// collar face by trimming half the spare collarheight from each end.
			stmbod_brP.setLocation(
					stmcolbfX	- (collarheight-stmboddia/Math.cos(Math.toRadians(stemang)))/2 * Math.cos(Math.toRadians(headangle)) ,
					stmcolbfY	+ (collarheight-stmboddia/Math.cos(Math.toRadians(stemang)))/2 * Math.sin(Math.toRadians(headangle)));
				stmbod_trP.setLocation(
					stmcoltfX	+ (collarheight-stmboddia/Math.cos(Math.toRadians(stemang)))/2 * Math.cos(Math.toRadians(headangle)) ,
					stmcoltfY	- (collarheight-stmboddia/Math.cos(Math.toRadians(stemang)))/2 * Math.sin(Math.toRadians(headangle)));
			// Places points stmboddia/2 on each side of the bar centre, square to the stem.
			stmbod_tfP.setLocation(
					hndlebarcP.getX() -stmboddia/2 * Math.cos(Math.toRadians(headangle-stemang)),
					hndlebarcP.getY() +stmboddia/2 * Math.sin(Math.toRadians(headangle-stemang)));
			stmbod_bfP.setLocation(
					hndlebarcP.getX() +stmboddia/2 * Math.cos(Math.toRadians(headangle-stemang)),
					hndlebarcP.getY() -stmboddia/2 * Math.sin(Math.toRadians(headangle-stemang)));
		}
		}
	



	/*
	 * Builds filled lug outlines as java.awt.geom Area shapes from the point, angle and dimension
	 * fields of the enclosing applet. The inner Lugform constructor reads those fields and both combo
	 * boxes once, so they must all be set before it is created, and its three Areas stay fixed until a
	 * new Lugform is built. Each outline starts as a GeneralPath wrapped in an Area. Further bands and
	 * sockets are joined by union, then wedge-shaped cuts are subtracted to give each socket a curved
	 * end. One GeneralPath variable is reused as scratch for every piece.
	 *
	 * The fields below are the shared geometry that Lugform reads; nothing in Lugform writes back to
	 * them.
	 *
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


	/*
	 * Holds a bicycle's frame and stem geometry as shared fields of the applet, and its inner classes
	 * turn those fields into filled java.awt.geom.Area shapes. Each paint-scheme class builds a
	 * polygon from the current geometry points and intersects it with outline paths from a
	 * mainframeform instance, giving the frame portion painted in each colour. Stemform builds the
	 * stem outline from an arc and straight edges, then cuts out the handlebar hole. Every class reads
	 * the outer fields only in its constructor, so the geometry must be set before construction; later
	 * changes do not reach existing Areas.
	 *
	 * 自転車のCADプログラム
	 *
	 * Splits the frame and stays into a polished part and a half-stripe part by intersecting each
	 * with a separate cut shape.
	 */
    class Spearform {
        Area halfstripearea; //メインフレームのハーフストライプのエリア
        Area halfstripearea2; //ステー側のハーフストライプのエリア
        Area polisharea; //メインフレームのポリッシュのエリア
        Area polisharea2; //ステー側のポリッシュのエリア

        Spearform() {
            mainframeform mainframeforminfo = new mainframeform();
            GeneralPath halfhalfpath = new GeneralPath(); //ポリッシュ部分を切り出すためのパス
            halfhalfpath.moveTo(0,
                    (float) ((sttaperbfY - dtdecalbr1Y) / (dtdecalbr1X - sttaperbrX) * dtdecalbr1X + dtdecalbr1Y));
            halfhalfpath.lineTo((float) dtdecalbr1X, (float) dtdecalbr1Y);
            halfhalfpath.lineTo((float) dtdecalbr1X, 0);
            halfhalfpath.lineTo(0, 0);
            halfhalfpath.closePath();
            GeneralPath halfstripepath = new GeneralPath(); //ハーフストライプの外形を示すパス
            halfstripepath.moveTo((float) (rearwd / 2), (float) (rearwd * 0.75));
            halfstripepath.lineTo((float) (dtdecalbr1X), (float) (dtdecalbr1Y));
            // The triangle's third corner lies on y=0 directly in line with the bottom bracket's
            // X.
            halfstripepath.lineTo((float) bbP.getX(), 0);
            halfstripepath.closePath();
            //ポリッシュ
            polisharea = new Area(mainframeforminfo.mainframepath); //メインフレームの領域
            polisharea2 = new Area(mainframeforminfo.ssside); //シートステーとチェーンステーの領域
            polisharea2.add(new Area(mainframeforminfo.cstaypath));
            //ハーフストライプ
            halfstripearea = new Area(polisharea);
            halfstripearea2 = new Area(polisharea2);
            //ポリッシュ
            polisharea.intersect(new Area(halfhalfpath));
            //ハーフストライプ
            halfstripearea.intersect(new Area(halfstripepath));
            //ポリッシュ
            polisharea2.intersect(new Area(halfhalfpath));
            //ハーフストライプ
            halfstripearea2.intersect(new Area(halfstripepath));
        }
    }

    class ThreeColorform {
        Area teamarea;
        Area teamarea2;
        Area teamarea3;
        Area teamarea4;

        ThreeColorform() {
            mainframeform mainframeforminfo = new mainframeform();

            GeneralPath teampath = new GeneralPath(); //前側の色の領域
            // Anchor four fifths of the way from (cs4x,cs4y) toward (cs2x,cs2y), lowered by 20;
            // e.g. (100,0) and (200,50) give (180,20).
            teampath.moveTo((float) ((cs4x + cs2x * 4.) / 5), (float) ((cs4y + cs2y * 4.) / 5 - 20));
            // Point a quarter of the way from t_tfP toward t_trP, raised by 20, so the colour
            // boundary runs slanted between the stay and top tube.
            teampath.lineTo((float) ((t_tfP.getX() * 3. + t_trP.getX()) / 4), (float) ((t_tfP.getY() * 3. + t_trP.getY()) / 4 + 20));
            teampath.lineTo((float) ((t_tfP.getX() * 3. + t_trP.getX()) / 4), (float) (bikeheight));
            teampath.lineTo((float) (frontaxlP.getX()), (float) (bikeheight));
            teampath.lineTo((float) (frontaxlP.getX()), 0);
            teampath.closePath();
            teamarea = new Area(teampath);
            teamarea.intersect(new Area(mainframeforminfo.mainframepath));
            teamarea2 = new Area(teampath);
            teamarea2.intersect(new Area(mainframeforminfo.cstaypath));

            GeneralPath teampath2 = new GeneralPath(); //中間の帯の領域
            // The band is a parallelogram between x offsets -19 and -109 (90 wide) along the same
            // boundary, with Y stretched by 200 at each end so it spans the frame.
            teampath2.moveTo((float) ((cs4x + cs2x * 4.) / 5 - 19), (float) ((cs4y + cs2y * 4.) / 5 - 200));
            teampath2.lineTo((float) ((t_tfP.getX() * 3. + t_trP.getX()) / 4 - 19), (float) ((t_tfP.getY() * 3. + t_trP.getY()) / 4 + 200));
            teampath2.lineTo((float) ((t_tfP.getX() * 3. + t_trP.getX()) / 4 - 109), (float) ((t_tfP.getY() * 3. + t_trP.getY()) / 4 + 200));
            teampath2.lineTo((float) ((cs4x + cs2x * 4.) / 5 - 109), (float) ((cs4y + cs2y * 4.) / 5 - 200));
            teampath2.closePath();
            teamarea3 = new Area(teampath2);
            teamarea3.intersect(new Area(mainframeforminfo.mainframepath));
            teamarea4 = new Area(teampath2);
            teamarea4.intersect(new Area(mainframeforminfo.cstaypath));
        }
    }

    class TwoColorform {
        Area pelotonarea; //メインフレームのペロトン柄のエリア
        Area pelotonarea2; //チェーンステーのペロトン柄のエリア

        TwoColorform() {
            mainframeform mainframeforminfo = new mainframeform();

            GeneralPath pelotonpath = new GeneralPath();
            // Two-colour boundary runs from the midpoint of the cs4/cs2 points to one fifth of the
            // way from t_tfP toward t_trP.
            pelotonpath.moveTo((float) ((cs4x + cs2x) / 2), (float) ((cs4y + cs2y) / 2));
            pelotonpath.lineTo((float) ((t_tfP.getX() * 4. + t_trP.getX()) / 5), (float) ((t_tfP.getY() * 4. + t_trP.getY()) / 5));
            pelotonpath.lineTo((float) ((t_tfP.getX() * 4. + t_trP.getX()) / 5), (float) (bikeheight));
            pelotonpath.lineTo((float) (frontaxlP.getX()), (float) (bikeheight));
            pelotonpath.lineTo((float) (frontaxlP.getX()), 0);
            pelotonpath.closePath();
            pelotonarea = new Area(pelotonpath);
            pelotonarea.intersect(new Area(mainframeforminfo.mainframepath));
            //チェーンステー部分
            pelotonarea2 = new Area(pelotonpath);
            pelotonarea2.intersect(new Area(mainframeforminfo.cstaypath));
        }
    }

    class Stemform {
        Area StemArea;

        Stemform() {
            // Half circle around the handlebar centre with stmboddia as diameter, starting at
            // headangle - stemang degrees and sweeping -180, i.e. the opposite direction to
            // Arc2D's positive angles; equal angles start at the rightmost point.
            Arc2D.Float stemarc = new Arc2D.Float((float) (hndlebarcP.getX() - stmboddia / 2),
                    (float) (hndlebarcP.getY() - stmboddia / 2),
                    (float) stmboddia, (float) stmboddia,
                    (float) (-stemang + headangle), -180f, Arc2D.OPEN);
            GeneralPath stempro = new GeneralPath(); //ステムの形状のプロフィル（外側）を作成
            stempro.moveTo((float) stmbod_brP.getX(), (float) stmbod_brP.getY());
            // With connect true the path joins stmbod_brP to the arc's start by a straight segment
            // instead of starting a new subpath.
            stempro.append(stemarc, true); //アーク曲線で接続
            stempro.lineTo((float) stmbod_trP.getX(), (float) stmbod_trP.getY());
            stempro.lineTo((float) stmcoltfX, (float) stmcoltfY);
            stempro.lineTo((float) stmcoltrX, (float) stmcoltrY);
            stempro.lineTo((float) stmcolbrX, (float) stmcolbrY);
            stempro.lineTo((float) stmcolbfX, (float) stmcolbfY);
            stempro.closePath();

            Ellipse2D.Float handlebarhole = new Ellipse2D.Float(
                    (float) (hndlebarcP.getX() - hndlebardia / 2), (float) (hndlebarcP.getY() - hndlebardia / 2),
                    (float) hndlebardia, (float) hndlebardia);
            StemArea = new Area(stempro); //最終的なステムの形状
            // Subtracting leaves a true hole, so anything drawn under the stem shows through where
            // the bar passes.
            StemArea.subtract(new Area(handlebarhole)); //ハンドルバーの穴をステムから差し引く
        }
    }



	/*
	 * Draws a bicycle frame's carbon seat stay. The applet's fields hold the stay's end points,
	 * diameters, offset, angle and precomputed outline points, and constructing a Carbonstayform reads
	 * them to build GeneralPath outlines. The constructor finds where the stay meets the rear wheel
	 * circle plus a clearance and places the stay edges there. It then fits two arcs that blend those
	 * edges into a round tip around ssrearP and chains lines and arcs into barecarbonstay and
	 * curvstay. When sbendComboBox index 2 is selected or ssoffset is zero, it also writes ss5x to
	 * ss6y back into the applet, so those fields depend on when a Carbonstayform is built.
	 */
 
	
	// ===============================================================
	// Inner class definitions
	// ===============================================================
	
	// Carbon stay
	class Carbonstayform {

		Point2D staybottom = new Point2D.Double(0,0);
		GeneralPath curvstay, barecarbonstay, clines;
		double wishauxcutdepth;
		double wishcrown, smlstaysweepang, bigstaysweepang;
		double smlstaycentrX, smlstaycentrY, bigstaycentrX, bigstaycentrY, smlstayarcrad, bigstayarcrad;
		double carbblendbX, carbblendbY, carbblendtX, carbblendtY, carbmtX, carbmtY, carbmbX, carbmbY;
		
		/**
		 * Every input comes from the enclosing applet's fields, so they must be set first; a null
		 * sbendComboBox throws a NullPointerException on the first test.
		 */
		Carbonstayform()	{ // Constructor
			
			if (sbendComboBox.getSelectedIndex()==3) {
			  // Offsets the bottom by ssoffset along the normal (sin, -cos) of the stay direction
			  // (cos, sin); for example, angle 0 and offset 5 puts it 5 below ssrearP in y.
			  staybottom.setLocation(ssrearP.getX() + ssoffset * Math.sin(wishboneangle), ssrearP.getY() - ssoffset * Math.cos(wishboneangle));
			} else {
			  staybottom.setLocation(ssrearP.getX(), ssrearP.getY());
			}

			clines = new GeneralPath();
			// Centre lines run from the stay bottom to ssfrontP, then a separate subpath runs from
			// ssrearP along wishboneangle for 30 percent of SSlen2.
			clines.moveTo((float)(staybottom.getX()),(float)(staybottom.getY()));// extra bit of SS	
		    clines.lineTo((float)(ssfrontP.getX()), (float)(ssfrontP.getY()));// Top of SS
		    
		    clines.moveTo((float)(ssrearP.getX()),(float)(ssrearP.getY()));// seatpin
		    clines.lineTo((float)(ssrearP.getX()+SSlen2*0.3*Math.cos(wishboneangle)),
		    		      (float)(ssrearP.getY()+SSlen2*0.3*Math.sin(wishboneangle)));// SS
		     
		    // Law of sines in the triangle formed by the axle, ssfrontP and a point on the circle
		    // of radius rearwd/2 gives the angle of the wheel point reached along wishboneangle;
		    // if the asin argument exceeds 1 the result is NaN.
		    double tempang0 = Math.atan2(ssfrontP.getY()-rearaxlP.getY(), ssfrontP.getX()-rearaxlP.getX());
		    double tempang1 = wishboneangle - tempang0;
		    double tempang2 = tempang0 - (Math.asin((Math.sin(tempang1)/(rearwd/2.0) * rearaxlP.distance(ssfrontP)))
		    		- tempang1);
		    double tempang3 = Math.asin(Math.sin(tempang1)/(rearwd/2.0) * rearaxlP.distance(ssfrontP));
	        double wheeltopX = rearaxlP.getX() + rearwd/2.0*Math.cos(tempang2);
	        double wheeltopY = rearaxlP.getY() + rearwd/2.0*Math.sin(tempang2);
	        // curvtop lies wishvclear further along the stay direction from that wheel point.
	        Point2D.Double curvtop = new Point2D.Double((wheeltopX+wishvclear*Math.cos(wishboneangle)),
	        		    (wheeltopY+wishvclear*Math.sin(wishboneangle)));

	        wishauxcutdepth = staybottom.distance(curvtop);
	        
			// Top and bottom stay edge points, half of sebackdia either side of curvtop along the
			// normal (-sin, cos).
			carbmtX = curvtop.getX() - sebackdia/2.0*Math.sin(wishboneangle);
			carbmtY = curvtop.getY() + sebackdia/2.0*Math.cos(wishboneangle);
			carbmbX = curvtop.getX() + sebackdia/2.0*Math.sin(wishboneangle);
			carbmbY = curvtop.getY() - sebackdia/2.0*Math.cos(wishboneangle);
			
			// The same offset with wishbonedia, used only to place the blend points.
			double carbmvirtX = curvtop.getX() - wishbonedia/2.0*Math.sin(wishboneangle);
			double carbmvirtY = curvtop.getY() + wishbonedia/2.0*Math.cos(wishboneangle);
			double carbmvirbX = curvtop.getX() + wishbonedia/2.0*Math.sin(wishboneangle);
			double carbmvirbY = curvtop.getY() - wishbonedia/2.0*Math.cos(wishboneangle);

			if ((sbendComboBox.getSelectedIndex()==2) || (ssoffset==0.0)) {
			  ss5x = (ss1xbig+carbmtX)/2.0;
			  ss5y = (ss1ybig+carbmtY)/2.0;
			  ss6x = (ss2xbig+carbmbX)/2.0;
			  ss6y = (ss2ybig+carbmbY)/2.0;
			}
		    
			// wishcrown is the smaller of wishbonedia and the distance from the bottom virtual
			// edge point to ss4. The bottom blend point moves that far along the stay, and the top
			// one sits wishbonedia across from it.
			wishcrown = Math.min(Point2D.distance(carbmvirbX,carbmvirbY,ss4x,ss4y),wishbonedia);
			carbblendbX = carbmvirbX + wishcrown*Math.cos(wishboneangle);
			carbblendbY = carbmvirbY + wishcrown*Math.sin(wishboneangle);
	        carbblendtX = carbblendbX - wishbonedia*Math.sin(wishboneangle);
	        carbblendtY = carbblendbY + wishbonedia*Math.cos(wishboneangle);
	        
			// Each angle is measured from the edge normal to the line from the edge point to the
			// tip centre, and each j is that line's length.
			double smlstayarcang = (Math.PI/2.0) - Math.atan2((Math.abs(ssoffset) - sebackdia/2.0), staybottom.distance(curvtop));
			double bigstayarcang = (Math.PI/2.0) - Math.atan2((Math.abs(ssoffset) + sebackdia/2.0), staybottom.distance(curvtop));
			double smlstayj = Math.sqrt(Math.pow(staybottom.distance(curvtop),2.0) + Math.pow((Math.abs(ssoffset) - sebackdia/2.0),2.0));
			double bigstayj = Math.sqrt(Math.pow(staybottom.distance(curvtop),2.0) + Math.pow((Math.abs(ssoffset) + sebackdia/2.0),2.0));
			// These radii make an arc tangent to the edge at the edge point and touching the tip
			// circle of diameter sebackbdia: the small arc externally (centre distance R plus
			// b/2), the big one internally (R minus b/2). For example, d 4, perpendicular 3, b 2
			// gives j 5 and cos 0.6, so the small radius is (25-1)/(2+6)=3 and the big one is
			// (1-25)/(2-6)=6.
			smlstayarcrad = (Math.pow(smlstayj,2.0) - Math.pow(sebackbdia/2.0,2.0))/(sebackbdia + 2.0*smlstayj*Math.cos(smlstayarcang));
			bigstayarcrad = (Math.pow(sebackbdia/2.0,2.0) - Math.pow(bigstayj,2.0))/(sebackbdia - 2.0*bigstayj*Math.cos(bigstayarcang));
			// Sweeps come from the law of sines in the same triangles; an argument above 1 yields
			// NaN.
			smlstaysweepang = Math.asin(Math.sin(smlstayarcang)/(smlstayarcrad+sebackbdia/2.0)*smlstayj);
			bigstaysweepang = Math.asin(Math.sin(bigstayarcang)/(bigstayarcrad-sebackbdia/2.0)*bigstayj);
			
			// Make Bottom arcs
			Arc2D.Float stayarcsml, stayarcbig, staytiparc;
			// For a non-negative offset the small arc starts at the top edge point and the big one
			// at the bottom; a negative offset swaps the edges and mirrors the start angles and
			// sweep signs.
			if (ssoffset>=0.0){
				smlstaycentrX = carbmtX - smlstayarcrad*Math.cos(Math.toRadians(90)-wishboneangle);
				smlstaycentrY = carbmtY + smlstayarcrad*Math.sin(Math.toRadians(90)-wishboneangle);
				bigstaycentrX = carbmbX - bigstayarcrad*Math.cos(Math.toRadians(90)-wishboneangle);
				bigstaycentrY = carbmbY + bigstayarcrad*Math.sin(Math.toRadians(90)-wishboneangle);
			    stayarcsml = new Arc2D.Float((float)(smlstaycentrX-smlstayarcrad),(float)(smlstaycentrY-smlstayarcrad),
			    		(float)(smlstayarcrad*2.0),(float)(smlstayarcrad*2.0),
			    		(float)(90-Math.toDegrees(wishboneangle)),(float)Math.toDegrees(smlstaysweepang),Arc2D.OPEN);
			    stayarcbig = new Arc2D.Float((float)(bigstaycentrX-bigstayarcrad),(float)(bigstaycentrY-bigstayarcrad),
			    		(float)(bigstayarcrad*2.0),(float)(bigstayarcrad*2.0),
			    		(float)(90-Math.toDegrees(wishboneangle-bigstaysweepang)),(float)(-Math.toDegrees(bigstaysweepang)),Arc2D.OPEN);
			    // The tip arc is centred on ssrearP, not on staybottom, and spans between the ends
			    // of the two sweeps.
			    staytiparc = new Arc2D.Float((float)(ssrearP.getX()-sebackbdia/2.0),(float)(ssrearP.getY()-sebackbdia/2.0),
			    		(float)(sebackbdia),(float)(sebackbdia),
			    		(float)((Math.toDegrees(smlstaysweepang-wishboneangle))-90.0),(float)(Math.toDegrees(bigstaysweepang-smlstaysweepang)-180.0),Arc2D.OPEN);
			} else {
				smlstaycentrX = carbmbX + smlstayarcrad*Math.cos(Math.toRadians(90)-wishboneangle);
				smlstaycentrY = carbmbY - smlstayarcrad*Math.sin(Math.toRadians(90)-wishboneangle);
				bigstaycentrX = carbmtX + bigstayarcrad*Math.cos(Math.toRadians(90)-wishboneangle);
				bigstaycentrY = carbmtY - bigstayarcrad*Math.sin(Math.toRadians(90)-wishboneangle);
			    stayarcsml = new Arc2D.Float((float)(smlstaycentrX-smlstayarcrad),(float)(smlstaycentrY-smlstayarcrad),
			    		(float)(smlstayarcrad*2.0),(float)(smlstayarcrad*2.0),
			    		(float)(-90.0-Math.toDegrees(wishboneangle)),(float)(Math.toDegrees(-smlstaysweepang)),Arc2D.OPEN);
			    stayarcbig = new Arc2D.Float((float)(bigstaycentrX-bigstayarcrad),(float)(bigstaycentrY-bigstayarcrad),
			    		(float)(bigstayarcrad*2.0),(float)(bigstayarcrad*2.0),
			    		(float)(-90.0-Math.toDegrees(wishboneangle+bigstaysweepang)),(float)Math.toDegrees(bigstaysweepang),Arc2D.OPEN);
			    staytiparc = new Arc2D.Float((float)(ssrearP.getX()-sebackbdia/2.0),(float)(ssrearP.getY()-sebackbdia/2.0),
			    			(float)(sebackbdia),(float)(sebackbdia),
			    			(float)(Math.toDegrees(-smlstaysweepang-wishboneangle)+90.0),(float)(Math.toDegrees(smlstaysweepang-bigstaysweepang)+180.0),Arc2D.OPEN);
			}
		    
			barecarbonstay = new GeneralPath();
	        curvstay = new GeneralPath();
	        // Index 2 forces this branch even for a negative offset, so that mode always builds
	        // from top to bottom.
	        if (ssoffset>=0.0 || (sbendComboBox.getSelectedIndex()==2)){
	        	barecarbonstay.moveTo((float)carbblendtX, (float)carbblendtY);
	        	// The top edge runs straight when ssoffset is at most (sebackdia-sebackbdia)/2;
	        	// for example, 20 and 12 give a limit of 4.
	        	if ((ssoffset<=(sebackdia-sebackbdia)/2.0) || 
	        		(sbendComboBox.getSelectedIndex()==2)){
		            barecarbonstay.lineTo((float)carbmtX, (float)carbmtY);
	        	} else {
	           	    // Appending with connect true joins each arc to the current point with a line
	           	    // if its start differs.
	           	    barecarbonstay.append(stayarcsml, true);
	        	}
	        	if (sbendComboBox.getSelectedIndex()==2){
				  barecarbonstay.lineTo((float)ss5x, (float)ss5y);// Line to Seat Stay
				  barecarbonstay.lineTo((float)ss1x, (float)ss1y);// Seat Stay to Wrap Reference point
				  barecarbonstay.lineTo((float)ss2x, (float)ss2y);// Wrap Reference point to Seat Stay
				  barecarbonstay.lineTo((float)ss6x, (float)ss6y);// Line to Seat Stay
				  barecarbonstay.lineTo((float)carbmbX, (float)carbmbY);
	        	} else {
	            	barecarbonstay.append(staytiparc, true);
	            	barecarbonstay.append(stayarcbig, true);
	        	}
	            barecarbonstay.lineTo((float)carbblendbX, (float)carbblendbY);
		        
	            // curvstay wraps the bare outline between the stay top ss3 and bottom ss4.
	            curvstay.moveTo((float)ss3x, (float)ss3y);// To stay top
	            curvstay.append(barecarbonstay, true);
	            curvstay.lineTo((float)ss4x, (float)ss4y);// To stay bottom
	        }else{
	        	// This mirrors the branch above: the outline is built from the bottom blend to the
	        	// top, so curvstay starts at ss4 and ends at ss3.
	        	barecarbonstay.moveTo((float)carbblendbX, (float)carbblendbY);
	            // The bottom edge stays straight while ssoffset is no more negative than
	            // -(sebackdia-sebackbdia)/2, mirroring the top edge above.
	            if(ssoffset>=-(sebackdia-sebackbdia)/2.0){
            	    barecarbonstay.lineTo((float)carbmbX, (float)carbmbY);
	            } else {
	     	        barecarbonstay.append(stayarcsml, true);
	            }
	     	    barecarbonstay.append(staytiparc, true);
	     	    barecarbonstay.append(stayarcbig, true);
	            barecarbonstay.lineTo((float)carbblendtX, (float)carbblendtY);
	            
	            curvstay.moveTo((float)ss4x, (float)ss4y);// To stay bottom
	            curvstay.append(barecarbonstay, true);
	            curvstay.lineTo((float)ss3x, (float)ss3y);// To stay top
	 	    }
       }
	}
	
	/**
	 * Plain holder of two paths and auxiliary view coordinates; it has no constructor logic, so
	 * every field starts at 0.0 or null.
	 */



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

	/*
	 * Seat stay dimension fields and a nested form that builds the seat stay
	 * auxiliary and center view outlines, for either bent or straight stays.
	 */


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
         Math.cos(ssupangcom+Math.asin((stayoffset+sebacktdia/2)/(ssjointube/2)));
        ssaux1Y=ssjointube/2*Math.sin(ssupangcom+Math.asin((stayoffset+sebacktdia/2)/(ssjointube/2)));
       }
       else{
        ssaux1X=sstopshow+ssjointube/2*Math.cos(Math.toRadians(stayang))-(stayoffset+sebacktdia/2)*
        Math.cos(ssupangcom+Math.PI/2);
        ssaux1Y=(stayoffset+sebacktdia/2)*Math.sin(ssupangcom+Math.PI/2);
       }
       if(ssjointube/2>(stayoffset+sebackdia/2)){
        ssaux1Xbig=sstopshow+ssjointube/2*Math.cos(Math.toRadians(stayang))-ssjointube/2*
        Math.cos(ssupangcom+Math.asin((stayoffset+sebackdia/2)/(ssjointube/2)));
        ssaux1Ybig=ssjointube/2*Math.sin(ssupangcom+Math.asin((stayoffset+sebackdia/2)/(ssjointube/2)));
       }
       else{
       ssaux1Xbig=sstopshow+ssjointube/2*Math.cos(Math.toRadians(stayang))-(stayoffset+sebackdia/2)*
       Math.cos(ssupangcom+Math.PI/2);
       ssaux1Ybig=(stayoffset+sebackdia/2)*Math.sin(ssupangcom+Math.PI/2);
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


	/*
	 * Builds the drawing geometry for a forked stay seen in an auxiliary view: a path of centre lines
	 * and an outline path that is mirrored about the x axis. The applet's fields hold the dimensions
	 * and angles, and SSwishAuxform does all its work in its constructor. It reads the crown length
	 * and cut-in depth from a new Carbonstayform, derives corner points from the stay angle, and then
	 * traces those points into two GeneralPath objects, adding an ellipse for the tube section. The
	 * applet fields and sbendComboBox must be set before an instance is built, and the results stay in
	 * that instance's fields.
	 */


    class SSwishAuxform {

        GeneralPath sscent1, ssauxview1;
        double wishwhlcutinX, wishtoptip, wishelboutX, sswaux1X, sswaux1Xbig, sswaux2X,
                sswaux3X, sswaux4X, sswaux5X, sswaux6X, sswaux6Xbig, sswaux7X, sswaux7Xbig, sswaux8X, sswaux9X,
                sswaux10X, sswaux11X, sswaux12X, sswaux12Xbig, wishelbcentrX;
        double wishelboutY, sswaux1Y, sswaux1Ybig, sswaux2Y, sswaux3Y, sswaux4Y, sswaux5Y, sswaux6Y,
                sswaux6Ybig, sswaux7Y, sswaux7Ybig, sswaux8Y, sswaux9Y, sswaux10Y, sswaux11Y, sswaux12Y,
                sswaux12Ybig, wishelbcentrY;

        /**
         * wishthck is the stay thickness at the axle end and sets the offset of the "big" points.
         */
        SSwishAuxform(double wishthck) {
            // A narrower wishbone meets the round tube short of its widest point, so the tip moves
            // back by the sagitta. With ssjointube 30 and wishbonedia 24: 15 - sqrt(225 - 144) =
            // 6, divided by sin(ssstangle).
            if (wishbonedia >= ssjointube) {
                wishtoptip = sstopshow + ssjointube / 2 / Math.sin(ssstangle);
            } else {
                wishtoptip = sstopshow + (ssjointube / 2 - (Math.sqrt(Math.pow(ssjointube / 2, 2)
                        - Math.pow(wishbonedia / 2, 2)))) / Math.sin(ssstangle);
            }

            Carbonstayform Carbonstayforminfo = new Carbonstayform();
            wishwhlcutinX = Carbonstayforminfo.wishauxcutdepth;
            // This is the angle of the line from (0, ssrearzP) to the cut-in point, minus asin of
            // half the thickness over that line's length, which tilts it so the inner edge passes
            // the point. If wishthck/2 exceeds the distance, asin gives NaN.
            ssupangcom = Math.atan2(ssrearzP - wishwidth / 2, wishwhlcutinX)
                    - Math.asin(wishthck / 2 / Point2D.distance(0, ssrearzP, wishwhlcutinX, wishwidth / 2)); //actual angle between insideofstay&DO angle

            sscent1 = new GeneralPath();

            sscent1.moveTo((float) axlauxss, (float) -ssrearzP);
            if (sbendComboBox.getSelectedIndex() == 2)
            {
                sscent1.lineTo((float) axlauxss, (float) -dropoutspace);
                sscent1.moveTo((float) (sstopshow + ssjointube / 2 / Math.sin(ssstangle)), 0);
                sscent1.lineTo((float) (sstopshow + ssjointube / 2 / Math.sin(ssstangle)), (float) -dropoutspace);
            } else
            {
                // When ssoffset is 5, the lines end at -dropoutspace-5 and -dropoutspace-10. When
                // it is -5, the second line ends at -dropoutspace.
                sscent1.lineTo((float) axlauxss, (float)
                        (-dropoutspace - Math.abs(ssoffset)));
                sscent1.moveTo((float) (sstopshow + ssjointube / 2 / Math.sin(ssstangle)), 0);
                sscent1.lineTo((float) (sstopshow + ssjointube / 2 / Math.sin(ssstangle)), (float) (-dropoutspace -
                        Math.abs(ssoffset) - ssoffset));
            }

            // These are corner pairs on either side of the axle point, perpendicular to the stay:
            // 7/6 sit at half of sebackbdia and the "big" ones at half of wishthck.
            sswaux7X = axlauxss + sebackbdia / 2 * Math.sin(ssupangcom);
            sswaux7Y = ssrearzP + sebackbdia / 2 * Math.cos(ssupangcom);

            sswaux7Xbig = axlauxss + wishthck / 2 * Math.sin(ssupangcom);//big indicats use of wish thickness
            sswaux7Ybig = ssrearzP + wishthck / 2 * Math.cos(ssupangcom);
            sswaux6Xbig = axlauxss - wishthck / 2 * Math.sin(ssupangcom);
            sswaux6Ybig = ssrearzP - wishthck / 2 * Math.cos(ssupangcom);
            sswaux6X = axlauxss - sebackbdia / 2 * Math.sin(ssupangcom);
            sswaux6Y = ssrearzP - sebackbdia / 2 * Math.cos(ssupangcom);

            sswaux2X = wishwhlcutinX + axlauxss;
            sswaux2Y = wishwidth / 2;
            // Point 5 is the midpoint between the inner thick corner and the cut-in point, and
            // point 8 lies one full thickness outward from it.
            sswaux5X = (sswaux6Xbig + wishwhlcutinX + axlauxss) / 2;
            sswaux5Y = (sswaux6Ybig + wishwidth / 2) / 2;
            sswaux8X = sswaux5X + wishthck * Math.sin(ssupangcom);
            sswaux8Y = sswaux5Y + wishthck * Math.cos(ssupangcom);

            wishelbcentrX = wishwhlcutinX + axlauxss + Carbonstayforminfo.wishcrown / 2;
            wishelboutX = wishwhlcutinX + axlauxss + Carbonstayforminfo.wishcrown;
            wishelbcentrY = ssrearzP - (wishwhlcutinX + Carbonstayforminfo.wishcrown / 2) * Math.tan(ssupangcom);
            // The outer elbow lies on the line through 7big at slope tan(ssupangcom).
            wishelboutY = sswaux7Ybig - (wishelboutX - sswaux7Xbig) * Math.tan(ssupangcom);

            sscent1.moveTo((float) sstopshow, 0);
            sscent1.lineTo((float) wishelbcentrX, 0);
            sscent1.moveTo((float) axlauxss, (float) ssrearzP);
            sscent1.lineTo((float) wishelbcentrX,
                    (float) (wishelbcentrY));
            sscent1.lineTo((float) wishelbcentrX, (float) (-wishelbcentrY));
            sscent1.lineTo((float) axlauxss, (float) (-ssrearzP)); //draw center line

            //next wishbone outline
            ssauxview1 = new GeneralPath();

            // The outline runs along the negative-y side to point 2 and then mirrors back up the
            // positive side. It is never closed with closePath.
            ssauxview1.moveTo((float) wishtoptip, (float) (-wishbonedia / 2)); //inside profile pronged end top horiz line
            ssauxview1.lineTo((float) (wishwhlcutinX + axlauxss + Carbonstayforminfo.wishcrown),
                    (float) (-wishbonedia / 2)); //actual fork tube cut length down straight fork side
            ssauxview1.lineTo((float) wishelboutX, (float) -wishelboutY);
            ssauxview1.lineTo((float) sswaux8X, (float) -sswaux8Y);
            ssauxview1.lineTo((float) sswaux7X, (float) -sswaux7Y);
            ssauxview1.lineTo((float) sswaux6X, (float) -sswaux6Y);
            ssauxview1.lineTo((float) sswaux5X, (float) -sswaux5Y);
            ssauxview1.lineTo((float) sswaux2X, (float) -sswaux2Y);
            ssauxview1.lineTo((float) sswaux2X, (float) sswaux2Y);
            ssauxview1.lineTo((float) sswaux5X, (float) sswaux5Y);
            ssauxview1.lineTo((float) sswaux6X, (float) sswaux6Y);
            ssauxview1.lineTo((float) sswaux7X, (float) sswaux7Y);
            ssauxview1.lineTo((float) sswaux8X, (float) sswaux8Y);
            ssauxview1.lineTo((float) wishelboutX, (float) wishelboutY);
            ssauxview1.lineTo((float) (wishwhlcutinX + axlauxss + Carbonstayforminfo.wishcrown),
                    (float) (wishbonedia / 2));
            ssauxview1.lineTo((float) wishtoptip, (float) (wishbonedia / 2));
            Ellipse2D.Float seattubecrosssection = new Ellipse2D.Float((float) sstopshow,
                    (float) (-ssjointube / 2),
                    (float) (ssjointube / Math.sin(ssstangle)),
                                                                    (float) ssjointube);
            // Passing false keeps the ellipse a separate subpath instead of joining it to the
            // outline.
            ssauxview1.append(seattubecrosssection, false); //actual size ellipse
        }
    }


	/*
	 * Builds the plan-view drawing of a frame's chain stays and bottom bracket as two Java2D paths,
	 * one of center lines and one of outlines. The outer applet holds the geometry as shared double
	 * fields plus a combo box that chooses between curved and straight stays. The inner class reads
	 * all of them once, in its constructor, so the paths reflect the values present at the moment it
	 * is created and must be rebuilt after any change. Every stay shape is drawn twice, once at
	 * negative Y and once at positive Y, giving two stays mirrored about the Y = 0 axis.
	 */

	
	// Builds the chain stay center lines and the chain stay / bottom bracket outline paths
	class CSAuxform {
		
		GeneralPath 
			chaincen1=new GeneralPath(),
			chainaux1=new GeneralPath();
		
		double
			csaux4X, csaux5X, csaux6X, csaux7X, csaux4Y, csaux5Y, csaux6Y, csaux7Y;

		CSAuxform() {
			//ChainStay
			chaincen1.moveTo((float)axlauxcs,(float)csrearzP);
			// Vertical line at the rear axle position, from the stay's rear end to the dropout
			// spacing.
			chaincen1.lineTo((float)axlauxcs,(float)dropoutspace);
			//Next add BB extention marks
			chaincen1.moveTo((float)(axlauxcs+CSlen2+BBd/2),(float)(-BBlen/2));
			// This mark sits at the horizontal middle of the bottom bracket rectangle built below,
			// which starts at axlauxcs+CSlen2 and is BBd wide.
			chaincen1.lineTo((float)(axlauxcs+CSlen2+BBd/2),(float)(dropoutspace));
			//Next chain stay at chainstay top
			if ( cbendComboBox.getSelectedIndex() == 0) {	// Curved chainstay center line
				Arc2D.Float
					chaincenarc1 =new Arc2D.Float((float) (cstopshow-cradcenj-cradius), (float) (-cradcenZ-cradius), (float) (2*cradius), (float) (2*cradius), (float) (90.0 - ((csupangcom +csupang)/PI)*180), (float) cbendang, Arc2D.OPEN);
				chaincen1.moveTo((float)cstopshow, (float)(-chfrontpointZ));
				// Appending with connect set to true turns the arc's opening move into a line, so
				// the straight front segment joins the arc without a gap.
				chaincen1.append(chaincenarc1,true);
				chaincen1.lineTo((float)axlauxcs,(float)-csrearzP);
				
				Arc2D.Float
					chaincenarc2 = new Arc2D.Float((float) (cstopshow-cradcenj-cradius), (float) ( cradcenZ-cradius), (float) (2*cradius), (float) (2*cradius), (float) (Math.toDegrees(csupangcom +csupang)-90), (float) -cbendang, Arc2D.OPEN);	
				chaincen1.moveTo((float)cstopshow, (float)chfrontpointZ);
				chaincen1.append(chaincenarc2, true);
				chaincen1.lineTo((float)axlauxcs, (float)csrearzP);

			} else {
				//Straight chain stay lines
				chaincen1.moveTo((float)cstopshow, (float)-chfrontpointZ);
				chaincen1.lineTo((float)axlauxcs,(float)-csrearzP);
				chaincen1.moveTo((float)cstopshow, (float)chfrontpointZ);
				chaincen1.lineTo((float)axlauxcs, (float)csrearzP);

			}
			//Bottom Bracket;
			Rectangle2D.Float
				chBBaux = new Rectangle2D.Float((float) (axlauxcs+CSlen2), (float) (-BBlen/2), (float) BBd, (float) BBlen);
			
			// Connect is false, so the rectangle stays a separate closed subpath.
			chainaux1.append(chBBaux, false);
	
			//Next chain stay aux stop-hoop at chainstay top
			if ( cbendComboBox.getSelectedIndex() == 0) {	// Curved chainstay
				//Find hoop bottom points of attachment
				csaux7X=cstopshow-CSlen2-chbackdia/2*sin(csupangcom-cslowang)+chtaper/cos(chtaperang)*cos(csupangcom-cslowang+chtaperang);
				csaux7Y=csrearzP-chbackdia/2*cos(csupangcom-cslowang)-chtaper/cos(chtaperang)*sin(csupangcom-cslowang+chtaperang);

				csaux6X=cstopshow-CSlen2-chbackdia/2*sin(csupangcom-cslowang);
				csaux6Y=csrearzP-chbackdia/2*cos(csupangcom-cslowang);

				csaux5X=cstopshow-CSlen2+chbackdia/2*sin(csupangcom-cslowang);
				csaux5Y=csrearzP+chbackdia/2*cos(csupangcom-cslowang);

				// Dividing chtaper by cos(chtaperang) keeps the point's distance along the stay
				// direction at chtaper while pushing it sideways by chtaper*tan(chtaperang); with
				// chtaperang = 0 the point lies exactly chtaper along the stay.
				csaux4X=cstopshow-CSlen2+chbackdia/2*sin(csupangcom-cslowang)+chtaper/cos(chtaperang)*cos(csupangcom-cslowang-chtaperang);
				csaux4Y=csrearzP+chbackdia/2*cos(csupangcom-cslowang)-chtaper/cos(chtaperang)*sin(csupangcom-cslowang-chtaperang);
				Arc2D.Float 
					chainarc11 =new Arc2D.Float((float)(cstopshow-cradcenj-(cradius-chhdia/2)) , (float)(-(cradcenZ+(cradius-chhdia/2))) , (float) ( 2*cradius-chhdia),  (float) (2*cradius-chhdia), (float) (90.0 - ((csupangcom +csupang)/PI)*180), (float) (  cbendang),  0); 
					// The outer arc starts where the inner arc ends and runs back with a negative
					// extent, so the outline runs out along one edge, crosses the back corners,
					// and returns along the other edge.
					Arc2D.Float
					chainarc12 = new Arc2D.Float((float)(cstopshow - cradcenj-(cradius+chhdia/2)), (float)(-(cradcenZ+(cradius+chhdia/2))),(float)( 2*cradius+chhdia),  (float) (2*cradius+chhdia), (float) (90.0-((csupangcom +csupang)/PI)*180 +cbendang),  (float) -cbendang,  Arc2D.OPEN);
				
				// Lower outline: each corner Y is negated here to land on the negative side.
				chainaux1.moveTo((float)cstopshow,(float)(-csgap/2));
				chainaux1.append(chainarc11,true);
				//Add hoop area taper if any
				if (chtaper!=0 &&chbackdia!=chhdia) {chainaux1.lineTo((float)csaux7X,(float)-csaux7Y);}
				//another corner
				chainaux1.lineTo((float)csaux6X,(float)-csaux6Y);
				//another corner
				chainaux1.lineTo((float)csaux5X,(float)-csaux5Y);
				//Add hoop area taper if any
				if (chtaper!=0 &&chbackdia!=chhdia) {chainaux1.lineTo((float)csaux4X,(float)-csaux4Y);}
				
				chainaux1.append(chainarc12,true);
				// Ends at the bottom bracket end, shortened by BBext.
				chainaux1.lineTo((float)cstopshow, (float)-(BBlen/2-BBext));	
				Arc2D.Float
					chainarc21 = new Arc2D.Float((float)(cstopshow-cradcenj-(cradius-chhdia/2)), (float)(cradcenZ-(cradius-chhdia/2)) , (float) ( 2*cradius-chhdia),  (float) ( 2*cradius-chhdia), (float) (Math.toDegrees(csupangcom +csupang)-90), (float) -cbendang, Arc2D.OPEN);
				Arc2D.Float
					chainarc22 = new Arc2D.Float((float)(cstopshow-cradcenj-(cradius+chhdia/2)), (float)(cradcenZ-(cradius+chhdia/2)) , (float)( 2*cradius+chhdia),  (float) (2*cradius+chhdia), (float) (Math.toDegrees(csupangcom +csupang)-90 - cbendang), (float)  cbendang, Arc2D.OPEN);
				//Extend horizontal and into back of hoop
				chainaux1.moveTo((float)cstopshow,(float)(csgap/2));
				// Upper outline repeats the lower one with positive Y and the mirrored arcs.
				chainaux1.append(chainarc21,true);
				//Add hoop area taper if any
				if (chtaper!=0 &&chbackdia!=chhdia) {chainaux1.lineTo((float)csaux7X,(float)csaux7Y);}
				//another corner
				chainaux1.lineTo((float)csaux6X,(float)csaux6Y);
				//another corner
				chainaux1.lineTo((float)csaux5X,(float)csaux5Y);
				//Add hoop area taper if any
				if (chtaper!=0 &&chbackdia!=chhdia) {chainaux1.lineTo((float)csaux4X,(float)csaux4Y);}
				
				chainaux1.append(chainarc22,true);
				chainaux1.lineTo((float)cstopshow,(float)(BBlen/2-BBext));
			} else {
				//Find hoop bottom points of attachment
				csaux7X=cstopshow-CSlen2-chbackdia/2*sin(csupangcom)+chtaper/cos(chtaperang)*cos(csupangcom+chtaperang);
				// Straight case uses csupangcom alone; with chtaper = 0 point 7 equals point 6, so
				// the skipped taper line would have zero length.
				csaux7Y=csrearzP-chbackdia/2*cos(csupangcom)-chtaper/cos(chtaperang)*sin(csupangcom+chtaperang);
				
				csaux6X=cstopshow-CSlen2-chbackdia/2*sin(csupangcom);
				csaux6Y=csrearzP-chbackdia/2*cos(csupangcom);

				csaux5X=cstopshow-CSlen2+chbackdia/2*sin(csupangcom);
				csaux5Y=csrearzP+chbackdia/2*cos(csupangcom);

				csaux4X=cstopshow-CSlen2+chbackdia/2*sin(csupangcom)+chtaper/cos(chtaperang)*cos(csupangcom-chtaperang);
				csaux4Y=csrearzP+chbackdia/2*cos(csupangcom)-chtaper/cos(chtaperang)*sin(csupangcom-chtaperang);
				// No arcs here: each outline runs straight from the gap edge at cstopshow to the
				// back corners.
				chainaux1.moveTo((float)cstopshow,(float)(-csgap/2));
				//Add hoop area taper if any
				if (chtaper!=0 &&chbackdia!=chhdia) {chainaux1.lineTo((float)csaux7X,(float)-csaux7Y);}
				//another corner
				chainaux1.lineTo((float)csaux6X,(float)-csaux6Y);
				//another corner
				chainaux1.lineTo((float)csaux5X,(float)-csaux5Y);
				//Add hoop area taper if any
				if (chtaper!=0 &&chbackdia!=chhdia) {chainaux1.lineTo((float)csaux4X,(float)-csaux4Y);}
				chainaux1.lineTo((float)cstopshow,(float)-(BBlen/2-BBext));
				//Extend horizontal and into back of hoop
				chainaux1.moveTo((float)cstopshow,(float)(csgap/2));
				//Add hoop area taper if any
				if (chtaper!=0 &&chbackdia!=chhdia) {chainaux1.lineTo((float)csaux7X,(float)csaux7Y);}
				//another corner
				chainaux1.lineTo((float)csaux6X,(float)csaux6Y);
				//another corner
				chainaux1.lineTo((float)csaux5X,(float)csaux5Y);
				//Add hoop area taper if any
				if (chtaper!=0 &&chbackdia!=chhdia) {chainaux1.lineTo((float)csaux4X,(float)csaux4Y);}

				// Closes the upper side at the bottom bracket end, mirroring the lower side's end
				// point.
				chainaux1.lineTo((float)cstopshow,(float)(BBlen/2-BBext));
			}
		}
	}


	/*
	 * Builds the headset outline for the frame drawing and for DXF export, and handles popup clicks
	 * and three check boxes. A Headsetform reads the shared head tube work points, headangle,
	 * upperstack, lowerstack, headsetspacers, htdiameter and collardia when it is constructed, so
	 * these must be set first; later changes are not reflected until a new Headsetform is made. It
	 * produces four GeneralPaths for drawing and two DXF strings, a block definition and its insert.
	 * PopupListener turns a popup click into drawing coordinates in the shared clickpoint. The item
	 * listeners change visibility or decal lengths and then repaint.
	 */

	/*
		This section holds the headset geometry of the bikeCAD2003 class,
		the popup menu mouse listener and the listeners of several check boxes.
	*/


	class Headsetform {
		GeneralPath headsetpath;
		GeneralPath headsetextrapath;
		GeneralPath hsspacerpath;
		GeneralPath headsetbpath;
		String headsetblockdxf;
		String headsetinsertdxf;
		Headsetform () {
			float hsetfX, hsetfY, hsetrX, hsetrY;
			// The upper cup height is capped at 11 along the head tube axis, which runs toward -x
			// and +y; for example, with headangle 90 and upperstack 20 the top points move
			// straight up by 11.
			if (upperstack > 11) {
				hsetfX = (float) (htfP.getX() - 11 * Math.cos(Math.toRadians(headangle)));
				hsetfY = (float) (htfP.getY() + 11 * Math.sin(Math.toRadians(headangle)));
				hsetrX = (float) (htrP.getX() - 11 * Math.cos(Math.toRadians(headangle)));
				hsetrY = (float) (htrP.getY() + 11 * Math.sin(Math.toRadians(headangle)));
			} else { //upper stack no longer than 11
				hsetfX = (float) (htfP.getX() - upperstack * Math.cos(Math.toRadians(headangle)));
				hsetfY = (float) (htfP.getY() + upperstack * Math.sin(Math.toRadians(headangle)));
				hsetrX = (float) (htrP.getX() - upperstack * Math.cos(Math.toRadians(headangle)));
				hsetrY = (float) (htrP.getY() + upperstack * Math.sin(Math.toRadians(headangle)));
			}
			float hsetspbfX, hsetspbfY, hsetspbrX, hsetspbrY, hsetsptfX,
				hsetsptfY, hsetsptrX, hsetsptrY;
			// With a head tube narrower than the collar, the spacer base sits upperstack above the
			// head tube top corners. Otherwise it is centred on htmidtopP and is collardia wide,
			// offset perpendicular to the axis via 90 - headangle; for example, collardia 30
			// places the corners 15 either side.
			if (htdiameter < collardia) {
				hsetspbfX = (float) (htfP.getX() - upperstack * Math.cos(Math.toRadians(headangle)));
				hsetspbfY = (float) (htfP.getY() + upperstack * Math.sin(Math.toRadians(headangle)));
				hsetspbrX = (float) (htrP.getX() - upperstack * Math.cos(Math.toRadians(headangle)));
				hsetspbrY = (float) (htrP.getY() + upperstack * Math.sin(Math.toRadians(headangle)));
			} else {
				//spacer base points one collar radius either side of the head tube midpoint
				hsetspbfX = (float) (htmidtopP.getX() - upperstack * Math.cos(Math.toRadians(headangle)) + collardia/2 * Math.cos(Math.toRadians(90 - headangle)));
				hsetspbfY = (float) (htmidtopP.getY() + upperstack * Math.sin(Math.toRadians(headangle)) + collardia/2 * Math.sin(Math.toRadians(90 - headangle)));
				hsetspbrX = (float) (hsetspbfX -   collardia    * Math.cos(Math.toRadians(90 - headangle)));
				hsetspbrY = (float) (hsetspbfY -   collardia    * Math.sin(Math.toRadians(90 - headangle)));
			}
			// The spacer top lies headsetspacers further along the axis; with zero spacers the box
			// collapses to a line.
			hsetsptfX = (float) (hsetspbfX -   headsetspacers * Math.cos(Math.toRadians(headangle)));
			hsetsptfY = (float) (hsetspbfY + headsetspacers * Math.sin(Math.toRadians(headangle)));
			hsetsptrX = (float) (hsetspbrX -   headsetspacers * Math.cos(Math.toRadians(headangle)));
			hsetsptrY = (float) (hsetspbrY + headsetspacers * Math.sin(Math.toRadians(headangle)));
			// The bounding square is centred midway between the head tube top point and the cup
			// top point, with diameter min(upperstack, 11), so each arc is a half circle spanning
			// the cup height; for example, upperstack 8 gives diameter 8 and a half-size offset of
			// 4.
			Arc2D.Float hsfrontarc = new Arc2D.Float(
				(float)((htfP.getX() + hsetfX)/2 - Math.min(upperstack/2,5.5)),
				(float)((htfP.getY() + hsetfY)/2 - Math.min(upperstack/2,5.5)),
				(float) Math.min(upperstack, 11), (float) Math.min(upperstack, 11),
				(float) (headangle - 180), 180f, Arc2D.OPEN);
			Arc2D.Float hsreararc = new Arc2D.Float(
				(float)((htrP.getX() + hsetrX)/2 - Math.min(upperstack/2,5.5)),
				(float)((htrP.getY() + hsetrY)/2 - Math.min(upperstack/2,5.5)),
				(float) Math.min(upperstack, 11), (float) Math.min(upperstack, 11),
				(float) headangle, 180f, Arc2D.OPEN);
			// Arcs are appended with connect true, so straight segments join the start point and
			// the two arcs, and closePath returns to the rear cup corner.
			headsetpath = new GeneralPath();
			headsetpath.moveTo(hsetrX, hsetrY);
			headsetpath.append(hsfrontarc, true);
			headsetpath.append(hsreararc, true);
			headsetpath.closePath();
			// Left open: it only links the cup top corners to the spacer base corners.
			headsetextrapath = new GeneralPath();
			headsetextrapath.moveTo(hsetfX, hsetfY);
			headsetextrapath.lineTo(hsetspbfX, hsetspbfY);
			headsetextrapath.lineTo(hsetspbrX, hsetspbrY);
			headsetextrapath.lineTo(hsetrX, hsetrY);
			hsspacerpath = new GeneralPath();
			hsspacerpath.moveTo(hsetspbfX, hsetspbfY);
			hsspacerpath.lineTo(hsetsptfX, hsetsptfY);
			hsspacerpath.lineTo(hsetsptrX, hsetsptrY);
			hsspacerpath.lineTo(hsetspbrX, hsetspbrY);
			hsspacerpath.closePath();
			//lower headset arc centres below the head tube bottom points
			float hsbtfX = (float) (hbfP.getX() +    Math.min(5.5, lowerstack/2) *
								Math.cos(Math.toRadians(headangle)));
			float hsbtfY = (float) (hbfP.getY() -    Math.min(5.5, lowerstack/2) *
			Math.sin(Math.toRadians(headangle)));
			float hsbtrX = (float) (hbrP.getX() +    Math.min(5.5, lowerstack/2) *
								Math.cos(Math.toRadians(headangle)));
			float hsbtrY = (float) (hbrP.getY() -    Math.min(5.5, lowerstack/2) *
			Math.sin(Math.toRadians(headangle)));
			float hsbbfX = (float) (hbfP.getX() +    (lowerstack - Math.min(5.5, lowerstack/2)) *
								Math.cos(Math.toRadians(headangle)));
			float hsbbfY = (float) (hbfP.getY() -    (lowerstack - Math.min(5.5, lowerstack/2)) *
			Math.sin(Math.toRadians(headangle)));
			float hsbbrX = (float) (hbrP.getX() +    (lowerstack - Math.min(5.5, lowerstack/2)) *
								Math.cos(Math.toRadians(headangle)));
			float hsbbrY = (float) (hbrP.getY() -    (lowerstack - Math.min(5.5, lowerstack/2)) *
			Math.sin(Math.toRadians(headangle)));
			// Four quarter arcs whose start angles step by 90 degrees relative to headangle form
			// the rounded corners of the lower cup.
			Arc2D.Float hsbtfrontarc = new Arc2D.Float(
				(float)(hsbtfX - Math.min(lowerstack/2,5.5)),
				(float)(hsbtfY - Math.min(lowerstack/2,5.5)),
				(float) Math.min(lowerstack, 11), (float) Math.min(lowerstack, 11),
				(float) (headangle - 180), 90f, Arc2D.OPEN);
			Arc2D.Float hsbtreararc = new Arc2D.Float(
				(float)(hsbtrX - Math.min(lowerstack/2,5.5)),
				(float)(hsbtrY - Math.min(lowerstack/2,5.5)),
				(float) Math.min(lowerstack, 11), (float) Math.min(lowerstack, 11),
				(float) headangle + 90, 90f, Arc2D.OPEN);
			Arc2D.Float hsbbfrontarc = new Arc2D.Float(
				(float)(hsbbfX - Math.min(lowerstack/2,5.5)),
				(float)(hsbbfY - Math.min(lowerstack/2,5.5)),
				(float) Math.min(lowerstack, 11), (float) Math.min(lowerstack, 11),
				(float) (headangle - 90), 90f, Arc2D.OPEN);
			Arc2D.Float hsbbreararc = new Arc2D.Float(
				(float)(hsbbrX - Math.min(lowerstack/2,5.5)),
				(float)(hsbbrY - Math.min(lowerstack/2,5.5)),
				(float) Math.min(lowerstack, 11), (float) Math.min(lowerstack, 11),
				(float) headangle, 90f, Arc2D.OPEN);
			// Starts at the rear bottom point and is not closed.
			headsetbpath = new GeneralPath();
			headsetbpath.moveTo((float)hbrP.getX(), (float)hbrP.getY());
			headsetbpath.append(hsbtfrontarc, true);
			headsetbpath.append(hsbbfrontarc, true);
			headsetbpath.append(hsbbreararc, true);
			headsetbpath.append(hsbtreararc, true);
			// A DXF block named *D5 on layer HEADSET made of closed polylines. Group codes 10 and
			// 20 carry vertex x and y, and a 42 bulge of 1 makes the segment to the next vertex a
			// half circle, which gives the rounded upper cup ends.
			headsetblockdxf =
				"0\nBLOCK\n8\nHEADSET\n2\n*D5\n70\n1\n10\n0\n20\n0\n0\nPOLYLINE\n" +  //head set block outline
				"8\nHEADSET\n" +
				"66\n1\n10\n0\n20\n0\n70\n1\n" +
				"0\nVERTEX\n8\nHEADSET\n10\n" +  //head tube top front
				htfP.getX() + "\n20\n" + htfP.getY() + "\n42\n1\n" +
				"0\nVERTEX\n8\nHEADSET\n10\n" +
				hsetfX + "\n20\n" + hsetfY + "\n" +
				"0\nVERTEX\n8\nHEADSET\n10\n" +
				hsetrX + "\n20\n" + hsetrY +
				"\n42\n1\n" +
				"0\nVERTEX\n8\nHEADSET\n10\n" +  //head tube top rear
				htrP.getX() + "\n20\n" + htrP.getY() + "\n" +
				"0\nSEQEND\n8\nHEADSET\n" +
				//outline from headset to spacer base
				"0\nPOLYLINE\n8\nHEADSET\n66\n1\n10\n0\n20\n0\n70\n1\n" +
				"0\nVERTEX\n8\nHEADSET\n10\n" +
				hsetfX + "\n20\n" + hsetfY + "\n" +
				"0\nVERTEX\n8\nHEADSET\n10\n" +
				hsetspbfX + "\n20\n" + hsetspbfY +
				"\n" +
				"0\nVERTEX\n8\nHEADSET\n10\n" +
				hsetspbrX + "\n20\n" + hsetspbrY +
				"\n" +
				"0\nVERTEX\n8\nHEADSET\n10\n" +
				hsetrX + "\n20\n" + hsetrY +
				"\n" + "0\nSEQEND\n8\nHEADSET\n" +
				//spacer box
				"0\nPOLYLINE\n8\nHEADSET\n66\n1\n10\n0\n20\n0\n70\n1\n" +
				"0\nVERTEX\n8\nHEADSET\n10\n" +
				hsetspbfX + "\n20\n" + hsetspbfY +
				"\n" +
				"0\nVERTEX\n8\nHEADSET\n10\n" +
				hsetsptfX + "\n20\n" + hsetsptfY +
				"\n" +
				"0\nVERTEX\n8\nHEADSET\n10\n" +
				hsetsptrX + "\n20\n" + hsetsptrY +
				"\n" +
				"0\nVERTEX\n8\nHEADSET\n10\n" +
				hsetspbrX + "\n20\n" + hsetspbrY +
				"\n" + "0\nSEQEND\n8\nHEADSET\n" +
				//lower headset outline
				"0\nPOLYLINE\n8\nHEADSET\n66\n1\n10\n0\n20\n0\n70\n1\n";
			// Lower cups taller than 11 use bulge 0.5, a shallower arc than a half circle, on the
			// end segments; shorter ones use full half circles with bulge 1.
			if (lowerstack > 11) {
				headsetblockdxf += "0\nVERTEX\n8\nHEADSET\n" +
					"10\n" + hbrP.getX() + "\n20\n" + hbrP.getY() +
					"\n42\n0.5\n" + "0\nVERTEX\n8\nHEADSET\n10\n" +
					String.valueOf(hbrP.getX() + lowerstack * Math.cos(Math.toRadians(headangle))) +
					"\n20\n" +
					String.valueOf(hbrP.getY() - lowerstack * Math.sin(Math.toRadians(headangle))) +
					"\n" + "0\nVERTEX\n8\nHEADSET\n10\n" +
					String.valueOf(hbfP.getX() + lowerstack * Math.cos(Math.toRadians(headangle))) +
					"\n20\n" +
					String.valueOf(hbfP.getY() - lowerstack * Math.sin(Math.toRadians(headangle))) +
					"\n42\n0.5\n" + "0\nVERTEX\n8\nHEADSET\n10\n" +
					hbfP.getX() + "\n20\n" + hbfP.getY() +
					"\n";
			} else {
				headsetblockdxf += "0\nVERTEX\n8\nHEADSET\n" +
					"10\n" + hbrP.getX() + "\n20\n" + hbrP.getY() +
					"\n42\n1\n" + "0\nVERTEX\n8\nHEADSET\n10\n" +
					String.valueOf(hbrP.getX() + lowerstack * Math.cos(Math.toRadians(headangle))) +
					"\n20\n" +
					String.valueOf(hbrP.getY() - lowerstack * Math.sin(Math.toRadians(headangle))) +
					"\n" + "0\nVERTEX\n8\nHEADSET\n10\n" +
					String.valueOf(hbfP.getX() + lowerstack * Math.cos(Math.toRadians(headangle))) +
					"\n20\n" +
					String.valueOf(hbfP.getY() - lowerstack * Math.sin(Math.toRadians(headangle))) +
					"\n42\n1\n" + "0\nVERTEX\n8\nHEADSET\n10\n" +
					hbfP.getX() + "\n20\n" + hbfP.getY() +
					"\n";
			}
			// Ends the last polyline and the block. The insert places the block at 0,0 because the
			// vertices are already in drawing coordinates.
			headsetblockdxf += "0\nSEQEND\n8\nHEADSET\n" +
				"0\nENDBLK\n";
			headsetinsertdxf = "0\nINSERT\n8\nHEADSET\n2\n" +
				"*D5\n10\n0\n20\n0\n";
		} //end creating head set DXF
	} //end head set

	/**
	 * Both press and release are checked because isPopupTrigger can be true on either one,
	 * depending on platform.
	 */
	class PopupListener extends MouseAdapter {
		@Override
		public void mousePressed(MouseEvent e) {
			maybeShowPopup(e);
		}

		@Override
		public void mouseReleased(MouseEvent e) {
			maybeShowPopup(e);
		}

		public void maybeShowPopup(MouseEvent e) {
			if (e.isPopupTrigger()) {
				popup.show(e.getComponent(), e.getX(), e.getY());
				//convert screen position to drawing coordinates
				clickpoint.setLocation((e.getX() - transX) / scale / aspctadj,
					(height - e.getY() - transY) / scale / aspctadj);
				// When check box 21 is selected, the drawing is offset by its margins, so left and
				// bottom margins are removed to reach frame coordinates.
				if (showCompsCheck[21].isSelected()) {
					clickpoint.setLocation(clickpoint.getX() - mrgn[0],
						clickpoint.getY() - mrgn[2]);
				}
			}
		}
	}

	/**
	 * Colour button 6 is shown only while the decal gradient check box is selected.
	 */
	class decalgradientListener implements ItemListener {
		public void itemStateChanged(ItemEvent e) {
			if (e.getStateChange() == ItemEvent.DESELECTED) {
				colorbuttons[6].setVisible(false);
			} else {
				colorbuttons[6].setVisible(true);
			}
			repaint();
		}
	}

	/**
	 * Shows or hides the main outline panel to follow its check box.
	 */
	class outlineListener implements ItemListener {
		public void itemStateChanged(ItemEvent e) {
			if (e.getStateChange() == ItemEvent.DESELECTED) {
				mainoutlinepanel.setVisible(false);
			} else {
				mainoutlinepanel.setVisible(true);
			}
			repaint();
		}
	}

	/**
	 * Selected fixes all three decal lengths at 300, which matches the field initial values.
	 * Deselected restores the default lengths.
	 */
	class stretchListener implements ItemListener {
		public void itemStateChanged(ItemEvent e) {
			if (e.getStateChange() == ItemEvent.DESELECTED) {
				ttdecalth = ttdecaldefth;
				stdecalth = stdecaldefth;
				dtdecalth = dtdecaldefth;
			} else {
				ttdecalth = 300;
				stdecalth = 300;
				dtdecalth = 300;
			}
			// Repaints so the decals are redrawn with the new lengths.
			repaint();
		}
	}


	/*
	 * Holds the two-dimensional geometry of a bicycle frame and builds shaded and flame-shaped areas
	 * over it inside a Swing applet. Frame points are Point2D fields, and tube sizes and angles are
	 * double fields. Infernoform reads them and clips each shape it builds to the frame path from
	 * mainframeform. The inner ItemListeners keep paired menu items and checkboxes in the same state,
	 * show or hide related controls, and then call repaint(). Infernoform reads the shared fields only
	 * when it is constructed, so the geometry and dtchooseComboBox must be set before one is built.
	 *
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
			elldfX = (float)(d_bfP.getX() - dtfdia/2.0*Math.sin(downtrueangle));
			elldfY = (float)(d_bfP.getY() + dtfdia/2.0*Math.cos(downtrueangle));
			}else{
			elldfX = (float)(d_bfP.getX() - dtdia/2.0*Math.sin(downtrueangle));
			elldfY = (float)(d_bfP.getY() + dtdia/2.0*Math.cos(downtrueangle));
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







	/*
	 * Builds the Swing controls and draws the dimension annotations and a layered frame outline for a
	 * bicycle frame drawing on an applet. The inner classes act through their constructors and share
	 * the outer fields: res and startprop supply labels and show/hide flags, and g2, t, dmmetrics, the
	 * arrow and dot sizes and compcolors set up the drawing. LinearDim and NoteDim move g2 to their
	 * own local frame and always finish by resetting it to t. Because of that, t must hold the base
	 * transform before either is built. Ovalform reads the current tube sizes, the joint points and
	 * the combo box choices to build three nested areas.
	 */



    class AddDimCheckBoxPan {
        /**
         * Fills one dimension tab: sliders in the left column and checkboxes in the right, joined
         * by a split pane. dimSlider and dimCheckBox must be at least dimString.length long,
         * because every index is filled whether or not its row is shown.
         */
        AddDimCheckBoxPan(String[] dimString, JSlider[] dimSlider, JCheckBox[] dimCheckBox, String Label,
                          ChangeListener osListener, ActionListener ths) {

            JPanel dimPan = new JPanel();
            dimPan.setLayout(new GridLayout(dimString.length, 1));
            JPanel dimPanel = new JPanel();
            dimPanel.setLayout(new GridLayout(dimString.length, 1));
            JScrollPane dimScroll = new JScrollPane(dimPanel);
            dimScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
            // The inner pane never scrolls, so the outer dimScroll2 scrolls the slider column and
            // the checkbox column together.
            dimScroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
            JSplitPane dimSplitPan = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, dimPan, dimScroll);
            dimSplitPan.setDividerSize(5);
            JScrollPane dimScroll2 = new JScrollPane(dimSplitPan);

            // Boolean.valueOf gives true only for the text "true" in any case, so a missing key
            // shows the tab and any other value hides it.
            if(Boolean.valueOf(startprop.getProperty("Show " + Label + " dim", "true")).booleanValue())
                tabbeddimPane.add(dimScroll2, res.getString(Label));
            for (int i = 0; i < dimString.length; i++) {

                // Each slider and checkbox gets its listener even when its row is hidden, so the
                // arrays stay full and callers can index them freely.
                dimSlider[i] = new JSlider(-800, 800, 0);
                dimSlider[i].addChangeListener(osListener);
                JPanel dimslate = new JPanel();
                dimCheckBox[i] = new JCheckBox(res.getString(dimString[i]));
                dimCheckBox[i].setEnabled(
                        Boolean.valueOf(startprop.getProperty("Show " + dimString[i], "true")).booleanValue());
                dimCheckBox[i].addActionListener(ths);
                JPanel dimslate2 = new JPanel();
                dimslate2.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
                // Only enabled rows are added. The GridLayouts still keep dimString.length rows,
                // so hidden entries leave empty cells.
                if (dimCheckBox[i].isEnabled()) {
                    dimslate.add(dimSlider[i]);
                    dimslate.setPreferredSize(new Dimension(120, 24));
                    dimPan.add(dimslate);
                    dimslate2.add(dimCheckBox[i]);
                    dimslate2.setPreferredSize(new Dimension(400, 24));
                    dimPanel.add(dimslate2);
                }
            }
        }

    }



    class AddDimPan {
        /**
         * Adds one right-aligned row to bigPan: a label, a three-column field and a unit. mm picks
         * lengthunit over the degree symbol.
         */
        AddDimPan(JPanel bigPan, String Label, JTextField MyTF, boolean mm, ActionListener lstnr) {

            JPanel row = new JPanel();
            row.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));
            row.add(new JLabel(res.getString(Label)));
            MyTF.setColumns(3);
            MyTF.setHorizontalAlignment(JTextField.RIGHT);
            // The listener is attached before the visibility check, so a field whose row is hidden
            // still has it.
            MyTF.addActionListener(lstnr);
            row.add(MyTF);
            if (mm)
                row.add(new JLabel(lengthunit));
            else
                row.add(new JLabel(degreesymbol + "      "));
            if(Boolean.valueOf(startprop.getProperty("Show " + Label + " check", "true")).booleanValue())
                bigPan.add(row);
        }
    }


    class LinearDim {

        /**
         * Draws a dimension from P1 to P2 in a frame rotated onto that line. offset shifts the
         * dimension line sideways, and extra is where the extension line at P2 starts. Text that
         * would read upside down is turned by PI.
         */
        LinearDim(Point2D P1, Point2D P2, float offset, float extra) {

            // distance between dimension points
            double dimlen = P1.distance(P2);

            // linear dimension : arrow direction
            int arrowdir = 1;

            // linear dimension : text alignment in y
            int textoff;
            // textoff is the baseline offset in text units, in mirrored y. It sets which side of
            // the dimension line the text sits on, depending on the sign of offset.
            if (offset < 0)
                textoff = 10;
            else textoff = -1;

            g2.translate(P1.getX(), P1.getY());
            g2.rotate(Math.atan2((P2.getY() - P1.getY()), (P2.getX() - P1.getX())));

            // Three cases: with both values zero there are no extension lines. With offset zero
            // only the P2 extension runs from extra to the line. Otherwise both are drawn, and the
            // frame then moves onto the dimension line.
            if (offset == 0 && extra == 0)
                g2.setColor(compcolors[12]);
            else if (offset == 0) {
                g2.setColor(compcolors[13]);
                g2.draw(new Line2D.Float((float) dimlen, extra, (float) dimlen, offset));
                g2.setColor(compcolors[12]);
                if (extdots)
                    g2.fill(new Ellipse2D.Float((float) (dimlen - dotdia / 2), extra - dotdia / 2, dotdia, dotdia));
                g2.translate(0, offset);
            } else {
                g2.setColor(compcolors[13]);
                g2.draw(new Line2D.Float(0, 0, 0, offset));
                g2.draw(new Line2D.Float((float) dimlen, extra, (float) dimlen, offset));
                g2.setColor(compcolors[12]);
                if (extdots) {
                    g2.fill(new Ellipse2D.Float(-dotdia / 2, -dotdia / 2, dotdia, dotdia));
                    g2.fill(new Ellipse2D.Float((float) (dimlen - dotdia / 2), extra - dotdia / 2, dotdia, dotdia));
                }
                g2.translate(0, offset);
            }


            // Dimensions no longer than flipdist get outward arrows on stubs 5*arrowlen long past
            // each end. arrowdir becomes -1, which turns the arrowheads around below.
            if (dimlen > flipdist)
                g2.draw(new Line2D.Float(0, 0, (float) dimlen, 0));
            else {
                arrowdir = -1;
                g2.draw(new Line2D.Float(0, 0, -5 * arrowlen, 0));
                g2.draw(new Line2D.Float((float) dimlen, 0, (float) (dimlen + (5 * arrowlen)), 0));
            }

            GeneralPath arrowp;
            if (arrowstyle == 1) {
                g2.fill(
                        new Ellipse2D.Float(-dotdia / 2, -dotdia / 2, dotdia, dotdia));
                g2.fill(
                        new Ellipse2D.Float((float) (dimlen - dotdia / 2), -dotdia / 2, dotdia, dotdia));
            } else {
                arrowp = new GeneralPath();
                arrowp.moveTo(0, 0);
                arrowp.lineTo((arrowdir * arrowlen),
                        (float) (arrowwid / 2.0));
                arrowp.lineTo((arrowdir * arrowlen),
                        (float) (-arrowwid / 2.0));
                g2.fill(arrowp);
                arrowp = new GeneralPath();
                arrowp.moveTo((float) dimlen, 0);
                // The second head is mirrored by subtracting arrowdir*arrowlen, so both point
                // inward, or both outward when flipped.
                arrowp.lineTo((float) (dimlen - (arrowdir * arrowlen)),
                        (float) (arrowwid / 2.0));
                arrowp.lineTo((float) (dimlen - (arrowdir * arrowlen)),
                        (float) (-arrowwid / 2.0));
                g2.fill(arrowp);
            }

            // With outward arrows the text anchor moves to the end of the far stub, and textoff 3
            // sets it on the line. Otherwise the anchor is the midpoint.
            if (arrowdir < 0) {
                g2.translate(dimlen + (5 * arrowlen), 0);
                textoff = 3;
            } else {
                g2.translate(dimlen / 2, 0);
            }



            String printdim = "", printunit = lengthunit;
            // Index 0 shows inches: the length is divided by 25.4 and given inchunit.
            if (mmInchdimComboBox.getSelectedIndex() == 0) {
                dimlen /= 25.4;
                printunit = inchunit;
            }
            // Rounds to decplace digits by scaling by a power of ten. For decplace 1, a length of
            // 123.456 gives round(1234.56) = 1235, then 1235/10 = 123.5.
            if (decplace == 0)
                printdim = String.valueOf(Math.round(dimlen)) + printunit;
            else
                printdim =
                        String.valueOf(
                                Math.round(dimlen * Math.pow(10.0, decplace)) / Math.pow(10.0, decplace)) + printunit;



            int txtwidth = dmmetrics.stringWidth(printdim);
            // After the PI turn, doubling txtwidth makes -txtwidth/2 the full width, so the text
            // ends at the anchor. Unrotated outward text starts at the anchor because txtwidth is
            // 0. Either way it sits past the stub.
            if (P1.getX() > P2.getX()) {
                g2.rotate(Math.PI);
                if (arrowdir < 0)
                    txtwidth *= 2;
            } else if (arrowdir < 0)
                txtwidth = 0;

            // Scales the text by dimfontsize, and the negative y factor mirrors the glyphs
            // vertically.
            g2.scale(dimfontsize, -dimfontsize);
            g2.drawString(printdim, -txtwidth / 2, textoff);

            g2.setTransform(t);
        }
    }

    class NoteDim {

        /**
         * Draws a leader from P1 to P2 with a dot or arrowhead at P1, then a line from P2 to P3,
         * with up to three text lines at P3 spaced 10 text units apart.
         */
        NoteDim(Point2D P1, Point2D P2, Point2D P3, String line1, String line2, String line3) {

            int txtwidth;

            g2.translate(P1.getX(), P1.getY());
            g2.rotate(Math.atan2((P2.getY() - P1.getY()), (P2.getX() - P1.getX())));

            g2.setColor(compcolors[47]);
            g2.draw(new Line2D.Float(0, 0, (float) P1.distance(P2), 0));

            GeneralPath arrowp;
            if (arrowstyle == 1)
                g2.fill(
                        new Ellipse2D.Float(-dotdia / 2, -dotdia / 2, dotdia, dotdia));
            else {
                arrowp = new GeneralPath();
                arrowp.moveTo(0, 0);
                arrowp.lineTo(arrowlen, (float) (arrowwid / 2.0));
                arrowp.lineTo(arrowlen, (float) (-arrowwid / 2.0));
                g2.fill(arrowp);
            }

            // The P2 to P3 segment is drawn in the base transform, so no rotation is needed.
            g2.setTransform(t);
            g2.draw(new Line2D.Float(P2, P3));

            g2.translate(P3.getX(), P3.getY());

            g2.scale(dimfontsize, -dimfontsize);

            // Text goes to the right of P3 when the segment points right. Otherwise every line
            // starts at minus the width of line1, so only line1 ends exactly at P3.
            if (P2.getX() < P3.getX()) {
                g2.drawString(line1, 1, 4);
                g2.drawString(line2, 1, 14);
                g2.drawString(line3, 1, 24);
            } else {
                txtwidth = -dmmetrics.stringWidth(line1);
                g2.drawString(line1, txtwidth, 4);
                g2.drawString(line2, txtwidth, 14);
                g2.drawString(line3, txtwidth, 24);
            }

            g2.setTransform(t);
        }
    }


    class Ovalform {
        /**
         * Three nested areas, each larger than the last, built from the same down tube, top tube
         * and seat tube pieces.
         */
        Area ovalarea1, ovalarea2, ovalarea3;

        Ovalform() {

            // frame form outline
            mainframeform mainframeforminfo = new mainframeform();


            double dtdia, dtoff;
            // Index 0 uses the aero down tube. dtoff moves the ellipses across the tube axis by
            // half the aero diameter minus dtaerooffset.
            if (dtchooseComboBox.getSelectedIndex() == 0) {
                dtdia = dtaerodiameter;
                dtoff = 0.5 * dtaerodiameter - dtaerooffset;
            } else {
                dtdia = dtdiameter;
                dtoff = 0;
            }


            AffineTransform transformer;
            Ellipse2D.Float ovalblob1, ovalblob2, ovalblob3;

            // down tube
            transformer = new AffineTransform();
            // Each ellipse is centred on the origin along the tube axis. For dtlength 600, blob1
            // spans -162 to 162, blob2 spans -186 to 186 and blob3 spans -216 to 216.
            ovalblob1 = new Ellipse2D.Float((float) (-dtlength * .27), (float) (-dtdia * .54 + dtoff),
                    (float) (dtlength * .54), (float) (dtdia * 1.08));
            ovalblob2 = new Ellipse2D.Float((float) (-dtlength * .31), (float) (-dtdia * .59 + dtoff),
                    (float) (dtlength * .62), (float) (dtdia * 1.18));
            ovalblob3 = new Ellipse2D.Float((float) (-dtlength * .36), (float) (-dtdia * .63 + dtoff),
                    (float) (dtlength * .72), (float) (dtdia * 1.26));

            // The down tube ellipses are centred 57% of the way from bbP to dtfP. The top tube
            // ellipses are centred midway between ttrP and ttfP.
            transformer.translate(bbP.getX() * .43 + dtfP.getX() * .57, bbP.getY() * .43 + dtfP.getY() * .57);
            transformer.rotate(downtrueangle);
            ovalarea1 = new Area(transformer.createTransformedShape(ovalblob1));
            ovalarea2 = new Area(transformer.createTransformedShape(ovalblob2));
            ovalarea3 = new Area(transformer.createTransformedShape(ovalblob3));


            // top tube

            transformer = new AffineTransform();
            ovalblob1 = new Ellipse2D.Float((float) (-ttlength * .205), (float) (-ttdiameter * .4),
                    (float) (ttlength * .41), (float) (ttdiameter * .8));
            ovalblob2 = new Ellipse2D.Float((float) (-ttlength * .255), (float) (-ttdiameter * .5),
                    (float) (ttlength * .51), (float) (ttdiameter));
            ovalblob3 = new Ellipse2D.Float((float) (-ttlength * .305), (float) (-ttdiameter * .6),
                    (float) (ttlength * .61), (float) (ttdiameter * 1.2));

            transformer.translate(ttrP.getX() * .5 + ttfP.getX() * .5, ttrP.getY() * .5 + ttfP.getY() * .5);
            transformer.rotate(toptrueangle);
            ovalarea1.add(new Area(transformer.createTransformedShape(ovalblob1)));
            ovalarea2.add(new Area(transformer.createTransformedShape(ovalblob2)));
            ovalarea3.add(new Area(transformer.createTransformedShape(ovalblob3)));

            // seat tube ribbon
            transformer = new AffineTransform();
            // A thin band in unit space, with x from 0 to 1 and y between about -0.08 and 0.05.
            // Later scaling maps x onto the tube width and y onto stlength.
            GeneralPath ribbon = new GeneralPath();
            ribbon.moveTo(0, 0);
            ribbon.quadTo(.3F, 0, .5F, -0.05F);
            ribbon.quadTo(.7F, -0.08F, .85F, -0.05F);
            ribbon.quadTo(.97F, -0.01F, 1, 0);
            ribbon.lineTo(1, .05F);
            ribbon.quadTo(.97F, .04F, .85F, 0);
            ribbon.quadTo(.7F, -0.03F, .5F, 0);
            ribbon.quadTo(.3F, .05F, 0, .05F);

            transformer.translate(bbP.getX(), bbP.getY());
            transformer.rotate(Math.toRadians(90 - seatangle));
            // The first translate and scale happen before scaling, so they use real lengths. The
            // band's lower edge is placed 45% of stlength up the tube, and its width is stchord
            // when index 0 is selected, otherwise the larger seat tube diameter.
            if (aeroSTComboBox.getSelectedIndex() == 0)
                transformer.translate(-stchord + .5 * stdiameter, stlength * .45);
            else
                transformer.translate(-(.5 * Math.max(stbdiameter, stdiameter)), stlength * .45);
            if (aeroSTComboBox.getSelectedIndex() == 0)
                transformer.scale(stchord, stlength);
            else
                transformer.scale(Math.max(stbdiameter, stdiameter), stlength);

            ovalarea1.add(new Area(transformer.createTransformedShape(ribbon)));
            // This translate happens after scaling, so 0.05 means 5% of stlength. With stlength
            // 500, the three bands sit at 225, 250 and 275 along the tube.
            transformer.translate(0, .05);
            ovalarea2.add(new Area(transformer.createTransformedShape(ribbon)));
            transformer.translate(0, .05);
            ovalarea3.add(new Area(transformer.createTransformedShape(ribbon)));

            // trim to profile of main frame
            ovalarea1.intersect(new Area(mainframeforminfo.mainframepath));
            ovalarea2.intersect(new Area(mainframeforminfo.mainframepath));
            ovalarea3.intersect(new Area(mainframeforminfo.mainframepath));
        }
    }


    class ColorContrast {
        /**
         * Replaces compcolors[i] and its button colours only when it equals compcolors[9].
         */
        ColorContrast(int i) {
            // a colour equal to the background is swapped for white or black, whichever contrasts
            if (compcolors[i].equals(compcolors[9])) {
                // If the RGB sum of compcolors[9] is below 465, white is chosen, otherwise black.
                // Button text is set to the opposite colour only when notmac is true.
                if ((compcolors[9].getRed() + compcolors[9].getGreen() + compcolors[9].getBlue()) < 465) {
                    compcolors[i] = Color.WHITE;
                    colorbuttons[i].setBackground(Color.WHITE);
                    if (notmac)
                        colorbuttons[i].setForeground(Color.BLACK);
                } else {
                    compcolors[i] = Color.BLACK;
                    colorbuttons[i].setBackground(Color.BLACK);
                    if (notmac)
                        colorbuttons[i].setForeground(Color.WHITE);
                }
            }
        }
    }




	/*
	 * Draws angle dimensions for a bicycle frame drawing and computes where a seat stay meets the
	 * frame. Each inner class does all its work in its constructor, so creating an instance draws or
	 * computes at once. The dimension classes draw on the shared g2 and end by resetting it to t, so
	 * g2, t, dmmetrics, dimfontsize and compcolors must be set first. seatstaytopform reads the tube
	 * geometry fields and ssrearP, and writes its results back into the shared ss* fields for later
	 * drawing code.
	 *
	 * Prints the slope of the segment P1 to P2 as a degree label centred on its midpoint, turned
	 * to run along the segment.
	 */
	class SlopeDim {
		SlopeDim(Point2D P1,Point2D P2,double offset) {
			 double dimslope;
			 int txtwidth;
			 String printdim = "";
			 g2.setColor(compcolors[12]);
			 
			 // atan2 gives (-π, π], so a segment from (0,0) to (1,1) prints 45 and reversing it
			 // prints -135.
			 dimslope=Math.atan2(P2.getY()-P1.getY(),P2.getX()-P1.getX());

			 g2.translate((P1.getX()+P2.getX())/2.0 ,(P1.getY()+P2.getY())/2.0 );
			 g2.rotate(dimslope);
			 // The extra 3 keeps the text slightly clear of the line even when offset is 0.
			 g2.translate(0,offset+3);
			 g2.scale(dimfontsize,-dimfontsize);

			 dimslope=Math.toDegrees(dimslope);
			 if (decplace == 0) {
				 printdim=String.valueOf(Math.round(dimslope)) + degreesymbol;
			 } else {
				 // Rounds to decplace digits, e.g. 12.3456 with decplace 2 gives
				 // round(1234.56)=1235, then 12.35.
				 printdim=String.valueOf(Math.round(dimslope*Math.pow(10,decplace))/Math.pow(10,decplace)) + degreesymbol;
			 }
			 txtwidth=dmmetrics.stringWidth(printdim);
			 // Subtracts half the width measured by dmmetrics to centre the text, so dmmetrics
			 // must match the font g2 draws with.
			 g2.drawString(printdim,-(txtwidth/2),0);
			 // Undoes the translate, rotate and scale so later drawing is not shifted.
			 g2.setTransform(t);
		}
	}
	
	/**
	 * Draws an arc at vertex p2 between the rays towards p1 and p3, plus a label giving the angle.
	 */
	class AngularDim {
		AngularDim(Point2D p1,Point2D p2,Point2D p3,double offset,boolean lines) {
			double arcsize;
			float angle1, anglecalc;
			int arclines=2, txtwidth;
			String printdim="";
			g2.setColor(compcolors[13]);

			// With lines on, both legs are drawn and the arc type becomes Arc2D.OPEN (0) instead
			// of PIE (2).
			if (lines) {
				arclines=0;
				g2.draw(new Line2D.Float(p1,p2));
				g2.draw(new Line2D.Float(p2,p3));
			}

			// A quarter of the shorter leg plus the offset size; legs 100 and 60 with offset 5
			// give radius 20.
			arcsize=Math.min(p1.distance(p2),p3.distance(p2))*0.25+Math.abs(offset);
			g2.translate(p2.getX(),p2.getY());
			
			// A negative offset starts from the reversed p1 ray, so the arc spans the
			// supplementary angle on the other side.
			if (offset < 0) {
				angle1=(float)(-Math.toDegrees(Math.atan2(p2.getY()-p1.getY(),p2.getX()-p1.getX())));
			} else {
				angle1=(float)(-Math.toDegrees(Math.atan2(p1.getY()-p2.getY(),p1.getX()-p2.getX())));
			}
			anglecalc=(float)(-angle1-Math.toDegrees(Math.atan2(p3.getY()-p2.getY(),p3.getX()-p2.getX())));
			// Wraps the sweep into [-180, 180] so the arc takes the shorter way round; 270 becomes
			// -90.
			if (anglecalc > 180) {
				anglecalc=anglecalc-360;
			} else if (anglecalc < -180) {
				anglecalc=anglecalc+360;
			}
			g2.draw(new Arc2D.Float((float)(-arcsize),(float)(-arcsize),(float)(arcsize*2),(float)(arcsize*2),angle1,anglecalc,arclines));
			// Moves the label outward along the arc's bisector, about 4.5 font sizes past the arc.
			g2.translate((arcsize+(dimfontsize*4.5))*Math.cos(Math.toRadians(angle1+anglecalc/2)),-(arcsize+(dimfontsize*4.5))*Math.sin(Math.toRadians(angle1+anglecalc/2)));
			g2.setColor(compcolors[12]);
			g2.scale(dimfontsize,-dimfontsize);

			if (decplace == 0) {
				// The absolute value makes the label the same whichever way the arc sweeps.
				printdim=String.valueOf(Math.round(Math.abs(anglecalc))) + degreesymbol;
			} else {
				 printdim=String.valueOf(Math.round(Math.abs(anglecalc)*Math.pow(10,decplace))/Math.pow(10,decplace)) + degreesymbol;
			}

			txtwidth=dmmetrics.stringWidth(printdim);
			g2.drawString(printdim,-(txtwidth/2),4.5f);
			g2.setTransform(t);
		}
	}
	
	/**
	 * Finds the front end of the seat stay on the tube picked in ssmountComboBox (0 seat, 1 head,
	 * 2 top, any other down tube), using sangle in degrees and the stay diameter.
	 */
	class seatstaytopform {
		seatstaytopform(double sangle,double diameter) {
			if (ssmountComboBox.getSelectedIndex() == 0) {
				//SEAT TUBE
				ssjointube=stdiameter;
				// Sideways part of the join tube radius; a 28.6 tube at 30 degrees gives 7.15.
				ssfrontzP=ssjointube/2*Math.sin(Math.toRadians(sangle));
				// Goes stlength-staypos up the seat tube from bbP and stdiameter/2·cos(sangle) off
				// its axis, combined into one distance and angle.
				ssfrontP.setLocation((bbP.getX()-Math.sqrt( Math.pow(stdiameter/2*Math.cos(Math.toRadians(sangle)),2) + Math.pow(stlength-staypos,2)) * Math.cos(seatangle/180*Math.PI-Math.atan2(stdiameter/2*Math.cos(Math.toRadians(sangle)),stlength-staypos))), (bbP.getY()+Math.sqrt( Math.pow(stdiameter/2*Math.cos(Math.toRadians(sangle)),2) + Math.pow(stlength-staypos,2)) * Math.sin(seatangle/180*Math.PI-Math.atan2(stdiameter/2*Math.cos(Math.toRadians(sangle)),stlength-staypos))));
				ssangle=Math.atan2(ssfrontP.getY()-ssrearP.getY(),ssfrontP.getX()-ssrearP.getX());
				SSlen2=ssfrontP.distance(ssrearP);
				// |ssoffset| must not exceed SSlen2, or asin gives NaN.
				carbcurvang=Math.asin(ssoffset/SSlen2);
				// Only bend option 3 tilts the stay by carbcurvang.
				if (sbendComboBox.getSelectedIndex() == 3) {
					wishboneangle=ssangle+carbcurvang;
				} else {
					wishboneangle=ssangle;
				}
				ssstangle=Math.PI-wishboneangle-Math.toRadians(seatangle);
				// ss3 and ss4 lie along the tube on either side of ssfrontP where the stay's edges
				// cross; diameter 16 at a 90-degree ssstangle puts each 8 away, and the distance
				// grows without limit as the stay nears parallel.
				ss3x=ssfrontP.getX()-(diameter/2)/Math.sin(ssstangle)*Math.cos(Math.toRadians(seatangle));
				ss3y=ssfrontP.getY()+(diameter/2)/Math.sin(ssstangle)*Math.sin(Math.toRadians(seatangle));
				ss4x=ssfrontP.getX()+(diameter/2)/Math.sin(ssstangle)*Math.cos(Math.toRadians(seatangle));
				ss4y=ssfrontP.getY()-(diameter/2)/Math.sin(ssstangle)*Math.sin(Math.toRadians(seatangle));
				ssfillx=ttrP.getX();
				ssfilly=ttrP.getY();
			} else if (ssmountComboBox.getSelectedIndex() == 1) {
				//HEAD TUBE
				ssjointube=htdiameter;
				ssfrontzP=ssjointube/2*Math.sin(Math.toRadians(sangle));
				// Measures staypos down the head tube from htmidtopP.
				ssfrontP.setLocation((htmidtopP.getX()+Math.sqrt( Math.pow(htdiameter/2 * Math.cos(Math.toRadians(sangle)),2) + Math.pow(staypos,2)) * Math.cos(Math.toRadians(headangle)+Math.atan2(htdiameter/2*Math.cos(Math.toRadians(sangle)),staypos))), (htmidtopP.getY()-Math.sqrt(Math.pow(htdiameter/2 * Math.cos(Math.toRadians(sangle)),2) + Math.pow(staypos,2)) * Math.sin(Math.toRadians(headangle)+Math.atan2(htdiameter/2*Math.cos(Math.toRadians(sangle)),staypos))));
				ssangle=Math.atan2(ssfrontP.getY()-ssrearP.getY(),ssfrontP.getX()-ssrearP.getX());
				SSlen2=Point2D.distance(ssfrontP.getX(),ssfrontP.getY(),ssrearP.getX(),ssrearP.getY());
				carbcurvang=Math.asin(ssoffset/SSlen2);
				if (sbendComboBox.getSelectedIndex() == 3) {
					wishboneangle=ssangle+carbcurvang;
				} else {
					wishboneangle=ssangle;
				}
				ssstangle=Math.PI-wishboneangle-Math.toRadians(headangle);
				ss3x=ssfrontP.getX()-(diameter/2)/Math.sin(ssstangle)*Math.cos(Math.toRadians(headangle));
				ss3y=ssfrontP.getY()+(diameter/2)/Math.sin(ssstangle)*Math.sin(Math.toRadians(headangle));
				ss4x=ssfrontP.getX()+(diameter/2)/Math.sin(ssstangle)*Math.cos(Math.toRadians(headangle));
				ss4y=ssfrontP.getY()-(diameter/2)/Math.sin(ssstangle)*Math.sin(Math.toRadians(headangle));
				ssfillx=ttfP.getX();
				ssfilly=ttfP.getY();
			} else if (ssmountComboBox.getSelectedIndex() == 2) {
				//TOP TUBE
				ssjointube=Math.min(ttfdia,ttdiameter);
				ssfrontzP=ssjointube/2*Math.sin(Math.toRadians(sangle));
				// Measures staypos along the top tube from ttrP using its true angle.
				ssfrontP.setLocation((ttrP.getX()+Math.sqrt( Math.pow(ssjointube/2*Math.cos(Math.toRadians(sangle)),2) + Math.pow(staypos,2)) * Math.cos(toptrueangle-Math.atan2(ssjointube/2*Math.cos(Math.toRadians(sangle)),staypos))), ttrP.getY()+Math.sqrt( Math.pow(ssjointube/2*Math.cos(Math.toRadians(sangle)),2) + Math.pow(staypos,2)) * Math.sin(toptrueangle-Math.atan2(ssjointube/2*Math.cos(Math.toRadians(sangle)),staypos)));
				ssangle=Math.atan2(ssfrontP.getY()-ssrearP.getY(),ssfrontP.getX()-ssrearP.getX());
				SSlen2=Point2D.distance(ssfrontP.getX(),ssfrontP.getY(),ssrearP.getX(),ssrearP.getY());
				carbcurvang=Math.asin(ssoffset/SSlen2);
				if (sbendComboBox.getSelectedIndex() == 3) {
					wishboneangle=ssangle+carbcurvang;
				} else {
					wishboneangle=ssangle;
				}
				ssstangle=wishboneangle-toptrueangle;
				ss3x=ssfrontP.getX()-(diameter/2)/Math.sin(ssstangle)*Math.cos(toptrueangle);
				ss3y=ssfrontP.getY()-(diameter/2)/Math.sin(ssstangle)*Math.sin(toptrueangle);
				ss4x=ssfrontP.getX()+(diameter/2)/Math.sin(ssstangle)*Math.cos(toptrueangle);
				ss4y=ssfrontP.getY()+(diameter/2)/Math.sin(ssstangle)*Math.sin(toptrueangle);
				ssfillx=(ss3x+ss4x)/2;
				// Fill point sits half a tube above the middle of ss3 and ss4.
				ssfilly=(ss3y+ss4y)/2+ssjointube/2;
			} else {
				//DOWN TUBE
				if (dtchooseComboBox.getSelectedIndex() == 0) {
					// Aero down tube option uses twice (dtaerodiameter - dtaerooffset) as the join
					// width.
					ssjointube=(dtaerodiameter-dtaerooffset)*2;
				} else {
					ssjointube=Math.min(dtdiameter,dtfdia);
				}
				   
				ssfrontzP=ssjointube / 2*Math.sin(Math.toRadians(sangle));
				// Measures staypos from bbP along the down tube.
				ssfrontP.setLocation((bbP.getX()+Math.sqrt( Math.pow(ssjointube/2*Math.cos(Math.toRadians(sangle)),2) + Math.pow(staypos,2)) * Math.cos(downtrueangle+Math.atan2(ssjointube/2*Math.cos(Math.toRadians(sangle)),staypos))), bbP.getY()+Math.sqrt( Math.pow(ssjointube/2*Math.cos(Math.toRadians(sangle)),2) + Math.pow(staypos,2)) * Math.sin(downtrueangle+Math.atan2(ssjointube/2*Math.cos(Math.toRadians(sangle)),staypos)));
				ssangle=Math.atan2(ssfrontP.getY()-ssrearP.getY(),ssfrontP.getX()-ssrearP.getX());
				SSlen2=Point2D.distance(ssfrontP.getX(),ssfrontP.getY(),ssrearP.getX(),ssrearP.getY());
				carbcurvang=Math.asin(ssoffset/SSlen2);
				if (sbendComboBox.getSelectedIndex() == 3) {
					wishboneangle=ssangle+carbcurvang;
				} else {
					wishboneangle=ssangle;
				}
				ssstangle=downtrueangle-wishboneangle;
				ss3x=ssfrontP.getX()+(diameter/2)/Math.sin(ssstangle)*Math.cos(downtrueangle);
				ss3y=ssfrontP.getY()+(diameter/2)/Math.sin(ssstangle)*Math.sin(downtrueangle);
				ss4x=ssfrontP.getX()-(diameter/2)/Math.sin(ssstangle)*Math.cos(downtrueangle);
				ss4y=ssfrontP.getY()-(diameter/2)/Math.sin(ssstangle)*Math.sin(downtrueangle);
				ssfillx=(ss3x+ss4x)/2;
				// Fill point sits half a tube below the middle of ss3 and ss4.
				ssfilly=(ss3y+ss4y)/2-ssjointube/2;
			}
		}
	}


	/*
	 * Builds two filled shapes from corner coordinates held in the applet's fields: a union of four
	 * four-sided bands and a main panel made of two four-sided pieces. Both are clipped to the outline
	 * taken from a new mainframeform. The fields are read only while a Labelstyleform is constructed,
	 * so they must be set first.
	 */



class Labelstyleform
//The decal bands and the main panel, both clipped to the frame outline
{

/**
 * The union of all four bands, clipped to the frame mask.
 */
Area PanelBands;
Area PanelMain;

Labelstyleform()
{

// Area closes any unclosed subpath, so each four-point path below becomes a filled quadrilateral
// without closePath.
Area framemask=new Area(new mainframeform().mainframepath);

GeneralPath panelband1=new GeneralPath();//the first colour band
// This band reuses the dtdecaltr and dtdecalbr corners of the main band below, so the two shapes
// share that edge.
panelband1.moveTo((float)dtdecaltrX,(float)dtdecaltrY);
panelband1.lineTo((float)dtdecalbrX,(float)dtdecalbrY);
panelband1.lineTo((float)dtdecalbr1X,(float)dtdecalbr1Y);
panelband1.lineTo((float)dtdecaltr1X,(float)dtdecaltr1Y);
PanelBands=new Area(panelband1);

GeneralPath panelband2=new GeneralPath();//the second colour band
panelband2.moveTo((float)dtm2X,(float)dtm2Y);
panelband2.lineTo((float)dtdecalbfX,(float)dtdecalbfY);
panelband2.lineTo((float)dtdecalbf1X,(float)dtdecalbf1Y);
panelband2.lineTo((float)dtdecaltf1X,(float)dtdecaltf1Y);
PanelBands.add(new Area(panelband2));

GeneralPath panelband3=new GeneralPath();//the third colour band
// Bands three and four reuse corners of the seat tube piece of the main panel.
panelband3.moveTo((float)sttapertfX, (float)sttapertfY);
panelband3.lineTo((float)sttapertrX, (float)sttapertrY);
panelband3.lineTo((float)sttapertr1X, (float)sttapertr1Y);
panelband3.lineTo((float)sttapertf1X, (float)sttapertf1Y);
PanelBands.add(new Area(panelband3));

GeneralPath panelband4=new GeneralPath();//the forth colour band
panelband4.moveTo((float)sttaperbfX, (float)sttaperbfY);
panelband4.lineTo((float)sttaperbrX, (float)sttaperbrY);
panelband4.lineTo((float)sttaperbr1X, (float)sttaperbr1Y);
panelband4.lineTo((float)sttaperbf1X, (float)sttaperbf1Y);
PanelBands.add(new Area(panelband4));


// Clipping happens after the union, so one intersect trims all four bands; an empty mask leaves
// PanelBands empty.
PanelBands.intersect(framemask);//this clips the bands to the frame outline


GeneralPath panelbandst=new GeneralPath();//the seat tube part of the main panel
panelbandst.moveTo((float)sttaperbfX, (float)sttaperbfY);
panelbandst.lineTo((float)sttapertfX, (float)sttapertfY);
panelbandst.lineTo((float)sttapertrX, (float)sttapertrY);
panelbandst.lineTo((float)sttaperbrX, (float)sttaperbrY);
PanelMain=new Area(panelbandst);

GeneralPath panelband=new GeneralPath();//the  main band
panelband.moveTo((float)dtdecaltrX, (float)dtdecaltrY);
panelband.lineTo((float)dtdecalbrX, (float)dtdecalbrY);
panelband.lineTo((float)dtdecalbfX, (float)dtdecalbfY);
panelband.lineTo((float)dtm2X, (float)dtm2Y);
PanelMain.add(new Area(panelband));

// framemask was not changed by the earlier intersect, so the same outline clips the main panel.
PanelMain.intersect(framemask);
}

}


	/*
	 * Gathers the design state held in the applet's input components and numeric fields into one flat
	 * java.util.Properties record of string keys and string values, ready for a caller to store. The
	 * outer applet owns all the state: the text fields, text areas, check boxes, combo boxes, sliders
	 * and plain numbers. The inner PropSave method reads that state in a fixed order and turns each
	 * value into text. Text fields give their text as typed, check boxes give true or false, combo
	 * boxes give their index or item, sliders give their integer, and colors and points are split into
	 * separate number entries. Every component and array slot it touches must already exist before the
	 * method is called. Saving also deselects the move button of each drawing note it writes.
	 *
	 * Swing applet that also serves as an action and mouse-motion listener; its fields hold the input
	 * components and numbers that PropSave turns into a save record, and several of those fields have
	 * no initializer, so they are null until assigned.
	 *
	 * Non-static inner class, so every instance is bound to an enclosing bikeCAD2003 and reads
	 * that applet's fields directly; it extends Properties, but the method below fills and returns
	 * a separate Properties object, leaving this instance's own table untouched.
	 */
    public class PropSave extends Properties {
        /**
         * Although it shares the class name, this has a return type, so Java treats it as an
         * ordinary method, not a constructor; creating a PropSave never runs it, and a caller must
         * invoke it to get the record.
         */
        public Properties PropSave()
          //stores data from all TextFields, and certain other components, in a property object for saving
        {
          // A new Properties is built on every call, so a save never carries over keys from an
          // earlier save; the version entry below is a fixed literal and is not read from any
          // field.
          Properties propps=new Properties();

          //version
          propps.setProperty("Version","5.31");

          //Customer Info:
          propps.setProperty("Name",cstmrTF[0].getText());
          // cstmrTF is created with three empty slots and is read in order as Name, Email and
          // Phone; all three slots must hold components before a save, or getText throws
          // NullPointerException.
          propps.setProperty("Email",cstmrTF[1].getText());
          propps.setProperty("Phone",cstmrTF[2].getText());
          //City state postcode
          for (int j=0;j<4;j++)
          { propps.setProperty("Address line "+j,addressTF[j].getText());
          }
          //Notes
          propps.setProperty("Notes",notesTA.getText());
          //Notes Draw
          propps.setProperty("Notes drawing",notesdTA.getText());
          //Note Width
          propps.setProperty("Note width",String.valueOf(noteslider.getValue()));

          //landscape
          propps.setProperty("Landscape",String.valueOf(landscapeButton.isSelected()));

          //Title block text size
          propps.setProperty("Title block text size",String.valueOf(tbslider.getValue()));

          //Paper choices
          propps.setProperty("Paper aspect ratio",String.valueOf(aRatioCB.getSelectedIndex()));

          //Margins
          for (int j=0;j<3;j++)
          { propps.setProperty("Free space"+mrgnString[j],mrgnTF[j].getText());
          }

          //Show customer components
          for (int j=0;j<drawCheckCStrings.length;j++)
          { propps.setProperty("Show Customer "+drawCheckCStrings[j],String.valueOf(drawCheckC[j].isSelected()));
          }

          //Show builder components
          for (int j=0;j<drawCheckBStrings.length;j++)
          { propps.setProperty("Show Builder "+drawCheckBStrings[j],String.valueOf(drawCheckB[j].isSelected()));
          }

          //Show Date,  Show Drawing Notes, Show Logo, Logo Size

          propps.setProperty("Show Date",String.valueOf(dateCheckBox.isSelected()));

          // Each check box or toggle is stored as the text true or false by
          // String.valueOf(boolean), never as a number.
          propps.setProperty("Show Drawing Notes",String.valueOf(notesdCheckBox.isSelected()));

          // Properties.setProperty rejects a null key or value with NullPointerException, so every
          // name-array element used to build a key must be non-null.
          propps.setProperty("Show Logo",String.valueOf(logoCheckBox.isSelected()));

          // Slider values are ints, so a logo slider at 120 is stored as the text 120; the range
          // is whatever the slider allows, and no bounds are checked here.
          propps.setProperty("Logo width",String.valueOf(logoslider.getValue()));

          //Logo, Font, Style
          propps.setProperty("Logo",bflogoTF.getText());
          // getSelectedItem returns an Object, and String.valueOf turns a null selection into the
          // text null rather than failing, so an empty font box still produces an entry.
          propps.setProperty("Font",String.valueOf(fontCombo.getSelectedItem()));
          propps.setProperty("Text style",String.valueOf(fontstyleComboBox.getSelectedItem()));

          //Decal and outline gradient booleans
          propps.setProperty("Decal gradient",String.valueOf(decalgradientButton.isSelected()));
          // These four booleans are independent entries; nothing here keeps them consistent with
          // one another, for example outline gradient without outline.
          propps.setProperty("Decal stretch",String.valueOf(stretchButton.isSelected()));
          propps.setProperty("Decal outline",String.valueOf(outlineButton.isSelected()));
          propps.setProperty("Decal outline gradient",String.valueOf(outlinegradientButton.isSelected()));

          //Show component choices booleans
          for (int j=0;j<showCompsString.length;j++)
          { propps.setProperty("Display "+showCompsString[j],String.valueOf(showCompsCheck[j].isSelected()));
          }

          //Transparency
          propps.setProperty("Transparency",String.valueOf(transslider.getValue()));

          //Colors
          for (int j=0;j<colornames.length;j++)
          { propps.setProperty(colornames[j]+" color RED",String.valueOf(compcolors[j].getRed()));
            // Each entry in colornames gives three integer keys; for a name N they are N color
            // RED, N color GREEN and N color BLUE, and no fourth channel is written; compcolors
            // must be at least as long as colornames.
            propps.setProperty(colornames[j]+" color GREEN",String.valueOf(compcolors[j].getGreen()));
            propps.setProperty(colornames[j]+" color BLUE",String.valueOf(compcolors[j].getBlue()));
          }

          //Paint scheme
          propps.setProperty("Paint scheme",pstyle);

          //Tube paint tab decal show boolean
          for (int j=0;j<3;j++)
          { propps.setProperty("Tube "+j+" decal show",String.valueOf(dectubeCheck[j].isSelected()));
          }

          //basic geometry
          propps.setProperty("Head angle",String.valueOf(headangle));
          // The head angle above comes from the double field headangle, not a text box, so it is
          // written by Double.toString, for example 74 becomes 74.0; the seat angle also comes
          // from a field and is written in the default text form for its type.
          propps.setProperty("Seat angle",String.valueOf(seatangle));
          // Measure-style boxes are saved by selected index, not text, so reordering a box's items
          // changes what a stored index means; a box with no selection stores -1.
          propps.setProperty("ST measure style",String.valueOf(stComboBox.getSelectedIndex()));
          propps.setProperty("Seat tube length",seattlenTF.getText());
          propps.setProperty("BB measure style",String.valueOf(BBComboBox.getSelectedIndex()));
          propps.setProperty("BB textfield",BBhdTF.getText());
          propps.setProperty("Saddle height",SadHtTF.getText());
          propps.setProperty("CS measure style",String.valueOf(CSgapComboBox.getSelectedIndex()));
          propps.setProperty("CS textfield",CSlenTF.getText());
          propps.setProperty("Top tube front center measure style",String.valueOf(fcttComboBox.getSelectedIndex()));
          propps.setProperty("Top tube angle textfield",ttangleTF.getText());
          propps.setProperty("Head tube length textfield",htlengthTF.getText());
          propps.setProperty("Handlebar Y textfield",handlebarYTF.getText());
          propps.setProperty("FCD textfield",fcdTF.getText());
          propps.setProperty("Seatpost setback",stpstsbTF.getText());

          //wheels and fork

          propps.setProperty("Disk wheel",String.valueOf(diskwheelButton.isSelected()));
          // This key is spelled in a different style from its neighbours; Properties keys are
          // case-sensitive, so it must be read back exactly as written.
          propps.setProperty("SAME_SIZED_FRONT_AND_REAR",String.valueOf(wheelsameButton.isSelected()));
          propps.setProperty("Rim depth",rmdepthTF.getText());
          propps.setProperty("Hub flange dia front",fhfTXT.getText());
          propps.setProperty("Hub flange dia rear",rhfTXT.getText());
          propps.setProperty("Dropout spacing style",String.valueOf(dropoutComboBox.getSelectedIndex()));
          // Unlike the other boxes, the brake lever entry stores the string at
          // brakeleverChoice[selected index]; with no selection the index is -1 and the lookup
          // throws ArrayIndexOutOfBoundsException, so the box must have a selection and the array
          // an element at that index.
          propps.setProperty("Brake lever brand",brakeleverChoice[brakeleverComboBox.getSelectedIndex()]);
          propps.setProperty("Dropout spacing",dropoutTF.getText());
          // Wheel and fork choices are stored by item text, while wheel and fork style are stored
          // by index, so the two kinds of entry follow different rules when the box contents
          // change.
          propps.setProperty("Wheel choice rear",String.valueOf(rwheelComboBox.getSelectedItem()));
          propps.setProperty("Wheel choice front",String.valueOf(fwheelComboBox.getSelectedItem()));
          propps.setProperty("Wheel width rear",rwwTXT.getText());
          propps.setProperty("Wheel width front",fwwTXT.getText());
          propps.setProperty("Wheel diameter rear",rwdTXT.getText());
          propps.setProperty("Wheel diameter front",fwdTXT.getText());
          propps.setProperty("Wheel style",String.valueOf(whlchooseComboBox.getSelectedIndex()));
          propps.setProperty("Fork choice",String.valueOf(forkComboBox.getSelectedItem()));
          propps.setProperty("Fork straight blade",String.valueOf(sbladeButton.isSelected()));
          propps.setProperty("Fork length",forlengthTF.getText());
          propps.setProperty("Fork offset",forakeTF.getText());
          propps.setProperty("Fork travel",fotravelTF.getText());
          propps.setProperty("Fork sag",fosagTF.getText());
          propps.setProperty("Fork blade width",forkwidthTF.getText());
          propps.setProperty("Fork tip diameter",forktipdiaTF.getText());
          propps.setProperty("Fork style",String.valueOf(forkchooseComboBox.getSelectedIndex()));

          //handlebars
          propps.setProperty("Handlebar style",String.valueOf(hbrchooseComboBox.getSelectedIndex()));
          propps.setProperty("Hand position",String.valueOf(handposComboBox.getSelectedIndex()));
          // The handlebar angle comes from the field rhbarang, not a component, so it records
          // whatever value that field holds when the save runs.
          propps.setProperty("Handlebar angle",String.valueOf(rhbarang));

          propps.setProperty("Bullhorn drop",bulldropTF.getText());
          propps.setProperty("Display Brake levers",String.valueOf(brakeleverButton.isSelected()));
          propps.setProperty("Handlebar width",barwidthTF.getText());
          propps.setProperty("Mountain bar rise",barriseTF.getText());
          propps.setProperty("Mountain bar sweep",barsweepTF.getText());
          propps.setProperty("Bullhorn reach",bullreachTF.getText());
          propps.setProperty("Bullhorn rise",bullriseTF.getText());
          // The brake lever position is stored as the slider's integer; the road bar drop and
          // reach that follow come from fields, like the handlebar angle.
          propps.setProperty("Brake lever position",String.valueOf(brakeslider.getValue()));
          //road handlebar coords
          propps.setProperty("Road bar drop",String.valueOf(rhbardrop));
          propps.setProperty("Road bar reach",String.valueOf(rhbarreach));
          //aerobar
          propps.setProperty("Aerobar style",String.valueOf(AeroTypeComboBox.getSelectedIndex()));
          //aerobar pad positions
          propps.setProperty("Pad vertical",padvertTF.getText());
          propps.setProperty("Pad horizontal",padhorizTF.getText());
          propps.setProperty("Hand vertical",handvertTF.getText());
          propps.setProperty("Hand horizontal",handhorizTF.getText());
          propps.setProperty("Sitting positionX",sitposXTF.getText());
          propps.setProperty("Sitting positionY",sitposYTF.getText());
          //stem
          propps.setProperty("Stem length",stemlengthTF.getText());
          propps.setProperty("Stem angle",stemangleTF.getText());
          propps.setProperty("Collar height",collarheightTF.getText());
          propps.setProperty("Collar diameter",collardiaTF.getText());
          propps.setProperty("Stem body diameter",stmboddiaTF.getText());

          //saddle
          propps.setProperty("Saddle length",saddlengthTF.getText());
          propps.setProperty("Saddle thickness",saddlethickTF.getText());
          propps.setProperty("Saddle angle",sadangleTF.getText());
          propps.setProperty("Saddle slider",String.valueOf(seatslider.getValue()));
          propps.setProperty("Headset spacers",headsetspacersTF.getText());
          propps.setProperty("Upper stack height",upstackTF.getText());
          propps.setProperty("Lower stack height",lowstackTF.getText());
          //crank
          propps.setProperty("Crank length",cranklenTF.getText());
          propps.setProperty("Crank Q factor",crankQTF.getText());
          propps.setProperty("Crank thickness",crankthickTF.getText());
          propps.setProperty("Crank width at BB",crankwidth1TF.getText());
          propps.setProperty("Crank width at pedals",crankwidth2TF.getText());
          // Crank angle, cleat X and Y, and the crank and shoe up and down angles are read from
          // fields rather than components, each written in Java's default text form for its type.
          propps.setProperty("Crank angle",String.valueOf(crankangle));
          propps.setProperty("Cleat X",String.valueOf(cleatX));
          propps.setProperty("Cleat Y",String.valueOf(cleatY));
          propps.setProperty("Shoe sideways",shoesidewaysTF.getText());
          propps.setProperty("Crank up angle",String.valueOf(crankupangle));
          propps.setProperty("Crank down angle",String.valueOf(crankdownangle));
          propps.setProperty("Shoe up angle",String.valueOf(shoeupangle));
          propps.setProperty("Shoe down angle",String.valueOf(shoedownangle));

          //aero seat tube
          propps.setProperty("Seat tube type",String.valueOf(aeroSTComboBox.getSelectedIndex()));
          // Seat tube type is stored as an index, while its diameters, chord and leading edge are
          // stored as raw text, with no parsing, so text that is not a number is saved unchanged.
          propps.setProperty("Seat tube diameter textfield",seattdiaTF.getText());
          propps.setProperty("Seat tube bottom diameter textfield",seattbdiaTF.getText());
          propps.setProperty("Seat tube chord length textfield",stchordTF.getText());
          propps.setProperty("Seat tube leading edge textfield",stchordleadTF.getText());

          //wheel cut
          propps.setProperty("Wheel cut",wheelcutTF.getText());

          //top tube
          propps.setProperty("Top tube type",String.valueOf(variTTComboBox.getSelectedIndex()));
          // Top tube type is an index; both diameters are stored as the text in their fields, even
          // when the chosen type uses only one of them.
          propps.setProperty("Top tube diameter",ttdiaTF.getText());
          propps.setProperty("Top tube front diameter",ttfdiaTF.getText());

          //head tube diameter
          propps.setProperty("Head tube diameter",htdiaTF.getText());

          //BB diameter and length
          propps.setProperty("BB diameter",BBdiaTF.getText());
          propps.setProperty("BB length",BBlenTF.getText());

          //seatpost diameter
          propps.setProperty("Seatpost diameter",seatpostdiaTF.getText());

          //down tube
          propps.setProperty("Down tube type",String.valueOf(dtchooseComboBox.getSelectedIndex()));
          // Down tube rear, front and plain diameters are all written on every save, whichever
          // down tube type index is selected.
          propps.setProperty("Down tube rear diameter",dtreardiaTF.getText());
          propps.setProperty("Down tube front diameter",dtfrontdiaTF.getText());
          propps.setProperty("Down tube diameter",dddiaTF.getText());

          //down tube aero properties
          propps.setProperty("Down tube aero diameter",dtaerodiaTF.getText());
          propps.setProperty("Down tube leading edge",dtaerooffTF.getText());

          //chainstay vars
          propps.setProperty("Chain stay type",String.valueOf(cbendComboBox.getSelectedIndex()));
          // Chain stay values are written whatever chain stay type is selected, so a record always
          // holds the full set of chain stay keys.
          propps.setProperty("Chain stay taper",chainstaperTF.getText());
          propps.setProperty("Chain stay back diameter",cebackdiaTF.getText());
          propps.setProperty("Chain stay bend angle",chainsbendTF.getText());
          propps.setProperty("Chain stay position on BB",chainsposTF.getText());
          propps.setProperty("Chain stay vertical diameter",cefrontvTF.getText());
          propps.setProperty("Chain stay horizontal diameter",cefronthTF.getText());
          propps.setProperty("Chain stay radius",chainsradTF.getText());
          propps.setProperty("Chain stay front length",csfrontlenTF.getText());

          //seatstay vars
          propps.setProperty("Seat stay type",String.valueOf(sbendComboBox.getSelectedIndex()));
          // Seat stay mount location is a combo index, while seat stay mount just after it is free
          // text; the two are separate keys and are not checked against each other.
          propps.setProperty("Seat stay mount location",String.valueOf(ssmountComboBox.getSelectedIndex()));
          propps.setProperty("Seat stay junction",seatjuncTF.getText());
          propps.setProperty("Seat stay mount",ssmountTF.getText());
          propps.setProperty("Seat stay bend angle",ssbendangTF.getText());
          propps.setProperty("Wishbone width",wishwidthTF.getText());
          propps.setProperty("Wishbone vertical clearance",wishvclearTF.getText());
          propps.setProperty("Wishbone diameter",wishbonediaTF.getText());
          propps.setProperty("Seat stay main diameter",ssdiaTF.getText());
          propps.setProperty("Seat stay top diameter",sstdiaTF.getText());
          propps.setProperty("Seat stay bottom diameter",ssbdiaTF.getText());
          propps.setProperty("Seat stay bend radius",ssbendradTF.getText());
          propps.setProperty("Seat stay length in front of bend",sslenTF.getText());
          propps.setProperty("Wishbone diameter viewed from behind",backviewdiaTF.getText());
          propps.setProperty("Seat stay offset",ssoffsetTF.getText());

          //waterbottle
          propps.setProperty("Waterbottle size",String.valueOf(bottlesizeComboBox.getSelectedIndex()));
          // Bottle size is stored as a combo index; the boss spacing and corner X and Y are stored
          // as typed.
          propps.setProperty("Waterbottle boss spacing",wbbossTF.getText());
          propps.setProperty("Waterbottle corner X",wb_xTF.getText());
          propps.setProperty("Waterbottle corner Y",wb_yTF.getText());

          //waterbottle checkboxes
          for (int j=0;j<3;j++)
          { propps.setProperty("Show waterbottle "+String.valueOf(j+1),String.valueOf(wbCheck[j].isSelected()));
            // Waterbottle and fender strut keys number from 1 through j+1, unlike the zero-based
            // address, cog and dropout keys, so the first bottle is Show waterbottle 1; wbCheck,
            // wbTF and fenCheck each need three filled slots.
            propps.setProperty("Waterbottle location "+String.valueOf(j+1),wbTF[j].getText());
            //fender struts
            propps.setProperty("Fender strut "+String.valueOf(j+1),String.valueOf(fenCheck[j].isSelected()));
          }

          //fender properties
          propps.setProperty("Rear fender start angle",startangrearTF.getText());
          // Rear and front fender angles and eyelet radii are stored as the raw text of their
          // fields, with no check on range or units.
          propps.setProperty("Rear fender end angle",endangrearTF.getText());
          propps.setProperty("Rear fender eyelet angle",eyeletrearangTF.getText());
          propps.setProperty("Rear fender eyelet radius", eyeletrearradTF.getText());
          propps.setProperty("Front fender start angle",startangfrontTF.getText());
          propps.setProperty("Front fender end angle",endangfrontTF.getText());
          propps.setProperty("Front fender eyelet angle",eyeletfrontangTF.getText());
          propps.setProperty("Front fender eyelet radius", eyeletfrontradTF.getText());
          propps.setProperty("Fender clearance",fendclearanceTF.getText());
          propps.setProperty("Fender side coverage",sidecoverageTF.getText());
          propps.setProperty("Strut thickness", strutthickTF.getText());

          //rack
          propps.setProperty("Rack length",racklengthTF.getText());
          // Rack dimensions are text entries; nothing here ties them to the rack or fender show
          // flags.
          propps.setProperty("Rack height",rackheightTF.getText());
          propps.setProperty("Rack support",racksupportTF.getText());
          propps.setProperty("Rack tubing",racktubingTF.getText());
          propps.setProperty("Rack lip",racklipTF.getText());
          propps.setProperty("Rack angle",racklipangTF.getText());
          propps.setProperty("Rack seat stay mount",rackssdistTF.getText());
          propps.setProperty("Rack offset from seat stay",rackoffsetTF.getText());
          propps.setProperty("Rack eyelet angle",rackeyeangTF.getText());
          propps.setProperty("Rack eyelet radius",rackeyeradTF.getText());

          //teeth
          for (int j=0;j<10;j++)
          { propps.setProperty("Teeth on cog "+j,cogsTF[j].getText());
          }
          // Cog keys always run from Teeth on cog 0 to 9 and chainring keys from 0 to 2, however
          // many are in use, so cogsTF needs ten filled slots and teethTF three.
          for (int j=0;j<3;j++)
          { propps.setProperty("Teeth on chainring "+j,teethTF[j].getText());
          }

          //num cogs and chainrings
          propps.setProperty("Number of cogs",String.valueOf(cassetteComboBox.getSelectedIndex()));
          // The counts in use are saved as selected indexes, not numbers, so index 0 means the
          // first item in each box, whatever that item says.
          propps.setProperty("Number of chainrings",String.valueOf(chainringComboBox.getSelectedIndex()));

          //pedal
          propps.setProperty("Pedal style",String.valueOf(pedalComboBox.getSelectedIndex()));
          // Pedal style is an index; width and thickness are stored as typed.
          propps.setProperty("Pedal width",pedalwidTF.getText());
          propps.setProperty("Pedal thickness",pedalthiTF.getText());

          //seat tube position extension
          propps.setProperty("Seat tube extension",STexthTF.getText());
          //head tube extension
          propps.setProperty("Head tube upper extension",headupextTF.getText());
          propps.setProperty("Head tube lower extension",headlowextTF.getText());

          //dropout
          for (int j=0;j<6;j++)
          { propps.setProperty("Dropout joint "+j,drpoutTF[j].getText());
          }

          //fork
          for (int j=0;j<4;j++)
          { propps.setProperty("Fork crown interference "+j,forkdTF[j].getText());
          }

          //wall thicknesses
          propps.setProperty("Wall thickness Top tube",String.valueOf(ttwallthick));
          // Wall thicknesses come from fields, not text boxes, so they are written in Java's
          // default text form for their type.
          propps.setProperty("Wall thickness Down tube",String.valueOf(dtwallthick));
          propps.setProperty("Wall thickness Seat tube",String.valueOf(stwallthick));
          propps.setProperty("Wall thickness Wishbone",String.valueOf(wishwallthick));
          propps.setProperty("Wall thickness Chain stay",String.valueOf(cstaywallthick));
          propps.setProperty("Wall thickness Seat stay",String.valueOf(sstaywallthick));

          //rider draw lock and crosshairs
          propps.setProperty("Crosshair locked",String.valueOf(crosshairlockButton.isSelected()));
          // Crosshair X and Y are saved from fields together with the lock flag, whether the lock
          // is on or off.
          propps.setProperty("Crosshair X",String.valueOf(crosshX));
          propps.setProperty("Crosshair Y",String.valueOf(crosshY));
          // The crouch slider's integer is stored as is.
          propps.setProperty("Crouch",String.valueOf(crouchslider.getValue()));

          //rider
          for (int j=0;j<14;j++)
          { propps.setProperty(rideranatString[j],rideranatTF[j].getText());
          }

          //shoe size and sex
          propps.setProperty("Shoe size",String.valueOf(shoeComboBox.getSelectedIndex()));
          // Shoe size is stored by index; the sex choice is the selected state of femaleButton,
          // true or false.
          propps.setProperty("Female",String.valueOf(femaleButton.isSelected()));

          //Title block position
          for (int j=0;j<4;j++)
          { if (tbxyButton[j].isSelected()) propps.setProperty("Title block position",String.valueOf(j));
          }

          //fitschemeComboBox
          propps.setProperty("Fit scheme",String.valueOf(fitschemeComboBox.getSelectedItem()));

          //dimension tab
          propps.setProperty("Dim A Inch TextField",dimAinchTF.getText());
          // The dimension tab writes the inch and foot text first, then three keys for each of six
          // letters.
          propps.setProperty("Dim A Foot TextField",dimAfootTF.getText());
          // For letter L = letters[j] the keys are Dim L CheckBox, Dim L TextField and Dim L
          // mmInch, so letters, dimA2FCheck, dimA2FTF and mmA2FInchCB each need at least six
          // entries.
          for (int j=0;j<6;j++)
          { propps.setProperty("Dim "+letters[j]+" CheckBox",String.valueOf(dimA2FCheck[j].isSelected()));
            propps.setProperty("Dim "+letters[j]+" TextField",dimA2FTF[j].getText());
            propps.setProperty("Dim "+letters[j]+" mmInch",String.valueOf(mmA2FInchCB[j].getSelectedIndex()));
          }

          // These unit and analysis choices are stored as selected indexes, so they follow each
          // box's item order.
          propps.setProperty("KPH MPH",String.valueOf(kphComboBox.getSelectedIndex()));
          propps.setProperty("Rollout units",String.valueOf(inchmeterComboBox.getSelectedIndex()));
          propps.setProperty("Gearing analysis",String.valueOf(geargraphComboBox.getSelectedIndex()));
          propps.setProperty("Cadence",cadenceTF.getText());
          // decplace is an int field, not a component, so it is written as plain digits such as 2.
          propps.setProperty("Decimal places",String.valueOf(decplace));
          propps.setProperty("Dimension units",String.valueOf(mmInchdimComboBox.getSelectedIndex()));
          propps.setProperty("Dimension text size",String.valueOf(dimtxtszslider.getValue()));
          //user dimensions tab
          {
            // The outer braces limit this j to the block; the loop stops at the first hidden panel
            // in row 1 of userdimPan, so only the leading run of visible dims is saved, for
            // example with 0 and 1 visible, 2 hidden and 3 visible only 0 and 1 are saved, and j
            // never goes past 9.
            int j=0; while ( (j<10)&&(userdimPan[1][j].isVisible()) ) //save only user dims that are in use
            {
              // Keys are built as User dim j plus a suffix, using the zero-based j, so the first
              // saved dim is User dim 0.
              propps.setProperty("User dim "+String.valueOf(j)+" text",userdimTF[j].getText());
              propps.setProperty("User dim "+String.valueOf(j)+" show",String.valueOf(userdimCheck[j].isSelected()));
              // Each user dim writes three points, start, end and second end, as six separate X
              // and Y entries, each in the default text form of the value getX or getY returns.
              propps.setProperty("User dim "+String.valueOf(j)+" p1X",String.valueOf(userstartdim[j].getX()));
              propps.setProperty("User dim "+String.valueOf(j)+" p1Y",String.valueOf(userstartdim[j].getY()));
              propps.setProperty("User dim "+String.valueOf(j)+" p2X",String.valueOf(userenddim[j].getX()));
              propps.setProperty("User dim "+String.valueOf(j)+" p2Y",String.valueOf(userenddim[j].getY()));
              propps.setProperty("User dim "+String.valueOf(j)+" p3X",String.valueOf(userenddim2[j].getX()));
              propps.setProperty("User dim "+String.valueOf(j)+" p3Y",String.valueOf(userenddim2[j].getY()));
              // The offset is the slider's integer for this dim.
              propps.setProperty("User dim "+String.valueOf(j)+" offset",String.valueOf(userdimSL[j].getValue()));
              j++;
          } }
          //draw notes tab
          {
            // Like the user dims, this saves only the leading run of visible note panels, up to
            // ten, and stops at the first hidden one.
            int j=0; while ( (j<10)&&(notedrawPan[j].isVisible()) ) //save only notes that are in use
            {
              // Saving deselects the move button of every note it writes, so this method changes
              // the interface as well as reading it; notes after the first hidden panel keep their
              // move state.
              moveButton[j].setSelected(false);
              for (int k=0;k<3;k++)
              { propps.setProperty("Drawing note "+String.valueOf(j)+" line "+String.valueOf(k),notedrawTF[k][j].getText());
              }
              propps.setProperty("Drawing note "+String.valueOf(j)+" show",String.valueOf(notedrawCheck[j].isSelected()));
              // Each note stores an arrow point, an elbow point and an end point, with the end
              // point under the bare X and Y suffixes.
              propps.setProperty("Drawing note "+String.valueOf(j)+" arrowX",String.valueOf(notestartdim[j].getX()));
              propps.setProperty("Drawing note "+String.valueOf(j)+" arrowY",String.valueOf(notestartdim[j].getY()));
              propps.setProperty("Drawing note "+String.valueOf(j)+" elbowX",String.valueOf(noteelbowdim[j].getX()));
              propps.setProperty("Drawing note "+String.valueOf(j)+" elbowY",String.valueOf(noteelbowdim[j].getY()));
              propps.setProperty("Drawing note "+String.valueOf(j)+" X",String.valueOf(noteenddim[j].getX()));
              propps.setProperty("Drawing note "+String.valueOf(j)+" Y",String.valueOf(noteenddim[j].getY()));
              j++;
          } }

          //component tab
          int j=0;
          // Because the two while loops above keep their j inside braces, j can be declared again
          // here at method scope and reused by every remaining loop.
          for (j=0;j<cmpString.length;j++)
          { propps.setProperty(cmpString[j]+" show",String.valueOf(cmpCheckBox[j].isSelected()));
            // Each group writes a name show and a name offset key; Properties is a map, so if two
            // name arrays hold the same text, the later group's values replace the earlier ones.
            propps.setProperty(cmpString[j]+" offset",String.valueOf(cmpSlider[j].getValue()));
          }

          // Each name array sets its own loop count, so the matching check box and slider arrays
          // must be at least as long as it.
          for (j=0;j<m2mString.length;j++)
          { propps.setProperty(m2mString[j]+" show",String.valueOf(m2mCheckBox[j].isSelected()));
            propps.setProperty(m2mString[j]+" offset",String.valueOf(m2mSlider[j].getValue()));
          }

          // Fork group entries follow the same show and offset pattern.
          for (j=0;j<frkString.length;j++)
          { propps.setProperty(frkString[j]+" show",String.valueOf(frkCheckBox[j].isSelected()));
            propps.setProperty(frkString[j]+" offset",String.valueOf(frkSlider[j].getValue()));
          }

          //frame builder tab
          for (j=0;j<frmString.length;j++)
          { propps.setProperty(frmString[j]+" show",String.valueOf(frmCheckBox[j].isSelected()));
            // Frame builder entries follow the same show and offset pattern.
            propps.setProperty(frmString[j]+" offset",String.valueOf(frmSlider[j].getValue()));
          }

          //jig tab
          for (j=0;j<jigString.length;j++)
          { propps.setProperty(jigString[j]+" show",String.valueOf(jigCheckBox[j].isSelected()));
            // Jig entries follow the same pattern, keyed by the jigString names.
            propps.setProperty(jigString[j]+" offset",String.valueOf(jigSlider[j].getValue()));
          }

          //rider tab
          for (j=0;j<ridString.length;j++)
          { propps.setProperty(ridString[j]+" show",String.valueOf(ridCheckBox[j].isSelected()));
            // Rider entries follow the same pattern, keyed by the ridString names.
            propps.setProperty(ridString[j]+" offset",String.valueOf(ridSlider[j].getValue()));
          }

          //style schematics tab
          for (j=0;j<styString.length;j++)
          { propps.setProperty(styString[j]+" show",String.valueOf(styCheckBox[j].isSelected()));
            // Style schematic entries follow the same pattern.
            propps.setProperty(styString[j]+" offset",String.valueOf(stySlider[j].getValue()));
          }

          // The brzString group is written last, so it wins any key clash with the earlier groups.
          for (j=0;j<brzString.length;j++)
          { propps.setProperty(brzString[j]+" show",String.valueOf(brzCheckBox[j].isSelected()));
            propps.setProperty(brzString[j]+" offset",String.valueOf(brzSlider[j].getValue()));
          }

          //photo doodle data

          propps.setProperty("Photo angle",String.valueOf(photoangle));
          // Photo angle, size, scale and translation are read from fields and saved in their
          // default text form, so the record holds the photo transform exactly as the fields hold
          // it.
          propps.setProperty("Photo height",String.valueOf(photoheight));
          propps.setProperty("Photo width",String.valueOf(photowidth));
          propps.setProperty("Photo scale",String.valueOf(photoscale));
          propps.setProperty("Photo translation X",String.valueOf(phototransX));
          propps.setProperty("Photo translation Y",String.valueOf(phototransY));

          //clever paint doodle data

          propps.setProperty("Paint scale",String.valueOf(paintscale));
          // The paint scale, shear, angle and translation are saved from fields in the same way as
          // the photo values.
          propps.setProperty("Paint shearX",String.valueOf(paintshearX));
          propps.setProperty("Paint angle",String.valueOf(paintangle));
          propps.setProperty("Paint translate X",String.valueOf(painttransX));
          propps.setProperty("Paint translate Y",String.valueOf(painttransY));

          // The toe overlap bar angle comes from the field handlebarangle, which is separate from
          // the handlebar angle saved from rhbarang.
          propps.setProperty("Toe overlap bar angle",String.valueOf(handlebarangle));


          // Returns the filled record; nothing here writes it out, and because Properties is a
          // Hashtable, its entries have no fixed order when listed.
          return propps;
        } //end of PropSave
      }        //end of PropSave class



	/*
	 * Copies a saved bicycle design into the applet's state. PropOpen resolves an XML properties file
	 * against the applet code base, loads it, and copies its values into fields and Swing controls in
	 * groups, each gated by one check box of openwhchCheck. Most reads pass the current field or
	 * control value as the default, so a key the file lacks leaves that setting as it was. Numbers are
	 * parsed into fields and then written back into their text fields, so the two always show the same
	 * value after a load. PhotoShowListener keeps three photo toggles in step, and two static helpers
	 * build image icons from the classpath or from the code base.
	 *
	 * Applet whose fields carry the whole design: plain numbers used for geometry and the Swing
	 * controls that display them. Inner classes reach these fields directly, so PropOpen's writes are
	 * seen by every other member of the class.
	 *
	 * Inner class whose constructor does the whole load, so creating one applies the file at once.
	 * It depends on every listed control already existing, and it reaches the applet methods
	 * getParameter and getCodeBase.
	 */
	public class PropOpen {
		public PropOpen(File actlfile) {
			// Only IOException is caught, so a failed open or a malformed XML file ends the load
			// before any group is applied, with the error printed. A value that fails to parse as
			// a number throws NumberFormatException out of the constructor instead.
			try {
				Properties proppo = new Properties();
				// The applet parameter named "template" chooses the file. A missing or empty
				// parameter falls back to template.bcad.
				String templatexml = getParameter("template");
				if (templatexml == null || templatexml.equals("")) {templatexml = "template.bcad";}
				// Resolved relative to the code base, so a plain file name is looked up next to
				// the applet. An absolute URL in the parameter replaces the base.
				URL templateurl = new URL(getCodeBase(), templatexml);
				// loadFromXML expects the Properties XML format, and each entry is then read back
				// with getProperty(key, default).
				try (InputStream myStream = templateurl.openStream()) {
					proppo.loadFromXML(myStream);
				}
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
					headspinner.setValue(Double.valueOf(proppo.getProperty("Head angle", String.valueOf(headangle))));
					seatspinner.setValue(Double.valueOf(proppo.getProperty("Seat angle", String.valueOf(seatangle))));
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
					crankknob.setAngle(Math.toRadians(crankangle));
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
					crankupknob.setAngle(Math.toRadians(crankupangle));
					crankdownangle= Integer.valueOf(proppo.getProperty("Crank down angle", String.valueOf(crankdownangle)));
					crankdownknob.setAngle(Math.toRadians(crankdownangle));
					shoeupangle = Integer.valueOf(proppo.getProperty("Shoe up angle", String.valueOf(shoeupangle)));
					shoeupknob.setAngle(Math.toRadians(shoeupangle));
					shoedownangle= Integer.valueOf(proppo.getProperty("Shoe down angle", String.valueOf(shoedownangle)));
					shoedownknob.setAngle(Math.toRadians(shoedownangle));
					// Cleat spinner values are boxed Integers, with cleatX and cleatY as
					// fallbacks.
					cleatXspinner.setValue(Integer.valueOf(proppo.getProperty("Cleat X", String.valueOf(cleatX))));
					cleatYspinner.setValue(Integer.valueOf(proppo.getProperty("Cleat Y", String.valueOf(cleatY))));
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
			} catch(IOException exn) {exn.printStackTrace();}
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
