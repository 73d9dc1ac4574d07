/*
 * Posted by NumeriComboTimerTask, it ends the numeri row flash on the UI thread.
 */
package dalvitor.lottofacile2;

import android.graphics.Color;

final class NumeriComboRunnable implements Runnable {
    NumeriComboRunnable(NumeriComboTimerTask owner) {
        super();
        this.owner = owner;
    }
    /**
     * The posting task; owner.owner is the NumeriComboListener holding the activity.
     */
    final NumeriComboTimerTask owner;
    /**
     * Resets to white rather than transparent, unlike the button-bar flashes, and invalidates
     * nothing.
     */
    public final void run() {
        owner.owner.activity.numeriText.setBackgroundColor(Color.WHITE);
        owner.owner.activity.numeriComboIcon.setBackgroundColor(Color.WHITE);
    }
}
