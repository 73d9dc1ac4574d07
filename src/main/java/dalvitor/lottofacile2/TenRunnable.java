/*
 * Posted by TenTimerTask to the UI Handler 250 ms after a click, ending the orange flash on the
 * next button.
 */
package dalvitor.lottofacile2;

import android.graphics.Color;

final class TenRunnable implements Runnable {
	final TenTimerTask t;
    TenRunnable(TenTimerTask task) {
    	t=task;
    }
    public final void run() {
		
    	// Clears the highlight and redraws.
    	t.listener.estrazione.nextButton.setBackgroundColor(Color.TRANSPARENT);
		t.listener.estrazione.mainLayout.invalidate();
    }
}
