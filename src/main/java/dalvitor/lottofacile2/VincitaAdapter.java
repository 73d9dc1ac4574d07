/*
 * Builds each row of the winners list. It inflates a row, reloads the draw and the play from the
 * database, adds a winners table to the header when there are results, and fills the texts through
 * VincitaViewHolder. Views and flags are written into static arrays of actElencoVincenti by
 * position, so those arrays must be at least as long as the list.
 */
package dalvitor.lottofacile2;

import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import java.util.List;

/**
 * Adapter over the static actElencoVincenti.winners list; each row is built from scratch.
 */
final class VincitaAdapter extends ArrayAdapter {
	
	final actElencoVincenti vincenti;
	
	VincitaAdapter(actElencoVincenti ctx) {
		super(ctx, R.layout.row_vincenti, actElencoVincenti.winners);
		vincenti=ctx;
		 }

	public final View getView(int position, View convertView, ViewGroup parent) {
		
		LayoutInflater inflater=vincenti.getLayoutInflater();
		
		View row=inflater.inflate(R.layout.row_vincenti, parent, false);
		LinearLayout LayoutGio=(LinearLayout)row.findViewById(R.id.LayoutGioVin);
		
		actElencoVincenti.detailLayouts[position]=(LinearLayout)row.findViewById(R.id.LayoutDettagliVin);
		
		VincitaViewHolder holder=new VincitaViewHolder(row);
		
		// Both loads run again for every row that getView builds.
		WheelData d=vincenti.database.loadEstrazioni(actElencoVincenti.dataEstrazione);
		Bet b=vincenti.database.loadGiocata(actElencoVincenti.idGiocata);
		
		System.out.println("data estr:"+actElencoVincenti.dataEstrazione);
		
		BetResultBuilder rb=new BetResultBuilder(vincenti.app);
		rb.setBet(b);  
		rb.setWheels(d);  
		// Of this list only its size is used below; the table draws the adapter item at this
		// position.
		List<PrizeCalculator> check=rb.buildResults(actElencoVincenti.filterMode);
		
		System.out.println("Vincite: "+check.size());
		
		// SCHEMINE //
		
		
		Display display = vincenti.getWindowManager().getDefaultDisplay();
		int schWidth = display.getWidth();
		int schHeight = display.getHeight();
		
		int hh;
		// Landscape 1280x720 gives 1280/6 = 213, times 5 = 1065, divided by 10 = 106; portrait
		// 720x1280 gives 1280/13 = 98.
		if (schWidth>=schHeight) {hh=schWidth/6*5/10;}
		else  {hh=schHeight/13;}
			
		System.out.println("check.size:"+check.size());
		
		// When there are no results, no table is added and headerLayouts[position] is left unset.
		if (check.size()>0){
			TableLayout ltab=new TableLayout(vincenti);
			DrawPlayer sch=new DrawPlayer();
			 
			ltab.setGravity(Gravity.CENTER);
			ltab.setPadding(0,5,5,0);
			ltab.setLayoutParams(new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
			System.out.println("xxxxxxxx - check.get(i):"+position);
			
			LinearLayout tav=sch.buildWinnersLayout(vincenti,(PrizeCalculator)getItem(position));
			 
			TableRow tr = new TableRow(vincenti);
			// The cell is the screen width minus 6 by hh+10, for example 1274 by 116 in the
			// landscape case above.
			tr.addView(tav, (schWidth-3-3),(hh+10));
			
			ltab.addView(tr);
			 
			LayoutGio.addView(ltab);
			actElencoVincenti.headerLayouts[position]=LayoutGio;
			}
		
		// FINE SCHEMINE//
			
		row.setTag(holder);
		actElencoVincenti.expandedFlags[position]=false;
		// Every newly built row starts collapsed, with its flag reset to match.
		actElencoVincenti.detailLayouts[position].setVisibility(View.GONE);
		holder.bindRow((PrizeCalculator)actElencoVincenti.winnersAdapter.getItem(position),b,position);
		return(row);
}
}
