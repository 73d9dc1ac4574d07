/*
 * Posted by ImportoComboTimerTask, it ends the importo row flash on the handler's thread by
 * setting label and icon back to white.
 */
package dalvitor.lottofacile2;

import android.graphics.Color;

final class ImportoComboRunnable  implements Runnable {
    ImportoComboRunnable(final ImportoComboTimerTask owner) {
        super();
        this.owner = owner;
    }

    /**
     * Task that posted it; owner.owner is the ImportoComboListener.
     */
    final ImportoComboTimerTask owner;
    /**
     * Resets both fourth-row views to white rather than transparent and invalidates nothing.
     */
    public final void run() {
        owner.owner.activity.importoText.setBackgroundColor(Color.WHITE);
        owner.owner.activity.importoComboIcon.setBackgroundColor(Color.WHITE);
    }
}
