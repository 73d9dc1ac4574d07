/*
 * Timer task fired 250 ms after a random-button click. It posts ButtonFlashRunnable to the handler
 * so the view change runs on the handler's thread, not the timer thread.
 */
package dalvitor.lottofacile2;

import android.os.Handler;

import java.util.TimerTask;

final class ButtonFlashTask extends TimerTask {

    ButtonFlashTask(ShowDialogOrPlayListener owner, final Handler handler) {
        super();
        this.owner = owner;
        this.handler = handler;
    }
    final ShowDialogOrPlayListener owner;
    private final Handler handler;
    public final void run() {
        handler.post(new ButtonFlashRunnable(this));
    }
}
