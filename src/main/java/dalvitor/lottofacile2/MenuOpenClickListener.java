package dalvitor.lottofacile2;

import android.os.Handler;
import android.view.View;

import java.util.Timer;

/*
 * highlights the menu button, opens the options menu and resets the button's background after 250 ms
 */
final class MenuOpenClickListener implements View.OnClickListener {
	// One timer for all clicks, so no thread is left behind by each one.
	static final Timer setImage = new Timer();
	
	final actElencoVincenti activity;
	
	MenuOpenClickListener(actElencoVincenti act) {
		this.activity=act;
	}

	@Override
	public final void onClick(View v) {
		activity.menuButton.setBackgroundColor(activity.orangeColor);
		// The Handler is created on the UI thread, so its posts run there. The Timer runs its
		// tasks on its own thread, one for all clicks.
		Handler handler = new Handler();
		
		setImage.schedule(new MenuDelayTimerTask(this,handler),250);
		activity.openOptionsMenu();
	}

}
