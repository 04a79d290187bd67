package com.torrerio.standin;

import com.torrerio.layout.MapLayout;

/**
 * Part of the stand-in engine (stubs/): what com.torrerio.layout.MapLayoutNative's natives do.
 * Arguments are read as the Java callers send them, where those differ from the declared names.
 */
public final class MapLayoutNative {
	private MapLayoutNative() {
	}

	public static long jni_New() {
		Layout layout = new Layout();
		long handle = Handles.put(layout);
		layout.selectionHandle = Handles.put(layout.selection);
		layout.backgroundHandle = Handles.put(layout.background);
		return handle;
	}

	public static void jni_Delete(long handle) {
		Layout layout = Layout.of(handle);
		Handles.remove(layout.selectionHandle);
		Handles.remove(layout.backgroundHandle);
		Handles.remove(handle);
		layout.mapLayout = null;
	}

	public static void jni_RegisteAllEvents(long handle, MapLayout mapLayout) {
		Layout.of(handle).mapLayout = mapLayout;
	}

	public static String jni_getName(long handle) {
		return Layout.of(handle).name;
	}

	public static void jni_setName(long handle, String name) {
		Layout layout = Layout.of(handle);
		layout.name = name;
		layout.changed();
	}

	public static boolean jni_IsModified(long handle) {
		return Layout.of(handle).modified;
	}

	public static void jni_SetModified(long handle, boolean modified) {
		Layout.of(handle).modified = modified;
	}

	public static void jni_SetWorkspace(long handle, long workspaceHandle) {
		Layout layout = Layout.of(handle);
		layout.workspace = workspaceHandle;
		layout.changed();
	}

	/** Empties the layout: its elements, its selection and its ruler lines. */
	public static void jni_close(long handle) {
		Layout layout = Layout.of(handle);
		layout.elements.clear();
		layout.selection.ids.clear();
		RulerLinesNative.jni_Clear(handle);
		layout.changed();
	}

	// ---------------------------------------------------------------- XML and files

	public static String jni_ToXML(long handle) {
		return LayoutXml.write(Layout.of(handle));
	}

	public static boolean jni_FromXML(long handle, String xml) {
		return LayoutXml.read(Layout.of(handle), xml);
	}

	public static boolean jni_saveAsTemplate(long handle, String fileName) {
		return LayoutXml.writeFile(Layout.of(handle), fileName);
	}

	public static boolean jni_loadTemplate(long handle, String fileName) {
		return LayoutXml.readFile(Layout.of(handle), fileName);
	}

	public static boolean jni_open(long handle, String fileName) {
		return LayoutXml.readFile(Layout.of(handle), fileName);
	}

	// ---------------------------------------------------------------- image exports (Exports)

	public static boolean jni_OutputMapToBMP(long handle, String fileName, int dpi) {
		return Exports.writeAtDpi(Layout.of(handle), fileName, Exports.BMP, dpi, false);
	}

	/**
	 * outputImageFile sends the image type (JPG, EPS or EMF), then the stored image size;
	 * outputLayoutToJPG(file, width, height) sends the JPG type and the size asked for.
	 */
	public static boolean jni_OutputMapToFile(long handle, String fileName, int type, int width, int height) {
		return Exports.write(Layout.of(handle), fileName, type, width, height, false);
	}

	/** outputLayoutToPNG sends the PNG type, the stored image size and the transparent flag. */
	public static boolean jni_OutputMapToPNG(long handle, String fileName, int type, int width, int height,
			boolean transparent) {
		return Exports.write(Layout.of(handle), fileName, Exports.PNG, width, height, transparent);
	}

	/** outputLayoutToGIF sends the GIF type, the stored image size and the transparent flag. */
	public static boolean jni_OutputLayoutToGIF(long handle, String fileName, int type, int width, int height,
			boolean transparent) {
		return Exports.write(Layout.of(handle), fileName, Exports.GIF, width, height, transparent);
	}

	public static boolean jni_OutputMapToBitmap(long handle, long hBitmap) {
		return Exports.toBuffer(Layout.of(handle), BufferImageNative.of(hBitmap));
	}

	/** printToFile sends the type, the dpi, 100 (its quality) and the transparent flag. */
	public static boolean jni_PrintToFile(long handle, String fileName, int type, int dpi, int quality,
			boolean transparent) {
		return Exports.writeAtDpi(Layout.of(handle), fileName, type, dpi, transparent);
	}

	// ---------------------------------------------------------------- view

	public static void jni_setImageSize(long handle, double imageWidth, double imageHeight) {
		Layout layout = Layout.of(handle);
		layout.imageWidth = (int) imageWidth;
		layout.imageHeight = (int) imageHeight;
		layout.viewChanged();
	}

	public static void jni_GetBounds(long handle, double[] bounds) {
		System.arraycopy(Layout.of(handle).bounds(), 0, bounds, 0, 4);
	}

	/** Fills left, top, right, bottom: the order in which MapLayout.getViewBounds reads them. */
	public static void jni_getViewBounds(long handle, double[] bounds) {
		double[] view = Layout.of(handle).viewBounds();
		bounds[0] = view[0];
		bounds[1] = view[3];
		bounds[2] = view[2];
		bounds[3] = view[1];
	}

	/** MapLayout.setViewBounds sends left, top, right, bottom. */
	public static void jni_setViewBounds(long handle, double left, double top, double right, double bottom) {
		Layout.of(handle).showRectangle(left, bottom, right, top);
	}

	public static void jni_getCenter(long handle, double[] center) {
		Layout layout = Layout.of(handle);
		center[0] = layout.centerX;
		center[1] = layout.centerY;
	}

	public static void jni_setCenter(long handle, double centerX, double centerY) {
		Layout.of(handle).setCenter(centerX, centerY);
	}

	public static double jni_getZoomRatio(long handle, double scale) {
		return Layout.of(handle).zoom * scale;
	}

	public static void jni_setZoomRatio(long handle, double value) {
		Layout.of(handle).setZoom(value);
	}

	public static double jni_getMaxZoomRatio(long handle, double scale) {
		return Layout.of(handle).maxZoom * scale;
	}

	public static void jni_setMaxZoomRatio(long handle, double max) {
		Layout layout = Layout.of(handle);
		layout.maxZoom = max;
		layout.setZoom(layout.zoom);
	}

	public static double jni_getMinZoomRatio(long handle, double scale) {
		return Layout.of(handle).minZoom * scale;
	}

	public static void jni_setMinZoomRatio(long handle, double min) {
		Layout layout = Layout.of(handle);
		layout.minZoom = min;
		layout.setZoom(layout.zoom);
	}

	public static void jni_Zoom(long handle, double zoomRatio) {
		Layout layout = Layout.of(handle);
		layout.setZoom(layout.zoom * zoomRatio);
	}

	/** Moves what the view shows by the offset: the centre goes the other way. */
	public static void jni_Pan(long handle, double x, double y) {
		Layout layout = Layout.of(handle);
		layout.setCenter(layout.centerX - x, layout.centerY - y);
	}

	public static void jni_Refresh(long handle) {
		Layout.of(handle).viewChanged();
	}

	public static void jni_zoomToPaperWidth(long handle) {
		Layout layout = Layout.of(handle);
		layout.centerX = layout.paperWidth / 2;
		layout.centerY = layout.paperHeight / 2;
		layout.setZoom(layout.imageWidth / (layout.paperWidth * Layout.PIXELS_PER_UNIT));
	}

	public static void jni_zoomToPaperHeight(long handle) {
		Layout layout = Layout.of(handle);
		layout.centerX = layout.paperWidth / 2;
		layout.centerY = layout.paperHeight / 2;
		layout.setZoom(layout.imageHeight / (layout.paperHeight * Layout.PIXELS_PER_UNIT));
	}

	/**
	 * MapLayout.ensureVisible sends left, top, right, bottom. The view moves as little as it can
	 * to show the rectangle, and zooms out when the rectangle is larger than the view; true when
	 * the view changed.
	 */
	public static boolean jni_EnsureVisible(long handle, double left, double top, double right, double bottom) {
		Layout layout = Layout.of(handle);
		double[] view = layout.viewBounds();
		if (left >= view[0] && right <= view[2] && bottom >= view[1] && top <= view[3]) {
			return false;
		}
		if (right - left > view[2] - view[0] || top - bottom > view[3] - view[1]) {
			layout.showRectangle(left, bottom, right, top);
			return true;
		}
		double dx = left < view[0] ? left - view[0] : right > view[2] ? right - view[2] : 0;
		double dy = bottom < view[1] ? bottom - view[1] : top > view[3] ? top - view[3] : 0;
		layout.setCenter(layout.centerX + dx, layout.centerY + dy);
		return true;
	}

	public static void jni_layoutToPixel(long handle, double x, double y, int[] pixel) {
		double[] p = Layout.of(handle).toPixel(x, y);
		pixel[0] = (int) Math.round(p[0]);
		pixel[1] = (int) Math.round(p[1]);
	}

	public static void jni_pixelToLayout(long handle, int x, int y, double[] logical) {
		double[] p = Layout.of(handle).toLayout(x, y);
		logical[0] = p[0];
		logical[1] = p[1];
	}

	/**
	 * Logical coordinates run from the paper's top left, y down. Like the other logical natives it
	 * gives 0.1 mm, which its caller scales by 10.
	 */
	public static void jni_LayoutToLogical(long handle, double[] logical, double sceneX, double sceneY) {
		logical[0] = sceneX;
		logical[1] = Layout.of(handle).paperHeight - sceneY;
	}

	public static void jni_LogicalToLayout(long handle, double[] logical, double sceneX, double sceneY) {
		logical[0] = sceneX;
		logical[1] = Layout.of(handle).paperHeight - sceneY;
	}

	public static void jni_LogicalToPixel(long handle, int[] viewX, double sceneX, double sceneY) {
		jni_layoutToPixel(handle, sceneX, Layout.of(handle).paperHeight - sceneY, viewX);
	}

	public static void jni_PixelToLogical(long handle, double[] sceneX, double viewX, double viewY) {
		Layout layout = Layout.of(handle);
		double[] p = layout.toLayout(viewX, viewY);
		sceneX[0] = p[0];
		sceneX[1] = layout.paperHeight - p[1];
	}

	// ---------------------------------------------------------------- flags

	public static boolean jni_isRulerVisible(long handle) {
		return Layout.of(handle).rulerVisible;
	}

	public static void jni_setRulerVisible(long handle, boolean value) {
		Layout layout = Layout.of(handle);
		layout.rulerVisible = value;
		layout.changed();
	}

	public static int jni_getHorizontalPaperCount(long handle) {
		return Layout.of(handle).horizontalPaperCount;
	}

	public static void jni_setHorizontalPaperCount(long handle, int value) {
		Layout layout = Layout.of(handle);
		layout.horizontalPaperCount = value;
		layout.changed();
	}

	public static int jni_getVerticalPaperCount(long handle) {
		return Layout.of(handle).verticalPaperCount;
	}

	public static void jni_setVerticalPaperCount(long handle, int value) {
		Layout layout = Layout.of(handle);
		layout.verticalPaperCount = value;
		layout.changed();
	}

	public static boolean jni_getPaperPreview(long handle) {
		return Layout.of(handle).paperPreview;
	}

	public static void jni_setPaperPreview(long handle, boolean value) {
		Layout layout = Layout.of(handle);
		layout.paperPreview = value;
		layout.viewChanged();
	}

	public static boolean jni_IsOverlapDisplayed(long handle) {
		return Layout.of(handle).overlapDisplayed;
	}

	public static void jni_SetOverlapDisplayed(long handle, boolean overlapDisplayed) {
		Layout layout = Layout.of(handle);
		layout.overlapDisplayed = overlapDisplayed;
		layout.changed();
	}

	public static int jni_getOverlapLengthOfPrinterPaper(long handle) {
		return Layout.of(handle).overlapLength;
	}

	public static void jni_setOverlapLengthOfPrinterPaper(long handle, int value) {
		Layout layout = Layout.of(handle);
		layout.overlapLength = value;
		layout.changed();
	}

	public static boolean jni_IsTextAntialias(long handle) {
		return Layout.of(handle).textAntialias;
	}

	public static void jni_SetTextAntialias(long handle, boolean textAntialias) {
		Layout layout = Layout.of(handle);
		layout.textAntialias = textAntialias;
		layout.changed();
	}

	public static boolean jni_IsLineAntialias(long handle) {
		return Layout.of(handle).lineAntialias;
	}

	public static void jni_SetLineAntialias(long handle, boolean lineAntialias) {
		Layout layout = Layout.of(handle);
		layout.lineAntialias = lineAntialias;
		layout.changed();
	}

	public static boolean jni_getSymbolScalable(long handle) {
		return Layout.of(handle).symbolScalable;
	}

	public static void jni_setSymbolScalable(long handle, boolean value) {
		Layout layout = Layout.of(handle);
		layout.symbolScalable = value;
		layout.changed();
	}

	/** The layout's own style: what is changed through its handle changes the layout. */
	public static long jni_GetBackGroundStyle(long handle) {
		return Layout.of(handle).backgroundHandle;
	}

	public static void jni_SetBackgroundStyle(long handle, long backgroundStyle) {
		Layout layout = Layout.of(handle);
		layout.background.set(Handles.get(backgroundStyle, Style.class));
		layout.changed();
	}

	/**
	 * Grows the paper to take in every element; elements left of or below the paper are moved
	 * with it so the paper keeps its corner at the origin. True when the paper changed.
	 */
	public static boolean jni_AdjustLayoutPaperSize(long handle, boolean isLeaveLayout, boolean isCloseMapWhenWinterPreview) {
		Layout layout = Layout.of(handle);
		double[] b = layout.bounds();
		if (b[0] >= 0 && b[1] >= 0 && b[2] <= layout.paperWidth && b[3] <= layout.paperHeight) {
			return false;
		}
		for (Layout.Element element : layout.elements) {
			element.geometry.offset(-b[0], -b[1]);
		}
		layout.setPaperDimensions(b[2] - b[0], b[3] - b[1]);
		return true;
	}

	// ---------------------------------------------------------------- selection

	public static long jni_getSelection(long handle) {
		return Layout.of(handle).selectionHandle;
	}

	/** The layout's selection becomes a copy of the given one (elements it holds only). */
	public static void jni_setSelection(long handle, long selection) {
		Layout layout = Layout.of(handle);
		Layout.Selection source = Handles.get(selection, Layout.Selection.class);
		layout.selection.ids.clear();
		for (int id : source.ids) {
			if (layout.indexOf(id) >= 0) {
				layout.selection.ids.add(id);
			}
		}
		layout.selection.style.set(source.style);
		layout.viewChanged();
	}

	/**
	 * A new selection of the elements whose bounds, grown by the tolerance, hold the point,
	 * topmost first; 0 when there is none.
	 */
	public static long jni_HitTest(long handle, double sceneX, double sceneY, double tolerance) {
		Layout layout = Layout.of(handle);
		Layout.Selection hits = new Layout.Selection();
		for (int i = layout.elements.size() - 1; i >= 0; i--) {
			double[] b = layout.elements.get(i).geometry.bounds();
			if (sceneX >= b[0] - tolerance && sceneX <= b[2] + tolerance && sceneY >= b[1] - tolerance
					&& sceneY <= b[3] + tolerance) {
				hits.ids.add(layout.elements.get(i).id);
			}
		}
		return hits.ids.isEmpty() ? 0 : Handles.put(hits);
	}

	// ---------------------------------------------------------------- printing

	/**
	 * Prints the layout (LayoutPages.print). Arguments in Printer.print()'s order: margins left,
	 * top, right, bottom in 0.001 inch, the paper size code, portrait, copies, from and to page,
	 * vector print, device and logic DPI, the printer's name, the print file name (the job's name),
	 * the paper's portrait width and height in 0.001 inch, old version, show dialog. The PNG pages
	 * are rendered at the logic DPI, the resolution of the printed graphics; the paper size code
	 * (its width and height come along), vector print (every page is an image), the device DPI and
	 * old version change nothing here.
	 */
	public static boolean jni_OnPrint(long handle, int marginLeft, int marginTop, int marginRight, int marginBottom,
			int paperSize, boolean portrait, int copies, int fromPage, int toPage, boolean vectorPrint, int deviceDPI,
			int logicDPI, String printerName, String printFileName, double paperWidth, double paperHeight,
			boolean oldVersion, boolean showDialog) {
		return LayoutPages.print(Layout.of(handle), marginLeft, marginTop, marginRight, marginBottom, portrait, copies,
				fromPage, toPage, logicDPI, printerName, printFileName, paperWidth, paperHeight, showDialog);
	}
}
