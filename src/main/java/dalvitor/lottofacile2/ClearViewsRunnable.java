/*
 * Sets the find button's background to transparent and invalidates the bar layout, reaching both
 * through the owning timer task's listener and its ritardi field.
 */
package dalvitor.lottofacile2;

import android.graphics.Color;

final class ClearViewsRunnable implements Runnable {

    ClearViewsRunnable(final RitardiTimerTask owner) {
        super();
        this.owner = owner;
    }
    final RitardiTimerTask owner;

    public final void run() {
        owner.listener.ritardi.buttonFind.setBackgroundColor(Color.TRANSPARENT);
        owner.listener.ritardi.barLayout.invalidate();
    }
}
