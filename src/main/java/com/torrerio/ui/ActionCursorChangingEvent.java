package com.torrerio.ui;

import java.awt.Cursor;

/**
 * Carries the control's cursor and the one that the current action is about to give it.
 */
public class ActionCursorChangingEvent extends java.util.EventObject
{
	private Cursor oldCursor;
	private Cursor newCursor;

	public ActionCursorChangingEvent(Object source, Cursor oldCursor, Cursor newCursor)
	{
		super(source);
		this.oldCursor=oldCursor;
		this.newCursor=newCursor;
	}

	public Cursor getOldCursor()
	{
		return this.oldCursor;
	}

	public Cursor getNewCursor()
	{
		return this.newCursor;
	}
}
