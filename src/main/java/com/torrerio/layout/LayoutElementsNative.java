/*
 * Declares the static native entry points that LayoutElements calls. Every method takes the
 * layout's native handle first. All except jni_GetRecordset also take a recordset handle last, and
 * that handle comes from jni_GetRecordset. The class has only statics and a private constructor.
 */
package com.torrerio.layout;

class LayoutElementsNative 
{
	/**
	 * Private, so the class is never instantiated.
	 */
	private LayoutElementsNative()
	{
	}

	
	public static native boolean jni_IsBOF( long layoutHandle,long nRecordset);
	public static native boolean jni_IsEOF( long layoutHandle,long nRecordset);
	public static native boolean jni_IsEmpty(long layoutHandle,long nRecordset);
	public static native boolean jni_AddNew(long layoutHandle,long geoLayoutElementHandle,long nRecordset);
	public static native int jni_GetCount(long layoutHandle,long nRecordset);
	public static native boolean jni_DeleteCur(long layoutHandle,long nRecordset);
	/**
	 * Returns how many elements were deleted; delete(int[]) returns this count unchanged.
	 */
	public static native int jni_DeleteIDs(long layoutHandle,int[] layoutElements,long nRecordset);
	public static native boolean jni_DeleteAll(long layoutHandle,long nRecordset);
	/**
	 * A 0 result is turned into a null geometry by getGeometry().
	 */
	public static native long jni_GetGeometry(long layoutHandle,long nRecordset);
	public static native int jni_GetID(long layoutHandle,long nRecordset);
	public static native boolean jni_Move( long layoutHandle,int nCount,long nRecordset);
	public static native boolean jni_MoveFirst(long layoutHandle,long nRecordset);
	public static native boolean jni_MoveLast(long layoutHandle, long nRecordset);
	public static native boolean jni_MoveNext(long layoutHandle,long nRecordset);
	public static native boolean jni_MovePrev(long layoutHandle,long nRecordset);
	public static native boolean jni_MoveTo(long layoutHandle, int position, long nRecordset);
	public static native boolean jni_Refresh(long layoutHandle,long nRecordset);
	public static native boolean jni_SeekID(long layoutHandle, int nID, long nRecordset);
	public static native boolean jni_SetGeometry(long layoutHandle,long geoLayoutElementHandle,long nRecordset);
	/**
	 * Called by clearHandle() before it drops the layout reference.
	 */
	public static native void jni_ClearHandle(long layoutHandle, long nRecordset);
	public static native boolean jni_AddNewMapScale(long layoutHandle,long geoLayoutElementHandle,int bindingGeoMapID,long nRecordset);
	public static native boolean jni_AddNewNorthArrow(long layoutHandle,long geoLayoutElementHandle,int bindingGeoMapID,long nRecordset);
	/**
	 * Looks up a bound map ID by element handle; getGeometry() uses it for scale bars and north
	 * arrows.
	 */
	public static native int jni_GetBindingGeoMapID(long layoutHandle,long geoLayoutElementHandle,long nRecordset);
	public static native boolean jni_SetMapScale(long layoutHandle,long geoLayoutElementHandle,int bindingGeoMapID,long nRecordset);
	public static native boolean jni_SetNorthArrow(long layoutHandle,long geoLayoutElementHandle,int bindingGeoMapID,long nRecordset);
	/**
	 * Creates the recordset handle that the LayoutElements constructor stores.
	 */
	public static native long  jni_GetRecordset(long layoutHandle);
	public static native boolean jni_SetGeoMap(long layoutHandle,long geoLayoutElementHandle,long nRecordset);

	public static native boolean jni_SetTagWithID(long layoutHandle,int nID,String tag,long nRecordset);
	public static native String  jni_GetTagWithID(long layoutHandle,int nID,long nRecordset);
	public static native boolean jni_SeekTag(long layoutHandle,String tag,long nRecordset);
}
