/*
 * Fires on the Timer thread 250 ms after a reset click and posts a ResetRunnable to the UI
 * Handler.
 */
package dalvitor.lottofacile2;

import android.os.Handler;

import java.util.TimerTask;

final class ResetTimerTask extends TimerTask {
	final ResetClickListener listener;
	private final Handler handler;
	
	ResetTimerTask(ResetClickListener list, Handler han){
		listener=list;
		handler=han;
	};
	
	@Override
	public final void run() {
		handler.post(new ResetRunnable(this));
	}
}
