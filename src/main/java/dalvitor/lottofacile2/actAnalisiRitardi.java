/*
 * Shows delay statistics for one number on one wheel. The screen builds a wheel panel and a number
 * grid, reads the starting wheel and number from the launching intent, and runs an
 * AnalisiRitardiTask that reports back through onAnalysisDone. Results are kept in the static
 * queryArray, so onResume can redraw them after the activity is recreated. The static inPausa is
 * set in onPause unless the user pressed back, and it decides whether onCreate resets and queries
 * again or only restores the panel colors. A banner is requested only when the application flag is
 * off and the stored next-banner time has passed.
 */
package dalvitor.lottofacile2;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdView;
import com.google.ads.c_2;
import com.google.ads.d_2;

import java.util.Calendar;

public class actAnalisiRitardi extends Activity implements c_2 {
	
	//Layout Components
	CityWheel ruotaPanel;
	NumberBoard numeroPanel;
	ImageView buttonBack;			
	ImageView buttonFind;
	LinearLayout barLayout;
	LinearLayout mainLayout;
	HorizontalScrollView scrollRuote;
	HorizontalScrollView scrollNumeri;
	LinearLayout layoutNumero;
	LinearLayout layoutRuote;
	TextView currentDelayView;
	TextView averageView;
	TextView frequencyView;
	/**
	 * Holds the ten top-ranked entries. clearResults and showResults index all ten slots, so each
	 * one is looked up in onCreate.
	 */
	TextView[] topViews = new TextView[10];
	ProgressBar progressBar;
	static AlertDialog alertDialog;
	static AlertDialog infoDialog;
	
	//Program Components
	String message;		
	private View.OnClickListener backListener;
	private View.OnClickListener findListener;
	AppLottofacile app;
	LottoDao database;
	/**
	 * Static guard so only one AnalisiRitardiTask runs at a time; it is cleared in onAnalysisDone.
	 */
	public static boolean loading = false;
	/**
	 * Index 0 holds a ';'-separated string whose second part is a comma list, and index 1 holds
	 * the average text. If either is empty, onResume shows nothing.
	 */
	static String[] queryArray = {"", ""};
	
	//Static Program Data
	static String[] ritardiLabels = new String[90];
	static int ruotaIndex=-1;

	//Layout Variables	
	static int blueColor = Color.rgb(0, 72, 157);
	static int orangeColor = Color.rgb(255, 92, 1);
	static int defaultColor = blueColor;
	static int highlightIndex = -1;
	static int highlightColor = Color.rgb(255, 92, 1);
	static boolean exitRequested = false;
	static boolean inPausa = false;
	static TextView[] numberViews = new TextView[90];
	static TextView[] ruotaViews =new TextView[12];
	static int currentRuota =-1;
	static int currentNumber =0;
	
	//DataBase
	static Bet store = new Bet();
	static int counter = 0;
	static int offset = 0;	
	static int[] ritardoValues = new int[90];
	static int[] ruoteCounts = new int[12];
	
	//Banner pubblicitario
	View rootView;
	AdView adView;
	
	/**
	 * The listeners receive this activity before any view exists, and onCreate later attaches them
	 * to the buttons.
	 */
	public  actAnalisiRitardi() {
		message="";
		topViews = new TextView[10];
	    	    
		backListener = new AnalisiRitardiExitListener(this);
		findListener = new RitardiClickListener(this);

	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		
	     super.onCreate(savedInstanceState);
	     requestWindowFeature(Window.FEATURE_NO_TITLE);
	     rootView  = View.inflate(this,R.layout.layout_analisi_ritardatari,null);
	     barLayout = rootView.findViewById(R.id.LinLayBarRitAn);
	     buttonBack=rootView.findViewById(R.id.ButtonBackRitAn);
	     buttonFind = rootView.findViewById(R.id.ButtonFindRitAn);

	 	buttonBack.setOnClickListener(backListener);
	 	buttonFind.setOnClickListener(findListener);

	 	progressBar=rootView.findViewById(R.id.progressBar1);

	    app=(AppLottofacile) getApplication();
	    database = app.getDatabase();
	    
		// Ad setup runs only when the application flag is off, and mainLayout and adView are
		// assigned only inside this branch.
		if(((AppLottofacile)getApplicationContext()).isFlag()==false){ 
	            //Layout
	            d_2 adRequest = new d_2();
	            adRequest.a(d_2.a);

	            mainLayout = (LinearLayout) rootView.findViewById(R.id.mainLinLayRitAn);
	            adView = (AdView) rootView.findViewById(R.id.adViewRitAn);

	            //DataBase
	            long nextStoredAd=database.getNextBanner();
	            long currentInMillis = Calendar.getInstance().getTimeInMillis();
		    	// The banner is requested only once the current time is past the stored
		    	// next-banner time. For example, a stored value of 1000 with a current time of
		    	// 1500 shows it, while a current time of 900 does not.
		    	boolean displayBanner=((currentInMillis)>nextStoredAd);
	            if (displayBanner) {
	            	adView.a(this);
	            	adView.a(adRequest);
	            }
	            	
	            
	        }

		layoutRuote = rootView.findViewById(R.id.linearLayout3);
		layoutNumero = rootView.findViewById(R.id.linearLayout4);

		scrollNumeri = rootView.findViewById(R.id.horizontalScrollView1);
		scrollRuote = rootView.findViewById(R.id.horizontalScrollView2);

		currentDelayView = rootView.findViewById(R.id.tvRitAttuale);
		averageView = rootView.findViewById(R.id.tvRitMedio);
		frequencyView = rootView.findViewById(R.id.tvFrequenza);
		
		topViews[0]=rootView.findViewById(R.id.tvTopRit1);
		topViews[1]=rootView.findViewById(R.id.tvTopRit2);
		topViews[2]=rootView.findViewById(R.id.tvTopRit3);
		topViews[3]=rootView.findViewById(R.id.tvTopRit4);
		topViews[4]=rootView.findViewById(R.id.tvTopRit5);
		topViews[5]=rootView.findViewById(R.id.tvTopRit6);
		topViews[6]=rootView.findViewById(R.id.tvTopRit7);
		topViews[7]=rootView.findViewById(R.id.tvTopRit8);
		topViews[8]=rootView.findViewById(R.id.tvTopRit9);
		topViews[9]=rootView.findViewById(R.id.tvTopRit10);

		alertDialog = new AlertDialog.Builder(this).create();	
		infoDialog = new AlertDialog.Builder(this).create();	
		
		//Creazione dei pannelli
		ruotaPanel=new CityWheel();
		numeroPanel=new NumberBoard();
		
		layoutRuote = ruotaPanel.buildWheel(this,layoutRuote,scrollNumeri);
		layoutNumero = numeroPanel.buildGrid(this,layoutNumero, scrollRuote);
		
	       
	    // A fresh start wipes the selections, the results and the cached query strings. It then
	    // takes the wheel and number from the "ruota" and "numero" extras and starts a query, so
	    // the intent must carry extras.
	    if(inPausa==false) {

			ruotaPanel.clearSelection();
			numeroPanel.clearSelection();
			
			clearResults();
			queryArray[0]="";
			queryArray[1]="";
			
			Bundle extras = getIntent().getExtras();
			currentRuota =extras.getInt("ruota");
			currentNumber =extras.getInt("numero");
			
			//Inizializzo le variabili di stato
			System.out.println("Input:" + currentRuota + "," + currentNumber);
			numeroPanel.selectNumber(currentNumber);
			System.out.println("Input3:" + currentRuota + "," + currentNumber);
			ruotaPanel.selectCity(extras.getInt("ruota"));
			System.out.println("Input2:" + currentRuota + "," + currentNumber);
			startAnalysis();
			
	    } else { 
	    	System.out.println("analisiRitardi era in pausa!");
	    	// Returning from a pause keeps the selection and the cached results, and onResume
	    	// redraws those results.
	    	ruotaPanel.resetColors();
	    	numeroPanel.resetColors();
	    }
	    
	    // Posting the runnable defers it to the UI thread's queue, so it runs after onCreate has
	    // set the content view.
	    Runnable refreshRunnable = new AnalisiRefreshRunnable(this);
        scrollRuote.post(refreshRunnable);
                    	    
	    // Both flags are cleared so that the next onPause decides afresh whether this was an exit.
	    inPausa=false;
	    exitRequested=false;
	    setContentView(rootView);
	    
    }


	@Override
	public final void a() {
		mainLayout.removeView(adView);
	}

	@Override
	public final void b() {
		// Passes the current time to postponeBanner. The value it stores is what onCreate compares
		// against when deciding whether to show the banner.
		long millisInFuture=Calendar.getInstance().getTimeInMillis();
	    database.postponeBanner(millisInFuture);	
	    System.out.println("Aggiorno il NextBanner!");
	}

	public final void startAnalysis() {	

		// A request made while a query is running is ignored rather than queued.
		if(loading==false) {
			
			int ruotaIndex = ruotaPanel.getSelectedIndex();
			int numeroSelected = numeroPanel.getSelectedNumber();
			
			// Nothing starts unless a wheel index of 0 or more and a number above 0 are selected.
			// For example, wheel 3 with number 0 does nothing.
			if ((ruotaIndex >=0)&&(numeroSelected>0)) {
				
				currentRuota = ruotaIndex;
				currentNumber = numeroSelected;
				clearResults();
				int numero = currentNumber;
				int ruota=currentRuota;
				// The progress bar takes the place of the find button until onAnalysisDone swaps
				// them back.
				progressBar.setVisibility(View.VISIBLE);
				buttonFind.setVisibility(View.INVISIBLE);
				AnalisiRitardiTask queryTask = new AnalisiRitardiTask();
				loading=true;
				// The wheel and number are passed as strings after "0" and this activity. For
				// example, wheel 2 with number 45 becomes "2" and "45".
				queryTask.execute("0",this, Integer.toString(ruota),Integer.toString(numero));
									
			}
		
		}
	}

	// Riporta la ruota ed il numero scelti nei pannelli
	final void onSelectionChanged() {
		// Copies the panels' current selection into the static state without starting a query.
		currentRuota = CityWheel.getSelectedIndex();
		currentNumber = NumberBoard.getSelectedNumber();
	}

	private void clearResults(){
		
		System.out.println("AnalisiRitardi: Reset");
		
		currentDelayView.setText("");
		averageView.setText("");
		frequencyView.setText("");
		
		int i=0;
		for(i=0;i<10;i++) {
			topViews[i].setText("");
		}

	}
		
	public final void onAnalysisDone() {
						
		// The button is restored and loading is cleared before either branch, so a new query can
		// be started even after an error message.
		progressBar.setVisibility(View.INVISIBLE);
		buttonFind.setVisibility(View.VISIBLE);
		loading=false;

		// A non-empty message is shown as a toast instead of the results.
		if (!message.equals("")) {
	
			Toast.makeText(this,message, Toast.LENGTH_SHORT).show();
			
		} else {

			showResults();
		}
		
	}
	
	@Override
	protected void onResume() {
		
		// Because queryArray is static, results from before a recreation are redrawn as soon as
		// both parts are non-empty.
		if(!queryArray[0].equals("")&&!queryArray[1].equals("")) {
			showResults();
	    }
		super.onResume();
	}
	
	private void showResults() {
		
		// With queryArray[0] set to "x;15,40,a1,...,a10", the comma list gives current delay 15,
		// frequency 40 and ten top entries. The list needs at least 12 items, or the indexing
		// below throws ArrayIndexOutOfBoundsException.
		String valuesString = queryArray[0];
		String[] valuesArray = valuesString.split(";");
		String[] sortedArray = valuesArray[1].split(",");

		currentDelayView.setText(sortedArray[0]);
		averageView.setText(queryArray[1]);
		frequencyView.setText(sortedArray[1]);

		int i=0;
		
		//Top 10 display
		for(i=0;i<10;i++) {
			topViews[i].setText(sortedArray[i+2]);
		}

		
		
	}

	
	@Override
	public void onBackPressed() {
		
		// Marks a deliberate exit, so the coming onPause leaves inPausa false and the next launch
		// starts fresh.
		exitRequested=true;
		finish();
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		System.out.println("elencoGiocate onPause");
		// Any pause that is not preceded by a back press, such as a rotation or switching to
		// another app, sets inPausa. onCreate then restores the screen instead of querying again.
		if(exitRequested == true) {
			inPausa = false;
		} else{
			inPausa=true;
		}
	}

 }
