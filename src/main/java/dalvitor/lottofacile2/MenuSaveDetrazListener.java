/*
 * Writes the static actMenu.taxChoice, set earlier by MenuDetrazSelectListener, into the
 * DetrazTasse column of the Settings row with _idSetting=1, whichever button was pressed.
 */
package dalvitor.lottofacile2;

import android.content.ContentValues;
import android.content.DialogInterface;

final class MenuSaveDetrazListener
  implements DialogInterface.OnClickListener
{
  final actMenu menu;

  MenuSaveDetrazListener(actMenu menu)
  {
    this.menu = menu;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.menu.dbAdapter.openDatabase();
    ContentValues values = new ContentValues();
    values.put("DetrazTasse", actMenu.taxChoice);
    this.menu.dbAdapter.database.update("Settings", values, "_idSetting=1", null);
  }
}
