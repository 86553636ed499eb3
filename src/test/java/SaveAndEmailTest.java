/*
 * Runs the File commands of ExtraListener against an HttpServer on 127.0.0.1. Its two contexts
 * decode each posted form into posted under the script's path and answer with fixed text. send
 * points the codebase property at that server for a single command, while
 * AppletHost.closingDialogs closes the message dialogs the command opens and returns their texts.
 * The last test instead records the URLs handed to the host stub.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SaveAndEmailTest {
	bikeCAD2003 applet;
	HttpServer server;
	final Map<String, Map<String, String>> posted = new HashMap<>();

	@Before
	public void start() throws Exception {
		applet = AppletHost.start();
		// Port 0 lets the system pick a free port, which send reads back from getAddress.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		for (String[] script : new String[][] {{"/saveBCAD.php", "Stored design.bcad"}, {"/bikeCADemail.php", "Sent"}}) {
			server.createContext(script[0], ex -> {
				Map<String, String> fields = new HashMap<>();
				// Each pair is split at its first "=" only and URL-decoded as UTF-8, so "Zoë"
				// arrives intact.
				for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&"))
					fields.put(URLDecoder.decode(pair.split("=", 2)[0], "UTF-8"), URLDecoder.decode(pair.split("=", 2)[1], "UTF-8"));
				// Keyed by path, so a test can tell which script received a post; a second post to
				// the same path replaces the first.
				posted.put(script[0], fields);
				byte[] answer = (script[1] + "\n").getBytes(StandardCharsets.UTF_8);
				// Status 200 with the answer's exact byte length, sent before the body is written.
				ex.sendResponseHeaders(200, answer.length);
				try (OutputStream out = ex.getResponseBody()) {
					out.write(answer);
				}
			});
		}
		server.start();
	}

	/** Sends a File command with the code base at the test's server, as -Dcodebase does. */
	List<String> send(String command) {
		// The property is set for this one command and cleared in finally, so other tests start
		// without it.
		System.setProperty("codebase", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
		try {
			return AppletHost.closingDialogs(() -> applet.new ExtraListener().actionPerformed(AppletHost.action(applet, command)));
		} finally {
			System.clearProperty("codebase");
		}
	}

	@After
	public void stop() {
		// Zero means the server stops without waiting for exchanges still running.
		server.stop(0);
	}

	@Test
	public void savePostsTheDesignAndItOpensAgain() throws Exception {
		applet.headspinner.setValue(Double.valueOf(71.5));
		applet.cstmrTF[0].setText("Zoë Rider");
		send("SaveBCAD");
		// The posted xmldump is fed back as a design, so the round trip keeps the angle, the
		// non-ASCII name, CSlen and colour 0.
		bikeCAD2003 reopened = AppletHost.startWith(posted.get("/saveBCAD.php").get("xmldump"));
		assertEquals(71.5, reopened.headangle, 1e-9);
		assertEquals("Zoë Rider", reopened.cstmrTF[0].getText());
		assertEquals(applet.CSlen, reopened.CSlen, 1e-9);
		assertEquals(applet.compcolors[0], reopened.compcolors[0]);
	}

	@Test
	public void emailPostsTheCustomerAndTheDesign() throws Exception {
		applet.cstmrTF[0].setText("Zoë Rider");
		applet.cstmrTF[1].setText("ann@example.org");
		applet.notesTA.setText("Please quote");
		List<String> shown = send("SendEmail");
		Map<String, String> mail = posted.get("/bikeCADemail.php");
		assertEquals("Zoë Rider", mail.get("name"));
		assertEquals("ann@example.org", mail.get("email"));
		assertEquals("Please quote", mail.get("notes"));
		assertEquals(applet.res.getString("EMAIL"), mail.get("transemail"));
		assertEquals("filedump@frameworks.example", mail.get("emaildump"));
		Properties design = new Properties();
		// xmldump must parse as a Properties XML document in which the customer name sits under
		// "Name".
		design.loadFromXML(new ByteArrayInputStream(mail.get("xmldump").getBytes(StandardCharsets.UTF_8)));
		assertEquals("Zoë Rider", design.getProperty("Name"));
		// Exactly one dialog opens, and it shows the success text.
		assertEquals(List.of(applet.res.getString("DESIGN_SENT_SUCCESSFULLY")), shown);
	}

	@Test
	public void anAddressWithoutAtIsRefusedAndNothingIsPosted() {
		applet.cstmrTF[1].setText("ann.example.org");
		// Without "@" nothing reaches either script. One dialog mentions MISSING_EMAIL, and the
		// last tab is selected.
		List<String> shown = send("SendEmail");
		assertTrue(posted.isEmpty());
		assertEquals(1, shown.size());
		assertTrue(shown.get(0).contains(applet.res.getString("MISSING_EMAIL")));
		assertEquals(applet.tabbedPane.getTabCount() - 1, applet.tabbedPane.getSelectedIndex());
	}

	@Test
	public void helpItemsReachTheHostAndAboutOpens() {
		List<URL> opened = new ArrayList<>();
		bikeCAD2003 host = new bikeCAD2003();
		// The stub records each URL passed to showDocument instead of opening it.
		host.setStub(new bikeCAD2003.HostStub() {
			public void showDocument(URL url, String target) {
				opened.add(url);
			}
		});
		host.init();
		// the help pages of the Help menu (all its items but About), then View › translate
		for (java.awt.Component item : host.helpmenu.getMenuComponents())
			if (item instanceof javax.swing.JMenuItem && !"About".equals(((javax.swing.JMenuItem) item).getActionCommand()))
				((javax.swing.JMenuItem) item).doClick();
		host.new ExtraListener().actionPerformed(AppletHost.action(host, "HELP_TRANSLATE"));
		// The Help items other than About plus HELP_TRANSLATE make three URLs; the second is
		// SECONDARYURL.
		assertEquals(3, opened.size());
		assertEquals(host.res.getString("SECONDARYURL"), opened.get(1).toString());
		// About must open exactly one modal dialog.
		List<String> shown = AppletHost.closingDialogs(() -> host.new ExtraListener().actionPerformed(AppletHost.action(host, "About")));
		assertEquals(1, shown.size());
	}
}
