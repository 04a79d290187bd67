/*
 * Forwards both kinds of mouse motion, plain moves and drags, to separate same-named methods on
 * the held MapLayoutControl, so the control can tell them apart.
 */
package com.torrerio.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class MapLayoutControl_this_mouseMotionAdapter extends MouseMotionAdapter {
	private MapLayoutControl adaptee;
	MapLayoutControl_this_mouseMotionAdapter(MapLayoutControl adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseMoved(MouseEvent e) {
		adaptee.mouseMoved(e);
	}
	public void mouseDragged(MouseEvent e) {
		adaptee.mouseDragged(e);
	}
}
