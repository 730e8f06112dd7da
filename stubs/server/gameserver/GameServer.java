// Stand-in for the game's server: updateDB.php, updateScore.php and fetchWallPosts.php on loopback,
// keeping users and their best scores in memory.
// Start: java stubs/server/gameserver/GameServer.java 8080
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;

/* Handlers run one at a time on the server's own thread */
public class GameServer {

	private final Set<String> users = new HashSet<String>();
	private final Map<String, Integer> bestScores = new HashMap<String, Integer>();
	private final HttpServer server;

	public GameServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/updateDB.php", exchange -> {
			String userId = form(exchange).get("USERID");
			if (userId != null) {
				users.add(userId);
			}
			answer(exchange, userId != null ? "1000" : "0");
		});
		server.createContext("/updateScore.php", exchange -> {
			Map<String, String> form = form(exchange);
			String userId = form.get("USERID");
			try {
				if (users.contains(userId)) {
					bestScores.merge(userId, Integer.parseInt(form.get("SCORE")), Math::max);
					answer(exchange, "1");
					return;
				}
			} catch (NumberFormatException e) {
			}
			answer(exchange, "0");
		});
		server.createContext("/fetchWallPosts.php", exchange -> {
			List<Map.Entry<String, Integer>> wall = new ArrayList<Map.Entry<String, Integer>>(bestScores.entrySet());
			wall.sort((a, b) -> b.getValue() - a.getValue());
			StringJoiner json = new StringJoiner(",", "{\"DATA\":[", "]}");
			for (Map.Entry<String, Integer> post : wall) {
				json.add("{\"ID\":\"" + post.getKey().replace("\\", "\\\\").replace("\"", "\\\"")
						+ "\",\"SCORE\":" + post.getValue() + "}");
			}
			answer(exchange, json.toString());
		});
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private static Map<String, String> form(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			String[] nameValue = pair.split("=", 2);
			if (nameValue.length == 2) {
				form.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
						URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
			}
		}
		return form;
	}

	private static void answer(HttpExchange exchange, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	public static void main(String[] args) throws IOException {
		GameServer server = new GameServer(Integer.parseInt(args[0]));
		System.out.println("Game server stand-in on http://127.0.0.1:" + server.getPort() + "/");
	}
}
