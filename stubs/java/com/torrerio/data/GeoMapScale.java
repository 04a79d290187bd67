package com.torrerio.data;

import com.torrerio.standin.Geom;

/**
 * Stand-in for the maker's data module (stubs/): a scale bar, bound to the map frame whose scale
 * it shows.
 */
public class GeoMapScale extends Geometry {
	public GeoMapScale(Rectangle2D bounds, int bindingGeoMapID) {
		super(Geometry.rectangle(Geom.MAPSCALE, bounds));
		geom().bindingMapID = bindingGeoMapID;
	}

	GeoMapScale(long handle) {
		super(handle);
	}

	public int getBindingGeoMapID() {
		return geom().bindingMapID;
	}

	public void setBindingGeoMapID(int id) {
		geom().bindingMapID = id;
	}
}
