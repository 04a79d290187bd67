/*
 * Checks how a MapLayout renders and saves. Each test starts from an A4 layout with a coloured
 * paper, a map frame named after the workspace's datasource, a north arrow bound to the map and
 * tagged north, and a small region. Most outputs go through MapLayoutNative with the layout's
 * handle, since the public output methods throw a licence error, as one test checks. Pictures are
 * read back and sampled with at, at fixed layout points, to check their size, the paper colour and
 * the black arrow.
 */
package com.torrerio.layout;

import static org.junit.jupiter.api.Assertions.*;

import com.torrerio.data.GeoMap;
import com.torrerio.data.GeoNorthArrow;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.License;
import com.torrerio.data.Point2D;
import com.torrerio.data.Point2Ds;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.Workspace;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.freehep.graphicsio.emf.EMFInputStream;
import org.freehep.graphicsio.emf.EMFRenderer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

class MapLayoutExportTest {
	private static final Color PAPER = new Color(255, 230, 150);
	/**
	 * File type codes handed to the native output calls; jni_PrintToFile takes PrintFileType
	 * values, though the d.jpg case passes JPG there.
	 */
	private static final int JPG = 122, PNG = 123, GIF = 124, EPS = 32;

	@TempDir
	Path dir;
	private final Workspace workspace = new Workspace();
	private MapLayout layout;
	private long handle;

	/** An A4 layout on a coloured paper: a map frame at the top, a black north arrow below it, a region. */
	@BeforeEach
	void setUp() {
		// The datasource is needed, since EMF output on a workspace without one throws
		// IllegalStateException.
		workspace.getDatasources().create("world");
		layout = new MapLayout(workspace);
		handle = InternalHandle.getHandle(layout);
		layout.getPaper().setBackgroundColor(PAPER);
		LayoutElements elements = layout.getElements();
		elements.addNew(new GeoMap(new Rectangle2D(200, 2600, 1900, 2900), "world"));
		elements.addNew(new GeoNorthArrow(new Rectangle2D(500, 1000, 1600, 2500), 1));
		Point2Ds points = new Point2Ds();
		for (double[] p : new double[][] { { 1700, 200 }, { 1900, 200 }, { 1900, 400 } }) {
			points.add(new Point2D(p[0], p[1]));
		}
		elements.addNew(new GeoRegion(points));
		elements.setTagWithID(2, "north");
	}

	private String path(String name) {
		return dir.resolve(name).toString();
	}

	private BufferedImage read(String name) throws IOException {
		return ImageIO.read(dir.resolve(name).toFile());
	}

	/** The colour at a layout point (0.1 mm, y up) of a picture of the A4 paper. */
	private static Color at(BufferedImage image, double x, double y) {
		// The column is x / 2100 of the width and the row is flipped from the top, (2970 - y) /
		// 2970 of the height; in a 413 by 585 image, (1050, 1750) maps to column 206, row 240.
		return new Color(image.getRGB((int) (x / 2100 * image.getWidth()), (int) ((2970 - y) / 2970 * image.getHeight())), true);
	}

	private static void assertColor(Color expected, Color actual, int tolerance) {
		// RGB may differ by up to tolerance, which absorbs JPG compression, while alpha must match
		// exactly.
		assertTrue(Math.abs(expected.getRed() - actual.getRed()) <= tolerance
				&& Math.abs(expected.getGreen() - actual.getGreen()) <= tolerance
				&& Math.abs(expected.getBlue() - actual.getBlue()) <= tolerance
				&& expected.getAlpha() == actual.getAlpha(), expected + " expected, was " + actual);
	}

	/** Of the asked size, the paper's colour inside the paper and black where the arrow stands. */
	private static void assertShowsLayout(BufferedImage image, int width, int height, int tolerance) {
		assertEquals(width, image.getWidth());
		assertEquals(height, image.getHeight());
		// (100, 100) and (1050, 800) lie outside every element, and (1050, 1750) inside the
		// arrow's rectangle of 500 to 1600 by 1000 to 2500.
		assertColor(PAPER, at(image, 100, 100), tolerance);
		assertColor(PAPER, at(image, 1050, 800), tolerance);
		assertColor(Color.BLACK, at(image, 1050, 1750), tolerance);
	}

	@Test
	void drawingThenDrawnWrapEveryRenderAndACancelSkipsIt() {
		List<String> events = new ArrayList<String>();
		MapLayoutDrawingListener drawing = event -> events.add("drawing " + (event.getMapLayout() == layout));
		MapLayoutDrawnListener drawn = event -> events.add("drawn");
		MapLayoutDrawingListener cancel = event -> event.setCancel(true);
		layout.addDrawingListener(drawing);
		// The second add of the same listener is ignored, so one render gives a single drawing
		// event.
		layout.addDrawingListener(drawing);
		layout.addDrawnListener(drawn);
		assertTrue(layout.outputLayoutToEMF(path("a")));
		assertEquals(List.of("drawing true", "drawn"), events);

		events.clear();
		layout.addDrawingListener(cancel);
		// A cancelling drawing listener makes the render return false with no file and no drawn
		// event; the bitmap output leaves the buffer all zero, and the drawing listener still runs
		// once per attempt.
		assertFalse(layout.outputLayoutToEMF(path("b")));
		assertFalse(Files.exists(dir.resolve("b.emf")));
		InternalBufferImage buffer = new InternalBufferImage(30, 40);
		assertFalse(MapLayoutNative.jni_OutputMapToBitmap(handle, InternalHandle.getHandle(buffer)));
		int[] pixels = new int[30 * 40];
		BufferImageNative.jni_GetImage(InternalHandle.getHandle(buffer), pixels);
		assertArrayEquals(new int[30 * 40], pixels);
		assertEquals(List.of("drawing true", "drawing true"), events);

		events.clear();
		layout.removeDrawingListener(cancel);
		layout.removeDrawingListener(drawing);
		layout.removeDrawnListener(drawn);
		assertTrue(layout.outputLayoutToEMF(path("c")));
		assertTrue(events.isEmpty());

		// A listener that removes itself while notified: the ones after it are still notified.
		layout.addDrawingListener(new MapLayoutDrawingListener() {
			public void mapLayoutDrawing(MapLayoutDrawingEvent event) {
				events.add("drawing once");
				layout.removeDrawingListener(this);
			}
		});
		// The self-removing listeners run in the first render only, and the listeners after them
		// are still notified in that same round.
		layout.addDrawingListener(drawing);
		layout.addDrawnListener(new MapLayoutDrawnListener() {
			public void mapLayoutDrawn(MapLayoutDrawnEvent event) {
				events.add("drawn once");
				layout.removeDrawnListener(this);
			}
		});
		layout.addDrawnListener(drawn);
		assertTrue(layout.outputLayoutToEMF(path("d")));
		assertTrue(layout.outputLayoutToEMF(path("e")));
		assertEquals(List.of("drawing once", "drawing true", "drawn once", "drawn", "drawing true", "drawn"), events);
	}

	@Test
	void emfShowsThePaperAtTheStoredImageSize() throws IOException {
		layout.setImageSize(new Dimension(210, 297));
		// The file is written with a lowercase .emf extension, and the EMF takes the stored image
		// size, 210 by 297.
		assertTrue(layout.outputLayoutToEMF(path("page.EMF")));
		try (InputStream in = Files.newInputStream(dir.resolve("page.emf"))) {
			EMFRenderer renderer = new EMFRenderer(new EMFInputStream(in));
			BufferedImage image = new BufferedImage(renderer.getSize().width, renderer.getSize().height, BufferedImage.TYPE_INT_RGB);
			renderer.paint(image.createGraphics());
			assertShowsLayout(image, 210, 297, 0);
		}

		MapLayout noDatasource = new MapLayout(new Workspace());
		// Without a datasource EMF output throws IllegalStateException; a missing folder throws
		// IllegalArgumentException, and neither leaves a file.
		IllegalStateException refused = assertThrows(IllegalStateException.class, () -> noDatasource.outputLayoutToEMF(path("x")));
		assertEquals("The layout's workspace has no datasource.", refused.getMessage());
		assertThrows(IllegalArgumentException.class, () -> layout.outputLayoutToEMF(path("missing/x")));
		assertEquals(List.of("page.emf"), List.of(dir.toFile().list()));
	}

	@Test
	void licenceGuardedExportsAndFilesAreRefused() {
		String f = path("x");
		List<Executable> calls = List.of(() -> layout.outputLayoutToBMP(f, 96), () -> layout.outputLayoutToJPG(f),
				() -> layout.outputLayoutToJPG(f, 10, 10), () -> layout.outputLayoutToPNG(f, true),
				() -> layout.outputLayoutToEPS(f), () -> layout.outputLayoutToGIF(f, false), layout::outputLayoutToBitmap,
				() -> layout.printToFile(f, PrintFileType.TIFF, 96), () -> layout.open(f), () -> layout.loadTemplate(f),
				() -> layout.saveAsTemplate(f));
		// Every call throws IllegalStateException with the NO_SERVER licence message and creates
		// no file.
		for (Executable call : calls) {
			assertEquals(License.getErrorMessage(License.NO_SERVER), assertThrows(IllegalStateException.class, call).getMessage());
		}
		assertEquals(0, dir.toFile().list().length);
	}

	@Test
	void imagesAtADpiShowThePaperAtThatDpi() throws IOException {
		// A4 at 50 dpi: 2100 / 254 * 50 = 413.4 and 2970 / 254 * 50 = 584.6 pixels
		assertTrue(MapLayoutNative.jni_OutputMapToBMP(handle, path("a.bmp"), 50));
		// 584.6 becomes 585 while 413.4 becomes 413, so the sizes are rounded to the nearest
		// pixel.
		assertShowsLayout(read("a.bmp"), 413, 585, 0);
		for (PrintFileType type : new PrintFileType[] { PrintFileType.PNG, PrintFileType.JPG, PrintFileType.BMP, PrintFileType.TIFF }) {
			// The type's value serves as both the print type and the file name suffix; ImageIO
			// reads each file by its content.
			assertTrue(MapLayoutNative.jni_PrintToFile(handle, path("p" + type.value()), type.value(), 50, 100, false));
			assertShowsLayout(read("p" + type.value()), 413, 585, type == PrintFileType.JPG ? 40 : 0);
		}
		// A dpi of 0 returns false and writes nothing.
		assertFalse(MapLayoutNative.jni_OutputMapToBMP(handle, path("z.bmp"), 0));
		assertFalse(Files.exists(dir.resolve("z.bmp")));
	}

	@Test
	void imagesAtASizeShowThePaperOverThatSize() throws IOException {
		assertTrue(MapLayoutNative.jni_OutputMapToFile(handle, path("a.jpg"), JPG, 120, 170));
		assertShowsLayout(read("a.jpg"), 120, 170, 40);
		assertTrue(MapLayoutNative.jni_OutputMapToPNG(handle, path("c.png"), PNG, 100, 140, false));
		assertShowsLayout(read("c.png"), 100, 140, 0);
		assertTrue(MapLayoutNative.jni_OutputLayoutToGIF(handle, path("d.gif"), GIF, 100, 140, false));
		assertShowsLayout(read("d.gif"), 100, 140, 0);
		// a size of 0 is the paper at 96 dpi
		assertTrue(MapLayoutNative.jni_OutputLayoutToGIF(handle, path("e.gif"), GIF, 0, 0, false));
		// 2100 / 254 * 96 = 793.7 and 2970 / 254 * 96 = 1122.5, rounded to 794 and 1123.
		assertShowsLayout(read("e.gif"), 794, 1123, 0);

		assertTrue(MapLayoutNative.jni_OutputMapToFile(handle, path("f.eps"), EPS, 210, 297));
		String eps = Files.readString(dir.resolve("f.eps"));
		// The EPS output is text, and its bounding box is the asked size, 210 by 297.
		assertTrue(eps.startsWith("%!PS-Adobe-3.0 EPSF-3.0"), eps);
		assertTrue(eps.contains("%%BoundingBox: 0 0 210 297"), eps);

		// A negative width and a missing folder both return false, so only the five files written
		// above exist.
		assertFalse(MapLayoutNative.jni_OutputMapToFile(handle, path("g.jpg"), JPG, -1, 10));
		assertFalse(MapLayoutNative.jni_OutputMapToPNG(handle, path("missing/h.png"), PNG, 10, 10, false));
		assertEquals(5, dir.toFile().list().length);
	}

	@Test
	void aTransparentBackgroundLeavesThePaperOut() throws IOException {
		assertTrue(MapLayoutNative.jni_OutputMapToPNG(handle, path("a.png"), PNG, 100, 140, true));
		assertTrue(MapLayoutNative.jni_OutputLayoutToGIF(handle, path("b.gif"), GIF, 100, 140, true));
		assertTrue(MapLayoutNative.jni_PrintToFile(handle, path("c.tif"), PrintFileType.TIFF.value(), 30, 100, true));
		for (String name : new String[] { "a.png", "b.gif", "c.tif" }) {
			BufferedImage image = read(name);
			// Transparency leaves layout point (100, 100) at alpha 0, while the arrow stays opaque
			// black.
			assertEquals(0, at(image, 100, 100).getAlpha(), name);
			assertColor(Color.BLACK, at(image, 1050, 1750), 0);
		}
		// JPG holds no alpha: the paper stays
		assertTrue(MapLayoutNative.jni_PrintToFile(handle, path("d.jpg"), JPG, 30, 100, true));
		// At 30 dpi, 2100 / 254 * 30 = 248.0 and 2970 / 254 * 30 = 350.8, giving 248 by 351.
		assertShowsLayout(read("d.jpg"), 248, 351, 40);
	}

	@Test
	void bufferImageTakesTheLayoutAtItsSize() {
		InternalBufferImage buffer = new InternalBufferImage(105, 150);
		// The buffer receives the whole paper scaled to its own 105 by 150 pixels.
		assertTrue(MapLayoutNative.jni_OutputMapToBitmap(handle, InternalHandle.getHandle(buffer)));
		assertShowsLayout(copy(buffer), 105, 150, 0);
		buffer.resize(210, 297);
		// A resize with a zero width is ignored, so the buffer stays 210 by 297.
		buffer.resize(0, 500);
		assertEquals(210, buffer.getWidth());
		assertTrue(MapLayoutNative.jni_OutputMapToBitmap(handle, InternalHandle.getHandle(buffer)));
		assertShowsLayout(copy(buffer), 210, 297, 0);
		// dispose sets the handle to 0, and a second dispose does nothing.
		buffer.dispose();
		assertEquals(0, InternalHandle.getHandle(buffer));
		buffer.dispose();
	}

	/** What outputLayoutToBitmap does with the buffer. */
	private static BufferedImage copy(InternalBufferImage buffer) {
		BufferedImage image = new BufferedImage(buffer.getWidth(), buffer.getHeight(), BufferedImage.TYPE_INT_ARGB);
		// The memory image is drawn onto an ARGB image so that at can sample it.
		image.getGraphics().drawImage(buffer.getMemoryImage(), 0, 0, null);
		return image;
	}

	@Test
	void templatesAndLayoutFilesRoundTripTheElements() throws IOException {
		// A natively written template and the layout's XML saved to a file each load into a fresh
		// layout on the same workspace with the three elements, the tag on ID 2, identical XML and
		// the same picture.
		assertTrue(MapLayoutNative.jni_saveAsTemplate(handle, path("t.xml")));
		Files.writeString(dir.resolve("l.xml"), layout.toXML());
		for (String name : new String[] { "t.xml", "l.xml" }) {
			MapLayout other = new MapLayout(workspace);
			long otherHandle = InternalHandle.getHandle(other);
			assertTrue(name.equals("t.xml") ? MapLayoutNative.jni_loadTemplate(otherHandle, path(name))
					: MapLayoutNative.jni_open(otherHandle, path(name)));
			assertEquals(3, other.getElements().getCount());
			assertEquals("north", other.getElements().getTagWithID(2));
			assertEquals(layout.toXML(), other.toXML());
			assertTrue(MapLayoutNative.jni_OutputMapToPNG(otherHandle, path(name + ".png"), PNG, 100, 140, false));
			assertShowsLayout(read(name + ".png"), 100, 140, 0);
		}
		Files.writeString(dir.resolve("n.xml"), "<map/>");
		// A file that is not a layout and a missing file both return false and leave the layout's
		// three elements in place.
		assertFalse(MapLayoutNative.jni_loadTemplate(handle, path("n.xml")));
		assertFalse(MapLayoutNative.jni_open(handle, path("missing.xml")));
		assertEquals(3, layout.getElements().getCount());
	}
}
