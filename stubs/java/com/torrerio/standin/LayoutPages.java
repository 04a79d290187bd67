package com.torrerio.standin;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Paper;
import java.awt.print.Printable;

import javax.print.DocFlavor;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.ServiceUI;
import javax.print.SimpleDoc;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.JobName;
import javax.print.attribute.standard.PageRanges;
import javax.print.attribute.standard.PrinterResolution;

/**
 * Part of the stand-in engine (stubs/): a layout's paper as printer pages, and its printing
 * (MapLayoutNative.jni_OnPrint). The paper is cut into its horizontal x vertical paper counts,
 * pages numbered from 1 row by row from the top left; each part is drawn as large as it fits,
 * centred, into the printable area (the page less its margins) of one page.
 */
final class LayoutPages implements Pageable, Printable {
	private static final DocFlavor FLAVOR = DocFlavor.SERVICE_FORMATTED.PAGEABLE;
	/** Points (Java's printing unit) a 0.001 inch. */
	private static final double POINTS = 0.072;

	private final Layout layout;
	private final PageFormat format;

	LayoutPages(Layout layout, PageFormat format) {
		this.layout = layout;
		this.format = format;
	}

	/**
	 * Prints the layout on the print service of that name: sizes and margins in 0.001 inch, the
	 * paper's width and height as for a portrait sheet; from and to page 0 and 0 print all pages, a
	 * to page of 0 prints to the last. The pages are printed at the logic DPI. With the dialog the
	 * user confirms the printer and may change the request. False when nothing was printed: no such
	 * service, no page in the range, or the dialog cancelled.
	 */
	static boolean print(Layout layout, int marginLeft, int marginTop, int marginRight, int marginBottom,
			boolean portrait, int copies, int fromPage, int toPage, int logicDPI, String printerName, String jobName,
			double paperWidth, double paperHeight, boolean showDialog) {
		PrintService service = null;
		for (PrintService candidate : PrintServiceLookup.lookupPrintServices(FLAVOR, null)) {
			if (candidate.getName().equals(printerName)) {
				service = candidate;
			}
		}
		if (service == null || paperWidth <= 0 || paperHeight <= 0) {
			return false;
		}
		double width = (portrait ? paperWidth : paperHeight) * POINTS;
		double height = (portrait ? paperHeight : paperWidth) * POINTS;
		Paper paper = new Paper();
		paper.setSize(width, height);
		paper.setImageableArea(marginLeft * POINTS, marginTop * POINTS, width - (marginLeft + marginRight) * POINTS,
				height - (marginTop + marginBottom) * POINTS);
		PageFormat format = new PageFormat();
		format.setPaper(paper);
		LayoutPages pages = new LayoutPages(layout, format);

		PrintRequestAttributeSet attributes = new HashPrintRequestAttributeSet();
		attributes.add(new Copies(copies));
		attributes.add(new JobName(jobName, null));
		attributes.add(new PrinterResolution(logicDPI, logicDPI, PrinterResolution.DPI));
		if (fromPage > 0 || toPage > 0) {
			int last = pages.getNumberOfPages();
			int from = Math.max(1, fromPage);
			int to = toPage == 0 ? last : Math.min(toPage, last);
			if (from > to) {
				return false;
			}
			attributes.add(new PageRanges(from, to));
		}
		if (showDialog) {
			service = ServiceUI.printDialog(null, 50, 50, new PrintService[] { service }, service, FLAVOR, attributes);
			if (service == null) {
				return false;
			}
		}
		try {
			service.createPrintJob().print(new SimpleDoc(pages, FLAVOR, null), attributes);
		} catch (PrintException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
		return true;
	}

	@Override
	public int getNumberOfPages() {
		return Math.max(1, layout.horizontalPaperCount) * Math.max(1, layout.verticalPaperCount);
	}

	@Override
	public PageFormat getPageFormat(int index) {
		return format;
	}

	@Override
	public Printable getPrintable(int index) {
		return this;
	}

	@Override
	public int print(Graphics graphics, PageFormat pageFormat, int index) {
		if (index < 0 || index >= getNumberOfPages()) {
			return NO_SUCH_PAGE;
		}
		int columns = Math.max(1, layout.horizontalPaperCount);
		double partWidth = layout.paperWidth / columns;
		double partHeight = layout.paperHeight / Math.max(1, layout.verticalPaperCount);
		double left = partWidth * (index % columns);
		double top = layout.paperHeight - partHeight * (index / columns);
		// The renderer draws over whole pixels: draw in the device's pixels, not in points.
		Graphics2D g = (Graphics2D) graphics.create();
		double pixels = g.getTransform().getScaleX();
		double fit = Math.min(pageFormat.getImageableWidth() / partWidth, pageFormat.getImageableHeight() / partHeight);
		g.translate(pageFormat.getImageableX() + (pageFormat.getImageableWidth() - partWidth * fit) / 2,
				pageFormat.getImageableY() + (pageFormat.getImageableHeight() - partHeight * fit) / 2);
		g.scale(1 / pixels, 1 / pixels);
		int width = (int) Math.round(partWidth * fit * pixels);
		int height = (int) Math.round(partHeight * fit * pixels);
		g.clipRect(0, 0, width, height);
		Renderer.renderPart(layout, g, left, top - partHeight, left + partWidth, top, width, height, false);
		g.dispose();
		return PAGE_EXISTS;
	}
}
