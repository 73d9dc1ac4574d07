package dalvitor.lottofacile2;

final class TenRunnable implements Runnable {
	final TenTimerTask t;
    TenRunnable(TenTimerTask task) {
    	t=task;
    }
    public final void run() {
		
    	// Clears the highlight with transparent colour 0 and redraws.
    	t.listener.estrazione.nextButton.setBackgroundColor(0);
		t.listener.estrazione.mainLayout.invalidate();
    }
}
