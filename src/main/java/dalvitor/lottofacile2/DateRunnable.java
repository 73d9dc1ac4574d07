/*
 * Posted by DateTimerTask to the handler, it clears the date label highlight and redraws the
 * bottom bar.
 */
package dalvitor.lottofacile2;

import android.graphics.Color;

final class DateRunnable implements Runnable  {

	/**
	 * Reached through task.parent.activity to get at the views.
	 */
	final DateTimerTask task;

	DateRunnable(DateTimerTask parent) {

		task=parent;
		
	}
	
	@Override
	public final void run() {
		// This undoes the orange highlight that DateClickListener set on dateText.
		task.parent.activity.dateText.setBackgroundColor(Color.TRANSPARENT);			
		task.parent.activity.bottomBarLayout.invalidate();
	}
}
