/*
 * TimerTask scheduled 250 ms after a done click; it does no view work itself and only forwards a
 * DoneRunnable to the handler's thread.
 */
package dalvitor.lottofacile2;

import android.os.Handler;

import java.util.TimerTask;

final class DoneTimerTask extends TimerTask {
    DoneTimerTask(final DoneClickListener owner, final Handler handler) {
        super();
        this.owner = owner;
        this.handler = handler;
    }
    /**
     * Passed on so DoneRunnable can reach the activity.
     */
    final DoneClickListener owner;
    private final Handler handler;

    /**
     * Fires once on the timer thread and posts the colour reset to the click's handler.
     */
    public final void run() {
        handler.post(new DoneRunnable(this));
    }
}
