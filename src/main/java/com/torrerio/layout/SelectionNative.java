/*
 * Declares native calls for a selection held in native memory. jni_New makes one, jni_Delete frees
 * it and jni_Clone returns another handle. The remaining calls read or edit its int entries and
 * its style handle.
 */
package com.torrerio.layout;

class SelectionNative {
    private SelectionNative() {
    }

    public static native long jni_New();

    public static native void jni_Delete(long handle);

    public static native int jni_GetCount(long handle);

    /**
     * jni_GetItem and jni_RemoveRange take positions, while jni_Add, jni_Remove and jni_IndexOf
     * take entry values.
     */
    public static native int jni_GetItem(long handle, int index);

    public static native long jni_GetStyle(long handle);

    public static native void jni_SetStyle(long handle, long styleHandle);

    public static native int jni_Add(long handle, int value);

    public static native int jni_AddRange(long handle, int[] values);

    public static native boolean jni_Remove(long handle, int value);

    public static native int jni_RemoveRange(long handle, int index, int count);

    public static native void jni_Clear(long handle);

    public static native long jni_Clone(long handle);

    public static native int jni_IndexOf(long handle, int value);
}
