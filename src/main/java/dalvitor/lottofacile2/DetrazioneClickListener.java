/*
 * Click handler for the settings popup's Detrazione item: highlights buttonDetrazione, closes and
 * resets settingsPopup, then calls actMenu.showDetrazioneDialog.
 */
package dalvitor.lottofacile2;

import android.view.View;

final class DetrazioneClickListener implements View.OnClickListener {

    DetrazioneClickListener(actMenu activity) {
        super();
        this.activity = activity;
    }

    /**
     * Owning menu, used for the button, the popup and the dialog.
     */
    final actMenu activity;
    public final void onClick(View view) {
        // The pressed colour, popup dismissal and clearSettingsPopup come first, then showDetrazioneDialog runs.
        activity.buttonDetrazione.setBackgroundColor(actMenu.highlightColor);
        activity.settingsPopup.dismiss();
        actMenu.clearSettingsPopup(activity);
        actMenu.showDetrazioneDialog(activity);

    }
}
