/*
 * Timer task that fires on the Timer thread and posts a ClickResetRunnable through the Handler, so
 * the reset runs on the Handler's thread.
 */
package dalvitor.lottofacile2;

import android.os.Handler;

import java.util.TimerTask;

final class DelayedClickTask extends TimerTask
{
  final MenuDelayedClickListener listener;
  private final Handler handler;

  DelayedClickTask(MenuDelayedClickListener listener, Handler handler)
  {
    this.listener = listener;
    this.handler = handler;
  }

  public final void run()
  {
    this.handler.post(new ClickResetRunnable(this));
  }
}
