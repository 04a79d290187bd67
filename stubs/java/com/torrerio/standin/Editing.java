package com.torrerio.standin;

import com.torrerio.ui.MapLayoutControl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the stand-in engine (stubs/): the edit commands of a layout control and its active map,
 * for com.torrerio.ui.MapLayoutControlNative's natives. The engine's rules, where the control
 * leaves them open:
 * <ul>
 * <li>A command works on the selected elements; with none (or too few) it does nothing and
 * returns false. It returns whether it changed the layout. A change pushes the element list as it
 * was onto the undo stack, fires ElementModified for each element it moved, resized or put in
 * another place of the z-order, and asks for a new picture.</li>
 * <li>Undo puts the element list back as it was before the control's last change, redo as it was
 * before the last undo; the elements no longer there leave the selection.</li>
 * <li>Copy and cut keep copies of the selected elements, in z-order, in the control's clipboard.
 * Paste adds them on top as new elements with new IDs, 5 mm right and down of where they were
 * copied (each further paste of the same copies 5 mm further), fires ElementAdded for each and
 * selects them. Cut and delete delete the selected elements, each unless an ElementDeleting
 * listener cancels, with ElementDeleted for each deleted; they return whether one was.</li>
 * <li>Combination needs two selected elements or more: they become one compound element with a
 * new ID, their geometries its parts in z-order, in the place of the topmost of them; it fires
 * ElementAdded and is selected. Split turns each selected compound into new elements, one a part,
 * in its place in the z-order and the selection, firing ElementAdded for each.</li>
 * <li>Alignments align on the bounds of the whole selection: LEFT, RIGHT, TOP and BOTTOM move each
 * element to that edge, HORIZONTALCENTER gives each the selection's centre x, VERTICALCENTER its
 * centre y. The two equal-spacing members (which the control sends with spaceEquable set) spread
 * the centres of three or more elements evenly between the outermost centres, left to right or
 * bottom to top; makeHorizontalSpacingEqual and makeVerticalSpacingEqual instead make the gaps
 * between neighbours equal, the outermost elements staying; makeSpacingEqual does both.</li>
 * <li>makeSameWidth, makeSameHeight and makeSameSize give each selected element the size of the
 * one selected first; each keeps its top-left corner.</li>
 * <li>bringForward and sendBackward move each selected element one place past an unselected
 * neighbour; bringToFront and sendToBack move the selected elements to the top or the bottom,
 * keeping their order among themselves.</li>
 * <li>The active map is a map frame's element ID; any other ID, or the frame's going, makes none
 * active (-1). Its Map handle stands for the frame element, whatever its geometry becomes. A zoom
 * divides the frame's scale denominator by the ratio, so a ratio above 1 zooms in.</li>
 * </ul>
 */
final class Editing {
	/** How far, in 0.1 mm, each paste puts its copies right and down of the last. */
	static final double PASTE_STEP = 50;

	private Editing() {
	}

	// ---------------------------------------------------------------- undo and clipboard

	static boolean undo(Control control) {
		return step(control, control.history.undo, control.history.redo);
	}

	static boolean redo(Control control) {
		return step(control, control.history.redo, control.history.undo);
	}

	private static boolean step(Control control, ArrayList<ArrayList<Layout.Element>> from,
			ArrayList<ArrayList<Layout.Element>> to) {
		if (from.isEmpty()) {
			return false;
		}
		to.add(control.layout.snapshot());
		control.layout.restore(from.remove(from.size() - 1));
		return true;
	}

	static boolean canCopy(Control control) {
		return !zOrdered(control.layout).isEmpty();
	}

	static boolean copy(Control control) {
		ArrayList<Layout.Element> elements = zOrdered(control.layout);
		if (elements.isEmpty()) {
			return false;
		}
		control.clipboard.clear();
		for (Layout.Element element : elements) {
			control.clipboard.add(element.copy());
		}
		control.pasteCount = 0;
		return true;
	}

	static boolean cut(Control control) {
		return copy(control) && control.deleteSelection();
	}

	static boolean paste(Control control) {
		if (control.clipboard.isEmpty()) {
			return false;
		}
		ArrayList<Layout.Element> before = control.layout.snapshot();
		double offset = PASTE_STEP * ++control.pasteCount;
		ArrayList<Integer> ids = new ArrayList<Integer>();
		for (Layout.Element element : control.clipboard) {
			Geom geometry = element.geometry.copy();
			geometry.offset(offset, -offset);
			Layout.Element added = control.layout.add(geometry);
			added.tag = element.tag;
			ids.add(added.id);
		}
		control.remember(before);
		added(control, ids, ids);
		return true;
	}

	// ---------------------------------------------------------------- combination and split

	static boolean canCombination(Control control) {
		return zOrdered(control.layout).size() >= 2;
	}

	static boolean combination(Control control) {
		Layout layout = control.layout;
		ArrayList<Layout.Element> parts = zOrdered(layout);
		if (parts.size() < 2) {
			return false;
		}
		ArrayList<Layout.Element> before = layout.snapshot();
		int index = layout.indexOf(parts.get(parts.size() - 1).id) - (parts.size() - 1);
		Geom compound = new Geom(Geom.COMPOUND);
		for (Layout.Element part : parts) {
			compound.children.add(part.geometry);
			layout.remove(part.id);
		}
		ArrayList<Integer> ids = new ArrayList<Integer>(List.of(insert(layout, compound, index).id));
		control.remember(before);
		added(control, ids, ids);
		return true;
	}

	static boolean canSplit(Control control) {
		return !compounds(control.layout).isEmpty();
	}

	static boolean split(Control control) {
		Layout layout = control.layout;
		ArrayList<Layout.Element> compounds = compounds(layout);
		if (compounds.isEmpty()) {
			return false;
		}
		ArrayList<Layout.Element> before = layout.snapshot();
		ArrayList<Integer> selection = new ArrayList<Integer>(layout.selection.ids);
		ArrayList<Integer> ids = new ArrayList<Integer>();
		for (Layout.Element compound : compounds) {
			int index = layout.indexOf(compound.id);
			int at = selection.indexOf(compound.id);
			layout.remove(compound.id);
			selection.remove(at);
			for (Geom part : compound.geometry.children) {
				int id = insert(layout, part, index++).id;
				selection.add(at++, id);
				ids.add(id);
			}
		}
		control.remember(before);
		added(control, ids, selection);
		return true;
	}

	// ---------------------------------------------------------------- arrangement

	/** The alignment's type is ElementsAlignment's value; 10 and 11 spread the selection evenly. */
	static boolean align(Control control, int type) {
		ArrayList<Layout.Element> elements = placed(control.layout);
		ArrayList<double[]> to = bounds(elements);
		if (type == 10 || type == 11) {
			spread(to, type - 10, true);
			return place(control, elements, to);
		}
		double[] all = union(to);
		for (double[] b : to) {
			switch (type) {
			case 0:
				shift(b, 0, all[0] - b[0]);
				break;
			case 1:
				shift(b, 0, all[2] - b[2]);
				break;
			case 2:
				shift(b, 1, all[3] - b[3]);
				break;
			case 3:
				shift(b, 1, all[1] - b[1]);
				break;
			case 4:
				shift(b, 0, (all[0] + all[2] - b[0] - b[2]) / 2);
				break;
			case 5:
				shift(b, 1, (all[1] + all[3] - b[1] - b[3]) / 2);
				break;
			default:
				return false;
			}
		}
		return place(control, elements, to);
	}

	/** Gives each selected element the width, the height or both of the one selected first. */
	static boolean makeSame(Control control, boolean width, boolean height) {
		ArrayList<Layout.Element> elements = placed(control.layout);
		ArrayList<double[]> to = bounds(elements);
		if (to.isEmpty()) {
			return false;
		}
		double[] r = to.get(0);
		for (double[] b : to) {
			if (width) {
				b[2] = b[0] + r[2] - r[0];
			}
			if (height) {
				b[1] = b[3] - (r[3] - r[1]);
			}
		}
		return place(control, elements, to);
	}

	/** Makes the gaps between neighbours equal along x, y or both. */
	static boolean makeSpacingEqual(Control control, boolean horizontal, boolean vertical) {
		ArrayList<Layout.Element> elements = placed(control.layout);
		ArrayList<double[]> to = bounds(elements);
		if (horizontal) {
			spread(to, 0, false);
		}
		if (vertical) {
			spread(to, 1, false);
		}
		return place(control, elements, to);
	}

	/**
	 * Along an axis (0 x, 1 y), sorted by centre, the elements between the outermost two move:
	 * their centres evenly spaced, or the gaps between neighbours equal.
	 */
	private static void spread(ArrayList<double[]> to, int axis, boolean centres) {
		int n = to.size();
		if (n < 3) {
			return;
		}
		ArrayList<double[]> sorted = new ArrayList<double[]>(to);
		sorted.sort(Comparator.comparingDouble(b -> b[axis] + b[axis + 2]));
		double[] first = sorted.get(0);
		double[] last = sorted.get(n - 1);
		if (centres) {
			double from = (first[axis] + first[axis + 2]) / 2;
			double step = ((last[axis] + last[axis + 2]) / 2 - from) / (n - 1);
			for (int i = 1; i < n - 1; i++) {
				double[] b = sorted.get(i);
				shift(b, axis, from + i * step - (b[axis] + b[axis + 2]) / 2);
			}
		} else {
			double size = 0;
			for (double[] b : sorted) {
				size += b[axis + 2] - b[axis];
			}
			double gap = (last[axis + 2] - first[axis] - size) / (n - 1);
			double at = first[axis + 2] + gap;
			for (int i = 1; i < n - 1; i++) {
				double[] b = sorted.get(i);
				shift(b, axis, at - b[axis]);
				at = b[axis + 2] + gap;
			}
		}
	}

	/** Fits each element into its new bounds; a change is remembered and reported. */
	private static boolean place(Control control, ArrayList<Layout.Element> elements, ArrayList<double[]> to) {
		ArrayList<Layout.Element> before = control.layout.snapshot();
		ArrayList<Integer> changed = new ArrayList<Integer>();
		for (int i = 0; i < elements.size(); i++) {
			Geom geometry = elements.get(i).geometry;
			double[] b = geometry.bounds();
			double[] t = to.get(i);
			if (Math.abs(b[0] - t[0]) + Math.abs(b[1] - t[1]) + Math.abs(b[2] - t[2]) + Math.abs(b[3] - t[3]) > 1e-9) {
				geometry.fit(t[0], t[1], t[2], t[3]);
				changed.add(elements.get(i).id);
			}
		}
		return modified(control, before, changed);
	}

	// ---------------------------------------------------------------- z-order

	/** Moves the selected elements one place up (1) or down (-1), or to the top (2) or bottom (-2). */
	static boolean reorder(Control control, int how) {
		Layout layout = control.layout;
		ArrayList<Layout.Element> list = layout.elements;
		ArrayList<Layout.Element> before = layout.snapshot();
		ArrayList<Layout.Element> old = new ArrayList<Layout.Element>(list);
		ArrayList<Layout.Element> moving = zOrdered(layout);
		if (how == 2 || how == -2) {
			list.removeAll(moving);
			list.addAll(how == 2 ? list.size() : 0, moving);
		} else if (how == 1) {
			for (int i = list.size() - 2; i >= 0; i--) {
				if (moving.contains(list.get(i)) && !moving.contains(list.get(i + 1))) {
					Collections.swap(list, i, i + 1);
				}
			}
		} else {
			for (int i = 1; i < list.size(); i++) {
				if (moving.contains(list.get(i)) && !moving.contains(list.get(i - 1))) {
					Collections.swap(list, i, i - 1);
				}
			}
		}
		ArrayList<Integer> changed = new ArrayList<Integer>();
		for (Layout.Element element : moving) {
			if (old.indexOf(element) != list.indexOf(element)) {
				changed.add(element.id);
			}
		}
		return modified(control, before, changed);
	}

	// ---------------------------------------------------------------- active map

	/** The active map frame, or null; an active ID no longer a map frame's makes none active. */
	static Layout.Element activeFrame(Control control) {
		Layout.Element frame = control.activeMapID == -1 ? null : control.layout.find(control.activeMapID);
		if (frame == null || frame.geometry.type != Geom.MAP) {
			control.activeMapID = -1;
			return null;
		}
		return frame;
	}

	static void setActiveMap(Control control, int id) {
		control.activeMapID = id;
		activeFrame(control);
		control.invalidate();
	}

	/** A handle to the active frame element, which a com.torrerio.mapping.Map wraps; 0 for none. */
	static long activeMap(Control control) {
		Layout.Element frame = activeFrame(control);
		return frame == null ? 0 : Handles.put(frame);
	}

	static void zoomMap(Control control, double ratio) {
		Layout.Element frame = activeFrame(control);
		if (frame != null && ratio > 0) {
			frame.geometry.mapScale /= ratio;
			control.layout.changed();
		}
	}

	// ---------------------------------------------------------------- helpers

	/** The selected elements in z-order, bottom first. */
	private static ArrayList<Layout.Element> zOrdered(Layout layout) {
		ArrayList<Layout.Element> elements = new ArrayList<Layout.Element>();
		for (Layout.Element element : layout.elements) {
			if (layout.selection.ids.contains(element.id)) {
				elements.add(element);
			}
		}
		return elements;
	}

	/** The selected elements that have bounds, in the order they were selected. */
	private static ArrayList<Layout.Element> placed(Layout layout) {
		ArrayList<Layout.Element> elements = new ArrayList<Layout.Element>();
		for (int id : layout.selection.ids) {
			Layout.Element element = layout.find(id);
			if (element != null && !Double.isNaN(element.geometry.bounds()[0])) {
				elements.add(element);
			}
		}
		return elements;
	}

	private static ArrayList<Layout.Element> compounds(Layout layout) {
		ArrayList<Layout.Element> compounds = zOrdered(layout);
		compounds.removeIf(element -> element.geometry.type != Geom.COMPOUND);
		return compounds;
	}

	private static ArrayList<double[]> bounds(ArrayList<Layout.Element> elements) {
		ArrayList<double[]> bounds = new ArrayList<double[]>();
		for (Layout.Element element : elements) {
			bounds.add(element.geometry.bounds());
		}
		return bounds;
	}

	private static double[] union(ArrayList<double[]> bounds) {
		double[] u = { Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE };
		for (double[] b : bounds) {
			u = new double[] { Math.min(u[0], b[0]), Math.min(u[1], b[1]), Math.max(u[2], b[2]), Math.max(u[3], b[3]) };
		}
		return u;
	}

	private static void shift(double[] b, int axis, double d) {
		b[axis] += d;
		b[axis + 2] += d;
	}

	/** Adds a geometry as a new element at an index of the z-order. */
	private static Layout.Element insert(Layout layout, Geom geometry, int index) {
		Layout.Element element = layout.add(geometry);
		layout.elements.remove(element);
		layout.elements.add(index, element);
		return element;
	}

	/** The new elements are reported added and the selection becomes the IDs given. */
	private static void added(Control control, ArrayList<Integer> ids, ArrayList<Integer> selection) {
		control.layout.selection.ids.clear();
		control.layout.selection.ids.addAll(selection);
		control.layout.changed();
		Callbacks.call(MapLayoutControl.class, "elementSelectedCallBack", control.owner, selection.size());
		for (int id : ids) {
			Callbacks.call(MapLayoutControl.class, "elementAddedCallBack", control.owner, id);
		}
	}

	private static boolean modified(Control control, ArrayList<Layout.Element> before, ArrayList<Integer> changed) {
		if (changed.isEmpty()) {
			return false;
		}
		control.remember(before);
		control.layout.changed();
		for (int id : changed) {
			Callbacks.call(MapLayoutControl.class, "elementModifiedCallBack", control.owner, id);
		}
		return true;
	}
}
