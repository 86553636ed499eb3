/*
 * Keeps the state of an interactive bicycle-fit drawing as plain fields: frame angles, handlebar
 * and cleat offsets, crank, shoe and handlebar knob angles, and the zoom and pan. Its inner
 * listener classes write those fields from spinners, rotary knobs and buttons, and then call
 * repaint so the drawing is redrawn with the new values. ExtraListener handles the menu commands:
 * it resets the view, shows an about box, opens help pages in a new browser window, or serializes
 * the design as XML properties and posts it to server scripts found relative to the applet's code
 * base. All listeners run on the Swing event thread, so each field update and its repaint happen
 * in order without locking.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Date;
import java.util.Properties;
import java.util.ResourceBundle;
import javax.swing.JApplet;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class bikeCAD2003 extends JApplet  implements ActionListener, MouseMotionListener {

    ResourceBundle res; // The resource bundle that holds all the localizable
    // strings
    String translation_credit = "BikeCAD Pro :: Copyright 1998-2007 Example Frameworks Inc.";

    String degreesymbol; // The degree symbol appended to angle text

    /**
     * Used as the parent component of every message dialog shown from ExtraListener.
     */
    BikePanel wish;

    JTextArea notesTA;
    /**
     * Customer fields as read by SendEmail: index 0 is the name, 1 the e-mail address and 2 the
     * phone number.
     */
    JTextField[] cstmrTF = new JTextField[3];
    /**
     * Shows the crank knob angle in whole degrees followed by degreesymbol; CrankListener rewrites
     * it on every drag.
     */
    JTextField crankangTF;
    JTextField handlebarangTF;
    JTabbedPane tabbedPane;
    /**
     * Set back to 100 by Refit, together with scale returning to 1.0.
     */
    JSlider zoomslider;
    /**
     * Written back by ChHeadListnr when a single arrow step is widened to half a degree, which
     * fires that listener a second time.
     */
    JSpinner headspinner;
    JSpinner seatspinner;
    /**
     * Supplies EMAIL_MENU_ADDRESS for SendEmail; getProperty returns the built-in default address
     * when that key is absent.
     */
    private Properties startprop; // startup properties

    /**
     * One dialog per entry of dialognames; DialogShowListener picks one by the index carried in
     * its action command.
     */
    final JDialog[] MyDialog = new JDialog[dialognames.length];

    /**
     * Parallel to MyDialog: entry i is set to true once dialog i has been shown.
     */
    boolean[] diashow = new boolean[dialognames.length];

    /**
     * Cleared whenever the head or seat angle is changed by its spinner.
     */
    JToggleButton lockframeButton;

    /**
     * Pan offsets of the drawing; Refit sets both to zero.
     */
    int transX, transY;

    /**
     * Zoom factor of the drawing; 1.0 is the refitted view.
     */
    double scale = 1.0;

    /**
     * Cleat offsets, copied as integers from their spinners.
     */
    int cleatX, cleatY;

    /**
     * The save and e-mail actions declare a local url of their own, so they leave this field
     * untouched.
     */
    URL url;

    /**
     * Reused by each help-page command for the page it opens in a new window.
     */
    URL urlfaq;

    /**
     * Kept so that dragging one shoe knob can turn the other and keep the up angle at or above the
     * down angle.
     */
    shoeKnob shoeupknob, shoedownknob;

    /**
     * Head angle in degrees, kept in step with headspinner by ChHeadListnr.
     */
    double headangle;

    /**
     * Seat angle in degrees, kept in step with seatspinner by ChSeatListnr.
     */
    double seatangle;

    int rhbarang;

    int rhbardrop;

    int rhbarreach;

    /**
     * Crank angle in whole degrees; the cast toward zero drops the fraction of the knob's angle.
     */
    int crankangle;

    /**
     * Handlebar angle in degrees, folded by HandlebarListener so that it does not exceed 180.
     */
    int handlebarangle = 0;

    /**
     * The shoe listeners clamp this angle to at most 90 degrees and push shoedownangle down to it
     * if it falls to or below that angle.
     */
    int shoeupangle;

    /**
     * Clamped to the range -90 to 90 degrees; raising it to or past shoeupangle lifts the up angle
     * to the same value.
     */
    int shoedownangle;

    /**
     * Crank knob angle in whole degrees, stored without clamping.
     */
    int crankupangle;

    int crankdownangle;

    /**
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
                // xmldump, then saveBCAD2.php is opened in a new window; the second step sits in
                // its own try, so it runs even if the post throws.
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
                            + URLEncoder.encode(sos.toString(), "UTF-8");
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
                }

                // Opens the follow-up page next to the applet's code base, whatever the post
                // returned.
                try {
                    URL urlsave = new URL(getCodeBase(), "saveBCAD2.php");
                    getAppletContext().showDocument(urlsave, "_blank");
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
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
                                + URLEncoder.encode(sos.toString(), "UTF-8");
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
            if (seatangle == source.getNumber().doubleValue() + 0.1) {
                seatangle = seatangle - 0.5;
                // Setting the widened value fires this listener again; 72.5 then differs from the
                // stored 72.5 by zero, so the else branch keeps it.
                seatspinner.setValue(new Double(seatangle));
            } else if (seatangle == source.getNumber().doubleValue() - 0.1) {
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
            if (headangle == source.getNumber().doubleValue() + 0.1) {
                headangle = headangle - 0.5;
                headspinner.setValue(new Double(headangle));
            } else if (headangle == source.getNumber().doubleValue() - 0.1) {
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
            double curAngle = ((crankknob2D) e.getSource()).getAngle(); // needed
            // to
            // cast
            // to
            // crankknob2D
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
            double curAngle = ((crankknob2D) e.getSource()).getAngle(); // needed
            // to cast
            // to
            // crankknob2D
            // for
            // getAngle
            // method
            crankdownangle = (int) Math.toDegrees(curAngle);

            repaint();
        }
    }

}
