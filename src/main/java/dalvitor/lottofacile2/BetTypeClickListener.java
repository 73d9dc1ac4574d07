/*
 * Switches a tapped BetTypeBoard cell between selected and unselected by flipping the sign of its
 * tag and updating the matching states slot. It then refreshes the activity by calling
 * refreshSorti and then updateSorteVisibility.
 */
package dalvitor.lottofacile2;

import android.view.View;
import android.widget.TextView;

final class BetTypeClickListener implements View.OnClickListener {
    final BetTypeBoard board;

    BetTypeClickListener(BetTypeBoard betTypeBoard) {
        board = betTypeBoard;
    }

    @Override
    public final void onClick(View v)
    {
        TextView textView = (TextView)v;
        // E.g. tag -2 (AMBO) becomes 2 and states[1] becomes 1; a second tap turns them back to -2
        // and 0.
        int tag = Integer.parseInt(textView.getTag().toString());
        if (tag < 0)
        {
	        textView.setTag(-tag);
			textView.setBackgroundColor(BetTypeBoard.selectedBackground);
			textView.setTextColor(BetTypeBoard.selectedTextColor);
   			BetTypeBoard.states[Math.abs(tag) - 1] = 1;
        }
        else
        {
	        textView.setTag(-tag);
			textView.setBackgroundColor(BetTypeBoard.defaultBackground);
			textView.setTextColor(BetTypeBoard.defaultTextColor);
   			BetTypeBoard.states[Math.abs(tag) - 1] = 0;
        }
	    board.activity.refreshSorti();
	    board.activity.updateSorteVisibility();
    }
}
