/*
 * Exercises LayoutElements, a cursor over a MapLayout's elements: each test builds a layout on a
 * fresh Workspace, adds geometries with addNew, walks or seeks the cursor, checks IDs, copies and
 * tags, then disposes the layout. The tests pin down that IDs start at 1 and only grow, that
 * addNew and getGeometry hand over copies, that the cursor has BOF and EOF positions past each
 * end, and that bad input throws IllegalArgumentException with a message of parameter name,
 * newline and reason.
 */
package com.torrerio.layout;

import static org.junit.jupiter.api.Assertions.*;

import com.torrerio.data.GeoCompound;
import com.torrerio.data.GeoLine;
import com.torrerio.data.GeoMap;
import com.torrerio.data.GeoMapScale;
import com.torrerio.data.GeoNorthArrow;
import com.torrerio.data.GeoPoint;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.GeoText;
import com.torrerio.data.Geometry;
import com.torrerio.data.GeometryType;
import com.torrerio.data.Point2D;
import com.torrerio.data.Point2Ds;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.TextPart;
import com.torrerio.data.Workspace;

import org.junit.jupiter.api.Test;

class LayoutElementsTest {

	/**
	 * Reads xy as x, y pairs, so points(0, 0, 50, 80) gives two points; it needs an even count.
	 */
	static Point2Ds points(double... xy) {
		Point2Ds points = new Point2Ds();
		for (int i = 0; i < xy.length; i += 2) {
			points.add(new Point2D(xy[i], xy[i + 1]));
		}
		return points;
	}

	static GeoText text(String text, double x, double y) {
		GeoText geoText = new GeoText();
		geoText.addPart(new TextPart(text, new Point2D(x, y)));
		return geoText;
	}

	/** left, bottom, right, top of the geometry, which is then disposed. */
	static double[] bounds(Geometry geometry) {
		Rectangle2D r = geometry.getBounds();
		// The bounds are read into r before the dispose; callers must not use the geometry
		// afterwards.
		geometry.dispose();
		return new double[] { r.getLeft(), r.getBottom(), r.getRight(), r.getTop() };
	}

	@Test
	void addEveryKindBrowseAndTag() {
		MapLayout layout = new MapLayout(new Workspace());
		LayoutElements elements = layout.getElements();
		assertTrue(elements.addNew(new GeoRegion(points(100, 100, 300, 100, 300, 200))));
		// The first ID is 1, and after addNew the cursor sits on the new element, so getID returns
		// its ID.
		assertEquals(1, elements.getID());
		elements.addNew(new GeoLine(points(0, 0, 50, 80)));
		GeoPoint point = new GeoPoint(500, 600);
		elements.addNew(point);
		// Changing point after addNew does not reach the stored element, whose bounds below stay
		// at (500, 600): addNew stores a copy.
		point.setX(0);
		elements.addNew(text("North", 1000, 2000));
		GeoCompound compound = new GeoCompound();
		compound.addPart(text("Key", 0, 0));
		compound.addPart(new GeoPoint(400, 300));
		elements.addNew(compound);
		elements.addNew(new GeoMap(new Rectangle2D(100, 1000, 1100, 2000), "World"));
		// The map's ID, 6 here, is what the scale and north arrow are bound to; the checks below
		// read it back through getBindingGeoMapID.
		int mapID = elements.getID();
		elements.addNew(new GeoMapScale(new Rectangle2D(100, 800, 600, 900), mapID));
		elements.addNew(new GeoNorthArrow(new Rectangle2D(1000, 1900, 1100, 2000), mapID));
		assertEquals(8, elements.getCount());
		assertEquals(8, elements.getID());

		GeometryType[] kinds = { GeometryType.GEOREGION, GeometryType.GEOLINE, GeometryType.GEOPOINT,
				GeometryType.GEOTEXT, GeometryType.GEOCOMPOUND, GeometryType.GEOMAP, GeometryType.GEOMAPSCALE,
				GeometryType.GEONORTHARROW };
		double[][] expected = { { 100, 100, 300, 200 }, { 0, 0, 50, 80 }, { 500, 600, 500, 600 },
				{ 1000, 2000, 1150, 2050 }, { 0, 0, 400, 300 }, { 100, 1000, 1100, 2000 }, { 100, 800, 600, 900 },
				{ 1000, 1900, 1100, 2000 } };
		assertTrue(elements.moveFirst());
		// Browsing runs in order of addition, giving IDs 1 to 8 with the matching kinds; the
		// text's bounds come from the layout's sizing of the string.
		for (int i = 0; !elements.isEOF(); i++, elements.moveNext()) {
			assertEquals(i + 1, elements.getID());
			Geometry geometry = elements.getGeometry();
			assertEquals(kinds[i], geometry.getType());
			assertArrayEquals(expected[i], bounds(geometry));
		}

		// getGeometry returns a copy: setting x to 9 on it and disposing it leaves the stored
		// point at 500.
		elements.seekID(3);
		GeoPoint copy = (GeoPoint) elements.getGeometry();
		copy.setX(9);
		copy.dispose();
		assertEquals(500, ((GeoPoint) elements.getGeometry()).getX());
		elements.seekID(5);
		GeoCompound storedCompound = (GeoCompound) elements.getGeometry();
		assertEquals(2, storedCompound.getPartCount());
		assertEquals("Key", ((GeoText) storedCompound.getPart(0)).getText());
		elements.seekID(6);
		assertEquals("World", ((GeoMap) elements.getGeometry()).getMapName());
		elements.moveLast();
		assertEquals(mapID, ((GeoNorthArrow) elements.getGeometry()).getBindingGeoMapID());
		elements.movePrev();
		assertEquals(mapID, ((GeoMapScale) elements.getGeometry()).getBindingGeoMapID());

		// An element without a tag gives an empty string, and setTagWithID returns false for an ID
		// that does not exist.
		assertEquals("", elements.getTagWithID(3));
		assertTrue(elements.setTagWithID(3, " marker "));
		assertTrue(elements.setTagWithID(6, "frame"));
		assertFalse(elements.setTagWithID(99, "none"));
		assertEquals(" marker ", elements.getTagWithID(3));
		// seekTag finds " marker " when given "marker  ", so surrounding spaces are ignored in the
		// match; a tag that matches nothing returns false and leaves the cursor at EOF.
		assertTrue(elements.seekTag("marker  "));
		assertEquals(3, elements.getID());
		assertTrue(elements.seekTag("frame"));
		assertEquals(6, elements.getID());
		assertFalse(elements.seekTag("river"));
		assertTrue(elements.isEOF());
		layout.dispose();
	}

	@Test
	void cursorStopsAtBothEndsAndMovesByCounts() {
		MapLayout layout = new MapLayout(new Workspace());
		LayoutElements elements = layout.getElements();
		// An empty collection is at BOF and EOF at once; moveFirst and moveLast fail, getID gives
		// -1 and getGeometry null.
		assertTrue(elements.isEmpty() && elements.isBOF() && elements.isEOF());
		assertFalse(elements.moveFirst());
		assertFalse(elements.moveLast());
		assertEquals(-1, elements.getID());
		assertNull(elements.getGeometry());
		for (int i = 0; i < 4; i++) {
			elements.addNew(new GeoPoint(i * 100, 0));
		}
		assertFalse(elements.isEmpty());
		assertTrue(elements.moveFirst());
		assertFalse(elements.isBOF());
		// movePrev from the first element steps onto BOF and returns false; a further movePrev
		// stays there, and moveNext from BOF reaches ID 1.
		assertFalse(elements.movePrev());
		assertTrue(elements.isBOF() && !elements.isEOF());
		assertFalse(elements.movePrev());
		assertTrue(elements.moveNext());
		assertEquals(1, elements.getID());
		assertTrue(elements.moveLast());
		assertEquals(4, elements.getID());
		// Past the last element the cursor is at EOF with no geometry; movePrev from EOF comes
		// back to the last one, ID 4.
		assertFalse(elements.moveNext());
		assertTrue(elements.isEOF() && !elements.isBOF());
		assertNull(elements.getGeometry());
		assertFalse(elements.moveNext());
		assertTrue(elements.movePrev());
		assertEquals(4, elements.getID());

		// A count that would land before the first or after the last element returns false and
		// leaves the cursor at BOF or EOF.
		assertTrue(elements.move(2));
		assertEquals(3, elements.getID());
		assertTrue(elements.move(-1));
		assertEquals(3, elements.getID());
		assertTrue(elements.move(-3));
		assertEquals(1, elements.getID());
		assertFalse(elements.move(4));
		assertTrue(elements.isEOF());
		assertFalse(elements.move(-4));
		assertTrue(elements.isBOF());

		// moveTo takes a zero-based index, so 1 is the second element, ID 2; -2 goes to BOF and 7
		// to EOF.
		assertTrue(elements.moveTo(1));
		assertEquals(2, elements.getID());
		assertFalse(elements.moveTo(-2));
		assertTrue(elements.isBOF());
		assertFalse(elements.moveTo(7));
		assertTrue(elements.isEOF());
		// seekID fails for 9, an ID never given, and for -1; refresh then returns true with the
		// cursor on ID 3.
		assertTrue(elements.seekID(3));
		assertFalse(elements.seekID(9));
		assertFalse(elements.seekID(-1));
		assertTrue(elements.refresh());
		assertEquals(3, elements.getID());
		layout.dispose();
	}

	@Test
	void deleteMovesTheCursorOnAndIDsAreNeverReused() {
		MapLayout layout = new MapLayout(new Workspace());
		LayoutElements elements = layout.getElements();
		for (int i = 0; i < 5; i++) {
			elements.addNew(new GeoPoint(i, i));
		}
		// Deleting ID 2 moves the cursor to the next element, ID 3; deleting the last one, ID 5,
		// moves it back to ID 4.
		elements.seekID(2);
		assertTrue(elements.delete());
		assertEquals(3, elements.getID());
		elements.seekID(5);
		assertTrue(elements.delete());
		assertEquals(4, elements.getID());
		// The array form returns how many elements it deleted, 1 here, skipping the unknown ID 42.
		assertEquals(1, elements.delete(new int[] { 1, 42 }));
		assertEquals(3, elements.getID());
		// The new element gets ID 6 although 2 and 5 are free, because the ID counter only grows.
		elements.addNew(new GeoPoint(0, 0));
		assertEquals(6, elements.getID());
		assertEquals(2, elements.delete(new int[] { 4, 6 }));
		assertEquals(3, elements.getID());
		assertEquals(1, elements.getCount());

		// After deleteAll, delete returns false on the empty collection, and the next ID is still
		// 7, so deleteAll does not reset the counter.
		assertTrue(elements.deleteAll());
		assertTrue(elements.isEmpty() && elements.isBOF() && elements.isEOF());
		assertFalse(elements.delete());
		elements.addNew(new GeoPoint(0, 0));
		assertEquals(7, elements.getID());
		layout.dispose();
	}

	@Test
	void setGeometryReplacesTheCurrentElementOnEachBranch() {
		MapLayout layout = new MapLayout(new Workspace());
		LayoutElements elements = layout.getElements();
		elements.addNew(new GeoMap(new Rectangle2D(0, 0, 1000, 1000), "World"));
		elements.addNew(new GeoMapScale(new Rectangle2D(0, 0, 100, 50), 1));
		elements.addNew(new GeoNorthArrow(new Rectangle2D(0, 0, 50, 50), 1));
		elements.addNew(new GeoPoint(10, 10));

		// setGeometry replaces the element under the cursor and keeps its ID; the binding IDs 7
		// and 9 are stored as given, although no elements have those IDs.
		elements.seekID(2);
		assertTrue(elements.setGeometry(new GeoMapScale(new Rectangle2D(200, 200, 400, 250), 7)));
		GeoMapScale scale = (GeoMapScale) elements.getGeometry();
		assertEquals(7, scale.getBindingGeoMapID());
		assertArrayEquals(new double[] { 200, 200, 400, 250 }, bounds(scale));
		elements.seekID(3);
		assertTrue(elements.setGeometry(new GeoNorthArrow(new Rectangle2D(0, 0, 60, 60), 9)));
		assertEquals(9, ((GeoNorthArrow) elements.getGeometry()).getBindingGeoMapID());
		elements.seekID(1);
		assertTrue(elements.setGeometry(new GeoMap(new Rectangle2D(0, 0, 500, 500), "Europe")));
		assertEquals("Europe", ((GeoMap) elements.getGeometry()).getMapName());
		// The replacement may be of another kind: point ID 4 becomes a region with bounds 0, 0,
		// 30, 40, and the count stays 4.
		elements.seekID(4);
		assertTrue(elements.setGeometry(new GeoRegion(points(0, 0, 30, 0, 30, 40))));
		Geometry region = elements.getGeometry();
		assertEquals(GeometryType.GEOREGION, region.getType());
		assertArrayEquals(new double[] { 0, 0, 30, 40 }, bounds(region));
		assertEquals(4, elements.getID());
		assertEquals(4, elements.getCount());
		layout.dispose();
	}

	@Test
	void nullGeometryAndBlankTagAreRefusedAndEmptySeekTagFindsNothing() {
		MapLayout layout = new MapLayout(new Workspace());
		LayoutElements elements = layout.getElements();
		// The null geometry throws before anything is added, so the collection is still empty for
		// the seekTag that follows.
		IllegalArgumentException noGeometry = assertThrows(IllegalArgumentException.class, () -> elements.addNew(null));
		assertEquals("geometry\nThe argument must not be null.", noGeometry.getMessage());
		assertFalse(elements.seekTag("a"));
		elements.addNew(new GeoPoint(0, 0));
		// A tag of only spaces counts as empty and is refused, leaving the element's tag as it
		// was.
		IllegalArgumentException blank = assertThrows(IllegalArgumentException.class,
				() -> elements.setTagWithID(1, " "));
		assertEquals("tag\nThe string must not be null or empty.", blank.getMessage());
		assertEquals("", elements.getTagWithID(1));
		layout.dispose();
	}
}
