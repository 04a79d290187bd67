package com.torrerio.mapping;

import com.torrerio.standin.Handles;
import com.torrerio.standin.Layout;

/**
 * Stand-in for the maker's mapping module (stubs/): the grid of a layout's paper. Made from a
 * layout's handle it reads and writes that layout's grid; made new it holds a grid of its own.
 * Spacings are in layout units (0.1 mm).
 */
public class GridSetting {
	private final Layout.Grid grid;

	public GridSetting() {
		grid = new Layout.Grid();
	}

	protected GridSetting(long layoutHandle) {
		grid = Handles.get(layoutHandle, Layout.class).grid;
	}

	public boolean isVisible() {
		return grid.visible;
	}

	public void setVisible(boolean value) {
		grid.visible = value;
	}

	public boolean isSnapable() {
		return grid.snapable;
	}

	public void setSnapable(boolean value) {
		grid.snapable = value;
	}

	public double getHorizontalSpacing() {
		return grid.horizontalSpacing;
	}

	public void setHorizontalSpacing(double value) {
		grid.horizontalSpacing = value;
	}

	public double getVerticalSpacing() {
		return grid.verticalSpacing;
	}

	public void setVerticalSpacing(double value) {
		grid.verticalSpacing = value;
	}
}
