/*
 * Forwards a tap on an amount cell to its AmountPicker, passing the cell's signed tag so toggle
 * knows which cell to flip and in which direction.
 */
package dalvitor.lottofacile2;

import android.view.View;
import android.widget.TextView;

final class AmountPickerClickListener implements View.OnClickListener {

	final AmountPicker picker;
	
	AmountPickerClickListener(AmountPicker amountPanel)
	{
		this.picker=amountPanel;
	}
	
	@Override
	public final void onClick(View v) {
		
		int nb=Integer.parseInt(((TextView)v).getTag().toString());
		System.out.println("tag:"+nb);
		picker.toggle(nb);
		return ;

	}

}
