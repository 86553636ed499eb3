/*
 * Declares the central Swing applet class of a program that models and draws bicycles, plus a main
 * method that runs the same applet inside a desktop window. The class is its own ActionListener
 * and MouseMotionListener, so any widget given this object as listener reports here, and every
 * handler reads and writes the same instance fields. Those fields hold measurements as doubles,
 * the Swing controls that edit them, and tables of string keys. Many control arrays take their
 * size from one of these key tables, so a key and its controls can share an index.
 */
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.AffineTransform;
import java.io.File;
import java.net.URL;
import java.util.ResourceBundle;
import javax.swing.JApplet;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.Timer;

/**
 * Being a JApplet, this class gets init called by an applet host; main below plays that host's
 * part itself when the program is started from the command line.
 */
public class bikeCAD2003 extends JApplet implements ActionListener,
		MouseMotionListener {

	/**
	 * Builds the applet, calls init on it, then wraps it in a titled frame whose icon and close
	 * action are set here; args is never read.
	 */
	public static void main(final String args[]) {
		bikeCAD2003 applet = new bikeCAD2003();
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
	}

	JScrollPane[] recdimPanel;
	JScrollPane recbodydimPanel;
	Graphics2D g2;
	AffineTransform t;


	boolean scaleprinting;

	/**
	 * Ends in the platform separator, for example "configuration/" on Unix and "configuration\" on
	 * Windows, so a file name can be appended straight to it.
	 */
	final String configdir = "configuration" + File.separatorChar;
	Timer timer;

	int frameNumber = 0;

	int numfit;

	double dimfontsize, tbfontsize;

	// letter paper, 8.5 / 11
	double paperaspect = 0.7727272727272727;

	ResourceBundle res;

	float notewidth;

	float logoscale = 1.0f;

	Font dmfont, tbfont;

	FontMetrics dmmetrics, tbmetrics;

	int decplace;

	double ttdecalth = 300.0, stdecalth = 300.0, dtdecalth = 300.0;

	double wbdist[] = new double[3];

	double wbboss, wb_x, wb_y;

	double forkd[] = new double[4];

	int photoheight, photowidth, logoheight, logowidth;

	double saddlerailpos, clamptositspot, clamptositangle, clamprelativeX,
			clamprelativeY;

	boolean notmac = true;

	String newfork = "";

	boolean newforkstraight = false;

	double newforklength = 0.0, newforkoffset = 0.0, newforktravel = 0.0,
			newforksag = 0.0, newforkwidth = 0.0, newforktip = 0.0;

	String newrwheel = "", newfwheel = "";

	double newrwheeld = 0.0, newrwheelw = 0.0, newfwheeld = 0.0,
			newfwheelw = 0.0;

	boolean frozen = true;

	boolean bikeaspect = false;

	BikePanel wish;

	GearPanel gearscreen;

	Container pane;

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

	JCheckBox[] wbCheck = new JCheckBox[3];

	JCheckBox dateCheckBox;

	JCheckBox notesdCheckBox;

	JCheckBox logoCheckBox;


	JCheckBox[] fenCheck = new JCheckBox[3];

	JSlider brakeslider;

	JSlider zoomslider;

	JSlider animspeedslider;

	JSlider crouchslider;

	JSlider transslider;

	JSlider seatslider;

	JSlider dimtxtszslider;

	JSlider tbslider;

	JSlider noteslider;

	JSlider logoslider;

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

	double frontwd, rearwd, rimdepth, rhubflange, fhubflange,
			frontrimdia, rearrimdia, frontsidewalldia, rearsidewalldia,
			wheelbase, bikelength, bikeheight, aspctadj, BBdrop,
			FCdist, FCdistint, saddlelength, saddlethickness,
			saddleangle, crankwidth1, crankwidth2, CSlen, ssjointube;

	/**
	 * The default paint style "CANADA" is also the first entry of pschemeStr, so the starting
	 * value is one of the listed scheme keys.
	 */
	String barchoiceaero, pstyle = "CANADA";

	String imgtype = "png";


	String translation_credit = "BikeCAD Pro :: Copyright 1998-2007 Sample Frameworks Co.";

	String ssmountstring, ssjoinstring;

	String stChoice[];

	String brakeleverChoice[];

	/**
	 * Font style constants are bit flags, PLAIN 0, BOLD 1, ITALIC 2, so BOLD + ITALIC equals BOLD
	 * | ITALIC, which is 3; an index 0 to 3 into this array picks plain, italic, bold or bold
	 * italic.
	 */
	int fontstyle[] = { Font.PLAIN, Font.ITALIC, Font.BOLD,
			Font.BOLD + Font.ITALIC };

	String lengthunit, degreesymbol,inchunit;

	JTextArea notesTA,notesdTA;

	JTextField addressTF[] = new JTextField[4];

	/**
	 * These fields get a fresh empty JTextField at construction, so they can be read or configured
	 * before any layout code runs.
	 */
	JTextField saddlengthTF = new JTextField(), saddlethickTF = new JTextField(),
			sadangleTF = new JTextField();

	/**
	 * Unlike the fields around them, these are left null here; each must be assigned before use or
	 * the first call on it throws a NullPointerException.
	 */
	JTextField wishwthickTF, ttwthickTF,
			dtwthickTF, stwthickTF, sstaywallthickTF, cstaywallthickTF,
			wishtext, seattlenTF, htlengthTF, BBhdTF, fcdTF, handlebarYTF,
			CSlenTF, ttangleTF, bflogoTF, seattdiaTF, seattbdiaTF, ttdiaTF,
			ttfdiaTF;

	JTextField pedalwidTF = new JTextField(), pedalthiTF = new JTextField(),
			dddiaTF = new JTextField(), dtfrontdiaTF = new JTextField(),
			dtreardiaTF = new JTextField(), dtaerodiaTF = new JTextField(),
			dtaerooffTF = new JTextField();

	JTextField seatjuncTF, ssmountTF;

	JTextField ssdiaTF = new JTextField(), ssbdiaTF = new JTextField(),
			sstdiaTF = new JTextField(), wishbonediaTF = new JTextField(),
			ssoffsetTF = new JTextField(), backviewdiaTF = new JTextField(),
			ssbendangTF = new JTextField(), ssbendradTF = new JTextField(),
			sslenTF = new JTextField();

	JTextField wishvclearTF = new JTextField(), wishwidthTF = new JTextField(),
			chainstaperTF = new JTextField(), chainsposTF = new JTextField(),
			cebackdiaTF = new JTextField(), cefrontvTF = new JTextField(),
			cefronthTF = new JTextField(), chainsbendTF = new JTextField(),
			chainsradTF = new JTextField(), csfrontlenTF = new JTextField();

	/**
	 * Six null slots; the same rule holds for every JTextField array below created with new
	 * JTextField[n].
	 */
	JTextField drpoutTF[] = new JTextField[6];

	JTextField STexthTF = new JTextField(), headupextTF = new JTextField(),
			headlowextTF = new JTextField();

	JTextField rwdTXT = new JTextField(), rwwTXT = new JTextField(),
			fwdTXT = new JTextField(), fwwTXT = new JTextField(),
			rhfTXT = new JTextField(), fhfTXT = new JTextField();

	JTextField dropoutTF;

	JTextField fotravelTF = new JTextField(), forakeTF = new JTextField(),
			forlengthTF = new JTextField(), fosagTF = new JTextField(),
			forkwidthTF = new JTextField(), forktipdiaTF = new JTextField();

	JTextField upstackTF = new JTextField(), lowstackTF = new JTextField(),
			headsetspacersTF = new JTextField();

	JTextField cstmrTF[] = new JTextField[3];

	JTextField stemlengthTF = new JTextField(), stemangleTF = new JTextField(),
			collarheightTF = new JTextField(), collardiaTF = new JTextField(),
			stmboddiaTF = new JTextField(), SadHtTF = new JTextField(),
			stpstsbTF = new JTextField();

	JTextField rmdepthTF = new JTextField(), htdiaTF = new JTextField(),
			BBdiaTF = new JTextField(), BBlenTF = new JTextField(),
			seatpostdiaTF = new JTextField(), cranklenTF = new JTextField(),
			crankwidth1TF = new JTextField(), crankwidth2TF = new JTextField(),
			crankQTF = new JTextField(), crankthickTF = new JTextField();

	JTextField shoesidewaysTF = new JTextField(), crankangTF,
			handlebarangTF, startangrearTF = new JTextField(),
			endangrearTF = new JTextField(),
			startangfrontTF = new JTextField(),
			endangfrontTF = new JTextField(), fendclearanceTF = new JTextField(),
			sidecoverageTF = new JTextField(), strutthickTF = new JTextField();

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

	JMenuItem StartDimLinButt, EndDimLinButt, StartDimAngButt, PickAngVertButt,
			EndDimAngButt, SaveDimButt, ClearDimButt, StartNoteButt,
			NoteElbowButt, PlaceNoteButt, ClearNoteButt;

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
	 */
	JCheckBox showCompsCheck[] = new JCheckBox[showCompsString.length];

}
