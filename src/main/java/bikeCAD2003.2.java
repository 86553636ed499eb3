/*
 * Holds the state of a Swing applet: widgets, geometry points, colours, shapes and dozens of
 * numeric dimensions, all as fields with no methods among them. Several string arrays of names set
 * the sizes of parallel widget arrays, so slot i of a component array belongs to entry i of its
 * name array. Point fields start as separate objects at the origin. Numeric fields start at Java's
 * zero defaults unless given a starting value, so any code that reads them before assigning them
 * sees 0, 0.0, false or null.
 */
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.io.File;
import java.net.URL;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

/**
 * Because the class implements both ActionListener and MouseMotionListener, one instance can be
 * registered as the listener for its own controls and canvas while also holding all the state
 * below.
 */
public class bikeCAD2003  extends JApplet implements ActionListener, MouseMotionListener{

  /**
   * Its length (nine) sizes recdimensionPanel, formulaPanel, formulaLabel and recommendLabel, so
   * adding an entry grows all four together. It must stay declared above them, because a field
   * initializer may not read a field by simple name before that field's declaration.
   */
  final String[] calcitems = {
      "CRANKLENGTH", "SADDLEHEIGHT", "SADDLESETBACK", "SEATTUBELENGTH", "RIDERCOMPARTMENT",
      "HANDLEBARDROP", "TOPTUBELENGTHeffective", "STEM", "HANDLEBARWIDTH" };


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
   */
  int[] teeth = { 52, 39, 24};
  int[] cogs  = {11, 12, 13, 14, 15, 16, 17, 19, 21, 23};

//  variable cadence
  int cadence;

//  bottle cage & pump
  Area bottleArea,bottletopArea, cageArea, ChainRing[] = new Area[3], cass[] = new Area[10], brkhoodArea,
       brkmechArea, brkleverArea, seat_railArea, saddle_Area,
       shoe_Area, shoetop_Area;

  /**
   * Two reader slots plus two Properties objects, all null until assigned elsewhere.
   */
  private DOMReader[] handler = new DOMReader[2];
  private java.util.Properties startprop;
  private java.util.Properties fitprop;


//  adjustable bike menu panels
  JPanel brakehoodpanel;
  JPanel custfsagpanel;

//  Choices etc.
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
   */
  Color[] compcolors = new Color[colornames.length];
  /**
   * Parallel to compcolors: button i edits the colour at the same index.
   */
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
   */
  final JDialog[] MyDialog = new JDialog[dialognames.length];
  /**
   * Every flag starts false, the default for a boolean array.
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
  Point2D[] userenddim = new Point2D.Double[11];
  Point2D[] userenddim2 = new Point2D.Double[11];
  Point2D[] notestartdim = new Point2D.Double[11];
  Point2D[] noteelbowdim = new Point2D.Double[11];
  Point2D[] noteenddim = new Point2D.Double[11];


// Points and measures

  Point2D bbP = new Point2D.Double(0, 267);

  /**
   * Unlike bbP above, which starts at (0, 267), these all start at the origin. Each is its own
   * object, so moving one with setLocation leaves the others unchanged.
   */
  Point2D dtfP  = new Point2D.Double(0, 0);
  Point2D forkbottomP  = new Point2D.Double(0, 0);
  Point2D frontaxlP  = new Point2D.Double(0, 0);
  Point2D hbfP  = new Point2D.Double(0, 0);
  Point2D hbrP  = new Point2D.Double(0, 0);
  Point2D htfP  = new Point2D.Double(0, 0);
  Point2D htrP  = new Point2D.Double(0, 0);
  Point2D htmidtopP  = new Point2D.Double(0, 0);
  Point2D htbottomP  = new Point2D.Double(0, 0);
  Point2D stmidtopP  = new Point2D.Double(0, 0);
  Point2D fcrownfP = new Point2D.Double(0, 0);
  Point2D fcrownrP = new Point2D.Double(0, 0);
  Point2D fmidfP = new Point2D.Double(0, 0);
  Point2D fmidrP = new Point2D.Double(0, 0);
  Point2D ttrP  = new Point2D.Double(0, 0);
  Point2D ttfP  = new Point2D.Double(0, 0);
  Point2D d_bfP  = new Point2D.Double(0, 0);
  Point2D d_tfP  = new Point2D.Double(0, 0);
  Point2D d_brP  = new Point2D.Double(0, 0);
  Point2D d_trP  = new Point2D.Double(0, 0);
  Point2D t_trP  = new Point2D.Double(0, 0);
  Point2D t_tfP  = new Point2D.Double(0, 0);
  Point2D t_brP  = new Point2D.Double(0, 0);
  Point2D t_bfP  = new Point2D.Double(0, 0);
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
  Point2D ssfrontP = new Point2D.Double(0,0);
  Point2D ssrearP = new Point2D.Double(0,0);
  Point2D torsoP = new Point2D.Double(0,0);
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
  Point2D rearaxlP = new Point2D.Double(0,0);
  Point2D hndlebarcP = new Point2D.Double(0,0);
  Point2D stmstrintP = new Point2D.Double(0,0);
  Point2D pedalaxlP = new Point2D.Double(0,0);
  Point2D pedalaxl2P = new Point2D.Double(0,0);
  JButton ApplyButton;
  JCheckBox decalgradientButton, outlinegradientButton, outlineButton,
            stretchButton, sbladeButton, diskwheelButton, wheelsameButton;
  JMenuBar menuBar;
  JMenu filemenu, helpmenu, viewmenu;
  JMenuItem[] menuItemRec =  new JMenuItem[6];
  JRadioButton  femaleButton, maleButton, landscapeButton, portraitButton;
  JTabbedPane tabbeddimPane, tabbedfitPane;
  JToggleButton lockframeButton, controlsButton;
  JPopupMenu popup;
  /**
   * The int fields would start at zero anyway; setting painttransX and painttransY to 0 only makes
   * it explicit.
   */
  int transX, transY, orX, orY, phototransX, phototransY, transXold, transYold,
      painttransX=0, painttransY=0;
  /**
   * scale, photoscale and paintscale start at 1.0, the value that leaves a size unchanged when
   * multiplied, while zoomrate and the angles and shear start at zero.
   */
  double scale = 1.00, zoomrate = 0, shoelen, photoscale = 1.0, scaleold,
         photoangle = 0.0, paintscale = 1.0, paintshearX = 0.0, paintangle = 0.0,
         pedalwid, pedalthi;
  float  crosshX, crosshY;

  int animrate = 160, cleatX, cleatY;
  double handbuffer = 0.0;

  /**
   * height has no starting value, so it reads 0 until assigned.
   */
  int width = 792, height;
  /**
   * Both start as non-null File objects for a one-space path, so calls made on them before a real
   * file is chosen do not hit null.
   */
  File actualfile = new File(" "), photofile = new File(" ");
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
   */
  JKnob2D crankknob;
  JKnob2D handlebarknob;
  shoeKnob shoeupknob;
  shoeKnob shoedownknob;
  crankknob2D crankupknob;
  crankknob2D crankdownknob;

  /**
   * Starts at the origin as its own object, like the points above.
   */
  Point2D clickpoint = new Point2D.Double(0,0);

// Variables
  double[] drpout = new double[6];
  /**
   * Every value here starts at 0.0 except sbendang, whose int literal 10 widens to 10.0, and
   * backviewdia (18.0) and sstoplen (135.0). wcutdepth is set to 0.0 explicitly, which matches the
   * default.
   */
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
   */
  double ss1x, ss1y, ss2x, ss2y, ss3x, ss3y, ss4x, ss4y, cs1x, cs1y, cs2x,
         cs2y , cs3x ,cs3y ,cs4x ,cs4y, cs5x ,cs5y, cs6x ,cs6y, ss5x, ss6x, ss7x;
  double ss8x, ss5y, ss6y, ss7y, ss8y, ss9x, ss10x, ss9y, ss10y, ss1xbig, ss1ybig, ss2xbig;
  double ss2ybig, ss3xbig, ss3ybig, ss4xbig, ss4ybig, ssfillx, ssfilly, sbendext;

  /**
   * The only field in this group given a starting value; sradcenZ, sradcenj and stayoffset start
   * at 0.0.
   */
  double sradius = 50.0;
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
   */
  double stmboddia, hndlebardia = 25.4, seatpsetback, saddleheight, setbackang;
  double stpclmptfX, stpclmptrX, stpclmpbfX, stpclmpbrX, stpclmptfY, stpclmptrY;
  double  stpclmpbfY, stpclmpbrY, stpstdia, seattoptoposttop, seatpostlength, setbacktopang,
        posttoseattopang;
  /**
   * Declared as int, so any fractional value must be cast or rounded before it is stored.
   */
  int rhbarang, rhbardrop, rhbarreach, crankangle;
  double startangrear, endangrear, startangfront, endangfront, fendclearance, sidecoverage, strutthick,
         eyeletrearang, eyeletrearrad, eyeletfrontang, eyeletfrontrad;
  /**
   * Starts at 0, like the other int fields, but set here explicitly.
   */
  int handlebarangle = 0;
  double racklength, rackheight, racksupport, rackeyerad, rackeyeang, racktubing, rackssdist;

  double rackoffset, racklip, racklipang;
  /**
   * All nine ints start at 0.
   */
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

}
