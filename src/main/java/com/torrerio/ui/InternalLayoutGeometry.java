/*
 * Static forwarders that let this package reach Geometry's internal factory, handle-clearing and
 * spatial-data calls by native handle. The class is abstract and its constructor is private, so it
 * is never instantiated. Each method passes its arguments unchanged to the matching Geometry
 * method. createInstance2 differs from createInstance only in also passing an owning Workspace.
 */
package com.torrerio.ui;

import com.torrerio.data.Geometry;
import com.torrerio.data.Workspace;

/**
 * <p>
 * 供布局 UI 使用的 Geometry 内部方法访问类。
 * </p>
 * 
 */
abstract class InternalLayoutGeometry extends Geometry{
	private InternalLayoutGeometry()
	{}

	/**
	* 将一个句柄和Geometry建立一个Geometry实例。
	* */
	public static final Geometry createInstance(long handle)
	{
      return  Geometry.internalCreateInstance(handle);
	}

	public static final Geometry createInstance2(long handle,Workspace ownerWorkspace)
	{
      return Geometry.internalCreateInstance2(handle,ownerWorkspace);
	}

	/*
	* 对Geometry自带的方法扩充，方便UI的调用。
	* */
	public static final void clearHandle(Geometry geometry)
	{
    Geometry.clearHandle(geometry);
	}

	/*
	* 返回几何对象的坐标点
	* */
	public static int[]  getSpatialData2(long handle )
	{
	return  Geometry.internalGetSpatialData(handle);
	}

}
