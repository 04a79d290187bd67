/*
 * Swing component that puts a native layout-editing engine on screen through
 * MapLayoutControlNative. It creates its native object and an off-screen buffer image on first
 * use, sends mouse, wheel and key input to the native side, and copies the buffer that the native
 * side draws into onto the screen. Native code calls back into the static methods of this class,
 * which wrap the values they receive into events and pass them to listener Vectors. For
 * cancellable events the listener's cancel flag is written back through the event handle. Many
 * public methods call ensureInitialized and then throw IllegalStateException once dispose has set
 * the native handle to 0. The nested Cursors class loads cursors lazily, caches them, and supplies
 * those that nativeCursor picks from the native cursor-shape code.
 */
package com.torrerio.ui;

import com.torrerio.data.EditHistory;
import com.torrerio.data.GeoCompound;
import com.torrerio.data.GeoPoint;
import com.torrerio.data.GeoText;
import com.torrerio.data.Geometry;
import com.torrerio.data.IDisposable;
import com.torrerio.data.License;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.TextPart;
import com.torrerio.data.Toolkit;
import com.torrerio.data.Workspace;
import com.torrerio.layout.InternalBufferImage;
import com.torrerio.layout.MapLayout;
import com.torrerio.mapping.Map;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.beans.Beans;
import java.io.File;
import java.net.URL;

import javax.swing.JComponent;
import javax.swing.JScrollBar;

/**
 * State is split between Java fields and the native object behind nativeHandle. trackMode is kept
 * only in Java. mapAction is a Java cache that is pushed to native when a map is active. The
 * layout action is read back from native on each get, so the native side holds the real value.
 */
public class MapLayoutControl extends JComponent implements
		java.io.Serializable, IDisposable {
	private static final long serialVersionUID = 1L;

	static {
		// Runs InternalLayoutEnvironment.LoadWrapJ once, when the class is first loaded, ahead of
		// every native call made by any instance.
		InternalLayoutEnvironment.LoadWrapJ();
	}

	/**
	 * Set to true by ensureInitialized and never reset, dispose included. After dispose, the
	 * guarded methods therefore skip initialization, see a nativeHandle of 0 and throw, instead of
	 * creating a new native object.
	 */
	private boolean initialized;
	/**
	 * Handle returned by jni_New. A value of 0 means the native object is not yet created or has
	 * been disposed, and most methods test for it before any native call.
	 */
	private long nativeHandle;

	/**
	 * Wrapper built lazily by getMapLayout and dropped by clearHandle. this_componentResized uses
	 * it directly, so getMapLayout must have run before a resize reaches native; outside design
	 * time the constructor makes that call.
	 */
	private MapLayout mapLayout;
	/**
	 * Java copy of the layout action. getLayoutAction overwrites it from native on every call, so
	 * the copy is only current between a set and the next get.
	 */
	private Action layoutAction = Action.NULL;
	/**
	 * Returned by getMapAction whenever no map is active, which is when the active ID is -1.
	 * initComponents starts it at PAN2, and setMapAction updates it even when no native call is
	 * made.
	 */
	private Action mapAction = Action.NULL;
	/**
	 * Sent to native only by setLayoutAction, together with the layout action. setMapAction sends
	 * TrackMode.EDIT whatever this field holds.
	 */
	private TrackMode trackMode;
	/**
	 * Set again at the start of every paintComponent through acquireLicense, and released by
	 * dispose through releaseLicense.
	 */
	private License license;

	/**
	 * Cache for getActiveMap. It is kept while the native active ID equals activeMapID and dropped
	 * as soon as the two differ.
	 */
	private Map activeMap;
	/**
	 * Starts at -1, so a first getActiveMap call made while no map is active finds the IDs equal
	 * and builds nothing.
	 */
	private int activeMapID = -1;

	/**
	 * Places the horizontal scroll bar at SOUTH and the vertical one at EAST. The buffer is drawn
	 * directly at (0, 0), under both bars.
	 */
	private BorderLayout layout;

	/**
	 * Set by mapLayoutControlInvalidate and cleared by paintComponent once drawToBuffer has run.
	 * While it is false, painting only copies the last rendered image.
	 */
	private boolean needsRedraw;

	/**
	 * Off-screen image sized to the component. Its handle goes with most native draw and input
	 * calls: drawToBuffer renders into it and paintComponent copies it to the screen.
	 */
	private InternalBufferImage bufferImage;

	/**
	 * The listener lists are created by their add methods on first use, so each one may be null
	 * and every fire method returns early when its list is null. They are transient, so a
	 * serialized control carries none of them.
	 */
	transient java.util.Vector m_actionChangedListeners; // ActionChangedListener Array
	transient java.util.Vector m_elementSelectedListeners; // ElementSelectedListener
													// Array
	transient java.util.Vector m_elementDeletingListeners; // ElementDeletingListener
													// Array
	transient java.util.Vector m_elementAddedListeners; // ElementAddedListener Array
	transient java.util.Vector m_elementModifyingListeners; // ElementModifyingListener
													// Array
	transient java.util.Vector m_elementModifiedListeners; // ElementModifiedListener
													// Array
	transient java.util.Vector m_pointInputedListeners; // PointInputedListener Array
	transient java.util.Vector m_actionCursorChangingListeners; // ActionCursorChangingListener
														// Array
	transient java.util.Vector m_trackingListeners; // TrackingListener Array
	transient java.util.Vector m_trackedListeners; // TrackedListener Array
	transient java.util.Vector m_elementDeletedListeners; // ElementDeletedListener Array
	transient java.util.Vector m_editHandleMoveListeners; // EditHandleMoveListener Array

	/**
	 * The previous tracking position. computeAzimuth measures from it before fireTracking
	 * overwrites it with the current point, so each azimuth is taken relative to the point of the
	 * callback before.
	 */
	private GeoPoint lastTrackPoint = new GeoPoint();
	/**
	 * trackLength, trackAngle, trackAzimuth and trackArea are copied from each TrackingEvent by
	 * fireTracking. fireTracked stamps them onto every TrackedEvent, and the text-creation paths
	 * in the mouse handlers also pass them.
	 */
	private double trackLength;
	private double trackAngle;
	private double trackAzimuth;
	private double trackArea;

	/**
	 * Built once by getEditHistory from the native history handle and reused afterwards.
	 */
	private EditHistory editHistory;

	/**
	 * Builds the layout product list, passes it through managerProducts, and stores whatever
	 * verifyLicense returns. paintComponent calls this on every paint.
	 */
	private void acquireLicense() {
		license = InternalToolkitLayoutUI
				.verifyLicense(InternalToolkitLayoutUI
						.managerProducts(InternalToolkitLayoutUI
								.getLayoutProducts()));
	}

	/**
	 * Disconnects first and then disposes, and clears the field, so calling it again after the
	 * first time does nothing.
	 */
	private void releaseLicense() {
		if (license != null) {
			license.disconnect();
			license.dispose();
			license = null;
		}
	}

	/**
	 * 获取当前 MapLayoutControl 对应的地图制图对象。
	 * 
	 * @return 与控件 MapLayoutControl 关联的地图制图对象。
	 */
	public MapLayout getMapLayout() {
		// Resolves lazily. The first call initializes the native object, and the wrapper is then
		// built from jni_GetMapLayout with the current pixel size. If native returns 0, the field
		// stays null, null is returned, and the next call tries again.
		ensureInitialized();
		if (nativeHandle == 0) {
			String message = InternalLayoutResource.loadString(
					"getMapLayout()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new java.lang.IllegalStateException(message);
		}
		if (mapLayout == null) {
			long handle = MapLayoutControlNative.jni_GetMapLayout(nativeHandle,
					getWidth(), getHeight());
			// Only a non-zero handle is wrapped. The wrapper receives this control so that it can
			// refer back to it.
			if (handle != 0) {
				this.mapLayout = InternalMapLayout
						.createInstance(handle, this);
			}
		}
		return mapLayout;
	}

	/**
	 * 获得当前布局控件中正处于编辑浏览状态的地图可视化对象。
	 * <p>
	 * 布局地图包含不止一个地图可视化对象，我们把正处于编辑状态的地图可视化对象称为激活地图可视化对象；为了得到当前激活的地图
	 * 可视化对象，我们提供了这个属性和获取布局地图 中指定名称地图可视化对象的对象
	 * ActiveMap。通过这个对象，我们可以对当前编辑地图可视化对象的游动中心、显示比例等属性进行动态修改。
	 * 
	 * @return 当前布局地图上激活的地图可视化对象。
	 * @see com.torrerio.layout.MapLayout
	 */

	public Map getActiveMap() {
		ensureInitialized();
		if (nativeHandle == 0) {
			String message = InternalLayoutResource.loadString(
					"getActiveMap()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new java.lang.IllegalStateException(message);
		}
		// The map wrapper is kept while the active map ID stays the same and is given the layout's
		// workspace. Returns null while no map is active.
		int activeID = this.getActiveGeoMapID();
		// Any change of ID drops the cached wrapper, a change to -1 included. For example,
		// switching from map 0 to map 1 forces a fresh jni_getActiveMap call for map 1 on the next
		// access.
		if (activeID != activeMapID) {
			activeMap = null;
			activeMapID = activeID;
		}
		if (activeMap == null && activeID != -1) {
			// The map is looked up through the buffer image's handle. Until the buffer exists, or
			// while its handle is 0, null is returned and a later call tries again.
			if (nativeHandle != 0 && this.bufferImage != null) {
				long handle = InternalHandle.getHandle(this.bufferImage);
				if (handle != 0) {
					activeMap = InternalLayoutMap
							.createInstance(MapLayoutControlNative
									.jni_getActiveMap(nativeHandle, handle));
					// The new map wrapper is given the same workspace as the layout, read through
					// getMapLayout.
					activeMap.setWorkspace(this
							.getMapLayout().getWorkspace());
				}
			}
		}
		return activeMap;
	}

	/**
	 * 获得当前 MapLayoutControl 控件中正处于编辑浏览状态的地图可视化对象的 ID。，
	 * 0-based，如果为 -1 表示当前没有激活地图。
	 * 
	 * 
	 * @return 当前激活地图 ID。
	 */
	public int getActiveGeoMapID() {
		// The ID is asked of native on every call and is never cached. getMapAction, setMapAction
		// and the mouse handlers each make one native call per use.
		ensureInitialized();
		if (nativeHandle == 0) {
			String message = InternalLayoutResource.loadString(
					"getActiveMap()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_GetActiveGeoMapID(nativeHandle);
	}

	/**
	 * 设置当前 MapLayoutControl 控件中正处于编辑浏览状态的地图可视化对象的 ID。0-based。 *
	 * 如果为 -1 表示当前没有激活地图(预览模式)。
	 * 
	 * @param geoMapID
	 *            地图 ID
	 */

	public void setActiveGeoMapID(int geoMapID) {
		ensureInitialized();
		if (nativeHandle == 0) {
			String message = InternalLayoutResource.loadString(
					"setActiveGeoMapID(int geoMapID)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new java.lang.IllegalStateException(message);
		}

		// The buffer handle goes to native along with the new ID. The map action is then read and
		// written back: with a map active, getMapAction reads native's value and setMapAction
		// resends it with TrackMode.EDIT. With ID -1, only the cached value is re-stored.
		long handle = InternalHandle.getHandle(bufferImage);
		MapLayoutControlNative.jni_SetActiveMapID(nativeHandle, geoMapID,
				handle);
		setMapAction(getMapAction());
	}

	/**
	 * 获取当前控件中对布局地图的操作状态，即如何响应鼠标拖拽的动作。
	 * 
	 * @return 布局地图上当前的操作状态。
	 * @see com.torrerio.ui.Action
	 */
	public Action getLayoutAction() {
		ensureInitialized();
		if (nativeHandle == 0) {
			String message = InternalLayoutResource.loadString(
					"getLayoutAction()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new java.lang.IllegalStateException(message);
		}
		// Converts the native integer with InternalEnum.parseUGCValue and refreshes the cached
		// field on every call.
		int v = MapLayoutControlNative.jni_GetLayoutUserAction(nativeHandle);
		this.layoutAction = (Action) InternalEnum.parseUGCValue(Action.class, v);
		return layoutAction;
	}

	/**
	 * 设置颗粒的编辑方式，即鼠标在布局地图中拖拽时，执行的是哪种操作。
	 * 
	 * @param layoutAction
	 *            颗粒的编辑方式，即鼠标在布局地图中拖拽时，执行的是哪种操作
	 * 
	 * @see com.torrerio.ui.Action
	 */
	public void setLayoutAction(Action layoutAction) {
		ensureInitialized();
		if (nativeHandle == 0) {
			String message = InternalLayoutResource.loadString(
					"setLayoutAction(Action layoutAction)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new java.lang.IllegalStateException(message);
		}
		// A null action is rejected before any state changes, so the cached field and native stay
		// as they were.
		if (layoutAction == null) {
			String message = InternalLayoutResource.loadString("layoutAction",
					"Global_ArgumentNull", "layout_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		// The old value is read from native before the new one is sent, so the ActionChangedEvent
		// reports the action that was actually in effect.
		Action oldValue = getLayoutAction();
		int layoutActionValue = InternalEnum.getUGCValue(layoutAction);
		this.layoutAction = layoutAction;

		// The current trackMode is sent with every layout action. setTrackMode depends on this,
		// because re-applying the current action is how a new mode reaches native.
		int trackModeValue = InternalEnum.getUGCValue(this.trackMode);
		MapLayoutControlNative.jni_SetLayoutAction(nativeHandle,
				layoutActionValue, trackModeValue);
		// Listeners are notified even when the new action equals the old one, for example when
		// setTrackMode re-applies the same action.
		fireActionChanged(new ActionChangedEvent(this, oldValue, layoutAction));
		// Runs after the native call so that the cursor reflects the shape native chose for the
		// new action.
		updateCursor();
	}

	/**
	 * 获得当前激活地图可视化对象的操作状态。
	 * <p>
	 * MapLayoutControl 控件为了提供在布局地图上对地图可视化对象的操作支持，必须要有一个专门维护地图操作状态的成员变量。在 SuperMap
	 * 中产品 UI 控件一般都是使 Action 这个枚举类型来进行地图操作状态 的维护，就连我们的 MapControl
	 * 控件也没有例外。在此我们要特别指出的是，Action 这个枚举中的成员 包含的内容很多，为了区别地图对象的操作状态和布局对象的操作状 态，我们为
	 * GeoMapAction 指定的操作状态集只可能是 Action 状态集中的 一种。 MapLayoutControl 控件中用 GeoMapAction
	 * 来维护地图的操作状态。
	 * <p>
	 * 注意：GeoMapAction 表示当前布局地图上的地可视化象对象所处的操作状态， 操作状态指的是在布局地图上直接用鼠标响应键盘及鼠标时，直接的动作表现等。
	 * 
	 * @return 地图的操作状态。
	 * @see com.torrerio.ui.Action
	 * @see com.torrerio.ui.MapLayoutControl#getLayoutAction
	 */
	public Action getMapAction() {
		ensureInitialized();
		if (nativeHandle == 0) {
			String message = InternalLayoutResource.loadString("getMapAction()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new java.lang.IllegalStateException(message);
		}
		// Native is read only while a map is active, and a value is parsed only when it lies
		// between 0 and the count of Action constants. Otherwise the cached value is returned; for
		// example, with no active map this is PAN2 unless setMapAction changed it.
		if (this.getActiveGeoMapID() != -1) {
			int act = MapLayoutControlNative.jni_GetMapAction(nativeHandle);
			if (act >= 0 && act <= Action.getEnums(Action.class).length) {
				this.mapAction = (Action) InternalEnum.parseUGCValue(
						Action.class, act);
			}
		}
		return mapAction;
	}

	/**
	 * 设置当前激活地图可视化对象的操作状态。
	 * <p>
	 * MapLayoutControl 控件为了提供在布局地图上对地图可视化对象的操作支持，必须要有一个专门维护地图操作状态的成员变量。在 SuperMap
	 * 中产品 UI 控件一般都是使 Action 这个枚举类型来进行地图操作状态 的维护，就连我们的 MapControl
	 * 控件也没有例外。在此我们要特别指出的是，Action 这个枚举中的成员 包含的内容很多，为了区别地图对象的操作状态和布局对象的操作状 态，我们为
	 * GeoMapAction 指定的操作状态集只可能是 Action 状态集中的 一种。 MapLayoutControl 控件中用 GeoMapAction
	 * 来维护地图的操作状态。
	 * <p>
	 * 注意：GeoMapAction 表示当前布局地图上的地可视化象对象所处的操作状态， 操作状态指的是在布局地图上直接用鼠标响应键盘及鼠标时，直接的动作表现等。
	 * 
	 * @param value
	 *            枚举类 Action 成员之一。
	 * @see com.torrerio.ui.Action
	 * @see com.torrerio.ui.MapLayoutControl#setLayoutAction
	 */
	public void setMapAction(Action value) {
		ensureInitialized();
		if (nativeHandle == 0) {
			String message = InternalLayoutResource
					.loadString("setMapAction(Action action)",
							"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new java.lang.IllegalStateException(message);
		}
		if (value == null) {
			String message = InternalLayoutResource.loadString(
					"m_geoMapAction", "Global_ArgumentNull", "layout_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		int geoMapActionValue = InternalEnum.getUGCValue(value);

		// With no map active, the native call is skipped but the value is still cached.
		// setActiveGeoMapID later re-applies that cached value once a map becomes active.
		if (getActiveGeoMapID() != -1) {
			// Map actions always go down with TrackMode.EDIT, independent of the trackMode field.
			int trackModeValue = InternalEnum.getUGCValue(TrackMode.EDIT);
			MapLayoutControlNative.jni_SetMapAction(nativeHandle,
					geoMapActionValue, trackModeValue);
		}

		this.mapAction = value;

	}

	/**
	 * 获得当前的跟踪模式。
	 * <p>
	 * TrackMode封装了追踪的动态效果，比如当TrackMode设置为拖拽追踪时，客户拖拽鼠标画线，并且TrackFired后向控件注册的
	 * 事件包含的信息有：-追踪所画线的起始点坐标；-拖拽过程中触发的鼠标事件的发生的屏幕坐标；-追踪过程中的动态变化效果
	 * （采用XOR模式画的线等）； -追踪结束时追踪线的终点坐标；-追踪到的线段当前的角度、长度（距离）、或者面积等信息。
	 * 
	 * MapLayoutControl控件的追踪模式和TrackModeMapTool控件是一样的，都是通过 TrackMode枚举类型来进行维护。
	 * 使用本函数，可以获得当前控件的追踪模式。
	 * 
	 * @return 当前枚举类TrackMode的一个值。
	 * @see com.torrerio.ui.TrackMode
	 */
	public TrackMode getTrackMode() {
		ensureInitialized();
		if (nativeHandle == 0) {
			String message = InternalLayoutResource.loadString("getTrackMode()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new java.lang.IllegalStateException(message);
		}
		// Returns the Java field only; native is not consulted for the mode.
		return this.trackMode;
	}

	/**
	 * 设置当前的跟踪模式。
	 * <p>
	 * TrackMode封装了追踪的动态效果，比如当TrackMode设置为拖拽追踪时，客户拖拽鼠标画线，并且TrackFired后向控件注册的
	 * 事件包含的信息有：-追踪所画线的起始点坐标；-拖拽过程中触发的鼠标事件的发生的屏幕坐标；-追踪过程中的动态变化效果
	 * （采用XOR模式画的线等）； -追踪结束时追踪线的终点坐标；-追踪到的线段当前的角度、长度（距离）、或者面积等信息。
	 * 
	 * MapLayoutControl控件的追踪模式和TrackModeMapTool控件是一样的，都是通过 TrackMode枚举类型来进行维护。
	 * 使用本函数,可以设置当前控件的追踪模式。
	 * <p>
	 * TrackMode.Auto表现为地图编辑的时候采用跟踪模式，其它为拖拽模式
	 * 
	 * @param trackMode
	 *            枚举类TrackMode的一个值。
	 * @see com.torrerio.ui.TrackMode
	 */
	public void setTrackMode(TrackMode trackMode) {
		ensureInitialized();
		if (nativeHandle == 0) {
			String message = InternalLayoutResource.loadString("getTrackMode()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new java.lang.IllegalStateException(message);
		}
		// Rejects values that InternalEnum does not define for TrackMode, and leaves the stored
		// mode unchanged in that case.
		if (!InternalEnum.isDefined(TrackMode.class, trackMode.value())) {
			String message = InternalLayoutResource.loadString(
					"TrackMode value", "Global_EnumValueIsError",
					"layout_resources");
			throw new java.lang.IllegalStateException(message);
		}
		// The mode is stored first, and the current layout action is then re-applied. This class
		// sends the mode to native only inside setLayoutAction, so this order delivers it. As a
		// side effect, ActionChanged fires with equal old and new actions.
		this.trackMode = trackMode;
		setLayoutAction(getLayoutAction());
	}

	/**
	 * 水平滚动条是否可见。
	 * <p>
	 * 本属性用来设置是否可以查看地图 MapLayoutControl 控件左下角的水平滚动条。
	 * 
	 * @return 如果水平滚动条可以显示则为true，否则为false。
	 */
	public boolean isHorizontalScrollbarVisible() {
		ensureInitialized();
		if (nativeHandle == 0) {
			String message = InternalLayoutResource.loadString(
					"isHorizontalScrollbarVisible()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new java.lang.IllegalStateException(message);
		}
		// Visibility lives only in the Swing scroll bar. Hiding a bar does not stop
		// updateScrollBars from setting its range and value.
		return this.horizontalScrollBar.isVisible();
	}

	/**
	 * 设置水平滚动条是否可见。
	 * <p>
	 * 本属性用来设置是否可以查看地图 MapLayoutControl 控件左下角的水平滚动条。
	 * 
	 * @param value
	 *            如果水平滚动条可以显示则为true，否则为false。
	 */
	public void setHorizontalScrollbarVisible(boolean value) {
		ensureInitialized();
		if (nativeHandle == 0) {
			String message = InternalLayoutResource.loadString(
					"setHorizontalScrollbarVisible(boolean value)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new java.lang.IllegalStateException(message);
		}
		// Only the Swing bar changes. The BorderLayout gives the space of a hidden bar back on the
		// next layout pass.
		this.horizontalScrollBar.setVisible(value);
	}

	/**
	 * 垂直滚动条是否可见。
	 * <p>
	 * 本属性用来设置是否可以查看地图 MapLayoutControl 控件右上角的垂直滚动条。
	 * 
	 * @return 如果垂直滚动条可以显示则为true，否则为false。
	 */
	public boolean isVerticalScrollbarVisible() {
		ensureInitialized();
		if (nativeHandle == 0) {
			String message = InternalLayoutResource.loadString(
					"isVerticalScrollbarVisible()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return this.verticalScrollBar.isVisible();
	}

	/**
	 * 设置垂直滚动条是否可见。
	 * <p>
	 * 本属性用来设置是否可以查看地图 MapLayoutControl 控件右上角的垂直滚动条。
	 * 
	 * @param value
	 *            如果垂直滚动条可以显示则为true，否则为false。
	 */
	public void setVerticalScrollbarVisible(boolean value) {
		ensureInitialized();
		if (nativeHandle == 0) {
			String message = InternalLayoutResource.loadString(
					"setVerticalScrollbarVisible(boolean value)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new java.lang.IllegalStateException(message);
		}
		this.verticalScrollBar.setVisible(value);
	}

	/**
	 * 是否捕捉网格。
	 * <p>
	 * 对控件中的图形或文字操作时，是否捕捉到用户设置的网格；或者准确
	 * 地说是对网格的“磁性吸附”，即移动图形或文字 时，可设置是否吸附在网格上。
	 * 
	 * @return 如果吸附在网格上则为true，否则为false。
	 */
	public boolean isGridSnapable() {
		ensureInitialized();
		if (nativeHandle == 0) {
			String message = InternalLayoutResource.loadString(
					"isSnapable()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new java.lang.IllegalStateException(message);
		}
		// Snapping state is held in native and read fresh on every call.
		return MapLayoutControlNative.jni_IsSnapable(nativeHandle);
	}

	/**
	 * 是否捕捉网格。
	 * <p>
	 * 对控件中的图形或文字操作时，是否捕捉到用户设置的网格；或者准确
	 * 地说是对网格的“磁性吸附”，即移动图形或文字 时，可设置是否吸附在网格上。
	 * 
	 * @param value
	 *            如果吸附在网格上则为true，否则为false。
	 */
	public void setGridSnapable(boolean value) {
		ensureInitialized();
		if (nativeHandle == 0) {
			String message = InternalLayoutResource.loadString(
					"setSnapable(boolean value)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new java.lang.IllegalStateException(message);
		}
		MapLayoutControlNative.jni_SetSnapable(nativeHandle, value);
	}

	/**
	 * 当前是否可以恢复到上一次撤消的操作。
	 * 
	 * @return 如果可以恢复撤消的操作则为true，否则为false。
	 */
	public boolean canRedo() {
		ensureInitialized();
		if (nativeHandle == 0) {
			String message = InternalLayoutResource.loadString("canRedo()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new java.lang.IllegalStateException(message);
		}
		// Answered by native on every call. These can-queries cache nothing, so they reflect the
		// state right after each edit.
		return MapLayoutControlNative.jni_CanRedo(nativeHandle);
	}

	/**
	 * 当前是否可以撤销操作。
	 * 
	 * @return 如果可以撤销操作则为true，否则为false。
	 */
	public boolean canUndo() {
		ensureInitialized();
		if (nativeHandle == 0) {
			String message = InternalLayoutResource.loadString("canUndo()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_CanUndo(nativeHandle);
	}

	/**
	 * 当前是否允许进行剪切。
	 * 
	 * @return 如果允许剪切则为true，否则为false。
	 */
	public boolean canCut() {
		ensureInitialized();
		if (nativeHandle == 0) {
			String message = InternalLayoutResource.loadString("canCut()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_CanCut(nativeHandle);
	}

	/**
	 * 当前是否允许进行复制。
	 * 
	 * @return 如果允许复制则为true，否则为false。
	 */
	public boolean canCopy() {
		ensureInitialized();
		if (nativeHandle == 0) {
			String message = InternalLayoutResource.loadString("canCopy()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_CanCopy(nativeHandle);
	}

	/**
	 * 当前是否允许删除地图控件中的元素。
	 * 
	 * @return 如果删除地图控件中的元素，则为true；否则为 false。
	 */
	public boolean canDelete() {
		// Unlike its neighbours, this does not call ensureInitialized first, so before the first
		// initialization it throws. Deletion counts as allowed exactly when canCut is true.
		if (nativeHandle == 0) {
			String message = InternalLayoutResource.loadString("canDelete()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return canCut();
	}

	/**
	 * 当前是否允许进行粘贴。
	 * 
	 * @return 如果允许粘贴则为true，否则为false。
	 */
	public boolean canPaste() {
		ensureInitialized();
		if (nativeHandle == 0) {
			String message = InternalLayoutResource.loadString("canPaste()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_CanPaste(nativeHandle);
	}

	/**
	 * 当前是否允许组合选中的矢量对象。
	 * 
	 * @return 如果允许对选者的矢量对象进行组合则为true，否则为false。
	 */
	public boolean CanCombination() {
		ensureInitialized();
		if (nativeHandle == 0) {
			String message = InternalLayoutResource.loadString(
					"CanCombination()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_CanCombination(nativeHandle);
	}

	/**
	 * 当前是否允许分解选中的复合组件。
	 * 
	 * @return 如果允许对复合组件进行分解则为true，否则为false。
	 */
	public boolean CanSplit() {
		ensureInitialized();
		if (nativeHandle == 0) {
			String message = InternalLayoutResource.loadString("CanSplit()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_CanSplit(nativeHandle);
	}

	/**
	 * 删除当前图层中的文本、点、线或面。
	 */
	public boolean delete() {
		ensureInitialized();
		if (nativeHandle == 0) {
			String message = InternalLayoutResource.loadString("delete()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new java.lang.IllegalStateException(message);
		}
		// Uses jni_Delete2, not jni_Delete, which dispose calls to destroy the native control. The
		// screen changes only when native later calls mapLayoutControlInvalidate, because nothing
		// is redrawn here.
		return MapLayoutControlNative.jni_Delete2(nativeHandle);
	}

	/**
	 * 调用此方法可恢复到上一次撤消的操作。
	 */
	public boolean redo() {
		ensureInitialized();
		if (nativeHandle == 0) {
			String message = InternalLayoutResource.loadString("redo()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new java.lang.IllegalStateException(message);
		}
		// Returns native's result unchanged. As with the other edit commands, the visible image is
		// refreshed only through the invalidate callback.
		return MapLayoutControlNative.jni_Redo(nativeHandle);
	}

	/**
	 * 调用此方法可撤消上一次操作。
	 */
	public boolean undo() {
		ensureInitialized();
		if (nativeHandle == 0) {
			String message = InternalLayoutResource.loadString("undo()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_Undo(nativeHandle);
	}

	/**
	 * 调用此方法执行复制操作。
	 */
	public boolean copy() {
		ensureInitialized();
		if (nativeHandle == 0) {
			String message = InternalLayoutResource.loadString("copy()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_Copy(nativeHandle);
	}

	/**
	 * 调用此方法执行剪切操作。
	 */
	public boolean cut() {
		ensureInitialized();
		if (nativeHandle == 0) {
			String message = InternalLayoutResource.loadString("cut()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_Cut(nativeHandle);
	}

	/**
	 * 调用此方法执行粘贴操作。
	 */
	public boolean paste() {
		ensureInitialized();
		if (nativeHandle == 0) {
			String message = InternalLayoutResource.loadString("paste()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_Paste(nativeHandle);
	}

	/**
	 * 调用此方法执行组合操作。
	 */
	public boolean Combination() {
		ensureInitialized();
		if (nativeHandle == 0) {
			String message = InternalLayoutResource.loadString("Combination()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new java.lang.IllegalStateException(message);
		}
		// Combination and Split only forward to native. Use CanCombination and CanSplit to find
		// out beforehand whether the current selection allows them.
		return MapLayoutControlNative.jni_Combination(nativeHandle);
	}

	/**
	 * 调用此方法执行分解操作。
	 */
	public boolean Split() {
		ensureInitialized();
		if (nativeHandle == 0) {
			String message = InternalLayoutResource.loadString("Split()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_Split(nativeHandle);
	}

	/**
	 * 对选中的对象进行对齐操作。位置参数控制对齐操作的具体类型。
	 * 
	 * @param alignType
	 *            选定的排列方式。
	 * @return 如果成功执行，则返回 true，否则返回 false。
	 * 
	 */
	public boolean align(ElementsAlignment alignType) {
		ensureInitialized();
		if (nativeHandle == 0) {
			String message = InternalLayoutResource
					.loadString("align(ElementsAlignment alignment)",
							"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new java.lang.IllegalStateException(message);
		}
		boolean spaceEquable;
		// A null alignType throws NullPointerException here. Alignment values 10 and 11 are sent
		// with spaceEquable true and every other value with false; for example, value 10 becomes
		// jni_Align(handle, 10, true).
		int alignTypeVal = alignType.value();
		switch (alignTypeVal) {
		case 10:
		case 11:
			spaceEquable = true;
			break;
		default:
			spaceEquable = false;
			break;
		}
		return MapLayoutControlNative.jni_Align(nativeHandle, alignTypeVal,
				spaceEquable);
	}

	/**
	 * 对当前组件重新布局，使成组的组件具有相同的宽度。
	 * <p>
	 * 调整图层中多个元素的尺寸，使选中的对象的宽度保持相同。
	 * 
	 * @return 如果成功执行，则返回 true，否则返回 false。
	 */
	public boolean makeSameWidth() {
		ensureInitialized();
		if (nativeHandle == 0) {
			String message = InternalLayoutResource.loadString(
					"makeSameWidth()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new java.lang.IllegalStateException(message);
		}
		// This and the make-same and spacing commands that follow work on native's current
		// selection. Each one returns native's success flag without changing any Java-side state.
		return MapLayoutControlNative.jni_MakeSameWidth(nativeHandle);
	}

	/**
	 * 对当前组件重新布局，使成组的组件具有相同的高度。
	 * <p>
	 * 调整图层中多个元素的尺寸，使选中的对象的高度保持相同。
	 * 
	 * @return 如果成功执行，则返回 true，否则返回 false。
	 */
	public boolean makeSameHeight() {
		ensureInitialized();
		if (nativeHandle == 0) {
			String message = InternalLayoutResource.loadString(
					"makeSameHeight()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_MakeSameHeight(nativeHandle);
	}

	/**
	 * 对当前组件重新布局，使成组的组件具有相同的大小。
	 * <p>
	 * 调整图层中多个元素的尺寸，使选中的对象的尺寸保持相同。
	 * 
	 * @return 如果成功执行，则返回 true，否则返回 false。
	 */
	public boolean makeSameSize() {
		ensureInitialized();
		if (nativeHandle == 0) {
			String message = InternalLayoutResource.loadString("makeSameSize()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_MakeSameSize(nativeHandle);
	}

	/**
	 * 对当前组件重新布局，使成组的组件具有相同的垂直间隔。
	 * <p>
	 * 调整图层中多个元素的尺寸，使选中的对象的垂直间隔保持相同。
	 * 
	 * @return 如果成功执行，则返回 true，否则返回 false。
	 */
	public boolean makeVerticalSpacingEqual() {
		ensureInitialized();
		if (nativeHandle == 0) {
			String message = InternalLayoutResource.loadString(
					"makeVerticalSpacingEqual()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_MakeVerticalSpacingEqual(nativeHandle);
	}

	/**
	 * 调整选中对象使水平间隔相等。
	 * <p>
	 * 调整图层中多个元素的尺寸，使选中的对象的水平间隔保持相同。
	 * 
	 * @return 如果成功执行，则返回 true，否则返回 false。
	 */
	public boolean makeHorizontalSpacingEqual() {
		ensureInitialized();
		if (nativeHandle == 0) {
			String message = InternalLayoutResource.loadString(
					"makeHorizontalSpacingEqual()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return MapLayoutControlNative
				.jni_MakeHorizontalSpacingEqual(nativeHandle);
	}

	/**
	 * 调整选中元素使间隔相等。
	 * <p>
	 * 调整地图元件组中多个元素的尺寸与间距，以保证各个元素看起 来布局均衡。
	 * 
	 * @return 如果成功执行，则返回 true，否则返回 false。
	 */
	public boolean makeSpacingEqual() {
		ensureInitialized();
		if (nativeHandle == 0) {
			String message = InternalLayoutResource.loadString(
					"makeSpacingEqual()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_MakeSpacingEqual(nativeHandle);
	}

	/**
	 * 将选中元素前移一层。
	 * 
	 * @return 如果成功执行，则返回 true，否则返回 false。
	 */
	public boolean bringForward() {
		ensureInitialized();
		if (nativeHandle == 0) {
			String message = InternalLayoutResource.loadString(
					"bringForward()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new java.lang.IllegalStateException(message);
		}
		// The z-order commands forward to native in the same way, and the redraw comes through the
		// invalidate callback.
		return MapLayoutControlNative.jni_BringForward(nativeHandle);
	}

	/**
	 * 将选中元素后移一层。
	 * <p>
	 * 把图层中的元素后移一层。
	 * 
	 * @return 如果成功执行，则返回 true，否则返回 false。
	 */
	public boolean sendBackward() {
		ensureInitialized();
		if (nativeHandle == 0) {
			String message = InternalLayoutResource.loadString(
					"sendBackward()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_SendBackward(nativeHandle);
	}

	/**
	 * 将选中元素移动到顶层。
	 * <p>
	 * 把图层中的元素移动到最顶层。
	 */
	public boolean bringToFront() {
		ensureInitialized();
		if (nativeHandle == 0) {
			String message = InternalLayoutResource.loadString(
					"bringToFront()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_BringToFront(nativeHandle);
	}

	/**
	 * 将选中元素移动到底层。
	 * <p>
	 * 把图层中的元素移动到最底层。
	 */
	public boolean sendToBack() {
		ensureInitialized();
		if (nativeHandle == 0) {
			String message = InternalLayoutResource.loadString("sendToBack()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_SendToBack(nativeHandle);
	}

	/**
	 * 构造地图 MapLayoutControl 的一个新实例。
	 * <p>
	 * 地图 MapLayoutControl 控件的默认追踪模式是 TrackMode.EDIT，地图制图操作 状态 Action 为 Pan2。
	 * 在用 MapLayoutControl 控件进行地图 制图操作前，必须向控件注册一个地图制图对象 MapLayout
	 * 作为其参数；另外还必须给 MapLayoutControl 控件配备一个工作空间对象 Workspace 作为其参 数。
	 */
	public MapLayoutControl() {
		// initComponents must run first so that the scroll bars, listeners and the 256 by 256 size
		// exist. getMapLayout then triggers ensureInitialized, which creates the native object,
		// and a new Workspace is attached. At design time no native object is created here.
		initComponents();
		if (!Beans.isDesignTime()) {
			this.getMapLayout().setWorkspace(new Workspace());
		}
	}

	/**
	 * Runs once per control. It creates the native object bound to this component, resets it, and
	 * sizes the buffer to the current size. When called from the constructor, that size is the 256
	 * by 256 set in initComponents, and later sizes arrive through this_componentResized.
	 */
	private void ensureInitialized() {
		if (initialized) {
			return;
		}

		nativeHandle = MapLayoutControlNative.jni_New(this);

		resetNative();
		this.bufferImage = new InternalBufferImage(getWidth(), getHeight());
		initialized = true;

	}

	/**
	 * 设置追踪时地图是否自动重绘。如果设置为 true，那么客户在 Tracking 事件中进行其他处理之后，MapControl
	 * 会触发一次刷新事件，从而使得在跟踪过程中各个图层的变化可以随时 显示；如果为 false，那么客户只能看到 Tracking 事件中所进行的更新
	 * 。
	 * 
	 * @param value
	 *            布尔值，表示跟踪时地图是否自动重绘。
	 * 
	 */
	public void setRefreshAtTracked(boolean value) {
		// Unlike most methods here, this does not call ensureInitialized, so it throws until some
		// other call has created the native object. Its message comes from the
		// ui_mapping_resources table.
		if (nativeHandle == 0) {
			String message = InternalLayoutResource.loadString(
					"setRefreshAtTracked(boolean value)",
					"Handle_ObjectHasBeenDisposed", "ui_mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		MapLayoutControlNative.jni_SetRefreshAtTracked(nativeHandle, value);
	}

	/**
	 * 获取追踪时地图是否自动重绘。如果设置为 true，那么客户在 Tracking 事件中进行其他处理之后，MapControl 会触发一次刷新
	 * 事件，从而使得在跟踪过程中各个图层的变化可以随时显示； 如果为 false，那么客户只能看到 Tracking 事件中所进行的更新。
	 * 
	 * @return 布尔值，表示跟踪时地图是否自动重绘。
	 */
	public boolean refreshAtTracked() {
		// Read from native on every call, with the same missing-initialization behaviour as the
		// setter.
		if (nativeHandle == 0) {
			String message = InternalLayoutResource.loadString(
					"refreshAtTracked()", "Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_RefreshAtTracked(nativeHandle);
	}

	/**
	 * 设置是否允许刷新无效区域。True 表示刷新无效区域，此时只会刷新无效区域；False 表示不刷新无效区域，此时会刷新整个地图视图。
	 * MapControl 和 MapLayoutControl 一般用于对地图的显示和操作，而不用于修改 地图。如果想提高地图性能，可以设置
	 * RefreshInInvalidArea 属性为 true，从而 MapControl 在刷新地图时只刷新无效区域，而不是整个地图。默认为 false。
	 * 
	 * @param value
	 *            设置是否允许刷新无效区域。
	 */
	public void setRefreshInInvalidArea(boolean value) {
		// Stored only in native. The same rule applies: no ensureInitialized call, so it throws
		// before first use.
		if (nativeHandle == 0) {
			String message = InternalLayoutResource
					.loadString("setRefreshInInvalidArea(boolean value)",
							"Handle_ObjectHasBeenDisposed",
							"ui_mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		MapLayoutControlNative.jni_SetRefreshInInvalidArea(nativeHandle, value);
	}

	/**
	 * 获取是否允许刷新无效区域。True 表示刷新无效区域，此时只会刷新无效区域； False 表示不刷新无效区域，此时会刷新整个地图视图。 MapControl
	 * 和 MapLayoutControl 一般用于对地图的显示和操作，而不用于修改地 图。如果想提高地图性能，可以设置 RefreshInInvalidArea
	 * 属性为 true，从而 MapControl 在刷新地图时只刷新无效区域，而不是整个地图；不过默认为 fal
	 * se，因为如果当地图中线段、点或多边形边界很粗时，刷新时可能会出现被刷新掉的现象。
	 * 
	 * @return 表示是否允许刷新无效区域。
	 */
	public boolean refreshInInvalidArea() {
		if (nativeHandle == 0) {
			String message = InternalLayoutResource.loadString(
					"refreshInInvalidArea()", "Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_RefreshInInvalidArea(nativeHandle);
	}

	private Rectangle2D getPreferredBounds() {
		long handle = InternalHandle.getHandle(bufferImage);
		int[] bounds = new int[4];
		MapLayoutControlNative.jni_GetPreferredSize(nativeHandle, bounds,
				handle);
		return new Rectangle2D(bounds[0], bounds[3], bounds[2], bounds[1]);
	}

	/**
	 * Both setSize overloads go through resize, so every size change ends in
	 * this_componentResized.
	 */
	@Override
	public void setSize(int x, int y) {
		resize(x, y);
	}

	@Override
	public void setSize(Dimension d) {
		resize(d);
	}

	@Override
	public void resize(int x, int y) {
		// The first registered ComponentListener, the component adapter added by initComponents,
		// is detached while super.resize runs. The native resize is then done by calling
		// this_componentResized directly. Re-adding the listener puts it at the end of the
		// listener list.
		ComponentListener l = null;
		if (this.getComponentListeners().length > 0) {
			l = this.getComponentListeners()[0];
			this.removeComponentListener(l);
		}
		super.resize(x, y);
		if (l != null) {
			this.addComponentListener(l);
		}
		this_componentResized();
	}

	@Override
	public void resize(Dimension d) {
		// Goes back through setSize(int, int) and so ends in resize(int, int).
		this.setSize(d.width, d.height);
	}

	/**
	 * 获取编辑历史对象。
	 */
	public EditHistory getEditHistory() {
		// There is no ensureInitialized call here, so this throws before the first initialization.
		// The wrapper is built once from the native history handle and reused.
		if (nativeHandle == 0) {
			String message = InternalLayoutResource
					.loadString("paste()", "Handle_ObjectHasBeenDisposed",
							"layout_resources");
			throw new java.lang.IllegalStateException(message);
		}
		if (this.editHistory == null) {
			this.editHistory = InternalEditHistory
					.createInstance(getEditHistoryHandle());
		}
		return this.editHistory;
	}

	@Override
	protected void paintComponent(Graphics g) {
		// A license is acquired on every paint, before anything is drawn.
		acquireLicense();
		// Without a native object, or at design time, only the class name is drawn near the
		// centre. For a 256 by 256 control it starts at x 98, y 128.
		if (nativeHandle == 0 || Beans.isDesignTime()) {
			g.drawString("MapLayoutControl", getWidth() / 2 - 30,
					getHeight() / 2);
		} else {
			if (needsRedraw) {
				// On the first redraw the buffer and native size are synced once. The size set in
				// initComponents arrived before the native object existed, when
				// this_componentResized had nothing to update.
				if (this.firstResize) {
					this.firstResize = false;
					this_componentResized();
				}
				// The busy cursor is shown while native renders, and updateCursor then restores
				// the shape that native reports.
				setCursor(Cursors.getBusy());
				drawToBuffer();
				needsRedraw = false;
				updateCursor();
				// Stays false until the first render finishes, so an unrendered buffer is not
				// copied to the screen.
				this.imageReady = true;
			}
			if (imageReady) {
				Image image = bufferImage.getMemoryImage();
				g.drawImage(image, 0, 0, null);
			}
		}
	}

	private long getEditHistoryHandle() {
		return MapLayoutControlNative.jni_getEditorHistoryHandle(nativeHandle);
	}

	/**
	 * Static entry that receives the control itself. It marks the buffer stale and schedules a
	 * repaint, so the next paint re-renders before copying.
	 */
	static void mapLayoutControlInvalidate(MapLayoutControl controlNativeObj) {
		controlNativeObj.needsRedraw = true;
		controlNativeObj.repaint();
	}

	/**
	 * Repaints without marking the buffer stale, so the existing image is copied as it is.
	 */
	static void mapLayoutControlDrawPaint(MapLayoutControl controlNativeObj) {
		controlNativeObj.repaint();
	}

	/**
	 * Renders into the buffer at once on the calling thread, without scheduling a repaint.
	 */
	protected static void onDraw(MapLayoutControl controlNativeObj) {
		controlNativeObj.drawToBuffer();
	}

	/**
	 * Synchronized on the control, like this_componentResized, so the buffer is not resized in the
	 * middle of a native draw. It returns quietly if either handle is 0. The scroll bars are
	 * updated after each draw because the view may have moved.
	 */
	private synchronized void drawToBuffer() {
		long handle = InternalHandle.getHandle(bufferImage);
		if (handle == 0 || nativeHandle == 0) {
			return;
		}
		MapLayoutControlNative.jni_OnDraw(nativeHandle, handle);
		updateScrollBars();
	}

	/**
	 * Created in initComponents. Their adjustment listeners turn value changes made by the user
	 * into layout pans.
	 */
	private JScrollBar horizontalScrollBar;
	private JScrollBar verticalScrollBar;

	private void initComponents() {
		layout = new BorderLayout();

		horizontalScrollBar = new JScrollBar();
		horizontalScrollBar.setOrientation(JScrollBar.HORIZONTAL);
		horizontalScrollBar
				.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
					public void adjustmentValueChanged(
							java.awt.event.AdjustmentEvent e) {
						// scrollUpdating is true while updateScrollBars sets the bar values, so
						// those programmatic changes do not become pans. A user move pans by the
						// difference from the last value; for example, going from 120 to 150 calls
						// panMapBy(30, 0).
						if (!scrollUpdating) {
							panMapBy(e.getValue() - lastHorizontalValue, 0);
							lastHorizontalValue = e.getValue();
						}
					}
				});

		verticalScrollBar = new JScrollBar();
		verticalScrollBar.setOrientation(JScrollBar.VERTICAL);
		verticalScrollBar
				.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
					public void adjustmentValueChanged(
							java.awt.event.AdjustmentEvent e) {
						if (!scrollUpdating) {
							// The sign is reversed compared with the horizontal bar.
							// updateScrollBars makes the value fall as the view top rises, so
							// moving from 40 to 55 calls panMapBy(0, -15).
							panMapBy(0, lastVerticalValue - e.getValue());
							lastVerticalValue = e.getValue();
						}
					}
				});
		// This runs before the native object exists, so this_componentResized does nothing yet.
		// paintComponent catches up through firstResize.
		this.setSize(256, 256);
		this.setLayout(layout);
		this.setBackground(Color.white);
		this.setFocusable(true);

		this.add(horizontalScrollBar, BorderLayout.SOUTH);
		this.add(verticalScrollBar, BorderLayout.EAST);

		this.addComponentListener(new MapLayoutControl_this_componentAdapter(
				this));
		this.addMouseListener(new MapLayoutControl_this_mouseAdapter(this));
		this.addMouseMotionListener(new MapLayoutControl_this_mouseMotionAdapter(
				this));
		this.addMouseWheelListener(new MapLayoutControl_this_mouseWheelAdapter(
				this));
		this.addKeyListener(new MapLayoutControl_this_keyAdapter(this));

		this.trackMode = TrackMode.EDIT;
		// getMapAction returns PAN2 for as long as no map is active and setMapAction has not been
		// called.
		this.mapAction = Action.PAN2;

	}

	/**
	 * dx and dy come straight from scroll-bar value differences. The bar values are layout
	 * coordinates cast to int, so the offset is in layout units. The layout is refreshed
	 * immediately after the centre moves.
	 */
	private void panMapBy(int dx, int dy) {
		com.torrerio.data.Point2D point = getMapLayout().getCenter();
		point.offset(dx, dy);
		getMapLayout().setCenter(point);
		getMapLayout().refresh();
	}

	/**
	 * Guard that is true only inside updateScrollBars, which keeps the adjustment listeners from
	 * panning when the bars are set in code.
	 */
	private boolean scrollUpdating = false;
	/**
	 * Bar values as left by the last updateScrollBars or user move. The listeners pan by the
	 * difference from these values.
	 */
	private int lastVerticalValue;
	private int lastHorizontalValue;

	private void updateScrollBars() {
		// The guard stays on until the final line, so none of the setValue, setMinimum or
		// setMaximum calls below causes a pan.
		this.scrollUpdating = true;
		Rectangle2D viewRect = getMapLayout().getViewBounds();
		Rectangle2D layoutBounds = getMapLayout().getBounds();
		// The scroll range is the layout bounds widened by half their size on every side. For
		// example, bounds of left 0, right 100, bottom 0, top 200 give a range of left -50, right
		// 150, bottom -100, top 300.
		Rectangle2D scrollRect2D = new Rectangle2D(
				layoutBounds.getLeft() - (layoutBounds.getRight() - layoutBounds.getLeft()) / 2,
				layoutBounds.getBottom() - (layoutBounds.getTop() - layoutBounds.getBottom()) / 2,
				layoutBounds.getRight() + (layoutBounds.getRight() - layoutBounds.getLeft()) / 2,
				layoutBounds.getTop() + (layoutBounds.getTop() - layoutBounds.getBottom()) / 2);
		// If the view covers the whole widened range horizontally, allowing for Toolkit.isZero
		// ties, the horizontal bar is zeroed and there is nothing to scroll.
		if ((scrollRect2D.getLeft() > viewRect.getLeft() || Toolkit
				.isZero(scrollRect2D.getLeft() - viewRect.getLeft()))
				&& (scrollRect2D.getRight() < viewRect.getRight() || Toolkit
						.isZero(scrollRect2D.getRight() - viewRect.getRight()))) {
			horizontalScrollBar.setMaximum(0);
			horizontalScrollBar.setMinimum(0);
			horizontalScrollBar.setValue(0);
		} else {
			// Only one side is stretched to include the view: the left if the view sticks out
			// there, otherwise the right.
			if (viewRect.getLeft() < scrollRect2D.getLeft()) {
				scrollRect2D.setLeft(viewRect.getLeft());
			} else if (viewRect.getRight() > scrollRect2D.getRight()) {
				scrollRect2D.setRight(viewRect.getRight());
			}
			// With W as the range width, the minimum is W, the maximum 2W, and the value W plus
			// the view's offset from the range's left edge. For a range from -50 to 150 (W 200)
			// and a view from 0 to 80, this gives minimum 200, maximum 400, value 250 and visible
			// amount 80.
			horizontalScrollBar.setMinimum((int) (scrollRect2D.getRight() - scrollRect2D
					.getLeft()));
			horizontalScrollBar.setMaximum((int) (2 * scrollRect2D.getRight() - 2 * scrollRect2D
					.getLeft()));
			horizontalScrollBar.setValue((int) (scrollRect2D.getRight()
					- 2 * scrollRect2D.getLeft() + viewRect.getLeft()));
			horizontalScrollBar.setVisibleAmount((int) viewRect.getWidth());
		}

		// The vertical rule mirrors the horizontal one. If the view spans the whole widened range
		// from top to bottom, the vertical bar is zeroed.
		if ((scrollRect2D.getTop() < viewRect.getTop() || Toolkit
				.isZero(scrollRect2D.getTop() - viewRect.getTop()))
				&& (scrollRect2D.getBottom() > viewRect.getBottom() || Toolkit
						.isZero(scrollRect2D.getBottom() - viewRect.getBottom()))) {
			verticalScrollBar.setMaximum(0);
			verticalScrollBar.setMinimum(0);
			verticalScrollBar.setValue(0);
		} else {
			if (viewRect.getTop() > scrollRect2D.getTop()) {
				scrollRect2D.setTop(viewRect.getTop());
			} else if (viewRect.getBottom() < scrollRect2D.getBottom()) {
				scrollRect2D.setBottom(viewRect.getBottom());
			}
			// With H as top minus bottom, the minimum is H, the maximum 2H, and the value H plus
			// the distance from the range top down to the view top. For a top of 300, a bottom of
			// -100 and a view top of 250, this gives 400, 800 and 450.
			verticalScrollBar.setMinimum((int) (-scrollRect2D.getTop() + 2
					* scrollRect2D.getTop() - scrollRect2D.getBottom()));
			verticalScrollBar.setMaximum((int) (-scrollRect2D.getBottom() + 2
					* scrollRect2D.getTop() - scrollRect2D.getBottom()));
			verticalScrollBar
					.setValue((int) (-viewRect.getTop() + 2
							* scrollRect2D.getTop() - scrollRect2D.getBottom()));
			verticalScrollBar.getModel().setExtent((int) viewRect.getHeight());

		}

		// Increments are a tenth (block) and a fiftieth (unit) of the bar span, with integer
		// division. For minimum 200 and maximum 400 that is 40 - 20 = 20 and 8 - 4 = 4, and a
		// zeroed bar gets 0 for both.
		horizontalScrollBar.setBlockIncrement(horizontalScrollBar.getMaximum()
				/ 10 - horizontalScrollBar.getMinimum() / 10);
		horizontalScrollBar.setUnitIncrement(horizontalScrollBar.getMaximum()
				/ 50 - horizontalScrollBar.getMinimum() / 50);

		verticalScrollBar.setBlockIncrement(verticalScrollBar.getMaximum() / 10
				- verticalScrollBar.getMinimum() / 10);
		verticalScrollBar.setUnitIncrement(verticalScrollBar.getMaximum() / 50
				- verticalScrollBar.getMinimum() / 50);

		// The values are recorded before the guard is cleared, so the next user move is measured
		// from the position set here.
		this.lastVerticalValue = verticalScrollBar.getValue();
		this.lastHorizontalValue = horizontalScrollBar.getValue();

		this.scrollUpdating = false;
	}

	/**
	 * Plain moves reuse mouseDragged, so native receives jni_mouseMoved with or without a button
	 * held. The cursor is then refreshed once more.
	 */
	void mouseMoved(MouseEvent e) {
		mouseDragged(e);
		updateCursor();
	}

	/**
	 * Modifier bits for the native side: 8 for Ctrl, 4 for Shift, ORed, so both give 12. Other
	 * modifiers give 0.
	 */
	int getMouseFlag(MouseEvent e) {
		int flagValue = 0;
		if ((e.getModifiersEx() & InputEvent.CTRL_DOWN_MASK) == InputEvent.CTRL_DOWN_MASK) {
			flagValue |= 8;
		}
		if ((e.getModifiersEx() & InputEvent.SHIFT_DOWN_MASK) == InputEvent.SHIFT_DOWN_MASK) {
			flagValue |= 4;
		}

		return flagValue;
	}

	/**
	 * Nothing happens until the buffer exists with a non-zero handle. The cursor is updated before
	 * and after the native call so that any shape native changes during the move is applied.
	 */
	void mouseDragged(MouseEvent e) {
		int flag = getMouseFlag(e);
		if (nativeHandle != 0 && this.bufferImage != null) {
			long handle = InternalHandle.getHandle(bufferImage);
			if (handle != 0) {
				updateCursor();
				MapLayoutControlNative.jni_mouseMoved(nativeHandle, handle,
						flag, e.getX(), e.getY());
				updateCursor();
			}
		}
	}

	/**
	 * The actions in effect when a button went down. mouseReleased restores one of them after a
	 * middle-button pan.
	 */
	private Action savedLayoutAction = Action.NULL;
	private Action savedMapAction = Action.NULL;

	/**
	 * Focus is requested so that key events reach keyPressed. Both actions are saved before this
	 * handler can change them.
	 */
	void mousePressed(MouseEvent e) {
		int flag = getMouseFlag(e);
		this.requestFocusInWindow();
		savedLayoutAction = getLayoutAction();
		savedMapAction = getMapAction();
		// In CREATETEXT mode a left click does not go to native. An empty GeoText is built at the
		// click point and Tracked is fired so that a listener can fill in the text.
		if (e.getButton() == MouseEvent.BUTTON1
				&& getLayoutAction().equals(Action.CREATETEXT)) {
			if (nativeHandle != 0 && this.bufferImage != null) {
				long handle = InternalHandle.getHandle(bufferImage);
				if (handle != 0) {
					GeoText text = new GeoText();
					text.getTextStyle().setSizeFixed(false);
					text.getTextStyle().setFontName("");
					// The click point is converted from pixels to layout coordinates so that the
					// text is placed where the user clicked.
					com.torrerio.data.Point2D point2D = getMapLayout()
							.pixelToLayout(e.getPoint());
					text.addPart(new TextPart("", point2D));
					fireTracked(new TrackedEvent(this, text, trackLength,
							trackAngle, trackAzimuth, trackArea));
					// Only non-empty text from a listener is added. A new GeoText with the
					// listener's style and text goes to jni_AddText and is disposed afterwards,
					// and the placeholder text is disposed either way.
					if (!text.getText().equals("")) {
						GeoText newText = new GeoText();
						newText.setTextStyle(text.getTextStyle());
						newText.addPart(new TextPart(text.getText(), point2D));
						MapLayoutControlNative.jni_AddText(nativeHandle,
								handle, InternalHandle.getHandle(newText));
						newText.dispose();
					}
					text.dispose();
				}
			}
		} else {			
			if (nativeHandle != 0 && this.bufferImage != null) {
				long handle = InternalHandle.getHandle(bufferImage);
				if (handle != 0) {
					// The middle button acts as a temporary pan. The active map, or the layout
					// when no map is active, switches to PAN, and native is told BUTTON1 went down
					// so that the pan runs through native's left-button path.
					if (e.getButton() == MouseEvent.BUTTON2) {
						if (getActiveGeoMapID() != -1) {
							this.setMapAction(Action.PAN);
						} else {
							this.setLayoutAction(Action.PAN);
						}
						MapLayoutControlNative.jni_mousePressed(nativeHandle,
								handle, MouseEvent.BUTTON1, flag, e.getX(),
								e.getY());
					} else {
						MapLayoutControlNative.jni_mousePressed(nativeHandle,
								handle, e.getButton(), flag, e.getX(), e.getY());
					}
				}
			}
		}
	}

	void mouseReleased(MouseEvent e) {
		int flag = getMouseFlag(e);

		if (nativeHandle != 0 && this.bufferImage != null) {
			long handle = InternalHandle.getHandle(bufferImage);
			if (handle != 0) {
				// A middle-button release is also reported as BUTTON1, and the action saved at
				// press time is then restored on whichever target is active now.
				if (e.getButton() == MouseEvent.BUTTON2) {
					updateCursor();
					MapLayoutControlNative.jni_mouseReleased(nativeHandle,
							handle, MouseEvent.BUTTON1, flag, e.getX(), e.getY());
					updateCursor();
					if (getActiveGeoMapID() != -1) {
						this.setMapAction(savedMapAction);
					} else {
						this.setLayoutAction(savedLayoutAction);
					}
				} else {
					// A right-button release in CREATE_ALONG_LINE_TEXT mode is not forwarded.
					// Native's track line and an empty text at the release point go into a
					// GeoCompound, with the text as part 0 and the line as part 1, and Tracked is
					// fired so that a listener can set the text.
					if (e.getButton() == MouseEvent.BUTTON3
							&& getLayoutAction().equals(
									Action.CREATE_ALONG_LINE_TEXT)) {
						long handleGeometry = MapLayoutControlNative
								.jni_getTrackGeometry(nativeHandle);
						if (handleGeometry != 0) {
							Geometry geometry = InternalLayoutGeometry
									.createInstance2(handleGeometry, null);
							// Like every geometry this class wraps from a native handle, it is
							// marked not disposable.
							InternalHandleDisposable.setIsDisposable(geometry,
									false);
							GeoText text = new GeoText();
							text.getTextStyle().setSizeFixed(false);
							text.getTextStyle().setFontName("");
							com.torrerio.data.Point2D point2D = getMapLayout()
									.pixelToLayout(e.getPoint());
							text.addPart(new TextPart("", point2D));
							GeoCompound geoCompound = new GeoCompound();
							geoCompound.addPart(text);
							geoCompound.addPart(geometry);
							text.dispose();
							fireTracked(new TrackedEvent(this, geoCompound,
									trackLength, trackAngle, trackAzimuth,
									trackArea));
							// Part 0 is read back as GeoText to pick up the listener's text. If
							// that text is non-empty, it is added at the release point with the
							// listener's style.
							if (!((GeoText) geoCompound.getPart(0)).getText()
									.equals("")) {
								GeoText newText = new GeoText();
								newText.setTextStyle(((GeoText) geoCompound
										.getPart(0)).getTextStyle());
								newText
										.addPart(new TextPart(
												((GeoText) geoCompound.getPart(0))
														.getText(), point2D));
								MapLayoutControlNative.jni_AddText(nativeHandle,
										handle,InternalHandle.getHandle(newText));
								newText.dispose();
							}
							geoCompound.dispose();
						}

					} else {
						// Every other release goes to native unchanged, with the same cursor
						// updates before and after.
						updateCursor();
						MapLayoutControlNative.jni_mouseReleased(nativeHandle,
								handle, e.getButton(), flag, e.getX(), e.getY());
						updateCursor();
					}
				}
			}
		}
	}

	void mouseWheelMoved(MouseWheelEvent e) {
		if (nativeHandle != 0 && this.bufferImage != null) {
			long handle = InternalHandle.getHandle(bufferImage);
			if (handle != 0) {
				// The busy cursor covers the zoom, and updateCursor at the end replaces it with
				// native's shape.
				this.setCursor(Cursors.getBusy());
				com.torrerio.data.Point2D before = getMapLayout()
						.pixelToLayout(e.getPoint());
				double ratio;
				// Wheel up, which gives negative scroll units, zooms by 1.25. Wheel down, or zero
				// units, zooms by 0.75.
				if (-e.getUnitsToScroll() > 0) {
					ratio = 1.25;

				} else {
					ratio = 0.75;
				}

				// With a map active, only that map is zoomed in native. Otherwise the layout zooms
				// and then pans by the shift of the layout point under the cursor, after minus
				// before. For example, a point at (100, 50) before and (120, 40) after gives
				// pan(20, -10).
				if (getActiveGeoMapID() != -1) {
					MapLayoutControlNative.jni_ZoomMap(nativeHandle, handle, ratio);
				} else {
					getMapLayout().zoom(ratio);
					com.torrerio.data.Point2D after = getMapLayout()
							.pixelToLayout(e.getPoint());
					getMapLayout().pan(after.getX() - before.getX(),
							after.getY() - before.getY());
					getMapLayout().refresh();
				}
				updateCursor();

			}
		}
	}

	/**
	 * Modifier bits are ORed here, so Shift plus Ctrl gives 12, as in getMouseFlag. keystate is
	 * always 1 for a press.
	 */
	void keyPressed(KeyEvent e) {
		int systemKey = 0;
		if (e.isShiftDown()) {
			systemKey = systemKey | 4; // Shift
		}
		if (e.isControlDown()) {
			systemKey = systemKey | 8; // Ctrl
		}
		// The key code is translated by getKey before it goes to native, together with the
		// modifier bits.
		int key = getKey(e);
		int keystate = 1;
		if (nativeHandle != 0 && this.bufferImage != null) {
			long handle = InternalHandle.getHandle(bufferImage);
			if (handle != 0) {
				updateCursor();
				MapLayoutControlNative.jni_keyPressed(nativeHandle, handle,
						key, keystate, systemKey);
				updateCursor();
			}
		}
	}

	/**
	 * Translates a few Java key codes to the codes native expects, and passes every other code
	 * through unchanged. Most of these codes are the same on both sides (VK_LEFT is 37 in both),
	 * but VK_DELETE, 127 in Java, is sent as 0x2e.
	 */
	int getKey(KeyEvent e) {
		int key;
		switch (e.getKeyCode()) {
		case KeyEvent.VK_PAGE_UP:
			key = 33; // VK_PUP
			break;
		case KeyEvent.VK_PAGE_DOWN:
			key = 34; // VK_PDOWN
			break;
		case KeyEvent.VK_END:
			key = 35; // VK_END
			break;
		case KeyEvent.VK_HOME:
			key = 36; // VK_HOME
			break;
		case KeyEvent.VK_LEFT:
			key = 37; // VK_LEFT
			break;
		case KeyEvent.VK_UP:
			key = 38; // VK_UP
			break;
		case KeyEvent.VK_RIGHT:
			key = 39; // VK_RIGHT
			break;
		case KeyEvent.VK_DOWN:
			key = 40; // VK_DOWN
			break;
		case KeyEvent.VK_ESCAPE:
			key = 27;
			break;
		case KeyEvent.VK_DELETE:
			key = 0x2e; // VK_DELETE
			break;

		default:
			key = e.getKeyCode();
			break;
		}
		return key;
	}

	/**
	 * Entry from the component adapter. The event itself is not used.
	 */
	void this_componentResized(ComponentEvent e) {
		this_componentResized();
	}

	/**
	 * Synchronized with drawToBuffer. It does nothing until the native object and buffer exist.
	 * After that it resizes the buffer to the component, tells native the size changed, and gives
	 * mapLayout the new pixel size; mapLayout is used directly, so getMapLayout must have run
	 * first.
	 */
	synchronized void this_componentResized() {
		if (nativeHandle != 0 && this.bufferImage != null) {
			long handle = InternalHandle.getHandle(bufferImage);
			if (handle != 0) {
				bufferImage.resize(getWidth(), getHeight());
				MapLayoutControlNative.jni_OnSize(nativeHandle, handle);
				mapLayout.setImageSize(this.getSize());
			}
		}
	}

	private boolean imageReady = false;

	/**
	 * True until the first redraw in paintComponent, which then syncs sizes once and clears it.
	 */
	private boolean firstResize = true;

	/**
	 * Called once, from ensureInitialized, right after jni_New.
	 */
	private void resetNative() {
		MapLayoutControlNative.jni_Reset(nativeHandle);
	}

	/**
	 * Reads native's cursor shape and fires ActionCursorChanging only when it differs from the
	 * current cursor, then applies it. With no current cursor, nothing happens. nativeCursor may
	 * return null for an unknown code or an image that failed to load, and setCursor(null) falls
	 * back to the parent's cursor.
	 */
	private void updateCursor() {
		if (nativeHandle == 0) {
			return;
		}
		Cursor currentCursor = getCursor();
		if (currentCursor != null) {
			Cursor newCursor = nativeCursor();
			if (!currentCursor.equals(newCursor)) {
				fireActionCursorChanging(new ActionCursorChangingEvent(this,
						currentCursor, newCursor));
			}
			try {
				setCursor(newCursor);
			} catch (Exception e) {

				e.printStackTrace();
			}
		}
	}

	private Cursor cursorForShape(int shapeValue) {
		int cursorShapeValue = MapLayoutControlNative
				.jni_GetCursorShape(nativeHandle);
		Cursor cursor = null;
		switch (cursorShapeValue) {
        case 1:
        	cursor = Cursors.getBusy();
        	break;
        case 2:
        	cursor = Cursors.getArrow();
        	break;
        case 3:
        	cursor = Cursors.getMarginPanLeft();
        	break;
        case 4:
        	cursor = Cursors.getMarginPanRight();
        	break;
        case 5:
        	cursor = Cursors.getMarginPanTop();
        	break;
        case 6:
        	cursor = Cursors.getMarginPanBottom();
        	break;
        case 7:
            cursor = Cursors.getMarginPanTopLeft();
            break;
        case 8:
        	cursor = Cursors.getMarginPanTopRight();
        	break;
        case 9:
        	cursor = Cursors.getMarginPanBottomRight();
        	break;
        case 10:
        	cursor = Cursors.getMarginPanBottomLeft();
        	break;
        case 11:
        	cursor = Cursors.getZoomFree();
        	break;
        case 12:
        	cursor = Cursors.getZoomFree2();
        	break;
        case 13:
            cursor = Cursors.getPan();
            break;
        case 14:
            cursor = Cursors.getPan2();
            break;
        case 15:
            cursor = Cursors.getZoonIn();
            break;
        case 16:
            cursor = Cursors.getZoonOut();
            break;
        case 17:
            cursor = Cursors.getSelect();
            break;
        case 18:
            cursor = Cursors.getSelect2();
            break;
        case 19:
            cursor = Cursors.getSelectRectangle();
            break;
        case 20:
            cursor = Cursors.getSelectCircle();
            break;
        case 21:
            cursor = Cursors.getSelectRegion();
            break;
        case 22:
            cursor = Cursors.getCreatePolyline();
            break;
        case 23:
            cursor = Cursors.getCreatePoint();
            break;
        case 24:
            cursor = Cursors.getCreateLine();
            break;
        case 25:
            cursor = Cursors.getCreatePolyline();
            break;
        case 26:
            cursor = Cursors.getCreateEllipseArc();
            break;
        case 27:
            cursor = Cursors.getCreateArc3P();
            break;
        case 28:
            cursor = Cursors.getCreateCurve();
            break;
        case 29:
            cursor = Cursors.getCreateRectangle();
            break;
        case 30:
            cursor = Cursors.getCreateRoundRectangle();
            break;
        case 31:
            cursor = Cursors.getCreateCircle();
            break;
        case 32:
            cursor = Cursors.getCreateCircle3P();
            break;
        case 33:
            cursor = Cursors.getCreateCircle2P();
            break;
        case 34:
            cursor = Cursors.getCreateEllipse();
            break;
        case 35:
            cursor = Cursors.getCreateObliqueEllipse();
            break;
        case 36:
            cursor = Cursors.getCreatePolygon();
            break;
        case 37:
            cursor = Cursors.getCreateText();
            break;
        case 38:
            cursor = Cursors.getCreateAlongLineText();
            break;
        case 39:
            cursor = Cursors.getCreateParallel();
            break;
        case 40:
            cursor = Cursors.getCross();
            break;
        case 41:
            cursor = Cursors.getRotation();
            break;
        case 42:
            cursor = Cursors.getBeam();
            break;
        case 43:
            cursor = Cursors.getMove();
            break;
        case 44:
            cursor = Cursors.getNorthSouth();
            break;
        case 45:
            cursor = Cursors.getWestEast();
            break;
        case 46:
            cursor = Cursors.getNorthwestSoutheast();
            break;
        case 47:
            cursor = Cursors.getNortheastSouthwest();
            break;
        case 48:
            cursor = Cursors.getSnapPoint();
            break;
        case 49:
            cursor = Cursors.getSnapVertex();
            break;
        case 50:
            cursor = Cursors.getSnapMidpoint();
            break;
        case 51:
            cursor = Cursors.getSnapLine();
            break;
        case 52:
            cursor = Cursors.getSnapVertical();
            break;
        case 53:
            cursor = Cursors.getSnapParallel();
            break;
        case 54:
            cursor = Cursors.getMoveRotationBase();
            break;
        case 55:
            cursor = Cursors.getCreatePie();
            break;
        case 56:
            cursor = Cursors.getCreateParallelogram();
            break;
		default:
			break;
		}
		if (getLayoutAction().equals(Action.CREATE_NORTHARROW)) {
			cursor = Cursors.getCreateNorthArrow();
		}

		if (getLayoutAction().equals(Action.CREATE_MAPSCALE)) {
			cursor = Cursors.getCreateMapScale();
		}
		return cursor;
	}

	/**
	 * Maps native's cursor-shape code to a cursor cached in Cursors; codes outside 1 to 56 give
	 * null. For example, code 13 gives Cursors.getPan().
	 */
	private Cursor nativeCursor() {
		int cursorShapeValue = MapLayoutControlNative
				.jni_GetCursorShape(nativeHandle);
		Cursor cursor = null;
		switch (cursorShapeValue) {
		case 1:
			cursor = Cursors.getBusy();
			break;
		case 2:
			cursor = Cursors.getArrow();
			break;
		case 3:
			cursor = Cursors.getMarginPanLeft();
			break;
		case 4:
			cursor = Cursors.getMarginPanRight();
			break;
		case 5:
			cursor = Cursors.getMarginPanTop();
			break;
		case 6:
			cursor = Cursors.getMarginPanBottom();
			break;
		case 7:
			cursor = Cursors.getMarginPanTopLeft();
			break;
		case 8:
			cursor = Cursors.getMarginPanTopRight();
			break;
		case 9:
			cursor = Cursors.getMarginPanBottomRight();
			break;
		case 10:
			cursor = Cursors.getMarginPanBottomLeft();
			break;
		case 11:
			cursor = Cursors.getZoomFree();
			break;
		case 12:
			cursor = Cursors.getZoomFree2();
			break;
		case 13:
			cursor = Cursors.getPan();
			break;
		case 14:
			cursor = Cursors.getPan2();
			break;
		case 15:
			cursor = Cursors.getZoonIn();
			break;
		case 16:
			cursor = Cursors.getZoonOut();
			break;
		case 17:
			cursor = Cursors.getSelect();
			break;
		case 18:
			cursor = Cursors.getSelect2();
			break;
		case 19:
			cursor = Cursors.getSelectRectangle();
			break;
		case 20:
			cursor = Cursors.getSelectCircle();
			break;
		case 21:
			cursor = Cursors.getSelectRegion();
			break;
		case 22:
			cursor = Cursors.getSelectLine();
			break;
		case 23:
			cursor = Cursors.getCreatePoint();
			break;
		case 24:
			cursor = Cursors.getCreateLine();
			break;
		case 25:
			cursor = Cursors.getCreatePolyline();
			break;
		case 26:
			cursor = Cursors.getCreateEllipseArc();
			break;
		case 27:
			cursor = Cursors.getCreateArc3P();
			break;
		case 28:
			cursor = Cursors.getCreateCurve();
			break;
		case 29:
			// Code 29 is shared by rectangle creation and by the north-arrow, map-scale and legend
			// actions, so the current layout action chooses among them. Each test reads the action
			// from native again.
			if (getLayoutAction().equals(Action.CREATE_NORTHARROW)) {
				cursor = Cursors.getCreateNorthArrow();
			} else if (getLayoutAction().equals(Action.CREATE_MAPSCALE)) {
				cursor = Cursors.getCreateMapScale();
			} else if (getLayoutAction().equals(Action.CREATE_GEOLEGEND)) {
				cursor = Cursors.getCreateGeoLegend();
			} else {
				cursor = Cursors.getCreateRectangle();
			}
			break;
		case 30:
			cursor = Cursors.getCreateRoundRectangle();
			break;
		case 31:
			cursor = Cursors.getCreateCircle();
			break;
		case 32:
			cursor = Cursors.getCreateCircle3P();
			break;
		case 33:
			cursor = Cursors.getCreateCircle2P();
			break;
		case 34:
			cursor = Cursors.getCreateEllipse();
			break;
		case 35:
			cursor = Cursors.getCreateObliqueEllipse();
			break;
		case 36:
			cursor = Cursors.getCreatePolygon();
			break;
		case 37:
			cursor = Cursors.getCreateText();
			break;
		case 38:
			cursor = Cursors.getCreateAlongLineText();
			break;
		case 39:
			cursor = Cursors.getCreateParallel();
			break;
		case 40:
			cursor = Cursors.getCross();
			break;
		case 41:
			cursor = Cursors.getRotation();
			break;
		case 42:
			cursor = Cursors.getBeam();
			break;
		case 43:
			cursor = Cursors.getMove();
			break;
		case 44:
			cursor = Cursors.getNorthSouth();
			break;
		case 45:
			cursor = Cursors.getWestEast();
			break;
		case 46:
			cursor = Cursors.getNorthwestSoutheast();
			break;
		case 47:
			cursor = Cursors.getNortheastSouthwest();
			break;
		case 48:
			cursor = Cursors.getSnapPoint();
			break;
		case 49:
			cursor = Cursors.getSnapVertex();
			break;
		case 50:
			cursor = Cursors.getSnapMidpoint();
			break;
		case 51:
			cursor = Cursors.getSnapLine();
			break;
		case 52:
			cursor = Cursors.getSnapVertical();
			break;
		case 53:
			cursor = Cursors.getSnapParallel();
			break;
		case 54:
			cursor = Cursors.getMoveRotationBase();
			break;
		case 55:
			cursor = Cursors.getCreatePie();
			break;
		case 56:
			cursor = Cursors.getCreateParallelogram();
			break;
		default:
			break;
		}
		return cursor;
	}

	// Listener methods

	////////////ActionChanged Event////////////

	/**
	 * 添加事件 ActionChanged 的监听者。
	 * <p>
	 * 当用户对地图操作中一些状态进行了改变时，会触发此事件，例如 Action 状态。
	 * 
	 * @param l
	 *            ActionChanged 事件的监听者。
	 * @see com.torrerio.ui.ActionChangedListener
	 */
	public synchronized void addLayoutActionChangedListener(
			ActionChangedListener l) {

		// The list is created on first add. contains filters out duplicates, so a listener added
		// twice is notified once per event.
		if (m_actionChangedListeners == null) {
			m_actionChangedListeners = new java.util.Vector<java.lang.Object>();
		}

		if (!m_actionChangedListeners.contains(l)) {
			m_actionChangedListeners.add(l);
		}
	}

	/**
	 * 移去事件 ActionChanged 的监听者。
	 * <p>
	 * 当用户对地图操作中一些状态进行了改变时，会触发此事件，例如 Action 状态。
	 * 
	 * @param l
	 *            ActionChanged 事件的监听者。
	 * @see com.torrerio.ui.ActionChangedListener
	 */
	public synchronized void removeLayoutActionChangedListener(
			ActionChangedListener l) {

		if (m_actionChangedListeners == null) {
			return;
		}

		// Removing a listener that was never added, or removing from a list that was never
		// created, does nothing.
		if (m_actionChangedListeners.contains(l)) {
			m_actionChangedListeners.remove(l);
		}
	}

	/**
	 * Fires a Action Changed Event.
	 * 
	 * @param e
	 */
	protected void fireActionChanged(ActionChangedEvent e) {
		if (m_actionChangedListeners == null) {
			return;
		}
		// Iterates over a clone, so a listener that adds or removes listeners during dispatch does
		// not affect the current round.
		java.util.Vector<?> targets = (java.util.Vector<?>) m_actionChangedListeners.clone();

		for (int i = 0, cnt = targets.size(); i < cnt; i++) {
			((ActionChangedListener) targets.elementAt(i))
					.actionChanged(e);
		}
	}

	/////////// ElementSelectedListener
	/////////// Event////////////

	/**
	 * 添加事件元素已被选中和事件 CurrentElementChanged 的监听者。
	 * <p>
	 * 在编辑地图对象时，某个图元被选中时，就会触发此事件，同时当前激活的图元发生变化时， 也会触发此事件。
	 * 
	 * @param l
	 *            元素已被选中和 CurrentElementChanged 事件的监听者。
	 * @see com.torrerio.ui.ElementSelectedListener
	 */
	public synchronized void addElementSelectedListener(
			ElementSelectedListener l) {

		if (m_elementSelectedListeners == null) {
			m_elementSelectedListeners = new java.util.Vector<java.lang.Object>();
		}

		// A listener is added once. Later adds of the same object change nothing.
		if (!m_elementSelectedListeners.contains(l)) {
			m_elementSelectedListeners.add(l);
		}
	}

	/**
	 * 移去事件元素已被选中和事件 CurrentElementChanged 的监听者。
	 * <p>
	 * 在编辑地图对象时，某个图元被选中时，就会触发此事件，同时当前激活的图元发生变化时， 也会触发此事件。
	 * 
	 * @param l
	 *            元素已被选中和 CurrentElementChanged 事件的监听者。
	 * @see com.torrerio.ui.ElementSelectedListener
	 */
	public synchronized void removeElementSelectedListener(
			ElementSelectedListener l) {

		if (m_elementSelectedListeners == null) {
			return;
		}

		if (m_elementSelectedListeners.contains(l)) {
			m_elementSelectedListeners.remove(l);
		}
	}

	/**
	 * Fires a Element Selected Event.
	 * 
	 * @param e
	 */
	protected void fireElementSelected(ElementSelectedEvent e) {
		if (m_elementSelectedListeners == null) {
			return;
		}
		// Dispatch goes through a snapshot, as in every fire method here.
		java.util.Vector<?> targets = (java.util.Vector<?>) m_elementSelectedListeners.clone();

		for (int i = 0, cnt = targets.size(); i < cnt; i++) {
			((ElementSelectedListener) targets.elementAt(i))
					.elementSelected(e);
		}
	}

	/**
	 * Native entry carrying the number of selected elements. A null control is ignored.
	 */
	static void elementSelectedCallBack(MapLayoutControl controlNativeObj,
			int count) {
		if (controlNativeObj == null) {
			return;
		}
		controlNativeObj.fireElementSelected(new ElementSelectedEvent(
				controlNativeObj, count));
	}

	//////////// ElementDeletingListener
	//////////// Event////////////

	/**
	 * 添加事件 ElementDeleting 的监听者。
	 * <p>
	 * 当用户正在对地图对象中的当前元素进行删除时同时允许用户取消删除。
	 * 
	 * @param l
	 *            ElementDeleting 事件的监听者。
	 * @see com.torrerio.ui.ElementDeletingListener
	 */
	public synchronized void addElementDeletingListener(
			ElementDeletingListener l) {

		if (m_elementDeletingListeners == null) {
			m_elementDeletingListeners = new java.util.Vector<java.lang.Object>();
		}

		// Deleting listeners can cancel; see elementDeletingCallBack for how the flag travels.
		if (!m_elementDeletingListeners.contains(l)) {
			m_elementDeletingListeners.add(l);
		}
	}

	/**
	 * 移去事件 ElementDeleting 的监听者。
	 * <p>
	 * 当用户正在对地图对象中的当前元素进行删除时同时允许用户取消操作。
	 * 
	 * @param l
	 *            ElementDeleting 事件的监听者。
	 * @see com.torrerio.ui.ElementDeletingListener
	 */
	public synchronized void removeElementDeletingListener(
			ElementDeletingListener l) {

		if (m_elementDeletingListeners == null) {
			return;
		}

		if (m_elementDeletingListeners.contains(l)) {
			m_elementDeletingListeners.remove(l);
		}
	}

	/**
	 * Fires a Element Deleting Event.
	 * 
	 * @param e
	 */
	protected void fireElementDeleting(ElementEvent e) {
		if (m_elementDeletingListeners == null) {
			return;
		}
		// Listeners see one shared ElementEvent, so a later listener sees the cancel flag an
		// earlier one set.
		java.util.Vector<?> targets = (java.util.Vector<?>) m_elementDeletingListeners.clone();

		for (int i = 0, cnt = targets.size(); i < cnt; i++) {
			((ElementDeletingListener) targets.elementAt(i))
					.elementDeleting(e);
		}
	}

	/**
	 * Round trip for a cancellable event. The cancel flag is read from the native event handle,
	 * listeners may change it on the ElementEvent, and the final value is written back for native
	 * to read after this returns.
	 */
	static void elementDeletingCallBack(MapLayoutControl controlNativeObj,
			long eventHandle, int elementId) {
		if (controlNativeObj == null) {
			return;
		}
		boolean cancelValue = InternalToolkitLayoutUI
				.getHandleBooleanValue(eventHandle);
		ElementEvent e = new ElementEvent(controlNativeObj, elementId,
				cancelValue);

		controlNativeObj.fireElementDeleting(e);

		InternalToolkitLayoutUI.setHandleBooleanValue(eventHandle, e.getCancel());
	}

	//////////// ElementDeletedListener
	//////////// Event////////////

	/**
	 * 添加事件 ElementDeleted 的监听者。
	 * <p>
	 * 当用户删除了地图对象中的当前元素时同时允许用户进行相应的接口操作。
	 * 
	 * @param l
	 *            ElementDeleted 事件的监听者。
	 * @see com.torrerio.ui.ElementDeletedListener
	 */
	public synchronized void addElementDeletedListener(
			ElementDeletedListener l) {

		if (m_elementDeletedListeners == null) {
			m_elementDeletedListeners = new java.util.Vector<java.lang.Object>();
		}

		if (!m_elementDeletedListeners.contains(l)) {
			m_elementDeletedListeners.add(l);
		}
	}

	/**
	 * 移去事件 ElementDeleted 的监听者。
	 * <p>
	 * 当用户删除了地图对象中的当前元素时同时允许用户进行相应的接口操作。
	 * 
	 * @param l
	 *            ElementDeleted 事件的监听者。
	 * @see com.torrerio.ui.ElementDeletedListener
	 */
	public synchronized void removeElementDeletedListener(
			ElementDeletedListener l) {

		if (m_elementDeletedListeners == null) {
			return;
		}

		if (m_elementDeletedListeners.contains(l)) {
			m_elementDeletedListeners.remove(l);
		}
	}

	/**
	 * Fires a Element Deleted Event.
	 * 
	 * @param e
	 */
	protected void fireElementDeleted(ElementEvent e) {
		if (m_elementDeletedListeners == null) {
			return;
		}
		java.util.Vector<?> targets = (java.util.Vector<?>) m_elementDeletedListeners.clone();

		for (int i = 0, cnt = targets.size(); i < cnt; i++) {
			((ElementDeletedListener) targets.elementAt(i))
					.elementDeleted(e);
		}
	}

	/**
	 * Uses the same cancel round trip as the deleting callback, even though the element is already
	 * deleted.
	 */
	static void elementDeletedCallBack(MapLayoutControl controlNativeObj,
			long eventHandle, int elementId) {
		if (controlNativeObj == null) {
			return;
		}
		boolean cancelValue = InternalToolkitLayoutUI
				.getHandleBooleanValue(eventHandle);
		ElementEvent e = new ElementEvent(controlNativeObj, elementId,
				cancelValue);
		controlNativeObj.fireElementDeleted(e);

		InternalToolkitLayoutUI.setHandleBooleanValue(eventHandle, e.getCancel());
	}

	////////////ElementAddedListener Event////////////
	/**
	 * 添加事件 ElementAdded 的监听者。
	 * <p>
	 * 当用户在地图对象中添加一个当前元素时同时允许对其进行相应接口操作。
	 * 
	 * @param l
	 *            ElementAdded 事件的监听者。
	 * @see com.torrerio.ui.ElementAddedListener
	 */
	public synchronized void addElementAddedListener(ElementAddedListener l) {

		if (m_elementAddedListeners == null) {
			m_elementAddedListeners = new java.util.Vector<java.lang.Object>();
		}

		if (!m_elementAddedListeners.contains(l)) {
			m_elementAddedListeners.add(l);
		}
	}

	/**
	 * 移去事件 ElementAdded 的监听者。
	 * <p>
	 * 当用户在地图对象中添加一个当前元素时同时允许对其进行相应接口操作。
	 * 
	 * @param l
	 *            ElementAdded 事件的监听者。
	 * @see com.torrerio.ui.ElementAddedListener
	 */
	public synchronized void removeElementAddedListener(ElementAddedListener l) {

		if (m_elementAddedListeners == null) {
			return;
		}

		if (m_elementAddedListeners.contains(l)) {
			m_elementAddedListeners.remove(l);
		}
	}

	/**
	 * Like the other fire methods, this returns at once if no listener was ever added.
	 */
	protected void fireElementAdded(ElementEvent e) {
		if (m_elementAddedListeners == null) {
			return;
		}
		java.util.Vector<?> targets = (java.util.Vector<?>) m_elementAddedListeners.clone();

		for (int i = 0, cnt = targets.size(); i < cnt; i++) {
			((ElementAddedListener) targets.elementAt(i))
					.elementAdded(e);
		}
	}

	/**
	 * There is no event handle here, so the event starts with cancel set to false and nothing is
	 * written back.
	 */
	static void elementAddedCallBack(MapLayoutControl controlNativeObj,
			int elementId) {
		if (controlNativeObj == null) {
			return;
		}
		controlNativeObj.fireElementAdded(new ElementEvent(controlNativeObj,
				elementId, false));
	}

	//////////// ElementModifyingListener
	//////////// Event////////////

	/**
	 * 添加事件 ElementModifying 的监听者。
	 * <p>
	 * 当用户对地图对象中的当前元素进行改变时同时允许用户取消这种改变从而还原于原来的状态。
	 * 
	 * @param l
	 *            ElementModifying 事件的监听者。
	 * @see com.torrerio.ui.ElementModifyingListener
	 */
	public synchronized void addElementModifyingListener(
			ElementModifyingListener l) {

		if (m_elementModifyingListeners == null) {
			m_elementModifyingListeners = new java.util.Vector<java.lang.Object>();
		}

		if (!m_elementModifyingListeners.contains(l)) {
			m_elementModifyingListeners.add(l);
		}
	}

	/**
	 * 移去事件 ElementModifying 的监听者。
	 * <p>
	 * 当用户对地图对象中的当前元素进行改变时同时允许用户取消这种改变从而还原于原来的状态。
	 * 
	 * @param l
	 *            ElementModifying 事件的监听者。
	 * @see com.torrerio.ui.ElementModifyingListener
	 */
	public synchronized void removeElementModifyingListener(
			ElementModifyingListener l) {

		if (m_elementModifyingListeners == null) {
			return;
		}

		if (m_elementModifyingListeners.contains(l)) {
			m_elementModifyingListeners.remove(l);
		}
	}

	/**
	 * Fires a Element Modifying Event.
	 * 
	 * @param e
	 */
	protected void fireElementModifying(ElementEvent e) {
		if (m_elementModifyingListeners == null) {
			return;
		}
		java.util.Vector<?> targets = (java.util.Vector<?>) m_elementModifyingListeners.clone();

		for (int i = 0, cnt = targets.size(); i < cnt; i++) {
			((ElementModifyingListener) targets.elementAt(i))
					.elementModifying(e);
		}
	}

	/**
	 * Another cancel round trip. Whatever cancel value the last listener leaves is what native
	 * reads.
	 */
	static void elementModifyingCallBack(MapLayoutControl controlNativeObj,
			long eventHandle, int elementId) {
		if (controlNativeObj == null) {
			return;
		}

		boolean cancelValue = InternalToolkitLayoutUI
				.getHandleBooleanValue(eventHandle);
		ElementEvent e = new ElementEvent(controlNativeObj, elementId,
				cancelValue);
		controlNativeObj.fireElementModifying(e);
		InternalToolkitLayoutUI.setHandleBooleanValue(eventHandle, e.getCancel());
	}

	//////////// ElementModifiedListener
	//////////// Event////////////
	/**
	 * 添加事件 ElementModified 的监听者。
	 * <p>
	 * 当用户对地图对象中的当前元素进行改变时同时允许进行相应接口操作。
	 * 
	 * @param l
	 *            ElementModified 事件的监听者。
	 * @see com.torrerio.ui.ElementModifiedListener
	 */
	public synchronized void addElementModifiedListener(
			ElementModifiedListener l) {

		if (m_elementModifiedListeners == null) {
			m_elementModifiedListeners = new java.util.Vector<java.lang.Object>();
		}

		if (!m_elementModifiedListeners.contains(l)) {
			m_elementModifiedListeners.add(l);
		}
	}

	/**
	 * 移去事件 ElementModified 的监听者。
	 * <p>
	 * 当用户对地图对象中的当前元素进行改变时同时允许进行相应接口操作。
	 * 
	 * @param l
	 *            ElementModified 事件的监听者。
	 * @see com.torrerio.ui.ElementModifiedListener
	 */
	public synchronized void removeElementModifiedListener(
			ElementModifiedListener l) {

		if (m_elementModifiedListeners == null) {
			return;
		}

		if (m_elementModifiedListeners.contains(l)) {
			m_elementModifiedListeners.remove(l);
		}
	}

	/**
	 * Same snapshot dispatch as the other fire methods.
	 */
	protected void fireElementModified(ElementEvent e) {
		if (m_elementModifiedListeners == null) {
			return;
		}
		java.util.Vector<?> targets = (java.util.Vector<?>) m_elementModifiedListeners.clone();

		for (int i = 0, cnt = targets.size(); i < cnt; i++) {
			((ElementModifiedListener) targets.elementAt(i))
					.elementModified(e);
		}
	}

	/**
	 * Fire-only callback with cancel set to false. No event handle is involved.
	 */
	static void elementModifiedCallBack(MapLayoutControl controlNativeObj,
			int elementId) {

		if (controlNativeObj == null) {
			return;
		}
		controlNativeObj.fireElementModified(new ElementEvent(controlNativeObj,
				elementId, false));
	}

	//////////// PointInputedListener
	//////////// Event////////////

	/**
	 * 添加事件 PointInputed 的监听者。
	 * <p>
	 * 当用户用键盘输入当前点的坐标时触发，并且保存其坐标值。
	 * 
	 * @param l
	 *            PointInputed 事件的监听者。
	 * @see com.torrerio.ui.PointInputedListener
	 */
	public synchronized void addPointInputedListener(PointInputedListener l) {

		if (m_pointInputedListeners == null) {
			m_pointInputedListeners = new java.util.Vector<java.lang.Object>();
		}

		if (!m_pointInputedListeners.contains(l)) {
			m_pointInputedListeners.add(l);
		}
	}

	/**
	 * 移去事件 PointInputed 的监听者。
	 * <p>
	 * 当用户用键盘输入当前点的坐标时触发，并且保存其坐标值。
	 * 
	 * @param l
	 *            PointInputed 事件的监听者。
	 * @see com.torrerio.ui.PointInputedListener
	 */
	public synchronized void removePointInputedListener(PointInputedListener l) {

		if (m_pointInputedListeners == null) {
			return;
		}

		if (m_pointInputedListeners.contains(l)) {
			m_pointInputedListeners.remove(l);
		}
	}

	/**
	 * Fires a Point Inputed Event.
	 * 
	 * @param e
	 */
	protected void firePointInputed(PointInputedEvent e) {
		if (m_pointInputedListeners == null) {
			return;
		}
		java.util.Vector<?> targets = (java.util.Vector<?>) m_pointInputedListeners.clone();

		for (int i = 0, cnt = targets.size(); i < cnt; i++) {
			((PointInputedListener) targets.elementAt(i))
					.pointInputed(e);
		}
	}

	/**
	 * Native entry with the coordinates entered. A null control is ignored.
	 */
	static void pointInputedCallBack(MapLayoutControl controlNativeObj,
			double x, double y, double z) {
		if (controlNativeObj != null) {
			controlNativeObj.firePointInputed(new PointInputedEvent(
					controlNativeObj, x, y, z));
		}
	}

	////////////ActionCursorChanging
	////////////Event////////////

	/**
	 * 添加事件 ActionCursorChanging 的监听者。
	 * <p>
	 * 当鼠标样式发生改变并且该改变前的鼠标样式是系统默认，而改变后的鼠标样式是用户可以自定义时，同时允许用户对其进行改变。
	 * 
	 * @param l
	 *            ActionCursorChanging 事件的监听者。
	 * @see com.torrerio.ui.ActionCursorChangingListener
	 */
	public synchronized void addActionCursorChangingListener(
			ActionCursorChangingListener l) {

		if (m_actionCursorChangingListeners == null) {
			m_actionCursorChangingListeners = new java.util.Vector<java.lang.Object>();
		}

		if (!m_actionCursorChangingListeners.contains(l)) {
			m_actionCursorChangingListeners.add(l);
		}
	}

	/**
	 * 移去事件 ActionCursorChanging 的监听者。
	 * <p>
	 * 当鼠标样式发生改变并且该改变前的鼠标样式是系统默认，而改变后的鼠标样式是用户可以自定义时，同时允许用户对其进行改变。
	 * 
	 * @param l
	 *            ActionCursorChanging 事件的监听者。
	 * @see com.torrerio.ui.ActionCursorChangingListener
	 */
	public synchronized void removeActionCursorChangingListener(
			ActionCursorChangingListener l) {

		if (m_actionCursorChangingListeners == null) {
			return;
		}

		if (m_actionCursorChangingListeners.contains(l)) {
			m_actionCursorChangingListeners.remove(l);
		}
	}

	/**
	 * Fires a Action Cursor Changing Event.
	 * 
	 * @param e
	 */
	protected void fireActionCursorChanging(ActionCursorChangingEvent e) {
		if (m_actionCursorChangingListeners == null) {
			return;
		}
		// Runs inside updateCursor before setCursor, only when the shape actually changes.
		java.util.Vector<?> targets = (java.util.Vector<?>) m_actionCursorChangingListeners.clone();

		for (int i = 0, cnt = targets.size(); i < cnt; i++) {
			((ActionCursorChangingListener) targets.elementAt(i))
					.actionCursorChanging(e);
		}
	}

	/////////// TrackingListener
	/////////// Event////////////
	/**
	 * 添加事件 Tracking 的监听者。
	 * <p>
	 * 当用户对地图制图进行绘画操作或对地图对象的当前元素进行操作时，很多时候都需要实现绘画时的动态效果 制图
	 * 将地图控件 MapLayoutControl 设置为创建面的模式，鼠标点了一下之后，地图控件 MapLayoutControl 会触发
	 * Tracking 事件，将当前面的坐标值返回给用户，用户可以根据这些坐标值在画面图形上的鼠标对应的位置 画一个多边的小图形跟随鼠标拖动。
	 * 
	 * @param l
	 *            Tracking 事件的监听者。
	 * @see com.torrerio.ui.TrackingListener
	 */
	public synchronized void addTrackingListener(TrackingListener l) {

		if (m_trackingListeners == null) {
			m_trackingListeners = new java.util.Vector<java.lang.Object>();
		}

		if (!m_trackingListeners.contains(l)) {
			m_trackingListeners.add(l);
		}
	}

	/**
	 * 移去事件 Tracking 的监听者。
	 * <p>
	 * 当用户对地图制图进行绘画操作或对地图对象的当前元素进行操作时，很多时候都需要实现绘画时的动态效果 制图
	 * 将地图控件 MapLayoutControl 设置为创建面的模式，鼠标点了一下之后，地图控件 MapLayoutControl 会触发
	 * Tracking 事件，将当前面的坐标值返回给用户，用户可以根据这些坐标值在画面图形上的鼠标对应的位置 画一个多边的小图形跟随鼠标拖动。
	 * 
	 * @param l
	 *            Tracking 事件的监听者。
	 * @see com.torrerio.ui.TrackingListener
	 */
	public synchronized void removeTrackingListener(TrackingListener l) {

		if (m_trackingListeners == null) {
			return;
		}

		if (m_trackingListeners.contains(l)) {
			m_trackingListeners.remove(l);
		}
	}

	/**
	 * Order matters. The azimuth is computed against the previous point before that point is
	 * overwritten; swapping the steps would measure every azimuth from the point to itself. The
	 * measures are saved even with no listeners, from the values the event arrived with, and the
	 * event's azimuth is then replaced by the computed one.
	 */
	protected void fireTracking(TrackingEvent e) {
		double azimuth = computeAzimuth(e.getX(), e.getY());
		lastTrackPoint.setX(e.getX());
		lastTrackPoint.setY(e.getY());
		this.trackAngle = e.getAngle();
		this.trackArea = e.getArea();
		this.trackAzimuth = e.getCurrentAzimuth();
		this.trackLength = e.getLength();
		e.setCurrentAzimuth(azimuth);

		if (m_trackingListeners == null) {
			return;
		}
		java.util.Vector<?> targets = (java.util.Vector<?>) m_trackingListeners.clone();

		for (int i = 0, cnt = targets.size(); i < cnt; i++) {
			((TrackingListener) targets.elementAt(i))
					.tracking(e);
		}
	}

	/**
	 * Gives degrees clockwise from the +y direction, from the previous point to (x, y). From (0,
	 * 0): (0, 10) gives 0, (10, 10) gives 45, (10, 0) gives 90, (0, -10) gives 180 and (-10, 10)
	 * gives 315. If both stored coordinates equal -Double.MAX_VALUE, 0 is returned.
	 */
	private double computeAzimuth(double x, double y) {
		double azimuth = 0;

		if ((lastTrackPoint.getX() != -Double.MAX_VALUE)
				|| (lastTrackPoint.getY() != -Double.MAX_VALUE)) {

			// Moves that are level or downward take asin plus 180, which covers 90 to 270. Upward
			// moves go to the branches below, split by direction in x.
			if (lastTrackPoint.getY() >= y) {
				azimuth = Math.asin((lastTrackPoint.getX() - x)
								/ Math.sqrt((lastTrackPoint.getX() - x)
										* (lastTrackPoint.getX() - x)
										+ (lastTrackPoint.getY() - y)
										* (lastTrackPoint.getY() - y)))
						/ Math.PI * 180 + 180;
			} else if (lastTrackPoint.getX() > x) {
				azimuth = 360 - (Math.asin((lastTrackPoint.getX() - x)
						/ Math.sqrt((lastTrackPoint.getX() - x)
								* (lastTrackPoint.getX() - x)
								+ (lastTrackPoint.getY() - y)
								* (lastTrackPoint.getY() - y)))
						/ Math.PI * 180);
			} else {
				azimuth = -Math.asin((lastTrackPoint.getX() - x)
						/ Math.sqrt((lastTrackPoint.getX() - x)
								* (lastTrackPoint.getX() - x)
								+ (lastTrackPoint.getY() - y)
								* (lastTrackPoint.getY() - y)))
						/ Math.PI * 180;
			}
		}
		return azimuth;
	}

	/**
	 * The in-progress geometry is fetched from native for each callback and stays null when native
	 * returns 0. A literal 0 is passed between length and area.
	 */
	static void trackingCallBack(MapLayoutControl controlNativeObj, double x,
			double y, double angle, double azimuth, double length, double area) {
		if (controlNativeObj != null) {
			long handleGeometry = MapLayoutControlNative
					.jni_getTrackingGeometry(controlNativeObj.nativeHandle);
			Geometry geometry = null;
			if (handleGeometry != 0) {
				geometry = InternalLayoutGeometry.createInstance2(
						handleGeometry, null);
				InternalHandleDisposable.setIsDisposable(geometry, false);

			}
			controlNativeObj.fireTracking(new TrackingEvent(controlNativeObj,
					x, y, angle, length, 0, area, azimuth,
					geometry));
		}
	}

	//////////// TrackedListener
	//////////// Event////////////

	/**
	 * 添加事件 Tracked 的监听者。
	 * <p>
	 * 用户在完成主系提供的跟踪动作之后会触发此事件的监听接口，从而实现用户自定义的一些后处理效果。
	 * <p>
	 * 按住鼠标左键不动的同时，移动鼠标，在构造好的区域释放鼠标左键的时候触发，同时允许用户对其进行后期的一些设置。 新建地图图层的时候，将地图控件
	 * MapLayoutControl 的 LayoutAction 设置为创建面的模式，鼠标点了一下以及双击确定面域之后，地图控件 MapLayoutControl 就会触发
	 * Tracked 事件，将一个面矢量对象返回给用户，用户可以将该面矢量对象添加到新建立的图层中，或 者可以根据面矢量对象当前地理坐标系中的各个点的坐标在地图控件上绘制出相应的对象符号。
	 * 
	 * @param l
	 *            Tracked 事件的监听者。
	 * @see com.torrerio.ui.TrackedListener
	 */
	public synchronized void addTrackedListener(TrackedListener l) {

		if (m_trackedListeners == null) {
			m_trackedListeners = new java.util.Vector<java.lang.Object>();
		}

		if (!m_trackedListeners.contains(l)) {
			m_trackedListeners.add(l);
		}
	}

	/**
	 * 移去事件 Tracked 的监听者。
	 * <p>
	 * 用户在完成主系提供的跟踪动作之后会触发此事件的监听接口，从而实现用户自定义的一些后处理效果。
	 * <p>
	 * 按住鼠标左键不动的同时，移动鼠标，在构造好的区域释放鼠标左键的时候触发，同时允许用户对其进行后期的一些设置。 新建地图图层的时候，将地图控件
	 * MapLayoutControl 的 LayoutAction 设置为创建面的模式，鼠标点了一下以及双击确定面域之后，地图控件 MapLayoutControl 就会触发
	 * Tracked 事件，将一个面矢量对象返回给用户，用户可以将该面矢量对象添加到新建立的图层中，或 者可以根据面矢量对象当前地理坐标系中的各个点的坐标在地图控件上绘制出相应的对象符号。
	 * 
	 * @param l
	 *            Tracked 事件的监听者。
	 * @see com.torrerio.ui.TrackedListener
	 */
	public synchronized void removeTrackedListener(TrackedListener l) {

		if (m_trackedListeners == null) {
			return;
		}

		if (m_trackedListeners.contains(l)) {
			m_trackedListeners.remove(l);
		}
	}

	/**
	 * The event's angle, area, azimuth and length are replaced with the values the last
	 * fireTracking saved. This happens before the listener check, so the zeros trackedCallBack
	 * passes never reach listeners.
	 */
	protected void fireTracked(TrackedEvent e) {
		e.setAngle(this.trackAngle);
		e.setArea(this.trackArea);
		e.setAzimuth(this.trackAzimuth);
		e.setLength(this.trackLength);
		if (m_trackedListeners == null) {
			return;
		}
		java.util.Vector<?> targets = (java.util.Vector<?>) m_trackedListeners.clone();

		for (int i = 0, cnt = targets.size(); i < cnt; i++) {
			((TrackedListener) targets.elementAt(i)).tracked(e);
		}
	}

	/**
	 * The event is built with zero measures, which fireTracked replaces. It is suppressed for
	 * CREATE_ALONG_LINE_TEXT and CREATETEXT, because mousePressed and mouseReleased fire Tracked
	 * themselves for those actions, with a text part.
	 */
	static void trackedCallBack(MapLayoutControl controlNativeObj) {
		if (controlNativeObj != null) {
			long handleGeometry = MapLayoutControlNative.jni_getTrackGeometry(controlNativeObj.nativeHandle);
			Geometry geometry = null;
			if (handleGeometry != 0) {
				geometry = InternalLayoutGeometry.createInstance2(handleGeometry, null);
				InternalHandleDisposable.setIsDisposable(geometry, false);
			}
			TrackedEvent event = new TrackedEvent(controlNativeObj, geometry,
					0, 0, 0, 0);
			if (!controlNativeObj.getLayoutAction().equals(
					Action.CREATE_ALONG_LINE_TEXT)
					&& !controlNativeObj.getLayoutAction().equals(
							Action.CREATETEXT)) {
				controlNativeObj.fireTracked(event);
			}
		}
	}

	/**
	 * 获取编辑中的几何对象
	 * @return 几何对象
	 */

	Geometry[] getEditGeometries() {
		// Wraps each native handle in a non-disposable Geometry. An empty native array gives an
		// empty result.
		long[] handles = MapLayoutControlNative
				.jni_GetEditGeometries(this.nativeHandle);
		Geometry[] geometries = new Geometry[handles.length];
		for (int i = 0; i < handles.length; i++) {
			geometries[i] = InternalLayoutGeometry
					.createInstance2(handles[i], null);
			InternalHandleDisposable.setIsDisposable(geometries[i], false);
		}
		return geometries;
	}

	/////////// EditHandleMoveListener
	/////////// Event////////////

	/**
	 * 添加事件编辑节点移动的监听者。
	 * <p>
	 * 当编辑节点移动时在此触发此事件。
	 * 
	 * @param l
	 *            编辑关键拖动事件的监听者。
	 * 
	 * @see com.torrerio.ui.EditHandleMoveListener
	 */
	public synchronized void addEditHandleMoveListener(EditHandleMoveListener l) {
		if (m_editHandleMoveListeners == null) {
			m_editHandleMoveListeners = new java.util.Vector<java.lang.Object>();
		}
		if (!m_editHandleMoveListeners.contains(l)) {
			m_editHandleMoveListeners.add(l);
		}
	}

	/**
	 * 移去编辑节点移动的监听者。
	 * <p>
	 * 当编辑节点移动时在此触发此事件。
	 * 
	 * @param l
	 *            编辑节点移动事件的监听者。
	 * @see com.torrerio.ui.EditHandleMoveListener
	 */
	public synchronized void removeEditHandleMoveListener(EditHandleMoveListener l) {

		if (m_editHandleMoveListeners == null) {
			return;
		}

		if (m_editHandleMoveListeners.contains(l)) {
			m_editHandleMoveListeners.remove(l);
		}
	}

	protected void fireEditHandleMove(EditHandleEvent e) {
		if (m_editHandleMoveListeners == null) {
			return;
		}
		java.util.Vector<?> targets = (java.util.Vector<?>) m_editHandleMoveListeners.clone();

		for (int i = 0, cnt = targets.size(); i < cnt; i++) {
			((EditHandleMoveListener) targets.elementAt(i))
					.editHandleMove(e);
		}

	}

	static void editHandleMoveCallBack(MapLayoutControl controlNativeObj,
			int nativeHandleType, long cancelHandle, int[] clickHandleIndexs,
			double x, double y) {
		if (controlNativeObj != null) {
			EditHandleEvent e;
			EditHandleType handleType = null;
			try {
				// A native value that InternalEnum cannot parse leaves handleType null instead of
				// aborting the callback.
				handleType = (EditHandleType) InternalEnum.parse(EditHandleType.class,
						nativeHandleType);
			} catch (Exception exp) {
				handleType = null;
			}
			Geometry[] handleGeometries;
			boolean cancel = InternalToolkitLayoutUI
					.getHandleBooleanValue(cancelHandle);
			handleGeometries = controlNativeObj.getEditGeometries();
			// Indexes are mapped only when the first one is not -1. The part is found from the
			// first edit geometry's per-part point counts, and handleGeometries[0] must exist for
			// that lookup.
			if (clickHandleIndexs.length > 0 && clickHandleIndexs[0] != -1) {
				int[] partPoints = InternalLayoutGeometry
						.getSpatialData2(InternalHandle
								.getHandle(handleGeometries[0]));
				int partIndex = -1;
				int[] clickPartPointIndexs = new int[clickHandleIndexs.length];
				// Subtracting 10 gives a running point index. With parts of 4 and 3 points and a
				// click index of 15, 5 falls in part 1 (total 7) and its local index is 15 - 10 -
				// 4 = 1. Every index is shifted by the first index's part offset; an index below
				// 10 yields none.
				if (clickHandleIndexs[0] - 10 >= 0) {
					int pointTotal = 0;
					for (int i = 0; i < partPoints.length; i++) {
						pointTotal = pointTotal + partPoints[i];
						if (clickHandleIndexs[0] - 10 < pointTotal) {
							partIndex = i;
							for (int j = 0; j < clickPartPointIndexs.length; j++) {
								clickPartPointIndexs[j] = clickHandleIndexs[j]
										- 10 - (pointTotal - partPoints[i]);
							}
							break;
						}
					}

					// If no part contains the index, partIndex stays -1 and the local indexes stay
					// 0.
					e = new EditHandleEvent(controlNativeObj, x, y, handleType,
							cancel, clickPartPointIndexs, partIndex,
							handleGeometries);

				} else {
					e = new EditHandleEvent(controlNativeObj, x, y, handleType,
							cancel, new int[] {}, -1, handleGeometries);
				}

			} else {
				e = new EditHandleEvent(controlNativeObj, x, y, handleType,
						cancel, new int[] {}, -1, handleGeometries);
			}
			// The cancel flag from the last listener is written back through the handle for
			// native.
			controlNativeObj.fireEditHandleMove(e);
			InternalToolkitLayoutUI.setHandleBooleanValue(cancelHandle, e.getCancel());
		}

	}

	/**
	 * Detaches the layout wrapper from its native handle and drops it. A later getMapLayout builds
	 * a new wrapper only while nativeHandle is non-zero.
	 */
	void clearHandle() {
		if (this.mapLayout != null) {
			InternalMapLayout.clearHandle(this.mapLayout);
			this.mapLayout = null;
		}
	}

	/**
	 * The layout wrapper is released first, then the native control, the buffer and the license.
	 * Zeroing nativeHandle makes the guarded methods throw afterwards, and a second call skips the
	 * native delete.
	 */
	public void dispose() {
		clearHandle();
		if (nativeHandle != 0) {
			MapLayoutControlNative.jni_Delete(nativeHandle);
			nativeHandle = 0;
		}
		if (bufferImage != null) {
			bufferImage.dispose();
		}
		releaseLicense();
	}

	/**
	 * Static cache shared by every control. Each getter loads its cursor on first use, and each
	 * setter replaces it for all controls and rejects null. A failed load leaves null, so the
	 * getter tries again on the next call.
	 */
	public static class Cursors {
		private Cursors() {
		}

		/**
		 * Looks first for a file under Mapping/Resources beside the folder the com/torrerio/ui
		 * classes load from, then for a classpath resource. The hotspot is (1, 1). When the
		 * classes come from a jar, the derived path is not a real file, so the classpath copy is
		 * used.
		 */
		private static Cursor loadCursor(String cursorFile) {
			final java.awt.Toolkit kit = java.awt.Toolkit.getDefaultToolkit();
			Cursor cursor = null;

			// The part of this class's resource path that comes before
			// com/torrerio/ui/MapControl.class is taken as the root. For example,
			// /app/classes/com/torrerio/ui/MapControl.class gives /app/classes/, so busy.gif is
			// looked for at /app/classes/Mapping/Resources/busy.gif.
			String classFilePath = Cursors.class.getResource(
					"/com/torrerio/ui/MapControl.class").getFile();
			String rootPath = classFilePath.substring(0, classFilePath
					.indexOf("com/torrerio/ui/MapControl.class"));

			Image image = null;
			String fileName = rootPath + "Mapping/Resources/" + cursorFile;
			File file = new File(fileName);
			if (file.exists()) {
				image = kit.createImage(fileName);
			} else {
				URL url = Cursors.class.getResource(
						"/com/torrerio/ui/image/mappingImage/" + cursorFile);
				if (url != null) {
					image = kit.createImage(url);
				}
			}
			// If neither the file nor the classpath resource exists, image stays null and so does
			// the returned cursor.
			if (image != null) {
				cursor = kit.createCustomCursor(image, new Point(1, 1), "");
			}
			return cursor;
		}

		/**
		 * Same lookup as the one-argument version, but with a hotspot chosen by the caller, such
		 * as (30, 10) for marginPanRight.
		 */
		private static Cursor loadCursor(String cursorFile, int x, int y) {
			final java.awt.Toolkit kit = java.awt.Toolkit.getDefaultToolkit();
			Cursor cursor = null;

			String classFilePath = Cursors.class.getResource(
					"/com/torrerio/ui/MapControl.class").getFile();
			String rootPath = classFilePath.substring(0, classFilePath
					.indexOf("com/torrerio/ui/MapControl.class"));

			Image image = null;
			String fileName = rootPath + "Mapping/Resources/" + cursorFile;
			File file = new File(fileName);
			if (file.exists()) {
				image = kit.createImage(fileName);
			} else {
				URL url = Cursors.class.getResource(
						"/com/torrerio/ui/image/mappingImage/" + cursorFile);
				if (url != null) {
					image = kit.createImage(url);
				}
			}
			if (image != null) {
				cursor = kit.createCustomCursor(image, new Point(x, y), "");
			}
			return cursor;
		}

		private static Cursor busyCursor = null;

		public static Cursor getBusy() {
			if (busyCursor == null) {
				// Loaded with the default hotspot (1, 1).
				busyCursor = loadCursor(CursorDir + "busy" + ".gif");
			}
			return busyCursor;
		}

		public static void setBusy(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			busyCursor = cursor;
		}

		private static Cursor arrowCursor = null;

		public static Cursor getArrow() {
			if (arrowCursor == null) {
				arrowCursor = loadCursor(CursorDir + "null" + ".gif");
			}
			return arrowCursor;
		}

		public static void setArrow(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			arrowCursor = cursor;
		}

		private static Cursor marginPanLeftCursor = null;

		public static Cursor getMarginPanLeft() {
			if (marginPanLeftCursor == null) {
				// The margin cursors put their hotspot on the edge they point to: (0, 10) here,
				// (30, 10) for right, (10, 0) for top and (10, 30) for bottom.
				marginPanLeftCursor = loadCursor(CursorDir + "marginPanLeft"
						+ ".gif", 0, 10);
			}
			return marginPanLeftCursor;
		}

		public static void setMarginPanLeft(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			marginPanLeftCursor = cursor;
		}

		private static Cursor marginPanRightCursor = null;

		public static Cursor getMarginPanRight() {
			if (marginPanRightCursor == null) {
				marginPanRightCursor = loadCursor(CursorDir
						+ "marginPanRight" + ".gif", 30, 10);
			}
			return marginPanRightCursor;
		}

		public static void setMarginPanRight(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			marginPanRightCursor = cursor;
		}

		private static Cursor marginPanTopCursor = null;

		public static Cursor getMarginPanTop() {
			if (marginPanTopCursor == null) {
				marginPanTopCursor = loadCursor(CursorDir + "marginPanTop"
						+ ".gif", 10, 0);
			}
			return marginPanTopCursor;
		}

		public static void setMarginPanTop(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			marginPanTopCursor = cursor;
		}

		private static Cursor marginPanBottomCursor = null;

		public static Cursor getMarginPanBottom() {
			if (marginPanBottomCursor == null) {
				marginPanBottomCursor = loadCursor(CursorDir
						+ "marginPanBottom" + ".gif", 10, 30);
			}
			return marginPanBottomCursor;
		}

		public static void setMarginPanBottom(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			marginPanBottomCursor = cursor;
		}

		private static Cursor marginPanTopLeftCursor = null;

		public static Cursor getMarginPanTopLeft() {
			if (marginPanTopLeftCursor == null) {
				// Unlike the other margin cursors, this one is loaded with the default hotspot (1,
				// 1).
				marginPanTopLeftCursor = loadCursor(CursorDir + "marginPanTopLeft"
						+ ".gif");
			}
			return marginPanTopLeftCursor;
		}

		public static void setMarginPanTopLeft(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			marginPanTopLeftCursor = cursor;
		}

		private static Cursor marginPanTopRightCursor = null;

		public static Cursor getMarginPanTopRight() {
			if (marginPanTopRightCursor == null) {
				marginPanTopRightCursor = loadCursor(CursorDir
						+ "marginPanTopRight" + ".gif", 30, 0);
			}
			return marginPanTopRightCursor;
		}

		public static void setMarginPanTopRight(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			marginPanTopRightCursor = cursor;
		}

		private static Cursor marginPanBottomRightCursor = null;

		public static Cursor getMarginPanBottomRight() {
			if (marginPanBottomRightCursor == null) {
				marginPanBottomRightCursor = loadCursor(CursorDir
						+ "marginPanBottomRight" + ".gif", 30, 30);
			}
			return marginPanBottomRightCursor;
		}

		public static void setMarginPanBottomRight(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			marginPanBottomRightCursor = cursor;
		}

		private static Cursor marginPanBottomLeftCursor = null;

		public static Cursor getMarginPanBottomLeft() {
			if (marginPanBottomLeftCursor == null) {
				marginPanBottomLeftCursor = loadCursor(CursorDir
						+ "marginPanBottomLeft" + ".gif", 0,
						30);
			}
			return marginPanBottomLeftCursor;
		}

		public static void setMarginPanBottomLeft(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			marginPanBottomLeftCursor = cursor;
		}

		private static Cursor zoomFreeCursor = null;

		public static Cursor getZoomFree() {
			if (zoomFreeCursor == null) {
				zoomFreeCursor = loadCursor(CursorDir + "zoomfree" + ".gif");
			}
			return zoomFreeCursor;
		}

		public static void setZoomFree(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			zoomFreeCursor = cursor;
		}

		private static Cursor zoomFree2Cursor = null;

		public static Cursor getZoomFree2() {
			if (zoomFree2Cursor == null) {
				// Uses the same file as zoomFree but has its own cache slot, so setZoomFree does
				// not change this cursor.
				zoomFree2Cursor = loadCursor(CursorDir + "zoomfree" + ".gif");
			}
			return zoomFree2Cursor;
		}

		public static void setZoomFree2(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			zoomFree2Cursor = cursor;
		}

		private static Cursor panCursor = null;

		public static Cursor getPan() {
			if (panCursor == null) {
				panCursor = loadCursor(CursorDir + "pan" + ".gif");
			}
			return panCursor;
		}

		public static void setPan(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			panCursor = cursor;
		}

		private static Cursor pan2Cursor = null;

		public static Cursor getPan2() {
			if (pan2Cursor == null) {
				// Same file as pan, cached separately, so setPan and setPan2 each affect only
				// their own slot.
				pan2Cursor = loadCursor(CursorDir + "pan" + ".gif");
			}
			return pan2Cursor;
		}

		public static void setPan2(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			pan2Cursor = cursor;
		}

		private static Cursor zoomInCursor = null;

		public static Cursor getZoonIn() {
			if (zoomInCursor == null) {
				zoomInCursor = loadCursor(CursorDir + "zoomin" + ".gif");
			}
			return zoomInCursor;
		}

		public static void setZoonIn(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			zoomInCursor = cursor;
		}

		private static Cursor zoomOutCursor = null;

		public static Cursor getZoonOut() {
			if (zoomOutCursor == null) {
				zoomOutCursor = loadCursor(CursorDir + "zoomout" + ".gif");
			}
			return zoomOutCursor;
		}

		public static void setZoonOut(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			zoomOutCursor = cursor;
		}

		private static Cursor selectCursor = null;

		public static Cursor getSelect() {
			if (selectCursor == null) {
				// Hotspot (4, 5). select2 loads the same file and hotspot into its own slot.
				selectCursor = loadCursor(CursorDir + "select" + ".gif", 4, 5);
			}
			return selectCursor;
		}

		public static void setSelect(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			selectCursor = cursor;
		}

		private static Cursor select2Cursor = null;

		public static Cursor getSelect2() {
			if (select2Cursor == null) {
				select2Cursor = loadCursor(CursorDir + "select" + ".gif", 4, 5);
			}
			return select2Cursor;
		}

		public static void setSelect2(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			select2Cursor = cursor;
		}

		private static Cursor selectCircleCursor = null;

		public static Cursor getSelectCircle() {
			if (selectCircleCursor == null) {
				// Hotspot at (0, 0), as with selectRegion, selectLine, selectRect and move.
				selectCircleCursor = loadCursor(CursorDir + "selectCircle"
						+ ".gif", 0, 0);
			}
			return selectCircleCursor;
		}

		public static void setSelectCircle(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			selectCircleCursor = cursor;
		}

		private static Cursor selectRegionCursor = null;

		public static Cursor getSelectRegion() {
			if (selectRegionCursor == null) {
				selectRegionCursor = loadCursor(CursorDir + "selectregion"
						+ ".gif", 0, 0);
			}
			return selectRegionCursor;
		}

		public static void setSelectRegion(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			selectRegionCursor = cursor;
		}

		private static Cursor createPointCursor = null;

		public static Cursor getCreatePoint() {
			if (createPointCursor == null) {
				createPointCursor = loadCursor(CursorDir + "createPoint"
						+ ".gif");
			}
			return createPointCursor;
		}

		public static void setCreatePoint(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			createPointCursor = cursor;
		}

		private static Cursor createLineCursor = null;

		public static Cursor getCreateLine() {
			if (createLineCursor == null) {
				createLineCursor = loadCursor(CursorDir + "createline" + ".gif");
			}
			return createLineCursor;
		}

		public static void setCreateLine(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			createLineCursor = cursor;
		}

		private static Cursor createPolylineCursor = null;

		public static Cursor getCreatePolyline() {
			if (createPolylineCursor == null) {
				createPolylineCursor = loadCursor(CursorDir + "createPolyLine"
						+ ".gif");
			}
			return createPolylineCursor;
		}

		public static void setCreatePolyline(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			createPolylineCursor = cursor;
		}

		private static Cursor createEllipseArcCursor = null;

		public static Cursor getCreateEllipseArc() {
			if (createEllipseArcCursor == null) {
				createEllipseArcCursor = loadCursor(CursorDir
						+ "createEllipseArc" + ".gif");
			}
			return createEllipseArcCursor;
		}

		public static void setCreateEllipseArc(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			createEllipseArcCursor = cursor;
		}

		private static Cursor createArc3PCursor = null;

		public static Cursor getCreateArc3P() {
			if (createArc3PCursor == null) {
				createArc3PCursor = loadCursor(CursorDir + "createArc3p" + ".gif");
			}
			return createArc3PCursor;
		}

		public static void setCreateArc3P(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			createArc3PCursor = cursor;
		}

		private static Cursor createCurveCursor = null;

		public static Cursor getCreateCurve() {
			if (createCurveCursor == null) {
				createCurveCursor = loadCursor(CursorDir + "createCurve"
						+ ".gif");
			}
			return createCurveCursor;
		}

		public static void setCreateCurve(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			createCurveCursor = cursor;
		}

		private static Cursor createRectangleCursor = null;

		public static Cursor getCreateRectangle() {
			if (createRectangleCursor == null) {
				createRectangleCursor = loadCursor(CursorDir + "createRectangle"
						+ ".gif");
			}
			return createRectangleCursor;
		}

		public static void setCreateRectangle(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			createRectangleCursor = cursor;
		}

		private static Cursor createRoundRectangleCursor = null;

		public static Cursor getCreateRoundRectangle() {
			if (createRoundRectangleCursor == null) {
				createRoundRectangleCursor = loadCursor(CursorDir
						+ "createRoundRectangle" + ".gif");
			}
			return createRoundRectangleCursor;
		}

		public static void setCreateRoundRectangle(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			createRoundRectangleCursor = cursor;
		}

		private static Cursor createCircleCursor = null;

		public static Cursor getCreateCircle() {
			if (createCircleCursor == null) {
				createCircleCursor = loadCursor(CursorDir + "createCircle"
						+ ".gif");
			}
			return createCircleCursor;
		}

		public static void setCreateCircle(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			createCircleCursor = cursor;
		}

		private static Cursor createCircle2PCursor = null;

		public static Cursor getCreateCircle2P() {
			if (createCircle2PCursor == null) {
				createCircle2PCursor = loadCursor(CursorDir + "createCircle2p"
						+ ".gif");
			}
			return createCircle2PCursor;
		}

		public static void setCreateCircle2P(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			createCircle2PCursor = cursor;
		}

		private static Cursor createCircle3PCursor = null;

		public static Cursor getCreateCircle3P() {
			if (createCircle3PCursor == null) {
				createCircle3PCursor = loadCursor(CursorDir + "createCircle3p"
						+ ".gif");
			}
			return createCircle3PCursor;
		}

		public static void setCreateCircle3P(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			createCircle3PCursor = cursor;
		}

		private static Cursor createEllipseCursor = null;

		public static Cursor getCreateEllipse() {
			if (createEllipseCursor == null) {
				createEllipseCursor = loadCursor(CursorDir + "createEllipse"
						+ ".gif");
			}
			return createEllipseCursor;
		}

		public static void setCreateEllipse(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			createEllipseCursor = cursor;
		}

		private static Cursor createObliqueEllipseCursor = null;

		public static Cursor getCreateObliqueEllipse() {
			if (createObliqueEllipseCursor == null) {
				createObliqueEllipseCursor = loadCursor(CursorDir
						+ "createObliqueEllipse" + ".gif");
			}
			return createObliqueEllipseCursor;
		}

		public static void setCreateObliqueEllipse(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			createObliqueEllipseCursor = cursor;
		}

		private static Cursor createPolygonCursor = null;

		public static Cursor getCreatePolygon() {
			if (createPolygonCursor == null) {
				createPolygonCursor = loadCursor(CursorDir + "createPolygon"
						+ ".gif");
			}
			return createPolygonCursor;
		}

		public static void setCreatePolygon(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			createPolygonCursor = cursor;
		}

		private static Cursor createTextCursor = null;

		public static Cursor getCreateText() {
			// Returned by nativeCursor for code 37, which is the shape native reports in
			// CREATETEXT mode.
			if (createTextCursor == null) {
				createTextCursor = loadCursor(CursorDir + "createText" + ".gif");
			}
			return createTextCursor;
		}

		public static void setCreateText(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			createTextCursor = cursor;
		}

		private static Cursor createAlongLineTextCursor = null;

		public static Cursor getCreateAlongLineText() {
			if (createAlongLineTextCursor == null) {
				createAlongLineTextCursor = loadCursor(CursorDir
						+ "createAlongLineText" + ".gif");
			}
			return createAlongLineTextCursor;
		}

		public static void setCreateAlongLineText(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			createAlongLineTextCursor = cursor;
		}

		private static Cursor createParallelCursor = null;

		public static Cursor getCreateParallel() {
			if (createParallelCursor == null) {
				createParallelCursor = loadCursor(CursorDir + "createparallel"
						+ ".gif");
			}
			return createParallelCursor;
		}

		public static void setCreateParallel(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			createParallelCursor = cursor;
		}

		private static Cursor createPieCursor = null;

		public static Cursor getCreatePie() {
			if (createPieCursor == null) {
				createPieCursor = loadCursor(CursorDir + "createPie"
						+ ".gif");
			}
			return createPieCursor;
		}

		public static void setCreatePie(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			createPieCursor = cursor;
		}

		private static Cursor createParallelogramCursor = null;

		public static Cursor getCreateParallelogram() {
			if (createParallelogramCursor == null) {
				createParallelogramCursor = loadCursor(CursorDir + "createParallelogram"
						+ ".gif");
			}
			return createParallelogramCursor;
		}

		public static void setCreateParallelogram(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			createParallelogramCursor = cursor;
		}

		private static Cursor crossCursor = null;

		public static Cursor getCross() {
			if (crossCursor == null) {
				crossCursor = loadCursor(CursorDir + "cross" + ".gif");
			}
			return crossCursor;
		}

		public static void setCross(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			crossCursor = cursor;
		}

		private static Cursor rotationCursor = null;

		public static Cursor getRotation() {
			if (rotationCursor == null) {
				rotationCursor = loadCursor(CursorDir + "rotation" + ".gif");
			}
			return rotationCursor;
		}

		public static void setRotation(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			rotationCursor = cursor;
		}

		private static Cursor beamCursor = null;

		public static Cursor getBeam() {
			if (beamCursor == null) {
				beamCursor = loadCursor(CursorDir + "beam" + ".gif");
			}
			return beamCursor;
		}

		public static void setBeam(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			beamCursor = cursor;
		}

		private static Cursor moveCursor = null;

		public static Cursor getMove() {
			if (moveCursor == null) {
				moveCursor = loadCursor(CursorDir + "move" + ".gif", 0, 0);
			}
			return moveCursor;
		}

		public static void setMove(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			moveCursor = cursor;
		}

		private static Cursor northSouthCursor = null;

		public static Cursor getNorthSouth() {
			if (northSouthCursor == null) {
				northSouthCursor = loadCursor(CursorDir + "northSouth" + ".gif");
			}
			return northSouthCursor;
		}

		public static void setNorthSouth(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			northSouthCursor = cursor;
		}

		private static Cursor selectLineCursor = null;

		public static Cursor getSelectLine() {
			if (selectLineCursor == null) {
				selectLineCursor = loadCursor(
						CursorDir + "selectLine" + ".gif", 0,
						0);
			}
			return selectLineCursor;
		}

		public static void setSelectLine(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			selectLineCursor = cursor;
		}

		private static Cursor westEastCursor = null;

		public static Cursor getWestEast() {
			if (westEastCursor == null) {
				westEastCursor = loadCursor(CursorDir + "weateast" + ".gif");
			}
			return westEastCursor;
		}

		public static void setWestEast(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			westEastCursor = cursor;
		}

		private static Cursor northeastSouthwestCursor = null;

		public static Cursor getNortheastSouthwest() {
			if (northeastSouthwestCursor == null) {
				northeastSouthwestCursor = loadCursor(CursorDir
						+ "northeastSouthwest" + ".gif");
			}
			return northeastSouthwestCursor;
		}

		public static void setNortheastSouthwest(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			northeastSouthwestCursor = cursor;
		}

		private static Cursor northwestSoutheastCursor = null;

		public static Cursor getNorthwestSoutheast() {
			if (northwestSoutheastCursor == null) {
				northwestSoutheastCursor = loadCursor(CursorDir
						+ "northwestSoutheast" + ".gif");
			}
			return northwestSoutheastCursor;
		}

		public static void setNorthwestSoutheast(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			northwestSoutheastCursor = cursor;
		}

		private static Cursor snapPointCursor = null;

		public static Cursor getSnapPoint() {
			if (snapPointCursor == null) {
				snapPointCursor = loadCursor(CursorDir + "snapPoint" + ".gif");
			}
			return snapPointCursor;
		}

		public static void setSnapPoint(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			snapPointCursor = cursor;
		}

		private static Cursor snapVertexCursor = null;

		public static Cursor getSnapVertex() {
			if (snapVertexCursor == null) {
				snapVertexCursor = loadCursor(CursorDir + "snapVertex" + ".gif");
			}
			return snapVertexCursor;
		}

		public static void setSnapVertex(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			snapVertexCursor = cursor;
		}

		private static Cursor snapMidpointCursor = null;

		public static Cursor getSnapMidpoint() {
			if (snapMidpointCursor == null) {
				snapMidpointCursor = loadCursor(CursorDir + "snapMidpoint"
						+ ".gif");
			}
			return snapMidpointCursor;
		}

		public static void setSnapMidpoint(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			snapMidpointCursor = cursor;
		}

		private static Cursor snapLineCursor = null;

		public static Cursor getSnapLine() {
			if (snapLineCursor == null) {
				snapLineCursor = loadCursor(CursorDir + "snapLine" + ".gif");
			}
			return snapLineCursor;
		}

		public static void setSnapLine(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			snapLineCursor = cursor;
		}

		private static Cursor snapVerticalCursor = null;

		public static Cursor getSnapVertical() {
			if (snapVerticalCursor == null) {
				snapVerticalCursor = loadCursor(CursorDir + "snapVertical"
						+ ".gif");
			}
			return snapVerticalCursor;
		}

		public static void setSnapVertical(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			snapVerticalCursor = cursor;
		}

		private static Cursor snapParallelCursor = null;

		public static Cursor getSnapParallel() {
			if (snapParallelCursor == null) {
				snapParallelCursor = loadCursor(CursorDir + "snapParallel"
						+ ".gif");
			}
			return snapParallelCursor;
		}

		public static void setSnapParallel(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			snapParallelCursor = cursor;
		}

		private static Cursor moveRotationBaseCursor = null;

		public static Cursor getMoveRotationBase() {
			if (moveRotationBaseCursor == null) {
				moveRotationBaseCursor = loadCursor(CursorDir
						+ "moveRotationBase" + ".gif");
			}
			return moveRotationBaseCursor;
		}

		public static void setMoveRotationBase(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			moveRotationBaseCursor = cursor;
		}

		private static Cursor selectRectangleCursor = null;

		public static Cursor getSelectRectangle() {
			if (selectRectangleCursor == null) {
				selectRectangleCursor = loadCursor(CursorDir + "selectRect"
						+ ".gif", 0, 0);
			}
			return selectRectangleCursor;
		}

		public static void setSelectRectangle(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			selectRectangleCursor = cursor;
		}

		private static Cursor createNorthArrowCursor = null;

		public static Cursor getCreateNorthArrow() {
			if (createNorthArrowCursor == null) {
				createNorthArrowCursor = loadCursor(CursorDir
						+ "createNorthArrow" + ".gif");
			}
			return createNorthArrowCursor;
		}

		public static void setCreateNorthArrow(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			createNorthArrowCursor = cursor;
		}

		private static Cursor createMapScaleCursor = null;

		public static Cursor getCreateMapScale() {
			if (createMapScaleCursor == null) {
				createMapScaleCursor = loadCursor(CursorDir + "createMapScale"
						+ ".gif");
			}
			return createMapScaleCursor;
		}

		public static void setCreateMapScale(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			createMapScaleCursor = cursor;
		}

		private static Cursor createGeoLegendCursor = null;

		public static Cursor getCreateGeoLegend() {
			if (createGeoLegendCursor == null) {
				// Loads the createRectangle file into its own slot, so replacing the rectangle
				// cursor does not change this one.
				createGeoLegendCursor = loadCursor(CursorDir + "createRectangle"
						+ ".gif");
			}
			return createGeoLegendCursor;
		}

		public static void setCreateGeoLegend(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			createGeoLegendCursor = cursor;
		}

		private static Cursor selectVerticalRulerLineCursor = null;

		public static Cursor getSelectVerticalRulerLine() {
			if (selectVerticalRulerLineCursor == null) {
				selectVerticalRulerLineCursor = loadCursor(CursorDir + "selectverticalrulerline"
						+ ".gif");
			}
			return selectVerticalRulerLineCursor;
		}

		public static void setSelectVerticalRulerLine(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			selectVerticalRulerLineCursor = cursor;
		}

		private static Cursor selectHorizontalRulerLineCursor = null;

		public static Cursor getSelectHorizontalRulerLine() {
			if (selectHorizontalRulerLineCursor == null) {
				selectHorizontalRulerLineCursor = loadCursor(CursorDir + "selecthorizontalrulerline"
						+ ".gif");
			}
			return selectHorizontalRulerLineCursor;
		}

		public static void setSelectHorizontalRulerLine(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource
						.loadString("cursor", "Global_ArgumentNull",
								"layout_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			selectHorizontalRulerLineCursor = cursor;
		}

		/**
		 * Prefix placed before every cursor file name in the getters.
		 */
		private static String CursorDir = "";
	}
}
