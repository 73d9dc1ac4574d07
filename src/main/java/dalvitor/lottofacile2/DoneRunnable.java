/*
 * Last link of the done-button flash: DoneTimerTask posts it, and it reaches the activity through
 * owner.owner.
 */
package dalvitor.lottofacile2;

import android.graphics.Color;

final class DoneRunnable implements Runnable {

    DoneRunnable(final DoneTimerTask owner) {
        super();
        this.owner = owner;
    }
    /**
     * The task that posted it; its owner is the DoneClickListener holding the activity.
     */
    final DoneTimerTask owner;
    /**
     * Sets the button back to transparent on the handler's thread, then redraws the bar.
     */
    public final void run() {
        owner.owner.activity.doneButton.setBackgroundColor(Color.TRANSPARENT);
        owner.owner.activity.barLayoutGiocata.invalidate();
    }
}
