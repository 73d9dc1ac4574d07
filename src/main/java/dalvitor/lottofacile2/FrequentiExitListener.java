/*
 * Back button handler for actFrequenti: tints the back button orange, then finishes the activity,
 * with no timer to clear the tint.
 */
package dalvitor.lottofacile2;

import android.view.View;

final class FrequentiExitListener implements View.OnClickListener {
	
	final actFrequenti frequenti;
	
	FrequentiExitListener(actFrequenti argInstance){
		frequenti=argInstance;
	};
	
	@Override
	public final void onClick(View v) {
		frequenti.backButton.setBackgroundColor(actFrequenti.orangeColor);
		frequenti.finish();
	}
	
}
