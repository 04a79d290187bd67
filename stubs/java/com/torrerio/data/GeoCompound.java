package com.torrerio.data;

import com.torrerio.standin.Geom;
import com.torrerio.standin.Handles;

/**
 * Stand-in for the maker's data module (stubs/): a geometry made of other geometries.
 */
public class GeoCompound extends Geometry {
	public GeoCompound() {
		super(new Geom(Geom.COMPOUND));
	}

	GeoCompound(long handle) {
		super(handle);
	}

	/** Adds a copy of the geometry as the last part. */
	public void addPart(Geometry geometry) {
		geom().children.add(geometry.geom().copy());
	}

	public int getPartCount() {
		return geom().children.size();
	}

	/** The part itself, not a copy: what is changed through it changes the compound. */
	public Geometry getPart(int index) {
		Geometry part = wrap(Handles.put(geom().children.get(index)));
		setIsDisposable(part, false);
		return part;
	}
}
