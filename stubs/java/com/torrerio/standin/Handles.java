package com.torrerio.standin;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Part of the stand-in engine (stubs/): the one handle table shared by the engine and the data
 * stubs. A handle is a positive number standing for an engine object; 0 means none.
 */
public final class Handles {
	private static final ConcurrentHashMap<Long, Object> objects = new ConcurrentHashMap<Long, Object>();
	private static final AtomicLong next = new AtomicLong(1);

	private Handles() {
	}

	public static long put(Object object) {
		long handle = next.getAndIncrement();
		objects.put(handle, object);
		return handle;
	}

	public static <T> T get(long handle, Class<T> type) {
		Object object = objects.get(handle);
		if (!type.isInstance(object)) {
			throw new IllegalArgumentException("no " + type.getSimpleName() + " has the handle " + handle);
		}
		return type.cast(object);
	}

	public static void remove(long handle) {
		objects.remove(handle);
	}
}
