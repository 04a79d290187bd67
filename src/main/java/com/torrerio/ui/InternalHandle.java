package com.torrerio.ui;

/**
 * Re-exposes the data package's handle getter and setter to this package. A handle of 0 means a
 * disposed object.
 */
abstract class InternalHandle extends com.torrerio.data.InternalHandle {
	protected InternalHandle() { }

	protected static long getHandle(com.torrerio.data.InternalHandle elem) {
		return com.torrerio.data.InternalHandle.getHandle(elem);
	}

	protected static void setHandle(com.torrerio.data.InternalHandle elem, long handle) {
		com.torrerio.data.InternalHandle.setHandle(elem, handle);
	}
}
