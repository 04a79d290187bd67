package com.torrerio.data;

/**
 * Stand-in for the maker's data module (stubs/): a dataset of a workspace, known by its handle.
 */
public class Dataset extends InternalHandle {
	private final Workspace workspace;

	Dataset(Workspace workspace, long handle) {
		this.workspace = workspace;
		setHandle(handle);
	}
}
