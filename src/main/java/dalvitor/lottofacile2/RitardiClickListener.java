/*
 * Search button handler for actAnalisiRitardi: tints the find button, schedules a RitardiTimerTask
 * 250 ms later, and starts the analysis only when both a wheel and a number are set.
 */
package dalvitor.lottofacile2;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

final class RitardiClickListener implements View.OnClickListener {
	final actAnalisiRitardi ritardi;
	RitardiClickListener(actAnalisiRitardi ritard){ritardi=ritard;}
	
	@Override
	public final void onClick(View v) {
		
		        ritardi.buttonFind.setBackgroundColor(actAnalisiRitardi.highlightColor);
		        Handler uiHandler = new Handler();
		        TimerTask timerTask = new RitardiTimerTask(this, uiHandler);
		        new Timer().schedule(timerTask, 250);//task eseguito dopo 250ms
		        
		        // A value of -1 means no wheel is chosen and 0 means no number; either case shows
		        // a toast instead of starting.
		        if ((actAnalisiRitardi.currentRuota==-1) || actAnalisiRitardi.currentNumber==0)
		        	{
		        	Toast.makeText(ritardi, "Seleziona la ruota ed il numero!", Toast.LENGTH_SHORT).show();
		        	}
		        else{
		        	ritardi.startAnalysis();
		        	}
		}
}
