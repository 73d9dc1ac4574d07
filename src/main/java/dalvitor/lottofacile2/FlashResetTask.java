/*
 * Scheduled 250 ms after a done-button click by FlashClickListener's shared timer. It hands
 * FlashResetRunnable to the handler because Android views must be changed on the UI thread, not
 * the timer thread.
 */
package dalvitor.lottofacile2;

import android.os.Handler;

import java.util.TimerTask;

final class FlashResetTask extends TimerTask {

    FlashResetTask(final FlashClickListener listener, final Handler handler) {
        super();
        owner = listener;
        this.handler = handler;
    }

    final FlashClickListener owner;
    private final Handler handler;
    public final void run() {
        handler.post(new FlashResetRunnable(this));
    }
}
