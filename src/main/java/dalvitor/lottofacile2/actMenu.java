/*
 * Runs the app's main menu screen: a six-entry icon grid, a status bar showing when the lottery
 * draws were last downloaded, and three popups for statistics, settings and companion apps. Clicks
 * are handled by separate listener objects that hold this activity and call back into its static
 * helpers and open* methods, which start other screens or store-page intents. Downloads go through
 * startUpdate, which shows the shared progress dialog and runs UpdateDrawsTask; onUpdateFinished
 * ends the cycle by refreshing the status bar and clearing downloadState. The static dialog fields
 * are created in onCreate or onCreateDialog and reached through showDialog ids 0 to 7. onCreate
 * also checks for installed key packages to set fullVersion, which hides the key and ad-removal
 * rows in the popups.
 */
package dalvitor.lottofacile2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

public class actMenu extends Activity { 
	
	static int highlightColor = Color.rgb(255, 92, 1);
	ImageView 	buttonBackMain;
	ImageView 	buttonMenuMain;
	TextView	statusBar;
	LinearLayout barMain;
	AppLottofacile app;
	LottoDao	dbAdapter;
	/**
	 * Set only by startUpdate, one new task per download, since an AsyncTask-style task can be
	 * executed once.
	 */
	UpdateDrawsTask	updateTask;
	/** Scelta corrente nel dialog audio */
	static int audioChoice;
	/** Scelta corrente nel dialog detrazione */
	static int taxChoice;
	/** Tipo di query: ritardi */
	static int tipoRitardi	= 0;
	/** Tipo di query: frequenze */
	static int tipoFrequenze	= 1;
	/** Indica l'avanzamento del processo di download , 0=fermo*/
	static int downloadState	= 0;	
	/** Indica se ho la Licenza Aggiuntiva */
	static boolean	fullVersion;	
	/** Progress Dialog per operazioni varie */
	static ProgressDialog 	progressDialog; 	
	//Dialog
	static AlertDialog 		resetDialog;
	static AlertDialog 		updateDialog;
	static AlertDialog 		bannerDialog;
	static AlertDialog 		disclaimerDialog;
	static AlertDialog 		diecielottoDialog;
	static AlertDialog 		newsDialog;
    // popups
	PopupWindow 			statsPopup;
	PopupWindow 			settingsPopup;
	PopupWindow 			appsPopup;
    // Grid
	GridView 			gridMenu;
	/**
	 * Grid captions in display order; with three columns set in onCreate they fill two rows of
	 * three.
	 */
	String[] menuLabels = { "Aggiorna", "Estrazioni", "I tuoi numeri", "Statistiche", "App Utili", "Impostazioni" };
    
    /**
     * Icons kept in the same order and count as menuLabels, so each index pairs a label with its
     * icon.
     */
    Integer[] menuIcons = { 
        	    R.drawable.ic_menu_refresh_ar_48,
	            R.drawable.estr_48,
	            R.drawable.icon_numeri,
	            R.drawable.icon_stats,
        	    R.drawable.ic_google_play_48,
	            R.drawable.icon_settings			
	};
    // Variabili per Dialog
    int 			versionStatus;
    static String			taskParam		= "0";
    /**
     * Shown as a long toast by onUpdateFinished once a download completes.
     */
    String					doneMessage		= "Fatto!";
    //	POPUP
    ImageView				buttonRitardi, buttonFrequenze, buttonAnalisi, buttonPiuGiocati;
    ImageView				buttonNoAds, buttonAudio;	// settaggi
    ImageView				buttonDetrazione;		// detrazione
    ImageView				buttonDelete;
    ImageView				buttonDiecielotto, buttonKey, buttonNews;
    // data ultimo aggiornamento
    static long	lastUpdate;
   
    
    //
    private int dpToPx(int dp) { 
        // Scales density-independent units by the display density and truncates, e.g. 240 dp at
        // density 1.5 gives 360 px.
        float density = getResources().getDisplayMetrics().density; 
        int p = (int)(dp * density); 
        return p;                       
    }   

    // avvia l'aggiornamento se non ce n'e' gia' uno in corso
    static void startUpdate(actMenu menu) {
        // downloadState works as a static busy flag, so a second call, even from a recreated
        // activity, does nothing until onUpdateFinished sets it back to 0; progressDialog must
        // already exist, so onCreate has to have run first.
        if (downloadState == 0) {
            downloadState = 1;
            menu.updateTask = new UpdateDrawsTask();
            progressDialog.setMessage("Attendere...");
            // Id 0 makes onCreateDialog return the shared progressDialog, so the message set just
            // above is what the user sees.
            menu.showDialog(0);
            menu.updateTask.execute(taskParam, menu, menu.dbAdapter);
        }
    }

    // salva le scadenze: +2 ore e +7 giorni da adesso
    static void setAdsDeadlines(actMenu menu) {
        // 7200000 ms is 2 hours and 604800000 ms is 7 days, both added to the same timestamp so
        // the two deadlines share one starting point.
        long now = Calendar.getInstance().getTimeInMillis();
        menu.dbAdapter.openDatabase();
        menu.dbAdapter.setNextBanner(7200000L + now);
        menu.dbAdapter.openDatabase();
        menu.dbAdapter.setNextNoAds(now + 604800000L);
    }

    /**
     * If no activity can handle the view intent, startActivity throws and the catch shows a short
     * error toast instead.
     */
    static void openDiecielottoMarket(actMenu menu) {
        try {
            menu.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://market.android.com/details?id=dalvitor.diecielotto")));
        } catch (Exception e) {
            Toast.makeText(menu, "Errore: impossibile aprire google play!", Toast.LENGTH_SHORT).show();
        }
    }

    static void openNewsMarket(actMenu menu) {
        try {
            menu.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://market.android.com/details?id=dalvitor.news")));
        } catch (Exception e) {
            Toast.makeText(menu, "Errore: impossibile aprire google play!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Nulling the reference lets onBackPressed skip this popup and move on to the next one or
     * finish the activity.
     */
    static void clearStatsPopup(actMenu menu) {
        menu.statsPopup = null;
    }

    static void clearSettingsPopup(actMenu menu) {
        menu.settingsPopup = null;
    }

    static void showAudioDialog(actMenu menu) {
        CharSequence[] items = { "Audio Spento", "Audio Attivo" };
        // The preselected radio button mirrors the stored setting: index 1 when audio is on, 0
        // otherwise; the choice listener gets the same items array so indexes match.
        if (menu.dbAdapter.isAudio()) audioChoice = 1;
        else audioChoice = 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(menu);
        builder.setTitle("Audio Estrazione:");
        builder.setPositiveButton("Chiudi", new AudioDialogCloseListener(menu));
        builder.setSingleChoiceItems(items, audioChoice, new AudioChoiceListener(menu, items));
        builder.create().show();
    }

    static void showDetrazioneDialog(actMenu menu) {
        CharSequence[] items = { "No", "Si" };
        // Index 1 ("Si") is preselected when the stored tax-deduction flag is set; the close
        // button's listener saves the choice.
        if (menu.dbAdapter.isDetrazTasse()) taxChoice = 1;
        else taxChoice = 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(menu);
        builder.setTitle("Detrai tassa del 6% dalla vincita:");
        builder.setPositiveButton("Chiudi", new MenuSaveDetrazListener(menu));
        builder.setSingleChoiceItems(items, taxChoice, new MenuDetrazSelectListener(menu, items));
        builder.create().show();
    }

    static void clearAppsPopup(actMenu menu) {
        menu.appsPopup = null;
    }

    static void openKeyMarket(actMenu menu) {
        try {
            menu.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://market.android.com/details?id=dalvitor.key.lotto2")));
        } catch (Exception e) {
            Toast.makeText(menu, "Errore: impossibile aprire google play!", Toast.LENGTH_SHORT).show();
        }
    }
    
    final void updateStatusBar(){
    	// Status-Bar
    	System.out.println("AggiornaStatusBar");
        // Reads the first Settings row and takes column 1 as the last-update time in milliseconds;
        // an empty table counts as never updated (0).
        Cursor cursor = dbAdapter.dbHelper.getReadableDatabase().rawQuery("SELECT * FROM Settings;", null);
        long stored;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            stored = cursor.getLong(1);
        }
        else stored = 0;
        cursor.close();
        // The cursor and helper are closed before the UI is touched, so the database is not left
        // open between refreshes.
        dbAdapter.dbHelper.close();
        lastUpdate = stored;
        
        System.out.println("UltimoAggiornamento:"+ lastUpdate);
        String s;
        if (lastUpdate == 0) statusBar.setText("Mai Aggiornato");
        else{
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(lastUpdate);
            DateUtils dateUtils = new DateUtils();
            int            l            = calendar.get(Calendar.YEAR);
            // Years after 2000 are shown with two digits, e.g. 2013 becomes 13.
            if(l>2000) l = l-2000;
            int             h            = calendar.get(Calendar.MONTH) + 1;
            final int day        = calendar.get(Calendar.DAY_OF_MONTH);
            final int hour       = calendar.get(Calendar.HOUR_OF_DAY);            
            int minute           = calendar.get(Calendar.MINUTE);
            String mn;
            // Only minutes are zero-padded; hour, day and month are not, e.g. 9:05 on 3 April 2013
            // shows "Aggiornato alle 9:05 del 3-4-13".
            if (minute < 10) mn = "0" + Integer.toString(minute);
            else mn = Integer.toString(minute);
            s=" Aggiornato alle "+hour+":"+mn+" del "+day+"-"+h+"-"+l;            
            statusBar.setText(s);
        }
    }	
	//
    public final void showUpdateDialog(){
        	//
        	switch (versionStatus) {
				// Statuses 0 and 1 need an update and use the listener that closes the app; 3 only
				// announces a new version; any other value, 2 included, shows nothing.
				case 0:
				case 1:
					updateDialog.setTitle("LottoFacile");
					updateDialog.setMessage("Per proseguire è necessario aggiornare l'applicazione!");
					updateDialog.setButton("Chiudi", requiredUpdateListener);
					// Id 1 returns the same updateDialog object, so the title, text and button set
					// just above take effect before it appears.
					showDialog(1);
					break;
				case 3:
					updateDialog.setTitle("LottoFacile");
					updateDialog.setMessage("E' disponibile una nuova versione dell'applicazione!");
					updateDialog.setButton("Chiudi", newVersionListener);
					showDialog(1);
					break;
				default:
					break;
        	}
    }

	/**
	 * Refreshing the status bar first picks up the new timestamp saved by the task; resetting
	 * downloadState last allows the next startUpdate.
	 */
	public final void onUpdateFinished(){

        	updateStatusBar();
        	progressDialog.dismiss();
        	Toast.makeText(this, doneMessage, Toast.LENGTH_LONG).show();        	
        	downloadState=0;
    }
	
	/**
	 * Built during construction with this, before onCreate runs; each listener only keeps the
	 * activity reference.
	 */
	DialogInterface.OnClickListener resetDialogListener = new MenuResetConfirmListener(this);
    DialogInterface.OnClickListener requiredUpdateListener = new MenuExitConfirmListener(this);
    DialogInterface.OnClickListener newVersionListener = new NoOpDialogListener(this);
    DialogInterface.OnClickListener bannerDialogListener = new DisableBannerDialogListener(this);
    DialogInterface.OnClickListener disclaimerListener = new DisclaimerDialogListener(this);
    DialogInterface.OnClickListener diecielottoDialogListener = new DiecielottoDialogListener(this);
    DialogInterface.OnClickListener newsDialogListener = new NewsDialogListener(this);
  
    /**
     * When the package has no launch intent the start fails and the catch opens dialog 6, which
     * offers the store page instead.
     */
    protected final void openDiecilotto(){
    	Intent intent;
		try{
    		String pkg = "dalvitor.diecielotto"; 
    		PackageManager pm = this.getPackageManager(); 
    		intent = pm.getLaunchIntentForPackage(pkg); 
    		startActivity(intent); 
		} catch (Exception e) {
			showDialog(6);
		}
    }
    protected final void openNewsApp(){
    	Intent intent;
		try{
    		String pkg = "dalvitor.news"; 
    		PackageManager pm = this.getPackageManager(); 
    		intent = pm.getLaunchIntentForPackage(pkg); 
    		startActivity(intent); 
		} catch (Exception e) {
			showDialog(7);
		}
    }
    /**
     * Opens the same ranking screen as openRitardatariByFrequency, told apart only by the "tipo"
     * extra (0 here, 1 there).
     */
    protected final void openRitardatari(){
    	Intent openRitardi =new Intent (this, actRitardatari.class);
    	openRitardi.putExtra("tipo", tipoRitardi);
     	startActivity(openRitardi); 
    }
    /**
     * 	Mostra il popup delle statistiche
     */
    protected final void showStatsPopup(){
		try {
            // We need to get the instance of the LayoutInflater      
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            // Inflated with this activity's popup_window view as parent, if the current layout has
            // one.
            View layout = inflater.inflate(R.layout.layout_popup_stats,
                    (ViewGroup) findViewById(R.id.popup_window));
            Display display = getWindowManager().getDefaultDisplay(); 
            int width = display.getWidth();
            int height = display.getHeight();
            System.out.println("screenWidth: "+ width);
            System.out.println("screenHeight: "+ height);
            // Integer arithmetic: a 720 px wide screen gives a 504 px popup; the height is fixed
            // at 240 dp, whatever the screen.
            width = width*7/10;
            int popupHeight = dpToPx(240);
            // Created non-focusable, so the back key still reaches onBackPressed, which dismisses
            // the popup.
            statsPopup = new PopupWindow(layout, width, popupHeight, false);
            // A background drawable is set on the popup so it can be dismissed by touching outside
            // it.
            statsPopup.setBackgroundDrawable(new BitmapDrawable());
            // Centered, then moved down by a fifth of the screen height.
            statsPopup.showAtLocation(layout, Gravity.CENTER, 0, height/5);
            buttonRitardi = (ImageView) layout.findViewById(R.id.ButtonRitardi);
            buttonFrequenze = (ImageView) layout.findViewById(R.id.ButtonFrequenze);
            buttonAnalisi = (ImageView) layout.findViewById(R.id.ButtonAnalisi);
            buttonPiuGiocati = (ImageView) layout.findViewById(R.id.ButtonPiuGioc);
            buttonRitardi.setOnClickListener(ritardiClickListener);
            buttonFrequenze.setOnClickListener(frequenzeClickListener);
            buttonAnalisi.setOnClickListener(analisiClickListener);
            buttonPiuGiocati.setOnClickListener(piuGiocatiClickListener);
		}catch(Exception e){e.printStackTrace();}
    }
    /**
     * 	Mostra il popup delle app utili
     */
    protected final void showAppsPopup(){
		try {
            // We need to get the instance of the LayoutInflater      
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.layout_popup_apps,
                    (ViewGroup) findViewById(R.id.popup_window));
            Display display = getWindowManager().getDefaultDisplay(); 
            int width = display.getWidth();
            int height = display.getHeight();
            // The apps popup is 90% of the screen width and a fixed 150 dp tall.
            width = width*9/10;
            int popupHeight = dpToPx(150);
            appsPopup = new PopupWindow(layout, width, popupHeight, false);
            appsPopup.setBackgroundDrawable(new BitmapDrawable());
            appsPopup.showAtLocation(layout, Gravity.CENTER, 0, height/5);
            buttonDiecielotto = (ImageView) layout.findViewById(R.id.ButtonDEL);
            buttonKey = (ImageView) layout.findViewById(R.id.ButtonKey);
            buttonNews = (ImageView) layout.findViewById(R.id.ButtonNews);
            buttonDiecielotto.setOnClickListener(diecielottoClickListener);
            buttonKey.setOnClickListener(keyClickListener);
            buttonNews.setOnClickListener(newsClickListener);
            // With a key installed, the row that links to the key app is removed from the layout.
            if(fullVersion){
                LinearLayout l;
            	l=(LinearLayout)layout.findViewById(R.id.LinLayButKey);
            	l.setVisibility(View.GONE);
            }
		}catch(Exception e){e.printStackTrace();}
    }

    protected final void showSettingsPopup(){
		try {
            // inflate
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.layout_popup_settings,
                    (ViewGroup) findViewById(R.id.popup_window));
            Display display = getWindowManager().getDefaultDisplay(); 
            int width = display.getWidth();
            int height = display.getHeight();
            width = width*9/10;
            int popupHeight = dpToPx(150);
            // Height is 18/10 of 150 dp, e.g. 225 px at density 1.5 becomes 405 px, taller than
            // the apps popup because it holds four buttons.
            settingsPopup = new PopupWindow(layout, width, popupHeight*18/10, false);
            settingsPopup.setBackgroundDrawable(new BitmapDrawable());
            settingsPopup.showAtLocation(layout, Gravity.CENTER, 0, height/5);
            buttonNoAds = (ImageView) layout.findViewById(R.id.ButtonNoAds);
            buttonAudio = (ImageView) layout.findViewById(R.id.ButtonAudio);
            buttonDelete = (ImageView) layout.findViewById(R.id.ButtonDelete);
            buttonNoAds.setOnClickListener(noAdsClickListener);
            buttonAudio.setOnClickListener(audioClickListener);
            buttonDelete.setOnClickListener(deleteClickListener);
            buttonDetrazione = (ImageView) layout.findViewById(R.id.ButtonDetrazione);
            buttonDetrazione.setOnClickListener(detrazioneClickListener);
            // Full version hides the ad-removal row, since it only concerns the free version.
            if(fullVersion){
                LinearLayout l;		// bottone-ads
            	l=(LinearLayout)layout.findViewById(R.id.LinLayButNoAds);
            	l.setVisibility(View.GONE);
            }
		}catch(Exception e){e.printStackTrace();}
    }
    /**
     * numero 0 and ruota -1 are passed as the starting values for the delay analysis screen.
     */
    protected final void openAnalisiRitardi(){
        	Intent openAnalisiRitardi =new Intent (this, actAnalisiRitardi.class);
        	openAnalisiRitardi.putExtra("numero", 0);
        	openAnalisiRitardi.putExtra("ruota", -1);
        	startActivity(openAnalisiRitardi);    	
    }
    protected final void openRitardatariByFrequency(){
    	Intent openRitardatari =new Intent (this, actRitardatari.class);
    	openRitardatari.putExtra("tipo", tipoFrequenze);
     	startActivity(openRitardatari);
    }
    protected final void openElencoGiocate(){
    	Intent openSaved =new Intent (this, actElencoGiocate.class);
     	startActivity(openSaved);
    }
    protected final void openElencoEstrazioni(){
    	Intent openEstrazioni =new Intent (this, actElencoEstrazioni.class);
     	startActivity(openEstrazioni);
    }
    /**
     * Opens the statistics screen with the delay query type, like openRitardatari.
     */
    protected final void openStatistiche(){
		Intent openRitardatari =new Intent (this, actStatistiche.class);
    	openRitardatari.putExtra("tipo", tipoRitardi);
     	startActivity(openRitardatari);
    }
	// ----------------
	/** 
	 * OVERRIDES
	 * */
	@Override
	public void onBackPressed() {
        // close popup if your popup window is showing
		if (statsPopup != null) {
            // Popups are checked in a fixed order (stats, settings, apps), and only the first
            // non-null one is handled; the activity finishes only when all three references are
            // null.
            if (statsPopup.isShowing()) {
            	statsPopup.dismiss();
            	statsPopup = null;
            }
		}
		else if (settingsPopup != null) {
            if (settingsPopup.isShowing()) {
            	settingsPopup.dismiss();
            	settingsPopup = null;
            }
		}
		else if (appsPopup != null) {
            if (appsPopup.isShowing()) {
            	appsPopup.dismiss();
            	appsPopup = null;
            }
		}
        else
        	finish();
    }

    
    /**
	 * Called when the activity is first created.	
	 */
    @Override
	public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // Must come before setContentView, since window features cannot be requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        View layout = View.inflate(this, R.layout.main_grid, null);
        setContentView(layout);
        
        barMain = (LinearLayout)layout.findViewById(R.id.LinLayBarMain);
        buttonBackMain =(ImageView) layout.findViewById(R.id.buttonBackMain);
        buttonBackMain.setClickable(true);
        buttonBackMain.setOnClickListener(backClickListener);
        // Looked up on the activity rather than on layout, which gives the same view once
        // setContentView has run.
        buttonMenuMain = (ImageView) findViewById(R.id.ButtonMenuMain);
		buttonMenuMain.setOnClickListener(menuClickListener);
		statusBar = (TextView) layout.findViewById(R.id.tvStatusBarMenu);
    	
    	gridMenu = (GridView) findViewById(R.id.gridMenu);
    	gridMenu.setOnItemClickListener(gridClickListener);
        // The adapter gets the activity twice and the labels; icon selection depends on code in
        // RouletteAdapter.
        gridMenu.setAdapter(new RouletteAdapter(this,this,menuLabels));
        //
        resetDialog = new AlertDialog.Builder(this).create();
        updateDialog = new AlertDialog.Builder(this).create();
        progressDialog 	= new ProgressDialog(this);
        gridMenu.setNumColumns(3);

        this.app =((AppLottofacile)getApplication());
        // Opening and then closing the raw database once makes sure it exists before
        // updateStatusBar queries it through the helper.
        dbAdapter = AppLottofacile.getDatabase();
		dbAdapter.openDatabase();
		dbAdapter.database.close();
		updateStatusBar();
		// taskParam is the same value that startUpdate passes to UpdateDrawsTask.
		new MenuLoadTask().execute(taskParam,this);
		
		// verifica licenze aggiuntive
		AppLottofacile APP = ((AppLottofacile)getApplicationContext());
		new Placeholder();
		PackageManager pm = this.getPackageManager();
		boolean key = false;
		
		// checkSignatures returns SIGNATURE_MATCH only when the named package is installed and
		// signed with the same certificate as this app; any one of the five key packages is
		// enough, as each result is OR-ed into key.
		key= pm.checkSignatures(getPackageName(),"dalvitor.key.lotto") == PackageManager.SIGNATURE_MATCH || key;
		
		key=pm.checkSignatures(getPackageName(),"dalvitor.key.lotto2") == PackageManager.SIGNATURE_MATCH || key;
		
		key=pm.checkSignatures(getPackageName(),"dalvitor.key.lottofacile") == PackageManager.SIGNATURE_MATCH || key;

		key=pm.checkSignatures(getPackageName(),"dalvitor.key.lottofacile2") == PackageManager.SIGNATURE_MATCH || key;
		//
		key=pm.checkSignatures(getPackageName(),"dalvitor.key.all") == PackageManager.SIGNATURE_MATCH || key;
		
		// Kept both in the static field, read by the popups, and in the application object through
		// setFlag, for other screens.
		fullVersion = key;
		APP.setFlag(fullVersion);
		if(fullVersion){
			System.out.println("fullVersion:"+fullVersion);
		}
		else System.out.println("NO fullVersion:"+fullVersion);		

	}

    /**
     * Field initializers run before onCreate, so every listener already exists when it is attached
     * there or in a popup.
     */
    private AdapterView.OnItemClickListener gridClickListener = new MenuItemClickListener(this);

    private View.OnClickListener backClickListener = new MenuCloseListener(this);
    private View.OnClickListener menuClickListener = new MenuDelayedClickListener(this);

    // bottoni dei popup
    private View.OnClickListener ritardiClickListener = new RitardatariClickListener(this);
    private View.OnClickListener frequenzeClickListener = new FrequenzeClickListener(this);
    private View.OnClickListener analisiClickListener = new AnalisiClickListener(this);
    private View.OnClickListener piuGiocatiClickListener = new PiuGiocatiClickListener(this);
    private View.OnClickListener noAdsClickListener = new RemoveAdsListener(this);
    private View.OnClickListener audioClickListener = new AudioClickListener(this);
    private View.OnClickListener detrazioneClickListener = new DetrazioneClickListener(this);
    private View.OnClickListener deleteClickListener = new DeleteClickListener(this);
    private View.OnClickListener diecielottoClickListener = new DiecielottoClickListener(this);
    private View.OnClickListener keyClickListener = new KeyClickListener(this);
    private View.OnClickListener newsClickListener = new NewsClickListener(this);
    
    /** ---------------------------------------
     * 		PROGRESS/ALERTDIALOG
     * 
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        // Managed dialogs: the activity calls this once per id and reuses the returned object, so
        // later changes to the same static dialog are what showDialog displays.
        AlertDialog a;
    	switch (id){
    	case 0:
    		return progressDialog;
    	case 1:
    		return updateDialog;
    	case 2:
    		// The reset dialog uses one listener for both buttons, which must tell Si and No apart
    		// by the button that was clicked.
    		resetDialog.setTitle("Attenzione!");
    		resetDialog.setMessage("Vuoi cancellare TUTTI i dati?");
    		resetDialog.setButton("Si", resetDialogListener);
    		resetDialog.setButton2("No", resetDialogListener);
    		return resetDialog;
    	case 4://avviso declino responsabilità
            // Created freshly on the first request for this id; the Chiudi button is handled by
            // disclaimerListener.
            disclaimerDialog = new AlertDialog.Builder(this).create();
            disclaimerDialog.setTitle("Avviso");
            disclaimerDialog.setMessage("Le informazioni presenti nell'applicazione non rivestono carattere di ufficialità. L'autore declina ogni responsabilità per la presenza di errori. Per la verifica ufficiale delle giocate consultare il sito www.aams.gov.it oppure l'estrazione pubblicata nel Bollettino Ufficiale.\nNota Bene: Gli importi inseriti nelle giocate hanno il solo scopo di simulazione per il calcolo di eventuali vincite.");
            disclaimerDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Chiudi", disclaimerListener);
    		return disclaimerDialog;
    	case 5://richiesta rimozione banner
            bannerDialog = new AlertDialog.Builder(this).create();
            bannerDialog.setTitle("Disattiva Banner");
            // Both answers go to bannerDialogListener; the two-hour removal matches the deadline
            // written by setAdsDeadlines.
            bannerDialog.setMessage("I banner pubblicitari costituiscono l'unico supporto per lo sviluppo della versione free di questa app. \nVuoi comunque rimuovere la pubblicità per due ore?");
            bannerDialog.setButton(AlertDialog.BUTTON_POSITIVE, "SI", bannerDialogListener);
            bannerDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "NO", bannerDialogListener);
    		return bannerDialog;
    	case 6://app 10 e lotto non installata
            diecielottoDialog = new AlertDialog.Builder(this).create();
            diecielottoDialog.setTitle("Attenzione:");
            diecielottoDialog.setMessage("L'applicazione '10 e lotto (5 minuti)' non è installata. Vuoi aprire Google Play per visualizzarne la scheda? ");
            diecielottoDialog.setButton(AlertDialog.BUTTON_POSITIVE, "SI", diecielottoDialogListener);
            diecielottoDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "NO", diecielottoDialogListener);
    		return diecielottoDialog;
    	case 7://app news non installata
            newsDialog = new AlertDialog.Builder(this).create();
            newsDialog.setTitle("Attenzione:");
            newsDialog.setMessage("L'applicazione 'Ultim'ora (ultime notizie)' non è installata. Vuoi aprire Google Play per visualizzarne la scheda? ");
            newsDialog.setButton(AlertDialog.BUTTON_POSITIVE, "SI", newsDialogListener);
            newsDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "NO", newsDialogListener);
    		return newsDialog;
    	}
    	// Unknown ids, including the unused id 3, get null, so showDialog with such an id shows
    	// nothing.
    	return a = null;
    }
    /** ---------------------------------------
     * 		OPTION MENU
     * 
     */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Only item id 0 is handled, and it opens the reset confirmation (dialog 2).
	    switch (item.getItemId()) {
	    case 0:
	    	showDialog(2);
	    	break;
	    }
	    // Returns false even after handling item 0.
	    return false;
	}
    
    @Override
    protected void onResume() {
        // Refreshes the date when coming back from other screens and restores the progress text
        // before the next use of the shared dialog.
        updateStatusBar();
        progressDialog.setMessage("Attendere...");
        super.onResume();
    }

}
