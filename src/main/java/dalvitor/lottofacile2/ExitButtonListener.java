/*
 * Exit button handler for actEstrazione: tints the back button orange, sets the static stopping
 * flag, then finishes the activity.
 */
package dalvitor.lottofacile2;

import android.view.View;

final class ExitButtonListener implements View.OnClickListener {
	
	final actEstrazione estrazione;
	
	ExitButtonListener(actEstrazione estraz){
		estrazione=estraz;
	};
	
	@Override
	public final void onClick(View v) {
			estrazione.backButton.setBackgroundColor(actEstrazione.orangeColor);
			actEstrazione.stopping = true;
			estrazione.finish();
		}
}
