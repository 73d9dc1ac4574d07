package dalvitor.lottofacile2;

import android.os.Handler;
import android.view.View;

import java.util.Timer;

final class FlashClickListener2 implements View.OnClickListener { 
    // One timer for all clicks, so no thread is left behind by each one.
    static final Timer parenTimer = new Timer();
    final actElencoGiocate activity;
	FlashClickListener2(actElencoGiocate activity2) {
		this.activity=activity2;
	}

	@Override
	public void onClick(View v) {
		activity.estrazioneButton.setBackgroundColor(actElencoGiocate.orangeColor); // pressed color
	    // Created on the UI thread, so the Timer's background callback can post the color reset
	    // back here.
	    final Handler parentHandler = new Handler();
        parenTimer.schedule(new FlashResetTask2(this,parentHandler), 250);
	    actElencoGiocate.showDateChooser(activity);
	
	}
			
}// FlashClickListener2
