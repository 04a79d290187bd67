package com.torrerio.ui;

/**
 * Listeners are called while a geometry is drawn with the mouse.
 */
public interface TrackingListener extends java.util.EventListener
{
public void tracking(TrackingEvent e);
}
