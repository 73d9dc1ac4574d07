/*
 * Timer task that posts a WheelHighlightRunnable through the Handler after 250 ms, so the
 * restriping of actRitardatari.labelView runs on the Handler's thread.
 */
package dalvitor.lottofacile2;

import android.os.Handler;

import java.util.TimerTask;

final class WheelHighlightTask extends TimerTask
{
  final RouletteWheelClickListener listener;
  private final Handler handler;

  WheelHighlightTask(RouletteWheelClickListener listener, Handler handler)
  {
    this.listener = listener;
    this.handler = handler;
  }

  public final void run()
  {
    this.handler.post(new WheelHighlightRunnable(this));
  }
}
