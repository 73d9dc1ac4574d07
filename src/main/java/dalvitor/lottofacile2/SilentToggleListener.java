package dalvitor.lottofacile2;

import android.os.Handler;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

final class SilentToggleListener implements View.OnClickListener {
	
	final actEstrazione estrazione;
	
	SilentToggleListener(actEstrazione estraz){
		estrazione=estraz;
	};
	
	@Override
	public final void onClick(View v) {
				
        estrazione.muteButton.setBackgroundColor(actEstrazione.orangeColor);
        // The Handler binds to the click thread. The Timer fires on its own thread, so the reset
        // is posted back here.
        Handler uiHandler = new Handler();
        TimerTask exittimerTask = new SilentToggleTimerTask(this, uiHandler);
        new Timer().schedule(exittimerTask, 250);//task eseguito dopo 250ms
        // Without a ruotaAnimator only the highlight flashes. The icon shows the new state, the
        // silent icon after turning sound off.
        if (estrazione.ruotaAnimator!=null){
        	if (estrazione.ruotaAnimator.voiceOn){
        	estrazione.ruotaAnimator.disableVoice();
        	estrazione.muteButton.setImageResource(dalvitor.lottofacile2.R.drawable.ic_silent_mode);
        	}
        	else {
        		estrazione.ruotaAnimator.enableVoice();
        		estrazione.muteButton.setImageResource(dalvitor.lottofacile2.R.drawable.ic_silent_mode_off);
        	}
        }
		}
}
