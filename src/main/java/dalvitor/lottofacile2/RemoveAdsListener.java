/*
 * Handles the remove-ads button: it highlights the button, closes and clears the settings popup,
 * then reads NextNoAds from the Settings table. If the current time in milliseconds is past that
 * stored value, dialog 5 is shown. Otherwise a toast explains the once-a-week limit.
 */
package dalvitor.lottofacile2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

import java.util.Calendar;

final class RemoveAdsListener implements View.OnClickListener {

    RemoveAdsListener(actMenu activity) {
        super();
        this.activity = activity;
    }

    final actMenu activity;
    public final void onClick(View view) {
        activity.buttonNoAds.setBackgroundColor(actMenu.highlightColor);
        activity.settingsPopup.dismiss();
        actMenu.clearSettingsPopup(activity);
        Calendar calendar = Calendar.getInstance();
        long now = calendar.getTimeInMillis();

        LottoDao dao = activity.dbAdapter;
        SQLiteDatabase db = dao.dbHelper.getReadableDatabase();
        Cursor cNextNoAds = db.rawQuery("SELECT NextNoAds FROM Settings;", null);
        // With no Settings row, nextNoAds stays 0, so any current time passes the check and the
        // dialog opens.
        long nextNoAds = 0l;
        if(cNextNoAds.getCount() > 0){
            cNextNoAds.moveToFirst();
            nextNoAds = cNextNoAds.getLong(0);
        }
        cNextNoAds.close();
        dao.dbHelper.close();

        if(now > nextNoAds){

            activity.showDialog(5);

        }else{
            Toast.makeText(activity, "Puoi rimuovere la pubblicità per due ore, una sola volta a settimana !!", Toast.LENGTH_LONG).show();
        }

    }
}
