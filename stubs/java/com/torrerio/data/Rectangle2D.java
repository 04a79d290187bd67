package com.torrerio.data;

/**
 * Stand-in for the maker's data module (stubs/): a rectangle given by its left, bottom, right and
 * top (y grows upward).
 */
public class Rectangle2D {
	private double left;
	private double bottom;
	private double right;
	private double top;

	public Rectangle2D(double left, double bottom, double right, double top) {
		this.left = left;
		this.bottom = bottom;
		this.right = right;
		this.top = top;
	}

	public double getLeft() {
		return left;
	}

	public double getBottom() {
		return bottom;
	}

	public double getRight() {
		return right;
	}

	public double getTop() {
		return top;
	}

	public void setLeft(double left) {
		this.left = left;
	}

	public void setBottom(double bottom) {
		this.bottom = bottom;
	}

	public void setRight(double right) {
		this.right = right;
	}

	public void setTop(double top) {
		this.top = top;
	}

	public double getWidth() {
		return right - left;
	}

	public double getHeight() {
		return top - bottom;
	}

	@Override
	public String toString() {
		return "{Left=" + left + ",Bottom=" + bottom + ",Right=" + right + ",Top=" + top + "}";
	}
}
