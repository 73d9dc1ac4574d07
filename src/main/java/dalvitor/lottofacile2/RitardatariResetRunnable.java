/*
 * Runs on the Handler's thread 250 ms after a switch-button click, removing the highlight on
 * switchButton and redrawing barLayout.
 */
package dalvitor.lottofacile2;

import android.graphics.Color;

final class RitardatariResetRunnable
  implements Runnable
{
  final RitardatariResetTask task;

  RitardatariResetRunnable(RitardatariResetTask task)
  {
    this.task = task;
  }

  public final void run()
  {
    // Transparent clears the highlight before the bar redraws.
    this.task.listener.ritardatari.switchButton.setBackgroundColor(Color.TRANSPARENT);
    this.task.listener.ritardatari.barLayout.invalidate();
  }
}
