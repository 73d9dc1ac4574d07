/*
 * UI-thread end of the sorti row flash, posted by SortiComboTimerTask; it reaches the activity
 * through owner.owner.
 */
package dalvitor.lottofacile2;

import android.graphics.Color;

final class SortiComboRunnable implements Runnable {
    SortiComboRunnable(SortiComboTimerTask owner) {
        super();
        this.owner = owner;
    }
    /**
     * The posting task, whose owner is the SortiComboListener.
     */
    final SortiComboTimerTask owner;
    /**
     * Resets both third-row views to white rather than transparent and invalidates nothing.
     */
    public final void run() {
        owner.owner.activity.sortiText.setBackgroundColor(Color.WHITE);
        owner.owner.activity.sortiComboIcon.setBackgroundColor(Color.WHITE);
    }
}
