package com.torrerio.data;

import com.torrerio.standin.Geom;

/**
 * Stand-in for the maker's data module (stubs/): a map frame, the rectangle of the layout that
 * shows a map of the workspace by its name.
 */
public class GeoMap extends Geometry {
	public GeoMap(Rectangle2D bounds, String mapName) {
		super(Geometry.rectangle(Geom.MAP, bounds));
		geom().mapName = mapName;
	}

	GeoMap(long handle) {
		super(handle);
	}

	public String getMapName() {
		return geom().mapName;
	}
}
