/*
 * Handles clicks on the actRitardatari grid cells, decoding the row and the column from each
 * view's tag. A click on column 1 or 2 highlights the cell, schedules WheelHighlightTask to
 * restripe it after 250 ms, and opens the analysis for the number in column 1 of that row. A click
 * on column 0 switches a wheel between its detail view and the full list, and the sign of that
 * cell's tag records which one is shown.
 */
package dalvitor.lottofacile2;

import android.os.Handler;
import android.view.View;

import java.util.Timer;

final class RouletteWheelClickListener
  implements View.OnClickListener
{
  final actRitardatari ritardatari;

  RouletteWheelClickListener(actRitardatari ritardatari)
  {
    this.ritardatari = ritardatari;
  }

  public final void onClick(View view)
  {
    // the tag holds wheel * 3 + column + 1; its sign tracks the toggle state of the wheel
    int tag = Integer.parseInt(view.getTag().toString());
    // Example: tag 5 gives wheel (5-1)/3 = 1 and column (5-1)%3 = 1; tag -7 gives wheel 2 and
    // column 0.
    int wheel = (Math.abs(tag) - 1) / 3;
    int column = (Math.abs(tag) - 1) % 3;
    System.out.println("ruota cliccata: " + wheel);
    System.out.println("Tag: " + tag);
    // Row 0 reacts here only in viewState 1, and column 0 never opens an analysis.
    if ((wheel > 0 || actRitardatari.viewState == 1) && column > 0)
    {
      actRitardatari.labelView = actRitardatari.cells[wheel * 3 + column];
      // WheelHighlightRunnable reads clickedWheel back after 250 ms to restripe the cell.
      this.ritardatari.clickedWheel = wheel;
      this.ritardatari.clickedColumn = column;
      actRitardatari.backgroundDrawable = actRitardatari.labelView.getBackground();
      actRitardatari.labelView.setBackgroundColor(actRitardatari.selectedColor);
      Handler handler = new Handler();
      new Timer().schedule(new WheelHighlightTask(this, handler), 250L);
      System.out.println("Cliccato:" + actRitardatari.cells[wheel * 3 + 1].getText());
      // The wheel passed to openAnalysis depends on the view: selectedRow in state 0, the clicked
      // row in state 1, and top10[wheel - 1][2] in state 2.
      switch (actRitardatari.viewState)
      {
      case 0:
        if (wheel > 0)
        {
          // Column 1 of the row holds the number passed to openAnalysis; its text must parse as an
          // int.
          int number = Integer.parseInt(actRitardatari.cells[wheel * 3 + 1].getText().toString());
          actRitardatari.openAnalysis(this.ritardatari, actRitardatari.selectedRow, number);
        }
        break;
      case 1:
        {
          int number = Integer.parseInt(actRitardatari.cells[wheel * 3 + 1].getText().toString());
          actRitardatari.openAnalysis(this.ritardatari, wheel, number);
          break;
        }
      case 2:
        if (wheel > 0)
        {
          int number = Integer.parseInt(actRitardatari.cells[wheel * 3 + 1].getText().toString());
          actRitardatari.openAnalysis(this.ritardatari, actRitardatari.top10[wheel - 1][2], number);
        }
        break;
      default:
        break;
      }
    }
    if (tag > 0 && actRitardatari.viewState == 1)
    {
      System.out.println("Tag>0");
      if (column == 0)
      {
        actRitardatari.showWheelDetail(this.ritardatari, wheel);
        // setTag stores an Integer, which the toString-based parse above still reads on the next
        // click.
        actRitardatari.cells[wheel * 3].setTag(-tag);
      }
    }
    else if (tag < 0)
    {
      System.out.println("Tag<0");
      if (column == 0)
      {
        actRitardatari.cells[wheel * 3].setTag(-tag);
        actRitardatari.stripeCell(actRitardatari.cells[wheel * 3], wheel);
        this.ritardatari.showAllWheels();
      }
    }
  }
}
