/*
 * Getters read a layout's ruler colour fields; each setter stores one, then calls the layout's
 * changed().
 */
package com.torrerio.standin;

/**
 * Part of the stand-in engine (stubs/): what com.torrerio.layout.RulerNative's natives do: the
 * ruler colours (ARGB) of a layout.
 */
public final class RulerNative {
	private RulerNative() {
	}

	public static int jni_GetBackColor(long handle) {
		return Layout.of(handle).rulerBackColor;
	}

	public static void jni_SetBackColor(long handle, int value) {
		Layout layout = Layout.of(handle);
		layout.rulerBackColor = value;
		layout.changed();
	}

	public static int jni_GetScaleColor(long handle) {
		return Layout.of(handle).rulerScaleColor;
	}

	public static void jni_SetScaleColor(long handle, int value) {
		Layout layout = Layout.of(handle);
		layout.rulerScaleColor = value;
		layout.changed();
	}

	public static int jni_GetFontColor(long handle) {
		return Layout.of(handle).rulerFontColor;
	}

	public static void jni_SetFontColor(long handle, int value) {
		Layout layout = Layout.of(handle);
		layout.rulerFontColor = value;
		layout.changed();
	}
}
