package com.torrerio.ui;

import com.torrerio.data.EditHistory;

class InternalEditHistory extends EditHistory
{
	/**
	 * Never instantiated; it subclasses EditHistory only to forward createInstance to this package.
	 */
	private InternalEditHistory()
	{}

	public static EditHistory createInstance(long handle)
	{
		return EditHistory.createInstance(handle);
	}
}
