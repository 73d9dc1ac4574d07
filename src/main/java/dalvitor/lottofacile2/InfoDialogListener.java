/*
 * Dialog button handler for actElencoGiocate; it keeps a reference to the activity and adds no
 * behaviour of its own to a button press.
 */
package dalvitor.lottofacile2;

import android.content.DialogInterface;

final class InfoDialogListener implements
		DialogInterface.OnClickListener {
	
    final actElencoGiocate activity;

	InfoDialogListener(actElencoGiocate activity2) {
		this.activity=activity2;
	}
	
	
	/**
	 * Does nothing, so any button just dismisses the dialog.
	 */
	public void onClick(DialogInterface dialog, int button){
		
	  } // onClick 
	
}// InfoDialogListener
