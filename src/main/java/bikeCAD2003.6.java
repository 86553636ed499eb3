/*
 * Swing applet handlers that recompute bicycle frame geometry from text fields, spinners and combo
 * boxes that share the applet's fields. ChopperListener evaluates fork and wheel inputs through
 * Expression and writes the results back to their fields. When the frame lock is on, it moves both
 * axles so the head tube bottom keeps its distance from the rear axle. It then tilts the head
 * angle, seat angle, bottom bracket, front-centre and dropout offsets by the same angle.
 * WheelSameListener copies rear wheel inputs to the front and hides the front wheel panel. Both
 * handlers end with repaint.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Point2D;
import java.util.ResourceBundle;
import javax.swing.JApplet;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

public class bikeCAD2003 extends JApplet implements ActionListener,
		MouseMotionListener {

	// internationalization resources
	ResourceBundle res;

	GearPanel gearscreen;

	double frontwd, rearwd, fhubflange, BBdrop, FCdistint, CSlen;
	JTextField BBhdTF, fcdTF;
	/**
	 * Entries pair with drpout by index; only indices 0, 1, 3 and 4 are rewritten below.
	 */
	JTextField[] drpoutTF = new JTextField[6];

	JTextField rwdTXT = new JTextField();
	JTextField rwwTXT = new JTextField();
	JTextField fwdTXT = new JTextField();
	JTextField fwwTXT = new JTextField();
	JTextField rhfTXT = new JTextField();
	JTextField fhfTXT = new JTextField();

	JTextField fotravelTF = new JTextField();
	JTextField forakeTF = new JTextField();
	JTextField forlengthTF = new JTextField();
	JTextField fosagTF = new JTextField();
	JTextField lowstackTF = new JTextField();

	JSpinner headspinner;
	JSpinner seatspinner;

	JPanel rwheel, fwheel;
	JComboBox forkchooseComboBox, whlchooseComboBox, fwheelComboBox,
			rwheelComboBox, BBComboBox;

	Point2D bbP = new Point2D.Double(0, 267);
	Point2D frontaxlP = new Point2D.Double(0, 0);
	Point2D htbottomP = new Point2D.Double(0, 0);
	Point2D rearaxlP = new Point2D.Double(0, 0);

	JCheckBox wheelsameButton;
	JToggleButton lockframeButton;

	double[] drpout = new double[6];
	double headangle, seatangle, rearww, frontww, rakelen, forklen, ftravel,
			sag, lowerstack;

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
				Object obj = new Double(
						Math.round(headangle * 100) / (double) 100);
				headspinner.setValue(obj);

				seatangle = seatangle - Math.toDegrees(choppertiltangle);
				obj = new Double(Math.round(seatangle * 100) / (double) 100);
				seatspinner.setValue(obj);

				// rotate the bb about the rear axle by the tilt angle
				bbP.setLocation(bbP.getX(), 
								Math.round((rearaxlP.getY() + CSlen
								*(Math.sin((Math.asin(-BBdrop/CSlen)+choppertiltangle))))*10)/(double)10);
				BBdrop = Math.round((rearaxlP.getY() - bbP.getY())*10)/(double)10;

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
						/ (double) 10));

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
						/ (double) 10));

				drpout[4] = ssdist * Math.sin(ssdistangle);
				drpoutTF[4].setText(String.valueOf(Math.round(drpout[4] * 10)
						/ (double) 10));

				drpout[0] = csdist * Math.cos(csdistangle);
				drpoutTF[0].setText(String.valueOf(Math.round(drpout[0] * 10)
						/ (double) 10));

				drpout[1] = csdist * Math.sin(csdistangle);
				drpoutTF[1].setText(String.valueOf(Math.round(drpout[1] * 10)
						/ (double) 10));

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

}
