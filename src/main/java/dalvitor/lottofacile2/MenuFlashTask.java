/*
 * Fired by MenuFlashListener's shared timer 250 ms after the menu click. It posts
 * MenuFlashRunnable through the handler so the view update runs off the timer thread.
 */
package dalvitor.lottofacile2;

import android.os.Handler;

import java.util.TimerTask;

final class MenuFlashTask extends TimerTask {

    MenuFlashTask(final MenuFlashListener owner, final Handler handler) {
        super();
        this.owner = owner;
        this.handler = handler;
    }
    final MenuFlashListener owner;
    private final Handler handler;
    public final void run() {
        handler.post(new MenuFlashRunnable(this));
    }
}
