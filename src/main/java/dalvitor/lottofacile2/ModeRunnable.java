/*
 * Posted by ModeTimerTask to the UI Handler 250 ms after a mode click, ending the orange flash on
 * the start button.
 */
package dalvitor.lottofacile2;

import android.graphics.Color;

final class ModeRunnable implements Runnable {
	final ModeTimerTask t;
    ModeRunnable(ModeTimerTask task) {
    	t=task;
    }
    public final void run() {
		
    	// Clears the highlight and redraws.
    	t.listener.estrazione.startButton.setBackgroundColor(Color.TRANSPARENT);
		t.listener.estrazione.mainLayout.invalidate();
    }
}
