/*
 * Passes a tapped cell's signed tag to NumberBoard.toggleNumber, but ignores the tap while the
 * static actAnalisiRitardi.loading flag is true.
 */
package dalvitor.lottofacile2;

import android.view.View;
import android.widget.TextView;

final class NumberBoardClickListener implements View.OnClickListener {
    final NumberBoard board;

    NumberBoardClickListener(NumberBoard numberBoard) {
        board = numberBoard;
    }

    @Override
    public final void onClick(View v)
    {
        TextView textView = (TextView)v;
        // A negative tag selects that number and a positive tag deselects it.
        int number = Integer.parseInt(textView.getTag().toString());
        System.out.println("tag:" + number);

        if (!actAnalisiRitardi.loading)
        {
        	board.toggleNumber(number);
        }
    }
}
