/*
 * Clears the reset button's highlight by setting a transparent background and invalidating
 * barLayout, reaching both through the giocata field of the task's owner.
 */
package dalvitor.lottofacile2;

import android.graphics.Color;

final class HighlightClearRunnable implements Runnable {
    HighlightClearRunnable(final HighlightClearTask task) {
        owner = task;
    }

    final HighlightClearTask owner;

    public final void run() {
        owner.owner.giocata.resetButton.setBackgroundColor(Color.TRANSPARENT);
        owner.owner.giocata.barLayout.invalidate();
    }
}
