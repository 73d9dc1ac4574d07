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
			
			estrazione.startButton.setBackgroundColor(actEstrazione.orangeColor);
			// The wake lock is acquired on every click, in both directions.
			estrazione.wakeLock.acquire();
			System.out.println("Acquisisco il WL");
			Handler uiHandler = new Handler();
	        TimerTask timerTask = new ModeTimerTask(this, uiHandler);
	        new Timer().schedule(timerTask, 250);//task eseguito dopo 250ms
	        // From 2 it switches to 1 and starts automatic mode. Any other value goes to 2 and
	        // stops. ruotaAnimator must not be null.
	        if (actEstrazione.animationState==2){
	        	actEstrazione.animationState = 1;
	        	estrazione.ruotaAnimator.playNextNumber();
	        	}
	        else {
	        	actEstrazione.animationState = 2;
	        	estrazione.ruotaAnimator.stopPlayback();
	        	}

		}
}
