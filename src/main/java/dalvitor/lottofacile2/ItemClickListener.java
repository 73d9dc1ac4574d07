/*
 * Handles taps on the draw list. The last row starts a reload from the server after a network
 * check, and any other row opens that draw. Lists with one row or fewer ignore taps.
 */
package dalvitor.lottofacile2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

final class ItemClickListener implements AdapterView.OnItemClickListener {
      final actElencoEstrazioni activity;

      ItemClickListener(actElencoEstrazioni activity) {
                    this.activity = activity;
      }

      @Override
      public final void onItemClick(AdapterView arg0, View arg1, int arg2,
                    long arg3) {
                System.out.println(arg2);
                int fineLista=actElencoEstrazioni.adapter.getCount();
                if (fineLista>1)
                {
                 // The last row is the download entry rather than a date.
                 if (arg2==fineLista-1) // Download dall'origine
                 {
                  actElencoEstrazioni.progressDialog.setMessage("Attendere...");
                  // Keeps the date shown in the row above the download entry; MessageHandler
                  // appends it to the reload URL.
                  actElencoEstrazioni.lastMessage=actElencoEstrazioni.adapter.getItem(fineLista-2);
                  activity.showDialog(0);
                  NetworkCheck nc=new NetworkCheck();
                  // With no network, the progress dialog is dismissed again and a toast is shown,
                  // so no reload starts.
                  if (nc.isNetworkAvailable(activity))
                  {
                   actElencoEstrazioni.startReload(activity.handler);
                  }
                  else
                  {
                   actElencoEstrazioni.progressDialog.dismiss();
                   Toast.makeText(activity,"Rete dati non disponibile!",Toast.LENGTH_SHORT).show();
                  }
                 }
                 else
                 {
                  actElencoEstrazioni.openEstrazione(activity,actElencoEstrazioni.adapter.getItem(arg2));
                 }
                }
      }
    }
