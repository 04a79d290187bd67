/*
 * Declares the JNI entry points for a native map layout object: jni_New returns a handle as a
 * long, and every other method takes such a handle as its first argument to read or change the
 * native object's name, view, zoom, paper, selection, printing and output settings. The class
 * holds no state, and its private constructor blocks instantiation, so callers use the static
 * methods directly. Results come back either as return values or by filling a caller-supplied
 * array, as with bounds, center and the coordinate conversions.
 */
package com.torrerio.layout;

/**
 *	Native methods of the map layout
 */
class MapLayoutNative {
	/**
	 * Private and empty, so the class serves only as a holder for static native methods.
	 */
	private MapLayoutNative() {
	}
	/**
	 * Creates the native layout and returns its handle; every other method here expects a handle
	 * of this kind.
	 */
	public static native long jni_New();
	public static native String jni_getName(long handle);
	public static native void jni_setName(long handle, String name);
	public static native boolean jni_isRulerVisible(long handle);
	public static native void jni_setRulerVisible(long handle, boolean value);
	/**
	 * Writes the bounds into the caller's array instead of returning them, so the caller allocates
	 * the array before the call.
	 */
	public static native void jni_GetBounds(long handle, double[] bounds);
	public static native void jni_getViewBounds(long handle, double[] bounds);
	/**
	 * Takes the four edges as separate doubles in left, bottom, right, top order, the same order
	 * jni_SetMargin uses below.
	 */
	public static native void jni_setViewBounds(long handle, double left, double bottom, double right, double top);

	public static native void jni_getCenter(long handle, double[] center);
	public static native void jni_setCenter(long handle, double centerX, double centerY);
	/**
	 * The zoom ratio getters take an extra scale argument alongside the handle; the max and min
	 * getters below have the same shape.
	 */
	public static native double jni_getZoomRatio(long handle, double scale);
	public static native void jni_setZoomRatio(long handle, double value);
	public static native double jni_getMaxZoomRatio(long handle, double scale);
	public static native void jni_setMaxZoomRatio(long handle, double max);
	public static native double jni_getMinZoomRatio(long handle, double scale);
	public static native void jni_setMinZoomRatio(long handle, double min);
	public static native void jni_Zoom(long handle, double zoomRatio);
	public static native void jni_Pan(long handle, double x, double y);
	public static native void jni_Refresh(long handle);
	/**
	 * Converts one layout point into pixels written to the int array; jni_pixelToLayout goes the
	 * other way, taking int pixels and filling a double array.
	 */
	public static native void jni_layoutToPixel(long handle, double x, double y, int[] pixel);
	public static native void jni_pixelToLayout(long handle, int x, int y, double[] logical);
	public static native boolean jni_OutputMapToFile(long handle, String fileName, int dpi, int width, int height);
	public static native boolean jni_OutputMapToBMP(long handle, String fileName, int dpi);
	/**
	 * Takes a bitmap as a raw long handle rather than a Java image object, as does
	 * jni_GetMapImage.
	 */
	public static native boolean jni_OutputMapToBitmap(long handle, long hBitmap);
	public static native boolean jni_GetMapImage(long handle, long hBitmap);
	public static native boolean jni_OutputMapToPDF(long handle, String fileName, int width, int height, int dpi, int compression, boolean zoomToPaper);
	public static native void jni_SetWorkspace(long handle, long workspaceHandle);
	public static native boolean jni_loadTemplate(long handle, String fileName);
	public static native boolean jni_saveAsTemplate(long handle, String fileName);
	public static native boolean jni_getOrientation(long handle);
	public static native void jni_setOrientation(long handle, boolean isLandscape);
	public static native void jni_printLayout(long handle, boolean bShowDialog);
	public static native void jni_printLayout1(long handle, boolean bShowDialog);
	public static native boolean jni_showPrintDialog(long handle);
	/**
	 * All print settings are passed positionally, so the argument order must match the native
	 * signature exactly; jni_OnPrint1 takes a shorter list plus a buffer size limit and returns a
	 * long instead of a boolean.
	 */
	public static native boolean jni_OnPrint(long handle, int printEnd, int printStart, int startX, int numPages, int numCopies,
			boolean bColor, int bestResolution, int maxResolution, int minResolution, boolean bFitPaperSize, int printOrder,
			int nResolution, String printerName, String paperName, double paperWidth, double paperHeight, boolean bRePrint,
			boolean bShow);
	public static native long jni_OnPrint1(long handle, int printEnd, int printStart, int startX, int numPages, int numCopies,
			boolean bColor, int bestResolution, int maxResolution, int minResolution, boolean bFitPaperSize, int printOrder,
			int nResolution, long nLimitBufferSize);
	public static native void jni_getPaperSize(long handle, int[] paperSize);
	/**
	 * Takes the selection as a long handle; LayoutSelection exposes its handle through getHandle
	 * and has a package-private constructor that wraps a raw long such as the one jni_getSelection
	 * returns.
	 */
	public static native void jni_setSelection(long handle, long selection);
	public static native long jni_getSelection(long handle);
	public static native long jni_getStandardMargin(long handle);
	public static native void jni_setStandardMargin(long handle, long margin);
	public static native boolean jni_open(long handle, String fileName);
	public static native void jni_ZoomToPaper(long handle);
	public static native void jni_zoomToPaperWidth(long handle);
	public static native void jni_zoomToPaperHeight(long handle);
	public static native void jni_setImageSize(long handle, double imageWidth, double imageHeight);
	/**
	 * Receives the Java MapLayout object together with its handle; it is the only method here that
	 * takes a Java object other than a String or an array.
	 */
	public static native void jni_RegisteAllEvents(long handle, MapLayout mapLayout);
	public static native void jni_DeleteSelfEventHandle(long handle);
	public static native void jni_Delete(long handle);
	public static native int jni_getHorizontalPaperCount(long handle);
	public static native void jni_setHorizontalPaperCount(long handle, int value);
	public static native int jni_getVerticalPaperCount(long handle);
	public static native void jni_setVerticalPaperCount(long handle, int value);
	public static native void jni_Reset(long handle);
	public static native boolean jni_getPaperPreview(long handle);
	public static native void jni_setPaperPreview(long handle, boolean value);
	public static native void jni_close(long handle);
	public static native String jni_ToXML(long handle);
	public static native boolean jni_FromXML(long handle,String xml);
	/**
	 * Background style and standard margin are exchanged as native handles, not as Java objects.
	 */
	public static native long jni_GetBackGroundStyle(long handle);
	public static native void jni_SetBackgroundStyle(long handle, long backgroundStyle);
	public static native boolean jni_OutputLayoutToGIF(long handle, String fileName, int dpi, int width, int height, boolean bFitPaperSize);
	public static native void jni_SetMargin(long handle, double left, double bottom, double right, double top);
	public static native boolean jni_IsModified(long handle);
	public static native void jni_SetModified(long handle, boolean modified);
	public static native boolean jni_IsOverlapDisplayed(long handle);
	public static native void jni_SetOverlapDisplayed(long handle, boolean overlapDisplayed);
	public static native boolean jni_IsTextAntialias(long handle);
	public static native void jni_SetTextAntialias(long handle, boolean textAntialias);
	public static native boolean jni_IsLineAntialias(long handle);
	public static native void jni_SetLineAntialias(long handle, boolean textAntialias);
	public static native int jni_getOverlapLengthOfPrinterPaper(long handle);
	public static native void jni_setOverlapLengthOfPrinterPaper(long handle, int value);
	public static native boolean jni_EnsureVisible(long handle, double deltaViewLeft, double deltaViewBottom,
			double deltaViewRight, double deltaViewTop);
	/**
	 * These four conversions put the output array before the input coordinates, the reverse of
	 * jni_layoutToPixel and jni_pixelToLayout; jni_PixelToLogical takes its pixel coordinates as
	 * doubles, while jni_pixelToLayout takes ints.
	 */
	public static native void jni_LayoutToLogical(long handle, double[] logical, double sceneX, double sceneY);
	public static native void jni_LogicalToLayout(long handle, double[] logical, double sceneX, double sceneY);
	public static native void jni_LogicalToPixel(long handle, int[] viewX, double sceneX, double sceneY);
	public static native void jni_PixelToLogical(long handle, double[] sceneX, double viewX, double viewY);
	public static native boolean jni_PrintToFile(long handle,String strFileName,int nStart,int nEnd,int nCopies,boolean bFitPaperSize);
	public static native boolean jni_OutputMapToPNG(long handle, String fileName, int dpi, int width, int height,boolean inVisibleBackground);
	/**
	 * Returns a long for the given scene point and tolerance.
	 */
	public static native long jni_HitTest(long handle,double sceneX,double sceneY,double tolerance);
	public static native void jni_InternalClose(long handle);
	public static native boolean jni_AdjustLayoutPaperSize(long handle,boolean isLeaveLayout,boolean isCloseMapWhenWinterPreview);
	public static native void jni_setSymbolScalable(long handle, boolean value);
	public static native boolean jni_getSymbolScalable(long handle);
}
