/*
 * UI-thread end of the ruote row flash, posted by RuoteComboTimerTask; it reaches the activity
 * through owner.owner.
 */
package dalvitor.lottofacile2;

import android.graphics.Color;

final class RuoteComboRunnable implements Runnable {
    RuoteComboRunnable(RuoteComboTimerTask owner) {
        super();
        this.owner = owner;
    }
    /**
     * The posting task, whose owner is the RuoteComboListener.
     */
    final RuoteComboTimerTask owner;
    /**
     * Resets both second-row views to white rather than transparent and invalidates nothing.
     */
    public final void run() {
        owner.owner.activity.ruoteText.setBackgroundColor(Color.WHITE);
        owner.owner.activity.ruoteComboIcon.setBackgroundColor(Color.WHITE);
    }
}
