/*
 * Non-instantiable helper that lets this package call Environment's InternalLoadWrapJ.
 */
package com.torrerio.layout;

import com.torrerio.data.Environment;

class InternalEnvironment extends Environment
{
	private InternalEnvironment()
	{
		
	}
	public static void LoadWrapJ()
	{
		Environment.InternalLoadWrapJ();
	}
}
