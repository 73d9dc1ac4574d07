/*
 * Dialog click handler for actGiocataNew. Only the positive button acts, and it calls resetGiocata
 * alone with no random bet afterwards. Every other button code falls through and does nothing.
 */
package dalvitor.lottofacile2;

import android.content.DialogInterface;

final class NewActivityDialogListener implements DialogInterface.OnClickListener {
    NewActivityDialogListener(actGiocataNew activity) {
        super();
        this.activity = activity;
    }
    final actGiocataNew activity;

    public final void onClick(DialogInterface dialog, int arg1) {
        switch (arg1) {
            default:
                break;

            case DialogInterface.BUTTON_POSITIVE:
                activity.resetGiocata();
                break;
        }
    }
}
