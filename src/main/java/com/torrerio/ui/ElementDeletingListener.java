/*
 * Listener interface whose single method, elementDeleting, is handed an ElementEvent whose cancel
 * flag the handler may set.
 */
package com.torrerio.ui;

public interface ElementDeletingListener extends java.util.EventListener
{
public void elementDeleting(ElementEvent e);
}
