package com.torrerio.standin;

import java.util.List;

/**
 * Part of the stand-in engine (stubs/): what com.torrerio.layout.RulerLinesNative's natives do on
 * the ruler lines a layout holds. A held line has its own handle, which removing it releases.
 */
public final class RulerLinesNative {
	private RulerLinesNative() {
	}

	public static int jni_GetCount(long handle) {
		return Layout.of(handle).rulerLines.size();
	}

	public static boolean jni_IsVisible(long handle) {
		return Layout.of(handle).rulerLinesVisible;
	}

	public static void jni_SetVisible(long handle, boolean value) {
		Layout layout = Layout.of(handle);
		layout.rulerLinesVisible = value;
		layout.changed();
	}

	/** The layout keeps a copy of the line, at the end; its handle is returned. */
	public static long jni_Add(long layoutHandle, long rulerLineHandle) {
		Layout layout = Layout.of(layoutHandle);
		Layout.RulerLine source = Handles.get(rulerLineHandle, Layout.RulerLine.class);
		Layout.RulerLine line = new Layout.RulerLine(source.position, source.type);
		line.handle = Handles.put(line);
		layout.rulerLines.add(line);
		layout.changed();
		return line.handle;
	}

	public static boolean jni_Remove(long handle, int index) {
		return jni_RemoveRange(handle, index, 1);
	}

	public static boolean jni_RemoveRange(long handle, int index, int count) {
		Layout layout = Layout.of(handle);
		if (index < 0 || count < 0 || index + count > layout.rulerLines.size()) {
			return false;
		}
		release(layout.rulerLines.subList(index, index + count));
		layout.changed();
		return true;
	}

	public static void jni_Clear(long handle) {
		Layout layout = Layout.of(handle);
		release(layout.rulerLines);
		layout.changed();
	}

	private static void release(List<Layout.RulerLine> lines) {
		for (Layout.RulerLine line : lines) {
			Handles.remove(line.handle);
		}
		lines.clear();
	}

	public static void jni_GetLines(long handle, long[] handles) {
		Layout layout = Layout.of(handle);
		for (int i = 0; i < handles.length && i < layout.rulerLines.size(); i++) {
			handles[i] = layout.rulerLines.get(i).handle;
		}
	}
}
