/*
 * Event object that carries a count, fixed at construction and read through getCount.
 */
package com.torrerio.ui;

@SuppressWarnings("serial")
public class ElementSelectedEvent extends java.util.EventObject
{
	private int count;
	public ElementSelectedEvent(Object source,int count)
	{
		super(source);
		this.count=count;
	}

public int getCount()
{return this.count;}
}
