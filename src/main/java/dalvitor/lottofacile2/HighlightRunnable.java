package dalvitor.lottofacile2;

import android.graphics.Color;

final class HighlightRunnable implements Runnable  {

	final DelayedTask task;

	HighlightRunnable(DelayedTask parent) {

		task=parent;
		
	}
	
	@Override
	public final void run() {
		// This undoes the orange highlight that ResetClickListener2 set on dateText.
		task.parent.activity.dateText.setBackgroundColor(Color.TRANSPARENT);			
		task.parent.activity.bottomBarLayout.invalidate();
	}
}
