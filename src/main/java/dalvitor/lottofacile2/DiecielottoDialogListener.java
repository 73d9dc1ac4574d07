/*
 * Dialog button handler that calls actMenu.openDiecielottoMarket with the owning menu when the
 * dialog is accepted.
 */
package dalvitor.lottofacile2;

import android.content.DialogInterface;

final class DiecielottoDialogListener
  implements DialogInterface.OnClickListener
{
  /**
   * Menu passed to openDiecielottoMarket.
   */
  final actMenu menu;

  DiecielottoDialogListener(actMenu menu)
  {
    this.menu = menu;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    switch (which)
    {
    default:
      return;
    // Only the positive button opens the 10eLotto store page; other buttons are ignored.
    case DialogInterface.BUTTON_POSITIVE:
      actMenu.openDiecielottoMarket(this.menu);
    }
  }
}
