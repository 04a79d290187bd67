/*
 * Tests the Paper held by a MapLayout. It covers sizes and orientation, which swap width and
 * height; explicit dimensions, which make the size user-defined; the copying of margins and grids;
 * background colour and visibility; and the 70 to 500 range of PaperMargin. Paper dimensions are
 * in layout units, so A4 is 2100 × 2970.
 */
package com.torrerio.layout;

import static org.junit.jupiter.api.Assertions.*;

import com.torrerio.data.Enum;
import com.torrerio.data.Workspace;
import com.torrerio.mapping.GridSetting;
import com.torrerio.standin.Layout;

import java.awt.Color;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class PaperTest {
	private final MapLayout layout = new MapLayout(new Workspace());
	private final Paper paper = layout.getPaper();

	@AfterEach
	void dispose() {
		layout.dispose();
	}

	private void assertSheet(PaperSize size, PaperOrientation orientation, double width, double height) {
		assertEquals(size, paper.getSize());
		assertEquals(orientation, paper.getOrientation());
		assertEquals(width, paper.getWidth());
		assertEquals(height, paper.getHeight());
	}

	@Test
	void setUpThePaper() {
		assertSheet(PaperSize.A4, PaperOrientation.PORTRAIT, 2100, 2970);
		paper.setSize(PaperSize.LETTER);
		assertSheet(PaperSize.LETTER, PaperOrientation.PORTRAIT, 2159, 2794);
		paper.setOrientation(PaperOrientation.LANDSCAPE);
		// Landscape swaps the two dimensions of Letter.
		assertSheet(PaperSize.LETTER, PaperOrientation.LANDSCAPE, 2794, 2159);
		paper.setSize(PaperSize.A3);
		// Changing the size keeps the landscape orientation, so A3 comes back 4200 wide.
		assertSheet(PaperSize.A3, PaperOrientation.LANDSCAPE, 4200, 2970);
		paper.setOrientation(PaperOrientation.PORTRAIT);
		assertSheet(PaperSize.A3, PaperOrientation.PORTRAIT, 2970, 4200);
		paper.setWidth(1000);
		// An explicit width switches the size to USERDEFINED and keeps the orientation.
		assertSheet(PaperSize.USERDEFINED, PaperOrientation.PORTRAIT, 1000, 4200);
		paper.setHeight(800);
		assertSheet(PaperSize.USERDEFINED, PaperOrientation.PORTRAIT, 1000, 800);
		// Non-positive dimensions throw IllegalStateException, not IllegalArgumentException.
		assertThrows(IllegalStateException.class, () -> paper.setWidth(0));
		assertThrows(IllegalStateException.class, () -> paper.setHeight(-5));

		PaperMargin margin = new PaperMargin(100, 150, 250, 300);
		paper.setMargin(margin);
		// The change to the argument after setMargin does not reach the paper. toString lists
		// left, right, top, bottom.
		margin.setLeft(400);
		assertEquals("Left=100,Right=150,Top=250,Bottom=300", paper.getMargin().toString());
		// The margin array on the layout's handle is stored as left, top, right, bottom, which is
		// not the toString order.
		assertArrayEquals(new int[] { 100, 250, 150, 300 }, Layout.of(InternalHandle.getHandle(layout)).margin,
				"left, top, right, bottom");

		for (Color color : new Color[] { Color.YELLOW, new Color(10, 20, 30) }) {
			paper.setBackgroundColor(color);
			assertEquals(color, paper.getBackgroundColor());
		}
		paper.setVisible(false);
		assertFalse(paper.isVisible());
		paper.setVisible(true);
		assertTrue(paper.isVisible());

		GridSetting grid = new GridSetting();
		grid.setVisible(true);
		grid.setSnapable(true);
		grid.setHorizontalSpacing(25);
		grid.setVerticalSpacing(40);
		paper.setGrid(grid);
		// This later change is expected not to reach the paper's grid, which keeps the spacing of
		// 40.
		grid.setVerticalSpacing(90);
		GridSetting own = paper.getGrid();
		assertTrue(own.isVisible() && own.isSnapable());
		assertEquals(25, own.getHorizontalSpacing());
		assertEquals(40, own.getVerticalSpacing());
	}

	@Test
	void everySizeComesBackInEitherOrientation() {
		for (PaperOrientation orientation : new PaperOrientation[] { PaperOrientation.PORTRAIT, PaperOrientation.LANDSCAPE }) {
			paper.setOrientation(orientation);
			// For every declared size, setting it must keep the chosen orientation and read back
			// unchanged.
			for (Enum size : Enum.getEnums(PaperSize.class)) {
				paper.setSize((PaperSize) size);
				assertEquals(size, paper.getSize());
				assertEquals(orientation, paper.getOrientation());
			}
		}
	}

	@Test
	void marginsOutsideTheirRangeAreRefused() {
		// Both ends, 70 and 500, are accepted.
		assertEquals("Left=70,Right=500,Top=70,Bottom=500", new PaperMargin(70, 500, 70, 500).toString());
		// The one-argument constructor sets all four sides.
		PaperMargin margin = new PaperMargin(500);
		Executable[] refused = { () -> new PaperMargin(69), () -> new PaperMargin(501),
				() -> new PaperMargin(69, 200, 200, 200), () -> new PaperMargin(200, 501, 200, 200),
				() -> new PaperMargin(200, 200, 0, 200), () -> new PaperMargin(200, 200, 200, 1000),
				() -> margin.setLeft(501), () -> margin.setRight(69), () -> margin.setTop(-1),
				() -> margin.setBottom(600) };
		for (Executable executable : refused) {
			assertThrows(IllegalStateException.class, executable);
		}
		// The refused setters left every side at 500.
		assertEquals("Left=500,Right=500,Top=500,Bottom=500", margin.toString());
		IllegalStateException e = assertThrows(IllegalStateException.class, () -> margin.setBottom(69));
		// The message starts with the setter's signature and states the inclusive range.
		assertEquals("setBottom(int value)\nThe bottom margin must be between 70 and 500.", e.getMessage());
	}
}
