/*
 * Declares the native calls RulerLines makes. RulerLines passes the owning layout's handle to
 * each. jni_GetLines fills an array the caller allocates, so jni_GetCount must be called first to
 * size it.
 */
package com.torrerio.layout;

class RulerLinesNative {
    private RulerLinesNative() {
    }

    public static native int jni_GetCount(long handle);

    public static native boolean jni_IsVisible(long handle);

    public static native void jni_SetVisible(long handle, boolean value);

    public static native long jni_Add(long layoutHandle, long rulerLineHandle);

    public static native boolean jni_Remove(long handle, int index);

    public static native boolean jni_RemoveRange(long handle, int index, int count);

    public static native void jni_Clear(long handle);

    public static native void jni_GetLines(long handle, long[] handles);
}
