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
    this.menu.detailsButton.setBackgroundColor(actMenu.pressedColor);
    // Dismisses the dialog and clears the selection before showing the details.
    this.menu.dialog.dismiss();
    actMenu.clearSelection(this.menu);
    this.menu.showDetails();
  }
}
