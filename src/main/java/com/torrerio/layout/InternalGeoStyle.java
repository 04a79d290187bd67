/*
 * Static forwarders that give this package GeoStyle's handle operations: making a style from a
 * native handle, clearing, changing or refreshing that handle, and resetting a style; the private
 * constructor prevents instances.
 */
package com.torrerio.layout;

import com.torrerio.data.GeoStyle;

class InternalGeoStyle extends GeoStyle
{
	private InternalGeoStyle()
	{
		
	}
    
    public static final GeoStyle createInstance( long handle )
    {
        return GeoStyle.createInstance(handle);        
    }
    
    public static final void clearHandle( GeoStyle style )
    {
    	GeoStyle.clearHandle(style);
    }
    
    public static final void changeHandle( GeoStyle style, long handle )
    {
    	GeoStyle.changeHandle(style, handle);
    }
    
    public static final void refreshHandle( GeoStyle style, long handle )
    {
    	GeoStyle.refreshHandle(style, handle);  
    }
    
    public static final void reset( GeoStyle style )
    {
    	GeoStyle.reset(style);    
     }

}
