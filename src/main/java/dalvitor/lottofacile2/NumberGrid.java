/*
 * Lays out the ninety lottery numbers as fifteen columns of six tappable cells and tracks which
 * are chosen. The selection state (count, per-number flags and lastSelected) is static, so every
 * grid shares it and it survives a rebuild until reset clears it. Each cell's tag is its number,
 * negative while unselected and positive while selected. NumberGridClickListener flips that tag
 * and updates the static state, while setCell and getCellNumber let other code write and read the
 * tag directly. build must run before any cell method.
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

public final class NumberGrid {
	
	public  TextView[] cells=new TextView[90];	
	private View.OnClickListener listener= new NumberGridClickListener(this);
	LinearLayout container;
	int cellSize;
	HorizontalScrollView scrollView;
	static int defaultBackground= Color.WHITE;
	static int defaultTextColor= Color.rgb(0,72,157);
	static int containerColor =  Color.rgb(255,92,1);
	static int selectedBackground=NumberGrid.defaultTextColor;
	static int selectedTextColor=Color.WHITE; //colore testo selezionato
	static int selectedCount=0;
	/**
	 * Holds one entry per number at index number-1, set to 1 when chosen and 0 otherwise.
	 * markSelected sets an entry without touching the count or the cell's colours.
	 */
	static int[] selectedFlags= new int[90];
	static int lastSelected=-1;
	float textSize;
	actGiocataNew activity;
    

	/**
	 * Divides by the screen density and truncates to a whole number. For example, 58.18 px at
	 * density 3 gives 19.
	 */
	private float pxToDp(float px)
	{
		   float scale = activity.getResources().getDisplayMetrics().density;
		    System.out.println("density: "+scale);
		    return (int) (px / scale);
	}
	
	public static int getCount()
	{
		return NumberGrid.selectedCount;
	}
	
	public static void setCount(int count)
	{
		NumberGrid.selectedCount=count;
	}
	
	public static void incrementCount()
	{
		NumberGrid.selectedCount++;
	}
	
	public static void markSelected(int index)
	{
		selectedFlags[index]=1;
	}
	
	public static int isSelected(int index)
	{
		return selectedFlags[index];
	}
	
	public final LinearLayout build(actGiocataNew parent,LinearLayout linearLayout,HorizontalScrollView hLScroll)
	{
		this.activity=parent;
		container=linearLayout;
		this.scrollView=hLScroll;
		Display display = this.activity.getWindowManager().getDefaultDisplay(); 
		int width = display.getWidth();
		int height = display.getHeight();
		int padding;

		if (width>=height)
		{
			cellSize=height/8;
			textSize = Math.max(pxToDp(cellSize / 2.5f),26);	
		}
		else{
			cellSize=height/12;
			textSize = Math.max(pxToDp(cellSize / 2.5f),22);	
		}

		float scale = activity.getResources().getDisplayMetrics().density;
		padding = (int)(5*scale);
		System.out.println("CasSize:"+cellSize);
		container.setBackgroundColor(NumberGrid.containerColor);
		container.setPadding(padding/2, padding/2, padding/2, padding/2);

		textSize = cellSize/2.75f;
		textSize = Math.max(pxToDp(textSize),22);
		
		
		// Cell y*6+z shows number y*6+z+1, so column 2, row 3 is index 15 and shows 16. Each
		// column is one cell wide and six cells tall.
		for (int i = 15, y = 0; y < i; y++) //(90/6,0;15;1)
		{
		 LinearLayout linearLayout2 = new LinearLayout(activity);
		 linearLayout2.setGravity(Gravity.CENTER);
		 linearLayout2.setOrientation(LinearLayout.VERTICAL);
		 linearLayout2.setBackgroundColor(NumberGrid.containerColor);

		for (int z = 0; z < 6; z++)
		  {
		            TextView bt = new TextView(activity);
		            bt.setGravity(Gravity.CENTER);
		            bt.setBackgroundColor(NumberGrid.defaultBackground);
		            bt.setTextSize(textSize);
		            bt.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
		            bt.setText(String.valueOf(y*6+z+1));
		            bt.setOnClickListener(listener);
		            bt.setTag(-(y*6+z+1));
		            this.cells[y*6+z]=bt;
		            LinearLayout para2= new LinearLayout(activity);
		            para2.setGravity(Gravity.CENTER);
		            para2.setBackgroundColor(NumberGrid.containerColor);
		            para2.addView(bt,cellSize-padding,cellSize-padding);
		            linearLayout2.addView(para2,cellSize,cellSize);
		  }

		container.addView(linearLayout2,cellSize,cellSize*6);
		}

		
	return this.container;


	}
	
	/**
	 * The listener and getCellNumber read the tag written here. Callers must therefore keep the
	 * scheme ±(cell+1), where a positive tag means selected.
	 */
	public final void setCell(int cell,int color, int background, int foreground)
	{
		this.cells[cell].setTag(color);
		this.cells[cell].setBackgroundColor(background);
		this.cells[cell].setTextColor(foreground);
		
	}
	
	/**
	 * Returns the signed tag, not the plain number. Cell 15 gives 16 when selected and -16 when
	 * not.
	 */
	public final int getCellNumber(int cell)
	{
		return Integer.parseInt(this.cells[cell].getTag().toString());
	}

	public final int toggledValue(int cell)
	{
		return -getCellNumber(cell);
	}
	
	public final void reset()
	{
		NumberGrid.selectedCount=0;
		NumberGrid.lastSelected=-1;
		for (int p=0;p<90;p++)
		   NumberGrid.selectedFlags[p]=0;

		TextView b;
		for (int p=0;p<90;p++)
		{
			b=this.cells[p];
			b.setBackgroundColor(NumberGrid.defaultBackground);
			b.setTextColor(NumberGrid.defaultTextColor);
			b.setTag(-(p+1));
		}

	}
	
}
