package dalvitor.lottofacile2;

import android.media.MediaPlayer;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

/**
 * One draw step: announce the wheel, or reveal and speak one number, then advance and schedule the
 * next step.
 */
final class NumberStep implements Runnable { // Eseguito tramite l'Handler del chiamante
	final NumberTimerTask task;
 	
 	NumberStep(final NumberTimerTask t) { task = t; }
 	

	@Override public final void run() {
	if (task.board.playState==0) {
		// Row -1 only occurs with voice on. Without voice, playNextNumber skips it before
		// scheduling.
		if ((task.board.row==-1)) {
			if (task.board.voiceOn) { //Se non è attivata la VOCE, non rende vero neanche questo punto 
				System.out.println("Avvio PlayFrase da Play");
				task.board.playPhrase();// Inizio l'esecuzione della sequenza
			}
		} else if ((task.board.row>=0)&(task.board.row<11)) {
				// Azioni svolte durante l'estrazione dei numeri
				actEstrazione.ruIndex=task.board.row; // E' il riferim. a row nella classe x
				actEstrazione.nuIndex=task.board.column;
				System.out.println("numeroCorrente"+task.board.column);
				if (task.board.column==-1) {
					if(task.board.voiceOn) {
						int suoneria;
						new SoundResources();
						// Rows 0..10 map to the jingles r0..r10.
						switch (task.board.row) { // Suoneria sull'uscita delle ruote
							case 0: suoneria=R.raw.r0;break;
					      	case 1: suoneria=R.raw.r1;break;
				         	case 2: suoneria=R.raw.r2;break;
					        case 3: suoneria=R.raw.r3;break;
				          	case 4: suoneria=R.raw.r4;break;
				            case 5: suoneria=R.raw.r5;break;
				            case 6: suoneria=R.raw.r6;break;
				            case 7: suoneria=R.raw.r7;break;
				            case 8: suoneria=R.raw.r8;break;
				            case 9: suoneria=R.raw.r9;break;
		    	            case 10:suoneria=R.raw.r10;break;
		    	            default: suoneria=0;break;
				            } /* chiusa il switch*/
						task.board.numberPlayer=
							MediaPlayer.create(task.board.x,suoneria);
						task.board.numberPlayer.setOnCompletionListener(new NumberCompletionListener(task.board));
						task.board.numberPlayer.start();
						} // chiude if voiceisOn
					} else { // else del If column=-1 : EVIDENZIA NUMERO
						final AnimationSet animation;
						// For example, row 3, column 4 reveals cell 19.
						final int i = task.board.row*5+task.board.column;
						animation = new AnimationSet(true);
						// The cell slides in from one width to its left over 200 ms.
						final Animation translateAnimation = new TranslateAnimation(
								Animation.RELATIVE_TO_SELF, -1.0f,
								Animation.RELATIVE_TO_SELF, 0.0f,
								Animation.RELATIVE_TO_SELF, 0.0f,
								Animation.RELATIVE_TO_SELF, 0.0f);
						translateAnimation.setDuration(200);
						animation.addAnimation(translateAnimation);
						task.board.cells[i].setAnimation(translateAnimation);
						task.board.cells[i].setTextColor(task.board.activeTextColor); // Illumina il numero
						if (task.board.voiceOn) { //Voce Numero
							// The spoken number is read back from the cell text, so it must stay a
							// plain integer.
							task.board.playNumberSound(task.board.numberPlayer,
									Integer.parseInt(task.board.cells[i].getText().toString()));
							}
					}//Chiude IF column=-1
					if (task.board.column<4) { // fino all'ultima colonna
						task.board.column++;
						actEstrazione.nuIndex=task.board.column;
					} else { // Se è terminata l'estrazione della riga
						task.board.row++;
						if (task.board.voiceOn)
							task.board.column=-1;
						else 
							task.board.column=0; // Se la voce non è abilitata
						actEstrazione.ruIndex=task.board.row;
						actEstrazione.nuIndex=task.board.column;
					}
					task.board.playNextNumber();
					
				} else { //Se row>=11 ha gia estratto tutte le ruote
						task.board.stopPlayback();
					}
		}
	  } //Chiude run
	 } //CHIUDE NumberStep
