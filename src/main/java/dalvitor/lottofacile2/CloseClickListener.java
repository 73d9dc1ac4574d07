/*
 * Handles taps on the actElencoGiocate back button: paints it the shared orange color, sets the
 * static backPressed flag, then finishes that activity.
 */
package dalvitor.lottofacile2;

import android.view.View;

final class CloseClickListener implements View.OnClickListener { 
	
	final actElencoGiocate activity;

	CloseClickListener(actElencoGiocate activity2) {
		this.activity=activity2;
	}
	
	@Override
	public void onClick(View v) { 
		activity.backButton.setBackgroundColor(actElencoGiocate.orangeColor); // pressed color
		actElencoGiocate.backPressed = true; // mark as closed
		activity.finish();
	}
		
		
}// CloseClickListener
