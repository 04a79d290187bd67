package com.torrerio.layout;

/**
 * Static JNI bindings for the native buffer image and for symbol drawing. Every long argument is a
 * native handle, and the callers in this package reject a workspace or style whose handle is 0
 * before calling in. jni_GetImage fills the array it is given, which InternalBufferImage always
 * sizes to width*height.
 */
class BufferImageNative
{
	/**
	 * Private so the class is never instantiated; only its static native methods are used.
	 */
	private BufferImageNative()
	{		
		
	}

    
    /**
     * 新建InternalBufferImage对象
     * @return 返回InternalBufferImage对象的地址
     * @param width
     * @param height
     */
	public static native long jni_New(int width,int height);
    
    /**
     * 释放InternalBufferImage对象的地址
     * @param lIB InternalBufferImage对象的地址
     */
	public static native void jni_Delete(long lIB);
    
    /**
     * 重新设置InternalBufferImage对象的大小
     * @param lIB InternalBufferImage对象的地址
     * @param width  
     * @param height
     */
	public static native void jni_Resize(long lIB,int width,int height);

    /**
     * 获取InternalBufferImage对象的图像信息
     * @param lIB InternalBufferImage对象的地址
     * @param pixels 返回获取的图象信息
     */
	public static native void jni_GetImage(long lIB,int[] pixels);
    
    /**
     * 获取SymbolItem在SymbolLib中的索引,-1代表没有找到
     * @param lWks Workspace对象的地址
     * @param symtype Symbol类型
     * @param iID Symbol字符集索引值
     * @return SymbolItem在SymbolLib中的索引,-1代表没有找到
     */
	public static native int jni_GetSymbolItemIndex(long lWks,int symtype,int iID);

    /**
     * 根据线型风格绘制多边形符号填充块，绘制到MapLayout的目标内存图像上
     * @param lHImage 目标图象对象的地址
     * @param lHWks worksapce对象的地址
     * @param lStyle geoStyle对象的地址
     * @param x  x坐标
     * @param y  y坐标
     * @return boolean true代表初始化成功
     */
	public static native boolean jni_DrawFillSymbol(long lHImage, long lHWks, long lStyle, double[] x, double[] y);
    
    /**
     * 根据线型风格绘制线符号填充块，绘制到MapLayout的目标内存图像上
     * @param lHImg 目标图象对象的地址
     * @param lHWks Worksapce对象的地址
     * @param lStyle GeoStyle对象的地址
     * @param x        x 坐标数组
     * @param y        y 坐标数组
     * @return boolean true代表初始化成功
     */
	public static native boolean jni_DrawLineSymbol(long lHImg, long lHWks, long lStyle, double[] x, double[] y);
    
    /**
     * 根据点风格绘制点符号填充块，绘制到MapLayout的目标内存图像上
     * @param lHImg 目标图象对象的地址
     * @param lHWks Worksapce对象的地址
     * @param lStyle GeoStyle对象的地址
     * @param x        x 坐标
     * @param y        y 坐标
     * @return boolean true代表初始化成功
     */
	public static native boolean jni_DrawMarkerSymbol(long lHImg, long lHWks, long lStyle, double x, double y);
    
    /**
     * 通过WorkSpace对象，获取图片符号的默认大小，返回数值的单位与描述符号文件的单位，是一致的
     * @param lWks Workspace对象
     * @param nID 图片风格的iD
     * @return 符号的默认大小
     */
	public static native double jni_GetSymbolDefaultSize(long lWks, int nID);

    /**
     * 获取InternalBufferImage对象的图像信息，直接返回图像的像素数组
     * @param lIB InternalBufferImage对象的地址
     * @param pixels 返回获取的图象信息
     */
	public static native int[] jni_GetImage2(long lIB,int[] pixels);
}
