package dalvitor.lottofacile2;

import android.graphics.Color;

final class FlashPairRunnable2 implements Runnable {
    FlashPairRunnable2(FlashPairTask2 owner) {
        super();
        this.owner = owner;
    }
    final FlashPairTask2 owner;
    /**
     * Resets both second-row views to white rather than transparent and invalidates nothing.
     */
    public final void run() {
        owner.owner.activity.ruoteText.setBackgroundColor(Color.WHITE);
        owner.owner.activity.ruoteComboIcon.setBackgroundColor(Color.WHITE);
    }
}
