package dalvitor.lottofacile2;

import android.content.DialogInterface;

final class MenuSequenceSelectListener
  implements DialogInterface.OnClickListener
{
  final actMenu menu;
  private final CharSequence[] sequences;

  MenuSequenceSelectListener(actMenu menu, CharSequence[] sequences)
  {
    this.menu = menu;
    this.sequences = sequences;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    // which indexes sequences, so it must be within the array's bounds.
    System.out.println("Selezionato: " + this.sequences[which]);
    // Only records the index; MenuSelectionApplyListener later writes it to the database.
    actMenu.audioChoice = which;
  }
}
