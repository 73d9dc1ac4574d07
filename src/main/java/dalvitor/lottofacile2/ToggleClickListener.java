package dalvitor.lottofacile2;

import android.os.Handler;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

final class ToggleClickListener implements View.OnClickListener {
	// One timer for all clicks, so no thread is left behind by each one.
	static final Timer timer = new Timer();
	
	final actEstrazione estrazione;
	
	ToggleClickListener(actEstrazione estraz){
		estrazione=estraz;
	};
	
	@Override
	public final void onClick(View v) {
				
        estrazione.tipoButton.setBackgroundColor(actEstrazione.orangeColor);
        Handler uiHandler = new Handler();
        TimerTask timerTask = new ToggleTimerTask(this, uiHandler);
        timer.schedule(timerTask, 250);//task eseguito dopo 250ms
        // Any running extraction is stopped before the view mode changes.
        if (estrazione.ruotaAnimator!=null){estrazione.ruotaAnimator.stopPlayback();}
        // Flips between 0 and 1; this holds only if it starts at 0 or 1. The current screen is
        // then redrawn.
        actEstrazione.viewMode=1-actEstrazione.viewMode;
        estrazione.loadEstrazione(actEstrazione.dataEstrazione);
		}
}
