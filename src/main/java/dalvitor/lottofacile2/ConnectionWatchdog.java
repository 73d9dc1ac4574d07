/*
 * Checks network reachability with a time limit. run starts a ConnectivityProbe, polls the shared
 * responded flag that the probe sets, and reports the outcome to the handler.
 */
package dalvitor.lottofacile2;

import android.os.Handler;

final class ConnectionWatchdog extends Thread
    {
        /**
         * The probe thread writes this flag and this thread reads it; volatile makes that write
         * visible here.
         */
        volatile boolean responded;
        private final Handler handler;
        private final int timeoutMs;

        ConnectionWatchdog(Handler handler) {
                      responded= false;
                      this.handler = handler;
                      this.timeoutMs = 5000;
        }

        @Override
        public final void run(){
         new ConnectivityProbe(this).start();
         int i=0;
         try{
          // Polls in 100 ms steps, so it sleeps at most 50 times before giving up at 5000 ms. An
          // interrupt jumps to finally, which still reports the current flag.
          while (!responded && i<timeoutMs)
          {
           sleep(100L);
           if (!responded)
               i+=100;
          }
         }
         catch (InterruptedException interruptedexception){
         }
         finally
         {
          // 1 when the probe got an answer before the timeout, 0 otherwise
          if (!responded)
                   handler.sendEmptyMessage(0);
               else
                   handler.sendEmptyMessage(1);
         }
        }
}
