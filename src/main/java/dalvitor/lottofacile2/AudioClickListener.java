/*
 * Click handler for the settings popup's audio item: it highlights the button, dismisses and
 * resets the settings popup, then shows the audio choice dialog through actMenu.
 */
package dalvitor.lottofacile2;

import android.view.View;

final class AudioClickListener implements View.OnClickListener {

    AudioClickListener(actMenu activity) {
        super();
        this.activity = activity;
    }

    /**
     * Owning menu, whose buttonAudio and settingsPopup are used on every click.
     */
    final actMenu activity;

    public final void onClick(View view) {
        // The pressed colour, popup dismissal and clearSettingsPopup come first, then showAudioDialog runs.
        activity.buttonAudio.setBackgroundColor(actMenu.highlightColor);
        activity.settingsPopup.dismiss();
        actMenu.clearSettingsPopup(activity);
        actMenu.showAudioDialog(activity);
    }
}
