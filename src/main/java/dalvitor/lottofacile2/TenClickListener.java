package dalvitor.lottofacile2;

import android.os.Handler;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

final class TenClickListener implements View.OnClickListener {
	// One timer for all clicks, so no thread is left behind by each one.
	static final Timer timer = new Timer();
	
	final actEstrazione estrazione;
	
	TenClickListener(actEstrazione estraz){
		estrazione=estraz;
	};
	
	@Override
	public final void onClick(View v) {
			estrazione.nextButton.setBackgroundColor(actEstrazione.orangeColor);
			Handler uiHandler = new Handler();
	        TimerTask timerTask = new TenTimerTask(this, uiHandler);
	        timer.schedule(timerTask, 250);//task eseguito dopo 250ms
	        if (estrazione.ruotaAnimator!=null){
	        // Stops before calling showRowsUpTo(10). With no ruotaAnimator only the highlight flashes.
	        estrazione.ruotaAnimator.stopPlayback();
	        estrazione.ruotaAnimator.showRowsUpTo(10);
	        }
		}
}
