package dalvitor.lottofacile2;

import android.graphics.Color;

final class ResetRunnable implements Runnable {
	final ResetTimerTask t;
    ResetRunnable(ResetTimerTask task) {
    	t=task;
    }
    public final void run() {
		
    	// Transparent clears the highlight, then the main layout is redrawn.
    	t.listener.estrazione.previousButton.setBackgroundColor(Color.TRANSPARENT);
		t.listener.estrazione.mainLayout.invalidate();
    }
}
