/*
 * Runs one timed step of the spoken opening phrase and chains the next one. With voice on,
 * phraseStep 0 to 3 play the intro clip, spokenNumber, the month and dayNumber, each followed by a
 * playPhrase call. Step 4 advances row and hands control to playNextNumber. With voice off it
 * skips straight to the numbers.
 */
package dalvitor.lottofacile2;

import android.media.MediaPlayer;

    final class PhraseStep implements Runnable { // Eseguito tramite l'Handler del chiamante
	 	final PhraseTimerTask task;
		 	
		PhraseStep(final PhraseTimerTask t) { task = t; }
		
		@Override public final void run() {
	   			// Only a playing board (playState 0) acts; after stopPlayback the step does
	   			// nothing and schedules nothing, which ends the chain.
	   			if (task.board.playState==0) {
		    			// ----- FRASE INIZIALE -------
		    			if (task.board.voiceOn) {
		    				System.out.println("Frase Iniziale:"+task.board.phraseStep);
		                 switch (task.board.phraseStep) {
	                 case 0: task.board.phrasePlayer=
	                	 MediaPlayer.create(task.board.x, R.raw.estr);
					 task.board.phrasePlayer.setOnCompletionListener(new IntroCompletionListener(task.board));
					 task.board.phrasePlayer.start(); break;// avvia
	              // Steps 1 and 3 speak spokenNumber and dayNumber through playNumberSound, which
	              // handles 1 to 90 and 2012 to 2020.
	              case 1: task.board.playNumberSound(task.board.phrasePlayer,task.board.spokenNumber); break;
	              case 2:
	              new SoundResources();
	              int suoneria = 0;
	              switch (task.board.month) {
	              case 1: suoneria=R.raw.mese1;break;
	              case 2: suoneria=R.raw.mese2;break;
	              case 3: suoneria=R.raw.mese3;break;
	              case 4: suoneria=R.raw.mese4;break;
	              case 5: suoneria=R.raw.mese5;break;
	              case 6: suoneria=R.raw.mese6;break;
	              case 7: suoneria=R.raw.mese7;break;
	              case 8: suoneria=R.raw.mese8;break;
	              case 9: suoneria=R.raw.mese9;break;
	              case 10: suoneria=R.raw.mese10;break;
	              case 11: suoneria=R.raw.mese11;break;
	              case 12: suoneria=R.raw.mese12;break;
	              }
	              MediaPlayer player=MediaPlayer.create(task.board.x,suoneria);
	              player.setOnCompletionListener(new NumberCompletionListener(task.board));
	              player.start();
	              break;// avvia
	              case 3:  task.board.playNumberSound(task.board.phrasePlayer,task.board.dayNumber); break;
	              case 4:System.out.println("Frase iniziale: finito");
	              		 task.board.row++; // Passa al numero successivo
	              		 task.board.playNextNumber();
	              			break;
	             }
	        }
	            
		            if (task.board.voiceOn) {
		             // playPhrase only schedules the next step, so the increment below still takes
		             // effect first: that step is posted to this thread and runs after this one
		             // returns.
		             if (task.board.phraseStep<4) {
		            	 System.out.println("Riavvio Play Frase");
		            	 task.board.playPhrase(); // Avvia nuovamente QUESTA procedura FRASE
		              }
		             task.board.phraseStep++;
		            } else {
		            	 // Setting phraseStep to 4 marks the phrase as done; row then advances,
		            	 // normally from -1 to the first wheel.
		            	 task.board.phraseStep=4 ; // Salta la frase iniziale
		         		 task.board.row++; // Passa al numero successivo
		         		 task.board.playNextNumber();
		         }
	         //------- END FRASE Iniziale------
	        }
		    	  } //Chiude run
		    	 
}
