package dalvitor.lottofacile2;

import android.os.Handler;
import android.view.View;

import java.util.Timer;

/*
 * highlights the menu button, opens the options menu and resets the button's background after 250 ms
 */
final class MenuOpenClickListener implements View.OnClickListener {
	
	final actElencoVincenti activity;
	
	MenuOpenClickListener(actElencoVincenti act) {
		this.activity=act;
	}

	@Override
	public final void onClick(View v) {
		activity.menuButton.setBackgroundColor(activity.orangeColor);
		// The Handler is created on the UI thread, so its posts run there. The Timer runs its
		// tasks on its own thread, and each click creates a new one.
		Handler handler = new Handler();
		Timer setImage = new Timer();
		
		setImage.schedule(new MenuDelayTimerTask(this,handler),250);
		activity.openOptionsMenu();
	}

}
