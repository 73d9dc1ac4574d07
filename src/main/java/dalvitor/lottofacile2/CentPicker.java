/*
 * Builds a strip of cent values in which at most one is chosen at a time, and passes its value to
 * the activity's setCentAmount. build must run first to store the activity and create the cells. A
 * tag is the cell's position plus one, negative when unselected and positive when selected. A tap
 * goes through CentPickerClickListener to onNumberClicked. That method first clears the previous
 * choice, then flips the tapped cell and reports the sum of the selected cells.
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

public final class CentPicker {

	 public View.OnClickListener clickListener= new CentPickerClickListener(this);
	 
	 int cellSize,gameIndex;
	 LinearLayout container;
	 HorizontalScrollView scrollView;

	 TextView[] buttons=new TextView[21];
	 int selectedCount=0;
	 int selectedPosition=-1;
	 static int defaultBackground= Color.WHITE;
	 static int defaultTextColor= Color.rgb(0,72,157);
	 static int containerColor =  Color.rgb(255,92,1);
	 static int selectedBackground=defaultTextColor;
	 static int selectedTextColor=Color.WHITE; //colore testo selezionato
	 float textSize;
	 actGiocataNew activity;
	 final int[] values= {0,50,5,10,15,20,25,30,35,40,45,50,55,60,65,70,75,80,85,90,95};
	  
	 static String[] labels=new String[90];
	 
	 public CentPicker()
	 {
		 
	 }
	 
	
 
	 /**
	  * Adds the value of every cell whose tag is positive. Because only one cell is chosen at a
	  * time, this is the chosen value, or 0 when none is chosen.
	  */
	 private int sumSelected() //calcola l'importo dei numeri selezionati
		{
			int tot=0;
			for (int i=0;i<values.length;i++){
			String tag=this.buttons[i].getTag().toString();
			int tmp=Integer.parseInt(tag);
			if (tmp>0)
			{
				tot+=values[i];
			}
			}
			return tot;
		}
 	 
	 final void onNumberClicked(int tag){
		 System.out.println("Picker Cent - Click su Numero:"+tag);

		 // Clearing first keeps a single cell selected: tapping 25 while 10 is chosen turns 10
		 // back to unselected, then selects 25. If the tapped cell is the chosen one, its tag was
		 // read as positive before this step, so the flip below deselects it.
		 if (this.selectedPosition!=-1) //deseleziona il valore scelto in precedenza
		 {
			 this.buttons[this.selectedPosition].setTag(-(this.selectedPosition+1));
			 this.buttons[this.selectedPosition].setBackgroundColor(CentPicker.defaultBackground);
			 this.buttons[this.selectedPosition].setTextColor(CentPicker.defaultTextColor);
		 }
		 
		 int ip=Math.abs(tag)-1;
		 int ix=-tag;
		 this.buttons[ip].setTag(ix); //inverti colore
		 if (tag<0)
		 {
			 this.selectedPosition=Math.abs(tag)-1;
			 this.buttons[ip].setBackgroundColor(CentPicker.selectedBackground);
			 this.buttons[ip].setTextColor(CentPicker.selectedTextColor);
			 this.selectedCount++; 
		 }
		 else
		 {
				this.selectedPosition=-1;
				this.buttons[ip].setBackgroundColor(CentPicker.defaultBackground);
				this.buttons[ip].setTextColor(CentPicker.defaultTextColor);
				this.selectedCount--; 
		 }

		 int tot=this.sumSelected();
		 this.activity.setCentAmount(tot,this.gameIndex);

		 this.activity.refreshImporto();
		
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
	
			// Cell height is one eighth of the screen height in landscape and one twelfth in
			// portrait. Each cell is 1.5 cell heights wide, for example 160 by 240 pixels before
			// padding.
			if (width>=height)
				cellSize=height/8;
			else
				cellSize=height/12;

			float scale = activity.getResources().getDisplayMetrics().density;
			padding = (int)(5*scale);
			System.out.println("CasSize:"+cellSize);
			container.setBackgroundColor(CentPicker.containerColor);
			container.setPadding(padding/2, padding/2, padding/2, padding/2);

			textSize = cellSize/2.75f;
			textSize = (int)(textSize/scale);
			textSize = Math.max(textSize, 22);


			for (int i = (values.length)/1, y = 0; y < i; y++)
			{
			 LinearLayout linearLayout2 = new LinearLayout(activity);
			 linearLayout2.setGravity(Gravity.CENTER);
			 linearLayout2.setOrientation(LinearLayout.VERTICAL);
			 linearLayout2.setBackgroundColor(CentPicker.containerColor);

			for (int z = 0; z <= 0; z++)
			  {
			            TextView bt = new TextView(activity);
			            bt.setGravity(Gravity.CENTER);
			            bt.setTextColor(CentPicker.defaultTextColor);
			            bt.setBackgroundColor(CentPicker.defaultBackground);
			            bt.setTextSize(textSize);
			            bt.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
			            bt.setText(String.valueOf(values[y]));
			            bt.setOnClickListener(clickListener);
			            bt.setTag(-(y*1+z+1));
			            this.buttons[y*1+z]=bt;
			            LinearLayout para2= new LinearLayout(activity);
			            para2.setGravity(Gravity.CENTER);
			            para2.setBackgroundColor(CentPicker.containerColor);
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
				b.setBackgroundColor(CentPicker.defaultBackground);
				b.setTextColor(CentPicker.defaultTextColor);
				b.setTag(-(p+1));
			}

			// After the loop no cell is chosen. This call then selects position 0 (value 0), so
			// the activity receives a cent total of 0 and the 0 cell shows as selected.
			this.onNumberClicked(-1); //dummy per azzerare i totali

		}

		/**
		 * Selects the first position that holds value. Since 50 sits at positions 1 and 11, a
		 * value of 50 always selects position 1. A value not in the list, such as 7, changes
		 * nothing.
		 */
		public final void selectByValue(int value)
		{
			for (int i=0;i<values.length;i++)
			{
				if (values[i]==value)
				{
					System.out.println("Per selezionare "+value+" centesimi");
					System.out.println("Devo cliccare su "+i+"1");
					this.onNumberClicked(-(i+1));
					break;
				}
			}
		}


	
}
