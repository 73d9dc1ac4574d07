/*
 * Timer task that, when it fires, posts a HighlightClearRunnable to the given handler, so the
 * highlight is cleared on the handler's thread rather than on the timer thread.
 */
package dalvitor.lottofacile2;

import android.os.Handler;

import java.util.TimerTask;

final class HighlightClearTask extends TimerTask {
    final GiocataOptionsListener owner;
    private final Handler handler;

    HighlightClearTask(final GiocataOptionsListener listener, final Handler handler) {
        super();
        this.owner = listener;
        this.handler = handler;
    }

    public final void run() {
        handler.post(new HighlightClearRunnable(this));
    }
}
