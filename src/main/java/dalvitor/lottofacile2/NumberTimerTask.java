package dalvitor.lottofacile2;

import android.os.Handler;

import java.util.TimerTask;

/**
 * Fires on the Timer thread. Views may only be touched after the step is handed to the Handler.
 */
final class NumberTimerTask extends TimerTask {
	
	final DrawPlayer board;
	private final Handler handler;
 
	NumberTimerTask(final DrawPlayer main,final Handler h) {
		board=main;
    	handler  = h;
	}
	@Override
	public final void run() {
      handler.post(new NumberStep(this));  // Esegue il passo sul thread dell'Handler
    }//Chiude run

}
