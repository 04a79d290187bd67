/*
 * Listener interface whose single method, elementSelected, is handed an ElementSelectedEvent.
 */
package com.torrerio.ui;

public interface ElementSelectedListener extends java.util.EventListener 
{
public void elementSelected(ElementSelectedEvent e);
}
