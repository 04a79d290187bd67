package com.torrerio.data;

import com.torrerio.standin.Handles;
import com.torrerio.standin.Style;

import java.awt.Color;

/**
 * Stand-in for the maker's data module (stubs/): a style is a thin wrapper over an engine style
 * handle, so a style fetched from a layout and changed here changes the layout.
 */
public class GeoStyle extends InternalHandleDisposable {
	public GeoStyle() {
		setHandle(Handles.put(new Style()), true);
	}

	Style style() {
		if (getHandle() == 0) {
			throw new IllegalStateException("the style has been disposed");
		}
		return Handles.get(getHandle(), Style.class);
	}

	public GeoStyle clone() {
		GeoStyle style = new GeoStyle();
		style.style().set(style());
		return style;
	}

	public Color getLineColor() {
		return new Color(style().lineColor, true);
	}

	public void setLineColor(Color color) {
		style().lineColor = color.getRGB();
	}

	/** In millimetres. */
	public double getLineWidth() {
		return style().lineWidth;
	}

	public void setLineWidth(double width) {
		style().lineWidth = width;
	}

	public int getLineSymbolID() {
		return style().lineSymbolID;
	}

	public void setLineSymbolID(int id) {
		style().lineSymbolID = id;
	}

	public Color getFillForeColor() {
		return new Color(style().fillForeColor, true);
	}

	public void setFillForeColor(Color color) {
		style().fillForeColor = color.getRGB();
	}

	public int getFillSymbolID() {
		return style().fillSymbolID;
	}

	public void setFillSymbolID(int id) {
		style().fillSymbolID = id;
	}

	public int getMarkerSymbolID() {
		return style().markerSymbolID;
	}

	public void setMarkerSymbolID(int id) {
		style().markerSymbolID = id;
	}

	/** In millimetres. */
	public Size2D getMarkerSize() {
		return new Size2D(style().markerWidth, style().markerHeight);
	}

	public void setMarkerSize(Size2D size) {
		style().markerWidth = size.getWidth();
		style().markerHeight = size.getHeight();
	}

	public void dispose() {
		if (!getIsDisposable()) {
			throw new UnsupportedOperationException("the style belongs to another object");
		}
		if (getHandle() != 0) {
			Handles.remove(getHandle());
			setHandle(0);
		}
	}

	/** Wraps a style that another object owns. */
	protected static GeoStyle createInstance(long handle) {
		return new GeoStyle(handle);
	}

	private GeoStyle(long handle) {
		setHandle(handle, false);
	}

	protected static void clearHandle(GeoStyle style) {
		style.clearHandle();
	}

	protected static void changeHandle(GeoStyle style, long handle) {
		style.setHandle(handle);
	}

	protected static void refreshHandle(GeoStyle style, long handle) {
		style.setHandle(handle);
	}

	/** Back to the default style. */
	protected static void reset(GeoStyle style) {
		style.style().set(new Style());
	}
}
