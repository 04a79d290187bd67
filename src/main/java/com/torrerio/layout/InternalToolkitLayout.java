package com.torrerio.layout;

import com.torrerio.data.Dataset;
import com.torrerio.data.License;
import com.torrerio.data.ProductType;
import com.torrerio.data.Toolkit;
import com.torrerio.data.Workspace;

import java.util.ArrayList;

/**
 * Layout classes call these wrappers instead of Toolkit. Being a subclass lets this class reach
 * Toolkit's protected statics from another package, and protected members here are also visible to
 * the rest of com.torrerio.layout.
 */
class InternalToolkitLayout extends Toolkit
{
	protected static void setHandleBooleanValue(long handle, boolean bValue)
	{
		Toolkit.setHandleBooleanValue(handle, bValue);
	}

	protected static boolean getHandleBooleanValue(long handle)
	{
		return Toolkit.getHandleBooleanValue(handle);
	}

	static double DBL_MAX_VALUE = Double.MAX_VALUE;
	/**
	 * This is the negative of the maximum, not Double.MIN_VALUE, which is the smallest positive
	 * double. FLT_MIN_VALUE follows the same rule.
	 */
	static double DBL_MIN_VALUE = -Double.MAX_VALUE;
	static float FLT_MAX_VALUE = Float.MAX_VALUE;
	static float FLT_MIN_VALUE = -Float.MAX_VALUE;
	protected static Dataset toMangedDataset(Workspace parent, long handle)
	{
		return Toolkit.toManageDataset(parent,handle);
	}
	
	/**
	 * 用separator分割操作字符串
	 * @param str
	 * @param separator
	 * @return
	 */
	protected static String[] splitString(String str, String separator)
	{
		return Toolkit.splitString(str, separator);
	}
	/**
	 * 将多个字符串合并成一个字符串，用separator隔开
	 * @param strs
	 * @param separator
	 * @return
	 */
	protected static String joinString(String[] strs,String separator)
	{
		return Toolkit.joinString(strs, separator);
	}
	
	protected static License verifyLicense(ArrayList<ProductType> products)
	{
		return Toolkit.verifyLicense(products);
	}

	protected static ArrayList<ProductType> managerProducts(ArrayList<ProductType> products)
	{
		return Toolkit.managerProducts(products);
	}
	protected static ArrayList<ProductType> getLayoutProducts()
	{
		return Toolkit.getLayoutProducts();
	}
	protected static void setLayoutRuntimeLicenseMode(boolean value)
	{
		Toolkit.setLayoutRuntimeLicenseMode(value);
	}
	/**
	 * 更新Toolkit内部状态
	 */
	protected static void updateStatus()
	{
		Toolkit.updateStatus();
	}
	
	public InternalToolkitLayout()
	{
	}
}
