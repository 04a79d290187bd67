/*
 * Event object passed to TrackingListener while a shape is drawn with the mouse. The constructor
 * fixes the point, the angle, the segment and total lengths, the area and the geometry.
 * currentAzimuth is the only value with a setter, so it is the one value that can differ between
 * construction and delivery to listeners.
 */
package com.torrerio.ui;

import com.torrerio.data.Geometry;

/**
 * Carries the mouse point, the measures and the geometry being drawn. The control replaces the
 * current azimuth with its own before listeners see it.
 */
public class TrackingEvent extends java.util.EventObject
{
	private double x;
	private double y;
	private double angle;
	private double length;
	private double totalLength;
	private double area;
	private double currentAzimuth;
	private Geometry geometry;

	public TrackingEvent(Object source, double x, double y, double angle, double length,
			double totalLength, double area, double currentAzimuth, Geometry geometry)
	{
		super(source);
		this.x=x;
		this.y=y;
		this.angle=angle;
		this.length=length;
		this.totalLength=totalLength;
		this.area=area;
		this.currentAzimuth=currentAzimuth;
		this.geometry=geometry;
	}

	public double getX()
	{
		return this.x;
	}

	public double getY()
	{
		return this.y;
	}

	public double getAngle()
	{
		return this.angle;
	}

	public double getLength()
	{
		return this.length;
	}

	public double getTotalLength()
	{
		return this.totalLength;
	}

	public double getArea()
	{
		return this.area;
	}

	public double getCurrentAzimuth()
	{
		return this.currentAzimuth;
	}

	public void setCurrentAzimuth(double currentAzimuth)
	{
		this.currentAzimuth=currentAzimuth;
	}

	public Geometry getGeometry()
	{
		return this.geometry;
	}
}
