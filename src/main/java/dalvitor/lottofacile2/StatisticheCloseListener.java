/*
 * Back handler for actStatistiche: it highlights backButton with selectedColor, sets the static
 * backPressed flag and then finishes the activity.
 */
package dalvitor.lottofacile2;

import android.view.View;

final class StatisticheCloseListener
  implements View.OnClickListener
{
  final actStatistiche statistiche;

  StatisticheCloseListener(actStatistiche statistiche)
  {
    this.statistiche = statistiche;
  }

  public final void onClick(View view)
  {
    this.statistiche.backButton.setBackgroundColor(actStatistiche.selectedColor);
    actStatistiche.backPressed = true;
    this.statistiche.finish();
  }
}
