package com.torrerio.data;

import com.torrerio.standin.Handles;

import java.util.ArrayList;

/**
 * Stand-in for the maker's data module (stubs/): a workspace is an engine object holding its
 * datasources (by alias) and its connection; the wrapper holds its handle until disposed.
 */
public class Workspace extends InternalHandleDisposable {
	private final WorkspaceConnectionInfo connectionInfo = new WorkspaceConnectionInfo();

	public Workspace() {
		setHandle(Handles.put(new ArrayList<String>()), true);
	}

	public WorkspaceConnectionInfo getConnectionInfo() {
		return connectionInfo;
	}

	public Datasources getDatasources() {
		if (getHandle() == 0) {
			return null;
		}
		return new Datasources(this);
	}

	@SuppressWarnings("unchecked")
	ArrayList<String> aliases() {
		return Handles.get(getHandle(), ArrayList.class);
	}

	public void dispose() {
		if (getHandle() != 0) {
			Handles.remove(getHandle());
			setHandle(0);
		}
	}
}
