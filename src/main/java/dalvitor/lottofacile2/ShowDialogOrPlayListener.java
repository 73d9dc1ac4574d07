/*
 * Handles the random button: it flashes the button orange, then either shows dialog 0 or resets
 * and generates a random bet directly. Finally it schedules ButtonFlashTask to clear the flash
 * after 250 ms.
 */
package dalvitor.lottofacile2;

import android.os.Handler;
import android.view.View;

import java.util.Timer;

final class ShowDialogOrPlayListener implements View.OnClickListener {
    ShowDialogOrPlayListener(actGiocataNew activity) {
        super();
        this.activity = activity;
    }
    final actGiocataNew activity;

    public final void onClick(View view) {
        activity.randomButton.setBackgroundColor(actGiocataNew.orangeColor);

        // With plays stored, dialog 0 is shown first. With none, resetGiocata and generateRandomBet run
        // directly.
        if(NumberGrid.getCount() > 0){
            activity.showDialog(0);
        }else{
            activity.resetGiocata();
            actGiocataNew.generateRandomBet(activity);
        }

        // The Handler is created here, on the click's thread, so the task can post the colour
        // reset back to that thread. A new Timer is made on each click.
        Handler handler = new Handler();
        Timer timer = new Timer();
        timer.schedule(new ButtonFlashTask(this, handler), 250L);
    }
}
