package com.torrerio.data;

/**
 * Stand-in for the maker's data module (stubs/): the edit history of a control, a wrapper over the
 * engine's history handle; the control's undo and redo act on it.
 */
public class EditHistory extends InternalHandle {
	protected EditHistory() {
	}

	protected static EditHistory createInstance(long handle) {
		EditHistory history = new EditHistory();
		history.setHandle(handle);
		return history;
	}
}
