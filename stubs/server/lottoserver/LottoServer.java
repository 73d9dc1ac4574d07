// Stand-in for the app's update and sharing server (www.updates.example, www.lottoapp.example,
// www.lotto-share.example) and for the reachability probe (m.google.com), which can't be had here.
// It holds an archive of draws read from a data file (one draw per line: "date lotto 10elotto",
// in the text the XML carries) and the plays shared with it, and computes every answer from them.
// Run alone:  java stubs/server/lottoserver/LottoServer.java [archive] [settings]
package lottoserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

public final class LottoServer {

	private static LottoServer running;

	/** date (yyyy/mm/dd) -> {lotto text, 10eLotto text}, in date order */
	private final TreeMap<String, String[]> draws = new TreeMap<>();
	/** shared plays: {numbers "n-n-n", wheels "0101..." (12 flags)} */
	private final List<String[]> shared = new ArrayList<>();
	private int requiredVersion;
	private int latestVersion;
	private HttpServer http;

	public LottoServer(Path archive, Path settings) throws IOException {
		for (String line : Files.readAllLines(archive, StandardCharsets.UTF_8)) {
			if (!line.isBlank() && !line.startsWith("#")) addDraw(line);
		}
		Properties p = new Properties();
		try (InputStream in = Files.newInputStream(settings)) {
			p.load(in);
		}
		setVersions(Integer.parseInt(p.getProperty("versioneRichiesta")), Integer.parseInt(p.getProperty("ultimaVersione")));
	}

	/** Starts the stand-in from stubs/ on 127.0.0.1:80, once per process. */
	public static synchronized LottoServer start() throws IOException {
		if (running == null) {
			LottoServer s = new LottoServer(Paths.get("stubs/estrazioni.txt"), Paths.get("stubs/server.properties"));
			s.listen(80);
			running = s;
		}
		return running;
	}

	public static void main(String[] args) throws IOException {
		LottoServer s = new LottoServer(Paths.get(args.length > 0 ? args[0] : "stubs/estrazioni.txt"),
				Paths.get(args.length > 1 ? args[1] : "stubs/server.properties"));
		s.listen(80);
		System.out.println("LottoServer: " + s.draws.size() + " estrazioni, in ascolto su 127.0.0.1:80");
	}

	public void listen(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	public static synchronized void stop() {
		if (running != null) running.http.stop(0);
		running = null;
	}

	/** One archive line: "yyyy/mm/dd W-n-n-n-n-n;...(11 wheels) n-...-n(20)". */
	public synchronized void addDraw(String line) {
		String[] f = line.trim().split("\\s+");
		if (f.length != 3 || f[1].split(";").length != 11 || f[2].split("-").length != 20)
			throw new IllegalArgumentException("riga non valida: " + line);
		draws.put(f[0], new String[] { f[1], f[2] });
	}

	public synchronized void setVersions(int required, int latest) {
		requiredVersion = required;
		latestVersion = latest;
	}

	public synchronized List<String> dates() {
		return new ArrayList<>(draws.keySet());
	}

	public synchronized List<String[]> sharedPlays() {
		return new ArrayList<>(shared);
	}

	private synchronized String answer(String path, Map<String, String> q) {
		switch (path) {
		case "/lottofacile/new/update_All_Del.php":
			return xml(draws.tailMap(q.get("Data"), false), true);
		case "/lottofacile/new/get_prev_Del.php": {
			TreeMap<String, String[]> prev = new TreeMap<>(draws.headMap(q.get("Date"), false));
			while (prev.size() > 10) prev.pollFirstEntry();
			return xml(prev, false);
		}
		case "/lottofacile/insert_giocata.php":
			shared.add(new String[] { q.get("stringanumeri"), q.get("stringaruote") });
			return "OK";
		case "/lottofacile/new/check_update.php":
			return String.valueOf(draws.size());
		case "/lottofacile/new/check_version.php": {
			int v = Integer.parseInt(q.get("Version"));
			return v < requiredVersion ? "1" : v < latestVersion ? "3" : "2";
		}
		case "/lottofacile/new/analisi_ritardi.php":
			return analisi(Integer.parseInt(q.get("Ruota")), Integer.parseInt(q.get("Numero")));
		default:
			return "OK";
		}
	}

	/** Each wheel's numbers of each draw, oldest first: [draw][wheel][5] */
	private int[][][] archivio() {
		int[][][] a = new int[draws.size()][11][5];
		int d = 0;
		for (String[] draw : draws.values()) {
			for (String ruota : draw[0].split(";")) {
				String[] n = ruota.split("-");
				for (int j = 0; j < 5; j++) a[d][Integer.parseInt(n[0])][j] = Integer.parseInt(n[j + 1]);
			}
			d++;
		}
		return a;
	}

	private static boolean uscito(int[] cinque, int numero) {
		for (int n : cinque) if (n == numero) return true;
		return false;
	}

	/** "R:W;n,v;...;" for each group, the ten numbers with the highest value (ties: lower number). */
	private static String top10(int[][] valori) {
		StringBuilder sb = new StringBuilder();
		for (int w = 0; w < valori.length; w++) {
			sb.append("R:").append(w).append(';');
			boolean[] preso = new boolean[91];
			for (int k = 0; k < 10; k++) {
				int best = 0;
				for (int n = 1; n <= 90; n++)
					if (!preso[n] && (best == 0 || valori[w][n] > valori[w][best])) best = n;
				preso[best] = true;
				sb.append(best).append(',').append(valori[w][best]).append(';');
			}
		}
		return sb.toString();
	}

	private String xml(Map<String, String[]> scelte, boolean statistiche) {
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<aggiornamento>\n");
		for (Map.Entry<String, String[]> e : scelte.entrySet()) {
			sb.append("  <estrazione data=\"").append(e.getKey()).append("\">\n    <ruote>").append(e.getValue()[0]).append("</ruote>\n  </estrazione>\n");
			sb.append("  <estrazioneDel data=\"").append(e.getKey()).append("\">\n    <numeri>").append(e.getValue()[1]).append("</numeri>\n  </estrazioneDel>\n");
		}
		if (statistiche) {
			int[][][] a = archivio();
			int[][] ritardi = new int[11][91];
			int[][] frequenze = new int[11][91];
			for (int w = 0; w < 11; w++)
				for (int n = 1; n <= 90; n++) {
					ritardi[w][n] = a.length;
					for (int d = 0; d < a.length; d++)
						if (uscito(a[d][w], n)) {
							frequenze[w][n]++;
							ritardi[w][n] = a.length - 1 - d;
						}
				}
			int[][] giocati = new int[12][91];
			for (String[] g : shared)
				for (String s : g[0].split("-"))
					for (int w = 0; w < 12; w++)
						if (w == 11 || g[1].charAt(w) == '1' || g[1].charAt(11) == '1') giocati[w][Integer.parseInt(s)]++;
			sb.append("  <ritardatari>").append(top10(ritardi)).append("</ritardatari>\n");
			sb.append("  <frequenti>").append(top10(frequenze)).append("</frequenti>\n");
			sb.append("  <stats>").append(top10(giocati)).append("</stats>\n");
		}
		return sb.append("</aggiornamento>\n").toString();
	}

	/** "ruota-numero;ritardo,frequenza,top1..top10" and, on the next line, the average delay. */
	private String analisi(int ruota, int numero) {
		int[][][] a = archivio();
		List<Integer> ritardi = new ArrayList<>();
		int frequenza = 0, ultima = -1;
		for (int d = 0; d < a.length; d++)
			if (uscito(a[d][ruota], numero)) {
				ritardi.add(d - ultima - 1);
				frequenza++;
				ultima = d;
			}
		int attuale = a.length - 1 - ultima;
		double medio = ritardi.stream().mapToInt(Integer::intValue).average().orElse(attuale);
		ritardi.add(attuale);
		ritardi.sort((x, y) -> y - x);
		StringBuilder sb = new StringBuilder().append(ruota).append('-').append(numero).append(';').append(attuale).append(',').append(frequenza);
		for (int k = 0; k < 10; k++) sb.append(',').append(k < ritardi.size() ? ritardi.get(k) : 0);
		return sb.append('\n').append(String.format(Locale.ITALY, "%.1f", medio)).append('\n').toString();
	}

	private void handle(HttpExchange ex) throws IOException {
		Map<String, String> q = new HashMap<>();
		String query = ex.getRequestURI().getRawQuery();
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
			int eq = part.indexOf('=');
			if (eq > 0) q.put(URLDecoder.decode(part.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
		}
		byte[] out;
		int status = 200;
		try {
			out = answer(ex.getRequestURI().getPath(), q).getBytes(StandardCharsets.UTF_8);
		} catch (RuntimeException e) {
			status = 400;
			out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
		ex.sendResponseHeaders(status, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}
}
