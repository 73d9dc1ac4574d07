/*
 * Activity that shows, for 11 wheels, ten numbers each with their delays (mode 0) or frequencies
 * (mode 1) in an 11-row by 3-column grid of TextViews, with three views: top 10, all wheels, or
 * one wheel's detail. onCreate reads the "tipo" extra, loads the data into static arrays, builds
 * the grid and picks a view from wasPaused and viewState. The state is static, so it outlives the
 * activity instance; onPause sets wasPaused unless back was pressed, so returning to the screen
 * restores the last list. The banner loads only when the app flag is false and the current time is
 * past the stored next-banner time, and an ad click updates that time.
 */
package dalvitor.lottofacile2;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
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

/* Attivita Layout per mostrare i ritardi/frequenze per ruota */

public class actRitardatari extends Activity implements OnClickListener, c_2 {
	/**
	 * Indexed by wheel row, then position 0..9; showAllWheels reads only position 0 and
	 * showWheelDetail reads all ten.
	 */
	static int[][] wheelNumbers; // Numeri per ogni ruota (colonna "N.")
	static int[][] wheelValues; // Ritardi o frequenze per ogni ruota (terza colonna)
	/**
	 * Each row is read by showTop10 as [number, value, wheel index].
	 */
	static int[][] top10; // Lista delle TOP10
	static String[] wheelNames;
	/**
	 * 2 for top 10, 1 for all wheels, 0 for single-wheel detail; onCreate checks it after a pause.
	 */
	static int viewState; // stato della lista visualizzata
	static TextView labelView;
	static Drawable backgroundDrawable;
	// Dimensioni della griglia
	static int rowCount = 11;
	static int columnCount = 3;
	/**
	 * Being static, these flags carry over to the next onCreate of a new instance.
	 */
	static boolean wasPaused = false; // e' andato in pausa?
	static boolean backPressed = false; // back premuto? (flag necessario per distinguere dall'evento onPause)

	static final int orangeColor = Color.rgb( 0xFF, 0x5C, 0x01);
	static final int greyColor = Color.rgb( 0xCC, 0xCC, 0xCC);

	// Le 33 possibili celle interattive
	static TextView[] cells = new TextView[rowCount*columnCount];

	static int mode=0; // 0: Ritardi, 1: Frequenze
	static int selectedRow = -1; // la riga selezionata. -1 nessuna riga selezionata.
	static int selectedColor = Color.YELLOW; // giallo

	// Layout e Views
	ImageView backButton,
	switchButton; // bottone per cambiare
	LinearLayout mainLayout, barLayout;
	TextView titleText;

	/* ================Banner AdMob ================ */
	View rootView;
	AdView adView;

	// PARAMETRI DELLA GRIGLIA
	int cellWidth, cellHeight;
	int clickedWheel, clickedColumn;
	int minDimension; // dimensione minima tra larghezza e altezza dello schermo
	float textSize; // grandezza testo

	AppLottofacile app;


	LottoDao repository;

	// Listeners
	private OnClickListener backListener = new RitardatariCloseListener(this);

	private OnClickListener switchListener = new RitardatariDetailClickListener(this);

	private OnClickListener tileListener = new RouletteWheelClickListener(this);


	/***********************************************
	 * Mostra i numeri e i valori della ruota selezionata
	 * @param activity attivita corrente
	 * @param row riga (ruota) selezionata
	 */
	static void showWheelDetail(actRitardatari activity, int row) {
		// Blanks the first column except the selected row, highlights that row, turns row 0 of
		// columns 1-2 into headers and fills rows 1..10 with the wheel's entries. Example row=4:
		// first-column cells 0,3,6,9,15..30 are blanked and cell 12 turns yellow.
		viewState = 0;
		selectedRow = row;
		for(int i=0; i<row; i++)
		{
			cells[i*3].setText(" ");
		}
		for(int i=row+1; i<11; i++)
		{
			cells[i*3].setText(" ");
		}
		cells[row*3].setBackgroundColor(Color.YELLOW);
		cells[row*3].setTextColor(Color.BLACK);
		cells[row*3].invalidate();
		if(mode==0)
			activity.titleText.setText("Ritardatari: " + wheelNames[row]);
		else
			activity.titleText.setText("Frequenti: " + wheelNames[row]);
		cells[1].setText("N.");
		if(mode==0)
			cells[2].setText("Rit.");
		else
			cells[2].setText("Fr.");
		// Entry i goes to grid row i+1, so i=0 fills cells 4 and 5 and i=9 fills cells 31 and 32.
		for(int i=0; i<10; i++)
		{
			cells[(i+1)*3+1].setText(String.valueOf(wheelNumbers[row][i]));
			cells[(i+1)*3+2].setText(String.valueOf(wheelValues[row][i]));
		}
	}

	/***********************************************
	 * Apre l'analisi dei ritardi per il numero sulla ruota indicata
	 */
	static void openAnalysis(actRitardatari activity, int ruota, int numero) {
		Intent intent = new Intent(activity, actAnalisiRitardi.class);
		intent.putExtra("numero", numero);
		intent.putExtra("ruota", ruota);
		activity.startActivity(intent);
	}

	/**************************************
	 * Colora la cella a righe alterne (bianco / grigio)
	 * @param view TextView in questione
	 * @param counter
	 *********************************/
	static void stripeCell(TextView view,int counter)
	{
		// Parity of the row index alternates white and grey rows, all with black text.
		if( counter%2==0 )
		{
			view.setBackgroundColor(Color.WHITE);
			view.setTextColor(Color.BLACK);
		}
		else
		{
			view.setBackgroundColor(greyColor);
			view.setTextColor(Color.BLACK);
		}
		view.invalidate();
	}

	/*****************************
	 * Reimposta tag e colori della prima
	 * colonna della griglia
	 */
	static void initGrid() {
		// Restores the column-0 tags set in onCreate (row i gets i*3+1) and the striping, undoing
		// the yellow highlight left by showWheelDetail.
		for(int i=0; i<11; i++)
		{
			cells[i*3].setTag(i*3+1);
			stripeCell(cells[i*3],i);
		}
	}


	/***********************************************
	 * Funzione che mostra i ritardi totali x ruota
	 */
	final void showAllWheels() {
		viewState = 1;
		selectedRow = -1;
		if(mode==0)
			titleText.setText("Ritardi per Ruota");
		else
			titleText.setText("Frequenze per Ruota");
		// Restripes header row 0, which showTop10 paints orange on white.
		for(int i=0; i<3; i++)
		{
			stripeCell(cells[i],0);
		}
		setTitle( "Ritardatari: TUTTE" );
		// Grid row r shows wheel r with only its first entry.
		for(int row=0; row<rowCount; row++)
		{
			cells[row*3].setText(wheelNames[row]);
			cells[row*3+1].setText(String.valueOf(wheelNumbers[row][0]));
			cells[row*3+2].setText(String.valueOf(wheelValues[row][0]));
		}
	}

	/********************************************
	 * Funzione usata per mostrare nella prima
	 * riga la label 'TOP 10' e i valori delle top10
	 */
	final void showTop10() {
		viewState = 2;
		selectedRow = -1;
		if(mode==0)
			titleText.setText("Ritardi - Top 10");
		else
			titleText.setText("Frequenze - Top 10");
		cells[0].setText("TOP 10");
		cells[1].setText("N.");
		if(mode==0)
			cells[2].setText("Rit.");
		else
			cells[2].setText("Fr.");
		// The header row of the top 10 uses orange text on white to stand apart from the striped
		// rows.
		for(int i=0; i<3; i++)
		{
			cells[i].setBackgroundColor(Color.WHITE);
			cells[i].setTextColor(orangeColor);
			cells[i].invalidate();
		}
		// top10 row k lands on grid row k+1; its third value indexes wheelNames.
		for(int row=0; row<10; row++)
		{
			cells[(row+1)*3].setText(wheelNames[top10[row][2]]);
			cells[(row+1)*3+1].setText(String.valueOf(top10[row][0]));
			cells[(row+1)*3+2].setText(String.valueOf(top10[row][1]));
		}
	}

	/***************** Eliminazione adView **********/
	@Override
	public final void a() {
		// The cast expects rootView to be a LinearLayout, as the inflated layout is used
		// elsewhere.
		LinearLayout rl = (LinearLayout) rootView;
		rl.removeView(adView);
	}

	/***************** Gestione click su Ad **********/
	@Override
	public final void b() {
		System.out.println("Ad Cliccato!");

		// Passes the current time to repository.postponeBanner; onCreate later compares the
		// current time with getNextBanner to decide whether to load the banner.
		Calendar cal = Calendar.getInstance();

		long millis;
		millis = cal.getTimeInMillis();

		repository.postponeBanner(millis);

		System.out.println("Aggiorno il NextBanner!");

	}

	/***************************************************
	 * Creazione AppLayout
	 * @param icicle
	 */
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// Window features must be requested before setContentView, which runs at the end of
		// onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Setup Layout and Buttons
		rootView = View.inflate(this,R.layout.ritardatari,null);

		mainLayout=(LinearLayout) rootView.findViewById(R.id.LayoutRitardatari);
		barLayout = (LinearLayout) rootView.findViewById(R.id.LinLayBarRit);

		backButton = ((ImageView) rootView.findViewById(R.id.ButtonBackRit));
		switchButton = ((ImageView) rootView.findViewById(R.id.ButtonSwitchRit));
		titleText = ((TextView) rootView.findViewById(R.id.textRit));

		backButton.setClickable(true);	switchButton.setClickable(true);
		backButton.setOnClickListener(backListener);
		switchButton.setOnClickListener(switchListener);



		// Load Ritardatari Data
		app = ((AppLottofacile) getApplication());
		repository = app.getDatabase();

		// ***************** AdMob ************************
		AppLottofacile appState = (AppLottofacile) getApplicationContext();
		// No ad is requested when the app flag is set.
		if(!appState.isFlag())
		{
			d_2 adRequest = new d_2();
			adRequest.a(d_2.a);
			adView=(AdView)rootView.findViewById(R.id.adViewRit);


			long banner_next_millis = repository.getNextBanner();

			Calendar cal = Calendar.getInstance();
			long millis;
			millis = cal.getTimeInMillis();

			boolean timeToShow = false;

			// Strict comparison: at exactly the stored time the banner is still skipped.
			timeToShow = millis > banner_next_millis;

			if(timeToShow)
			{
				// This activity is passed to the AdView before the request is loaded.
				adView.a(this);
				adView.a(adRequest);
			}
		}


		// Leggo Mode
		Bundle extras = getIntent().getExtras();
		mode = extras.getInt("tipo");

		try
		{
			CityData data;
			// Load data
			if(mode==0)
			{
				// SELECT * relies on column order: 1 is the wheel, 2 the number, 3 the delay. The
				// loop consumes exactly 10 rows for each of 11 wheels, so rows must be ordered by
				// wheel and number exactly ten per wheel, or later wheels shift.
				Cursor cursor = repository.dbHelper.getReadableDatabase()
						.rawQuery("SELECT * FROM Ritardatari ORDER BY Ruota,Ritardo DESC;", null);
				data = new CityData();
				int[] numeri = new int[10];
				int[] valori = new int[10];
				cursor.moveToFirst();
				// 11 ruote, 10 righe per ruota
				for(int w=0; w<11; w++)
				{
					int ruota = cursor.getInt(1);
					System.out.println("Ritardatari. Ruota:" + ruota);
					for(int n=0; n<10; n++)
					{
						numeri[n] = cursor.getInt(2);
						valori[n] = cursor.getInt(3);
						cursor.moveToNext();
					}
					data.setCityRows(ruota, numeri, valori);
				}
				cursor.close();
				repository.dbHelper.close();
				top10=repository.loadRitardatari();
			}
			else
			{
				data=repository.loadFrequenze();
				top10=repository.loadTopFrequenti();
			}

			wheelNumbers = data.numbers;
			wheelValues = data.values;
			wheelNames = data.cityNames;
		}
		catch(Exception e)
		{
			Toast.makeText(this,  "Errore: dati non presenti!",
					Toast.LENGTH_SHORT).show();
		}

		if (wasPaused)
			System.out.println("Era in pausa");

		Display display = getWindowManager().getDefaultDisplay();
		int widthD = display.getWidth();
		int heightD = display.getHeight();

		minDimension = (widthD<heightD)?widthD:heightD;

		// The first column is three cells wide, so a row spans 5*cellWidth, the full width.
		// Landscape 800x480: cellWidth 160, cellHeight (4*160/5)/2 = 64. Portrait 480x800:
		// cellWidth 96, cellHeight 800/15 = 53.
		if(widthD>=heightD)
		{
			cellWidth = widthD / 5;
			cellHeight = (4 * cellWidth / 5) / 2;

		}else
		{
			cellWidth = widthD / 5;
			cellHeight = heightD / 15;
		}


		// Cell height over 2.5 in pixels, divided by density and floored at 22. Example cellHeight
		// 64, density 1.5: 25.6/1.5 gives 17, so 22 is used.
		float size = (float)cellHeight/(float)2.5;

		float fDensity = getResources().getDisplayMetrics().density;
		System.out.println("density: "+fDensity);
		textSize = Math.max((int)(size/fDensity), 22.0F);

		TableLayout table = new TableLayout(this);
		LinearLayout centerTableLayout = new LinearLayout(this);
		LinearLayout scrollContentLayout;
		scrollContentLayout = new LinearLayout(this);
		LinearLayout.LayoutParams lp_scrollContent = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		scrollContentLayout.setLayoutParams(lp_scrollContent);
		scrollContentLayout.setGravity(Gravity.CENTER);
		scrollContentLayout.setBackgroundColor(Color.BLACK);
		ScrollView scroll = new ScrollView(this);
		LayoutParams lp_scroll = new FrameLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		scroll.setLayoutParams(lp_scroll);
		table.setGravity(Gravity.CENTER);
		table.setBackgroundColor(orangeColor);
		table.setPadding(5,5,5,5);


		if(widthD>=heightD)
		{
			System.out.println("Orizzontale");
			centerTableLayout.setGravity(Gravity.CENTER);
			centerTableLayout.setOrientation(LinearLayout.HORIZONTAL);
		}else{
			System.out.println("Verticale");
			centerTableLayout.setGravity(Gravity.CENTER);
			centerTableLayout.setOrientation(LinearLayout.VERTICAL);
		}
		LinearLayout.LayoutParams lp_btngrp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		table.setLayoutParams(lp_btngrp);

		// Each TextView is 2 px smaller than its wrapping LinearLayout, so the orange table
		// background shows through as grid lines.
		for (int r = 0; r < rowCount; r++)
		{
			TableRow tr = new TableRow(this);
			tr.setGravity(Gravity.CENTER);
			for (int i = 0; i < columnCount; i++)
			{
				LinearLayout linl = new LinearLayout(this);
				linl.setGravity(Gravity.CENTER);
				final TextView btn = new TextView(this);
				cells[r*3+i] = btn;
				btn.setOnClickListener(tileListener);
				btn.setTag(r*3 + i + 1);
				btn.setClickable(true);
				stripeCell(btn,r);
				btn.setGravity(Gravity.CENTER);
				btn.setTextSize(textSize);
				btn.setTypeface(Typeface.SANS_SERIF,Typeface.BOLD);

				// la prima colonna e' larga tre celle
				if (i == 0)
				{
					linl.addView(btn, cellWidth * 3 - 2, cellHeight - 2);
					tr.addView(linl, cellWidth * 3, cellHeight);
				}
				else
				{
					linl.addView(btn, cellWidth - 2, cellHeight - 2);
					tr.addView(linl, cellWidth, cellHeight);
				}
			}
			table.addView(tr);
		}

		centerTableLayout.addView(table);
		// NELLA PARTE SOTTOSTANTE viene aggiunto uno spazio "vuoto"
		TableRow tr = new TableRow(this);
		tr.setLayoutParams(lp_btngrp);
		centerTableLayout.addView(tr);

		scroll.addView(centerTableLayout);

		scrollContentLayout.addView(scroll);

		try
		{
			// A fresh start shows the top 10; after a pause viewState 2 shows the top 10 again,
			// and any other state, the detail view included, falls back to all wheels.
			if (!wasPaused)	// Setup view showing top10
				showTop10();
			else // was paused
			{
				if (viewState == 2)	// last view was top10
					showTop10();
				else
				{
					initGrid();
					showAllWheels();
				}
			}
		}
		catch(Exception e)
		{
			Toast.makeText(this,  "Errore: dati non presenti!",
					Toast.LENGTH_SHORT).show();
		}


		// Faccio comparire la griglia al centro
		mainLayout.addView(scrollContentLayout);

		setContentView(rootView);

		// E' partito, imposto la variabile finale
		wasPaused = false;
		backPressed = false;
	}
	@Override
	public void onClick(View vew)
	{
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onBackPressed()
	{
		// Set before finish so the onPause that follows does not mark the screen as paused.
		backPressed = true;
		finish();
	}

	@Override
	public boolean onKeyDown( int keyCode, KeyEvent event ) {
		// Only below API level 5 is the back key forwarded to onBackPressed by hand; the key still
		// goes to the superclass afterwards.
		if ( android.os.Build.VERSION. SDK_INT < 5
				&& keyCode == KeyEvent. KEYCODE_BACK
				&& event.getRepeatCount() == 0 ) {
			onBackPressed();
		}
		return super .onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause( ) {
		super .onPause();
		// A pause caused by back leaves wasPaused false; any other pause, such as opening the
		// analysis screen, sets it so onCreate restores the last view.
		if(backPressed) // back premuto
		{
			wasPaused = false;
		}else{

			wasPaused = true;
		}
	}
	@Override
	protected void onResume( ) {
		super .onResume();
	}
}
