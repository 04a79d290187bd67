package com.torrerio.data;

import com.torrerio.standin.Handles;
import com.torrerio.standin.TextFormat;

/**
 * Stand-in for the maker's data module (stubs/): how a text is drawn, a wrapper over an engine
 * text format; the one a text returns is the text's own.
 */
public class TextStyle {
	private final long handle;

	public TextStyle() {
		this(Handles.put(new TextFormat()));
	}

	TextStyle(long handle) {
		this.handle = handle;
	}

	TextFormat format() {
		return Handles.get(handle, TextFormat.class);
	}

	public String getFontName() {
		return format().fontName;
	}

	public void setFontName(String fontName) {
		format().fontName = fontName;
	}

	public boolean isSizeFixed() {
		return format().sizeFixed;
	}

	public void setSizeFixed(boolean sizeFixed) {
		format().sizeFixed = sizeFixed;
	}

	/** In layout units (0.1 mm). */
	public double getFontHeight() {
		return format().fontHeight;
	}

	public void setFontHeight(double fontHeight) {
		format().fontHeight = fontHeight;
	}

	public java.awt.Color getForeColor() {
		return new java.awt.Color(format().foreColor, true);
	}

	public void setForeColor(java.awt.Color color) {
		format().foreColor = color.getRGB();
	}
}
