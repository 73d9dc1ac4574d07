/*
 * Timer task that, when its delay ends, posts a StatisticheResetRunnable through the Handler so
 * the UI change runs on that Handler's thread.
 */
package dalvitor.lottofacile2;

import android.os.Handler;

import java.util.TimerTask;

final class StatisticheResetTask extends TimerTask
{
  final StatisticheDetailListener listener;
  private final Handler handler;

  StatisticheResetTask(StatisticheDetailListener listener, Handler handler)
  {
    this.listener = listener;
    this.handler = handler;
  }

  public final void run()
  {
    this.handler.post(new StatisticheResetRunnable(this));
  }
}
