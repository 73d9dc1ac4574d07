/*
 * Fires on the Timer thread 250 ms after a mute click and posts a SilentToggleRunnable to the UI
 * Handler.
 */
package dalvitor.lottofacile2;

import android.os.Handler;

import java.util.TimerTask;

final class SilentToggleTimerTask extends TimerTask {
	final SilentToggleListener listener;
	private final Handler handler;
	
	SilentToggleTimerTask(SilentToggleListener list, Handler han){
		listener=list;
		handler=han;
	};
	
	@Override
	public final void run() {
		handler.post(new SilentToggleRunnable(this));
	}
}
