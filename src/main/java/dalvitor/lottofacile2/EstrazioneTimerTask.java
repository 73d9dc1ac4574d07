/*
 * One-shot task from the shared EstrazioneClickListener timer that hands the button reset to the
 * UI-thread handler as an EstrazioneRunnable.
 */
package dalvitor.lottofacile2;

import android.os.Handler;

import java.util.TimerTask;

final class EstrazioneTimerTask extends TimerTask {
	
  	final private Handler handler;
  	/**
  	 * Read by EstrazioneRunnable to reach the activity's views.
  	 */
  	final EstrazioneClickListener owner;

	EstrazioneTimerTask(EstrazioneClickListener owner, Handler ahandler) {
	   this.owner=owner;
  	   this.handler=ahandler; //the reference
    }

	public void run() { 

	       // Timer runs this off the UI thread, so views are touched only through the handler.
	       this.handler.post( new EstrazioneRunnable(this) );
	     
	   } // run

} // EstrazioneTimerTask
