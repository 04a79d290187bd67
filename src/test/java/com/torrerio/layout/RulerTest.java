/*
 * Checks a MapLayout's ruler colours and visibility, then its RulerLines collection and single
 * RulerLine objects. Stored lines are kept apart from the caller's: changes to a line after add,
 * or to the array from toArray, never reach them, while a line read back with get stops working
 * once it is removed.
 */
package com.torrerio.layout;

import static org.junit.jupiter.api.Assertions.*;

import com.torrerio.data.Workspace;

import java.awt.Color;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class RulerTest {
	private final MapLayout layout = new MapLayout(new Workspace());

	@AfterEach
	void dispose() {
		layout.dispose();
	}

	/**
	 * Reads the positions through get, in index order.
	 */
	private static double[] positions(RulerLines lines) {
		double[] positions = new double[lines.getCount()];
		for (int i = 0; i < positions.length; i++) {
			positions[i] = lines.get(i).getPosition();
		}
		return positions;
	}

	@Test
	void rulerColoursAndVisibility() {
		Ruler ruler = layout.getRuler();
		// Darker and brighter variants give each setter a different value, so a getter that
		// returned another property's colour would fail.
		for (Color color : new Color[] { Color.YELLOW, new Color(10, 20, 30) }) {
			ruler.setBackColor(color);
			ruler.setScaleColor(color.darker());
			ruler.setFontColor(color.brighter());
			assertEquals(color, ruler.getBackColor());
			assertEquals(color.darker(), ruler.getScaleColor());
			assertEquals(color.brighter(), ruler.getFontColor());
		}
		RulerSetting setting = layout.getRulerSetting();
		setting.setRulerVisible(true);
		assertTrue(setting.isRulerVisible());
		setting.setRulerVisible(false);
		assertFalse(setting.isRulerVisible());
	}

	@Test
	void rulerLinesKeepTheirIndices() {
		RulerLines lines = layout.getRulerLines();
		RulerLine mine = new RulerLine(10, RulerLineType.HORIZONTAL);
		assertEquals(0, lines.add(mine));
		// Moving the caller's line after add leaves the stored one at 10.
		mine.setPosition(99);
		assertEquals(3, lines.addRange(new RulerLine[] { new RulerLine(20, RulerLineType.VERTICAL),
				new RulerLine(30, RulerLineType.HORIZONTAL), new RulerLine(40, RulerLineType.VERTICAL) }));
		assertArrayEquals(new double[] { 10, 20, 30, 40 }, positions(lines));
		assertEquals(RulerLineType.VERTICAL, lines.get(3).getType());

		// Removing index 1 makes this reference unusable and shifts the later lines down one
		// place.
		RulerLine second = lines.get(1);
		assertTrue(lines.remove(1));
		assertThrows(IllegalStateException.class, second::getPosition);
		assertArrayEquals(new double[] { 10, 30, 40 }, positions(lines));
		assertEquals(3, lines.add(new RulerLine(50, RulerLineType.HORIZONTAL)));
		// The second argument is a count: starting at index 1 it drops 30 and 40 out of 10, 30,
		// 40, 50.
		assertEquals(2, lines.removeRange(1, 2));
		assertArrayEquals(new double[] { 10, 50 }, positions(lines));
		// A new RulerLines over the same layout sees the same lines.
		assertArrayEquals(positions(lines), positions(new RulerLines(layout)), "the layout's own lines");

		// Index 1 plus a count of 2 runs past the two lines that are left.
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> lines.removeRange(1, 2));
		assertEquals("count\nThe count is invalid.", e.getMessage());
		// A start index equal to the count is refused even with a count of zero.
		assertThrows(IllegalArgumentException.class, () -> lines.removeRange(2, 0));
		assertThrows(IllegalArgumentException.class, () -> lines.get(2));
		assertThrows(NullPointerException.class, () -> lines.add(null));
		mine.dispose();
		assertThrows(IllegalArgumentException.class, () -> lines.add(mine));
		assertEquals(2, lines.getCount());

		lines.setVisible(false);
		assertFalse(lines.isVisible());
		lines.setVisible(true);
		assertTrue(lines.isVisible());
		lines.clear();
		assertEquals(0, lines.getCount());
		assertEquals(0, new RulerLines(layout).getCount());
	}

	@Test
	void rulerLineCopiesAndDisposal() {
		RulerLine line = new RulerLine(12.5, RulerLineType.VERTICAL);
		line.setType(RulerLineType.HORIZONTAL);
		line.setPosition(7);
		RulerLine copy = new RulerLine(line);
		copy.setPosition(8);
		assertEquals(7, line.getPosition());
		assertEquals(RulerLineType.HORIZONTAL, copy.getType());
		// A second dispose is allowed; after it the line refuses reads and cannot be copied.
		copy.dispose();
		copy.dispose();
		assertThrows(IllegalStateException.class, copy::getPosition);
		assertThrows(IllegalArgumentException.class, () -> new RulerLine(copy));

		RulerLines lines = layout.getRulerLines();
		lines.add(line);
		RulerLine[] array = lines.toArray();
		array[0].setPosition(3);
		array[0].dispose();
		assertEquals(7, lines.get(0).getPosition());
		// A line owned by the collection refuses its own dispose.
		UnsupportedOperationException e = assertThrows(UnsupportedOperationException.class, lines.get(0)::dispose);
		assertEquals("dispose()\nThe object belongs to another object and cannot be disposed or changed this way.",
				e.getMessage());
		assertTrue(layout.fromXML(layout.toXML()));
		assertEquals(1, layout.getRulerLines().getCount());
	}
}
