/*
 * Shows the results of one draw for the date passed in the "dataestr" extra, in one of two modes
 * that share the static viewMode flag: a Lotto board played by DrawPlayer, with voice and playback
 * buttons, or a 10eLotto result view built from the EstrazioniDelSer table. The mode button flips
 * viewMode and calls loadEstrazione again, which hides one layout and shows the other. Static
 * fields (paused, stopping, nuIndex, ruIndex, audioOn) survive the Activity being recreated.
 * onPause and onBackPressed set them so that onCreate can tell a resumed screen from a fresh one.
 * The audio setting is read from LottoDao in onCreate and written back in onDestroy.
 */
package dalvitor.lottofacile2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdView;
import com.google.ads.c_2;
import com.google.ads.d_2;

import java.util.Calendar;

public class actEstrazione extends Activity implements OnClickListener, c_2{
	
	/**
	 * Holds the 10eLotto draw last read by loadEstrazione; it is replaced on every call in mode 1,
	 * even when the result view already exists.
	 */
	static Draw selectedEstr;
	static WheelData lottoDraw;
	/**
	 * Stays null when the extra is absent; onCreate and the mode button then skip loading
	 * entirely.
	 */
	static String dataEstrazione;
	/**
	 * True after an onPause that was not caused by the back button; onCreate reads it to keep
	 * nuIndex and ruIndex instead of resetting them to -1.
	 */
	static boolean paused = false;
	/**
	 * Set only by onBackPressed and cleared at the end of onCreate, so onPause can tell a
	 * deliberate exit from a temporary pause.
	 */
	static boolean stopping = false;
	
	static int ruoteCount = 11;
	static int numbersPerDraw = 6;
	
	static int orangeColor = Color.rgb(255, 92, 1);
	static int white = Color.WHITE;
	static int blueColor = Color.rgb(0, 72, 157);
	
	static String defaultValue = "0";
	
	// 0 = Lotto, 1 = 10eLotto
	static int viewMode = 0;
	static int animationState;
	/**
	 * Index into the Lento, Medio, Veloce choices (0 to 2), shared by the speed dialog's two
	 * listeners until Chiudi saves it.
	 */
	static int speed;
	static boolean audioOn;
	static int pronunciation;
	/**
	 * Starting positions handed to DrawPlayer.buildBoardLayout; -1 after a fresh start, and kept
	 * across a pause because the fields are static.
	 */
	static int nuIndex;
	static int ruIndex;
	
	View contentView;
	
	static LinearLayout mainLayout;
	
	LinearLayout lottoLayout;
	LinearLayout dieciLottoLayout;
	LinearLayout dieciLottoOuterLayout;
	LinearLayout ruotaStaticLayout;
	LinearLayout dieciLottoStaticLayout;
	LinearLayout barLayout;
	
	ImageView backButton;
	ImageView menuButton;
	ImageView tipoButton;
	ImageView nextButton;
	ImageView previousButton;
	ImageView muteButton;
	ImageView startButton;
	
	TextView titleText;
	
	String currentText = "";
	
	AppLottofacile app;
	LottoDao dataManager;
	
	ResultViewBuilder dieciLottoView;
	DrawPlayer ruotaAnimator;
	View.OnClickListener cellClickListener = new WheelTagClickListener(this);

	static boolean adsEnabled = true;
	
	static AdView adView;
	
	PowerManager.WakeLock wakeLock;
	
	
	/**
	 * Tags are parsed as 1-based numbers, so tag "3" sets ruIndex to 2; tag "0" (defaultValue)
	 * leaves ruIndex unchanged, and a tag that is not a number makes parseInt throw.
	 */
	public View.OnClickListener defaultClickListener = 
			new View.OnClickListener() {
				public void onClick(View v) {
					String tag =(String) v.getTag();
					
					if(tag.compareTo(defaultValue) != 0){
						int indexSelected = Integer.parseInt(tag) - 1;
						ruIndex = indexSelected;
					}
				}
	};
	
	
	/**
	 * Detaches the banner view from the main layout.
	 */
	@Override
	public final void a() {
		mainLayout.removeView(adView);
		
	}

	/**
	 * Passes the current time in milliseconds to postponeBanner; onCreate later compares it with
	 * getNextBanner before it requests another banner.
	 */
	@Override
	public final void b() {
		System.out.println("Ad Cliccato!");
		
		long now = Calendar.getInstance().getTimeInMillis();
		
		dataManager.postponeBanner(now);
		
	}
	
	/**
	 * Marking stopping before finish() makes the following onPause clear paused, so the next
	 * launch starts fresh rather than restoring indices.
	 */
	public void onBackPressed(){
		stopping = true;
		finish();
		return;
	}
	
	private OnClickListener backListener = new OnClickListener(){
		
		public void onClick(View v) {
			onBackPressed();
			
		}
	};
	
	private OnClickListener muteListener = new OnClickListener(){
		
		public void onClick(View v) {

			// Only the voice of an existing player is switched; the flag and icon still change
			// when no board was built, and loadEstrazione applies the flag later.
			if(audioOn){

				if(ruotaAnimator != null) ruotaAnimator.disableVoice();
				audioOn = false;
				muteButton.setImageResource(R.drawable.ic_silent_mode);
			}else{

				if(ruotaAnimator != null) ruotaAnimator.enableVoice();

				audioOn = true;
				muteButton.setImageResource(R.drawable.ic_silent_mode_off);
			}

		}
	};
	
	private OnClickListener startListener = new ModeClickListener(this);
	
	private OnClickListener menuListener = new OptionsMenuListener(this);
	
	private OnClickListener nextListener = new TenClickListener(this);
	
	private OnClickListener previousListener = new ResetClickListener(this);
	
	/**
	 * The icon shows the mode you can switch to, so mode 0 displays the 10eLotto icon and mode 1
	 * the Lotto icon.
	 */
	private OnClickListener tipoListener = new OnClickListener(){
		
		public void onClick(View v) {
			if(viewMode == 0){
			tipoButton.setImageResource(R.drawable.icona_lotto_48);
			
			viewMode = 1;
			
			}else{
			tipoButton.setImageResource(R.drawable.icona_10el8_48);
			
			viewMode = 0;
			
			}
			// With no date (empty database) there is nothing to load.
			if(dataEstrazione!=null) loadEstrazione(dataEstrazione);
			
			
			
		}
	};
	
	/**
	 * Both branches set the title from the reversed date and swap which layout is visible. Each
	 * view is built only on the first visit to its mode and reused afterwards, so switching modes
	 * back and forth does not stack extra boards in the layouts.
	 */
	final void loadEstrazione(String dataEstr){
		AnimationSet animSet = new AnimationSet(true);
		
		// Slides the view down from one full height above its position to its place over 1000 ms.
		Animation animIn = (Animation) new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF,
				0.0f,
				TranslateAnimation.RELATIVE_TO_SELF,
				0.0f,
				TranslateAnimation.RELATIVE_TO_SELF,
				-1.0f,
				TranslateAnimation.RELATIVE_TO_SELF,
				0.0f);

		animIn.setDuration(1000);
		animSet.addAnimation(animIn);
		
		// Mode 1 hides the playback controls, since the 10eLotto view has no player.
		if(viewMode==1){
			lottoLayout.setVisibility(View.GONE);
			dieciLottoOuterLayout.setVisibility(View.VISIBLE);
			tipoButton.setImageResource(R.drawable.icona_lotto_48);
			muteButton.setVisibility(View.INVISIBLE);
			startButton.setVisibility(View.INVISIBLE);
			nextButton.setVisibility(View.INVISIBLE);
			previousButton.setVisibility(View.INVISIBLE);
			barLayout.invalidate();
			
			DateUtils utils = new DateUtils();
			String dateString = utils.reverseDateFromYearFirst(dataEstr);
			titleText.setText("Estrazione del "+dateString);
			
			// The query is bound to the date string; column 1 is read as the date and column 2 as
			// the numbers text, so an unmatched date leaves a blank Draw.
			LottoDao dao = this.dataManager;
			String query = "SELECT * FROM EstrazioniDelSer WHERE Data=?;";
			Cursor cursor = dao.dbHelper.getReadableDatabase().rawQuery(query, new String[] { String.valueOf(dataEstr) });
			Draw draw = new Draw();
			int count = cursor.getCount();
			cursor.moveToFirst();
			if(count > 0){
				draw.date = cursor.getString(1);
				draw.setNumbersText(cursor.getString(2));
			}
			cursor.close();
			// The database helper is closed here, which is why onDestroy calls openDatabase before
			// writing.
			dao.dbHelper.close();
			selectedEstr = draw;
			
			// The static layout is built from the draw only once; later calls update selectedEstr
			// but not the view already added.
			if(dieciLottoView==null){
				dieciLottoView = new ResultViewBuilder();
				dieciLottoStaticLayout = dieciLottoView.buildResultView(this, selectedEstr);
				dieciLottoLayout.addView(dieciLottoStaticLayout);
			
				dieciLottoStaticLayout.setAnimation(animIn);
			}
		}else{
			dieciLottoOuterLayout.setVisibility(View.GONE);
			lottoLayout.setVisibility(View.VISIBLE);
			tipoButton.setImageResource(R.drawable.icona_10el8_48);
			muteButton.setVisibility(View.VISIBLE);
			startButton.setVisibility(View.VISIBLE);
			nextButton.setVisibility(View.VISIBLE);
			previousButton.setVisibility(View.VISIBLE);
			barLayout.invalidate();
			DateUtils utils = new DateUtils();
			String dateString = utils.reverseDateFromYearFirst(dataEstr);
			titleText.setText("Estrazione del "+dateString);
			
			lottoDraw = dataManager.loadEstrazioni(dataEstr);
			
			// The player keeps its date fields and board from the first load in this Activity
			// instance, so a second call only resyncs voice and animationState.
			if(ruotaAnimator==null){
				ruotaAnimator = new DrawPlayer();
				
				 // The reversed date is read as fixed positions, day at 0 to 2, month at 3 to 5
				 // and year at 6 to 10, so "15/03/2012" gives 15, 3 and 2012; a string shorter
				 // than ten characters throws.
				 ruotaAnimator.spokenNumber = Integer.parseInt(dateString.substring(0, 2));	
				 ruotaAnimator.month = Integer.parseInt(dateString.substring(3, 5));
				 ruotaAnimator.dayNumber = Integer.parseInt(dateString.substring(6, 10));
				 	
				System.out.println("pronuncia:"+pronunciation);
				System.out.println("ru:"+ruIndex);
				System.out.println("nu:"+nuIndex);
				int speedValue = dataManager.getVelocita();
				ruotaStaticLayout = ruotaAnimator.buildBoardLayout(this,lottoDraw,ruIndex,nuIndex,speedValue);
				lottoLayout.addView(ruotaStaticLayout);
				ruotaStaticLayout.setAnimation(animIn);
			}

			// Reset to 2 here and whenever playback is stopped in onPause or onDestroy.
			animationState = 2;

			if(audioOn){
				ruotaAnimator.enableVoice();
				muteButton.setImageResource(R.drawable.ic_silent_mode_off);
				
			}else {
				ruotaAnimator.disableVoice();
				muteButton.setImageResource(R.drawable.ic_silent_mode);
			}
			
				
			
		}
	}
	
	
	
	/**
	 * Looks up every view, attaches the listeners, decides between a fresh start and a restore,
	 * loads the draw, and only then sets the content view and optionally requests a banner.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		contentView = View.inflate(this, R.layout.layout_estrazione, null);
		
		
		lottoLayout = (LinearLayout) contentView.findViewById(R.id.LayoutEstrazioneLotto);
		dieciLottoLayout = (LinearLayout) contentView.findViewById(R.id.LayoutEstrazioneDieciELotto);
		dieciLottoOuterLayout = (LinearLayout) contentView.findViewById(R.id.LayoutEsternoEstrazioneDieciELotto);
		
		barLayout = (LinearLayout) contentView.findViewById(R.id.LinLayBarEstr);
		
		
		
		backButton = (ImageView) contentView.findViewById(R.id.ButtonBackEstr);
		backButton.setOnClickListener(backListener);
		
		startButton = (ImageView) contentView.findViewById(R.id.ButtonPlay);
		startButton.setOnClickListener(startListener);
		
		previousButton = (ImageView) contentView.findViewById(R.id.ButtonPrev);
		previousButton.setOnClickListener(previousListener);
		
		nextButton = (ImageView) contentView.findViewById(R.id.ButtonNext);
		nextButton.setOnClickListener(nextListener);
		
		muteButton = (ImageView) contentView.findViewById(R.id.ButtonSilentEstr);
		muteButton.setOnClickListener(muteListener);
		
		menuButton = (ImageView) contentView.findViewById(R.id.ButtonMenuEstr);
		menuButton.setOnClickListener(menuListener);
		
		tipoButton = (ImageView) contentView.findViewById(R.id.ButtonTipoEstr);
		tipoButton.setOnClickListener(tipoListener);
		
		titleText = (TextView) contentView.findViewById(R.id.txtBarEstr);
		
		mainLayout = (LinearLayout) contentView.findViewById(R.id.LinLayMain);
		
		Bundle extras = getIntent().getExtras();
		 
		app = (AppLottofacile)this.getApplication();
        dataManager = app.getDatabase();
		 
		 
		 // getExtras() returns null when the Intent has no extras, and this line then throws.
		 dataEstrazione = extras.getString("dataestr");
		
		 // On a fresh start the indices go back to -1; after a pause the static values from the
		 // previous instance are kept.
		 if(!paused){
			System.out.println("Non era in pausa");
			nuIndex = -1;
			ruIndex = -1;
		
			
		}else{
			System.out.println("Era in pausa");
			
		}
		 
		 audioOn = dataManager.isAudio();
		 
		 System.out.println("AUDIO:"+audioOn);
		
		 System.out.println("dataestr: "+dataEstrazione);
		
		if(dataEstrazione==null){
				System.out.println("Il DB è VUOTO!!");
				System.out.println("dataestr: "+dataEstrazione);
				
			}else{
				
				loadEstrazione(dataEstrazione);	
			}
		
		
		// Both dialogs are created empty; onCreateDialog fills in their title, text and buttons
		// when showDialog asks for them.
		instructionsDialog = new AlertDialog.Builder(this).create();
		confirmDialog = new AlertDialog.Builder(this).create();
		setContentView(contentView);
		
		stopping = false;
		
		// adsEnabled is static and is never set back to true here, so once the flag disables ads
		// they stay off while the process lives.
		if ( ((AppLottofacile) getApplicationContext()).isFlag()) {
			adsEnabled = false;
		}
		
		if(adsEnabled){
		 d_2 adRequest = new d_2();
		 adRequest.a(d_2.a);
		
		 adView = (AdView)contentView.findViewById(R.id.adViewMain);
		 long nextBanner = dataManager.getNextBanner();
		 
		 long now = Calendar.getInstance().getTimeInMillis();
		  
		 // A banner is requested only once the stored postponement time has passed.
		 if(now > nextBanner){
			 adView.a(this);
			 adView.a(adRequest);
		 }
		 
		}
		 PowerManager powerManager = (PowerManager) getApplicationContext().getSystemService(POWER_SERVICE);
		 wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "mylock");
		
	
	}
	
	
	
	//Menu
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		
	
		
		menu.add(0, Menu.FIRST, 1, "Info").setIcon(R.drawable.ic_info);
		menu.add(0, 3, 3, "Velocità").setIcon(R.drawable.ic_settings);
		return true;
	}	
	
	//Gestisce il comportamento del menu quando gli Item vengono selezionati
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returning false still lets the framework finish its own handling; items not matched fall
		// through to default with no effect.
		switch (item.getItemId()) {
			case Menu.FIRST:
				showDialog(1);
				break;
			
			case 3:
				final CharSequence[] items = { "Lento", "Medio", "Veloce" };
	
				// The stored speed preselects the matching radio item, so it must be in the range
				// 0 to 2.
				speed = dataManager.getVelocita();
					
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("Velocità Animazione:");
				builder.setPositiveButton("Chiudi", 
						new DialogInterface.OnClickListener() {
							// codice rilevazione 
							//pressione del pulsante
							public void onClick(DialogInterface dialog, int item) {
								// Only Chiudi persists the choice; closing the dialog any other
								// way keeps the new value in speed without saving it.
								dataManager.saveVelocita(speed);
								dialog.cancel();		
							}
						}
					);
				
				// Selecting an item updates the shared speed and shows its label in a toast.
				builder.setSingleChoiceItems(items, speed, 
					new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
							speed = item;
							System.out.println("saved speed");
							Toast toast = Toast.makeText(getApplicationContext(), items[item], Toast.LENGTH_SHORT);
							toast.show();
						}
					}
				);
		        AlertDialog alert = builder.create();
		        alert.show();
		        
		        break;
				
			default:
				break;
		}
		
		return false;
	}
	
	
	

	
	static AlertDialog instructionsDialog;	
	DialogInterface.OnClickListener instructionsListener = 
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					switch (which){
					case DialogInterface.BUTTON_POSITIVE:
						break;
					}
				}
			};
		
	static AlertDialog confirmDialog;	
	DialogInterface.OnClickListener confirmListener = 
		new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				switch (which){
					case DialogInterface.BUTTON_POSITIVE:
						break;
					case DialogInterface.BUTTON_NEGATIVE:
						break;
				}				
			}
		};

	/**
	 * Id 1 fills the instructions dialog and id 2 the delete confirmation; any other id returns
	 * null.
	 */
	@Override
	protected Dialog onCreateDialog(int dialogId) {
		Dialog dialog = null;
		
		switch(dialogId) {
		case 1:
			instructionsDialog.setTitle("Istruzioni:");
			instructionsDialog.setMessage("- Quando l'animazione è in pausa, clicca su una ruota per avanzare velocemente.\n");
			instructionsDialog.setButton("Chiudi", instructionsListener);
			dialog = instructionsDialog;
			break;
			
		case 2:
			confirmDialog.setTitle("Attenzione!");
			confirmDialog.setMessage("Vuoi cancellare tutte le estrazioni?");
			confirmDialog.setButton("Si", confirmListener);
			confirmDialog.setButton2("No", confirmListener);
			dialog = confirmDialog;
			break;	
		default:
			break;
		}		
		return dialog;
	}


	/**
	 * Stops playback, then stores the audio flag as 1 or 0.
	 */
	protected void onDestroy(){
		int audioValue = 0;
		if(ruotaAnimator != null){
			ruotaAnimator.stopPlayback();
			animationState = 2;
		}	

		if(audioOn) audioValue = 1;
		else audioValue = 0;
		
				dataManager.openDatabase();	
				dataManager.setAudio(audioValue);
		
			super.onDestroy();
	}
	
	@Override
	public void onClick(View arg0) {
		
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		 // Before API level 5 the framework does not call onBackPressed, so the back key is routed
		 // to it by hand to keep the stopping bookkeeping.
		 if (Build.VERSION.SDK_INT < 5  && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
				onBackPressed();
	    }
		return super.onKeyDown(keyCode,event);
	}
	
	/**
	 * Any pause not preceded by onBackPressed counts as temporary; playback is stopped in both
	 * cases.
	 */
	protected void onPause() {		
		System.out.println("onPause. stop:"+stopping);
		if(stopping) {
			System.out.println("NON metto in pausa");
			paused = false;
		}
		else{
			System.out.println("Metto in pausa");
			paused = true;
		}
		
		if(ruotaAnimator != null){
			ruotaAnimator.stopPlayback();
			animationState = 2;
		}
		super.onPause();
		
	}

	protected void onResume() {
		super.onResume();
	}


	

}
