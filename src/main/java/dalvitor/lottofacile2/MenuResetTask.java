/*
 * Fired by the shared Timer 250 ms after a menu click; Timer runs off the UI thread, so it posts
 * MenuResetRunnable to the Handler made in onClick.
 */
package dalvitor.lottofacile2;

import android.os.Handler;

import java.util.TimerTask;

final class MenuResetTask extends TimerTask {
	
  	final private Handler handler;
  	final MenuClickListener owner;

	MenuResetTask(MenuClickListener menuClickListener, Handler ahandler) {
	   this.owner=menuClickListener;
  	   this.handler=ahandler; //the reference
    }

	public void run() { 

	       this.handler.post( new MenuResetRunnable(this) );

	   } // run 

} // TimerTask
