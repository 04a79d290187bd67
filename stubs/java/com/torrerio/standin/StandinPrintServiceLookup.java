package com.torrerio.standin;

import javax.print.DocFlavor;
import javax.print.MultiDocPrintService;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.Attribute;
import javax.print.attribute.AttributeSet;
import javax.print.attribute.PrintServiceAttribute;

/**
 * Part of the stand-in engine (stubs/): the lookup, registered through
 * META-INF/services/javax.print.PrintServiceLookup, that tells the JVM of the stand-in printer.
 */
public final class StandinPrintServiceLookup extends PrintServiceLookup {
	private static final PrintService[] NONE = new PrintService[0];

	/** The stand-in printer when it takes the flavor (null: any) and every attribute of the set. */
	@Override
	public PrintService[] getPrintServices(DocFlavor flavor, AttributeSet attributes) {
		PrintService service = StandinPrintService.INSTANCE;
		if (flavor != null && !service.isDocFlavorSupported(flavor)) {
			return NONE;
		}
		if (attributes != null) {
			for (Attribute attribute : attributes.toArray()) {
				boolean has = attribute instanceof PrintServiceAttribute ? service.getAttributes().containsValue(attribute)
						: service.isAttributeValueSupported(attribute, flavor, attributes);
				if (!has) {
					return NONE;
				}
			}
		}
		return new PrintService[] { service };
	}

	@Override
	public PrintService[] getPrintServices() {
		return new PrintService[] { StandinPrintService.INSTANCE };
	}

	@Override
	public MultiDocPrintService[] getMultiDocPrintServices(DocFlavor[] flavors, AttributeSet attributes) {
		return new MultiDocPrintService[0];
	}

	@Override
	public PrintService getDefaultPrintService() {
		return StandinPrintService.INSTANCE;
	}
}
