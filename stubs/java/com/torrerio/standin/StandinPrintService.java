package com.torrerio.standin;

import java.io.File;
import java.util.Arrays;

import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintService;
import javax.print.ServiceUIFactory;
import javax.print.attribute.Attribute;
import javax.print.attribute.AttributeSet;
import javax.print.attribute.AttributeSetUtilities;
import javax.print.attribute.HashAttributeSet;
import javax.print.attribute.HashPrintServiceAttributeSet;
import javax.print.attribute.PrintServiceAttribute;
import javax.print.attribute.PrintServiceAttributeSet;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.CopiesSupported;
import javax.print.attribute.standard.JobName;
import javax.print.attribute.standard.PageRanges;
import javax.print.attribute.standard.PrinterIsAcceptingJobs;
import javax.print.attribute.standard.PrinterName;
import javax.print.attribute.standard.PrinterResolution;
import javax.print.event.PrintServiceAttributeListener;

/**
 * Part of the stand-in engine (stubs/): a printer, the device these machines lack. A javax.print
 * service named "Stand-in Printer" that takes pageable documents and writes each printed page as a
 * PNG into the folder named by the system property standin.printer.dir (default: standin-printer
 * under java.io.tmpdir). A request may ask for copies, page ranges, a job name (the files' prefix)
 * and a printer resolution (the PNGs' dots per inch).
 */
public final class StandinPrintService implements PrintService {
	public static final String NAME = "Stand-in Printer";
	public static final StandinPrintService INSTANCE = new StandinPrintService();
	/** The resolution of a request that names none. */
	static final int DEFAULT_DPI = 96;
	private static final Class<?>[] CATEGORIES = { Copies.class, PageRanges.class, JobName.class,
			PrinterResolution.class };

	private StandinPrintService() {
	}

	/** The folder the printed pages go to. */
	static File folder() {
		String folder = System.getProperty("standin.printer.dir");
		return folder != null ? new File(folder) : new File(System.getProperty("java.io.tmpdir"), "standin-printer");
	}

	@Override
	public String getName() {
		return NAME;
	}

	@Override
	public DocPrintJob createPrintJob() {
		return new StandinPrintJob(this);
	}

	@Override
	public PrintServiceAttributeSet getAttributes() {
		PrintServiceAttributeSet attributes = new HashPrintServiceAttributeSet();
		attributes.add(new PrinterName(NAME, null));
		attributes.add(PrinterIsAcceptingJobs.ACCEPTING_JOBS);
		return AttributeSetUtilities.unmodifiableView(attributes);
	}

	@Override
	public <T extends PrintServiceAttribute> T getAttribute(Class<T> category) {
		return category.cast(getAttributes().get(category));
	}

	@Override
	public DocFlavor[] getSupportedDocFlavors() {
		return new DocFlavor[] { DocFlavor.SERVICE_FORMATTED.PAGEABLE };
	}

	@Override
	public boolean isDocFlavorSupported(DocFlavor flavor) {
		return DocFlavor.SERVICE_FORMATTED.PAGEABLE.equals(flavor);
	}

	@Override
	public Class<?>[] getSupportedAttributeCategories() {
		return CATEGORIES.clone();
	}

	@Override
	public boolean isAttributeCategorySupported(Class<? extends Attribute> category) {
		return Arrays.asList(CATEGORIES).contains(category);
	}

	@Override
	public Object getDefaultAttributeValue(Class<? extends Attribute> category) {
		if (category == Copies.class) {
			return new Copies(1);
		} else if (category == PageRanges.class) {
			return new PageRanges(1, Integer.MAX_VALUE);
		} else if (category == JobName.class) {
			return new JobName("page", null);
		} else if (category == PrinterResolution.class) {
			return new PrinterResolution(DEFAULT_DPI, DEFAULT_DPI, PrinterResolution.DPI);
		}
		return null;
	}

	/** Any number of copies and any pages; the other categories take any value. */
	@Override
	public Object getSupportedAttributeValues(Class<? extends Attribute> category, DocFlavor flavor, AttributeSet attributes) {
		if (category == Copies.class) {
			return new CopiesSupported(1, Integer.MAX_VALUE);
		} else if (category == PageRanges.class) {
			return new PageRanges[] { new PageRanges(1, Integer.MAX_VALUE) };
		}
		return null;
	}

	@Override
	public boolean isAttributeValueSupported(Attribute attribute, DocFlavor flavor, AttributeSet attributes) {
		return isAttributeCategorySupported(attribute.getCategory());
	}

	@Override
	public AttributeSet getUnsupportedAttributes(DocFlavor flavor, AttributeSet attributes) {
		AttributeSet unsupported = new HashAttributeSet();
		for (Attribute attribute : attributes.toArray()) {
			if (!isAttributeValueSupported(attribute, flavor, attributes)) {
				unsupported.add(attribute);
			}
		}
		return unsupported.isEmpty() ? null : unsupported;
	}

	@Override
	public ServiceUIFactory getServiceUIFactory() {
		return null;
	}

	/** The printer's attributes never change: there is nothing to tell a listener. */
	@Override
	public void addPrintServiceAttributeListener(PrintServiceAttributeListener listener) {
	}

	@Override
	public void removePrintServiceAttributeListener(PrintServiceAttributeListener listener) {
	}
}
