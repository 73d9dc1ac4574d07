/*
 * Timer task that, when its delay ends, posts a RitardatariResetRunnable through the Handler so
 * the UI change runs on that Handler's thread.
 */
package dalvitor.lottofacile2;

import android.os.Handler;

import java.util.TimerTask;

final class RitardatariResetTask extends TimerTask
{
  final RitardatariDetailClickListener listener;
  private final Handler handler;

  RitardatariResetTask(RitardatariDetailClickListener listener, Handler handler)
  {
    this.listener = listener;
    this.handler = handler;
  }

  public final void run()
  {
    this.handler.post(new RitardatariResetRunnable(this));
  }
}
