package com.torrerio.standin;

/**
 * Part of the stand-in engine (stubs/): what com.torrerio.layout.LayoutElementsNative's natives
 * do. A recordset is a cursor over a layout's elements: -1 is before the first (BOF), the count is
 * after the last (EOF), and an empty set is both. The layout keeps copies of the geometries it is
 * given; it hands out copies too.
 */
public final class LayoutElementsNative {
	private LayoutElementsNative() {
	}

	/** A cursor over the elements of a layout. */
	static final class Recordset {
		final Layout layout;
		int position;

		Recordset(Layout layout) {
			this.layout = layout;
		}

		/** The current element, or null at BOF or EOF. */
		Layout.Element current() {
			position = Math.max(-1, Math.min(position, layout.elements.size()));
			return onRecord() ? layout.elements.get(position) : null;
		}

		boolean onRecord() {
			return position >= 0 && position < layout.elements.size();
		}

		boolean moveTo(int index) {
			position = Math.max(-1, Math.min(index, layout.elements.size()));
			return onRecord();
		}
	}

	private static Recordset of(long recordset) {
		return Handles.get(recordset, Recordset.class);
	}

	private static Geom geometry(long handle) {
		return Handles.get(handle, Geom.class).copy();
	}

	public static long jni_GetRecordset(long layoutHandle) {
		return Handles.put(new Recordset(Layout.of(layoutHandle)));
	}

	public static void jni_ClearHandle(long layoutHandle, long nRecordset) {
		Handles.remove(nRecordset);
	}

	public static boolean jni_IsBOF(long layoutHandle, long nRecordset) {
		Recordset records = of(nRecordset);
		return records.layout.elements.isEmpty() || records.position < 0;
	}

	public static boolean jni_IsEOF(long layoutHandle, long nRecordset) {
		Recordset records = of(nRecordset);
		return records.layout.elements.isEmpty() || records.position >= records.layout.elements.size();
	}

	public static boolean jni_IsEmpty(long layoutHandle, long nRecordset) {
		return of(nRecordset).layout.elements.isEmpty();
	}

	public static int jni_GetCount(long layoutHandle, long nRecordset) {
		return of(nRecordset).layout.elements.size();
	}

	/** A copy of the geometry goes in at the end and becomes the current element. */
	public static boolean jni_AddNew(long layoutHandle, long geoLayoutElementHandle, long nRecordset) {
		return add(nRecordset, geometry(geoLayoutElementHandle));
	}

	public static boolean jni_AddNewMapScale(long layoutHandle, long geoLayoutElementHandle, int bindingGeoMapID, long nRecordset) {
		Geom geom = geometry(geoLayoutElementHandle);
		geom.bindingMapID = bindingGeoMapID;
		return add(nRecordset, geom);
	}

	public static boolean jni_AddNewNorthArrow(long layoutHandle, long geoLayoutElementHandle, int bindingGeoMapID, long nRecordset) {
		return jni_AddNewMapScale(layoutHandle, geoLayoutElementHandle, bindingGeoMapID, nRecordset);
	}

	private static boolean add(long nRecordset, Geom geom) {
		Recordset records = of(nRecordset);
		records.layout.add(geom);
		records.position = records.layout.elements.size() - 1;
		return true;
	}

	/** The cursor stays at the same place, now the next element, or the last when there is none. */
	public static boolean jni_DeleteCur(long layoutHandle, long nRecordset) {
		Recordset records = of(nRecordset);
		Layout.Element current = records.current();
		if (current == null) {
			return false;
		}
		records.layout.remove(current.id);
		records.position = Math.min(records.position, records.layout.elements.size() - 1);
		return true;
	}

	/**
	 * Deletes the elements of the IDs it finds and returns their number. The cursor goes to the
	 * element after the last one deleted, or to the last element when that was the end.
	 */
	public static int jni_DeleteIDs(long layoutHandle, int[] layoutElements, long nRecordset) {
		Recordset records = of(nRecordset);
		int deleted = 0;
		int position = records.position;
		for (int id : layoutElements) {
			int index = records.layout.indexOf(id);
			if (index >= 0) {
				records.layout.remove(id);
				position = index;
				deleted++;
			}
		}
		if (deleted > 0) {
			records.position = Math.min(position, records.layout.elements.size() - 1);
		}
		return deleted;
	}

	public static boolean jni_DeleteAll(long layoutHandle, long nRecordset) {
		Recordset records = of(nRecordset);
		records.layout.elements.clear();
		records.layout.selection.ids.clear();
		records.layout.changed();
		records.position = -1;
		return true;
	}

	/** A copy of the current element's geometry, 0 at BOF or EOF. */
	public static long jni_GetGeometry(long layoutHandle, long nRecordset) {
		Layout.Element current = of(nRecordset).current();
		return current == null ? 0 : Handles.put(current.geometry.copy());
	}

	public static int jni_GetBindingGeoMapID(long layoutHandle, long geoLayoutElementHandle, long nRecordset) {
		return Handles.get(geoLayoutElementHandle, Geom.class).bindingMapID;
	}

	/** The current element's ID, -1 at BOF or EOF. */
	public static int jni_GetID(long layoutHandle, long nRecordset) {
		Layout.Element current = of(nRecordset).current();
		return current == null ? -1 : current.id;
	}

	/**
	 * A positive count moves that many records on from the first, a negative one that many back
	 * from the last; past either end the cursor is at EOF or BOF. 0 leaves it where it is.
	 */
	public static boolean jni_Move(long layoutHandle, int nCount, long nRecordset) {
		Recordset records = of(nRecordset);
		if (nCount > 0) {
			return records.moveTo(nCount);
		} else if (nCount < 0) {
			return records.moveTo(records.layout.elements.size() - 1 + nCount);
		}
		return records.current() != null;
	}

	public static boolean jni_MoveFirst(long layoutHandle, long nRecordset) {
		Recordset records = of(nRecordset);
		return records.moveTo(records.layout.elements.isEmpty() ? -1 : 0);
	}

	public static boolean jni_MoveLast(long layoutHandle, long nRecordset) {
		Recordset records = of(nRecordset);
		return records.moveTo(records.layout.elements.size() - (records.layout.elements.isEmpty() ? 0 : 1));
	}

	public static boolean jni_MoveNext(long layoutHandle, long nRecordset) {
		Recordset records = of(nRecordset);
		records.current();
		return records.moveTo(records.position + 1);
	}

	public static boolean jni_MovePrev(long layoutHandle, long nRecordset) {
		Recordset records = of(nRecordset);
		records.current();
		return records.moveTo(records.position - 1);
	}

	public static boolean jni_MoveTo(long layoutHandle, int position, long nRecordset) {
		return of(nRecordset).moveTo(position);
	}

	/** Brings the cursor back within the elements after changes made elsewhere. */
	public static boolean jni_Refresh(long layoutHandle, long nRecordset) {
		of(nRecordset).current();
		return true;
	}

	public static boolean jni_SeekID(long layoutHandle, int nID, long nRecordset) {
		Recordset records = of(nRecordset);
		int index = records.layout.indexOf(nID);
		return index >= 0 && records.moveTo(index);
	}

	/** The current element takes a copy of the geometry. */
	public static boolean jni_SetGeometry(long layoutHandle, long geoLayoutElementHandle, long nRecordset) {
		return replace(nRecordset, geometry(geoLayoutElementHandle));
	}

	public static boolean jni_SetMapScale(long layoutHandle, long geoLayoutElementHandle, int bindingGeoMapID, long nRecordset) {
		Geom geom = geometry(geoLayoutElementHandle);
		geom.bindingMapID = bindingGeoMapID;
		return replace(nRecordset, geom);
	}

	public static boolean jni_SetNorthArrow(long layoutHandle, long geoLayoutElementHandle, int bindingGeoMapID, long nRecordset) {
		return jni_SetMapScale(layoutHandle, geoLayoutElementHandle, bindingGeoMapID, nRecordset);
	}

	public static boolean jni_SetGeoMap(long layoutHandle, long geoLayoutElementHandle, long nRecordset) {
		return replace(nRecordset, geometry(geoLayoutElementHandle));
	}

	private static boolean replace(long nRecordset, Geom geom) {
		Recordset records = of(nRecordset);
		Layout.Element current = records.current();
		if (current == null) {
			return false;
		}
		current.geometry = geom;
		records.layout.changed();
		return true;
	}

	public static boolean jni_SetTagWithID(long layoutHandle, int nID, String tag, long nRecordset) {
		Recordset records = of(nRecordset);
		Layout.Element element = records.layout.find(nID);
		if (element == null) {
			return false;
		}
		element.tag = tag;
		records.layout.changed();
		return true;
	}

	/** The element's tag ("" until one is set), null for an ID no element has. */
	public static String jni_GetTagWithID(long layoutHandle, int nID, long nRecordset) {
		Layout.Element element = of(nRecordset).layout.find(nID);
		return element == null ? null : element.tag;
	}
}
