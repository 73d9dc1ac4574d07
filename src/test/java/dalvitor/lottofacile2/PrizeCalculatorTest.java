/*
 * Builds a fixed draw and a single bet, runs them through BetResultBuilder.buildResults as the app
 * does, and checks the PrizeCalculator winnings for each sorte, for several numbers played, for
 * all wheels and for the tax deduction. In the draw, wheel w holds 10+w up to 50+w. So on wheel 0
 * the numbers 10, 20, 30, 40 and 50 come out in positions one to five, and wheel 5 stays empty.
 * Most tests first set DetrazTasse to 0, so the amounts are gross.
 */
package dalvitor.lottofacile2;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The Lotto payout that PrizeCalculator encodes, reached through BetResultBuilder as the app does. */
public class PrizeCalculatorTest extends LottoTestBase {

	/** Wheel w drew 10+w, 20+w, 30+w, 40+w, 50+w; wheel 5 is missing from the draw. */
	static List<?> risultati(int filtro, int[] numeri, String ruote, String sorti, int centesimi) {
		WheelData estrazione = new WheelData();
		for (int w = 0; w < 11; w++)
			if (w != 5) estrazione.setWheelNumbers(w, new int[] { 10 + w, 20 + w, 30 + w, 40 + w, 50 + w });
		int[] s = new int[11];
		// Every sorte flagged '1' gets the full stake centesimi, and the others get 0; with 100,
		// each chosen sorte is played for one euro.
		for (int i = 0; i < 11; i++) s[i] = sorti.charAt(i) == '1' ? centesimi : 0;
		Bet b = ElencoGiocateTest.giocata(numeri, ruote, sorti, s);
		BetResultBuilder builder = new BetResultBuilder((AppLottofacile) RuntimeEnvironment.getApplication());
		builder.setWheels(estrazione);
		builder.setBet(b);
		// filtro 0 returns one result per wheel played, while 1 keeps only the winning wheels, as
		// soloLeRuoteVincentiConIlFiltro checks.
		return builder.buildResults(filtro);
	}

	static double vincita(int[] numeri, String sorti) {
		// Plays on wheel 0 only, with 100 on each chosen sorte, and reads the first result.
		return ((PrizeCalculator) risultati(0, numeri, "100000000000", sorti, 100).get(0)).getTotaleVincite();
	}

	static void senzaTasse() {
		AppLottofacile.getDatabase().openDatabase();
		AppLottofacile.getDatabase().database.execSQL("UPDATE Settings SET DetrazTasse=0");
	}

	@Test
	public void premioDiOgniSortePerUnEuro() {
		senzaTasse();
		// Flags 0 to 4 pay when 1 to 5 of the played numbers are drawn. Flags 5 to 9 stand for
		// positions one to five, so 10, drawn first, wins on flag 5 and not on flag 6, and 50,
		// drawn fifth, wins on flag 9.
		assertEquals(11.232, vincita(new int[] { 10 }, "10000000000"), 1e-9);
		assertEquals(250, vincita(new int[] { 10, 20 }, "01000000000"), 1e-9);
		assertEquals(4500, vincita(new int[] { 10, 20, 30 }, "00100000000"), 1e-9);
		assertEquals(120000, vincita(new int[] { 10, 20, 30, 40 }, "00010000000"), 1e-9);
		assertEquals(6000000, vincita(new int[] { 10, 20, 30, 40, 50 }, "00001000000"), 1e-9);
		// estratto determinato: only the number drawn in that position
		assertEquals(55, vincita(new int[] { 10 }, "00000100000"), 1e-9);
		assertEquals(0, vincita(new int[] { 10 }, "00000010000"), 1e-9);
		assertEquals(55, vincita(new int[] { 50 }, "00000000010"), 1e-9);
		// ambetto: 10 drawn and 20, next to the played 21, drawn too; 260 over the 4 ambetti played
		assertEquals(65, vincita(new int[] { 10, 21 }, "00000000001"), 1e-9);
	}

	@Test
	public void piuNumeriDividonoLaPuntata() {
		senzaTasse();
		// three of four numbers drawn: 3 winning ambi of the 6 played
		assertEquals(125, vincita(new int[] { 10, 20, 30, 77 }, "01000000000"), 1e-9);
		// One hit of two numbers played shares the estratto payout between them: 11.232 / 2 =
		// 5.616. Two numbers can't form a terno, so flag 2 pays 0.
		assertEquals(11.232 / 2, vincita(new int[] { 10, 77 }, "10000000000"), 1e-9);
		assertEquals(0, vincita(new int[] { 10, 77 }, "00100000000"), 1e-9);
	}

	@Test
	public void tutteLeRuoteDividonoPerDieci() {
		senzaTasse();
		// The last wheel flag plays every wheel, and 11 results come back. The stake is divided by
		// ten, so wheel 0 pays 11.232 / 10 = 1.1232, while wheel 1 (11 to 51) does not have 10.
		List<?> r = risultati(0, new int[] { 10 }, "000000000001", "10000000000", 100);
		assertEquals(11, r.size());
		assertEquals(1.1232, ((PrizeCalculator) r.get(0)).getTotaleVincite(), 1e-9);
		assertEquals(0, ((PrizeCalculator) r.get(1)).getTotaleVincite(), 1e-9);
	}

	@Test
	public void detrazioneDelSeiPerCento() {
		// Without senzaTasse the stored deduction applies: 250 less 6% (15) is 235.
		assertEquals(235, vincita(new int[] { 10, 20 }, "01000000000"), 1e-9);
	}

	@Test
	public void soloLeRuoteVincentiConIlFiltro() {
		// 12 is drawn only on wheel 2, whose numbers are 12 to 52. So of the three wheels played,
		// only that one survives filter 1.
		assertEquals(3, risultati(0, new int[] { 12, 77 }, "111000000000", "10000000000", 100).size());
		List<?> vincenti = risultati(1, new int[] { 12, 77 }, "111000000000", "10000000000", 100);
		assertEquals(1, vincenti.size());
		assertEquals(2, ((PrizeCalculator) vincenti.get(0)).getNumeroAmbi());
	}

	@Test
	public void leCaselleVuoteNonVincono() {
		// wheel 5 has no numbers in this draw: the 9 empty slots of a one-number play must not match
		PrizeCalculator p = (PrizeCalculator) risultati(0, new int[] { 15 }, "000001000000", "10000000000", 100).get(0);
		assertEquals(0, p.getIndiceGiocata());
		assertEquals(0, p.getTotaleVincite(), 1e-9);
	}
}
