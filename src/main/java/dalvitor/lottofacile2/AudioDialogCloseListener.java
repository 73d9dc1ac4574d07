/*
 * Dialog button handler that saves the index held in actMenu.audioChoice through the menu's
 * dbAdapter, for any button pressed.
 */
package dalvitor.lottofacile2;

import android.content.DialogInterface;

final class AudioDialogCloseListener
  implements DialogInterface.OnClickListener
{
  /**
   * Menu that owns dbAdapter.
   */
  final actMenu menu;

  AudioDialogCloseListener(actMenu menu)
  {
    this.menu = menu;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    // Opens the database first, then stores the index last picked in the audio list.
    this.menu.dbAdapter.openDatabase();
    this.menu.dbAdapter.setAudio(actMenu.audioChoice);
  }
}
