package dalvitor.lottofacile2;

import android.graphics.Color;

final class FlashPairRunnable4  implements Runnable {
    FlashPairRunnable4(final FlashPairTask4 owner) {
        super();
        this.owner = owner;
    }

    final FlashPairTask4 owner;
    /**
     * Resets both fourth-row views to white rather than transparent and invalidates nothing.
     */
    public final void run() {
        owner.owner.activity.importoText.setBackgroundColor(Color.WHITE);
        owner.owner.activity.importoComboIcon.setBackgroundColor(Color.WHITE);
    }
}
