/*
 * Click handler for the stats popup's analysis item: it marks buttonAnalisi as pressed, closes and
 * resets the stats popup, then calls openAnalisiRitardi on the owning menu.
 */
package dalvitor.lottofacile2;

import android.view.View;

final class AnalisiClickListener implements View.OnClickListener {

    AnalisiClickListener(actMenu activity) {
        super();
        this.activity= activity;
    }
    final actMenu activity;
    public final void onClick(View view) {
        // The pressed colour, popup dismissal and clearStatsPopup all happen before the third action
        // runs.
        activity.buttonAnalisi.setBackgroundColor(actMenu.highlightColor);
        activity.statsPopup.dismiss();
        actMenu.clearStatsPopup(activity);
        activity.openAnalisiRitardi();
    }
}
