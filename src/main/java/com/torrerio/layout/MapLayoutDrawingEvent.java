package com.torrerio.layout;

/**
 * Drawing event whose cancel flag can still be changed after construction through setCancel.
 */
public class MapLayoutDrawingEvent extends MapLayoutEvent {
	private boolean cancel;

	/**
	 * Constructs the mapLayoutDrawingEvent
	 * @param source source of the event
	 * @param mapLayout the specified MapLayout which draws
	 * @param cancel determines whether to cancel the map layout
	 */
	public MapLayoutDrawingEvent(Object source, MapLayout mapLayout,boolean cancel) {
		super(source, mapLayout);
		this.cancel = cancel;
	}

	/**
	 * Gets whether to cancel the drawing event
	 * @return	Return true if the event is cancelled, otherwise return false.
	 */
	public boolean getCancel() {
		return this.cancel;
	}

	/**
	 * Sets whether to cancel the current drawing event.
	 * @param cancel Whether to cancel the map layout. True for canceling, while False for not canceling.
	 */
	public void setCancel(boolean cancel) {
		this.cancel = cancel;
	}

}
