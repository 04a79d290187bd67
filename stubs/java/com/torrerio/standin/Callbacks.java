package com.torrerio.standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Part of the stand-in engine (stubs/): calls the Java side's static callback methods by
 * reflection, as the native engine does through JNI, whatever their access.
 */
final class Callbacks {
	private Callbacks() {
	}

	static Object call(Class<?> type, String name, Object... args) {
		for (Method method : type.getDeclaredMethods()) {
			if (method.getName().equals(name) && method.getParameterCount() == args.length) {
				try {
					method.setAccessible(true);
					return method.invoke(null, args);
				} catch (InvocationTargetException e) {
					if (e.getCause() instanceof RuntimeException) {
						throw (RuntimeException) e.getCause();
					}
					throw new IllegalStateException(e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		throw new IllegalStateException(type.getName() + " has no callback " + name);
	}

	/** Calls a callback that takes a cancel flag cell and returns what the listeners left in it. */
	static boolean callCancellable(Class<?> type, String name, Object sender, Object... rest) {
		long cell = Handles.put(new boolean[1]);
		try {
			Object[] args = new Object[rest.length + 2];
			args[0] = sender;
			args[1] = cell;
			System.arraycopy(rest, 0, args, 2, rest.length);
			call(type, name, args);
			return Handles.get(cell, boolean[].class)[0];
		} finally {
			Handles.remove(cell);
		}
	}
}
