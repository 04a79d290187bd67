/*
 * Wraps a native cursor over a map layout's elements. The constructor asks native code for a
 * recordset handle tied to the layout's handle. Each public method then passes both the layout
 * handle and that recordset handle to a matching static call in LayoutElementsNative. Most methods
 * first require the owning layout to be non-null with a nonzero handle and throw
 * IllegalStateException otherwise, so they stop working after clearHandle() drops the layout.
 * Scale bars and north arrows go through dedicated native calls that also carry their bound map
 * ID. Navigation methods move a shared current position that getGeometry(), getID(), delete() and
 * setGeometry() then act on.
 */
package com.torrerio.layout;

import com.torrerio.data.GeoMapScale;
import com.torrerio.data.GeoNorthArrow;
import com.torrerio.data.Geometry;
import com.torrerio.data.GeometryType;

/**
 * <p>布局要素集合类</p>
 */
public class LayoutElements   
{
   /**
    * Owning layout, whose handle is read again on every call; clearHandle() sets it to null, after
    * which the owner checks throw.
    */
   private MapLayout mapLayout = null;
   /**
    * Native recordset handle fetched once in the constructor and never refreshed; every native
    * call here takes it as its last argument.
    */
   long m_handle = 0;

   /**
    * Package-private, so only layout code can create it; the recordset is requested from the
    * layout's handle as it stands at construction time.
    */
   LayoutElements(MapLayout mapLayout)
   {
   
       this.mapLayout = mapLayout;
       this.m_handle = LayoutElementsNative.jni_GetRecordset(InternalHandle.getHandle(this.mapLayout));
   }

	/**
	 * 判断布局要素集记录指针是否超过数据集记录首部
	 * <b>Note:</b>有两种情况下此方法返回 true：
	 * <li>1.布局要素集第一条记录的前面</li>
	 * <li>2.布局要素集为空</li>
	 * 此时调用 moveFirst()或moveNext()将使当前记录指针移动到第一条记录，此时 isBOF()返回 false
	 * 
	 * @return 如果当前要素集BOF返回true，否则返回false
	 */
	public boolean isBOF() 
	{
		// Owner check shared by the methods: a null layout or a layout handle of 0 is reported as
		// a disposed owner.
		if (this.mapLayout == null ||InternalHandle.getHandle(this.mapLayout) == 0 ) 
		{
			throw new IllegalStateException(InternalResource.loadString("isBOF()", "Global_OwnerHasBeenDisposed", "layout_resources"));
		}
	
		return LayoutElementsNative.jni_IsBOF(InternalHandle.getHandle(this.mapLayout),m_handle);
	}

	/**
	 * 判断布局要素集记录指针是否超过数据集记录尾部
	 * <b>Note:</b>有两种情况下此方法返回 true：
	 * <li>1.布局要素集最后一条记录的后面</li>
	 * <li>2.布局要素集为空</li>
	 * 此时调用 moveLast()或movePrev()将使当前记录指针移动到最后一条记录，此时 isEOF()返回 false
	 * 
	 * @return 如果当前要素集EOF，那么返回true，否则返回false
	 */
	public boolean isEOF() 
	{
		if (this.mapLayout == null ||InternalHandle.getHandle(this.mapLayout) == 0 ) 
		{
			throw new IllegalStateException(InternalResource.loadString("isEOF()", "Global_OwnerHasBeenDisposed", "layout_resources"));
		}
	
		return LayoutElementsNative.jni_IsEOF(InternalHandle.getHandle(this.mapLayout),m_handle);
	}

	/**
	 * 判断一个布局要素集是否为空
	 * 
	 * @return 如果布局要素集为空返回 true,否则返回 false
	 */
	public boolean isEmpty() 
	{
		if (this.mapLayout == null ||InternalHandle.getHandle(this.mapLayout) == 0 ) 
		{
			throw new IllegalStateException(InternalResource.loadString("isEmpty()", "Global_OwnerHasBeenDisposed", "layout_resources"));
		}
	
		return LayoutElementsNative.jni_IsEmpty(InternalHandle.getHandle(this.mapLayout),m_handle);
	}
	
	/**
	 * 得到当前布局记录集的记录数
	 * @return 返回一个当前布局要素结果集的记录数的值
	 */
	public int getCount() 
	{
		if (this.mapLayout == null ||InternalHandle.getHandle(this.mapLayout) == 0 ) 
		{
			throw new IllegalStateException(InternalResource.loadString("getCount()", "Global_OwnerHasBeenDisposed", "layout_resources"));
		}
		return LayoutElementsNative.jni_GetCount(InternalHandle.getHandle(this.mapLayout),m_handle);
	}
	
	
	 /**
     * 对当前要素集添加一个新的布局要素
     * <p>比例尺和指北针按其绑定的地图 ID 添加，其他要素添加其副本。</p>
     * @param geometry 指定的要素对象
     * @return 添加操作是否成功，返回true则代表成功，否则不成功
     */
	public boolean addNew( Geometry geometry) 
	{

		// The argument checks run before the owner check, so a null or disposed geometry reports
		// IllegalArgumentException even when the layout is also gone.
		if (geometry == null) 
		{
			
			throw new IllegalArgumentException(InternalResource.loadString("geometry", "Global_ArgumentNull", "layout_resources"));
		}	
		long nHandle = InternalHandle.getHandle(geometry);
		// A geometry whose native handle is 0 has already been disposed and is rejected.
		if (nHandle == 0) 
		{
		
			throw new IllegalArgumentException(InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed", "layout_resources"));
		}
		if (this.mapLayout == null ||InternalHandle.getHandle(this.mapLayout) == 0 ) 
		{
			throw new IllegalStateException(InternalResource.loadString("addNew(Geometry geometry)", "Global_OwnerHasBeenDisposed", "layout_resources"));
		}
		
		boolean result = true;
		// Type dispatch: a map scale or north arrow passes its own handle plus its bound map ID;
		// any other type is cloned, and the clone's handle is what native receives.
		if ( geometry.getType().equals(GeometryType.GEOMAPSCALE))
		{
			 int bindingGeoMapID = ((GeoMapScale)geometry).getBindingGeoMapID(); 
			 result = LayoutElementsNative.jni_AddNewMapScale(InternalHandle.getHandle(this.mapLayout),InternalHandle.getHandle(geometry),bindingGeoMapID, m_handle);
		}
		else if ( geometry.getType().equals(GeometryType.GEONORTHARROW))
		{

			int bindingGeoMapID = ((GeoNorthArrow)geometry).getBindingGeoMapID(); 
			result = LayoutElementsNative.jni_AddNewNorthArrow(InternalHandle.getHandle(this.mapLayout),InternalHandle.getHandle(geometry),bindingGeoMapID, m_handle);
		}
		else
		{
			// The native add receives a separate copy's handle, not the caller's geometry.
			Geometry geoCopy = (Geometry)geometry.clone();
			long geoHandle = InternalHandle.getHandle(geoCopy);
			result = LayoutElementsNative.jni_AddNew(InternalHandle.getHandle(this.mapLayout),geoHandle, m_handle);
			// Passing both objects here after the native call keeps them reachable until that call
			// has returned.
			InternalHandleDisposable.makeSureNativeObjectLive(geometry);
			InternalHandleDisposable.makeSureNativeObjectLive(geoCopy);
		}
		
		return result;
	}
	
	/**
	* 删除记录集的一个或多个布局要素及其要素
     * <p>通过指定的布局要素ID来删除记录集；调用此方法后，当前布局要素指针移动到被删布局要素后的一个布局要素上，如果被删布局要素为当前布局要素集的最后一个布局要素，则当前布局要素指针移动到最后一个布局要素</p>
     * @param nLayoutElementIDs 要删除的布局要素的 ID
     * @return 返回成功删除布局要素的个数
     */
	public int delete( int[] nLayoutElementIDs) 
	{

		if (this.mapLayout == null ||InternalHandle.getHandle(this.mapLayout) == 0 ) 
		{
			throw new IllegalStateException(InternalResource.loadString("delete(int[] ids)", "Global_OwnerHasBeenDisposed", "layout_resources"));
		}
	
		// Returns the native count of deleted elements, which can be lower than the array length;
		// the array is handed to native unchecked.
		return LayoutElementsNative.jni_DeleteIDs(InternalHandle.getHandle(this.mapLayout),nLayoutElementIDs, m_handle);
	}
	
	/**
     * 删除记录集的当前、布局要素及其要素
     * @return 删除成功返回true，否则不成功
     */
	public boolean delete() 
	{
		if (this.mapLayout == null ||InternalHandle.getHandle(this.mapLayout) == 0 ) 
		{
			throw new IllegalStateException(InternalResource.loadString("delete()", "Global_OwnerHasBeenDisposed", "layout_resources"));
		}
	
		return LayoutElementsNative.jni_DeleteCur(InternalHandle.getHandle(this.mapLayout),m_handle);
	}
	
	/**
     * 删除当前布局要素集中的布局要素及其要素
     * <p>用于清空当前布局要素集。</p>
     * @return 删除布局要素集中的所有布局要素成功返回true，否则不成功
     */
	public boolean deleteAll() 
	{
		if (this.mapLayout == null ||InternalHandle.getHandle(this.mapLayout) == 0 ) 
		{
			throw new IllegalStateException(InternalResource.loadString("deleteAll()", "Global_OwnerHasBeenDisposed", "layout_resources"));
		}
	
		return LayoutElementsNative.jni_DeleteAll(InternalHandle.getHandle(this.mapLayout),m_handle);
	}
	
	/**
     * 得到当前布局要素的对象
     * @return 当前布局要素的对象，如果没有要素对象，返回null
     */
	public Geometry getGeometry() 
	{
		if (this.mapLayout == null || InternalHandle.getHandle(this.mapLayout) == 0 ) 
		{
			throw new IllegalStateException(InternalResource.loadString("getGeometry()", "Global_OwnerHasBeenDisposed", "layout_resources"));
		}

		// A 0 handle from native leaves the result null; any other handle is wrapped with the
		// layout's workspace and marked disposable.
		long nHandle= LayoutElementsNative.jni_GetGeometry(	InternalHandle.getHandle(this.mapLayout), m_handle);
		Geometry retGeometry = null;
		
		if (nHandle!=0)
		{
				 retGeometry = InternalGeometry.createInstance2(nHandle,this.mapLayout.getWorkspace());
			 
			 InternalHandleDisposable.setIsDisposable(retGeometry, true);
			 
			// For scale bars and north arrows, the bound map ID is looked up separately by element
			// handle and set on the returned object, mirroring what addNew() sends.
			if ( retGeometry.getType().equals(GeometryType.GEOMAPSCALE) )
			{
			
				int bindingGeoMapID = LayoutElementsNative.jni_GetBindingGeoMapID(InternalHandle.getHandle(this.mapLayout), nHandle, m_handle);
				((GeoMapScale)retGeometry).setBindingGeoMapID(bindingGeoMapID);
			}
			else if ( retGeometry.getType().equals(GeometryType.GEONORTHARROW) )
			{
				int bindingGeoMapID = LayoutElementsNative.jni_GetBindingGeoMapID(InternalHandle.getHandle(this.mapLayout), nHandle, m_handle);
				((GeoNorthArrow)retGeometry).setBindingGeoMapID(bindingGeoMapID);
			}
		
		}
		return retGeometry;
	}	

	/**
	 * 得到当前布局要素对象的ID。
	 * 
	 * @return 当前布局要素对象的ID。
	 */
	public int getID() 
	{
		
		if (this.mapLayout == null ||InternalHandle.getHandle(this.mapLayout) == 0 ) 
		{
			throw new IllegalStateException(InternalResource.loadString("getID()", "Global_OwnerHasBeenDisposed", "layout_resources"));
		}
	
		return LayoutElementsNative.jni_GetID(InternalHandle.getHandle(this.mapLayout), m_handle);
	}	
	
	
	 /**
     * 移动布局要素集当前记录指针到指定的记录顺序处
     * <p>若移动的记录数&gt;0，从布局要素集的第一条记录开始向前移动，当移动的记录超出当前记录集的最后一条时，那么当前要素指针指向当前要素集的最后一条布局要素的后面( isEOF()返回 true) ；</p>
     * <p>若移动的记录数&lt;0，从布局要素集最后一条布局要素开始向后移动，当移动的记录超过当前布局要素集第一条布局要素时，那么当前要素指针指向当前要素集第一条布局要素的前面（ isBOF()返回 true）</p>
     * @param nCount 当前布局要素集移动的位置
     * @return 移动布局要素集当前记录指针到指定的记录顺序处成功返回true，否则不成功
     */
	public boolean move( int nCount) 
	{

		if (this.mapLayout == null ||InternalHandle.getHandle(this.mapLayout) == 0 ) 
		{
			throw new IllegalStateException(InternalResource.loadString("move(int count)", "Global_OwnerHasBeenDisposed", "layout_resources"));
		}
	
		return LayoutElementsNative.jni_Move(InternalHandle.getHandle(this.mapLayout),nCount, m_handle);
	}
	
	/**
     * 移动到布局要素集的第一条布局要素记录
     * <p>若当前布局要素集为空，此时调用 moveFirst()，那么当前布局要素在第一条布局要素的前面( isBOF()返回true)；若当前要素集不为空，那么当前要素指针指向第一条记录。</p>
     * @return 移动到布局要素集的第一条布局要素记录成功返回true,否则不成功
     */
	public boolean moveFirst() 
	{
		if (this.mapLayout == null ||InternalHandle.getHandle(this.mapLayout) == 0 ) 
		{
			throw new IllegalStateException(InternalResource.loadString("moveFirst()", "Global_OwnerHasBeenDisposed", "layout_resources"));
		}
	
		return LayoutElementsNative.jni_MoveFirst( InternalHandle.getHandle(this.mapLayout), m_handle);	
	}	
	
	

	/**
     * 移动到布局要素集的最后一条布局要素记录
     * <p>若当前布局要素集为空，此时调用 moveLast()，那么当前布局要素在最后一条布局要素的后面( isEOF()返回true)；若当前要素集不为空，那么当前要素指针指向最后一条记录。</p>
     * @return 移动到布局要素集的最后一条布局要素记录成功返回true,否则不成功
     */
	public boolean moveLast() 
	{
		if (this.mapLayout == null ||InternalHandle.getHandle(this.mapLayout) == 0 ) 
		{
			throw new IllegalStateException(InternalResource.loadString("moveLast()", "Global_OwnerHasBeenDisposed", "layout_resources"));
		}
		
		
		return LayoutElementsNative.jni_MoveLast( InternalHandle.getHandle(this.mapLayout), m_handle);	
	}	
	

	/**
     * 移动当前记录指针到下一条布局要素
     * <p>若当前布局要素集在最后一条布局要素的后面，此时调用 moveNext()，那么当前布局要素集在最后一条布局要素的后面 ( isEOF() 返回 true)；若当前布局要素集不在最后一条布局要素的后面，调用 moveNext()后，那么当前布局要素指针指向下一个布局要素。</p>
     * @return 移动当前记录指针到下一条布局要素成功返回true,否则不成功
     */
	public boolean moveNext() 
	{
		if (this.mapLayout == null ||InternalHandle.getHandle(this.mapLayout) == 0 ) 
		{
			throw new IllegalStateException(InternalResource.loadString("moveNext()", "Global_OwnerHasBeenDisposed", "layout_resources"));
		}
	
		return LayoutElementsNative.jni_MoveNext( InternalHandle.getHandle(this.mapLayout), m_handle);	
	}	
	


	/**
     * 移动当前布局要素集指针到上一条布局要素
     * <p>若当前布局要素集在第一条布局要素的前面，此时调用 movePrev()，那么当前布局要素集在第一条布局要素的前面( isBOF()返回true)；若当前布局要素集不在第一条布局要素的前面，调用 movePrev()后，那么当前布局要素集指针指向上一个布局要素。</p>
     * @return 移动当前布局要素集指针到上一条布局要素成功返回true,否则不成功
     */
	public boolean movePrev() 
	{
		if (this.mapLayout == null ||InternalHandle.getHandle(this.mapLayout) == 0 ) 
		{
			throw new IllegalStateException(InternalResource.loadString("movePrev()", "Global_OwnerHasBeenDisposed", "layout_resources"));
		}
	
		return LayoutElementsNative.jni_MovePrev( InternalHandle.getHandle(this.mapLayout), m_handle);	
	}	
	


	/**
     * 移动当前布局要素集指针到指定位置的布局要素
     * <p>若调用 moveTo()指定位置在第一布局要素的前面，那么当前布局要素集指针在第一条布局要素的前面( isBOF()返回 true)；若调用 moveTo()指定位置在最后一个布局要素的后面，那么当前布局要素集指针在最后一条布局要素的后面( isEOF()返回 true)。</p>
     * @param position 当前布局要素集指针要移动到的位置。
     * @return 移动当前布局要素集指针到指定位置的布局要素成功返回true,否则不成功
     */
	public boolean moveTo( int position) 
	{

		if (this.mapLayout == null ||InternalHandle.getHandle(this.mapLayout) == 0 ) 
		{
			throw new IllegalStateException(InternalResource.loadString("moveTo(int position)", "Global_OwnerHasBeenDisposed", "layout_resources"));
		}
		
		return LayoutElementsNative.jni_MoveTo(InternalHandle.getHandle(this.mapLayout), position, m_handle);
	}

	/**
     * 刷新布局要素集
     * <p>用此方法可使当前布局要素集由删除或添加而造成的改变直接得到反映。</p>
     * @return 刷新布局要素集成功返回true，否则不成功
     */
	public boolean refresh() 
	{
		if (this.mapLayout == null ||InternalHandle.getHandle(this.mapLayout) == 0 ) 
		{
			throw new IllegalStateException(InternalResource.loadString("refresh()", "Global_OwnerHasBeenDisposed", "layout_resources"));
		}
	
		return LayoutElementsNative.jni_Refresh( InternalHandle.getHandle(this.mapLayout), m_handle);	
	}	
	
	
	/**
     * 根据布局要素的标识值来定位布局要素
	 * 将指针定位到指定的布局要素上。
	 * @param id 要选中的（布局）要素 ID 值
     * @return 定位成功返回true，否则不成功
	 */
	public boolean seekID( int id) 
	{
			  boolean isSuc = false;
		
			// The owner check comes first, so a disposed layout throws even for a negative ID.
			if (this.mapLayout == null ||InternalHandle.getHandle(this.mapLayout) == 0 ) 
			{
				throw new IllegalStateException(InternalResource.loadString("seekID(int id)", "Global_OwnerHasBeenDisposed", "layout_resources"));
			}
			
				// A negative ID skips the native call and returns false, leaving the cursor where
				// it was.
				if (id >= 0)
				{
					isSuc = LayoutElementsNative.jni_SeekID(InternalHandle.getHandle(this.mapLayout), id, m_handle);
				}
		
		return isSuc;
	}	
	
	
	
	/**
     * 设置当前布局要素的对象
     * <p>比例尺和指北针按其绑定的地图 ID 设置；当前要素与传入要素均为地图时按地图设置。</p>
	 * @param geometry 要设置的（布局）要素对象
     * @return 设置成功返回 true，否则不成功
	 */
	public boolean setGeometry( Geometry geometry) 
	{
		
		if (geometry == null) 
		{			
			throw new IllegalArgumentException(InternalResource.loadString("geometry", "Global_ArgumentNull", "layout_resources"));
		}	
		
		long nHandle = InternalHandle.getHandle(geometry);
		
		if (nHandle == 0) 
		{		
			throw new IllegalArgumentException(InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed", "layout_resources"));
		}
		
		if (this.mapLayout == null ||InternalHandle.getHandle(this.mapLayout) == 0 ) 
		{
			throw new IllegalStateException(InternalResource.loadString("addNew(Geometry geometry)", "Global_OwnerHasBeenDisposed", "layout_resources"));
		}
		
		boolean result = true;
		// Branch order matters: scale bar and north arrow come first. The map branch is taken only
		// when both the current element and the new geometry are maps, and its condition calls
		// getGeometry() twice, each call building a new wrapper. For example, replacing a current
		// map with a polyline falls to the generic jni_SetGeometry call. Unlike addNew(), no
		// branch clones the argument.
		if ( geometry.getType().equals(GeometryType.GEOMAPSCALE))
		{
			 int bindingGeoMapID = ((GeoMapScale)geometry).getBindingGeoMapID(); 
			 result = LayoutElementsNative.jni_SetMapScale(InternalHandle.getHandle(this.mapLayout),InternalHandle.getHandle(geometry),bindingGeoMapID, m_handle);
		}
		else if ( geometry.getType().equals(GeometryType.GEONORTHARROW))
		{
			int bindingGeoMapID = ((GeoNorthArrow)geometry).getBindingGeoMapID(); 
			result = LayoutElementsNative.jni_SetNorthArrow(InternalHandle.getHandle(this.mapLayout),InternalHandle.getHandle(geometry),bindingGeoMapID, m_handle);
		}
		else if (this.getGeometry() != null && this.getGeometry().getType().equals(GeometryType.GEOMAP) && geometry.getType().equals(GeometryType.GEOMAP))
		{
			result = LayoutElementsNative.jni_SetGeoMap(InternalHandle.getHandle(this.mapLayout),InternalHandle.getHandle(geometry), m_handle);
		}	
		else
		{
		
			result = LayoutElementsNative.jni_SetGeometry(InternalHandle.getHandle(this.mapLayout),InternalHandle.getHandle(geometry), m_handle);
			// Keeps the caller's geometry reachable until the native set has returned.
			InternalHandleDisposable.makeSureNativeObjectLive(geometry);
		}
	
		return result;
	}	
	
	
	
	

	/**
	 * 清空对应的内部 handle，并解除与布局的关联
	 */
	void clearHandle()
	{
		// Releases the native recordset through the layout handle, then drops the layout so later
		// owner checks throw; m_handle itself keeps its old value.
		LayoutElementsNative.jni_ClearHandle(InternalHandle.getHandle(this.mapLayout),m_handle);
		this.mapLayout  = null;
	}

	
	 /**
     * 通过指定布局要素ID设置标签字段值
     * <p>通过指定布局要素 ID 设置标签字段值。</p>
     * @param id 要素 ID
     * @param tag 标签字段值
     * @return 设置布局要素标签字段值成功，返回true，否则不成功
     */
	public  boolean setTagWithID(int id, String tag)
	{
		boolean result = false;
		// A negative ID returns false before any owner or tag check; otherwise a disposed owner or
		// a tag that is null or only whitespace throws.
		if(id>=0)
		{
			if (this.mapLayout == null ||InternalHandle.getHandle(this.mapLayout) == 0 ) 
			{
				throw new IllegalStateException(InternalResource.loadString("setTagWithID(int id,String tag)", "Global_OwnerHasBeenDisposed", "layout_resources"));
			}	
			else if(tag==null||tag.trim().length()==0)
			{
				throw new IllegalArgumentException(InternalResource.loadString("tag", "Global_StringIsNullOrEmpty", "layout_resources"));
			}
			// The tag is passed to native untrimmed, while seekTag() compares trimmed values.
			result = LayoutElementsNative.jni_SetTagWithID(InternalHandle.getHandle(this.mapLayout), id, tag, m_handle);
		}
		return  result;
	}
	
	 /**
     * 通过指定布局要素ID获取标签字段值
     * <p>通过指定布局要素 ID 获取对应的标签字段值。</p>
     * @param id 要素 ID
     * @return 布局要素标签字段值。ID 小于 0 时返回null。
     */
	public String  getTagWithID(int id)
	{
		String sTag = null;
		// A negative ID returns null without checking the owner.
		if(id>=0)
		{
			if (this.mapLayout == null ||InternalHandle.getHandle(this.mapLayout) == 0 ) 
			{
				throw new IllegalStateException(InternalResource.loadString("getTagWithID(int id)", "Global_OwnerHasBeenDisposed", "layout_resources"));
			}
			sTag = LayoutElementsNative.jni_GetTagWithID(InternalHandle.getHandle(this.mapLayout),id, m_handle);
		}
		return  sTag;
	}
	
	/**
     * 按标签在布局要素集中查找并将指定的布局要素设置为当前布局要素
     * <p>从第一条布局要素开始逐条比较标签，找到后停在该布局要素上。</p>
     * @param sTag 指定的标签
     * @return 找到标签一致的布局要素返回 true，否则返回 false
     */
	public boolean seekTag(String sTag)
	{
		// Searches in Java over the element set returned by the layout's getElements(), starting
		// from its first record.
		boolean isSuc = false;
		
		if (this.mapLayout == null ||InternalHandle.getHandle(this.mapLayout) == 0 ) 
		{
			throw new IllegalStateException(InternalResource.loadString("seekTag(String tag)", "Global_OwnerHasBeenDisposed", "layout_resources"));
		}	
		else if(sTag==null||sTag.trim().length()==0)
		{
			throw new IllegalArgumentException(InternalResource.loadString("tag", "Global_StringIsNullOrEmpty", "layout_resources"));
		}
		else if(this.mapLayout.getElements().getCount()>0)
		{
			this.mapLayout.getElements().moveFirst();
			
			// Each record's trimmed tag is compared with the trimmed argument, so a stored tag of
			// " tagA " matches the argument "tagA". On a match the loop breaks with that set's
			// cursor left on the matching element; with no match it stops at EOF.
			while (!this.mapLayout.getElements().isEOF())
			{			
				int id = this.mapLayout.getElements().getID();
				String sCurrentTag = this.mapLayout.getElements().getTagWithID(id);
				if(sCurrentTag.trim().equals(sTag.trim()))
				{
					isSuc = true;
					break;
				}
				this.mapLayout.getElements().moveNext();
			}
		}
		return  isSuc;
	}
}
