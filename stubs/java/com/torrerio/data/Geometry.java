package com.torrerio.data;

import com.torrerio.standin.Geom;
import com.torrerio.standin.Handles;

/**
 * Stand-in for the maker's data module (stubs/): a geometry is a thin wrapper over an engine
 * geometry handle; each kind is its own subclass.
 */
public abstract class Geometry extends InternalHandleDisposable {
	protected Geometry() {
	}

	Geometry(Geom geom) {
		setHandle(Handles.put(geom), true);
	}

	Geometry(long handle) {
		setHandle(handle, true);
	}

	Geom geom() {
		if (getHandle() == 0) {
			throw new IllegalStateException("the geometry has been disposed");
		}
		return Handles.get(getHandle(), Geom.class);
	}

	public GeometryType getType() {
		return (GeometryType) Enum.internalParseUGCValue(GeometryType.class, geom().type);
	}

	/** A new geometry of the same kind, owned by the caller. */
	public Geometry clone() {
		return wrap(Handles.put(geom().copy()));
	}

	public Rectangle2D getBounds() {
		double[] b = geom().bounds();
		return new Rectangle2D(b[0], b[1], b[2], b[3]);
	}

	public void dispose() {
		if (!getIsDisposable()) {
			throw new UnsupportedOperationException("the geometry belongs to another object");
		}
		if (getHandle() != 0) {
			Handles.remove(getHandle());
			setHandle(0);
		}
	}

	static Geometry wrap(long handle) {
		int type = Handles.get(handle, Geom.class).type;
		if (type == Geom.POINT) {
			return new GeoPoint(handle);
		} else if (type == Geom.LINE) {
			return new GeoLine(handle);
		} else if (type == Geom.REGION) {
			return new GeoRegion(handle);
		} else if (type == Geom.TEXT) {
			return new GeoText(handle);
		} else if (type == Geom.COMPOUND) {
			return new GeoCompound(handle);
		} else if (type == Geom.MAP) {
			return new GeoMap(handle);
		} else if (type == Geom.MAPSCALE) {
			return new GeoMapScale(handle);
		} else if (type == Geom.NORTHARROW) {
			return new GeoNorthArrow(handle);
		}
		return new GeoLegend(handle);
	}

	protected static Geometry internalCreateInstance(long handle) {
		return wrap(handle);
	}

	/** The workspace is the one the geometry's symbols come from; the stand-in draws no symbols. */
	protected static Geometry internalCreateInstance2(long handle, Workspace workspace) {
		return wrap(handle);
	}

	/** The number of points of each part of the geometry behind the handle. */
	protected static int[] internalGetSpatialData(long handle) {
		return Handles.get(handle, Geom.class).pointCounts();
	}

	protected static void clearHandle(Geometry geometry) {
		geometry.clearHandle();
	}

	static Geom points(int type, Point2Ds points) {
		Geom geom = new Geom(type);
		double[] part = new double[points.getCount() * 2];
		for (int i = 0; i < points.getCount(); i++) {
			part[2 * i] = points.getItem(i).getX();
			part[2 * i + 1] = points.getItem(i).getY();
		}
		geom.parts.add(part);
		return geom;
	}

	static Geom rectangle(int type, Rectangle2D bounds) {
		return Geom.rectangle(type, bounds.getLeft(), bounds.getBottom(), bounds.getRight(), bounds.getTop());
	}
}
