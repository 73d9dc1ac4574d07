/*
 * Builds and edits one lottery bet: a 90-number grid, 12 wheel toggles, 11 sorte toggles and a
 * euro and a cent picker for each sorte all feed a single static Bet, which is then inserted into
 * or updated in the Giocate table. onCreate inflates the layout and builds the pickers, then
 * either redraws them from state kept across a pause, or resets them and, when an id was passed,
 * loads a stored bet into them. Picker changes reach the refresh methods, which rebuild the Bet's
 * fields from picker state and recompute the summary texts, the totals and the minimum and maximum
 * winnings. The static fields outlive the activity instance; onPause marks the bet as paused
 * unless back or save set finishing first, and that flag decides what the next onCreate does.
 */
package dalvitor.lottofacile2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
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
import java.util.Locale;

public class actGiocataNew extends Activity implements c_2 {

	/**
	 * Euro part of the stake for each sorte, indexed 0..10 like sorteNames; static so a recreated
	 * instance after a pause still sees it, and reallocated as zeros in onCreate only when not
	 * paused.
	 */
	static int[] euroAmounts;
	static int[] centAmounts;

	static final int blueColor = Color.rgb(0, 72, 157);
	static final int orangeColor = Color.rgb(0xFF, 0x5C, 0x01);
	/**
	 * Used as the fill of selected cells and as the text colour of unselected ones, so selected
	 * and unselected cells are the same two colours swapped.
	 */
	static final int selectedColor = blueColor;
	TextView[] sorteLabels;
	TextView minWinText;
	TextView maxWinText;

	LinearLayout numeriLayout;
	LinearLayout ruoteLayout;
	LinearLayout sortiLayout;
	LinearLayout[] euroLayouts;
	LinearLayout[] centLayouts;

	HorizontalScrollView numeriScroll;
	HorizontalScrollView ruoteScroll;
	HorizontalScrollView sortiScroll;
	HorizontalScrollView[] euroScrolls;
	HorizontalScrollView[] centScrolls;

	TextView numeriText;
	TextView ruoteText;
	TextView sortiText;
	TextView importoText;
	LinearLayout[] sorteContainers;

	/**
	 * Static expand state of the four sections; resetGiocata sets them all to true and then
	 * toggles each one, so after a reset every section starts collapsed.
	 */
	static boolean numeriExpanded;
	static boolean ruoteExpanded;
	static boolean sortiExpanded;
	static boolean importoExpanded;

	/**
	 * The bet being edited, shared by the static helpers, the listeners and every refresh method;
	 * resetGiocata replaces it and edit mode overwrites it with the row loaded from the database.
	 */
	static Bet giocata = new Bet();

	ImageView numeriComboIcon;
	ImageView ruoteComboIcon;
	ImageView sortiComboIcon;
	ImageView importoComboIcon;

	NumberGrid numeriPicker;
	BetBoard ruotePicker;
	BetTypeBoard sortiPicker;
	AmountPicker[] euroPickers;
	CentPicker[] centPickers;

	AppLottofacile app;
	LinearLayout mainLinearLayout;
	ImageView backButton;
	ImageView doneButton;
	ImageView randomButton;
	ImageView resetButton;
	/**
	 * Set by onPause unless finishing is true, read by the next onCreate to choose restore over
	 * reset, then cleared at the end of onCreate.
	 */
	static boolean paused = false;
	static boolean finishing = false;
	static int accentColor = Color.rgb(0xFF, 0x5C, 0x01);

	TextView totalText;
	LinearLayout barLayoutGiocata;
	/**
	 * Taken from the intent extra; -1 selects insert mode and any other value selects edit mode.
	 */
	static int idGiocata;
	View contentView;
	AdView adView;

	static int editMode; // 1: edit, 0: insert

	/**
	 * Recreated in each onCreate and given their titles and buttons only when onCreateDialog runs
	 * for id 0 or 1.
	 */
	static AlertDialog randomDialog;
	static AlertDialog resetDialog;

	LottoDao dbHelper;

	/**
	 * With Locale.ITALY this prints two decimals, a comma as the decimal sign and dots for
	 * thousands, so 1234.5 becomes "1.234,50".
	 */
	final String numberFormat = "%,.2f";

	/**
	 * The index of each name is the sorte index used by the sorte flags, the amount arrays, the
	 * pickers and the label and container arrays.
	 */
	String[] sorteNames = { "ESTRATTO", "AMBO", "TERNO", "QUATERNA", "CINQUINA", "EST.D.1",
			"EST.D.2", "EST.D.3", "EST.D.4", "EST.D.5", "AMBETTO" };

	/**
	 * Keeps the static array that refreshImporto reads in step with the Bet; euroAmounts must
	 * already be allocated by onCreate and the index must be 0..10.
	 */
	public static void setEuroAmount(int euroAmount, int importoSorteId) {
		euroAmounts[importoSorteId] = euroAmount;
		giocata.setMainPart(euroAmount, importoSorteId);
	}

	/**
	 * Cent counterpart of setEuroAmount; refreshImporto adds the cents as hundredths to the euro
	 * part of the same index.
	 */
	public static void setCentAmount(int centAmount, int importoSorteId) {
		centAmounts[importoSorteId] = centAmount;
		giocata.setSubPart(centAmount, importoSorteId);
	}

	private static void styleLabel(final TextView myLabel, String myText) {
		myLabel.setText(myText);
		myLabel.setBackgroundColor(Color.WHITE);
		myLabel.setTextColor(blueColor);
	}

	/**
	 * Linear scan that stops at the first match; with generateRandomBet's -1 fillers an unfilled
	 * slot never matches, because drawn numbers are 0..89.
	 */
	private static boolean contains(int myVal, int myArray[]) {
		boolean result = false;
		for (int currVal : myArray) {
			if (myVal == currVal) {
				result = true;
				break;
			}
		}
		return result;
	}

	/* Random bet: 1-5 numbers, one wheel, the sorte matching the count of numbers */
	static void generateRandomBet(actGiocataNew activity) {
		// Math.random() is in [0,1), so the product is in [0,5), its integer part is 0..4 and the
		// count is 1..5.
		int numbersCount = (int) (5.0 * Math.random()) + 1;
		System.out.println("NumeriCasuali:" + numbersCount);
		// Five slots, one per drawn number, filled with -1 so that unused slots cannot collide
		// with a real grid index.
		int[] chosen = { -1, -1, -1, -1, -1 };
		int found = 0;
		while (found < numbersCount) {
			// Zero-based grid index 0..89; a repeat is rejected by contains and the loop draws
			// again, so the loop ends only after numbersCount distinct values.
			int number = (int) (90.0 * Math.random());
			if (!contains(number, chosen)) {
				chosen[found] = number;
				// Scrolls so the chosen cell is centred: a 9000 px layout, number 45 and a 480 px
				// viewport give 4500 + 50 - 240 = 4310; results below zero are clamped to 0.
				int numDest = Math.max(activity.numeriLayout.getWidth() * number / 90
						+ activity.numeriLayout.getWidth() / 90 / 2
						- activity.numeriScroll.getWidth() / 2, 0);
				activity.numeriScroll.scrollTo(numDest, 0);
				// The returned label is signed; its absolute value minus one is the grid index,
				// and the sign is the same selected or unselected mark that refreshPickers writes
				// as i+1 or -(i+1).
				int label = activity.numeriPicker.toggledValue(number);
				activity.numeriPicker.setCell(number, label, selectedColor, Color.WHITE);
				activity.numeriPicker.markSelected(Math.abs(label) - 1);
				// Keeps the picker's count in step with the marked cells, because refreshNumeri
				// copies getCount into the bet's played count.
				activity.numeriPicker.incrementCount();
				found++;
			}
		}

		// Draws 0..10, so only the first eleven of the twelve wheel buttons can be picked here.
		int wheel = (int) (11.0 * Math.random());
		System.out.println("RuotaCasuale:" + wheel);
		int ruoDest = Math.max(activity.ruoteLayout.getWidth() * wheel / 11
				+ activity.ruoteLayout.getWidth() / 11 / 2 - activity.ruoteScroll.getWidth() / 2, 0);
		activity.ruoteScroll.scrollTo(ruoDest, 0);
		int wheelLabel = activity.ruotePicker.getButtonNumber(wheel);
		// Passing the negated label flips the button to the other sign, styled with the selected
		// colours, and setState records the flag that refreshRuote reads.
		activity.ruotePicker.styleButton(wheel, -wheelLabel, selectedColor, Color.WHITE);
		activity.ruotePicker.setState(Math.abs(wheelLabel) - 1, 1);

		// The sorte follows the number count: 1 number gives index 0 (ESTRATTO), 3 give index 2
		// (TERNO), 5 give index 4 (CINQUINA).
		int sorte = numbersCount - 1;
		int sortiDest = Math.max(activity.sortiLayout.getWidth() * sorte / 10
				+ activity.sortiLayout.getWidth() / 10 / 2 - activity.sortiScroll.getWidth() / 2, 0);
		activity.sortiScroll.scrollTo(sortiDest, 0);
		int sorteLabel = activity.sortiPicker.getButtonNumber(sorte);
		activity.sortiPicker.styleButton(sorte, -sorteLabel, selectedColor, Color.WHITE);
		activity.sortiPicker.setState(Math.abs(sorteLabel) - 1, 1);

		// Copies the new picker state into giocata and redraws the summaries; the stake amounts
		// are not changed by a random bet.
		activity.refreshSummaries();
	}

	/* Saves (insert or update) the bet and opens the list of bets */
	static boolean saveAndClose(actGiocataNew activity) {
		boolean saved = true;
		// An invalid bet writes nothing, stays on screen, shows a toast and makes the method
		// return false.
		if (giocata.isValid()) {
			activity.dbHelper.openDatabase();
			if (editMode == 0) {
				activity.dbHelper.insertGiocata(giocata);
			} else {
				LottoDao dao = activity.dbHelper;
				Bet bet = giocata;
				ContentValues values = new ContentValues();
				// Edit mode updates the Giocate row whose _idGiocata equals bet.getBetType(), and
				// the bet's betType field is written back into that same column.
				String where = "_idGiocata=" + bet.getBetType();
				values.put("_idGiocata", bet.betType);
				// Ten number slots map to N1..N10 and eleven amounts to S1..S11; the amounts are
				// in the form that loadGiocata splits with %100 into euro and cents.
				int[] numbers = bet.getPlayedNumbers();
				int[] amounts = bet.getCombinedNumbers();
				values.put("NumGioc", bet.getPlayedCount());
				values.put("N1", numbers[0]);
				values.put("N2", numbers[1]);
				values.put("N3", numbers[2]);
				values.put("N4", numbers[3]);
				values.put("N5", numbers[4]);
				values.put("N6", numbers[5]);
				values.put("N7", numbers[6]);
				values.put("N8", numbers[7]);
				values.put("N9", numbers[8]);
				values.put("N10", numbers[9]);
				values.put("Ruote", bet.getWheelsText());
				values.put("Sorti", bet.getExtractedText());
				values.put("Shared", 0);
				values.put("S1", amounts[0]);
				values.put("S2", amounts[1]);
				values.put("S3", amounts[2]);
				values.put("S4", amounts[3]);
				values.put("S5", amounts[4]);
				values.put("S6", amounts[5]);
				values.put("S7", amounts[6]);
				values.put("S8", amounts[7]);
				values.put("S9", amounts[8]);
				values.put("S10", amounts[9]);
				values.put("S11", amounts[10]);
				dao.database.update("Giocate", values, where, null);
			}
			// Set before finish() so that onPause does not mark the bet as paused and the next
			// onCreate starts from a reset instead of restoring this bet.
			finishing = true;
			activity.finish();
			activity.startActivity(new Intent(activity, actElencoGiocate.class));
		} else {
			Toast.makeText(activity, "Giocata non Coerente!!", Toast.LENGTH_SHORT).show();
			saved = false;
		}
		return saved;
	}

	/* MAIN */

	@Override
	public void onBackPressed() {
		// Same order as a save: finishing prevents a paused restore, and the reset drops the
		// static bet, so the next opening starts empty.
		finishing = true;
		resetGiocata();
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// A window feature has to be requested before any content is set, which is why
		// setContentView is left to the end of onCreate.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Inflated by hand so that every view can be looked up on contentView before it becomes
		// the activity content.
		contentView = View.inflate(this, R.layout.giocata_new, null);
		barLayoutGiocata = (LinearLayout) contentView.findViewById(R.id.LinLayBarGio);

		backButton = (ImageView) contentView.findViewById(R.id.buttonBackGio);
		doneButton = (ImageView) contentView.findViewById(R.id.buttonDoneGio);
		randomButton = (ImageView) contentView.findViewById(R.id.butCasuale);

		resetButton = (ImageView) contentView.findViewById(R.id.butReset);

		backButton.setOnClickListener(backListener);
		doneButton.setOnClickListener(doneListener);
		randomButton.setOnClickListener(randomListener);
		resetButton.setOnClickListener(resetListener);

		app = (AppLottofacile) getApplication();
		dbHelper = app.getDatabase();

		boolean flag = ((AppLottofacile) getApplicationContext()).isFlag();

		// Ads are requested only when the application flag is false, and within that branch only
		// when the current time is past the next-banner time stored in the database.
		if (flag == false) {
			d_2 request = new d_2();
			request.a(d_2.a);

			mainLinearLayout = (LinearLayout) contentView.findViewById(R.id.mainLinLayGiocata);
			adView = (AdView) contentView.findViewById(R.id.adViewGiocata);

			long nextBanner;
			nextBanner = dbHelper.getNextBanner();
			long millis2 = Calendar.getInstance().getTimeInMillis();
			boolean showBanner2 = millis2 > nextBanner;
			if (showBanner2) {
				// Passes this activity, which implements c_2, and then the request to the ad view;
				// a() and b() below are this activity's implementations of that interface.
				adView.a(this);
				adView.a(request);
			}

		}

		Intent intent = getIntent();
		Bundle b = intent.getExtras();
		// The launching intent must carry extras with an idGiocata int, since getExtras() is
		// dereferenced directly.
		idGiocata = b.getInt("idGiocata");
		if (idGiocata == -1) {
			editMode = 0;
		} else {
			editMode = 1;
		}

		randomDialog = new AlertDialog.Builder(this).create();
		resetDialog = new AlertDialog.Builder(this).create();

		/* Inizializzo le selezioni di default */

		numeriLayout = (LinearLayout) contentView.findViewById(R.id.linearLayoutPickerNumber);
		numeriScroll = (HorizontalScrollView) contentView
				.findViewById(R.id.horizontalScrollViewPickerNumber);
		numeriPicker = new NumberGrid();
		// build returns the layout to use from here on, so the field is reassigned with it.
		numeriLayout = numeriPicker.build(this, numeriLayout, numeriScroll);

		ruoteLayout = (LinearLayout) contentView.findViewById(R.id.linearLayoutPickerRuote);
		ruoteScroll = (HorizontalScrollView) contentView
				.findViewById(R.id.horizontalScrollViewPickerRuote);
		ruotePicker = new BetBoard();
		ruoteLayout = ruotePicker.buildBoard(this, ruoteLayout, ruoteScroll);

		sortiLayout = (LinearLayout) contentView.findViewById(R.id.linearLayoutPickerSorti);
		sortiScroll = (HorizontalScrollView) contentView
				.findViewById(R.id.horizontalScrollViewPickerSorti);
		sortiPicker = new BetTypeBoard();
		sortiLayout = sortiPicker.buildTypeBoard(this, sortiLayout, sortiScroll);

		euroPickers = new AmountPicker[11];
		centPickers = new CentPicker[11];
		euroLayouts = new LinearLayout[11];
		centLayouts = new LinearLayout[11];
		euroScrolls = new HorizontalScrollView[11];
		centScrolls = new HorizontalScrollView[11];
		sorteLabels = new TextView[11];
		sorteContainers = new LinearLayout[11];

		sorteContainers[0] = (LinearLayout) contentView
				.findViewById(R.id.linearLayoutContainerSorte0);
		sorteContainers[1] = (LinearLayout) contentView
				.findViewById(R.id.linearLayoutContainerSorte1);
		sorteContainers[2] = (LinearLayout) contentView
				.findViewById(R.id.linearLayoutContainerSorte2);
		sorteContainers[3] = (LinearLayout) contentView
				.findViewById(R.id.linearLayoutContainerSorte3);
		sorteContainers[4] = (LinearLayout) contentView
				.findViewById(R.id.linearLayoutContainerSorte4);
		sorteContainers[5] = (LinearLayout) contentView
				.findViewById(R.id.linearLayoutContainerSorte5);
		sorteContainers[6] = (LinearLayout) contentView
				.findViewById(R.id.linearLayoutContainerSorte6);
		sorteContainers[7] = (LinearLayout) contentView
				.findViewById(R.id.linearLayoutContainerSorte7);
		sorteContainers[8] = (LinearLayout) contentView
				.findViewById(R.id.linearLayoutContainerSorte8);
		sorteContainers[9] = (LinearLayout) contentView
				.findViewById(R.id.linearLayoutContainerSorte9);
		sorteContainers[10] = (LinearLayout) contentView
				.findViewById(R.id.linearLayoutContainerSorte10);

		// After a pause the static amounts still belong to the kept bet.
		if (!paused) {
			euroAmounts = new int[11];
			centAmounts = new int[11];
		}

		sorteLabels[0] = (TextView) contentView.findViewById(R.id.lblSorte0);
		sorteLabels[1] = (TextView) contentView.findViewById(R.id.lblSorte1);
		sorteLabels[2] = (TextView) contentView.findViewById(R.id.lblSorte2);
		euroLayouts[0] = (LinearLayout) contentView.findViewById(R.id.linearLayoutPickerEuro0);
		euroLayouts[1] = (LinearLayout) contentView.findViewById(R.id.linearLayoutPickerEuro1);
		euroLayouts[2] = (LinearLayout) contentView.findViewById(R.id.linearLayoutPickerEuro2);
		centLayouts[0] = (LinearLayout) contentView.findViewById(R.id.linearLayoutPickerCent0);
		centLayouts[1] = (LinearLayout) contentView.findViewById(R.id.linearLayoutPickerCent1);
		centLayouts[2] = (LinearLayout) contentView.findViewById(R.id.linearLayoutPickerCent2);

		euroScrolls[0] = (HorizontalScrollView) contentView
				.findViewById(R.id.horizontalScrollViewPickerEuro0);
		euroScrolls[1] = (HorizontalScrollView) contentView
				.findViewById(R.id.horizontalScrollViewPickerEuro1);
		euroScrolls[2] = (HorizontalScrollView) contentView
				.findViewById(R.id.horizontalScrollViewPickerEuro2);

		centScrolls[0] = (HorizontalScrollView) contentView
				.findViewById(R.id.horizontalScrollViewPickerCent0);
		centScrolls[1] = (HorizontalScrollView) contentView
				.findViewById(R.id.horizontalScrollViewPickerCent1);
		centScrolls[2] = (HorizontalScrollView) contentView
				.findViewById(R.id.horizontalScrollViewPickerCent2);

		sorteLabels[3] = (TextView) contentView.findViewById(R.id.lblSorte3);
		euroLayouts[3] = (LinearLayout) contentView.findViewById(R.id.linearLayoutPickerEuro3);
		centLayouts[3] = (LinearLayout) contentView.findViewById(R.id.linearLayoutPickerCent3);
		euroScrolls[3] = (HorizontalScrollView) contentView
				.findViewById(R.id.horizontalScrollViewPickerEuro3);
		centScrolls[3] = (HorizontalScrollView) contentView
				.findViewById(R.id.horizontalScrollViewPickerCent3);

		sorteLabels[4] = (TextView) contentView.findViewById(R.id.lblSorte4);
		euroLayouts[4] = (LinearLayout) contentView.findViewById(R.id.linearLayoutPickerEuro4);
		centLayouts[4] = (LinearLayout) contentView.findViewById(R.id.linearLayoutPickerCent4);
		euroScrolls[4] = (HorizontalScrollView) contentView
				.findViewById(R.id.horizontalScrollViewPickerEuro4);
		centScrolls[4] = (HorizontalScrollView) contentView
				.findViewById(R.id.horizontalScrollViewPickerCent4);

		sorteLabels[5] = (TextView) contentView.findViewById(R.id.lblSorte5);
		euroLayouts[5] = (LinearLayout) contentView.findViewById(R.id.linearLayoutPickerEuro5);
		centLayouts[5] = (LinearLayout) contentView.findViewById(R.id.linearLayoutPickerCent5);
		euroScrolls[5] = (HorizontalScrollView) contentView
				.findViewById(R.id.horizontalScrollViewPickerEuro5);
		centScrolls[5] = (HorizontalScrollView) contentView
				.findViewById(R.id.horizontalScrollViewPickerCent5);

		sorteLabels[6] = (TextView) contentView.findViewById(R.id.lblSorte6);
		euroLayouts[6] = (LinearLayout) contentView.findViewById(R.id.linearLayoutPickerEuro6);
		centLayouts[6] = (LinearLayout) contentView.findViewById(R.id.linearLayoutPickerCent6);
		euroScrolls[6] = (HorizontalScrollView) contentView
				.findViewById(R.id.horizontalScrollViewPickerEuro6);
		centScrolls[6] = (HorizontalScrollView) contentView
				.findViewById(R.id.horizontalScrollViewPickerCent6);

		sorteLabels[7] = (TextView) contentView.findViewById(R.id.lblSorte7);
		euroLayouts[7] = (LinearLayout) contentView.findViewById(R.id.linearLayoutPickerEuro7);
		centLayouts[7] = (LinearLayout) contentView.findViewById(R.id.linearLayoutPickerCent7);
		euroScrolls[7] = (HorizontalScrollView) contentView
				.findViewById(R.id.horizontalScrollViewPickerEuro7);
		centScrolls[7] = (HorizontalScrollView) contentView
				.findViewById(R.id.horizontalScrollViewPickerCent7);

		sorteLabels[8] = (TextView) contentView.findViewById(R.id.lblSorte8);
		euroLayouts[8] = (LinearLayout) contentView.findViewById(R.id.linearLayoutPickerEuro8);
		centLayouts[8] = (LinearLayout) contentView.findViewById(R.id.linearLayoutPickerCent8);
		euroScrolls[8] = (HorizontalScrollView) contentView
				.findViewById(R.id.horizontalScrollViewPickerEuro8);
		centScrolls[8] = (HorizontalScrollView) contentView
				.findViewById(R.id.horizontalScrollViewPickerCent8);

		sorteLabels[9] = (TextView) contentView.findViewById(R.id.lblSorte9);
		euroLayouts[9] = (LinearLayout) contentView.findViewById(R.id.linearLayoutPickerEuro9);
		centLayouts[9] = (LinearLayout) contentView.findViewById(R.id.linearLayoutPickerCent9);
		euroScrolls[9] = (HorizontalScrollView) contentView
				.findViewById(R.id.horizontalScrollViewPickerEuro9);
		centScrolls[9] = (HorizontalScrollView) contentView
				.findViewById(R.id.horizontalScrollViewPickerCent9);

		sorteLabels[10] = (TextView) contentView.findViewById(R.id.lblSorte10);
		euroLayouts[10] = (LinearLayout) contentView.findViewById(R.id.linearLayoutPickerEuro10);
		centLayouts[10] = (LinearLayout) contentView.findViewById(R.id.linearLayoutPickerCent10);
		euroScrolls[10] = (HorizontalScrollView) contentView
				.findViewById(R.id.horizontalScrollViewPickerEuro10);
		centScrolls[10] = (HorizontalScrollView) contentView
				.findViewById(R.id.horizontalScrollViewPickerCent10);

		// Each sorte gets its own euro and cent picker, built with its index i so that it updates
		// the matching slot of the amount arrays and of the Bet.
		for (int i = 0; i < 11; i++) {
			euroPickers[i] = new AmountPicker();
			centPickers[i] = new CentPicker();
			System.out.println("Inizializzo layout n. :" + i);
			euroLayouts[i] = euroPickers[i].build(this, euroLayouts[i], euroScrolls[i], i);
			centLayouts[i] = centPickers[i].build(this, centLayouts[i], centScrolls[i], i);
		}

		/* //Fine inizializzazione */

		numeriComboIcon = (ImageView) contentView.findViewById(R.id.ComboNumeri);
		numeriComboIcon.setOnClickListener(numeriListener);
		ruoteComboIcon = (ImageView) contentView.findViewById(R.id.ComboRuote);
		ruoteComboIcon.setOnClickListener(ruoteListener);
		sortiComboIcon = (ImageView) contentView.findViewById(R.id.ComboSorti);
		sortiComboIcon.setOnClickListener(sortiListener);
		importoComboIcon = (ImageView) contentView.findViewById(R.id.ComboImporto);
		importoComboIcon.setOnClickListener(importoListener);
		numeriText = (TextView) contentView.findViewById(R.id.tvNumeri);
		numeriText.setOnClickListener(numeriListener);
		ruoteText = (TextView) contentView.findViewById(R.id.tvRuote);
		ruoteText.setOnClickListener(ruoteListener);
		sortiText = (TextView) contentView.findViewById(R.id.tvSorti);
		sortiText.setOnClickListener(sortiListener);
		importoText = (TextView) contentView.findViewById(R.id.tvImporto);
		importoText.setOnClickListener(importoListener);
		totalText = (TextView) contentView.findViewById(R.id.tvTotale);
		minWinText = (TextView) contentView.findViewById(R.id.tvMinima);
		maxWinText = (TextView) contentView.findViewById(R.id.tvMassima);

		Display display = getWindowManager().getDefaultDisplay();
		int screenWidth = display.getWidth();
		int screenHeight = display.getHeight();

		// After a pause the pickers are redrawn from the state kept in them and the summaries are
		// rebuilt; otherwise everything is reset first, and in edit mode the stored bet then
		// replaces the empty one.
		if (paused) {
			System.out.println("giocata era in pausa!");
			refreshPickers();
			refreshSummaries();
		} else {
			resetGiocata();
			if (editMode == 1) {
				// Must follow resetGiocata, which would otherwise replace the loaded bet with a
				// new empty one.
				giocata = dbHelper.loadGiocata(idGiocata);
				loadGiocata();
			}

		}

		// Both flags are cleared so that the next onPause decides afresh whether this bet counts
		// as paused.
		paused = false;
		finishing = false;
		setContentView(contentView);
		// Posting runs the runnable only after this message finishes, so the content view set
		// above is attached before the scroll is centred.
		numeriScroll.post(new ScrollCenterRunnable(this));
	}

	/* //Main */

	/* CREATE MENU */

	@Override
	protected Dialog onCreateDialog(int id) {
		// Id 0 is the random-bet confirmation and id 1 the reset confirmation; both buttons of a
		// dialog share one listener, and any other id yields null.
		switch (id) {
			case 0:
				randomDialog.setTitle("Vuoi generare una giocata casuale?");
				randomDialog.setButton("Si", randomDialogListener);
				randomDialog.setButton2("No", randomDialogListener);

				return randomDialog;

			case 1:

				resetDialog.setTitle("Vuoi azzerare la giocata?");
				resetDialog.setButton("Si", resetDialogListener);
				resetDialog.setButton2("No", resetDialogListener);

				return resetDialog;

		}
		return null;

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Item id 0 is the only entry; onOptionsItemSelected maps it to the reset confirmation
		// dialog.
		menu.add(0, 0, 1, "Reset").setIcon(R.drawable.icon_delete);

		return true;

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

			case 0:
				showDialog(1);
				break;
		}
		// Returns false even after handling item 0.
		return false;
	}

	/* //Create menu */

	/* Pause events */
	@Override
	protected void onPause() {
		super.onPause();
		System.out.println("elencoGiocate onPause");
		// Back and save set finishing before leaving, so only other interruptions leave paused
		// true for the next onCreate.
		if (finishing) {
			paused = false;
		} else {
			paused = true;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

	}
	/* //Pause events */
	/* Listeners */

	DialogInterface.OnClickListener randomDialogListener = new ConfirmNewPlayDialogListener(this);

	DialogInterface.OnClickListener resetDialogListener = new NewActivityDialogListener(this);

	/* //Listeners */
	void resetGiocata() {
		System.out.println("******** RESET!!!!!! ");

		giocata = new Bet();

		styleLabel(numeriText, "Scegli i Numeri");
		styleLabel(ruoteText, "Scegli la Ruota");
		styleLabel(sortiText, "Scegli la Sorte");
		styleLabel(importoText, "Scegli l'importo");
		styleLabel(totalText, "Importo Totale:");
		styleLabel(minWinText, "Vincita Minima:");
		styleLabel(maxWinText, "Vincita Massima:");

		numeriExpanded = true;
		ruoteExpanded = true;
		sortiExpanded = true;
		importoExpanded = true;

		// The four flags were just set to true, so each toggle collapses its section and shows the
		// closed icon.
		toggleNumeri();
		toggleRuote();
		toggleSorti();
		toggleImporto();

		numeriPicker.reset();
		ruotePicker.resetStates();
		sortiPicker.resetStates();

		for (int i = 0; i < 11; i++) {
			euroPickers[i].reset();
			centPickers[i].reset();
		}

		int numLeft = numeriLayout.getWidth(); // set this to width of
		// full-sized HSV
		int numViewWidth = numeriScroll.getWidth(); // set this to
		// currently
		// visible width
		// of HSV
		int numDest = Math.max((numLeft - numViewWidth) / 2, 0);

		int ruoLeft = ruoteLayout.getWidth();
		int ruoViewWidth = ruoteScroll.getWidth(); // set this to
		// currently
		// visible width
		// of HSV
		int ruoDest = Math.max((ruoLeft - ruoViewWidth) / 2, 0);

		numeriScroll.scrollTo(numDest, 0);
		ruoteScroll.scrollTo(ruoDest, 0);
		sortiScroll.scrollTo(0, 0);
	}

	/**
	 * Pushes the loaded giocata into the pickers and then rebuilds the Bet and the texts from
	 * them, so it needs giocata already replaced and the pickers already reset.
	 */
	private void loadGiocata() {
		/* NUMERI */
		int[] numbersList = giocata.getPlayedNumbers();

		numeriPicker.setCount(giocata.getPlayedCount());

		for (int i = 0; i < giocata.playedCount; i++) {
			// Stored numbers are 1..90, while picker indexes are 0..89.
			numeriPicker.markSelected(numbersList[i] - 1);

		}

		/* SORTE */
		int[] sortiList = giocata.getSortFlags();
		sortiPicker.setBetAmount(giocata.countExtractions());
		for (int j = 0; j < 11; j++) {
			sortiPicker.setState(j, sortiList[j]);
		}

		/* RUOTE */
		int[] ruoteList = giocata.getWheelFlags();
		ruotePicker.setBetAmount(giocata.countWheels());
		for (int j = 0; j < 12; j++) {
			ruotePicker.setState(j, ruoteList[j]);

		}

		int[] importoList = giocata.getCombinedNumbers();

		int[] importoPerSorteEuro = new int[11];
		int[] importoPerSorteCent = new int[11];

		for (int i = 0; i < 11; i++) {
			// The stored amount is split as cents: 250 gives 50 cents and (250 - 50) / 100 = 2
			// euro.
			importoPerSorteCent[i] = importoList[i] % 100;
			importoPerSorteEuro[i] = (importoList[i] - (importoPerSorteCent[i])) / 100;
			System.out.println("importiPerSorteEuro[i]:" + importoPerSorteEuro[i]);
			System.out.println("importiPerSorteCent[i]:" + importoPerSorteCent[i]);

			centPickers[i].selectByValue(importoPerSorteCent[i]);

			// The cent picker is always set, even to 0, while the euro picker is set only for a
			// positive euro part.
			if (importoPerSorteEuro[i] > 0) {
				euroPickers[i].selectAmount(importoPerSorteEuro[i]);
			}
		}

		refreshImporto();
		refreshPickers();
		refreshNumeri();
		refreshSorti();
		refreshRuote();

	}

	/**
	 * Repaints all 90 cells, 12 wheel buttons and 11 sorte buttons from the picker state, using a
	 * positive label i+1 for selected and a negative -(i+1) for unselected.
	 */
	void refreshPickers() {
		for (int i = 0; i < 90; i++) {
			if (numeriPicker.isSelected(i) == 1) {
				numeriPicker.setCell(i, i + 1, selectedColor, Color.WHITE);
				System.out.println("######### impostaListaTVNum==1, i:" + i);

			} else {
				numeriPicker.setCell(i, -(i + 1), Color.WHITE, selectedColor);
				System.out.println("######### impostaListaTVNum, i:" + i);
			}
		}

		for (int j = 0; j < 12; j++) {
			int stato = ruotePicker.getState(j);

			if (stato == 1) {

				ruotePicker.styleButton(j, j + 1, selectedColor, Color.WHITE);
			} else {

				ruotePicker.styleButton(j, -(j + 1), Color.WHITE, selectedColor);
			}
		}

		for (int j = 0; j < 11; j++) {
			int stato = sortiPicker.getState(j);
			if (stato == 1) {

				sortiPicker.styleButton(j, j + 1, selectedColor, Color.WHITE);

			} else {

				sortiPicker.styleButton(j, -(j + 1), Color.WHITE, selectedColor);
			}
		}

		numeriText.setBackgroundColor(Color.WHITE);
		ruoteText.setBackgroundColor(Color.WHITE);
		sortiText.setBackgroundColor(Color.WHITE);
		numeriText.setTextColor(blueColor);
		ruoteText.setTextColor(blueColor);
		sortiText.setTextColor(blueColor);
	}

	private View.OnClickListener backListener = new BackButtonListener(this);

	private View.OnClickListener randomListener = new ShowDialogOrPlayListener(this);

	private View.OnClickListener resetListener = new MenuFlashListener(this);

	private View.OnClickListener doneListener = new DoneClickListener(this);

	/* COMBO BUTTONS */
	private View.OnClickListener numeriListener = new NumeriComboListener(this);

	private View.OnClickListener ruoteListener = new RuoteComboListener(this);

	private View.OnClickListener sortiListener = new SortiComboListener(this);

	private View.OnClickListener importoListener = new ImportoComboListener(this);

	/* // COMBO BUTTONS */

	void toggleNumeri() {
		if (numeriExpanded) {
			numeriScroll.setVisibility(View.GONE);
			numeriExpanded = false;
			numeriComboIcon.setImageResource(R.drawable.combo_close);
		} else {
			numeriScroll.setVisibility(View.VISIBLE);
			numeriExpanded = true;
			numeriComboIcon.setImageResource(R.drawable.combo_open);
		}
	}

	void toggleRuote() {
		if (ruoteExpanded) {
			ruoteScroll.setVisibility(View.GONE);
			ruoteExpanded = false;
			ruoteComboIcon.setImageResource(R.drawable.combo_close);
		} else {
			ruoteScroll.setVisibility(View.VISIBLE);
			ruoteExpanded = true;
			ruoteComboIcon.setImageResource(R.drawable.combo_open);
		}
	}

	void toggleSorti() {
		if (sortiExpanded) {
			sortiScroll.setVisibility(View.GONE);
			sortiExpanded = false;
			sortiComboIcon.setImageResource(R.drawable.combo_close);
		} else {
			sortiScroll.setVisibility(View.VISIBLE);
			sortiExpanded = true;
			sortiComboIcon.setImageResource(R.drawable.combo_open);
		}
	}

	/**
	 * Unlike the other three toggles this hides no scroll view; it shows or hides the per-sorte
	 * amount rows through updateSorteVisibility.
	 */
	void toggleImporto() {
		if (importoExpanded) {
			importoExpanded = false;
			importoComboIcon.setImageResource(R.drawable.combo_close);
		} else {
			importoExpanded = true;
			importoComboIcon.setImageResource(R.drawable.combo_open);
		}
		updateSorteVisibility();
	}

	/**
	 * When the amount section is open, only the rows of sorte flagged 1 are visible; when it is
	 * closed, all eleven rows are hidden.
	 */
	public final void updateSorteVisibility() {
		int[] sortiList = giocata.getSortFlags();

		if (importoExpanded) {
			for (int i = 0; i < 11; i++) {
				if (sortiList[i] == 1) {
					sorteContainers[i].setVisibility(View.VISIBLE);
				} else {
					sorteContainers[i].setVisibility(View.GONE);
				}
			}
		} else {
			for (int i = 0; i < 11; i++) {
				sorteContainers[i].setVisibility(View.GONE);
			}
		}
	}

	/**
	 * refreshRuote and refreshSorti each end in refreshImporto, and refreshNumeri recomputes
	 * winnings, so all totals are current once this returns.
	 */
	void refreshSummaries() {
		refreshNumeri();
		refreshRuote();
		refreshSorti();
	}

	public final void refreshNumeri() {

		// Room for ten numbers, the same ten slots saved as N1..N10; slots past the selected count
		// stay 0.
		int[] resultList = new int[10];
		giocata.setPlayedCount(numeriPicker.getCount());
		int counter = 0;
		// The scan runs in grid order, so the list is ascending: cells 4 and 16 selected give {5,
		// 17, 0, ...}.
		for (int i = 0; i < 90; i++) {
			if (numeriPicker.isSelected(i) == 1) {
				resultList[counter] = i + 1;
				counter++;
			}
		}
		System.out.println("Giocati:" + counter);

		giocata.setPlayedNumbers(resultList);

		String listText = giocata.playedNumbersText();
		if (listText.equals("")) {
			numeriText.setText("Scegli i Numeri");
		} else {
			numeriText.setText(listText);
		}

		updateWinnings();

	}

	/**
	 * Computes the maximum and minimum win for the current bet from per-sorte base prizes, stakes
	 * and combination counts, with an optional tax deduction, and writes both texts.
	 */
	private void updateWinnings() {
		double maxWinning = 0;
		double minWinning = 7000000;

		// Rate 1.0 keeps gross prizes; with deduction enabled a rate of 8 gives 1 - 0.08 = 0.92.
		double netRate = 1.0;

		if (dbHelper.isDetrazTasse()) {
			netRate = 1 - (app.getRate() / 100.0);

		}

		/* Vincita Massima */
		if (giocata.playedCount > 0) {
			PrizeCalculator prizeCalculator = new PrizeCalculator();
			int[] sortFlags = giocata.getSortFlags();
			double[] premiBase = prizeCalculator.premiBase;
			long[] comb = new long[12];
			long[] maxSortiVincenti = new long[12];
			int maxWinningStringsCount;
			double vincMassima = 0;
			double vincitaTemp;

			// For the maximum, at most five numbers are counted as winning, so the count of
			// winning combinations uses min(playedCount, 5).
			maxWinningStringsCount = Math.min(giocata.playedCount, 5);

			// The first five sorte use combinations(playedCount, i+1) as the number of played
			// combinations, and 0 when fewer numbers than i+1 are played, so those sorte drop out
			// of both sums below.
			for (int i = 0; i < 5; i++) {
				if (giocata.playedCount > i) {
					comb[i] = PrizeCalculator.combinations(giocata.playedCount, (i + 1));
				} else {
					comb[i] = 0;
				}

				maxSortiVincenti[i] = sortFlags[i]
						* PrizeCalculator.combinations(maxWinningStringsCount, (i + 1));

				System.out.println("combinazioni " + comb[i] + " " + sorteNames[i]);
				System.out.println("maxSortiVincenti[" + i + "]" + maxSortiVincenti[i]);

			}

			// estrazioni di differenza

			for (int i = 5; i < 10; i++) {
				comb[i] = PrizeCalculator.combinations(giocata.playedCount, 1);
				maxSortiVincenti[i] = sortFlags[i] * 1;
				System.out.println("combinazioni " + comb[i] + " " + sorteNames[i]);
				System.out.println("maxSortiVincenti[" + i + "]" + maxSortiVincenti[i]);

			}

			// ambetto
			comb[10] = PrizeCalculator.contaAmbetti(giocata.getPlayedNumbers(),
					giocata.playedCount);
			maxSortiVincenti[10] = 0;
			System.out.println("comb[10]" + comb[10]);
			System.out.println("maxSortiVincenti[10]" + maxSortiVincenti[1]);

			// 7000000 serves as the "nothing found" mark; a candidate replaces it only when it is
			// positive and smaller.
			minWinning = 7000000;

			int[] myList = giocata.getCombinedNumbers();
			for (int i = 0; i < 11; i++) {

				if (comb[i] > 0) {

					// Per sorte: prize × rate × stake in cents / played combinations × winning
					// combinations / 100; prize 250, rate 1, stake 100, 3 and 3 give 250 × 100 / 3
					// × 3 / 100 = 250.
					vincMassima = premiBase[i] * netRate * myList[i] / comb[i] * maxSortiVincenti[i]
							/ 100 + vincMassima;

					// When the twelfth wheel flag is "1" the minimum candidate is divided by 10;
					// this needs the wheels text to be at least twelve characters, as refreshRuote
					// builds it.
					int divVincitaPerRuote = giocata.getWheelsText().substring(11, 12).equals("1") ? 10
							: 1;

					// Candidate for the minimum: a single winning combination of this sorte, zero
					// when the sorte is not flagged, so unflagged sorte are skipped by the
					// positive check.
					vincitaTemp = sortFlags[i] * netRate * premiBase[i] * myList[i] / comb[i] * 1
							/ 100.0 / (divVincitaPerRuote);
					System.out.println("vincTemp: " + vincitaTemp);
					System.out.println("vincitaMinima: " + minWinning);
					if (minWinning > vincitaTemp && vincitaTemp > 0) {
						minWinning = vincitaTemp;
					}
				}

			}

			// The maximum scales with the wheel count: a 250 sum on 3 wheels gives 750.
			maxWinning = vincMassima * giocata.countWheels();
		}
		/* Vincita Minima */
		if (minWinning == 7000000 || giocata.countWheels() == 0) {
			minWinning = 0;
		}
		System.out.println("vincitaMassima: " + maxWinning);
		maxWinText.setText("Vincita Max: "
				+ String.format(Locale.ITALY, numberFormat, maxWinning) + "\u20ac");
		System.out.println("vincitaMinima: " + minWinning);
		minWinText.setText("Vincita Min: "
				+ String.format(Locale.ITALY, numberFormat, minWinning) + "\u20ac");

		// A maximum above 6000000 is shown in red.
		if (maxWinning > 6000000) {
			maxWinText.setTextColor(Color.RED);
		} else {
			maxWinText.setTextColor(blueColor);
		}
	}

	public final void refreshRuote() {

		// Twelve characters, one per wheel, "1" when its state is 1: wheels 0 and 3 give
		// "100100000000".
		String resultList = "";
		for (int i = 0; i < 12; i++) {
			if (ruotePicker.getState(i) == 1) {
				resultList += "1";
			} else {
				resultList += "0";
			}

		}
		giocata.setWheelsText(resultList);

		String listText = giocata.describeWheels();
		if (listText.equals("")) {
			ruoteText.setText("Scegli la Ruota");
		} else {
			ruoteText.setText(listText);
		}
		// Totals depend on the wheel count, so the amounts and winnings are recomputed after each
		// wheel change.
		refreshImporto();
	}

	public final void refreshSorti() {

		// Eleven characters, one per sorte, in sorteNames order; this is also the flag set that
		// updateSorteVisibility reads back.
		String resultList = "";
		for (int i = 0; i < 11; i++) {
			if (sortiPicker.getState(i) == 1) {
				resultList += "1";
			} else {
				resultList += "0";
			}

		}
		giocata.setExtractedText(resultList);

		String listText = giocata.describeExtractions();
		if (listText.equals("")) {
			sortiText.setText("Scegli la Sorte");
		} else {
			sortiText.setText(listText);
		}
		refreshImporto();
	}

	public final void refreshImporto() {

		double[] importoPerSorte = new double[11];
		double importoTotale = 0;

		for (int i = 0; i < 11; i++) {
			// A sorte with state 0 contributes nothing whatever its picked amount: state 1 with 2
			// euro and 50 cents gives 2.5, shown as " AMBO: 2,50€".
			importoPerSorte[i] = sortiPicker.getState(i)
					* (euroAmounts[i] + centAmounts[i] / (double) 100);

			sorteLabels[i].setText(" " + sorteNames[i]
					+ ": "
					+ String.format(Locale.ITALY, numberFormat, importoPerSorte[i])
					+ "\u20ac");

			importoTotale += importoPerSorte[i];

		}

		// This text shows the sum per wheel; the total below multiplies it by the wheel count, so
		// two sorte of 2,50 on 3 wheels show 5,00 here and 15,00 as the total.
		importoText.setText("Importo: " + String.format(Locale.ITALY, numberFormat, importoTotale)
				+ " \u20ac");

		importoTotale *= giocata.countWheels();

		totalText.setText("Importo Totale: "
				+ String.format(Locale.ITALY, numberFormat, importoTotale) + "\u20ac");

		updateWinnings();

	}

	@Override
	public final void a() {
		mainLinearLayout.removeView(adView);
	}

	@Override
	public final void b() {

		long currentMillis = Calendar.getInstance().getTimeInMillis();
		dbHelper.postponeBanner(currentMillis);
		System.out.println("Aggiorno il NextBanner!");

	}
}
