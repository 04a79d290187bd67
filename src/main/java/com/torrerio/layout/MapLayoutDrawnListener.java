/*
 * Callback that receives a MapLayoutDrawnEvent carrying the source and the MapLayout.
 */
package com.torrerio.layout;

public interface MapLayoutDrawnListener {
	void mapLayoutDrawn(MapLayoutDrawnEvent event);
}
