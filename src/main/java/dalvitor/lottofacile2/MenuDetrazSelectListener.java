package dalvitor.lottofacile2;

import android.content.DialogInterface;

final class MenuDetrazSelectListener
  implements DialogInterface.OnClickListener
{
  final actMenu menu;
  private final CharSequence[] sequences;

  MenuDetrazSelectListener(actMenu menu, CharSequence[] sequences)
  {
    this.menu = menu;
    this.sequences = sequences;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    System.out.println("Selezionato: " + this.sequences[which]);
    // Stores the picked index; MenuSaveDetrazListener later writes it as DetrazTasse in Settings.
    actMenu.taxChoice = which;
  }
}
