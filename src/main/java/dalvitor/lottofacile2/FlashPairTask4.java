package dalvitor.lottofacile2;

import android.os.Handler;

import java.util.TimerTask;

final class FlashPairTask4 extends TimerTask {
    FlashPairTask4(final FlashPairListener4 owner, final Handler handler) {
        super();
        this.owner = owner;
        this.handler = handler;
    }
    final FlashPairListener4 owner;
    private final Handler handler;
    /**
     * Runs on the timer thread and posts the reset through the handler.
     */
    public final void run() {
        handler.post(new FlashPairRunnable4(this));
    }
}
