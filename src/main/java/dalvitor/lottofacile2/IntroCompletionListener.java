/*
 * Releases the MediaPlayer that played the intro clip once it finishes; the DrawPlayer it holds is
 * stored but never read.
 */
package dalvitor.lottofacile2;

import android.media.MediaPlayer;

final class IntroCompletionListener implements MediaPlayer.OnCompletionListener {
     
     final DrawPlayer board; // riferimento da definire
     
     IntroCompletionListener(final DrawPlayer main) { this.board = main; }
     
@Override
public final void onCompletion(final MediaPlayer mp) { 
	System.out.println("Fine Riproduzione");
	mp.release();
} //Chiude onCompletion
}
