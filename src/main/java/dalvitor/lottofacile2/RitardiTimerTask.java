/*
 * Fires on the Timer thread 250 ms after a search click and posts a ClearViewsRunnable to the UI
 * Handler.
 */
package dalvitor.lottofacile2;

import android.os.Handler;

import java.util.TimerTask;

final class RitardiTimerTask extends TimerTask {
	final RitardiClickListener listener;
	private final Handler handler;
	
	RitardiTimerTask(RitardiClickListener list, Handler han){
		listener=list;
		handler=han;
	};
	
	@Override
	public final void run() {
		handler.post(new ClearViewsRunnable(this));
	}
}
