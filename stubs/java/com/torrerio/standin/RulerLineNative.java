package com.torrerio.standin;

/**
 * Part of the stand-in engine (stubs/): what com.torrerio.layout.RulerLineNative's natives do on
 * one ruler line (position in mm, type 0 horizontal or 1 vertical).
 */
public final class RulerLineNative {
	private RulerLineNative() {
	}

	private static Layout.RulerLine of(long handle) {
		return Handles.get(handle, Layout.RulerLine.class);
	}

	public static long jni_New(double position, int type) {
		return Handles.put(new Layout.RulerLine(position, type));
	}

	public static long jni_Clone(long handle) {
		return Handles.put(new Layout.RulerLine(of(handle).position, of(handle).type));
	}

	public static int jni_GetType(long handle) {
		return of(handle).type;
	}

	public static double jni_GetPosition(long handle) {
		return of(handle).position;
	}

	public static void jni_SetType(long handle, int rulerLineType) {
		of(handle).type = rulerLineType;
	}

	public static void jni_SetPosition(long handle, double position) {
		of(handle).position = position;
	}

	public static void jni_Delete(long handle) {
		Handles.remove(handle);
	}
}
