package com.torrerio.ui;

import com.torrerio.data.Enum;

/**
 * <p>The handle of the selection that is dragged.</p>
 */
public class EditHandleType extends Enum {
	/** The selection itself, dragged to move it. */
	public static final EditHandleType MOVE = new EditHandleType(0, 0);
	public static final EditHandleType LEFTTOP = new EditHandleType(1, 1);
	public static final EditHandleType RIGHTTOP = new EditHandleType(2, 2);
	public static final EditHandleType RIGHTBOTTOM = new EditHandleType(3, 3);
	public static final EditHandleType LEFTBOTTOM = new EditHandleType(4, 4);

	private EditHandleType(int value, int ugcValue) {
		super(value, ugcValue);
	}
}
