package com.torrerio.layout;

/**
 * <p> 枚举布局输出页面方向。 </p>
 */
public class PaperOrientation extends com.torrerio.data.Enum{
	/** 横向排版。
	 */
	public static final PaperOrientation LANDSCAPE = new PaperOrientation(0, 0);
	
	/** 纵向排版。
	 */
	public static final PaperOrientation PORTRAIT = new PaperOrientation(1, 1);
	
	
	/**
	 * <p> 初始化枚举值。 </p>
	 * @param value 枚举值。
	 * @param ordinal 枚举值的顺序。
	 */
	private  PaperOrientation (int value, int ordinal) {
		// Value and ordinal are equal here: LANDSCAPE is 0 and PORTRAIT is 1.
		super(value, ordinal);
	}
}
