package com.torrerio.standin;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Part of the stand-in engine (stubs/): the state of one layout and its arithmetic. Layout
 * coordinates are in 0.1 mm with y up and the paper at (0,0)-(width,height); the view is a centre,
 * a zoom ratio (1.0 is actual size at 96 dpi) and an image size in pixels.
 */
public final class Layout {
	/** The paper sizes the engine knows: code, width and height of the portrait sheet in 0.1 mm. */
	private static final HashMap<Integer, double[]> PAPER_SIZES = new HashMap<Integer, double[]>();

	static {
		double[][] sizes = { { 1, 2159, 2794 }, { 2, 2159, 2794 }, { 3, 2794, 4318 }, { 4, 4318, 2794 },
				{ 5, 2159, 3556 }, { 6, 1397, 2159 }, { 7, 1842, 2667 }, { 8, 2970, 4200 }, { 9, 2100, 2970 },
				{ 10, 2100, 2970 }, { 11, 1480, 2100 }, { 12, 2500, 3540 }, { 13, 1820, 2570 }, { 14, 2159, 3302 },
				{ 15, 2150, 2750 }, { 16, 2540, 3556 }, { 17, 2794, 4318 }, { 18, 2159, 2794 }, { 66, 4200, 5940 },
				{ 70, 1050, 1480 }, { 75, 2794, 2159 }, { 76, 4200, 2970 }, { 77, 2970, 2100 }, { 78, 2100, 1480 },
				{ 83, 1480, 1050 }, { 119, 4200, 5940 }, { 120, 5940, 8410 }, { 121, 8410, 11890 } };
		for (double[] size : sizes) {
			PAPER_SIZES.put((int) size[0], new double[] { size[1], size[2] });
		}
	}

	public static final int USERDEFINED = 256;
	/** Pixels a layout unit at zoom ratio 1: 96 dpi. */
	public static final double PIXELS_PER_UNIT = 96 / 254.0;

	/** The grid of the paper; spacings in 0.1 mm. */
	public static final class Grid {
		public boolean visible;
		public boolean snapable;
		public double horizontalSpacing = 50;
		public double verticalSpacing = 50;
	}

	/** An element: an ID (from 1, never reused), a tag and a geometry. */
	public static final class Element {
		public final int id;
		public String tag = "";
		public Geom geometry;

		public Element(int id, Geom geometry) {
			this.id = id;
			this.geometry = geometry;
		}

		Element copy() {
			Element element = new Element(id, geometry.copy());
			element.tag = tag;
			return element;
		}
	}

	/** A selection: element IDs in the order they were added, and the style that marks them. */
	public static final class Selection {
		public final ArrayList<Integer> ids = new ArrayList<Integer>();
		public final Style style = new Style();

		public Selection() {
			style.lineColor = 0xFF0000FF;
		}
	}

	/** A ruler line: its position in mm and its type (0 horizontal, 1 vertical). */
	public static final class RulerLine {
		public double position;
		public int type;
		/** The line's handle while the layout holds it. */
		public long handle;

		public RulerLine(double position, int type) {
			this.position = position;
			this.type = type;
		}
	}

	public String name = "";
	public boolean modified;
	public long workspace;

	public int paperSize = 9;
	public boolean landscape;
	public double paperWidth = 2100;
	public double paperHeight = 2970;
	/** left, top, right, bottom, in 0.1 mm */
	public final int[] margin = { 200, 200, 200, 200 };
	public int paperColor = 0xFFFFFFFF;
	public boolean paperVisible = true;
	public final Grid grid = new Grid();

	public boolean rulerVisible;
	public int rulerBackColor = 0xFFF0F0F0;
	public int rulerScaleColor = 0xFF000000;
	public int rulerFontColor = 0xFF000000;
	public final ArrayList<RulerLine> rulerLines = new ArrayList<RulerLine>();
	public boolean rulerLinesVisible = true;

	public boolean textAntialias;
	public boolean lineAntialias;
	public boolean overlapDisplayed;
	public int overlapLength;
	public boolean symbolScalable;
	public boolean paperPreview;
	public int horizontalPaperCount = 1;
	public int verticalPaperCount = 1;
	public final Style background = new Style();

	public double centerX = 1050;
	public double centerY = 1485;
	public double zoom = 1;
	public double minZoom = 0.01;
	public double maxZoom = 100;
	public int imageWidth = 256;
	public int imageHeight = 256;

	public final ArrayList<Element> elements = new ArrayList<Element>();
	public int nextID = 1;
	public final Selection selection = new Selection();
	public long selectionHandle;
	public long backgroundHandle;

	/** The Java MapLayout, for its drawing callbacks; null until its events are registered. */
	public Object mapLayout;
	/** Told of every change that needs a new picture (the control that shows the layout). */
	public Runnable onChange;

	public Layout() {
		background.fillForeColor = 0xFFC0C0C0;
		background.lineColor = 0xFFC0C0C0;
	}

	public static Layout of(long handle) {
		return Handles.get(handle, Layout.class);
	}

	/** Marks the layout modified and asks for a new picture. */
	public void changed() {
		modified = true;
		viewChanged();
	}

	public void viewChanged() {
		if (onChange != null) {
			onChange.run();
		}
	}

	// ---------------------------------------------------------------- paper

	/** A code's portrait width and height in 0.1 mm, or null for a size the engine does not know. */
	public static double[] paperDimensions(int code) {
		double[] size = PAPER_SIZES.get(code);
		return size == null ? null : size.clone();
	}

	/** A negative code means landscape. USERDEFINED and unknown sizes keep the current sheet. */
	public void setPaperSize(int code) {
		boolean toLandscape = code < 0;
		paperSize = Math.abs(code);
		double[] size = paperDimensions(paperSize);
		if (size != null) {
			paperWidth = size[0];
			paperHeight = size[1];
			landscape = false;
		}
		setLandscape(toLandscape);
		changed();
	}

	/** Turning the sheet swaps its width and height. */
	public void setLandscape(boolean value) {
		if (landscape != value) {
			double width = paperWidth;
			paperWidth = paperHeight;
			paperHeight = width;
			landscape = value;
			changed();
		}
	}

	public void setPaperDimensions(double width, double height) {
		paperWidth = width;
		paperHeight = height;
		paperSize = USERDEFINED;
		changed();
	}

	// ---------------------------------------------------------------- view

	/** Pixels per layout unit. */
	public double scale() {
		return zoom * PIXELS_PER_UNIT;
	}

	public void setZoom(double value) {
		zoom = Math.max(minZoom, Math.min(maxZoom, value));
		viewChanged();
	}

	public void setCenter(double x, double y) {
		centerX = x;
		centerY = y;
		viewChanged();
	}

	public double[] toPixel(double x, double y) {
		return new double[] { (x - centerX) * scale() + imageWidth / 2.0, imageHeight / 2.0 - (y - centerY) * scale() };
	}

	public double[] toLayout(double px, double py) {
		return new double[] { centerX + (px - imageWidth / 2.0) / scale(), centerY - (py - imageHeight / 2.0) / scale() };
	}

	/** left, bottom, right, top of what the image shows. */
	public double[] viewBounds() {
		double halfWidth = imageWidth / 2.0 / scale();
		double halfHeight = imageHeight / 2.0 / scale();
		return new double[] { centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight };
	}

	/** Shows the rectangle as large as the image allows, centred. */
	public void showRectangle(double left, double bottom, double right, double top) {
		centerX = (left + right) / 2;
		centerY = (bottom + top) / 2;
		double zoomX = right > left ? imageWidth / ((right - left) * PIXELS_PER_UNIT) : maxZoom;
		double zoomY = top > bottom ? imageHeight / ((top - bottom) * PIXELS_PER_UNIT) : maxZoom;
		setZoom(Math.min(zoomX, zoomY));
	}

	/** left, bottom, right, top of the paper and every element. */
	public double[] bounds() {
		double[] b = { 0, 0, paperWidth, paperHeight };
		for (Element element : elements) {
			double[] e = element.geometry.bounds();
			if (!Double.isNaN(e[0])) {
				b[0] = Math.min(b[0], e[0]);
				b[1] = Math.min(b[1], e[1]);
				b[2] = Math.max(b[2], e[2]);
				b[3] = Math.max(b[3], e[3]);
			}
		}
		return b;
	}

	// ---------------------------------------------------------------- elements

	public Element add(Geom geometry) {
		Element element = new Element(nextID++, geometry);
		elements.add(element);
		changed();
		return element;
	}

	public int indexOf(int id) {
		for (int i = 0; i < elements.size(); i++) {
			if (elements.get(i).id == id) {
				return i;
			}
		}
		return -1;
	}

	public Element find(int id) {
		int index = indexOf(id);
		return index < 0 ? null : elements.get(index);
	}

	/** Removes the element and takes it out of the selection. */
	public boolean remove(int id) {
		int index = indexOf(id);
		if (index < 0) {
			return false;
		}
		elements.remove(index);
		selection.ids.remove(Integer.valueOf(id));
		changed();
		return true;
	}

	/** A deep copy of the element list, for undo. */
	public ArrayList<Element> snapshot() {
		ArrayList<Element> copy = new ArrayList<Element>();
		for (Element element : elements) {
			copy.add(element.copy());
		}
		return copy;
	}

	/** An element that the snapshot and the layout both hold stays the same object, with the snapshot's state. */
	public void restore(ArrayList<Element> snapshot) {
		ArrayList<Element> restored = new ArrayList<Element>();
		for (Element element : snapshot) {
			Element kept = find(element.id);
			if (kept == null) {
				kept = element.copy();
			} else {
				kept.geometry = element.geometry.copy();
				kept.tag = element.tag;
			}
			restored.add(kept);
		}
		elements.clear();
		elements.addAll(restored);
		selection.ids.removeIf(id -> indexOf(id) < 0);
		changed();
	}
}
