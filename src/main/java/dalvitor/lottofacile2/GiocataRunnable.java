/*
 * Runs on the UI thread after GiocataTimerTask fires, resetting the random button to transparent
 * and redrawing the bar layout.
 */
package dalvitor.lottofacile2;

import android.graphics.Color;

final class GiocataRunnable implements Runnable {
	final GiocataTimerTask t;
    GiocataRunnable(GiocataTimerTask task) {
    	t=task;
    }
    public final void run() {
		
    	// Clears the highlight and redraws.
    	t.listener.giocata.randomButton.setBackgroundColor(Color.TRANSPARENT);
		t.listener.giocata.barLayout.invalidate();
    }
}
