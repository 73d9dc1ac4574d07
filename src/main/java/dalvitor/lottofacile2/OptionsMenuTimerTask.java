/*
 * Fires on the Timer thread 250 ms after a menu click and posts an OptionsMenuRunnable to the UI
 * Handler.
 */
package dalvitor.lottofacile2;

import android.os.Handler;

import java.util.TimerTask;

final class OptionsMenuTimerTask extends TimerTask {
	final OptionsMenuListener listener;
	private final Handler handler;
	
	OptionsMenuTimerTask(OptionsMenuListener list, Handler han){
		listener=list;
		handler=han;
	};
	
	@Override
	public final void run() {
		handler.post(new OptionsMenuRunnable(this));
	}
}
