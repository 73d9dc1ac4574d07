package dalvitor.lottofacile2;

import android.graphics.Color;

final class FrequentiRunnable implements Runnable {
	final FrequentiTimerTask t;
    FrequentiRunnable(FrequentiTimerTask task) {
    	t=task;
    }
    public final void run() {
		
    	// Transparent clears the highlight; no layout redraw here.
    	t.listener.frequenti.switchButton.setBackgroundColor(Color.TRANSPARENT);
    }
}
