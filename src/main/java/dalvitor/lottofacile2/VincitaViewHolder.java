/*
 * Holds the text views of one winners row and fills them from a PrizeCalculator and its Bet.
 * VincitaAdapter creates one holder per row and calls bindRow once. bindRow also stores two of the
 * views into static arrays of actElencoVincenti by position, so code elsewhere can reach them
 * later.
 */
package dalvitor.lottofacile2;

import android.view.View;
import android.widget.TextView;

import java.util.Locale;

final class VincitaViewHolder {

	private TextView importo=null;
	private TextView riga1=null;
	private TextView riga2=null;
	private TextView dettagli=null;
	private TextView riga4=null;
	private TextView riga5=null;
	private TextView riga6=null;
	
	private TextView intestazione1=null;
	private TextView intestazione2=null;
	private TextView intestazioneDettagli=null;
	private TextView intestazione4=null;
	private TextView intestazione5=null;
	private TextView intestazioneNumeri=null;
	String dettagliVincite;
	String dettagliNumeri="";
	String ruotaNome;
	
	/**
	 * Looks up all views once; the layout ids riga3 and intestazione3 back the two detail fields.
	 */
	VincitaViewHolder(View row) {
			importo=(TextView)row.findViewById(R.id.riga0);
			riga1=(TextView)row.findViewById(R.id.riga1);
			riga2=(TextView)row.findViewById(R.id.riga2);
			dettagli=(TextView)row.findViewById(R.id.riga3);
			riga4=(TextView)row.findViewById(R.id.riga4);
			riga5=(TextView)row.findViewById(R.id.riga5);
			riga6=(TextView)row.findViewById(R.id.riga6);

			intestazione1=(TextView)row.findViewById(R.id.intestazione1);
			intestazione2=(TextView)row.findViewById(R.id.intestazione2);
			intestazioneDettagli=(TextView)row.findViewById(R.id.intestazione3);
			intestazione4=(TextView)row.findViewById(R.id.intestazione4);
			intestazione5=(TextView)row.findViewById(R.id.intestazione5);
			intestazioneNumeri=(TextView)row.findViewById(R.id.intestazione6);
		}
		
		
	/**
	 * position must be within the bounds of both collapsedHints and toggleTexts.
	 */
	final void bindRow(PrizeCalculator c, Bet b,int position){
		 actElencoVincenti.collapsedHints[position]=intestazione2;
		 actElencoVincenti.toggleTexts[position]=riga2;
		 
		 // Uses Italian grouping and decimals, so 1234.5 becomes "1.234,50 €".
		 importo.setText(String.format(Locale.ITALY,"%,.2f",c.getTotaleVincite())+" \u20ac");
		 if (c.indiceGiocata>0){
			 dettagli.setVisibility(View.VISIBLE);
			 intestazioneDettagli.setVisibility(View.VISIBLE);
			 
			 int[] vincite=c.getConteggiVincite();
			 double[] importi=c.getImportiVincite();
			 dettagliVincite="";
			 for (int k=0;k<vincite.length;k++){
				// Only entries whose count is exactly 1 are listed; typeNames must be at least as
				// long as vincite.
				if (vincite[k]==1){
					dettagliVincite+=actElencoVincenti.typeNames[k]+": "+String.format(Locale.ITALY,"%,.2f",importi[k])+" \u20ac\n";
				}
			 }
			 // Drops the final newline so no blank line trails the list; an empty string is left
			 // unchanged.
			 int len1=dettagliVincite.length();
			 if (len1>0){dettagliVincite=dettagliVincite.substring(0, len1-1);}
			
			 dettagli.setText(dettagliVincite);
		 }
		 else{
			 dettagli.setVisibility(View.GONE);
			 intestazioneDettagli.setVisibility(View.GONE);
		 }
		 // Every row gets the same fixed layout: the first and fifth lines stay hidden, while the
		 // second and fourth are shown.
		 riga1.setVisibility(View.GONE);
		 intestazione1.setVisibility(View.GONE);
		 riga5.setVisibility(View.GONE);
		 intestazione5.setVisibility(View.GONE);
		 riga2.setVisibility(View.VISIBLE);
		 intestazione2.setVisibility(View.VISIBLE);
		 riga4.setVisibility(View.VISIBLE);
		 intestazione4.setVisibility(View.VISIBLE);
		 
		 int[] quantita=c.getQuantitaVincite();
		 int[] u=b.getSortFlags();
		 
		 dettagliNumeri="";
		 // Entries are picked by the bet's sort flags, not by the amounts; u and typeNames must
		 // both be at least as long as quantita.
		 for (int k=0;k<quantita.length;k++){
				if (u[k]==1){
					// Amounts are held in hundredths, so 250 prints as "2,50 €".
					dettagliNumeri+=actElencoVincenti.typeNames[k]+": "+String.format(Locale.ITALY,"%,.2f",(quantita[k]/(100.0)))+" \u20ac\n";
				}
			 }
		 
		 int len=dettagliNumeri.length();
		 if (len>0){dettagliNumeri=dettagliNumeri.substring(0, len-1);}
		 // A count of 10 labels the row with all wheels; any other count uses the city name at
		 // index getNumeroAmbi().
		 if (c.getNumeroEstrazioni()==10){ruotaNome="TUTTE";}
		 else{ruotaNome=actElencoVincenti.cityNames[c.getNumeroAmbi()];}
		 
		 riga4.setText(dettagliNumeri);
		 intestazioneNumeri.setText("Numeri giocati su "+ruotaNome);
		 riga6.setText(c.formatNumeriAmbetti());
		}
	
}
