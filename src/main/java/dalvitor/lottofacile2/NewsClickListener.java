/*
 * Click handler for the apps popup's news item: highlights buttonNews, dismisses and resets
 * appsPopup, then calls openNewsApp on the menu.
 */
package dalvitor.lottofacile2;

import android.view.View;

final class NewsClickListener
  implements View.OnClickListener
{
  final actMenu menu;

  NewsClickListener(actMenu menu)
  {
    this.menu = menu;
  }

  public final void onClick(View view)
  {
    this.menu.buttonNews.setBackgroundColor(actMenu.highlightColor);
    // The dialog is closed and the selection cleared before the news app is opened.
    this.menu.appsPopup.dismiss();
    actMenu.clearAppsPopup(this.menu);
    this.menu.openNewsApp();
  }
}
