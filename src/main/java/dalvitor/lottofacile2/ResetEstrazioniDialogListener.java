/*
 * Confirmation handler for resetting the draws of actElencoEstrazioni: the positive button calls
 * resetDatabase, raises the static exitRequested flag and finishes the activity.
 */
package dalvitor.lottofacile2;

import android.content.DialogInterface;

final class ResetEstrazioniDialogListener implements DialogInterface.OnClickListener {
  final actElencoEstrazioni activity;

  ResetEstrazioniDialogListener(actElencoEstrazioni activity) {
      this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dlg, int which) {
      // Only the positive button acts. exitRequested is set before finish so it is already true
      // when the activity shuts down.
      switch (which){
          case DialogInterface.BUTTON_POSITIVE:
          // resetDatabase runs first; DrawsTest expects the Estrazioni table empty and
          // Aggiornamento plus DBUpdate at zero afterwards.
          actElencoEstrazioni.resetDatabase(activity);
          actElencoEstrazioni.exitRequested=true;
          activity.finish();
      }
  }
}
