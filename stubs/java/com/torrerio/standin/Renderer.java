package com.torrerio.standin;

import com.torrerio.layout.MapLayout;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

/**
 * Part of the stand-in engine (stubs/): draws a layout with Java2D. A view maps layout units to
 * pixels: either the layout's own view (what the control shows) or the paper stretched over a
 * whole image (exports and printed pages). Each render fires MapLayout's drawing event first, where
 * a cancel skips it, and its drawn event after.
 */
public final class Renderer {
	private static final float[] DASH = { 4f, 4f };

	/** Where layout units land in pixels: x' = offsetX + x * scaleX, y' = offsetY - y * scaleY. */
	static final class View {
		final double offsetX;
		final double offsetY;
		final double scaleX;
		final double scaleY;

		View(double offsetX, double offsetY, double scaleX, double scaleY) {
			this.offsetX = offsetX;
			this.offsetY = offsetY;
			this.scaleX = scaleX;
			this.scaleY = scaleY;
		}

		/** The layout's own view of an image of its image size. */
		static View of(Layout layout) {
			double s = layout.scale();
			return new View(layout.imageWidth / 2.0 - layout.centerX * s, layout.imageHeight / 2.0 + layout.centerY * s, s, s);
		}

		/** The part left, bottom, right, top of the layout stretched over width x height pixels. */
		static View of(double left, double bottom, double right, double top, int width, int height) {
			double sx = width / (right - left);
			double sy = height / (top - bottom);
			return new View(-left * sx, height + bottom * sy, sx, sy);
		}

		double x(double x) {
			return offsetX + x * scaleX;
		}

		double y(double y) {
			return offsetY - y * scaleY;
		}

		Rectangle2D.Double rectangle(double left, double bottom, double right, double top) {
			return new Rectangle2D.Double(x(left), y(top), (right - left) * scaleX, (top - bottom) * scaleY);
		}
	}

	private Renderer() {
	}

	// ---------------------------------------------------------------- events

	/** Fires the drawing event; false when a listener cancelled the render. */
	static boolean fireDrawing(Layout layout) {
		return layout.mapLayout == null
				|| !Callbacks.callCancellable(MapLayout.class, "drawingCallBack", layout.mapLayout);
	}

	static void fireDrawn(Layout layout) {
		if (layout.mapLayout != null) {
			Callbacks.call(MapLayout.class, "drawnCallBack", layout.mapLayout);
		}
	}

	// ---------------------------------------------------------------- renders

	/**
	 * Draws what the layout's view shows into the image, the geometry being tracked on top; false
	 * when the drawing event was cancelled, and the image is left as it was.
	 */
	public static boolean renderView(Layout layout, BufferedImage image, Geom tracking) {
		if (!fireDrawing(layout)) {
			return false;
		}
		Graphics2D g = image.createGraphics();
		try {
			View view = View.of(layout);
			g.setColor(new Color(layout.background.fillForeColor, true));
			g.fillRect(0, 0, image.getWidth(), image.getHeight());
			drawLayout(layout, g, view, true, false);
			if (tracking != null) {
				draw(g, view, tracking, false);
			}
			if (layout.rulerVisible) {
				drawRulers(layout, g, view, image.getWidth(), image.getHeight());
			}
		} finally {
			g.dispose();
		}
		fireDrawn(layout);
		return true;
	}

	/**
	 * Draws the part left, bottom, right, top of the layout over width x height pixels of g: the
	 * paper (left out on a transparent background) and its elements. False when the drawing event
	 * was cancelled.
	 */
	public static boolean renderPart(Layout layout, Graphics2D g, double left, double bottom, double right, double top,
			int width, int height, boolean transparent) {
		if (!fireDrawing(layout)) {
			return false;
		}
		drawLayout(layout, g, View.of(left, bottom, right, top, width, height), false, transparent);
		fireDrawn(layout);
		return true;
	}

	/** The whole paper over width x height pixels. */
	public static boolean renderPaper(Layout layout, Graphics2D g, int width, int height, boolean transparent) {
		return renderPart(layout, g, 0, 0, layout.paperWidth, layout.paperHeight, width, height, transparent);
	}

	private static void drawLayout(Layout layout, Graphics2D g, View view, boolean onScreen, boolean transparent) {
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				layout.lineAntialias ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
				layout.textAntialias ? RenderingHints.VALUE_TEXT_ANTIALIAS_ON : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
		if (layout.paperVisible && !transparent) {
			g.setColor(new Color(layout.paperColor, true));
			g.fill(view.rectangle(0, 0, layout.paperWidth, layout.paperHeight));
		}
		if (onScreen) {
			drawPaperMarks(layout, g, view);
		}
		for (Layout.Element element : layout.elements) {
			draw(g, view, withBoundScale(layout, element.geometry), layout.symbolScalable);
		}
		if (onScreen) {
			drawSelection(layout, g, view);
		}
	}

	/** A scale bar shows the scale of the map frame it is bound to, when there is one. */
	private static Geom withBoundScale(Layout layout, Geom geom) {
		Layout.Element frame = geom.type == Geom.MAPSCALE ? layout.find(geom.bindingMapID) : null;
		if (frame == null || frame.geometry.type != Geom.MAP) {
			return geom;
		}
		Geom scaleBar = geom.copy();
		scaleBar.mapScale = frame.geometry.mapScale;
		return scaleBar;
	}

	/** The paper's frame, margins, grid and sheet divisions: marks that only the screen shows. */
	private static void drawPaperMarks(Layout layout, Graphics2D g, View view) {
		if (!layout.paperVisible) {
			return;
		}
		int[] m = layout.margin;
		g.setColor(Color.GRAY);
		g.draw(view.rectangle(0, 0, layout.paperWidth, layout.paperHeight));
		g.setStroke(new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, DASH, 0f));
		g.draw(view.rectangle(m[0], m[3], layout.paperWidth - m[2], layout.paperHeight - m[1]));
		if (layout.paperPreview || layout.overlapDisplayed) {
			for (int i = 1; i < layout.horizontalPaperCount; i++) {
				double x = view.x(layout.paperWidth * i / layout.horizontalPaperCount);
				g.draw(new java.awt.geom.Line2D.Double(x, view.y(0), x, view.y(layout.paperHeight)));
			}
			for (int i = 1; i < layout.verticalPaperCount; i++) {
				double y = view.y(layout.paperHeight * i / layout.verticalPaperCount);
				g.draw(new java.awt.geom.Line2D.Double(view.x(0), y, view.x(layout.paperWidth), y));
			}
		}
		g.setStroke(new BasicStroke());
		Layout.Grid grid = layout.grid;
		if (grid.visible && grid.horizontalSpacing > 0 && grid.verticalSpacing > 0) {
			g.setColor(Color.LIGHT_GRAY);
			for (double x = 0; x <= layout.paperWidth; x += grid.horizontalSpacing) {
				for (double y = 0; y <= layout.paperHeight; y += grid.verticalSpacing) {
					g.fillRect((int) view.x(x), (int) view.y(y), 1, 1);
				}
			}
		}
	}

	private static void drawSelection(Layout layout, Graphics2D g, View view) {
		g.setColor(new Color(layout.selection.style.lineColor, true));
		for (int id : layout.selection.ids) {
			Layout.Element element = layout.find(id);
			if (element == null) {
				continue;
			}
			double[] b = element.geometry.bounds();
			g.setStroke(new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, DASH, 0f));
			g.draw(view.rectangle(b[0], b[1], b[2], b[3]));
			g.setStroke(new BasicStroke());
			for (double[] corner : new double[][] { { b[0], b[3] }, { b[2], b[3] }, { b[2], b[1] }, { b[0], b[1] } }) {
				g.fillRect((int) view.x(corner[0]) - 3, (int) view.y(corner[1]) - 3, 7, 7);
			}
		}
	}

	/** Rulers along the top and the left in millimetres from the paper's top left, and the ruler lines. */
	private static void drawRulers(Layout layout, Graphics2D g, View view, int width, int height) {
		final int size = 16;
		if (layout.rulerLinesVisible) {
			g.setColor(Color.CYAN.darker());
			for (Layout.RulerLine line : layout.rulerLines) {
				if (line.type == 0) {
					int y = (int) view.y(layout.paperHeight - line.position * 10);
					g.drawLine(0, y, width, y);
				} else {
					int x = (int) view.x(line.position * 10);
					g.drawLine(x, 0, x, height);
				}
			}
		}
		g.setColor(new Color(layout.rulerBackColor, true));
		g.fillRect(0, 0, width, size);
		g.fillRect(0, 0, size, height);
		g.setFont(new Font(Font.DIALOG, Font.PLAIN, 9));
		double step = view.scaleX * 100 >= 40 ? 100 : view.scaleX * 500 >= 40 ? 500 : 1000;
		for (double mm = 0; mm <= Math.max(layout.paperWidth, layout.paperHeight); mm += step) {
			int x = (int) view.x(mm);
			int y = (int) view.y(layout.paperHeight - mm);
			g.setColor(new Color(layout.rulerScaleColor, true));
			g.drawLine(x, size - 5, x, size);
			g.drawLine(size - 5, y, size, y);
			g.setColor(new Color(layout.rulerFontColor, true));
			g.drawString(String.valueOf((int) (mm / 10)), x + 2, size - 6);
			g.drawString(String.valueOf((int) (mm / 10)), 1, y - 2);
		}
	}

	// ---------------------------------------------------------------- geometries

	static void draw(Graphics2D g, View view, Geom geom, boolean symbolScalable) {
		Style style = geom.style;
		Color line = new Color(style.lineColor, true);
		Color fill = new Color(style.fillForeColor, true);
		float lineWidth = (float) Math.max(1, style.lineWidth * 10 * view.scaleX);
		g.setStroke(new BasicStroke(lineWidth));
		if (geom.type == Geom.POINT) {
			double scale = symbolScalable ? view.scaleX : Layout.PIXELS_PER_UNIT;
			double w = style.markerWidth * 10 * scale;
			double h = style.markerHeight * 10 * scale;
			g.setColor(line);
			double[] p = geom.parts.get(0);
			g.fill(new java.awt.geom.Ellipse2D.Double(view.x(p[0]) - w / 2, view.y(p[1]) - h / 2, w, h));
		} else if (geom.type == Geom.LINE) {
			g.setColor(line);
			g.draw(path(view, geom, false));
		} else if (geom.type == Geom.REGION) {
			Path2D shape = path(view, geom, true);
			g.setColor(fill);
			g.fill(shape);
			g.setColor(line);
			g.draw(shape);
		} else if (geom.type == Geom.TEXT) {
			drawText(g, view, geom);
		} else if (geom.type == Geom.COMPOUND) {
			for (Geom child : geom.children) {
				draw(g, view, child, symbolScalable);
			}
		} else {
			drawFrame(g, view, geom, line, fill);
		}
		g.setStroke(new BasicStroke());
	}

	private static Path2D path(View view, Geom geom, boolean closed) {
		Path2D.Double path = new Path2D.Double();
		for (double[] part : geom.parts) {
			for (int j = 0; j + 1 < part.length; j += 2) {
				if (j == 0) {
					path.moveTo(view.x(part[j]), view.y(part[j + 1]));
				} else {
					path.lineTo(view.x(part[j]), view.y(part[j + 1]));
				}
			}
			if (closed) {
				path.closePath();
			}
		}
		return path;
	}

	private static void drawText(Graphics2D g, View view, Geom geom) {
		TextFormat format = geom.textFormat;
		double height = format.fontHeight * (format.sizeFixed ? Layout.PIXELS_PER_UNIT : view.scaleY);
		String name = format.fontName == null || format.fontName.isEmpty() ? Font.DIALOG : format.fontName;
		g.setFont(new Font(name, Font.PLAIN, 1).deriveFont((float) Math.max(1, height)));
		g.setColor(new Color(format.foreColor, true));
		for (int i = 0; i < geom.parts.size(); i++) {
			double[] p = geom.parts.get(i);
			g.drawString(geom.texts.get(i), (float) view.x(p[0]), (float) view.y(p[1]));
		}
	}

	/** A map frame, a scale bar, a north arrow or a legend in its rectangle. */
	private static void drawFrame(Graphics2D g, View view, Geom geom, Color line, Color fill) {
		double[] b = geom.bounds();
		Rectangle2D.Double r = view.rectangle(b[0], b[1], b[2], b[3]);
		if (geom.type == Geom.MAPSCALE) {
			int segments = 4;
			double w = r.width / segments;
			double barHeight = r.height / 3;
			for (int i = 0; i < segments; i++) {
				Rectangle2D.Double segment = new Rectangle2D.Double(r.x + i * w, r.y + r.height - barHeight, w, barHeight);
				g.setColor(i % 2 == 0 ? line : fill);
				g.fill(segment);
				g.setColor(line);
				g.draw(segment);
			}
			label(g, r, "1:" + Math.round(geom.mapScale), line, 0.25);
		} else if (geom.type == Geom.NORTHARROW) {
			Path2D.Double arrow = new Path2D.Double();
			arrow.moveTo(r.getCenterX(), r.y);
			arrow.lineTo(r.x + r.width, r.y + r.height);
			arrow.lineTo(r.getCenterX(), r.y + r.height * 0.7);
			arrow.lineTo(r.x, r.y + r.height);
			arrow.closePath();
			g.setColor(line);
			g.fill(arrow);
		} else {
			g.setColor(fill);
			g.fill(r);
			g.setColor(line);
			g.draw(r);
			label(g, r, geom.type == Geom.MAP ? geom.mapName : "Legend", line, 0.5);
		}
	}

	private static void label(Graphics2D g, Rectangle2D.Double r, String text, Color color, double place) {
		g.setFont(new Font(Font.DIALOG, Font.PLAIN, (int) Math.max(6, Math.min(r.height / 4, 14))));
		FontMetrics metrics = g.getFontMetrics();
		g.setColor(color);
		g.drawString(text, (float) (r.getCenterX() - metrics.stringWidth(text) / 2.0),
				(float) (r.y + r.height * place + metrics.getAscent() / 2.0));
	}
}
