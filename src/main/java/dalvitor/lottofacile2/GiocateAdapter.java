package dalvitor.lottofacile2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Backed by the static giocateList list, which remove() changes directly.
 */
final class GiocateAdapter extends ArrayAdapter {
	
	final actElencoGiocate activity;
	GiocateAdapter(actElencoGiocate act) {
		super(act, R.layout.row_giocata, actElencoGiocate.giocateList);
    	activity = act;
    }
	
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
    	View row = convertView;
    	GiocataViewHolder holder = null;
    	
    	// New rows are inflated and get a holder in their tag. Recycled rows reuse the holder they
    	// already carry.
    	if (row==null) {
    		LayoutInflater inflater = activity.getLayoutInflater();
    		row = inflater.inflate(R.layout.row_giocata,parent,false);
    		holder = new GiocataViewHolder(row);
    		row.setTag(holder);
    	} else {
    		holder = (GiocataViewHolder)row.getTag();
    	}
    	
    	System.out.println("Position: " + position);
    	System.out.println("Assegno ListaNumero:" + position);
		// rowTextViews must be at least as long as the list. Each slot holds the view last drawn
		// for that position.
		actElencoGiocate.rowTextViews[position] = (TextView)row.findViewById(R.id.numero);
    	
    	Bet giocata = (Bet) actElencoGiocate.giocateList.get(position);
    	holder.populate(giocata,position);
    	return row;
    }

}
