/*
 * Builds the Swing controls and draws the dimension annotations and a layered frame outline for a
 * bicycle frame drawing on an applet. The inner classes act through their constructors and share
 * the outer fields: res and startprop supply labels and show/hide flags, and g2, t, dmmetrics, the
 * arrow and dot sizes and compcolors set up the drawing. LinearDim and NoteDim move g2 to their
 * own local frame and always finish by resetting it to t. Because of that, t must hold the base
 * transform before either is built. Kronosform reads the current tube sizes, the joint points and
 * the combo box choices to build three nested areas.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.Properties;
import java.util.ResourceBundle;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ChangeListener;

public class bikeCAD2003 extends JApplet implements ActionListener, MouseMotionListener {

    /**
     * Unit label shown after angle fields in AddDimPan, where length fields show lengthunit
     * instead.
     */
    String degreesymbol;

    boolean notmac = true;

    private Properties startprop;

    /**
     * Indexed by the same position as colorbuttons. The drawing code reads fixed slots: 12 for
     * dimension lines, 13 for extension lines, 47 for note leaders and 9 for the colour
     * ColorContrast compares against.
     */
    Color[] compcolors = new Color[colornames.length];
    JButton[] colorbuttons = new JButton[colornames.length];

    JComboBox dtchooseComboBox, mmInchdimComboBox, aeroSTComboBox;

    /**
     * Joint points in drawing space. Kronosform reads them to place the down tube and top tube
     * shapes, and the seat tube ribbon is anchored at bbP.
     */
    Point2D bbP = new Point2D.Double(0.0, 267.0);
    Point2D dtfP = new Point2D.Double(0.0, 0.0);
    Point2D ttrP = new Point2D.Double(0.0, 0.0);
    Point2D ttfP = new Point2D.Double(0.0, 0.0);

    // dimensions
    JTabbedPane tabbeddimPane;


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


    Graphics2D g2;
    AffineTransform t;
    double dimfontsize;
    String lengthunit, inchunit;
    ResourceBundle res;
    FontMetrics dmmetrics;
    int decplace;


    // bike dimensions
    double scale = 1.0;
    double seatangle, stlength, dtlength, ttlength,
            stdiameter,stbdiameter, ttdiameter,
            dtdiameter, dtaerodiameter, dtaerooffset,
            downtrueangle, toptrueangle;

    // dimension defaults
    int dotdia, arrowlen, arrowwid, arrowstyle, flipdist;

    boolean extdots;

    double stchord;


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


    class Kronosform {
        /**
         * Three nested areas, each larger than the last, built from the same down tube, top tube
         * and seat tube pieces.
         */
        Area Kronoscircle1, Kronoscircle2, Kronoscircle3;

        Kronosform() {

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
            Ellipse2D.Float Kronosblob1, Kronosblob2, Kronosblob3;

            // down tube
            transformer = new AffineTransform();
            // Each ellipse is centred on the origin along the tube axis. For dtlength 600, blob1
            // spans -162 to 162, blob2 spans -186 to 186 and blob3 spans -216 to 216.
            Kronosblob1 = new Ellipse2D.Float((float) (-dtlength * .27), (float) (-dtdia * .54 + dtoff),
                    (float) (dtlength * .54), (float) (dtdia * 1.08));
            Kronosblob2 = new Ellipse2D.Float((float) (-dtlength * .31), (float) (-dtdia * .59 + dtoff),
                    (float) (dtlength * .62), (float) (dtdia * 1.18));
            Kronosblob3 = new Ellipse2D.Float((float) (-dtlength * .36), (float) (-dtdia * .63 + dtoff),
                    (float) (dtlength * .72), (float) (dtdia * 1.26));

            // The down tube ellipses are centred 57% of the way from bbP to dtfP. The top tube
            // ellipses are centred midway between ttrP and ttfP.
            transformer.translate(bbP.getX() * .43 + dtfP.getX() * .57, bbP.getY() * .43 + dtfP.getY() * .57);
            transformer.rotate(downtrueangle);
            Kronoscircle1 = new Area(transformer.createTransformedShape(Kronosblob1));
            Kronoscircle2 = new Area(transformer.createTransformedShape(Kronosblob2));
            Kronoscircle3 = new Area(transformer.createTransformedShape(Kronosblob3));


            // top tube

            transformer = new AffineTransform();
            Kronosblob1 = new Ellipse2D.Float((float) (-ttlength * .205), (float) (-ttdiameter * .4),
                    (float) (ttlength * .41), (float) (ttdiameter * .8));
            Kronosblob2 = new Ellipse2D.Float((float) (-ttlength * .255), (float) (-ttdiameter * .5),
                    (float) (ttlength * .51), (float) (ttdiameter));
            Kronosblob3 = new Ellipse2D.Float((float) (-ttlength * .305), (float) (-ttdiameter * .6),
                    (float) (ttlength * .61), (float) (ttdiameter * 1.2));

            transformer.translate(ttrP.getX() * .5 + ttfP.getX() * .5, ttrP.getY() * .5 + ttfP.getY() * .5);
            transformer.rotate(toptrueangle);
            Kronoscircle1.add(new Area(transformer.createTransformedShape(Kronosblob1)));
            Kronoscircle2.add(new Area(transformer.createTransformedShape(Kronosblob2)));
            Kronoscircle3.add(new Area(transformer.createTransformedShape(Kronosblob3)));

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

            Kronoscircle1.add(new Area(transformer.createTransformedShape(ribbon)));
            // This translate happens after scaling, so 0.05 means 5% of stlength. With stlength
            // 500, the three bands sit at 225, 250 and 275 along the tube.
            transformer.translate(0, .05);
            Kronoscircle2.add(new Area(transformer.createTransformedShape(ribbon)));
            transformer.translate(0, .05);
            Kronoscircle3.add(new Area(transformer.createTransformedShape(ribbon)));

            // trim to profile of main frame
            Kronoscircle1.intersect(new Area(mainframeforminfo.mainframepath));
            Kronoscircle2.intersect(new Area(mainframeforminfo.mainframepath));
            Kronoscircle3.intersect(new Area(mainframeforminfo.mainframepath));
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


}
