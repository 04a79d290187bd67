/*
 * Lets the ui package set the disposable flag on any data-package handle wrapper, by passing the
 * call through this subclass.
 */
package com.torrerio.ui;

abstract class InternalHandleDisposable extends com.torrerio.data.InternalHandleDisposable
{
	protected InternalHandleDisposable() { }

	public static void setIsDisposable(com.torrerio.data.InternalHandleDisposable elem, boolean isDisposable) {
		com.torrerio.data.InternalHandleDisposable.setIsDisposable(elem, isDisposable);
	}
}
