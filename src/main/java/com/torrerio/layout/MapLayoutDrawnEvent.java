package com.torrerio.layout;

/**
 * Carries only source and layout; unlike MapLayoutDrawingEvent it has no cancel flag.
 */
public class MapLayoutDrawnEvent extends MapLayoutEvent {
	/**
	 * Constructs the mapLayoutDrawnEvent
	 * @param source source of the event
	 * @param mapLayout the specified MapLayout which has been drawn
	 */
	public MapLayoutDrawnEvent(Object source, MapLayout mapLayout) {
		super(source, mapLayout);
	}
}
