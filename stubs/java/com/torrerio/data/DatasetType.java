package com.torrerio.data;

/**
 * Stand-in for the maker's data module (stubs/): the kinds of dataset, which also name the kinds
 * of symbol (marker, line, fill).
 */
public class DatasetType extends Enum {
	public static final DatasetType POINT = new DatasetType(1, 1);
	public static final DatasetType LINE = new DatasetType(3, 3);
	public static final DatasetType REGION = new DatasetType(5, 5);

	private DatasetType(int value, int ugcValue) {
		super(value, ugcValue);
	}
}
