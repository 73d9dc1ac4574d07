/*
 * Lists the saved games and checks them against a chosen lottery draw. On each fresh entry
 * onResume reads every row of the Giocate table into the list adapter, starts an upload thread for
 * each game whose wheel index is 0, then builds each game's results against the draw named in the
 * date label and records win or loss per position in outcomes. The static wasPaused and
 * backPressed flags, set in onPause and the navigation methods, decide whether the next onResume
 * does this full pass or only reloads the list. The four dialogs, the list and the arrays are
 * static and are rebuilt in onCreate.
 */
package dalvitor.lottofacile2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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
import android.widget.Toast;

import com.google.ads.AdView;
import com.google.ads.c_2;
import com.google.ads.d_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/** Giocate saved list and winner marking screen. */
public class actElencoGiocate extends Activity implements c_2
{

	/**
	 * Created empty in onCreate and given their title, message and buttons in onCreateDialog,
	 * keyed by ids 0 to 3.
	 */
	static AlertDialog resetDialog;
	static AlertDialog deleteDialog;
	static AlertDialog infoDialog;
	static AlertDialog editDialog;

	static int lastSelectedIndex;
	static int lastSelectedId;

	AppLottofacile app;
	LottoDao database;

	ImageView backButton;
	ImageView menuButton;
	ImageView addButton;
	ImageView estrazioneButton;

	TextView dateText;

	LinearLayout barLayout;
	LinearLayout bottomBarLayout;
	LinearLayout mainLayout;

	View rootView;

	AdView adView;

	/**
	 * Replaced with a fresh empty list in onCreate unless the previous instance was only paused;
	 * uploadUnshared walks it.
	 */
	@SuppressWarnings("rawtypes")
	static List giocateList = new ArrayList();

	@SuppressWarnings("rawtypes")
	static List bufferList = new ArrayList();
	static GiocateAdapter giocateAdapter = null;

	/**
	 * Indexed by adapter position, so at most 500 positions fit. In outcomes, 1 means a win, 2
	 * means no win and 0, the default, means not yet marked.
	 */
	static TextView[] rowTextViews = new TextView[500];
	static int[] outcomes = new int[500];
	/**
	 * onPause sets wasPaused to true unless backPressed was set first; onCreate and onResume read
	 * it to choose between a full reload with marking and a plain reload.
	 */
	static boolean wasPaused = false;
	static boolean backPressed = false;

	static final int orangeColor = Color.rgb(255, 92, 1);
	static final int blueColor = Color.rgb(0, 72, 157);

	/**
	 * Each listener gets this activity at field initialisation, before onCreate runs.
	 */
	private View.OnClickListener backClickListener = new CloseClickListener(this);
	private View.OnClickListener estrazioneClickListener = new EstrazioneClickListener(this);
	private View.OnClickListener menuClickListener = new MenuClickListener(this);
	private View.OnClickListener dateClickListener = new DateClickListener(this);

	private AdapterView.OnItemClickListener itemClickListener = new GiocataItemClickListener(this);
	private View.OnClickListener addClickListener = new CloseGiocateClickListener(this);

	DialogInterface.OnClickListener resetDialogListener = new ResetGiocateDialogListener(this);
	DialogInterface.OnClickListener deleteDialogListener = new DeleteGiocataDialogListener(this);
	DialogInterface.OnClickListener editDialogListener = new ConfirmDialogListener(this);
	DialogInterface.OnClickListener infoDialogListener = new InfoDialogListener(this);

	private AdapterView.OnItemLongClickListener itemLongClickListener = new GiocataItemLongClickListener(this);

	/** Shows the list of draw dates to choose from. */
	static void showDateChooser(actElencoGiocate giocate)
	{
		// Collects each date in display form, in the order the query returns them.
		List dates = new ArrayList();
		// This cursor is closed unread. Only the one opened after openDatabase() is read.
		giocate.database.getDateEstrazioni().close();
		giocate.database.openDatabase();
		Cursor dateCursor = giocate.database.getDateEstrazioni();
		int rows = dateCursor.getCount();
		System.out.println(rows);
		dateCursor.moveToFirst();
		for(int i = 0; i < rows; i++) {
			String date = dateCursor.getString(0);
			DateUtils dateUtils = new DateUtils();
			dates.add(dateUtils.reverseDateFromYearFirst(date));
			dateCursor.moveToNext();
		}
		dateCursor.close();
		// The same array is the dialog's rows and is handed to ExtractionChoiceListener, so a
		// chosen index maps back to the label shown.
		CharSequence[] items = (CharSequence[]) dates.toArray(new CharSequence[dates.size()]);
		AlertDialog.Builder builder = new AlertDialog.Builder(giocate);
		builder.setTitle("Data Estrazione");
		builder.setItems(items, new ExtractionChoiceListener(giocate, items));
		builder.create().show();
	}

	/** Opens the selected game for editing and closes this screen. */
	static void editGiocata(actElencoGiocate giocate, int idGiocata)
	{
		Intent gameIntent = new Intent(giocate, actGiocataNew.class);
		gameIntent.putExtra("idGiocata", idGiocata);
		giocate.startActivity(gameIntent);
		// Set before finish so that onPause leaves wasPaused false, and the next entry to this
		// screen does the full reload, upload and marking.
		backPressed = true;
		giocate.finish();
	}

	/** Sends a game to the sharing server and marks it as shared. */
	static void shareGiocata(actElencoGiocate giocate, Bet bet)
	{
		// Runs the request on the calling thread and blocks until the server answers or an
		// exception is thrown.
		HttpClient client = new DefaultHttpClient();
		HttpPost post = new HttpPost("http://www.lotto-share.example/lottofacile/insert_giocata.php");
		System.out.println("http://www.lotto-share.example/lottofacile/insert_giocata.php");
		try {
			// The row id for the UPDATE comes from betType, which loadGiocate fills from column 0
			// of the Giocate row.
			int idGiocata = bet.betType;
			List params = new ArrayList(2);
			params.add(new BasicNameValuePair("numgioc", String.valueOf(bet.getPlayedCount())));
			params.add(new BasicNameValuePair("stringanumeri", String.valueOf(bet.playedNumbersText())));
			params.add(new BasicNameValuePair("stringaruote", String.valueOf(bet.getWheelsText())));
			params.add(new BasicNameValuePair("stringasorti", String.valueOf(bet.getExtractedText())));
			params.add(new BasicNameValuePair("sic", "SHARE_KEY_PLACEHOLDER"));
			// Sends five form fields: the played count, the numbers, the wheels, the extracted
			// text and the fixed sic value.
			post.setEntity(new UrlEncodedFormEntity(params));
			System.out.println("shareGiocata - numgioc:" + bet.getPlayedCount());
			System.out.println("shareGiocata - stringanumeri:" + bet.playedNumbersText());
			System.out.println("shareGiocata - stringaruote:" + bet.getWheelsText());
			System.out.println("shareGiocata - stringasorti:" + bet.getExtractedText());
			// Shared is set to 1 only when the server answers 200. On another status, or on a
			// protocol or IO exception, the UPDATE is skipped and the flag stays as it was.
			if (client.execute(post).getStatusLine().getStatusCode() != HttpStatus.SC_OK) return;
			// The database may have been closed since the list loaded, so it is reopened before
			// the write.
			if (!giocate.database.database.isOpen()) {
				giocate.database.openDatabase();
			}
			LottoDao lottoDao = giocate.database;
			String update = "UPDATE Giocate SET Shared=1 WHERE _idGiocata=" + String.valueOf(idGiocata);
			lottoDao.database.execSQL(update);
		} catch (ClientProtocolException ex) {
			System.out.println("Errore Protocol");
			System.out.println(ex.getMessage());
		} catch (IOException ex) {
			System.out.println("Errore IO");
			System.out.println(ex.getMessage());
		} finally {
			// Runs on every exit path, including the early return on a non-200 status and both
			// caught exceptions.
			client.getConnectionManager().shutdown();
		}
	}

	/** Marks saved games as winning or losing against a loaded wheel. */
	final void markWinners()
	{
		// Read from the adapter, so loadGiocate must have filled it first; with zero games the
		// loop and the toast are both skipped.
		final int quantityGames = giocateAdapter.getCount();
		System.out.println("counter: " + quantityGames);

		// Read data dal bottone
		String s = dateText.getText().toString();
		String s1;
		DateUtils dateUtils = new DateUtils();
		// The label is "Estrazione: " followed by a 10-character date, so the last 10 characters
		// are the date, turned into the form loadEstrazioni takes.
		s1 = dateUtils.reverseDateFromDayFirst(s.substring(s.length() - 10, s.length()));

		// Legge l'estrazione_old
		final WheelData wheelData = database.loadEstrazioni(s1);

		Bet tempGiocata = null;
		// Loop Elencogiocate per trovare le vincenti

		boolean vintaTrovata = false;

		// One builder serves every game: the wheels are set once and only the bet changes each
		// pass.
		final BetResultBuilder builder = new BetResultBuilder(app);
		builder.setWheels(wheelData);

		for(int i = 0; i < quantityGames; i++)
		{
			tempGiocata = (Bet) giocateAdapter.getItem(i);
			builder.setBet(tempGiocata);

			System.out.println("i: " + i);
			// Mode 0 is passed here, so results are built unfiltered.
			final List tempVincite = builder.buildResults(0);
			System.out.println("Vincite: " + tempVincite.size());

			// A game wins when the indiceGiocata values of its results add up to more than 0; for
			// example results with 0 and 2 sum to 2 and give outcomes[i] = 1.
			int tempSortVinc = 0;
			for(int j = 1; j <= tempVincite.size(); j++)
			{
				tempSortVinc += ((PrizeCalculator)tempVincite.get(j-1)).indiceGiocata;
				System.out.println("tempSortVinc: "+tempSortVinc);
			}

			if (tempSortVinc > 0)
			{
				System.out.println("VIN ListaNUmero: "+i);
				vintaTrovata = true;
				outcomes[i] = 1;
			}
			else
			{
				System.out.println("NON V ListaNUmero: "+i);
				outcomes[i] = 2;
			}
		}
		// The toast appears only when at least one game was checked and none of them won.
		if (quantityGames > 0 && vintaTrovata == false)
		{
			Toast.makeText(this, "Non ci sono giocate vincenti!", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Reads every Giocate row in _idGiocata order and adds one Bet per row to the adapter, so
	 * adapter positions follow id order. Column 0 becomes betType, column 1 the count k, columns 2
	 * to k+1 the numbers, 12 the wheels text, 13 the extracted text and 14 the wheel index.
	 */
	private void loadGiocate() {
		database.openDatabase();
		SQLiteDatabase lottoDB = database.dbHelper.getReadableDatabase();

		Cursor dataRead = lottoDB.rawQuery("SELECT * FROM Giocate ORDER BY _idGiocata;",null);
		int rows = dataRead.getCount();
		System.out.println(rows);
		dataRead.moveToFirst();
		Bet g;
		for(int i = 0; i < rows; i++) {
			g = new Bet();
			int k = dataRead.getInt(1);
			g.setBetType(dataRead.getInt(0));
			g.setPlayedCount(k);
			// Ten slots hold columns 2 to 11; with k = 3 only columns 2, 3 and 4 are read and the
			// other seven slots stay 0.
			int[] np = new int[10];
			for (int j = 0; j < k; j++){
				np[j] = dataRead.getInt(j + 2);
			}
			g.setPlayedNumbers(np);
			g.setWheelsText(dataRead.getString(12));
			g.setExtractedText(dataRead.getString(13));
			g.setWheelIndex(dataRead.getInt(14));
			// Appends without clearing, so any caller that may find the adapter filled clears it
			// first, as onResume's paused branch does.
			giocateAdapter.add(g);
			dataRead.moveToNext();
		}
		dataRead.close();
	}

	/**
	 * Starts a separate UpdateGiocateThread for each game in giocateList whose wheel index is 0,
	 * so several uploads can run at once.
	 */
	private void uploadUnshared() {
		System.out.println("Size Array:"+giocateList.size());
		for(int i = 0; i < giocateList.size(); i++){
			Bet g = (Bet) giocateList.get(i);
			System.out.println("Shared: "+g.getWheelIndex());
			if(g.getWheelIndex()==0){
				UpdateGiocateThread ug = new UpdateGiocateThread(this,g);
				ug.start();
			}
		}
	}

	/**
	 * Takes the ad view out of the main layout.
	 */
	@Override
	public final void a()
	{
		mainLayout.removeView(adView);
	}

	/**
	 * Passes the current time to postponeBanner; onCreate later compares getNextBanner with the
	 * clock before loading an ad.
	 */
	@Override
	public final void b()
	{
		long now = Calendar.getInstance().getTimeInMillis();
		database.postponeBanner(now);
	}	

	/**
	 * This screen is not finished, so onPause sets wasPaused and coming back only reloads the list
	 * without re-marking.
	 */
	protected final void openVincenti(int idToOpen)
	{
		Intent intent = new Intent(this, actElencoVincenti.class);
		intent.putExtra("idGiocata", idToOpen);

		// prende la data dal bottone per passarla ad actElencoVincenti
		String s = dateText.getText().toString();
		String s1;
		DateUtils dateUtils = new DateUtils();
		// The draw date is taken from the label's last 10 characters, as in markWinners, and
		// passed on as "dataestr".
		s1 = dateUtils.reverseDateFromDayFirst(s.substring(s.length() - 10, s.length()));

		System.out.println("DataEstr:"+s1);
		intent.putExtra("dataestr", s1);

		startActivity(intent);
	}

	/**
	 * Not finished here either, so on return the paused branch of onResume reloads the list and
	 * shows the new game.
	 */
	protected final void openNewGiocata()
	{
		Intent gameIntent = new Intent(this, actGiocataNew.class);
		// -1 means create a new game instead of editing an existing one.
		gameIntent.putExtra("idGiocata", -1);
		startActivity(gameIntent);
	}

	public void onBackPressed()
	{
		System.out.println("elencoGiocate onBackPressed");
		// Keeps the flags from marking this exit as a pause, so the next entry rebuilds the list.
		backPressed = true;
		super.finish();
	}

	public void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		// Must come before setContentView; Android rejects window features requested after the
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		rootView = View.inflate(this,R.layout.elenco_giocate, null);
		setContentView(rootView);

		mainLayout = (LinearLayout)findViewById(R.id.mainLinLayElGio);

		barLayout = (LinearLayout) rootView.findViewById(R.id.LinLayBarElGio);
		bottomBarLayout = (LinearLayout) rootView.findViewById(R.id.LinLayBotBarElGio);

		backButton = (ImageView) findViewById(R.id.ButtonBackElGio);
		backButton.setOnClickListener(backClickListener);

		addButton = (ImageView) findViewById(R.id.ButtonAddGiocata);
		addButton.setOnClickListener(addClickListener);

		estrazioneButton = (ImageView) findViewById(R.id.ComboEstr);
		estrazioneButton.setOnClickListener(estrazioneClickListener);

		dateText = (TextView) findViewById(R.id.textBotElGio);
		dateText.setOnClickListener(dateClickListener);

		menuButton = (ImageView) findViewById(R.id.ButtonMenuElGio);
		menuButton.setOnClickListener(menuClickListener);

		app = (AppLottofacile) getApplication();
		// The data access object comes from the application object, so other screens share the
		// same instance.
		this.database = app.getDatabase();

		// Show ads unless they are disabled.
		if(!((AppLottofacile) getApplicationContext()).isFlag()) {
			final d_2 adRequest = new d_2();
			adRequest.a(d_2.a);

			adView = (AdView) rootView.findViewById(R.id.adViewElGio);
			long dbtime = database.getNextBanner();
			long now = Calendar.getInstance().getTimeInMillis();
			// An ad is requested only when ads are not disabled and the current time is past the
			// stored next-banner time.
			if (now > dbtime) {
				adView.a( this);
				adView.a(adRequest);
			}
		}
		DateUtils dateUtils = new DateUtils();
		// Sets the format that markWinners and openVincenti parse by taking the last 10
		// characters.
		dateText.setText( "Estrazione: " + dateUtils.reverseDateFromYearFirst(database.getUltimaData()) );

		// Ricrea la lista solo se l'activity non era in pausa
		if (!wasPaused){
			giocateList = new ArrayList();
			giocateAdapter = null;
		}

		ListView gameListView = (ListView) findViewById(R.id.lsvHighScore);
		gameListView.setOnItemClickListener(itemClickListener);
		gameListView.setOnItemLongClickListener(itemLongClickListener);

		// A new adapter is made on every creation, even after a pause; the reload in onResume
		// refills it.
		giocateAdapter = new GiocateAdapter(this);
		gameListView.setAdapter(giocateAdapter);

		resetDialog = new AlertDialog.Builder(this).create();
		deleteDialog = new AlertDialog.Builder(this).create();
		infoDialog = new AlertDialog.Builder(this).create();
		editDialog = new AlertDialog.Builder(this).create();

		wasPaused = false;
		backPressed = false;
	}

	/**
	 * Id 0 is the instructions, 1 confirms deleting one game, 2 confirms deleting all games and 3
	 * offers edit or delete. Any other id returns null.
	 */
	protected Dialog onCreateDialog(int id)
	{
		final Dialog dialog;
		switch (id)
		{
		case 0:
			infoDialog.setTitle("Istruzioni:");
			infoDialog.setMessage("- Clicca sulla '+' per aggiungere una giocata.\n- Clicca sulla data per scegliere l'estrazione_old.\n- Clicca su una giocata per verificare se è vincente.\n- Clicca a lungo su una giocata per modificarla o eliminarla.");
			infoDialog.setButton("Chiudi", infoDialogListener);
			dialog = infoDialog;
			break;
		case 1:
			deleteDialog.setTitle("Attenzione!");
			deleteDialog.setMessage("Sei sicuro di voler cancellare le giocata selezionata?");
			deleteDialog.setButton("Si", deleteDialogListener);
			deleteDialog.setButton2("No", deleteDialogListener);
			dialog = deleteDialog;
			break;
		case 2:
			resetDialog.setTitle("Attenzione!");
			resetDialog.setMessage("Vuoi cancellare tutte le giocate?");
			resetDialog.setButton("Si", resetDialogListener);
			resetDialog.setButton2("No", resetDialogListener);
			dialog = resetDialog;
			break;
		case 3:
			editDialog.setTitle("Modifica giocata:");
			editDialog.setMessage("Vuoi modificare o cancellare le giocata selezionata?");
			editDialog.setButton("Modifica", editDialogListener);
			editDialog.setButton2("Elimina", editDialogListener);
			dialog = editDialog;
			break;
		default:
			dialog = null;
		}
		return dialog;
	}

	public boolean onCreateOptionsMenu(Menu menu)
	{
		super.onCreateOptionsMenu(menu);
		menu.add(0, 0, 1, "Reset").setIcon(R.drawable.icon_delete);
		menu.add(0, 1, 2, "Info").setIcon(R.drawable.ic_info);
		return true;
	}

	protected void onDestroy()
	{
		super.onDestroy();
		System.out.println("onDestroy elencoGiocate");
	}

	/**
	 * Menu item 0 ("Reset") opens dialog 2 and item 1 ("Info") opens dialog 0. False is returned
	 * in every case.
	 */
	public boolean onOptionsItemSelected(MenuItem menuitem)
	{
		switch (menuitem.getItemId())
		{
		default:
			break;

		case 0: 
			showDialog(2);
			break;

		case 1: 
			showDialog(0);
			break;    	 
		}
		return false;
	}

	protected void onPause()
	{
		super.onPause();
		System.out.println("elencoGiocate onPause");
		if (backPressed == true){
			wasPaused = false;
		}
		else{
			wasPaused = true;
		}
	}

	protected void onResume()
	{
		super.onResume();
		System.out.println("onResume elencoGiocate");

		System.out.println("onResume - elencoGiocate inPausa:" + wasPaused);
		// A fresh entry reloads, uploads and marks; after a plain pause the adapter is cleared and
		// refilled, and outcomes keeps its earlier values.
		if (wasPaused == false)
		{
			loadGiocate();
			uploadUnshared();
			markWinners();
		}
		else
		{
			System.out.println("onResume - elencoGiocate era inPausa");
			giocateAdapter.clear();
			loadGiocate();
		}
	}

}
