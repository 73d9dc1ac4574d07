/*
 * Toggles one number, allowing at most 10 selected at once. The tag holds the 1-based number,
 * negative while unselected. A click flips the sign, recolours the view and updates the shared
 * numberSelected array and selectedCount, then calls refreshGiocata.
 */
package dalvitor.lottofacile2;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

final class NumberPickListener implements View.OnClickListener {

    NumberPickListener(actGiocata activity) {
        super();
        this.activity = activity;
    }
    final actGiocata activity;
    public final void onClick(View view) {
        TextView textview = (TextView) view;
        int i = Integer.parseInt(textview.getTag().toString());
        System.out.println("tag:" + i);
        if (i < 0) {
            // At 10 selected, a further pick is refused with a toast and nothing changes, though
            // refreshGiocata still runs.
            if (actGiocata.selectedCount < 10) {
                textview.setTag(-i);
                textview.setBackgroundColor(actGiocata.selectedBgColor);
                textview.setTextColor(actGiocata.selectedTextColor);
                actGiocata.numberSelected[Math.abs(i) - 1] = 1;
                actGiocata.selectedCount++;
            } else {
                Toast.makeText(activity, "Puoi giocare al massimo 10 numeri", Toast.LENGTH_SHORT).show();
            }
        } else {
            textview.setTag(-i);
            textview.setBackgroundColor(actGiocata.defaultBgColor);
            textview.setTextColor(actGiocata.defaultTextColor);
            actGiocata.selectedCount--;
            actGiocata.numberSelected[Math.abs(i) - 1] = 0;
        }
        activity.refreshGiocata();
    }
}
