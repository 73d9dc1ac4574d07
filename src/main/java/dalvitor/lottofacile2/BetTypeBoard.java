/*
 * Builds eleven tappable bet-type cells inside a layout supplied by the caller and keeps their
 * selection in static arrays. It uses the same tag rule as BetBoard: the magnitude is index+1,
 * negative means unselected and positive means selected. buildTypeBoard fills the static buttons
 * array that the static helpers index, so it must run before them. Taps go to
 * BetTypeClickListener, which flips the tag and the states entry.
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

public final class BetTypeBoard {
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
	 * Has twelve slots, but only indexes 0–10 match cells that buildTypeBoard creates.
	 */
	static int[] states = new int[12]; //0: non selezionato, 1: selezionato

	static TextView[] buttons = new TextView[12];
	
	int cellWidth;
	float textSize;
	
	private View.OnClickListener clickListener = new BetTypeClickListener(this);

	/**
	 * Pixels divided by density and truncated to a whole number; e.g. 90 px at density 3.0 gives
	 * 30.
	 */
	private float pxToDp(float f)
	{
	    float scale = activity.getResources().getDisplayMetrics().density;
	    System.out.println("density: " + scale);
	    int dp = (int) (f / scale);
	    return dp;
	}
	
	public static int getButtonNumber(int b)
	{
		return Integer.parseInt(BetTypeBoard.buttons[b].getTag().toString());
	}
	/**
	 * Resets indexes 0–10, which are the cells buildTypeBoard creates. buttons[11] is never filled
	 * by this class, so the loop stops before it.
	 */
	public static void resetStates()
	{
		BetTypeBoard.selectedIndex = -1;
		for (int row = 0; row < 11; row++) 
		{
			states[row] = 0;
		}
		for (int row = 0; row < 11; row++) 
		{
			buttons[row].setBackgroundColor(BetTypeBoard.defaultBackground);
			buttons[row].setTextColor(BetTypeBoard.defaultTextColor);
			buttons[row].setTag(-(row + 1));
		}
	}
	public static void setState(int c, int s)
	{
		states[c] = s;
	}
	public static void styleButton(int c, int tag, int bkg, int txt)
	{
		buttons[c].setTag(tag);
		buttons[c].setBackgroundColor(bkg);
		buttons[c].setTextColor(txt);
	}
	public static int getState(int c)
	{
		return states[c];
	}
	public static void setBetAmount(int amount)
	{
		BetTypeBoard.betAmount = amount;
	}
	public final LinearLayout buildTypeBoard(actGiocataNew act, LinearLayout ct, HorizontalScrollView scl)
	{
		this.activity = act;
		this.container = ct;
		this.scroller = scl;
		Display disp = activity.getWindowManager().getDefaultDisplay();
		int dispWidth = disp.getWidth();
		int dispHeight = disp.getHeight();
		int cellHeight;
		// Landscape fits 8 rows into the screen height and portrait fits 12. Text size here is
		// cellHeight/2.5 passed through pxToDp, with a minimum of 26 in landscape or 22 in
		// portrait.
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
		int cellMargin = (int)(5 * this.activity.getResources().getDisplayMetrics().density);
		LinearLayout currentRow;
		TextView currentCell;
		String[] betNames = new String[] {"ESTRATTO", "AMBO", "TERNO", "QUATERNA", "CINQUINA", "EST.D.1", "EST.D.2", "EST.D.3", "EST.D.4", "EST.D.5", "AMBETTO"};
		// The width is 3.25 cell heights: 520 px for cellHeight 160.
		cellWidth = (cellHeight * 13) / 4;
		for (int r = 0; r < 11; r++)
		{
		    currentCell = new TextView(this.activity);
		    
		    currentCell.setGravity(Gravity.CENTER);
		    currentCell.setBackgroundColor(defaultBackground);
		    currentCell.setTextSize(textSize);
		    currentCell.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
		    currentCell.setText(betNames[r] + "");
		    
		    currentCell.setOnClickListener(clickListener);
		    // The negative tag -(r+1) marks cell r as unselected for BetTypeClickListener.
		    currentCell.setTag(-(r + 1));
		    buttons[r] = currentCell;
		    
			currentRow = new LinearLayout(this.activity);
			currentRow.setGravity(Gravity.CENTER);
			currentRow.setBackgroundColor(accentColor);

			// The white cell is cellMargin narrower and 2×cellMargin shorter than its row, e.g.
			// 510×140 inside 520×160 at density 2.0, leaving an accent-colour frame.
			currentRow.addView(currentCell, (cellWidth - cellMargin), (cellHeight - (cellMargin * 2)));
				
			container.addView(currentRow, cellWidth, cellHeight);
		}
		return container;
	}
}
