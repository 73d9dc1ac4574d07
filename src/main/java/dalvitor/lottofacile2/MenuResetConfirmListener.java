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
    // Only the positive button resets the database; any other button leaves it untouched.
    case DialogInterface.BUTTON_POSITIVE:
      this.menu.dbAdapter.resetDatabase();
      this.menu.updateStatusBar();
      return;
    }
  }
}
