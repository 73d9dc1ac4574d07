/*
 * Handles the switch button on actRitardatari. It highlights the button, schedules
 * RitardatariResetTask to clear the highlight after 250 ms, and then changes the view according to
 * viewState.
 */
package dalvitor.lottofacile2;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import java.util.Timer;

final class RitardatariDetailClickListener
  implements View.OnClickListener
{
  final actRitardatari ritardatari;

  RitardatariDetailClickListener(actRitardatari ritardatari)
  {
    this.ritardatari = ritardatari;
  }

  public final void onClick(View view)
  {
    this.ritardatari.switchButton.setBackgroundColor(actRitardatari.selectedColor);
    Handler handler = new Handler();
    new Timer().schedule(new RitardatariResetTask(this, handler), 250L);
    // States 0 and 1 rebuild the grid and show the top-10 view; state 2 shows all wheels with a
    // hint toast; any other state keeps only the highlight.
    switch (actRitardatari.viewState)
    {
    default:
      return;
    case 0:
      actRitardatari.initGrid();
      this.ritardatari.showTop10();
      return;
    case 1:
      actRitardatari.initGrid();
      this.ritardatari.showTop10();
      return;
    case 2:
    }
    this.ritardatari.showAllWheels();
    Toast.makeText(this.ritardatari, "Clicca sulla ruota o sul numero per ulteriori dettagli", Toast.LENGTH_SHORT).show();
  }
}
