/*
 * Click handler for the settings popup's delete item: it highlights the button, dismisses and
 * resets the settings popup, then asks the activity for dialog id 2.
 */
package dalvitor.lottofacile2;

import android.view.View;

final class DeleteClickListener implements View.OnClickListener {

    DeleteClickListener(actMenu activity) {
        super();
        this.activity = activity;
    }

    final actMenu activity;
    public final void onClick(View view) {
        // Same opening steps as the other option items, then dialog 2 is shown.
        activity.buttonDelete.setBackgroundColor(actMenu.highlightColor);
        activity.settingsPopup.dismiss();
        actMenu.clearSettingsPopup(activity);
        activity.showDialog(2);


    }
}
