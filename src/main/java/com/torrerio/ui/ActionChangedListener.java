package com.torrerio.ui;

/**
 * Listeners are called after the layout action was set, even to the value it had.
 */
public interface ActionChangedListener extends java.util.EventListener
{
public void actionChanged(ActionChangedEvent e);
}
