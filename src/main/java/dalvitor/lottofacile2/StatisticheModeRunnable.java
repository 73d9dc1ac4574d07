/*
 * Runs 250 ms after a switchUdButton click, clearing its highlight and choosing the arrow from
 * viewMode as it stands at that moment.
 */
package dalvitor.lottofacile2;

import android.graphics.Color;

final class StatisticheModeRunnable
  implements Runnable
{
  final StatisticheModeTask task;

  StatisticheModeRunnable(StatisticheModeTask task)
  {
    this.task = task;
  }

  public final void run()
  {
    this.task.listener.statistiche.switchUdButton.setBackgroundColor(Color.TRANSPARENT);
    // Modes 2 and 4 get the up arrow and modes 1 and 3 the down arrow; any other mode keeps its
    // image.
    if ((actStatistiche.viewMode != 4) && (actStatistiche.viewMode != 2))
    {
      if ((actStatistiche.viewMode == 3) || (actStatistiche.viewMode == 1))
        this.task.listener.statistiche.switchUdButton.setImageResource(R.drawable.down);
    }
    else
    {
      this.task.listener.statistiche.switchUdButton.setImageResource(R.drawable.up);
    }
    this.task.listener.statistiche.barLayout.invalidate();
  }
}
