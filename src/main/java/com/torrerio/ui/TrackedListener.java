package com.torrerio.ui;

/**
 * Listeners are called when a geometry drawn with the mouse is finished.
 */
public interface TrackedListener extends java.util.EventListener
{
public void tracked(TrackedEvent e);
}
