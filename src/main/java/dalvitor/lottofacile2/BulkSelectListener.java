/*
 * Toggles wheel selections from a click on one of the wheel labels. Each label's tag holds its
 * 1-based index, negative while unselected and positive while selected. A click flips the sign,
 * recolours the label and writes 1 or 0 into the shared static wheelSelected array. Tag -12 or 12
 * is the select-all toggle, which sets or clears several entries together.
 */
package dalvitor.lottofacile2;

import android.view.View;
import android.widget.TextView;

final class BulkSelectListener implements View.OnClickListener {
    BulkSelectListener(actGiocata activity) {
        super();
        this.activity = activity;
    }

    final actGiocata activity;
    public final void onClick(View view) {
        TextView textview = (TextView) view;
        // The tag sign picks the branch. For example, tag -4 means wheel 4 is off, so the click
        // turns it on and sets wheelSelected[3].
        int i = Integer.parseInt(textview.getTag().toString());
        if (i < 0) {
            if (i == -12) {
                // Select-all writes indices 0 to 9 and then index 11 separately, so index 10 (tag
                // 11) keeps whatever state it had.
                for (int k = 0; k < 10; k++) {
                    actGiocata.wheelViews[k].setTag(k + 1);
                    actGiocata.wheelViews[k].setBackgroundColor(actGiocata.selectedBgColor);
                    actGiocata.wheelViews[k].setTextColor(actGiocata.selectedTextColor);
                    actGiocata.wheelSelected[k] = 1;
                }

                actGiocata.wheelViews[11].setTag(12);
                actGiocata.wheelViews[11].setBackgroundColor(actGiocata.selectedBgColor);
                actGiocata.wheelViews[11].setTextColor(actGiocata.selectedTextColor);
                actGiocata.wheelSelected[11] = 1;
            } else {
                textview.setTag(-i);
                textview.setBackgroundColor(actGiocata.selectedBgColor);
                textview.setTextColor(actGiocata.selectedTextColor);
                // Math.abs(i) - 1 turns the tag into an array index: tag -7 gives index 6.
                actGiocata.wheelSelected[Math.abs(i) - 1] = 1;
                // When allWheelsSelected holds after this pick, the toggle is shown as selected too.
                if (actGiocata.allWheelsSelected()) {
                    actGiocata.wheelViews[11].setTag(12);
                    actGiocata.wheelViews[11].setBackgroundColor(actGiocata.selectedBgColor);
                    actGiocata.wheelViews[11].setTextColor(actGiocata.selectedTextColor);
                    actGiocata.wheelSelected[11] = 1;
                }
            }
        } else {
            if (i == 12) {
                for (int j = 0; j < 10; j++) {
                    actGiocata.wheelViews[j].setTag(-(j + 1));
                    actGiocata.wheelViews[j].setBackgroundColor(actGiocata.defaultBgColor);
                    actGiocata.wheelViews[j].setTextColor(actGiocata.defaultTextColor);
                    actGiocata.wheelSelected[j] = 0;
                }

                actGiocata.wheelViews[11].setTag(-12);
                actGiocata.wheelViews[11].setBackgroundColor(actGiocata.defaultBgColor);
                actGiocata.wheelViews[11].setTextColor(actGiocata.defaultTextColor);
                actGiocata.wheelSelected[11] = 0;
            } else {
                textview.setTag(-i);
                textview.setBackgroundColor(actGiocata.defaultBgColor);
                textview.setTextColor(actGiocata.defaultTextColor);
                actGiocata.wheelSelected[Math.abs(i) - 1] = 0;
                // Turning off any single wheel except tag 11 also turns the select-all toggle off,
                // because not every wheel is selected any more.
                if (i != 11) {
                    actGiocata.wheelViews[11].setTag(-12);
                    actGiocata.wheelViews[11].setBackgroundColor(actGiocata.defaultBgColor);
                    actGiocata.wheelViews[11].setTextColor(actGiocata.defaultTextColor);
                    actGiocata.wheelSelected[11] = 0;
                }
            }
        }
        // Called after every branch, once the arrays and colours are already updated.
        activity.refreshGiocata();
    }
}
