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
    this.estrazioni.closeButton.setBackgroundColor(actElencoEstrazioni.pressedColor);
    // Sets the class-wide backPressed flag before this activity finishes.
    actElencoEstrazioni.backPressed = true;
    this.estrazioni.finish();
  }
}
