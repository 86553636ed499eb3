/*
 * Tests of the bikeCAD2003 applet, each run on a fresh instance from AppletHost.start(). They
 * check the default design, the fit recommendation and its Apply into the design, catalogue wheel
 * and fork choices, and the gear graph's drawn text.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import org.apache.batik.svggen.SVGGraphics2D;
import org.junit.Before;
import org.junit.Test;

public class StartTest {
	/**
	 * Replaced before every test by start(), so no test sees another's changes.
	 */
	bikeCAD2003 applet;

	@Before
	public void start() {
		applet = AppletHost.start();
	}

	@Test
	public void startsWithTheDefaultDesignOrTheOneTheTemplateParameterNames() throws Exception {
		assertEquals(73.0, applet.headangle, 1e-9);
		assertEquals(410.0, applet.CSlen, 1e-9);
		assertEquals(new Color(200, 30, 30), applet.compcolors[0]);
		assertEquals("700c x 25", applet.rwheelComboBox.getSelectedItem());
		assertEquals(15, applet.tabbedPane.getTabCount());

		// If the search text does not match the default design exactly, replace leaves the design
		// unchanged and the head angle stays 73.0, failing the next assertion.
		bikeCAD2003 other = AppletHost.startWith(AppletHost.defaultDesign().replace("<entry key=\"Head angle\">73.0<", "<entry key=\"Head angle\">71.5<"));
		assertEquals(71.5, other.headangle, 1e-9);
	}

	@Test
	public void recommendFillsTheResultsAndApplyWritesTheDesign() {
		applet.mmA2FInchCB[0].setSelectedIndex(1);
		String[] measured = {"1780", "1450", "840", "270", "640", "410"};
		for (int i = 0; i < 6; i++) {
			applet.mmA2FInchCB[i].setSelectedIndex(1);
			applet.dimA2FTF[i].setText(measured[i]);
		}
		AppletHost.button(applet.MyDialog[2].getContentPane(), "Recommend").doClick();
		assertEquals("742.0", applet.recdimTF[1].getText()); // 0.883 x inseam
		assertEquals("420.0", applet.recdimTF[8].getText()); // 410 shoulder width, in steps of 20

		// The tab is found by its localized title, and the test expects Apply to take the saddle
		// height from the selected tab.
		applet.tabbedfitPane.setSelectedIndex(applet.tabbedfitPane.indexOfTab(applet.res.getString("SADDLEHEIGHT")));
		applet.ApplyButton.doClick();
		assertEquals(742.0, applet.saddleheight, 1e-9);
	}

	@Test
	public void choosingACatalogueWheelSetsItsSize() {
		applet.rwheelComboBox.setSelectedItem("26 x 2.1");
		assertEquals(666.0, applet.rearwd, 1e-9);
		assertEquals(53.0, applet.rearww, 1e-9);
		assertEquals("666.0", applet.rwdTXT.getText());
		applet.forkComboBox.setSelectedItem("MTB 100 travel");
		assertEquals(465.0, applet.forklen, 1e-9);
		assertEquals(100.0, applet.ftravel, 1e-9);

		// the same wheels front and rear, as the default design has, on a locked frame: both axles rise alike, so the frame does not tilt
		applet.lockframeButton.setSelected(true);
		// Paints once before taking the head angle, so the baseline and the later value are both
		// read after drawing with the frame locked.
		AppletHost.paint(applet);
		double head = applet.headangle;
		applet.rwheelComboBox.setSelectedItem("29 x 2.2");
		assertEquals(736.0, applet.frontwd, 1e-9);
		// The small tolerance allows rounding in the recomputed angle rather than demanding exact
		// equality.
		assertEquals(head, applet.headangle, 0.005);
	}

	@Test
	public void gearGraphShowsEachPairWithItsGearInches() {
		SVGGraphics2D svg = AppletHost.svg();
		// Painting into Batik's SVG graphics lets the drawn strings be read back as plain text.
		applet.gearscreen.paintComponent(svg);
		String drawn = svg.getRoot().getTextContent();
		assertTrue(drawn, drawn.contains("53 \u00d7 11"));
		assertTrue(drawn, drawn.contains("127.5\"")); // 672 mm x 53 / 11 in inches
		assertTrue(drawn, drawn.contains("39 \u00d7 25"));
	}
}
