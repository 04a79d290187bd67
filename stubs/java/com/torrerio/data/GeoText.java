package com.torrerio.data;

import com.torrerio.standin.Geom;
import com.torrerio.standin.Handles;

/**
 * Stand-in for the maker's data module (stubs/): a text geometry of one or more parts.
 */
public class GeoText extends Geometry {
	public GeoText() {
		super(new Geom(Geom.TEXT));
	}

	GeoText(long handle) {
		super(handle);
	}

	public void addPart(TextPart part) {
		Geom geom = geom();
		geom.parts.add(new double[] { part.getAnchorPoint().getX(), part.getAnchorPoint().getY() });
		geom.texts.add(part.getText());
	}

	/** The text of all parts, one line each. */
	public String getText() {
		return String.join("\n", geom().texts);
	}

	/** Sets the text of the first part. */
	public void setText(String text) {
		geom().texts.set(0, text);
	}

	public TextStyle getTextStyle() {
		return new TextStyle(Handles.put(geom().textFormat));
	}

	public void setTextStyle(TextStyle style) {
		geom().textFormat.set(style.format());
	}
}
