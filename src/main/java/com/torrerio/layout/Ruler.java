/*
 * Reads and writes three ruler colors of a layout (background, scale and font) through
 * RulerNative. The constructor only stores the layout, and every call uses the layout's handle.
 * With no layout, getters return null and setters do nothing; with a disposed layout (handle 0),
 * both kinds throw IllegalStateException. Colors cross as packed int RGB values. getRGB includes
 * the alpha byte, but new Color(int) ignores it, so the colors returned are always opaque.
 */
package com.torrerio.layout;

import java.awt.Color;

public class Ruler extends InternalHandle
{
	/**
	 * May be null, in which case every getter returns null and every setter does nothing.
	 */
	private MapLayout layout;
	
	Ruler(MapLayout layout)
	{
		this.layout = layout;
	}
	
	/**   
	 * <p><strong>摘要：</strong></p>获取标尺的背景颜色
	 * 
	 * @return Color
	 */
	public Color getBackColor()
	{
		Color backColor = null;
		if(layout != null)
		{
			if(InternalHandle.getHandle(layout) == 0)
			{
				String[] info = new String[] {"getBackColor()", "Handle_ObjectHasBeenDisposed", "layout_resources"};
				throw new IllegalStateException(InternalResource.loadString(info[0],info[1],info[2]));
			}
			// For example, a native value of 0xFF0000 becomes opaque red, and any alpha bits in
			// the returned int are dropped.
			int rgb = RulerNative.jni_GetBackColor(InternalHandle.getHandle(layout));
			backColor = new Color(rgb);
		}
		return backColor;
	}
	
	/**
	* <p><strong>摘要：</strong></p>设置标尺的背景颜色
	* @param color 背景颜色
	*/
	public void setBackColor(Color color)
	{
		if(layout != null)
		{
			if(InternalHandle.getHandle(layout) == 0)
			{
				String[] info = new String[] {"setBackColor(Color color)", "Handle_ObjectHasBeenDisposed", "layout_resources"};
				throw new IllegalStateException(InternalResource.loadString(info[0],info[1],info[2]));
			}
			// A null color fails with NullPointerException at getRGB() once the layout checks
			// pass; the other two setters behave the same way.
			RulerNative.jni_SetBackColor(InternalHandle.getHandle(layout), color.getRGB());
		}
	}
	
	/**   
	 * <p><strong>摘要：</strong></p>获取标尺的刻度颜色
	 * 
	 * @return Color
	 */
	public Color getScaleColor()
	{
		Color scaleColor = null;
		if(layout != null)
		{
			if(InternalHandle.getHandle(layout) == 0)
			{
				String[] info = new String[] {"getScaleColor()", "Handle_ObjectHasBeenDisposed", "layout_resources"};
				throw new IllegalStateException(InternalResource.loadString(info[0],info[1],info[2]));
			}
			int rgb = RulerNative.jni_GetScaleColor(InternalHandle.getHandle(layout));
			// Built the same way as the background color, so the result is opaque regardless of
			// what alpha was set.
			scaleColor = new Color(rgb);
		}
		return scaleColor;
	}
	
	/**
	* <p><strong>摘要：</strong></p>设置标尺的刻度颜色
	* @param color 刻度颜色
	*/
	public void setScaleColor(Color color)
	{
		if(layout != null)
		{
			if(InternalHandle.getHandle(layout) == 0)
			{
				String[] info = new String[] {"setScaleColor(Color color)", "Handle_ObjectHasBeenDisposed", "layout_resources"};
				throw new IllegalStateException(InternalResource.loadString(info[0],info[1],info[2]));
			}
			RulerNative.jni_SetScaleColor(InternalHandle.getHandle(layout), color.getRGB());
		}
	}
	
	/**   
	 * <p><strong>摘要：</strong></p>获取标尺的字体颜色
	 * 
	 * @return Color
	 */
	public Color getFontColor()
	{
		Color fontColor = null;
		if(layout != null)
		{
			if(InternalHandle.getHandle(layout) == 0)
			{
				String[] info = new String[] {"getFontColor()", "Handle_ObjectHasBeenDisposed", "layout_resources"};
				throw new IllegalStateException(InternalResource.loadString(info[0],info[1],info[2]));
			}
			int rgb = RulerNative.jni_GetFontColor(InternalHandle.getHandle(layout));
			fontColor = new Color(rgb);
		}
		return fontColor;
	}
	
	/**
	* <p><strong>摘要：</strong></p>设置标尺的字体颜色
	* @param color 字体颜色
	*/
	public void setFontColor(Color color)
	{
		if(layout != null)
		{
			if(InternalHandle.getHandle(layout) == 0)
			{
				String[] info = new String[] {"setFontColor(Color color)", "Handle_ObjectHasBeenDisposed", "layout_resources"};
				throw new IllegalStateException(InternalResource.loadString(info[0],info[1],info[2]));
			}
			RulerNative.jni_SetFontColor(InternalHandle.getHandle(layout), color.getRGB());
		}
	}
}
