/*
 * Fires on the shared Timer thread of TenClickListener and posts a TenRunnable to the UI Handler.
 */
package dalvitor.lottofacile2;

import android.os.Handler;

import java.util.TimerTask;

final class TenTimerTask extends TimerTask {
	final TenClickListener listener;
	private final Handler handler;
	
	TenTimerTask(TenClickListener list, Handler han){
		listener=list;
		handler=han;
	};
	
	@Override
	public final void run() {
		handler.post(new TenRunnable(this));
	}
}
