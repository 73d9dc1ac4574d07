package dalvitor.lottofacile2;

import android.os.Handler;
import android.view.View;

import java.util.Timer;

final class FlashClickListener implements View.OnClickListener {
    // One timer for all clicks, so no thread is left behind by each one.
    static final Timer timer = new Timer();

    FlashClickListener(actGiocata activity) {
        super();
        this.activity = activity;
    }
    final actGiocata activity;
    public final void onClick(View view) {
        activity.doneButton.setBackgroundColor(actGiocata.accentColor);
        activity.confirmGiocata();
        Handler handler = new Handler();
        // The handler is created in onClick, so the reset posted after 250 ms returns to the
        // click's thread.
        timer.schedule(new FlashResetTask(this, handler), 250L);
    }
}
