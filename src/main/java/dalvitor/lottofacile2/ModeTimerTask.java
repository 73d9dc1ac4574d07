/*
 * Fires on the Timer thread 250 ms after a mode click and posts a ModeRunnable to the UI Handler.
 */
package dalvitor.lottofacile2;

import android.os.Handler;

import java.util.TimerTask;

final class ModeTimerTask extends TimerTask {
	final ModeClickListener listener;
	private final Handler handler;
	
	ModeTimerTask(ModeClickListener list, Handler han){
		listener=list;
		handler=han;
	};
	
	@Override
	public final void run() {
		handler.post(new ModeRunnable(this));
	}
}
