package com.torrerio.standin;

import com.torrerio.ui.MapLayoutControl;

import java.awt.image.BufferedImage;

/**
 * Part of the stand-in engine (stubs/): what com.torrerio.ui.MapLayoutControlNative's natives do.
 * A control (Control) owns one layout and draws it into the buffer image whose handle the Java
 * side passes. Arguments are read as MapLayoutControl sends them, where those differ from the
 * declared names.
 */
public final class MapLayoutControlNative {
	private MapLayoutControlNative() {
	}

	public static long jni_New(MapLayoutControl ownerControl) {
		return Handles.put(new Control(ownerControl));
	}

	public static void jni_Delete(long handle) {
		Control.of(handle).delete();
		Handles.remove(handle);
	}

	public static void jni_Reset(long handle) {
		Control.of(handle).setAction(Control.NULL, Control.EDIT);
	}

	/** The control's layout, its view made the size of the control. */
	public static long jni_GetMapLayout(long handle, int width, int height) {
		Control control = Control.of(handle);
		if (width > 0 && height > 0) {
			control.resized(width, height);
		}
		return control.layoutHandle;
	}

	public static int jni_GetActiveGeoMapID(long handle) {
		return Control.of(handle).activeMapID;
	}

	public static int jni_GetLayoutUserAction(long handle) {
		return Control.of(handle).action;
	}

	/** MapLayoutControl sends the action and the track mode. */
	public static void jni_SetLayoutAction(long handle, int action, int trackMode) {
		Control.of(handle).setAction(action, trackMode);
	}

	public static int jni_GetCursorShape(long handle) {
		return Control.of(handle).cursorShape();
	}

	public static void jni_OnDraw(long handle, long buffer) {
		BufferedImage image = BufferImageNative.of(buffer).image;
		if (image != null) {
			Control.of(handle).draw(image);
		}
	}

	/** The layout's view follows the size of the buffer. */
	public static void jni_OnSize(long handle, long buffer) {
		BufferedImage image = BufferImageNative.of(buffer).image;
		if (image != null) {
			Control.of(handle).resized(image.getWidth(), image.getHeight());
		}
	}

	/** MapLayoutControl sends the buffer, the button, the modifier flag and the point. */
	public static void jni_mousePressed(long handle, long buffer, int button, int flag, int x, int y) {
		Control.of(handle).pressed(button, flag, x, y);
	}

	public static void jni_mouseReleased(long handle, long buffer, int button, int flag, int x, int y) {
		Control.of(handle).released(button, flag, x, y);
	}

	/** MapLayoutControl sends the buffer, the modifier flag and the point. */
	public static void jni_mouseMoved(long handle, long buffer, int flag, int x, int y) {
		Control.of(handle).moved(flag, x, y);
	}

	/** MapLayoutControl sends the buffer, the key, the key state and the modifier keys. */
	public static void jni_keyPressed(long handle, long buffer, int key, int keystate, int modifierKeys) {
		Control.of(handle).keyPressed(key, modifierKeys);
	}

	public static long jni_getTrackingGeometry(long handle) {
		return Control.of(handle).trackingHandle;
	}

	public static long jni_getTrackGeometry(long handle) {
		return Control.of(handle).trackHandle;
	}

	/** The geometries of the elements whose handle is being dragged. */
	public static long[] jni_GetEditGeometries(long handle) {
		return Control.of(handle).editHandles.clone();
	}

	/** MapLayoutControl sends the buffer and a text geometry, which goes in as a new element. */
	public static void jni_AddText(long handle, long buffer, long text) {
		Control.of(handle).addText(Handles.get(text, Geom.class).copy());
	}

	/** Snapping is the layout grid's: moves and resizes snap to its spacing. */
	public static boolean jni_IsSnapable(long handle) {
		return Control.of(handle).layout.grid.snapable;
	}

	public static void jni_SetSnapable(long handle, boolean value) {
		Control.of(handle).layout.grid.snapable = value;
	}

	public static void jni_SetRefreshAtTracked(long handle, boolean isRefresh) {
		Control.of(handle).refreshAtTracked = isRefresh;
	}

	public static boolean jni_RefreshAtTracked(long handle) {
		return Control.of(handle).refreshAtTracked;
	}

	public static void jni_SetRefreshInInvalidArea(long handle, boolean isRefreshInInvalidRect) {
		Control.of(handle).refreshInInvalidArea = isRefreshInInvalidRect;
	}

	public static boolean jni_RefreshInInvalidArea(long handle) {
		return Control.of(handle).refreshInInvalidArea;
	}

	public static long jni_getEditorHistoryHandle(long handle) {
		return Control.of(handle).historyHandle;
	}
}
