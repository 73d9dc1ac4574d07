/*
 * One-shot TimerTask from DateClickListener that, after the delay, posts a DateRunnable to the
 * handler created on the UI thread.
 */
package dalvitor.lottofacile2;

import android.os.Handler;

import java.util.TimerTask;

/**
 * Timer task that only hops back to the handler's thread, because Timer threads must not touch
 * views.
 */
final class DateTimerTask extends TimerTask {

    final private Handler handler;
    /**
     * Link back to the listener, read by DateRunnable to reach the activity.
     */
    final DateClickListener parent;
    
    DateTimerTask(DateClickListener parentRef,Handler activityHandler) {
    	parent=parentRef;
    	handler=activityHandler;
    }
    
    @Override
    public final void run() {
		
    	handler .post(new DateRunnable(this));
    	
    }
    
}
