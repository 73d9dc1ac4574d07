/*
 * Colours the back button orange, sets the static backPressed flag as the back key would, then
 * finishes the actElencoVincenti activity.
 */
package dalvitor.lottofacile2;

import android.view.View;

final class CloseVincentiClickListener implements View.OnClickListener {
	
	private final actElencoVincenti activity;
	CloseVincentiClickListener(actElencoVincenti activity)	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.backButton.setBackgroundColor(activity.orangeColor);
		actElencoVincenti.backPressed=true;
		activity.finish();
		
	}

}
