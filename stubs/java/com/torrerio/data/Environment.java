package com.torrerio.data;

import com.torrerio.standin.Bridge;

/**
 * Stand-in for the maker's data module (stubs/): loading the engine binds every *Native class of
 * the project to the stand-in engine through the JNI bridge, once.
 */
public class Environment {
	protected Environment() {
	}

	protected static void InternalLoadWrapJ() {
		Bridge.bindAll();
	}
}
