package dalvitor.lottofacile2;

import android.content.DialogInterface;

final class MenuResetConfirmListener
  implements DialogInterface.OnClickListener
{
  final actMenu menu;

  MenuResetConfirmListener(actMenu menu)
  {
    this.menu = menu;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    switch (which)
    {
    default:
      return;
    // -1 is DialogInterface.BUTTON_POSITIVE; any other button leaves the database untouched.
    case -1:
      this.menu.dbAdapter.resetDatabase();
      this.menu.updateStatusBar();
      return;
    }
  }
}
