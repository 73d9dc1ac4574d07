/*
 * Click handler for the estrazione button of actElencoGiocate: it colours the button orange,
 * schedules a 250 ms reset on the shared timer and opens the date chooser immediately.
 */
package dalvitor.lottofacile2;

import android.os.Handler;
import android.view.View;

import java.util.Timer;

final class EstrazioneClickListener implements View.OnClickListener { 
    // One timer for all clicks, so no thread is left behind by each one.
    static final Timer parenTimer = new Timer();
    /**
     * Source of estrazioneButton and rootView for the delayed reset.
     */
    final actElencoGiocate activity;
	EstrazioneClickListener(actElencoGiocate activity2) {
		this.activity=activity2;
	}

	@Override
	public void onClick(View v) {
		activity.estrazioneButton.setBackgroundColor(actElencoGiocate.orangeColor); // pressed color
	    // Created on the UI thread, so the Timer's background callback can post the color reset
	    // back here.
	    final Handler parentHandler = new Handler();
        // The task holds this listener, and through it the activity, until it fires.
        parenTimer.schedule(new EstrazioneTimerTask(this,parentHandler), 250);
	    actElencoGiocate.showDateChooser(activity);
	
	}
			
}// EstrazioneClickListener
