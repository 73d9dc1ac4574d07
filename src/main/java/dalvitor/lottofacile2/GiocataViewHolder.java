/*
 * Caches the four views of a bet row and fills them for one bet. The getBetType value goes in the
 * number box, whose colours follow the static outcomes entry for the row's position. The three
 * text lines take the played numbers, the wheels and the extractions.
 */
package dalvitor.lottofacile2;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

final class GiocataViewHolder {
    private TextView numeroView=null;
    private TextView riga1View=null;
    private TextView riga2View=null;
    private TextView riga3View=null;
    LinearLayout linlayNumero=null;

    GiocataViewHolder(View row) {
	numeroView = (TextView)row.findViewById(R.id.numero);
	riga1View = (TextView)row.findViewById(R.id.riga1);
	riga2View = (TextView)row.findViewById(R.id.riga2);
	riga3View = (TextView)row.findViewById(R.id.riga3);
	linlayNumero = (LinearLayout)row.findViewById(R.id.linlay_numero);
    }
    
    final void populate(Bet giocata, int position) {
    	numeroView.setText(String.valueOf(giocata.getBetType()));
    	numeroView.setBackgroundColor(Color.TRANSPARENT);
    	// Outcome 1 gives white text on the green drawable and outcome 2 blue text on the white
    	// one. Any other value leaves the text colour and box background that a reused row already
    	// had.
    	if (actElencoGiocate.outcomes[position]==1) {
    		numeroView.setTextColor(Color.WHITE);
    		linlayNumero.setBackgroundResource(R.drawable.rc_green_vin);
    	}
    	else if (actElencoGiocate.outcomes[position]==2) {
    		numeroView.setTextColor(actElencoGiocate.blueColor);
    		linlayNumero.setBackgroundResource(R.drawable.rc_white_vin);
    	}
    	riga1View.setText(giocata.playedNumbersText());
    	riga2View.setText(giocata.describeWheels());
    	riga3View.setText(giocata.describeExtractions());
    	System.out.println("populate: " + giocata.buildWheelNames());
    }
}
