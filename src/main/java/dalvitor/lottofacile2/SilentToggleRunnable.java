/*
 * Posted by SilentToggleTimerTask to the UI Handler 250 ms after a mute click; it ends the orange
 * flash and invalidates the main layout so it redraws.
 */
package dalvitor.lottofacile2;

import android.graphics.Color;

final class SilentToggleRunnable implements Runnable {
	final SilentToggleTimerTask t;
    SilentToggleRunnable(SilentToggleTimerTask task) {
    	t=task;
    }
    public final void run() {
		
    	// Transparent clears the highlight.
    	t.listener.estrazione.muteButton.setBackgroundColor(Color.TRANSPARENT);
		t.listener.estrazione.mainLayout.invalidate();
    }
}
