/*
 * Handles the answer to the delete dialog. The positive button deletes the selected bet's row from
 * the Giocate table, removes the same bet from the shared adapter and reruns markWinners. The
 * negative button does nothing.
 */
package dalvitor.lottofacile2;

import android.content.DialogInterface;

final class DeleteGiocataDialogListener implements DialogInterface.OnClickListener {

	final actElencoGiocate activity;
	DeleteGiocataDialogListener(actElencoGiocate activity) {
		this.activity=activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
        switch (which){
        case DialogInterface.BUTTON_POSITIVE:
			activity.database.openDatabase();
			System.out.println("Cancello la giocata id n." + actElencoGiocate.lastSelectedId);
			LottoDao database = activity.database;
			// lastSelectedId and lastSelectedIndex are static fields that the long-click listener
			// fills before it shows this dialog, so both must still describe the same row when the
			// user confirms.
			String where = "_idGiocata='" + actElencoGiocate.lastSelectedId + "'";
			database.database.delete("Giocate", where, null);
			actElencoGiocate.giocateAdapter.remove((Bet) actElencoGiocate.giocateAdapter.getItem(actElencoGiocate.lastSelectedIndex));
			actElencoGiocate.giocateAdapter.notifyDataSetInvalidated();
			activity.markWinners();
	    	break;

        case DialogInterface.BUTTON_NEGATIVE:
            break;
        }

	}

}
