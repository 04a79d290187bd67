/*
 * Tests LayoutSelection, an ordered list of element IDs with a style, both standalone and as the
 * selection a MapLayout owns or returns from hitTest; items copies the IDs out by index for
 * comparison.
 */
package com.torrerio.layout;

import static org.junit.jupiter.api.Assertions.*;

import com.torrerio.data.GeoPoint;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.GeoStyle;
import com.torrerio.data.Point2D;
import com.torrerio.data.Workspace;

import java.awt.Color;

import org.junit.jupiter.api.Test;

class LayoutSelectionTest {

	static int[] items(LayoutSelection selection) {
		int[] items = new int[selection.getCount()];
		for (int i = 0; i < items.length; i++) {
			items[i] = selection.get(i);
		}
		return items;
	}

	@Test
	void selectionsHoldIDsAndACopyOfTheirStyle() {
		LayoutSelection selection = new LayoutSelection();
		// add returns the index of the new ID; removeRange(1, 2) removes two IDs from index 1 and
		// returns that count.
		assertEquals(0, selection.add(4));
		assertEquals(1, selection.add(2));
		assertEquals(2, selection.addRange(new int[] { 7, 9 }));
		assertTrue(selection.remove(7));
		assertArrayEquals(new int[] { 4, 2, 9 }, items(selection));
		assertEquals(2, selection.removeRange(1, 2));
		assertArrayEquals(new int[] { 4 }, items(selection));

		GeoStyle style = new GeoStyle();
		style.setLineColor(Color.GREEN);
		// setStyle keeps a copy, so turning the style red afterwards leaves the selection green.
		selection.setStyle(style);
		style.setLineColor(Color.RED);
		assertEquals(Color.GREEN, selection.getStyle().getLineColor());

		// The copy constructor takes both IDs and style; adding 5 to the copy leaves the original
		// with only 4.
		LayoutSelection copy = new LayoutSelection(selection);
		copy.add(5);
		assertArrayEquals(new int[] { 4, 5 }, items(copy));
		assertArrayEquals(new int[] { 4 }, items(selection));
		assertEquals(Color.GREEN, copy.getStyle().getLineColor());
		selection.clear();
		assertEquals(0, selection.getCount());
		selection.dispose();
		copy.dispose();
	}

	@Test
	void layoutSelectionAndHitTest() {
		MapLayout layout = new MapLayout(new Workspace());
		LayoutElements elements = layout.getElements();
		elements.addNew(new GeoRegion(LayoutElementsTest.points(0, 0, 1000, 0, 1000, 1000)));
		elements.addNew(new GeoPoint(2000, 2000));
		elements.addNew(new GeoRegion(LayoutElementsTest.points(500, 500, 1500, 500, 1500, 1500)));

		LayoutSelection own = layout.getSelection();
		assertEquals(0, own.getCount());
		LayoutSelection chosen = new LayoutSelection();
		chosen.addRange(new int[] { 3, 1, 99 });
		// setSelection copies the IDs in order into the layout's own selection, dropping 99, which
		// is no element; clearing chosen leaves own at two IDs, and own cannot be disposed.
		layout.setSelection(chosen);
		assertArrayEquals(new int[] { 3, 1 }, items(own));
		chosen.clear();
		assertEquals(2, own.getCount());
		assertThrows(UnsupportedOperationException.class, own::dispose);

		LayoutSelection hits = layout.hitTest(new Point2D(700, 700), 0);
		assertArrayEquals(new int[] { 3, 1 }, items(hits));
		hits.dispose();
		// (2000, 2000) is 10 off (1990, 1990) on each axis: tolerance 5 gives null rather than an
		// empty selection, while 10 finds it; (-10, 200) is 10 left of region 1's bounds, well off
		// the triangle, and still hits it.
		assertNull(layout.hitTest(new Point2D(1990, 1990), 5));
		assertArrayEquals(new int[] { 2 }, items(layout.hitTest(new Point2D(1990, 1990), 10)));
		assertArrayEquals(new int[] { 1 }, items(layout.hitTest(new Point2D(-10, 200), 10)));
		layout.dispose();
	}

	@Test
	void indexesIDsAndDisposalAreChecked() {
		LayoutSelection selection = new LayoutSelection();
		selection.addRange(new int[] { 1, 2, 3, 4, 5 });
		// With five IDs the valid indexes are 0 to 4, and index plus count must not pass the size,
		// so (2, 4) fails while (2, 3) removes three.
		IllegalArgumentException index = assertThrows(IllegalArgumentException.class, () -> selection.get(5));
		assertEquals("index\nThe index is out of range.", index.getMessage());
		assertThrows(IllegalArgumentException.class, () -> selection.get(-1));
		assertThrows(IllegalArgumentException.class, () -> selection.removeRange(5, 0));
		IllegalArgumentException count = assertThrows(IllegalArgumentException.class,
				() -> selection.removeRange(2, 4));
		assertEquals("count\nThe count is invalid.", count.getMessage());
		assertThrows(IllegalArgumentException.class, () -> selection.removeRange(2, -1));
		assertEquals(3, selection.removeRange(2, 3));
		IllegalArgumentException missing = assertThrows(IllegalArgumentException.class, () -> selection.remove(4));
		assertEquals("geometryID\nThe geometry ID is not in the selection.", missing.getMessage());
		// IDs must be positive; addRange with one bad ID adds none of the array, so 6 is missing
		// afterwards.
		assertThrows(IllegalArgumentException.class, () -> selection.add(0));
		assertThrows(IllegalArgumentException.class, () -> selection.addRange(new int[] { 6, -1 }));
		assertArrayEquals(new int[] { 1, 2 }, items(selection));

		// After dispose, calls throw IllegalStateException naming the method, while a second
		// dispose does nothing.
		selection.dispose();
		IllegalStateException disposed = assertThrows(IllegalStateException.class, () -> selection.add(1));
		assertEquals("add(int geometryID)\nThe object has been disposed.", disposed.getMessage());
		selection.dispose();
	}
}
