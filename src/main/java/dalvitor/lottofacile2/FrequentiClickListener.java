package dalvitor.lottofacile2;

import android.os.Handler;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

final class FrequentiClickListener implements View.OnClickListener{
	// One timer for all clicks, so no thread is left behind by each one.
	static final Timer timer = new Timer();
	
	final actFrequenti frequenti;
	
	FrequentiClickListener(actFrequenti argInstance){
		frequenti=argInstance;
	};
	
	@Override
	public final void onClick(View v) {
			frequenti.switchButton.setBackgroundColor(actFrequenti.orangeColor);
			Handler uiHandler = new Handler();
			TimerTask timerTask = new FrequentiTimerTask(this, uiHandler);
			// The delay here is 400 ms, not 250 ms.
			timer.schedule(timerTask, 400);//task eseguito dopo 400ms
			
			// Modes 0 and 1 do the same work. Any other value besides 2 changes only the
			// highlight.
			switch(actFrequenti.viewMode){
			case 0:
				actFrequenti.resetFirstColumn();
				frequenti.showPerRuota();
				break;
			case 1:
				actFrequenti.resetFirstColumn();
				frequenti.showPerRuota();
				break;
			case 2:
				frequenti.showTop10();
				break;
			}
	}
}
