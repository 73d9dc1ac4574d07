/*
 * Receives the watchdog's result on the handler's thread. Message 1 imports XML for the remembered
 * date, then clears and reloads the list; any other code shows a connection-error toast. The
 * progress dialog is dismissed in both cases.
 */
package dalvitor.lottofacile2;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class MessageHandler extends Handler {
    final actElencoEstrazioni activity;

    MessageHandler(actElencoEstrazioni activity) {
                                                  this.activity = activity;
                                              }

    @Override
    public final void handleMessage(Message msg) {
         // Any code other than 1, including the 0 sent on timeout, counts as failure.
         if (msg.what != 1) //  code if connection not established
         {
         CharSequence text = activity.getString(R.string.dataconnerr);
         Toast toast = Toast.makeText(activity, text, Toast.LENGTH_LONG);
         toast.show();
         }
         else
         {
             String urlDaCaricare="http://www.lottoapp.example/lottofacile/new/get_prev_Del.php?Date="+actElencoEstrazioni.lastMessage;
             System.out.println(urlDaCaricare);
             (new XmlImporter(activity.database)).importXmlQuietly(urlDaCaricare);
             // Clearing first stops loadEstrazioni from appending the reloaded dates to the old
             // entries.
             actElencoEstrazioni.adapter.clear();
             activity.loadEstrazioni();
         }
         actElencoEstrazioni.progressDialog.dismiss();
    }
}
