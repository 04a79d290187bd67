package com.torrerio.data;

/**
 * Stand-in for the maker's data module (stubs/): a handle wrapper that knows whether it owns its
 * engine object, and so whether dispose may delete it.
 */
public abstract class InternalHandleDisposable extends InternalHandle implements IDisposable {
	private boolean isDisposable = true;

	protected InternalHandleDisposable() {
	}

	protected void setHandle(long handle, boolean isDisposable) {
		setHandle(handle);
		this.isDisposable = isDisposable;
	}

	protected boolean getIsDisposable() {
		return isDisposable;
	}

	protected static void setIsDisposable(InternalHandleDisposable object, boolean isDisposable) {
		object.isDisposable = isDisposable;
	}

	/**
	 * Does nothing but keep the object reachable up to the call, so that the engine object behind
	 * its handle is not released while a native call uses it.
	 */
	public static void makeSureNativeObjectLive(InternalHandleDisposable object) {
		java.lang.ref.Reference.reachabilityFence(object);
	}
}
