/*
 * Checks MapLayout's display and print flags, the copying of its background style, and how it
 * grows its paper to hold its elements. Each test works on a fresh layout over a new Workspace,
 * and the layout is disposed after every test. Every setter pass marks the layout modified, and
 * the test clears that flag before the next pass.
 */
package com.torrerio.layout;

import static org.junit.jupiter.api.Assertions.*;

import com.torrerio.data.GeoPoint;
import com.torrerio.data.GeoStyle;
import com.torrerio.data.Workspace;

import java.awt.Color;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class MapLayoutFlagsTest {
	/**
	 * JUnit makes a new instance for each test method, so each test gets its own layout here.
	 */
	private final MapLayout layout = new MapLayout(new Workspace());

	@AfterEach
	void dispose() {
		layout.dispose();
	}

	@Test
	void displayFlags() {
		// Running true and then false flips every flag away from the value it held before, and the
		// paper counts and the overlap length change along with them.
		for (boolean on : new boolean[] { true, false }) {
			layout.setOverlapDisplayed(on);
			layout.setTextAntialias(on);
			layout.setLineAntialias(on);
			layout.setSymbolScalable(on);
			layout.setPrintPreview(on);
			layout.setHorizontalPaperCount(on ? 2 : 1);
			layout.setVerticalPaperCount(on ? 3 : 4);
			layout.setOverlapLengthOfPrinterPaper(on ? 0 : 100);
			assertEquals(on, layout.isOverlapDisplayed());
			assertEquals(on, layout.isTextAntialias());
			assertEquals(on, layout.isLineAntialias());
			assertEquals(on, layout.isSymbolScalable());
			assertEquals(on, layout.getPrintPreview());
			assertEquals(on ? 2 : 1, layout.getHorizontalPaperCount());
			assertEquals(on ? 3 : 4, layout.getVerticalPaperCount());
			assertEquals(on ? 0 : 100, layout.getOverlapLengthOfPrinterPaper());
			// Each pass changes at least one stored value, so the flag is set. Clearing it lets
			// the second pass show that the setters set it again.
			assertTrue(layout.isModified());
			layout.setModified(false);
			assertFalse(layout.isModified());
		}
		// -1 and 101 lie just outside the accepted range of 0 to 100. Both are refused with the
		// same message, which names the parameter first and then gives the reason on a new line.
		for (int length : new int[] { -1, 101 }) {
			IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
					() -> layout.setOverlapLengthOfPrinterPaper(length));
			assertEquals("value\nThe overlap length of the printer paper must be between 0 and 100.", e.getMessage());
		}
		// The refused calls leave the last accepted value in place, which is 100 from the false
		// pass.
		assertEquals(100, layout.getOverlapLengthOfPrinterPaper());
	}

	@Test
	void backgroundStyle() {
		// This is the layout's own style object. The loop checks that it takes on the colour of
		// each argument that is set.
		GeoStyle own = layout.getBackgroundStyle();
		for (Color color : new Color[] { Color.GREEN, Color.ORANGE }) {
			GeoStyle style = new GeoStyle();
			style.setFillForeColor(color);
			layout.setBackgroundStyle(style);
			// The assertion below expects a change to the argument after the set not to reach the
			// layout, so the colour must be taken over rather than the argument kept.
			style.setFillForeColor(Color.RED);
			assertEquals(color, own.getFillForeColor());
			style.dispose();
		}
		// Both null and a disposed style are refused with IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> layout.setBackgroundStyle(null));
		GeoStyle disposed = new GeoStyle();
		disposed.dispose();
		assertThrows(IllegalArgumentException.class, () -> layout.setBackgroundStyle(disposed));
	}

	@Test
	void paperGrowsToTakeInEveryElement() {
		// An empty A4 layout spans (0,0) to (2100,2970). Adjusting therefore has nothing to do and
		// returns false.
		MapLayoutViewTest.assertRect(layout.getBounds(), 0, 0, 2100, 2970);
		assertFalse(layout.adjustLayoutPaperSize());
		layout.getElements().addNew(new GeoPoint(-100, 500));
		layout.getElements().addNew(new GeoPoint(2500, 3000));
		// The bounds join the paper and the elements: x runs from -100 to 2500, past the paper's
		// 2100, and y runs from 0 to 3000.
		MapLayoutViewTest.assertRect(layout.getBounds(), -100, 0, 2500, 3000);
		// The new width is 2500 - (-100) = 2600. Because the left edge is now 0, the elements no
		// longer reach x = -100. A second adjust finds everything inside and returns false.
		assertTrue(layout.adjustLayoutPaperSize());
		assertEquals(2600, layout.getPaper().getWidth());
		assertEquals(3000, layout.getPaper().getHeight());
		MapLayoutViewTest.assertRect(layout.getBounds(), 0, 0, 2600, 3000);
		assertFalse(layout.adjustLayoutPaperSize());
	}
}
