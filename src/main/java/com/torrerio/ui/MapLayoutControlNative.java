/*
 * Declares the native entry points behind MapLayoutControl. Every method is static and native, and
 * the private constructor leaves the class with no instances or state. jni_New takes the owning
 * control and returns a long handle, and every other method takes that handle as its first
 * argument. Several methods return further long handles, for a map layout, a map, geometries or
 * editor history, and the Java side must wrap those before using them as objects.
 */
package com.torrerio.ui;

class MapLayoutControlNative {
	private MapLayoutControlNative(){}
	public static native long jni_New(MapLayoutControl ownerControl);
	public static native long jni_GetMapLayout(long handle,int ownerType,int ownerIndex);
	public static native void jni_SetActiveMapID(long handle,int ownerType,long mapID);
	public static native int jni_GetActiveGeoMapID(long handle);
	public static native int jni_GetLayoutAction(long handle);
	public static native int jni_GetLayoutUserAction(long handle);
	/**
	 * Action and user action are set in one call, while separate getters read them back.
	 */
	public static native void jni_SetLayoutAction(long handle,int action,int userAction);
	public static native int jni_GetMapAction(long handle);
	public static native int jni_GetMapUserAction(long handle);
	public static native void jni_SetMapAction(long handle,int action,int userAction);
	/**
	 * Each Can* query shares its name with one of the boolean operations that follow, for example
	 * jni_CanUndo and jni_Undo.
	 */
	public static native boolean jni_CanRedo(long handle);
	public static native boolean jni_CanUndo(long handle);
	public static native boolean jni_CanCut(long handle);
	public static native boolean jni_CanCopy(long handle);
	public static native boolean jni_CanPaste(long handle);
	public static native boolean jni_CanCombination(long handle);
	public static native boolean jni_CanSplit(long handle);
	public static native boolean jni_Redo(long handle);
	public static native boolean jni_Undo(long handle);
	public static native boolean jni_Copy(long handle);
	public static native boolean jni_Cut(long handle);
	public static native boolean jni_Paste(long handle);
	public static native boolean jni_Combination(long handle);
	public static native boolean jni_Split(long handle);
	/**
	 * graphics is a long, so drawing goes through a native graphics handle rather than a
	 * java.awt.Graphics object.
	 */
	public static native void jni_OnDraw(long handle, long graphics);
    /**
     * Mouse calls take pixel coordinates, a native event handle and a point count; the moved
     * variant has no modifier argument.
     */
    public static native void jni_mousePressed(long handle, long mainEvent, int x, int y, int modifier, int pointCount);
    public static native void jni_mouseReleased(long handle, long mainEvent, int x, int y, int modifier, int pointCount);
    public static native void jni_mouseMoved(long handle, long mainEvent, int x, int y, int pointCount);
	/**
	 * Key input passes the AWT key code and key location as ints, together with the same kind of
	 * native event handle.
	 */
	public static native void jni_keyPressed(long handle, long mainEvent, int keyCode, int keyLocation, int pointCount);
	public static native void jni_OnSize(long handle, long mainEvent);
	public static native void jni_Reset(long handle);
	public static native int jni_GetCursorShape(long handle);
	public static native long jni_getTrackingGeometry(long handle);
	public static native long jni_getTrackGeometry(long handle);
	public static native void jni_Delete(long handle);
	public static native void jni_Refresh(long handle);
	/**
	 * Writes its result into the caller-allocated size array instead of returning it, so the
	 * caller reads the array afterwards.
	 */
	public static native void jni_GetPreferredSize(long handle, int[] size, long hdc);
	public static native void jni_ZoomMap(long handle, long map, double ZoomRatio);
	public static native long jni_getActiveMap(long handle, long hdc);
	public static native boolean jni_Delete2(long handle);
	public static native long jni_getEditorHistoryHandle(long handle);
	public static native boolean jni_IsSnapable(long handle);
	public static native void jni_SetSnapable(long handle, boolean value);
	/**
	 * Alignment takes an int type code and a boolean; the sizing, spacing and ordering calls below
	 * take only the handle.
	 */
	public static native boolean jni_Align(long handle, int type, boolean value);
	public static native boolean jni_MakeSameWidth(long handle);
	public static native boolean jni_MakeSameHeight(long handle);
	public static native boolean jni_MakeSameSize(long handle);
	public static native boolean jni_MakeVerticalSpacingEqual(long handle);
	public static native boolean jni_MakeHorizontalSpacingEqual(long handle);
	public static native boolean jni_MakeSpacingEqual(long handle);
	public static native boolean jni_BringForward(long handle);
	public static native boolean jni_SendBackward(long handle);
	public static native boolean jni_BringToFront(long handle);
	public static native boolean jni_SendToBack(long handle);
    public static native void jni_AddText(long handle,long mapLayout  ,long text);
    public static native void jni_SetRefreshAtTracked(long handle,boolean isRefresh);
    public static native boolean jni_RefreshAtTracked(long handle);
    public static native void jni_SetRefreshInInvalidArea(long handle,boolean isRefreshInInvalidRect);
    public static native boolean jni_RefreshInInvalidArea(long handle);
    /**
     * Returns handles rather than objects, one long per geometry.
     */
    public static native long[] jni_GetEditGeometries(long handle);
}
