/*
 * Lets the user recolour drawing parts. Each colour button's action command holds an index into
 * colornames; the chooser's result goes to that button and to compcolors. Indices 9, 10 and 45
 * also update derived translucent colours or backgrounds, then the applet repaints.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseMotionListener;
import java.util.ResourceBundle;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JColorChooser;

public class bikeCAD2003 extends JApplet implements ActionListener, MouseMotionListener
{
  ResourceBundle res;
  boolean notmac = true;

  BikePanel wish;

  //GRAPHICS SECTION
    Container pane;
    /**
     * Sized to match colornames, so any button index is in range here too.
     */
    Color[] compcolors = new Color[colornames.length];
    Color tempcolor;
    Color skinbackleg;

    Color transblack = new Color(0, 0, 0, 70);
    Color transblue = new Color(153, 153, 153, 120);

    int transparency;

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
}
