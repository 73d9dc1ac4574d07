package dalvitor.lottofacile2;

import android.content.DialogInterface;

final class EmptyDialogListener2
  implements DialogInterface.OnClickListener
{
  final actMenu menu;

  EmptyDialogListener2(actMenu menu)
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
