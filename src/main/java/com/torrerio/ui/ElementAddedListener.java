/*
 * Listener interface whose single method, elementAdded, is handed an ElementEvent.
 */
package com.torrerio.ui;

public interface ElementAddedListener extends java.util.EventListener
{
public void elementAdded(ElementEvent e);
}
