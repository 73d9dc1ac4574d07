/*
 * Maps the tag of a tapped wheel cell to a column of six cells, and for the first cell in a column
 * asks the animator to show rows up to that column.
 */
package dalvitor.lottofacile2;

import android.view.View;

/**
 * Handles taps on wheel cells. It acts only when animationState is 2.
 */
final class WheelTagClickListener implements View.OnClickListener {
	
	final actEstrazione estrazione;
	
	WheelTagClickListener(actEstrazione estraz){
		estrazione=estraz;
	};
	
	@Override
	public final void onClick(View view) {
		
   	    System.out.println("Cliccato, MODALITA:"+actEstrazione.animationState);
        if (actEstrazione.animationState==2){
        	int Tag=Integer.parseInt(view.getTag().toString());
       	    // Tags start at 0 here: tag 12 gives column 12/6 = 2 and row 0, so it reaches
       	    // showRowsUpTo(2), while tag 13 gives row 1 and does nothing.
       	    int colonna=java.lang.Math.abs(Tag) / 6;
       	 	int riga=java.lang.Math.abs(Tag) % 6;
       	    System.out.println("ruota cliccata: "+colonna);
       	    System.out.println("colonna cliccata: "+riga);
       	    System.out.println("Tag: "+Tag);
       	    	if (riga%6==0){
       	    	System.out.println("!!Ruota:"+colonna);
        		// ruotaAnimator must not be null here.
        		estrazione.ruotaAnimator.showRowsUpTo(colonna);
        	}
      	  }

	}
}
