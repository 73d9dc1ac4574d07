/*
 * Back-button handler for actAnalisiRitardi: it highlights the button, raises the static
 * exitRequested flag and finishes the activity.
 */
package dalvitor.lottofacile2;

import android.view.View;

final class AnalisiRitardiExitListener implements View.OnClickListener {

	/**
	 * The screen whose buttonBack is coloured and which is finished on click.
	 */
	final actAnalisiRitardi activity;
	
	AnalisiRitardiExitListener(actAnalisiRitardi parent) {
		
		activity = parent;
		
	}

	@Override
	public final void onClick(View v) {

		activity.buttonBack.setBackgroundColor(actAnalisiRitardi.highlightColor);
		// This is set before finish so onPause clears inPausa and the next launch rebuilds the
		// analysis from the intent extras.
		actAnalisiRitardi.exitRequested=true;
		activity.finish();
	}

}
