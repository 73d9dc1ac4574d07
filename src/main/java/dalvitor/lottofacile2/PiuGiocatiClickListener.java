/*
 * Click handler for the stats popup's PiuGiocati item: highlights buttonPiuGiocati, dismisses and
 * resets statsPopup, then calls openStatistiche on the menu.
 */
package dalvitor.lottofacile2;

import android.view.View;

final class PiuGiocatiClickListener implements View.OnClickListener {
    PiuGiocatiClickListener(actMenu activity) {
        super();
        this.activity= activity;
    }
    /**
     * Menu whose fields and methods the click uses.
     */
    final actMenu activity;
    public final void onClick(View view) {
        // The pressed colour, popup dismissal and clearStatsPopup all happen before the fourth action
        // runs.
        activity.buttonPiuGiocati.setBackgroundColor(actMenu.highlightColor);
        activity.statsPopup.dismiss();
        actMenu.clearStatsPopup(activity);
        activity.openStatistiche();
    }
}
