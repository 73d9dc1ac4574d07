/*
 * Drives the launcher's main menu through its grid items, popups and dialogs, then checks which
 * activity is started, which toast or dialog appears and what ends up in the Settings table. Most
 * tests start from menuAggiornato. It writes a nonzero Aggiornamento into Settings row 1 and
 * refreshes the status bar, so the grid items no longer answer with the "Dati non presenti!"
 * toast. The helpers tocca, dialogo and premi each call idle() after acting, so that work posted
 * by a click has run before the next assertion looks at the result. impostazione reads a single
 * value back through UpdateTest.righe.
 */
package dalvitor.lottofacile2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.GridView;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The jobs of the main menu, from the launcher. */
public class MenuTest extends LottoTestBase {

	/**
	 * Clicks item voce through its child view and passes voce as both position and id. Across
	 * these tests the items are: 0 update, 1 draws list, 2 plays list, 3 statistics popup, 4 apps
	 * popup and 5 settings popup.
	 */
	static void tocca(actMenu menu, int voce) {
		GridView grid = menu.findViewById(R.id.gridMenu);
		grid.performItemClick(grid.getChildAt(voce), voce, voce);
		idle();
	}

	static long impostazione(String colonna) {
		// Only the first row is read, so the query must return a row whose first column parses as
		// a long. Callers also pass a subquery such as "(SELECT COUNT(*) FROM Giocate)" as the
		// column, and it is then evaluated through the Settings row.
		return Long.parseLong(UpdateTest.righe("SELECT " + colonna + " FROM Settings").get(0));
	}

	/** A menu whose archive counts as updated, as after "Aggiorna". */
	static actMenu menuAggiornato(long quando) throws Exception {
		actMenu menu = (actMenu) avviaLauncher();
		ContentValues v = new ContentValues();
		v.put("Aggiornamento", quando);
		// The row is written directly and updateStatusBar is called afterwards, so the status text
		// reflects the new value, as barraDiStatoMostraLOraDellAggiornamento relies on.
		AppLottofacile.getDatabase().dbHelper.getWritableDatabase().update("Settings", v, "_idSetting=1", null);
		menu.updateStatusBar();
		return menu;
	}

	static AlertDialog dialogo() {
		// idle() runs first so that a dialog posted by the last click already exists when the
		// latest one is fetched.
		idle();
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	static void premi(AlertDialog d, int bottone) {
		d.getButton(bottone).performClick();
		idle();
	}

	@Test
	public void senzaAggiornamentoLeVociChiedonoIDati() throws Exception {
		// No menuAggiornato here. Items 1 to 5 must each refuse with the toast and start nothing;
		// item 0 is the update itself. The toast log is reset every round so that an earlier toast
		// can't satisfy the check.
		actMenu menu = (actMenu) avviaLauncher();
		for (int voce = 1; voce <= 5; voce++) {
			ShadowToast.reset();
			tocca(menu, voce);
			assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Dati non presenti!"));
			assertNull(shadowOf(menu).getNextStartedActivity());
		}
	}

	@Test
	public void estrazioniEGiocateApronoLeLoroSchermate() throws Exception {
		// A timestamp of 1 is enough to count as updated. The delete test shows that 0 is the "Mai
		// Aggiornato" state.
		actMenu menu = menuAggiornato(1);
		tocca(menu, 1);
		assertEquals(actElencoEstrazioni.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		tocca(menu, 2);
		assertEquals(actElencoGiocate.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void statisticheApreLeQuattroAnalisi() throws Exception {
		actMenu menu = menuAggiornato(1);
		View[] bottoni = new View[4];
		for (int b = 0; b < 4; b++) {
			// The popup is reopened every round because each button click closes it and leaves
			// statsPopup null, as the assertion after the click checks.
			tocca(menu, 3);
			assertTrue(menu.statsPopup.isShowing());
			// Button order 0 to 3 matches the switch below. The first two both open actRitardatari
			// and are told apart by the tipo extra. The default -9 in the getIntExtra calls makes
			// a missing extra fail the check.
			bottoni[b] = new View[] { menu.buttonRitardi, menu.buttonFrequenze, menu.buttonAnalisi, menu.buttonPiuGiocati }[b];
			bottoni[b].performClick();
			assertNull(menu.statsPopup);
			Intent i = shadowOf(menu).getNextStartedActivity();
			switch (b) {
			case 0: assertEquals(actRitardatari.class.getName(), i.getComponent().getClassName()); assertEquals(0, i.getIntExtra("tipo", -9)); break;
			case 1: assertEquals(actRitardatari.class.getName(), i.getComponent().getClassName()); assertEquals(1, i.getIntExtra("tipo", -9)); break;
			case 2: assertEquals(actAnalisiRitardi.class.getName(), i.getComponent().getClassName());
				assertEquals(0, i.getIntExtra("numero", -9)); assertEquals(-1, i.getIntExtra("ruota", -9)); break;
			default: assertEquals(actStatistiche.class.getName(), i.getComponent().getClassName());
			}
		}
	}

	@Test
	public void appUtiliOffronoLaSchedaDelleAppMancanti() throws Exception {
		actMenu menu = menuAggiornato(1);
		tocca(menu, 4);
		// With none of the apps installed, the 10eLotto and News buttons first ask through a
		// dialog. Its positive button then starts an ACTION_VIEW intent whose data ends with the
		// app's id= parameter, while buttonKey starts that intent with no dialog.
		assertEquals(View.VISIBLE, menu.appsPopup.getContentView().findViewById(R.id.LinLayButKey).getVisibility());
		menu.buttonDiecielotto.performClick();
		AlertDialog d = dialogo();
		assertTrue(shadowOf(d).getMessage().toString().contains("10 e lotto"));
		premi(d, DialogInterface.BUTTON_POSITIVE);
		Intent i = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertTrue(i.getDataString().endsWith("id=dalvitor.diecielotto"));

		tocca(menu, 4);
		menu.buttonNews.performClick();
		premi(dialogo(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(shadowOf(menu).getNextStartedActivity().getDataString().endsWith("id=dalvitor.news"));

		tocca(menu, 4);
		menu.buttonKey.performClick();
		assertTrue(shadowOf(menu).getNextStartedActivity().getDataString().endsWith("id=dalvitor.key.lotto2"));

		// once installed, 10eLotto is started instead
		ComponentName app = new ComponentName("dalvitor.diecielotto", "dalvitor.diecielotto.Main");
		// Both the activity and a MAIN/LAUNCHER filter for it are registered, so a launcher query
		// for the package finds it; the click then starts that component directly, with no dialog.
		shadowOf(menu.getPackageManager()).addActivityIfNotPresent(app);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(menu.getPackageManager()).addIntentFilterForActivity(app, launcher);
		tocca(menu, 4);
		menu.buttonDiecielotto.performClick();
		assertEquals(app, shadowOf(menu).getNextStartedActivity().getComponent());
	}

	@Test
	public void pausaBannerDueOreUnaVoltaASettimana() throws Exception {
		actMenu menu = menuAggiornato(1);
		tocca(menu, 5);
		assertEquals(View.VISIBLE, menu.settingsPopup.getContentView().findViewById(R.id.LinLayButNoAds).getVisibility());
		// prima and dopo bracket the click, so each stored time is checked against a window rather
		// than an exact instant. NextBanner must lie 2 hours (7200000 ms) after the click and
		// NextNoAds 7 days (604800000 ms) after it.
		long prima = Calendar.getInstance().getTimeInMillis();
		menu.buttonNoAds.performClick();
		AlertDialog d = dialogo();
		assertEquals("Disattiva Banner", shadowOf(d).getTitle().toString());
		premi(d, DialogInterface.BUTTON_POSITIVE);
		long dopo = Calendar.getInstance().getTimeInMillis();
		long banner = impostazione("NextBanner"), noAds = impostazione("NextNoAds");
		assertTrue(banner >= prima + 7200000L && banner <= dopo + 7200000L);
		assertTrue(noAds >= prima + 604800000L && noAds <= dopo + 604800000L);

		// A second try right away gets a toast about once a week instead of the dialog.
		tocca(menu, 5);
		menu.buttonNoAds.performClick();
		idle();
		assertTrue(ShadowToast.getTextOfLatestToast().contains("una sola volta a settimana"));
	}

	@Test
	public void audioEDetrazioneSalvanoLaScelta() throws Exception {
		// Both list dialogs open with position 1 checked, and choosing position 0 stores 0.
		// Checking Audio again after the Detrazione dialog shows that one dialog leaves the other
		// column alone.
		actMenu menu = menuAggiornato(1);
		tocca(menu, 5);
		menu.buttonAudio.performClick();
		AlertDialog d = dialogo();
		assertEquals(1, d.getListView().getCheckedItemPosition());
		shadowOf(d).clickOnItem(0);
		premi(d, DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, impostazione("Audio"));

		tocca(menu, 5);
		menu.buttonDetrazione.performClick();
		d = dialogo();
		assertEquals(1, d.getListView().getCheckedItemPosition());
		shadowOf(d).clickOnItem(0);
		premi(d, DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, impostazione("DetrazTasse"));
		assertEquals(0, impostazione("Audio"));

		// closing without a tap keeps what is stored
		tocca(menu, 5);
		// The dialog now opens with the stored 0 checked, not the 1 seen at first, so confirming
		// at once writes nothing new.
		menu.buttonDetrazione.performClick();
		d = dialogo();
		assertEquals(0, d.getListView().getCheckedItemPosition());
		premi(d, DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, impostazione("DetrazTasse"));
	}

	@Test
	public void cancellaTuttoSvuotaLArchivio() throws Exception {
		actMenu menu = menuAggiornato(1);
		// openDatabase is called before the database field is used directly. The inserted play
		// gives the delete something to clear, which the COUNT check below then confirms.
		AppLottofacile.getDatabase().openDatabase();
		AppLottofacile.getDatabase().database.execSQL("INSERT INTO Giocate (NumGioc,N1,Ruote,Sorti,Shared) VALUES (1,5,'100000000000','10000000000',0)");
		tocca(menu, 5);
		menu.buttonDelete.performClick();
		// The negative button cancels, so Aggiornamento keeps its value of 1.
		premi(dialogo(), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(1, impostazione("Aggiornamento"));

		tocca(menu, 5);
		menu.buttonDelete.performClick();
		premi(dialogo(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, impostazione("Aggiornamento"));
		assertEquals(0, impostazione("(SELECT COUNT(*) FROM Giocate)"));
		// After the delete the status bar falls back to "Mai Aggiornato", the same state as a
		// fresh install.
		assertTrue(testi(menu.getWindow().getDecorView()).contains("Mai Aggiornato"));
	}

	@Test
	public void barraEIndietro() throws Exception {
		actMenu menu = menuAggiornato(1);
		// The bar's menu button shows a dialog titled "Avviso".
		menu.buttonMenuMain.performClick();
		assertEquals("Avviso", shadowOf(dialogo()).getTitle().toString());

		tocca(menu, 3);
		// The first back press only closes the open stats popup. Only a second press, with nothing
		// open, finishes the activity.
		menu.onBackPressed();
		assertNull(menu.statsPopup);
		assertFalse(menu.isFinishing());
		menu.onBackPressed();
		assertTrue(menu.isFinishing());

		// A fresh launcher is needed because the first menu is already finishing; the bar's back
		// button finishes it at once.
		actMenu altro = (actMenu) avviaLauncher();
		altro.buttonBackMain.performClick();
		assertTrue(altro.isFinishing());
	}

	@Test
	public void barraDiStatoMostraLOraDellAggiornamento() throws Exception {
		// Calendar.getInstance keeps the current seconds and milliseconds, and only the fields the
		// status text shows are set. The expected text has the hour without a leading zero, the
		// minutes in two digits, then day-month and the last two digits of the year.
		Calendar c = Calendar.getInstance();
		c.set(2026, Calendar.MARCH, 7, 9, 5);
		actMenu menu = menuAggiornato(c.getTimeInMillis());
		assertTrue(testi(menu.getWindow().getDecorView()).contains(" Aggiornato alle 9:05 del 7-3-26"));
	}
}
