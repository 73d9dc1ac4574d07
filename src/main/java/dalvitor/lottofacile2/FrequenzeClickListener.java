/*
 * Click handler for the stats popup's Frequenze item: highlights buttonFrequenze, closes and
 * resets the stats popup, then calls openRitardatariByFrequency on the menu.
 */
package dalvitor.lottofacile2;

import android.view.View;

final class FrequenzeClickListener implements View.OnClickListener {
    FrequenzeClickListener(actMenu activity) {
        super();
        this.activity= activity;
    }
    /**
     * Menu whose button, popup and open method are used.
     */
    final actMenu activity;
    public final void onClick(View view) {
        // The pressed colour, popup dismissal and clearStatsPopup all happen before the second action
        // runs.
        activity.buttonFrequenze.setBackgroundColor(actMenu.highlightColor);
        activity.statsPopup.dismiss();
        actMenu.clearStatsPopup(activity);
        activity.openRitardatariByFrequency();
    }
}
