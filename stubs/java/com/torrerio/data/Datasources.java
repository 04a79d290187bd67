package com.torrerio.data;

/**
 * Stand-in for the maker's data module (stubs/): the datasources of a workspace, by alias.
 */
public class Datasources {
	private final Workspace workspace;

	Datasources(Workspace workspace) {
		this.workspace = workspace;
	}

	public int getCount() {
		return workspace.aliases().size();
	}

	/**
	 * Creates an (empty, in-memory) datasource; false when the alias is blank or already taken.
	 */
	public boolean create(String alias) {
		if (alias == null || alias.trim().length() == 0 || workspace.aliases().contains(alias)) {
			return false;
		}
		return workspace.aliases().add(alias);
	}
}
