/*
 * Passes a tapped cent cell's signed tag to CentPicker.onNumberClicked, which uses it to find the
 * cell and to choose between selecting and deselecting.
 */
package dalvitor.lottofacile2;

import android.view.View;
import android.widget.TextView;

final class CentPickerClickListener implements View.OnClickListener {

	final CentPicker picker;
	
	CentPickerClickListener(CentPicker choicePanel)
	{
		this.picker=choicePanel;
	}
	
	@Override
	public final void onClick(View v) {
		
		int nb=Integer.parseInt(((TextView)v).getTag().toString());
		System.out.println("tag:"+nb);
		picker.onNumberClicked(nb);
		return ;

	}

}
