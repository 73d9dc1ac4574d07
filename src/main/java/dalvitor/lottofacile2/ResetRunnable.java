package dalvitor.lottofacile2;

final class ResetRunnable implements Runnable {
	final ResetTimerTask t;
    ResetRunnable(ResetTimerTask task) {
    	t=task;
    }
    public final void run() {
		
    	// Transparent colour 0 clears the highlight, then the main layout is redrawn.
    	t.listener.estrazione.previousButton.setBackgroundColor(0);
		t.listener.estrazione.mainLayout.invalidate();
    }
}
