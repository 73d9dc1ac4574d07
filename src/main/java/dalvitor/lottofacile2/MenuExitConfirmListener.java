package dalvitor.lottofacile2;

import android.content.DialogInterface;

final class MenuExitConfirmListener
  implements DialogInterface.OnClickListener
{
  final actMenu menu;

  MenuExitConfirmListener(actMenu menu)
  {
    this.menu = menu;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    switch (which)
    {
    default:
      return;
    // Only the positive button (-1) finishes the activity; other buttons do nothing.
    case -1:
      this.menu.finish();
    }
  }
}
