/*
 * Declares the native calls behind RulerLine: create, clone, get and set type and position, and
 * delete. Each takes the line's handle, and the private constructor blocks instances.
 */
package com.torrerio.layout;

class RulerLineNative {
    private RulerLineNative() {
    }

    public static native long jni_New(double position, int type);

    public static native long jni_Clone(long handle);

    public static native int jni_GetType(long handle);

    public static native double jni_GetPosition(long handle);

    public static native void jni_SetType(long handle, int rulerLineType);

    public static native void jni_SetPosition(long handle, double position);

    public static native void jni_Delete(long handle);
}
