package dalvitor.lottofacile2;

import android.content.DialogInterface;

final class ConfirmPlayDialogListener implements DialogInterface.OnClickListener {
    ConfirmPlayDialogListener(actGiocata activity) {
        super();
        this.activity = activity;
    }

    final actGiocata activity;
    public final void onClick(DialogInterface dialog, int arg1) {

        // Only the positive button acts, and resetGiocata runs before generateRandomGiocata. Other buttons do
        // nothing here.
        switch (arg1) {
            default:
                break;

            case DialogInterface.BUTTON_POSITIVE:
                activity.resetGiocata();
                activity.generateRandomGiocata();
                break;
        }
    }
}
