/*
 * Timer task that, once the delay ends, posts a StatisticheModeRunnable through the Handler so the
 * icon change runs on that Handler's thread.
 */
package dalvitor.lottofacile2;

import android.os.Handler;

import java.util.TimerTask;

final class StatisticheModeTask extends TimerTask
{
  final StatisticheModeListener listener;
  private final Handler handler;

  StatisticheModeTask(StatisticheModeListener listener, Handler handler)
  {
    this.listener = listener;
    this.handler = handler;
  }

  public final void run()
  {
    this.handler.post(new StatisticheModeRunnable(this));
  }
}
