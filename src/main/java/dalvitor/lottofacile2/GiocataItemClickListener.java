package dalvitor.lottofacile2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

final class GiocataItemClickListener implements AdapterView.OnItemClickListener {

	final actElencoGiocate activity;
	GiocataItemClickListener(actElencoGiocate activity) {
		this.activity=activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		System.out.println(position);
		Bet giocata = (Bet) actElencoGiocate.giocateAdapter.getItem(position);
		final int idg = giocata.getBetType();
		System.out.println("idg " + idg);
		// An outcomes value of 1 marks a win; any other value shows a toast first. openVincenti
		// receives the getBetType value either way.
		if (actElencoGiocate.outcomes[position]==1) {
	
			activity.openVincenti(idg);
		}
		else {
			Toast.makeText(activity, "Giocata non vincente!!", Toast.LENGTH_SHORT).show();
			activity.openVincenti(idg);
		}
	}

}
