/*
 * Dialog button handler that, on confirmation, hands the owning menu to actMenu.setAdsDeadlines;
 * the default branch covers the negative and neutral buttons.
 */
package dalvitor.lottofacile2;

import android.content.DialogInterface;

final class DisableBannerDialogListener implements DialogInterface.OnClickListener {

    DisableBannerDialogListener(actMenu activity) {
        super();
        this.activity = activity;
    }
    /**
     * Menu passed to setAdsDeadlines.
     */
    final actMenu activity;
    public final void onClick(DialogInterface dialog, int arg1) {
        // Only the positive button calls setAdsDeadlines. Any other choice leaves everything as it is.
        switch (arg1) {
            default:
                break;

            case DialogInterface.BUTTON_POSITIVE:
                actMenu.setAdsDeadlines(activity);
                break;
        }
    }
}
