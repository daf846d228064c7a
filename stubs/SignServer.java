// Stand-in for the app's server, http://m.signapp.example/yishuqianmingNet-use360/, on the JDK alone.
// Start (port 80, so as root): java -Djava.awt.headless=true stubs/SignServer.java LATEST_VERSION_CODE
//   sign.php?name=..&type=1..9&color=R|G|B  the name in that colour and the style's look, as a PNG
//   update.php?appversion=N                 an update text when N is older than LATEST_VERSION_CODE,
//                                           else an empty body
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class SignServer {
	// Style n (1 to 9) takes family and size from (n - 1) % 3 and plain, bold or italic from (n - 1) / 3.
	private static final String[] FAMILIES = {"Serif", "SansSerif", "Monospaced"};
	private static final int[] LOOKS = {Font.PLAIN, Font.BOLD, Font.ITALIC};

	public static void main(String[] args) throws IOException {
		int latest = Integer.parseInt(args[0]);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/yishuqianmingNet-use360/sign.php", exchange -> {
			Map<String, String> query = query(exchange);
			String name = query.getOrDefault("name", "");
			String[] rgb = query.getOrDefault("color", "").split("\\|");
			int type;
			Color color;
			try {
				type = Integer.parseInt(query.get("type")) - 1;
				color = new Color(Integer.parseInt(rgb[0]), Integer.parseInt(rgb[1]), Integer.parseInt(rgb[2]));
			} catch (RuntimeException e) {
				type = -1;
				color = null;
			}
			if (name.isEmpty() || type < 0 || type > 8) {
				reply(exchange, 400, "bad name, type or color".getBytes(StandardCharsets.UTF_8), "text/plain");
				return;
			}
			Font font = new Font(FAMILIES[type % 3], LOOKS[type / 3], 48 + 12 * (type % 3));
			FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(font);
			BufferedImage image = new BufferedImage(metrics.stringWidth(name) + 40, metrics.getHeight() + 20,
					BufferedImage.TYPE_INT_ARGB);
			Graphics2D g = image.createGraphics();
			g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			g.setFont(font);
			g.setColor(color);
			g.drawString(name, 20, 10 + metrics.getAscent());
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			ImageIO.write(image, "png", png);
			reply(exchange, 200, png.toByteArray(), "image/png");
		});
		server.createContext("/yishuqianmingNet-use360/update.php", exchange -> {
			int version = Integer.parseInt(query(exchange).getOrDefault("appversion", "0"));
			String text = version < latest ? "发现新版本（版本号 " + latest + "），请到应用市场更新。" : "";
			reply(exchange, 200, text.getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
		});
		server.start();
		System.out.println("SignServer on 127.0.0.1:80, latest version " + latest);
	}

	private static Map<String, String> query(HttpExchange exchange) {
		Map<String, String> query = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] kv = pair.split("=", 2);
			query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
					kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		return query;
	}

	private static void reply(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
