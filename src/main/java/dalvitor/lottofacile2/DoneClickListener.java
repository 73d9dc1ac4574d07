/*
 * Click handler for the done button of actGiocataNew: it turns the button orange, calls
 * saveAndClose, and schedules a DoneTimerTask that posts the colour reset back through a UI-thread
 * Handler.
 */
package dalvitor.lottofacile2;

import android.os.Handler;
import android.view.View;

import java.util.Timer;

final class DoneClickListener implements View.OnClickListener {
    // One timer for all clicks, so no thread is left behind by each one.
    static final Timer timer = new Timer();
    DoneClickListener(actGiocataNew activity) {
        super();
        this.activity = activity;
    }
    final actGiocataNew activity;
    public final void onClick(View view) {
        activity.doneButton.setBackgroundColor(actGiocataNew.orangeColor);
        // saveAndClose runs immediately. Only the button colour waits the 250 ms before the timer
        // resets it.
        actGiocataNew.saveAndClose(activity);
        // Created on the thread running onClick, the UI thread, so the reset posted from the timer
        // thread runs there.
        Handler handler = new Handler();
        timer.schedule(new DoneTimerTask(this, handler), 250L);
    }
}
