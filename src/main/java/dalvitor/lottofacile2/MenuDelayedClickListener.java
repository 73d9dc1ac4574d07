package dalvitor.lottofacile2;

import android.os.Handler;
import android.view.View;

import java.util.Timer;

final class MenuDelayedClickListener
  implements View.OnClickListener
{
  // One timer for all clicks, so no thread is left behind by each one.
  static final Timer timer = new Timer();
  final actMenu menu;

  MenuDelayedClickListener(actMenu menu)
  {
    this.menu = menu;
  }

  public final void onClick(View view)
  {
    this.menu.buttonMenuMain.setBackgroundColor(actMenu.highlightColor);
    Handler handler = new Handler();
    // After 250 ms the button background is cleared on the handler's thread, giving brief press
    // feedback.
    timer.schedule(new DelayedClickTask(this, handler), 250L);
    this.menu.showDialog(4);
  }
}
