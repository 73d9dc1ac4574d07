/*
 * Runs on the Handler's thread 250 ms after a switch-button click, removing the highlight on
 * switchButton and redrawing barLayout.
 */
package dalvitor.lottofacile2;

import android.graphics.Color;

final class StatisticheResetRunnable
  implements Runnable
{
  final StatisticheResetTask task;

  StatisticheResetRunnable(StatisticheResetTask task)
  {
    this.task = task;
  }

  public final void run()
  {
    // Transparent removes the pressed highlight before the redraw.
    this.task.listener.statistiche.switchButton.setBackgroundColor(Color.TRANSPARENT);
    this.task.listener.statistiche.barLayout.invalidate();
  }
}
