package com.torrerio.layout;

import java.util.EventObject;

/**
 * Event data associated with a layout
 */
public class MapLayoutEvent extends EventObject {

	/**
	 * Not checked for null; stored exactly as passed.
	 */
	private MapLayout mapLayout;

	/**
	 * Constructs the mapLayoutEvent
	 * @param source source of the event
	 * @param mapLayout the specified MapLayout which generates this event
	 */
	public MapLayoutEvent(Object source, MapLayout mapLayout) {
		// EventObject throws IllegalArgumentException for a null source, so no event exists
		// without one.
		super(source);
		this.mapLayout = mapLayout;
	}

	/**
	 * Gets the current mapLayout instance
	 * @return
	 */
	public MapLayout getMapLayout() {
		return mapLayout;
	}
}
