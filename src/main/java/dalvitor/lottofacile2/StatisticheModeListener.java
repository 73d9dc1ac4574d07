/*
 * Handles switchUdButton on actStatistiche. It highlights the button, schedules
 * StatisticheModeTask to clear the highlight and set the arrow icon after 250 ms, and then
 * switches the display according to viewMode.
 */
package dalvitor.lottofacile2;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import java.util.Timer;

final class StatisticheModeListener
  implements View.OnClickListener
{
  final actStatistiche statistiche;

  StatisticheModeListener(actStatistiche statistiche)
  {
    this.statistiche = statistiche;
  }

  public final void onClick(View view)
  {
    this.statistiche.switchUdButton.setBackgroundColor(actStatistiche.selectedColor);
    Handler handler = new Handler();
    new Timer().schedule(new StatisticheModeTask(this, handler), 250L);
    // Mode 1 shows the top ritardatari with a down arrow, mode 2 the per-ruota view, mode 3 the
    // per-ruota ritardatari, and mode 4 showTopFrequenti; modes 1 and 2 also reset the cells and
    // show a hint.
    switch (actStatistiche.viewMode)
    {
    default:
      return;
    case 1:
      actStatistiche.initCells();
      actStatistiche.showTopRitardatari(this.statistiche);
      this.statistiche.switchUdButton.setImageResource(R.drawable.down);
      this.statistiche.barLayout.invalidate();
      Toast.makeText(this.statistiche, "Clicca sulla ruota per il dettaglio", Toast.LENGTH_SHORT).show();
      return;
    case 2:
      actStatistiche.initCells();
      this.statistiche.showPerRuota();
      Toast.makeText(this.statistiche, "Clicca sulla ruota per il dettaglio", Toast.LENGTH_SHORT).show();
      return;
    case 3:
      actStatistiche.showPerRuotaRitardatari(this.statistiche);
      return;
    case 4:
    }
    this.statistiche.showTopFrequenti();
  }
}
