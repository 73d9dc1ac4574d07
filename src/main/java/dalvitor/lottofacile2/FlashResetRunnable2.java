package dalvitor.lottofacile2;

import android.graphics.Color;

final class FlashResetRunnable2 implements Runnable {
	
	final FlashResetTask2 task; 
		
	 FlashResetRunnable2(FlashResetTask2 task) {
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
