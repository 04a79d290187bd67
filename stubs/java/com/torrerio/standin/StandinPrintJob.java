package com.torrerio.standin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.print.Doc;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.attribute.Attribute;
import javax.print.attribute.HashPrintJobAttributeSet;
import javax.print.attribute.PrintJobAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.JobName;
import javax.print.attribute.standard.PageRanges;
import javax.print.attribute.standard.PrinterResolution;
import javax.print.event.PrintJobAttributeListener;
import javax.print.event.PrintJobListener;

/**
 * Part of the stand-in engine (stubs/): a print job of the stand-in printer. It prints a pageable
 * document page by page into images at the requested resolution, copy after copy, and writes each
 * as a PNG named after the job and numbered in the order printed (job-0001.png, job-0002.png, ...);
 * a later job of the same name in the same folder writes over the earlier one's files.
 */
final class StandinPrintJob implements DocPrintJob {
	private final StandinPrintService service;

	StandinPrintJob(StandinPrintService service) {
		this.service = service;
	}

	@Override
	public PrintService getPrintService() {
		return service;
	}

	@Override
	public PrintJobAttributeSet getAttributes() {
		return new HashPrintJobAttributeSet();
	}

	@Override
	public void print(Doc doc, PrintRequestAttributeSet attributes) throws PrintException {
		if (!service.isDocFlavorSupported(doc.getDocFlavor())) {
			throw new PrintException("The stand-in printer prints pageable documents only.");
		}
		int copies = ((Copies) value(attributes, Copies.class)).getValue();
		PageRanges pages = (PageRanges) value(attributes, PageRanges.class);
		String name = new File(((JobName) value(attributes, JobName.class)).getValue()).getName();
		// Java's printing space is in points: 72 a inch.
		double scale = ((PrinterResolution) value(attributes, PrinterResolution.class))
				.getCrossFeedResolution(PrinterResolution.DPI) / 72.0;
		File folder = StandinPrintService.folder();
		folder.mkdirs();
		int printed = 0;
		try {
			Pageable pageable = (Pageable) doc.getPrintData();
			for (int copy = 0; copy < copies; copy++) {
				for (int index = 0; index < pageable.getNumberOfPages(); index++) {
					if (!pages.contains(index + 1)) {
						continue;
					}
					PageFormat format = pageable.getPageFormat(index);
					BufferedImage image = new BufferedImage((int) Math.round(format.getWidth() * scale),
							(int) Math.round(format.getHeight() * scale), BufferedImage.TYPE_INT_RGB);
					Graphics2D g = image.createGraphics();
					g.setColor(Color.WHITE);
					g.fillRect(0, 0, image.getWidth(), image.getHeight());
					g.scale(scale, scale);
					int result = pageable.getPrintable(index).print(g, format, index);
					g.dispose();
					if (result == Printable.PAGE_EXISTS) {
						printed++;
						ImageIO.write(image, "png", new File(folder, String.format("%s-%04d.png", name, printed)));
					}
				}
			}
		} catch (PrinterException | IOException e) {
			throw new PrintException(e);
		}
	}

	/** The request's value of the category, or the printer's default. */
	private Object value(PrintRequestAttributeSet attributes, Class<? extends Attribute> category) {
		Attribute attribute = attributes == null ? null : attributes.get(category);
		return attribute != null ? attribute : service.getDefaultAttributeValue(category);
	}

	/** The job tells no listener of its progress: it is done when print returns. */
	@Override
	public void addPrintJobListener(PrintJobListener listener) {
	}

	@Override
	public void removePrintJobListener(PrintJobListener listener) {
	}

	@Override
	public void addPrintJobAttributeListener(PrintJobAttributeListener listener, PrintJobAttributeSet attributes) {
	}

	@Override
	public void removePrintJobAttributeListener(PrintJobAttributeListener listener) {
	}
}
