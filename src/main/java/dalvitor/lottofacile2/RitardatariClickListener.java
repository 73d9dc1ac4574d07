/*
 * Click handler for the stats popup's Ritardi item: highlights buttonRitardi, closes and resets
 * statsPopup, then calls openRitardatari on the menu.
 */
package dalvitor.lottofacile2;

import android.view.View;

final class RitardatariClickListener implements View.OnClickListener {
    RitardatariClickListener(actMenu activity) {
        super();
        this.activity= activity;
    }
    /**
     * Menu whose fields and methods the click uses.
     */
    final actMenu activity;
    public final void onClick(View view) {
        // The pressed colour, popup dismissal and clearStatsPopup all happen before the first action
        // runs.
        activity.buttonRitardi.setBackgroundColor(actMenu.highlightColor);
        activity.statsPopup.dismiss();
        actMenu.clearStatsPopup(activity);
        activity.openRitardatari();
    }
}
