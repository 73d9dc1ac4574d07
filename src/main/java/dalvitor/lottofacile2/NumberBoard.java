/*
 * Builds a strip of ninety numbered cells, 1 to 90, for actAnalisiRitardi and keeps one selection
 * in the static selectedIndex, which is -1 when nothing is selected. Taps reach toggleNumber
 * through NumberBoardClickListener. selectNumber selects by number without toggling off, and
 * scrollToSelected centres the selection in the scroller. Each cell's tag holds its number,
 * positive when selected and negative otherwise, and resetColors and clearSelection repaint all
 * ninety cells from selectedIndex. buildGrid must run first, because it fills the static buttons
 * array and stores the activity and scroller.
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

public final class NumberBoard {
	LinearLayout container;
	HorizontalScrollView scroller;
	actAnalisiRitardi activity;
	
	static String[] labels = new String[90];

	static int defaultBackground = Color.WHITE;
	static int defaultTextColor = Color.rgb(0, 72, 157);
	static int accentColor = Color.rgb(255, 92, 1);
	
	static int selectedBackground = defaultTextColor;
	static int selectedTextColor = Color.WHITE;
	/**
	 * Zero-based: number n is stored as n-1, or -1 when nothing is selected.
	 */
	static int selectedIndex = -1;

	static TextView[] buttons = new TextView[90];
	
	int cellSize;
	float textSize;
	
	public View.OnClickListener clickListener = new NumberBoardClickListener(this);

	/**
	 * Divides pixels by density and truncates; e.g. 58 px at density 2.0 gives 29.
	 */
	private float pxToDp(float f)
	{
	    float scale = activity.getResources().getDisplayMetrics().density;
	    System.out.println("density: " + scale);
	    int dp = (int) (f / scale);
	    return dp;
	}
	/**
	 * Returns 1–90, or 0 when nothing is selected.
	 */
	public static int getSelectedNumber()
	{
		return selectedIndex + 1;
	}
	/**
	 * Toggles the state of the specified number.
	 */
	final void toggleNumber(int number)
	{
		// number is a signed tag: -n selects n and +n deselects it. The old selection is repainted
		// first; e.g. with 7 selected, tapping tag -12 resets button 6 to tag -7, sets button 11
		// to tag 12 and sets selectedIndex to 11.
		if (NumberBoard.selectedIndex != -1)
		{
			buttons[NumberBoard.selectedIndex].setTag(-(NumberBoard.selectedIndex + 1));
			buttons[NumberBoard.selectedIndex].setBackgroundColor(NumberBoard.defaultBackground);
			buttons[NumberBoard.selectedIndex].setTextColor(NumberBoard.defaultTextColor);
		}
		
		int row = Math.abs(number) - 1;
		// Flipping the sign keeps the tag in step with the new state, so the next tap goes the
		// other way.
		buttons[row].setTag(- number);
		
		if (number < 0)
		{	
			NumberBoard.selectedIndex = (Math.abs(number)) - 1;
			buttons[row].setBackgroundColor(NumberBoard.selectedBackground);
			buttons[row].setTextColor(NumberBoard.selectedTextColor);
		}
		else
		{
			NumberBoard.selectedIndex = -1;
			buttons[row].setBackgroundColor(NumberBoard.defaultBackground);
			buttons[row].setTextColor(NumberBoard.defaultTextColor);
		}
		
		// Called after every change, including a deselection.
		this.activity.onSelectionChanged();
	}
	/**
	 * Rebuilds all ninety tags and colours from selectedIndex, so the views agree with the static
	 * selection.
	 */
	public static void resetColors()
	{
		for (int row = 0; row < 90; row++) 
		{
			buttons[row].setBackgroundColor(NumberBoard.defaultBackground);
			buttons[row].setTextColor(NumberBoard.defaultTextColor);
			buttons[row].setTag(-(row + 1));
		}
		if (selectedIndex >= 0)
		{
			buttons[selectedIndex].setBackgroundColor(NumberBoard.selectedBackground);
			buttons[selectedIndex].setTextColor(NumberBoard.selectedTextColor);
			buttons[selectedIndex].setTag((selectedIndex + 1));
		}
	}
	/**
	 * Drops the selection, then repaints every cell as unselected.
	 */
	public static void clearSelection()
	{
		NumberBoard.selectedIndex = -1;
		TextView currentButton;
		for (int row = 0; row < 90; row++) 
		{
			currentButton = buttons[row];
			currentButton.setBackgroundColor(NumberBoard.defaultBackground);
			currentButton.setTextColor(NumberBoard.defaultTextColor);
			currentButton.setTag(-(row + 1));
		}
	}
	public final LinearLayout buildGrid(actAnalisiRitardi act, LinearLayout ct, HorizontalScrollView scl)
	{		
		this.activity = act;
		this.container = ct;
		this.scroller = scl;
		
		Display disp = activity.getWindowManager().getDefaultDisplay();
		int dispWidth = disp.getWidth();
		int dispHeight = disp.getHeight();
		
		// Landscape fits 8 cells into the screen height and portrait fits 12; e.g. a portrait
		// height of 1920 px gives square cells of 160.
		if (dispWidth >= dispHeight)
		{
			cellSize = dispHeight / 8;
			textSize = Math.max(pxToDp(cellSize / (float)2.5), 26);
		}
		else
		{
			cellSize = dispHeight / 12;
			textSize = Math.max(pxToDp(cellSize / (float)2.5), 22);
		}
		int cellMargin = (int)(5 * this.activity.getResources().getDisplayMetrics().density);
		LinearLayout currentRow;
		TextView currentCellText;
		LinearLayout currentCellWrapper;
		System.out.println("CasSize:" + cellSize);
		// The accent background shows through the padding and the gap around each cell as a frame.
		ct.setBackgroundColor(accentColor);
		ct.setPadding(cellMargin / 2, cellMargin / 2, cellMargin / 2, cellMargin / 2);
		// The text size actually applied is cellSize/2.75 passed through pxToDp, with a minimum of
		// 22; 160 px at density 2.0 gives 29.
		textSize = Math.max(pxToDp(cellSize / (float)2.75), 22);
		// Each number gets its own column: the inner loop runs once, so r + 1 is the number and r
		// is its index.
		for (int r = 0; r < (90 / 1); r++)
		{
			currentRow = new LinearLayout(this.activity);
			currentRow.setGravity(Gravity.CENTER);
			currentRow.setOrientation(LinearLayout.VERTICAL);
			currentRow.setBackgroundColor(accentColor);
			for (int c = 0; c <= 0; c++)
			{
			    currentCellText = new TextView(this.activity);
			    
			    currentCellText.setGravity(Gravity.CENTER);
			    currentCellText.setBackgroundColor(defaultBackground);
			    currentCellText.setTextSize(textSize);
			    currentCellText.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
			    currentCellText.setText((r * 1) + c + 1 + "");
			    
			    currentCellText.setOnClickListener(clickListener);
			    currentCellText.setTag(-((r * 1) + c + 1));
			    NumberBoard.buttons[(r * 1) + c] = currentCellText;
			    
			    currentCellWrapper = new LinearLayout(this.activity);
			    currentCellWrapper.setGravity(Gravity.CENTER);
			    currentCellWrapper.setBackgroundColor(accentColor);
			    // The cell is cellMargin smaller than its cellSize wrapper on each side, e.g. 150
			    // inside 160 at density 2.0, leaving an accent-colour border.
			    currentCellWrapper.addView(currentCellText, (cellSize - cellMargin), (cellSize - cellMargin));
			    
			    currentRow.addView(currentCellWrapper, cellSize, cellSize);
			}
			ct.addView(currentRow, cellSize, (cellSize * 1));
		}
		return ct;
	}
	/**
	 * number is 1–90. A number that is already selected stays selected instead of being toggled
	 * off.
	 */
	public final void selectNumber(int number)
	{
		System.out.println("ns:" + number + "-numSel:" + selectedIndex);
		if (selectedIndex != (number - 1))
		{
			toggleNumber(- (number));
		}
	}
	/**
	 * Centres the selected column: with cellSize 160, index 44 and a scroller 720 px wide,
	 * 7040+80-360 = 6760. The result is clamped at 0 near the start.
	 */
	public final void scrollToSelected()
	{
		if (selectedIndex >= 0)
		{
			int scrollX = Math.max((cellSize * selectedIndex) + (cellSize / 2) - (scroller.getWidth() / 2), 0);
			scroller.scrollTo(scrollX, 0);
		}
	}
}
