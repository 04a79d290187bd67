package com.torrerio.data;

/**
 * Stand-in for the maker's data module (stubs/): where a workspace is stored; the server is ""
 * for a workspace that lives in memory or in a file.
 */
public class WorkspaceConnectionInfo {
	private String server = "";

	public String getServer() {
		return server;
	}

	public void setServer(String server) {
		this.server = server == null ? "" : server;
	}
}
