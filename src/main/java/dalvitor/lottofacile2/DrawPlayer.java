package dalvitor.lottofacile2;

import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.Timer;

/**
 * Plays a lotto draw on an 11-row board (one row per wheel, five numbers each). Timer tasks hand
 * each step back through a Handler, and each step schedules the next, so the draw advances one
 * cell at a time.
 */
public final class DrawPlayer {

	MediaPlayer numberPlayer, phrasePlayer;

	actEstrazione x; // riferimento da definire
	/**
	 * row is -1 before the opening phrase, 0..10 for the wheel being drawn and 11 when the draw is
	 * done. column is -1 while the wheel announcement is pending (voice on), otherwise 0..4.
	 */
	int row,
		column,
		month,dayNumber,
		playState=0,// 0=Play; 1=Stop
		spokenNumber;

	int highlightColor=Color.rgb(255, 255, 0); //Giallo
	boolean voiceOn = false;
	
	actElencoVincenti q ; // riferimento da definire

	/**
	 * 11 wheels × 5 numbers; the cell for (row, column) is at row*5+column, so row 3, column 4 is
	 * cell 19.
	 */
	TextView[] cells=new TextView[55];

	String[] ruoteNames;

	/**
	 * 0..4 select the part of the opening phrase to play next; PhraseStep raises it after each
	 * part.
	 */
	int phraseStep=-1; // -1 = frase iniziale non ancora avviata
	int inactiveTextColor=Color.WHITE;
	int activeTextColor=Color.rgb(0, 72, 157);
	
	/**
	 * The result is truncated to whole dp. At density 2.0, 80 px / 2.5 = 32 px gives 16 dp.
	 */
	private float pxToDp(float px) {		
		 float density =x.getResources().getDisplayMetrics().density; // Determina fattore di conversione DP in pixel
		 System.out.println("density: "+density);
		 int dp = (int) ((px) / density);
		return dp;
	}
	
	/**
	 * Only the first five entries of combination are checked, so it must hold at least five
	 * values.
	 */
	private static boolean containsNumber(final int q, final int[] combination) {
		boolean result=false;
		for (int i=0;i<5;i++) {if (q==combination[i]) {result=true; break;}} 
		return result;
	}
	
	private float winnersPxToDp(float px) {		
		 float density =q.getResources().getDisplayMetrics().density; // Determina fattore di conversione DP in pixel
		 System.out.println("density: "+density);
		 int dp = (int) ((px) / density);
		return dp;
	}

	/**
	 * Builds a one-row table: a wheel label followed by the five numbers of r, with numbers found
	 * in n highlighted. r must hold at least five values.
	 */
	public final LinearLayout buildWinnersLayout(actElencoVincenti parent, PrizeCalculator k){ // Genera e restituisce il layout
		int[] r=k.getRuoteSelezionate();
		int[] n = k.getNumeriSelezionati();
		
		String ruoteNames[]=PrizeCalculator.getRuoteNames();
		String wheelName=ruoteNames[k.getNumeroAmbi()];
		System.out.println(r[0]+","+r[1]+","+r[2]+","+r[3]+","+r[4]);
		
		int textColor = Color.rgb(0, 72, 157);

	 q=parent;	

	int displayWidth, displayHeight, tileWidth, tileHeight;
    float txtsize;
  	Display display = q.getWindowManager().getDefaultDisplay();
	displayWidth = display.getWidth();
	displayHeight = display.getHeight();

	if (displayWidth>=displayHeight) {
		//Display di larghezza superiore all'altezza: Dispositivi a layout orizzontale
		tileWidth = (displayWidth/6)*11/12;  // Larghezza Tiles
		tileHeight = 5* tileWidth/10; // Altezza Tiles
		// The text size never drops below 24 (22 in portrait), however small the tile.
		txtsize = Math.max(winnersPxToDp((tileHeight/(float) 2.5)), 24 ); // numero di punti utilizzatti per le Tiles
		} else {
		//Display di altezza superiore alla larghezza: Dispositivi a layout verticale
		//NB tileWidth e tileHeight sono gli unici 2 parametri utilizzati per stabilire la dimensione del disegno 
		tileWidth = (displayWidth/6)*11/12; // Larghezza Tiles
		tileHeight = displayHeight/13; // Altezza Tiles
		txtsize = Math.max(winnersPxToDp((tileHeight/(float) 2.5)), 22 ); // numero di punti utilizzatti per le Tiles
	}	

		// Inizializzazione oggetti Interfaccia
		final TableLayout myTable=new TableLayout(parent);
		final LinearLayout extTable=new LinearLayout(parent);
		final LinearLayout linLayout=new LinearLayout(parent);
		final LinearLayout.LayoutParams linLayoutParam = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		linLayout.setLayoutParams(linLayoutParam);
		linLayout.setGravity(Gravity.CENTER);
		linLayout.setBackgroundColor(Color.WHITE);
		final ScrollView scroller=new ScrollView(parent);
		final LayoutParams sllp = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		scroller.setLayoutParams(sllp);
		TableRow r1;
		TextView t1;
		myTable.setGravity(Gravity.CENTER);
		myTable.setBackgroundResource(R.drawable.rc_orange);
		myTable.setPadding(5, 5, 5, 5); // Margine esterno tabella
		
		//Stabilisce Orientamento Schermo
		LinearLayout.LayoutParams param;
		if (displayWidth>=displayHeight) { // Layout Orizzontale
			System.out.println("Orizzontale");
			extTable.setGravity(Gravity.CENTER);
			extTable.setOrientation(LinearLayout.HORIZONTAL)	;
		} else { // Layout Verticale
			System.out.println("Verticale");
			extTable.setGravity(Gravity.CENTER);
			extTable.setOrientation(LinearLayout.VERTICAL)	;
		}

		// Settaggi Layout tabella
		param= new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		myTable.setLayoutParams(param);
		 //Riempi la riga
				r1 =new TableRow(parent);
				r1.setGravity(Gravity.CENTER);
				for (int i=0; i<6;i++) {
					final LinearLayout lL=new LinearLayout(parent);
					lL.setGravity(Gravity.CENTER);
					t1=new TextView(parent); // Creazione Riquadro
					if (i==0) {
						//PRIMA COLONNA Ruota
						t1.setBackgroundColor(textColor);
						t1.setTextColor(Color.WHITE);
						t1.setBackgroundResource(R.drawable.rc_left_black);
					} else { // ALTRE COLONNE
						t1.setTextColor(textColor);
						if (i==5) { // ULTIMA cella
							t1.setBackgroundResource(R.drawable.rc_right_white);						
						}else {
							t1.setBackgroundResource(R.drawable.rc_white);						
						}
					} // Chiude else
			      t1.setGravity(Gravity.CENTER);
			  t1.setTextSize(txtsize);
			  t1.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
					if (i==0) { // Inserisce il nome della ruota
						t1.setText(wheelName);
					}else {
						t1.setText(String.valueOf(r[i-1]));
						// The flat colour replaces the rounded drawable set above, so a winning
						// cell loses its rounded corners.
						if (containsNumber(r[i-1], n)) t1.setBackgroundColor(highlightColor); // Evidenzia i numeri vincenti
					}
					
					// The tile is 4 px smaller than its holder and centred, leaving a 2 px border
					// that shows the background behind it.
					lL.addView(t1,tileWidth-4,tileHeight-4); // Aggiungi il riquadro al LinearLayout
					r1.addView(lL,tileWidth,tileHeight);
						} // Chiude ciclo i per la riga
				myTable.addView(r1); 
				
				extTable.addView(myTable);
				
				// 	SPAZIATORE INFERIORE
				TableRow r3 = new TableRow(parent);
				r3.setLayoutParams(param);
				// -----------------------------
						extTable.addView(r3);

		scroller.addView(extTable);
		linLayout.addView(scroller);
		
		return linLayout;
	
	}
	
	/**
	 * Builds the 11×6 board (wheel code plus five numbers) and records the starting position (r,
	 * col). Cells after that position start in the hidden colour.
	 */
	public final LinearLayout buildBoardLayout(actEstrazione parent, WheelData w, int r, int col, int velocità){ // Genera e restituisce il layout
		this.row=r;  this.column=col;
		this.x=parent;
        
    	setSpeed(velocità);
        // With no delay, the first part of the opening phrase plays as soon as playback starts.
        initialDelay=0;
		
		int[][] ruote=w.wheelNumbers;
		 String[] ruoteCodes =w.wheelCodes;		
		 ruoteNames =w.wheelNames;

	int displayWidth, displayHeight, tileWidth, tileHeight;
    float txtsize;
  	Display display = x.getWindowManager().getDefaultDisplay();
	displayWidth = display.getWidth();
	displayHeight = display.getHeight();

	if (displayWidth>=displayHeight) {
		//Display di larghezza superiore all'altezza: Dispositivi a layout orizzontale
		tileWidth = (displayWidth/7);  // Larghezza Tiles
		tileHeight = 5* tileWidth/10; // Altezza Tiles
		txtsize = Math.max(pxToDp((tileHeight/(float) 2.5)), 24 ); // numero di punti utilizzatti per le Tiles
		} else {
		//Display di altezza superiore alla larghezza: Dispositivi a layout verticale
		//NB tileWidth e tileHeight sono gli unici 2 parametri utilizzati per stabilire la dimensione del disegno 
		tileWidth = (displayWidth/7)+ 4; // Larghezza Tiles
		tileHeight = displayHeight/16; // Altezza Tiles
		txtsize = Math.max(pxToDp((tileHeight/(float) 2.5)), 22 ); // numero di punti utilizzatti per le Tiles
	}	

		// Inizializzazione oggetti Interfaccia
		final TableLayout myTable=new TableLayout(parent);
		final LinearLayout extTable=new LinearLayout(parent);
		final LinearLayout linLayout=new LinearLayout(parent);
		final LinearLayout.LayoutParams linLayoutParam = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		linLayout.setLayoutParams(linLayoutParam);
		linLayout.setGravity(Gravity.CENTER);
		linLayout.setBackgroundColor(Color.BLACK);
		final ScrollView scroller=new ScrollView(parent);
		final LayoutParams sllp = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		scroller.setLayoutParams(sllp);
		TableRow r1;
		TextView t1;
		myTable.setGravity(Gravity.CENTER);
		myTable.setBackgroundResource(R.drawable.rc_orange);
		myTable.setPadding(5, 5, 5, 5); // Margine esterno tabella
		
		//Stabilisce Orientamento Schermo
		LinearLayout.LayoutParams param;
		if (displayWidth>=displayHeight) { // Layout Orizzontale
			System.out.println("Orizzontale");
			extTable.setGravity(Gravity.CENTER);
			extTable.setOrientation(LinearLayout.HORIZONTAL)	;
		} else { // Layout Verticale
			System.out.println("Verticale");
			extTable.setGravity(Gravity.CENTER);
			extTable.setOrientation(LinearLayout.VERTICAL)	;
		}

		// Settaggi Layout tabella
		param= new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		myTable.setLayoutParams(param);
		
		 // Riempi la Matrice
		for (int irow=0; irow<11;irow++) { // Una riga per ciascuna delle 11 ruote
			//Riempi la riga
			r1 =new TableRow(parent);
			r1.setGravity(Gravity.CENTER);
			for (int c=0; c<6;c++) {
				final LinearLayout lL=new LinearLayout(parent);
				lL.setGravity(Gravity.CENTER);
				t1=new TextView(parent); // Creazione Riquadro
				if (c==0) {
					//PRIMA COLONNA Ruota
					t1.setBackgroundColor(activeTextColor);
					t1.setTextColor(inactiveTextColor);
					t1.setBackgroundResource(R.drawable.rc_left_black);
				} else { // ALTRE COLONNE
					// The code column (c==0) is not stored, so cells holds only the 55 numbers.
					cells[irow*5+(c-1)]=t1;	// Riferimento casella
					t1.setTextColor(activeTextColor);
					// Cells after the current position are hidden. At row 2, column 3 the limit is
					// 12, so cells 13..54 are hidden. column -1 is treated as 0, which hides the
					// whole current row.
					if((irow*5+(c-1))>row*5+(Math.max(column,0)-1))
						t1.setTextColor(inactiveTextColor);
					if (c==5) { // ULTIMA cella
						t1.setBackgroundResource(R.drawable.rc_right_white);						
					}else {
						t1.setBackgroundResource(R.drawable.rc_white);						
					}
				}
				// The tag counts all six columns, code included: row 2, column 3 gives 15, and
				// wheel codes get multiples of 6.
				t1.setTag(irow*6+c);
				t1.setClickable(true); // Importante per far funzionare OnClick
				t1.setOnClickListener(x.cellClickListener);
				t1.setGravity(Gravity.CENTER);
				t1.setTextSize(txtsize);
				t1.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
				if (c==0) { // Inserisce il codice della ruota
					t1.setText(ruoteCodes[irow]);
				}else {
					t1.setText(String.valueOf(ruote[irow][c-1]));
				}
				lL.addView(t1,tileWidth-4,tileHeight-4); // Aggiungi il riquadro al LinearLayout
				r1.addView(lL,tileWidth,tileHeight);
					} // Chiude ciclo c per la riga
				myTable.addView(r1);
		} // Chiude ciclo irow finale		
		
		extTable.addView(myTable);
		
		// 	SPAZIATORE INFERIORE
		TableRow r3 = new TableRow(parent);
		r3.setLayoutParams(param);
		// -----------------------------
				extTable.addView(r3);

		scroller.addView(extTable);
		linLayout.addView(scroller);
		
		return linLayout;
		
	}

	/**
	 * Hides every number and returns to the opening phrase. With voice on, a row starts at column
	 * -1 so its wheel is announced first; actEstrazione's copies are kept in step.
	 */
	public final void resetBoard() { // Nasconde tutti i numeri e riporta l'estrazione all'inizio
		for (int i=0;i<55;i++) cells[i].setTextColor(inactiveTextColor);
		row=-1;
		if (voiceOn)
			column=-1;
		else
			column=0;
		phraseStep=-1;
		actEstrazione.ruIndex=row;
		actEstrazione.nuIndex=column;
	}

	/**
	 * lastRow must be between -1 and 10. Drawing resumes at the next row, starting with its wheel
	 * announcement.
	 */
	public final void showRowsUpTo(int lastRow) { // Mostra le ruote fino a lastRow e nasconde le successive
		for (int irow=0; irow<=lastRow; irow++)
			for (int c=0; c<5; c++) cells[irow*5+c].setTextColor(activeTextColor);
		for (int irow=lastRow+1; irow<11; irow++)
			for (int c=0; c<5; c++) cells[irow*5+c].setTextColor(inactiveTextColor);
		row=lastRow+1;
		column=-1;
		actEstrazione.ruIndex=row;
		actEstrazione.nuIndex=column;
	}

	int speed=2;
    static int phraseDelay; // Ritardo fra le parti della frase iniziale
    static int initialDelay; //Ritardo fra la pressione del pulsante e la pronunzia dell'estrazione
    static int numberDelay; // Ritardo di avanzamento al successivo numero

	 /**
	  * Sets the state to playing and schedules the next NumberStep. It can be called again to
	  * resume from the saved row and column.
	  */
	 public final void playNextNumber() { // Avanza al numero successivo dell'estrazione
	 	playState=0;
	 	int delay=0;
	 	
		x.startButton.setImageResource(R.drawable.ic_pause);
        x.barLayout.invalidate();

	 	// Without voice there is no opening phrase, so row -1 moves straight to row 0.
	 	if (((!voiceOn)&(row==-1))) {
	 		row++;
	 		playNextNumber();
	 	} else {
	 		// Only the very first number of a silent draw starts with no delay; every other step
	 		// waits numberDelay.
	 		delay=(!( (voiceOn==false)&((row==0)&(column==0)) ))? numberDelay : 0;
	 		// new Handler() binds to the calling thread's Looper, so this must run on a thread
	 		// with a Looper; the step runs there.
	 		Handler handler = new Handler();
	 		Timer timer=new Timer();
	 		timer.schedule(new NumberTimerTask(this, handler), delay);
	 	}
	 	System.out.println("Play Ritardo:"+delay);
	 }

   /**
    * Delays are in milliseconds and static, so all instances share them. A value out of range
    * still reapplies the delays of the current speed.
    */
   public final void setSpeed(int i) { // 0=LENTO, 1=MEDIO, 2=VELOCE; un valore fuori range mantiene la velocità corrente
        if ((i>=0)&(i<=2)) speed=i;
    	switch (speed) {
    	case 0: System.out.println("Imposto LENTO");phraseDelay=1700; numberDelay=3400; break;
    	case 1: System.out.println("Imposto MEDIO"); phraseDelay=1500; numberDelay=2400; break;
    	case 2: System.out.println("Imposto VELOCE");phraseDelay=1300; numberDelay=1400; break;
    	}
    }
    
    /**
     * The current row, if not yet started, goes back to column -1 so its wheel gets announced.
     */
    public final void enableVoice() {
    	voiceOn=true;
    	actEstrazione.audioOn=true;
    	if (column==0) {
    		System.out.println("Imposto numeroCorrente =0"); // Reinizializza parametro
    		column=-1;
			actEstrazione.nuIndex=-1;
    	}
    }
    /**
     * A pending wheel announcement (column -1) is dropped and drawing continues from the first
     * number.
     */
    public final void disableVoice() {
    	voiceOn=false;
    	actEstrazione.audioOn=false;
		if (column==-1) {
			System.out.println("Imposto numeroCorrente =0"); // Reinizializza parametro
			column=0;
			actEstrazione.nuIndex=0;
    	}		
    }
    
    /**
     * The first part waits initialDelay, later parts wait phraseDelay. Only here does phraseStep
     * move from -1 to 0.
     */
    public final void playPhrase() { // Pianifica la parte successiva della frase iniziale
		playState=0;
		int delay;
	 	
		x.startButton.setImageResource(R.drawable.ic_pause);
        x.barLayout.invalidate();

        
	 	if (phraseStep==-1) {
	 		delay=initialDelay;
	 		phraseStep++;
         } else {
	 		delay=phraseDelay;
         }
        System.out.println("PlayFrase. Ritardo:"+delay);

        final Handler handler= new Handler();
        PhraseTimerTask task;
        task = new PhraseTimerTask(this, handler);
        Timer timer=new Timer();
        timer.schedule(task, delay);
	 }
	

    // Metodo che stoppa
    public final void stopPlayback() {
    	// With playState at 1, a step already scheduled returns without acting, which ends the
    	// chain. playNextNumber and playPhrase set it back to 0.
    	playState=1; //Stoppa
    	x.startButton.setImageResource(R.drawable.ic_play);
        x.barLayout.invalidate();
    			actEstrazione.animationState =2;
    			// A reference-counted WakeLock throws if released while not held, hence the isHeld
    			// check.
    			if (x.wakeLock!=null) 
    				if (x.wakeLock.isHeld()) {
    					x.wakeLock.release();
    					System.out.println("Rilascio il WL");}
    }
		
	/**
	 * Assigning p changes only this local reference; the field the caller passed keeps its old
	 * value.
	 */
	public final void playNumberSound(MediaPlayer p, final int n) { // Pronuncia un numero (1-90) o un anno (2012-2020)
		int suoneria;
		new SoundResources();
	
		switch (n) {
	       case 1: suoneria=R.raw.n1;break;
	       case 2: suoneria=R.raw.n2;break;
	       case 3: suoneria=R.raw.n3;break;
	       case 4: suoneria=R.raw.n4;break;
	       case 5: suoneria=R.raw.n5;break;
	       case 6: suoneria=R.raw.n6;break;
	       case 7: suoneria=R.raw.n7;break;
	       case 8: suoneria=R.raw.n8;break;
	       case 9: suoneria=R.raw.n9;break;
	       case 10: suoneria=R.raw.n10;break;
	       case 11: suoneria=R.raw.n11;break;
	       case 12: suoneria=R.raw.n12;break;
	       case 13: suoneria=R.raw.n13;break;
	       case 14: suoneria=R.raw.n14;break;
	       case 15: suoneria=R.raw.n15;break;
	       case 16: suoneria=R.raw.n16;break;
	       case 17: suoneria=R.raw.n17;break;
	       case 18: suoneria=R.raw.n18;break;
	       case 19: suoneria=R.raw.n19;break;
	       case 20: suoneria=R.raw.n20;break;
	       case 21: suoneria=R.raw.n21;break;
	       case 22: suoneria=R.raw.n22;break;
	       case 23: suoneria=R.raw.n23;break;
	       case 24: suoneria=R.raw.n24;break;
	       case 25: suoneria=R.raw.n25;break;
	       case 26: suoneria=R.raw.n26;break;
	       case 27: suoneria=R.raw.n27;break;
	       case 28: suoneria=R.raw.n28;break;
	       case 29: suoneria=R.raw.n29;break;
	       case 30: suoneria=R.raw.n30;break;
	       case 31: suoneria=R.raw.n31;break;
	       case 32: suoneria=R.raw.n32;break;
	       case 33: suoneria=R.raw.n33;break;
	       case 34: suoneria=R.raw.n34;break;
	       case 35: suoneria=R.raw.n35;break;
	       case 36: suoneria=R.raw.n36;break;
	       case 37: suoneria=R.raw.n37;break;
	       case 38: suoneria=R.raw.n38;break;
	       case 39: suoneria=R.raw.n39;break;
	       case 40: suoneria=R.raw.n40;break;
	       case 41: suoneria=R.raw.n41;break;
	       case 42: suoneria=R.raw.n42;break;
	       case 43: suoneria=R.raw.n43;break;
	       case 44: suoneria=R.raw.n44;break;
	       case 45: suoneria=R.raw.n45;break;
	       case 46: suoneria=R.raw.n46;break;
	       case 47: suoneria=R.raw.n47;break;
	       case 48: suoneria=R.raw.n48;break;
	       case 49: suoneria=R.raw.n49;break;
	       case 50: suoneria=R.raw.n50;break;
	       case 51: suoneria=R.raw.n51;break;
	       case 52: suoneria=R.raw.n52;break;
	       case 53: suoneria=R.raw.n53;break;
	       case 54: suoneria=R.raw.n54;break;
	       case 55: suoneria=R.raw.n55;break;
	       case 56: suoneria=R.raw.n56;break;
	       case 57: suoneria=R.raw.n57;break;
	       case 58: suoneria=R.raw.n58;break;
	       case 59: suoneria=R.raw.n59;break;
	       case 60: suoneria=R.raw.n60;break;
	       case 61: suoneria=R.raw.n61;break;
	       case 62: suoneria=R.raw.n62;break;
	       case 63: suoneria=R.raw.n63;break;
	       case 64: suoneria=R.raw.n64;break;
	       case 65: suoneria=R.raw.n65;break;
	       case 66: suoneria=R.raw.n66;break;
	       case 67: suoneria=R.raw.n67;break;
	       case 68: suoneria=R.raw.n68;break;
	       case 69: suoneria=R.raw.n69;break;
	       case 70: suoneria=R.raw.n70;break;
	       case 71: suoneria=R.raw.n71;break;
	       case 72: suoneria=R.raw.n72;break;
	       case 73: suoneria=R.raw.n73;break;
	       case 74: suoneria=R.raw.n74;break;
	       case 75: suoneria=R.raw.n75;break;
	       case 76: suoneria=R.raw.n76;break;
	       case 77: suoneria=R.raw.n77;break;
	       case 78: suoneria=R.raw.n78;break;
	       case 79: suoneria=R.raw.n79;break;
	       case 80: suoneria=R.raw.n80;break;
	       case 81: suoneria=R.raw.n81;break;
	       case 82: suoneria=R.raw.n82;break;
	       case 83: suoneria=R.raw.n83;break;
	       case 84: suoneria=R.raw.n84;break;
	       case 85: suoneria=R.raw.n85;break;
	       case 86: suoneria=R.raw.n86;break;
	       case 87: suoneria=R.raw.n87;break;
	       case 88: suoneria=R.raw.n88;break;
	       case 89: suoneria=R.raw.n89;break;
	       case 90: suoneria=R.raw.n90;break;
	       case 2012: suoneria=R.raw.a2012;break;
	       case 2013: suoneria=R.raw.a2013;break;
	       case 2014: suoneria=R.raw.a2014;break;
	       case 2015: suoneria=R.raw.a2015;break;
	       case 2016: suoneria=R.raw.a2016;break;
	       case 2017: suoneria=R.raw.a2017;break;
	       case 2018: suoneria=R.raw.a2018;break;
	       case 2019: suoneria=R.raw.a2019;break;
	       case 2020: suoneria=R.raw.a2020;break;
	       // 0 and any unlisted value fall back to the sound for 1.
	       default: suoneria=R.raw.n1;break;
    } 

	    final boolean notAfterMaxYear,notBeforeMinYear;
	    notAfterMaxYear=(n<=2020);
	    notBeforeMinYear=(n>=2012);
          // Sound plays only for 0..90 or 2012..2020. For any other n, p stays as passed in.
          if ((notAfterMaxYear&notBeforeMinYear) | ((n>=0)&(n<=90))) {
     	p=MediaPlayer.create(x, suoneria);
		// The listener releases the player when playback ends, so it must not be reused
		// afterwards.
		p.setOnCompletionListener(new NumberCompletionListener(this));
		p.start();
          }
	    System.out.println(n+":"+p.getDuration());
	}

}
