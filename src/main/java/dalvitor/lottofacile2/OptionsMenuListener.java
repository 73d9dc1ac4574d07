/*
 * Menu button handler for actEstrazione: tints the menu button orange and schedules an
 * OptionsMenuTimerTask 250 ms later on a new Timer. It opens the options menu only after the timer
 * is set.
 */
package dalvitor.lottofacile2;

import android.os.Handler;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

final class OptionsMenuListener implements View.OnClickListener {
	
	final actEstrazione estrazione;
	
	OptionsMenuListener(actEstrazione estraz){
		estrazione=estraz;
	};
	
	@Override
	public final void onClick(View v) {
			estrazione.menuButton.setBackgroundColor(actEstrazione.orangeColor);
			Handler uiHandler = new Handler();
	        TimerTask exittimerTask = new OptionsMenuTimerTask(this, uiHandler);
	        new Timer().schedule(exittimerTask, 250);//task eseguito dopo 250ms
			estrazione.openOptionsMenu();
			
		}
}
