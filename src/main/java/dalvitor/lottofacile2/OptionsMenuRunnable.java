package dalvitor.lottofacile2;

final class OptionsMenuRunnable implements Runnable {
	final OptionsMenuTimerTask t;
    OptionsMenuRunnable(OptionsMenuTimerTask task) {
    	t=task;
    }
    public final void run() {
		
		// Colour 0 is transparent. The invalidate redraws the main layout.
		t.listener.estrazione.menuButton.setBackgroundColor(0);
		t.listener.estrazione.mainLayout.invalidate();
    }
}
