package dalvitor.lottofacile2;

import android.os.Handler;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

final class FrequentiClickListener implements View.OnClickListener{
	
	final actFrequenti frequenti;
	
	FrequentiClickListener(actFrequenti argInstance){
		frequenti=argInstance;
	};
	
	@Override
	public final void onClick(View v) {
			frequenti.btnCerca.setBackgroundColor(actFrequenti.coloreEvidenziato);
			Handler uiHandler = new Handler();
			TimerTask timerTask = new FrequentiTimerTask(this, uiHandler);
			// The delay here is 400 ms, not 250 ms.
			new Timer().schedule(timerTask, 400);//task eseguito dopo 400ms
			
			// Modes 0 and 1 do the same work. Any other value besides 2 changes only the
			// highlight.
			switch(actFrequenti.modalita){
			case 0:
				actFrequenti.disponiNumeri();
				frequenti.deselezionaNumeri();
				break;
			case 1:
				actFrequenti.disponiNumeri();
				frequenti.deselezionaNumeri();
				break;
			case 2:
				frequenti.aggiornaAmbi();
				break;
			}
	}
}
