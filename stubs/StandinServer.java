/*
 * Stand-in for the web server that hosts the applet: it serves the code-base files (the data files
 * the applet reads) and replaces the server's three scripts, on this machine only (127.0.0.1).
 *   saveBCAD.php     stores the posted design (form field xmldump) in stubs/saved/ and answers a
 *                    line naming the file it stored;
 *   saveBCAD2.php    gives back the last stored design as a .bcad download;
 *   bikeCADemail.php writes the message (the labelled fields and the design) to stubs/outbox/,
 *                    addressed to the shop's address (emaildump), instead of mailing it, and
 *                    answers Sent once it is written.
 * Run: java stubs/StandinServer.java [code-base folder, default src/main/resources] [port, default 8081]
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class StandinServer {
	static final Path STUBS = Paths.get("stubs"), SAVED = STUBS.resolve("saved"), OUTBOX = STUBS.resolve("outbox");
	static Path lastSaved;

	public static void main(String[] args) throws IOException {
		Path root = Paths.get(args.length > 0 ? args[0] : "src/main/resources");
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 8081;
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/saveBCAD.php", ex -> {
			Path file = SAVED.resolve("design-" + stamp() + ".bcad");
			Files.createDirectories(SAVED);
			Files.write(file, form(ex).getOrDefault("xmldump", "").getBytes(StandardCharsets.UTF_8));
			lastSaved = file;
			answer(ex, 200, "text/plain", "Stored " + file.getFileName() + "\n");
		});
		server.createContext("/saveBCAD2.php", ex -> {
			if (lastSaved == null) {
				answer(ex, 404, "text/plain", "No design has been saved yet\n");
				return;
			}
			ex.getResponseHeaders().add("Content-Disposition", "attachment; filename=\"" + lastSaved.getFileName() + "\"");
			answer(ex, 200, "application/octet-stream", new String(Files.readAllBytes(lastSaved), StandardCharsets.UTF_8));
		});
		server.createContext("/bikeCADemail.php", ex -> {
			Map<String, String> f = form(ex);
			StringBuilder mail = new StringBuilder("To: " + f.get("emaildump") + "\nSubject: Design for a quote\n\n");
			for (String field : new String[] {"name", "email", "phone", "notes"})
				mail.append(f.get("trans" + field)).append(": ").append(f.get(field)).append('\n');
			mail.append('\n').append(f.get("xmldump"));
			Files.createDirectories(OUTBOX);
			Files.write(OUTBOX.resolve("message-" + stamp() + ".txt"), mail.toString().getBytes(StandardCharsets.UTF_8));
			answer(ex, 200, "text/plain", "Sent\n");
		});
		server.createContext("/", ex -> {
			Path file = root.resolve(ex.getRequestURI().getPath().substring(1)).normalize();
			if (file.startsWith(root) && Files.isRegularFile(file)) {
				ex.sendResponseHeaders(200, Files.size(file));
				try (OutputStream out = ex.getResponseBody()) {
					Files.copy(file, out);
				}
			} else {
				answer(ex, 404, "text/plain", "Not found\n");
			}
		});
		server.start();
		System.out.println("Serving " + root.toAbsolutePath() + " at http://127.0.0.1:" + port + "/");
	}

	static Map<String, String> form(HttpExchange ex) throws IOException {
		Map<String, String> fields = new LinkedHashMap<>();
		for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return fields;
	}

	static void answer(HttpExchange ex, int status, String type, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().add("Content-Type", type);
		ex.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	static String stamp() {
		return new SimpleDateFormat("yyyyMMdd-HHmmss-SSS").format(new Date());
	}
}
