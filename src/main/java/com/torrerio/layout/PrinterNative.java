/*
 * Declares the static native entry points that Printer calls, and the private constructor prevents
 * instantiation. jni_New returns the handle that every other method takes first, and jni_Delete
 * releases it. Setters for margin, orientation and size also take the owning layout's handle as
 * their second argument.
 */
package com.torrerio.layout;

class PrinterNative
{
	private PrinterNative()
	{
	}
	
	//--------------------------- 本地方法请在以下行添加，避免错行 ----------------------------//
	public static native long jni_New();
	/**
	 * Writes four margin values into the caller's array, which must have length 4.
	 */
	public static native void jni_GetMargin(long handle, int[] margins);
	public static native void jni_SetMargin(long handle,long handle2, int left, int right, int top ,int bottom);
	/**
	 * Printer reads true as portrait and false as landscape.
	 */
	public static native boolean jni_GetOrientation(long handle);
	public static native void jni_SetOrientation(long handle,long handle2, int orientation);
	public static native int jni_GetSize(long handle);
	public static native void jni_SetSize(long handle,long handle2, int size);	
	public static native int jni_GetCopies(long handle);
	public static native void jni_SetCopies(long handle, int size);
	public static native boolean jni_IsVectorPrint(long handle);
	public static native void jni_SetVectorPrint(long handle,boolean isVector);
	public static native int jni_GetLogicDPI(long handle);
	public static native void jni_SetLogicDPI(long handle, int size);
	public static native int jni_GetFromPage(long handle);
	public static native void jni_SetFromPage(long handle, int size);
	public static native int jni_GetToPage(long handle);
	public static native void jni_SetToPage(long handle, int size);
	public static native int jni_GetDeviceDPI(long handle);
	public static native void jni_SetDeviceDPI(long handle, int size);
	public static native String jni_GetPrintFileName(long handle);
	public static native void jni_SetPrintFileName(long handle, String value);
	public static native void jni_Delete(long handle);
	/**
	 * Takes the current width and height and writes the corrected ones into size[0] and size[1].
	 */
	public static native void jni_SetPaperSizeToUGC(long handle,long hMapLayout, double defaultWidth, double defaultHeight, double[] size);
}
