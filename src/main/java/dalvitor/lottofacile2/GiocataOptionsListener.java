/*
 * Options button handler for actGiocata: tints the reset button, opens the options menu, and
 * schedules a HighlightClearTask to run 250 ms later with a UI Handler.
 */
package dalvitor.lottofacile2;

import android.os.Handler;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

final class GiocataOptionsListener implements View.OnClickListener {
	
	final actGiocata giocata;
	
	GiocataOptionsListener(actGiocata arg){
		giocata=arg;
	};
	
	@Override
	public final void onClick(View v) {
		
		giocata.resetButton.setBackgroundColor(actGiocata.accentColor);
		giocata.openOptionsMenu();
		Handler uiHandler = new Handler();
        TimerTask timerTask = new HighlightClearTask(this, uiHandler);
        new Timer().schedule(timerTask, 250);//task eseguito dopo 250ms
		}
}
