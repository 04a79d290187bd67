package com.torrerio.standin;

/**
 * Part of the stand-in engine (stubs/): what com.torrerio.layout.PaperNative's natives do, on the
 * paper of the layout whose handle they get. Sizes are in 0.1 mm; orientation 0 is landscape.
 */
public final class PaperNative {
	private PaperNative() {
	}

	public static int jni_getBackgroundColor(long c) {
		return Layout.of(c).paperColor;
	}

	public static void jni_SetBackgroundColor(long c, int color) {
		Layout layout = Layout.of(c);
		layout.paperColor = color;
		layout.changed();
	}

	public static int jni_getOrientation(long c) {
		return Layout.of(c).landscape ? 0 : 1;
	}

	public static void jni_setOrientation(long c, int orientation) {
		Layout.of(c).setLandscape(orientation == 0);
	}

	public static double jni_getWidth(long c) {
		return Layout.of(c).paperWidth;
	}

	/** Paper.setWidth sends the current height along. */
	public static void jni_setWidth(long c, double width, double height) {
		Layout.of(c).setPaperDimensions(width, height);
	}

	public static double jni_getHeight(long c) {
		return Layout.of(c).paperHeight;
	}

	/** Paper.setHeight sends the current width along. */
	public static void jni_setHeight(long c, double height, double width) {
		Layout.of(c).setPaperDimensions(width, height);
	}

	/** Negative for a landscape sheet, as Paper.setSize sends it. */
	public static int jni_getSize(long c) {
		Layout layout = Layout.of(c);
		return layout.landscape ? -layout.paperSize : layout.paperSize;
	}

	public static void jni_setSize(long c, int size) {
		Layout.of(c).setPaperSize(size);
	}

	/** Paper.setMargin sends left, right, top, bottom. */
	public static void jni_setMargin(long c, int left, int right, int top, int bottom) {
		Layout layout = Layout.of(c);
		layout.margin[0] = left;
		layout.margin[1] = top;
		layout.margin[2] = right;
		layout.margin[3] = bottom;
		layout.changed();
	}

	public static boolean jni_IsVisible(long c) {
		return Layout.of(c).paperVisible;
	}

	public static void jni_SetVisible(long c, boolean value) {
		Layout layout = Layout.of(c);
		layout.paperVisible = value;
		layout.changed();
	}
}
