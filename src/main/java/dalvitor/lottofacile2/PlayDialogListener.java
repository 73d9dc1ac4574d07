/*
 * Dialog click handler for actGiocata. On the positive button it calls only resetGiocata and does
 * not generate a new random play. Every other button code is ignored.
 */
package dalvitor.lottofacile2;

import android.content.DialogInterface;

final class PlayDialogListener implements DialogInterface.OnClickListener {
    PlayDialogListener(actGiocata activity) {
        super();
        this.activity = activity;
    }

    final actGiocata activity;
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
