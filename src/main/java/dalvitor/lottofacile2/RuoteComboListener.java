/*
 * Click handler for the ruote row of actGiocataNew: label and combo icon go orange, a
 * RuoteComboTimerTask on the shared timer sets them back to white after 250 ms, and toggleRuote
 * runs at once.
 */
package dalvitor.lottofacile2;

import android.os.Handler;
import android.view.View;

import java.util.Timer;

final class RuoteComboListener implements View.OnClickListener {
    // One timer for all clicks, so no thread is left behind by each one.
    static final Timer timer = new Timer();

    RuoteComboListener(actGiocataNew activity) {
        super();
        this.activity = activity;
    }
    final actGiocataNew activity;
    public final void onClick(View view) {
        activity.ruoteText.setBackgroundColor(actGiocataNew.orangeColor);
        activity.ruoteComboIcon.setBackgroundColor(actGiocataNew.orangeColor);
        // Tied to the UI thread that runs onClick, so the posted RuoteComboRunnable runs there
        // too.
        Handler handler = new Handler();
        // Label and box flash together. The second row is selected right after scheduling, so the
        // flash does not delay it.
        timer.schedule(new RuoteComboTimerTask(this, handler), 250L);
        activity.toggleRuote();
    }
}
