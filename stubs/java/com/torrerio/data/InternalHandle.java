package com.torrerio.data;

/**
 * Stand-in for the maker's data module (stubs/): the base of every object that wraps an engine
 * handle. A handle of 0 means none, or disposed. Loading this class binds the engine's natives.
 */
public abstract class InternalHandle {
	static {
		Environment.InternalLoadWrapJ();
	}

	private long handle;

	protected InternalHandle() {
	}

	protected long getHandle() {
		return handle;
	}

	protected void setHandle(long handle) {
		this.handle = handle;
	}

	protected void clearHandle() {
		handle = 0;
	}

	protected static long getHandle(InternalHandle object) {
		return object.getHandle();
	}

	protected static void setHandle(InternalHandle object, long handle) {
		object.setHandle(handle);
	}
}
