package dalvitor.lottofacile2;

import android.content.DialogInterface;

final class ConfirmDialogListener implements
		DialogInterface.OnClickListener {
	
 	final actElencoGiocate activity;

	ConfirmDialogListener(actElencoGiocate activity2) {
		this.activity=activity2;
	}
		
	
	public void onClick(DialogInterface dialog, int button){
		 
       // we check for which button the user pressed...
	   switch(button){
        case DialogInterface.BUTTON_POSITIVE:
        	// Edits the bet of the static selection, which must be set before the dialog opens.
        	actElencoGiocate.editGiocata(activity, actElencoGiocate.lastSelectedId);
            break;
        
        case DialogInterface.BUTTON_NEGATIVE:
        	// Declining reopens dialog 1; any other button does nothing.
        	activity.showDialog(1);
        	break;    
        } //switch 
	
     } // onClick 
	
}// ConfirmDialogListener
