package com.torrerio.standin;

/**
 * Part of the stand-in engine (stubs/): what com.torrerio.layout.PrinterNative's natives do: the
 * print settings of a layout. Paper sizes and margins are in 0.001 inch, the paper's width and
 * height kept as for a portrait sheet.
 */
public final class PrinterNative {
	private PrinterNative() {
	}

	/** The print settings behind a printer handle. */
	public static final class Settings {
		/** left, right, top, bottom */
		public final int[] margin = new int[4];
		public boolean portrait = true;
		public int size = 9;
		public int copies = 1;
		public boolean vectorPrint;
		public int logicDPI = 96;
		public int deviceDPI = 300;
		public int fromPage;
		public int toPage;
		public String printFileName = "";
		public double paperWidth;
		public double paperHeight;
	}

	private static Settings of(long handle) {
		return Handles.get(handle, Settings.class);
	}

	/** A paper size code's portrait width and height in 0.001 inch, or null for an unknown size. */
	public static double[] paperDimensions(int size) {
		double[] tenthsOfMillimetre = Layout.paperDimensions(size);
		if (tenthsOfMillimetre == null) {
			return null;
		}
		return new double[] { Math.round(tenthsOfMillimetre[0] / 0.254), Math.round(tenthsOfMillimetre[1] / 0.254) };
	}

	public static long jni_New() {
		return Handles.put(new Settings());
	}

	public static void jni_Delete(long handle) {
		Handles.remove(handle);
	}

	public static void jni_GetMargin(long handle, int[] margins) {
		System.arraycopy(of(handle).margin, 0, margins, 0, 4);
	}

	public static void jni_SetMargin(long handle, long handle2, int left, int right, int top, int bottom) {
		int[] margin = of(handle).margin;
		margin[0] = left;
		margin[1] = right;
		margin[2] = top;
		margin[3] = bottom;
	}

	public static boolean jni_GetOrientation(long handle) {
		return of(handle).portrait;
	}

	/** 1 is portrait, 0 landscape, the values of PaperOrientation. */
	public static void jni_SetOrientation(long handle, long handle2, int orientation) {
		of(handle).portrait = orientation == 1;
	}

	public static int jni_GetSize(long handle) {
		return of(handle).size;
	}

	public static void jni_SetSize(long handle, long handle2, int size) {
		of(handle).size = size;
	}

	public static int jni_GetCopies(long handle) {
		return of(handle).copies;
	}

	public static void jni_SetCopies(long handle, int size) {
		of(handle).copies = size;
	}

	public static boolean jni_IsVectorPrint(long handle) {
		return of(handle).vectorPrint;
	}

	public static void jni_SetVectorPrint(long handle, boolean isVector) {
		of(handle).vectorPrint = isVector;
	}

	public static int jni_GetLogicDPI(long handle) {
		return of(handle).logicDPI;
	}

	public static void jni_SetLogicDPI(long handle, int size) {
		of(handle).logicDPI = size;
	}

	public static int jni_GetDeviceDPI(long handle) {
		return of(handle).deviceDPI;
	}

	public static void jni_SetDeviceDPI(long handle, int size) {
		of(handle).deviceDPI = size;
	}

	public static int jni_GetFromPage(long handle) {
		return of(handle).fromPage;
	}

	public static void jni_SetFromPage(long handle, int size) {
		of(handle).fromPage = size;
	}

	public static int jni_GetToPage(long handle) {
		return of(handle).toPage;
	}

	public static void jni_SetToPage(long handle, int size) {
		of(handle).toPage = size;
	}

	public static String jni_GetPrintFileName(long handle) {
		return of(handle).printFileName;
	}

	public static void jni_SetPrintFileName(long handle, String value) {
		of(handle).printFileName = value;
	}

	/**
	 * A known size gives its own width and height; a user-defined one keeps the positive width
	 * and height it is given; an unknown one keeps what it had. The result goes to size[0] and
	 * size[1].
	 */
	public static void jni_SetPaperSizeToUGC(long handle, long hMapLayout, double defaultWidth, double defaultHeight, double[] size) {
		Settings settings = of(handle);
		double[] known = paperDimensions(settings.size);
		if (known != null) {
			settings.paperWidth = known[0];
			settings.paperHeight = known[1];
		} else if (settings.size == Layout.USERDEFINED && defaultWidth > 0 && defaultHeight > 0) {
			settings.paperWidth = defaultWidth;
			settings.paperHeight = defaultHeight;
		}
		size[0] = settings.paperWidth;
		size[1] = settings.paperHeight;
	}
}
