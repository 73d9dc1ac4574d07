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
    // Colour 0 is transparent, which clears the highlight before the bar redraws.
    this.task.listener.ritardatari.switchButton.setBackgroundColor(Color.TRANSPARENT);
    this.task.listener.ritardatari.barLayout.invalidate();
  }
}
