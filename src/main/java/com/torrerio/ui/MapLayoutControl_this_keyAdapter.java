/*
 * Forwards key-pressed events to the held MapLayoutControl's keyPressed; typed and released keys
 * fall to KeyAdapter's empty defaults.
 */
package com.torrerio.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MapLayoutControl_this_keyAdapter extends KeyAdapter {
	private MapLayoutControl adaptee;

	MapLayoutControl_this_keyAdapter(MapLayoutControl adaptee) {
	this.adaptee = adaptee;
	}


	public void keyPressed(KeyEvent e) {
	adaptee.keyPressed(e);
	}
}
