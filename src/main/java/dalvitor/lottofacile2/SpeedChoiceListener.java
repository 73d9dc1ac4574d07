/*
 * Records the speed picked from a dialog list into the static actEstrazione.speed, which
 * SpeedSaveListener later stores and applies.
 */
package dalvitor.lottofacile2;

import android.content.DialogInterface;

final class SpeedChoiceListener implements DialogInterface.OnClickListener {
	
	private final CharSequence[] sequenze;
	final actEstrazione estrazione;
	
	SpeedChoiceListener(actEstrazione estraz, CharSequence[] seq){
		sequenze=seq;
		estrazione=estraz;
	};
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
	    System.out.println("Selezionato: "+sequenze[which]);
	    // The index of the item is used directly as the speed value.
	    actEstrazione.speed=which;
	}
}
