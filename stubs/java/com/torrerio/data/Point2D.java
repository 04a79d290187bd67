package com.torrerio.data;

/**
 * Stand-in for the maker's data module (stubs/): a point of double coordinates.
 */
public class Point2D {
	private double x;
	private double y;

	public Point2D(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public void setX(double x) {
		this.x = x;
	}

	public void setY(double y) {
		this.y = y;
	}

	public void offset(double dx, double dy) {
		x += dx;
		y += dy;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof Point2D && ((Point2D) obj).x == x && ((Point2D) obj).y == y;
	}

	@Override
	public int hashCode() {
		return Double.hashCode(x) * 31 + Double.hashCode(y);
	}

	@Override
	public String toString() {
		return "{X=" + x + ",Y=" + y + "}";
	}
}
