package dalvitor.lottofacile2;

import android.view.View;

final class MenuButtonListener4 implements View.OnClickListener {
    MenuButtonListener4(actMenu activity) {
        super();
        this.activity= activity;
    }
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
