/*
 * Click handler for the date label of actElencoGiocate: it turns the label orange, schedules a 250
 * ms reset through DateTimerTask and DateRunnable, and opens the date chooser at once.
 */
package dalvitor.lottofacile2;

import android.os.Handler;
import android.view.View;

import java.util.Timer;

final class DateClickListener implements View.OnClickListener {

	/**
	 * Activity whose dateText and bottomBarLayout the delayed reset later uses.
	 */
	final actElencoGiocate activity;
	
	DateClickListener(actElencoGiocate parent) {
		activity=parent;
	}
	
	@Override
	public final void onClick(View v) {
		activity.dateText.setBackgroundColor(actElencoGiocate.orangeColor);
		// The Handler is created here on the UI thread, so anything posted to it later runs there
		// too.
		Handler mHandler = new Handler();
   		Timer mTimer = new Timer();
		// After 250 ms the highlight set above is cleared, while showDateChooser runs immediately.
		mTimer.schedule(new DateTimerTask(this,mHandler),250);

		actElencoGiocate.showDateChooser(activity);

	}

}
