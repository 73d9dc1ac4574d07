package dalvitor.lottofacile2;

import android.os.Handler;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

final class ToggleClickListener implements View.OnClickListener {
	
	final actEstrazione estrazione;
	
	ToggleClickListener(actEstrazione estraz){
		estrazione=estraz;
	};
	
	@Override
	public final void onClick(View v) {
				
        estrazione.btnToggle.setBackgroundColor(actEstrazione.coloreEvidenziato);
        Handler uiHandler = new Handler();
        TimerTask timerTask = new ToggleTimerTask(this, uiHandler);
        new Timer().schedule(timerTask, 250);//task eseguito dopo 250ms
        // Any running extraction is stopped before the view mode changes.
        if (estrazione.estrattore!=null){estrazione.estrattore.stop();}
        // Flips between 0 and 1; this holds only if it starts at 0 or 1. The current screen is
        // then redrawn.
        actEstrazione.modoVisualizzazione=1-actEstrazione.modoVisualizzazione;
        estrazione.mostraSchermata(actEstrazione.schermataCorrente);
		}
}
