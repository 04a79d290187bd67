package com.torrerio.data;

import com.torrerio.standin.Geom;

/**
 * Stand-in for the maker's data module (stubs/): a point geometry.
 */
public class GeoPoint extends Geometry {
	public GeoPoint() {
		this(-Double.MAX_VALUE, -Double.MAX_VALUE);
	}

	public GeoPoint(double x, double y) {
		super(Geometry.points(Geom.POINT, new Point2Ds(new Point2D[] { new Point2D(x, y) })));
	}

	GeoPoint(long handle) {
		super(handle);
	}

	public double getX() {
		return geom().parts.get(0)[0];
	}

	public double getY() {
		return geom().parts.get(0)[1];
	}

	public void setX(double x) {
		geom().parts.get(0)[0] = x;
	}

	public void setY(double y) {
		geom().parts.get(0)[1] = y;
	}
}
