/*
 * Forwards mouse presses and releases to the held MapLayoutControl; clicks, enter and exit use
 * MouseAdapter's empty defaults, so the control gets no callback for them from here.
 */
package com.torrerio.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MapLayoutControl_this_mouseAdapter extends MouseAdapter {
	private MapLayoutControl adaptee;
	MapLayoutControl_this_mouseAdapter(MapLayoutControl adaptee) {
		this.adaptee = adaptee;
	}

	public void mousePressed(MouseEvent e) {
		adaptee.mousePressed(e);
	}
	public void mouseReleased(MouseEvent e) {
		adaptee.mouseReleased(e);
	}
}
