/*
 * Exposes MapLayoutControl's static onDraw, which takes the control to act on, to this package.
 */
package com.torrerio.layout;

import com.torrerio.ui.MapLayoutControl;

class InternalMapLayoutControl extends MapLayoutControl
{
	public static final void onDraw(MapLayoutControl mapLayoutControl)
	{
		MapLayoutControl.onDraw(mapLayoutControl);
	}
}
