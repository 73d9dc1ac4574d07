/*
 * Handles clicks on the actStatistiche grid cells, decoding the wheel and the column from the view
 * tag; only column 0 has an effect. In mode 1 or 2 a positive tag opens that wheel's detail and
 * negates the tag. In mode 0 a negative tag restores the sign, restyles the cell and returns to
 * showPerRuota.
 */
package dalvitor.lottofacile2;

import android.view.View;

final class StatisticheWheelClickListener
  implements View.OnClickListener
{
  final actStatistiche statistiche;

  StatisticheWheelClickListener(actStatistiche statistiche)
  {
    this.statistiche = statistiche;
  }

  public final void onClick(View view)
  {
    // the tag holds wheel * 3 + column + 1; its sign tracks the toggle state of the wheel
    int tag = Integer.parseInt(view.getTag().toString());
    // Example: tag 4 gives wheel 1 and column 0; tag 5 gives wheel 1 and column 1, which has no
    // effect.
    int wheel = (Math.abs(tag) - 1) / 3;
    int column = (Math.abs(tag) - 1) % 3;
    System.out.println("ruota cliccata: " + wheel);
    System.out.println("Tag: " + tag);
    if (tag > 0 && (actStatistiche.viewMode == 1 || actStatistiche.viewMode == 2))
    {
      System.out.println("Tag>0");
      if (column == 0)
      {
        actStatistiche.showRuota(this.statistiche, wheel);
        actStatistiche.cells[wheel * 3].setTag(-tag);
      }
    }
    else if (tag < 0 && actStatistiche.viewMode == 0)
    {
      System.out.println("Tag<0");
      if (column == 0)
      {
        actStatistiche.cells[wheel * 3].setTag(-tag);
        actStatistiche.styleCell(actStatistiche.cells[wheel * 3], wheel);
        this.statistiche.showPerRuota();
      }
    }
  }
}
