package com.torrerio.standin;

import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

/**
 * Part of the stand-in engine (stubs/): binds the native methods of the project's *Native classes
 * to the static methods of the same name and descriptor in this package's class of the same
 * simple name, through the JNI bridge of stubs/native/bridge.c. A native with no stand-in method
 * stays unbound.
 */
public final class Bridge {
	private static final String[] NATIVE_CLASSES = { "com.torrerio.layout.MapLayoutNative",
			"com.torrerio.layout.LayoutElementsNative", "com.torrerio.layout.PaperNative",
			"com.torrerio.layout.PrinterNative", "com.torrerio.layout.RulerNative",
			"com.torrerio.layout.RulerLineNative", "com.torrerio.layout.RulerLinesNative",
			"com.torrerio.layout.SelectionNative", "com.torrerio.layout.BufferImageNative",
			"com.torrerio.ui.MapLayoutControlNative" };

	private static boolean bound;

	private Bridge() {
	}

	public static synchronized void bindAll() {
		if (bound) {
			return;
		}
		bound = true;
		System.loadLibrary("standin");
		for (String name : NATIVE_CLASSES) {
			try {
				Class<?> target = Class.forName(name);
				Class<?> standIn = Class.forName(Bridge.class.getPackageName() + "." + target.getSimpleName());
				ArrayList<String> names = new ArrayList<String>();
				ArrayList<String> descriptors = new ArrayList<String>();
				for (Method method : target.getDeclaredMethods()) {
					if (Modifier.isNative(method.getModifiers()) && hasStandIn(standIn, method)) {
						names.add(method.getName());
						descriptors.add(descriptor(method));
					}
				}
				bind(target, standIn, names.toArray(new String[0]), descriptors.toArray(new String[0]));
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	private static boolean hasStandIn(Class<?> standIn, Method method) {
		try {
			Method m = standIn.getMethod(method.getName(), method.getParameterTypes());
			return Modifier.isStatic(m.getModifiers()) && m.getReturnType() == method.getReturnType();
		} catch (NoSuchMethodException e) {
			return false;
		}
	}

	private static String descriptor(Method method) {
		return MethodType.methodType(method.getReturnType(), method.getParameterTypes()).toMethodDescriptorString();
	}

	/** For each name, registers on target a native that calls standIn's static method of that name. */
	private static native void bind(Class<?> target, Class<?> standIn, String[] names, String[] descriptors);
}
