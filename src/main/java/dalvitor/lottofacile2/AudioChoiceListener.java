/*
 * Item-click handler for the audio choice list: it prints the picked label and keeps its index in
 * the static actMenu.audioChoice until the dialog is closed.
 */
package dalvitor.lottofacile2;

import android.content.DialogInterface;

final class AudioChoiceListener
  implements DialogInterface.OnClickListener
{
  final actMenu menu;
  /**
   * Labels of the list, used only to print the picked entry.
   */
  private final CharSequence[] items;

  AudioChoiceListener(actMenu menu, CharSequence[] items)
  {
    this.menu = menu;
    this.items = items;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    // which indexes items, so it must be within the array's bounds.
    System.out.println("Selezionato: " + this.items[which]);
    // Only records the index; AudioDialogCloseListener later writes it to the database.
    actMenu.audioChoice = which;
  }
}
