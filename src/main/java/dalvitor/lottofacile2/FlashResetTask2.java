package dalvitor.lottofacile2;

import android.os.Handler;

import java.util.TimerTask;

final class FlashResetTask2 extends TimerTask {
	
  	final private Handler handler;
  	final FlashClickListener2 owner;

	FlashResetTask2(FlashClickListener2 owner, Handler ahandler) {
	   this.owner=owner;
  	   this.handler=ahandler; //the reference
    }

	public void run() { 

	       // Timer runs this off the UI thread, so views are touched only through the handler.
	       this.handler.post( new FlashResetRunnable2(this) );
	     
	   } // run

} // FlashResetTask2
