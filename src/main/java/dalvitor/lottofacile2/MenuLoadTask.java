/*
 * Checks the network off the UI thread and stores a mode code in actMenu.versionStatus.
 * onPostExecute then calls showUpdateDialog on the UI thread to act on that code. The menu
 * activity is passed in params[1].
 */
package dalvitor.lottofacile2;

import android.os.AsyncTask;
import android.util.Log;

public final class MenuLoadTask extends AsyncTask
{
  actMenu menu;

  protected final Object doInBackground(Object[] params)
  {
    this.menu = (actMenu)params[1];
    System.out.println("DoInBackground");
    new NetworkCheck();
    // With no network the mode is fixed at 2; otherwise NetworkCheck.computeMode supplies it.
    int mode = NetworkCheck.isNetworkAvailable(this.menu) ? NetworkCheck.computeMode(this.menu) : 2;
    this.menu.versionStatus = mode;
    return "temp";
  }

  protected final void onPostExecute(Object resultObject)
  {
    String result = (String)resultObject;
    try
    {
      System.out.println("OnPostExecute");
      // Runs on the UI thread, after versionStatus has been set in the background.
      this.menu.showUpdateDialog();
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
