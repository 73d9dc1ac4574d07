/*
 * On a long press, stores the pressed row's position and its getBetType value in static fields of
 * actElencoGiocate, then shows dialog 3, whose delete handler reads those fields.
 */
package dalvitor.lottofacile2;

import android.view.View;
import android.widget.AdapterView;

final class GiocataItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final actElencoGiocate activity;
	GiocataItemLongClickListener(actElencoGiocate activity) {
		this.activity=activity;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> arg0, View v,
			int position, long arg3) {
		Bet giocata = (Bet) actElencoGiocate.giocateAdapter.getItem(position);
		actElencoGiocate.lastSelectedIndex=position;
		actElencoGiocate.lastSelectedId=giocata.getBetType();
		System.out.println(actElencoGiocate.lastSelectedId);
		// dialog asking to delete the selected bet
		activity.showDialog(3);
		// Returning true marks the long press as consumed.
		return true;
	}

}
