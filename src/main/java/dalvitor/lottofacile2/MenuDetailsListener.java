package dalvitor.lottofacile2;

import android.view.View;

final class MenuDetailsListener
  implements View.OnClickListener
{
  final actMenu menu;

  MenuDetailsListener(actMenu menu)
  {
    this.menu = menu;
  }

  public final void onClick(View view)
  {
    this.menu.buttonDiecielotto.setBackgroundColor(actMenu.highlightColor);
    // Dismisses the dialog and clears the selection before showing the details.
    this.menu.appsPopup.dismiss();
    actMenu.clearAppsPopup(this.menu);
    this.menu.openDiecilotto();
  }
}
