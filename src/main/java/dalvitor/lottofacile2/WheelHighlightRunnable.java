package dalvitor.lottofacile2;

import android.widget.TextView;

final class WheelHighlightRunnable
  implements Runnable
{
  final WheelHighlightTask task;

  WheelHighlightRunnable(WheelHighlightTask task)
  {
    this.task = task;
  }

  public final void run()
  {
    TextView label = actRitardatari.labelView;
    // clickedWheel holds the wheel saved by the click listener for this cell.
    int wheel = this.task.listener.ritardatari.clickedWheel;
    actRitardatari.stripeCell(label, wheel);
  }
}
