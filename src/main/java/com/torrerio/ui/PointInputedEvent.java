package com.torrerio.ui;

/**
 * Carries a point put in with the mouse, in layout coordinates.
 */
public class PointInputedEvent extends java.util.EventObject
{
	private double x;
	private double y;
	private double z;

	public PointInputedEvent(Object source, double x, double y, double z)
	{
		super(source);
		this.x=x;
		this.y=y;
		this.z=z;
	}

	public double getX()
	{
		return this.x;
	}

	public double getY()
	{
		return this.y;
	}

	public double getZ()
	{
		return this.z;
	}
}
