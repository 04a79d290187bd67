/*
 * Declares native getters and setters for a ruler's background, scale and font colors. Each color
 * is an int paired with an object handle, and the private constructor prevents instances.
 */
package com.torrerio.layout;

class RulerNative {
    private RulerNative() {
    }

    public static native int jni_GetBackColor(long handle);

    public static native void jni_SetBackColor(long handle, int value);

    public static native int jni_GetScaleColor(long handle);

    public static native void jni_SetScaleColor(long handle, int value);

    public static native int jni_GetFontColor(long handle);

    public static native void jni_SetFontColor(long handle, int value);

}
