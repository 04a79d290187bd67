package com.torrerio.ui;

/**
 * <p><b>地图布局元素即将被移动和修改事件的监听接口。</b></p> 
 */
public interface ElementModifyingListener extends java.util.EventListener
{
	/**
	 * <p><b>地图布局元素即将被移动和修改事件的处理方法。</b></p> <p>
	 * 此事件在地图布局元素被移动和修改之前触发。在此事件中可以通过设置参数 cancel 的值为 true 取消移动和修改操作。
	 *
	 * @param e ElementEvent类型的变量。
	 */
	public void elementModifying(ElementEvent e);
}
