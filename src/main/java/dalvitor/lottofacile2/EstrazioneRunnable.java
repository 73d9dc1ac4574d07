/*
 * UI-thread half of the estrazione button flash, posted by EstrazioneTimerTask to the handler made
 * in EstrazioneClickListener.
 */
package dalvitor.lottofacile2;

import android.graphics.Color;

final class EstrazioneRunnable implements Runnable {
	
	/**
	 * Link back to the listener and its activity.
	 */
	final EstrazioneTimerTask task; 
		
	 EstrazioneRunnable(EstrazioneTimerTask task) {
		 this.task=task;
	 }
		
	 /**
	  * Runs on the UI thread 250 ms after the press, ending the flash.
	  */
	 public void run() {	
		 
		 task.owner.activity.estrazioneButton.setBackgroundColor(Color.TRANSPARENT); // reset button color
		 task.owner.activity.rootView.invalidate(); // redraw
		
	  }
		
 }// class
