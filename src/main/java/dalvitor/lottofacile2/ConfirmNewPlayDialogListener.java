package dalvitor.lottofacile2;

import android.content.DialogInterface;

final class ConfirmNewPlayDialogListener implements DialogInterface.OnClickListener {
    ConfirmNewPlayDialogListener(actGiocataNew activity) {
        super();
        this.activity = activity;
    }
    final actGiocataNew activity;

    public final void onClick(DialogInterface dialog, int arg1) {
        // The positive button runs resetGiocata and then generateRandomBet, in that order. Other
        // buttons do nothing.
        switch (arg1) {
            default:
                break;

            case DialogInterface.BUTTON_POSITIVE:
                activity.resetGiocata();
                actGiocataNew.generateRandomBet(activity);
                break;
        }
    }
}
