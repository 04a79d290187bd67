/*
 * Static forwarders that give this package MapLayout's handle-based factory, which also takes the
 * owning MapLayoutControl, and its handle-clearing call; the private constructor blocks
 * instantiation.
 */
package com.torrerio.ui;

import com.torrerio.layout.MapLayout;

class InternalMapLayout extends MapLayout
{
	private InternalMapLayout()
	{}

	public static final MapLayout createInstance(long handle,MapLayoutControl layoutControl)
	{
		return MapLayout.createInstance(handle,layoutControl);
	}
	public static final void clearHandle(MapLayout mapLayout)
	{
		MapLayout.clearHandle(mapLayout);
	}
}
