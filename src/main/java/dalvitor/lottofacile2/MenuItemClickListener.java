/*
 * Sends taps on the menu grid to actMenu methods by position. Until lastUpdate is positive, only
 * position 0 (startUpdate) is allowed, and every other position shows a toast asking for an
 * archive update. Once lastUpdate is positive, positions 0 to 5 each call one activity method, and
 * position 0 still starts the update.
 */
package dalvitor.lottofacile2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

final class MenuItemClickListener implements AdapterView.OnItemClickListener {
    MenuItemClickListener(actMenu activity) {
        super();
        this.activity = activity;
    }
    final actMenu activity;

    public final void onItemClick(AdapterView parent, View view, int pos, long id) {
        // Clicks are ignored entirely unless downloadState is 0, and updateStatusBar runs only on
        // accepted clicks.
        if (activity.downloadState == 0) {
            activity.updateStatusBar();
            System.out.println(pos);
            System.out.println("menugridClick:UltimoAggioramento=" + activity.lastUpdate);
            // A lastUpdate of 0 or less means no data is stored yet, so position 0 still starts
            // the update that fills the archive.
            if (activity.lastUpdate > 0L) {
                switch (pos) {
                    // Any position outside 0 to 5 is ignored.
                    default:
                        break;
                    case 0:
                        actMenu.startUpdate(activity);
                        break;

                    case 1:
                        activity.openElencoEstrazioni();
                        break;

                    case 2:
                        activity.openElencoGiocate();
                        break;

                    case 3:
                        activity.showStatsPopup();
                        break;
                    case 4:
                        activity.showAppsPopup();
                        break;
                    case 5:
                        activity.showSettingsPopup();
                        break;
                }
            } else if (pos == 0) {
                actMenu.startUpdate(activity);
            } else {
                Toast.makeText(activity, "Dati non presenti! Per procedere è necessario aggiornare l'archivio...", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
