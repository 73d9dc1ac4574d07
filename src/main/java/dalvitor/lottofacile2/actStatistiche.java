/*
 * Shows lottery statistics in a grid of 12 rows and 3 columns, with an arrow image in the last
 * column, all built in code by onCreate. onCreate reads the Stats table three times: per-wheel
 * top-ten rows go through CityData into ruotaCounts, ruotaExtras and ruoteNames, and two overall
 * top-ten lists, ordered by Frequenza descending and ascending, go into topFrequenti and
 * topRitardatari. The show methods then rewrite cell texts, colours, title and arrows, and record
 * the current view in viewMode. The static wasPaused and backPressed flags survive recreation, so
 * a pause not caused by back makes the next onCreate restore a view.
 */
package dalvitor.lottofacile2;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdView;
import com.google.ads.c_2;
import com.google.ads.d_2;

import java.util.Calendar;

public class actStatistiche extends Activity implements View.OnClickListener, c_2 {

	/**
	 * cells and arrows are sized from these two values when the class loads. A cell's index is
	 * row*columnCount+column, although several methods use 3 and 12 directly.
	 */
	static int ruoteCount = 12;
	static int columnCount = 3;
	AppLottofacile app;
	static boolean wasPaused = false;
	static boolean backPressed = false;
	
    LinearLayout barLayout, statsLayout;
    TextView titleText;
    ImageView backButton, switchButton, switchUdButton;

    static int[][] topFrequenti;
    static int[][] topRitardatari;

    static int[][] ruotaCounts;
    static int[][] ruotaExtras;
    static String[] ruoteNames;
    /**
     * 0 means one wheel's top ten, 1 per-wheel first counts, 2 per-wheel tenth counts, 3 the
     * overall top frequent and 4 the overall top ritardatari. setArrow and onCreate both read it.
     */
    static int viewMode;
	final static int highlightColor = Color.rgb(255,92,1);
	final static int stripeColor = Color.rgb(204,204,204);
	/**
	 * Static, so these arrays keep the views of the last created instance; onCreate refills every
	 * slot.
	 */
	static TextView[] cells = new TextView[ruoteCount*columnCount];
	static ImageView[] arrows = new ImageView[ruoteCount];
	/**
	 * Set from the intent extra tipo. Value 0 selects the Ritardatari titles, any other value the
	 * Frequenti ones.
	 */
	static int statsType = 0;
	static int selectedColor = Color.YELLOW;
    private View.OnClickListener backListener = new StatisticheCloseListener(this);
    private View.OnClickListener switchListener = new StatisticheDetailListener(this);
    private View.OnClickListener switchUdListener = new StatisticheModeListener(this);
    private View.OnClickListener cellListener = new StatisticheWheelClickListener(this);
    
    LottoDao database;
    
    int cellWidth, cellHeight, minSize;
    float textSize;
    AdView adView;
    View root;
    
    
    /**
     * The grid cells use cellListener and the bar buttons their own listeners, so this method is
     * left empty.
     */
    @Override
    public void onClick(View arg0) {
    	
    }
    
    /*
     * used to fill arrows at the end of each row
     */
    static void setArrow(ImageView arrow, int wheel) {
    	// Modes 1 and 3 always show up and modes 2 and 4 always down. Mode 0 shows up for wheels 0
    	// to 4 and down for 5 to 10. Wheel 11, or any other mode, keeps the image the arrow
    	// already had.
    	switch (viewMode) {
    	case 1:
    		arrow.setImageResource(R.drawable.up); break;
    	case 2:
    		arrow.setImageResource(R.drawable.down); break;
    	case 3:
    		arrow.setImageResource(R.drawable.up); break;
    	case 4:
    		arrow.setImageResource(R.drawable.down); break;
    	case 0:
    		if (wheel>=0 & wheel<5) arrow.setImageResource(R.drawable.up);
    		else if (wheel>=5 & wheel<=10) arrow.setImageResource(R.drawable.down);
    	}
    	arrow.invalidate();
    }

    /*
     * shows the top 10 numbers of a single wheel
     */
    static void showRuota(actStatistiche statistiche, int ruota) {
    	// Blanks the first column of every row except ruota's, paints that row's first cell yellow
    	// and writes the wheel's ten counts into column 1 of rows 1 to 10. Example: for ruota 3,
    	// cells[9] keeps its name and turns yellow, and ruotaCounts[3][0] goes into cells[4].
    	System.out.println("Ruota:" + ruota);
    	viewMode = 0;
    	for (int i=0;i<ruota; i++) {
    		cells[i*columnCount+0].setText(" ");
    	}
    	for (int i=ruota+1;i<12; i++) {
    		cells[i*columnCount+0].setText(" ");
    	}
    	cells[ruota*columnCount+0].setBackgroundColor(Color.YELLOW);
    	cells[ruota*columnCount+0].setTextColor(Color.BLACK);
    	if (statsType==0) statistiche.titleText.setText("Ritardatari: " + ruoteNames[ruota]);
    	else statistiche.titleText.setText("Frequenti: " + ruoteNames[ruota]);
    	cells[1].setText("N.");
    	cells[2].setText(" ");
    	
		for (int i=0;i<10; i++) {
			cells[(i+1)*3+1].setText(String.valueOf(ruotaCounts[ruota][i]));
			// With viewMode 0, entries 0 to 4 get up arrows and entries 5 to 9 down arrows.
			setArrow(arrows[i+1],i);
		}
		// Row 11 is blanked in columns 1 and 2. Its first cell is cleared only when it is not the
		// selected wheel.
		if (ruota!=11) cells[33].setText("");
    	cells[34].setText("");
    	cells[35].setText("");
		arrows[0].setImageDrawable(null);
		arrows[11].setImageDrawable(null);
    }

    /**
     * Even rows are white and odd rows stripe grey, with black text in both. For example, r=3
     * gives grey.
     */
    static void styleCell(TextView cell, int r) {
		if (r%2==0) {
			cell.setBackgroundColor(Color.WHITE);
			cell.setTextColor(Color.BLACK);
		}
		else {
			cell.setBackgroundColor(stripeColor);
			cell.setTextColor(Color.BLACK);
		}
    }

    /*
     * shows, for each wheel, the value in the last position of its top 10
     */
    static void showPerRuotaRitardatari(actStatistiche statistiche) {
    	// Like showPerRuota, except that row i shows ruotaCounts[i][9], the tenth entry, instead
    	// of entry 0. The header cells are restyled as row 0, which undoes the orange text of the
    	// top views.
    	viewMode = 2;
    	statistiche.titleText.setText("Per Ruota");

    	for (int i=0;i<columnCount; i++) {
    		styleCell(cells[i],0);
    	}
    	
		for (int i=0;i<ruoteCount; i++) {
			cells[i*columnCount+0].setText(ruoteNames[i]);
			cells[i*columnCount+1].setText(String.valueOf(ruotaCounts[i][9]));
			setArrow(arrows[i],i);
		}
    }
    
    /**
     * Restores the tag and stripe colours of each first-column cell, undoing the yellow that
     * showRuota applies. The tag is index plus one, for example 7 for row 2, as in onCreate.
     */
    static void initCells() {
		for (int i=0;i<ruoteCount; i++) {
			cells[i*columnCount+0].setTag(i*columnCount+0+1);
			actStatistiche.styleCell(cells[i*columnCount+0],i);
		}
    }

    /*
     * used to display the overall top 10 of the least frequent numbers
     */
    static void showTopRitardatari(actStatistiche statistiche) {
    	// Row 0 becomes a header with orange text on white. Rows 1 to 10 each show the name of the
    	// wheel stored at index 2 of an entry and the count stored at index 0.
    	viewMode=4;
    	statistiche.titleText.setText("Top 10");
    	cells[0].setText("TOP 10");
    	cells[1].setText("N.");
    	cells[2].setText(" ");
    	
    	for (int i=0;i<3; i++) {
    		cells[i].setBackgroundColor(Color.WHITE);
    		cells[i].setTextColor(highlightColor);
    	}
    	
		for (int i=0;i<10; i++) {
			cells[(i+1)*3+0].setText(ruoteNames[topRitardatari[i][2]]);
			cells[(i+1)*3+1].setText(String.valueOf(topRitardatari[i][0]));
			setArrow(arrows[i+1],i);
		}
		arrows[0].setImageDrawable(null);
		arrows[11].setImageDrawable(null);
    	cells[33].setText("");
    	cells[34].setText("");
    	cells[35].setText("");
    }
    
	/**
	 * An instance method because it also changes switchUdButton and barLayout. Row i shows wheel
	 * name i and ruotaCounts[i][0].
	 */
	final void showPerRuota() {

    	viewMode = 1;
    	titleText.setText("Per Ruota");
    	switchUdButton.setImageResource(R.drawable.down);
    	barLayout.invalidate();

    	for (int i=0;i<columnCount; i++) {
    		styleCell(cells[i],0);
    	}
    	
		for (int i=0;i<ruoteCount; i++) {
			cells[i*columnCount+0].setText(ruoteNames[i]);
			cells[i*columnCount+1].setText(String.valueOf(ruotaCounts[i][0]));
			setArrow(arrows[i],i);
		}
    }
	
	/*
	 * used to display the overall top 10 of the most frequent numbers
	 */

	final void showTopFrequenti() {
    	// Fills the grid as showTopRitardatari does, but from topFrequenti, and also sets the
    	// up/down button image.
    	viewMode=3;
    	switchUdButton.setImageResource(R.drawable.down);
    	barLayout.invalidate();
    	
    	if (statsType==0) titleText.setText("Top 10");
    	else titleText.setText("Frequenze - Top 10");
    	cells[0].setText("TOP 10");
    	cells[1].setText("N.");
    	cells[2].setText(" ");
    	
    	for (int i=0;i<3; i++) {
    		cells[i].setBackgroundColor(Color.WHITE);
    		cells[i].setTextColor(highlightColor);
    	}
    	
		for (int i=0;i<10; i++) {
			cells[(i+1)*3+0].setText(ruoteNames[topFrequenti[i][2]]);
			cells[(i+1)*3+1].setText(String.valueOf(topFrequenti[i][0]));
			setArrow(arrows[i+1],i);
		}
		arrows[0].setImageDrawable(null);
		arrows[11].setImageDrawable(null);
    	cells[33].setText("");
    	cells[34].setText("");
    	cells[35].setText("");
    }
    
	
	
	@Override
	public void a() {
		// root is cast, so the inflated statistiche layout must have a LinearLayout at its root.
		LinearLayout ll=(LinearLayout)root;
		ll.removeView(adView);
	}
	

	@Override
	public void b() {
		System.out.println("Ad Cliccato!");
		// Passes the current time in milliseconds to postponeBanner. onCreate loads the ad only
		// while the current time is later than getNextBanner.
		long millis = Calendar.getInstance().getTimeInMillis();
		database.postponeBanner(millis);
		System.out.println("Aggiorno il NextBanner!");
	}
	
	@Override
	public void onBackPressed() {
		// Set before finish, so that onPause records wasPaused as false and the next start opens
		// on the top frequent view.
		backPressed = true;
		actStatistiche.this.finish();
	    return;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, which runs at the end of this method.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		root = View.inflate(this,R.layout.statistiche, null);
	    statsLayout = (LinearLayout)root.findViewById(R.id.LayoutStats);
	    barLayout = (LinearLayout)root.findViewById(R.id.LinLayBarStats);
	    backButton = (ImageView)root.findViewById(R.id.ButtonBackStats);
	    switchButton = (ImageView)root.findViewById(R.id.ButtonSwitchStats);
	    switchUdButton =  (ImageView)root.findViewById(R.id.ButtonSwitchUDStats);
	    titleText = (TextView)root.findViewById(R.id.textStats);
	    
		backButton.setClickable(true);
		switchButton.setClickable(true);
		switchUdButton.setClickable(true);
		backButton.setOnClickListener(backListener);
		switchButton.setOnClickListener(switchListener);
		switchUdButton.setOnClickListener(switchUdListener);
	    
		app = (AppLottofacile)this.getApplication();
		database = app.getDatabase();
		// The ad view is set up only when isFlag returns false, and its two calls run only when
		// the current time is past getNextBanner.
		if (!((AppLottofacile) getApplicationContext()).isFlag()) {
			
			d_2 adRequest = new d_2();
			adRequest.a(d_2.a);
			adView = (AdView)root.findViewById(R.id.adViewStats);
			long nextBanner = database.getNextBanner();
			long millis = Calendar.getInstance().getTimeInMillis();
			boolean show = (millis>nextBanner);
			if (show) {
				adView.a(this);
				adView.a(adRequest);
			}
		}
		
		// The starting intent must carry extras, because getExtras is dereferenced directly to
		// read the int under tipo.
		Bundle bundle = getIntent().getExtras();
		statsType = bundle.getInt("tipo");
		
		// Any exception in the three queries shows a toast. The static arrays are assigned only
		// after their query finishes, so the ones after a failing step keep their earlier values.
		try {
			//Top 10 per ruota
			
			Cursor s = database.dbHelper.getReadableDatabase()
					.rawQuery("SELECT * FROM Stats ORDER BY Ruota,Frequenza DESC;", null);
			CityData estrazioni = new CityData();
			s.moveToFirst();

			int[] counts = new int[10];
			int[] ext = new int[10];
	
			// Reads 12 groups of 10 rows, 120 rows in order of Ruota and then Frequenza
			// descending. Each group's wheel comes from column 1 of its first row, and columns 2
			// and 3 fill counts and ext.
			for (int c=0; c<12;c++) {
				int ruota = s.getInt(1);
				for (int ii=0; ii<10; ii++) {
					counts[ii] = s.getInt(2);
					ext[ii] = s.getInt(3);
					s.moveToNext();
					}
				estrazioni.setCityRows(ruota, counts, ext);
			}
			s.close();
			// The helper is closed after each query, and the next query reopens it through
			// getReadableDatabase.
			database.dbHelper.close();
			
			//Top 10 complessiva
			
			s = database.dbHelper.getReadableDatabase()
					.rawQuery("SELECT * FROM Stats WHERE (RUOTA>-1 AND RUOTA<11) ORDER BY Frequenza DESC LIMIT 10;", null);
			// The filter keeps wheels 0 to 10, so wheel 11 never enters the overall lists. Each
			// entry is stored as {column 2, column 3, wheel}.
			int[][] tf = new int[10][3];
			s.moveToFirst();
			for (int ii=0; ii<10; ii++) {
				tf[ii][0] = s.getInt(2);
				tf[ii][1] = s.getInt(3);
				tf[ii][2] = s.getInt(1);
				s.moveToNext();
			}
			s.close();
			database.dbHelper.close();
			topFrequenti = tf;
			
			//Top 10 complessiva per ritardo
			
			s = database.dbHelper.getReadableDatabase()
					.rawQuery("SELECT * FROM Stats WHERE (RUOTA>-1 AND RUOTA<11) ORDER BY Frequenza LIMIT 10;", null);
			// The same query in ascending Frequenza order, so the lowest values come first.
			int[][] tr = new int[10][3];
			s.moveToFirst();
			for (int ii=0; ii<10; ii++) {
				tr[ii][0] = s.getInt(2);
				tr[ii][1] = s.getInt(3);
				tr[ii][2] = s.getInt(1);
				s.moveToNext();
			}
			s.close();
			database.dbHelper.close();
			topRitardatari = tr;
	
			// These three are replaced only after all three queries have succeeded.
			ruotaCounts = estrazioni.numbers;
			ruotaExtras = estrazioni.values;
			ruoteNames = estrazioni.cityNames;
	
		}
		
		catch(Exception e) {
			Toast.makeText(this, "Errore: dati non presenti!", Toast.LENGTH_SHORT).show();
		}
		
		if (wasPaused) System.out.println("Era in pausa");
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();
		int cellSpacing = 5;
		minSize = Math.min(width, height);
		// In landscape, a width of 800 gives cellWidth 160 and cellHeight 160*4/5/2 = 64. In
		// portrait, 480x800 gives 96 and 800/16 = 50.
		if (width>=height) {
			cellWidth = width/5;
			cellHeight = cellWidth*4/5/2;
		}
		else {
			cellWidth = width/5;
			cellHeight = height/16;
		}
		
		// Has a floor of 22: a cellHeight of 64 gives 25.6, while 50 gives 20, which is raised to
		// 22.
		textSize = Math.max((float)cellHeight/2.5f,22f);
		
		TableLayout table = new TableLayout(this);       
		final LinearLayout tl = new LinearLayout(this);
		LinearLayout ll1 = new LinearLayout(this);
		ll1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		ll1.setGravity(Gravity.CENTER);
		ll1.setBackgroundColor(Color.BLACK);
		ScrollView s = new ScrollView(this);
		s.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

		table.setGravity(Gravity.CENTER);
		// The orange background shows through the 5-pixel padding and through the 2-pixel gap left
		// around each cell, because each cell's content is 2 pixels smaller than its slot.
		table.setBackgroundColor(highlightColor);
		table.setPadding(cellSpacing,cellSpacing,cellSpacing,cellSpacing);
		if (width>=height) {
			System.out.println("Orizzontale");
			tl.setGravity(Gravity.CENTER);
			tl.setOrientation(LinearLayout.HORIZONTAL);
		}
		else {
			System.out.println("Verticale");
			tl.setGravity(Gravity.CENTER);
			tl.setOrientation(LinearLayout.VERTICAL);
		}
		
		LinearLayout.LayoutParams lp= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		table.setLayoutParams(lp);
		
		// Column 0 is three cellWidths wide and columns 1 and 2 are one each, so a row spans five
		// cellWidths. Each tag is r*3+c+1; for example, row 2 column 1 gets 8.
		for (int r=0; r<ruoteCount; r++) {
			TableRow row = new TableRow(this);
			row.setGravity(Gravity.CENTER);
			for (int c=0; c<columnCount; c++) {
				LinearLayout cellLL = new LinearLayout(this);
				cellLL.setGravity(Gravity.CENTER);
				View cellToAdd = new TextView(this);
				// For column 2 the TextView stays in cells but is replaced in the layout by the
				// arrow container, so text written to cells[r*3+2] is not displayed.
				cells[r*3+c]=(TextView)cellToAdd;
				cells[r*3+c].setOnClickListener(cellListener);
				cells[r*3+c].setTag(r*3+c+1);
				cells[r*3+c].setClickable(true);
				styleCell(cells[r*3+c],r);
				((TextView)cellToAdd).setGravity(Gravity.CENTER);
				((TextView)cellToAdd).setTextSize(textSize);
				((TextView)cellToAdd).setTypeface(Typeface.SANS_SERIF,Typeface.BOLD);

				if (c==0) {
					cellLL.addView(cellToAdd, cellWidth*3-2,cellHeight-2);
					row.addView(cellLL,cellWidth*3,cellHeight);
				}
				else {
					if (c==2) {
						// the third column holds the arrow image instead of the text
						cellToAdd = new LinearLayout(this);
						((LinearLayout)cellToAdd).setGravity(Gravity.CENTER);
						View atja = new ImageView(this);
						atja.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
						arrows[r]=(ImageView)atja;
						
						if (r%2==0) {
							((LinearLayout)cellToAdd).setBackgroundColor(Color.WHITE);
						}
						else {
							((LinearLayout)cellToAdd).setBackgroundColor(stripeColor);
						}
						
						((LinearLayout)cellToAdd).addView(atja);
					}
					cellLL.addView(cellToAdd,cellWidth-2,cellHeight-2);
					row.addView(cellLL,cellWidth,cellHeight);
				}
			}
			table.addView(row);
		}
		tl.addView(table); 
		TableRow ultimaRiga = new TableRow(this);
		ultimaRiga.setLayoutParams(lp);
		
		tl.addView(ultimaRiga);
		s.addView(tl);
		ll1.addView(s);
		// A fresh start shows the top frequent view. After a pause, viewMode 3 is restored as it
		// was, and every other mode comes back as the per-wheel view (mode 1).
		try {
			if (!wasPaused) {
				showTopFrequenti();
			}
			else {
				if (viewMode==3) {
					showTopFrequenti();
				}
				else {
					initCells();
					showPerRuota();
				}
			}	
		}
		catch(Exception e) {
			Toast.makeText(this, "Errore: dati non presenti!", Toast.LENGTH_SHORT).show();
		}
		statsLayout.addView(ll1);

		setContentView(root);
        // Both flags are reset so that the next onPause decides them again.
        wasPaused=false;
        backPressed=false;
	}
	
   
    @Override
	protected void onDestroy() {
		super.onDestroy();
	}
    
    @Override
    protected void onPause() {
        super.onPause();

        // A pause not preceded by back, such as recreation on rotation, sets wasPaused, which the
        // next onCreate reads.
        if (backPressed) wasPaused=false;
        else wasPaused=true;
    }
    
    @Override
    protected void onResume() {
        super.onResume();
    }
	
	
	 @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Below API level 5 the system does not call onBackPressed, so the first back key press
	    // forwards to it here.
	    if(Build.VERSION.SDK_INT < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
	       onBackPressed();
	    }
	    return super.onKeyDown(keyCode, event);
	 }
}
