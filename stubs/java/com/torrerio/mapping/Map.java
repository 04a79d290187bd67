package com.torrerio.mapping;

import com.torrerio.data.Workspace;
import com.torrerio.standin.Geom;
import com.torrerio.standin.Handles;
import com.torrerio.standin.Layout;

/**
 * Stand-in for the maker's mapping module (stubs/): a map shown in a layout's map frame, a thin
 * wrapper over the frame element's engine handle; it carries the map's name and scale.
 */
public class Map {
	private long handle;
	private Workspace workspace;

	protected Map() {
	}

	protected static Map createInstance(long handle) {
		Map map = new Map();
		map.handle = handle;
		return map;
	}

	private Geom frame() {
		return Handles.get(handle, Layout.Element.class).geometry;
	}

	public String getName() {
		return frame().mapName;
	}

	/** The scale as a ratio, 1:10000 being 0.0001. */
	public double getScale() {
		return 1 / frame().mapScale;
	}

	public Workspace getWorkspace() {
		return workspace;
	}

	public void setWorkspace(Workspace workspace) {
		this.workspace = workspace;
	}
}
