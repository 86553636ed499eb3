import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.util.function.Predicate;
import javax.swing.AbstractButton;

/**
 * Starts the applet as main does (the host stub, then init) and finds the controls that init
 * builds without a field of their own.
 */
class AppletHost {

	static bikeCAD2003 start() {
		bikeCAD2003 applet = new bikeCAD2003();
		applet.setStub(new bikeCAD2003.HostStub());
		applet.init();
		return applet;
	}

	/** Starts the applet as main does with -Dtemplate naming a design written from this text. */
	static bikeCAD2003 startWith(String design) throws java.io.IOException {
		java.io.File file = java.io.File.createTempFile("design", ".bcad");
		java.nio.file.Files.write(file.toPath(), design.getBytes("UTF-8"));
		System.setProperty("template", file.toURI().toString());
		try {
			return start();
		} finally {
			System.clearProperty("template");
			file.delete();
		}
	}

	/** The text of the default design that the program ships. */
	static String defaultDesign() throws Exception {
		return new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(
				bikeCAD2003.class.getResource("/template.bcad").toURI())), "UTF-8");
	}

	/** A graphics that records what is drawn as SVG, text included. */
	static org.apache.batik.svggen.SVGGraphics2D svg() {
		try {
			return new org.apache.batik.svggen.SVGGraphics2D(javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument());
		} catch (javax.xml.parsers.ParserConfigurationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Paints the drawing panel, as the window would at 800 x 480, into an image. */
	static BufferedImage paint(bikeCAD2003 applet) {
		BufferedImage image = new BufferedImage(800, 480, BufferedImage.TYPE_INT_RGB);
		applet.wish.setSize(800, 480);
		applet.wish.paint(image.createGraphics());
		return image;
	}

	/** The colour painted at a drawing point (mm, y up), through the view transform of the last paint. */
	static int pixel(bikeCAD2003 applet, BufferedImage image, double x, double y) {
		java.awt.geom.Point2D p = applet.t.transform(new java.awt.geom.Point2D.Double(x, y), null);
		return image.getRGB((int) p.getX(), (int) p.getY()) & 0xffffff;
	}

	/** The texts that painting the drawing panel writes: the dimensions' values. */
	static java.util.List<String> texts(bikeCAD2003 applet) {
		org.apache.batik.svggen.SVGGraphics2D svg = svg();
		applet.wish.setSize(800, 480);
		applet.wish.paintComponent(svg);
		org.w3c.dom.NodeList nodes = svg.getRoot().getElementsByTagName("text");
		java.util.List<String> texts = new java.util.ArrayList<>();
		for (int i = 0; i < nodes.getLength(); i++)
			texts.add(nodes.item(i).getTextContent().trim());
		return texts;
	}

	/** How many pixels of an image have colour i of the design. */
	static int count(bikeCAD2003 applet, BufferedImage image, int i) {
		int rgb = applet.compcolors[i].getRGB() & 0xffffff, n = 0;
		for (int y = 0; y < image.getHeight(); y++)
			for (int x = 0; x < image.getWidth(); x++)
				if ((image.getRGB(x, y) & 0xffffff) == rgb) n++;
		return n;
	}

	/**
	 * Runs an action that may open modal message dialogs, closing each one as it shows; returns the
	 * messages they showed.
	 */
	static java.util.List<String> closingDialogs(Runnable action) {
		java.util.List<String> messages = new java.util.concurrent.CopyOnWriteArrayList<>();
		Thread closer = new Thread(() -> {
			java.util.Map<java.awt.Window, Long> seen = new java.util.HashMap<>();
			while (!Thread.currentThread().isInterrupted()) {
				for (java.awt.Window w : java.awt.Window.getWindows()) {
					if (w instanceof javax.swing.JDialog && w.isShowing() && ((javax.swing.JDialog) w).isModal()) {
						// closed a while after it shows, once its modal loop has surely started
						long first = seen.computeIfAbsent(w, k -> System.currentTimeMillis());
						if (System.currentTimeMillis() - first < 300) continue;
						javax.swing.JOptionPane pane = find((Container) w, javax.swing.JOptionPane.class, p -> true);
						messages.add(pane == null ? "" : String.valueOf(pane.getMessage()));
						seen.remove(w);
						java.awt.EventQueue.invokeLater(w::dispose);
					}
				}
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		closer.start();
		try {
			action.run();
		} finally {
			closer.interrupt();
		}
		return messages;
	}

	@SuppressWarnings("unchecked")
	static <T extends Component> T find(Container root, Class<T> type, Predicate<T> test) {
		for (Component c : root.getComponents()) {
			if (type.isInstance(c) && test.test((T) c))
				return (T) c;
			if (c instanceof Container) {
				T found = find((Container) c, type, test);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	static AbstractButton button(Container root, String command) {
		return find(root, AbstractButton.class, b -> command.equals(b.getActionCommand()));
	}

	static ActionEvent action(Object source, String command) {
		return new ActionEvent(source, ActionEvent.ACTION_PERFORMED, command);
	}
}
