/*
 * Forwards a tap on a row of the winners list to actElencoVincenti.toggleDetails, passing the row
 * position after printing it.
 */
package dalvitor.lottofacile2;

import android.view.View;
import android.widget.AdapterView;

final class VincentiItemClickListener implements AdapterView.OnItemClickListener {
	
	private final actElencoVincenti activity;
	VincentiItemClickListener(actElencoVincenti act) {
		this.activity = act;
	}

	@Override
	public final void onItemClick(final AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		System.out.println(position);
		// The list position is passed unchanged to the static toggleDetails.
		actElencoVincenti.toggleDetails(position);
	}

}
