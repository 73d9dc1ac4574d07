/*
 * Reacts to a choice in a dialog item list: shows the matching refExtraction label in dateText,
 * reruns markWinners, then makes the static giocateAdapter redraw the list.
 */
package dalvitor.lottofacile2;

import android.content.DialogInterface;

final class ExtractionChoiceListener implements
		DialogInterface.OnClickListener {

	    final private CharSequence refExtraction[]; 
        final actElencoGiocate activity;
		
		ExtractionChoiceListener(actElencoGiocate activity2, CharSequence refExtraction[]){
	        this.activity=activity2;
			this.refExtraction=refExtraction;
		}
	    
		public void onClick(DialogInterface dialog, int whichitem) {
				
	    	// whichitem indexes refExtraction directly, so the array must hold the dialog items in
	    	// the same order.
	    	this.activity.dateText.setText("Estrazione: "+refExtraction[whichitem]);
	    	this.activity.markWinners(); // ReMap
	    	actElencoGiocate.giocateAdapter.notifyDataSetInvalidated(); //redraw!
	    }
	
}// class ExtractionChoiceListener
