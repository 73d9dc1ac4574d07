/*
 * Builds a scrollable strip of eleven city cells for actAnalisiRitardi and keeps one of them
 * selected at a time through the static selectedIndex, which is -1 when nothing is selected. Taps
 * reach toggleCity through CityWheelClickListener. selectCity selects by zero-based index without
 * toggling off, and scrollToSelected centres the selected cell in the scroller. Each cell's tag
 * holds index+1, positive when selected and negative otherwise, and the static helpers repaint the
 * views from selectedIndex. buildWheel must run first, because it fills the static buttons array
 * and stores the activity and scroller that the other methods use.
 */
package dalvitor.lottofacile2;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class CityWheel {
	LinearLayout container;
	HorizontalScrollView scroller;
	actAnalisiRitardi activity;
	
	static int defaultBackground = Color.WHITE;
	static int defaultTextColor = Color.rgb(0, 72, 157);
	static int accentColor = Color.rgb(255, 92, 1);
	
	static int selectedBackground = defaultTextColor;
	static int selectedTextColor = Color.WHITE;
	/**
	 * Zero-based index of the selected city, or -1. It is static, so all CityWheel instances share
	 * it.
	 */
	static int selectedIndex = -1;

	/**
	 * Has twelve slots, but buildWheel fills only 0–10.
	 */
	static TextView[] buttons = new TextView[12];
	
	int cellWidth;
	float textSize;

	public View.OnClickListener clickListener = new CityWheelClickListener(this);

	private float pxToDp(float f)
	{
	    float scale = activity.getResources().getDisplayMetrics().density;
	    System.out.println("density: " + scale);
	    int dp = (int) (f / scale);
	    return dp;
	}

	public static int getSelectedIndex()
	{
		return selectedIndex;
	}

	/**
	 * Toggles the state of the specified city.
	 */
	final void toggleCity(int row)
	{
		// row is a signed tag: negative selects city |row|-1 and positive deselects it. The
		// previous selection is repainted as unselected first; e.g. with index 2 selected, a tap
		// with tag -5 leaves button 2 at tag -3 and button 4 at tag 5, with selectedIndex 4.
		if (CityWheel.selectedIndex != -1)
		{
			buttons[CityWheel.selectedIndex].setTag(-(CityWheel.selectedIndex + 1));
			buttons[CityWheel.selectedIndex].setBackgroundColor(CityWheel.defaultBackground);
			buttons[CityWheel.selectedIndex].setTextColor(CityWheel.defaultTextColor);
		}
		
		int index = Math.abs(row) - 1;
		// Tapping the cell that is already selected (e.g. tag 3) first resets it to -3 above, then
		// this line sets -3 again and the else branch clears selectedIndex.
		buttons[index].setTag(- row);

		if (row < 0)
		{
			CityWheel.selectedIndex = (Math.abs(row)) - 1;
			System.out.println("RuotaSel:" + CityWheel.selectedIndex);
			buttons[index].setBackgroundColor(CityWheel.selectedBackground);
			buttons[index].setTextColor(CityWheel.selectedTextColor);
		}
		else
		{
			CityWheel.selectedIndex = -1;
			System.out.println("RuotaSel:" + CityWheel.selectedIndex);
			buttons[index].setBackgroundColor(CityWheel.defaultBackground);
			buttons[index].setTextColor(CityWheel.defaultTextColor);
		}
		
		// Called after every change, including a deselection.
		this.activity.onSelectionChanged();
	}

	/**
	 * Repaints the eleven cells from selectedIndex alone and rebuilds each tag, so the views match
	 * the static state again.
	 */
	public static void resetColors()
	{
		for (int row = 0; row < 11; row++) 
		{
			buttons[row].setBackgroundColor(CityWheel.defaultBackground);
			buttons[row].setTextColor(CityWheel.defaultTextColor);
			buttons[row].setTag(-(row + 1));
		}
		if (CityWheel.selectedIndex >= 0)
		{
			buttons[CityWheel.selectedIndex].setBackgroundColor(CityWheel.selectedBackground);
			buttons[CityWheel.selectedIndex].setTextColor(CityWheel.selectedTextColor);
			buttons[CityWheel.selectedIndex].setTag(CityWheel.selectedIndex + 1);
		}
	}
	/**
	 * Unlike resetColors, this drops the selection itself before repainting.
	 */
	public static void clearSelection()
	{
		CityWheel.selectedIndex = -1;
		TextView currentButton;
		for (int row = 0; row < 11; row++) 
		{
			currentButton = buttons[row];
			currentButton.setBackgroundColor(CityWheel.defaultBackground);
			currentButton.setTextColor(CityWheel.defaultTextColor);
			currentButton.setTag(-(row + 1));
		}
	}
	/**
	 * Builds the row of city buttons inside the given container.
	 * 
	 * @return The container with the buttons
	 */
	public final LinearLayout buildWheel(actAnalisiRitardi act, LinearLayout ct, HorizontalScrollView scl)
	{
		this.activity = act;
		this.container = ct;
		this.scroller = scl;
		
		Display disp = activity.getWindowManager().getDefaultDisplay();
		int dispWidth = disp.getWidth();
		int dispHeight = disp.getHeight();
		
		int cellHeight;
		// Landscape fits 8 cell heights into the screen height and portrait fits 12; e.g. a
		// portrait height of 1920 px gives 160.
		if (dispWidth >= dispHeight)
		{
			cellHeight = dispHeight / 8;
			textSize = Math.max(pxToDp(cellHeight / (float)2.5), 26);
		}
		else
		{
			cellHeight = dispHeight / 12;
			textSize = Math.max(pxToDp(cellHeight / (float)2.5), 22);
		}
		String[] cityNames = new String[] {"BARI", "CAGLIARI", "FIRENZE", "GENOVA", "MILANO", "NAPOLI", "PALERMO", "ROMA", "TORINO", "VENEZIA", "NAZIONALE"};
		int cellMargin = (int)(5 * this.activity.getResources().getDisplayMetrics().density);
		LinearLayout currentRow;
		TextView currentCellText;
		// 3.5 cell heights, i.e. 560 px for cellHeight 160. scrollToSelected uses this as the
		// spacing between cells.
		cellWidth = (cellHeight * 7) / 2;
		// The text size actually set on the cells is cellHeight/2.75 passed through pxToDp, with a
		// minimum of 22.
		textSize = Math.max(pxToDp(cellHeight / (float)2.75), 22);
		for (int r = 0; r < 11; r++)
		{
			currentCellText = new TextView(act);

			currentCellText.setGravity(Gravity.CENTER);
			currentCellText.setBackgroundColor(CityWheel.defaultBackground);
			currentCellText.setTextSize(textSize);
			currentCellText.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
			currentCellText.setText(cityNames[r] + "");

		    currentCellText.setOnClickListener(clickListener);
		    currentCellText.setTag(-(r + 1));
		    buttons[r] = currentCellText;

			currentRow = new LinearLayout(act);
			currentRow.setGravity(Gravity.CENTER);
			currentRow.setBackgroundColor(accentColor);

		    // The cell is cellMargin narrower and 2×cellMargin shorter than its row, leaving an
		    // accent-colour frame.
		    currentRow.addView(currentCellText, (cellWidth - cellMargin), (cellHeight - cellMargin));
			
		    container.addView(currentRow, cellWidth, (cellHeight + cellMargin));
		}
		return container;
	}
	/**
	 * number is a zero-based index. A city that is already selected stays selected rather than
	 * being toggled off; e.g. selectCity(4) with selectedIndex 4 does nothing.
	 */
	public final void selectCity(int number)
	{
		if (selectedIndex != (number))
		{
			toggleCity(- (number + 1));
		}
	}
	/**
	 * Centres the selected cell: with cellWidth 560, index 3 and a scroller 720 px wide,
	 * 1680+280-360 = 1600. The result is clamped at 0 for cells near the start.
	 */
	public final void scrollToSelected()
	{
		if (selectedIndex >= 0)
		{
			int scrollX = Math.max((cellWidth * selectedIndex) + (cellWidth / 2) - (scroller.getWidth() / 2), 0);
			scroller.scrollTo(scrollX, 0);
		}
	}
}
