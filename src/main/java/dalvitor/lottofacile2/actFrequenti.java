/*
 * Shows a table of most frequent numbers per wheel, in three modes kept in the static viewMode:
 * one row per wheel with its top number, the top ten numbers of one chosen wheel, or an overall
 * top-ten list. onCreate loads the data from LottoDao into static arrays and builds an 11-row,
 * 3-column grid of TextViews stored in the static cells array. The show methods only rewrite text,
 * colors and tags of those cells, so they depend on the grid already being built. The switch
 * button and a tap on a row move between modes. paused, set in onPause, lets a recreated screen
 * come back in its previous mode.
 */
package dalvitor.lottofacile2;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

/**
 * Mostra i numeri più frequenti: per ruota, per singola ruota oppure
 * come classifica dei dieci numeri più frequenti (TOP 10).
 */

public class actFrequenti extends Activity implements OnClickListener{
	static int ruoteCount = 11;
	/**
	 * Cells are indexed as row times columns plus column, so the cell in row 4, column 2 sits at
	 * index 14.
	 */
	static int columns = 3;
	static boolean paused = false;
	static boolean stopping = false;
	AppLottofacile app;
	LottoDao dataManager;
	
	/**
	 * Rows are wheel indices; showRuota reads the first ten entries of a row and showPerRuota only
	 * the first.
	 */
	static int numeri[][];
	static int frequenze[][];
	/**
	 * Each row holds a number at [i][0], its frequency at [i][1] and a wheel index into nomiRuote
	 * at [i][2]; showTop10 reads ten rows.
	 */
	static int top10[][];
	static String[] nomiRuote;
	
	float textSize;
	int minSize;
	// 0 = singola ruota, 1 = per ruota, 2 = TOP 10
	static int viewMode;
	int cellWidth;
	int cellHeight;
	
	
	/**
	 * Despite its name this holds the same RGB value as orangeColor; it colors the table
	 * background and the top-ten header text.
	 */
	static final int blueColor = Color.rgb(255, 92, 1);
	
	static TextView[] cells = new TextView[ruoteCount*columns];
	
	LinearLayout contentLayout;
	
	ImageView backButton;
	ImageView switchButton;
	TextView titleText;
	static int orangeColor = Color.rgb(255, 92, 1);
	
	
	
	private OnClickListener backListener = 
		new OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
	}
		};
	
	/**
	 * Mode 1 moves to the top-ten list, while modes 0 and 2 both return to the per-wheel list.
	 */
	private OnClickListener switchListener = 
		new OnClickListener() {
			public void onClick(View v) {
				if(viewMode==1) showTop10();
				else{
					resetFirstColumn();
					showPerRuota();
				}
			
			}
			
		};	
		
	private OnClickListener cellListener = 
			new View.OnClickListener() {
				public void onClick(View v) {
					// Tags are 1-based cell indices, so a tap on tag 7 gives index 6 and row 6/3 =
					// 2; in mode 1 that row's wheel opens, mode 0 goes back to the list, and taps
					// in mode 2 are ignored.
					int tag = (Integer) v.getTag() - 1;
					int ruota = tag/columns;
					System.out.println("CELLA "+tag+" premuta!");
			
					if(viewMode==1) showRuota(ruota);
					else if(viewMode==0){
						resetFirstColumn();
						showPerRuota();
					}
					
				}
	};
	
	
	 View rootView;
	 @Override
			public void onClick(View v) {
				
			}

	 // Mostra i dieci numeri più frequenti della ruota indicata
	 void showRuota(int ruota){
		 // Blanks every first-column cell except the chosen row, so that wheel's name stays
		 // visible while rows 1 to 10 list its numbers; row 0 becomes the header.
		 viewMode = 0;
		 for(int i=0; i<ruota; i++){
			 cells[i*columns].setText(" ");
		 }
		 for(int i=ruota+1; i<ruoteCount; i++){
			 cells[i*columns].setText(" ");
		 }
		 cells[ruota*columns].setBackgroundColor(Color.YELLOW);
		 cells[ruota*columns].setTextColor(Color.BLACK);
		 titleText.setText("Frequenti: "+nomiRuote[ruota]);
		 cells[1].setText("N.");
		 cells[2].setText("Freq");
		 for(int i=0; i<10; i++){
			 cells[(i+1)*columns+1].setText(String.valueOf(numeri[ruota][i]));
			 cells[(i+1)*columns+2].setText(String.valueOf(frequenze[ruota][i]));
		 }
	 }

	 /**
	  * Restores the tags and the black-and-white colors of column 0, undoing the yellow highlight
	  * left by showRuota.
	  */
	 static void resetFirstColumn(){
		 for(int i=0; i<ruoteCount; i++){
			 cells[i*columns].setTag(i*columns+1);
			 cells[i*columns].setBackgroundColor(Color.BLACK);
	  		 cells[i*columns].setTextColor(Color.WHITE);
		 } 
	 }
	 
	 /**
	  * Also resets the colors of row 0, which showTop10 repaints as a header, before writing each
	  * wheel's name with the first entry of its numbers and frequencies.
	  */
	 final void showPerRuota(){
		 viewMode = 1;
		 titleText.setText("Frequenti per Ruota");
		 cells[0].setTextColor(Color.WHITE);
  		 cells[0].setBackgroundColor(Color.BLACK);
		 cells[1].setTextColor(Color.BLACK);
  		 cells[1].setBackgroundColor(Color.WHITE);
  		 cells[2].setTextColor(Color.BLACK);
  		 cells[2].setBackgroundColor(Color.GRAY);
  		 
  		 setTitle("Frequenti: TUTTE");
		 for(int ruota=0; ruota<ruoteCount; ruota++){
			 	cells[ruota*columns].setText(nomiRuote[ruota]);
  				cells[ruota*columns+1].setText(String.valueOf(numeri[ruota][0]));
  				cells[ruota*columns+2].setText(String.valueOf(frequenze[ruota][0]));
		 }
	 }
	 
	 /**
	  * Row 0 becomes the header, and rows 1 to 10 take top10 entries 0 to 9, showing each wheel
	  * name looked up through the index in column 2.
	  */
	 final void showTop10(){
		 	viewMode = 2;
		 	titleText.setText("Frequenti - Top 10");
		 	cells[0].setText("TOP 10");
		 	cells[1].setText("N.");
		 	cells[2].setText("Freq");
	  		for(int i=0;i<columns;i++){
	  			 
	  			 cells[i].setBackgroundColor(Color.WHITE);
	  			 cells[i].setTextColor(blueColor);
	  		}
	  		
	  		for(int i=0;i<10;i++){
	  			cells[(i+1)*columns].setText(nomiRuote[top10[i][2]]);
	  			cells[(i+1)*columns+1].setText(String.valueOf(top10[i][0]));
	  			cells[(i+1)*columns+2].setText(String.valueOf(top10[i][1]));
	  		}
	 }
	 
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
         
        rootView = View.inflate(this, R.layout.ritardatari, null);
       
       	contentLayout = (LinearLayout) rootView.findViewById(R.id.LayoutRitardatari);
       	backButton = (ImageView) rootView.findViewById(R.id.ButtonBackRit);
       	switchButton = (ImageView) rootView.findViewById(R.id.ButtonSwitchRit);
       	titleText = (TextView) rootView.findViewById(R.id.textRit);
       	backButton.setClickable(true);
       	switchButton.setClickable(true);
       	backButton.setOnClickListener(backListener);
       	switchButton.setOnClickListener(switchListener);
       	 
	
       	 app = (AppLottofacile)this.getApplication();
       	 dataManager = app.getDatabase();
       	 
       	 CityData storicoRuote = dataManager.loadFrequenze();
       	 numeri = storicoRuote.numbers;
       	 frequenze = storicoRuote.values;
       	 nomiRuote = storicoRuote.cityNames;
        if(paused){
				System.out.println("Era in pausa");
			}
        
        // Cell size comes from the screen: portrait 480x800 gives a width of 480/7+4 = 72 and a
        // height of 800/14 = 57, while landscape 800x480 gives 114 and 114*4/5 = 91.
        Display display = getWindowManager().getDefaultDisplay();
        int w = display.getWidth();
        int h = display.getHeight();
        minSize = Math.min(w, h);
		if(w>=h){//orizzontale
			cellWidth = w/7; 
			cellHeight = cellWidth*4/5;
		}else{//verticale
			cellWidth = w/7+4;
			cellHeight = h/14;
		}
		// Text is half of the cell height divided by 2.5 with a floor of 22, so a height of 57
		// gives 22.8 and a height of 91 gives 36.4.
		textSize = Math.max((float)(cellHeight)/2.5f, (float)22);
		
		TableLayout tableLayout = new TableLayout(this);
		LinearLayout finalLayout = new LinearLayout(this);
		LinearLayout wrapperLayout = new LinearLayout(this);
		wrapperLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		wrapperLayout.setGravity(Gravity.CENTER);
		wrapperLayout.setBackgroundColor(Color.BLACK);
		
		
		ScrollView scroll = new ScrollView(this);
		scroll.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
	
		tableLayout.setGravity(Gravity.CENTER);
		tableLayout.setBackgroundColor(blueColor);
		
		tableLayout.setPadding(5, 5, 5, 5);
		if(w>=h){
			System.out.println("Orizzontale");
			finalLayout.setGravity(Gravity.CENTER);
			finalLayout.setOrientation(LinearLayout.HORIZONTAL);
		}else{
			System.out.println("Verticale");
			finalLayout.setGravity(Gravity.CENTER);
			finalLayout.setOrientation(LinearLayout.VERTICAL);
			
		}

		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		
		tableLayout.setLayoutParams(params);
		
		
        // Each cell's tag is its 1-based index, which cellListener turns back into a row; the
        // first column is three cells wide.
        for(int ruota=0;ruota<ruoteCount;ruota++) {
        	
        	TableRow row = new TableRow(this);
        	row.setGravity(Gravity.CENTER);
        	
        	for(int j=0;j<columns;j++) {
        		LinearLayout tempLayout = new LinearLayout(this);
	        	tempLayout.setGravity(Gravity.CENTER);
	        	
        		TextView current = new TextView(this);
        		cells[ruota*columns + j] = current;
        		current.setOnClickListener(cellListener);
        		current.setTag(ruota*columns + j + 1);
        		current.setClickable(true);
        		if(j==0){
        		
        			current.setBackgroundColor(Color.BLACK);
        			current.setTextColor(Color.WHITE);
        			current.setBackgroundColor(Color.BLACK);
        			
        		}
        		else if(j==1) {
      
        			current.setBackgroundColor(Color.WHITE);
        			current.setTextColor(Color.BLACK);
        		
        		}
        		else {
          			current.setBackgroundColor(Color.GRAY);
        			
        		current.setTextColor(Color.BLACK);
        		
        		} 
      			
        		current.setGravity(Gravity.CENTER);
        		current.setTextSize(textSize);
        		current.setTypeface(Typeface.SANS_SERIF,Typeface.BOLD);
        		
        			if(j==0) {
        				// Each TextView is 2 pixels smaller than its slot in both directions, so
        				// the table background shows through as grid lines.
        				tempLayout.addView(current, cellWidth*3-2, cellHeight-2);
        				row.addView(tempLayout, cellWidth*3, cellHeight);
        			}
        			else {
        				tempLayout.addView(current, cellWidth-2, cellHeight-2);
        				row.addView(tempLayout, cellWidth, cellHeight);
        			}
        		
        		
        	}
        	
        	tableLayout.addView(row);
      }
      
        finalLayout.addView(tableLayout);
		
      	TableRow fileRow = new TableRow(this);
      	fileRow.setLayoutParams(params);
        finalLayout.addView(fileRow);
        
		scroll.addView(finalLayout);
		
		wrapperLayout.addView(scroll);
		
		// A fresh start always opens on the top-ten list; after a pause, mode 2 is restored and
		// modes 0 and 1 both reopen as the per-wheel list.
		top10 = dataManager.loadTopFrequenti();
		if(!paused) showTop10();
		else{
			if(viewMode==2) showTop10();
			else{
				resetFirstColumn();
				showPerRuota();
			}
		}
			
		contentLayout.addView(wrapperLayout);
		
        setContentView(rootView);
        // Both flags are cleared once the view is restored, so only the next onPause decides what
        // the following onCreate does.
        paused=false;
        stopping=false;
          
    }
    
   
    public void onBackPressed(){
		stopping = true;
		finish();
		return;
	}
    
    protected void onDestroy(){
		super.onDestroy();
	}

	
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		 // Before API level 5 onBackPressed is not called by the framework, so the back key calls
		 // it here to set stopping.
		 if (Build.VERSION.SDK_INT < 5  && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
				onBackPressed();
	    }
		return super.onKeyDown(keyCode,event);
	}
	
	/**
	 * paused is set to true unless onBackPressed ran first, which tells the next onCreate to
	 * restore the previous mode.
	 */
	protected void onPause() {		
		super.onPause();
		if(stopping) {
			actFrequenti.paused = false;
		}
		else{
			actFrequenti.paused = true;
		}
		

	
	}

	protected void onResume() {
		super.onResume();
	}

}
