/*
 * Clears the menu button back to transparent after its pressed color and invalidates the root
 * view; MenuResetTask posts it through a Handler.
 */
package dalvitor.lottofacile2;

import android.graphics.Color;

final class MenuResetRunnable implements Runnable {
	
	final MenuResetTask task;
		
	MenuResetRunnable(MenuResetTask task) {
		this.task=task;
	}
		
	public void run() {		 
	   task.owner.activity.menuButton.setBackgroundColor(Color.TRANSPARENT); // reset
	   task.owner.activity.rootView.invalidate(); // redraw at runtime
	 }
		
 }// MenuResetRunnable
