package com.torrerio.data;

import com.torrerio.standin.Geom;

/**
 * Stand-in for the maker's data module (stubs/): a region (polygon) geometry.
 */
public class GeoRegion extends Geometry {
	public GeoRegion(Point2Ds points) {
		super(Geometry.points(Geom.REGION, points));
	}

	GeoRegion(long handle) {
		super(handle);
	}
}
