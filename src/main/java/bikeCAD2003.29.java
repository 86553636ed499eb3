/*
 * Gathers the design state held in the applet's input components and numeric fields into one flat
 * java.util.Properties record of string keys and string values, ready for a caller to store. The
 * outer applet owns all the state: the text fields, text areas, check boxes, combo boxes, sliders
 * and plain numbers. The inner PropSave method reads that state in a fixed order and turns each
 * value into text. Text fields give their text as typed, check boxes give true or false, combo
 * boxes give their index or item, sliders give their integer, and colors and points are split into
 * separate number entries. Every component and array slot it touches must already exist before the
 * method is called. Saving also deselects the move button of each drawing note it writes.
 */
import java.awt.event.ActionListener;
import java.awt.event.MouseMotionListener;
import java.util.Properties;
import javax.swing.JApplet;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Swing applet that also serves as an action and mouse-motion listener; its fields hold the input
 * components and numbers that PropSave turns into a save record, and several of those fields have
 * no initializer, so they are null until assigned.
 */
public class bikeCAD2003 extends JApplet implements ActionListener, MouseMotionListener {
    /**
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


    /**
     * Number of decimal places, saved under Decimal places.
     */
    int decplace;
    /**
     * Photo height and width are ints saved with the photo transform.
     */
    int photoheight;
    int photowidth;
    /**
     * Paint scheme name, saved as is; it starts as CANADA and must never be null at save time,
     * because setProperty rejects null values.
     */
    String pstyle = "CANADA";
    /**
     * Brake lever names, looked up by the brake lever box's selected index when saving.
     */
    String[] brakeleverChoice;

    //personal info
    JTextField[] addressTF=new JTextField[4];
    //saddle and basic geometry vars
    JTextField saddlengthTF =new JTextField();
    /**
     * Saddle fields are created when the applet is built, so they are never null when read.
     */
    JTextField saddlethickTF =new JTextField();
    JTextField sadangleTF =new JTextField();
    /**
     * Fields in this group have no initializer, so each is null until assigned, and a save before
     * that throws NullPointerException at getText.
     */
    JTextField seattlenTF;
    JTextField htlengthTF;
    JTextField BBhdTF;
    JTextField fcdTF;
    JTextField handlebarYTF;
    JTextField CSlenTF;
    //top tube vars
    JTextField ttangleTF;
    /**
     * Its text is saved under the key Logo.
     */
    JTextField bflogoTF;
    JTextField seattdiaTF;
    JTextField seattbdiaTF;
    JTextField ttdiaTF;
    JTextField ttfdiaTF;

    //pedal and crank vars
    JTextField pedalwidTF =new JTextField();
    /**
     * Pedal width and thickness fields, created when the applet is built.
     */
    JTextField pedalthiTF =new JTextField();
    //down tube vars
    JTextField dddiaTF =new JTextField();
    /**
     * Down tube fields, all created when the applet is built and saved as raw text.
     */
    JTextField dtfrontdiaTF =new JTextField();
    JTextField dtreardiaTF =new JTextField();
    JTextField dtaerodiaTF =new JTextField();
    JTextField dtaerooffTF =new JTextField();
    //seat tube vars
    JTextField seatjuncTF;
    //seatstay vars
    JTextField ssmountTF;
    /**
     * Seat stay and wishbone fields, created when the applet is built.
     */
    JTextField ssdiaTF =new JTextField();
    JTextField ssbdiaTF =new JTextField();
    JTextField sstdiaTF =new JTextField();
    JTextField wishbonediaTF =new JTextField();
    JTextField ssoffsetTF =new JTextField();
    JTextField backviewdiaTF =new JTextField();
    JTextField ssbendangTF =new JTextField();
    JTextField ssbendradTF =new JTextField();
    JTextField sslenTF =new JTextField();
    JTextField wishvclearTF =new JTextField();
    JTextField wishwidthTF =new JTextField();
    //chainstay vars
    JTextField chainstaperTF =new JTextField();
    /**
     * Chain stay fields, created when the applet is built.
     */
    JTextField chainsposTF =new JTextField();
    JTextField cebackdiaTF =new JTextField();
    JTextField cefrontvTF =new JTextField();
    JTextField cefronthTF =new JTextField();
    JTextField chainsbendTF =new JTextField();
    JTextField chainsradTF =new JTextField();
    JTextField csfrontlenTF =new JTextField();

    //notes text areas
    JTextArea notesTA;
    /**
     * The drawing notes area, saved under Notes drawing; like notesTA, it has no initializer.
     */
    JTextArea notesdTA;

    //dropout vars
    JTextField[] drpoutTF=new JTextField[6];

    //standover vars
    JTextField STexthTF =new JTextField();
    //head tube vars
    JTextField headupextTF =new JTextField();
    /**
     * Head tube extension fields, saved under the upper and lower extension keys.
     */
    JTextField headlowextTF =new JTextField();
    //wheels vars
    JTextField rwdTXT =new JTextField();
    /**
     * Wheel diameter, width and hub flange fields for rear and front.
     */
    JTextField rwwTXT =new JTextField();
    JTextField fwdTXT =new JTextField();
    JTextField fwwTXT =new JTextField();
    JTextField rhfTXT =new JTextField();
    JTextField fhfTXT =new JTextField();
    //fork vars
    JTextField dropoutTF;
    /**
     * dropoutTF has no initializer, unlike the other fork fields in this group.
     */
    JTextField fotravelTF =new JTextField();
    JTextField forakeTF =new JTextField();
    JTextField forlengthTF =new JTextField();
    JTextField fosagTF =new JTextField();
    JTextField forkwidthTF =new JTextField();
    JTextField forktipdiaTF =new JTextField();
    //headset vars
    JTextField upstackTF =new JTextField();
    /**
     * Headset stack and spacer fields.
     */
    JTextField lowstackTF =new JTextField();
    JTextField headsetspacersTF =new JTextField();

    //customer info
    JTextField[] cstmrTF=new JTextField[3];
    //stem vars
    JTextField stemlengthTF =new JTextField();
    /**
     * Stem fields, created when the applet is built.
     */
    JTextField stemangleTF =new JTextField();
    JTextField collarheightTF =new JTextField();
    JTextField collardiaTF =new JTextField();
    JTextField stmboddiaTF =new JTextField();

    //head angle
    double headangle;

    //seat tube vars
    JTextField SadHtTF =new JTextField();
    //BB vars
    JTextField BBdiaTF =new JTextField(), BBlenTF =new JTextField(), seatpostdiaTF =new JTextField();
    /**
     * Several fields are declared on one line; each gets its own JTextField.
     */
    JTextField cranklenTF =new JTextField(), crankwidth1TF =new JTextField(), crankwidth2TF =new JTextField(), crankQTF =new JTextField(), crankthickTF =new JTextField(), shoesidewaysTF =new JTextField();
    /**
     * Fender angle fields for rear and front.
     */
    JTextField startangrearTF=new JTextField();
    JTextField endangrearTF=new JTextField();
    JTextField startangfrontTF=new JTextField();
    JTextField endangfrontTF=new JTextField();
    JTextField fendclearanceTF =new JTextField();
    JTextField sidecoverageTF =new JTextField();
    JTextField strutthickTF =new JTextField();

  //rack vars
  JTextField racklengthTF =new JTextField();
  /**
   * Rack fields, all created when the applet is built and saved as raw text.
   */
  JTextField rackheightTF =new JTextField();
  JTextField racksupportTF =new JTextField();
  JTextField rackeyeradTF=new JTextField();
  JTextField rackeyeangTF=new JTextField();
  JTextField racktubingTF =new JTextField();
  JTextField rackssdistTF =new JTextField();
  JTextField rackoffsetTF =new JTextField();
  JTextField racklipTF =new JTextField();
  JTextField racklipangTF =new JTextField();

  /**
   * Rear fender eyelet angle field, saved under Rear fender eyelet angle.
   */
  JTextField eyeletrearangTF=new JTextField();

}
