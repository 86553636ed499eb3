/*
 * Swing applet listener that turns button and field actions into updates of the applet's design
 * values. The inner listener branches on the action command. It can lock the frame mode, show or
 * hide the control tabs, or tick or clear groups of check boxes for the open dimension tab. Any
 * other command re-reads every numeric text field into the matching field below and writes the
 * parsed number back. Cached shapes (saddle, bottle, chainrings, cogs) are rebuilt only when their
 * inputs change. It ends by repainting the gear panel and the applet, so all of its state lives in
 * fields shared with the applet.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseMotionListener;
import java.util.ResourceBundle;
import javax.swing.JApplet;
import javax.swing.JTextField;

/**
 * Holds both the input widgets and the numbers parsed from them; the inner listener is the path by
 * which text typed into the widgets reaches these numeric fields.
 */
public class bikeCAD2003 extends JApplet
implements ActionListener, MouseMotionListener{

	/**
	 * Localized strings; the Selectall branch matches tab titles against its entries, so a title
	 * must equal its resource string exactly to reach its check-box group.
	 */
	ResourceBundle res;

/**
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
	            	bfstring= String.valueOf(bflogoTF.getText());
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


/**
 * Three values filled from wbTF by index during a recompute.
 */
double[] wbdist = new double[3];
	double wbboss;
	/**
	 * The last applied values, compared with the fields to decide whether to rebuild the bottle
	 * shapes. Both start at 0.0, so the first nonzero entry triggers a rebuild.
	 */
	double wb_x;
	double wb_y;
	
  /**
   * Repainted only when the rear wheel, crank length, teeth, cogs or cadence change.
   */
  GearPanel gearscreen;
  
	double frontwd;
	/**
	 * Compared with the field on each recompute; only in wheel mode 0 can it change.
	 */
	double rearwd;
	double rimdepth;
	double rhubflange;
	double fhubflange;
	/**
	 * Set only when BBComboBox is at index 0; the other mode moves bbP instead.
	 */
	double BBdrop;
	/**
	 * With saddlethickness, the last values the saddle shapes were built from; their starting 0.0
	 * means the first nonzero entry rebuilds them.
	 */
	double saddlelength;
	double saddlethickness;
	double saddleangle;
	/**
	 * Read from fcdTF only when fcttComboBox is at index 1.
	 */
	double FCdistint;
	double crankwidth1;
	double crankwidth2;
	/**
	 * Set only when CSgapComboBox is at index 0; otherwise the same field feeds wgap.
	 */
	double CSlen;
	
	/**
	 * Saddle fields created with the applet, so the recompute can read them without further setup.
	 */
	JTextField saddlengthTF = new JTextField();
	JTextField saddlethickTF = new JTextField();
	JTextField sadangleTF = new JTextField();
	
	
	/**
	 * Declared without a value, so these stay null until assigned; the recompute dereferences them
	 * and needs them in place before it first runs.
	 */
	JTextField seattlenTF, htlengthTF, BBhdTF, fcdTF, handlebarYTF, CSlenTF, ttangleTF, 
	bflogoTF, seattdiaTF, seattbdiaTF, ttdiaTF, ttfdiaTF;
	JTextField pedalwidTF = new JTextField();
	JTextField pedalthiTF = new JTextField();
	JTextField dddiaTF = new JTextField();
	JTextField dtfrontdiaTF = new JTextField();
	JTextField dtreardiaTF = new JTextField();
	JTextField dtaerodiaTF = new JTextField();
	JTextField dtaerooffTF = new JTextField();
	JTextField seatjuncTF;
	JTextField ssmountTF;
	JTextField ssdiaTF = new JTextField();
	JTextField ssbdiaTF = new JTextField();
	JTextField sstdiaTF = new JTextField();
	JTextField wishbonediaTF = new JTextField();
	JTextField ssoffsetTF = new JTextField();
	JTextField backviewdiaTF = new JTextField();
	JTextField ssbendangTF = new JTextField();
	JTextField ssbendradTF = new JTextField();
	JTextField sslenTF = new JTextField();
	JTextField wishvclearTF = new JTextField();
	JTextField wishwidthTF = new JTextField();
	JTextField chainstaperTF = new JTextField();
	JTextField chainsposTF = new JTextField();
	JTextField cebackdiaTF = new JTextField();
	JTextField cefrontvTF = new JTextField();
	JTextField cefronthTF = new JTextField();
	JTextField chainsbendTF = new JTextField();
	JTextField chainsradTF = new JTextField();
	JTextField csfrontlenTF = new JTextField();
	
	 /**
	  * The array is created with six null slots, and each slot must hold a field before the
	  * dropout loop reads it.
	  */
	 JTextField[] drpoutTF = new JTextField[6];
	JTextField STexthTF = new JTextField();
	JTextField headupextTF = new JTextField();
	JTextField headlowextTF = new JTextField();
	/**
	 * Wheel dimension fields, read only in wheel mode 0; rhfTXT also feeds fhfTXT when the wheels
	 * are set to match.
	 */
	JTextField rwdTXT = new JTextField();
	JTextField rwwTXT = new JTextField();
	JTextField fwdTXT = new JTextField();
	JTextField fwwTXT = new JTextField();
	JTextField rhfTXT = new JTextField();
	JTextField fhfTXT = new JTextField();
	/**
	 * Like seatjuncTF and ssmountTF, left null until assigned.
	 */
	JTextField dropoutTF;
	JTextField fotravelTF = new JTextField();
	JTextField forakeTF = new JTextField();
	JTextField forlengthTF = new JTextField();
	JTextField fosagTF = new JTextField();
	JTextField forkwidthTF = new JTextField();
	JTextField forktipdiaTF = new JTextField();
	JTextField upstackTF = new JTextField();
	JTextField lowstackTF = new JTextField();
	JTextField headsetspacersTF = new JTextField();
	JTextField stemlengthTF = new JTextField();
	JTextField stemangleTF = new JTextField();
	JTextField collarheightTF = new JTextField();
	JTextField collardiaTF = new JTextField();
	JTextField stmboddiaTF = new JTextField();
	JTextField SadHtTF = new JTextField();
	JTextField stpstsbTF = new JTextField();
	JTextField rmdepthTF = new JTextField();
	JTextField htdiaTF = new JTextField();
	JTextField BBdiaTF = new JTextField();
	JTextField BBlenTF = new JTextField();
	JTextField seatpostdiaTF = new JTextField();
	JTextField cranklenTF = new JTextField();
	JTextField crankwidth1TF = new JTextField();
	JTextField crankwidth2TF = new JTextField();
	JTextField crankQTF = new JTextField();
	JTextField crankthickTF = new JTextField();
	JTextField shoesidewaysTF = new JTextField();
	JTextField startangrearTF = new JTextField();
	JTextField endangrearTF = new JTextField();
	JTextField startangfrontTF = new JTextField();
	JTextField endangfrontTF = new JTextField();
	JTextField fendclearanceTF = new JTextField();
	JTextField sidecoverageTF = new JTextField();
	JTextField strutthickTF = new JTextField();
	JTextField racklengthTF = new JTextField();
	JTextField rackheightTF = new JTextField();
	JTextField racksupportTF = new JTextField();
	JTextField rackeyeradTF = new JTextField();
	JTextField rackeyeangTF = new JTextField();
	JTextField racktubingTF = new JTextField();
	JTextField rackssdistTF = new JTextField();
	JTextField rackoffsetTF = new JTextField();
	/**
	 * Set from fosagTF only in fork mode 0.
	 */
	double sag;

	

	
}
