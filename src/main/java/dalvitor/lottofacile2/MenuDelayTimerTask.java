/*
 * Runs on the Timer's thread once the delay expires and posts a MenuHideRunnable to the given
 * Handler, so the view change runs on that Handler's thread.
 */
package dalvitor.lottofacile2;

import android.os.Handler;

import java.util.TimerTask;

final class MenuDelayTimerTask extends TimerTask {
	
	private final Handler handler;
	final MenuOpenClickListener listener;
	MenuDelayTimerTask(MenuOpenClickListener listener, Handler handler) {
		super();
		this.listener = listener;
		this.handler = handler;
	}
	
	@Override
    public final void run() {
    	handler.post(new MenuHideRunnable(this));
	}

}
