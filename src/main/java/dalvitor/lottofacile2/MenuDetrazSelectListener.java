/*
 * Stores the index of the tapped dialog item in the static actMenu.taxChoice, where
 * MenuSaveDetrazListener later reads it; items feeds only the log line.
 */
package dalvitor.lottofacile2;

import android.content.DialogInterface;

final class MenuDetrazSelectListener
  implements DialogInterface.OnClickListener
{
  final actMenu menu;
  private final CharSequence[] items;

  MenuDetrazSelectListener(actMenu menu, CharSequence[] items)
  {
    this.menu = menu;
    this.items = items;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    System.out.println("Selezionato: " + this.items[which]);
    actMenu.taxChoice = which;
  }
}
