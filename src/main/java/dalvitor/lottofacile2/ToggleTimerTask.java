/*
 * Fires on the shared Timer thread of ToggleClickListener and posts a ToggleRunnable to the UI
 * Handler.
 */
package dalvitor.lottofacile2;

import android.os.Handler;

import java.util.TimerTask;

final class ToggleTimerTask extends TimerTask {
	final ToggleClickListener listener;
	private final Handler handler;
	
	ToggleTimerTask(ToggleClickListener list, Handler han){
		listener=list;
		handler=han;
	};
	
	@Override
	public final void run() {
		handler.post(new ToggleRunnable(this));
	}
}
