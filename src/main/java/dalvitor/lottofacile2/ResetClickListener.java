/*
 * Reset button handler for actEstrazione: tints the previous button orange and schedules a
 * ResetTimerTask 250 ms later on a new Timer to clear it. When a ruotaAnimator exists, it then
 * stops playback and resets the board.
 */
package dalvitor.lottofacile2;

import android.os.Handler;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

final class ResetClickListener implements View.OnClickListener {
	
	final actEstrazione estrazione;
	
	ResetClickListener(actEstrazione estraz){
		estrazione=estraz;
	};
	
	@Override
	public final void onClick(View v) {
			estrazione.previousButton.setBackgroundColor(actEstrazione.orangeColor);
			Handler uiHandler = new Handler();
	        TimerTask timerTask = new ResetTimerTask(this, uiHandler);
	        new Timer().schedule(timerTask, 250);//task eseguito dopo 250ms
	        if (estrazione.ruotaAnimator!=null){
	        	// Stops before resetting. With no ruotaAnimator only the highlight flashes.
	        	estrazione.ruotaAnimator.stopPlayback();
	        estrazione.ruotaAnimator.resetBoard();
	        }
		}
}
