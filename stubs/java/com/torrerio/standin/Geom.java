package com.torrerio.standin;

import com.torrerio.data.GeometryType;

import java.util.ArrayList;

/**
 * Part of the stand-in engine (stubs/): a geometry. Every kind keeps its points by part, in layout
 * units (0.1 mm, y up): a point has one part of one point, a text one part per text line (its
 * start, bottom left), a compound its parts as children. A map frame, a map scale, a north arrow
 * and a legend occupy a rectangle, kept as one part of four corners.
 */
public final class Geom {
	public static final int POINT = GeometryType.GEOPOINT.value();
	public static final int LINE = GeometryType.GEOLINE.value();
	public static final int REGION = GeometryType.GEOREGION.value();
	public static final int TEXT = GeometryType.GEOTEXT.value();
	public static final int COMPOUND = GeometryType.GEOCOMPOUND.value();
	public static final int MAP = GeometryType.GEOMAP.value();
	public static final int MAPSCALE = GeometryType.GEOMAPSCALE.value();
	public static final int NORTHARROW = GeometryType.GEONORTHARROW.value();
	public static final int LEGEND = GeometryType.GEOLEGEND.value();

	public final int type;
	/** The points of each part: x0, y0, x1, y1, ... */
	public final ArrayList<double[]> parts = new ArrayList<double[]>();
	/** For a text, the text of each part. */
	public final ArrayList<String> texts = new ArrayList<String>();
	public final ArrayList<Geom> children = new ArrayList<Geom>();
	public final Style style = new Style();
	public final TextFormat textFormat = new TextFormat();
	/** For a map frame: the map it shows and the map's scale (its denominator). */
	public String mapName = "";
	public double mapScale = 10000;
	/** For a map scale or a north arrow: the ID of the map frame it belongs to. */
	public int bindingMapID = -1;

	public Geom(int type) {
		this.type = type;
	}

	public static Geom rectangle(int type, double left, double bottom, double right, double top) {
		Geom geom = new Geom(type);
		geom.parts.add(new double[] { left, bottom, right, bottom, right, top, left, top });
		return geom;
	}

	public Geom copy() {
		Geom geom = new Geom(type);
		for (double[] part : parts) {
			geom.parts.add(part.clone());
		}
		geom.texts.addAll(texts);
		for (Geom child : children) {
			geom.children.add(child.copy());
		}
		geom.style.set(style);
		geom.textFormat.set(textFormat);
		geom.mapName = mapName;
		geom.mapScale = mapScale;
		geom.bindingMapID = bindingMapID;
		return geom;
	}

	/**
	 * left, bottom, right, top; all NaN for a geometry without points. A text line takes its
	 * height, and six tenths of its height a character.
	 */
	public double[] bounds() {
		double[] b = { Double.NaN, Double.NaN, Double.NaN, Double.NaN };
		for (int i = 0; i < parts.size(); i++) {
			double[] part = parts.get(i);
			for (int j = 0; j + 1 < part.length; j += 2) {
				include(b, part[j], part[j + 1]);
				if (type == TEXT) {
					include(b, part[j] + texts.get(i).length() * textFormat.fontHeight * 0.6,
							part[j + 1] + textFormat.fontHeight);
				}
			}
		}
		for (Geom child : children) {
			double[] c = child.bounds();
			if (!Double.isNaN(c[0])) {
				include(b, c[0], c[1]);
				include(b, c[2], c[3]);
			}
		}
		return b;
	}

	private static void include(double[] b, double x, double y) {
		if (Double.isNaN(b[0])) {
			b[0] = b[2] = x;
			b[1] = b[3] = y;
		}
		b[0] = Math.min(b[0], x);
		b[1] = Math.min(b[1], y);
		b[2] = Math.max(b[2], x);
		b[3] = Math.max(b[3], y);
	}

	public void offset(double dx, double dy) {
		for (double[] part : parts) {
			for (int j = 0; j + 1 < part.length; j += 2) {
				part[j] += dx;
				part[j + 1] += dy;
			}
		}
		for (Geom child : children) {
			child.offset(dx, dy);
		}
	}

	/**
	 * Stretches the geometry so that its bounds become left, bottom, right, top; a text scales its
	 * height with the bounds' height.
	 */
	public void fit(double left, double bottom, double right, double top) {
		double[] b = bounds();
		if (Double.isNaN(b[0])) {
			return;
		}
		double sx = b[2] > b[0] ? (right - left) / (b[2] - b[0]) : 1;
		double sy = b[3] > b[1] ? (top - bottom) / (b[3] - b[1]) : 1;
		transform(b[0], b[1], left, bottom, sx, sy);
	}

	private void transform(double fromX, double fromY, double toX, double toY, double sx, double sy) {
		for (double[] part : parts) {
			for (int j = 0; j + 1 < part.length; j += 2) {
				part[j] = toX + (part[j] - fromX) * sx;
				part[j + 1] = toY + (part[j + 1] - fromY) * sy;
			}
		}
		if (type == TEXT) {
			textFormat.fontHeight *= sy;
		}
		for (Geom child : children) {
			child.transform(fromX, fromY, toX, toY, sx, sy);
		}
	}

	/** The number of points of each part (a compound: of each child). */
	public int[] pointCounts() {
		if (type == COMPOUND) {
			int[] counts = new int[children.size()];
			for (int i = 0; i < counts.length; i++) {
				counts[i] = children.get(i).pointCount();
			}
			return counts;
		}
		int[] counts = new int[parts.size()];
		for (int i = 0; i < counts.length; i++) {
			counts[i] = parts.get(i).length / 2;
		}
		return counts;
	}

	private int pointCount() {
		int count = 0;
		for (int c : pointCounts()) {
			count += c;
		}
		return count;
	}
}
