package com.torrerio.data;

import java.util.ArrayList;

/**
 * Stand-in for the maker's licence server (stubs/): there is no server here, so every
 * verification is refused with a non-zero code.
 */
public class License {
	/** The code of a refusal: no licence server answered. */
	public static final int NO_SERVER = 101;

	private final ArrayList<ProductType> products;
	private boolean connected = true;

	License(ArrayList<ProductType> products) {
		this.products = new ArrayList<ProductType>(products);
	}

	public int verify() {
		return NO_SERVER;
	}

	public static String getErrorMessage(int code) {
		return "No licence: the licence server refused the request (code " + code + ").";
	}

	public FeatureInfo getFeatureInfo() {
		return new FeatureInfo(false);
	}

	public void disconnect() {
		connected = false;
	}

	public void dispose() {
		connected = false;
		products.clear();
	}

	/**
	 * What the licence says of a feature.
	 */
	public static class FeatureInfo {
		private final boolean trial;

		FeatureInfo(boolean trial) {
			this.trial = trial;
		}

		public boolean isTrial() {
			return trial;
		}
	}
}
