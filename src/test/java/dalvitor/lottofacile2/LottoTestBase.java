/*
 * Shared Robolectric setup: before each test it starts a LottoServer, makes AsyncTasks run inline
 * and gives every MediaPlayer a short clip. Screens start from the manifest's launcher and are
 * then followed through the intents each one starts, with the main looper run after every step. It
 * also adds generated draws to the server. The random source is seeded with the number of days
 * given, so a given count always yields the same numbers.
 */
package dalvitor.lottofacile2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import lottoserver.LottoServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts the server stand-in and runs the app's AsyncTasks in line, so each step can be checked. */
@RunWith(RobolectricTestRunner.class)
public abstract class LottoTestBase {

	static LottoServer server;

	@Before
	public void avvia() throws Exception {
		server = LottoServer.start();
		// Runnable::run executes each AsyncTask on the thread that calls execute, so its result is
		// in place when the call returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(10, 0));
	}

	/** The launcher the manifest names, started with the real Application, as Android does. */
	static Activity avviaLauncher() throws Exception {
		// The class named by the launch intent is loaded by reflection, so the tests follow the
		// manifest rather than naming a class.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		@SuppressWarnings("unchecked")
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, launch).setup();
		idle();
		return c.get();
	}

	/** The activity that the given one started last, brought up the same way. */
	static <T extends Activity> T seguente(Activity from, Class<T> cls) {
		// getNextStartedActivity removes the intent from Robolectric's queue, so each started
		// screen can be followed only once; a wrong or missing one fails the test.
		Intent next = shadowOf(from).getNextStartedActivity();
		if (next == null || !next.getComponent().getClassName().equals(cls.getName()))
			throw new AssertionError("non avviata: " + cls.getSimpleName() + " ma " + next);
		T act = Robolectric.buildActivity(cls, next).setup().get();
		idle();
		return act;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the app's Timer threads fire, then runs what they posted. */
	static void attendi(long ms) throws InterruptedException {
		// Real time passes in 20 ms sleeps, with the looper drained after each, so work that Timer
		// threads post to the main thread runs within the wait.
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			Thread.sleep(20);
			idle();
		}
	}

	/** Texts of the shown TextViews, in layout order. */
	static List<String> testi(View v) {
		List<String> out = new ArrayList<>();
		// A view that is not VISIBLE is skipped with its whole subtree; empty texts are left out.
		if (v.getVisibility() != View.VISIBLE) return out;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(testi(((ViewGroup) v).getChildAt(i)));
		return out;
	}

	/** Adds to the stand-in a draw on each of the given days before today. */
	static void estrazioniRecenti(int... giorniFa) {
		Random r = new Random(giorniFa.length);
		for (int g : giorniFa) {
			java.util.Calendar c = java.util.Calendar.getInstance();
			c.add(java.util.Calendar.DAY_OF_MONTH, -g);
			// The line is the date as yyyy/mm/dd and a space. Each of the 11 wheels adds its index
			// and five numbers, each with a leading '-', with ';' between wheels and a space after
			// the last. Twenty more numbers follow with their first '-' removed.
			StringBuilder sb = new StringBuilder(String.format("%tY/%<tm/%<td ", c));
			for (int w = 0; w < 11; w++) sb.append(w).append(numeri(r, 5)).append(w < 10 ? ";" : " ");
			server.addDraw(sb.append(numeri(r, 20).substring(1)).toString());
		}
	}

	/** Adds to the stand-in a draw on the day after its newest one. */
	static void nuovaEstrazione() {
		// Dates are read as yyyy/mm/dd and the last one is taken as the newest. The day count runs
		// from the day after it to today, so the new draw lands one day after the newest.
		java.time.LocalDate ultima = java.time.LocalDate.parse(server.dates().get(server.dates().size() - 1).replace('/', '-'));
		estrazioniRecenti((int) java.time.temporal.ChronoUnit.DAYS.between(ultima.plusDays(1), java.time.LocalDate.now()));
	}

	private static String numeri(Random r, int quanti) {
		List<Integer> tutti = new ArrayList<>();
		// Shuffling 1 to 90 and taking the first quanti gives distinct numbers; more than 90 would
		// throw IndexOutOfBoundsException.
		for (int n = 1; n <= 90; n++) tutti.add(n);
		java.util.Collections.shuffle(tutti, r);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < quanti; i++) sb.append('-').append(tutti.get(i));
		return sb.toString();
	}
}
