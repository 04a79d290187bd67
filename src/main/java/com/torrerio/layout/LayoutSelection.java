package com.torrerio.layout;

import com.torrerio.data.GeoStyle;
import com.torrerio.data.InternalHandle;

/**
 * Wraps a native selection handle holding geometry IDs. Every public method throws
 * IllegalStateException once the handle is 0.
 */
public class LayoutSelection extends com.torrerio.data.InternalHandleDisposable{
	private GeoStyle geoStyle;

	/**
	 * Constructs the selection
	 */
	
	public LayoutSelection(){
		// The new native object is owned by this instance, so dispose() may delete it.
		setHandle(SelectionNative.jni_New(),true);
	}
	
	/**
	 * Constructs a copy of the given selection
	 * @param selection
	 */
	public LayoutSelection(LayoutSelection selection){
		if(selection == null)
		{
			String message = InternalResource.loadString("layoutSelection", "Global_ArgumentNull", "layout_resources");
			throw new IllegalArgumentException(message);
		}
		if(selection.getHandle() == 0){
			String message = InternalResource.loadString("layoutSelection", "Global_ArgumentObjectHasBeenDisposed", "layout_resources");
			throw new IllegalArgumentException(message);
		}
		// The native side clones from the source handle. makeSureNativeObjectLive keeps the source
		// reachable until after that call, so it is not finalized while its handle is in use.
		setHandle(SelectionNative.jni_Clone(selection.getHandle()),true);
		InternalHandleDisposable.makeSureNativeObjectLive(selection);
	}
	
	/**
	 * To create the LayoutSelection object and initialize
	 * with the given handle
	 * @param handle
	 */
	LayoutSelection(long handle){
		// Wraps a handle it does not own. dispose() throws UnsupportedOperationException for such
		// instances.
		setHandle(handle, false);
	}
	
	/**
	 * Returns the number of selected items.
	 * @return
	 */
	public int getCount(){
		if(getHandle() == 0){
			String message = InternalResource.loadString("getCount()", "Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		return SelectionNative.jni_GetCount(getHandle());
	}

	/**
	 * Returns the item of selection with the specified index
	 * @param index
	 * @return geometry ID
	 */
	public int get(int index){
		if(getHandle() == 0){
			String message = InternalResource.loadString("getItem(int index)", "Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// Valid range is 0 to getCount()-1; anything else throws IllegalArgumentException.
		if (index >= 0 && index < getCount()) {
			return SelectionNative.jni_GetItem(getHandle(), index);
		}
		String str = InternalResource.loadString("index", "Global_IndexOutOfBounds", "layout_resources");
		throw new IllegalArgumentException(str);
	}

	/**
	 * Returns the geometry style that indicates the selected status
	 * @return
	 */
	public GeoStyle getStyle() {
		if(getHandle() == 0){
			String message = InternalResource.loadString("getStyle()", "Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// The style wrapper is created once and cached. clearHandle() drops it when the selection
		// goes away.
		if(geoStyle == null){
			long styleHandle = SelectionNative.jni_GetStyle(getHandle());
			if(styleHandle!=0){
				geoStyle = InternalGeoStyle.createInstance(styleHandle);
			}
		}
		return geoStyle;
	}

	/**
	 * Sets the geometric style when geometric objects are selected 
	 * @param geoStyle
	 */
	public void setStyle(GeoStyle geoStyle) {
		if(getHandle() == 0){
			String message = InternalResource.loadString("setStyle(GeoStyle style)", "Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		if(geoStyle == null){
			String str = InternalResource.loadString("geoStyle", "Global_ArgumentNull", "layout_resources");
			throw new IllegalArgumentException(str);
		}
		if (InternalHandle.getHandle(geoStyle) == 0) {
			String str = InternalResource.loadString("style", "Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalArgumentException(str);
		}
		// Passes the handle of a clone, not of the caller's style, so later edits to the argument
		// do not reach the selection.
		long styleHandle = InternalHandle.getHandle(geoStyle.clone());
		SelectionNative.jni_SetStyle(getHandle(), styleHandle);
		InternalHandleDisposable.makeSureNativeObjectLive(geoStyle);
	}

	/**
	 * Adds the specified geometry to selected items
	 * @param geometryID
	 * @return index of the specified geometry
	 */
	public int add(int geometryID){
		if(getHandle() == 0){
			String message = InternalResource.loadString("add(int geometryID)", "Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
        // IDs must be positive; 0 and negatives are rejected.
        if(geometryID <= 0) {
			String str = InternalResource.loadString("geometryID", "Selection_TheArgumentOfGeometryIDShouldBePositive", "layout_resources");
			throw new IllegalArgumentException(str);
		}
		return SelectionNative.jni_Add(getHandle(), geometryID);
	}

	/**
	 * Adds the specified geometry array to the current selection
	 * @param geometryIDs
	 * @return count
	 */
	public int addRange(int[] geometryIDs){
		if(getHandle() == 0){
			String message = InternalResource.loadString("addRange(int[] geometryIDs)", "Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		if(geometryIDs == null){
			String str = InternalResource.loadString("geometryIDs", "Global_ArgumentNull", "layout_resources");
			throw new IllegalArgumentException(str);
		}
		// Every ID is checked before the native call, so one bad entry means nothing is added.
		for(int id:geometryIDs){
			if(id<=0){
				String str = InternalResource.loadString("geometryIDs", "Selection_TheArgumentOfGeometryIDShouldBePositive", "layout_resources");
				throw new IllegalArgumentException(str);
			}
		}
		return SelectionNative.jni_AddRange(getHandle(), geometryIDs);
	}

	/**
	 * Removes the specified geometry from selection 
	 * @param geometryID
	 * @return	true: Successfully deleted, false: failed to delete
	 */
	public boolean remove(int geometryID){
		if(getHandle() == 0){
			String message = InternalResource.loadString("remove(int geometryID)", "Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// An ID not in the selection throws instead of returning false.
		int index = SelectionNative.jni_IndexOf(getHandle(), geometryID);
		if(index == -1){
			String str = InternalResource.loadString("geometryID", "Selection_TheGeometryIDIsNotInSelection", "layout_resources");
			throw new IllegalArgumentException(str);
		}
		return SelectionNative.jni_Remove(getHandle(), geometryID);
	}

	/**
	 * Removes geometry elements of specified number from the specified index to the selection
	 * @param index
	 * @param count
	 * @return count
	 */
	public int removeRange(int index, int count){
		if(getHandle() == 0){
			String message = InternalResource.loadString("removeRange(int index, int count)", "Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		int size = getCount();
		if(index < 0||index >= getCount()) {
			String str = InternalResource.loadString("index", "Global_IndexOutOfBounds", "layout_resources");
			throw new IllegalArgumentException(str);
		}
		// index+count<index catches a negative count and int overflow. With size 5, index 2 and
		// count 3 pass; count 4 or -1 throws. Count 0 is accepted.
		if(index+count<index||index+count>size) {
			String str = InternalResource.loadString("count", "Selection_TheArgumentOfCountIsInvalid", "layout_resources");
			throw new IllegalArgumentException(str);
		}
		return SelectionNative.jni_RemoveRange(getHandle(), index , count);
	}

	/**
	 * Clears all selections
	 */
	public void clear(){
		if(getHandle() == 0){
			String message = InternalResource.loadString("clear()", "Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		SelectionNative.jni_Clear(getHandle());
	}
	
	/**
	 * Dispose the selection
	 */
	public void dispose(){
		if(!getIsDisposable()){
			String str = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "layout_resources");
			throw new UnsupportedOperationException(str); 
		}
		// A second dispose() on a disposable instance does nothing.
		if(getHandle()!=0){
			SelectionNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
   
	/**
	 * clean selection
	 */
	@Override
	protected void clearHandle(){
		// The cached style wraps a handle obtained from this selection. It is detached here so it
		// is not used after the native selection is deleted.
		if(geoStyle!=null){
			InternalGeoStyle.clearHandle(geoStyle);
			geoStyle = null;	
		}
		setHandle(0);
	}
}
