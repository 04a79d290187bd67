package com.torrerio.standin;

/**
 * Part of the stand-in engine (stubs/): what com.torrerio.ui.MapLayoutControlNative's natives do.
 */
public final class MapLayoutControlNative {
	private MapLayoutControlNative() {
	}
}
