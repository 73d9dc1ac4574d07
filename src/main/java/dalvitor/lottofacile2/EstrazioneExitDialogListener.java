/*
 * Exit confirmation for actEstrazione: on the positive button it raises the static stopping flag
 * and then finishes the activity.
 */
package dalvitor.lottofacile2;

import android.content.DialogInterface;

final class EstrazioneExitDialogListener implements DialogInterface.OnClickListener {
	
	final actEstrazione estrazione;
	
	EstrazioneExitDialogListener(actEstrazione estraz){
		estrazione=estraz;
	};
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Only the positive button acts; any other button does nothing here.
		switch (which){
	        case DialogInterface.BUTTON_POSITIVE:
	            //Yes button clicked
	        	actEstrazione.stopping = true;
								
				// stopping was set just above, so it is already true when finish is called.
				estrazione.finish();
				
	        	break;
	        	}
	}
}
