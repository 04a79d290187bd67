/*
 * Drives the control with synthetic mouse, wheel and key events and checks what it paints, the
 * events it raises, element bounds, cursors, scrollbars and settings. listen registers listeners
 * before each test: they append to log, veto modifications while cancel is set, collect tracking
 * azimuths and keep the tracked geometry, writing text into a text being created. A pixel (x, y)
 * maps to layout (5x, 2500 − 5y), so a press at (240, 300) reports point 1200 1000.
 */
package com.torrerio.ui;

import static org.junit.jupiter.api.Assertions.*;

import com.torrerio.data.GeoCompound;
import com.torrerio.data.GeoMap;
import com.torrerio.data.GeoMapScale;
import com.torrerio.data.GeoNorthArrow;
import com.torrerio.data.GeoText;
import com.torrerio.data.Geometry;
import com.torrerio.data.GeometryType;
import com.torrerio.data.Point2D;
import com.torrerio.data.Rectangle2D;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;
import java.beans.BeanInfo;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JScrollBar;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Drives a MapLayoutControl in a frame with AWT events. The view shows the layout from (0, 0) to
 * (2000, 2500) over 400 x 500 pixels: a pixel is 5 layout units.
 */
class MapLayoutControlTest extends ShownControl {
	private static final int LEFT = MouseEvent.BUTTON1;
	/** What Tracked listeners write into a text being created. */
	private String text = "";
	/**
	 * Geometry from the last Tracked event.
	 */
	private Geometry tracked;
	/**
	 * Bounds of the line in an along-line text; null for other shapes.
	 */
	private Rectangle2D trackedLine;
	/**
	 * Azimuth of each tracking event, in order.
	 */
	private final List<Double> azimuths = new ArrayList<Double>();

	@BeforeEach
	void listen() throws Exception {
		edt(() -> {
			control.addEditHandleMoveListener(e -> log.add("handle " + e.getHandleType().value()));
			control.addElementModifyingListener(e -> {
				log.add("modifying " + e.getID());
				// Lets a test veto the move or resize in progress.
				e.setCancel(cancel);
			});
			control.addPointInputedListener(e -> log.add("point " + Math.round(e.getX()) + " " + Math.round(e.getY())));
			control.addTrackingListener(e -> {
				log.add("tracking");
				azimuths.add(e.getCurrentAzimuth());
			});
			control.addTrackedListener(e -> {
				log.add("tracked");
				tracked = e.getGeometry();
				// An along-line text arrives as a compound whose part 0 is the text.
				Geometry part = tracked instanceof GeoCompound ? ((GeoCompound) tracked).getPart(0) : tracked;
				// a text along a line is the control's own, disposed once the event is over
				trackedLine = tracked instanceof GeoCompound ? ((GeoCompound) tracked).getPart(1).getBounds() : null;
				if (part instanceof GeoText) {
					((GeoText) part).setText(text);
				}
			});
		});
	}

	@Test
	void showsTheLayoutAndFollowsTheView() throws Exception {
		// An empty layout paints white at the centre.
		assertEquals(0xFFFFFF, pixel(200, 250));
		int arrow = add(new GeoNorthArrow(new Rectangle2D(200, 1500, 500, 2000), -1));
		// The arrow spans pixels 40..100 by 100..200; it is black at (70, 150) but leaves (90,
		// 110) white.
		assertEquals(0, pixel(70, 150));
		assertEquals(0xFFFFFF, pixel(90, 110));

		edt(() -> {
			frame.setSize(frame.getWidth() + 100, frame.getHeight());
			frame.validate();
		});
		// Lets the resize settle before the view is read.
		edt(() -> {
		});
		// Widening keeps 5 units per pixel and widens the view instead.
		assertEquals(control.getWidth() * 5, layout.getViewBounds().getWidth(), 1e-6);

		Point2D under = layout.pixelToLayout(new Point(100, 120));
		edt(() -> control.dispatchEvent(new MouseWheelEvent(control, MouseEvent.MOUSE_WHEEL, 0, 0, 100, 120, 0, false,
				MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, -1)));
		// The converted zoom ratio goes from 0.2 to 0.2 × 1.25 = 0.25 pixels per unit, as the pan
		// check below assumes.
		assertEquals(0.2 * 1.25, layout.getZoomRatio() * 96 / 254 / 10000, 1e-9);
		// Zooming keeps the layout point under the cursor within 5 units.
		assertEquals(under.getX(), layout.pixelToLayout(new Point(100, 120)).getX(), 5);
		assertEquals(under.getY(), layout.pixelToLayout(new Point(100, 120)).getY(), 5);

		// Component 0 is the horizontal bar; pixel is called before each read so the bar has
		// caught up with the view.
		JScrollBar bar = (JScrollBar) control.getComponent(0);
		pixel(0, 0);
		int value = bar.getValue();
		double x = layout.getCenter().getX();
		edt(() -> layout.pan(-200, 0));
		pixel(0, 0);
		// Panning by −200 raises the bar by 200, and setting the bar back restores the centre.
		assertEquals(value + 200, bar.getValue());
		edt(() -> bar.setValue(value));
		assertEquals(x, layout.getCenter().getX(), 1e-6);
		edt(() -> control.setHorizontalScrollbarVisible(false));
		assertFalse(bar.isVisible());

		List<String> actions = new ArrayList<String>();
		// one that removes itself while notified leaves the next one notified
		control.addLayoutActionChangedListener(new ActionChangedListener() {
			public void actionChanged(ActionChangedEvent e) {
				actions.add("once");
				control.removeLayoutActionChangedListener(this);
			}
		});
		control.addLayoutActionChangedListener(e -> actions.add(e.getOldAction().value() + ">" + e.getNewAction().value()));
		edt(() -> control.setLayoutAction(Action.SELECT));
		// A middle-button drag pans only while it lasts: the action goes from 1 to 2 and back, the
		// centre moves 50 pixels / 0.25 = 200 units, and nothing is selected or changed.
		drag(MouseEvent.BUTTON2, 0, new Point(200, 200), new Point(150, 180));
		assertEquals(x + 50 / 0.25, layout.getCenter().getX(), 1e-6);
		assertSame(Action.SELECT, control.getLayoutAction());
		// The self-removing listener heard only the first change; the other heard all three.
		assertEquals(List.of("once", "0>1", "1>2", "2>1"), actions);
		assertEquals(List.of(), log);
		assertEquals(1, elements.getCount());
		assertTrue(elements.seekID(arrow));
	}

	@Test
	void actionsTrackModeAndCursors() throws Exception {
		List<ActionCursorChangingEvent> cursors = new ArrayList<ActionCursorChangingEvent>();
		control.addActionCursorChangingListener(cursors::add);
		edt(() -> control.setLayoutAction(Action.PAN));
		assertSame(Action.PAN, control.getLayoutAction());
		// The cursor is set on the control and is also reported through the cursor-changing event.
		assertSame(MapLayoutControl.Cursors.getPan(), control.getCursor());
		assertSame(MapLayoutControl.Cursors.getPan(), cursors.get(cursors.size() - 1).getNewCursor());
		edt(() -> control.setTrackMode(TrackMode.TRACK));
		assertSame(TrackMode.TRACK, control.getTrackMode());
		// Changing the track mode keeps the action.
		assertSame(Action.PAN, control.getLayoutAction());

		Action[] creates = { Action.CREATE_MAPSCALE, Action.CREATE_NORTHARROW, Action.CREATE_GEOLEGEND };
		Cursor[] expected = { MapLayoutControl.Cursors.getCreateMapScale(), MapLayoutControl.Cursors.getCreateNorthArrow(),
				MapLayoutControl.Cursors.getCreateGeoLegend() };
		for (int i = 0; i < creates.length; i++) {
			Action action = creates[i];
			edt(() -> control.setLayoutAction(action));
			assertSame(expected[i], control.getCursor());
		}

		Cursor pan2 = MapLayoutControl.Cursors.getPan2();
		Cursor hand = new Cursor(Cursor.HAND_CURSOR);
		// Cursors are shared statics, so each replacement is put back in finally for the other
		// tests.
		MapLayoutControl.Cursors.setPan2(hand);
		try {
			edt(() -> control.setLayoutAction(Action.PAN2));
			// The cursor is looked up when the action is set, so a replacement made before that
			// takes effect.
			assertSame(hand, control.getCursor());
		} finally {
			MapLayoutControl.Cursors.setPan2(pan2);
		}
		Cursor[] saved = { MapLayoutControl.Cursors.getSelectLine(), MapLayoutControl.Cursors.getCreateGeoLegend(),
				MapLayoutControl.Cursors.getSelectVerticalRulerLine(), MapLayoutControl.Cursors.getSelectHorizontalRulerLine() };
		MapLayoutControl.Cursors.setSelectLine(hand);
		MapLayoutControl.Cursors.setCreateGeoLegend(hand);
		MapLayoutControl.Cursors.setSelectVerticalRulerLine(hand);
		MapLayoutControl.Cursors.setSelectHorizontalRulerLine(hand);
		try {
			assertSame(hand, MapLayoutControl.Cursors.getSelectLine());
			assertSame(hand, MapLayoutControl.Cursors.getSelectVerticalRulerLine());
			assertSame(hand, MapLayoutControl.Cursors.getSelectHorizontalRulerLine());
			edt(() -> control.setLayoutAction(Action.CREATE_GEOLEGEND));
			assertSame(hand, control.getCursor());
		} finally {
			MapLayoutControl.Cursors.setSelectLine(saved[0]);
			MapLayoutControl.Cursors.setCreateGeoLegend(saved[1]);
			MapLayoutControl.Cursors.setSelectVerticalRulerLine(saved[2]);
			MapLayoutControl.Cursors.setSelectHorizontalRulerLine(saved[3]);
		}
		assertNotNull(MapLayoutControl.class.getResource("image/mappingImage/marginPanTopLeft.gif"));
		assertNotNull(MapLayoutControl.Cursors.getMarginPanTopLeft());
		// Null arguments are refused with the parameter name, a newline and the reason; a refused
		// map action keeps PAN.
		IllegalArgumentException noCursor = assertThrows(IllegalArgumentException.class,
				() -> MapLayoutControl.Cursors.setPan2(null));
		assertEquals("cursor\nThe argument must not be null.", noCursor.getMessage());
		IllegalArgumentException noAction = assertThrows(IllegalArgumentException.class,
				() -> control.setLayoutAction(null));
		assertEquals("layoutAction\nThe argument must not be null.", noAction.getMessage());
		edt(() -> control.setMapAction(Action.PAN));
		IllegalArgumentException noMapAction = assertThrows(IllegalArgumentException.class,
				() -> control.setMapAction(null));
		assertEquals("m_geoMapAction\nThe argument must not be null.", noMapAction.getMessage());
		assertSame(Action.PAN, control.getMapAction());

		add(new GeoNorthArrow(new Rectangle2D(200, 1500, 500, 2000), -1));
		edt(() -> control.setLayoutAction(Action.SELECT));
		// With the arrow selected, the cursor shows move over its body, a corner resize at (41,
		// 101) next to its top-left corner (40, 100), and select over empty paper.
		click(new Point(70, 150), 0);
		mouse(MouseEvent.MOUSE_MOVED, new Point(80, 150), 0, 0);
		assertSame(MapLayoutControl.Cursors.getMove(), control.getCursor());
		mouse(MouseEvent.MOUSE_MOVED, new Point(41, 101), 0, 0);
		assertSame(MapLayoutControl.Cursors.getNorthwestSoutheast(), control.getCursor());
		mouse(MouseEvent.MOUSE_MOVED, new Point(300, 300), 0, 0);
		assertSame(MapLayoutControl.Cursors.getSelect(), control.getCursor());
	}

	@Test
	void selectMoveResizeAndDelete() throws Exception {
		int a = add(new GeoNorthArrow(new Rectangle2D(200, 1500, 500, 2000), -1));
		// The map covers pixels 300..360 by 140..200.
		int b = add(new GeoMap(new Rectangle2D(1500, 1500, 1800, 1800), "World"));
		edt(() -> control.setLayoutAction(Action.SELECT));
		click(new Point(70, 150), 0);
		// Shift-click adds the map: the selected counts go 1, 2, then 0 on empty paper and 1
		// again.
		click(new Point(330, 170), InputEvent.SHIFT_DOWN_MASK);
		assertEquals(12, control.getMouseFlag(new MouseEvent(control, MouseEvent.MOUSE_PRESSED, 0,
				InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK, 0, 0, 1, false, LEFT)));
		click(new Point(200, 400), 0);
		click(new Point(70, 150), 0);
		expect("selected 1", "selected 2", "selected 0", "selected 1");

		cancel = true;
		// A vetoed move: handle 0 and modifying are logged, but the bounds stay.
		drag(LEFT, 0, new Point(70, 150), new Point(170, 140));
		expect("handle 0", "modifying " + a);
		assertBounds(a, 200, 1500, 500, 2000);
		cancel = false;
		// 100 pixels right and 10 up move the arrow by (+500, +50).
		drag(LEFT, 0, new Point(70, 150), new Point(170, 140));
		expect("handle 0", "modifying " + a, "modified " + a);
		assertBounds(a, 700, 1550, 1000, 2050);
		assertEquals(0xFFFFFF, pixel(70, 150));
		assertEquals(0, pixel(170, 140));

		// (200, 90) is the new top-right corner (1000, 2050), handle 2; dragging it 20 right and
		// 10 up moves right and top by 100 and 50.
		drag(LEFT, 0, new Point(200, 90), new Point(220, 80));
		expect("handle 2", "modifying " + a, "modified " + a);
		assertBounds(a, 700, 1550, 1100, 2100);

		cancel = true;
		// Delete is vetoed the same way, then goes through.
		key(KeyEvent.VK_DELETE);
		expect("deleting " + a);
		assertEquals(2, elements.getCount());
		cancel = false;
		key(KeyEvent.VK_DELETE);
		expect("deleting " + a, "deleted " + a);
		assertFalse(elements.seekID(a));

		click(new Point(330, 170), 0);
		// Escape empties the selection without deleting the map.
		key(KeyEvent.VK_ESCAPE);
		expect("selected 1", "selected 0");
		assertEquals(0, layout.getSelection().getCount());
		assertTrue(elements.seekID(b));
	}

	@Test
	void dragRectanglesIntoScaleBarsAndArrows() throws Exception {
		int map = add(new GeoMap(new Rectangle2D(200, 200, 1000, 1000), "World"));
		edt(() -> control.setLayoutAction(Action.CREATE_MAPSCALE));
		// The drag reports (1200, 1000) and (1800, 800); the scale bar gets the normalised box
		// 1200..1800 by 800..1000 and binds to the map.
		drag(LEFT, 0, new Point(240, 300), new Point(360, 340));
		expect("point 1200 1000", "tracking", "point 1800 800", "tracked", "added " + (map + 1));
		assertEquals(GeometryType.GEOMAPSCALE, tracked.getType());
		assertTrue(elements.seekID(map + 1));
		assertEquals(map, ((GeoMapScale) elements.getGeometry()).getBindingGeoMapID());
		assertBounds(map + 1, 1200, 800, 1800, 1000);
		assertEquals(0, pixel(250, 335));

		// In TRACK mode the arrow drag is tracked but no element is added.
		edt(() -> {
			control.setTrackMode(TrackMode.TRACK);
			control.setLayoutAction(Action.CREATE_NORTHARROW);
		});
		drag(LEFT, 0, new Point(40, 20), new Point(80, 60));
		expect("point 200 2400", "tracking", "point 400 2200", "tracked");
		assertEquals(GeometryType.GEONORTHARROW, tracked.getType());
		assertEquals(2, elements.getCount());
	}

	@Test
	void clicksPutTextsIn() throws Exception {
		edt(() -> control.setLayoutAction(Action.CREATETEXT));
		// While the listener writes an empty text nothing is added; with Title a text is added at
		// x 200 × 5 = 1000.
		click(new Point(200, 400), 0);
		expect("tracked");
		assertEquals(0, elements.getCount());
		text = "Title";
		click(new Point(200, 400), 0);
		expect("tracked", "added 1");
		elements.seekID(1);
		assertEquals("Title", ((GeoText) elements.getGeometry()).getText());
		assertEquals(1000, elements.getGeometry().getBounds().getLeft(), 1e-6);

		text = "Road";
		edt(() -> control.setLayoutAction(Action.CREATE_ALONG_LINE_TEXT));
		// The clicks at (20, 20) and (60, 40) become the line's points (100, 2400) and (300,
		// 2300).
		click(new Point(20, 20), 0);
		click(new Point(60, 40), 0);
		// from (400, 2300): east, south, south-west, west, north-west, north, north-east, south-east
		int[][] moves = { { 80, 40 }, { 100, 40 }, { 100, 60 }, { 80, 80 }, { 60, 80 }, { 40, 60 }, { 40, 40 },
				{ 60, 20 }, { 80, 40 } };
		for (int[] move : moves) {
			mouse(MouseEvent.MOUSE_MOVED, move[0], move[1], 0, 0);
		}
		// The azimuths are compass bearings of each step from the previous mouse position, north 0
		// and east 90, clockwise; the first step reads 0.
		assertArrayEquals(new double[] { 0, 90, 180, 225, 270, 315, 0, 45, 135 },
				azimuths.stream().mapToDouble(Double::doubleValue).toArray(), 1e-9);
		// The right-click ends the text without adding a point, so the line still ends at x 300.
		click(new Point(80, 40), 0, MouseEvent.BUTTON3);
		expect("point 100 2400", "point 300 2300", "tracking", "tracking", "tracking", "tracking", "tracking",
				"tracking", "tracking", "tracking", "tracking", "tracked", "added 2");
		Rectangle2D line = trackedLine;
		assertEquals(100, line.getLeft(), 1e-6);
		assertEquals(2300, line.getBottom(), 1e-6);
		assertEquals(300, line.getRight(), 1e-6);
		elements.seekID(2);
		assertEquals("Road", ((GeoText) elements.getGeometry()).getText());
	}

	@Test
	void settings() throws Exception {
		int a = add(new GeoNorthArrow(new Rectangle2D(200, 1500, 500, 2000), -1));
		edt(() -> {
			layout.getPaper().getGrid().setHorizontalSpacing(100);
			layout.getPaper().getGrid().setVerticalSpacing(100);
			control.setGridSnapable(true);
			control.setRefreshInInvalidArea(true);
			control.setLayoutAction(Action.SELECT);
		});
		assertTrue(layout.getPaper().getGrid().isSnapable());
		pixel(0, 0);
		// The raw move of (+565, −35) lands at (765, 1465) and snaps to the 100-unit grid at (800,
		// 1500).
		drag(LEFT, 0, new Point(70, 150), new Point(183, 157));
		assertBounds(a, 800, 1500, 1100, 2000);
		assertEquals(0xFFFFFF, pixel(70, 150));
		assertEquals(0, pixel(190, 150));

		int[] draws = new int[1];
		layout.addDrawnListener(e -> draws[0]++);
		edt(() -> {
			control.setTrackMode(TrackMode.TRACK);
			control.setLayoutAction(Action.CREATE_MAPSCALE);
		});
		// In TRACK mode a finished scale bar triggers one layout draw only when refresh at tracked
		// is on; painting before the count is zeroed keeps the drag's own draws out of it.
		for (boolean refresh : new boolean[] { false, true }) {
			edt(() -> control.setRefreshAtTracked(refresh));
			mouse(MouseEvent.MOUSE_PRESSED, new Point(240, 300), LEFT, 0);
			mouse(MouseEvent.MOUSE_DRAGGED, new Point(300, 340), 0, InputEvent.BUTTON1_DOWN_MASK);
			pixel(0, 0);
			draws[0] = 0;
			mouse(MouseEvent.MOUSE_RELEASED, new Point(300, 340), LEFT, 0);
			pixel(0, 0);
			assertEquals(refresh ? 1 : 0, draws[0]);
		}
		assertNotNull(control.getEditHistory());

		// After dispose these calls throw, naming the method in the message.
		edt(() -> control.dispose());
		IllegalStateException disposed = assertThrows(IllegalStateException.class, control::getLayoutAction);
		assertEquals("getLayoutAction()\nThe object has been disposed.", disposed.getMessage());
		assertThrows(IllegalStateException.class, control::getEditHistory);
		assertThrows(IllegalStateException.class, control::refreshAtTracked);
	}

	@Test
	void beanInfoDescribesTheControl() {
		MapLayoutControlBeanInfo info = new MapLayoutControlBeanInfo();
		assertSame(MapLayoutControl.class, info.getBeanDescriptor().getBeanClass());
		assertEquals("MapLayoutControl", info.getBeanDescriptor().getDisplayName());
		// The 32-pixel colour icon loads, and an unknown icon kind gives null.
		assertEquals(32, new ImageIcon(info.getIcon(BeanInfo.ICON_COLOR_32x32)).getIconWidth());
		assertNull(info.getIcon(99));
	}

	// ---------------------------------------------------------------- helpers

	private int add(Geometry geometry) throws Exception {
		// Relies on the element cursor resting on the new element after addNew.
		edt(() -> elements.addNew(geometry));
		return elements.getID();
	}

	private void assertBounds(int id, double left, double bottom, double right, double top) {
		assertTrue(elements.seekID(id));
		Rectangle2D b = elements.getGeometry().getBounds();
		assertArrayEquals(new double[] { left, bottom, right, top },
				new double[] { b.getLeft(), b.getBottom(), b.getRight(), b.getTop() }, 1e-6);
	}

	/** The colour (RGB) the control paints at the pixel. */
	private int pixel(int x, int y) throws Exception {
		// Paints the control into an RGB image through edt; masking drops the alpha byte, so black
		// reads 0 and white 0xFFFFFF.
		BufferedImage image = new BufferedImage(control.getWidth(), control.getHeight(), BufferedImage.TYPE_INT_RGB);
		edt(() -> {
			Graphics g = image.getGraphics();
			control.paint(g);
			g.dispose();
		});
		return image.getRGB(x, y) & 0xFFFFFF;
	}

	private void mouse(int id, Point p, int button, int modifiers) throws Exception {
		mouse(id, p.x, p.y, button, modifiers);
	}

	private void click(Point p, int modifiers, int... button) throws Exception {
		// Left button unless one is given.
		int b = button.length == 0 ? LEFT : button[0];
		mouse(MouseEvent.MOUSE_PRESSED, p, b, modifiers);
		mouse(MouseEvent.MOUSE_RELEASED, p, b, modifiers);
	}

	private void drag(int button, int modifiers, Point from, Point to) throws Exception {
		mouse(MouseEvent.MOUSE_PRESSED, from, button, modifiers);
		// A single drag event at the destination, carrying the button's down mask.
		mouse(MouseEvent.MOUSE_DRAGGED, to, 0, modifiers | InputEvent.getMaskForButton(button));
		mouse(MouseEvent.MOUSE_RELEASED, to, button, modifiers);
	}

	private void key(int code) throws Exception {
		// Only a key press is sent.
		edt(() -> control.dispatchEvent(new KeyEvent(control, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED)));
	}
}
