package dalvitor.lottofacile2;

import android.os.Handler;
import android.view.View;

import java.util.Timer;

final class MenuFlashListener implements View.OnClickListener {
    // One timer for all clicks, so no thread is left behind by each one.
    static final Timer timer = new Timer();
    MenuFlashListener(actGiocataNew activity) {
        super();
        this.activity = activity;
    }
    final actGiocataNew activity;
    public final void onClick(View view) {
        activity.resetButton.setBackgroundColor(actGiocataNew.orangeColor);
        // The menu opens at once. A task clears the pressed colour 250 ms later through this
        // thread's handler.
        activity.openOptionsMenu();
        Handler handler = new Handler();
        timer.schedule(new MenuFlashTask(this, handler), 250L);

    }
}
