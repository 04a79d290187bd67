/*
 * Wraps a native off-screen raster, reached through a handle from BufferImageNative, and uses it
 * to draw region, line and point symbols onto an AWT Graphics. Each static draw method first
 * checks that the style and workspace are non-null and still have live handles. It then asks the
 * workspace whether the style's symbol ID exists; if not, it draws a plain polygon, polyline or
 * disc directly with AWT. Otherwise it sizes a square buffer from the shape's bounds or the marker
 * size, has native code render the symbol into it, copies the pixels into an Image, draws that at
 * the shape's position and disposes the buffer. Each instance keeps a Java pixel array the same
 * size as its native raster.
 */
package com.torrerio.layout;

import com.torrerio.data.DatasetType;
import com.torrerio.data.GeoLine;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.GeoStyle;
import com.torrerio.data.Point2D;
import com.torrerio.data.Point2Ds;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.Size2D;
import com.torrerio.data.Workspace;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.MemoryImageSource;

public class InternalBufferImage extends InternalHandleDisposable
{

	/**
	 * width and height match the native raster, since resize updates them only after jni_Resize;
	 * pixels holds width*height ints, one per pixel, row after row.
	 */
	private int width;
	private int height;
	/**
	 * Holds the Image built by the latest getMemoryImage call.
	 */
	private Image memoryImage=null;
	private int[] pixels;
	/**
	 * The Java pixel array is allocated before the native raster, so a negative width or height
	 * fails with NegativeArraySizeException and no native object is made; a 3x2 image gets a 6-int
	 * array.
	 */
	public InternalBufferImage(int iwidth,int iheight)
	{
		width=iwidth;
		height=iheight;
		pixels=new int[width*height];
		// The handle returned by jni_New is the one every later native call and dispose work on.
		setHandle(BufferImageNative.jni_New(width,height),true);
	}
	
	
	/// 重新设置InternalBufferImage对象的大小
	public void resize(int iwidth,int iheight)
	{
		// Non-positive sizes are ignored and leave the current raster unchanged.
		if(iwidth>0&&iheight>0)
		{
			// An unchanged size skips the native call and keeps the existing pixel array.
			if(width!=iwidth||height!=iheight)
			{
				BufferImageNative.jni_Resize(getHandle(),iwidth,iheight);
				width=iwidth;
				height=iheight;
				// The old array is dropped; the next getMemoryImage refills the new one from
				// native memory.
				pixels=new int[width*height];
			}
		}
		
	}
	
	// 释放资源
	public void dispose()
	{
		long handle=getHandle();
		// A zero handle marks a raster already released, so calling dispose twice frees the native
		// object only once.
		if(handle!=0)
		{
			BufferImageNative.jni_Delete(handle);
			setHandle(0);
		}

	}
	/// 获取宽度
	public int getWidth()
	{
		return width;
	}

	/// 获取高度
	public int getHeight()
	{
		return height;
	}
	
	/// 获取MemoryImage 图像
	public Image getMemoryImage()
	{
		// Copies the native raster into pixels first, so the image shows whatever native drawing
		// happened before this call.
		BufferImageNative.jni_GetImage(getHandle(), pixels);
		// With no ColorModel given, MemoryImageSource reads each int as a default-RGB ARGB value,
		// and a scan width equal to width lays the rows end to end.
		MemoryImageSource ims=new MemoryImageSource(width,height,pixels,0,width);
		// A new Image is made on every call rather than reused.
		memoryImage = Toolkit.getDefaultToolkit().createImage(ims);
		return memoryImage;
	}
	
	/// 绘制到给定的Graphics上
	private void drawTo(Graphics graphics,int x,int y)
	{
	    // Reads the native pixels through getMemoryImage, so it must come after the native draw
	    // and before dispose.
	    graphics.drawImage(getMemoryImage(),x,y,null);
	}
	
	
	/// 获取SymbolItem在SymbolLib中的索引,-1代表没有找到
	static int getSymbolItemIndex(int nID, DatasetType type, Workspace workspace)
	{
		// Checks run in the order type, workspace, workspace handle; each failure throws
		// IllegalArgumentException whose message starts with the argument name, as built by
		// InternalResource.loadString.
		if (null == type)
		{		
			String msg = InternalResource.loadString(
                    "datasetType", InternalResource.GlobalArgumentNull,
                    InternalResource.BundleName);
			throw new IllegalArgumentException(msg);
		}
		if (null == workspace)
		{
			String msg = InternalResource.loadString(
                    "workspace", InternalResource.GlobalArgumentNull,
                    InternalResource.BundleName);
			throw new IllegalArgumentException(msg);
		}		
		long nHandle;
		// A zero handle means the workspace has been disposed, which gets its own message,
		// separate from null.
		nHandle = InternalHandle.getHandle(workspace);
        if (nHandle == 0)
        {        	
        	String msg = InternalResource.loadString(
                    "workspace", InternalResource.GlobalArgumentObjectHasBeenDisposed,
                    InternalResource.BundleName);
			throw new IllegalArgumentException(msg);
        }
		// The type is passed to native code as its UGC value; a negative result means the ID was
		// not found, and each draw method then falls back to plain AWT drawing.
		return BufferImageNative.jni_GetSymbolItemIndex(
				nHandle, InternalEnum.getUGCValue(type),nID);
	}
	

	/// 通过WorkSpace对象，获取图片符号的默认大小;
	/// 返回数值的单位与描述符号文件的单位，是一致的
	static double getMarkerSymbolDefaultSize(Workspace workspace,
			int symbolID)
	{
		// Validates the workspace the same way as getSymbolItemIndex; drawPoint scales the
		// returned size exactly like an explicit marker width.
		if (null == workspace)
		{
			String msg = InternalResource.loadString(
                    "workspace", InternalResource.GlobalArgumentNull,
                    InternalResource.BundleName);
			throw new IllegalArgumentException(msg);
		}
		long nHandle;
		nHandle = InternalHandle.getHandle(workspace);
		if (nHandle == 0)
        {        	
			String msg = InternalResource.loadString(
                    "workspace", InternalResource.GlobalArgumentObjectHasBeenDisposed,
                    InternalResource.BundleName);
			throw new IllegalArgumentException(msg);
        }
		return BufferImageNative.jni_GetSymbolDefaultSize(nHandle, symbolID);
	}
	

	/**
	 * Returns true when either the fallback polygon or the native fill was drawn; returns false
	 * when native drawing fails or any exception in the try block occurs, which is printed and
	 * swallowed. The argument checks before the try throw instead.
	 */
	static boolean drawRegion(Graphics g, Point2Ds point2Ds,
			GeoStyle geoStyle, Workspace workspace)
	{
		// Style is checked before workspace and null before disposed, so when both arguments are
		// bad the style error is the one thrown.
		if (null == geoStyle)
		{
			String msg = InternalResource.loadString(
                    "style", InternalResource.GlobalArgumentNull,
                    InternalResource.BundleName);
			throw new IllegalArgumentException(msg);
		}
		long nStyleHandle;
		nStyleHandle = InternalHandle.getHandle(geoStyle);		
		if (nStyleHandle == 0)
        {        	
			String msg = InternalResource.loadString(
                    "style", InternalResource.GlobalArgumentObjectHasBeenDisposed,
                    InternalResource.BundleName);
			throw new IllegalArgumentException(msg);
        }
		if (null == workspace)
		{
			String msg = InternalResource.loadString(
                    "workspace", InternalResource.GlobalArgumentNull,
                    InternalResource.BundleName);
			throw new IllegalArgumentException(msg);
		}
		long nWksHandle;
		nWksHandle = InternalHandle.getHandle(workspace);
		if (nWksHandle == 0)
        {        	
			String msg = InternalResource.loadString(
                    "workspace", InternalResource.GlobalArgumentObjectHasBeenDisposed,
                    InternalResource.BundleName);
			throw new IllegalArgumentException(msg);
        }
		try
		{
			// The temporary GeoRegion is used only for its bounds and is disposed on both the
			// fallback path and the symbol path.
			GeoRegion geoRegion = new GeoRegion(point2Ds);
			Rectangle2D rectangle2D = geoRegion.getBounds();
			double nSize;
			// The buffer is a square whose side is the larger bounds extent plus one, truncated:
			// bounds 40.6 wide and 25 tall give nSize 40.6 and a 41x41 image.
			if (rectangle2D.getWidth() > rectangle2D.getHeight())
				nSize = rectangle2D.getWidth();
			else
				nSize = rectangle2D.getHeight();
			// nByteAlignSize is 0, so the width gets no padding beyond the +1.
			int nByteAlignSize = 0;
			int nImageWidth = (int) (nSize + 1) + nByteAlignSize;
			int nImageHeight = (int) (nSize + 1);
			int nID = geoStyle.getFillSymbolID();
			int nIndex = getSymbolItemIndex(nID, DatasetType.REGION, workspace);
			// No fill symbol found: the polygon is filled in the style's fore color, with each
			// coordinate truncated toward zero, so 12.9 becomes 12.
			if (nIndex < 0)
			{
				int count = point2Ds.getCount();
				int[] x1 = new int[count];
				int[] y1 = new int[count];
				for (int i = 0; i < point2Ds.getCount(); i++)
				{
					x1[i] = (int)point2Ds.getItem(i).getX();
				    y1[i] = (int)point2Ds.getItem(i).getY();
				}
				g.setColor(geoStyle.getFillForeColor());
				g.fillPolygon(x1, y1, count);
				geoRegion.dispose();
                makeSureNativeObjectLive(geoStyle);// 延长geoStyle对象的生命期
				return true;
			}
			InternalBufferImage pInternalBufferImage = new InternalBufferImage(
					nImageWidth, nImageHeight);
			// 转换点的坐标
			for (int i = 0; i < point2Ds.getCount(); i++)
			{
				// Moves each point so the bounds' left-bottom corner lands at (0,0) in the buffer;
				// this rewrites the caller's point2Ds in place, so after a symbol draw the caller
				// sees shifted coordinates.
				Point2D pPoint2D = point2Ds.getItem(i);
				point2Ds.setItem(i,new Point2D(pPoint2D.getX()
						- rectangle2D.getLeft(), pPoint2D.getY()
						- rectangle2D.getBottom()));
			}
			geoRegion.dispose();
			geoRegion = null;
			makeSureNativeObjectLive(geoStyle);// 延长geoStyle对象的生命期
			boolean bResult = false;
			int nCount = point2Ds.getCount();
			// The native fill takes x and y as two separate arrays of equal length, so the shifted
			// points are copied out here.
			double[] x = new double[nCount];
			double[] y = new double[nCount];
            for(int i=0;i<nCount;i++)
            {
            	x[i]=point2Ds.getItem(i).getX();
				y[i]=point2Ds.getItem(i).getY();
            }
			bResult = BufferImageNative.jni_DrawFillSymbol(
					pInternalBufferImage.getHandle(), nWksHandle, nStyleHandle, x, y);
			if (bResult)
			{
				// The buffer's top-left goes at the truncated left and bottom of the original
				// bounds, which undoes the shift applied above.
				pInternalBufferImage.drawTo(g,
						(int)rectangle2D.getLeft(), (int)rectangle2D.getBottom());
				pInternalBufferImage.dispose();
				pInternalBufferImage = null;
				makeSureNativeObjectLive(geoStyle);
				return true;
			}
			// Native fill failed: the buffer is freed and the method falls through to return
			// false.
			pInternalBufferImage.dispose();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		    makeSureNativeObjectLive(geoStyle);
			return false;
			
		}
        makeSureNativeObjectLive(geoStyle);
		return false;
	}

	
	/**
	 * Same validation order and return convention as drawRegion, but makeSureNativeObjectLive is
	 * not called on any path here.
	 */
	static boolean drawLine(Graphics g, Point2Ds point2Ds, GeoStyle geoStyle,
			Workspace workspace)
	{		
		if (null == geoStyle)
		{
			String msg = InternalResource.loadString(
                    "style", InternalResource.GlobalArgumentNull,
                    InternalResource.BundleName);
			throw new IllegalArgumentException(msg);
		}
        long nStyleHandle;
        nStyleHandle = InternalHandle.getHandle(geoStyle);		
        if (nStyleHandle == 0)
        {        	
        	String msg = InternalResource.loadString(
                    "style", InternalResource.GlobalArgumentObjectHasBeenDisposed,
                    InternalResource.BundleName);
			throw new IllegalArgumentException(msg);
        }       
        if (null == workspace)
		{
        	String msg = InternalResource.loadString(
                    "workspace", InternalResource.GlobalArgumentNull,
                    InternalResource.BundleName);
			throw new IllegalArgumentException(msg);
		}  
        long nWksHandle;
        nWksHandle = InternalHandle.getHandle(workspace);
        if (nWksHandle == 0)
        {        	
        	String msg = InternalResource.loadString(
                    "workspace", InternalResource.GlobalArgumentObjectHasBeenDisposed,
                    InternalResource.BundleName);
			throw new IllegalArgumentException(msg);
        }        
		try
		{
			GeoLine geoLine = new GeoLine(point2Ds);
			Rectangle2D rectangle2D = geoLine.getBounds();
			double nSize;
			// Example: bounds 40 wide and 10 tall give nSize 40 and alignY = 40/2 = 20 (the cast
			// binds before the division, so this is integer division), with a 41x41 image; points
			// are shifted up by 20 and the buffer is drawn at bottom - 20, so the two offsets
			// cancel.
			int alignX = 0;
			int alignY = 0;
			// 较窄的方向偏移到图像中部
			if (rectangle2D.getWidth() > rectangle2D.getHeight())
			{
				nSize = rectangle2D.getWidth();
				alignY = (int) rectangle2D.getWidth() / 2;
			}
			else
			{
				nSize = rectangle2D.getHeight();
				alignX = (int) rectangle2D.getHeight() / 2;
			}
			int nByteAlignSize = 0;
			int nImageWidth = (int) (nSize + 1) + nByteAlignSize;
			int nImageHeight = (int) (nSize + 1);
			int nID = geoStyle.getLineSymbolID();
			int nIndex = getSymbolItemIndex(nID, DatasetType.LINE, workspace);
			if (nIndex < 0)
			{
				int count = point2Ds.getCount();
				int[] x1 = new int[count];
				int[] y1 = new int[count];
				for (int i = 0; i < point2Ds.getCount(); i++)
				{
					x1[i] = (int)point2Ds.getItem(i).getX();
					y1[i] = (int)point2Ds.getItem(i).getY();
				}
				// For a Graphics that is not a Graphics2D this cast throws ClassCastException,
				// which the catch turns into false; the stroke and color stay set on g after
				// return.
				Graphics2D g2d = (Graphics2D) g;
				// The fallback stroke width is the style's line width, truncated and capped at 3:
				// 5.7 gives 3 and 2.9 gives 2.
				int lineWidth = (int) geoStyle.getLineWidth();
				if (lineWidth > 3)
					lineWidth = 3;
				g2d.setStroke(new BasicStroke(lineWidth));
				g2d.setColor(geoStyle.getLineColor());
				g2d.drawPolyline(x1, y1, count);
				geoLine.dispose();
				return true;
			}
			InternalBufferImage pInternalBufferImage = new InternalBufferImage(
					nImageWidth, nImageHeight);
			// 转换点的坐标
			for (int i = 0; i < point2Ds.getCount(); i++)
			{
				Point2D pPoint2D = point2Ds.getItem(i);
				// Shifts the points like drawRegion but adds alignX and alignY; this also rewrites
				// the caller's point2Ds.
				point2Ds.setItem(i,new Point2D(pPoint2D.getX()
						- rectangle2D.getLeft() + alignX, pPoint2D.getY()
						- rectangle2D.getBottom() + alignY));
			}
			geoLine.dispose();
			geoLine = null;

			boolean bResult = false;
			int nCount = point2Ds.getCount();
			double[] x = new double[nCount];
			double[] y = new double[nCount];
			for (int i = 0; i < nCount; i++)
			{
				x[i] = point2Ds.getItem(i).getX();
				y[i] = point2Ds.getItem(i).getY();
			}
			bResult = BufferImageNative.jni_DrawLineSymbol(
					pInternalBufferImage.getHandle(), nWksHandle, nStyleHandle, x, y);

			// On native failure the buffer is freed and false returned.
			if (!bResult)
			{
				pInternalBufferImage.dispose();
				return false;
			}
			// Subtracting the same align offsets puts the rendered line back over its original
			// position.
			pInternalBufferImage.drawTo(g,
					(int)rectangle2D.getLeft() - alignX, (int)rectangle2D.getBottom()
							- alignY);
			pInternalBufferImage.dispose();
			pInternalBufferImage = null;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * x and y are the destination of the marker's buffer in g, its top-left corner, as for the
	 * fallback circle.
	 */
	static boolean drawPoint(Graphics g, int x, int y, GeoStyle geoStyle,
			Workspace workspace)
	{
		// Argument checks match drawLine; returns false for a negative marker width or height, a
		// native failure or any exception.
		if (null == geoStyle)
		{
			String msg = InternalResource.loadString(
                    "style", InternalResource.GlobalArgumentNull,
                    InternalResource.BundleName);
			throw new IllegalArgumentException(msg);
		}
		long nStyleHandle;
		nStyleHandle = InternalHandle.getHandle(geoStyle);	
		if (nStyleHandle == 0)
        {        	
			String msg = InternalResource.loadString(
                    "style", InternalResource.GlobalArgumentObjectHasBeenDisposed,
                    InternalResource.BundleName);
			throw new IllegalArgumentException(msg);
        }        
		if (null == workspace)
		{
			String msg = InternalResource.loadString(
                    "workspace", InternalResource.GlobalArgumentNull,
                    InternalResource.BundleName);
			throw new IllegalArgumentException(msg);
		}
		long nWksHandle;
		nWksHandle = InternalHandle.getHandle(workspace);		
        if (nWksHandle == 0)
        {        	
        	String msg = InternalResource.loadString(
                    "workspace", InternalResource.GlobalArgumentObjectHasBeenDisposed,
                    InternalResource.BundleName);
			throw new IllegalArgumentException(msg);
        }        
		try
		{
			// 通过markersize 获得 image的宽和高
			Size2D markerSize = geoStyle.getMarkerSize();
			if (markerSize.getHeight() < 0 || markerSize.getWidth() < 0)
				return false;
			double nSize;
			// A width of at most 1e-7 counts as unset and the symbol's default size is used
			// instead; the height is read only for the sign check, so the buffer is square on the
			// width.
			if (markerSize.getWidth() > 0.0000001)
				nSize = markerSize.getWidth();
			else
				// 有可能没有赋值，那么先加载并获得符号默认的的宽和高
				nSize = getMarkerSymbolDefaultSize(workspace,
						geoStyle.getMarkerSymbolID());
			// Scales by 82/25.4 before truncation: a width of 5 gives about 16.14 and a 16x16
			// buffer; a scaled value below 1 becomes exactly 1.
			nSize = nSize * 82.0 / 25.4;
			if ((int) nSize == 0)
				nSize = 1;
			int nByteAlignSize = 0;
			int nImageWidth = (int) nSize + nByteAlignSize;
			int nImageHeight = (int) nSize;
			int nID = geoStyle.getMarkerSymbolID();
			int nIndex = getSymbolItemIndex(nID, DatasetType.POINT, workspace);
			if (nIndex < 0)//没有图片符号时
			{
				// The fallback disc uses the line color and the scaled size, with (x, y) as the
				// top-left of its bounding square.
				g.setColor(geoStyle.getLineColor());
				g.fillArc(x, y, (int) nSize, (int) nSize, 0, 360);
				return true;
			}
			InternalBufferImage pInternalBufferImage = new InternalBufferImage(
					nImageWidth, nImageHeight);

			// The marker is drawn at the buffer's centre, and the buffer is placed at (x, y) in g.
			boolean bResult = BufferImageNative.jni_DrawMarkerSymbol(
					pInternalBufferImage.getHandle(), nWksHandle, nStyleHandle, nSize / 2, nSize / 2);
			// On native failure the buffer is freed and false returned.
			if (!bResult)
			{
				pInternalBufferImage.dispose();
				return false;
			}
			pInternalBufferImage.drawTo(g, x, y);
			pInternalBufferImage.dispose();
			pInternalBufferImage = null;

		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
		return true;
	}
}
