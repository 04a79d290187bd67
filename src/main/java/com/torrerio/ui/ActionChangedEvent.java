/*
 * Value object built once and read through two getters, with no setters; both actions may be the
 * same when an action is set to its current value.
 */
package com.torrerio.ui;

/**
 * Carries the layout action before and after setLayoutAction.
 */
public class ActionChangedEvent extends java.util.EventObject
{
	private Action oldAction;
	private Action newAction;

	public ActionChangedEvent(Object source, Action oldAction, Action newAction)
	{
		super(source);
		this.oldAction=oldAction;
		this.newAction=newAction;
	}

	public Action getOldAction()
	{
		return this.oldAction;
	}

	public Action getNewAction()
	{
		return this.newAction;
	}
}
