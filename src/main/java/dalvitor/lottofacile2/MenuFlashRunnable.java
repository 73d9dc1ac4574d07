/*
 * Ends the reset button's orange flash set by MenuFlashListener: it makes the background
 * transparent and invalidates barLayoutGiocata so the bar is redrawn.
 */
package dalvitor.lottofacile2;

import android.graphics.Color;

final class MenuFlashRunnable implements Runnable {

    MenuFlashRunnable(final MenuFlashTask owner) {
        super();
        this.owner = owner;
    }
    final MenuFlashTask owner;

    public final void run() {
        owner.owner.activity.resetButton.setBackgroundColor(Color.TRANSPARENT);
        owner.owner.activity.barLayoutGiocata.invalidate();
    }
}
