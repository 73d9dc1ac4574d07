/*
 * Opens each analysis from the menu's statistics popup after an update, and compares what the
 * screens show with the Ritardatari, Frequenti and Stats tables that update wrote. Grid screens
 * are read through their static cells arrays, three TextViews per row. griglia turns them into
 * "name|number|value" strings, and attese builds the same strings from SQL rows by mapping the
 * wheel index to its name in RUOTE. Buttons on the screens switch between the overall top 10, one
 * row per wheel and one wheel's ten numbers. The tests check each view and the way back to the one
 * before.
 */
package dalvitor.lottofacile2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Delays, frequencies, most played numbers and the analysis of one number, from the stats popup. */
public class StatisticheTest extends LottoTestBase {

	/**
	 * Indexed by the wheel number stored in the tables: 0 to 9 are the cities, 10 NAZIONALE and 11
	 * TUTTE. Of the tables here, only Stats has rows for 11.
	 */
	static final String[] RUOTE = { "BARI", "CAGLIARI", "FIRENZE", "GENOVA", "MILANO", "NAPOLI", "PALERMO", "ROMA", "TORINO", "VENEZIA", "NAZIONALE", "TUTTE" };

	/** Opens the n-th button of the statistics popup after an update. */
	static actMenu popup(int bottone) throws Exception {
		actMenu menu = UpdateTest.aggiornato();
		// Item 3 opens the popup. The button index follows the order Ritardi, Frequenze, Analisi,
		// PiuGiocati, the same order MenuTest uses.
		MenuTest.tocca(menu, 3);
		new android.view.View[] { menu.buttonRitardi, menu.buttonFrequenze, menu.buttonAnalisi, menu.buttonPiuGiocati }[bottone].performClick();
		return menu;
	}

	/** The grid of actRitardatari or actStatistiche, one "name|number|value" a row. */
	static List<String> griglia(android.widget.TextView[] celle) {
		List<String> out = new ArrayList<>();
		// Integer division drops any trailing cells that don't fill a row. Row 0 of a grid is its
		// header.
		for (int r = 0; r < celle.length / 3; r++)
			out.add(celle[r * 3].getText() + "|" + celle[r * 3 + 1].getText() + "|" + celle[r * 3 + 2].getText());
		return out;
	}

	static List<String> attese(String sql) {
		List<String> out = new ArrayList<>();
		for (String r : UpdateTest.righe(sql)) {
			// Each SQL row is "wheel|number|value", built by the query's || concatenation, so its
			// first field must be a wheel index into RUOTE.
			String[] f = r.split("\\|");
			out.add(RUOTE[Integer.parseInt(f[0])] + "|" + f[1] + "|" + f[2]);
		}
		return out;
	}

	static actRitardatari ritardatari(int tipo) throws Exception {
		// tipo 0 opens the delays list and 1 the frequencies, the same values the intent's tipo
		// extra carries in MenuTest.
		return seguente(popup(tipo), actRitardatari.class);
	}

	@Test
	public void top10DeiRitardiEDelleFrequenze() throws Exception {
		ritardatari(0);
		assertEquals(attese("SELECT Ruota||'|'||Numero||'|'||Ritardo FROM Ritardatari ORDER BY Ritardo DESC LIMIT 10"),
				griglia(actRitardatari.cells).subList(1, 11));
		assertEquals("TOP 10|N.|Rit.", griglia(actRitardatari.cells).get(0));
		ritardatari(1);
		assertEquals(attese("SELECT Ruota||'|'||Numero||'|'||Frequenza FROM Frequenti ORDER BY Frequenza DESC LIMIT 10"),
				griglia(actRitardatari.cells).subList(1, 11));
	}

	@Test
	public void unaRigaPerRuotaEPoiDiNuovoLaTop10() throws Exception {
		actRitardatari act = ritardatari(0);
		List<String> top = griglia(actRitardatari.cells);
		// The first click shows one row per wheel with no header: each of the 11 wheels with its
		// single highest delay. The second click must restore the top 10 unchanged.
		act.switchButton.performClick();
		List<String> attese = new ArrayList<>();
		for (int w = 0; w < 11; w++)
			attese.addAll(attese("SELECT Ruota||'|'||Numero||'|'||Ritardo FROM Ritardatari WHERE Ruota=" + w + " ORDER BY Ritardo DESC LIMIT 1"));
		assertEquals(attese, griglia(actRitardatari.cells));
		act.switchButton.performClick();
		assertEquals(top, griglia(actRitardatari.cells));
	}

	@Test
	public void ilNomeDellaRuotaMostraISuoiDieciNumeri() throws Exception {
		actRitardatari act = ritardatari(1);
		act.switchButton.performClick();
		List<String> tutte = griglia(actRitardatari.cells);
		// Cell 9 is the name of row 3, GENOVA in the per-wheel view. Clicking it lists that
		// wheel's numbers under a header row. Only number and frequency are compared, because the
		// name column comes from the screen and not from SQL. Clicking it again goes back to the
		// per-wheel list.
		actRitardatari.cells[3 * 3].performClick();
		List<String> attese = new ArrayList<>();
		for (String r : UpdateTest.righe("SELECT Numero||'|'||Frequenza FROM Frequenti WHERE Ruota=3 ORDER BY Frequenza DESC")) attese.add(r);
		List<String> mostrate = new ArrayList<>();
		for (String r : griglia(actRitardatari.cells).subList(1, 11)) mostrate.add(r.substring(r.indexOf('|') + 1));
		assertEquals(attese, mostrate);
		assertEquals("GENOVA", actRitardatari.cells[9].getText().toString());
		actRitardatari.cells[3 * 3].performClick();
		assertEquals(tutte, griglia(actRitardatari.cells));
	}

	@Test
	public void unNumeroApreLaSuaAnalisi() throws Exception {
		actRitardatari act = ritardatari(0);
		// Row 1 is the highest delay. cells[4] is row 1, column 1, the number of that row.
		String[] prima = griglia(actRitardatari.cells).get(1).split("\\|");
		actRitardatari.cells[4].performClick();
		actAnalisiRitardi analisi = seguente(act, actAnalisiRitardi.class);
		Intent i = analisi.getIntent();
		// indexOf maps the name shown back to the wheel index the intent must carry.
		int ruota = java.util.Arrays.asList(RUOTE).indexOf(prima[0]);
		assertEquals(ruota, i.getIntExtra("ruota", -9));
		assertEquals(Integer.parseInt(prima[1]), i.getIntExtra("numero", -9));
		// the delay shown in the list and the one analysed come from the same archive
		assertEquals(prima[2], analisi.currentDelayView.getText().toString());
		// another wheel and number picked in code leave one of each marked
		analisi.ruotaPanel.selectCity((ruota + 1) % 11);
		// (ruota + 1) % 11 and numero % 90 + 1 always give a different wheel in 0..10 and a
		// different number in 1..90; wheel 10 wraps to 0 and number 90 to 1.
		analisi.numeroPanel.selectNumber(Integer.parseInt(prima[1]) % 90 + 1);
		for (android.widget.TextView[] bottoni : new android.widget.TextView[][] { CityWheel.buttons, NumberBoard.buttons }) {
			int marcati = 0;
			// A button counts as marked when its Integer tag is above 0. Null entries in the
			// static arrays are skipped.
			for (android.widget.TextView b : bottoni) if (b != null && (Integer) b.getTag() > 0) marcati++;
			assertEquals(1, marcati);
		}
	}

	@Test
	public void piuGiocati() throws Exception {
		actStatistiche act = seguente(popup(3), actStatistiche.class);
		List<String> g = griglia(actStatistiche.cells);
		// Stats uses wheels 0 to 11, so the top 10 query keeps 0 to 10 and leaves out TUTTE. This
		// screen leaves the value column empty, hence the trailing "|" in the expected row.
		List<String> numeri = UpdateTest.righe("SELECT Ruota||'|'||Numero FROM Stats WHERE (RUOTA>-1 AND RUOTA<11) ORDER BY Frequenza DESC LIMIT 10");
		for (int k = 0; k < 10; k++) {
			String[] f = numeri.get(k).split("\\|");
			assertEquals(RUOTE[Integer.parseInt(f[0])] + "|" + f[1] + "|", g.get(k + 1));
		}
		// per wheel: the last of each wheel's ten, then the first
		act.switchUdButton.performClick();
		// switchUdButton moves viewMode from 1 to 2, then back to 1, then to 4. In modes 2 and 1,
		// row w of all 12 wheels, TUTTE included, shows that wheel's tenth and first most played
		// number.
		assertEquals(2, actStatistiche.viewMode);
		for (int w = 0; w < 12; w++)
			assertEquals(UpdateTest.righe("SELECT Numero FROM Stats WHERE Ruota=" + w + " ORDER BY Frequenza DESC").get(9), actStatistiche.cells[w * 3 + 1].getText().toString());
		act.switchUdButton.performClick();
		assertEquals(1, actStatistiche.viewMode);
		for (int w = 0; w < 12; w++)
			assertEquals(UpdateTest.righe("SELECT Numero FROM Stats WHERE Ruota=" + w + " ORDER BY Frequenza DESC").get(0), actStatistiche.cells[w * 3 + 1].getText().toString());
		// least played
		act.switchUdButton.performClick();
		assertEquals(4, actStatistiche.viewMode);
		assertEquals(UpdateTest.righe("SELECT Numero FROM Stats WHERE (RUOTA>-1 AND RUOTA<11) ORDER BY Frequenza LIMIT 10").get(0),
				actStatistiche.cells[4].getText().toString());
		act.switchButton.performClick();
		// From mode 4, switchButton goes back to mode 1, the per-wheel list.
		assertEquals(1, actStatistiche.viewMode);
		// one wheel's ten
		actStatistiche.cells[11 * 3].performClick();
		// Clicking the name in row 11 opens TUTTE's ten numbers in mode 0. The name stays in
		// cells[33], and the numbers fill column 1 of rows 1 to 10.
		assertEquals(0, actStatistiche.viewMode);
		assertEquals("TUTTE", actStatistiche.cells[33].getText().toString());
		List<String> dieci = UpdateTest.righe("SELECT Numero FROM Stats WHERE Ruota=11 ORDER BY Frequenza DESC");
		for (int k = 0; k < 10; k++) assertEquals(dieci.get(k), actStatistiche.cells[(k + 1) * 3 + 1].getText().toString());
	}

	@Test
	public void analisiDiUnNumeroScelto() throws Exception {
		actAnalisiRitardi act = seguente(popup(2), actAnalisiRitardi.class);
		act.buttonFind.performClick();
		// Find with no wheel and no number chosen only shows this toast.
		assertEquals("Seleziona la ruota ed il numero!", ShadowToast.getTextOfLatestToast());

		// Button 7 selects wheel 7 and button 44 number 45, as the asserts below confirm, so
		// NumberBoard.buttons holds number n at index n - 1.
		CityWheel.buttons[7].performClick();
		NumberBoard.buttons[44].performClick();
		act.buttonFind.performClick();
		idle();
		String[] top = new String[10];
		for (int k = 0; k < 10; k++) top[k] = act.topViews[k].getText().toString();
		// The ten top delays must be sorted from highest down, and the highest can't be below the
		// current delay, because the current delay is one of those ranked.
		for (int k = 1; k < 10; k++) assertTrue(Integer.parseInt(top[k - 1]) >= Integer.parseInt(top[k]));
		assertTrue(Integer.parseInt(top[0]) >= Integer.parseInt(act.currentDelayView.getText().toString()));
		assertEquals(7, actAnalisiRitardi.currentRuota);
		assertEquals(45, actAnalisiRitardi.currentNumber);
		assertTrue(act.frequencyView.getText().toString().matches("\\d+"));
		// The average is shown with one decimal and a comma separator.
		assertTrue(act.averageView.getText().toString().matches("\\d+,\\d"));

		// a wheel or a number taken off again asks for both
		for (android.view.View tolto : new android.view.View[] { NumberBoard.buttons[44], CityWheel.buttons[7] }) {
			ShadowToast.reset();
			tolto.performClick();
			act.buttonFind.performClick();
			assertEquals("Seleziona la ruota ed il numero!", ShadowToast.getTextOfLatestToast());
			tolto.performClick();
		}

		// With the network off, Find shows the toast and empties the current delay view instead of
		// keeping the earlier result.
		UpdateTest.rete(null);
		act.buttonFind.performClick();
		idle();
		assertEquals("Rete dati non disponibile!", ShadowToast.getTextOfLatestToast());
		assertEquals("", act.currentDelayView.getText().toString());
	}
}
