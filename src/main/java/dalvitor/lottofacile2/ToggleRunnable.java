/*
 * Posted by ToggleTimerTask to the UI Handler 250 ms after a click, ending the orange flash on the
 * tipo button.
 */
package dalvitor.lottofacile2;

import android.graphics.Color;

final class ToggleRunnable implements Runnable {
	final ToggleTimerTask t;
    ToggleRunnable(ToggleTimerTask task) {
    	t=task;
    }
    public final void run() {
		
    	// Clears the highlight and redraws.
    	t.listener.estrazione.tipoButton.setBackgroundColor(Color.TRANSPARENT);
		t.listener.estrazione.mainLayout.invalidate();
    }
}
