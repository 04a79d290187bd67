/*
 * Round-trips a layout through toXML and fromXML. The name, the paper size and orientation, and
 * the elements with their IDs, tags, types and bounds are carried into a second layout and replace
 * what it held. The test also checks that writing the copy gives the same XML, and that XML of
 * another kind is refused with nothing changed.
 */
package com.torrerio.layout;

import static org.junit.jupiter.api.Assertions.*;

import com.torrerio.data.GeoCompound;
import com.torrerio.data.GeoMap;
import com.torrerio.data.GeoMapScale;
import com.torrerio.data.GeoPoint;
import com.torrerio.data.GeoText;
import com.torrerio.data.Geometry;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.Workspace;

import org.junit.jupiter.api.Test;

class MapLayoutXmlTest {

	@Test
	void xmlCarriesNamePaperAndTaggedElementsToAnotherLayout() {
		MapLayout source = new MapLayout(new Workspace());
		source.setName("Atlas");
		source.getPaper().setSize(PaperSize.A3);
		source.getPaper().setOrientation(PaperOrientation.LANDSCAPE);
		LayoutElements elements = source.getElements();
		GeoText title = LayoutElementsTest.text("Title", 100, 2700);
		title.getTextStyle().setFontHeight(80);
		elements.addNew(title);
		elements.addNew(new GeoPoint(5, 5));
		GeoCompound compound = new GeoCompound();
		compound.addPart(LayoutElementsTest.text("Key", 10, 20));
		compound.addPart(new GeoPoint(300, 40));
		elements.addNew(compound);
		elements.addNew(new GeoMap(new Rectangle2D(100, 100, 2000, 2000), "World"));
		elements.addNew(new GeoMapScale(new Rectangle2D(100, 50, 600, 90), 4));
		// Deleting ID 2, the point, leaves the IDs 1, 3, 4 and 5 with a gap that the copy must
		// keep.
		elements.delete(new int[] { 2 });
		elements.setTagWithID(1, "title");
		// The spaces around this tag are kept as they are, as the expected " scale " shows.
		elements.setTagWithID(5, " scale ");
		String xml = source.toXML();

		MapLayout target = new MapLayout(new Workspace());
		// The target's own point is replaced rather than added to, so the copy holds 4 elements,
		// not 5.
		target.getElements().addNew(new GeoPoint(1, 1));
		assertTrue(target.fromXML(xml));
		assertEquals("Atlas", target.getName());
		assertEquals(PaperSize.A3, target.getPaper().getSize());
		assertEquals(PaperOrientation.LANDSCAPE, target.getPaper().getOrientation());
		LayoutElements copies = target.getElements();
		assertEquals(4, copies.getCount());
		int[] ids = { 1, 3, 4, 5 };
		String[] tags = { "title", "", "", " scale " };
		copies.moveFirst();
		elements.moveFirst();
		// Walks both collections in step. An element with no tag reads back as the empty string.
		for (int i = 0; i < ids.length; i++, copies.moveNext(), elements.moveNext()) {
			assertEquals(ids[i], copies.getID());
			assertEquals(tags[i], copies.getTagWithID(ids[i]));
			Geometry copy = copies.getGeometry();
			Geometry original = elements.getGeometry();
			assertEquals(original.getType(), copy.getType());
			assertArrayEquals(LayoutElementsTest.bounds(original), LayoutElementsTest.bounds(copy));
		}
		copies.seekID(3);
		assertEquals("Key", ((GeoText) ((GeoCompound) copies.getGeometry()).getPart(0)).getText());
		copies.seekID(5);
		// The scale still refers to map ID 4, which holds only because the IDs are kept.
		assertEquals(4, ((GeoMapScale) copies.getGeometry()).getBindingGeoMapID());
		assertEquals(xml, target.toXML());
		copies.addNew(new GeoPoint(0, 0));
		// New IDs continue past the highest one read, which is 5.
		assertEquals(6, copies.getID());

		// XML with a different root returns false and leaves the name as it was.
		assertFalse(target.fromXML("<drawing/>"));
		assertEquals("Atlas", target.getName());
		source.dispose();
		target.dispose();
	}
}
