package com.torrerio.data;

import com.torrerio.standin.Geom;

/**
 * Stand-in for the maker's data module (stubs/): a line geometry.
 */
public class GeoLine extends Geometry {
	public GeoLine(Point2Ds points) {
		super(Geometry.points(Geom.LINE, points));
	}

	GeoLine(long handle) {
		super(handle);
	}
}
