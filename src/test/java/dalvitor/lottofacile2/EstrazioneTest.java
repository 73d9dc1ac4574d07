/*
 * Tests the draw playback screen reached by touching a row in the draws list: the grid of 55 cells
 * (11 wheels of 5 numbers), voice playback, stepping, mute, speed, the dieciLotto view and the
 * banner. Expected numbers are read with SQL for the date held in the static dataEstrazione. Sound
 * checks record the DataSource each MediaPlayer is given and compare it with raw resource ids
 * found by reflection on field names such as n7 or mese3. visibili counts cells drawn in the
 * animator's active colour.
 */
package dalvitor.lottofacile2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** One draw played back (actEstrazione), opened from the list of dates. */
public class EstrazioneTest extends LottoTestBase {

	static actEstrazione estrazione(int riga) throws Exception {
		actElencoEstrazioni elenco = DrawsTest.elenco();
		DrawsTest.tocca(elenco, riga);
		return seguente(elenco, actEstrazione.class);
	}

	static String data(actEstrazione act) {
		return actEstrazione.dataEstrazione;
	}

	/** The numbers that are shown, wheel after wheel (hidden cells are white on white). */
	static int visibili(actEstrazione act) {
		int n = 0;
		// Cells in any other text colour count as hidden.
		for (TextView t : act.ruotaAnimator.cells) if (t.getCurrentTextColor() == act.ruotaAnimator.activeTextColor) n++;
		return n;
	}

	@Test
	public void laTabellaMostraLeUndiciRuote() throws Exception {
		actEstrazione act = estrazione(0);
		String d = data(act);
		assertEquals("Estrazione del " + d.substring(8) + "/" + d.substring(5, 7) + "/" + d.substring(0, 4), act.titleText.getText().toString());
		List<String> attesi = new ArrayList<>();
		// Expected cells run wheel 0 to 10, five numbers each, matching the animator's cell order,
		// and none is shown before play.
		for (int w = 0; w < 11; w++)
			for (String n : UpdateTest.righe("SELECT N1||','||N2||','||N3||','||N4||','||N5 FROM Estrazioni WHERE Ruota=" + w + " AND Data='" + d + "'").get(0).split(","))
				attesi.add(n);
		List<String> celle = new ArrayList<>();
		for (TextView t : act.ruotaAnimator.cells) celle.add(t.getText().toString());
		assertEquals(attesi, celle);
		assertEquals(0, visibili(act));
	}

	static DataSource suono(int raw) {
		return DataSource.toDataSource("android.resource://dalvitor.lottofacile2/" + raw);
	}

	static int numero(int n) throws Exception {
		// Raw resources are found by field name; a missing field throws NoSuchFieldException.
		return R.raw.class.getField("n" + n).getInt(null);
	}

	static int mese(String data) throws Exception {
		// The month is parsed as an integer, which drops a leading zero: characters 5-6 reading
		// "03" give mese3.
		return R.raw.class.getField("mese" + Integer.parseInt(data.substring(5, 7))).getInt(null);
	}

	@Test
	public void playRivelaINumeriConLaVoce() throws Exception {
		List<DataSource> suoni = new ArrayList<>();
		// Every DataSource handed to a MediaPlayer is recorded in order; MediaInfo(10, 0) gives
		// each clip a 10 ms duration and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> {
			suoni.add(ds);
			return new ShadowMediaPlayer.MediaInfo(10, 0);
		});
		actEstrazione act = estrazione(0);
		act.ruotaAnimator.setSpeed(2);
		act.startButton.performClick();
		// Polls every 200 ms, up to 100 times, until the first number appears.
		for (int i = 0; i < 100 && visibili(act) == 0; i++) attendi(200);
		// intro, day, month (no sound for the year), then the first wheel's name and its first number
		String d = data(act);
		assertEquals(List.of(suono(R.raw.estr), suono(numero(Integer.parseInt(d.substring(8)))), suono(mese(d)),
				suono(R.raw.r0), suono(numero(Integer.parseInt(act.ruotaAnimator.cells[0].getText().toString())))), suoni);
		assertEquals(1, visibili(act));
		// A second click pauses playback: the count is unchanged after 1.6 seconds and
		// animationState reads 2.
		act.startButton.performClick();
		int fermi = visibili(act);
		attendi(1600);
		assertEquals(fermi, visibili(act));
		assertEquals(2, actEstrazione.animationState);

		// from the last wheel on, play reaches the end and gives back the play icon
		act.ruotaAnimator.showRowsUpTo(9);
		int prima = suoni.size();
		act.startButton.performClick();
		for (int i = 0; i < 100 && actEstrazione.animationState != 2; i++) attendi(200);
		assertEquals(55, visibili(act));
		assertEquals(6, suoni.size() - prima);
		assertEquals(R.drawable.ic_play, shadowOf(act.startButton.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void avantiIndietroERuota() throws Exception {
		actEstrazione act = estrazione(0);
		// Next reveals all 55 cells and previous hides them all again.
		act.nextButton.performClick();
		assertEquals(55, visibili(act));
		act.previousButton.performClick();
		assertEquals(0, visibili(act));
		// the name of the fourth wheel (row 3) reveals the first four wheels
		((View) act.ruotaAnimator.cells[15].getParent().getParent()).findViewWithTag(18).performClick();
		assertEquals(20, visibili(act));
	}

	@Test
	public void muteSalvatoAllaChiusura() throws Exception {
		actEstrazione act = estrazione(0);
		// Voice starts on, and an odd number of clicks leaves it off, so closing the screen stores
		// 0 in Settings.Audio.
		assertTrue(act.ruotaAnimator.voiceOn);
		act.muteButton.performClick();
		assertFalse(act.ruotaAnimator.voiceOn);
		assertEquals(R.drawable.ic_silent_mode, shadowOf(act.muteButton.getDrawable()).getCreatedFromResId());
		act.muteButton.performClick();
		assertTrue(act.ruotaAnimator.voiceOn);
		act.muteButton.performClick();
		act.backButton.performClick();
		act.onDestroy();
		assertEquals(List.of("0"), UpdateTest.righe("SELECT Audio FROM Settings"));
	}

	@Test
	public void dieciELottoEPoiLotto() throws Exception {
		actEstrazione act = estrazione(0);
		// tipoButton swaps the Lotto grid for the dieciLotto layout and back; every '-'-separated
		// number saved in EstrazioniDelSer for the date must be shown.
		act.tipoButton.performClick();
		assertEquals(View.VISIBLE, act.dieciLottoOuterLayout.getVisibility());
		assertEquals(View.GONE, act.lottoLayout.getVisibility());
		List<String> mostrati = testi(act.dieciLottoLayout);
		for (String n : UpdateTest.righe("SELECT Numeri FROM EstrazioniDelSer WHERE Data='" + data(act) + "'").get(0).split("-"))
			assertTrue(n, mostrati.contains(n));
		act.tipoButton.performClick();
		assertEquals(View.VISIBLE, act.lottoLayout.getVisibility());
		assertEquals(View.GONE, act.dieciLottoOuterLayout.getVisibility());
	}

	@Test
	public void dieciELottoMancante() throws Exception {
		actEstrazione act = estrazione(0);
		AppLottofacile.getDatabase().openDatabase();
		// With EstrazioniDelSer emptied, switching to dieciLotto only raises a toast.
		AppLottofacile.getDatabase().database.delete("EstrazioniDelSer", null, null);
		act.tipoButton.performClick();
		assertEquals("Estrazione non presente!!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void velocitaEInfo() throws Exception {
		actEstrazione act = estrazione(0);
		// Menu item 3 opens a single-choice speed dialog with item 1 checked; choosing item 2 and
		// confirming stores Velocita 2, which the next screen's animator uses.
		shadowOf(act).clickMenuItem(3);
		AlertDialog d = MenuTest.dialogo();
		assertEquals(1, d.getListView().getCheckedItemPosition());
		shadowOf(d).clickOnItem(2);
		MenuTest.premi(d, DialogInterface.BUTTON_POSITIVE);
		assertEquals(List.of("2"), UpdateTest.righe("SELECT Velocita FROM Settings"));
		// the next draw opened plays at the new speed
		actEstrazione altra = estrazione(1);
		assertEquals(2, altra.ruotaAnimator.speed);

		// Menu.FIRST opens the help text on this screen.
		shadowOf(altra).clickMenuItem(android.view.Menu.FIRST);
		assertTrue(shadowOf(MenuTest.dialogo()).getMessage().toString().contains("clicca su una ruota"));
	}

	@Test
	public void bannerDelloStandIn() throws Exception {
		actEstrazione act = estrazione(0);
		assertEquals(View.VISIBLE, actEstrazione.adView.getVisibility());
		// Clicking the banner sets NextBanner at least two days (2 × 86,400,000 ms) after the
		// click time and removes the static adView from its parent.
		long prima = Calendar.getInstance().getTimeInMillis();
		actEstrazione.adView.performClick();
		assertTrue(MenuTest.impostazione("NextBanner") >= prima + 2 * 86400000L);
		assertEquals(null, actEstrazione.adView.getParent());

		// while NextBanner has not passed, no banner is placed
		assertNotNull(act);
		actEstrazione poi = estrazione(0);
		// The static adView now refers to the later screen's banner, which stays GONE.
		assertEquals(View.GONE, actEstrazione.adView.getVisibility());
		assertNotNull(poi);
	}
}
