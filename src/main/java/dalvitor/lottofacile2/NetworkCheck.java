/*
 * Static helpers that check the device's connection and query the update server over HTTP. Each
 * query builds a URL from its parameters, reads a fixed number of text lines through leggi, and
 * turns any exception into a fixed fallback value, so callers get a value instead of an exception.
 */
package dalvitor.lottofacile2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * Connectivity of the device and the plain-text queries to the update server: the update
 * counter, the version status of this app and the delay analysis of one number.
 */
public final class NetworkCheck {

	/**
	 * True only when there is an active network and it is connected; a null active network gives
	 * false.
	 */
	static boolean isNetworkAvailable(Context ctx) {
		ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	// Righe di testo della risposta del server
	private static String[] leggi(String url, int righe) throws Exception {
		// The response body is decoded as UTF-8 text.
		BufferedReader in = new BufferedReader(new InputStreamReader(new URL(url).openStream(), "UTF-8"));
		String[] ret = new String[righe];
		for (int i = 0; i < righe; i++) {
			String line = in.readLine();
			// A short response pads the array with empty strings, so it always has righe entries,
			// each trimmed. Example: a one-line body "5" read with righe 2 gives {"5", ""}.
			ret[i] = (line == null) ? "" : line.trim();
		}
		in.close();
		return ret;
	}

	/**
	 * The server's update counter when it is newer than local, otherwise (or on any failure) 0.
	 */
	static long checkUpdate(Context ctx, long local) {
		try {
			// Example: local 10 and a reply of 12 give 12; a reply of 10 or 9 gives 0; an empty or
			// non-numeric line throws NumberFormatException and also gives 0.
			long remote = Long.parseLong(leggi("http://www.updates.example/lottofacile/new/check_update.php?DBUpdate=" + local, 1)[0]);
			return (remote > local) ? remote : 0;
		} catch (Exception e) {
			System.out.println(e.toString());
			return 0;
		}
	}

	/**
	 * 0 or 1: an update is required; 3: a newer version exists; 2: up to date, or any failure.
	 */
	static int computeMode(Context ctx) {
		try {
			// The installed package's versionCode is sent to the server, and the reply's first
			// line is parsed as the mode.
			int versione = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
			return Integer.parseInt(leggi("http://www.lottoapp.example/lottofacile/new/check_version.php?Version=" + versione, 1)[0]);
		} catch (Exception e) {
			System.out.println(e.toString());
			return 2;
		}
	}

	/**
	 * [0] "ruota-numero;ritardo,frequenza,top1,...,top10", [1] the average delay.
	 */
	static String[] computeRitardi(Context ctx, int ruota, int numero) {
		try {
			// The caller always gets exactly two entries, trimmed lines or two empty strings on
			// failure, so both indexes can be read.
			return leggi("http://www.lottoapp.example/lottofacile/new/analisi_ritardi.php?Ruota=" + ruota + "&Numero=" + numero, 2);
		} catch (Exception e) {
			System.out.println(e.toString());
			return new String[] { "", "" };
		}
	}
}
