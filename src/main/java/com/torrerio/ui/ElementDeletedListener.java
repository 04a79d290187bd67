/*
 * Listener interface whose single method, elementDeleted, is handed an ElementEvent.
 */
package com.torrerio.ui;

public interface ElementDeletedListener extends java.util.EventListener
{
public void elementDeleted(ElementEvent e);
}
