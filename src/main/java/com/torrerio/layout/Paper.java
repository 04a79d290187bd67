/*
 * Exposes the paper settings of a MapLayout (background color, orientation, width, height, size,
 * margin, grid and visibility) by passing the layout's native handle to PaperNative on each call.
 * Every accessor first checks that the layout, when present, still has a nonzero handle, and
 * throws IllegalStateException otherwise. Orientation and size are also cached in fields, so a
 * getter returns the last known value when native reports none or the layout is null; margin and
 * grid are Java objects built here. setSize reads the orientation to choose the sign of the stored
 * size, so orientation should be set before size.
 */
package com.torrerio.layout;

import com.torrerio.mapping.GridSetting;

import java.awt.Color;

/**
 * 	the class to set the layout of paper
 */
public class Paper {

	/**
	 * Owning layout; null is tolerated, and most getters then skip the native read and return
	 * their default or cached value.
	 */
	private MapLayout layout;
	/**
	 * Last orientation read from native; left unchanged when native reports -1.
	 */
	private PaperOrientation orientation;
	/**
	 * Last size read from native, always stored as the positive enum value.
	 */
	private PaperSize size;
	/**
	 * Copy of the margin last passed to setMargin; getMargin returns it without asking native.
	 */
	private PaperMargin margin;
	/**
	 * Created lazily by getGrid and replaced by setGrid.
	 */
	private GridSetting grid;
	
	/**
	 * Package-private, so only code in this package creates a Paper for a layout.
	 */
	Paper(MapLayout layout){
		this.layout = layout;		
		// Applies a default margin of 200 on each side, which setMargin also pushes to the native
		// layout.
		setMargin(new PaperMargin(200, 200, 200, 200));
	}
	
	/**
	 * 获取纸张的背景色	
	 * @return
	 */
	public Color getBackgroundColor(){
		Color color = null;
		if (layout!=null){
			if (InternalHandle.getHandle(layout) == 0){
				String message = InternalResource.loadString("getBackgroundColor()", "Handle_ObjectHasBeenDisposed", "layout_resources");
				throw new IllegalStateException(message);
			}
			int intColor = PaperNative.jni_getBackgroundColor(InternalHandle.getHandle(layout));
			// The single-int Color constructor uses only the low 24 bits, so the returned color is
			// always opaque even if the stored value carries alpha.
			color = new Color(intColor);
		}
		return color;
	}
	
	/**
	 * 设置纸张的背景色
	 * @param color 
	 */
	public void setBackgroundColor(Color color){
		if(layout!=null){
			if(InternalHandle.getHandle(layout) == 0){
				String message = InternalResource.loadString("setBackgroundColor(Color color)", "Handle_ObjectHasBeenDisposed", "layout_resources");
				throw new IllegalStateException(message);
			}
			// getRGB packs alpha into the top byte along with red, green and blue; a null color
			// throws NullPointerException here.
			int value  = color.getRGB();
			PaperNative.jni_SetBackgroundColor(InternalHandle.getHandle(layout), value);
		}
	}
	
	/**
	 * 获取纸张的方向（横向或纵向）
	 * @return
	 */
	public PaperOrientation getOrientation(){
		if(layout!=null){
			if(InternalHandle.getHandle(layout) == 0){
				String message = InternalResource.loadString("getOrientation()", "Handle_ObjectHasBeenDisposed", "layout_resources");
				throw new IllegalStateException(message);
			}
			int value = PaperNative.jni_getOrientation(InternalHandle.getHandle(layout));
			// A -1 from native leaves the cached orientation in place, so the previous value is
			// returned.
			if (value!=-1){
	            orientation=(PaperOrientation)InternalEnum.parseUGCValue(PaperOrientation.class, value);
			}
		}
		return orientation;
	}
	
	/**
	 * 设置纸张的方向（横向或纵向）
	 * @param orientation
	 */
	public void setOrientation(PaperOrientation orientation){
		if(layout!=null){
			if(InternalHandle.getHandle(layout) == 0){
				String message = InternalResource.loadString("setOrientation(PaperOrientation paperOrientation)", "Global_OwnerHasBeenDisposed", "layout_resources");
				throw new IllegalStateException(message);
			}
           // A null orientation throws NullPointerException at value() before any native call.
           PaperNative.jni_setOrientation(InternalHandle.getHandle(layout), orientation.value());
		}
	}
	
	/**
	 * 获取纸张的宽度
	 * @return
	 */
	public double getWidth(){
		double width = 0;
		if(layout!=null){
			if(InternalHandle.getHandle(layout) == 0){
				String message = InternalResource.loadString("getWidth()", "Handle_ObjectHasBeenDisposed", "layout_resources");
				throw new IllegalStateException(message);
			}
			width = PaperNative.jni_getWidth(InternalHandle.getHandle(layout));
		}
		return width;
	}
	
	/**
	 * 设置纸张的宽度
	 * @param width
	 */
	public void setWidth(double width){
		if(layout!=null){
			if(InternalHandle.getHandle(layout) == 0){
				String message = InternalResource.loadString("setWidth(double value)", "Handle_ObjectHasBeenDisposed", "layout_resources");
				throw new IllegalStateException(message);
			}
			// Non-positive widths are rejected before the native call.
			if (width<=0){
				String message = InternalResource.loadString("setWidth(double value)", "Handle_ObjectHasBeenDisposed", "layout_resources");
				throw new IllegalStateException(message);
			}
			// The native setter takes both dimensions, so the current height is read back and
			// passed unchanged; for example, setWidth(210) on a paper 297 high sends 210 and 297.
			PaperNative.jni_setWidth(InternalHandle.getHandle(layout),width,getHeight());
		}
	}
	
	/**
	 * 获取纸张的高度
	 * @return
	 */
	public double getHeight(){
		double height = 0;
		if(layout!=null){
			if(InternalHandle.getHandle(layout) == 0){
				String message = InternalResource.loadString("getHeight()", "Handle_ObjectHasBeenDisposed", "layout_resources");
				throw new IllegalStateException(message);
			}
			height = PaperNative.jni_getHeight(InternalHandle.getHandle(layout));
		}
		return height;
	}
	
	/**
	 * 设置纸张的高度
	 * @param height
	 */
	public void setHeight(double height){
		if(layout!=null){
			if(InternalHandle.getHandle(layout) == 0){
				String message = InternalResource.loadString("setHeight(double value)", "Handle_ObjectHasBeenDisposed", "layout_resources");
				throw new IllegalStateException(message);
			}
			// Non-positive heights are rejected the same way as in setWidth.
			if (height<=0){
				String message = InternalResource.loadString("setHeight(double value)", "Handle_ObjectHasBeenDisposed", "layout_resources");
				throw new IllegalStateException(message);
			}
			// Mirrors setWidth: the current width is read and passed along with the new height.
			PaperNative.jni_setHeight(InternalHandle.getHandle(layout), height,getWidth());
		}
	}
	
	/**
	 * 获取纸张的类型
	 * @return
	 */
	public PaperSize getSize(){
		if(layout!=null){
			if(InternalHandle.getHandle(layout) == 0){
				String message = InternalResource.loadString("getSize()", "Handle_ObjectHasBeenDisposed", "layout_resources");
				throw new IllegalStateException(message);
			}
		int value = PaperNative.jni_getSize(InternalHandle.getHandle(layout));
		// Negative sizes come from setSize marking landscape; negating restores the enum value, so
		// a size stored as -9 is read back as 9.
		if(value<0){
			value = -value;
		}
		size = (PaperSize)InternalEnum.parseUGCValue(PaperSize.class, value); 
		}
		return size;
	}
	
	/**
	 * 设置纸张的类型
	 * @param size
	 */
	public void setSize(PaperSize size){
		if(layout!=null){
			if(InternalHandle.getHandle(layout) == 0){
				String message = InternalResource.loadString("setSize(PaperSize paperSize)", "Handle_ObjectHasBeenDisposed", "layout_resources");
				throw new IllegalStateException(message);
			}
			int value=size.value();
			// Landscape is encoded by negating the size value, so a value of 9 is sent as -9;
			// getOrientation reads native, so the sign follows the orientation already set on the
			// layout.
			if ( PaperOrientation.LANDSCAPE.equals(getOrientation())){
				value=-value;			
			}
			PaperNative.jni_setSize(InternalHandle.getHandle(layout), value);
		}
	}
	
	/**
	 * 获取纸张的页边距类
	 * @return
	 */
	public PaperMargin getMargin(){
		if(layout!=null){
			if(InternalHandle.getHandle(layout) == 0){
				String message = InternalResource.loadString("getMargin()", "Handle_ObjectHasBeenDisposed", "layout_resources");
				throw new IllegalStateException(message);
			}
		}
		// No native read; returns the cached copy from setMargin, which the constructor always
		// fills.
		return margin;
	}
	
	/**
	 * 设置纸张的页边距
	 * @param margin
	 */
	public void setMargin(PaperMargin margin){
		if(layout!=null){
			if(InternalHandle.getHandle(layout) == 0){
				String message = InternalResource.loadString("getMargin()", "Handle_ObjectHasBeenDisposed", "layout_resources");
				throw new IllegalStateException(message);
			}
		}
		// Stores a new PaperMargin built from the argument, not the caller's object.
		this.margin=new PaperMargin(margin);
		// Pushes the new margin to the native layout as well, so the cached copy and native agree.
		PaperNative.jni_setMargin(InternalHandle.getHandle(layout), this.margin.getLeft(),this.margin.getRight(),this.margin.getTop(),this.margin.getBottom());		
	}
	
	/**
	 * 获取纸张网格
	 * @return
	 */
	public GridSetting getGrid(){
		if(layout!=null){
			if(InternalHandle.getHandle(layout) == 0){
				String message = InternalResource.loadString("getGrid()", "Handle_ObjectHasBeenDisposed", "layout_resources");
				throw new IllegalStateException(message);
			}
		}
		if(grid == null){
			// Created once per Paper and bound to the layout, so later calls return the same
			// object.
			grid = new InternalGridSetting(layout);
		}
		return grid;
	}
	
	/**
	 * 设置纸张网格
	 * @param grid
	 */
	public void setGrid(GridSetting grid){
		if(layout!=null){
			if(InternalHandle.getHandle(layout) == 0){
				String message = InternalResource.loadString("setGrid(GridSetting setting)", "Handle_ObjectHasBeenDisposed", "layout_resources");
				throw new IllegalStateException(message);
			}
		}
		// Builds a fresh grid bound to the layout and copies four properties from the argument;
		// the caller's object is not kept, and a null grid throws NullPointerException at
		// isVisible.
		this.grid = new InternalGridSetting(layout);
		this.grid.setVisible(grid.isVisible());
		this.grid.setSnapable(grid.isSnapable());
		this.grid.setHorizontalSpacing(grid.getHorizontalSpacing());
		this.grid.setVerticalSpacing(grid.getVerticalSpacing());
	}
	
	/**
	 * 获取纸张是否可见
	 * @return
	 */
	public boolean isVisible(){
		if (layout!=null){
			if(InternalHandle.getHandle(layout) == 0){
				String message = InternalResource.loadString("isVisible", "Handle_ObjectHasBeenDisposed", "layout_resources");
				throw new IllegalStateException(message);
			}
		}
		// Visibility is read from native on every call; no field caches it.
		return PaperNative.jni_IsVisible(InternalHandle.getHandle(layout)); 
	}
	
	/**
	 * 设置纸张是否可见
	 * @param visible
	 */
	public void setVisible(boolean visible){
		if (layout!=null){
			if(InternalHandle.getHandle(layout) == 0){
				String message = InternalResource.loadString("setVisible", "Handle_ObjectHasBeenDisposed", "layout_resources");
				throw new IllegalStateException(message);
		}
		}
		// Sends the flag straight to native; isVisible reads it back from there.
		PaperNative.jni_SetVisible(InternalHandle.getHandle(layout), visible);
	}
}
