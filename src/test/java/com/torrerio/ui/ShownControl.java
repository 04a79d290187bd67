/*
 * Shows a fresh control in a frame before each test and disposes both after, running every Swing
 * call on the event dispatch thread through edt, which blocks until the call finishes. Tests drive
 * the control with mouse and check the listener log with expect, which clears the log after each
 * check.
 */
package com.torrerio.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.torrerio.data.Rectangle2D;
import com.torrerio.layout.LayoutElements;
import com.torrerio.layout.MapLayout;

import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * A MapLayoutControl shown in a frame, for tests that drive it with AWT events. The view shows the
 * layout from (0, 0) to (2000, 2500) over 400 x 500 pixels: a pixel is 5 layout units. The element
 * events are logged; Deleting listeners cancel while cancel is set.
 */
abstract class ShownControl {
	JFrame frame;
	MapLayoutControl control;
	MapLayout layout;
	LayoutElements elements;
	final List<String> log = new ArrayList<String>();
	boolean cancel;

	@BeforeEach
	void show() throws Exception {
		edt(() -> {
			control = new MapLayoutControl();
			control.setPreferredSize(new Dimension(400, 500));
			frame = new JFrame();
			frame.add(control);
			frame.pack();
			frame.setVisible(true);
		});
		// A second edt call runs only after the first returns, so anything that showing the frame
		// queued on the event thread is handled before the view bounds are set.
		edt(() -> {
			layout = control.getMapLayout();
			elements = layout.getElements();
			layout.setViewBounds(new Rectangle2D(0, 0, 2000, 2500));
			control.addElementSelectedListener(e -> log.add("selected " + e.getCount()));
			control.addElementModifiedListener(e -> log.add("modified " + e.getID()));
			control.addElementAddedListener(e -> log.add("added " + e.getID()));
			control.addElementDeletingListener(e -> {
				log.add("deleting " + e.getID());
				// cancel is read as each deleting event arrives, so a test may change it between
				// deletions.
				e.setCancel(cancel);
			});
			control.addElementDeletedListener(e -> log.add("deleted " + e.getID()));
		});
	}

	@AfterEach
	void close() throws Exception {
		edt(() -> {
			frame.dispose();
			control.dispose();
		});
	}

	void expect(String... events) {
		// Order and count both matter, since lists compare element by element.
		assertEquals(List.of(events), log);
		log.clear();
	}

	void mouse(int id, int x, int y, int button, int modifiers) throws Exception {
		edt(() -> control.dispatchEvent(new MouseEvent(control, id, 0, modifiers, x, y, 1, false, button)));
	}

	static void edt(Runnable runnable) throws Exception {
		try {
			SwingUtilities.invokeAndWait(runnable);
		} catch (InvocationTargetException e) {
			// Unwrapping lets assertion failures raised inside the runnable reach JUnit unchanged.
			if (e.getCause() instanceof Error) {
				throw (Error) e.getCause();
			}
			throw (Exception) e.getCause();
		}
	}
}
