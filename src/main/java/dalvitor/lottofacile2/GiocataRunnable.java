package dalvitor.lottofacile2;

final class GiocataRunnable implements Runnable {
	final GiocataTimerTask t;
    GiocataRunnable(GiocataTimerTask task) {
    	t=task;
    }
    public final void run() {
		
    	// Clears the highlight with transparent colour 0 and redraws.
    	t.listener.giocata.randomButton.setBackgroundColor(0);
		t.listener.giocata.barLayout.invalidate();
    }
}
