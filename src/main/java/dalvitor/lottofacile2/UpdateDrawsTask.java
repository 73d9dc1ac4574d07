/*
 * Updates the local draw database from a remote service on a background thread. doInBackground
 * reads the stored update number and asks the service whether a newer one exists. If so, it
 * imports XML starting from the last stored date or from one week back, and on success records the
 * time and the new update number. Each outcome leaves a status text in menu.doneMessage, and
 * onPostExecute calls menu.onUpdateFinished on the UI thread. The caller passes the menu activity
 * at index 1 and the LottoDao at index 2; index 0 is not read.
 */
package dalvitor.lottofacile2;

import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;

import java.sql.Date;
import java.util.Calendar;

public final class UpdateDrawsTask extends AsyncTask<Object, String, String> {

	actMenu menu;
	long response;
	LottoDao store;

        @Override
	protected final void onPreExecute() {
		super.onPreExecute();
		System.out.println("OnPreExecute");
	}

        @Override
	protected final String doInBackground(Object... params) {
		this.menu = (actMenu) params[1];
                            this.store = (LottoDao) params[2];
		System.out.println("DoInBackground");
                            // Read the local update number from the Settings table
                            Cursor cursor = store.dbHelper.getReadableDatabase().rawQuery("SELECT * FROM Settings;", null);
                            // The third column of the first Settings row holds the local update
                            // number, and an empty table counts as 0. The helper is closed before
                            // the network check.
                            long updNumber;
                            if (cursor.getCount() > 0) {
                                       cursor.moveToFirst();
                                       updNumber = cursor.getLong(2);
                            } else {
                                       updNumber = 0L;
                            }
                            cursor.close();
                            store.dbHelper.close();
                            System.out.println("UpdNumber:"+updNumber);
                            new NetworkCheck();
                            if(NetworkCheck.isNetworkAvailable(menu)){
                                       response=NetworkCheck.checkUpdate(menu, updNumber);
                                                   System.out.println("risp:" + response);
                                                   // A positive response is treated as an available
                                                   // update and is later stored as the new update
                                                   // number.
                                                   if(response > 0) {
                                                                String DataAgg = store.getUltimaData();
                                                   System.out.println("Data: " + DataAgg);
                                   String request="";
                                   if(DataAgg == null) {
                                           // No previous update date: start from one week ago
                                           Calendar cal = Calendar.getInstance();
                                           System.out.println(cal.getTime().getTime());
                                           // 604800000 ms is seven days (7*24*3600*1000).
                                           // java.sql.Date prints yyyy-mm-dd, which is rebuilt as
                                           // yyyy/mm/dd for the request.
                                           String data = new Date(cal.getTime().getTime() - 604800000).toString();
                                           String year = (String) data.subSequence(0, 4);
                                           String month = (String) data.subSequence(5, 7);
                                           String day = (String) data.subSequence(8, 10);
                                           String strData = year + "/" + month + "/" + day;
                                           System.out.println(strData);
                                           request = "http://www.updates.example/lottofacile/new/update_All_Del.php?Data="+strData;
                                   }else{
                                           request = "http://www.updates.example/lottofacile/new/update_All_Del.php?Data="+DataAgg;
                                   }
                                                   // Only an import result of 1 counts as success. The
                                                   // database is reopened just for the two writes and
                                                   // then closed.
                                                   if(new XmlImporter(this.store).importXml(request)==1){
                                                           Calendar cal = Calendar.getInstance();
                                                           long time = cal.getTimeInMillis();
                                                           store.openDatabase();
                        store.setAggiornamento(time);
                        store.setDbUpdate(response);
                        store.database.close();
                                                           // doneMessage is set on the worker thread and
                                                           // shown later by onUpdateFinished in onPostExecute.
                                                           menu.doneMessage="Fatto!";
                                                   }else{
                                                           menu.doneMessage="Errore: aggiornamento non riuscito!!";
                                                   }
                                                   }else{
                                                               menu.doneMessage="Nessun Aggiornamento Disponibile!";
                                                   }
                            }else{
                               menu.doneMessage="Rete dati non disponibile!";
                            }
		// The returned string is only passed on to the superclass in onPostExecute.
		return "temp";
	}

        @Override
	protected final void onPostExecute(String result) {
		try {
			System.out.println("OnPostExecute");
			// Any exception from onUpdateFinished is logged and not rethrown.
			menu.onUpdateFinished();
		} catch (Exception e) {
			Log.d("Error: ", " " + e.getMessage());
		}
		super.onPostExecute(result);
	}
}
