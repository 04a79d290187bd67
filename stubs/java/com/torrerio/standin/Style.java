package com.torrerio.standin;

/**
 * Part of the stand-in engine (stubs/): how an element is drawn. Colours are ARGB; the line width
 * and the marker size are in millimetres.
 */
public final class Style {
	public int lineColor = 0xFF000000;
	public double lineWidth = 0.1;
	public int lineSymbolID;
	public int fillForeColor = 0xFFFFFFFF;
	public int fillSymbolID;
	public int markerSymbolID;
	public double markerWidth = 2.4;
	public double markerHeight = 2.4;

	public Style copy() {
		Style style = new Style();
		style.set(this);
		return style;
	}

	public void set(Style other) {
		lineColor = other.lineColor;
		lineWidth = other.lineWidth;
		lineSymbolID = other.lineSymbolID;
		fillForeColor = other.fillForeColor;
		fillSymbolID = other.fillSymbolID;
		markerSymbolID = other.markerSymbolID;
		markerWidth = other.markerWidth;
		markerHeight = other.markerHeight;
	}
}
