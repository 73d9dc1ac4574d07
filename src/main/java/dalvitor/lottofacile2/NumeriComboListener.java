/*
 * Click handler for the numeri row of actGiocataNew: label and combo icon turn orange, a
 * NumeriComboTimerTask on the shared timer sets them back to white after 250 ms, and toggleNumeri
 * runs without waiting.
 */
package dalvitor.lottofacile2;

import android.os.Handler;
import android.view.View;

import java.util.Timer;

final class NumeriComboListener implements View.OnClickListener {
    // One timer for all clicks, so no thread is left behind by each one.
    static final Timer timer = new Timer();

    NumeriComboListener(actGiocataNew activity) {
        super();
        this.activity = activity;
    }
    final actGiocataNew activity;
    public final void onClick(View view) {
        activity.numeriText.setBackgroundColor(actGiocataNew.orangeColor);
        activity.numeriComboIcon.setBackgroundColor(actGiocataNew.orangeColor);
        // Bound to the looper of the UI thread running onClick, which is where NumeriComboRunnable
        // will run.
        Handler handler = new Handler();
        // Label and box flash together. The row is selected right after scheduling, so the flash
        // does not delay it.
        timer.schedule(new NumeriComboTimerTask(this, handler), 250L);
        activity.toggleNumeri();
    }
}
