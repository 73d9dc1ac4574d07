/*
 * Handles a tap on any BetBoard cell by flipping its selected state, then asks the activity to
 * refresh through refreshRuote. The tag's sign picks the direction and its magnitude picks the
 * states slot.
 */
package dalvitor.lottofacile2;

import android.view.View;
import android.widget.TextView;

final class BetBoardClickListener implements View.OnClickListener {
    final BetBoard board;

    BetBoardClickListener(BetBoard betBoard) {
        board = betBoard;
    }

    @Override
    public final void onClick(View v)
    {
        TextView textView = (TextView) v;
    	// The sign decides the direction: a negative tag means the cell is currently unselected,
    	// so the tap selects it; e.g. tag -6 (NAPOLI) becomes 6 and states[5] becomes 1.
    	int tag = Integer.parseInt(textView.getTag().toString());
        if (tag < 0)
        {
	        // TUTTE (tag ±12) is updated through buttons[11] rather than the tapped view; both
	        // routes end with the same tag, colours and states[11].
	        if (tag == -12)
	        {
				BetBoard.buttons[11].setTag(12);
				BetBoard.buttons[11].setBackgroundColor(BetBoard.selectedBackground);
				BetBoard.buttons[11].setTextColor(BetBoard.selectedTextColor);
				BetBoard.states[11] = 1;
	        }
	        else
	        {
		        textView.setTag(-tag);
				textView.setBackgroundColor(BetBoard.selectedBackground);
				textView.setTextColor(BetBoard.selectedTextColor);
	   			BetBoard.states[Math.abs(tag) - 1] = 1;
	        }
        }
        else
        {
	        if (tag == 12)
	        {
				BetBoard.buttons[11].setTag(-12);
				BetBoard.buttons[11].setBackgroundColor(BetBoard.defaultBackground);
				BetBoard.buttons[11].setTextColor(BetBoard.defaultTextColor);
				BetBoard.states[11] = 0;
	        }
	        else
	        {
		        textView.setTag(-tag);
				textView.setBackgroundColor(BetBoard.defaultBackground);
				textView.setTextColor(BetBoard.defaultTextColor);
	   			BetBoard.states[Math.abs(tag) - 1] = 0;
	        }
        }
        // Runs after every tap, in either direction, so the activity sees the updated states.
        board.activity.refreshRuote();
    }
}
