package com.torrerio.data;

/**
 * Stand-in for the maker's data module (stubs/): one line of a text geometry and where it starts.
 */
public class TextPart {
	private final String text;
	private final Point2D anchorPoint;

	public TextPart(String text, Point2D anchorPoint) {
		this.text = text;
		this.anchorPoint = new Point2D(anchorPoint.getX(), anchorPoint.getY());
	}

	public String getText() {
		return text;
	}

	public Point2D getAnchorPoint() {
		return new Point2D(anchorPoint.getX(), anchorPoint.getY());
	}
}
