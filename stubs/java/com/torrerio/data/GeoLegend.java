package com.torrerio.data;

/**
 * Stand-in for the maker's data module (stubs/): a legend box, which the layout control creates.
 */
public class GeoLegend extends Geometry {
	GeoLegend(long handle) {
		super(handle);
	}
}
