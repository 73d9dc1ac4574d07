/*
 * Random-play button handler: tints the button, then opens dialog 0 if any numbers are selected,
 * or else generates and shows a random play. A new Timer clears the tint 250 ms later.
 */
package dalvitor.lottofacile2;

import android.os.Handler;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

final class GiocataClickListener implements View.OnClickListener {
	
	final actGiocata giocata;
	GiocataClickListener(actGiocata arg){giocata=arg;};
	
	@Override
	public final void onClick(View v) {
		giocata.randomButton.setBackgroundColor(actGiocata.accentColor);
		if (actGiocata.selectedCount>0){
			giocata.showDialog(0);
		}
		else  {giocata.generateRandomGiocata();
			giocata.refreshGiocata();
		}
		Handler uiHandler = new Handler();
        TimerTask timerTask = new GiocataTimerTask(this, uiHandler);
        new Timer().schedule(timerTask, 250);//task eseguito dopo 250ms
		}
}
