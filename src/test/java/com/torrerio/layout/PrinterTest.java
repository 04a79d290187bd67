/*
 * Tests the print settings of a layout's Printer: margins, copies, DPI, page range, printer and
 * file names, and paper size. Paper dimensions are in thousandths of an inch and can be written
 * only for USERDEFINED paper. Values out of range are refused, and a refused value leaves the old
 * one in place.
 */
package com.torrerio.layout;

import static org.junit.jupiter.api.Assertions.*;

import com.torrerio.data.Workspace;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class PrinterTest {
	private final MapLayout layout = new MapLayout(new Workspace());
	private final Printer printer = layout.getPrinter();

	private void assertPaper(PaperSize size, double width, double height) {
		assertEquals(size, printer.getPaperSize());
		assertEquals(width, printer.getPaperWidth());
		assertEquals(height, printer.getPaperHeight());
	}

	@Test
	void printSettings() {
		// The defaults are 200 on every side and portrait.
		assertEquals("Left=200,Right=200,Top=200,Bottom=200", printer.getMargin().toString());
		assertEquals(PaperOrientation.PORTRAIT, printer.getOrientation());
		// Two passes with different values show that each getter returns the latest set, not a
		// default.
		for (int n = 1; n <= 2; n++) {
			printer.setMargin(new PaperMargin(100 * n, 150, 250, 300));
			assertEquals("Left=" + 100 * n + ",Right=150,Top=250,Bottom=300", printer.getMargin().toString());
			printer.setCopies(n + 2);
			printer.setVectorPrint(n == 1);
			printer.setLogicDPI(96 * n);
			printer.setDeviceDPI(300 * n);
			printer.setFromPage(n);
			printer.setToPage(n + 4);
			printer.setPrinterName("Office " + n);
			printer.setPrintFileName("atlas" + n + ".prn");
			assertEquals(n + 2, printer.getCopies());
			assertEquals(n == 1, printer.isVectorPrint());
			assertEquals(96 * n, printer.getLogicDPI());
			assertEquals(300 * n, printer.getDeviceDPI());
			assertEquals(n, printer.getFromPage());
			assertEquals(n + 4, printer.getToPage());
			assertEquals("Office " + n, printer.getPrinterName());
			assertEquals("atlas" + n + ".prn", printer.getPrintFileName());
		}
		// The last name set, "Office 2", is expected to match no installed print service.
		assertFalse(printer.isValidPrinter());
		// Every service that javax.print finds must be accepted by name. With no services
		// installed the loop does not run.
		for (PrintService service : PrintServiceLookup.lookupPrintServices(null, null)) {
			printer.setPrinterName(service.getName());
			assertTrue(printer.isValidPrinter());
		}
		layout.dispose();
	}

	@Test
	void paperWidthAndHeightOnlyForUserDefinedPaper() {
		// A4 is 8.268 × 11.693 inches and Letter is 8.5 × 11.
		assertPaper(PaperSize.A4, 8268, 11693);
		printer.setPaperSize(PaperSize.LETTER);
		assertPaper(PaperSize.LETTER, 8500, 11000);
		printer.setOrientation(PaperOrientation.LANDSCAPE);
		assertEquals(PaperOrientation.LANDSCAPE, printer.getOrientation());
		assertPaper(PaperSize.LETTER, 11000, 8500);
		// Unlike Paper, a fixed size refuses an explicit width or height with
		// UnsupportedOperationException, and its dimensions stay as they were.
		assertThrows(UnsupportedOperationException.class, () -> printer.setPaperWidth(5000));
		assertThrows(UnsupportedOperationException.class, () -> printer.setPaperHeight(5000));
		assertPaper(PaperSize.LETTER, 11000, 8500);

		printer.setPaperSize(PaperSize.USERDEFINED);
		// Switching to USERDEFINED keeps the current landscape Letter dimensions.
		assertPaper(PaperSize.USERDEFINED, 11000, 8500);
		printer.setPaperWidth(6000);
		assertPaper(PaperSize.USERDEFINED, 6000, 8500);
		printer.setOrientation(PaperOrientation.PORTRAIT);
		// Orientation swaps user-defined dimensions too.
		assertPaper(PaperSize.USERDEFINED, 8500, 6000);
		printer.setPaperHeight(7000);
		assertPaper(PaperSize.USERDEFINED, 8500, 7000);
		IllegalStateException e = assertThrows(IllegalStateException.class, () -> printer.setPaperWidth(0));
		// The message starts with the setter's signature.
		assertEquals("setPaperWidth(double value)\nThe paper width must be more than zero.", e.getMessage());
		assertThrows(IllegalStateException.class, () -> printer.setPaperHeight(-1));

		printer.setPaperSize(PaperSize.A3);
		// The portrait orientation set earlier still applies, so A3 comes back taller than wide.
		assertPaper(PaperSize.A3, 11693, 16535);
		layout.dispose();
	}

	@Test
	void settingsOutsideTheirRangeAreRefused() {
		// Zero copies is refused. The message names the parameter "value".
		IllegalStateException e = assertThrows(IllegalStateException.class, () -> printer.setCopies(0));
		assertEquals("value\nThe number of copies must be more than zero.", e.getMessage());
		Executable[] refused = { () -> printer.setCopies(-1), () -> printer.setLogicDPI(0), () -> printer.setDeviceDPI(0),
				() -> printer.setFromPage(-1), () -> printer.setToPage(-1) };
		for (Executable executable : refused) {
			assertThrows(IllegalStateException.class, executable);
		}
		// Every refused call left copies at the default of 1.
		assertEquals(1, printer.getCopies());
		// A blank file name throws IllegalArgumentException, unlike the IllegalStateException of
		// the numeric setters.
		assertThrows(IllegalArgumentException.class, () -> printer.setPrintFileName(" "));
		layout.dispose();
	}
}
