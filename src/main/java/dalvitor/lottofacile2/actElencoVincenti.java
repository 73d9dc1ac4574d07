/*
 * Shows the prize results of one saved game against one draw. onCreate reads the game id and draw
 * date from the launching intent, and loadWinners rebuilds the game and wheels from LottoDao, runs
 * BetResultBuilder with the current filterMode and fills the adapter, keeping only results with a
 * positive indiceGiocata when filterMode is 1. The options menu switches filterMode and reloads
 * the same game and date. Static per-row arrays let toggleDetails expand or collapse a row's
 * detail view, and the inPausa and backPressed flags follow the same pause rules as the game list
 * screen.
 */
package dalvitor.lottofacile2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Displays all wins for one saved game on the selected draw. */
public class actElencoVincenti extends Activity
{

    /**
     * Set in onCreate and reused by onOptionsItemSelected to reload the same game and date after a
     * filter change.
     */
    static String dataEstrazione;
    static int idGiocata;
	static List winners = new ArrayList();
    static VincitaAdapter winnersAdapter = null;
	LottoDao database;
	LinearLayout barLayout;
	View rootView;
	
	static final String[] cityNames = {
		"BARI", "CAGLIARI", "FIRENZE", "GENOVA", "MILANO", "NAPOLI", 
		"PALERMO", "ROMA", "TORINO", "VENEZIA", "NAZIONALE", "TUTTE"
	};
	
	static final String[] typeNames = {
		"Estratto", "Ambo", "Terno", "Quaterna", "Cinquina", "ED1", "ED2", "ED3", "ED4", "ED5", "Ambetto"
	};
    
	private View.OnClickListener backClickListener = new CloseVincentiClickListener(this);
	private View.OnClickListener menuClickListener = new MenuOpenClickListener(this);
	private AdapterView.OnItemClickListener itemClickListener = new VincentiItemClickListener(this);
	final int orangeColor = Color.rgb(255, 92, 1);
	
	ImageView backButton;
	ImageView menuButton;
	TextView titleText;
	
	/**
	 * Indexed by list position, so positions run from 0 to 299; expandedFlags tracks which rows
	 * currently show their details.
	 */
	static LinearLayout[] headerLayouts = new LinearLayout[300]; 
	static TextView[] collapsedHints = new TextView[300]; 
	static TextView[] toggleTexts = new TextView[300]; 
	static LinearLayout[] detailLayouts = new LinearLayout[300];
	static boolean[] expandedFlags = new boolean[300];
	static boolean inPausa = false;
	static boolean backPressed = false;
	/**
	 * 0 shows all results and 1 only those with a positive indiceGiocata. Being static, it carries
	 * over to later openings of this screen.
	 */
	static int filterMode = 0;
	AppLottofacile app;

    /** Shows or hides the details of the row at the given position. */
    static void toggleDetails(int position) {
    	// Flips one row: the hint, the detail layout and the label switch between the two states.
    	// All three view arrays must hold a view at this position.
    	if (expandedFlags[position]) {
    		toggleTexts[position].setText(" Tocca per mostrare i dettagli ");
    		collapsedHints[position].setVisibility(View.VISIBLE);
    		detailLayouts[position].setVisibility(View.GONE);
    		expandedFlags[position] = false;
    	} else {
    		toggleTexts[position].setText(" Tocca per nascondere i dettagli ");
    		collapsedHints[position].setVisibility(View.GONE);
    		detailLayouts[position].setVisibility(View.VISIBLE);
    		expandedFlags[position] = true;
    	}
    }
	
    /** Fills the results list for a saved game and draw date. */
    private void loadWinners(int giocataId, String date) {
    	// Each call appends to winnersAdapter, so callers clear it first, as onCreate and both
    	// menu cases do.
    	final WheelData wheelData = database.loadEstrazioni(date);
    	
    	final Bet game = database.loadGiocata(giocataId);
    	System.out.println(game.getWheelsText());    	
    	    	
        int mode = filterMode;
		final BetResultBuilder builder = new BetResultBuilder(app);
		builder.setWheels(wheelData);
		builder.setBet(game);
    	// The mode is passed to the builder and also used by the filter loop below.
    	final List tempVincite = builder.buildResults(mode);
		System.out.println("Vincite: " + tempVincite.size());
		
		for(int j = 0; j < tempVincite.size(); j++)	{
			System.out.println(((PrizeCalculator)tempVincite.get(j)).formatNumeriSelezionati());
			System.out.println("NumSortiteVincenti: "+((PrizeCalculator)tempVincite.get(j)).getIndiceGiocata());
			final int[] tempSorte = ((PrizeCalculator)tempVincite.get(j)).getConteggiVincite();
			// Ten counts are read per result, so getConteggiVincite must return at least ten
			// entries.
			for(int k = 0; k < 10; k++){
				System.out.println("SortiteVincenti: "+tempSorte[k]);
			}
		}
		// Replaces the static list with the builder's output; the adapter receives only the
		// entries that pass the filter.
		winners = tempVincite;
		final int quantity = winners.size();
		System.out.println(quantity);

        for (int i = 0; i < quantity; i++) {
        	final PrizeCalculator tempVin = (PrizeCalculator) winners.get(i);
        	System.out.println("tempVin.getNumSortiteVincenti(): "+tempVin.getIndiceGiocata());
        	// With filterMode 1, a result whose indiceGiocata is 0 is left out; with 0, every
        	// result is added.
        	if ( filterMode == 0 || ( tempVin.getIndiceGiocata() > 0 ) ){
        		winnersAdapter.add(tempVin);
        		System.out.println("Aggiungo tempVin - i:"+i);
        	}
        }
        // Notify adapter to update the elements it is showing.
        winnersAdapter.notifyDataSetChanged();
    }

    public void onBackPressed(){
    	System.out.println("elencoVincenti onBackPressed");
    	backPressed = true;
    	super.finish();
    }

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        app = (AppLottofacile)getApplication();
		database = app.getDatabase();
		
        // Requires the intent to carry extras; actElencoGiocate.openVincenti supplies both
        // "idGiocata" and "dataestr".
        final Bundle extras = getIntent().getExtras();
        // prende l'id della partita di cui si vogliono vedere i vincenti
		idGiocata = extras.getInt("idGiocata");
		// prende l'estrazione_old di cui si vede la vincita
		dataEstrazione = extras.getString("dataestr");
		System.out.println("dataestr:"+dataEstrazione);
		System.out.println(idGiocata);
		System.out.println("idg in elencoVincenti " + idGiocata);
    	
    	rootView = View.inflate(this, R.layout.elenco_vincenti, null);    	
		setContentView(rootView);
		
        barLayout = (LinearLayout) rootView.findViewById(R.id.LinLayBarElVin);
       
        backButton = (ImageView) rootView.findViewById(R.id.ButtonBackElVin);
        backButton.setOnClickListener(backClickListener);
        
        menuButton = (ImageView) rootView.findViewById(R.id.ButtonMenuElVin);
        menuButton.setOnClickListener(menuClickListener);
				
		titleText = (TextView) rootView.findViewById(R.id.textElVin);
		DateUtils dateUtils = new DateUtils();
		// Converted with reverseDateFromYearFirst, the same call the game list uses for its date
		// label.
		final String dateStr = dateUtils.reverseDateFromYearFirst(dataEstrazione);
		titleText.setText(dateStr);
               
        // Ricrea la lista solo se l'activity non era in pausa
        if (inPausa == false){
    		winners = new ArrayList();
            winnersAdapter = null;
        }
        
		final ListView winnersListView = (ListView) rootView.findViewById(R.id.lsvElencoVincenti);
		winnersListView.setOnItemClickListener(itemClickListener);
		System.out.println("lsvHighScore - assegno listener onListClick");
		winnersAdapter = new VincitaAdapter(this);
		winnersListView.setAdapter(winnersAdapter);

		System.out.println("elencoVincenti inPausa:"+inPausa);
		// Results load on every entry. After a plain pause the adapter still holds the previous
		// results, so it is emptied first.
		winnersAdapter.clear();
		loadWinners(idGiocata, dataEstrazione);

		// Cleared so that a later onPause marks only a real pause, not a back exit, and the next
		// onCreate resets the list.
		inPausa = false;
		backPressed = false;
    }
    
    public boolean onCreateOptionsMenu(Menu maintenanceMenu)
    {
        super.onCreateOptionsMenu(maintenanceMenu);
        maintenanceMenu.add(0, 0, 1, "Mostra Tutte");
        maintenanceMenu.add(0, 1, 2, "Mostra Vincenti");
        return true;
    }

    protected void onDestroy()
    {
        super.onDestroy();
        System.out.println("onDestroy elencoVincenti");
    }

    /**
     * Both cases store the new mode, empty the adapter and rebuild from the saved id and date.
     * False is returned in every case.
     */
    public boolean onOptionsItemSelected(MenuItem item1)
    {
        switch (item1.getItemId())
        {
        default:
            break;

        case 0: 
            filterMode = 0;
            winnersAdapter.clear();
            loadWinners(idGiocata, dataEstrazione);
            break;

        case 1: 
        	filterMode = 1;
        	winnersAdapter.clear();
        	loadWinners(idGiocata, dataEstrazione);
            break;    	 
        }
        return false;
    }

	protected void onPause()
	{
		super.onPause();
		System.out.println("elencoVincenti onPause");
		// A back press leaves inPausa false so the next onCreate starts with a new list. Any other
		// pause keeps the static list until the next onCreate.
		if (backPressed == true){
			inPausa = false;
		}
		else{
			inPausa = true;
		}
	}
}
