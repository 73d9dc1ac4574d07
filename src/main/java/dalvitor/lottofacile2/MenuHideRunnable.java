/*
 * Once posted, clears the menu button's background to fully transparent and invalidates the bar
 * layout so that it redraws.
 */
package dalvitor.lottofacile2;

final class MenuHideRunnable implements Runnable {
	
	final MenuDelayTimerTask task;
	MenuHideRunnable(MenuDelayTimerTask task) {
		this.task = task;
	}
	
	@Override
    public final void run() {
		task.listener.activity.menuButton.setBackgroundColor(0x00000000);
    	task.listener.activity.barLayout.invalidate();
	}

}
