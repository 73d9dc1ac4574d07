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
    // Only the positive button finishes the activity; other buttons do nothing.
    case DialogInterface.BUTTON_POSITIVE:
      this.menu.finish();
    }
  }
}
