/*
 * Wraps a native page-layout object behind a handle and exposes its paper, printer, rulers,
 * elements, selection, view bounds, zoom, coordinate conversions, template and XML loading, and
 * image and print output. Nearly every member first rejects a zero handle, then forwards to a
 * MapLayoutNative call with getHandle(). Helper wrappers are built lazily and cached in fields.
 * releaseResources drops several of them after open, fromXML and close, so the next getter
 * rebuilds them over the new native contents. Most file-output and template methods call
 * verifyLicense first, and most output methods also need a live workspace with at least one
 * datasource. Drawing events reach registered listeners through the static drawingCallBack and
 * drawnCallBack methods.
 */
package com.torrerio.layout;

import com.torrerio.data.GeoStyle;
import com.torrerio.data.InternalHandleDisposable;
import com.torrerio.data.License;
import com.torrerio.data.Point2D;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.Workspace;
import com.torrerio.ui.MapLayoutControl;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Vector;

/**
 * Holds one native handle, inherited from InternalHandleDisposable, plus Java-side caches. The
 * caches are tied to the native contents they were built against, which is why calls that replace
 * those contents also clear the caches.
 */
public class MapLayout extends InternalHandleDisposable {

	private long selfEventHandle = 0;
	/**
	 * The current workspace, null until the workspace constructor or setWorkspace sets it, and
	 * cleared by clearHandle. isWorkspaceAvailable and the output methods read this field
	 * directly, not through getWorkspace.
	 */
	private Workspace mapWorkspace;
	/**
	 * paper, printer and the wrapper fields below, down to layoutSelection, are filled lazily by
	 * their getters. releaseResources nulls printer, rulerLines, elements and layoutSelection, but
	 * leaves paper, ruler and rulerSetting cached.
	 */
	private Paper paper;
	private Printer printer;
	private RulerLines rulerLines;
	private Ruler ruler;
	private RulerSetting rulerSetting;
	private LayoutElements elements;
	private LayoutSelection layoutSelection;
	/**
	 * Set by checkLicense, which every constructor calls first; verifyLicense reads it and
	 * disposeLicense releases it.
	 */
	private License license;
	/**
	 * Cached wrapper from getBackgroundStyle; setBackgroundStyle does not replace it.
	 */
	private GeoStyle backgroundStyle;
	/**
	 * When non-null, getImageSize reports this control's width and height instead of imageSize;
	 * releaseResources sets it back to null.
	 */
	private MapLayoutControl layoutControl;
	/**
	 * The size used by the output methods that take no explicit size. It starts at 256 by 256 and
	 * is replaced by setImageSize even when that call skips the native update.
	 */
	private Dimension imageSize = new Dimension(256, 256);
	/**
	 * The zoom setters divide the caller's value by this before passing it on, and the getters
	 * hand it to native with the handle; for example, setZoomRatio(2500) sends 0.25.
	 */
	private static final double ZOOM_SCALE = 10000.0;
	/**
	 * Pixel format of the image returned by outputLayoutToBitmap: three bytes per pixel in blue,
	 * green, red order, with no alpha channel.
	 */
	private static final int imageType = BufferedImage.TYPE_3BYTE_BGR;
	/**
	 * Both listener lists are created on the first add, are guarded by the synchronized add and
	 * remove methods, and are transient, so Java serialization skips them.
	 */
	transient Vector m_mapDrawingListeners;
	transient Vector m_mapDrawnListeners;

	/**
	 * Checks the license, creates a new native layout and takes it with setHandle(handle, true).
	 * It builds the paper and printer wrappers eagerly, resets the name, clears the modified flag
	 * so a fresh layout does not start out changed, and registers events last.
	 */
	public MapLayout() {
		checkLicense();
		long handle = MapLayoutNative.jni_New();
		setHandle(handle, true);
		getPaper();
		getPrinter();
		MapLayoutNative.jni_setName(getHandle(), "UntitledMapLayout");
		MapLayoutNative.jni_SetModified(getHandle(), false);
		MapLayoutNative.jni_RegisteAllEvents(handle, this);
	}

	/**
	 * The workspace is validated before any native object exists, so a null or disposed workspace
	 * throws IllegalArgumentException without creating a native layout. Events are registered
	 * before setWorkspace runs. Because mapWorkspace is still null at that point, setWorkspace
	 * skips its early return and close steps and goes straight to jni_SetWorkspace.
	 */
	public MapLayout(Workspace workspace) {
		checkLicense();
		if (workspace == null) {
			String message = InternalResource.loadString("workspace",
					"Global_ArgumentNull", "layout_resources");
			throw new IllegalArgumentException(message);
		} else if (InternalHandle.getHandle(workspace) == 0) {
			String message = InternalResource.loadString("workspace",
					"Global_ArgumentObjectHasBeenDisposed", "layout_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = MapLayoutNative.jni_New();
		setHandle(handle, true);
		MapLayoutNative.jni_RegisteAllEvents(handle, this);
		setWorkspace(workspace);
		mapWorkspace = workspace;
		getPaper();
		getPrinter();
		MapLayoutNative.jni_setName(getHandle(), "UntitledMapLayout");
		MapLayoutNative.jni_SetModified(getHandle(), false);
	}

	/**
	 * Wraps an existing native layout handle, passing false to setHandle. Paper and printer are
	 * left for their getters to build, but the native name and modified flag are still
	 * overwritten.
	 */
	MapLayout(long handle) {
		checkLicense();
		setHandle(handle, false);
		MapLayoutNative.jni_RegisteAllEvents(handle, this);
		MapLayoutNative.jni_setName(getHandle(), "UntitledMapLayout");
		MapLayoutNative.jni_SetModified(getHandle(), false);
	}

	/**
	 * Like the plain handle constructor, but it also attaches the control, so getImageSize follows
	 * the control's size, and it builds paper and printer eagerly. createInstance is the factory
	 * that calls it.
	 */
	MapLayout(long handle, MapLayoutControl layoutControl) {
		checkLicense();
		setHandle(handle, false);
		MapLayoutNative.jni_RegisteAllEvents(handle, this);
		this.layoutControl = layoutControl;
		getPaper();
		getPrinter();
		MapLayoutNative.jni_setName(getHandle(), "UntitledMapLayout");
		MapLayoutNative.jni_SetModified(getHandle(), false);
	}

	public String getName() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getName()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutNative.jni_getName(getHandle());
	}

	/**
	 * A name that is null or only whitespace, such as "   ", is rejected. Any other name is passed
	 * on untrimmed, so "  A " keeps its spaces.
	 */
	public void setName(String name) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setName(String name)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		if (name == null || name.trim().length() == 0) {
			String message = InternalResource.loadString("name",
					"Global_StringIsNullOrEmpty", "layout_resources");
			throw new IllegalArgumentException(message);
		}
		MapLayoutNative.jni_setName(getHandle(), name);
	}

	/**
	 * Returns the cached Paper and creates it on the first call. releaseResources does not clear
	 * it, so the same instance survives open, fromXML and close.
	 */
	public Paper getPaper() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("getClipRegion()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		if (paper == null) {
			paper = new Paper(this);
		}
		return paper;
	}

	/**
	 * Cached like paper, but releaseResources disposes it with internalDispose and nulls the
	 * field. The first call after open, fromXML or close therefore builds a new Printer.
	 */
	public Printer getPrinter() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPrinter()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		if (printer == null) {
			printer = new Printer(this);
		}
		return printer;
	}

	public Ruler getRuler() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getRuler()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		if (ruler == null) {
			ruler = new Ruler(this);
		}
		return ruler;
	}

	/**
	 * Rebuilt after releaseResources, which detaches the previous instance with clearHandle before
	 * dropping it.
	 */
	public RulerLines getRulerLines() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getRulerLines()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		if (rulerLines == null) {
			rulerLines = new RulerLines(this);
		}
		return rulerLines;
	}

	public RulerSetting getRulerSetting() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getRulerSetting()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		if (rulerSetting == null) {
			rulerSetting = new RulerSetting(this);
		}
		return rulerSetting;
	}

	/**
	 * The native call fills a four-element array that is handed to Rectangle2D in index order 0,
	 * 1, 2, 3.
	 */
	public Rectangle2D getBounds() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getBounds()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}

		double[] result = new double[4];
		MapLayoutNative.jni_GetBounds(getHandle(), result);
		return new Rectangle2D(result[0], result[1], result[2],
				result[3]);
	}

	/**
	 * Unlike getBounds, the array goes to Rectangle2D in index order 0, 3, 2, 1, so the second and
	 * fourth values trade places. Keep this order in step with what jni_getViewBounds writes.
	 */
	public Rectangle2D getViewBounds() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getViewBounds()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}

		double[] result = new double[4];
		MapLayoutNative.jni_getViewBounds(getHandle(), result);
		return new Rectangle2D(result[0], result[3], result[2],
				result[1]);
	}

	/**
	 * The rectangle reaches native as left, top, right, bottom, the same edge order that
	 * ensureVisible uses. A null rectangle is rejected before any native call.
	 */
	public void setViewBounds(Rectangle2D rectangle2D) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setViewBounds(Rectangle2D rectangle2D)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}

		if (rectangle2D == null) {
			String message = InternalResource.loadString("rectangle2D",
					"Global_ArgumentNull", "layout_resources");
			throw new IllegalArgumentException(message);
		}
		MapLayoutNative.jni_setViewBounds(getHandle(), rectangle2D.getLeft(),
				rectangle2D.getTop(), rectangle2D.getRight(),
				rectangle2D.getBottom());
	}

	public Point2D getCenter() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCenter()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}

		// Native writes x then y into the two-element array.
		double[] values = new double[2];
		MapLayoutNative.jni_getCenter(getHandle(), values);
		return new Point2D(values[0], values[1]);
	}

	public void setCenter(Point2D point2D) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setCenter(Point2D point2D)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}

		MapLayoutNative.jni_setCenter(getHandle(), point2D.getX(),
				point2D.getY());
	}

	/**
	 * ZOOM_SCALE goes to native together with the handle, which pairs with the division done in
	 * setZoomRatio.
	 */
	public double getZoomRatio() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getZoomRatio()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}

		return MapLayoutNative.jni_getZoomRatio(getHandle(), ZOOM_SCALE);
	}

	/**
	 * The value is divided by ZOOM_SCALE, so 10000 becomes 1.0 and 500 becomes 0.05. There is no
	 * range check here, so zero or negative values reach native unchanged.
	 */
	public void setZoomRatio(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setZoomRatio(double value)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}

		MapLayoutNative.jni_setZoomRatio(getHandle(), value/ZOOM_SCALE);
	}

	public double getMaxZoomRatio() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMaxZoomRatio()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutNative.jni_getMaxZoomRatio(getHandle(), ZOOM_SCALE);
	}

	/**
	 * The maximum and minimum setters divide by ZOOM_SCALE like setZoomRatio does, so all three
	 * ratios must be given on the same scale to compare sensibly.
	 */
	public void setMaxZoomRatio(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMaxZoomRatio(double value)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		MapLayoutNative.jni_setMaxZoomRatio(getHandle(), value/ZOOM_SCALE);
	}

	public double getMinZoomRatio() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMinZoomRatio()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutNative.jni_getMinZoomRatio(getHandle(), ZOOM_SCALE);
	}

	public void setMinZoomRatio(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMinZoomRatio(double value)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		MapLayoutNative.jni_setMinZoomRatio(getHandle(), value/ZOOM_SCALE);
	}

	/**
	 * The horizontal and vertical paper counts are read and written with no range check on this
	 * side.
	 */
	public int getHorizontalPaperCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getHorizontalPaperCount()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutNative.jni_getHorizontalPaperCount(getHandle());
	}

	public void setHorizontalPaperCount(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setHorizontalPaperCount(int value)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		MapLayoutNative.jni_setHorizontalPaperCount(getHandle(), value);
	}

	public int getVerticalPaperCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getVerticalPaperCount()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutNative.jni_getVerticalPaperCount(getHandle());
	}

	public void setVerticalPaperCount(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setVerticalPaperCount(int value)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		MapLayoutNative.jni_setVerticalPaperCount(getHandle(), value);
	}

	/**
	 * The print-preview property maps onto the native paper-preview flag.
	 */
	public boolean getPrintPreview() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPrintPreview()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutNative.jni_getPaperPreview(getHandle());
	}

	public void setPrintPreview(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setPrintPreview()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		MapLayoutNative.jni_setPaperPreview(getHandle(), value);
	}

	/**
	 * Returns the stored workspace even if that workspace has since been disposed. Use
	 * isWorkspaceAvailable inside the class to test whether it is still live.
	 */
	public Workspace getWorkspace() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getWorkspace()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		return mapWorkspace;
	}

	public void setWorkspace(Workspace workspace) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setWorkspace(Workspace workspace)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// Setting the same workspace again, by equals, does nothing. Otherwise, an old workspace
		// whose handle is already zero makes the call throw, so a layout must be detached from its
		// workspace before that workspace is disposed.
		if (getWorkspace() != null && getWorkspace().equals(workspace)) {
			return;
		} else if (mapWorkspace != null
				&& InternalHandle.getHandle(mapWorkspace) == 0) {
			String message = InternalResource.loadString("setWorkspace(Workspace workspace)",
					"MapLayout_DontDisposeOldWorkspace", "layout_resources");
			throw new IllegalStateException(message);
		}
		// When the current workspace's connection info has a non-empty server, the layout is
		// closed first. Closing also drops the cached wrappers and the control through
		// releaseResources.
		if (mapWorkspace != null
				&& !mapWorkspace.getConnectionInfo().getServer().equals("")) {
			close();
		}
		// Null detaches by clearing the field only; no native call is made in this case.
		if (workspace == null) {
			mapWorkspace = null;
		} else {
			// A disposed new workspace is rejected only at this point, after the old one may
			// already have been closed above.
			long handle = InternalHandle.getHandle(workspace);
			if (handle == 0) {
				String message = InternalResource.loadString("workspace",
						"Handle_ObjectHasBeenDisposed", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			MapLayoutNative.jni_SetWorkspace(getHandle(), handle);
			mapWorkspace = workspace;
		}
	}

	/**
	 * Built lazily. loadTemplate and releaseResources detach and replace it, so keep no reference
	 * across those calls.
	 */
	public LayoutElements getElements() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getElements()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		if (elements == null) {
			elements = new LayoutElements(this);
		}
		return elements;
	}

	/**
	 * Returns a new Dimension on each call, so callers may change it freely. With a control
	 * attached, the control's current pixel size is reported instead of the stored imageSize,
	 * although the export methods read imageSize itself.
	 */
	public Dimension getImageSize() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getImageSize()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}

		Dimension dimension;
		if (layoutControl == null) {
			dimension = new Dimension(imageSize);
		} else {
			dimension = new Dimension(layoutControl.getWidth(),
					layoutControl.getHeight());
		}
		return dimension;
	}

	/**
	 * Native is updated only when both sides are positive, but the field always takes the caller's
	 * own Dimension object. A size of (0, 300) is therefore kept for later exports, and a later
	 * change to that object changes imageSize too.
	 */
	public void setImageSize(Dimension size) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setImageSize(Dimension size)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		if (size.getWidth() > 0 && size.getHeight() > 0) {
			MapLayoutNative.jni_setImageSize(getHandle(), size.getWidth(),
					size.getHeight());
		}
		imageSize = size;
	}

	/**
	 * Fetches the native selection handle once and caches the wrapper. Unlike hitTest, this
	 * wrapper is not marked disposable. releaseResources drops it.
	 */
	public LayoutSelection getSelection() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getSelection()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}

		if (layoutSelection == null) {
			long selectionHandle = MapLayoutNative
					.jni_getSelection(getHandle());
			layoutSelection = new LayoutSelection(selectionHandle);
		}
		return layoutSelection;
	}

	/**
	 * Null and disposed selections are rejected. The parameter shadows the field, so the cached
	 * layoutSelection is not updated, and getSelection keeps returning any earlier wrapper.
	 * makeSureNativeObjectLive references the argument after jni_setSelection has returned.
	 */
	public void setSelection(LayoutSelection layoutSelection) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setSelection(LayoutSelection layoutSelection)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}

		if (layoutSelection == null) {
			String message = InternalResource.loadString("layoutSelection",
					"Global_ArgumentNull", "layout_resources");
			throw new IllegalArgumentException(message);
		} 
		if (InternalHandle.getHandle(layoutSelection) == 0) {
			String message = InternalResource.loadString("layoutSelection",
					"Global_ArgumentObjectHasBeenDisposed", "layout_resources");
			throw new IllegalArgumentException(message);
		}
		MapLayoutNative.jni_setSelection(getHandle(), InternalHandle.getHandle(layoutSelection));
		InternalHandleDisposable
				.makeSureNativeObjectLive(layoutSelection);
	}

	/**
	 * The license is checked before the handle. After jni_open, the cached wrappers and the
	 * control are dropped whatever the result, since they belonged to the previous contents. The
	 * native boolean is returned unchanged.
	 */
	public boolean open(String name) {
		verifyLicense();
		if (getHandle() == 0) {
			String message = InternalResource.loadString("open(String name)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		if (name == null || name.trim().length() == 0) {
			String message = InternalResource.loadString("name",
					"Global_StringIsNullOrEmpty", "layout_resources");
			throw new IllegalArgumentException(message);
		}
		boolean result = MapLayoutNative.jni_open(getHandle(), name);
		releaseResources();
		return result;
	}

	/**
	 * Loads the named template into the layout.
	 * 
	 * @param name
	 *            the template name
	 * @return true if the template was loaded
	 */

	public boolean loadTemplate(String name) {
		verifyLicense();
		if (getHandle() == 0) {
			String message = InternalResource.loadString("loadTemplate(String templateName)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		if (name == null || name.trim().length() == 0) {
			String message = InternalResource.loadString("name",
					"Global_StringIsNullOrEmpty", "layout_resources");
			throw new IllegalArgumentException(message);
		}
		// A live workspace is required. The template name is passed on untrimmed.
		if (!isWorkspaceAvailable()) {
			String message = InternalResource.loadString("",
					"MapLayout_WorkspaceIsEmpty", "layout_resources");
			throw new IllegalStateException(message);
		}
		// The old elements wrapper is detached and dropped before the native load, so getElements
		// builds a new one whether or not the load succeeds.
		if (elements != null) {
			elements.clearHandle();
			elements = null;
		}
		boolean result = MapLayoutNative.jni_loadTemplate(getHandle(), name);
		// Only a successful load builds the new wrapper eagerly; after a failed load, elements
		// stays null until getElements is called.
		if (result) {
			elements = new LayoutElements(this);
		}
		return result;
	}

	/**
	 * save layout as template
	 * 
	 * @param name
	 *            the template name
	 * @return true if the template was saved
	 */
	public boolean saveAsTemplate(String name) {
		verifyLicense();
		if (getHandle() == 0) {
			String message = InternalResource.loadString("saveAsTemplate(String templateName)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// Unlike loadTemplate, saving makes no workspace check, only the license, handle and name
		// checks.
		if (name == null || name.trim().length() == 0) {
			String message = InternalResource.loadString("name",
					"Global_StringIsNullOrEmpty", "layout_resources");
			throw new IllegalArgumentException(message);
		}
		return MapLayoutNative.jni_saveAsTemplate(getHandle(), name);
	}

	/**
	 * 把地图输出比例调整为显示的纸张大小
	 */
	public void zoomToPaper() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("zoomToPaper()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}

		// Picks the longer side. A paper 297 wide and 210 high zooms to width, a 210 by 297 paper
		// zooms to height, and a square paper also zooms to height because the comparison is
		// strict.
		if (getPaper().getWidth() > getPaper().getHeight()) {
			zoomToPaperWidth();
		} else {
			zoomToPaperHeight();
		}
	}

	/**
	 * 将布局视图缩放以显示实际宽度。
	 */
	public void zoomToPaperWidth() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("zoomToPaperWidth()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		MapLayoutNative.jni_zoomToPaperWidth(getHandle());
	}

	/**
	 * 将布局视图缩放以显示实际高度。
	 */
	public void zoomToPaperHeight() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("zoomToPaperHeight()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		MapLayoutNative.jni_zoomToPaperHeight(getHandle());
	}

	/**
	 * 缩放布局视图的指定比例值，该值为布局的当前缩放比例乘以缩放比例因子。
	 * 
	 * @param ratio
	 *            缩放比例因子。
	 */
	public void zoom(double ratio) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("zoom(double ratio)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// Zero and negative factors throw IllegalArgumentException. Positive factors such as 2.0
		// or 0.5 pass through unchanged.
		if (ratio <= 0) {
			String message = InternalResource.loadString("ratio",
					"MapLayout_ZoomRatioShouldBePositive", "layout_resources");
			throw new IllegalArgumentException(message);
		}
		MapLayoutNative.jni_Zoom(getHandle(), ratio);
	}

	/**
	 * 平移布局视图
	 * 
	 * @param offsetX
	 *            水平方向平移量。
	 * @param offsetY
	 *            垂直方向平移量。
	 */
	public void pan(double offsetX, double offsetY) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("pan(double offsetX, double offsetY)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// The offsets are forwarded without any check; negative values pan the other way along
		// each axis.
		MapLayoutNative.jni_Pan(getHandle(), offsetX, offsetY);
	}

	/**
	 * 刷新布局视图。
	 */
	public void refresh() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("refresh()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		MapLayoutNative.jni_Refresh(getHandle());
	}

	public Point2D pixelToLayout(Point point) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("mapToPixel(Point2D point)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		if (point == null) {
			String message = InternalResource.loadString("point",
					"Global_ArgumentNull", "layout_resources");
			throw new IllegalArgumentException(message);
		}
		// The pixel's integer x and y are sent, and two doubles are read back from the output
		// array.
		double[] results = new double[2];
		MapLayoutNative.jni_pixelToLayout(getHandle(), point.x, point.y, results);
		return new Point2D(results[0], results[1]);
	}

	/**
	 * 布局编辑窗口坐标转换成屏幕坐标。
	 */
	public Point layoutToPixel(Point2D point) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("layoutToPixel(Point point)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		if (point == null) {
			String message = InternalResource.loadString("point",
					"Global_ArgumentNull", "layout_resources");
			throw new IllegalArgumentException(message);
		}
		// Native writes integer pixel coordinates into the two-element array, which become the
		// Point.
		int[] results = new int[2];
		MapLayoutNative.jni_layoutToPixel(getHandle(), point.getX(),
				point.getY(), results);
		return new Point(results[0], results[1]);
	}

	/**
	 * 将MapLayout布局对象输出为BMP文件。
	 * 
	 * @param fileName
	 *            图像文件路径
	 * @param dpi
	 *            地图输出的dpi
	 * @return 当且仅当导出成功时，返回true
	 */
	public boolean outputLayoutToBMP(String fileName, int dpi) {
		verifyLicense();
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString(
							"outputLayoutToBMP(String fileName, int dpi)",
							"Handle_ObjectHasBeenDisposed",
							"layout_resources");
			throw new IllegalStateException(message);
		}

		if (fileName == null || fileName.trim().length() == 0) {
			String message = InternalResource.loadString("fileName",
					"Global_StringIsNullOrEmpty",
					"layout_resources");
			throw new IllegalArgumentException(message);
		}

		// isPathValid accepts a bare file name, or a path whose parent directory already exists.
		if (!isPathValid(fileName)) {
			String message = InternalResource.loadString("fileName:" + fileName,
					"Global_PathIsNotValid", "layout_resources");
			throw new IllegalArgumentException(message);
		}

		if (!isWorkspaceAvailable()) {
			String message = InternalResource.loadString("",
					"MapLayout_WorkspaceIsEmpty", "layout_resources");
			throw new IllegalStateException(message);
		}

		// withExtension makes the name end in lower-case .bmp: "Plan.BMP" becomes "Plan.bmp" and
		// "plan" becomes "plan.bmp".
		if (fileName != null && !fileName.trim().equals("")) {
			fileName = withExtension(fileName, ".bmp");
		} else {
			String message = InternalResource.loadString("fileName:" + fileName,
					"Global_PathIsNotValid", "layout_resources");
			throw new IllegalArgumentException(message);
		}

		// Export also needs at least one datasource in the workspace; a null or empty datasource
		// collection throws IllegalStateException.
		if (mapWorkspace.getDatasources() == null
				|| mapWorkspace.getDatasources().getCount() == 0) {
			String message = InternalResource.loadString("",
					"MapLayout_WorkspaceHasNoDatasource", "layout_resources");
			throw new IllegalStateException(message);
		}
		// The dpi is forwarded unchecked, and the stored image size plays no part in this export.
		return MapLayoutNative.jni_OutputMapToBMP(getHandle(), fileName, dpi);

	}

	/**
	 * 将地图输出为JPG图像文件。
	 * 
	 * @param fileName
	 *            图像文件路径
	 * @return 当且仅当导出成功时，返回true
	 */
	public boolean outputLayoutToJPG(String fileName) {
		// Uses the stored imageSize field, not getImageSize, so an attached control's size does
		// not apply. outputImageFile then runs the workspace, size and datasource checks in its
		// own order.
		verifyLicense();
		String methodName = "outputMapToJPG(String fileName, int imageWidth, int imageHeight)";
		if (getHandle() == 0) {
			String message = InternalResource.loadString(methodName,
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}

		if (fileName == null || fileName.trim().length() == 0) {
			String message = InternalResource.loadString("fileName",
					"Global_StringIsNullOrEmpty",
					"layout_resources");
			throw new IllegalArgumentException(message);
		}
		if (!isPathValid(fileName)) {
			String message = InternalResource.loadString("fileName:" + fileName,
					"Global_PathIsNotValid", "layout_resources");
			throw new IllegalArgumentException(message);
		}
		fileName = withExtension(fileName, ".jpg");
		return outputImageFile(fileName, InternalImageType.JPG, imageSize.width,
				imageSize.height);
	}

	/**
	 * 将地图输出为JPG图像文件。
	 * 
	 * @param fileName
	 *            图像文件路径
	 * @param imageWidth
	 *            图像的宽
	 * @param imageHeight
	 *            图像的高
	 * @return 当且仅当导出成功时，返回true
	 */
	public boolean outputLayoutToJPG(String fileName, int imageWidth,
			int imageHeight) {
		// Passes the caller's width and height directly to jni_OutputMapToFile after the name
		// checks, without going through outputImageFile.
		verifyLicense();
		String methodName = "outputMapToJPG(String fileName, int imageWidth, int imageHeight)";
		if (getHandle() == 0) {
			String message = InternalResource.loadString(methodName,
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}

		if (fileName == null || fileName.trim().length() == 0) {
			String message = InternalResource.loadString("fileName",
					"Global_StringIsNullOrEmpty",
					"layout_resources");
			throw new IllegalArgumentException(message);
		}
		if (!isPathValid(fileName)) {
			String message = InternalResource.loadString("fileName:" + fileName,
					"Global_PathIsNotValid", "layout_resources");
			throw new IllegalArgumentException(message);
		}
		fileName = withExtension(fileName, ".jpg");
		// The JPG constant is converted to its native type code by InternalEnum.getUGCValue, the
		// same way outputImageFile converts it.
		int ugcType = InternalEnum.getUGCValue(InternalImageType.JPG);
		return MapLayoutNative.jni_OutputMapToFile(getHandle(), fileName, ugcType, imageWidth, imageHeight);
	}


	/**
	 * 将地图输出为PNG图像文件。
	 * 
	 * @param fileName
	 *            图像文件路径
	 * @param isBackTransparent
	 *            图像背景是否透明
	 * @return 当且仅当导出成功时，返回true
	 */
	public boolean outputLayoutToPNG(String fileName, boolean isBackTransparent) {
		verifyLicense();
		String methodName = "outputMapToPNG(String fileName, boolean isBackTransparent)";
		if (getHandle() == 0) {
			String message = InternalResource.loadString(methodName,
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// The workspace is checked before the file name here, so with no workspace this export
		// throws IllegalStateException even when the name is also empty.
		if (!isWorkspaceAvailable()) {
			String message = InternalResource.loadString("",
					"MapLayout_WorkspaceIsEmpty", "layout_resources");
			throw new IllegalStateException(message);
		}

		if (fileName == null || fileName.trim().length() == 0) {
			String message = InternalResource.loadString("fileName",
					"Global_StringIsNullOrEmpty",
					"layout_resources");
			throw new IllegalArgumentException(message);
		}

		if (!isPathValid(fileName)) {
			String message = InternalResource.loadString("fileName:" + fileName,
					"Global_PathIsNotValid", "layout_resources");
			throw new IllegalArgumentException(message);
		}

		// The extension is applied before the size checks, so an exception below never depends on
		// the name's suffix.
		fileName = withExtension(fileName, ".png");

		// PNG requires a strictly positive stored size, so a 0-wide imageSize throws here.
		// outputImageFile and the GIF export reject only negative sizes.
		if (imageSize.width <= 0) {
			String message = InternalResource.loadString("imageWidth",
					"MapLayout_ImageWidthShouldBePositive",
					"layout_resources");
			throw new IllegalArgumentException(message);
		}
		if (imageSize.height <= 0) {
			String message = InternalResource.loadString("imageHeight",
					"MapLayout_ImageHeightShouldBePositive",
					"layout_resources");
			throw new IllegalArgumentException(message);
		}
		if (mapWorkspace.getDatasources() == null
				|| mapWorkspace.getDatasources().getCount() == 0) {
			String message = InternalResource.loadString("",
					"MapLayout_WorkspaceHasNoDatasource", "layout_resources");
			throw new IllegalStateException(message);
		}

		// The type code comes from InternalImageType.value() here, not from
		// InternalEnum.getUGCValue as in the other exports.
		int pngType = InternalImageType.PNG.value();
		
		return MapLayoutNative.jni_OutputMapToPNG(getHandle(), fileName, pngType,
				imageSize.width, imageSize.height,
				isBackTransparent);
	}

	/**
	 * 将地图输出为EPS图像文件。
	 * 
	 * @param fileName
	 *            输出文件路径
	 * @return 当且仅当导出成功时，返回true
	 */
	public boolean outputLayoutToEPS(String fileName) {
		// Same route as the one-argument JPG export, with the .eps extension and the EPS type.
		verifyLicense();
		String methodName = "outputLayoutToEPS(String fileName)";
		if (getHandle() == 0) {
			String message = InternalResource.loadString(methodName,
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}

		if (fileName == null || fileName.trim().length() == 0) {
			String message = InternalResource.loadString("fileName",
					"Global_StringIsNullOrEmpty",
					"layout_resources");
			throw new IllegalArgumentException(message);
		}
		if (!isPathValid(fileName)) {
			String message = InternalResource.loadString("fileName:" + fileName,
					"Global_PathIsNotValid", "layout_resources");
			throw new IllegalArgumentException(message);
		}
		fileName = withExtension(fileName, ".eps");
		return outputImageFile(fileName, InternalImageType.EPS, imageSize.width,imageSize.height);
	}

	/**
	 * 将地图输出为EMF图像文件。
	 * 
	 * @param fileName
	 *            输出文件路径
	 * @return 当且仅当导出成功时，返回true
	 */
	public boolean outputLayoutToEMF(String fileName) {
		// Same shape as outputLayoutToEPS, with the .emf extension and the EMF type.
		String methodName = "outputLayoutToEMF(String fileName)";
		if (getHandle() == 0) {
			String message = InternalResource.loadString(methodName,
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}

		if (fileName == null || fileName.trim().length() == 0) {
			String message = InternalResource.loadString("fileName",
					"Global_StringIsNullOrEmpty",
					"layout_resources");
			throw new IllegalArgumentException(message);
		}
		if (!isPathValid(fileName)) {
			String message = InternalResource.loadString("fileName:" + fileName,
					"Global_PathIsNotValid", "layout_resources");
			throw new IllegalArgumentException(message);
		}
		fileName = withExtension(fileName, ".emf");
		
		return outputImageFile(fileName, InternalImageType.EMF, imageSize.width, imageSize.height);
	}

	/**
	 * 将地图输出为BitMap图像。
	 * 
	 * @return 输出的图像
	 */
	public BufferedImage outputLayoutToBitmap() {
		verifyLicense();
		String methodName = "outputLayoutToBitmap";
		if (getHandle() == 0) {
			String message = InternalResource.loadString(methodName,
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
			
		}
		// Renders into a native-backed buffer the size of the stored imageSize. It then draws that
		// buffer's memory image at 0,0 onto a new BufferedImage of the same size and returns that
		// new image.
		InternalBufferImage internalBufferImage = new InternalBufferImage(imageSize.width, imageSize.height);
		MapLayoutNative.jni_OutputMapToBitmap(getHandle(),
				InternalHandleDisposable.getHandle(internalBufferImage));
		BufferedImage image = new BufferedImage(imageSize.width, imageSize.height, imageType);
		Graphics graphic = image.getGraphics();
		graphic.drawImage(internalBufferImage.getMemoryImage(), 0, 0, null);
		return image;
	}

	/**
	 * 将地图输出为GIF图像文件。
	 * 
	 * @param fileName
	 *            输出文件路径
	 * @param isBackTransparent
	 *            图像背景是否透明
	 * @return 当且仅当导出成功时，返回true
	 */
	public boolean outputLayoutToGIF(String fileName, boolean isBackTransparent) {
		verifyLicense();
		String methodName = "outputLayoutToGIF(String fileName, boolean isBackTransparent)";
		if (getHandle() == 0) {
			String message = InternalResource.loadString(methodName,
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
			
		}

		if (fileName == null || fileName.trim().length() == 0) {
			String message = InternalResource.loadString("fileName",
					"Global_StringIsNullOrEmpty",
					"layout_resources");
			throw new IllegalArgumentException(message);
		}

		if (!isPathValid(fileName)) {
			String message = InternalResource.loadString("fileName:" + fileName,
					"Global_PathIsNotValid", "layout_resources");
			throw new IllegalArgumentException(message);
		}

		fileName = withExtension(fileName, ".gif");

		if (!isWorkspaceAvailable()) {
			String message = InternalResource.loadString("",
					"MapLayout_WorkspaceIsEmpty", "layout_resources");
			throw new IllegalStateException(message);
		}

		// A width or height of zero passes; only negative values throw.
		if (fileName != null && !fileName.trim().equals("")) {
			if (imageSize.width < 0) {
				String message = InternalResource.loadString("imageWidth",
						"MapLayout_ImageWidthShouldBePositive",
						"layout_resources");
				throw new IllegalArgumentException(message);
			}
			if (imageSize.height < 0) {
				String message = InternalResource.loadString("imageHeight",
						"MapLayout_ImageHeightShouldBePositive",
						"layout_resources");
				throw new IllegalArgumentException(message);
			}
		}

		if (mapWorkspace.getDatasources() == null
				|| mapWorkspace.getDatasources().getCount() == 0) {
			String message = InternalResource.loadString("",
					"MapLayout_WorkspaceHasNoDatasource", "layout_resources");
			throw new IllegalStateException(message);
		}
		// The GIF constant is converted to its native type code before the call, along with the
		// stored size and transparency flag.
		int ugcType = InternalEnum.getUGCValue(InternalImageType.GIF);
		return MapLayoutNative.jni_OutputLayoutToGIF(getHandle(), fileName, ugcType,
				imageSize.width, imageSize.height, isBackTransparent);

	}

	/**
	 * 将地图打印为图像文件。
	 * 
	 * @param fileName
	 *            输出文件路径
	 * @param type
	 *            图片类型。
	 * @param dpi
	 *            打印输出的dpi。
	 * @return 当且仅当导出成功时，返回true
	 */
	public boolean printToFile(String fileName, PrintFileType type, int dpi) {
		// Delegates with isBackTransparent set to false.
		return printToFile(fileName, type, dpi, false);
	}

	/**
	 * 将地图打印为图像文件。
	 * 
	 * @param fileName
	 *            输出文件路径
	 * @param type
	 *            图片类型。
	 * @param dpi
	 *            打印输出的dpi。
	 * @param isBackTransparent
	 *            图像背景是否透明
	 * @return 当且仅当导出成功时，返回true
	 */
	public boolean printToFile(String fileName, PrintFileType type, int dpi,
			boolean isBackTransparent) {
		verifyLicense();
		String methodName = "printToFile(String fileName, int dpi)";
		if (getHandle() == 0) {
			String message = InternalResource.loadString(methodName,
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}

		if (fileName == null || fileName.trim().length() == 0) {
			String message = InternalResource.loadString("fileName",
					"Global_StringIsNullOrEmpty",
					"layout_resources");
			throw new IllegalArgumentException(message);
		}

		if (!isPathValid(fileName)) {
			String message = InternalResource.loadString("fileName:" + fileName,
					"Global_PathIsNotValid", "layout_resources");
			throw new IllegalArgumentException(message);
		}

		if (!isWorkspaceAvailable()) {
			String message = InternalResource.loadString("",
					"MapLayout_WorkspaceIsEmpty", "layout_resources");
			throw new IllegalStateException(message);
		}

		// withExtension(path, type) appends .bmp, .jpg, .png or .tif according to the file type
		// code. Any other type leaves the name as given.
		if (fileName != null && !fileName.trim().equals("")) {
			fileName = withExtension(fileName, type);
		} else {
			String message = InternalResource.loadString("fileName:" + fileName,
					"Global_PathIsNotValid", "layout_resources");
			throw new IllegalArgumentException(message);
		}

		// The type's native code, the dpi and the transparency flag are passed to native with a
		// fixed argument of 100.
		int printType = InternalEnum.getUGCValue(type);
		
		return MapLayoutNative.jni_PrintToFile(getHandle(), fileName, printType, dpi, 100, isBackTransparent);
	}

	/**
	 * 关闭当前布局视图，并不关闭当前布局对象。
	 */
	public void close() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("close()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// With no workspace, close does nothing. With a disposed workspace it throws, so close
		// must run before the workspace is disposed. Otherwise the cached wrappers are dropped
		// before jni_close, so none of them outlive the closed contents.
		if (mapWorkspace != null) {
			if (InternalHandle.getHandle(mapWorkspace) == 0) {
				String message = InternalResource.loadString("close()",
						"MapLayout_CloseMapBeforeDisposeWksp", "layout_resources");
				throw new IllegalStateException(message);
				
			} else {
				releaseResources();
				MapLayoutNative.jni_close(getHandle());
			}
		}
	}

	public boolean fromXML(String xml) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("fromXML(String xml)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// Requires a live workspace before even looking at the string.
		if (mapWorkspace == null
				|| InternalHandle.getHandle(mapWorkspace) == 0) {
			String message = InternalResource.loadString("fromXML(String xml)",
					"MapLayout_WorkspaceIsEmpty", "layout_resources");
			throw new IllegalStateException(message);
		}
		boolean result = false;
		// A null or blank string returns false without touching native state or the cached
		// wrappers.
		if (xml == null || xml.trim().length() == 0) {
			return result;
		}
		result = MapLayoutNative.jni_FromXML(getHandle(), xml);
		// As in open, the wrappers are dropped after the load whatever its result.
		releaseResources();
		return result;
	}

	public String toXML() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("toXML()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}

		// Serialising also needs a live workspace; the XML text comes back from native as is.
		if (!isWorkspaceAvailable()) {
			String message = InternalResource.loadString("toXML()",
					"MapLayout_WorkspaceIsEmpty", "layout_resources");
			throw new IllegalStateException(message);
		}

		return MapLayoutNative.jni_ToXML(getHandle());
	}

	public GeoStyle getBackgroundStyle () {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getBackgroundStyle()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// Returns null when native reports no style handle, and asks again on the next call. Once
		// a wrapper is created, it is cached and returned from then on.
		if (backgroundStyle == null) {
			long geoStyleHandle = MapLayoutNative.jni_GetBackGroundStyle(getHandle());
			if(geoStyleHandle != 0) {
				backgroundStyle = InternalGeoStyle.createInstance(geoStyleHandle);
			}
		}
		return backgroundStyle;
	}

	public void setBackgroundStyle (GeoStyle value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setBackgroundStyle(GeoStyle value)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		if (value == null) {
			String message = InternalResource.loadString("style",
					"Global_ArgumentNull", "layout_resources");
			throw new IllegalArgumentException(message);
		} 
		if (InternalHandle.getHandle(value) == 0) {
			String message = InternalResource.loadString("style",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalArgumentException(message);
		}
		// The handle of value.clone() is passed, not the handle of value itself. backgroundStyle
		// is left as is, so getBackgroundStyle may still return a wrapper cached earlier.
		long styleHandle = InternalHandle.getHandle(value.clone());
		MapLayoutNative.jni_SetBackgroundStyle(getHandle(),
				styleHandle);
		InternalHandleDisposable.makeSureNativeObjectLive(value);
	}

	/**
	 * Every constructor sets this flag to false; setModified writes it directly.
	 */
	public boolean isModified() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isModified()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutNative.jni_IsModified(getHandle());
	}

	public void setModified(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setModified(boolean value)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		MapLayoutNative.jni_SetModified(getHandle(), value);
		
	}

	/**
	 * The overlap, text and line antialiasing flags are plain native getters and setters, each
	 * guarded only by the disposed-handle check.
	 */
	public boolean isOverlapDisplayed() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isOverlapDisplayed()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutNative.jni_IsOverlapDisplayed(getHandle());
	}

	public void setOverlapDisplayed(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setOverlapDisplayed(boolean value)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		MapLayoutNative.jni_SetOverlapDisplayed(getHandle(), value);
	}

	public boolean isTextAntialias() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isTextAntialias()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutNative.jni_IsTextAntialias(getHandle());
	}

	public void setTextAntialias(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setTextAntialias(boolean value)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		MapLayoutNative.jni_SetTextAntialias(getHandle(), value);
	}

	public boolean isLineAntialias() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isLineAntialias()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutNative.jni_IsLineAntialias(getHandle());
	}

	public void setLineAntialias(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setTextAntialias(boolean value)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		MapLayoutNative.jni_SetLineAntialias(getHandle(), value);
		
	}

	public int getOverlapLengthOfPrinterPaper() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getOverlapLengthOfPrinterPaper()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutNative.jni_getOverlapLengthOfPrinterPaper(getHandle());
	}

	public void setOverlapLengthOfPrinterPaper(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setOverlapLengthOfPrinterPaper(int value)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// The accepted range is 0 to 100 inclusive: 0 and 100 pass, while -1 and 101 throw.
		if (value < 0 || value >100) {
			String message = InternalResource.loadString("value",
					"MapLayout_OverlapLengthOfPrinterPaperShouldBetween0And100", "layout_resources");
			throw new IllegalArgumentException(message);
		}
		MapLayoutNative.jni_setOverlapLengthOfPrinterPaper(getHandle(), value);
	}

	public boolean ensureVisible(Rectangle2D rectangle2D) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ensureVisible(Rectangle2D rectangle2D)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// The edges are read out and passed as left, top, right, bottom, the same order
		// setViewBounds uses; native's boolean is returned.
		double left = rectangle2D.getLeft();
		double right = rectangle2D.getRight();
		double top = rectangle2D.getTop();
		double bottom = rectangle2D.getBottom();
		return MapLayoutNative.jni_EnsureVisible(getHandle(),
				left, top, right, bottom);
	}

	public Point2D layoutToLogical(Point2D point) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("layoutToLogical(Point2D point)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		
		// A null point throws NullPointerException in this method and the three conversions after
		// it, while pixelToLayout and layoutToPixel throw IllegalArgumentException.
		if (point == null) {
			String message = InternalResource.loadString("point",
					"Global_ArgumentNull", "layout_resources");
			throw new NullPointerException(message);
		}
		double []results = new double[2];
		MapLayoutNative.jni_LayoutToLogical(getHandle(), results, point.getX(), point.getY());
		// The array values are divided by 10 to give logical units, the inverse of the times-ten
		// step in logicalToLayout; for example, 1234 becomes 123.4.
		return new Point2D(results[0]/10, results[1]/10);
	}

	public Point2D logicalToLayout(Point2D point) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("logicalToLayout(Point2D point)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		
		if (point == null) {
			String message = InternalResource.loadString("point",
					"Global_ArgumentNull", "layout_resources");
			throw new NullPointerException(message);
		}
		// Logical coordinates are multiplied by 10 and rounded to whole numbers, so only one
		// decimal place survives: 12.34 becomes 123 and 12.36 becomes 124.
		double x = Math.round(point.getX() * 10);
		double y = Math.round(point.getY() * 10);
		double []results = new double[2];
		MapLayoutNative.jni_LogicalToLayout(getHandle(), results, x, y);
		return new Point2D(results[0], results[1]);
	}

	public Point logicalToPixel(Point2D point) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("logicalToPixel(Point2D point)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		
		if (point == null) {
			String message = InternalResource.loadString("point",
					"Global_ArgumentNull", "layout_resources");
			throw new NullPointerException(message);
		}
		// Applies the same times-ten rounding as logicalToLayout before the pixel conversion, so
		// 5.05 is sent as 51.
		double x = Math.round(point.getX() * 10);
		double y = Math.round(point.getY() * 10);
		int[] results = new int[2];
		MapLayoutNative.jni_LogicalToPixel(getHandle(), results, x, y);
		return new Point(results[0], results[1]);
	}

	public Point2D pixelToLogical(Point point) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("pixelToLogical(Point point)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		
		if (point == null) {
			String message = InternalResource.loadString("point",
					"Global_ArgumentNull", "layout_resources");
			throw new NullPointerException(message);
		}
		double[] results = new double[2];
		MapLayoutNative.jni_PixelToLogical(getHandle(), results, point.getX(), point.getY());
		// The pixel's coordinates go in as doubles, and the output is divided by 10 like
		// layoutToLogical.
		return new Point2D(results[0]/10, results[1]/10);
	}

	public void dispose() {
		// Layouts that are not disposable refuse with IllegalStateException, leaving the native
		// object untouched.
		if(!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject", "layout_resources");
			throw new IllegalStateException(message);
		}
		// A workspace that was disposed first makes dispose throw, in the same way as
		// setWorkspace.
		if (mapWorkspace != null&&  InternalHandle.getHandle(mapWorkspace) == 0) {
			String message = InternalResource.loadString("dispose()",
					"MapLayout_DontDisposeOldWorkspace", "layout_resources");
			throw new IllegalStateException(message);
		}
		// clearHandle here is the override below. It releases the wrappers and the event handle
		// and forgets the workspace, but the handle still reads non-zero, so jni_Delete receives
		// it. Only then is the handle zeroed and the license released.
		clearHandle();
		MapLayoutNative.jni_Delete(getHandle());
		setHandle(0);
		disposeLicense();
	}

	public boolean adjustLayoutPaperSize() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("adjustLayoutPaperSize()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// Both flags passed to native are fixed at true.
		return MapLayoutNative.jni_AdjustLayoutPaperSize(getHandle(), true, true);
	}
	public LayoutSelection hitTest(Point2D pt, double tolerance) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("hitTest(Point2D pt, double tolerance)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// The tolerance must be zero or positive; zero tests only the exact point.
		if (tolerance < 0) {
			String message = InternalResource.loadString("tolerance",
					"ArgumentShouldNotBeNegative", "layout_resources");
			throw new IllegalArgumentException(message);
		}

		double x = pt.getX(), y = pt.getY();
		LayoutSelection selection = null;
		long selectionHandle = MapLayoutNative.jni_HitTest(getHandle(), x, y, tolerance);
		// A zero handle from native means nothing was hit, and null is returned. A hit is wrapped
		// and marked disposable, unlike the cached wrapper from getSelection, so the caller may
		// dispose it.
		if (selectionHandle != 0) {
			selection = new LayoutSelection(selectionHandle);
			InternalHandleDisposable.setIsDisposable(selection, true);
		}
		
		return selection;
	}

	/**
	 * Synchronized on the layout. A listener already present, by equals, is not added a second
	 * time.
	 */
	public synchronized void addDrawingListener(
			MapLayoutDrawingListener mapLayoutDrawingListener) {
		if (m_mapDrawingListeners == null) {
			m_mapDrawingListeners = new Vector();
		}
		if (!m_mapDrawingListeners.contains(mapLayoutDrawingListener)) {
			m_mapDrawingListeners.add(mapLayoutDrawingListener);
		}
	}

	/**
	 * Removing a listener that is not registered, or removing any listener before the first add,
	 * does nothing.
	 */
	public synchronized void removeDrawingListener(
			MapLayoutDrawingListener mapLayoutDrawingListener) {
		if (m_mapDrawingListeners != null) {
			if (m_mapDrawingListeners.contains(mapLayoutDrawingListener)) {
				m_mapDrawingListeners.remove(mapLayoutDrawingListener);
			}
		}
	}

	protected void fireDrawing(MapLayoutDrawingEvent event) {
		if (m_mapDrawingListeners != null) {
			// Listeners run in registration order, from a copy, so one may be added or removed
			// while they are notified.
			Vector listeners = (Vector) m_mapDrawingListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((MapLayoutDrawingListener) listeners.elementAt(i))
						.mapLayoutDrawing(event);
			}
		}
	}

	/**
	 * Builds an event whose cancel flag starts from the boolean stored at cancelHandle, and lets
	 * the listeners change it. The final value is written back to the same handle, so the last
	 * listener to set cancel decides. A null sender is ignored.
	 */
	static void drawingCallBack(MapLayout sender, long cancelHandle) {
		if (sender != null) {
			MapLayoutDrawingEvent event = new MapLayoutDrawingEvent(sender, sender, InternalToolkitLayout.getHandleBooleanValue(cancelHandle));
			sender.fireDrawing(event);
			InternalToolkitLayout.setHandleBooleanValue(cancelHandle, event.getCancel());
		}
	}

	public synchronized void addDrawnListener(
			MapLayoutDrawnListener mapLayoutDrawnListener) {
		if (m_mapDrawnListeners == null) {
			m_mapDrawnListeners = new Vector();
		}
		if (!m_mapDrawnListeners.contains(mapLayoutDrawnListener)) {
			m_mapDrawnListeners.add(mapLayoutDrawnListener);
		}
	}

	public synchronized void removeDrawnListener(
			MapLayoutDrawnListener mapLayoutDrawnListener) {
		if (m_mapDrawnListeners != null) {
			if (m_mapDrawnListeners.contains(mapLayoutDrawnListener)) {
				m_mapDrawnListeners.remove(mapLayoutDrawnListener);
			}
		}
	}

	/**
	 * Notifies from a copy in registration order, just like fireDrawing.
	 */
	protected void fireDrawn(MapLayoutDrawnEvent event) {
		if (m_mapDrawnListeners != null) {
			Vector listeners = (Vector) m_mapDrawnListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((MapLayoutDrawnListener) listeners.elementAt(i))
						.mapLayoutDrawn(event);
			}
		}
	}

	/**
	 * Carries no cancel flag. The event is built with the sender in both arguments and is
	 * dispatched through fireDrawn; a null sender is ignored.
	 */
	static void drawnCallBack(MapLayout sender) {
		if (sender != null) {
			MapLayoutDrawnEvent event = new MapLayoutDrawnEvent(sender, sender);
			sender.fireDrawn(event);
		}
	}

	/**
	 * The shared tail of the one-argument JPG, EPS and EMF exports. The checks run workspace
	 * first, then name and size, then datasources, so the first failing check decides which
	 * exception is thrown. Sizes of zero pass; only negative sizes are rejected.
	 */
	private boolean outputImageFile(String filePath, InternalImageType imgType,
			int imageWidth, int imageHeight) {

		if (!isWorkspaceAvailable()) {
			String message = InternalResource.loadString("",
					"MapLayout_WorkspaceIsEmpty", "layout_resources");
			throw new IllegalStateException(message);
		}

		if (filePath != null && !filePath.trim().equals("")) {
			if (imageWidth < 0) {
				String message = InternalResource.loadString("imageWidth",
						"MapLayout_ImageWidthShouldBePositive",
						"layout_resources");
				throw new IllegalArgumentException(message);
			}

			if (imageHeight < 0) {
				String message = InternalResource.loadString("imageHeight",
						"MapLayout_ImageHeightShouldBePositive",
						"layout_resources");
				throw new IllegalArgumentException(message);
			}
		} else {
			String message = InternalResource.loadString("fileName:" + filePath,
					"Global_PathIsNotValid", "layout_resources");
			throw new IllegalArgumentException(message);
		}

		if (mapWorkspace.getDatasources() == null
				|| mapWorkspace.getDatasources().getCount() == 0) {
			String message = InternalResource.loadString("",
					"MapLayout_WorkspaceHasNoDatasource", "layout_resources");
			throw new IllegalStateException(message);
		}

		// The image type constant is converted to its native code before the call.
		int ugcType = InternalEnum.getUGCValue(imgType);
		return MapLayoutNative.jni_OutputMapToFile(getHandle(), filePath,
				ugcType, imageWidth, imageHeight);

	}

	/**
	 * Returns false for no workspace, or for a workspace whose handle is zero because it was
	 * disposed.
	 */
	private boolean isWorkspaceAvailable() {
		if (mapWorkspace == null) {
			return false;
		}
		if (InternalHandle.getHandle(mapWorkspace) == 0) {
			return false;
		}
		return true;
	}

	// 验证路径输入是否合法
	private boolean isPathValid(String path) {
		File file = new File(path);
		boolean isValid = false;
		// A bare name such as "a.png" has no parent and is accepted. "out/a.png" is accepted only
		// if "out" exists. Neither writability nor the file itself is checked.
		if (file.getParent() == null) {
			isValid = true;
		} else if (new File(file.getParent()).exists()) {
			isValid = true;
		}
		return isValid;
	}

	private String withExtension(String path, String extension) {
		// The match ignores case, and the suffix is replaced by the lower-case extension, so
		// "A.JPG" gives "A.jpg". A different extension is kept and the new one appended, so
		// "a.png" with ".jpg" gives "a.png.jpg".
		if (path.toLowerCase().endsWith(extension)) {
			int index = path.toLowerCase().lastIndexOf(extension);
			path = path.substring(0, index) + extension;

		} else {
			path = path + extension;
		}
		return path;
	}

	// file type values: 121 BMP, 122 JPG, 123 PNG, 103 TIFF
	private String withExtension(String path, PrintFileType type) {

		switch (type.value()) {
		case 121:
			path = withExtension(path, ".bmp");
			break;
		case 122:
			path = withExtension(path, ".jpg");
			break;
		case 123:
			path = withExtension(path, ".png");
			break;
		case 103:
			path = withExtension(path, ".tif");
			break;
		default:
			break;
		}

		return path;
	}

	/**
	 * Gives other classes in the package a static route to the override below.
	 */
	protected static void clearHandle(MapLayout layout) {
		layout.clearHandle();
	}

	/**
	 * Factory for the control-bound constructor; the resulting layout wraps the given handle
	 * rather than creating a native object.
	 */
	protected static MapLayout createInstance(long handle,
			MapLayoutControl layoutControl) {
		return new MapLayout(handle, layoutControl);
	}

	/**
	 * Releases the Java-side wrappers and the event handle and forgets the workspace, without
	 * deleting the native layout or zeroing the handle. dispose calls it before jni_Delete.
	 */
	@Override
	protected void clearHandle() {
		releaseResources();
		releaseSelfEventHandle();
		mapWorkspace = null;
	}

	private void releaseSelfEventHandle() {
		// The handle is zeroed after deletion, so a second call does nothing.
		if (selfEventHandle != 0) {
			MapLayoutNative.jni_DeleteSelfEventHandle(selfEventHandle);
			selfEventHandle = 0;
		}
	}

	/**
	 * Each cached wrapper is detached with clearHandle and nulled so the getters build fresh ones;
	 * the printer is disposed with internalDispose instead. The control is dropped too, so
	 * afterwards getImageSize falls back to the stored size. Paper, ruler, rulerSetting and
	 * backgroundStyle stay cached.
	 */
	private void releaseResources() {
		if (layoutSelection != null) {
			layoutSelection.clearHandle();
			layoutSelection = null;
		}

		if (elements != null) {
			elements.clearHandle();
			elements = null;
		}

		if (rulerLines != null) {
			rulerLines.clearHandle();
			rulerLines = null;
		}

		layoutControl = null;

		if (printer != null) {
			printer.internalDispose();
			printer = null;
		}
	}

	private void verifyLicense() {
		// Any non-zero result from verify throws IllegalStateException carrying the license error
		// text; zero lets the caller continue.
		int verifyResult = license.verify();
		
		if (verifyResult != 0) {
			String error = License.getErrorMessage(verifyResult);
			throw new IllegalStateException(error);
		}
	}
	
	/**
	 * Runs in every constructor before the native object is created or wrapped. It stores the
	 * license, sets the runtime mode from the feature's trial flag, and updates the toolkit
	 * status.
	 */
	protected void checkLicense() {
		
		license = InternalToolkitLayout.verifyLicense(InternalToolkitLayout
				.managerProducts(InternalToolkitLayout.getLayoutProducts()));
		
		InternalToolkitLayout.setLayoutRuntimeLicenseMode(license.getFeatureInfo().isTrial());
	
		InternalToolkitLayout.updateStatus();
	}

	private void disposeLicense() {
		// Disconnects, disposes and nulls the license, so a second call does nothing.
		if (license != null) {
			license.disconnect();
			license.dispose();
			license = null;
		}
	}
	/**
	 * Symbol scaling is a plain native flag behind the disposed-handle check, read back by
	 * isSymbolScalable.
	 */
	public void setSymbolScalable(boolean isScalable) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setSymbolScalable(boolean value)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		MapLayoutNative.jni_setSymbolScalable(getHandle(), isScalable);
	}
	
	public boolean isSymbolScalable() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getIsSymbolScalable()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutNative.jni_getSymbolScalable(getHandle());
	}
}
