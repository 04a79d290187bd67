package com.torrerio.data;

import java.util.ArrayList;

/**
 * Stand-in for the maker's data module (stubs/): an ordered list of points.
 */
public class Point2Ds {
	private final ArrayList<Point2D> points = new ArrayList<Point2D>();

	public Point2Ds() {
	}

	public Point2Ds(Point2D[] points) {
		for (Point2D point : points) {
			add(point);
		}
	}

	public int add(Point2D point) {
		points.add(new Point2D(point.getX(), point.getY()));
		return points.size() - 1;
	}

	public int getCount() {
		return points.size();
	}

	public Point2D getItem(int index) {
		Point2D point = points.get(index);
		return new Point2D(point.getX(), point.getY());
	}

	public void setItem(int index, Point2D point) {
		points.set(index, new Point2D(point.getX(), point.getY()));
	}
}
