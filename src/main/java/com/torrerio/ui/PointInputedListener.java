package com.torrerio.ui;

/**
 * Listeners are called for each point put in with the mouse.
 */
public interface PointInputedListener extends java.util.EventListener
{
public void pointInputed(PointInputedEvent e);
}
