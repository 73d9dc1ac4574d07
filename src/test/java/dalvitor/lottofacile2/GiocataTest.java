/*
 * Tests the play editor: choosing numbers, wheels, kinds and stakes on its boards, the totals and
 * winnings shown, random plays, reset, and saving or editing rows of Giocate. nuova reaches the
 * editor through the launcher update, the plays list and its add button. salva presses done,
 * checks that the editor finishes and brings up the plays list it started. Board buttons and the
 * current play are reached through static fields (BetBoard, BetTypeBoard, NumberGrid,
 * actGiocataNew.giocata), and results are checked with SQL.
 */
package dalvitor.lottofacile2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A new or edited play (actGiocataNew), from the launcher through the list of plays. */
public class GiocataTest extends LottoTestBase {

	static actElencoGiocate elencoGiocate() throws Exception {
		actMenu menu = UpdateTest.aggiornato();
		MenuTest.tocca(menu, 2);
		return seguente(menu, actElencoGiocate.class);
	}

	static actGiocataNew nuova() throws Exception {
		actElencoGiocate elenco = elencoGiocate();
		elenco.addButton.performClick();
		return seguente(elenco, actGiocataNew.class);
	}

	static void numeri(actGiocataNew act, int... numeri) {
		// Number n is cell n-1; clicking a chosen number again removes it.
		for (int n : numeri) act.numeriPicker.cells[n - 1].performClick();
	}

	/** Numbers, wheels (0-based, 11 = TUTTE), kind (0-based) and its stake in euro and cents buttons. */
	static void giocata(actGiocataNew act, int[] nums, int[] ruote, int sorte, int euroBtn, int centBtn) {
		// Each selected kind has its own euro and cent picker at the kind's index; the button
		// arguments are positions on those pickers, not amounts.
		numeri(act, nums);
		for (int r : ruote) BetBoard.buttons[r].performClick();
		BetTypeBoard.buttons[sorte].performClick();
		act.euroPickers[sorte].buttons[euroBtn].performClick();
		act.centPickers[sorte].buttons[centBtn].performClick();
	}

	/** Saves through the done button and returns the list of plays that opens. */
	static actElencoGiocate salva(actGiocataNew act) {
		// The looper runs so that the finish and the start of the list are in place before they
		// are checked.
		act.doneButton.performClick();
		idle();
		assertTrue(act.isFinishing());
		return seguente(act, actElencoGiocate.class);
	}

	static List<String> riga(String sql) {
		return UpdateTest.righe(sql);
	}

	@Test
	public void numeriFinoADieci() throws Exception {
		actGiocataNew act = nuova();
		// Picking 17 again removes it; the numbers are shown in ascending order joined by '-'.
		numeri(act, 5, 17, 90);
		assertEquals("5-17-90", act.numeriText.getText().toString());
		numeri(act, 17);
		assertEquals("5-90", act.numeriText.getText().toString());
		// This makes ten numbers, so picking 10 is refused with a toast and the text is unchanged.
		numeri(act, 1, 2, 3, 4, 6, 7, 8, 9);
		numeri(act, 10);
		assertEquals("Puoi giocare al massimo 10 numeri", ShadowToast.getTextOfLatestToast());
		assertEquals("1-2-3-4-5-6-7-8-9-90", act.numeriText.getText().toString());
	}

	@Test
	public void ruoteETutte() throws Exception {
		actGiocataNew act = nuova();
		// Wheel names join with '-' in board order; index 11 adds TUTTE without clearing ROMA.
		BetBoard.buttons[0].performClick();
		BetBoard.buttons[7].performClick();
		assertEquals("BARI-ROMA", act.ruoteText.getText().toString());
		BetBoard.buttons[0].performClick();
		assertEquals("ROMA", act.ruoteText.getText().toString());
		BetBoard.buttons[11].performClick();
		assertEquals("ROMA-TUTTE", act.ruoteText.getText().toString());
	}

	@Test
	public void sortiMostranoLaLoroPuntata() throws Exception {
		actGiocataNew act = nuova();
		// Only the containers of selected kinds are visible, and deselecting Ambetto hides its
		// container again.
		act.importoComboIcon.performClick();
		BetTypeBoard.buttons[1].performClick();
		BetTypeBoard.buttons[10].performClick();
		assertEquals("Ambo-Ambetto", act.sortiText.getText().toString());
		assertEquals(View.VISIBLE, act.sorteContainers[1].getVisibility());
		assertEquals(View.VISIBLE, act.sorteContainers[10].getVisibility());
		assertEquals(View.GONE, act.sorteContainers[0].getVisibility());
		BetTypeBoard.buttons[10].performClick();
		assertEquals(View.GONE, act.sorteContainers[10].getVisibility());
		assertEquals("Ambo", act.sortiText.getText().toString());
	}

	@Test
	public void puntateTotaleEVincite() throws Exception {
		actGiocataNew act = nuova();
		// ambo on 1 and 2, on BARI and ROMA, 1 euro and 50 cents
		giocata(act, new int[] { 1, 2 }, new int[] { 0, 7 }, 1, 0, 1);
		// Two wheels at 1,50 each give a total of 3,00.
		assertEquals(" AMBO: 1,50\u20ac", act.sorteLabels[1].getText().toString());
		assertEquals("Importo: 1,50 \u20ac", act.importoText.getText().toString());
		assertEquals("Importo Totale: 3,00\u20ac", act.totalText.getText().toString());
		// 250 times the stake, less the 6% tax
		assertEquals("Vincita Min: 352,50\u20ac", act.minWinText.getText().toString());
		assertEquals("Vincita Max: 705,00\u20ac", act.maxWinText.getText().toString());
		act.euroPickers[1].buttons[1].performClick();
		// After euro button 1 the total reads 7,00, which is 3,50 per wheel.
		assertEquals("Importo Totale: 7,00\u20ac", act.totalText.getText().toString());
		// left without saving, then shown again: the play keeps its stakes
		new android.app.Instrumentation().callActivityOnPause(act);
		// A new editor built from the same intent shows the state left at pause.
		act = org.robolectric.Robolectric.buildActivity(actGiocataNew.class, act.getIntent()).setup().get();
		assertEquals("Importo Totale: 7,00\u20ac", act.totalText.getText().toString());
	}

	@Test
	public void intestazioniApronoEChiudono() throws Exception {
		actGiocataNew act = nuova();
		// Each header click toggles its section between GONE and VISIBLE; the amount header sets
		// the static importoExpanded instead.
		View[][] sezioni = { { act.numeriComboIcon, act.numeriScroll }, { act.ruoteText, act.ruoteScroll }, { act.sortiComboIcon, act.sortiScroll } };
		for (View[] s : sezioni) {
			assertEquals(View.GONE, s[1].getVisibility());
			s[0].performClick();
			assertEquals(View.VISIBLE, s[1].getVisibility());
			s[0].performClick();
			assertEquals(View.GONE, s[1].getVisibility());
		}
		assertFalse(actGiocataNew.importoExpanded);
		act.importoText.performClick();
		assertTrue(actGiocataNew.importoExpanded);
	}

	@Test
	public void giocataCasuale() throws Exception {
		actGiocataNew act = nuova();
		// A random play has 1 to 5 numbers, one wheel and one kind, and that kind's flag is at
		// index count-1, so 3 numbers set kind index 2.
		act.randomButton.performClick();
		assertTrue(actGiocataNew.giocata.isValid());
		int quanti = actGiocataNew.giocata.getPlayedCount();
		assertTrue(quanti >= 1 && quanti <= 5);
		assertEquals(1, actGiocataNew.giocata.countWheels());
		assertEquals(1, actGiocataNew.giocata.countExtractions());
		assertEquals(1, actGiocataNew.giocata.getSortFlags()[quanti - 1]);

		// with numbers chosen it asks first; "No" keeps the play
		String prima = act.numeriText.getText().toString();
		act.randomButton.performClick();
		MenuTest.premi(MenuTest.dialogo(), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(prima, act.numeriText.getText().toString());
		act.randomButton.performClick();
		// The positive button replaces the play with a new valid random one.
		MenuTest.premi(MenuTest.dialogo(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(actGiocataNew.giocata.isValid());
	}

	@Test
	public void resetDalMenu() throws Exception {
		actGiocataNew act = nuova();
		giocata(act, new int[] { 1, 2 }, new int[] { 0 }, 1, 0, 0);
		// Menu item 0 of the reset button, once confirmed, clears the numbers text, the grid count
		// and the play.
		act.resetButton.performClick();
		shadowOf(act).clickMenuItem(0);
		MenuTest.premi(MenuTest.dialogo(), DialogInterface.BUTTON_POSITIVE);
		assertEquals("Scegli i Numeri", act.numeriText.getText().toString());
		assertEquals(0, NumberGrid.getCount());
		assertEquals(0, actGiocataNew.giocata.getPlayedCount());
	}

	@Test
	public void salvaSoloUnaGiocataCoerente() throws Exception {
		actGiocataNew act = nuova();
		// a terno with two numbers is not coherent
		giocata(act, new int[] { 1, 2 }, new int[] { 0 }, 2, 0, 0);
		// The play stays open and nothing is written to Giocate.
		act.doneButton.performClick();
		assertEquals("Giocata non Coerente!!", ShadowToast.getTextOfLatestToast());
		assertFalse(act.isFinishing());
		assertEquals(List.of("0"), riga("SELECT COUNT(*) FROM Giocate"));

		// Terno is toggled off and Ambo on, then a 2,05 stake is set: one row with 2 numbers, N1
		// 1, N2 2, N3 0, the BARI and Ambo flags, S1 0 and S2 205 cents.
		BetTypeBoard.buttons[2].performClick();
		BetTypeBoard.buttons[1].performClick();
		act.euroPickers[1].buttons[1].performClick();
		act.centPickers[1].buttons[2].performClick();
		actElencoGiocate elenco = salva(act);
		assertEquals(List.of("2|1|2|0|100000000000|01000000000|0|205"),
				riga("SELECT NumGioc||'|'||N1||'|'||N2||'|'||N3||'|'||Ruote||'|'||Sorti||'|'||S1||'|'||S2 FROM Giocate"));
		ListView lista = elenco.findViewById(R.id.lsvHighScore);
		assertTrue(testi(lista.getAdapter().getView(0, null, lista)).contains("1-2"));
	}

	@Test
	public void modificaAggiornaLaStessaRiga() throws Exception {
		actGiocataNew act = nuova();
		giocata(act, new int[] { 1, 2, 3 }, new int[] { 4 }, 2, 2, 3);
		actElencoGiocate elenco = salva(act);
		ListView lista = elenco.findViewById(R.id.lsvHighScore);
		// Positive on the long-click dialog opens the editor for that row.
		lista.getOnItemLongClickListener().onItemLongClick(lista, null, 0, 0);
		MenuTest.premi(MenuTest.dialogo(), DialogInterface.BUTTON_POSITIVE);
		actGiocataNew modifica = seguente(elenco, actGiocataNew.class);
		assertEquals("1-2-3", modifica.numeriText.getText().toString());
		assertEquals("MILANO", modifica.ruoteText.getText().toString());
		assertEquals("Terno", modifica.sortiText.getText().toString());
		assertEquals(" TERNO: 3,10\u20ac", modifica.sorteLabels[2].getText().toString());

		// Adding a number and saving rewrites the same row: NumGioc becomes 4, the terno stake
		// stays 310 cents, and the query still returns a single line.
		numeri(modifica, 4);
		salva(modifica);
		assertEquals(List.of("4|1-2-3-4|310"), riga("SELECT NumGioc||'|'||N1||'-'||N2||'-'||N3||'-'||N4||'|'||S3 FROM Giocate"));
	}

	@Test
	public void indietroNonSalva() throws Exception {
		actGiocataNew act = nuova();
		giocata(act, new int[] { 1, 2 }, new int[] { 0 }, 1, 0, 0);
		// Back finishes without starting another screen and writes no row.
		act.backButton.performClick();
		assertTrue(act.isFinishing());
		assertNull(shadowOf(act).getNextStartedActivity());
		assertEquals(List.of("0"), riga("SELECT COUNT(*) FROM Giocate"));
	}
}
