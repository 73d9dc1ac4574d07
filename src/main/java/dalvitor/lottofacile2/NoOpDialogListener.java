/*
 * Dialog click handler with an empty body: every click is ignored and no state changes.
 */
package dalvitor.lottofacile2;

import android.content.DialogInterface;

final class NoOpDialogListener
  implements DialogInterface.OnClickListener
{
  final actMenu menu;

  NoOpDialogListener(actMenu menu)
  {
    this.menu = menu;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
