package dalvitor.lottofacile2;

import android.os.Handler;
import android.view.View;

import java.util.Timer;

final class MenuClickListener implements View.OnClickListener{ 
    // One timer for all clicks, so no thread is left behind by each one.
    static final Timer parentTimer = new Timer();
    final actElencoGiocate activity;
	MenuClickListener(actElencoGiocate activity2) {
		this.activity=activity2;
	}
	@Override
	public void onClick(View v) {
		
		activity.menuButton.setBackgroundColor(actElencoGiocate.orangeColor); // pressed color
	    final Handler parentHandler = new Handler();
        // Color resets after 250 ms through the UI-thread handler, because the Timer thread cannot
        // touch views.
        parentTimer.schedule(new MenuResetTask(this,parentHandler) , 250); //0,25 sec.

        activity.openOptionsMenu(); // call
	
	}
			
}// class
