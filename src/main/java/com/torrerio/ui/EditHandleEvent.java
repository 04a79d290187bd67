package com.torrerio.ui;

import com.torrerio.data.Geometry;

/**
 * Carries the dragged handle, the mouse point, the geometries being edited, the part and points
 * the handle stands for (-1 and none for a handle of the whole selection) and a cancel flag that
 * handlers may set.
 */
public class EditHandleEvent extends java.util.EventObject
{
	private double x;
	private double y;
	private EditHandleType handleType;
	private boolean cancel;
	private int[] partPointIndexes;
	private int partIndex;
	private Geometry[] geometries;

	public EditHandleEvent(Object source, double x, double y, EditHandleType handleType,
			boolean cancel, int[] partPointIndexes, int partIndex, Geometry[] geometries)
	{
		super(source);
		this.x=x;
		this.y=y;
		this.handleType=handleType;
		this.cancel=cancel;
		this.partPointIndexes=partPointIndexes;
		this.partIndex=partIndex;
		this.geometries=geometries;
	}

	public double getX()
	{
		return this.x;
	}

	public double getY()
	{
		return this.y;
	}

	public EditHandleType getHandleType()
	{
		return this.handleType;
	}

	public boolean getCancel()
	{
		return this.cancel;
	}

	public void setCancel(boolean cancel)
	{
		this.cancel=cancel;
	}

	public int[] getPartPointIndexes()
	{
		return this.partPointIndexes;
	}

	public int getPartIndex()
	{
		return this.partIndex;
	}

	public Geometry[] getGeometries()
	{
		return this.geometries;
	}
}
