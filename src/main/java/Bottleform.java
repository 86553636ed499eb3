/*
 * Draws a water bottle in its cage as three Areas: the bottle, the cage and the cap. bsize picks
 * the body size and the neck and cap profiles. All bottle points are shifted by -wb_x horizontally
 * and +wb_y vertically, so the body's base corner sits at (-wb_x, wb_y). The cage's straps and
 * base stop are cut out of the bottle, so they show in front of it. The neck is added only after
 * that cut.
 */
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

class Bottleform {
	
	/**
	 * Body minus the cage, plus the neck.
	 */
	Area bottleArea;
	/**
	 * Side strip, scoop strap and base stop, joined together.
	 */
	Area cageArea;
	/**
	 * Cap outline only; it is not merged into bottleArea.
	 */
	Area bottletopArea;
	
	Bottleform(int bsize, double wb_x, double wb_y) {
		// These defaults stay in force for cases 1 and 2. For a bsize outside 0 to 3, no case
		// matches, so topsec and cap stay empty and bottletopArea has no area.
		double botdia = 73.5;
		double botlen = 132;
		GeneralPath topsec = new GeneralPath();
		GeneralPath cap = new GeneralPath();
		switch(bsize) {
			case 0:
				botdia = 73.5;
				botlen = 139;
		    	// The neck starts at x 139, the body length for this case. Its ends are open, and
		    	// the Area built from it closes them straight back along the body's end face.
		    	topsec.moveTo((float)(139-wb_x), (float)(10 + wb_y));
				topsec.curveTo((float)(139-wb_x), (float)(18 + wb_y), (float)(153-wb_x), (float)(18 + wb_y), (float)(158-wb_x), (float)(12.75 + wb_y));
				topsec.lineTo((float)(160-wb_x), (float)(12.75 + wb_y));
				topsec.lineTo((float)(160-wb_x), (float)(60.75 + wb_y));
				topsec.lineTo((float)(158-wb_x), (float)(60.75 + wb_y));
				topsec.curveTo((float)(153-wb_x), (float)(55.5 + wb_y), (float)(139-wb_x), (float)(55.5 + wb_y), (float)(139-wb_x), (float)(63.5 + wb_y));
				// Each cap starts at the neck's far end, here x 160, so the two outlines meet edge
				// to edge.
				cap.moveTo((float)(160-wb_x), (float)(12.75 + wb_y));
				cap.lineTo((float)(180-wb_x), (float)(12.75 + wb_y));
				cap.lineTo((float)(184-wb_x), (float)(28.75 + wb_y));
				cap.lineTo((float)(194-wb_x), (float)(28.75 + wb_y));
				cap.lineTo((float)(195.5-wb_x), (float)(26.75 + wb_y));
				cap.lineTo((float)(197-wb_x), (float)(26.75 + wb_y));
				cap.lineTo((float)(199-wb_x), (float)(31.75 + wb_y));
				cap.lineTo((float)(199-wb_x), (float)(41.75 + wb_y));
				cap.lineTo((float)(197-wb_x), (float)(46.75 + wb_y));
				cap.lineTo((float)(195.5-wb_x), (float)(46.75 + wb_y));
				cap.lineTo((float)(194-wb_x), (float)(44.75 + wb_y));
				cap.lineTo((float)(184-wb_x), (float)(44.75 + wb_y));
				cap.lineTo((float)(179-wb_x), (float)(60.75 + wb_y));
				cap.lineTo((float)(160-wb_x), (float)(60.75 + wb_y));
				break;
			case 1:
				// Cases 1 and 2 share this neck start at the default body length of 132. Case 2
				// runs the neck straight on to 200 and moves its cap out to match, where case 1
				// stops at 164.
				topsec.moveTo((float)(132-wb_x), (float)(10 + wb_y));
				topsec.curveTo((float)(132-wb_x), (float)(17 + wb_y), (float)(151-wb_x), (float)(17 + wb_y), (float)(155-wb_x), (float)(6 + wb_y));
				topsec.quadTo((float)(155-wb_x), (float)(wb_y), (float)(162-wb_x), (float)(wb_y));
				topsec.lineTo((float)(164-wb_x), (float)(wb_y));
				topsec.lineTo((float)(164-wb_x), (float)(73.5 + wb_y));
				topsec.lineTo((float)(162-wb_x), (float)(73.5 + wb_y));
				topsec.quadTo((float)(155-wb_x), (float)(73.5 + wb_y), (float)(155-wb_x), (float)(67.5 + wb_y));
				topsec.curveTo((float)(151-wb_x), (float)(56.5 + wb_y), (float)(132-wb_x), (float)(56.5 + wb_y), (float)(132-wb_x), (float)(63.5 + wb_y));
				cap.moveTo((float)(164-wb_x), (float)wb_y);
				cap.lineTo((float)(182-wb_x), (float)(wb_y));
				cap.lineTo((float)(186-wb_x), (float)(28.75 + wb_y));
				cap.lineTo((float)(196-wb_x), (float)(28.75 + wb_y));
				cap.lineTo((float)(197.5-wb_x), (float)(26.75 + wb_y));
				cap.lineTo((float)(199-wb_x), (float)(26.75 + wb_y));
				cap.lineTo((float)(201-wb_x), (float)(31.75 + wb_y));
				cap.lineTo((float)(201-wb_x), (float)(41.75 + wb_y));
				cap.lineTo((float)(199-wb_x), (float)(46.75 + wb_y));
				cap.lineTo((float)(197.5-wb_x), (float)(46.75 + wb_y));
				cap.lineTo((float)(196-wb_x), (float)(44.75 + wb_y));
				cap.lineTo((float)(186-wb_x), (float)(44.75 + wb_y));
				cap.lineTo((float)(182-wb_x), (float)(73.5 + wb_y));
				cap.lineTo((float)(164-wb_x), (float)(73.5 + wb_y));
				break;
			case 2:
				topsec.moveTo((float)(132-wb_x), (float)(10 + wb_y));
				topsec.curveTo((float)(132-wb_x), (float)(17 + wb_y), (float)(151-wb_x), (float)(17 + wb_y), (float)(155-wb_x), (float)(6 + wb_y));
				topsec.quadTo((float)(155-wb_x), (float)(wb_y), (float)(162-wb_x), (float)(wb_y));
				topsec.lineTo((float)(200-wb_x), (float)(wb_y));
				topsec.lineTo((float)(200-wb_x), (float)(73.5 + wb_y));
				topsec.lineTo((float)(162-wb_x), (float)(73.5 + wb_y));
				topsec.quadTo((float)(155-wb_x), (float)(73.5 + wb_y), (float)(155-wb_x), (float)(67.5 + wb_y));
				topsec.curveTo((float)(151-wb_x), (float)(56.5 + wb_y), (float)(132-wb_x), (float)(56.5 + wb_y), (float)(132-wb_x), (float)(63.5 + wb_y));
				cap.moveTo((float)(200-wb_x), (float)wb_y);
				cap.lineTo((float)(218-wb_x), (float)(wb_y));
				cap.lineTo((float)(222-wb_x), (float)(28.75 + wb_y));
				cap.lineTo((float)(232-wb_x), (float)(28.75 + wb_y));
				cap.lineTo((float)(233.5-wb_x), (float)(26.75 + wb_y));
				cap.lineTo((float)(235-wb_x), (float)(26.75 + wb_y));
				cap.lineTo((float)(237-wb_x), (float)(31.75 + wb_y));
				cap.lineTo((float)(237-wb_x), (float)(41.75 + wb_y));
				cap.lineTo((float)(235-wb_x), (float)(46.75 + wb_y));
				cap.lineTo((float)(233.5-wb_x), (float)(46.75 + wb_y));
				cap.lineTo((float)(232-wb_x), (float)(44.75 + wb_y));
				cap.lineTo((float)(222-wb_x), (float)(44.75 + wb_y));
				cap.lineTo((float)(218-wb_x), (float)(73.5 + wb_y));
				cap.lineTo((float)(200-wb_x), (float)(73.5 + wb_y));
				break;
			case 3:
				// The larger body: the neck starts at 215.5 and the cap at 226.
				botdia = 77;
				botlen = 220;
				topsec.moveTo((float)(215.5-wb_x), (float)(1.5 + wb_y));
				topsec.lineTo((float)(224-wb_x), (float)(13 + wb_y));
				topsec.lineTo((float)(226-wb_x), (float)(13 + wb_y));
				topsec.lineTo((float)(226-wb_x), (float)(64 + wb_y));
				topsec.lineTo((float)(224-wb_x), (float)(64 + wb_y));
				topsec.lineTo((float)(215.5-wb_x), (float)(75.5 + wb_y));
				cap.moveTo((float)(226-wb_x), (float)(10.5 + wb_y));
				cap.lineTo((float)(241-wb_x), (float)(10.5 + wb_y));
				cap.lineTo((float)(241-wb_x), (float)(30.5 + wb_y));
				cap.lineTo((float)(251-wb_x), (float)(30.5 + wb_y));
				cap.lineTo((float)(252.5-wb_x), (float)(28.5 + wb_y));
				cap.lineTo((float)(254-wb_x), (float)(28.5 + wb_y));
				cap.lineTo((float)(256-wb_x), (float)(33.5 + wb_y));
				cap.lineTo((float)(256-wb_x), (float)(43.5 + wb_y));
				cap.lineTo((float)(254-wb_x), (float)(48.5 + wb_y));
				cap.lineTo((float)(252.5-wb_x), (float)(48.5 + wb_y));
				cap.lineTo((float)(251-wb_x), (float)(46.5 + wb_y));
				cap.lineTo((float)(241-wb_x), (float)(46.5 + wb_y));
				cap.lineTo((float)(241-wb_x), (float)(66.5 + wb_y));
				cap.lineTo((float)(226-wb_x), (float)(66.5 + wb_y));
				break;
			}
		bottleArea = new Area(new RoundRectangle2D.Double(-wb_x,wb_y,botlen, botdia,20.0,20.0));
		// The rounded rectangle reaches 2 past the body's base end and top edge. Once the body is
		// subtracted, only a thin band wrapping that base corner is left to act as the cage stop.
		Area stopArea = new Area(new RoundRectangle2D.Double(-wb_x-2,wb_y-2,50,46,22.0,22.0));
		stopArea.subtract(bottleArea);
		// The strip runs across x -9 to 111, and this x is not shifted by wb_x. It covers y 0 down
		// to wb_y, the bottle's top edge.
		cageArea = new Area(new Rectangle2D.Double(-9,0,120,wb_y));
		GeneralPath scoop = new GeneralPath();
		// The strap curves from just above the bottle at 20 down to one unit past the far side at
		// 95 to 115, then back up to 75. The Area closes it along the top.
		scoop.moveTo((float)(20-wb_x),(float)(wb_y-2));
		scoop.quadTo((float)(30-wb_x),(float)(41 + wb_y), (float)(95-wb_x), (float)(1 + botdia + wb_y));
		scoop.lineTo((float)(115-wb_x), (float)(1 + botdia + wb_y));
		scoop.quadTo((float)(75-wb_x),(float)(26 + wb_y), (float)(75-wb_x), (float)(wb_y-2));
		cageArea.add(new Area(scoop));
		// The cut happens before the neck and the stop are added, so the neck is never trimmed by
		// the cage. The stop needs no cut because the body was already subtracted from it.
		bottleArea.subtract(cageArea);
		bottleArea.add(new Area(topsec));
		cageArea.add(stopArea);
		bottletopArea = new Area(cap);
		
	}

}
