package dalvitor.lottofacile2;

import android.view.View;
import android.widget.TextView;

final class PlainNumberListener implements View.OnClickListener {
    PlainNumberListener(actGiocata activity) {
        super();
        this.activity = activity;
    }

    final actGiocata activity;
    /**
     * Toggles one extra with no upper limit. The tag sign flips between unselected (negative) and
     * selected (positive). For example, tag -3 sets sortiSelected[2].
     */
    public final void onClick(View view) {
        TextView textview = (TextView) view;
        int i = Integer.parseInt(textview.getTag().toString());
        if (i < 0) {
            textview.setTag(-i);
            textview.setBackgroundColor(actGiocata.selectedBgColor);
            textview.setTextColor(actGiocata.selectedTextColor);
            actGiocata.sortiSelected[Math.abs(i) - 1] = 1;
        } else {
            textview.setTag(-i);
            textview.setBackgroundColor(actGiocata.defaultBgColor);
            textview.setTextColor(actGiocata.defaultTextColor);
            actGiocata.sortiSelected[Math.abs(i) - 1] = 0;
        }
        activity.refreshGiocata();
    }
}
