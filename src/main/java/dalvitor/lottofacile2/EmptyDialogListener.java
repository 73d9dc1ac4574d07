/*
 * Dialog click listener whose onClick has an empty body, so a press runs no code of its own.
 */
package dalvitor.lottofacile2;

import android.content.DialogInterface;

final class EmptyDialogListener implements DialogInterface.OnClickListener {
	
	final actEstrazione estrazione;
	
	EmptyDialogListener(actEstrazione estraz){
		estrazione=estraz;
	};
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
