package dalvitor.lottofacile2;

import android.view.View;

final class MenuReloadListener
  implements View.OnClickListener
{
  final actMenu menu;

  MenuReloadListener(actMenu menu)
  {
    this.menu = menu;
  }

  public final void onClick(View view)
  {
    this.menu.buttonNews.setBackgroundColor(actMenu.highlightColor);
    // The dialog is closed and the selection cleared before the items are reloaded.
    this.menu.appsPopup.dismiss();
    actMenu.clearAppsPopup(this.menu);
    this.menu.openNewsApp();
  }
}
