package com.torrerio.standin;

/**
 * Part of the stand-in engine (stubs/): what com.torrerio.layout.SelectionNative's natives do on a
 * selection: element IDs in the order they came in, and a style.
 */
public final class SelectionNative {
	private SelectionNative() {
	}

	private static Layout.Selection of(long handle) {
		return Handles.get(handle, Layout.Selection.class);
	}

	public static long jni_New() {
		return Handles.put(new Layout.Selection());
	}

	public static void jni_Delete(long handle) {
		Handles.remove(handle);
	}

	public static long jni_Clone(long handle) {
		Layout.Selection copy = new Layout.Selection();
		copy.ids.addAll(of(handle).ids);
		copy.style.set(of(handle).style);
		return Handles.put(copy);
	}

	public static int jni_GetCount(long handle) {
		return of(handle).ids.size();
	}

	public static int jni_GetItem(long handle, int index) {
		return of(handle).ids.get(index);
	}

	/** The selection's own style. */
	public static long jni_GetStyle(long handle) {
		return Handles.put(of(handle).style);
	}

	public static void jni_SetStyle(long handle, long styleHandle) {
		of(handle).style.set(Handles.get(styleHandle, Style.class));
	}

	/** The index of the ID, which is added at the end unless it is there already. */
	public static int jni_Add(long handle, int value) {
		Layout.Selection selection = of(handle);
		if (!selection.ids.contains(value)) {
			selection.ids.add(value);
		}
		return selection.ids.indexOf(value);
	}

	/** The number of IDs that were not there already. */
	public static int jni_AddRange(long handle, int[] values) {
		int count = of(handle).ids.size();
		for (int value : values) {
			jni_Add(handle, value);
		}
		return of(handle).ids.size() - count;
	}

	/** LayoutSelection.remove sends the ID to remove. */
	public static boolean jni_Remove(long handle, int value) {
		return of(handle).ids.remove(Integer.valueOf(value));
	}

	public static int jni_RemoveRange(long handle, int index, int count) {
		Layout.Selection selection = of(handle);
		if (index < 0 || count < 0 || index + count > selection.ids.size()) {
			return 0;
		}
		selection.ids.subList(index, index + count).clear();
		return count;
	}

	public static void jni_Clear(long handle) {
		of(handle).ids.clear();
	}

	public static int jni_IndexOf(long handle, int value) {
		return of(handle).ids.indexOf(value);
	}
}
