/*
 * Scheduled on NumeriComboListener's shared timer, it runs once after the delay and forwards the
 * reset to the UI thread as a NumeriComboRunnable.
 */
package dalvitor.lottofacile2;

import android.os.Handler;

import java.util.TimerTask;

final class NumeriComboTimerTask extends TimerTask {
    NumeriComboTimerTask(final NumeriComboListener owner, final Handler handler) {
        super();
        this.owner = owner;
        this.handler = handler;
    }
    /**
     * Kept so the runnable can reach the activity.
     */
    final NumeriComboListener owner;
    private final Handler handler;

    /**
     * Runs on the timer thread and posts the reset through the handler.
     */
    public final void run() {
        handler.post(new NumeriComboRunnable(this));
    }
}
