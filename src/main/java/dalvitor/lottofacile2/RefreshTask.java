/*
 * Runs on a Timer thread and posts a UiRefreshRunnable to the handler, so the view change happens
 * on the handler's thread, not the timer's.
 */
package dalvitor.lottofacile2;

import android.os.Handler;

import java.util.TimerTask;

final class RefreshTask extends TimerTask {
     final ExtractionMenuListener owner;
     private final Handler handler;

     RefreshTask(ExtractionMenuListener extractionMenuListener, Handler handler) {
      owner=extractionMenuListener;
      this.handler = handler;
     }

     @Override
     public final void run() {
      handler.post(new UiRefreshRunnable(this));
     }
}
