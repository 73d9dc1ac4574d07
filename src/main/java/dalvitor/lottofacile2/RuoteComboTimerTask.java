/*
 * One-shot task on RuoteComboListener's shared timer that, after the delay, posts a
 * RuoteComboRunnable to the UI handler instead of touching views.
 */
package dalvitor.lottofacile2;

import android.os.Handler;

import java.util.TimerTask;

final class RuoteComboTimerTask extends TimerTask {
    RuoteComboTimerTask(final RuoteComboListener owner, final Handler handler) {
        super();
        this.owner = owner;
        this.handler = handler;
    }
    /**
     * Passed through so the runnable finds the activity.
     */
    final RuoteComboListener owner;
    private final Handler handler;

    /**
     * Runs on the timer thread and posts the reset through the handler.
     */
    public final void run() {
        handler.post(new RuoteComboRunnable(this));
    }
}
