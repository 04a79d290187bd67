/*
 * Static forwarders to Geometry's internal factories, which wrap a native handle in a Geometry,
 * optionally with a Workspace, and to its spatial-data read for a dataset handle; never
 * instantiated.
 */
package com.torrerio.layout;

import com.torrerio.data.Geometry;
import com.torrerio.data.Workspace;

abstract class InternalGeometry extends Geometry
{
    private InternalGeometry()
	{
    
	}
    
    public static final Geometry createInstance( long handle )
    {
        return Geometry.internalCreateInstance(handle);        
    }
    
    public static final Geometry createInstance2( long handle, Workspace ws )
    {
        return Geometry.internalCreateInstance2(handle, ws);        
    }
    
    public static  int[] getSpatialData2(long lDatasetHandle)
    {
    	return Geometry.internalGetSpatialData(lDatasetHandle);
    }


}
