/*
 * Click handler for the apps popup's Diecielotto item: highlights the button, closes and resets
 * the apps popup, then calls openDiecilotto on the menu.
 */
package dalvitor.lottofacile2;

import android.view.View;

final class DiecielottoClickListener
  implements View.OnClickListener
{
  final actMenu menu;

  DiecielottoClickListener(actMenu menu)
  {
    this.menu = menu;
  }

  public final void onClick(View view)
  {
    this.menu.buttonDiecielotto.setBackgroundColor(actMenu.highlightColor);
    // Dismisses the dialog and clears the selection before 10eLotto is opened.
    this.menu.appsPopup.dismiss();
    actMenu.clearAppsPopup(this.menu);
    this.menu.openDiecilotto();
  }
}
