package com.torrerio.ui;

/**
 * <p><b>地图布局元素的修改已经完成了的事件的监听处理接口。</b></p> <p>
 * 当地图布局元素的移动调整和位置改变完成时，将触发此接口的事件。
 * </p>
 *
 */
public interface ElementModifiedListener extends java.util.EventListener
{
	/**
	 * <p><b>地图布局元素完成调整和移动的事件处理方法。</b></p> <p>
	 * 此事件在完成地图布局元素调整后触发。在此事件中，不能取消调整事件。
	 *
	 * @param e ElementEvent类型的变量。
	 */
	public void elementModified(ElementEvent e);
}
