package com.torrerio.standin;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Properties;

import javax.imageio.ImageIO;

import org.freehep.graphics2d.VectorGraphics;
import org.freehep.graphicsbase.util.UserProperties;
import org.freehep.graphicsio.emf.EMFGraphics2D;
import org.freehep.graphicsio.ps.EPSGraphics2D;

/**
 * Part of the stand-in engine (stubs/): the image exports of a layout, behind MapLayoutNative's
 * output natives. Every image shows the paper and its elements stretched over the image
 * (Renderer.renderPaper), at the size in pixels or at the dpi asked for; BMP, JPG, PNG, GIF and
 * TIFF go through ImageIO, EMF and EPS through FreeHEP VectorGraphics. A cancelled drawing event
 * writes nothing. Image types are the UGC values of InternalImageType and PrintFileType.
 */
public final class Exports {
	public static final int TIFF = 103;
	public static final int BMP = 121;
	public static final int JPG = 122;
	public static final int PNG = 123;
	public static final int GIF = 124;
	public static final int EPS = 32;
	public static final int EMF = 34;
	/** The dpi of a picture asked for with a size of 0. */
	public static final int DEFAULT_DPI = 96;

	private Exports() {
	}

	/** A length in 0.1 mm at the dpi, in pixels (at least one). */
	static int pixels(double length, double dpi) {
		return (int) Math.max(1, Math.round(length / 254 * dpi));
	}

	/**
	 * Writes the paper at the dpi; for JPG and BMP the transparent background is left out, as
	 * they hold no alpha. False for a dpi that is not positive.
	 */
	public static boolean writeAtDpi(Layout layout, String fileName, int type, int dpi, boolean transparent) {
		return dpi > 0 && write(layout, fileName, type, pixels(layout.paperWidth, dpi), pixels(layout.paperHeight, dpi), transparent);
	}

	/**
	 * Writes the paper over width x height pixels. A width or height of 0 (what the Java side lets
	 * through from an unset image size) is the paper's at 96 dpi. False when a size is negative,
	 * the type is none of the image types, the render is cancelled or the file can't be written.
	 */
	public static boolean write(Layout layout, String fileName, int type, int width, int height, boolean transparent) {
		width = width == 0 ? pixels(layout.paperWidth, DEFAULT_DPI) : width;
		height = height == 0 ? pixels(layout.paperHeight, DEFAULT_DPI) : height;
		if (width <= 0 || height <= 0) {
			return false;
		}
		if (type == EMF || type == EPS) {
			return writeVector(layout, fileName, type, width, height);
		}
		String format = type == BMP ? "bmp" : type == JPG ? "jpeg" : type == PNG ? "png" : type == GIF ? "gif"
				: type == TIFF ? "tiff" : null;
		if (format == null) {
			return false;
		}
		boolean alpha = transparent && type != BMP && type != JPG;
		BufferedImage image = new BufferedImage(width, height, alpha ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		try {
			if (!Renderer.renderPaper(layout, g, width, height, alpha)) {
				return false;
			}
		} finally {
			g.dispose();
		}
		try (OutputStream out = Files.newOutputStream(new File(fileName).toPath())) {
			return ImageIO.write(image, format, out);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * The picture is made in memory and written only when the render was not cancelled. An EPS
	 * page is the picture's size without margins, so its bounding box is the picture.
	 */
	private static boolean writeVector(Layout layout, String fileName, int type, int width, int height) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Dimension size = new Dimension(width, height);
		VectorGraphics g;
		if (type == EMF) {
			g = new EMFGraphics2D(out, size);
		} else {
			g = new EPSGraphics2D(out, size);
			Properties page = new Properties();
			page.setProperty(EPSGraphics2D.PAGE_SIZE, EPSGraphics2D.CUSTOM_PAGE_SIZE);
			UserProperties.setProperty(page, EPSGraphics2D.CUSTOM_PAGE_SIZE, size);
			UserProperties.setProperty(page, EPSGraphics2D.PAGE_MARGINS, new Insets(0, 0, 0, 0));
			g.setProperties(page);
		}
		g.startExport();
		boolean drawn = Renderer.renderPaper(layout, g, width, height, false);
		g.endExport();
		if (!drawn) {
			return false;
		}
		try {
			Files.write(new File(fileName).toPath(), out.toByteArray());
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/** Draws the paper over the whole buffer; false when it holds no image or the render is cancelled. */
	public static boolean toBuffer(Layout layout, BufferImageNative.Buffer buffer) {
		if (buffer.image == null) {
			return false;
		}
		Graphics2D g = buffer.image.createGraphics();
		try {
			return Renderer.renderPaper(layout, g, buffer.image.getWidth(), buffer.image.getHeight(), false);
		} finally {
			g.dispose();
		}
	}
}
