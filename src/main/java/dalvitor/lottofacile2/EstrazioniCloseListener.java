/*
 * Back-button handler for actElencoEstrazioni: it paints buttonBack with the static accentColor,
 * sets exitRequested and then finishes the activity.
 */
package dalvitor.lottofacile2;

import android.view.View;

final class EstrazioniCloseListener
  implements View.OnClickListener
{
  final actElencoEstrazioni estrazioni;

  EstrazioniCloseListener(actElencoEstrazioni estrazioni)
  {
    this.estrazioni = estrazioni;
  }

  public final void onClick(View view)
  {
    this.estrazioni.buttonBack.setBackgroundColor(actElencoEstrazioni.accentColor);
    // Sets the class-wide exitRequested flag before this activity finishes.
    actElencoEstrazioni.exitRequested = true;
    this.estrazioni.finish();
  }
}
