/*
 * Tests the saved-plays list and its winnings screen on a database that has just been updated.
 * elenco() updates through the launcher and saves two plays with the app's DAO: a winning ambo
 * built from BARI's latest numbers, and an estratto on a number BARI did not draw. It then opens
 * the list from menu entry 2. Expected values are read back from Estrazioni with SQL, so the
 * assertions follow whatever draws the server supplied. Static activity fields such as outcomes,
 * expandedFlags and detailLayouts are read directly after each click, once the main looper has
 * run.
 */
package dalvitor.lottofacile2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Saved plays and their winnings (actElencoGiocate, actElencoVincenti), after an update. */
public class ElencoGiocateTest extends LottoTestBase {

	/** A play: numbers, wheel flags (12), kind flags (11), stakes in cents per kind. */
	static Bet giocata(int[] numeri, String ruote, String sorti, int[] centesimi) {
		Bet b = new Bet();
		// Numbers go into a 10-slot array, so shorter inputs leave trailing zeros and more than 10
		// would throw ArrayIndexOutOfBoundsException; the played count comes from the input
		// length, not the slot count.
		int[] n = new int[10];
		System.arraycopy(numeri, 0, n, 0, numeri.length);
		b.setPlayedCount(numeri.length);
		b.setPlayedNumbers(n);
		b.setWheelsText(ruote);
		b.setExtractedText(sorti);
		// Stakes go into 11 slots, one per kind, so {0, 100} means nothing on the first kind and
		// 100 cents on the second.
		int[] s = new int[11];
		System.arraycopy(centesimi, 0, s, 0, centesimi.length);
		b.splitNumbers(s);
		return b;
	}

	/** A play saved with the app's own DAO. */
	static void salva(int[] numeri, String ruote, String sorti, int[] centesimi) {
		// The database is opened on every call, so a play can be saved between screen launches.
		AppLottofacile.getDatabase().openDatabase();
		AppLottofacile.getDatabase().insertGiocata(giocata(numeri, ruote, sorti, centesimi));
	}

	/** The numbers drawn on one wheel in the latest draw. */
	static int[] estratti(int ruota) {
		// The five numbers are joined with commas in one column and split back. MAX(Data) picks
		// the newest date in the table's ordering, and get(0) assumes that wheel has a row for it.
		String[] s = UpdateTest.righe("SELECT N1||','||N2||','||N3||','||N4||','||N5 FROM Estrazioni WHERE Ruota=" + ruota
				+ " AND Data=(SELECT MAX(Data) FROM Estrazioni)").get(0).split(",");
		int[] n = new int[5];
		for (int i = 0; i < 5; i++) n[i] = Integer.parseInt(s[i]);
		return n;
	}

	/**
	 * Returns the smallest positive number absent from estratti; for {1, 2, 5, 7, 9} it checks 1
	 * and 2, finds 3 missing and returns 3, and with five entries it stops by 6 at the latest.
	 */
	static int fuori(int[] estratti) {
		for (int n = 1; ; n++) {
			boolean c = false;
			for (int e : estratti) c |= e == n;
			if (!c) return n;
		}
	}

	/** Launcher, update, then the list of plays, with a winning ambo on BARI and a losing estratto. */
	static actElencoGiocate elenco() throws Exception {
		actMenu menu = UpdateTest.aggiornato();
		int[] bari = estratti(0);
		// First wheel flag (BARI) and the second kind flag (Ambo) with 100 cents on it; the first
		// two BARI numbers make this play win on the latest draw.
		salva(new int[] { bari[0], bari[1] }, "100000000000", "01000000000", new int[] { 0, 100 });
		// First kind flag (Estratto) with 200 cents on a number BARI did not draw, so this play
		// loses on the latest draw.
		salva(new int[] { fuori(bari) }, "100000000000", "10000000000", new int[] { 200 });
		// Clearing the toast history leaves only toasts raised by the list screen for the tests to
		// check.
		ShadowToast.reset();
		MenuTest.tocca(menu, 2);
		return seguente(menu, actElencoGiocate.class);
	}

	static ListView lista(android.app.Activity act, int id) {
		return act.findViewById(id);
	}

	static List<List<String>> righe(android.app.Activity act, int id) {
		ListView lv = lista(act, id);
		List<List<String>> out = new ArrayList<>();
		// getView with a null convertView inflates a fresh row per position, so rows beyond the
		// visible part of the list are read too.
		for (int i = 0; i < lv.getAdapter().getCount(); i++) out.add(testi(lv.getAdapter().getView(i, null, lv)));
		return out;
	}

	static void tocca(android.app.Activity act, int id, int pos) {
		ListView lv = lista(act, id);
		// The looper runs first so the list has laid out its children, since getChildAt returns
		// null for a position with no child; pos also serves as the row id.
		idle();
		lv.performItemClick(lv.getChildAt(pos), pos, pos);
		idle();
	}

	static actElencoVincenti vincenti(actElencoGiocate elenco, int pos) {
		tocca(elenco, R.id.lsvHighScore, pos);
		return seguente(elenco, actElencoVincenti.class);
	}

	@Test
	public void elencoConNumeriRuoteESorti() throws Exception {
		actElencoGiocate act = elenco();
		int[] bari = estratti(0);
		List<List<String>> righe = righe(act, R.id.lsvHighScore);
		// Each row gives the order number, the numbers joined by '-', the wheel name and the kind,
		// in insertion order.
		assertEquals(2, righe.size());
		assertEquals(List.of("1", bari[0] + "-" + bari[1], "BARI", "Ambo"), righe.get(0));
		assertEquals(List.of("2", String.valueOf(fuori(bari)), "BARI", "Estratto"), righe.get(1));
	}

	@Test
	public void vincentiDellUltimaEstrazione() throws Exception {
		actElencoGiocate act = elenco();
		// In these tests outcomes[i] is 1 when the play in row i won on the shown draw and 2 when
		// it did not; a winner present means no toast.
		assertEquals(1, actElencoGiocate.outcomes[0]);
		assertEquals(2, actElencoGiocate.outcomes[1]);
		assertEquals(null, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sceltaDellEstrazione() throws Exception {
		actElencoGiocate act = elenco();
		// Dates newest first, in the dialog's order, so item 1 is the draw before the latest.
		List<String> date = UpdateTest.righe("SELECT DISTINCT Data FROM Estrazioni ORDER BY Data DESC");
		act.dateText.performClick();
		AlertDialog d = MenuTest.dialogo();
		assertEquals(date.size(), d.getListView().getCount());
		shadowOf(d).clickOnItem(1);
		idle();
		String scelta = date.get(1);
		// Characters 0-3 are the year, 5-6 the month and 8 onward the day, rebuilt as
		// day/month/year after the label.
		assertEquals("Estrazione: " + scelta.substring(8) + "/" + scelta.substring(5, 7) + "/" + scelta.substring(0, 4), act.dateText.getText().toString());
		// the ambo was drawn on the latest date only
		assertEquals(2, actElencoGiocate.outcomes[0]);
		// Reopening the dialog and choosing item 0 returns to the latest draw, where the ambo wins
		// again.
		act.estrazioneButton.performClick();
		shadowOf(MenuTest.dialogo()).clickOnItem(0);
		idle();
		assertEquals(1, actElencoGiocate.outcomes[0]);
	}

	@Test
	public void toccareUnaGiocataApreLeVincite() throws Exception {
		actElencoGiocate act = elenco();
		// Touching the losing row 1 toasts and still opens actElencoVincenti, with the play id 2
		// and the latest date as extras.
		tocca(act, R.id.lsvHighScore, 1);
		assertEquals("Giocata non vincente!!", ShadowToast.getTextOfLatestToast());
		Intent i = shadowOf(act).getNextStartedActivity();
		assertEquals(actElencoVincenti.class.getName(), i.getComponent().getClassName());
		assertEquals(2, i.getIntExtra("idGiocata", 0));
		assertEquals(UpdateTest.righe("SELECT MAX(Data) FROM Estrazioni").get(0), i.getStringExtra("dataestr"));
	}

	@Test
	public void eliminaUnaGiocata() throws Exception {
		actElencoGiocate act = elenco();
		ListView lv = lista(act, R.id.lsvHighScore);
		// The listener is called directly with a null view for row 0, the play with id 1. Negative
		// on the first dialog leads to a second one, whose positive button deletes the row.
		lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0);
		MenuTest.premi(MenuTest.dialogo(), DialogInterface.BUTTON_NEGATIVE);
		MenuTest.premi(MenuTest.dialogo(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(List.of("2"), UpdateTest.righe("SELECT _idGiocata FROM Giocate"));
		// Only the losing play is left, so outcomes[0] becomes 2 and the no-winners toast shows.
		assertEquals(1, lv.getAdapter().getCount());
		assertEquals(2, actElencoGiocate.outcomes[0]);
		assertEquals("Non ci sono giocate vincenti!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void resetEInfo() throws Exception {
		actElencoGiocate act = elenco();
		// Menu item 1 shows the help text; item 0 asks for confirmation, then empties Giocate and
		// finishes the screen.
		act.menuButton.performClick();
		shadowOf(act).clickMenuItem(1);
		assertTrue(shadowOf(MenuTest.dialogo()).getMessage().toString().contains("aggiungere una giocata"));
		shadowOf(act).clickMenuItem(0);
		MenuTest.premi(MenuTest.dialogo(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(List.of("0"), UpdateTest.righe("SELECT COUNT(*) FROM Giocate"));
		assertTrue(act.isFinishing());
	}

	@Test
	public void giocateCondiviseConIlServer() throws Exception {
		actMenu menu = UpdateTest.aggiornato();
		salva(new int[] { 77, 88 }, "000001000000", "01000000000", new int[] { 0, 100 });
		MenuTest.tocca(menu, 2);
		seguente(menu, actElencoGiocate.class);
		// Shared is polled up to 100 times, 50 ms apart and with the looper run in between, before
		// the final check.
		for (int i = 0; i < 100 && !UpdateTest.righe("SELECT Shared FROM Giocate").equals(List.of("1")); i++) attendi(50);
		assertEquals(List.of("1"), UpdateTest.righe("SELECT Shared FROM Giocate"));
		// The server keeps each shared play as numbers joined by '-' plus the wheel flags;
		// 000001000000 sets wheel index 5.
		assertTrue(server.sharedPlays().stream().anyMatch(g -> g[0].equals("77-88") && g[1].equals("000001000000")));

		// the next update brings the stand-in's most played numbers, these included
		nuovaEstrazione();
		UpdateTest.aggiorna(menu);
		// Wheel index 5 matches the flag saved above and must list both numbers with a non-zero
		// frequency; the Ruota=11 rows are checked only for presence.
		List<String> napoli = UpdateTest.righe("SELECT Numero FROM Stats WHERE Ruota=5 AND Frequenza>0");
		assertTrue(napoli.containsAll(List.of("77", "88")));
		assertTrue(UpdateTest.righe("SELECT Numero FROM Stats WHERE Ruota=11").containsAll(List.of("77", "88")));
	}

	@Test
	public void dettaglioDelleVincite() throws Exception {
		actElencoGiocate elenco = elenco();
		int[] bari = estratti(0);
		actElencoVincenti act = vincenti(elenco, 0);
		// 250 times 1 euro, less 6%
		assertTrue(righe(act, R.id.lsvElencoVincenti).get(0).contains("235,00 \u20ac"));
		ListView lv = lista(act, R.id.lsvElencoVincenti);
		View row = lv.getAdapter().getView(0, null, lv);
		// riga3 holds the prize after tax and riga4 the stake of 100 cents.
		assertEquals("Ambo: 235,00 \u20ac", testo(row, R.id.riga3));
		assertEquals("Ambo: 1,00 \u20ac", testo(row, R.id.riga4));
		assertEquals("Numeri giocati su BARI", testo(row, R.id.intestazione6));
		assertEquals(bari[0] + "  " + bari[1], testo(row, R.id.riga6));
		// Each of BARI's five numbers is found in the row by its text, and only the first two, the
		// played ones, have a 0xFFFFFF00 background; a cell whose background is not a
		// ColorDrawable counts as colour 0.
		for (int k = 0; k < 5; k++) {
			TextView cella = trova(row, String.valueOf(bari[k]));
			int colore = cella.getBackground() instanceof ColorDrawable ? ((ColorDrawable) cella.getBackground()).getColor() : 0;
			assertEquals(k < 2, colore == 0xFFFFFF00);
		}

		// without the tax deduction the full prize shows, also when the screen was left without back
		AppLottofacile.getDatabase().openDatabase();
		// With DetrazTasse at 0, the first winnings screen is only paused, and a second one opened
		// from the same list shows the full 250,00 € for the ambo.
		AppLottofacile.getDatabase().database.execSQL("UPDATE Settings SET DetrazTasse=0");
		new android.app.Instrumentation().callActivityOnPause(act);
		assertTrue(righe(vincenti(elenco, 0), R.id.lsvElencoVincenti).get(0).contains("250,00 \u20ac"));
	}

	@Test
	public void vincentiSuTutteMostranoLaLoroRuota() throws Exception {
		actMenu menu = UpdateTest.aggiornato();
		int[] bari = estratti(0);
		// a ROMA number not drawn on BARI or CAGLIARI, so the winning rows are not the first two wheels
		List<Integer> primeDue = new ArrayList<>();
		for (int w = 0; w < 2; w++) for (int n : estratti(w)) primeDue.add(n);
		int roma = 0;
		// Keeps the first ROMA number not on BARI or CAGLIARI; roma stays 0 if there is none.
		for (int n : estratti(7)) if (roma == 0 && !primeDue.contains(n)) roma = n;
		// Wheel index 11 (TUTTE) with an estratto of 1 euro, so BARI and ROMA each hold one played
		// number.
		salva(new int[] { bari[0], roma }, "000000000001", "10000000000", new int[] { 100 });
		MenuTest.tocca(menu, 2);
		actElencoVincenti act = vincenti(seguente(menu, actElencoGiocate.class), 0);
		// Menu item 1 shows only winning rows and item 0 shows all rows; the winners, at least
		// BARI and ROMA, must be among all the rows.
		shadowOf(act).clickMenuItem(1);
		List<List<String>> vinte = righe(act, R.id.lsvElencoVincenti);
		shadowOf(act).clickMenuItem(0);
		List<List<String>> tutte = righe(act, R.id.lsvElencoVincenti);
		assertTrue(vinte.size() >= 2);
		assertTrue(tutte.containsAll(vinte));
	}

	static String testo(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	static TextView trova(View v, String testo) {
		// Depth-first search for the first TextView whose text equals testo, skipping direct
		// children of a ListView; returns null when nothing matches.
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(testo) && !(v.getParent() instanceof ListView)) return (TextView) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				TextView t = trova(((ViewGroup) v).getChildAt(i), testo);
				if (t != null) return t;
			}
		return null;
	}

	@Test
	public void filtroEDettagli() throws Exception {
		actElencoGiocate elenco = elenco();
		AppLottofacile.getDatabase().openDatabase();
		// Setting the second wheel flag makes play 1 cover BARI and CAGLIARI, so its winnings list
		// has two rows and the filter on menu item 1 keeps only the winning one.
		AppLottofacile.getDatabase().database.execSQL("UPDATE Giocate SET Ruote='110000000000' WHERE _idGiocata=1");
		actElencoVincenti act = vincenti(elenco, 0);
		assertEquals(2, lista(act, R.id.lsvElencoVincenti).getAdapter().getCount());
		shadowOf(act).clickMenuItem(1);
		assertEquals(1, lista(act, R.id.lsvElencoVincenti).getAdapter().getCount());
		shadowOf(act).clickMenuItem(0);
		assertEquals(2, lista(act, R.id.lsvElencoVincenti).getAdapter().getCount());

		idle();
		assertFalse(actElencoVincenti.expandedFlags[0]);
		// Touching row 0 sets its expanded flag and shows its details layout; the back button then
		// finishes the screen.
		tocca(act, R.id.lsvElencoVincenti, 0);
		assertTrue(actElencoVincenti.expandedFlags[0]);
		assertEquals(View.VISIBLE, actElencoVincenti.detailLayouts[0].getVisibility());
		act.backButton.performClick();
		assertTrue(act.isFinishing());
	}
}
