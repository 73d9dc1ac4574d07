/*
 * Handles taps on actFrequenti grid cells, whose numeric tags encode a column of three cells and
 * the cell's row. Only first-row cells react, and the sign of the tag records whether that column
 * has been picked.
 */
package dalvitor.lottofacile2;

import android.graphics.Color;
import android.view.View;

final class FrequentiTagClickListener implements View.OnClickListener {
	
	final actFrequenti frequenti;
	
	FrequentiTagClickListener(actFrequenti argInstance){
		frequenti=argInstance;
	};
	
	@Override
	public final void onClick(View v) {
		int Tag=Integer.parseInt(v.getTag().toString());
		// Tags start at 1: tag 7 or -7 gives (7-1)/3 = column 2 and (7-1)%3 = row 0, which is
		// cells[6], the first cell of that column.
		int colonna=(java.lang.Math.abs(Tag)-1) / 3;
		int riga=(java.lang.Math.abs(Tag)-1) % 3;
		
		System.out.println("ruota cliccata: "+colonna);
		System.out.println("Tag: "+Tag);
        
		// A positive tag in viewMode 1 selects the wheel and flips the first cell's tag negative.
		if ((Tag>0) && (actFrequenti.viewMode==1)){
			System.out.println("Tag>0");
        		if (riga==0){
        			frequenti.showRuota(colonna);
        			actFrequenti.cells[colonna*3].setTag(-Tag);
        		}}
        else if (Tag<0) //toggle dei numeri per l'estrazione
        {System.out.println("Tag<0");
        	if (riga==0){
	        	actFrequenti.cells[colonna*3].setTag(-Tag);
    			actFrequenti.cells[colonna*3].setBackgroundColor(Color.BLACK);//SELEZIONATO
    			actFrequenti.cells[colonna*3].setTextColor(Color.WHITE);
    			frequenti.showTop10();
        	}
        }
	}
}
