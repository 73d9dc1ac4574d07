/*
 * Releases each number, wheel or month MediaPlayer it is attached to once its playback completes;
 * the held DrawPlayer is not read.
 */
package dalvitor.lottofacile2;

import android.media.MediaPlayer;

final class NumberCompletionListener implements MediaPlayer.OnCompletionListener {
     
     final DrawPlayer board; // riferimento da definire
     
     NumberCompletionListener(final DrawPlayer main) { this.board = main; }
     
@Override
public final void onCompletion(final MediaPlayer mp) { 
	System.out.println("Fine Riproduzione");
	mp.release();
} //Chiude onCompletion
}
