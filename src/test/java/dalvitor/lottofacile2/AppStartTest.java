/*
 * Robolectric test that starts the launcher through LottoTestBase and checks that it lands on
 * actMenu with the expected menu grid and labels.
 */
package dalvitor.lottofacile2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.GridView;

import java.util.List;

import org.junit.Test;

/** The start: the launcher comes up with its Application and shows the menu. */
public class AppStartTest extends LottoTestBase {

	@Test
	public void ilLauncherMostraIlMenu() throws Exception {
		Activity menu = avviaLauncher();
		List<String> schermo = testi(menu.getWindow().getDecorView());
		System.out.println("SCHERMO " + menu.getClass().getSimpleName() + ": " + schermo);
		assertTrue(menu instanceof actMenu);
		// The grid must hold six entries, matching the six item labels checked below, and the
		// screen must also show the "Mai Aggiornato" text.
		assertEquals(6, ((GridView) menu.findViewById(R.id.gridMenu)).getCount());
		assertTrue(schermo.containsAll(List.of("Aggiorna", "Estrazioni", "I tuoi numeri", "Statistiche", "App Utili", "Impostazioni", "Mai Aggiornato")));
	}
}
