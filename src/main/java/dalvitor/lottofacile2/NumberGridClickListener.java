/*
 * Handles a tap on a number cell. An unselected cell (negative tag) is selected only while fewer
 * than ten numbers are chosen; otherwise a short message is shown. A selected cell is always
 * deselected.
 */
package dalvitor.lottofacile2;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

final class NumberGridClickListener implements View.OnClickListener {

	final NumberGrid grid;
	
	NumberGridClickListener(NumberGrid choicePanel)
	{
		this.grid=choicePanel;
	}
	
	@Override
	public final void onClick(View v) {
		
		TextView tv=(TextView)v;
		int tag=Integer.parseInt(tv.getTag().toString());
		System.out.println("tag:"+tag);
		if (tag<0)
		{
		 if (NumberGrid.selectedCount<10)
		 {
		  tv.setTag(-tag);
		  tv.setBackgroundColor(NumberGrid.selectedBackground);
		  tv.setTextColor(NumberGrid.selectedTextColor);
		  NumberGrid.selectedFlags[Math.abs(tag)-1]=1;
		  NumberGrid.selectedCount++;
		 }
		 else{
			  Toast toast = Toast.makeText(this.grid.activity, "Puoi giocare al massimo 10 numeri", Toast.LENGTH_SHORT);
			  toast.show();
             }
		}
		else
		{
		  tv.setTag(-tag);
		  tv.setBackgroundColor(NumberGrid.defaultBackground);
		  tv.setTextColor(NumberGrid.defaultTextColor);
		  NumberGrid.selectedCount--;
		  NumberGrid.selectedFlags[Math.abs(tag)-1]=0;
		}

		// This runs after every tap, including a tap refused at the limit of ten, so the activity
		// is notified even when nothing changed.
		this.grid.activity.refreshNumeri();
		
		
		return ;

	}

}
