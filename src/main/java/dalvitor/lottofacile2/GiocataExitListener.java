/*
 * Back button handler for actGiocata: tints the back button with the accent color, then finishes
 * the activity.
 */
package dalvitor.lottofacile2;

import android.view.View;

final class GiocataExitListener implements View.OnClickListener {
	
	final actGiocata giocata;
	GiocataExitListener(actGiocata arg){
		giocata=arg;
	};
	
	@Override
	public final void onClick(View v) {
		giocata.backButton.setBackgroundColor(actGiocata.accentColor);
		giocata.finish();
		}
}
