package com.torrerio.data;

import com.torrerio.standin.Handles;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * Stand-in for the maker's data module (stubs/): shared helpers of the modules. Boolean cells
 * are engine objects (boolean[1]) that carry a cancel flag between the engine and its callbacks.
 */
public class Toolkit {
	private static boolean layoutRuntimeLicenseMode;

	protected Toolkit() {
	}

	protected static void setHandleBooleanValue(long handle, boolean value) {
		Handles.get(handle, boolean[].class)[0] = value;
	}

	protected static boolean getHandleBooleanValue(long handle) {
		return Handles.get(handle, boolean[].class)[0];
	}

	protected static Dataset toManageDataset(Workspace parent, long handle) {
		return new Dataset(parent, handle);
	}

	protected static String[] splitString(String str, String separator) {
		return str.split(Pattern.quote(separator));
	}

	protected static String joinString(String[] strs, String separator) {
		return String.join(separator, strs);
	}

	protected static License verifyLicense(ArrayList<ProductType> products) {
		return new License(products);
	}

	/**
	 * The products that need a licence: each asked for once.
	 */
	protected static ArrayList<ProductType> managerProducts(ArrayList<ProductType> products) {
		ArrayList<ProductType> managed = new ArrayList<ProductType>();
		for (ProductType product : products) {
			if (!managed.contains(product)) {
				managed.add(product);
			}
		}
		return managed;
	}

	protected static ArrayList<ProductType> getLayoutProducts() {
		return new ArrayList<ProductType>(Arrays.asList(ProductType.CORE, ProductType.LAYOUT));
	}

	protected static void setLayoutRuntimeLicenseMode(boolean value) {
		layoutRuntimeLicenseMode = value;
	}

	/**
	 * The stand-in licence server keeps no status to refresh: every verification is refused.
	 */
	protected static void updateStatus() {
	}

	public static boolean isZero(double value) {
		return Math.abs(value) < 1e-10;
	}
}
