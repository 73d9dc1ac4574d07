package dalvitor.lottofacile2;

import android.view.View;
import android.widget.TextView;

/**
 * Caches the row's text view so recycled rows skip findViewById when redrawn.
 */
final class RowViewHolder {
	private TextView rowText=null; 
	
	RowViewHolder(View row) { //this is a constructor for one element
		rowText=(TextView)row.findViewById(R.id.riga1); //find the handle of the only one text field of the display element
		
	}
	
	
	final void setRowText(String text) {
		rowText.setText(text);
	}
} //class RowViewHolder
