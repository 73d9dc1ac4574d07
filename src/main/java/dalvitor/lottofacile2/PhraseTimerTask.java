package dalvitor.lottofacile2;

import android.os.Handler;

import java.util.TimerTask;

// Gestisce la pronuncia della frase iniziale
final class PhraseTimerTask extends TimerTask {
	
	final DrawPlayer board;
	private final Handler handler;
    
	 PhraseTimerTask(final DrawPlayer main,final Handler h) {
		 board=main;
    	 handler  = h;
	  }
	  @Override
	public final void run() {
      // Runs on the Timer thread. The phrase step goes through the Handler because it touches
      // views and players.
      handler.post(new PhraseStep(this));  // Esegue il passo sul thread dell'Handler
    }//Chiude run

}
