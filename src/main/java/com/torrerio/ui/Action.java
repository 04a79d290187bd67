package com.torrerio.ui;

import com.torrerio.data.Enum;

/**
 * <p>What a mouse drag does in a MapLayoutControl. The values run from 0 without a gap, which
 * getMapAction relies on.</p>
 */
public class Action extends Enum {
	/** The mouse does nothing. */
	public static final Action NULL = new Action(0, 0);
	/** A click selects an element, Shift adds to the selection, a drag moves it, a corner handle resizes it. */
	public static final Action SELECT = new Action(1, 1);
	/** A drag pans the view. */
	public static final Action PAN = new Action(2, 2);
	/** A drag pans the view. */
	public static final Action PAN2 = new Action(3, 3);
	/** A click puts a text in. */
	public static final Action CREATETEXT = new Action(4, 4);
	/** Clicks draw a line; the right button finishes it and puts a text in. */
	public static final Action CREATE_ALONG_LINE_TEXT = new Action(5, 5);
	/** A dragged rectangle puts a north arrow in. */
	public static final Action CREATE_NORTHARROW = new Action(6, 6);
	/** A dragged rectangle puts a map scale in. */
	public static final Action CREATE_MAPSCALE = new Action(7, 7);
	/** A dragged rectangle puts a legend in. */
	public static final Action CREATE_GEOLEGEND = new Action(8, 8);

	private Action(int value, int ugcValue) {
		super(value, ugcValue);
	}
}
