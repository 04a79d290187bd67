/*
 * Holds print settings for one MapLayout in a native printer object and hands them, with the
 * layout, to the native print call. The constructor creates the native object, seeds file name,
 * printer name, margins, page range and orientation, and then syncs the paper size. Most settings
 * live on the native side and are read back through PrinterNative. The printer name, paper width,
 * paper height and old-version flag are kept in Java fields instead. Nearly every accessor first
 * checks that the owning layout is present and not disposed, and print or printWithDialog gather
 * every value and pass it to MapLayoutNative.jni_OnPrint.
 */
package com.torrerio.layout;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.standard.PrinterName;

/**
* <p><strong>摘要：</strong></p>Printer类表示打印属性对话框的状态和打印输出所须的信息,用于配置MapLayout输出。
*/
public class Printer extends InternalHandle
{
	/**
	 * Owning layout whose handle goes to the native setters alongside this object's handle. If it
	 * is null or disposed, most public accessors throw IllegalStateException, while print and
	 * printWithDialog simply return when it is null.
	 */
	private MapLayout layout;
	/**
	 * Printer name kept only in Java. It reaches native code only as an argument of jni_OnPrint,
	 * and it is matched by exact string equality against the installed print services.
	 */
	private String printerName;
	/**
	 * Cached paper width in portrait terms, in 0.001 inch per the getter docs. It starts at 0.0
	 * and is overwritten with the corrected value each time updatePaperSize runs.
	 */
	private double paperWidth;
	/**
	 * Portrait-terms paper height, kept and corrected together with paperWidth.
	 */
	private double paperHeight;
	/**
	 * Flag read only by the protected accessors and passed unchanged to jni_OnPrint.
	 */
	private boolean oldVersion;
	/**   
	* <p><strong>摘要：</strong></p>Printer类的构造函数
	* 
	* @param layout：MapLayout实例
	*/
	Printer(MapLayout layout)
	{
		// The native object must exist before any setter below runs, since each of them passes
		// super.getHandle() to PrinterNative.
		setHandle(PrinterNative.jni_New());
		// The layout is assigned before the setters because each of them throws
		// IllegalStateException while layout is still null.
		this.layout = layout;
		
		String printName = layout.getName();
		// A name made only of spaces counts as none, as setPrintFileName trims before testing.
		if(printName == null || printName.trim().length() == 0)
		{
			this.setPrintFileName("UnTitled");
		}
		else
		{
			this.setPrintFileName(printName);
		}
		
		// Placeholder name: print and printWithDialog throw unless setPrinterName later supplies
		// the exact name of an installed print service.
		this.setPrinterName("UnTitled");
		this.setMargin(new PaperMargin(200, 200, 200, 200)); //默认边距为 0.2 英尺
		this.setFromPage(0);
		this.setToPage(0); //0表示打印全部页面
		// Starts from the orientation of the layout's own paper. Native reports portrait as true,
		// and getOrientation maps that back to the enum.
		this.setOrientation(layout.getPaper().getOrientation());
		// Both size fields are still 0.0 here, so native receives 0 by 0, and the width and height
		// it writes back become the initial cached size.
		this.updatePaperSize();
	}

	/**
	   *<p><strong>摘要：</strong></p>边距是结果将要打印的页面的边。
	      <strong>注意：</strong>1.返回的边距单位为0.001英尺；
	   * @return PaperMargin
	   */
	public PaperMargin getMargin()
	{
		// A null layout, or one whose handle is 0, ends the call before any native access; the
		// other accessors repeat the same guard.
		if(layout == null || InternalHandle.getHandle(layout) == 0)
		{
			String[] info = new String[] {"getMargin()", "Global_OwnerHasBeenDisposed", "layout_resources"};
 			throw new IllegalStateException(InternalResource.loadString(info[0],info[1],info[2]));
		}
		
		// Native code fills all four slots, which are handed to PaperMargin in index order, so the
		// array length must stay 4.
		int[] margins = new int[4];
		PrinterNative.jni_GetMargin(super.getHandle(), margins);
		return new PaperMargin(margins[0], margins[1], margins[2], margins[3]);
	}
	
	/**
	   * <p><strong>摘要：</strong></p>设置打印文档的页边距，排除可打印区域。 <b>空值是不允许的。</b>
	      边距值单位为0.001英尺。
	   * @param paperMargin PaperMargin - 指定边距。
	   */
	public void setMargin(PaperMargin paperMargin)
	{
		if(layout == null || InternalHandle.getHandle(layout) == 0)
		{
			String[] info = new String[] {"setMargin(PaperMargin paperMargin)", "Global_OwnerHasBeenDisposed", "layout_resources"};
			throw new IllegalStateException(InternalResource.loadString(info[0],info[1],info[2]));
		}
		// There is no null check, so a null paperMargin fails with NullPointerException at
		// getLeft(). Values go to native in left, right, top, bottom order, matching the parameter
		// order of jni_SetMargin.
		PrinterNative.jni_SetMargin(super.getHandle(),InternalHandle.getHandle(layout), paperMargin.getLeft(), paperMargin.getRight(), paperMargin.getTop(), paperMargin.getBottom());
	}
	
	/**
	* <p><strong>摘要</strong></p>打印方向。
	* @return PaperOrientation
       * 获取的是打印的页面的方式，横向或纵向。
	*/
	public PaperOrientation getOrientation()
	{	
		if(layout == null || InternalHandle.getHandle(layout) == 0)
		{
			String[] info = new String[] {"getOrientation()", "Global_OwnerHasBeenDisposed", "layout_resources"};
 			throw new IllegalStateException(InternalResource.loadString(info[0],info[1],info[2]));
		}
		
		// A native true means portrait, and any false result becomes LANDSCAPE.
		return PrinterNative.jni_GetOrientation(super.getHandle()) ? PaperOrientation.PORTRAIT : PaperOrientation.LANDSCAPE;
	}
	
	/**
	* <p><strong>摘要：</strong></p>设置打印页面的纸张方向为纵向或横向。 <b>空值是不允许的。</b>
	* @param paperOrientation PaperOrientation - PaperOrientation实例
	*/
	public void setOrientation(PaperOrientation paperOrientation)
	{
		if(layout == null || InternalHandle.getHandle(layout) == 0)
		{
			String[] info = new String[] {"setOrientation(PaperOrientation paperOrientation)", "Global_OwnerHasBeenDisposed", "layout_resources"};
 			throw new IllegalStateException(InternalResource.loadString(info[0],info[1],info[2]));
		}

		if(paperOrientation == null)
		{
			String[] info = new String[] {"paperOrientation", "Global_ArgumentNull", "layout_resources"};
 			throw new NullPointerException(InternalResource.loadString(info[0],info[1],info[2]));
		}

		// Only the native orientation changes here. The cached width and height stay in portrait
		// terms, and getPaperWidth and getPaperHeight swap them on read according to this setting.
		PrinterNative.jni_SetOrientation(super.getHandle(),InternalHandle.getHandle(layout), paperOrientation.value());
	}

	/**
	* <p><strong>摘要：</strong></p>打印页面的大小。
	* @return PaperSize
	*/
	public PaperSize getPaperSize()
	{
		if(layout == null || InternalHandle.getHandle(layout) == 0)
		{
			String[] info = new String[] {"getSize()", "Global_OwnerHasBeenDisposed", "layout_resources"};
 			throw new IllegalStateException(InternalResource.loadString(info[0],info[1],info[2]));
		}
		
		int paperSize = PrinterNative.jni_GetSize(super.getHandle());
		
		// Native returns an int code, which InternalEnum.parseUGCValue maps to the matching
		// PaperSize constant.
		return (PaperSize)InternalEnum.parseUGCValue(PaperSize.class,paperSize);
	}
	
	/**
       * <p><strong>摘要：</strong></p>    设置打印文档的大小。例如A4,A3。 <b>空值是不允许的。</b>
       * @param size PaperSize - PaperSize实例
	*/
	public void setPaperSize(PaperSize size)
	{
		if(layout == null || InternalHandle.getHandle(layout) == 0)
		{
			String[] info = new String[] {"setSize(PaperSize size)", "Global_OwnerHasBeenDisposed", "layout_resources"};
 			throw new IllegalStateException(InternalResource.loadString(info[0],info[1],info[2]));
		}

		if(size == null)
		{
			String[] info = new String[] {"size", "Global_ArgumentNull", "layout_resources"};
 			throw new NullPointerException(InternalResource.loadString(info[0],info[1],info[2]));
		}

		// The new size is set first. updatePaperSize then sends the current cached width and
		// height and replaces them with what native writes back, so the cache holds the values
		// native returns after the change.
		PrinterNative.jni_SetSize(super.getHandle(),InternalHandle.getHandle(layout),size.value());
		this.updatePaperSize();
	}
	
	/**
	* <p><strong>摘要：</strong></p>获取要打印的副本数。
	* @return Integer
	*/
	public int getCopies()
	{
		if(layout == null || InternalHandle.getHandle(layout) == 0)
		{
			String[] info = new String[] {"getCopies()", "Global_OwnerHasBeenDisposed", "layout_resources"};
 			throw new IllegalStateException(InternalResource.loadString(info[0],info[1],info[2]));
		}

		return PrinterNative.jni_GetCopies(super.getHandle());
	}

	/**
	* <p><strong>摘要：</strong></p>设置要打印的副本数。值不能小于等于0。
	* @param value Integer - 副本数
	*/
	public void setCopies(int value)
	{
		if(layout == null || InternalHandle.getHandle(layout) == 0)
		{
			String[] info = new String[] {"setCopies(int value)", "Global_OwnerHasBeenDisposed", "layout_resources"};
 			throw new IllegalStateException(InternalResource.loadString(info[0],info[1],info[2]));
		}

		// Zero and negative counts are rejected with IllegalStateException rather than
		// IllegalArgumentException, so 1 is the smallest accepted value.
		if(value <= 0)
		{
			String[] info = new String[] {"value", "Printer_CopiesShouldBeMoreThanZero", "layout_resources"};
 			throw new IllegalStateException(InternalResource.loadString(info[0],info[1],info[2]));
		}
		PrinterNative.jni_SetCopies(super.getHandle(), value);
	}

       //是否使用矢量打印
       /**
	* <p><strong>摘要：</strong></p>获取指示打印时是否打印高精度的矢量图。
	* @return boolean - 若为true表示图例打印时块状符号是用矢量方式打印，块状符号有：水域、线状符号、面状符号、文本、方向向导、缩放控制
	*/
	public boolean isVectorPrint()
	{
		if(layout == null || InternalHandle.getHandle(layout) == 0)
		{
			String[] info = new String[] {"isVectorPrint()", "Global_OwnerHasBeenDisposed", "layout_resources"};
 			throw new IllegalStateException(InternalResource.loadString(info[0],info[1],info[2]));
		}

		return PrinterNative.jni_IsVectorPrint(super.getHandle());
	}

	/**
	   * <p><strong>摘要：</strong></p>设置是否使用矢量打印。若为true表示图例打印时块状符号是用矢量方式打印，块状符号有：水域、线状符号、面状符号、文本、方向向导、缩放控制。
	   * @param value boolean - true or false
	   */
	public void setVectorPrint(boolean value)
	{
		if(layout == null || InternalHandle.getHandle(layout) == 0)
		{
			String[] info = new String[] {"setVectorPrint(boolean value)", "Global_OwnerHasBeenDisposed", "layout_resources"};
 			throw new IllegalStateException(InternalResource.loadString(info[0],info[1],info[2]));
		}

		PrinterNative.jni_SetVectorPrint(super.getHandle(), value);
	}

       //逻辑DPI
       /**
	* <p><strong>摘要：</strong></p>获取打印图形的DPI。
	* @return Integer
	*/
	public int getLogicDPI()
	{
		if(layout == null || InternalHandle.getHandle(layout) == 0)
		{
			String[] info = new String[] {"getLogicDPI()", "Global_OwnerHasBeenDisposed", "layout_resources"};
 			throw new IllegalStateException(InternalResource.loadString(info[0],info[1],info[2]));
		}

		return PrinterNative.jni_GetLogicDPI(super.getHandle());
	}

	/**
	   * <p><strong>摘要：</strong></p>设置打印图片的DPI。值要大于0。
	   * @param value Integer - 要打印图片的DPI
	   */
	public void setLogicDPI(int value)
	{
		if(layout == null || InternalHandle.getHandle(layout) == 0)
		{
			String[] info = new String[] {"setLogicDPI(int value)", "Global_OwnerHasBeenDisposed", "layout_resources"};
 			throw new IllegalStateException(InternalResource.loadString(info[0],info[1],info[2]));
		}

		// Same rule as for copies: the DPI must be at least 1.
		if(value <= 0)
		{	
			String[] info = new String[] {"value", "Printer_LogicDPIShouldBeMoreThanZero", "layout_resources"};
 			throw new IllegalStateException(InternalResource.loadString(info[0],info[1],info[2]));
		}
		PrinterNative.jni_SetLogicDPI(super.getHandle(), value);
	}

	/**
	* <p><strong>摘要：</strong></p>获取要开始打印范围的页号(和GetToPage方法一起使用)。默认值为 0
	* @return Integer
	*/
	public int getFromPage()
	{
		if(layout == null || InternalHandle.getHandle(layout) == 0)
		{
			String[] info = new String[] {"getFromPage()", "Global_OwnerHasBeenDisposed", "layout_resources"};
 			throw new IllegalStateException(InternalResource.loadString(info[0],info[1],info[2]));
		}

		return PrinterNative.jni_GetFromPage(super.getHandle());
	}

	/**
       * <p><strong>摘要：</strong></p>设置要打印范围的开始页号(和SetToPage方法一起使用)。默认值为0，值不能小于0。
       * @param value Integer - 要开始打印范围的页号
       * <b>注意：</b>输入0（默认值），将导致打印所有页面。
	*/
	public void setFromPage(int value)
	{
		if(layout == null || InternalHandle.getHandle(layout) == 0)
		{
			String[] info = new String[] {"setFromPage(int value)", "Global_OwnerHasBeenDisposed", "layout_resources"};
 			throw new IllegalStateException(InternalResource.loadString(info[0],info[1],info[2]));
		}

		// A value of 0 passes this check and, per the docs, means print all pages; only negative
		// values throw.
		if(value < 0)
		{
			String[] info = new String[] {"setFromPage(int value)", "Printer_FromPageShouldNotBeLessThanZero", "layout_resources"};
 			throw new IllegalStateException(InternalResource.loadString(info[0],info[1],info[2]));
		}
		PrinterNative.jni_SetFromPage(super.getHandle(), value);
	}

	/**
       * <p><strong>摘要：</strong></p>获取要打印的结束页。默认值为 0。
       * <b>注意：</b>输入0将导致整个版面制图打印。
	* @return Integer
	*/
	public int getToPage()
	{
		if(layout == null || InternalHandle.getHandle(layout) == 0)
		{
			String[] info = new String[] {"getToPage()", "Global_OwnerHasBeenDisposed", "layout_resources"};
 			throw new IllegalStateException(InternalResource.loadString(info[0],info[1],info[2]));
		}

		return PrinterNative.jni_GetToPage(super.getHandle());
	}

	/**
	   * <p><strong>摘要：</strong></p>设置要打印的结束页号。默认值为0，值不能小于0。
	   * @param value
	   * <b>注意：</b>输入0将导致整个版面制图打印。
	   */
	public void setToPage(int value)
	{
		if(layout == null || InternalHandle.getHandle(layout) == 0)
		{
			String[] info = new String[] {"setToPage(int value)", "Global_OwnerHasBeenDisposed", "layout_resources"};
 			throw new IllegalStateException(InternalResource.loadString(info[0],info[1],info[2]));
		}

		// As with setFromPage, 0 is accepted and only negative values throw.
		if(value < 0)
		{
			String[] info = new String[] {"setToPage(int value)", "Printer_ToPageShouldNotBeLessThanZero", "layout_resources"};
 			throw new IllegalStateException(InternalResource.loadString(info[0],info[1],info[2]));
		}
		PrinterNative.jni_SetToPage(super.getHandle(), value);
	}


	/**
	* <p><strong>摘要：</strong></p>获取打印时系统默认的DPI值。
	* @return Integer - 设备DPI
	*/
	public int getDeviceDPI()
	{
		if(layout == null || InternalHandle.getHandle(layout) == 0)
		{
			String[] info = new String[] {"getDeviceDPI()", "Global_OwnerHasBeenDisposed", "layout_resources"};
 			throw new IllegalStateException(InternalResource.loadString(info[0],info[1],info[2]));
		}

		return PrinterNative.jni_GetDeviceDPI(super.getHandle());
	}

	/**
	* <p><strong>摘要：</strong></p>设置打印时系统默认的DPI值。值要大于0。
	* @param value 要打印图片的DPI
	*/
	public void setDeviceDPI(int value)
	{
		if(layout == null || InternalHandle.getHandle(layout) == 0)
		{
			String[] info = new String[] {"setDeviceDPI(int value)", "Global_OwnerHasBeenDisposed", "layout_resources"};
 			throw new IllegalStateException(InternalResource.loadString(info[0],info[1],info[2]));
		}

		// Rejects 0 and negative values, just as setLogicDPI does.
		if(value <= 0)
		{
			String[] info = new String[] {"setDeviceDPI(int value)", "Printer_DeviceDPIShouldBeMoreThanZero", "layout_resources"};
 			throw new IllegalStateException(InternalResource.loadString(info[0],info[1],info[2]));
		}
		PrinterNative.jni_SetDeviceDPI(super.getHandle(), value);
	}
	
	/**
	* <p><strong>摘要：</strong></p>获取打印机名称。
	* @return String
	*/
	public String getPrinterName()
	{
		if(layout == null || InternalHandle.getHandle(layout) == 0)
		{
			String[] info = new String[] {"getPrinterName()", "Global_OwnerHasBeenDisposed", "layout_resources"};
 			throw new IllegalStateException(InternalResource.loadString(info[0],info[1],info[2]));
		}

		// Returned from the Java field rather than from native, so it is whatever setPrinterName
		// last stored, starting with UnTitled from the constructor.
		return this.printerName;
	}

	/**
	* <p><strong>摘要：</strong></p>设置打印机名称。
	* @param str String - 打印机名称
	*/
	public void setPrinterName(String str)
	{
		// There is no disposal check and no validation here. A null or unmatched name is stored as
		// given, and print then throws when it cannot find that printer.
		this.printerName = str;
	}

	/**
	* <p><strong>摘要：</strong></p>获取打印到文件时的文件名。
	* @return String
	*/
	public String getPrintFileName()
	{
		if(layout == null || InternalHandle.getHandle(layout) == 0)
		{
			String[] info = new String[] {"getPrintFileName()", "Global_OwnerHasBeenDisposed", "layout_resources"};
 			throw new IllegalStateException(InternalResource.loadString(info[0],info[1],info[2]));
		}

		// Read back from native on every call rather than cached.
		return PrinterNative.jni_GetPrintFileName(super.getHandle());
	}

	/**
	* <p><strong>摘要：</strong></p>设置打印到文件时的文件名。
	* @param str String - 打印文件名称
	*/
	public void setPrintFileName(String str)
	{
		if(layout == null || InternalHandle.getHandle(layout) == 0)
		{
			String[] info = new String[] {"setPrintFileName(String value)", "Global_OwnerHasBeenDisposed", "layout_resources"};
 			throw new IllegalStateException(InternalResource.loadString(info[0],info[1],info[2]));
		}

		// Whitespace-only names are rejected too. An accepted name is passed untrimmed, so any
		// leading or trailing spaces are kept.
		if(str == null || str.trim().length() == 0)
		{
			String[] info = new String[] {"value", "Global_StringIsNullOrEmpty", "layout_resources"};
			throw new IllegalArgumentException(InternalResource.loadString(info[0],info[1],info[2]));
		}
		PrinterNative.jni_SetPrintFileName(super.getHandle(), str);
	}
	
	/**
       * <p><strong>摘要：</strong></p>查询当前打印机信息列表是否存在指定的打印机。
       * @return boolean
       * <b>注意：</b>当不存在或指定的打印机名为空串时，返回false。
	*/
	public boolean isValidPrinter()
	{
		// Delegates to isPrinterInstalled, so the result is false for null, empty, or any name not
		// exactly equal to an installed service name. It still throws when the layout is disposed,
		// because getPrinterName checks for that.
		return isPrinterInstalled(getPrinterName());
	}

	/**
	* <p><strong>摘要：</strong></p>执行打印操作，用户可调此方法将MapLayout实例打印到指定打印机上。
	* <b>注意：</b>不弹出打印机属性设置的对话框。
	*/
	public void print()
	{
		// A missing layout makes print a silent no-op, whereas a disposed one throws below.
		if(layout ==null)
		{
			return;
		}
		
		if(InternalHandle.getHandle(layout) == 0)
		{
			String[] info = new String[] {"printLayout(boolean isPrintDialogShown)", "Global_OwnerHasBeenDisposed", "layout_resources"};
 			throw new IllegalStateException(InternalResource.loadString(info[0],info[1],info[2]));
		}
		
		// The printer must be installed before anything is sent to native code.
		if(!isPrinterInstalled(getPrinterName()))
		{
			String[] info = new String[] {"print()", "Printer_NotFindThePrinterByName", "layout_resources"};
 			throw new IllegalStateException(InternalResource.loadString(info[0],info[1],info[2]));
		}
		
		// Anything other than LANDSCAPE counts as vertical, so bVertical is true for portrait.
		boolean bVertical = !getOrientation().equals(PaperOrientation.LANDSCAPE);			  
		// If the native file name comes back empty, it is set to the same default the constructor
		// uses before printing.
		if(getPrintFileName().equals(""))
		{
			setPrintFileName("UnTitled");
		}
		// Refreshes the cached width and height from native just before they are passed to
		// jni_OnPrint.
		updatePaperSize();
		// Margins go out here as left, top, right, bottom, unlike setMargin's left, right, top,
		// bottom, so each call must keep to its own native signature. getMargin runs four times,
		// and each run is a separate native read. The final false asks for no print dialog.
		MapLayoutNative.jni_OnPrint(InternalHandle.getHandle(layout),getMargin().getLeft(), getMargin().getTop(),
                getMargin().getRight(), getMargin().getBottom() ,
                getPaperSize().value(), bVertical,
				getCopies(), getFromPage(),getToPage(),
                isVectorPrint(), getDeviceDPI(),
				getLogicDPI(),
				getPrinterName() , getPrintFileName(),
                this.paperWidth ,this.paperHeight ,
                this.oldVersion , false);
	}


	/**
	* <p><strong>摘要：</strong></p>执行打印操作，用户可调此方法将MapLayout实例打印到指定打印机上。
	* <b>注意：</b>弹出打印机属性设置的对话框。
	*/
	public void printWithDialog()
	{
		// Same steps as print; only the last jni_OnPrint argument differs.
		if(layout ==null)
		{
			return;
		}
		
		if(InternalHandle.getHandle(layout) == 0)
		{
			String[] info = new String[] {"printLayout(boolean isPrintDialogShown)", "Global_OwnerHasBeenDisposed", "layout_resources"};
 			throw new IllegalStateException(InternalResource.loadString(info[0],info[1],info[2]));
		}
		
		if(!isPrinterInstalled(getPrinterName()))
		{
			String[] info = new String[] {"print()", "Printer_NotFindThePrinterByName", "layout_resources"};
 			throw new IllegalStateException(InternalResource.loadString(info[0],info[1],info[2]));
		}
		
		boolean bVertical = !getOrientation().equals(PaperOrientation.LANDSCAPE);			  
		if(getPrintFileName().equals(""))
		{
			setPrintFileName("UnTitled");
		}
		updatePaperSize();
		// Same argument list as print except the final true, which requests the print dialog.
		MapLayoutNative.jni_OnPrint(InternalHandle.getHandle(layout),getMargin().getLeft(), getMargin().getTop(),
                getMargin().getRight(), getMargin().getBottom() ,
                getPaperSize().value(), bVertical,
				getCopies(), getFromPage(),getToPage(),
                isVectorPrint(), getDeviceDPI(),
				getLogicDPI(),
				getPrinterName() , getPrintFileName(),
                this.paperWidth ,this.paperHeight ,
                this.oldVersion , true);
	}
	
	/**
	* <p><strong>摘要：</strong></p>获取打印纸宽度
	* @return Double - 打印纸宽度,单位0.001英寸
	*/
	public double getPaperWidth()
	{
		// Unlike the layout-based accessors, this checks only the printer's own handle.
		if(this.getHandle() == 0)
		{
			String[] info = new String[] {"getPaperWidth()", "Handle_ObjectHasBeenDisposed", "layout_resources"};
 			throw new IllegalStateException(InternalResource.loadString(info[0],info[1],info[2]));		
		}
		double width = this.paperWidth;
		// In landscape the stored portrait values swap roles: with paperWidth 8500 and paperHeight
		// 11000, this returns 11000.
		if(!PrinterNative.jni_GetOrientation(super.getHandle()))
		{
			width = this.paperHeight;
		}
		return width;
	}

	/**
	* <p><strong>摘要：</strong></p>设置打印纸宽度
	* @param value Double - 单位0.001英寸
	*/
	public void setPaperWidth(double value)
	{
		if(this.getHandle() == 0)
		{
			String[] info = new String[] {"setPaperWidth()", "Handle_ObjectHasBeenDisposed", "layout_resources"};
 			throw new IllegalStateException(InternalResource.loadString(info[0],info[1],info[2]));		
		}
		// Width and height can be set only for USERDEFINED paper; any other size throws
		// UnsupportedOperationException.
		if(!this.getPaperSize().equals(PaperSize.USERDEFINED))
		{
			String[] info = new String[] {"setPaperHeight(double value)", "Handle_UndisposableObject", "layout_resources"};
 			throw new UnsupportedOperationException(InternalResource.loadString(info[0],info[1],info[2]));		
		}
		if(value <= 0)
		{
			String[] info = new String[] {"setPaperWidth(double value)", "Printer_PaperWidthShouldBeMoreThanZero", "layout_resources"};
 			throw new IllegalStateException(InternalResource.loadString(info[0],info[1],info[2]));		
		}
		// The value is stored in portrait terms. In landscape it goes into paperHeight, which is
		// the field getPaperWidth reads in landscape. For example, setPaperWidth(12000) in
		// landscape sets paperHeight to 12000 before the native correction.
		if(PrinterNative.jni_GetOrientation(super.getHandle()))
		{
			this.paperWidth = value;
		}
		else
		{
			this.paperHeight = value;
		}
		// Pushes the new value to native and takes back the corrected pair, so the getter may
		// return a different number from the one that was set.
		updatePaperSize();
	}
	
	/**
	* <p><strong>摘要：</strong></p>获取打印纸高度
	* @return Double - 单位0.001英寸
	*/
	public double getPaperHeight()
	{
		if(this.getHandle() == 0)
		{
			String[] info = new String[] {"getPaperHeight()", "Handle_ObjectHasBeenDisposed", "layout_resources"};
 			throw new IllegalStateException(InternalResource.loadString(info[0],info[1],info[2]));		
		}
		double height = this.paperHeight;
		// Mirror of getPaperWidth: in landscape the stored width is reported as the height.
		if(!PrinterNative.jni_GetOrientation(super.getHandle()))
		{
			height = this.paperWidth;
		}
		return height;
	}

	/**
	   * <p><strong>摘要：</strong></p>设置打印纸高度
	   * @param value Double - 单位0.001英寸
	   */
	public void setPaperHeight(double value)
	{
		if(this.getHandle() == 0)
		{
			String[] info = new String[] {"setPaperHeight()", "Handle_ObjectHasBeenDisposed", "layout_resources"};
 			throw new IllegalStateException(InternalResource.loadString(info[0],info[1],info[2]));		
		}
		if(!this.getPaperSize().equals(PaperSize.USERDEFINED))
		{
			String[] info = new String[] {"setPaperHeight(double value)", "Handle_UndisposableObject", "layout_resources"};
 			throw new UnsupportedOperationException(InternalResource.loadString(info[0],info[1],info[2]));		
		}
		if(value <= 0)
		{
			String[] info = new String[] {"setPaperHeight(double value)", "Printer_PaperHeightShouldBeMoreThanZero", "layout_resources"};
 			throw new IllegalStateException(InternalResource.loadString(info[0],info[1],info[2]));		
		}
		// Portrait stores into paperHeight and landscape into paperWidth, which keeps both fields
		// in portrait terms.
		if(PrinterNative.jni_GetOrientation(super.getHandle()))
		{
			this.paperHeight = value;
		}
		else
		{
		    this.paperWidth = value;
		}
		updatePaperSize();
	}
	/**
	* 释放资源
	*/
	protected void internalDispose()
	{
		// The native object is deleted only while the handle is nonzero. The handle is then
		// cleared so the deleted object is not used again.
		if(super.getHandle() != 0L)
		{
			PrinterNative.jni_Delete(super.getHandle());
			super.clearHandle();
		}
	}

	/**
	   * 获取是否按旧版本方式处理Printer大小的标识
	   * @return boolean
	   */
	protected boolean isOldVersionPrinter()
	{
		if(this.getHandle() == 0)
		{
			String[] info = new String[] {"isOldVersionPrinter()", "Handle_ObjectHasBeenDisposed", "layout_resources"};
 			throw new IllegalStateException(InternalResource.loadString(info[0],info[1],info[2]));		
		}
		// Used only as the oldVersion argument of jni_OnPrint in print and printWithDialog.
		return this.oldVersion;
	}

	/**
	   * 设置是否按旧版本方式处理Printer大小的标识
	   * @param oldVersion boolean
	   */
	protected void setOldVersionPrinter(boolean oldVersion)
	{
		if(this.getHandle() == 0)
		{
			String[] info = new String[] {"setOldVersionPrinter()", "Handle_ObjectHasBeenDisposed", "layout_resources"};
 			throw new IllegalStateException(InternalResource.loadString(info[0],info[1],info[2]));		
		}
		this.oldVersion = oldVersion;
	}
	
	private boolean isPrinterInstalled(String sPrinterName)
	{
	   // A null flavor with an empty attribute set asks the Java print service lookup for every
	   // print service it knows.
	   PrintService[] services= PrintServiceLookup.lookupPrintServices(null,new HashPrintRequestAttributeSet());
	   boolean bFind = false;
	   for (int i = 0; i < services.length; i++)
	   {
		   // Names are compared with String.equals, so the match is exact and case-sensitive, and
		   // a null sPrinterName never matches.
		   String name =	((PrinterName)(services[i].getAttributes().get(PrinterName.class))).getValue();
		   if(name.equals(sPrinterName))
		   {
			   bFind = true;
		       break;
		   }
	   }
	     // False when there are no services or none of them matches.
	     return bFind;
	}
	
	// 将当前纸张宽高同步到底层，并取回底层校正后的宽高
	private void updatePaperSize()
	{
		if(this.getHandle() == 0)
		{
			String[] info = new String[] {"setPaperSizeToUGC()", "Handle_ObjectHasBeenDisposed", "layout_resources"};
 			throw new IllegalStateException(InternalResource.loadString(info[0],info[1],info[2]));		
		}
		// Native code writes the width to correctedSize[0] and the height to correctedSize[1].
		double[] correctedSize = new double[2];
		// Sends the cached portrait-terms width and height with both handles. Whatever native
		// writes into the array replaces the cache, even when nothing else changed.
		PrinterNative.jni_SetPaperSizeToUGC(super.getHandle(), InternalHandle.getHandle(layout), this.paperWidth, this.paperHeight, correctedSize);
		this.paperWidth = correctedSize[0];
		this.paperHeight = correctedSize[1];
	}
}
