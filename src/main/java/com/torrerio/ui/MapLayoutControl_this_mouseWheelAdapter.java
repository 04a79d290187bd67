/*
 * Implements MouseWheelListener directly, since it has only one method, and hands each wheel event
 * to the held MapLayoutControl's mouseWheelMoved.
 */
package com.torrerio.ui;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

class MapLayoutControl_this_mouseWheelAdapter implements MouseWheelListener {
	private MapLayoutControl adaptee;
	MapLayoutControl_this_mouseWheelAdapter(MapLayoutControl adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseWheelMoved(MouseWheelEvent e) {
    	adaptee.mouseWheelMoved(e);
	}

}
