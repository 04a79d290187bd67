/*
 * Callback that receives a MapLayoutDrawingEvent, whose cancel flag the listener may change.
 */
package com.torrerio.layout;

public interface MapLayoutDrawingListener {
	void mapLayoutDrawing(MapLayoutDrawingEvent event);
}
