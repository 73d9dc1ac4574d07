/*
 * Fires on the Timer thread and posts a FrequentiRunnable to the UI Handler, which clears the
 * switch button highlight.
 */
package dalvitor.lottofacile2;

import android.os.Handler;

import java.util.TimerTask;

final class FrequentiTimerTask extends TimerTask {
	final FrequentiClickListener listener;
	private final Handler handler;
	
	FrequentiTimerTask(FrequentiClickListener list, Handler han){
		listener=list;
		handler=han;
	};
	
	@Override
	public final void run() {
		handler.post(new FrequentiRunnable(this));
	}
}
