/*
 * Forwards LoadWrapJ to Environment.InternalLoadWrapJ; the private constructor means the class is
 * used only through its static method.
 */
package com.torrerio.ui;

import com.torrerio.data.Environment;

class InternalLayoutEnvironment extends Environment
{
	private InternalLayoutEnvironment()
	{}


	public static void LoadWrapJ()
	{
		Environment.InternalLoadWrapJ();
	}
}
