/*
 * Resets the activity's menu button background to transparent and invalidates the bar layout,
 * reaching the activity through the RefreshTask's ExtractionMenuListener.
 */
package dalvitor.lottofacile2;

import android.graphics.Color;

final class UiRefreshRunnable implements Runnable {
          final RefreshTask task;

          UiRefreshRunnable(RefreshTask task) {
           this.task = task;
          }

          @Override
          public final void run() {
           task.owner.activity.buttonMenu.setBackgroundColor(Color.TRANSPARENT);
           task.owner.activity.barLayout.invalidate();
          }
}
