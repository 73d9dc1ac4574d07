package dalvitor.lottofacile2;

import android.graphics.Color;

final class SilentToggleRunnable implements Runnable {
	final SilentToggleTimerTask t;
    SilentToggleRunnable(SilentToggleTimerTask task) {
    	t=task;
    }
    public final void run() {
		
    	// Colour 0 is fully transparent, which clears the highlight.
    	t.listener.estrazione.muteButton.setBackgroundColor(Color.TRANSPARENT);
		t.listener.estrazione.mainLayout.invalidate();
    }
}
