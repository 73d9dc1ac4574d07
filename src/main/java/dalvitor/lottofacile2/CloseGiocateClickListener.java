package dalvitor.lottofacile2;

import android.view.View;

final class CloseGiocateClickListener implements View.OnClickListener {
	
	final actElencoGiocate activity;
	CloseGiocateClickListener(actElencoGiocate act)	{
		activity = act;
	}

	@Override
	public final void onClick(View v) {
		activity.addButton.setBackgroundColor(actElencoGiocate.orangeColor);
		// openNewGiocata runs before finish. The static backPressed flag is set just as the back key
		// sets it.
		activity.openNewGiocata();
		actElencoGiocate.backPressed=true;
		activity.finish();
		
	}

}
