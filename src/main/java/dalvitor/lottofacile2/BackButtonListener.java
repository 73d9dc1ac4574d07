/*
 * Handles a click on the back button: it paints the activity's backButton orange, then hands
 * control to the activity's onBackPressed.
 */
package dalvitor.lottofacile2;

import android.view.View;

final class BackButtonListener implements View.OnClickListener {

    BackButtonListener(actGiocataNew activity) {
        super();
        this.activity = activity;
    }
    final actGiocataNew activity;
    public final void onClick(View view) {
        activity.backButton.setBackgroundColor(actGiocataNew.orangeColor);
        activity.onBackPressed();
    }
}
