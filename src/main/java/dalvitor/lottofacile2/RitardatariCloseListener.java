/*
 * Back handler for actRitardatari: it highlights backButton with selectedColor, sets the static
 * backPressed flag and then finishes the activity.
 */
package dalvitor.lottofacile2;

import android.view.View;

final class RitardatariCloseListener
  implements View.OnClickListener
{
  final actRitardatari ritardatari;

  RitardatariCloseListener(actRitardatari ritardatari)
  {
    this.ritardatari = ritardatari;
  }

  public final void onClick(View view)
  {
    this.ritardatari.backButton.setBackgroundColor(actRitardatari.selectedColor);
    actRitardatari.backPressed = true;
    this.ritardatari.finish();
  }
}
