/*
 * Checks how MapLayout maps layout coordinates onto its view image. It covers fitting the paper,
 * zoom ratios and their limits, panning, fitting view bounds, and converting points between
 * layout, logical and pixel form. The image size, the centre and the zoom ratio are shared state,
 * and each result depends on the image size set before it. At a ratio of 10000, 254 layout units
 * span 96 pixels.
 */
package com.torrerio.layout;

import static org.junit.jupiter.api.Assertions.*;

import com.torrerio.data.Point2D;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.Workspace;

import java.awt.Dimension;
import java.awt.Point;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class MapLayoutViewTest {
	private final MapLayout layout = new MapLayout(new Workspace());

	@AfterEach
	void dispose() {
		layout.dispose();
	}

	/**
	 * Compares the edges in the order left, bottom, right, top, within 1e-6. Other test classes in
	 * this package use it too.
	 */
	static void assertRect(Rectangle2D r, double left, double bottom, double right, double top) {
		assertArrayEquals(new double[] { left, bottom, right, top },
				new double[] { r.getLeft(), r.getBottom(), r.getRight(), r.getTop() }, 1e-6);
	}

	/**
	 * The point's y is fixed at 0 because only the horizontal scale is measured through this
	 * helper.
	 */
	private int pixelX(double x) {
		return layout.layoutToPixel(new Point2D(x, 0)).x;
	}

	@Test
	void navigateTheView() {
		layout.setImageSize(new Dimension(500, 400));
		// Fitting the paper width of 2100 to 500 pixels puts x 0 at pixel 0 and x 2100 at pixel
		// 500, with the view centred on the paper's middle.
		layout.zoomToPaperWidth();
		assertEquals(0, pixelX(0));
		assertEquals(500, pixelX(2100));
		assertEquals(new Point2D(1050, 1485), layout.getCenter());
		layout.zoomToPaper();
		// Pixel y grows downward, so layout y 0 falls on the image's bottom row. Portrait A4, with
		// a width-to-height ratio of 0.707, is narrower than the 1.25 image, so its height limits
		// the fit.
		assertEquals(400, layout.layoutToPixel(new Point2D(0, 0)).y);
		assertEquals(0, layout.layoutToPixel(new Point2D(0, 2970)).y);
		layout.getPaper().setOrientation(PaperOrientation.LANDSCAPE);
		layout.zoomToPaper();
		// Landscape paper, at 2970 / 2100 ≈ 1.414, is wider than the image's 1.25, so its width
		// fills all 500 pixels.
		assertEquals(500, pixelX(2970) - pixelX(0));

		layout.setZoomRatio(10000);
		assertEquals(96, pixelX(254) - pixelX(0), "actual size at 96 dpi");
		// zoom multiplies the current ratio: 10000 × 2.5 = 25000, so 254 units now span 240
		// pixels.
		layout.zoom(2.5);
		assertEquals(25000, layout.getZoomRatio(), 1e-6);
		assertEquals(240, pixelX(254) - pixelX(0));
		layout.setImageSize(new Dimension(1000, 400));
		// A wider image keeps the ratio and widens the view instead: 1000 px ÷ (2.5 × 96 / 254 px
		// per unit) ≈ 1058.3 units.
		assertEquals(1000 / (2.5 * 96 / 254), layout.getViewBounds().getWidth(), 1e-6);

		layout.setCenter(new Point2D(1000, 1500));
		// The centre moves against the given offsets: 1000 - 100 = 900 and 1500 + 50 = 1550.
		layout.pan(100, -50);
		assertEquals(new Point2D(900, 1550), layout.getCenter());

		layout.setImageSize(new Dimension(500, 400));
		// A 1000 × 400 request has an aspect of 2.5, wider than the image's 1.25. The width
		// therefore rules, and the height grows to 1000 / 1.25 = 800 around the centre y of 200.
		layout.setViewBounds(new Rectangle2D(0, 0, 1000, 400));
		assertRect(layout.getViewBounds(), 0, -200, 1000, 600);
		layout.refresh();
		assertRect(layout.getViewBounds(), 0, -200, 1000, 600);
		// A rectangle that is already inside the view returns false and leaves the view unchanged.
		assertFalse(layout.ensureVisible(new Rectangle2D(100, 100, 200, 200)));
		// This rectangle sticks out by 100 on the right and by 100 below. The view shifts by (100,
		// -100) without changing scale.
		assertTrue(layout.ensureVisible(new Rectangle2D(900, -300, 1100, 100)));
		assertRect(layout.getViewBounds(), 100, -300, 1100, 500);
		// A width of 3000 cannot fit, so the view zooms out to 3000 × 2400 (3000 / 1.25). It is
		// centred on the rectangle at (1500, 50).
		assertTrue(layout.ensureVisible(new Rectangle2D(0, 0, 3000, 100)));
		assertRect(layout.getViewBounds(), 0, -1150, 3000, 1250);
	}

	@Test
	void zoomRatioIsScaledAndClamped() {
		// These are the default limits.
		assertEquals(100, layout.getMinZoomRatio(), 1e-9);
		assertEquals(1000000, layout.getMaxZoomRatio(), 1e-9);
		layout.setMaxZoomRatio(30000);
		layout.setMinZoomRatio(5000);
		// 50000 is clamped down to the maximum of 30000. After that, zoom(0.1) would give 3000,
		// which is raised to the minimum of 5000.
		layout.setZoomRatio(50000);
		assertEquals(30000, layout.getZoomRatio(), 1e-9);
		layout.zoom(0.1);
		assertEquals(5000, layout.getZoomRatio(), 1e-9);
		layout.setZoomRatio(20000);
		assertEquals(20000, layout.getZoomRatio(), 1e-9);
		// Lowering the maximum below the current ratio pulls the current ratio down with it.
		layout.setMaxZoomRatio(8000);
		assertEquals(8000, layout.getZoomRatio(), 1e-9);
		assertEquals(8000, layout.getMaxZoomRatio(), 1e-9);

		// A zero or negative factor is refused, and the ratio stays as it was.
		for (double ratio : new double[] { 0, -2 }) {
			IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> layout.zoom(ratio));
			assertEquals("ratio\nThe zoom ratio must be positive.", e.getMessage());
		}
		assertEquals(8000, layout.getZoomRatio(), 1e-9);
	}

	@Test
	void coordinatesConvertBothWays() {
		// 254 units to the right of and above the centre gives pixel 200 + 96 = 296 and 150 - 96 =
		// 54. Logical values are a tenth of the layout values, with y counted down from the paper
		// top: (2970 - 1754) / 10 = 121.6.
		layout.setImageSize(new Dimension(400, 300));
		layout.setCenter(new Point2D(1000, 1500));
		layout.setZoomRatio(10000);
		Point2D onLayout = new Point2D(1254, 1754);
		Point2D logical = new Point2D(125.4, 121.6);
		Point pixel = new Point(296, 54);
		for (int view = 0; view < 2; view++) {
			assertEquals(pixel, layout.layoutToPixel(onLayout));
			assertPoint(onLayout, layout.pixelToLayout(pixel), 1e-6);
			assertPoint(logical, layout.layoutToLogical(onLayout), 1e-9);
			assertPoint(onLayout, layout.logicalToLayout(logical), 1e-9);
			assertEquals(pixel, layout.logicalToPixel(logical));
			assertPoint(logical, layout.pixelToLogical(pixel), 1e-6);
			// The second pass repeats every conversion after zoom and pan. Its pixel y of -42 lies
			// above the image, so the conversions must also work for points outside it.
			layout.zoom(2);
			layout.pan(254, 0);
			// centre (746, 1500), 192 px a 254 units
			pixel = new Point(584, -42);
		}
	}

	/**
	 * A delta is needed because pixel round trips lose the fractions of a unit.
	 */
	static void assertPoint(Point2D expected, Point2D actual, double delta) {
		assertEquals(expected.getX(), actual.getX(), delta);
		assertEquals(expected.getY(), actual.getY(), delta);
	}
}
