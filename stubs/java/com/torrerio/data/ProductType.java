package com.torrerio.data;

/**
 * Stand-in for the maker's data module (stubs/): the products a licence covers.
 */
public class ProductType extends Enum {
	public static final ProductType CORE = new ProductType(1, 1);
	public static final ProductType LAYOUT = new ProductType(9, 9);

	private ProductType(int value, int ugcValue) {
		super(value, ugcValue);
	}
}
