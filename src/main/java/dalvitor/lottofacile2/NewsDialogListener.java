/*
 * Dialog button handler that calls actMenu.openNewsMarket with the owning menu when the dialog is
 * accepted.
 */
package dalvitor.lottofacile2;

import android.content.DialogInterface;

final class NewsDialogListener
  implements DialogInterface.OnClickListener
{
  /**
   * Menu passed to openNewsMarket.
   */
  final actMenu menu;

  NewsDialogListener(actMenu menu)
  {
    this.menu = menu;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    switch (which)
    {
    default:
      return;
    // Positive button only; negative and neutral clicks return without calling openNewsMarket.
    case DialogInterface.BUTTON_POSITIVE:
      actMenu.openNewsMarket(this.menu);
    }
  }
}
