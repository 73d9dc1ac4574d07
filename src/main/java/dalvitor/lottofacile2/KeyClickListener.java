/*
 * Click handler for the apps popup's Key item: highlights buttonKey, closes and resets appsPopup,
 * then calls actMenu.openKeyMarket.
 */
package dalvitor.lottofacile2;

import android.view.View;

final class KeyClickListener
  implements View.OnClickListener
{
  /**
   * Menu whose button and popup are used and which is passed to openKeyMarket.
   */
  final actMenu menu;

  KeyClickListener(actMenu menu)
  {
    this.menu = menu;
  }

  public final void onClick(View view)
  {
    this.menu.buttonKey.setBackgroundColor(actMenu.highlightColor);
    // The current dialog is dismissed and the selection cleared before the key's store page opens.
    this.menu.appsPopup.dismiss();
    actMenu.clearAppsPopup(this.menu);
    actMenu.openKeyMarket(this.menu);
  }
}
