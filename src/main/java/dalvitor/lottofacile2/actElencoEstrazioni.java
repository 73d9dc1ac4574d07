/*
 * Lists the stored draw dates from LottoDao in a ListView, followed by a trailing "+" entry, and
 * opens a draw's detail screen by its date. The static inPausa is set in onPause unless back was
 * pressed, and it decides whether onCreate reloads the dates from the database. A Reset menu item
 * shows a confirmation dialog that is answered through dialogListener. startReload starts a
 * ConnectionWatchdog thread with a given Handler. Banner setup runs only when the static showAds
 * is true and the stored next-banner time has passed.
 */
package dalvitor.lottofacile2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.ads.AdView;
import com.google.ads.c_2;
import com.google.ads.d_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class actElencoEstrazioni extends Activity implements c_2{
	
	//Layout components
	static List<String> estrazioniList = new ArrayList<String>();
	static EstrazioniAdapter adapter = null;		
	ImageView buttonBack;
	ImageView buttonMenu;
	LinearLayout rootLayout;
	LinearLayout mainLayout;
	LinearLayout barLayout;
	/**
	 * These dialogs are static, but they are rebuilt for each new activity in onCreate.
	 */
	static ProgressDialog progressDialog;
	static AlertDialog dialog;

	//Database
	LottoDao database;
	
	AppLottofacile app;
	
	Handler handler;
	static boolean inPausa = false;
	static boolean exitRequested = false;
	static String lastMessage = "";
	private View.OnClickListener backListener;
	private View.OnClickListener menuListener;
	private AdapterView.OnItemClickListener itemListener;
	static int accentColor = Color.rgb(255,92,1);

	//Dialogs
	DialogInterface.OnClickListener dialogListener; 

	//Banner pubblicitario
	AdView adView;
	static boolean showAds=false;
	
	/**
	 * The listeners and the handler are all bound to this activity before onCreate runs.
	 */
	public actElencoEstrazioni() {

		backListener = new EstrazioniCloseListener(this);
		menuListener = new ExtractionMenuListener(this);
		itemListener = new ItemClickListener(this);
		dialogListener = new ResetEstrazioniDialogListener(this);
		handler = new MessageHandler(this);

	}

	// Clears all stored draws and resets the update markers
	static void resetDatabase(actElencoEstrazioni estrazioni) {
		// Only the stored data changes here, and the on-screen list is left as it is.
		estrazioni.database.openDatabase();
		estrazioni.database.clearEstrazioni();
		estrazioni.database.setAggiornamento(0L);
		estrazioni.database.setDbUpdate(0L);
	}

	// Opens the detail screen of the draw with the given date
	static void openEstrazione(actElencoEstrazioni estrazioni, String dataEstrazione) {
		Intent intent = new Intent(estrazioni, actEstrazione.class);
		intent.putExtra("dataestr", dataEstrazione);
		estrazioni.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

	     super.onCreate(savedInstanceState);
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
	     setContentView(R.layout.elenco_estrazioni);

	     rootLayout = (LinearLayout) this.findViewById(R.layout.elenco_estrazioni);
	     barLayout=(LinearLayout) findViewById(R.id.LinLayBarElEstr);
	     mainLayout=(LinearLayout) findViewById(R.id.mainLinLayElEstr);
	     buttonBack=(ImageView) this.findViewById(R.id.ButtonBack);
	     buttonBack.setClickable(true);
	     buttonBack.setOnClickListener(backListener);
	     buttonMenu = (ImageView) this.findViewById(R.id.ButtonMenuEstr);
	     buttonMenu.setOnClickListener(menuListener);
	          
         app=(AppLottofacile) getApplication();
	     database = app.getDatabase();

	     //Impostazioni banner
	     if(showAds==true) { 
        
	            //Layout
	            d_2 adRequest = new d_2();
	            adRequest.a(d_2.a);

	            adView = (AdView) findViewById(R.id.adViewElEstr);

	            //DataBase
	            long nextStoredAd=database.getNextBanner();
	            long currentInMillis = Calendar.getInstance().getTimeInMillis();
		    	boolean displayBanner=((currentInMillis)>nextStoredAd);
	            if (displayBanner) {
	            	adView.a(this);
	            	adView.a(adRequest);
	            }
	            	
	            
	        }
	    
	     // A fresh start discards the previous list and adapter.
	     if (!inPausa) {

			estrazioniList = new ArrayList<String>();
		
		    adapter = null;

	     }
	     
		ListView lsvHighScore = (ListView) this.findViewById( R.id.lsvHighScore );
		lsvHighScore.setOnItemClickListener(itemListener);
		// A new adapter is created and bound on every onCreate, and rows are added to it only by
		// loadEstrazioni.
		adapter = new EstrazioniAdapter( this );
		
		lsvHighScore.setAdapter(adapter);
		dialog = new AlertDialog.Builder(this).create();
		progressDialog = new ProgressDialog(this);
		
		System.out.println("elencoGiocate inPausa:"+inPausa); 		
		// Only a fresh start reads the dates from the database.
		if(!inPausa) {
			loadEstrazioni();
		}
		
	    inPausa=false;
	    exitRequested=false;
		
	}

	@Override
	public final void a() {
		mainLayout.removeView(adView);
	}

	@Override
	public final void b() {
		System.out.println("Ad Cliccato!");
		long millisInFuture=Calendar.getInstance().getTimeInMillis();
	    database.postponeBanner(millisInFuture);	
	    System.out.println("Aggiorno il NextBanner!");
	}

	final void loadEstrazioni() {

		// Adds column 0 of each row to the adapter in cursor order, closes the cursor, and then
		// appends "+" as the last entry. With no rows, the list shows only "+".
		database.openDatabase();
	      Cursor c = database.getDateEstrazioni(); 
	      
	      // The loop runs getCount times, so calling moveToFirst on an empty cursor reads nothing.
	      int noOfScorer = c.getCount();     
	      System.out.println(noOfScorer);      
	      c.moveToFirst();
	      for (int i=0; i<noOfScorer; i++)
	      {
	    	  String temp = c.getString(0);
	    	  adapter.add(temp);
	    	  c.moveToNext();
	      }  
	      c.close();

	      adapter.add("+");


	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)	{
		
		super.onCreateOptionsMenu(menu);
		// Item id 0 is the id that onOptionsItemSelected matches to open dialog 2.
		MenuItem mnuClear = menu.add(0,0,1,"Reset");
		mnuClear.setIcon(R.drawable.icon_delete);	
		
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)	{
		
		switch (item.getItemId())	{
		
		case 0:	{
			showDialog(2);
			break;
		}
	
		default:
			break;
		
		}
		
		return false;
		
	}	

	@Override
	public void onBackPressed() {
		System.out.println("elencoEstrazioni onBackPressed");
		exitRequested=true;
		finish();
	}
	
    @Override 
    protected Dialog onCreateDialog(int id) // Create a dialog when showDialog is executed.
    { 
    	Dialog result=null;
    	
        switch(id) 
        {

		// The reset confirmation sends both buttons to dialogListener, which receives
		// BUTTON_POSITIVE or BUTTON_NEGATIVE as its which argument. Activity caches the dialog
		// created for each id, so these texts are applied only on the first showDialog(2).
		case 2:
		{
            dialog.setTitle("Attenzione!");
            dialog.setMessage("Vuoi cancellare tutte le estrazioni?");
            dialog.setButton(AlertDialog.BUTTON_POSITIVE,"Si",dialogListener);
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE,"No",dialogListener);
            result = dialog;
            break;
		}
        	
        // Id 0 returns the progress dialog built in onCreate, and any other id returns null.
        case 0 :     
        {
            result = progressDialog;
            break;
        }

        } 
        return result; 
    }
    
	@Override
	protected void onPause() {
		super.onPause();
		System.out.println("elencoEstrazioni onPause");
		// Any pause without a preceding back press sets inPausa, so the next onCreate keeps the
		// list instead of reloading it.
		if(exitRequested == true) {
			inPausa = false;
		} else{
			inPausa=true;
		}
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.out.println("onDestroy elencoEstrazioni");
	}

    public static void startReload(Handler parentThreadHandler) {

        // Each call starts a new ConnectionWatchdog thread that is given the caller's Handler.
        Thread queryThread = new ConnectionWatchdog(parentThreadHandler);
   	 	queryThread.start();
   
    }
    
}
