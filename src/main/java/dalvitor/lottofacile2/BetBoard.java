/*
 * Builds a strip of twelve tappable city cells (eleven cities plus TUTTE) inside a layout supplied
 * by the caller, and keeps their selection in static arrays. buildBoard must run first, because it
 * fills the static buttons array that every static helper indexes. Each cell's tag stores both
 * which cell it is and its state: the magnitude is index+1, a negative tag means unselected and a
 * positive tag means selected. BetBoardClickListener flips the sign and the matching states entry
 * on each tap.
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

public final class BetBoard {
	/**
	 * Set by buildBoard. pxToDp and the click listener both reach the activity through this field,
	 * so both need buildBoard to have run.
	 */
	actGiocataNew activity; 
	LinearLayout container;
	HorizontalScrollView scroller;

	static int defaultBackground = Color.WHITE;
	static int defaultTextColor = Color.rgb(0, 72, 157);
	static int accentColor = Color.rgb(255, 92, 1);
	
	static int selectedBackground = defaultTextColor;
	static int selectedTextColor = Color.WHITE;
	static int betAmount = 0;
	static int selectedIndex = -1;
	
	/**
	 * Indexed by button position 0–11. BetBoardClickListener and resetStates write it, and
	 * getState reads it.
	 */
	static int[] states = new int[12]; //0: non selezionato, 1: selezionato

	/**
	 * Static, so it holds the views of whichever BetBoard last ran buildBoard. Slots 0–10 are the
	 * cities and slot 11 is TUTTE.
	 */
	static TextView[] buttons = new TextView[12];
	
	int cellWidth;
	float textSize;
	
	/**
	 * A single listener instance serves every cell and tells them apart only by their tags.
	 */
	private View.OnClickListener clickListener = new BetBoardClickListener(this);

	/**
	 * Divides pixels by the screen density and truncates to a whole number before returning it as
	 * a float; e.g. 64 px at density 2.0 gives 32.
	 */
	private float pxToDp(float f)
	{
	    float scale = activity.getResources().getDisplayMetrics().density;
	    System.out.println("density: " + scale);
	    int dp = (int) (f / scale);
	    return dp;
	}
	
	/**
	 * Returns the signed tag, not a plain index: e.g. -3 for FIRENZE when unselected, 3 once it is
	 * selected.
	 */
	public static int getButtonNumber(int b)
	{
		return Integer.parseInt(BetBoard.buttons[b].getTag().toString());
	}
	/**
	 * Clears all twelve states and repaints every cell as unselected with tag -(row+1). It needs
	 * buildBoard to have filled buttons first, or the loop reaches null views.
	 */
	public static void resetStates()
	{
		BetBoard.selectedIndex = -1;
		for (int row = 0; row < 12; row++) 
		{
			states[row] = 0;
		}
		for (int row = 0; row < 12; row++) 
		{
			buttons[row].setBackgroundColor(BetBoard.defaultBackground);
			buttons[row].setTextColor(BetBoard.defaultTextColor);
			buttons[row].setTag(-(row + 1));
		}
	}
	public static void setState(int c, int s)
	{
		states[c] = s;
	}
	/**
	 * Callers must keep the tag consistent with the colours, because the click listener reads only
	 * the tag's sign to decide which way to toggle. This method does not touch states.
	 */
	public static void styleButton(int c, int tag, int bkg, int txt)
	{
		buttons[c].setTag(tag);
		buttons[c].setBackgroundColor(bkg);
		buttons[c].setTextColor(txt);
	}
	public static void setBetAmount(int amount)
	{
		BetBoard.betAmount = amount;
	}
	public static int getState(int c)
	{
		return states[c];
	}
	public final LinearLayout buildBoard(actGiocataNew act, LinearLayout ct, HorizontalScrollView scl)
	{
		this.activity = act;
		this.container = ct;
		this.scroller = scl;
		
		Display disp = activity.getWindowManager().getDefaultDisplay();
		int dispWidth = disp.getWidth();
		int dispHeight = disp.getHeight();
		
		int cellHeight;
		// Landscape fits 8 cell heights into the screen height and portrait fits 12; e.g. a
		// 1080×1920 portrait screen gives cellHeight 160.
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
		// Five dp converted to pixels, e.g. 10 at density 2.0. It is the accent-colour border left
		// around each white cell.
		int cellMargin = (int)(5 * this.activity.getResources().getDisplayMetrics().density);
		LinearLayout currentRow;
		TextView currentCellText;
		// The width is 3.5 cell heights: 560 px for cellHeight 160.
		cellWidth = (cellHeight * 7) / 2;
		// The text size applied to the cells is cellHeight/2.75 passed through pxToDp, with a
		// minimum of 22; for cellHeight 160 at density 2.0, 58.18/2 truncates to 29.
		textSize = Math.max(pxToDp(cellHeight / (float)2.75), 22);
		for (int r = 0; r < 11; r++)
		{
		    currentCellText = new TextView(act);

		    currentCellText.setGravity(Gravity.CENTER);
			currentCellText.setBackgroundColor(defaultBackground);
			currentCellText.setTextSize(textSize);
			currentCellText.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
			currentCellText.setText(cityNames[r] + "");

		    currentCellText.setOnClickListener(clickListener);
		    // Tag -(r+1) marks row r as unselected; the listener flips its sign on each tap.
		    currentCellText.setTag(-(r + 1));
		    buttons[r] = currentCellText;

			currentRow = new LinearLayout(act);
			currentRow.setGravity(Gravity.CENTER);
			currentRow.setBackgroundColor(accentColor);

		    // The white cell is cellMargin narrower and 2×cellMargin shorter than its row (550×150
		    // inside 560×170 for the numbers above), so the accent colour shows as a frame.
		    currentRow.addView(currentCellText, (cellWidth - cellMargin), (cellHeight - cellMargin));
			
		    container.addView(currentRow, cellWidth, (cellHeight + cellMargin));
		}
	    // TUTTE is built outside the loop with the fixed tag -12, so the listener can recognise it
	    // by tag value alone.
	    currentCellText = new TextView(act);

		currentCellText.setGravity(Gravity.CENTER);
		currentCellText.setBackgroundColor(defaultBackground);
		currentCellText.setTextSize(textSize);
		currentCellText.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
		currentCellText.setText("TUTTE");

	    currentCellText.setOnClickListener(clickListener);
	    currentCellText.setTag(-12);
	    buttons[11] = currentCellText;

		currentRow = new LinearLayout(act);
		currentRow.setGravity(Gravity.CENTER);
		currentRow.setBackgroundColor(accentColor);

	    currentRow.addView(currentCellText, (cellWidth - cellMargin), (cellHeight - cellMargin));
		
	    container.addView(currentRow, cellWidth, (cellHeight + cellMargin));
		return container;
	}
}
