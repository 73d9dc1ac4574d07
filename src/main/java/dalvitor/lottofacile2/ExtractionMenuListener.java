package dalvitor.lottofacile2;

import android.os.Handler;
import android.view.View;

import java.util.Timer;

final class ExtractionMenuListener implements View.OnClickListener {
    // One timer for all clicks, so no thread is left behind by each one.
    static final Timer timer = new Timer();
    final actElencoEstrazioni activity;

    ExtractionMenuListener(actElencoEstrazioni act) {
        activity = act;
    }

    @Override
    public final void onClick(View v)
    {
    	activity.buttonMenu.setBackgroundColor(actElencoEstrazioni.accentColor);
    	// Created on the click thread, so it is bound to that thread's looper, while Timer runs
    	// tasks on its own background thread.
    	Handler UIHandler =  new Handler();
        timer.schedule(new RefreshTask(this, UIHandler), 250);
    	activity.openOptionsMenu();
    }
}
