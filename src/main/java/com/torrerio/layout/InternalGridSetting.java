/*
 * Builds a GridSetting from the layout's native handle, read once at construction.
 */
package com.torrerio.layout;

import com.torrerio.mapping.GridSetting;

class InternalGridSetting extends GridSetting{
    InternalGridSetting(MapLayout layout)
    {
        super(InternalHandle.getHandle(layout));    
    }
}
