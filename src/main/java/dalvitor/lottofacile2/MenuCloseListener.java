/*
 * Back-button handler for actMenu: it paints buttonBackMain with highlightColor and then finishes
 * the activity.
 */
package dalvitor.lottofacile2;

import android.view.View;

final class MenuCloseListener
  implements View.OnClickListener
{
  final actMenu menu;

  MenuCloseListener(actMenu menu)
  {
    this.menu = menu;
  }

  public final void onClick(View view)
  {
    this.menu.buttonBackMain.setBackgroundColor(actMenu.highlightColor);
    this.menu.finish();
  }
}
