/*
 * Runs on the handler's thread to end the random button's orange flash: it clears the background
 * and invalidates the bar layout so it is redrawn.
 */
package dalvitor.lottofacile2;

import android.graphics.Color;

final class ButtonFlashRunnable implements Runnable {

    ButtonFlashRunnable(final ButtonFlashTask task) {
        super();
        owner = task;
    }
    final ButtonFlashTask owner;

    public final void run() {
        owner.owner.activity.randomButton.setBackgroundColor(Color.TRANSPARENT);
        owner.owner.activity.barLayoutGiocata.invalidate();
    }
}
