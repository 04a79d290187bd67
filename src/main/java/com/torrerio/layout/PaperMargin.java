package com.torrerio.layout;

/**
 * <p> 布局整体页边距信息。 </p>
 */
public class PaperMargin {
    
	/**
	 * Margins are plain ints with no unit conversion here. The copy constructor and equals read
	 * these fields directly.
	 */
	private int m_bottom;
	private int m_left;
	private int m_right;
	private int m_top ;
	
	/**
	 * <p> 初始化一个默认的页边距对象。 </p>
	 */
	public PaperMargin(){
		// Every side defaults to 200, so toString gives "Left=200,Right=200,Top=200,Bottom=200".
		this.m_bottom = 200;
		this.m_left = 200;
		this.m_right = 200;
		this.m_top = 200;
	}
	
	/**
	 * <p> 构造函数，使用一个值初始化页边距。 </p>
	 * @param value 表示四个边值的数字。
	 */
	public PaperMargin(int value){
		if(value < 70 || value > 500)
		{
			String errorMsg=InternalResource.loadString("PaperMargin(int value)","PaperMargin_TopValueIsInvalid", "layout_resources");
			throw new IllegalStateException(errorMsg);
		}
		
		// One value goes to all four sides, so new PaperMargin(300) matches new PaperMargin(300,
		// 300, 300, 300) under equals.
		this.m_bottom = value;
		this.m_left = value;
		this.m_right = value;
		this.m_top = value;
	}
	
	/**
	 * <p> 构造函数，使用四个需要指定的参数初始化页边距。 </p>
	 * @param left 左侧页边距值。范围：70~500。
	 * @param right 右侧页边距值。范围：70~500。
	 * @param top 上侧页边距值。范围：70~500。
	 * @param bottom 下侧页边距值。范围：70~500。
	 */
	public PaperMargin(int left, int right, int top, int bottom){
		if(left < 70 || left > 500)
		{
			String errorMsg=InternalResource.loadString("PaperMargin(int value)","PaperMargin_LeftValueIsInvalid", "layout_resources");
			throw new IllegalStateException(errorMsg);
		}
		
		if(right < 70 || right > 500)
		{
			String errorMsg=InternalResource.loadString("PaperMargin(int value)","PaperMargin_RightValueIsInvalid", "layout_resources");
			throw new IllegalStateException(errorMsg);
		}

		if(top < 70 || top > 500)
		{
			String errorMsg=InternalResource.loadString("PaperMargin(int value)","PaperMargin_TopValueIsInvalid", "layout_resources");
			throw new IllegalStateException(errorMsg);
		}
		
		if(bottom < 70 || bottom > 500)
		{
			String errorMsg=InternalResource.loadString("PaperMargin(int value)","PaperMargin_BottomValueIsInvalid", "layout_resources");
			throw new IllegalStateException(errorMsg);
		}
		
		// Parameters arrive as left, right, top, bottom, which is not the field order. All four
		// are int, so swapped arguments still compile.
		this.m_bottom = bottom;
		this.m_left = left;
		this.m_right = right;
		this.m_top = top;
	}
	
	/**
	 * <p> 拷贝构造函数。 </p>
	 * @param margin 拷贝的源对象。
	 */
	public PaperMargin(PaperMargin margin){
		// Copies the four int values, so later setter calls on either object leave the other
		// unchanged. A null margin throws NullPointerException.
		this.m_bottom = margin.m_bottom;
		this.m_left = margin.m_left;
		this.m_right = margin.m_right;
		this.m_top = margin.m_top;
	}
	
	/**
	 * <p> 获取页边距上侧的值。 </p>
	 * @return 页边距上侧的值。
	 */
	public int getTop() {
		return m_top;
	}

	/**
	 * <p> 设置页边距上侧的值。取值范围：70~500。 </p>
	 * @param top 页边距上侧的值。取值范围：70~500。
	 */
	public void setTop(int top) {
		if(top < 70 || top > 500)
		{
			String errorMsg=InternalResource.loadString("setTop(int value)","PaperMargin_TopValueIsInvalid", "layout_resources");
			throw new IllegalStateException(errorMsg);
		}
		
		this.m_top = top;
	}

	/**
	 * <p> 获取页边距下侧的值。 </p>
	 * @return 页边距下侧的值。
	 */
	public int getBottom() {
		return m_bottom;
	}

	/**
	 * <p> 设置页边距下侧的值。 </p>
	 * @param bottom 页边距下侧的值。取值范围：70~500。
	 */
	public void setBottom(int bottom) {
		if(bottom < 70 || bottom > 500)
		{
			String errorMsg=InternalResource.loadString("setBottom(int value)","PaperMargin_BottomValueIsInvalid", "layout_resources");
			throw new IllegalStateException(errorMsg);
		}
		
		this.m_bottom = bottom;
	}

	/**
	 * <p> 获取页边距左侧的值。 </p>
	 * @return 页边距左侧的值。
	 */
	public int getLeft() {
		return m_left;
	}

	/**
	 * <p> 设置页边距左侧的值。 </p>
	 * @param left 页边距左侧的值。取值范围：70~500。
	 */
	public void setLeft(int left) {
		if(left < 70 || left > 500)
		{
			String errorMsg=InternalResource.loadString("setLeft(int value)","PaperMargin_LeftValueIsInvalid", "layout_resources");
			throw new IllegalStateException(errorMsg);
		}
		
		this.m_left = left;
	}

	/**
	 * <p> 获取页边距右侧的值。 </p>
	 * @return 页边距右侧的值。
	 */
	public int getRight() {
		return m_right;
	}

	/**
	 * <p> 设置页边距右侧的值。取值范围：70~500。 </p>
	 * @param right 页边距右侧的值。
	 */
	public void setRight(int right) {
		if(right < 70 || right > 500)
		{
			String errorMsg=InternalResource.loadString("setRight(int value)","PaperMargin_RightValueIsInvalid", "layout_resources");
			throw new IllegalStateException(errorMsg);
		}
		
		this.m_right = right;
	}
	
	/**
	 * <p> 比较两个 PaperMargin 对象是否相同。 </p>
	 * @param obj  PaperMargin 对象。
	 * @return 如果相同，则为 true；否则为 false。
	 */
	public boolean equals(PaperMargin obj) {
		// Compares all four sides by integer equality, and a null obj throws NullPointerException.
		// Collections and Object-typed references reach it through equals(Object).
		return (this.m_bottom == obj.m_bottom  && this.m_left == obj.m_left && this.m_right== obj.m_right && this.m_top == obj.m_top);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof PaperMargin && equals((PaperMargin) obj);
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hash(m_left, m_right, m_top, m_bottom);
	}

	@Override
	public String toString() {
		// The output order is left, right, top, bottom, e.g. "Left=70,Right=80,Top=90,Bottom=100".
		return  "Left=" + m_left + ",Right=" + m_right + ",Top=" + m_top + ",Bottom="+m_bottom;
	}
}
