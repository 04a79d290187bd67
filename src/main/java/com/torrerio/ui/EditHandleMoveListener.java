package com.torrerio.ui;

/**
 * Listeners are called while a handle of the selection is dragged; a handler can set the event's cancel flag.
 */
public interface EditHandleMoveListener extends java.util.EventListener
{
public void editHandleMove(EditHandleEvent e);
}
