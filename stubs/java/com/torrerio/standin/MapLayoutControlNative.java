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

	/** -1 also once the active map frame has gone from the layout. */
	public static int jni_GetActiveGeoMapID(long handle) {
		Control control = Control.of(handle);
		Editing.activeFrame(control);
		return control.activeMapID;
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

	// ---------------------------------------------------------------- edit commands (Editing)

	public static boolean jni_CanUndo(long handle) {
		return !Control.of(handle).history.undo.isEmpty();
	}

	public static boolean jni_CanRedo(long handle) {
		return !Control.of(handle).history.redo.isEmpty();
	}

	public static boolean jni_Undo(long handle) {
		return Editing.undo(Control.of(handle));
	}

	public static boolean jni_Redo(long handle) {
		return Editing.redo(Control.of(handle));
	}

	public static boolean jni_CanCopy(long handle) {
		return Editing.canCopy(Control.of(handle));
	}

	public static boolean jni_CanCut(long handle) {
		return Editing.canCopy(Control.of(handle));
	}

	public static boolean jni_CanPaste(long handle) {
		return !Control.of(handle).clipboard.isEmpty();
	}

	public static boolean jni_Copy(long handle) {
		return Editing.copy(Control.of(handle));
	}

	public static boolean jni_Cut(long handle) {
		return Editing.cut(Control.of(handle));
	}

	public static boolean jni_Paste(long handle) {
		return Editing.paste(Control.of(handle));
	}

	public static boolean jni_Delete2(long handle) {
		return Control.of(handle).deleteSelection();
	}

	public static boolean jni_CanCombination(long handle) {
		return Editing.canCombination(Control.of(handle));
	}

	public static boolean jni_Combination(long handle) {
		return Editing.combination(Control.of(handle));
	}

	public static boolean jni_CanSplit(long handle) {
		return Editing.canSplit(Control.of(handle));
	}

	public static boolean jni_Split(long handle) {
		return Editing.split(Control.of(handle));
	}

	/** MapLayoutControl sends the ElementsAlignment value, and spaceEquable set for 10 and 11. */
	public static boolean jni_Align(long handle, int type, boolean spaceEquable) {
		return Editing.align(Control.of(handle), type);
	}

	public static boolean jni_MakeSameWidth(long handle) {
		return Editing.makeSame(Control.of(handle), true, false);
	}

	public static boolean jni_MakeSameHeight(long handle) {
		return Editing.makeSame(Control.of(handle), false, true);
	}

	public static boolean jni_MakeSameSize(long handle) {
		return Editing.makeSame(Control.of(handle), true, true);
	}

	public static boolean jni_MakeHorizontalSpacingEqual(long handle) {
		return Editing.makeSpacingEqual(Control.of(handle), true, false);
	}

	public static boolean jni_MakeVerticalSpacingEqual(long handle) {
		return Editing.makeSpacingEqual(Control.of(handle), false, true);
	}

	public static boolean jni_MakeSpacingEqual(long handle) {
		return Editing.makeSpacingEqual(Control.of(handle), true, true);
	}

	public static boolean jni_BringForward(long handle) {
		return Editing.reorder(Control.of(handle), 1);
	}

	public static boolean jni_SendBackward(long handle) {
		return Editing.reorder(Control.of(handle), -1);
	}

	public static boolean jni_BringToFront(long handle) {
		return Editing.reorder(Control.of(handle), 2);
	}

	public static boolean jni_SendToBack(long handle) {
		return Editing.reorder(Control.of(handle), -2);
	}

	// ---------------------------------------------------------------- the active map

	/** MapLayoutControl sends the map frame's element ID and the buffer. */
	public static void jni_SetActiveMapID(long handle, int id, long buffer) {
		Editing.setActiveMap(Control.of(handle), id);
	}

	/** A handle to the active map frame's geometry, which com.torrerio.mapping.Map wraps; 0 for none. */
	public static long jni_getActiveMap(long handle, long buffer) {
		return Editing.activeMap(Control.of(handle));
	}

	/** MapLayoutControl sends the action and the track mode; the map action is kept as it is. */
	public static void jni_SetMapAction(long handle, int action, int trackMode) {
		Control.of(handle).mapAction = action;
	}

	/** -1 until the control sets a map action, which MapLayoutControl reads as "keep yours". */
	public static int jni_GetMapAction(long handle) {
		return Control.of(handle).mapAction;
	}

	/** MapLayoutControl sends the buffer and the ratio, by which the active map zooms. */
	public static void jni_ZoomMap(long handle, long buffer, double ratio) {
		Editing.zoomMap(Control.of(handle), ratio);
	}
}
