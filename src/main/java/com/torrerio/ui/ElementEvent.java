/*
 * Event object that carries an element id and a cancel flag. The id is fixed at construction,
 * while the flag can be changed later through setCancel and read back through getCancel.
 */
package com.torrerio.ui;

public class ElementEvent extends java.util.EventObject 
{

	private int id;
	private boolean cancel;

	public ElementEvent(Object source, int id, boolean cancel)
	{
		super(source);
		this.id=id;
		this.cancel=cancel;
	}

	public int getID()
	{
		return this.id;
	}

	public void setCancel(boolean cancel)
	{
		this.cancel=cancel;
	}

	public boolean getCancel()
	{
		return this.cancel;
	}

	/**
	 * Produces text such as {ID=7,Cancel=false} followed by a newline.
	 */
	public String toString()
	{
		StringBuffer str=new StringBuffer();
		str.append("{ID=");
		str.append(this.getID());
		str.append(",Cancel=");
		str.append(this.getCancel());
		str.append("}\n");
		return str.toString();
	}

}
