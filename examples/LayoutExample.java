import com.torrerio.data.GeoMap;
import com.torrerio.data.GeoMapScale;
import com.torrerio.data.GeoNorthArrow;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.GeoText;
import com.torrerio.data.Point2D;
import com.torrerio.data.Point2Ds;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.TextPart;
import com.torrerio.layout.LayoutElements;
import com.torrerio.layout.MapLayout;
import com.torrerio.ui.Action;
import com.torrerio.ui.MapLayoutControl;

import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * A window with a MapLayoutControl showing an A4 layout: a map frame, a scale bar and a north
 * arrow bound to it, a title and a region, zoomed to the paper. Click, drag and resize them with
 * the mouse; Delete deletes the selection. After the build, run it with
 * java -Djava.library.path=target/native -cp target/classes examples/LayoutExample.java
 */
public class LayoutExample {
	public static void main(String[] args) {
		SwingUtilities.invokeLater(() -> {
			MapLayoutControl control = new MapLayoutControl();
			Dimension size = new Dimension(600, 800);
			control.setPreferredSize(size);
			control.setSize(size);

			// Layout units are 0.1 mm, y up, the A4 paper from (0, 0) to (2100, 2970).
			MapLayout layout = control.getMapLayout();
			LayoutElements elements = layout.getElements();
			elements.addNew(new GeoMap(new Rectangle2D(200, 800, 1900, 2600), "World"));
			int mapID = elements.getID();
			elements.addNew(new GeoMapScale(new Rectangle2D(200, 450, 1000, 650), mapID));
			elements.addNew(new GeoNorthArrow(new Rectangle2D(1650, 350, 1900, 700), mapID));
			GeoText title = new GeoText();
			title.addPart(new TextPart("World map", new Point2D(750, 2700)));
			elements.addNew(title);
			elements.addNew(new GeoRegion(new Point2Ds(new Point2D[] { new Point2D(1150, 350),
					new Point2D(1550, 350), new Point2D(1550, 700), new Point2D(1150, 700) })));
			layout.zoomToPaper();
			control.setLayoutAction(Action.SELECT);

			JFrame frame = new JFrame("Layout example");
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.add(control);
			frame.pack();
			frame.setVisible(true);
		});
	}
}
