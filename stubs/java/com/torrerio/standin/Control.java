package com.torrerio.standin;

import com.torrerio.ui.MapLayoutControl;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in engine (stubs/): the state of one layout control and what the mouse and
 * the keys do to its layout, firing MapLayoutControl's callbacks. Points come in pixels of the
 * control's image; the actions and track modes are the values of com.torrerio.ui.Action and
 * TrackMode, the handle types those of EditHandleType.
 */
public final class Control {
	static final int NULL = 0;
	static final int SELECT = 1;
	static final int PAN = 2;
	static final int PAN2 = 3;
	static final int CREATETEXT = 4;
	static final int CREATE_ALONG_LINE_TEXT = 5;
	static final int CREATE_NORTHARROW = 6;
	static final int CREATE_MAPSCALE = 7;
	static final int CREATE_GEOLEGEND = 8;
	static final int EDIT = 0;
	static final int MOVE = 0;
	static final int SHIFT = 4;
	static final int KEY_DELETE = 0x2e;
	static final int KEY_ESCAPE = 27;
	/** How near, in pixels, a click must come to an element or a handle to hit it. */
	static final int TOLERANCE = 4;

	/** The undo and redo stacks: snapshots of the element list, the newest last. */
	public static final class History {
		public final ArrayList<ArrayList<Layout.Element>> undo = new ArrayList<ArrayList<Layout.Element>>();
		public final ArrayList<ArrayList<Layout.Element>> redo = new ArrayList<ArrayList<Layout.Element>>();
	}

	public final MapLayoutControl owner;
	public Layout layout;
	public long layoutHandle;
	public int action = NULL;
	public int trackMode = EDIT;
	/** The map frame's element ID whose map the mouse works on; -1 for none. */
	public int activeMapID = -1;
	public boolean refreshAtTracked = true;
	public boolean refreshInInvalidArea;
	public final History history = new History();
	public final long historyHandle;
	/** The active map's action (a value of com.torrerio.ui.Action); -1 until the control sets one. */
	public int mapAction = -1;
	/** Copies of the elements copied or cut last, in z-order, and how often they were pasted since. */
	public final ArrayList<Layout.Element> clipboard = new ArrayList<Layout.Element>();
	public int pasteCount;

	/** The geometry drawn while the mouse works (a rectangle, a line, moved outlines). */
	Geom tracking;
	long trackingHandle;
	/** The last geometry tracked to its end. */
	Geom track;
	long trackHandle;
	/** The geometries of the elements being moved or resized, while a handle is dragged. */
	long[] editHandles = new long[0];

	private boolean pressed;
	private int pressX;
	private int pressY;
	private int mouseX = -1;
	private int mouseY = -1;
	/** The handle dragged (EditHandleType), -1 for none, and the element a corner belongs to. */
	private int handleType = -1;
	private int handleElement;
	private double moveX;
	private double moveY;
	private double[] resized;
	private final ArrayList<double[]> linePoints = new ArrayList<double[]>();
	private boolean lineDone;

	/** While the control changes the layout itself, the area it marks is all that needs drawing. */
	private boolean editing;
	private boolean whole = true;
	private Rectangle area;

	public Control(MapLayoutControl owner) {
		this.owner = owner;
		historyHandle = Handles.put(history);
		layoutHandle = MapLayoutNative.jni_New();
		layout = Layout.of(layoutHandle);
		layout.onChange = this::layoutChanged;
	}

	public static Control of(long handle) {
		return Handles.get(handle, Control.class);
	}

	void delete() {
		cancel();
		Handles.remove(historyHandle);
		layout.onChange = null;
		MapLayoutNative.jni_Delete(layoutHandle);
	}

	// ---------------------------------------------------------------- picture

	private void layoutChanged() {
		if (!editing) {
			whole = true;
		}
		invalidate();
	}

	void invalidate() {
		Callbacks.call(MapLayoutControl.class, "mapLayoutControlInvalidate", owner);
	}

	/** Marks the pixels of a layout rectangle (left, bottom, right, top) and its handles to draw. */
	private void dirty(double[] b) {
		if (b == null || Double.isNaN(b[0])) {
			return;
		}
		double[] p = layout.toPixel(b[0], b[3]);
		double[] q = layout.toPixel(b[2], b[1]);
		int margin = 8 + (int) ((q[1] - p[1]) / 4);
		Rectangle r = new Rectangle((int) p[0] - margin, (int) p[1] - margin, (int) (q[0] - p[0]) + 2 * margin,
				(int) (q[1] - p[1]) + 2 * margin);
		area = area == null ? r : area.union(r);
	}

	private void dirtySelection() {
		for (int id : layout.selection.ids) {
			Layout.Element element = layout.find(id);
			if (element != null) {
				dirty(element.geometry.bounds());
			}
		}
	}

	/** Draws the view into the image: all of it, or with refreshInInvalidArea only what changed. */
	void draw(BufferedImage image) {
		if (refreshInInvalidArea && !whole) {
			if (area != null) {
				BufferedImage scratch = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
				if (Renderer.renderView(layout, scratch, tracking)) {
					Graphics2D g = image.createGraphics();
					g.setClip(area);
					g.drawImage(scratch, 0, 0, null);
					g.dispose();
				}
			}
		} else {
			Renderer.renderView(layout, image, tracking);
		}
		whole = false;
		area = null;
	}

	void resized(int width, int height) {
		layout.imageWidth = width;
		layout.imageHeight = height;
		layout.viewChanged();
	}

	private void setTracking(Geom geometry, boolean repaint) {
		if (tracking != null) {
			dirty(tracking.bounds());
			Handles.remove(trackingHandle);
		}
		tracking = geometry;
		trackingHandle = geometry == null ? 0 : Handles.put(geometry);
		if (geometry != null) {
			dirty(geometry.bounds());
		}
		if (repaint) {
			invalidate();
		}
	}

	private void setTrack(Geom geometry) {
		if (trackHandle != 0) {
			Handles.remove(trackHandle);
		}
		track = geometry;
		trackHandle = geometry == null ? 0 : Handles.put(geometry);
	}

	/** The cursor shape the Java side maps to its cursors, from the action and what is under the mouse. */
	int cursorShape() {
		switch (action) {
		case SELECT:
			if (handleType == MOVE) {
				return 43;
			}
			int corner = handleType > 0 ? handleType : cornerAt(mouseX, mouseY);
			if (corner > 0) {
				return corner % 2 == 1 ? 46 : 47;
			}
			return layout.selection.ids.contains(hitTest(layout.toLayout(mouseX, mouseY))) ? 43 : 17;
		case PAN:
			return 13;
		case PAN2:
			return 14;
		case CREATETEXT:
			return 37;
		case CREATE_ALONG_LINE_TEXT:
			return 38;
		case CREATE_NORTHARROW:
		case CREATE_MAPSCALE:
		case CREATE_GEOLEGEND:
			return 29;
		default:
			return 2;
		}
	}

	// ---------------------------------------------------------------- changes

	/** Pushes the element list as it was before a change of the control's onto the undo stack. */
	public void remember(ArrayList<Layout.Element> before) {
		history.undo.add(before);
		history.redo.clear();
	}

	/** Puts a geometry in as a new element, firing ElementAdded. */
	void add(Geom geometry) {
		ArrayList<Layout.Element> before = layout.snapshot();
		editing = true;
		Layout.Element element;
		try {
			element = layout.add(geometry);
			dirty(geometry.bounds());
		} finally {
			editing = false;
		}
		remember(before);
		Callbacks.call(MapLayoutControl.class, "elementAddedCallBack", owner, element.id);
	}

	/** The text of jni_AddText; it also ends a line along which a text was put. */
	void addText(Geom text) {
		add(text);
		linePoints.clear();
		lineDone = false;
		setTrack(null);
	}

	/** Moves or resizes an element unless an ElementModifying listener cancels; true when it changed. */
	private boolean modify(int id, double[] to) {
		if (Callbacks.callCancellable(MapLayoutControl.class, "elementModifyingCallBack", owner, id)) {
			return false;
		}
		Layout.Element element = layout.find(id);
		editing = true;
		try {
			dirty(element.geometry.bounds());
			if (to == null) {
				element.geometry.offset(moveX, moveY);
			} else {
				element.geometry.fit(to[0], to[1], to[2], to[3]);
			}
			dirty(element.geometry.bounds());
			layout.changed();
		} finally {
			editing = false;
		}
		Callbacks.call(MapLayoutControl.class, "elementModifiedCallBack", owner, id);
		return true;
	}

	/** Deletes the selected elements that no ElementDeleting listener keeps; true when one went. */
	boolean deleteSelection() {
		ArrayList<Layout.Element> before = layout.snapshot();
		boolean changed = false;
		for (int id : new ArrayList<Integer>(layout.selection.ids)) {
			if (Callbacks.callCancellable(MapLayoutControl.class, "elementDeletingCallBack", owner, id)) {
				continue;
			}
			editing = true;
			try {
				dirty(layout.find(id).geometry.bounds());
				layout.remove(id);
			} finally {
				editing = false;
			}
			changed = true;
			Callbacks.callCancellable(MapLayoutControl.class, "elementDeletedCallBack", owner, id);
		}
		if (changed) {
			remember(before);
		}
		return changed;
	}

	private void selectionChanged() {
		invalidate();
		Callbacks.call(MapLayoutControl.class, "elementSelectedCallBack", owner, layout.selection.ids.size());
	}

	// ---------------------------------------------------------------- mouse and keys

	void setAction(int action, int trackMode) {
		cancel();
		this.action = action;
		this.trackMode = trackMode;
	}

	/** Drops what the mouse was doing: a drag, a rectangle or a line being drawn. */
	void cancel() {
		pressed = false;
		handleType = -1;
		linePoints.clear();
		lineDone = false;
		releaseEditHandles();
		setTracking(null, tracking != null);
		setTrack(null);
	}

	void pressed(int button, int flag, int x, int y) {
		mouseX = x;
		mouseY = y;
		if (button == 3 && action == CREATE_ALONG_LINE_TEXT && !linePoints.isEmpty()) {
			// The Java side finishes the text on the right release with the track geometry.
			lineDone = true;
			setTracking(null, true);
		}
		if (button != 1) {
			return;
		}
		pressed = true;
		pressX = x;
		pressY = y;
		double[] p = layout.toLayout(x, y);
		if (action == SELECT) {
			select(p, flag);
		} else if (action == CREATE_ALONG_LINE_TEXT) {
			if (lineDone) {
				linePoints.clear();
				lineDone = false;
			}
			linePoints.add(p);
			setTrack(line(linePoints, null));
			pointInputed(p);
		} else if (isRectangleAction()) {
			pointInputed(p);
		}
	}

	void moved(int flag, int x, int y) {
		int lastX = mouseX;
		int lastY = mouseY;
		mouseX = x;
		mouseY = y;
		double[] p = layout.toLayout(x, y);
		if (action == CREATE_ALONG_LINE_TEXT && !linePoints.isEmpty() && !lineDone) {
			Geom line = line(linePoints, p);
			double[] last = linePoints.get(linePoints.size() - 1);
			setTracking(line, true);
			fireTracking(p, Math.toDegrees(Math.atan2(p[1] - last[1], p[0] - last[0])), length(line), 0);
		}
		if (!pressed) {
			return;
		}
		if (action == SELECT && handleType >= 0) {
			drag(p);
		} else if (action == PAN || action == PAN2) {
			double s = layout.scale();
			layout.setCenter(layout.centerX - (x - lastX) / s, layout.centerY + (y - lastY) / s);
		} else if (isRectangleAction()) {
			double[] b = rectangle(layout.toLayout(pressX, pressY), p);
			Geom rectangle = Geom.rectangle(Geom.REGION, b[0], b[1], b[2], b[3]);
			rectangle.style.set(layout.selection.style);
			rectangle.style.fillForeColor = 0;
			setTracking(rectangle, true);
			double w = b[2] - b[0];
			double h = b[3] - b[1];
			fireTracking(p, Math.toDegrees(Math.atan2(h, w)), 2 * (w + h), w * h);
		}
	}

	void released(int button, int flag, int x, int y) {
		mouseX = x;
		mouseY = y;
		if (button != 1 || !pressed) {
			return;
		}
		pressed = false;
		if (action == SELECT && handleType >= 0) {
			commit();
		} else if (isRectangleAction()) {
			double[] p = layout.toLayout(x, y);
			double[] b = rectangle(layout.toLayout(pressX, pressY), p);
			setTracking(null, false);
			if (b[2] > b[0] && b[3] > b[1]) {
				pointInputed(p);
				finishRectangle(b);
			}
			if (refreshAtTracked) {
				invalidate();
			}
		}
	}

	void keyPressed(int key, int modifiers) {
		if (key == KEY_ESCAPE) {
			cancel();
			if (action == SELECT && !layout.selection.ids.isEmpty()) {
				dirtySelection();
				layout.selection.ids.clear();
				selectionChanged();
			}
		} else if (key == KEY_DELETE && action == SELECT && !pressed) {
			deleteSelection();
		}
	}

	private boolean isRectangleAction() {
		return action == CREATE_MAPSCALE || action == CREATE_NORTHARROW || action == CREATE_GEOLEGEND;
	}

	/** Tracked, then in TrackMode EDIT the new element; a scale or an arrow takes the active or first map. */
	private void finishRectangle(double[] b) {
		int type = action == CREATE_MAPSCALE ? Geom.MAPSCALE : action == CREATE_NORTHARROW ? Geom.NORTHARROW : Geom.LEGEND;
		Geom geometry = Geom.rectangle(type, b[0], b[1], b[2], b[3]);
		geometry.bindingMapID = activeMapID;
		for (int i = 0; geometry.bindingMapID == -1 && i < layout.elements.size(); i++) {
			if (layout.elements.get(i).geometry.type == Geom.MAP) {
				geometry.bindingMapID = layout.elements.get(i).id;
			}
		}
		setTrack(geometry);
		Callbacks.call(MapLayoutControl.class, "trackedCallBack", owner);
		if (trackMode == EDIT) {
			add(geometry.copy());
		}
	}

	private void select(double[] p, int flag) {
		int corner = cornerAt(pressX, pressY);
		if (corner > 0) {
			startDrag(corner);
			return;
		}
		int hit = hitTest(p);
		ArrayList<Integer> ids = layout.selection.ids;
		ArrayList<Integer> before = new ArrayList<Integer>(ids);
		if (hit == 0 && (flag & SHIFT) == 0) {
			ids.clear();
		} else if (hit != 0 && !ids.contains(hit)) {
			if ((flag & SHIFT) == 0) {
				ids.clear();
			}
			ids.add(hit);
		}
		if (!before.equals(ids)) {
			dirtySelection();
			for (int id : before) {
				Layout.Element element = layout.find(id);
				dirty(element == null ? null : element.geometry.bounds());
			}
			selectionChanged();
		}
		if (hit != 0) {
			startDrag(MOVE);
		}
	}

	/** The topmost element whose bounds, grown by the tolerance, hold the point; 0 for none. */
	private int hitTest(double[] p) {
		double tolerance = TOLERANCE / layout.scale();
		for (int i = layout.elements.size() - 1; i >= 0; i--) {
			double[] b = layout.elements.get(i).geometry.bounds();
			if (p[0] >= b[0] - tolerance && p[0] <= b[2] + tolerance && p[1] >= b[1] - tolerance
					&& p[1] <= b[3] + tolerance) {
				return layout.elements.get(i).id;
			}
		}
		return 0;
	}

	/** The corner handle of a selected element under the pixel (1 to 4, as EditHandleType), or 0. */
	private int cornerAt(int x, int y) {
		for (int id : layout.selection.ids) {
			Layout.Element element = layout.find(id);
			double[] b = element.geometry.bounds();
			double[][] corners = { { b[0], b[3] }, { b[2], b[3] }, { b[2], b[1] }, { b[0], b[1] } };
			for (int i = 0; i < corners.length; i++) {
				double[] c = layout.toPixel(corners[i][0], corners[i][1]);
				if (Math.abs(c[0] - x) <= TOLERANCE && Math.abs(c[1] - y) <= TOLERANCE) {
					handleElement = id;
					return i + 1;
				}
			}
		}
		return 0;
	}

	private void startDrag(int type) {
		handleType = type;
		moveX = 0;
		moveY = 0;
		resized = null;
		ArrayList<Integer> ids = type == MOVE ? layout.selection.ids : new ArrayList<Integer>(List.of(handleElement));
		editHandles = new long[ids.size()];
		for (int i = 0; i < editHandles.length; i++) {
			editHandles[i] = Handles.put(layout.find(ids.get(i)).geometry);
		}
	}

	private void releaseEditHandles() {
		for (long handle : editHandles) {
			Handles.remove(handle);
		}
		editHandles = new long[0];
	}

	/** One step of a drag: the outlines move, unless an EditHandleMove listener cancels the step. */
	private void drag(double[] p) {
		double[] from = layout.toLayout(pressX, pressY);
		Layout.Grid grid = layout.grid;
		Geom outline = new Geom(Geom.LINE);
		outline.style.set(layout.selection.style);
		double[] to = null;
		double dx = 0;
		double dy = 0;
		if (handleType == MOVE) {
			double[] b = selectionBounds();
			dx = p[0] - from[0];
			dy = p[1] - from[1];
			if (grid.snapable) {
				dx = snap(b[0] + dx, grid.horizontalSpacing) - b[0];
				dy = snap(b[1] + dy, grid.verticalSpacing) - b[1];
			}
			for (int id : layout.selection.ids) {
				double[] e = layout.find(id).geometry.bounds();
				outline.parts.add(box(e[0] + dx, e[1] + dy, e[2] + dx, e[3] + dy));
			}
		} else {
			double[] b = layout.find(handleElement).geometry.bounds();
			double x = grid.snapable ? snap(p[0], grid.horizontalSpacing) : p[0];
			double y = grid.snapable ? snap(p[1], grid.verticalSpacing) : p[1];
			double fixedX = handleType == 1 || handleType == 4 ? b[2] : b[0];
			double fixedY = handleType == 1 || handleType == 2 ? b[1] : b[3];
			to = rectangle(new double[] { fixedX, fixedY }, new double[] { x, y });
			outline.parts.add(box(to[0], to[1], to[2], to[3]));
		}
		long cell = Handles.put(new boolean[1]);
		try {
			Callbacks.call(MapLayoutControl.class, "editHandleMoveCallBack", owner, handleType, cell, new int[0], p[0], p[1]);
			if (Handles.get(cell, boolean[].class)[0]) {
				return;
			}
		} finally {
			Handles.remove(cell);
		}
		moveX = dx;
		moveY = dy;
		resized = to;
		setTracking(outline, true);
	}

	/** At the release: the moved or resized elements change, each unless ElementModifying cancels. */
	private void commit() {
		ArrayList<Layout.Element> before = layout.snapshot();
		boolean changed = false;
		if (handleType == MOVE && (moveX != 0 || moveY != 0)) {
			for (int id : new ArrayList<Integer>(layout.selection.ids)) {
				changed |= modify(id, null);
			}
		} else if (handleType > 0 && resized != null && resized[2] > resized[0] && resized[3] > resized[1]) {
			changed = modify(handleElement, resized);
		}
		if (changed) {
			remember(before);
		}
		handleType = -1;
		releaseEditHandles();
		setTracking(null, true);
	}

	private double[] selectionBounds() {
		double[] b = { Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE };
		for (int id : layout.selection.ids) {
			double[] e = layout.find(id).geometry.bounds();
			b = new double[] { Math.min(b[0], e[0]), Math.min(b[1], e[1]), Math.max(b[2], e[2]), Math.max(b[3], e[3]) };
		}
		return b;
	}

	private void pointInputed(double[] p) {
		Callbacks.call(MapLayoutControl.class, "pointInputedCallBack", owner, p[0], p[1], 0.0);
	}

	private void fireTracking(double[] p, double angle, double length, double area) {
		Callbacks.call(MapLayoutControl.class, "trackingCallBack", owner, p[0], p[1], angle, 0.0, length, area);
	}

	// ---------------------------------------------------------------- geometry

	private static double snap(double value, double spacing) {
		return spacing > 0 ? Math.round(value / spacing) * spacing : value;
	}

	/** left, bottom, right, top of the rectangle with the two points as corners. */
	private static double[] rectangle(double[] p, double[] q) {
		return new double[] { Math.min(p[0], q[0]), Math.min(p[1], q[1]), Math.max(p[0], q[0]), Math.max(p[1], q[1]) };
	}

	private static double[] box(double left, double bottom, double right, double top) {
		return new double[] { left, bottom, right, bottom, right, top, left, top, left, bottom };
	}

	/** A line through the points, and through the last point given when it is not null. */
	private static Geom line(ArrayList<double[]> points, double[] last) {
		double[] part = new double[2 * points.size() + (last == null ? 0 : 2)];
		for (int i = 0; i < points.size(); i++) {
			part[2 * i] = points.get(i)[0];
			part[2 * i + 1] = points.get(i)[1];
		}
		if (last != null) {
			part[part.length - 2] = last[0];
			part[part.length - 1] = last[1];
		}
		Geom line = new Geom(Geom.LINE);
		line.parts.add(part);
		return line;
	}

	private static double length(Geom line) {
		double[] part = line.parts.get(0);
		double length = 0;
		for (int j = 2; j + 1 < part.length; j += 2) {
			length += Math.hypot(part[j] - part[j - 2], part[j + 1] - part[j - 1]);
		}
		return length;
	}
}
