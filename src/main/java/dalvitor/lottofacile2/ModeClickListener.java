package dalvitor.lottofacile2;

import android.os.Handler;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

final class ModeClickListener implements View.OnClickListener {
	
	final actEstrazione estrazione;
	
	ModeClickListener(actEstrazione estraz){
		estrazione=estraz;
	};
	
	@Override
	public final void onClick(View v) {
			
			estrazione.btnModalita.setBackgroundColor(actEstrazione.coloreEvidenziato);
			// The wake lock is acquired on every click, in both directions.
			estrazione.wakeLock.acquire();
			System.out.println("Acquisisco il WL");
			Handler uiHandler = new Handler();
	        TimerTask timerTask = new ModeTimerTask(this, uiHandler);
	        new Timer().schedule(timerTask, 250);//task eseguito dopo 250ms
	        // From 2 it switches to 1 and starts automatic mode. Any other value goes to 2 and
	        // stops. estrattore must not be null.
	        if (actEstrazione.modalita==2){
	        	actEstrazione.modalita = 1;
	        	estrazione.estrattore.avviaAutomatico();
	        	}
	        else {
	        	actEstrazione.modalita = 2;
	        	estrazione.estrattore.stop();
	        	}

		}
}
