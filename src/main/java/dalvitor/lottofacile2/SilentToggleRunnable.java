package dalvitor.lottofacile2;

final class SilentToggleRunnable implements Runnable {
	final SilentToggleTimerTask t;
    SilentToggleRunnable(SilentToggleTimerTask task) {
    	t=task;
    }
    public final void run() {
		
    	// Colour 0 is fully transparent, which clears the highlight.
    	t.listener.estrazione.muteButton.setBackgroundColor(0);
		t.listener.estrazione.mainLayout.invalidate();
    }
}
