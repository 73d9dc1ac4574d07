package dalvitor.lottofacile2;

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
    // Colour 0 is transparent and undoes the pressed highlight, then the view redraws.
    this.task.listener.menu.buttonMenuMain.setBackgroundColor(0);
    this.task.listener.menu.barMain.invalidate();
  }
}
