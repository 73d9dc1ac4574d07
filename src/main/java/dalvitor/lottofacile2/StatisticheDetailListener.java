/*
 * Handles the switch button on actStatistiche. It highlights the button, schedules
 * StatisticheResetTask to clear the highlight after 250 ms, and then changes the display according
 * to viewMode.
 */
package dalvitor.lottofacile2;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import java.util.Timer;

final class StatisticheDetailListener
  implements View.OnClickListener
{
  final actStatistiche statistiche;

  StatisticheDetailListener(actStatistiche statistiche)
  {
    this.statistiche = statistiche;
  }

  public final void onClick(View view)
  {
    this.statistiche.switchButton.setBackgroundColor(actStatistiche.selectedColor);
    Handler handler = new Handler();
    new Timer().schedule(new StatisticheResetTask(this, handler), 250L);
    // Modes 0, 1 and 2 reset the cells and call showTopFrequenti; modes 3 and 4 show the per-wheel
    // view with a hint toast; other modes keep only the highlight.
    switch (actStatistiche.viewMode)
    {
    default:
      return;
    case 0:
      actStatistiche.initCells();
      this.statistiche.showTopFrequenti();
      return;
    case 1:
    case 2:
      actStatistiche.initCells();
      this.statistiche.showTopFrequenti();
      return;
    case 3:
    case 4:
    }
    this.statistiche.showPerRuota();
    Toast.makeText(this.statistiche, "Clicca sulla ruota per il dettaglio", Toast.LENGTH_SHORT).show();
  }
}
