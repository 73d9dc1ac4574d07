/*
 * TimerTask from ImportoComboListener's shared timer; after the delay it forwards the reset as an
 * ImportoComboRunnable to the UI handler.
 */
package dalvitor.lottofacile2;

import android.os.Handler;

import java.util.TimerTask;

final class ImportoComboTimerTask extends TimerTask {
    ImportoComboTimerTask(final ImportoComboListener owner, final Handler handler) {
        super();
        this.owner = owner;
        this.handler = handler;
    }
    /**
     * Passed to the runnable so it can reach the activity.
     */
    final ImportoComboListener owner;
    private final Handler handler;
    /**
     * Runs on the timer thread and posts the reset through the handler.
     */
    public final void run() {
        handler.post(new ImportoComboRunnable(this));
    }
}
