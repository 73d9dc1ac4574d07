package dalvitor.lottofacile2;

import android.os.Handler;

import java.util.TimerTask;

final class FlashPairTask2 extends TimerTask {
    FlashPairTask2(final FlashPairListener2 owner, final Handler handler) {
        super();
        this.owner = owner;
        this.handler = handler;
    }
    final FlashPairListener2 owner;
    private final Handler handler;

    /**
     * Runs on the timer thread and posts the reset through the handler.
     */
    public final void run() {
        handler.post(new FlashPairRunnable2(this));
    }
}
