/*
 * Static forwarder that gives this package Map.createInstance from a native handle; the private
 * constructor blocks instantiation.
 */
package com.torrerio.ui;

import com.torrerio.mapping.Map;

/**
 * 地图是 SuperMap 中对一组地理数据的展示
 * 
 */

class InternalLayoutMap extends com.torrerio.mapping.Map{
	private InternalLayoutMap()
	{}

	public static Map createInstance(long handle)
	{
		return Map.createInstance (handle);
	}
}
