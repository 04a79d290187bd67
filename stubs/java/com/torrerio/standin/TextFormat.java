package com.torrerio.standin;

/**
 * Part of the stand-in engine (stubs/): how a text is drawn. The height is in layout units
 * (0.1 mm); a fixed-size text keeps its height in pixels whatever the zoom.
 */
public final class TextFormat {
	public String fontName = "";
	public double fontHeight = 50;
	public boolean sizeFixed;
	public int foreColor = 0xFF000000;

	public void set(TextFormat other) {
		fontName = other.fontName;
		fontHeight = other.fontHeight;
		sizeFixed = other.sizeFixed;
		foreColor = other.foreColor;
	}
}
