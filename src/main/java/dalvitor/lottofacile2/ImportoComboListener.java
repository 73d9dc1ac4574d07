/*
 * Click handler for the importo row of actGiocataNew: it turns the label and its combo icon
 * orange, schedules a reset to white 250 ms later on the shared timer, and calls toggleImporto.
 */
package dalvitor.lottofacile2;

import android.os.Handler;
import android.view.View;

import java.util.Timer;

final class ImportoComboListener implements View.OnClickListener {
    // One timer for all clicks, so no thread is left behind by each one.
    static final Timer timer = new Timer();

    ImportoComboListener(actGiocataNew activity) {
        super();
        this.activity = activity;
    }
    final actGiocataNew activity;
    public final void onClick(View view) {
        activity.importoText.setBackgroundColor(actGiocataNew.orangeColor);
        activity.importoComboIcon.setBackgroundColor(actGiocataNew.orangeColor);
        // Made on the UI thread that runs onClick, which is where ImportoComboRunnable later runs.
        Handler handler = new Handler();
        // Label and box flash together. The fourth row is selected right after scheduling, so the
        // flash does not delay it.
        timer.schedule(new ImportoComboTimerTask(this, handler), 250L);
        activity.toggleImporto();
    }
}
