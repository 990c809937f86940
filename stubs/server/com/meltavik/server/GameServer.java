/*
 * Stand-in for the game's server (www.highscore.example and www.game-server.example), written
 * from the app's calls: each call posts a JSON object of strings and reads the string under "d"
 * of the JSON reply. AdddScore keeps a score in memory, GetHighscore answers a game's scores best
 * first in the window from..to, getMoreGameMarket answers the games of games.json beside this
 * file in the window form..to, and /thumbs/ serves their pictures. It listens on 127.0.0.1:80,
 * where stubs/hosts sends the two names (-Djdk.net.hosts.file).
 */
package com.meltavik.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameServer {
	private static final Path HOME = Paths.get("stubs", "server");

	private final HttpServer server;
	private final List<JSONObject> scores = new ArrayList<JSONObject>();
	private final JSONArray games;

	public static GameServer start() throws IOException, JSONException {
		return new GameServer();
	}

	private GameServer() throws IOException, JSONException {
		games = new JSONArray(new String(Files.readAllBytes(HOME.resolve("games.json")), StandardCharsets.UTF_8));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/HighScore.asmx/", this::call);
		server.createContext("/thumbs/", this::thumb);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private void call(HttpExchange exchange) throws IOException {
		try {
			JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			String method = exchange.getRequestURI().getPath().substring("/HighScore.asmx/".length());
			String d;
			if (method.equals("AdddScore")) {
				d = addScore(request);
			} else if (method.equals("GetHighscore")) {
				d = window(highScores(request.getString("idgame")), request.getInt("from"), request.getInt("to")).toString();
			} else if (method.equals("getMoreGameMarket")) {
				d = window(games, request.getInt("form"), request.getInt("to")).toString();
			} else {
				answer(exchange, 404, "text/plain", method.getBytes(StandardCharsets.UTF_8));
				return;
			}
			answer(exchange, 200, "application/json",
					new JSONObject().put("d", d).toString().getBytes(StandardCharsets.UTF_8));
		} catch (JSONException e) {
			answer(exchange, 400, "text/plain", e.getMessage().getBytes(StandardCharsets.UTF_8));
		}
	}

	private synchronized String addScore(JSONObject request) throws JSONException {
		JSONObject score = new JSONObject();
		score.put("idgame", request.getString("idgame"));
		score.put("username", request.getString("username"));
		score.put("score", request.getInt("score"));
		score.put("level", request.getInt("level"));
		score.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		scores.add(score);
		return new JSONObject().put("result", "1").toString();
	}

	private synchronized JSONArray highScores(String idgame) throws JSONException {
		List<JSONObject> game = new ArrayList<JSONObject>();
		for (JSONObject score : scores) {
			if (score.getString("idgame").equals(idgame)) game.add(score);
		}
		game.sort((a, b) -> Integer.compare(b.optInt("score"), a.optInt("score")));
		return new JSONArray(game);
	}

	private static JSONArray window(JSONArray all, int from, int to) throws JSONException {
		JSONArray part = new JSONArray();
		for (int i = Math.max(from, 0); i < Math.min(to, all.length()); i++) {
			part.put(all.get(i));
		}
		return part;
	}

	private void thumb(HttpExchange exchange) throws IOException {
		Path file = HOME.resolve("thumbs").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName());
		if (Files.isRegularFile(file)) {
			answer(exchange, 200, "image/png", Files.readAllBytes(file));
		} else {
			answer(exchange, 404, "text/plain", "no such picture".getBytes(StandardCharsets.UTF_8));
		}
	}

	private static void answer(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
