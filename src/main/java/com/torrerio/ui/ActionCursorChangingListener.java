package com.torrerio.ui;

/**
 * Listeners are called when the cursor is about to change with the action.
 */
public interface ActionCursorChangingListener extends java.util.EventListener
{
public void actionCursorChanging(ActionCursorChangingEvent e);
}
