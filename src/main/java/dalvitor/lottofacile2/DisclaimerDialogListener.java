/*
 * Dialog button handler for the disclaimer whose onClick is empty, so pressing any button only
 * lets the dialog close.
 */
package dalvitor.lottofacile2;

import android.content.DialogInterface;

final class DisclaimerDialogListener
  implements DialogInterface.OnClickListener
{
  final actMenu menu;

  DisclaimerDialogListener(actMenu menu)
  {
    this.menu = menu;
  }

  /**
   * Ignores every button click, just like NoOpDialogListener.
   */
  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
