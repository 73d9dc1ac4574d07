/*
 * Builds a strip of twelve tappable amounts and passes the sum of the chosen ones to the
 * activity's setEuroAmount. build must run first, because it stores the activity and creates the
 * cells that toggle, reset and selectAmount index. Each cell's tag is its position plus one,
 * negative while unselected and positive while selected. The click listener passes that tag to
 * toggle, which flips it, recolours the cell and re-sums every positive cell. Several amounts can
 * be chosen at once.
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

public final class AmountPicker {
	
	 public View.OnClickListener clickListener= new AmountPickerClickListener(this);
	 
	 int cellSize,gameIndex;
	 LinearLayout container;
	 HorizontalScrollView scrollView;

	 TextView[] buttons=new TextView[15];
	 int selectedCount=0;
	 int selectedPosition=-1;
	 static int defaultBackground= Color.WHITE;
	 static int defaultTextColor= Color.rgb(0,72,157);
	 static int containerColor =  Color.rgb(255,92,1);
	 static int selectedBackground=defaultTextColor;
	 static int selectedTextColor=Color.WHITE; //colore testo selezionato
	 float textSize;
	 actGiocataNew activity;
	  
	 final int[] values= {1,2,3,4,5,10,20,30,40,50,100,200};

		/**
		 * tag is the cell's current tag. A negative tag selects position |tag|-1 and a positive
		 * one deselects it. The cell's new tag is the negation, so a second click undoes the
		 * first.
		 */
		final void toggle(int tag)
		{

			int ip=Math.abs(tag)-1;
			this.buttons[ip].setTag(-tag);
			if (tag<0)
			{
				this.selectedPosition=Math.abs(tag)-1;
				this.buttons[ip].setBackgroundColor(AmountPicker.selectedBackground);
				this.buttons[ip].setTextColor(AmountPicker.selectedTextColor);
				this.selectedCount++;
			}
			else
			{
					this.selectedPosition=-1;
					this.buttons[ip].setBackgroundColor(AmountPicker.defaultBackground);
					this.buttons[ip].setTextColor(AmountPicker.defaultTextColor);
					this.selectedCount--;
			}

			// The total is rebuilt from every cell's tag rather than adjusted. For example, with 5
			// and 20 selected the total is 25, whichever was clicked last.
			int tot=0;
			for (int i=0;i<values.length;i++)
			{
				String tag2=buttons[i].getTag().toString();
				int tmp=Integer.parseInt(tag2);
				if (tmp>0)
				{
					tot+=values[i];
				}
			}

			activity.setEuroAmount(tot,this.gameIndex);

			activity.refreshImporto();
			
			return ;
		}
	 
		public final LinearLayout build(actGiocataNew parent,LinearLayout linearLayout,HorizontalScrollView hLScroll,int index)
		{
			this.activity=parent;
			container=linearLayout;
			this.scrollView=hLScroll;
			this.gameIndex=index;
			Display display = this.activity.getWindowManager().getDefaultDisplay(); 
			int width = display.getWidth();
			int height = display.getHeight();
			int padding;
			int tmp=0;
	
			// Cell height comes from the screen height: one eighth when landscape or square, one
			// twelfth in portrait. A portrait screen 1920 px tall gives 160.
			if (width>=height)
				cellSize=height/8;
			else
				cellSize=height/12;

			float scale = activity.getResources().getDisplayMetrics().density;
			padding = (int)(5*scale);
			System.out.println("CasSize:"+cellSize);
			container.setBackgroundColor(AmountPicker.containerColor);
			container.setPadding(padding/2, padding/2, padding/2, padding/2);

			// Text is cellSize/2.75 pixels, divided by the density, truncated and raised to at
			// least 22. A cell of 160 at density 3 gives 58.18/3 = 19, which becomes 22.
			textSize = cellSize/2.75f;
			textSize = (int)(textSize/scale);
			textSize = Math.max(textSize, 22);


			for (int i = (values.length)/1, y = 0; y < i; y++)
			{
			 LinearLayout linearLayout2 = new LinearLayout(activity);
			 linearLayout2.setGravity(Gravity.CENTER);
			 linearLayout2.setOrientation(LinearLayout.VERTICAL);
			 linearLayout2.setBackgroundColor(AmountPicker.containerColor);

			// This loop runs exactly once, so each column holds one cell and y*1+z is just y. A
			// cell is 1.5 cell heights wide, for example 240 by 160 before padding is taken off.
			for (int z = 0; z <= 0; z++)
			  {
			            TextView bt = new TextView(activity);
			            bt.setGravity(Gravity.CENTER);
			            bt.setTextColor(AmountPicker.defaultTextColor);
			            bt.setBackgroundColor(AmountPicker.defaultBackground);
			            bt.setTextSize(textSize);
			            bt.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
			            bt.setText(String.valueOf(values[y]));
			            bt.setOnClickListener(clickListener);
			            bt.setTag(-(y*1+z+1));
			            this.buttons[y*1+z]=bt;
			            LinearLayout para2= new LinearLayout(activity);
			            para2.setGravity(Gravity.CENTER);
			            para2.setBackgroundColor(AmountPicker.containerColor);
			            tmp=cellSize*3/2;

			            para2.addView(bt,tmp-padding,cellSize-padding);
			            linearLayout2.addView(para2,tmp,cellSize);
			  }

			container.addView(linearLayout2,tmp,cellSize*1);
			}

		return this.container;


		}

		public final void reset()
		{
			this.selectedCount=0;
			this.selectedPosition=-1;

			TextView b;
			for (int p=0;p<values.length;p++)
			{
				b=this.buttons[p];
				b.setBackgroundColor(AmountPicker.defaultBackground);
				b.setTextColor(AmountPicker.defaultTextColor);
				b.setTag(-(p+1));
			}

		}

		/**
		 * Splits the amount greedily from the largest value down, selecting each value that still
		 * fits. For example, 35 selects 30 and then 5, and each toggle reports the running total.
		 */
		public final void selectAmount(int importo)
		{
			for (int p=values.length-1;p>=0;p--)
			{
				if (importo>=values[p])
				{
					importo-=values[p];
					this.toggle(-(p+1));
				}
			}

		}

	
}
