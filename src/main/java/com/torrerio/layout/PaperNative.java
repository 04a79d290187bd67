/*
 * Declares the static native entry points used to read and write paper settings: background color,
 * orientation, width, height, size, margins and visibility. Every method takes the handle c as its
 * first argument, and the private constructor stops the class from being instantiated.
 */
package com.torrerio.layout;

/*package*/ class PaperNative {
    private PaperNative() {
    }

    public static native int jni_getBackgroundColor(long c);

    public static native void jni_SetBackgroundColor(long c, int color);

    public static native int jni_getOrientation(long c);

    public static native void jni_setOrientation(long c, int orientation);

    public static native double jni_getWidth(long c);

    /**
     * The width and height setters also take printResolution, but their getters take only the
     * handle.
     */
    public static native void jni_setWidth(long c, double width, double printResolution);

    public static native double jni_getHeight(long c);

    public static native void jni_setHeight(long c, double height, double printResolution);

    public static native int jni_getSize(long c);

    public static native void jni_setSize(long c, int size);

    public static native void jni_setMargin(long c, int left, int right, int top, int bottom);

    public static native void jni_getMargin(long c, int[] value);
    
    public static native boolean jni_IsVisible(long c);
    
    public static native void jni_SetVisible(long c,boolean value);

}
