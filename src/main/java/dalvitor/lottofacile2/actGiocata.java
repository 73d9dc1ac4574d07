package dalvitor.lottofacile2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdView;
import com.google.ads.c_2;
import com.google.ads.d_2;

import java.util.Calendar;

//mostra numeri da 1 a 90, ruote e sorti; presenti un bottone cancella, uno conferma e uno genera giocata casuale
//contestualmente il testo mostra i numeri, le ruote e le sorti selezionati
public class actGiocata extends Activity implements c_2
{
	static Bet giocata;
	static int selectedBgColor, selectedTextColor; 
	static int defaultBgColor, defaultTextColor, accentColor, accentColorAlt; 
	static int selectedCount, spareCounter, spareCounter2;
	static int[] numberSelected;
	static int[] wheelSelected;
	static int[] sortiSelected; 
	static boolean wasPaused, leaving;
	static TextView[] numberViews, wheelViews, sortiViews;
	static String[] numberLabels; 
	ImageView backButton, doneButton, randomButton, resetButton;
	View rootView; LinearLayout mainLayout, barLayout, numbersLayout, wheelLayout, sortiLayout; 
	HorizontalScrollView numbersScroll, wheelScroll, sortiScroll; 
	TextView numbersLabel, wheelsLabel, sortiLabel; 
	static AlertDialog randomDialog, resetDialog;
	float textSize; 
	AppLottofacile app;
	LottoDao storage;
	
	//Initialize variables
	static
	{
		giocata = new Bet(); 
		numberSelected = new int[90]; 
		wheelSelected = new int[12];
		sortiSelected = new int[10];
		numberViews = new TextView[90]; 
		wheelViews = new TextView[12]; 
		sortiViews = new TextView[10]; 
		selectedCount = spareCounter = spareCounter2 = 0; 
		wasPaused = leaving = false; 
		defaultBgColor = Color.WHITE; 		
		defaultTextColor = Color.rgb(0,72,157);
		accentColor = Color.rgb(255,92,1);
		accentColorAlt = Color.rgb(255,92,1);
		selectedBgColor = defaultTextColor; 
		selectedTextColor = Color.WHITE; 
		numberLabels = new String[90]; 
	}
	
	//Convert pixels to densityPixels
	private float pixelsToDp (float px)
	{
		final float density = getResources().getDisplayMetrics().density;
		System.out.println("density: "+density);
		return (int)(px/density);
	}
	
	//Return true if the given int is present in the array
	static boolean contains (int digit, int[] list)
	{
		boolean found = false; 
		for (int i : list)
			if (i==digit) 
			{
				found = true; 
				break; 
			}
		return found;
	}
	
	//Generate a random bet: 1 to 5 numbers, one wheel and the extraction matching the amount of numbers
	void generateRandomGiocata()
	{
		// Between 1 and 5 numbers, so the matching sorte stays among the first five
		// (ESTRATTO..CINQUINA).
		int count = (int)(5.0*Math.random())+1; 
		System.out.println("NumeriCasuali:"+count);
		// Filled with -1, not 0, because 0 is a real index (number 1) and would be wrongly found
		// by contains().
		int[] drawn = {-1,-1,-1,-1,-1}; 
		int drawnCount = 0; 
		while (drawnCount<count)
		{
			int num = (int)(90.0*Math.random()); 
			if (!contains(num, drawn))
			{
				drawn[drawnCount] = num; 
				//Scroll to show the drawn number
				int scrollX = Math.max(numbersLayout.getWidth()*num/90 + numbersLayout.getWidth()/90/2 - numbersScroll.getWidth()/2, 0);
				numbersScroll.scrollTo(scrollX, 0);
				// The tag's sign holds the selection state (negative = not selected) and its
				// magnitude the 1-based position; negating it flips the state.
				int pos = Integer.parseInt(numberViews[num].getTag().toString()); 
				numberViews[num].setTag(-pos); 
				numberViews[num].setBackgroundColor(selectedBgColor); 
				numberViews[num].setTextColor(selectedTextColor); 
				// abs(pos)-1 equals num, since the tag magnitude is num+1.
				numberSelected[Math.abs(pos)-1] = 1; 
				selectedCount++; 
				drawnCount++; 
			}
		}
		
		// Range 0..10 picks a real wheel, never the TUTTE toggle at index 11.
		int wheel = (int)(11.0*Math.random()); 
		System.out.println("RuotaCasuale:"+wheel);
		int wheelScrollX = Math.max(wheelLayout.getWidth()*wheel/11 + wheelLayout.getWidth()/11/2 - wheelScroll.getWidth()/2, 0);
		wheelScroll.scrollTo(wheelScrollX, 0);
		int wheelPos = Integer.parseInt(wheelViews[wheel].getTag().toString()); 
		wheelViews[wheel].setTag(-wheelPos); 
		wheelViews[wheel].setBackgroundColor(selectedBgColor); 
		wheelViews[wheel].setTextColor(selectedTextColor); 
		wheelSelected[Math.abs(wheelPos)-1] = 1; 
		
		// One number gives ESTRATTO (0), two AMBO (1), and so on up to CINQUINA (4).
		int sorte = count-1; 
		int sortiScrollX = Math.max(sortiLayout.getWidth()*sorte/10 + sortiLayout.getWidth()/10/2 - sortiScroll.getWidth()/2, 0);
		sortiScroll.scrollTo(sortiScrollX, 0);
		int sortePos = Integer.parseInt(sortiViews[sorte].getTag().toString()); 
		sortiViews[sorte].setTag(-sortePos); 
		sortiViews[sorte].setBackgroundColor(selectedBgColor); 
		sortiViews[sorte].setTextColor(selectedTextColor); 
		sortiSelected[Math.abs(sortePos)-1] = 1; 
		refreshGiocata(); 
	}
	
	//Return true if the first ten wheels are all selected
	static boolean allWheelsSelected()
	{
		boolean all = false; 
		// Only indexes 0..9 are checked, so NAZIONALE (10) and the TUTTE toggle (11) don't count.
		for (int i=0; i<10; i++)
			if (wheelSelected[i]==0) return all; 
		all = true; 
		return all; 
	}
	
	//Store the bet and open the list of bets if it is consistent, warn the user otherwise
	boolean confirmGiocata()
	{
		boolean saved = true; 
		if (giocata.isValid())
		{
			storage.openDatabase(); 
			storage.insertGiocata(giocata); 
			// Set before finish() so onPause records a real exit and the next onCreate starts a
			// fresh bet instead of restoring this one.
			leaving = true; 
			finish(); 
			startActivity(new Intent(this, actElencoGiocate.class)); 
		}
		else 
		{
			Toast.makeText(this, "Giocata non Coerente!!", Toast.LENGTH_SHORT).show(); 
			saved = false; 
		}
		return saved; 
	}
	
	//Refresh the bet information using the current selected bet data 
	final void refreshGiocata()
	{
		giocata.setPlayedCount(selectedCount); 
		giocata.setPlayedNumbers(selectedNumbers()); 
		System.out.println(selectedNumbers());
		giocata.setWheelsText(wheelCode()); 
		System.out.println(wheelCode());
		giocata.setExtractedText(sortiCode()); 
		System.out.println(sortiCode());
		numbersLabel.setText(giocata.playedNumbersText()); 
		wheelsLabel.setText(giocata.describeWheels()); 
		sortiLabel.setText(giocata.describeExtractions());
	}

	//Return an array with played numbers
	private static int[] selectedNumbers ()
	{
		// Holds up to ten numbers; unused slots stay 0.
		int[] selected = new int[10]; 
		int i=0,s=0; 
		while (i<90) if (numberSelected[i++]==1) selected[s++]= i; 
		System.out.println("Giocati:"+s); 
		return selected; 
	}

	//Return a binary string representing played wheels
	private static String wheelCode ()
	{
		String result = ""; 
		// Eleven characters, one per wheel in caption order; the TUTTE toggle at index 11 is left
		// out. E.g. only ROMA gives "00000001000".
		for (int i=0; i<11; i++)			
			if (wheelSelected[i]==1) 
				result+="1"; 
			else result+="0"; 
		return result; 
	}
	
	//Return a binary string representing played extractions
	private static String sortiCode ()
	{
		String result = ""; 
		for (int i=0; i<10; i++)			
			if (sortiSelected[i]==1) 
				result+="1"; 
			else result+="0"; 
		return result; 
	}
	
	//Reset the bet 
	final void resetGiocata() 
	{
		//Reset the status variables 
		selectedCount = spareCounter = spareCounter2 = 0; 
		for (int i=0; i<90; i++) numberSelected[i]=0; 
		for (int i=0; i<12; i++) wheelSelected[i]=0; 
		for (int i=0; i<10; i++) sortiSelected[i]=0; 
		
		//Change background colors to default ones 
		TextView temp; 
		for (int i=0; i<90; i++)
		{
			temp = numberViews[i];
			temp.setBackgroundColor(defaultBgColor); 
			temp.setTextColor(defaultTextColor);
			// Negative tags mark every cell as unselected again, keeping tag sign and the state
			// arrays in step.
			temp.setTag(-(i+1)); 
		}
		for (int i=0; i<12; i++)
		{
			temp = wheelViews[i];
			temp.setBackgroundColor(defaultBgColor); 
			temp.setTextColor(defaultTextColor);
			temp.setTag(-(i+1)); 
		}
		for (int i=0; i<10; i++)
		{
			temp = sortiViews[i];
			temp.setBackgroundColor(defaultBgColor); 
			temp.setTextColor(defaultTextColor);
			temp.setTag(-(i+1)); 
		}
		
		//Reset the giocata 
		giocata = new Bet(); 
		numbersLabel.setText("Numeri"); 
		wheelsLabel.setText("Ruote");
		sortiLabel.setText("Sorti");
		numbersLabel.setBackgroundColor(defaultBgColor); 
		wheelsLabel.setBackgroundColor(defaultBgColor);
		sortiLabel.setBackgroundColor(defaultBgColor);
		numbersLabel.setTextColor(defaultTextColor); 
		wheelsLabel.setTextColor(defaultTextColor);
		sortiLabel.setTextColor(defaultTextColor);
		
		// Numbers and wheels are re-centred; extractions go back to the start.
		int prevx = Math.max((numbersLayout.getWidth()-numbersScroll.getWidth())/2, 0);
		int prevx2 = Math.max((wheelLayout.getWidth()-wheelScroll.getWidth())/2, 0);
		numbersScroll.scrollTo(prevx, 0);
		wheelScroll.scrollTo(prevx2, 0);
		sortiScroll.scrollTo(0, 0); 

	}
	
	//Restore the views from the stored selection state 
	private void restoreViews() 
	{
		//Fix the background colors  
		for (int i=0; i<90; i++)
			if (numberSelected[i]==1)
			{
				numberViews[i].setBackgroundColor(selectedBgColor); 
				numberViews[i].setTextColor(selectedTextColor);
				// Positive tag for a selected cell, negative otherwise, matching what the click
				// listeners and generateRandomGiocata expect.
				numberViews[i].setTag(i+1); 
			}
			else 
			{
				numberViews[i].setBackgroundColor(defaultBgColor); 
				numberViews[i].setTextColor(defaultTextColor);
				numberViews[i].setTag(-(i+1)); 
			}
		for (int i=0; i<12; i++)
			if (wheelSelected[i]==1)
			{
				wheelViews[i].setBackgroundColor(selectedBgColor); 
				wheelViews[i].setTextColor(selectedTextColor); 
				wheelViews[i].setTag(i+1); 
			}
			else 
			{
				wheelViews[i].setBackgroundColor(defaultBgColor); 
				wheelViews[i].setTextColor(defaultTextColor);
				wheelViews[i].setTag(-(i+1)); 
			}
		for (int i=0; i<10; i++)
			if (sortiSelected[i]==1)
			{
				sortiViews[i].setBackgroundColor(selectedBgColor); 
				sortiViews[i].setTextColor(selectedTextColor); 
				sortiViews[i].setTag(i+1); 
			}
			else 
			{
				sortiViews[i].setBackgroundColor(defaultBgColor); 
				sortiViews[i].setTextColor(defaultTextColor);
				sortiViews[i].setTag(-(i+1)); 
			}
		
		//Reset the colors of the labels
		numbersLabel.setBackgroundColor(defaultBgColor);
		wheelsLabel.setBackgroundColor(defaultBgColor);
		sortiLabel.setBackgroundColor(defaultBgColor); 
		numbersLabel.setTextColor(defaultTextColor);
		wheelsLabel.setTextColor(defaultTextColor);
		sortiLabel.setTextColor(defaultTextColor);
	}

	//Listen to back button to perform exit from this view 
	private View.OnClickListener backListener = new GiocataExitListener(this);
	
	//Listen to random button to prompt generation of random bet
	private View.OnClickListener randomListener = new GiocataClickListener(this);
		
	//Listen to reset button to prompt reset of the current bet
	private View.OnClickListener resetListener = new GiocataOptionsListener(this);
	
	//Listen to Done button to save the bet
	private View.OnClickListener doneListener = new FlashClickListener(this);

	//This Listener manages number clicks linked to the changing of bet
	private View.OnClickListener numberClickListener = new NumberPickListener(this); 

	//Listener to manage wheel clicks
	private View.OnClickListener wheelClickListener = new BulkSelectListener(this); 
	
	//Listener to manage extraction clicks
	private View.OnClickListener sortiClickListener = new PlainNumberListener(this); 
	
	//Manages the event triggered by randomDialog
	DialogInterface.OnClickListener randomDialogListener = new ConfirmPlayDialogListener(this);
	
	//Manages the event triggered by resetDialog 
	DialogInterface.OnClickListener resetDialogListener = new PlayDialogListener(this);
	
	//Admob variables 
	AdView adView; 
	
	@Override 
	public final void a ()
	{ mainLayout.removeView(adView); }
	
	@Override 
	public final void b()
	{ 
		// Stores the current time as the next-banner time; onCreate loads an ad only once the
		// clock is past that stored value.
		long nextBanner =  Calendar.getInstance().getTimeInMillis();
		storage.postponeBanner(nextBanner);
		System.out.println("Aggiorno il NextBanner!");
	}
	
	@Override 
    public void onBackPressed ()    
    {
		// Marks a real exit so onPause doesn't keep the bet for the next onCreate.
		leaving = true; 
		resetGiocata(); 
        finish();
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		//SUPER-initialization
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		//Inflate View from customized XML
		rootView = View.inflate(this, R.layout.giocata, null); 
		
		//Bind the bar buttons
		barLayout = (LinearLayout) rootView.findViewById(R.id.LinLayBarGio); 
		backButton = (ImageView) rootView.findViewById(R.id.buttonBackGio);
		doneButton = (ImageView) rootView.findViewById(R.id.buttonDoneGio);
		randomButton = (ImageView) rootView.findViewById(R.id.butCasuale);
		resetButton = (ImageView) rootView.findViewById(R.id.butReset);
		backButton.setClickable(true); 
		backButton.setOnClickListener(backListener); 
		doneButton.setClickable(true); 
		doneButton.setOnClickListener(doneListener); 
		randomButton.setClickable(true); 
		randomButton.setOnClickListener(randomListener); 
		resetButton.setClickable(true); 
		resetButton.setOnClickListener(resetListener); 
		
		//Retrieve the global settings object 
		app=(AppLottofacile)this.getApplication(); 
		storage = app.getDatabase();
				
		//Fai apparire il banner pubblicitario se le condizioni sono soddisfatte
		if (!((AppLottofacile)getApplicationContext()).isFlag())
		{
			d_2 request = new d_2();
			request.a(d_2.a); 
			mainLayout = (LinearLayout) rootView.findViewById(R.id.mainLinLayGiocata);
			adView = (AdView) rootView.findViewById(R.id.adViewGiocata);
			// An ad is requested only when the stored time has passed.
			long nextBanner = storage.getNextBanner();
			if (Calendar.getInstance().getTimeInMillis()>nextBanner)
			{
				adView.a(this);
				adView.a(request);
			}
		}
		
		//Get into the layouts: layouts for the numbers, the wheels and the extractions
		numbersLayout = (LinearLayout) rootView.findViewById(R.id.linearLayout3); 
		wheelLayout = (LinearLayout) rootView.findViewById(R.id.linearLayout4);
		sortiLayout = (LinearLayout) rootView.findViewById(R.id.linearLayout5);
		
		//Get scrollviews
		numbersScroll = (HorizontalScrollView) rootView.findViewById(R.id.horizontalScrollView1); 
		wheelScroll = (HorizontalScrollView) rootView.findViewById(R.id.horizontalScrollView2); 
		sortiScroll = (HorizontalScrollView) rootView.findViewById(R.id.horizontalScrollView3);
		
		//Get labels
		numbersLabel = (TextView) rootView.findViewById(R.id.tvNumeri);
		wheelsLabel = (TextView) rootView.findViewById(R.id.tvRuote);
		sortiLabel = (TextView) rootView.findViewById(R.id.tvSorti); 
				
		//Initialize dialogs 
		randomDialog = new AlertDialog.Builder(this).create();
		resetDialog = new AlertDialog.Builder(this).create(); 
		
		//Retrieve the widthPx and heightPx in order to compute the sizes of buttons
		Display display = getWindowManager().getDefaultDisplay(); 
		int widthPx = display.getWidth(); 
		int heightPx = display.getHeight(); 
		// Cell side in pixels: an eighth of the height in landscape, a twelfth in portrait; e.g.
		// portrait height 1280 gives 106.
		int cellSize = (widthPx>=heightPx?heightPx/8:heightPx/12); 
	    
		//Convert densityIndependentPixels into DisplayPixels 
	    final float scale = getResources().getDisplayMetrics().density;
		// 5dp in pixels; each cell is inset by it so the accent-coloured container shows as a
		// border.
		int dpOffset = (int) (5*scale); 
		System.out.println("CasSize:"+cellSize);
		
		//Set the background color for parent views
		numbersLayout.setBackgroundColor(accentColor); 
		numbersLayout.setPadding(dpOffset/2,dpOffset/2,dpOffset/2,dpOffset/2);
		
		//Generate 18 columns of 5 numbers each
		textSize = Math.max(pixelsToDp(cellSize/2.5f),22); 
		for (int i=0; i<18; i++)
		{			
			//build the column used for the generation of buttons
			LinearLayout row = new LinearLayout(this); 
			row.setGravity(Gravity.CENTER);
			row.setOrientation(LinearLayout.VERTICAL); 
			row.setBackgroundColor(accentColor); 
		
			//Generate TextViews for each cell in the current column
			for (int j=0; j<5; j++)
			{
				final TextView nb = new TextView(this);
				nb.setGravity(Gravity.CENTER); 
				nb.setBackgroundColor(defaultBgColor); 
				nb.setTextSize(textSize);
				nb.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
				// Column i holds five consecutive numbers: column 2 shows 11..15, stored at
				// numberViews[10..14].
				nb.setText(String.valueOf(i*5+j+1)); 
				nb.setOnClickListener(numberClickListener); 
				nb.setTag(-(i*5+j+1));
				numberViews[i*5+j]=nb; 
				LinearLayout nbContainer = new LinearLayout(this); 
				nbContainer.setGravity(Gravity.CENTER);
				nbContainer.setBackgroundColor(accentColor); 
				nbContainer.addView(nb, cellSize-dpOffset, cellSize-dpOffset); 
				row.addView(nbContainer, cellSize, cellSize);
			}
			numbersLayout.addView(row, cellSize, cellSize*5);
		}
		//Captions of the wheels
		String[] wheelCaptions = {"BARI","CAGLIARI","FIRENZE","GENOVA","MILANO","NAPOLI","PALERMO","ROMA","TORINO","VENEZIA","NAZIONALE"}; 
		// Wheel cells are 3.5 cells wide to fit the captions.
		int cellWidth = cellSize*7/2; 
		//Draw wheels TextViews
		textSize = Math.max(pixelsToDp(cellSize/2.5f),22); 
		
		for (int i=0; i<11; i++)
		{
			TextView nb = new TextView(this);
			nb.setGravity(Gravity.CENTER); 
			nb.setBackgroundColor(defaultBgColor); 
			nb.setTextSize(textSize);
			nb.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
			nb.setText(wheelCaptions[i]); 
			nb.setOnClickListener(wheelClickListener); 
			nb.setTag(-(i+1));
			wheelViews[i]=nb; 
			LinearLayout nbContainer = new LinearLayout(this); 
			nbContainer.setGravity(Gravity.CENTER);
			nbContainer.setBackgroundColor(accentColor); 
			nbContainer.addView(nb, cellWidth-dpOffset, cellSize-dpOffset*2); 
			wheelLayout.addView(nbContainer, cellWidth, cellSize);
		}
		
		//Insert ALL Toggle button
		TextView all = new TextView(this); 
		all.setGravity(Gravity.CENTER); 
		all.setBackgroundColor(defaultBgColor); 
		all.setTextSize(textSize);
		all.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
		all.setText("TUTTE"); 
		all.setOnClickListener(wheelClickListener); 
		all.setTag(-12);
		// The TUTTE toggle takes the last slot (tag -12) and shares the wheel listener.
		wheelViews[11]=all; 
		LinearLayout allCont = new LinearLayout(this); 
		allCont.setGravity(Gravity.CENTER);
		allCont.setBackgroundColor(accentColor); 
		allCont.addView(all, cellWidth-dpOffset, cellSize-dpOffset*2); 
		wheelLayout.addView(allCont, cellWidth, cellSize);
		
		
		//Drawing extraction TextViews
		String[] sortiCaptions = {"ESTRATTO","AMBO","TERNO","QUATERNA","CINQUINA","EST.D.1","EST.D.2","EST.D.3","EST.D.4","EST.D.5"}; 
		// Extraction cells are 3.25 cells wide.
		cellWidth = cellSize*13/4;
		
		for (int i=0; i<10; i++)
		{
			TextView nb = new TextView(this);
			nb.setGravity(Gravity.CENTER); 
			nb.setBackgroundColor(defaultBgColor); 
			textSize = Math.max(pixelsToDp(cellSize/2.5f),22); 
			nb.setTextSize(textSize);
			nb.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
			nb.setText(sortiCaptions[i]); 
			nb.setOnClickListener(sortiClickListener); 
			nb.setTag(-(i+1));
			sortiViews[i]=nb; 
			LinearLayout nbContainer = new LinearLayout(this); 
			nbContainer.setGravity(Gravity.CENTER);
			nbContainer.setBackgroundColor(accentColor); 
			nbContainer.addView(nb, cellWidth-dpOffset, cellSize-dpOffset*2); 
			sortiLayout.addView(nbContainer, cellWidth, cellSize);
		}
		
		//Reset the giocata if it was started new, restore it otherwise
		if (!wasPaused) resetGiocata();
		else 
		{
			System.out.println("giocata era in pausa!");
			restoreViews();
			refreshGiocata();  
		}
		// Both flags are cleared so the next pause is judged afresh.
		wasPaused = leaving = false;
		
		//Collect the view and bind to the Activity to display it
		setContentView(rootView); 
		
		//Set the scroll to be perfectly centered on the number block
        numbersScroll.post(new GiocataScrollRunnable(this)); 
	}
	
	//Ricorda se la giocata e' stata interrotta senza uscire
	@Override
	protected void onPause() 
	{ 
		super.onPause(); 
		System.out.println("elencoGiocate onPause"); 
		// wasPaused tells the next onCreate whether to restore the static selection state (true)
		// or reset it (false).
		if (leaving) wasPaused = false; 
		else wasPaused = true; 
	}
	
	//Manages the interactions with the menu 
	@Override 
	public boolean onCreateOptionsMenu (Menu menu)
	{
		super.onCreateOptionsMenu(menu); 
		// The item gets id Menu.NONE, which is what onOptionsItemSelected matches.
		MenuItem item = menu.add(Menu.NONE, Menu.NONE, Menu.FIRST, "Reset");
		item.setIcon(R.drawable.icon_delete); 
		return true; 
	}
		
	//Manages the events linked to the menu options
	@Override
	public boolean onOptionsItemSelected (MenuItem item)
	{
		switch (item.getItemId())
		{
		// Id 1 is the reset dialog.
		case Menu.NONE: showDialog(1); break; 
		}
		return false;
	}
	
	//Builds the requested dialog
	@Override
	protected Dialog onCreateDialog (int id)
	{
		// Dialog 0 asks about a random bet, 1 about a reset; any other id returns null.
		Dialog dialog = null; 
		switch (id)
		{
		case 0:
			randomDialog.setTitle("Vuoi generare una giocata casuale?");
			// The dialogs are built once in onCreate and only configured here; both buttons share
			// one listener.
			randomDialog.setButton("Si", randomDialogListener); 
			randomDialog.setButton2("No", randomDialogListener); 
			dialog = randomDialog; 
			break; 
		case 1:
			resetDialog.setTitle("Vuoi azzerare la giocata?");
			resetDialog.setButton("Si", resetDialogListener);
			resetDialog.setButton2("No", resetDialogListener);
			dialog = resetDialog; 
			break;
		}
		return dialog; 
	}
}
