package dalvitor.lottofacile2;

import android.graphics.Color;

final class ClickResetRunnable
  implements Runnable
{
  final DelayedClickTask task;

  ClickResetRunnable(DelayedClickTask task)
  {
    this.task = task;
  }

  public final void run()
  {
    // Transparent undoes the pressed highlight, then the view redraws.
    this.task.listener.menu.buttonMenuMain.setBackgroundColor(Color.TRANSPARENT);
    this.task.listener.menu.barMain.invalidate();
  }
}
