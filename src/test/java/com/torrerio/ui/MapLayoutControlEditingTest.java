/*
 * Runs the control's editing commands on a selection of north arrows and checks bounds, layer
 * order, selection and logged events, then undoes and redoes them; the last test covers the active
 * map and the mouse wheel. Each command goes through run, whose boolean is false where nothing
 * changed, as with a second bringToFront. Elements get IDs 1, 2, 3 and so on in the order they are
 * added, order walks them back to front, and select keeps the given order, which picks the
 * reference element for the sizing commands.
 */
package com.torrerio.ui;

import static org.junit.jupiter.api.Assertions.*;

import com.torrerio.data.GeoCompound;
import com.torrerio.data.GeoMap;
import com.torrerio.data.GeoNorthArrow;
import com.torrerio.data.Geometry;
import com.torrerio.data.Rectangle2D;
import com.torrerio.mapping.Map;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;


import org.junit.jupiter.api.Test;

/** The control's edit commands on its selection, and its active map, in a shown frame. */
class MapLayoutControlEditingTest extends ShownControl {
	/**
	 * Rectangles as {left, bottom, right, top}: A is 200 × 100, B 100 × 200 and C 400 × 100.
	 */
	private static final double[] A = { 100, 100, 300, 200 };
	private static final double[] B = { 500, 400, 600, 600 };
	private static final double[] C = { 1000, 150, 1400, 250 };
	@Test
	void alignsAndResizesTheSelectionAndUndoes() throws Exception {
		add(A, B, C);
		select(1, 2, 3);
		double[] start = bounds(1, 2, 3);
		// Each row holds a command and the expected bounds of 1, 2 and 3; a row holding A, B or C
		// itself means unchanged. LEFT moves all to the smallest left, 100; HORIZONTALCENTER
		// centres all on 750, the middle of 100..1400; equal spacing keeps the outer elements and
		// puts the middle centre halfway, B at (200 + 1200) / 2 = 700; equal gaps put B at 300 +
		// (700 − 100) / 2 = 600; the same-size commands copy A, the first selected, keeping each
		// left and top.
		Object[][] cases = {
				{ (BooleanSupplier) () -> control.align(ElementsAlignment.LEFT), A, rect(100, 400, 200, 600), rect(100, 150, 500, 250) },
				{ (BooleanSupplier) () -> control.align(ElementsAlignment.RIGHT), rect(1200, 100, 1400, 200), rect(1300, 400, 1400, 600), C },
				{ (BooleanSupplier) () -> control.align(ElementsAlignment.TOP), rect(100, 500, 300, 600), B, rect(1000, 500, 1400, 600) },
				{ (BooleanSupplier) () -> control.align(ElementsAlignment.BOTTOM), A, rect(500, 100, 600, 300), rect(1000, 100, 1400, 200) },
				{ (BooleanSupplier) () -> control.align(ElementsAlignment.HORIZONTALCENTER), rect(650, 100, 850, 200),
						rect(700, 400, 800, 600), rect(550, 150, 950, 250) },
				{ (BooleanSupplier) () -> control.align(ElementsAlignment.VERTICALCENTER), rect(100, 300, 300, 400),
						rect(500, 250, 600, 450), rect(1000, 300, 1400, 400) },
				{ (BooleanSupplier) () -> control.align(ElementsAlignment.HORIZONTALEQUALSPACING), A, rect(650, 400, 750, 600), C },
				{ (BooleanSupplier) () -> control.align(ElementsAlignment.VERTICALEQUALSPACING), A, B, rect(1000, 275, 1400, 375) },
				{ (BooleanSupplier) control::makeHorizontalSpacingEqual, A, rect(600, 400, 700, 600), C },
				{ (BooleanSupplier) control::makeVerticalSpacingEqual, A, B, rect(1000, 250, 1400, 350) },
				{ (BooleanSupplier) control::makeSpacingEqual, A, rect(600, 400, 700, 600), rect(1000, 250, 1400, 350) },
				{ (BooleanSupplier) control::makeSameWidth, A, rect(500, 400, 700, 600), rect(1000, 150, 1200, 250) },
				{ (BooleanSupplier) control::makeSameHeight, A, rect(500, 500, 600, 600), C },
				{ (BooleanSupplier) control::makeSameSize, A, rect(500, 500, 700, 600), rect(1000, 150, 1200, 250) } };
		for (Object[] c : cases) {
			assertTrue(run((BooleanSupplier) c[0]));
			List<String> modified = new ArrayList<String>();
			for (int i = 1; i <= 3; i++) {
				double[] expected = (double[]) c[i];
				assertArrayEquals(expected, bounds(i), 1e-6);
				// Compared by reference: only rows holding a new rectangle expect a modified event
				// for that element.
				if (expected != (i == 1 ? A : i == 2 ? B : C)) {
					modified.add("modified " + i);
				}
			}
			expect(modified.toArray(new String[0]));
			assertTrue(control.canUndo());
			// Undoing restores the starting bounds, so every row starts from the same layout.
			assertTrue(run(control::undo));
			assertArrayEquals(start, bounds(1, 2, 3), 1e-6);
		}
		// The last undone command, makeSameSize, is redone; running it again then changes nothing
		// and returns false.
		assertTrue(control.canRedo());
		assertTrue(run(control::redo));
		assertArrayEquals(rect(1000, 150, 1200, 250), bounds(3), 1e-6);
		assertFalse(control.canRedo());
		assertFalse(run(control::makeSameSize));
		assertTrue(run(control::undo));

		// Two elements leave nothing to spread; one selected aligns on itself.
		select(1, 2);
		assertFalse(run(() -> control.align(ElementsAlignment.HORIZONTALEQUALSPACING)));
		assertFalse(run(control::makeSpacingEqual));
		select(3);
		assertFalse(run(() -> control.align(ElementsAlignment.LEFT)));
		expect();
	}

	@Test
	void zOrder() throws Exception {
		// Four arrows, with 1 and 4 both on A's rectangle.
		add(A, B, C, A);
		select(1, 3);
		// Each selected element steps one place towards the front, past its unselected neighbour:
		// 1, 2, 3, 4 becomes 2, 1, 4, 3.
		assertTrue(run(control::bringForward));
		assertEquals(List.of(2, 1, 4, 3), order());
		expect("modified 1", "modified 3");
		assertTrue(run(control::sendBackward));
		assertEquals(List.of(1, 2, 3, 4), order());
		assertTrue(run(control::bringToFront));
		assertEquals(List.of(2, 4, 1, 3), order());
		// The selection is already frontmost, so nothing changes and nothing is logged.
		assertFalse(run(control::bringToFront));
		assertTrue(run(control::sendToBack));
		assertEquals(List.of(1, 3, 2, 4), order());
		assertFalse(run(control::sendBackward));
		expect("modified 1", "modified 3", "modified 1", "modified 3", "modified 1", "modified 3");
		// Only sendToBack is undone.
		assertTrue(run(control::undo));
		assertEquals(List.of(2, 4, 1, 3), order());

		// A move with the mouse is undone and redone as well (a pixel is 5 layout units).
		edt(() -> control.setLayoutAction(Action.SELECT));
		// The press lands on A's rectangle, where both 1 and 4 sit; 1 is nearer the front in 2, 4,
		// 1, 3, so 1 is the one that moves, 20 pixels giving 100 units.
		mouse(MouseEvent.MOUSE_PRESSED, 40, 470, MouseEvent.BUTTON1, 0);
		mouse(MouseEvent.MOUSE_DRAGGED, 60, 470, 0, InputEvent.BUTTON1_DOWN_MASK);
		mouse(MouseEvent.MOUSE_RELEASED, 60, 470, MouseEvent.BUTTON1, 0);
		assertArrayEquals(rect(200, 100, 400, 200), bounds(1), 1e-6);
		assertTrue(run(control::undo));
		assertArrayEquals(A, bounds(1), 1e-6);
		assertTrue(run(control::redo));
		assertArrayEquals(rect(200, 100, 400, 200), bounds(1), 1e-6);
	}

	@Test
	void clipboardAndDelete() throws Exception {
		add(A, B, C);
		// With nothing selected every query is false and every command returns false.
		assertFalse(control.canCopy() || control.canCut() || control.canDelete() || control.canPaste()
				|| control.CanCombination() || control.CanSplit() || control.canUndo() || control.canRedo());
		assertFalse(run(control::copy) || run(control::cut) || run(control::delete) || run(control::paste)
				|| run(control::Combination) || run(control::Split) || run(control::undo) || run(control::bringForward)
				|| run(() -> control.align(ElementsAlignment.TOP)) || run(control::makeSameWidth));
		select(2, 1);
		assertTrue(control.canCopy() && control.canCut() && control.canDelete());
		assertFalse(control.canPaste());
		assertTrue(run(control::copy));
		assertTrue(control.canPaste());
		// Pasting adds 4 as a copy of A and 5 as a copy of B, each shifted by (+50, −50), and
		// selects them.
		assertTrue(run(control::paste));
		expect("selected 2", "added 4", "added 5");
		assertEquals(5, elements.getCount());
		assertEquals(List.of(4, 5), selection());
		assertArrayEquals(rect(150, 50, 350, 150), bounds(4), 1e-6);
		assertArrayEquals(rect(550, 350, 650, 550), bounds(5), 1e-6);

		// With cancel set, the deleting events are logged and vetoed, so nothing is removed.
		cancel = true;
		assertFalse(run(control::cut));
		expect("deleting 4", "deleting 5");
		assertEquals(5, elements.getCount());
		cancel = false;
		assertTrue(run(control::cut));
		expect("deleting 4", "deleted 4", "deleting 5", "deleted 5");
		assertEquals(List.of(1, 2, 3), order());
		// The clipboard now holds the cut 4 and 5, and each paste shifts a further (+50, −50), so
		// 6 starts at (200, 0) and 8 at (250, −50).
		assertTrue(run(control::paste));
		assertTrue(run(control::paste));
		assertEquals(List.of(1, 2, 3, 6, 7, 8, 9), order());
		assertArrayEquals(rect(200, 0, 400, 100), bounds(6), 1e-6);
		assertArrayEquals(rect(250, -50, 450, 50), bounds(8), 1e-6);

		select(3);
		cancel = true;
		assertFalse(run(control::delete));
		assertTrue(elements.seekID(3));
		cancel = false;
		assertTrue(run(control::delete));
		assertEquals(List.of(1, 2, 6, 7, 8, 9), order());
		// Undoes the delete, both pastes and the cut, back to 1..5; redo then repeats the cut.
		for (int i = 0; i < 4; i++) {
			assertTrue(run(control::undo));
		}
		assertEquals(List.of(1, 2, 3, 4, 5), order());
		assertTrue(run(control::redo));
		assertEquals(List.of(1, 2, 3), order());
	}

	@Test
	void combinationAndSplit() throws Exception {
		add(A, B, C, A);
		select(4, 2);
		assertTrue(control.CanCombination());
		assertFalse(control.CanSplit());
		// 2 and 4 are replaced by one compound, 5, which becomes the selection.
		assertTrue(run(control::Combination));
		expect("selected 1", "added 5");
		assertEquals(List.of(1, 3, 5), order());
		assertEquals(List.of(5), selection());
		elements.seekID(5);
		GeoCompound compound = (GeoCompound) elements.getGeometry();
		assertEquals(2, compound.getPartCount());
		assertArrayEquals(B, bounds(compound.getPart(0)), 1e-6);
		// The parts follow layer order, B then A, not the selection order 4, 2.
		assertArrayEquals(A, bounds(compound.getPart(1)), 1e-6);
		assertFalse(control.CanCombination());
		assertTrue(control.CanSplit());

		select(1, 5);
		// Only the compound in the selection splits; 1 stays selected beside the parts 6 and 7.
		assertTrue(run(control::Split));
		expect("selected 3", "added 6", "added 7");
		assertEquals(List.of(1, 3, 6, 7), order());
		assertEquals(List.of(1, 6, 7), selection());
		assertArrayEquals(B, bounds(6), 1e-6);
		assertFalse(control.CanSplit());

		// Two undos take back the split and then the combination; redo restores the compound.
		assertTrue(run(control::undo));
		assertEquals(List.of(1, 3, 5), order());
		assertTrue(run(control::undo));
		assertEquals(List.of(1, 2, 3, 4), order());
		assertTrue(run(control::redo));
		assertEquals(List.of(1, 3, 5), order());
	}

	@Test
	void activeMapTakesTheWheel() throws Exception {
		add(A);
		assertTrue(run(() -> elements.addNew(new GeoMap(new Rectangle2D(500, 500, 1500, 1500), "World"))));
		int map = elements.getID();
		assertEquals(-1, control.getActiveGeoMapID());
		assertNull(control.getActiveMap());
		// ID 1 names a north arrow and is refused.
		edt(() -> control.setActiveGeoMapID(1));
		assertEquals(-1, control.getActiveGeoMapID());

		edt(() -> control.setActiveGeoMapID(map));
		assertEquals(map, control.getActiveGeoMapID());
		// The active map's own action reads PAN2 until it is changed.
		assertSame(Action.PAN2, control.getMapAction());
		edt(() -> control.setMapAction(Action.PAN));
		assertSame(Action.PAN, control.getMapAction());
		Map active = control.getActiveMap();
		assertEquals("World", active.getName());
		assertSame(layout.getWorkspace(), active.getWorkspace());
		assertEquals(1e-4, active.getScale(), 1e-12);
		double zoom = layout.getZoomRatio();
		// With a map active the wheel zooms the map by 1.25, from 1e-4 to 1.25e-4, and leaves the
		// layout's zoom alone.
		wheel(-1);
		assertEquals(1.25e-4, active.getScale(), 1e-12);
		assertEquals(zoom, layout.getZoomRatio(), 1e-9);
		select(1);
		assertTrue(run(control::delete));
		assertTrue(run(control::undo));
		wheel(-1);
		assertEquals(1.5625e-4, active.getScale(), 1e-12, "the map stays the frame's after an undo");

		edt(() -> control.setActiveGeoMapID(-1));
		assertEquals(-1, control.getActiveGeoMapID());
		assertNull(control.getActiveMap());
		// With no map active the wheel zooms the layout instead, by 0.75 for a rotation of 1, and
		// the map keeps its scale.
		wheel(1);
		assertEquals(1.5625e-4, active.getScale(), 1e-12);
		assertEquals(zoom * 0.75, layout.getZoomRatio(), 1e-9);

		assertTrue(run(() -> elements.addNew(new GeoMap(new Rectangle2D(1600, 500, 1900, 800), "Europe"))));
		int europe = elements.getID();
		edt(() -> control.setActiveGeoMapID(europe));
		Map second = control.getActiveMap();
		assertEquals("Europe", second.getName());
		wheel(-1);
		// Each map keeps its own scale: Europe starts at 1e-4 while World stays at 1.5625e-4.
		assertEquals(1.25e-4, second.getScale(), 1e-12);
		assertEquals(1.5625e-4, active.getScale(), 1e-12);

		edt(() -> control.setActiveGeoMapID(map));
		select(map);
		// Deleting the active map's element clears the active map ID.
		assertTrue(run(control::delete));
		assertEquals(-1, control.getActiveGeoMapID());
	}

	// ---------------------------------------------------------------- helpers

	private void add(double[]... rectangles) throws Exception {
		// Each rectangle becomes a north arrow, added one at a time through edt.
		for (double[] r : rectangles) {
			edt(() -> elements.addNew(new GeoNorthArrow(new Rectangle2D(r[0], r[1], r[2], r[3]), -1)));
		}
	}

	/**
	 * Clears first, then adds in the given order; that order makes the first ID the reference for
	 * the sizing commands.
	 */
	private void select(int... ids) throws Exception {
		edt(() -> {
			layout.getSelection().clear();
			layout.getSelection().addRange(ids);
		});
	}

	private List<Integer> selection() {
		List<Integer> ids = new ArrayList<Integer>();
		for (int i = 0; i < layout.getSelection().getCount(); i++) {
			ids.add(layout.getSelection().get(i));
		}
		return ids;
	}

	private List<Integer> order() {
		List<Integer> ids = new ArrayList<Integer>();
		// Walks the shared element cursor and leaves it at the end; the IDs come back to front.
		for (elements.moveFirst(); !elements.isEOF(); elements.moveNext()) {
			ids.add(elements.getID());
		}
		return ids;
	}

	private static double[] rect(double left, double bottom, double right, double top) {
		return new double[] { left, bottom, right, top };
	}

	private static double[] bounds(Geometry geometry) {
		Rectangle2D b = geometry.getBounds();
		return rect(b.getLeft(), b.getBottom(), b.getRight(), b.getTop());
	}

	/** The bounds of the elements, one after another. */
	private double[] bounds(int... ids) {
		// Four values per ID, in the order given; an ID that is not found fails the assertion.
		double[] all = new double[4 * ids.length];
		for (int i = 0; i < ids.length; i++) {
			assertTrue(elements.seekID(ids[i]));
			System.arraycopy(bounds(elements.getGeometry()), 0, all, 4 * i, 4);
		}
		return all;
	}

	private void wheel(int rotation) throws Exception {
		// A one-unit wheel step at pixel (200, 250); a rotation of −1 zooms in.
		edt(() -> control.dispatchEvent(new MouseWheelEvent(control, MouseEvent.MOUSE_WHEEL, 0, 0, 200, 250, 0, false,
				MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, rotation)));
	}

	private boolean run(BooleanSupplier command) throws Exception {
		// The one-element array lets the lambda hand its result out.
		boolean[] result = new boolean[1];
		edt(() -> result[0] = command.getAsBoolean());
		return result[0];
	}
}
