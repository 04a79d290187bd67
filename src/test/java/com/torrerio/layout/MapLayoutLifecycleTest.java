/*
 * Follows a MapLayout from construction to disposal. It covers binding to a workspace, naming and
 * the modified flag, close keeping the layout's state, and dispose making later calls throw. It
 * also checks the arguments given to the constructor and to setName.
 */
package com.torrerio.layout;

import static org.junit.jupiter.api.Assertions.*;

import com.torrerio.data.Workspace;

import org.junit.jupiter.api.Test;

class MapLayoutLifecycleTest {

	@Test
	void createNameBindCloseAndDispose() {
		Workspace workspace = new Workspace();
		MapLayout layout = new MapLayout(workspace);
		assertSame(workspace, layout.getWorkspace());
		// A new layout starts with this default name and is not marked modified.
		assertEquals("UntitledMapLayout", layout.getName());
		assertFalse(layout.isModified());

		layout.setName("Overview");
		assertEquals("Overview", layout.getName());
		assertTrue(layout.isModified());
		layout.setModified(false);
		assertFalse(layout.isModified());

		Workspace other = new Workspace();
		layout.setWorkspace(other);
		assertSame(other, layout.getWorkspace());
		// close leaves the name in place. Only dispose ends the object.
		layout.close();
		assertEquals("Overview", layout.getName());

		layout.dispose();
		// After dispose a getter throws IllegalStateException. Its message starts with the
		// method's signature and gives the reason on the next line.
		IllegalStateException disposed = assertThrows(IllegalStateException.class, layout::getName);
		assertEquals("getName()\nThe object has been disposed.", disposed.getMessage());
	}

	@Test
	void layoutWithoutWorkspace() {
		// The no-argument constructor leaves the workspace null but still gives the layout A4
		// paper.
		MapLayout layout = new MapLayout();
		assertNull(layout.getWorkspace());
		assertEquals(PaperSize.A4, layout.getPaper().getSize());
		layout.dispose();
	}

	@Test
	void argumentsAreChecked() {
		IllegalArgumentException noWorkspace = assertThrows(IllegalArgumentException.class, () -> new MapLayout(null));
		assertEquals("workspace\nThe argument must not be null.", noWorkspace.getMessage());

		Workspace disposedWorkspace = new Workspace();
		disposedWorkspace.dispose();
		assertThrows(IllegalArgumentException.class, () -> new MapLayout(disposedWorkspace));

		MapLayout layout = new MapLayout(new Workspace());
		// A name made only of spaces counts as empty, so it is refused just as null would be.
		IllegalArgumentException blank = assertThrows(IllegalArgumentException.class, () -> layout.setName("  "));
		assertEquals("name\nThe string must not be null or empty.", blank.getMessage());
		layout.dispose();
	}
}
