/*
 * Confirmation handler that clears the saved bets of actElencoGiocate through its database helper
 * and then leaves the screen.
 */
package dalvitor.lottofacile2;

import android.content.DialogInterface;

final class ResetGiocateDialogListener implements DialogInterface.OnClickListener {

	/**
	 * Source of the database helper and the activity to finish.
	 */
	final actElencoGiocate activity;
	ResetGiocateDialogListener(actElencoGiocate activity) {
		this.activity=activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
        switch (which){
        case DialogInterface.BUTTON_POSITIVE:
        	// Positive opens the database, clears all bets and closes the screen. Negative only
        	// dismisses the dialog.
        	activity.database.openDatabase();
			
			activity.database.clearGiocate();
			// The static backPressed flag is raised before finish, so it is already true while the
			// activity closes.
			actElencoGiocate.backPressed=true;
			activity.finish();
            break;

        case DialogInterface.BUTTON_NEGATIVE:
            break;
        }

	}

}
