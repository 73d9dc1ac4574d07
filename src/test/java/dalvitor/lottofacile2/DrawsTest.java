/*
 * Robolectric tests for the draw-date list. elenco reaches it from an updated menu, righe reads
 * every row's texts, tocca clicks a row, and piu taps the last "+" row and waits for the reload.
 * Expected rows are built from the local Estrazioni table and the test server's dates, so the
 * tests follow whatever data the update loaded.
 */
package dalvitor.lottofacile2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import lottoserver.LottoServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The list of draw dates (actElencoEstrazioni), from the launcher after an update. */
public class DrawsTest extends LottoTestBase {

	static actElencoEstrazioni elenco() throws Exception {
		actMenu menu = UpdateTest.aggiornato();
		// Menu item 1 opens the draw list; seguente returns the activity it started.
		MenuTest.tocca(menu, 1);
		return seguente(menu, actElencoEstrazioni.class);
	}

	static List<String> righe(actElencoEstrazioni act) {
		ListView lv = act.findViewById(R.id.lsvHighScore);
		List<String> out = new ArrayList<>();
		// Each row view is built through the adapter, so every row is read without scrolling the
		// ListView.
		for (int i = 0; i < lv.getAdapter().getCount(); i++) out.addAll(testi(lv.getAdapter().getView(i, null, lv)));
		return out;
	}

	static void tocca(actElencoEstrazioni act, int pos) {
		ListView lv = act.findViewById(R.id.lsvHighScore);
		lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
		idle();
	}

	/** Taps "+" and waits until the reload reports back. */
	static void piu(actElencoEstrazioni act) throws Exception {
		// The "+" row is the last one, at index count minus one.
		tocca(act, ((ListView) act.findViewById(R.id.lsvHighScore)).getAdapter().getCount() - 1);
		// Polls every 20 ms, at most 400 times (about 8 seconds), until the progress dialog
		// closes; it does not fail on timeout.
		for (int i = 0; i < 400 && actElencoEstrazioni.progressDialog.isShowing(); i++) attendi(20);
	}

	@Test
	public void elencoDelleDateDallaPiuRecente() throws Exception {
		actElencoEstrazioni act = elenco();
		List<String> date = UpdateTest.righe("SELECT DISTINCT Data FROM Estrazioni ORDER BY Data DESC");
		List<String> attese = new ArrayList<>();
		String[] mesi = { "gennaio", "febbraio", "marzo", "aprile", "maggio", "giugno", "luglio", "agosto", "settembre", "ottobre", "novembre", "dicembre" };
		// Stored dates read as year-month-day; the row shows the day digits as stored, the Italian
		// month name at index month minus one, and the year, so a month field of 03 gives marzo.
		for (String d : date) attese.add(d.substring(8) + " " + mesi[Integer.parseInt(d.substring(5, 7)) - 1] + " " + d.substring(0, 4));
		// The list ends with a "+" row after all dates.
		attese.add("+");
		assertEquals(attese, righe(act));
	}

	@Test
	public void toccareUnaDataApreLEstrazione() throws Exception {
		actElencoEstrazioni act = elenco();
		tocca(act, 1);
		Intent i = shadowOf(act).getNextStartedActivity();
		assertEquals(actEstrazione.class.getName(), i.getComponent().getClassName());
		// Row 1 is the second newest date, which must arrive as the dataestr extra.
		assertEquals(UpdateTest.righe("SELECT DISTINCT Data FROM Estrazioni ORDER BY Data DESC").get(1), i.getStringExtra("dataestr"));
	}

	@Test
	public void piuCaricaLeEstrazioniPrecedenti() throws Exception {
		actElencoEstrazioni act = elenco();
		List<String> prima = UpdateTest.righe("SELECT DISTINCT Data FROM Estrazioni ORDER BY Data");
		List<String> attese = new ArrayList<>();
		// Expected: the server dates older than the oldest local one, keeping only the last ten,
		// nearest to it. Example: 25 older dates keep positions 15 to 24.
		for (String d : server.dates()) if (d.compareTo(prima.get(0)) < 0) attese.add(d);
		attese = attese.subList(Math.max(0, attese.size() - 10), attese.size());
		piu(act);
		List<String> dopo = UpdateTest.righe("SELECT DISTINCT Data FROM Estrazioni ORDER BY Data");
		// Loaded dates sort before the old ones, so the first dopo.size() minus prima.size() rows
		// are exactly the new ones.
		assertEquals(attese, dopo.subList(0, dopo.size() - prima.size()));
		// One extra row for "+".
		assertEquals(dopo.size() + 1, righe(act).size());
	}

	@Test
	public void piuSenzaRispostaOSenzaRete() throws Exception {
		actElencoEstrazioni act = elenco();
		// With the server stopped the request fails, which must show the dataconnerr toast.
		LottoServer.stop();
		piu(act);
		assertEquals(act.getString(R.string.dataconnerr), ShadowToast.getTextOfLatestToast());

		// UpdateTest.rete(null) removes the network, and the reload must then show the "Rete dati
		// non disponibile!" toast instead.
		UpdateTest.rete(null);
		piu(act);
		assertEquals("Rete dati non disponibile!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void resetCancellaLeEstrazioni() throws Exception {
		actElencoEstrazioni act = elenco();
		// Options menu item 0 is Reset; the positive button of the confirmation dialog confirms
		// it.
		shadowOf(act).clickMenuItem(0);
		MenuTest.premi(MenuTest.dialogo(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(List.of("0"), UpdateTest.righe("SELECT COUNT(*) FROM Estrazioni"));
		// Aggiornamento plus DBUpdate is read as a single value that must be 0.
		assertEquals(List.of("0"), UpdateTest.righe("SELECT Aggiornamento+DBUpdate FROM Settings"));
		assertTrue(act.isFinishing());
	}

	@Test
	public void bottoniDellaBarra() throws Exception {
		actElencoEstrazioni act = elenco();
		// The menu button must open the options menu, whose first item is titled Reset; the back
		// button must finish the activity.
		act.buttonMenu.performClick();
		assertNotNull(shadowOf(act).getOptionsMenu());
		assertEquals("Reset", shadowOf(act).getOptionsMenu().getItem(0).getTitle().toString());
		act.buttonBack.performClick();
		assertTrue(act.isFinishing());
	}
}
