/*
 * Builds two filled shapes from corner coordinates held in the applet's fields: a union of four
 * four-sided bands and a main panel made of two four-sided pieces. Both are clipped to the outline
 * taken from a new mainframeform. The fields are read only while a Labelstyleform is constructed,
 * so they must be set first.
 */
import java.awt.event.ActionListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import javax.swing.JApplet;

public class bikeCAD2003 extends JApplet implements ActionListener,
MouseMotionListener
{

/**
 * Corner coordinates are kept as doubles but cast to float when added to each path, so the shapes
 * carry float precision only.
 */
double dtm2X, dtm2Y;
double sttapertfX, sttapertfY, sttaperbfX, sttaperbfY;
double sttapertrX, sttapertrY, sttaperbrX, sttaperbrY;
double sttapertf1X, sttapertf1Y, sttaperbf1X, sttaperbf1Y;
double sttapertr1X, sttapertr1Y, sttaperbr1X, sttaperbr1Y;
double dtdecalbfX, dtdecalbfY;
double dtdecalbrX, dtdecalbrY, dtdecaltrX, dtdecaltrY;
double dtdecalbf1X, dtdecalbf1Y, dtdecaltf1X, dtdecaltf1Y;
double dtdecalbr1X, dtdecalbr1Y, dtdecaltr1X, dtdecaltr1Y;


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
}
