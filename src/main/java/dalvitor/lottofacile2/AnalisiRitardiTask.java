/*
 * Runs NetworkCheck.computeRitardi off the UI thread for an actAnalisiRitardi screen.
 * doInBackground takes the activity from params[1] and the wheel and number, as decimal strings,
 * from params[2] and params[3]. When the network is available it stores the result in the static
 * actAnalisiRitardi.queryArray; when it is not, it sets an error message. onPostExecute then
 * returns control to the activity through onAnalysisDone on the UI thread.
 */
package dalvitor.lottofacile2;

import android.os.AsyncTask;
import android.util.Log;

public final class AnalisiRitardiTask extends AsyncTask
{
  actAnalisiRitardi analisi;

  protected final Object doInBackground(Object[] params)
  {
    this.analisi = (actAnalisiRitardi)params[1];
    String ruotaText = (String)params[2];
    String numeroText = (String)params[3];
    // parseInt throws NumberFormatException if either string is not a plain integer, so callers
    // must pass digits only.
    int ruota = Integer.parseInt(ruotaText);
    int numero = Integer.parseInt(numeroText);
    System.out.println("DoInBackground");
    System.out.println("ruota:" + ruota);
    System.out.println("numero:" + numero);
    new NetworkCheck();
    if (NetworkCheck.isNetworkAvailable(this.analisi))
    {
      new NetworkCheck();
      // Results go into the static queryArray field; an empty message marks success for
      // onAnalysisDone.
      String[] ritardi = NetworkCheck.computeRitardi(this.analisi, ruota, numero);
      actAnalisiRitardi.queryArray = ritardi;
      // computeRitardi must return at least two entries, or the log line that reads index 1
      // throws.
      System.out.println("ritStringa:" + ritardi[0]);
      System.out.println("ritMedio:" + ritardi[1]);
      this.analisi.message = "";
    }
    else
    {
      this.analisi.message = "Rete dati non disponibile!";
    }
    // The returned string only satisfies the cast in onPostExecute; the activity's message and
    // queryArray carry the real outcome.
    return "temp";
  }

  protected final void onPostExecute(Object resultObject)
  {
    String result = (String)resultObject;
    try
    {
      System.out.println("OnPostExecute");
      // Exceptions from onAnalysisDone are only logged, so they never leave this callback.
      this.analisi.onAnalysisDone();
    }
    catch (Exception e)
    {
      Log.d("Error: ", " " + e.getMessage());
    }
    super.onPostExecute(result);
  }

  protected final void onPreExecute()
  {
    super.onPreExecute();
    System.out.println("OnPreExecute");
  }
}
