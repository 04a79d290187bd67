/*
 * Keeps the control it serves and forwards each resize event to that control's
 * this_componentResized; the other component events use ComponentAdapter's empty defaults.
 */
package com.torrerio.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class MapLayoutControl_this_componentAdapter extends ComponentAdapter {
	private MapLayoutControl adaptee;
	MapLayoutControl_this_componentAdapter(MapLayoutControl adaptee) {
		this.adaptee = adaptee;
	}


	public void componentResized(ComponentEvent e) {
		adaptee.this_componentResized(e);
	}
}
