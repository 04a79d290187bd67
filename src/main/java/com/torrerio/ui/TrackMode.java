package com.torrerio.ui;

import com.torrerio.data.Enum;

/**
 * <p>What becomes of a geometry drawn with the mouse.</p>
 */
public class TrackMode extends Enum {
	/** It is added to the layout. */
	public static final TrackMode EDIT = new TrackMode(0, 0);
	/** It is only reported, through the Tracked event. */
	public static final TrackMode TRACK = new TrackMode(1, 1);

	private TrackMode(int value, int ugcValue) {
		super(value, ugcValue);
	}
}
