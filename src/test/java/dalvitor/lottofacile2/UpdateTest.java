/*
 * Runs the menu's update item (grid item 0) against the test base's server, and checks the rows
 * the update writes, the toasts it shows and the version check at launch. righe is the query
 * helper the other test classes share, returning column 0 of every row as text in query order.
 * rete replaces the active network info to cut the connection and returns the earlier value so a
 * caller can restore it.
 */
package dalvitor.lottofacile2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lottoserver.LottoServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** "Aggiorna" and the version check at launch, against the server stand-in. */
public class UpdateTest extends LottoTestBase {

	static List<String> righe(String sql) {
		// A new readable cursor is opened for each call and closed after all rows are read.
		Cursor c = AppLottofacile.getDatabase().dbHelper.getReadableDatabase().rawQuery(sql, null);
		List<String> out = new ArrayList<>();
		while (c.moveToNext()) out.add(c.getString(0));
		c.close();
		return out;
	}

	static actMenu aggiorna(actMenu menu) {
		// The toast log is cleared first, so the caller's check sees only this update's toast.
		ShadowToast.reset();
		MenuTest.tocca(menu, 0);
		return menu;
	}

	/** Turns the device's data connection off (null) or back on (the info saved before). */
	static NetworkInfo rete(NetworkInfo info) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// The value read before the swap is the one returned; passing it back later restores the
		// connection.
		NetworkInfo prima = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(info);
		return prima;
	}

	/** Launcher, plus one update that brought in the stand-in's recent draws. */
	static actMenu aggiornato() throws Exception {
		estrazioniRecenti(1, 3, 5, 9);
		return aggiorna((actMenu) avviaLauncher());
	}

	@Test
	public void aggiornaScaricaLeUltimeEstrazioniELeStatistiche() throws Exception {
		actMenu menu = aggiornato();
		assertEquals(0, (int) shadowOf(menu).getLastShownDialogId());
		Calendar c = Calendar.getInstance();
		// The expected dates are the server's dates strictly after seven days ago, in the
		// yyyy/mm/dd form the archive uses, where string order matches date order. Requiring at
		// least 3 makes sure there is something recent to compare.
		c.add(Calendar.DAY_OF_MONTH, -7);
		String da = String.format("%tY/%<tm/%<td", c);
		List<String> attese = new ArrayList<>();
		for (String d : server.dates()) if (d.compareTo(da) > 0) attese.add(d);
		assertTrue(attese.size() >= 3);
		assertEquals(attese, righe("SELECT DISTINCT Data FROM Estrazioni ORDER BY Data"));
		assertEquals(attese, righe("SELECT Data FROM EstrazioniDelSer ORDER BY Data"));
		// Each draw date has 11 wheel rows. Ritardatari and Frequenti hold 10 numbers for each of
		// 11 wheels (110), and Stats 10 for each of 12 (120). DBUpdate stores the server's draw
		// count.
		assertEquals(List.of("11"), righe("SELECT COUNT(*) FROM Estrazioni WHERE Data='" + attese.get(0) + "'"));
		assertEquals(List.of("11"), righe("SELECT COUNT(DISTINCT Ruota) FROM Ritardatari"));
		assertEquals(List.of("110"), righe("SELECT COUNT(*) FROM Ritardatari"));
		assertEquals(List.of("110"), righe("SELECT COUNT(*) FROM Frequenti"));
		assertEquals(List.of("120"), righe("SELECT COUNT(*) FROM Stats"));
		assertEquals(List.of(String.valueOf(server.dates().size())), righe("SELECT DBUpdate FROM Settings"));
		assertNotEquals(List.of("0"), righe("SELECT Aggiornamento FROM Settings"));
		assertEquals("Fatto!", ShadowToast.getTextOfLatestToast());
		assertTrue(testi(menu.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith(" Aggiornato alle ")));
	}

	@Test
	public void soloLeEstrazioniNuoveVengonoAggiunte() throws Exception {
		actMenu menu = aggiornato();
		List<String> prima = righe("SELECT Data FROM EstrazioniDelSer ORDER BY Data");
		aggiorna(menu);
		// Nothing new on the server gives this toast and adds no rows. After nuovaEstrazione,
		// exactly one date is added, the server's latest.
		assertEquals("Nessun Aggiornamento Disponibile!", ShadowToast.getTextOfLatestToast());
		assertEquals(prima, righe("SELECT Data FROM EstrazioniDelSer ORDER BY Data"));

		nuovaEstrazione();
		aggiorna(menu);
		assertEquals("Fatto!", ShadowToast.getTextOfLatestToast());
		List<String> dopo = righe("SELECT Data FROM EstrazioniDelSer ORDER BY Data");
		assertEquals(prima.size() + 1, dopo.size());
		assertEquals(server.dates().get(server.dates().size() - 1), dopo.get(dopo.size() - 1));
	}

	@Test
	public void senzaReteLAggiornamentoSiPuoRipetere() throws Exception {
		estrazioniRecenti(1, 3);
		actMenu menu = (actMenu) avviaLauncher();
		// With the network off the update stores nothing. Restoring the saved info lets the same
		// menu update successfully.
		NetworkInfo connessa = rete(null);
		aggiorna(menu);
		assertEquals("Rete dati non disponibile!", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("0"), righe("SELECT COUNT(*) FROM Estrazioni"));
		rete(connessa);
		aggiorna(menu);
		assertEquals("Fatto!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void controlloVersioneAllAvvio() throws Exception {
		// The finally block stops the server even when an assertion fails. Because stop clears the
		// running instance, a later LottoServer.start builds a new one from the settings file
		// instead of keeping the versions set here.
		try {
			// The server answers 1 below the required version, 3 below the latest and 2 otherwise.
			// Given the three outcomes here, the app reports version 1: (2,2) forces an update,
			// (1,2) offers a new version and (1,1) shows no dialog.
			server.setVersions(2, 2);
			actMenu menu = (actMenu) avviaLauncher();
			assertTrue(actMenu.updateDialog.isShowing());
			assertTrue(shadowOf(actMenu.updateDialog).getMessage().toString().contains("necessario aggiornare"));
			// On the forced-update dialog, the positive button finishes the menu.
			MenuTest.premi(actMenu.updateDialog, DialogInterface.BUTTON_POSITIVE);
			assertTrue(menu.isFinishing());

			server.setVersions(1, 2);
			avviaLauncher();
			assertTrue(shadowOf(actMenu.updateDialog).getMessage().toString().contains("nuova versione"));

			server.setVersions(1, 1);
			assertFalse(((actMenu) avviaLauncher()).isFinishing());
			assertFalse(actMenu.updateDialog.isShowing());

			server.setVersions(2, 2);
			// With the server stopped, the check gets no answer, and no dialog shows even though
			// the required version is 2.
			LottoServer.stop();
			avviaLauncher();
			assertFalse(actMenu.updateDialog.isShowing());
		} finally {
			LottoServer.stop();
		}
	}
}
