/*
 * Sends one HTTP GET and marks the owning ConnectionWatchdog as responded only if execute returns
 * without throwing. Any exception leaves the flag false, so the watchdog runs to its timeout.
 */
package dalvitor.lottofacile2;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

final class ConnectivityProbe extends Thread {
    final ConnectionWatchdog watchdog;

    ConnectivityProbe(ConnectionWatchdog watchdog) {
     this.watchdog = watchdog;
    }

    @Override
    public final void run() {
     HttpGet httpget = new HttpGet("http://m.google.com");
     try{
      HttpClient httpclient = new DefaultHttpClient();
      httpclient.execute(httpget);
      watchdog.responded = true;
      httpclient.getConnectionManager().shutdown();
      }
      catch (Exception _ex) { }
    }
}
