/*
 * Ends the done button's accent flash started by FlashClickListener: it restores a transparent
 * background and invalidates barLayout so the change is redrawn.
 */
package dalvitor.lottofacile2;

import android.graphics.Color;

final class FlashResetRunnable implements Runnable {

    FlashResetRunnable(final FlashResetTask task) {
        super();
        owner = task;
    }

    final FlashResetTask owner;
    public final void run() {
        owner.owner.activity.doneButton.setBackgroundColor(Color.TRANSPARENT);
        owner.owner.activity.barLayout.invalidate();
    }
}
