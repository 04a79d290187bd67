/*
 * Subclass of Toolkit whose static methods pass straight through to Toolkit's handle-flag,
 * dataset, string, license and product helpers, so that other classes in this package can call
 * them. Each method only forwards its arguments and returns the Toolkit result unchanged. The
 * class also defines the finite numeric bounds for double and float.
 */
package com.torrerio.ui;

import com.torrerio.data.Dataset;
import com.torrerio.data.License;
import com.torrerio.data.ProductType;
import com.torrerio.data.Toolkit;
import com.torrerio.data.Workspace;

import java.util.ArrayList;

class InternalToolkitLayoutUI extends Toolkit {
public InternalToolkitLayoutUI() {}

/* 
 * 通过句柄设置底层未公开的布尔属性
 * 
 */
protected static void setHandleBooleanValue(long handle, boolean value)
{
	Toolkit.setHandleBooleanValue(handle,value);
}


/* 
 * 通过句柄获取底层未公开的布尔属性
 * 
 */
protected static boolean getHandleBooleanValue(long handle)
{
	return Toolkit.getHandleBooleanValue(handle);
}

protected static Dataset toMangedDataset(Workspace workspace, long dataset_handle){
	return Toolkit.toManageDataset(workspace, dataset_handle);
}

protected static String[] splitString(String str, String separator){
	return Toolkit.splitString(str, separator);
}

protected static String joinString(String[] array,String sep) {
	return Toolkit.joinString(array,sep);
}

protected static License verifyLicense(ArrayList<ProductType> products)
{
	return Toolkit.verifyLicense(products);
}

protected static ArrayList<ProductType> managerProducts(ArrayList<ProductType> products){
	return Toolkit.managerProducts(products);
}

protected static ArrayList<ProductType> getLayoutProducts(){
	return Toolkit.getLayoutProducts();
}
/**
 * DBL_MIN_VALUE is the most negative finite double, not Double.MIN_VALUE, which is the smallest
 * positive double; FLT_MIN_VALUE follows the same rule for float.
 */
static double DBL_MAX_VALUE = Double.MAX_VALUE;
static double DBL_MIN_VALUE = -Double.MAX_VALUE;
static float FLT_MAX_VALUE = Float.MAX_VALUE;
static float FLT_MIN_VALUE = -Float.MAX_VALUE;

}
