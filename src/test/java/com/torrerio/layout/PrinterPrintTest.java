/*
 * Prints a two-page layout through Printer and checks the page images written into a temporary
 * folder. It covers copies, page ranges, orientation and margins, the print dialog, and
 * printer-name checks. A helper thread answers the dialog. A system property names the folder for
 * each run, so every run writes into its own subfolder.
 */
package com.torrerio.layout;

import static org.junit.jupiter.api.Assertions.*;

import com.torrerio.data.GeoRegion;
import com.torrerio.data.Point2D;
import com.torrerio.data.Point2Ds;
import com.torrerio.data.Workspace;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PrinterPrintTest {
	/**
	 * These are ARGB ints, in the form getRGB returns.
	 */
	private static final int GREEN = Color.GREEN.getRGB();
	private static final int WHITE = Color.WHITE.getRGB();

	/**
	 * JUnit creates this folder for each test and removes it afterwards.
	 */
	@TempDir
	Path dir;

	/** A4 green paper cut into a left and a right page, a white region on its lower left quarter. */
	private Printer printer() {
		MapLayout layout = new MapLayout(new Workspace());
		layout.getPaper().setBackgroundColor(Color.GREEN);
		// The region fills the lower left quarter of A4, 1050 × 1485 of 2100 × 2970.
		layout.getElements().addNew(new GeoRegion(new Point2Ds(new Point2D[] { new Point2D(0, 0),
				new Point2D(1050, 0), new Point2D(1050, 1485), new Point2D(0, 1485) })));
		// Two papers across split the sheet into a left page and a right page.
		layout.setHorizontalPaperCount(2);
		Printer printer = layout.getPrinter();
		// print refuses names that no printer has, as onlyTheStandInIsAPrinter shows, so this name
		// is set first.
		printer.setPrinterName("Stand-in Printer");
		return printer;
	}

	/** The pages printed into the folder, in print order. */
	private File[] pages(String folder) throws Exception {
		File[] files = dir.resolve(folder).toFile().listFiles();
		// listFiles returns null when the folder does not exist, meaning nothing was printed.
		files = files == null ? new File[0] : files;
		Arrays.sort(files);
		return files;
	}

	private File[] print(Printer printer, String folder, boolean dialog) throws Exception {
		System.setProperty("standin.printer.dir", dir.resolve(folder).toString());
		// The preemptive timeout runs the print in another thread and stops it after 60 seconds,
		// so an unanswered dialog cannot block the run.
		assertTimeoutPreemptively(Duration.ofSeconds(60), dialog ? printer::printWithDialog : printer::print);
		return pages(folder);
	}

	@Test
	void printsEachPageOfEachCopy() throws Exception {
		Printer printer = printer();
		printer.setCopies(2);
		File[] pages = print(printer, "copies", false);
		// Two copies of two pages make four files in the order left, right, left, right, so
		// pages[2] is the second copy's left page.
		assertEquals(4, pages.length);
		// A4 at the logic DPI, 96: 8.268 x 11.693 inches; margins 0.2 inch (19 pixels). The left
		// half of the paper fills the printable area's height, centred: x 205 to 589, y 19 to 1103.
		BufferedImage left = ImageIO.read(pages[0]);
		BufferedImage right = ImageIO.read(pages[1]);
		// 8.268 × 96 ≈ 794 and 11.693 × 96 ≈ 1123.
		assertEquals(794, left.getWidth());
		assertEquals(1123, left.getHeight());
		// x 100 lies left of the drawn half, which starts at 205. (400, 300) falls on the green
		// upper half, and (400, 900) on the white quarter, whose drawn rows run from about 561 to
		// 1103.
		assertEquals(WHITE, left.getRGB(100, 300));
		assertEquals(GREEN, left.getRGB(400, 300));
		assertEquals(WHITE, left.getRGB(400, 900));
		// The right page has no region, so its lower half is green. y 10 lies in the top margin
		// above 19.
		assertEquals(GREEN, right.getRGB(400, 900));
		assertEquals(WHITE, right.getRGB(400, 10));
		assertEquals(WHITE, ImageIO.read(pages[2]).getRGB(400, 900));

		printer.setCopies(1);
		// Starting at page 2 prints only the right page. Starting at 3 is past the two pages, so
		// nothing is printed.
		printer.setFromPage(2);
		pages = print(printer, "range", false);
		assertEquals(1, pages.length);
		assertEquals(GREEN, ImageIO.read(pages[0]).getRGB(400, 900));
		printer.setFromPage(3);
		assertEquals(0, print(printer, "none", false).length);
	}

	@Test
	void pagesFollowOrientationAndMargins() throws Exception {
		Printer printer = printer();
		printer.setOrientation(PaperOrientation.LANDSCAPE);
		// Margins are in thousandths of an inch, so a left margin of 100 gives 9.6 px and a top
		// margin of 500 gives 48 px. The height of 7.668 × 96 ≈ 736 px limits the half page to 736
		// × 1050 / 2970 ≈ 260 px in width.
		printer.setMargin(new PaperMargin(100, 100, 500, 100));
		// Ending at page 1 prints only the left page.
		printer.setToPage(1);
		File[] pages = print(printer, "landscape", false);
		assertEquals(1, pages.length);
		// Printable area 11.493 x 7.668 inches from (9.6, 48); the left half fits its height: x 431 to 691.
		BufferedImage page = ImageIO.read(pages[0]);
		assertEquals(1123, page.getWidth());
		assertEquals(794, page.getHeight());
		// y 30 is in the top margin and x 420 lies left of the drawn half. (560, 600) falls in the
		// white lower quarter.
		assertEquals(WHITE, page.getRGB(560, 30));
		assertEquals(GREEN, page.getRGB(560, 200));
		assertEquals(WHITE, page.getRGB(560, 600));
		assertEquals(WHITE, page.getRGB(420, 200));
	}

	@Test
	void dialogCancelledPrintsNothingConfirmedPrints() throws Exception {
		Printer printer = printer();
		// The presser starts before printing because printWithDialog waits until the dialog is
		// closed.
		press("Cancel");
		assertEquals(0, print(printer, "cancelled", true).length);
		press("Print");
		assertEquals(2, print(printer, "confirmed", true).length);
	}

	@Test
	void onlyTheStandInIsAPrinter() {
		Printer printer = new MapLayout(new Workspace()).getPrinter();
		// A new Printer's name is expected to match no installed printer, so print throws with
		// this message.
		assertFalse(printer.isValidPrinter());
		IllegalStateException notFound = assertThrows(IllegalStateException.class, printer::print);
		assertEquals("print()\nNo printer of that name is installed.", notFound.getMessage());
		printer.setPrinterName("Stand-in Printer");
		assertTrue(printer.isValidPrinter());
	}

	/** From another thread: waits for a showing window with that button, and presses it. */
	private static void press(String text) {
		// Polls up to 300 times, 100 ms apart, for about 30 seconds, which is within the 60-second
		// print timeout.
		Thread presser = new Thread(() -> {
			for (int tries = 0; tries < 300; tries++) {
				for (Window window : Window.getWindows()) {
					AbstractButton button = window.isShowing() ? button(window, text) : null;
					if (button != null) {
						// The click runs on the event dispatch thread, as Swing requires.
						SwingUtilities.invokeLater(button::doClick);
						return;
					}
				}
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		// A daemon thread that is still polling does not keep the JVM running.
		presser.setDaemon(true);
		presser.start();
	}

	/**
	 * Searches depth-first and returns the first button whose text equals the given text exactly,
	 * or null.
	 */
	private static AbstractButton button(Container container, String text) {
		for (Component component : container.getComponents()) {
			if (component instanceof AbstractButton && text.equals(((AbstractButton) component).getText())) {
				return (AbstractButton) component;
			}
			AbstractButton found = component instanceof Container ? button((Container) component, text) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
