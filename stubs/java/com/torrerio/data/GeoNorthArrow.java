package com.torrerio.data;

import com.torrerio.standin.Geom;

/**
 * Stand-in for the maker's data module (stubs/): a north arrow, bound to the map frame whose
 * north it shows.
 */
public class GeoNorthArrow extends Geometry {
	public GeoNorthArrow(Rectangle2D bounds, int bindingGeoMapID) {
		super(Geometry.rectangle(Geom.NORTHARROW, bounds));
		geom().bindingMapID = bindingGeoMapID;
	}

	GeoNorthArrow(long handle) {
		super(handle);
	}

	public int getBindingGeoMapID() {
		return geom().bindingMapID;
	}

	public void setBindingGeoMapID(int id) {
		geom().bindingMapID = id;
	}
}
