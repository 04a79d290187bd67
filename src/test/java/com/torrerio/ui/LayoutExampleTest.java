/*
 * The URLClassLoader's parent is this class's loader, so the MapLayoutControl found in the frame
 * is the same class the assertions use. After main returns, the frames are polled until a showing
 * JFrame holds the control; the test then checks its five elements and SELECT action and closes
 * the window.
 */
package com.torrerio.ui;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;

/** Compiles examples/LayoutExample.java against the build's classes and runs it in this JVM. */
class LayoutExampleTest {

	@Test
	void exampleOpensItsWindow() throws Exception {
		Path classes = Files.createTempDirectory("example");
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", classes.toString(), "-cp",
				"target/classes", "examples/LayoutExample.java"));
		try (URLClassLoader loader = new URLClassLoader(new URL[] { classes.toUri().toURL() }, getClass().getClassLoader())) {
			// The cast passes the empty array as the single argument instead of spreading it as
			// varargs.
			loader.loadClass("LayoutExample").getMethod("main", String[].class).invoke(null, (Object) new String[0]);
			MapLayoutControl control = null;
			// Each empty invokeAndWait lets the queued events run, which gives the window up to
			// 100 chances to appear.
			for (int i = 0; i < 100 && control == null; i++) {
				SwingUtilities.invokeAndWait(() -> {
				});
				for (Frame frame : Frame.getFrames()) {
					Component content = frame instanceof JFrame && frame.isShowing()
							? ((JFrame) frame).getContentPane().getComponent(0) : null;
					if (content instanceof MapLayoutControl) {
						control = (MapLayoutControl) content;
					}
				}
			}
			assertNotNull(control);
			assertEquals(5, control.getMapLayout().getElements().getCount());
			assertSame(Action.SELECT, control.getLayoutAction());
			Frame window = (Frame) SwingUtilities.getWindowAncestor(control);
			SwingUtilities.invokeAndWait(window::dispose);
		}
	}
}
