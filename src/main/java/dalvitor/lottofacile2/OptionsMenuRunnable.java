/*
 * Posted by OptionsMenuTimerTask to the UI Handler; it returns the menu button to transparent,
 * ending the orange flash from OptionsMenuListener.
 */
package dalvitor.lottofacile2;

import android.graphics.Color;

final class OptionsMenuRunnable implements Runnable {
	final OptionsMenuTimerTask t;
    OptionsMenuRunnable(OptionsMenuTimerTask task) {
    	t=task;
    }
    public final void run() {
		
		// The invalidate redraws the main layout.
		t.listener.estrazione.menuButton.setBackgroundColor(Color.TRANSPARENT);
		t.listener.estrazione.mainLayout.invalidate();
    }
}
